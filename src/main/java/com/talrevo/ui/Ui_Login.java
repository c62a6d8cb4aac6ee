/*
 * Login screen with one swipeable page per saved account, each page holding name, server, user and
 * password fields plus login and server-change buttons. onCreate stores the instance in login,
 * then Init builds the pages and indicator dots from the intent's records, and MyAdapter serves
 * those pages to the pager. MyListener keeps thispage in step with the visible page, and onTouch
 * acts only on that page's views.
 */
package com.talrevo.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings.Secure;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mm.g300002776380.MainActivity;
import cn.mm.g300002776380.R;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.net.NetSend;
import com.talrevo.TalreVo;

import java.util.ArrayList;

public class Ui_Login extends Activity implements OnTouchListener {

	private EditText[] ET_User, ET_Password;
	private TextView[] TV_Name, TV_ServerName;
	private Button[] btn_Serverchange, btn_Login;
	public static Ui_Login login;
	private int thispage;
	private String[][] LoginData;
	private ViewGroup VG_main, VG_group;
	private ImageView IV_View, IV_Views[];
	private View[] layout;
	private ViewPager VP_Page;
	private ArrayList<View> list;

	/**
	 * Each record is a string array: entries 0 to 2 are display name, user name and password, and
	 * entries 3 to 5 are read by LoginNet as switch values. Records come from extras "INDEX0" up
	 * to "INDEX" + (COUNT - 1); a COUNT of 0 gives no records, so no pages or dots are built.
	 */
	private void Init() {
		LayoutInflater inflater = getLayoutInflater();
		list = new ArrayList<View>();
		Bundle bl = getIntent().getExtras();
		if (bl != null) {
			int COUNT = bl.getInt("COUNT", 0);
			ArrayList<String[]> indexList = new ArrayList<String[]>(COUNT);
			for (int i = 0; i < COUNT; i++) {
				indexList.add(bl.getStringArray("INDEX" + i));
			}
			LoginData = indexList.toArray(new String[0][]);
		}
		layout = new View[LoginData.length];
		TV_Name = new TextView[LoginData.length];
		TV_ServerName = new TextView[LoginData.length];
		ET_User = new EditText[LoginData.length];
		ET_Password = new EditText[LoginData.length];
		btn_Login = new Button[LoginData.length];
		btn_Serverchange = new Button[LoginData.length];
		for (int i = 0; i < LoginData.length; i++) {
			layout[i] = inflater.inflate(R.layout.item, null);
			list.add(layout[i]);
			TV_Name[i] = (TextView) layout[i].findViewById(R.id.login_name);
			TV_ServerName[i] = (TextView) layout[i].findViewById(R.id.login_servername);
			ET_User[i] = (EditText) layout[i].findViewById(R.id.login_ET_user);
			ET_User[i].setOnTouchListener(this);
			ET_Password[i] = (EditText) layout[i].findViewById(R.id.login_ET_password);
			btn_Login[i] = (Button) layout[i].findViewById(R.id.login_ok);
			btn_Serverchange[i] = (Button) layout[i].findViewById(R.id.login_serverchange);
			btn_Login[i].setOnTouchListener(this);
			btn_Serverchange[i].setOnTouchListener(this);

			// Every page is filled from record 0 here; onPageSelected loads the matching record
			// once a page is chosen.
			TV_Name[i].setText(LoginData[0][0]);
			TV_ServerName[i].setTextColor(Color.YELLOW);
			TV_ServerName[i].setText(new StringBuilder(String.valueOf(CaChe.serverarea)).append("\n")
					.append(CaChe.servername).toString());

			ET_User[i].setText(LoginData[0][1]);
			ET_Password[i].setText(LoginData[0][2]);
		}

		IV_Views = new ImageView[list.size()];
		VG_main = (ViewGroup) inflater.inflate(R.layout.loginpage, null);
		VG_group = (ViewGroup) VG_main.findViewById(R.id.login_LL);
		VP_Page = (ViewPager) VG_main.findViewById(R.id.login_VP);
		// One 10x10 dot per page; the first starts black to mark page 0 as current and the rest
		// start white.
		for (int i = 0; i < list.size(); i++) {
			IV_View = new ImageView(this);
			IV_View.setLayoutParams(new LayoutParams(10, 10));
			IV_View.setPadding(10, 0, 10, 0);
			IV_Views[i] = IV_View;
			if (i == 0) {
				IV_Views[i].setBackgroundResource(R.drawable.guide_dot_black);
			} else {
				IV_Views[i].setBackgroundResource(R.drawable.guide_dot_white);
			}

			VG_group.addView(IV_Views[i]);
		}

	}

