/*
 * Holds the scene objects in an array indexed by the state constants and passes each frame's
 * touch, logic and paint to the scene at stateIndex. The TalreVo UI layer gets touches first, runs
 * its logic before the scene and is drawn over it. Background music goes through MediaManager,
 * with Constant.MusicSwitch turned off by playMid and on by stopMid. setToScreen records a load
 * target, and delCreateThread later applies it.
 */
package com.calrizo;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.lanravex.Scene;
import com.bravotix.AnimateScene;
import com.bravotix.CreatePlayerScene;
import com.bravotix.GameScene;
import com.bravotix.LoadScene;
import com.bravotix.LogoScene;
import com.bravotix.MenuScene;
import com.talrevo.TalreVo;
import com.util.MediaManager;

public class SceneManage {

	/**
	 * Consecutive values used as array indexes; create sizes the array to LOAD+1, so slots 0 to 5
	 * exist.
	 */
	public static int LOGO = 0; // 标识
	public static int VIDEO = LOGO + 1;
	public static int MENU = VIDEO + 1;
	public static int CREATE = MENU + 1;
	public static int GAME = CREATE + 1;
	public static int LOAD = GAME + 1;
	public static int ACTION = LOAD + 1;

	public static final int ToMenu = 1; // 进入菜单
	public static final int ToGame = 2;
	public static final int ToScene = 3;

	private MySurfaceView view;
	private Scene[] scene; // 场景数组
	private int stateIndex = LOGO;

	private ImgMenu Imgmenu; // 菜单界面图
	private boolean gameImgIsCreate; // 游戏界面图 已经创建
	private ImgGame Imggame; // 游戏界面图
	private TalreVo talreVo;

	private MediaManager mid; // 音乐管理

	private int loadState = 0;
	private CreateThread createThread; // 加载场景 创建线程

	public SceneManage(MySurfaceView mysurfaceview) {
		view = mysurfaceview;
		mid = new MediaManager(); // 音乐管理
		talreVo = new TalreVo(this);
		Imgmenu = new ImgMenu();
		Imggame = new ImgGame();

		// create builds every scene, and then the state starts at LOGO.
		createThread = new CreateThread(this);

		create(); // 创建场景
		stateIndex = LOGO;
	}

	private void create() {
		scene = new Scene[LOAD+1];
		scene[LOGO] = new LogoScene(this);
		scene[VIDEO] = new AnimateScene(this);
		scene[MENU] = new MenuScene(this);
		scene[CREATE] = new CreatePlayerScene(this);
		scene[LOAD] = new LoadScene();
		scene[GAME] = new GameScene(this);

	}

	/**
	 * Every non-null scene is deleted and the music destroyed; a thorough delete also drops mid.
	 */
	public void DelAllScene(boolean isThorough) { // 删除所有资源

		if (scene != null) {
			for (int i = 0; i < scene.length; i++) {
				if (scene[i] != null) {
					scene[i].del(isThorough);
				}

			}
		}

		mid.bgSoundDestroy(true, -1);

		if (isThorough) {
			mid = null;
		}
	}

	/**
	 * Frees the game scene and clears the mission caches, award flag and isgame flag, then pauses
	 * the music.
	 */
	public void DelGameScene() {
		scene[GAME].del(true);
		if( CaChe.mymissonmain!=null ){
			CaChe.mymissonmain = null;
		}
		if( CaChe.mymissonbranch!=null ){
			CaChe.mymissonbranch = null;
		}
		CaChe.awardSwitch = false;
		quitstopMid();
		CaChe.isgame=false;
	}

	public void Logic() {
		// UI logic runs first, and the current scene's logic still runs while a UI is open.
		if (talreVo.isHaveUi()) { // 如果ui不空 则逻辑转ui上
			talreVo.Logic();
		}
		scene[stateIndex].Logic(); // 场景逻辑
	}

	public void Paint(Canvas canvas, Paint paint) {

		scene[stateIndex].Paint(canvas, paint); // 游戏画面
		// The UI is drawn after the scene so it appears on top.
		talreVo.Paint(canvas, paint); // ui画面
	}

