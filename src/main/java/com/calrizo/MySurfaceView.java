/*
 * Runs the game on its own thread: each pass reads queued network packets through NetManage, then
 * locks the canvas so SceneManage can handle touch, logic and drawing, and then sleeps to hold
 * about 100 ms per frame. surfaceCreated starts a new loop thread and surfaceDestroyed clears the
 * run flag. onTouch runs on the UI thread and stores touch points in static Constant fields,
 * scaled into the 800x480 drawing space. SceneManage.PointScreen reads those fields on the loop
 * thread. The back key walks the TalreVo UI stack or asks for exit confirmation, and the view
 * holds the current NetThread connection.
 */
package com.calrizo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.net.HTTPClient;
import com.net.NetManage;
import com.net.NetSend;
import com.net.NetThread;
import com.talrevo.TalreVo;
import com.talrevo.ui.Ui_MaltiSports;
import com.talrevo.ui.Ui_SecretSociety;

public class MySurfaceView extends SurfaceView implements Runnable,
		SurfaceHolder.Callback, View.OnTouchListener {
	/**
	 * volatile so the loop thread sees the change made by surfaceDestroyed on the UI thread.
	 */
	private volatile boolean isThreadRun = false; // 判断线程是否运行
	/**
	 * run exits once this no longer points at it, so an older loop thread stops after
	 * surfaceCreated starts a new one.
	 */
	private volatile Thread renderThread;
	private SurfaceHolder surfaceHolder;
	private Canvas canvas = null; // 画布
	private SceneManage scenne;
	private Paint paint; // 画笔
	private boolean ExitGame; // 退出游戏
	private long startTime; // 循环开始时间
	private long endTime; // 循环结束时间
	private long sleepTime; // 休眠时间
	private NetThread netConnect; // 网络管理
	private NetManage netManage;
	private HTTPClient client;
	private Matrix matrix = new Matrix();
	private AudioManager am;

	public MySurfaceView(Context context) {

		super(context);
		createPaint(); // 创建画笔
		surfaceHolder = this.getHolder();
		surfaceHolder.addCallback(this);
		am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		scenne = new SceneManage(this);
		netManage = new NetManage(scenne);
		client = new HTTPClient();
		this.setFocusable(true);
		this.setOnTouchListener(this);

	}

	private void AllLogic()
	{
		// Reset first so that, if lockCanvas throws, finally does not post the previous frame's
		// canvas.
		canvas = null;
		try {
			canvas = surfaceHolder.lockCanvas();
			synchronized (surfaceHolder) {

				AllLogicAndPaint();

				if (ExitGame) {
					ExitGame = false;
					MainActivity.main.finish();
				}

			}
		} catch (Exception e) {

			e.printStackTrace();

		}

		finally {
			if (canvas != null) {
				// Posting in finally releases the lock even when logic throws; a canvas left
				// locked would make the next lockCanvas fail.
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}

	}

	private void AllLogicAndPaint() // 所有逻辑
	{
	
		// While HeiPingSound is set the frame skips input, logic and drawing, and the canvas is
		// posted without new drawing.
		if( !MainActivity.main.HeiPingSound ){
			// Touch is handled before logic, so a tap affects the same frame.
			scenne.PointScreen(); // 触屏事件
			scenne.Logic(); // 场景逻辑
			paint.setColor(Color.BLACK);
			// The black fill is drawn before the scale is set.
			canvas.drawRect(0, 0, 800, 480, paint);
			// Scenes draw in 800x480 units; onTouch divides by these same factors, e.g. ScaleX 1.6
			// maps a touch at 640 to 400.
			matrix.setScale(Constant.ScaleX, Constant.ScaleY);
			canvas.setMatrix(matrix);
			scenne.Paint(canvas, paint); // 场景绘制
		}

	}

	/**
	 * This one Paint is shared with scenes through getPaint, so its color and text size change as
	 * they draw.
	 */
	private void createPaint() // 创建画笔
	{
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setAlpha(255);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(16);
	}

	public void NetClose() {
		if (netConnect != null) {
			netConnect.close();
			netConnect = null;
		}
	}

	/**
	 * Any open connection is closed first, so the view holds only one NetThread.
	 */
	public void NetConnectAu(String ip, int port) // 连接登录服务器
	{
		System.out.println("登陆账户服务器");
		Constant.IP = ip;
		Constant.PORT = port;
		if (netConnect != null) {
			netConnect.close();
			netConnect = null;
		}

		netConnect = new NetThread(this, 1);
		netConnect.startThread();
	}

	public NetManage getNetManage() {
		return netManage;
	}

	public NetThread getNetThread() {
		return netConnect;
	}

	public Paint getPaint() {
		return paint;
	}

	public SceneManage getScenne() {
		return scenne;
	}
	
	public void getserverIP(){
		client.httpGetIP();
	}

	/**
	 * Returns true for every key, so the activity never gets its default back handling. Repeat
	 * count 0 means only the first press acts while a key is held.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			// Clearing keyLock stops PointScreen from discarding touches.
			CaChe.keyLock = false;
			if (!TalreVo.TALREVO.isHaveGuideUi()) { // 没有引导UI
				if (TalreVo.TALREVO.isHaveUi()) {
					System.out.println("物理返回" + scenne.getState());
					// UI indexes 10, 13 and 11 ignore back.
					if ((TalreVo.TALREVO.getUi1Index() == 10)
							|| (TalreVo.TALREVO.getUi1Index() == 13)
							|| (TalreVo.TALREVO.getUi1Index() == 11)) { // 最外层UI
					} else {
						if (TalreVo.TALREVO.isHaveChildUi()) { // 有第二层UI
							if (TalreVo.TALREVO.getUi1Index() == 254) { // 多人比武
								// Before closing the second-level UI, index 254 sends operation 3
								// with its type and CaChe.userId.
								NetSend.send(NetSend.SendMaltiSportsOperate(
										((Ui_MaltiSports) TalreVo.TALREVO
												.getStairUi()).getType(), 3,
										"", CaChe.userId, ""));
							}
							if (TalreVo.TALREVO.getUi1Index() == 257) {
								if (TalreVo.TALREVO.getStairUi() instanceof Ui_SecretSociety) { // 帮派界面
									((Ui_SecretSociety) (TalreVo.TALREVO
											.getStairUi()))
											.setIsCreateSociety(-1);
								}
							}
							TalreVo.TALREVO.delUi2();
						} else {
							if (TalreVo.TALREVO.getUi1Index() == 254) { // 多人比武
								// With no child UI, index 254 sends operation 9 and removes its
								// UI.
								NetSend.send(NetSend.SendMaltiSportsOperate(
										((Ui_MaltiSports) TalreVo.TALREVO
												.getStairUi()).getType(), 9,
										"", CaChe.userId, ""));
								TalreVo.TALREVO.del();
							}

							// The index is read again after each del, so this check sees whatever
							// UI the previous removal left.
							if (TalreVo.TALREVO.getUi1Index() != 255) {
								{
									TalreVo.TALREVO.del();
								}
							}

							if (TalreVo.TALREVO.getUi1Index() == 257) {
								if (TalreVo.TALREVO.getStairUi() instanceof Ui_SecretSociety) { // 帮派界面
									((Ui_SecretSociety) (TalreVo.TALREVO
											.getStairUi())).setIsCreateSociety(-1);
								}
							}
						}
					}
				} else {
					// With no UI open, CREATE returns straight to MENU and every other state shows
					// a confirmation tip.
					if (scenne.getState() == SceneManage.GAME) {
						if (TalreVo.TALREVO.isHaveGuideUi()) {
							TalreVo.TALREVO.delUi3();
						}
						TalreVo.TALREVO.showtip2("确认退出到主菜单", 2,
								9);

					} else if (scenne.getState() == SceneManage.MENU) {
						TalreVo.TALREVO.showtip2("确认退出", 2,
								7);
					} else if (scenne.getState() == SceneManage.CREATE) {
						scenne.setSceneState(SceneManage.MENU);
					} else {
						TalreVo.TALREVO.showtip2("确认退出", 2,
								7);
					}
				}
			}

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				&& event.getRepeatCount() == 0) {
			// FLAG_SHOW_UI shows the system volume panel.
			am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
				&& event.getRepeatCount() == 0) {
			am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		}
		return true;
	}
	
	@Override
	public boolean onTouch(View V, MotionEvent event) { // 触屏事件

		if (V == this) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) // 获取事件
			{
				Constant.UIkeyDown = true;
				Constant.keyDown = true;
				// The raw coordinate is truncated to int before division, e.g. 640.7 / 1.6 gives
				// 400.
				Constant.pointx = (int) ((int) event.getX()/Constant.ScaleX);
				Constant.pointy = (int) ((int) event.getY()/Constant.ScaleY);
				Constant.pointPressx = (int) ((int) event.getX()/Constant.ScaleX);
				Constant.pointPressy = (int) ((int) event.getY()/Constant.ScaleY);

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

				Constant.movex = (int) ((int) event.getX()/Constant.ScaleX);
				Constant.movey = (int) ((int) event.getY()/Constant.ScaleY);

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				// pointx and pointy are left as they are, so a tap released before the next frame
				// is still handled by PointScreen.
				Constant.UIkeyDown = false;
				Constant.keyDown = false;
				Constant.movex = -1;
				Constant.movey = -1;
				Constant.pointPressx = -1;
				Constant.pointPressy = -1;
			}
		}
		return true;
	}

	@Override
	public void run() {
		while (isThreadRun && renderThread == Thread.currentThread()) {

			startTime = System.currentTimeMillis();

			netManage.readVector(); // 读取包
			AllLogic(); // 逻辑
			endTime = System.currentTimeMillis();
			// A 35 ms pass sleeps 65 ms; a 95 ms pass still sleeps the 10 ms minimum.
			sleepTime = 100 - (endTime - startTime);
			if (sleepTime < 10)
				sleepTime = 10;

			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Replaces the held reference without calling close on the old one.
	 */
	public void setNetConnect(NetThread netAnoConnect) {
		if (this.netConnect != null) {

			this.netConnect = null;
		}
		this.netConnect = netAnoConnect;
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		isThreadRun = true; // 线程状态
		// A new thread starts each time the surface is created.
		renderThread = new Thread(this);
		renderThread.start(); // 线程启动
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// The loop finishes its current pass and then stops; the thread is not joined.
		isThreadRun = false; // 线程状态
	}

}