	/**
	 * Sends the current page's credentials with the device's ANDROID_ID and the PIN, channel and
	 * version constants. new Boolean(String) yields true only for "true" in any letter case, so
	 * any other text in entries 3 to 5 turns that switch off.
	 */
	private void LoginNet() {
		int pin = Constant.PIN;
		String username = ET_User[thispage].getText().toString();
		String password = ET_Password[thispage].getText().toString();
		String OSid = Secure.getString(MainActivity.main.getContentResolver(), Secure.ANDROID_ID);
		int channel = Constant.CHANNEL;
		String clientVersion = Constant.VERSION;
		// 根据记录的状态打开或关闭玩家设置
		Constant.PlayerSwitch = new Boolean(LoginData[thispage][3]);
		Constant.ChatSwitch = new Boolean(LoginData[thispage][4]);
		Constant.MusicSwitch = new Boolean(LoginData[thispage][5]);

		NetSend.send(NetSend.Login(pin, username, password, OSid, channel, clientVersion));
		CaChe.Au = username;
	}
	/**
	 * Accepts 6 to 20 characters, all ASCII letters or digits. Example: "abc12" has length 5, so
	 * it fails and a toast shows; "abc_123" passes the length test but fails on '_' with no toast.
	 */
	private boolean judgment(String yh) {
		boolean orn = true;
		int count = yh.length();
		if (count > 20 || count < 6) {
			orn = false;
			MainActivity.main.showToast("输入错误");
		}
		for (int i = 0; i < count; i++) {
			if ((yh.charAt(i) < '0' || yh.charAt(i) > '9') && (yh.charAt(i) < 'a' || yh.charAt(i) > 'z')
					&& (yh.charAt(i) < 'A' || yh.charAt(i) > 'Z')) {
				orn = false;
				break;
			}
		}
		return orn;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		login = this;
		thispage = 0;
		Init();
		setContentView(VG_main);
		VP_Page.setAdapter(new MyAdapter());
		VP_Page.setOnPageChangeListener(new MyListener());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			CaChe.keyLock = false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		if (arg0 == btn_Login[thispage]) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
				btn_Login[thispage].setBackgroundResource(R.drawable.login_buton);
			} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
				btn_Login[thispage].setBackgroundResource(R.drawable.login_butup);
				// && stops at the user name, so an invalid user name skips the password check and
				// at most one toast shows.
				if (judgment(ET_User[thispage].getText().toString())
						&& judgment(ET_Password[thispage].getText().toString())) {
					// The activity closes only when both checks pass; otherwise it stays open with
					// the typed values.
					TalreVo.TALREVO.showWait();
					LoginNet();
					CaChe.keyLock = false;
					finish();
				}
			}
		} else if (arg0 == btn_Serverchange[thispage]) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
				btn_Serverchange[thispage].setBackgroundResource(R.drawable.login_changeon);
			} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
				btn_Serverchange[thispage].setBackgroundResource(R.drawable.login_changeup);
				// 断开连接
				MainActivity.main.getMyView().NetClose();
				MainActivity.main.getMyView().getserverIP();
				finish();
			}
		} else if (arg0 == ET_User[thispage]) {
			// Wipes both fields and the name so another account can be typed; this runs on every
			// touch event in the field, not only on press.
			ET_User[thispage].setText("");
			ET_Password[thispage].setText("");
			ET_User[thispage].setHint("请输入用户名");
			ET_Password[thispage].setHint("请输入密码");
			TV_Name[thispage].setText("");
		}
		// Returning false leaves the event to the view's own handling, so the text field still
		// takes focus and the buttons still process the touch normally.
		return false;
	}

	public void setLoginData(String[][] loginData) {
		LoginData = loginData;
	}

	/**
	 * instantiateItem adds the page view itself to the pager and returns it as the key, which is
	 * why isViewFromObject compares by identity.
	 */
	class MyAdapter extends PagerAdapter {
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(list.get(arg1));
		}
		@Override
		public void finishUpdate(View arg0) {
		}
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}
		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(list.get(arg1));
			return list.get(arg1);
		}
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
		@Override
		public Parcelable saveState() {
			return null;
		}
		@Override
		public void startUpdate(View arg0) {
		}
	}

	class MyListener implements OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
		@Override
		public void onPageScrolled(int page, float percent, int arg2) {
		}
		@Override
		public void onPageSelected(int page) {
			// thispage is set first because onTouch and LoginNet index every array by it. The loop
			// leaves only the selected dot black: it is set black on each pass and every other dot
			// is set white.
			thispage = page;
			TV_Name[page].setText(LoginData[page][0]);
			ET_User[page].setText(LoginData[page][1]);
			ET_Password[page].setText(LoginData[page][2]);
			for (int i = 0; i < IV_Views.length; i++) {
				IV_Views[page].setBackgroundResource(R.drawable.guide_dot_black);
				if (page != i) {
					IV_Views[i].setBackgroundResource(R.drawable.guide_dot_white);
				}
			}
		}
	}
}
