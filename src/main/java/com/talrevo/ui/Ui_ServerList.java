/*
 * Lists game servers passed in through the launching intent and lets the user pick one to log in
 * to or to create a character on. Init builds one table row per server, each a touchable row
 * layout with area, name, state icon and a further text column, plus a create button. onTouch
 * handles every one of these views and the login button: a tap on a row marks it selected, and the
 * create or login action copies the chosen server's id, address, port, area and name into shared
 * CaChe and Constant fields. It then either moves the running game view on or starts a connection,
 * and closes this screen.
 */
package com.talrevo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cn.mm.g300002776380.MainActivity;
import cn.mm.g300002776380.R;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.talrevo.TalreVo;

import java.util.ArrayList;

public class Ui_ServerList extends Activity implements OnTouchListener {
	/**
	 * One string array per server; the code reads indices 0 (id), 1 (address), 2 (area), 3 (name),
	 * 4 (state), 5 (port) and 7, so each needs at least eight entries.
	 */
	private String[][] serverListData;// 二维数据
	private Button[] createplayer;
	private TableLayout tableLayout;
	private TableRow tableRows[];
	private LinearLayout[] layouts;
	private Button btn_serverchange;
	/**
	 * Index of the highlighted row, or -1 before any row or create button is touched.
	 */
	private int serverselect = -1;

