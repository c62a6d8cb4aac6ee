/*
 * Runs the whole game in one full-screen landscape activity. onCreate scales the 800x480 layout to
 * the real display, makes MySurfaceView the only view and starts the billing SDK with a listener
 * that later orders reuse. The game thread calls the public methods here to open other activities,
 * show dialogs and toasts, take a photo or place an order, and each of them switches to the UI
 * thread through runOnUiThread. Dialog and photo results go back through static fields in CaChe,
 * StateImage and Ui_SocietyTip1, or straight out as packets through NetSend.
 */
package cn.mm.g300002776380;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.calrizo.MySurfaceView;
import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.solnefen.IAPHandler;
import com.solnefen.IAPListener;
import com.talrevo.TalreVo;
import com.talrevo.ui.Ui_Login;
import com.talrevo.ui.Ui_Movie;
import com.talrevo.ui.Ui_ServerList;
import com.talrevo.ui.Ui_SocietyTip1;
import com.util.Save;

import java.util.ArrayList;

import mm.purchasesdk.Purchase;

/**
 * 游戏入口: 创建游戏画面, 打开服务器列表、登录、动画等界面, 输入框与计费
 */
public class MainActivity extends Activity {
	/**
	 * Both are set in onCreate and are null until it first runs; other classes reach the activity
	 * and its view through these statics.
	 */
	public static MainActivity main;
	public static MySurfaceView myView;
	/** 黑屏时不处理点击、逻辑与绘制 */
	public boolean HeiPingSound = false;
	private static final int REQUEST_CAMERA = 1;
	private IAPListener iapListener;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		main = this;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: a 1280x720 display gives ScaleX 1.6 and ScaleY 1.5.
		Constant.ScaleX = dm.widthPixels / 800f;
		Constant.ScaleY = dm.heightPixels / 480f;
		myView = new MySurfaceView(this);
		setContentView(myView);
		myView.requestFocus();
		// Every later showorder call passes this same listener, so all billing results come back
		// through one object whose handler runs on the main looper.
		iapListener = new IAPListener(this, new IAPHandler(getMainLooper()));
		Purchase.getInstance().init(this, iapListener);
	}

	/** 按键交给游戏画面处理 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The boolean MySurfaceView returns decides whether the system also handles the key, for
		// example Back.
		return myView.onKeyDown(keyCode, event);
	}

	public MySurfaceView getMyView() {
		return myView;
	}

	public static void PRINT(String s) {
		System.out.println(s);
	}

	public void showToast(final String s) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(MainActivity.this, s, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 服务器列表: 每行一个服务器, 字段以 @ 分隔: 编号@IP@大区@名称@状态@端口@保留@说明
	 */
	public void showServerList(String body) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		// Each line is trimmed before it is split, so stray spaces or a carriage return around a
		// row do not count toward its fields.
		for (String line : body.split("\n")) {
			// A limit of -1 keeps trailing empty fields, so "1@a@b@c@d@e@@" still gives 8 fields
			// and is kept; blank lines and lines with fewer fields are dropped.
			String[] row = line.trim().split("@", -1);
			if (row.length >= 8) {
				rows.add(row);
			}
		}
		Intent intent = new Intent(this, Ui_ServerList.class);
		// Rows are passed in input order as SERVER_COUNT plus one string-array extra per row,
		// keyed SERVER_INDEX0, SERVER_INDEX1 and so on.
		intent.putExtra("SERVER_COUNT", rows.size());
		for (int i = 0; i < rows.size(); i++) {
			intent.putExtra("SERVER_INDEX" + i, rows.get(i));
		}
		start(intent);
	}

	/**
	 * 登录界面: 每页一个本服保存的帐号(名称, 帐号, 密码, 玩家, 聊天, 音乐开关); 没有时给一页空白
	 */
	public void showLogic(String[][] records) {
		// With null, the accounts saved for the current CaChe.serverid are loaded. If that is null
		// too, one blank page is used, so the screen never receives null.
		if (records == null) {
			records = Save.open(CaChe.serverid);
		}
		if (records == null) {
			records = new String[][] { { "", "", "", "false", "false", "false" } };
		}
		Intent intent = new Intent(this, Ui_Login.class);
		intent.putExtra("COUNT", records.length);
		for (int i = 0; i < records.length; i++) {
			intent.putExtra("INDEX" + i, records[i]);
		}
		start(intent);
	}

	public void toMovie() {
		start(new Intent(this, Ui_Movie.class));
	}

	/** 打开更新页面 */
	public void toWap() {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.HTTPIP)));
	}

	/**
	 * The network is closed and the scene stopped before finish() ends the activity.
	 */
	public void ExitGame() {
		myView.NetClose();
		myView.getScenne().quitstopMid();
		finish();
	}

	public void useInput(int code) {
		useInput(code, null, null);
	}

	public void useInput(int code, String a) {
		useInput(code, a, null);
	}

	/** 弹出输入框, 确定后按 code 把文字交给对应的功能 */
	public void useInput(final int code, final String a, final String b) {
		// Any thread may call this, because the dialog is built on the UI thread. OK passes the
		// typed text, which may be empty, to input, and Cancel drops it.
		runOnUiThread(new Runnable() {
			public void run() {
				final EditText edit = new EditText(MainActivity.this);
				new AlertDialog.Builder(MainActivity.this).setView(edit)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								input(code, a, b, edit.getText().toString());
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}

	/**
	 * Codes 1, 3 and 12 leave the text in CaChe and raise inputsure. The other codes send a packet
	 * at once or hand the text to TalreVo or a screen field. An unlisted code does nothing.
	 */
	private void input(int code, String a, String b, String text) {
		switch (code) {
		case 1:
		case 3:
		case 12:
			CaChe.inputString = text;
			CaChe.inputsure = true;
			break;
		case 2:
			NetSend.send(NetSend.SendMessage(text, a));
			break;
		case 4:
			CaChe.inputname = text;
			break;
		case 5:
			NetSend.send(NetSend.SendUsefirecracker(a, text));
			break;
		case 6:
			// Here and in case 200, a must hold a decimal integer, or Integer.parseInt throws
			// NumberFormatException on the UI thread.
			NetSend.send(NetSend.SendUserChat(Integer.parseInt(a), text, b));
			break;
		case 7:
		case 8:
		case 9:
		case 13:
		case 14:
			TalreVo.TALREVO.setnewid(text, code);
			break;
		case 10:
		case 11:
			TalreVo.TALREVO.setcard(code, text);
			break;
		case 15:
			TalreVo.TALREVO.setCDK(text);
			break;
		case 16:
			Ui_SocietyTip1.inPutText = text;
			break;
		case 200:
			NetSend.send(NetSend.SendMessagereply(Integer.parseInt(a), text));
			break;
		}
	}

	/** 拍照, 照片放入 StateImage.CameraPic */
	public void toCamera() {
		runOnUiThread(new Runnable() {
			public void run() {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
				&& data.getExtras() != null) {
			// A capture intent without an output URI returns a thumbnail in the "data" extra.
			// inputsure is raised just as for a confirmed text input.
			StateImage.CameraPic = (Bitmap) data.getExtras().get("data");
			CaChe.inputsure = true;
		}
	}

	/** 计费下单 */
	public void showorder(final String paycode) {
		runOnUiThread(new Runnable() {
			public void run() {
				// The progress dialog stays up until dismissProgressDialog runs.
				progressDialog = ProgressDialog.show(MainActivity.this, null, "请稍候...");
				Purchase.getInstance().order(MainActivity.this, paycode, iapListener);
			}
		});
	}

	public void alipay(int n) {
		NetSend.send(NetSend.SendAlipay(n));
	}

	public void dismissProgressDialog() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The null check lets this run more than once, or with no order shown.
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			}
		});
	}

	/**
	 * Game-thread callers can start activities through this, because startActivity itself runs on
	 * the UI thread.
	 */
	private void start(final Intent intent) {
		runOnUiThread(new Runnable() {
			public void run() {
				startActivity(intent);
			}
		});
	}
}