	/**
	 * Handles at most one tap per frame. keyLock discards it, and a guide UI drops taps that do
	 * not hit its target. A tap goes to the UI if one is open, otherwise to the scene. Clearing
	 * keyDown or UIkeyDown keeps the other layer from seeing the press. Coordinates are reset to
	 * -1 on every path, so a tap is handled once.
	 */
	public void PointScreen() {
		if (CaChe.keyLock) {
			Constant.pointx = -1;
			Constant.pointy = -1;
			Constant.keyDown = false;
		}
		if ((Constant.pointx != -1) && (Constant.pointy != -1)) {

			if (talreVo.isHaveGuideUi()) { // 引导了没有
				Constant.keyDown = false;
				talreVo.guidePoint();
				if (!talreVo.isTruePoint()) { // 是否是target按的
					Constant.pointx = -1;
					Constant.pointy = -1;
					return;
				}

			}

			if (talreVo.isHaveUi()) { // 如果ui不空 则逻辑转ui上
				Constant.keyDown = false; // 点击不经过游戏画面
				talreVo.Point();
				Constant.pointx = -1;
				Constant.pointy = -1;
			} else {
				Constant.UIkeyDown = false; // 点击不经过UI
				scene[stateIndex].PointScreen(); // 游戏触屏
				Constant.pointx = -1;
				Constant.pointy = -1;
			}

		}
	} // 触屏

	public void delCreateThread() {

		// ToMenu switches to the menu, ToScene calls createOn on the game scene, and ToGame or any
		// other value changes nothing.
		switch (loadState) {

		case ToMenu: // 菜单

			stateIndex = MENU;
			break;

		case ToScene:

			scene[GAME].createOn();
			break;

		case ToGame:

			break;
		}
	}

	public Scene getGameScene() {
		return scene[GAME];
	}

	public ImgGame getImggame() {
		return Imggame;
	}

	public ImgMenu getImgmenu() {
		return Imgmenu;
	}

	public Scene getScene() {
		return scene[stateIndex];
	}

	public int getState() {
		return stateIndex;
	}

	public TalreVo getTalreVo() {
		return talreVo;
	}

	public MySurfaceView getView() {
		return view;
	} // 获取Mysuerfaceview

	public boolean isGameImgIsCreate() {
		return gameImgIsCreate;
	}

	public void paintName(String name,Canvas canvas, Paint paint,
			int horizontal, int x, int y, int shadowCol, int fontCol) { // 绘制姓名

		// Drawing the text offset by one pixel in four directions in shadowCol, then in fontCol at
		// x,y, gives outlined text; the paint is left set to fontCol.
		paint.setColor(shadowCol);
		canvas.drawText(name, x + 1, y, paint);
		canvas.drawText(name, x - 1, y, paint);
		canvas.drawText(name, x, y + 1, paint);
		canvas.drawText(name, x, y - 1, paint);
		paint.setColor(fontCol);
		canvas.drawText(name, x, y, paint);
	}

	public void playMid() {
		// playMid sets MusicSwitch to false and stopMid sets it to true. startMid hands this value
		// to setBgSoundSwitch; a track that was never started is started here.
		Constant.MusicSwitch=false;
		// If resume reports false, CaChe.ThisMusic is started from scratch.
		if ( !mid.bgSoundOnResume(0)) {
			startMid(CaChe.ThisMusic);
		}
	}

	public void quitstopMid() {
		if( mid!=null ){
			mid.bgSoundPause(0);
		}
	}

	public void setGameImgIsCreate(boolean gameImgIsCreate) {
		this.gameImgIsCreate = gameImgIsCreate;
	}

	public void setImggame(ImgGame imggame) {
		Imggame = imggame;
	}

	public void setImgmenu(ImgMenu imgmenu) {
		Imgmenu = imgmenu;
	}

	public void setSceneState(int state) {
		stateIndex = state;
		System.out.println("场景状态被改变----------------------------------------------------------------="+stateIndex);
	}

	public void setToScreen(int loadState) { // ToMenu ToGame ToScene
		this.loadState = loadState;
		// The target is stored here and in createThread so both use the same value.
		createThread.setLoadState(loadState);

	}

	public void setTalreVo(TalreVo talreVo) {
		this.talreVo = talreVo;
	}

	public void startMid(String filename) {
		// The old track is destroyed before init, so only one background track exists.
		mid.bgSoundDestroy(true, -1);
		mid.bgSoundInit(1, 2, new String[] { filename }, null,
				-1);
		mid.setBgSoundSwitch( Constant.MusicSwitch ); // 音乐播放开关
		mid.bgSoundPlay(0);
	}

	public void stopMid() {
		Constant.MusicSwitch=true;
		mid.bgSoundPause(0);
	}
}