	private void Init() {
		Bundle extras = getIntent().getExtras();// 获得传入的参数
		if (extras != null) {
			// Entries are read from keys SERVER_INDEX0 up to SERVER_INDEX(count - 1), in order.
			int count = extras.getInt("SERVER_COUNT");
			ArrayList<String[]> data = new ArrayList<String[]>(count);
			for (int index = 0; index < count; index++)// 循环赋值
			{
				data.add(extras.getStringArray("SERVER_INDEX" + index));
			}
			serverListData = data.toArray(new String[0][]);
		}
		this.tableLayout = (TableLayout) findViewById(R.id.dictTable);// 表格
		tableRows = new TableRow[serverListData.length];
		layouts = new LinearLayout[serverListData.length];
		createplayer = new Button[serverListData.length];
		for (int i = 0; i < serverListData.length; i++) {
			// 创建单元格布局对象
			layouts[i] = new LinearLayout(this);
			layouts[i].setOrientation(LinearLayout.HORIZONTAL);
			layouts[i].setGravity(Gravity.LEFT);
			tableRows[i] = new TableRow(this);
			// 单元格控件
			TextView serverarea;
			TextView servername;
			ImageView serverstate;
			TextView serverquestions;
			serverarea = new TextView(this);
			servername = new TextView(this);
			serverstate = new ImageView(this);
			serverquestions = new TextView(this);
			createplayer[i] = new Button(this);
			for (int j = 0; j < serverListData[i].length; j++) {
				System.out.println("j>>>" + j + "     " + serverListData[i][j]);
			}
			serverarea.setText(serverListData[i][2]);
			servername.setText(serverListData[i][3]);
			// State "1", "2" or "3" picks the icon; any other value leaves the icon empty, and "3"
			// also blocks login in onTouch.
			if (serverListData[i][4].equals("1")) {
				serverstate.setImageResource(R.drawable.serverstate1);
			} else if (serverListData[i][4].equals("2")) {
				serverstate.setImageResource(R.drawable.serverstate2);
			} else if (serverListData[i][4].equals("3")) {
				serverstate.setImageResource(R.drawable.serverstate3);
			}
			serverquestions.setText(serverListData[i][7]);
			createplayer[i].setBackgroundResource(R.drawable.servercreateoff);

			// 设置行的布局属性
			TableRow.LayoutParams rowLayout = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT, 1);
			// Row cell sized to its content, while the whole row uses width weight 1 when added to
			// the table.
			TableRow.LayoutParams rowLayouti = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// 设置单元格元素的宽高
			LinearLayout.LayoutParams cellLayout = new LinearLayout.LayoutParams(
					StateImage.dip2px(this, 60),
					StateImage.dip2px(this, 30));
			LinearLayout.LayoutParams cellLayout2 = new LinearLayout.LayoutParams(
					StateImage.dip2px(this, 90),
					StateImage.dip2px(this, 30));
			LinearLayout.LayoutParams cellLayout3 = new LinearLayout.LayoutParams(
					StateImage.dip2px(this, 30),
					StateImage.dip2px(this, 20));
			LinearLayout.LayoutParams cellLayout4 = new LinearLayout.LayoutParams(
					StateImage.dip2px(this, 90),
					StateImage.dip2px(this, 30));
			TableRow.LayoutParams cellLayout5 = new TableRow.LayoutParams(
					StateImage.dip2px(this, 90),
					StateImage.dip2px(this, 30));
			// 定义元素的边缘属性
			cellLayout.setMargins(StateImage.dip2px(this, 5),
					StateImage.dip2px(this, 2), 0, 0);
			cellLayout2.setMargins(StateImage.dip2px(this, 10),
					StateImage.dip2px(this, 2), 0, 0);
			cellLayout3.setMargins(StateImage.dip2px(this, 10),
					StateImage.dip2px(this, 3), 0, 0);
			cellLayout4.setMargins(StateImage.dip2px(this, 40),
					StateImage.dip2px(this, 2), 0, 0);
			cellLayout5.setMargins(0, 0, 0, 0);
			// The same listener serves all rows, all create buttons and the login button; onTouch
			// tells them apart by reference.
			layouts[i].setOnTouchListener(this);
			createplayer[i].setOnTouchListener(this);
			// 向单元格布局中添加数据
			// 向行添加元素
			layouts[i].addView(serverarea, cellLayout);
			layouts[i].addView(servername, cellLayout2);
			layouts[i].addView(serverstate, cellLayout3);
			layouts[i].addView(serverquestions, cellLayout4);
			tableRows[i].addView(layouts[i], rowLayouti);
			tableRows[i].addView(createplayer[i], cellLayout5);
			tableLayout.addView(tableRows[i], rowLayout);

		}
		btn_serverchange = (Button) findViewById(R.id.serverlist_ok);
		btn_serverchange.setOnTouchListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.serverlist);
		Init();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first back press clears the key lock; repeats from a held key do not, and
			// the event still goes to the default handling.
			if (event.getRepeatCount() == 0) {
				CaChe.keyLock = false;
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Always returns false, leaving the event to the view's own handling; the buttons are
	 * clickable, so they still get the ACTION_UP this code waits for.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		for (int i = 0; i < tableRows.length; i++) {
			if (view == layouts[i]) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Clearing every other row's background keeps at most one row highlighted.
					for (int j = 0; j < layouts.length; j++) {
						if (j!=i) {
							layouts[j].setBackgroundDrawable(null);
						}
					}
					serverselect = i;
					layouts[i]
							.setBackgroundResource(R.drawable.serverlistselect);
				} else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				}
			}
			if (view == createplayer[i]) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					createplayer[i]
							.setBackgroundResource(R.drawable.servercreateon);
				}
				// 松开
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Creating also selects that row, so the server fields below come from the
					// button's own row, not from any earlier highlight.
					serverselect = i;
					createplayer[i]
							.setBackgroundResource(R.drawable.servercreateoff);
					CaChe.serverid = serverListData[serverselect][0];
					Constant.IP = serverListData[serverselect][1];
					// Column 5 must be a decimal integer, or parseInt throws
					// NumberFormatException.
					Constant.PORT = Integer
							.parseInt(serverListData[serverselect][5]);
					CaChe.serverarea = serverListData[serverselect][2];
					CaChe.servername = serverListData[serverselect][3];
					// When NetTrue is set the game view switches straight to the create scene;
					// otherwise a wait is shown, the flags record that a create is pending, and a
					// connection to the chosen address and port is started.
					if (Constant.NetTrue) {
						MainActivity.main.getMyView().getScenne()
								.setSceneState(SceneManage.CREATE);
					} else {
						TalreVo.TALREVO.showWait();
						CaChe.Login = false;
						CaChe.Create = true;
						MainActivity.main.getMyView().getScenne().getView()
								.NetConnectAu(Constant.IP, Constant.PORT);
					}
					// The list closes after either path.
					finish();
				}

			}

		}
		if (view == btn_serverchange) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				btn_serverchange
				.setBackgroundResource(R.drawable.serverlistloginon);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Login needs a selected row, and a server in state "3" only shows a toast and
				// keeps this screen open.
				if (serverselect!=-1) {
					if (!serverListData[serverselect][4].equals("3")) {
						btn_serverchange
						.setBackgroundResource(R.drawable.serverlistloginoff);
						CaChe.serverid = serverListData[serverselect][0];
						Constant.IP = serverListData[serverselect][1];
						Constant.PORT = Integer
								.parseInt(serverListData[serverselect][5]);
						CaChe.serverarea = serverListData[serverselect][2];
						CaChe.servername = serverListData[serverselect][3];
						// Same split as the create button, except that the flags mark a pending
						// login and the connection goes through the main view itself.
						if (Constant.NetTrue) {
							MainActivity.main.showLogic(null);
						} else {
							TalreVo.TALREVO.showWait();
							CaChe.Login = true;
							CaChe.Create = false;
							MainActivity.main.getMyView().NetConnectAu(
									Constant.IP, Constant.PORT);

						}
						finish();
					}else {
						Toast.makeText(this, "服务器维护中，暂时不能登录！", Toast.LENGTH_SHORT).show();
					}
				}else {
					MainActivity.main.showToast("请选择服务器!");
				}
			}

		}
		return false;
	}

}
