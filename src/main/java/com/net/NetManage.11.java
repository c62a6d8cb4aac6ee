package com.net;

import android.graphics.Bitmap;
import android.util.Log;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.calrizo.ImgManage;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.bravotix.GameScene;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_AwardList;
import com.talrevo.bean.Bean_Expore;
import com.talrevo.bean.Bean_MyAward;
import com.talrevo.bean.Bean_SecretSociety;
import com.talrevo.bean.Bean_ZoneSelect;
import com.talrevo.ui.Ui_Backpack;
import com.talrevo.ui.Ui_BoradList;
import com.talrevo.ui.Ui_SecretSociety;
import com.talrevo.ui.Ui_Warehouse;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class NetManage implements Cmd {
	private Vector<byte[]> netVector = null;
	private SceneManage scene;

	/**
	 * Shows or clears a server tip. An empty text clears the secondary UI layer; otherwise the int
	 * that follows picks the tip style, and input is unlocked before the tip is shown.
	 */
	private void talk(DataInputStream dis) {// 弹出提示信息
		try {
			String string = dis.readUTF();
			System.out.println("客户端显示提示>>>>>>" + string);
			if (string.length() == 0) {
				TalreVo.TALREVO.delUi2();
			} else {
				int typel = dis.readInt();
				CaChe.keyLock = false;
				if (typel == 0) {
					TalreVo.TALREVO.del();
					TalreVo.TALREVO.showtip2(string, 1, 1);
				} else {
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip3(string, 1, 1);
				}
				// The message text comes first and the display type only follows when the text is
				// non-empty, so an empty string means the stream holds nothing more to read for
				// this message.
				switch (typel) {
				case 0:
					TalreVo.TALREVO.del();
					TalreVo.TALREVO.showtip2(string, 1, 1);
					break;
				case 1:
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip3(string, 1, 1);
					break;
				case 2:
					TalreVo.TALREVO.del();
					TalreVo.TALREVO.showtip4(string, 1, 1, 1);
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void tiaodou(DataInputStream dis) {
		try {
			String data = dis.readUTF();
			String data1 = dis.readUTF();
			// The flag only picks the tag, "tiaodoume" or "tiaodouot". Both tags carry the same
			// two strings, in the order they were read.
			boolean cancle = dis.readBoolean();
			if (cancle) {
				ArrayList<String> arraydata = new ArrayList<String>();
				arraydata.add("tiaodoume");
				arraydata.add(data);
				arraydata.add(data1);
				scene.getGameScene().setData(arraydata);
			} else {
				ArrayList<String> arraydata = new ArrayList<String>();
				arraydata.add("tiaodouot");
				arraydata.add(data);
				arraydata.add(data1);
				scene.getGameScene().setData(arraydata);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void toNewPlay(DataInputStream dis) {// 重新登陆
		// Both branches switch to the create scene. Only the second one also shows the wait screen
		// and reconnects to the configured address.
		if (Constant.NetTrue) {
			scene.setSceneState(SceneManage.CREATE);
		} else {
			scene.setSceneState(SceneManage.CREATE);
			TalreVo.TALREVO.showWait();
			scene.getView().NetConnectAu(Constant.IP, Constant.PORT);
		}
	}

	private void tongzhilingjiang1(DataInputStream dis) {// 领取奖励
		// The award flag is set even when no scene is active, while the scene data is pushed only
		// when one is.
		CaChe.awardSwitch = true;
		if (CaChe.isScene) {

			ArrayList<String> data3 = new ArrayList<String>();
			data3.add("jiangli");
			scene.getGameScene().setData(data3);
			ArrayList<String> data4 = new ArrayList<String>();
			data4.add("award");
			scene.getGameScene().setData(data4);
		}

	}

	private void tongzhilingjiang2(DataInputStream dis) {// 领取奖励
		if (CaChe.isScene) {

			ArrayList<String> data3 = new ArrayList<String>();
			data3.add("jiangli");
			scene.getGameScene().setData(data3);
		}

	}

	private void tounlock(DataInputStream dis) {// 到解锁界面
		int storeindex = 0;
		int canopenindex = 0;
		try {
			storeindex = dis.readInt();
			canopenindex = dis.readInt();

			// The third int is read and dropped so that the whole fixed layout of this message is
			// consumed.
			dis.readInt();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// If the read fails, both values stay 0, so no case below matches and no lock index
		// changes.
		Log.d("7月26bug 客户端接收解锁     1:单包 2：双包 3：仓库 ","  storeindex = "+storeindex+" canopenindex  =  "+canopenindex);
		// Case 1 expects the backpack to be the stair UI, and cases 2 and 3 expect the warehouse
		// UI. Another UI in that slot makes the cast throw ClassCastException, which the
		// IOException handler does not catch.
		switch (storeindex) {
		case 1:// 单包
			Ui_Backpack up = (Ui_Backpack) TalreVo.TALREVO.getStairUi();
			up.setlockindex(canopenindex);
			break;
		case 2:// 双包
			Ui_Warehouse uwb = (Ui_Warehouse) TalreVo.TALREVO.getStairUi();
			uwb.setbplockindex(canopenindex);
			break;
		case 3:// 仓库
			Ui_Warehouse uwh = (Ui_Warehouse) TalreVo.TALREVO.getStairUi();
			uwh.setwarelockindex(canopenindex);
			break;
		}
	}

	private void transactionsuccess(DataInputStream dis) {// 提示交易
		try {
			int gold = dis.readInt();
			TalreVo.TALREVO.mart_treat_consult(4, gold);
			ArrayList<String> data3 = new ArrayList<String>();
			data3.add("gold2");
			data3.add(gold + "");
			scene.getGameScene().setData(data3);
			CaChe.keyLock = false;
			// The primary UI is updated with the gold amount before the secondary layer is
			// cleared.
			scene.getTalreVo().delUi2();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void wabao1(DataInputStream dis) {// 到挖宝房界面

		try {
			int linetype = dis.readInt();

			if (linetype == 1) {
				int money = dis.readInt();
				CaChe.keyLock = false;
				TalreVo.TALREVO.delUi2();
				TalreVo.TALREVO.del();
				TalreVo.TALREVO.showExplore1(money);
			} else if (linetype == 2) {
				int vip = dis.readInt();
				int size = dis.readInt();
				Bean_Expore[] listmember = new Bean_Expore[size];
				// Each record is read in a fixed field order: text, int, int, text, int, int,
				// text, int, boolean, then the optional int. A negative count makes the array
				// allocation throw before any record is read.
				for (int i = 0; i < size; i++) {
					String month = dis.readUTF();
					int kooz = dis.readInt();
					int time = dis.readInt();
					String address = dis.readUTF();
					int coorx = dis.readInt();
					int coory = dis.readInt();
					String remark = dis.readUTF();
					int timk = dis.readInt();
					boolean des = dis.readBoolean();
					listmember[i] = new Bean_Expore(month, kooz, time, address,
							coorx, coory, remark, timk, des);
					// The CD int appears in the stream only when the flag just read is true.
					// Reading it unconditionally would shift every later field.
					if (des) {
						int cd = dis.readInt();
						listmember[i].setCD(cd);
					}
				}
				CaChe.keyLock = false;
				TalreVo.TALREVO.del();
				TalreVo.TALREVO.showExplore2(listmember, vip);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void wabao2(DataInputStream dis) {// 刷新挖宝列表
		try {
			int vip = dis.readInt();
			int size = dis.readInt();
			// This record layout must stay the same as the one in wabao1 case 2, because both
			// parse the same list format.
			Bean_Expore[] listmember = new Bean_Expore[size];
			for (int i = 0; i < size; i++) {
				String month = dis.readUTF();
				int kooz = dis.readInt();
				int time = dis.readInt();
				String address = dis.readUTF();
				int coorx = dis.readInt();
				int coory = dis.readInt();
				String remark = dis.readUTF();
				int timk = dis.readInt();
				boolean des = dis.readBoolean();
				listmember[i] = new Bean_Expore(month, kooz, time, address,
						coorx, coory, remark, timk, des);
				if (des) {
					int cd = dis.readInt();
					listmember[i].setCD(cd);
				}
			}
			CaChe.keyLock = false;

			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showExplore2(listmember, vip);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void wabaodonghua(DataInputStream dis) {// 挖宝动画

		try {
			int life = dis.readInt();
			// The value is kept in the cache before the scene check, so it survives even when no
			// scene is active to receive it.
			CaChe.exploreSwitch = life;
			if (CaChe.isScene) {
				ArrayList<String> useclassmd = new ArrayList<String>();
				useclassmd.add("explore");
				useclassmd.add(life + "");
				scene.getGameScene().setData(useclassmd);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void zhuanpan(DataInputStream dis) {// 转盘界面
		try {
			int num = dis.readInt();
			int ltype = dis.readInt();
			String award = dis.readUTF();
			CaChe.keyLock = false;
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.setturntablenum(num);
			TalreVo.TALREVO.setturntablejiangli(ltype, award);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void zhuanpanaward(DataInputStream dis) {// 查看转盘奖励界面
		try {
			int myawardnum = dis.readInt();
			Bean_MyAward[] mdMyAward = new Bean_MyAward[myawardnum];
			for (int j = 0; j < myawardnum; j++) {
				mdMyAward[j] = new Bean_MyAward();
				int awardType = dis.readInt();
				String awardName = dis.readUTF();
				int awardNum = dis.readInt();
				String awardRemark = dis.readUTF();
				// The server's award type is stored minus one, so a wire value of 1 becomes index
				// 0 on the client.
				mdMyAward[j].setAwardtype(awardType - 1);
				mdMyAward[j].setAward(awardName);
				mdMyAward[j].setNum(awardNum);
				mdMyAward[j].setAwardremark(awardRemark);
			}

			// The history list follows directly after the player's own awards. The first loop must
			// consume every one of its fields, or this count is read from the wrong offset.
			int listnum = dis.readInt();
			Bean_AwardList[] listmember = new Bean_AwardList[listnum];
			for (int i = 0; i < listnum; i++) {
				String playerId = dis.readUTF();
				String playerName = dis.readUTF();
				String award = dis.readUTF();
				String date = dis.readUTF();
				listmember[i] = new Bean_AwardList();
				listmember[i].setPlayerid(playerId);
				listmember[i].setPlayername(playerName);
				listmember[i].setAward(award);
				listmember[i].setDate(date);
			}
			CaChe.keyLock = false;

			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showTurntableAward(mdMyAward, listmember);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void zhuanpannum(DataInputStream dis) {// 刷新转盘次数
		try {
			int num = dis.readInt();
			CaChe.keyLock = false;
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.setturntablenum(num);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void zonenanduUI(DataInputStream dis) { // UI择战画面
		try {
			int typel = dis.readInt();
			String imgId = dis.readUTF();
			int peoNum = dis.readInt();
			int needKook = dis.readInt();
			String history = dis.readUTF();

			Bean_ZoneSelect data = new Bean_ZoneSelect();
			data.setSelectid(typel);
			data.setSelectsceneid(imgId);
			data.setProblemnum(peoNum);
			data.setProblemscore(needKook);
			data.setText(history);

			CaChe.keyLock = false;
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showZoneSelect(data);
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * 解析服务器返回的数据
	 *
	 */
	public void Datalearning(byte[] data) {
		// A null payload is ignored without dispatching anything.
		if (data != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			int index = 0;
			try {
				index = dis.readInt();

				// Every payload starts with a 4-byte command index, and the rest of the stream is
				// handed over unread to the handler for that index. A payload shorter than 4 bytes
				// fails here and only the log line is written.
				cmdSwitch(index, dis);
			} catch (IOException e) {
				System.out.println("异常---------------------------------------"
						+ index);
				e.printStackTrace();
			}

		}
	}

	public Vector<byte[]> getNetVector() {
		return netVector;
	}

	public void readApplySociety(DataInputStream dis) {
		try {
			int isApplySecretSocietyOk = dis.readInt();
			// A result of 1 carries a tip text when its subtype is 1 or 2. For any other subtype,
			// tip stays null and null is passed to showtip2.
			if (isApplySecretSocietyOk == 1) {
				int type = dis.readInt();
				String tip = null;
				switch (type) {
				case 1:
					tip = dis.readUTF();
					break;
				case 2:
					tip = dis.readUTF();
					break;
				}
				TalreVo.TALREVO.delUi2();
				TalreVo.TALREVO.showtip2(tip, 1, 257);
			} else {
				List<Bean_SecretSociety> list = new ArrayList<Bean_SecretSociety>();
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					String id = dis.readUTF();
					String name = dis.readUTF();
					int level = dis.readInt();
					String sex = "男";
					// Only the value 2 maps to female. Every other value, including 0, is shown as
					// male.
					int sexx = dis.readInt();
					if (sexx == 2) {
						sex = "女";
					}
					list.add(new Bean_SecretSociety(id, name, level, sex));
				}
				TalreVo.TALREVO.delUi2();
				TalreVo.TALREVO.showApplySociety(list, 257);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readBoardList(DataInputStream dis) {
		try {
			List<Bean_SecretSociety> list = new ArrayList<Bean_SecretSociety>();
			int num = dis.readInt();
			System.out.println("num>>>>" + num);
			for (int i = 0; i < num; i++) {
				int societyId = dis.readInt();
				int societyLevel = dis.readInt();
				String name = dis.readUTF();
				int createNum = dis.readInt();
				int societyContibute = dis.readInt();
				int flg = dis.readInt();
				int num1 = dis.readInt();
				System.out.println("societyNo>>>>" + societyId
						+ "  societyLevel>>>>" + societyLevel
						+ "    societyContibute????" + societyContibute
						+ "    flg>>>>>>" + flg + "     num1>>>>>>>" + num1);
				// The flag picks the arrow: 1 means up, 2 means down, anything else sideways. The
				// number follows the arrow, so flag 2 with 3 gives "↓3".
				String rise = "";
				if (flg == 1)
					rise = "↑" + num1;
				else if (flg == 2)
					rise = "↓" + num1;
				else
					rise = "→" + num1;
				Bean_SecretSociety data = new Bean_SecretSociety(societyLevel,
						createNum, name, societyContibute, societyId, rise);
				list.add(data);
			}
			TalreVo.TALREVO.delUi2();
			// When the board list is already the stair UI, its data is refreshed in place instead
			// of opening a second board list.
			if (TalreVo.TALREVO.getStairUi() instanceof Ui_BoradList) {
				((Ui_BoradList) TalreVo.TALREVO.getStairUi())
						.setSocietyData(list);
			} else {
				TalreVo.TALREVO.showBoardList(list, 257);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readCreateSociety(DataInputStream dis) {
		try {
			int num = dis.readInt();
			// Only results 1 and 2 read further fields. Any other value leaves the rest of the
			// stream unread and changes no UI.
			switch (num) {
			case 1:
				String moneyNo = dis.readUTF();
				Bitmap oneBut = Ui_SecretSociety.createImg;
				Bitmap oneButOne = StateImage.qvxiao;
				Bitmap twoBut = Ui_SecretSociety.button[1];
				Bitmap twoButOne = Ui_SecretSociety.tipText;
				TalreVo.TALREVO.delUi2();
				TalreVo.TALREVO.showSocietyTip1(2, oneBut,
						oneButOne, twoBut, twoButOne, moneyNo,
						2, 257);
				break;
			case 2:
				int typel = dis.readInt();
				switch (typel) {
				case 1:
					TalreVo.TALREVO.delUi2();
					// Subtype 1 closes the dialog and asks the server for the society data again.
					NetSend.send(NetSend.SendSecertSociety());
					break;
				case 2:
					String goodsNo = dis.readUTF();
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(goodsNo, 1, 257);
					break;
				}

				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readFailMaltiSportsFight(DataInputStream dis) {
		try {
			String str = dis.readUTF();
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showtip2(str, 1, 254);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readQuitSociety(DataInputStream dis) {
		try {
			int num = dis.readInt();
			String msg = dis.readUTF();
			Bitmap oneBut = null;
			Bitmap oneButIcon = null;
			Bitmap twoBut = Ui_SecretSociety.button[0];
			Bitmap twoButIcon = null;
			if (num == 1) {
				oneBut = ImgManage.getImageFromAssetsFile("ui/society/jiesan.png");
				oneButIcon = ImgManage.getImageFromAssetsFile("ui/society/jujian.png");
			} else {
				oneBut = ImgManage.getImageFromAssetsFile("ui/buttonfont/quding.png");
				oneButIcon = ImgManage.getImageFromAssetsFile("ui/buttonfont/quxiao.png");
			}
			((Ui_SecretSociety) TalreVo.TALREVO.getStairUi())
					.setIsCreateSociety(num);
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showSocietyTip1(1, oneBut,
					oneButIcon, twoBut, twoButIcon, msg, 2,
					257);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readSecertSociety_Open(DataInputStream dis) {
		try {
			List<Bean_SecretSociety> list = new ArrayList<Bean_SecretSociety>();
			int index = -1;
			int num = -1;
			// 操作类型
			int typel = dis.readInt();
			// 人数或宗派信息
			int peopleNum = dis.readInt();
			// Any type other than 1 or 2 still opens the screen, with an empty list and index and
			// num at -1.
			switch (typel) {
			case 1:
				for (int i = 0; i < peopleNum; i++) {
					String remsg = dis.readUTF();
					String imgId = dis.readUTF();
					int level = dis.readInt();
					int contibute = dis.readInt();
					int rank = dis.readInt();
					String sec = dis.readUTF();
					String subsection = dis.readUTF();

					Bean_SecretSociety data = new Bean_SecretSociety(imgId,
							subsection, level, rank, sec, contibute, remsg);
					list.add(data);
				}
				break;
			case 2:
				String heartSay = dis.readUTF();
				int rank = dis.readInt();
				int contibute = dis.readInt();
				String name = dis.readUTF();
				int id = dis.readInt();
				list.add(new Bean_SecretSociety(heartSay, rank, name,
						contibute, id));
				// For type 2 the list holds the society header first, followed by peopleNum member
				// entries. The member fields here come in a different order from type 1.
				for (int i = 0; i < peopleNum; i++) {
					String subsection = dis.readUTF();
					String imgId = dis.readUTF();
					int level = dis.readInt();
					int contibute1 = dis.readInt();
					int rank1 = dis.readInt();
					// The last text field of each member record is read and dropped only to keep
					// the stream aligned.
					dis.readUTF();

					Bean_SecretSociety data = new Bean_SecretSociety(imgId,
							level, contibute1, rank1, 1, subsection);
					list.add(data);
				}
				// The trailing index is sent only for type 2. The extra int follows only when that
				// index is 1; otherwise num stays -1, and both values are passed through to the
				// UI.
				index = dis.readInt();
				if (index == 1) {
					num = dis.readInt();
				}
				break;
			}
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showSecretSociety(list, typel, index, num,
					257);
			GameScene gameScene = (GameScene) TalreVo.TALREVO.getScene()
					.getGameScene();
			// After the society screen opens, any pending society-message marker is reset to -1.
			if (gameScene.getIsHaveSocietyMessage() != -1) {
				gameScene.setIsHaveSocietyMessage(-1);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readShangXiang(DataInputStream dis) {
		try {
			/** 操作类型 */
			int operate = dis.readInt();
			switch (operate) {
			case 1:
				dis.readInt();
				dis.readInt();
				// The layout is fixed: two ignored ints, then exactly three rows of three ints,
				// nine values in all.
				int[][] canClick = new int[3][3];
				for (int i = 0; i < canClick.length; i++) {
					canClick[i][0] = dis.readInt();
					canClick[i][1] = dis.readInt();
					canClick[i][2] = dis.readInt();
				}
				TalreVo.TALREVO.delUi2();
				TalreVo.TALREVO.showShangXiang(canClick, 257);
				break;
			case 2:
				int typel = dis.readInt();
				switch (typel) {
				case 1:
					String outStr = dis.readUTF();
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(outStr, 1, 257);
					break;
				case 2:
					String failStr = dis.readUTF();
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(failStr, 1, 257);
					break;
				}
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
