/*
 * Character-creation screen: PointScreen maps touches to a sex choice, a name request, the
 * activity's input hook or the create button, and Logic later turns a create press into a checked
 * network request. Shared state lives in CaChe, where a typed inputname takes precedence over the
 * sent-back netname for both drawing and sending.
 */
package com.bravotix;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.Settings;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.data.nameData;
import com.calrizo.ImgMenu;
import com.calrizo.SceneManage;
import com.net.Cmd;
import com.net.NetSend;
import com.lanravex.Scene;
import com.talrevo.TalreVo;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreatePlayerScene implements Scene, Cmd {
	private Random random = new Random();
	// 静态数据
	private SceneManage scene;
	private ImgMenu imgMenu;
	private int state;
	private int sleep;
	private String[] sex2 = { "男", "女" };

	private int but1x = 540, but1y = 200;// 随机名字
	private int but2x = 321, but2y = 335;// 创建

	private int butWidth = 180;
	private int butHeight = 70;

	private int inputx = 270, inputy = 200;// 输入一个名字
	private int inputw = 280, inputh = 60;

	private String[] noStr = new String[] { "GM", "gm" };
	// 动态数据
	private nameData namedata;
	private boolean but1Down, but2Down;
	private int cont;
	private boolean rev;

	public CreatePlayerScene(SceneManage s) {
		this.scene = s;
		this.imgMenu = scene.getImgmenu();
		// nextInt(2) + 1 gives 1 or 2; elsewhere 1 is the left choice and any other value the
		// right.
		CaChe.netsex = random.nextInt(2) + 1;
	}

	/**
	 * Rejects the name with a toast and TalreVo.TALREVO.del() on bad length, listed punctuation or
	 * a noStr substring; only a passing name is sent with sex, device id and channel.
	 */
	private void createNet() {// 发送创建角色数据
		int pid = Constant.PIN;
		byte sex = (byte) CaChe.netsex;
		String name;
		byte sle = (byte) state;
		if (!CaChe.inputname.equals("")) {
			name = CaChe.inputname;
		} else {
			name = CaChe.netname;
		}
		// Length counts UTF-16 chars, so a 3-character Chinese name passes and a 7-letter one
		// fails.
		if (name.length() < 2 || name.length() > 6) {
			MainActivity.main.showToast("姓名长度错误！请重新输入！");
			TalreVo.TALREVO.del();
			return;
		} else {
			// 判断是否有非法字符
			String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(name);
			// One listed punctuation mark anywhere, as in "ab!c", makes find() succeed; the noStr
			// check is case-sensitive and uses only its exact entries.
			if (!m.find()) {
				for (int i = 0; i < noStr.length; i++) {
					if (name.contains(noStr[i])) {
						MainActivity.main.showToast("姓名不合法，请重新输入");
						TalreVo.TALREVO.del();
						return;
					}
				}
			} else {
				MainActivity.main.showToast("姓名不允许输入特殊符号！");
				TalreVo.TALREVO.del();
				return;
			}

		}
		String deviceid = Settings.Secure.getString(MainActivity.main.getContentResolver(), Settings.Secure.ANDROID_ID);// 机器ID
		int channel = Constant.CHANNEL; // 渠道ID

		byte[] key = NetSend.Create(pid, sex, sle, name, deviceid, channel, Constant.VERSION);
		NetSend.send(key);
	}

	@Override
	public void del(boolean isGC) {

		namedata = null;
	}

	private void get() { // 取得姓名
		byte[] key = NetSend.getname(CaChe.netsex);
		NetSend.send(key);
	}

	@Override
	public void Logic() {

		// While keyDown is set, pending button flags wait for a later frame.
		if (Constant.keyDown) {
			return;
		}

		if (but1Down)// 名字
		{
			rev = true;
			but1Down = false;
		}
		// Cleared before sending so one press issues one create attempt even when createNet
		// returns early.
		if (but2Down) {
			but2Down = false;
			TalreVo.TALREVO.showWait();
			createNet();
		}
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {

		canvas.drawBitmap(imgMenu.createPlayerBackGround, 0, 0, paint);
		// 创建角色
		if (but2Down) {
			canvas.drawBitmap(imgMenu.butCj2, but2x, but2y, paint);
		}

		// 画性别选择
		paint.setColor(Color.BLACK);
		if (CaChe.netsex == 1) {
			canvas.drawBitmap(imgMenu.select, 347, 128, paint);
		} else {
			canvas.drawBitmap(imgMenu.select, 468, 128, paint);
		}

		// 画名字
		paint.setColor(Color.WHITE);

		if (!CaChe.inputname.equals("")) {
			canvas.drawText(CaChe.inputname, 330, 230, paint);
		} else {
			canvas.drawText(CaChe.netname, 330, 230, paint);
		}

	}

	@Override
	public void PointScreen() {

		// Regions are tested in order with strict bounds, so only the first match reacts; e.g.
		// (550, 230) misses the input box, whose x must be below 550, and hits the random-name
		// button.
		if (Constant.pointx > 340 && Constant.pointx < 390 &&
				Constant.pointy > 130 && Constant.pointy < 180) {
			CaChe.netsex = 1;
		} else if (Constant.pointx > 460 && Constant.pointx < 510 &&
				Constant.pointy > 130 && Constant.pointy < 180) {
			CaChe.netsex = 2;
		} else if (Constant.pointx > but1x && Constant.pointx < but1x + butWidth && Constant.pointy > but1y && Constant.pointy < but1y + butHeight) {// 获得姓名

			but1Down = true;
			rev = true;
			sleep = 0;
			get();
		} else if (Constant.pointx > but2x && Constant.pointx < but2x + butWidth &&
				Constant.pointy > but2y && Constant.pointy < but2y + butHeight) {
			but2Down = true;
		} else if (Constant.pointx > inputx && Constant.pointx < inputx + inputw &&
				Constant.pointy > inputy && Constant.pointy < inputy + inputh) {
			MainActivity.main.useInput(4);
		}
	}

	@Override
	public void createOn() {

	}

	@Override
	public void setData(ArrayList data) {

	}

	@Override
	public void mission(String pid, String missionNpcID) {

	}
}
