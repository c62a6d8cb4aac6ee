package com.net;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.calrizo.ImgManage;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Award;
import com.talrevo.bean.Bean_GameAward1;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_Promotion;
import com.util.FileUtile;
import com.util.WriteSD;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 游戏通信类 作为游戏主逻辑的桥梁
 */
public class NetManage implements Cmd {

	private SceneManage scene;

	private Vector<byte[]> netVector;// 相当于数据处理区

	public boolean iswillsavedata = false;// 是否要保存数据，存在先后关系，就为true，不存在先后关系，就为false。

	public int saveindex = -1;

	public DataInputStream saveddis = null;

	/**
	 * netVector starts empty and holds raw reply bytes waiting to be processed.
	 */
	public NetManage(SceneManage s) {
		scene = s;
		netVector = new Vector<byte[]>();
	}

	/**
	 * 版本检查与更新
	 * 
	 * @param dis
	 */
	private void Updata(DataInputStream dis) {
		try {
			boolean versionOk = dis.readBoolean();
			// An outdated client only gets the update prompt and returns here, skipping the login
			// or create steps and keeping keyLock as it was.
			if (!versionOk) {
				scene.getTalreVo().del();
				TalreVo.TALREVO.showtip2("检测到有新的版本，是否更新？", 2, 14);
				return;
			}
			boolean downloadNow = dis.readBoolean();
			if (downloadNow) {
				int version = dis.readInt();
				System.err.println("准备更新 新版本号:" + version);
				File sdDir = Environment.getExternalStorageDirectory();
				new WriteSD().createTxt(sdDir, String.valueOf(version));
				int fileCount = dis.readInt();
				String updateDir = sdDir.getPath() + "/xqwd/";
				for (int i = 0; i < fileCount; i++) {
					String fileName = dis.readUTF();
					// Each file name from the server must resolve inside updateDir; the first one
					// that does not aborts the whole loop through the IOException below, leaving
					// any files already written in place.
					if (!isInsideFolder(updateDir, fileName)) {
						throw new IOException("invalid file name: " + fileName);
					}
					// Reads this file's contents from the same stream, so the stream position
					// depends on this call consuming exactly one file before the next readUTF.
					FileUtile.savaFileToLocalFromInputStream(dis,
							updateDir, fileName);
				}
			} else {
				System.out.println("不需要更新版本");
			}
			scene.getTalreVo().del();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs even after an IOException above, so a failed update still moves on to login or
		// create, releases keyLock and sends the name request.
		if (CaChe.Login) {
			MainActivity.main.showLogic(null);
		}
		if (CaChe.Create) {
			MainActivity.main.getMyView().getScenne()
					.setSceneState(SceneManage.CREATE);
		}
		CaChe.keyLock = false;
		NetSend.send(NetSend.getname(CaChe.netsex));
	}

	/**
	 * Both paths are made canonical before the prefix test, so names like "../x" or a symlink that
	 * resolves outside the folder give false. The separator is appended so that a sibling such as
	 * "/xqwd2/" does not match "/xqwd". A name that resolves to the folder itself also gives
	 * false.
	 */
	private static boolean isInsideFolder(String folder, String fileName)
			throws IOException {
		File base = new File(folder).getCanonicalFile();
		File target = new File(base, fileName).getCanonicalFile();
		return target.getPath().startsWith(base.getPath() + File.separator);
	}

	/**
	 * 成就领取
	 * 
	 * @param dis
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void achievementreceive(DataInputStream dis) {
		try {
			String achievementId = dis.readUTF();
			String awardText = dis.readUTF();
			int awardNum = dis.readInt();
			// The key lock is released before the data is handed to the scene; if any read above
			// fails, the lock stays set.
			CaChe.keyLock = false;
			// The list order is fixed: tag, achievement id, award number as a string, then award
			// text.
			ArrayList list = new ArrayList();
			list.add("achievement");
			list.add(achievementId);
			list.add(String.valueOf(awardNum));
			list.add(awardText);
			scene.getGameScene().setData(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void atticonWin(DataInputStream dis) {
		try {
			// The int payload is read only to consume it; a read failure is printed and the win is
			// still shown.
			dis.readInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList list = new ArrayList();
		list.add("atticonwin");
		scene.getGameScene().setData(list);
		scene.getTalreVo().del();
	}

	/**
	 * 烟花
	 * 
	 * @param dis
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void bobobo(DataInputStream dis) {
		try {
			int type = dis.readInt();
			String senderName = dis.readUTF();
			String message = dis.readUTF();
			boolean closeUi = dis.readBoolean();
			ArrayList list = new ArrayList();
			list.add("yanhua");
			list.add(senderName);
			list.add(message);
			// Type and closeUi are stored as strings at indexes 3 and 4, after the name and
			// message; the receiver depends on this order.
			list.add("" + type);
			list.add("" + closeUi);
			// The UI is closed before setData so the fireworks draw without an open panel in
			// front.
			if (closeUi) {
				TalreVo.TALREVO.del();
			}
			scene.getGameScene().setData(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 换装
	 * 
	 * @param dis
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void changeYf(DataInputStream dis) {
		try {
			String taskId = dis.readUTF();
			int clothes = dis.readInt();
			int hat = dis.readInt();
			ArrayList list = new ArrayList();
			list.add("changeYf");
			list.add(taskId);
			list.add("" + clothes);
			list.add("" + hat);
			System.out.println("换装任务ID" + taskId);
			System.out.println("换装衣服" + clothes);
			System.out.println("换装帽子" + hat);
			scene.getGameScene().setData(list);
			TalreVo.TALREVO.del();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 执行命令
	 * 
	 * @param command
	 * @param dis
	 */
	private void cmdSwitch(int command, DataInputStream dis) {
		System.out
				.println("\u63a5\u6536\u5230\u547d\u4ee4\u7801\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026CMD="
						+ command);
		switch (command) {

		case 2001:
			Updata(dis);
			break;
		case 4000:
			getName(dis);
			break;
		case 4001:
			readLogin(dis);
			break;
		case 4002:
			readCreate(dis);
			break;
		case 4003:
			readScene(dis);
			break;
		case 4004:
			// Blocks this dispatch thread, polling every 300 ms until the game images exist, so
			// readPlayer never runs against unloaded images; if they are never created, this
			// thread never returns.
			while (!this.scene.isGameImgIsCreate()) {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			readPlayer(dis);
			break;
		case 4005:
			gotogame(dis);
			break;
		// 进入场景
		case 4006:
			readOtherPlayer(dis);
			break;
		// 其他人离开场景
		case 4007:
			readOtherPlayerLeave(dis);
			break;
		case 4008:
			readPath(dis);
			break;
		case 4011:
			readNpc(dis);
			break;
		case 4012:
			readNpcSell(dis);
			break;
		case 4014:
			readExitNpc(dis);
			break;
		case 4018:
			readCq(dis);
			break;
		case 4019:
			talk(dis);
			break;
		case 4021:
			liaotian(dis);
			break;
		case 4022:
			readMood(dis);
			break;
		case 4023:
			readFriendData(dis);
			break;
		case 4024:
			readAddFriend(dis);

			break;
		case 4025:

			try {
				String str = dis.readUTF();
				System.out.println("服务器信息：" + str);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 4026:
			readOnlyMessage(dis);

			break;
		case 4027:
			readOpenPark(dis);
			break;
		case 4028:
			readMonsters(dis);
			break;
		case 4030:
			getTicket(dis);
			break;
		case 4031:
			getticketBitmap(dis);
			break;
		case 4032:
			readBuy(dis);
			break;
		case 4033:
			readSell(dis);
			break;
		case 4035:
			readZbItem(dis);
			break;
		case 4036:
			readZbQu(dis);
			break;
		case 4038:
			// While iswillsavedata is true, this reply is not handled yet: the command and its
			// stream are parked in saveindex and saveddis for a later step. A second parked reply
			// overwrites the first, because only one slot exists.
			if (iswillsavedata) {
				saveindex = command;
				saveddis = dis;
			} else {
				readOpenMap(dis);
			}
			break;
		case 4039:
			bobobo(dis);
			break;
		case 4040:
			realMission(dis);
			break;
		case 4041:
			realmissionOK(dis);
			break;
		case 4042:
			talk(dis);
			break;
		case 4043:
			tiaodou(dis);
			break;
		case 4044:
			readOpenPlayer(dis, false);
			break;
		case 4045:
			readAttData(dis);
			break;
		case 4046:
			atticonWin(dis);
			break;
		case 4047:
			changeYf(dis);
			break;
		case 4048:
			readLiveAdd(dis);
			break;
		case 4049:
			opanAntique(dis);
			break;
		case 4050:
			readZbTh(dis);
			break;
		case 4051:
			readQu(dis);
			break;
		case 4052:
			readOpenCk(dis);
			break;
		case 4053:
			readOpenGuWan(dis);
			break;
		case 4054:
			getprice(dis);
			break;
		case 4055:
			consult(dis);
			break;
		case 4056:
			transactionsuccess(dis);
			break;

		case 4057:
			if (iswillsavedata) {
				saveindex = command;
				saveddis = dis;
			} else {
				openmission(dis);
			}

			break;
		case 4058:
			missionResult(dis);
			break;
		case 4059:
			if (iswillsavedata) {
				saveindex = command;
				saveddis = dis;
			} else {
				missionOK(dis);
			}
			break;
		case 4060:
			npcTitle(dis);
			break;

		case 4061:
			missionInit(dis);
			break;

		case 4062:
			missionUpdata(dis);
			break;

		case 4063:
			missionDelete(dis);
			break;

		case 4064:
			readDelMessage(dis);
			break;
		case 4065:
			readChangeAu(dis);
			break;
		case 4066:
			getJJC(dis);
			break;
		case 4067:
			gethuanzhuang(dis);
			break;
		case 4068:
			readmoney(dis);
			break;
		case 4069:
			getVIP(dis);
			break;
		case 4070:
			getVIPGold(dis);
			break;
		case 4071:
			getqustion(dis);
			break;
		case 4072:
			readOpenBaoGe(dis);
			break;
		case 4073:
			movableMission(dis);
			break;
		case 4074:
			getStrengtheningUI(dis);
			break;
		case 4075:
			getStrengthening(dis);
			break;
		case 4076:
			isAuto(dis);
			break;
		case 4077:
			isAuto1(dis);
			break;
		case 4078:
			getNotice(dis);
			break;
		case 4079:
			getdiaowen(dis);
			break;
		case 4081:
			tongzhilingjiang1(dis);
			break;
		case 4082:
			lingjianguanbi(dis);
			break;
		case 4083:
			wabao1(dis);
			break;
		case 4084:
			wabao2(dis);
			break;
		case 4085:
			wabaodonghua(dis);
			break;
		case 4086:
			tongzhilingjiang2(dis);
			break;
		case 4088:
			readjianxing(dis);
			break;
		case 4089:
			getjianxingcailiao(dis);
			break;
		case 4090:
			jianxingchenggong();
			break;
		case 4091:
			readjingyingben1(dis);
			break;
		case 4092:
			readjingyingben2(dis);
			break;
		case 4093:
			readjyflush(dis);
			break;
		case 4094:
			readAchievement1(dis);
			break;
		case 4095:
			readjingyingben21(dis);
			break;
		case 4096:
			delresources(dis);
			break;
		case 4097:
			readAchievementlist(dis);
			break;
		case 4098:
			achievementreceive(dis);
			break;
		case 4099:
			readAchievementlist2(dis);
			break;
		case 4100:
			quickend();
			break;
		case 4101:// 申请转盘初始化信息
			getzhuanpan(dis);
			break;
		case 4102:// 抽取转盘
			zhuanpan(dis);
			break;
		case 4103:// 附加次数
			zhuanpannum(dis);
			break;
		case 4104:// 转盘奖励提升
			zhuanpanaward(dis);
			break;
		case 4105:// 开启恶魔巢穴
			zonenanduUI(dis);
			break;
		case 4106:// 领取恶魔巢穴通关奖励
			getzoneaward(dis);
			break;
		case 4107:// 恶魔巢穴扫荡
			getzonesweep(dis);
			break;
		case 4108:// 扫荡结束领取随机物品
			sweepaward(dis);
			break;
		case 4109:// 获取悬赏任务信息
			getmoneyAPP1(dis);
			break;
		case 4110:// 获取已领取悬赏任务
			getmoneyAPP2(dis);
			break;
		case 4111:// 活动领奖中心
			gameaward(dis);
			break;
		case 4112:// 我的成长
			gamePromotion(dis);
			break;
		case 4113:// 成长刷新
			gamePromotionreflash(dis);
			break;
		case 4114:
			nextbattle(dis);
			break;
		case 4115:
			tounlock(dis);
			break;
		case 4116:
			readResuit(dis);
			break;

		case 4117:
			readTreaLottery(dis);
			break;

		case 4118:
			readOpenTreasureShuXing(dis);
			break;
		case 4119:
			readTreaRune(dis);
			break;

		case 4120:
			readOpenTreasure_sxlh(dis);
			break;

		case 4121:
			readTreaSkill(dis);
			break;
		case 4122:
			readTreaSkill_operate(dis);
			break;
		case 4123:
			readDearchiveTrea(dis);
			break;
		case 4124:
			readTreaOpen(dis);
			break;
		case 4125:
			readGetTreasure(dis);
			break;
		case 4126:
			readOpenArena(dis);
			break;
		case 4129:
			readIntegralMarket(dis);
			break;
		case 4130:
			readSecertSociety_Open(dis);
			break;
		case 4131:// 创建联盟
			readCreateSociety(dis);
			break;
		case 4132:// 申请加入其他联盟
			readApplySociety(dis);
			break;
		case 4133:// 退出联盟
			readQuitSociety(dis);
			break;
		case 4134:// 上香打开界面
			readShangXiang(dis);
			break;
		case 4135:// 升级联盟
			readUpateSociety(dis);
			break;
		case 4136:// 打开联盟商店
			readSocietyMarket(dis);
			break;
		case 4137:// 联盟宣战
			readSocietyChallenge(dis);
			break;
		case 4139:// 联盟各项管理
			readSocietyDef(dis);
			break;
		case 4140:// 打开巅峰擂台
			readOpenMaltiSports(dis);
			break;
		case 4141:// 巅峰擂台操作
			readMaltiSportsOperate(dis);
			break;
		case 4142:// 巅峰擂台挑战
			readMaltiSportsFight(dis);
			break;
		case 4143:// 巅峰擂台挑战失败
			readFailMaltiSportsFight(dis);
			break;

		case 4144:// 联盟活动
			readSocietyActive(dis);
			break;
		case 4146:// 联盟活动打开界面新
			readSocietyAction(dis);
			break;
		case 4148:// 查看公示榜
			readBoardList(dis);
			break;
		case 4149:// 联盟信息
			readSocietyMessage(dis);
			break;
		case 5000:
			gettalks(dis);
			// The flag is set only after gettalks has read its data, so replies 4038, 4057 and
			// 4059 that arrive after this point are parked instead of handled.
			iswillsavedata = true;
			break;
		case 6000:
			payselect(dis);
			break;
			
		case 8001:
			readMessage(dis);
			break;
		case 8002:
			readMessage2(dis);
			break;
		case 8003:
			getgonggao(dis);
			break;
		case 8004:
			getgonggao2(dis);
			break;
		case 9001:
			toNewPlay(dis);
			break;
		default:
			break;
		}
		// Every command except 4008 turns the UI display back on, including unknown codes that
		// fall through to default.
		if (command != 4008) {
			TalreVo.TALREVO.setDisplay(true);
		}
	}

	/**
	 * 交易议价
	 * 
	 * @param dis
	 */
	private void consult(DataInputStream dis) {
		try {
			int result = dis.readInt();
			// The price field is on the wire only when the result is 2; for any other result 0 is
			// passed and nothing more is read.
			int price = result == 2 ? dis.readInt() : 0;
			TalreVo.TALREVO.mart_treat_consult(result, price);
			CaChe.keyLock = false;
			scene.getTalreVo().delUi2();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放场景资源
	 * 
	 * @param dis
	 */
	private void delresources(DataInputStream dis) {
		// Sets the screen and releases the game scene before reading the flag, so a failed read
		// still frees the resources and leaves CaChe.isScene unchanged.
		scene.setToScreen(3);
		scene.getGameScene().del(false);
		try {
			CaChe.isScene = dis.readBoolean();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 活动领奖中心
	 */
	private void gameaward(DataInputStream dis) {
		try {
			boolean ser = dis.readBoolean();
			int daynum = dis.readInt();
			int weeknum = dis.readInt();
			int monthnum = dis.readInt();
			int q_1 = dis.readInt();
			// A negative q_1 or q_2 throws NegativeArraySizeException, which is not an IOException
			// and so is not caught here.
			Bean_GameAward1[] list_1 = new Bean_GameAward1[q_1];
			for (int i = 0; i < q_1; i++) {
				String id = dis.readUTF();
				String title = dis.readUTF();
				String text = dis.readUTF();
				String item = dis.readUTF();
				int awardstate = dis.readInt();
				list_1[i] = new Bean_GameAward1();
				list_1[i].setAwardstate(awardstate);
				list_1[i].setId(id);
				list_1[i].setText(text);
				list_1[i].setTitle(title);
				Bitmap image = StateImage.getImageFromAssetsFile("item/" + item
						+ ".png");
				list_1[i].setPic(image);
			}
			int q_2 = dis.readInt();
			Bean_GameAward1[] list_2 = new Bean_GameAward1[q_2];
			for (int i = 0; i < q_2; i++) {
				String id = dis.readUTF();
				String title = dis.readUTF();
				String text = dis.readUTF();
				String item = dis.readUTF();
				int awardstate = dis.readInt();
				list_2[i] = new Bean_GameAward1();
				list_2[i].setAwardstate(awardstate);
				list_2[i].setId(id);
				list_2[i].setText(text);
				list_2[i].setTitle(title);
				Bitmap image = StateImage.getImageFromAssetsFile("item/" + item
						+ ".png");
				list_2[i].setPic(image);
			}
			int isoldplayer = dis.readInt();
			CaChe.keyLock = false;
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showGameAward(ser, list_1, list_2, daynum,
					weeknum, monthnum, isoldplayer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 我的成长
	 */
	private void gamePromotion(DataInputStream dis) {
		try {
			int q = dis.readInt();
			ArrayList<Bean_Promotion> list = new ArrayList<Bean_Promotion>();
			for (int i = 0; i < q; i++) {
				int id = dis.readInt();
				int trunto = dis.readInt();
				int level = dis.readInt();
				int progressmax = dis.readInt();
				int progress = dis.readInt();
				int btn_state = dis.readInt();
				String name = dis.readUTF();
				String content = dis.readUTF();
				Bean_Promotion sbase = new Bean_Promotion();
				sbase.setBtn_state(btn_state);
				sbase.setContent(content);
				sbase.setId(id);
				sbase.setLevel(level);
				sbase.setName(name);
				sbase.setProgress(progress);
				sbase.setProgressmax(progressmax);
				sbase.setTrunto(trunto);
				list.add(sbase);

			}
			String gonggaostr = dis.readUTF();
			boolean auth = dis.readBoolean();
			int score = dis.readInt();
			boolean JJC = dis.readBoolean();
			Log.d("NM", "JJC = " + JJC);
			int JJC_size = 0;
			// JJC_size is present only when JJC is true; otherwise it stays 0.
			if (JJC) {
				JJC_size = dis.readInt();
			}
			Bean_Award award = new Bean_Award(auth, JJC, score, JJC_size);
			CaChe.keyLock = false;
			TalreVo.TALREVO.del();
			Log.d("NM", "gonggaostr = " + gonggaostr);
			TalreVo.TALREVO.showHD(list, gonggaostr, award);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void gamePromotionreflash(DataInputStream dis) {
		try {
			int q = dis.readInt();
			ArrayList<Bean_Promotion> list = new ArrayList<Bean_Promotion>();
			for (int i = 0; i < q; i++) {
				int id = dis.readInt();
				int trunto = dis.readInt();
				int level = dis.readInt();
				int progressmax = dis.readInt();
				int progress = dis.readInt();
				int btn_state = dis.readInt();
				String name = dis.readUTF();
				String content = dis.readUTF();
				Bean_Promotion sbase = new Bean_Promotion();
				sbase.setBtn_state(btn_state);
				sbase.setContent(content);
				sbase.setId(id);
				sbase.setLevel(level);
				sbase.setName(name);
				sbase.setProgress(progress);
				sbase.setProgressmax(progressmax);
				sbase.setTrunto(trunto);
				list.add(sbase);
			}
			// Reads and discards a trailing int so the whole reply is consumed.
			dis.readInt();
			CaChe.keyLock = false;
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.setPromotionbean(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取物品列表
	 * 
	 * @param dis
	 * @return 读取出错时返回已读取的部分
	 */
	private Bean_Item[] getBean(DataInputStream dis) {
		// If the count read fails, null is returned. If it fails partway, the array keeps its full
		// length with null entries after the last item read, so callers must check for null
		// elements. A negative count throws NegativeArraySizeException, which is swallowed here
		// and also returns null.
		Bean_Item[] items = null;
		try {
			int count = dis.readInt();
			items = new Bean_Item[count];
			for (int i = 0; i < count; i++) {
				// The item id is sent as an int but kept as its decimal string, for example 1203
				// becomes "1203".
				String id = Integer.toString(dis.readInt());
				int num = dis.readInt();
				String name = dis.readUTF();
				String desc = dis.readUTF();
				// The icon name is read from the stream between desc and kind, so this read must
				// stay in this position in the sequence.
				Bitmap icon = ImgManage.getImageFromAssetsFile("item/"
						+ dis.readUTF() + ".png");
				String kind = dis.readUTF();
				int val2 = dis.readInt();
				int val3 = dis.readInt();
				int val4 = dis.readInt();
				int val5 = dis.readInt();
				int val6 = dis.readInt();
				int val7 = dis.readInt();
				int val8 = dis.readInt();
				int val9 = dis.readInt();
				int val10 = dis.readInt();
				int val11 = dis.readInt();
				int val12 = dis.readInt();
				int val13 = dis.readInt();
				int val14 = dis.readInt();
				byte flag = dis.readByte();
				items[i] = new Bean_Item(id, name, desc, icon, kind, num, val2,
						val3, val4, val5, val6, val7, val8, val9, val10, val11,
						val12, val13, val14, flag);
			}
			return items;
		} catch (Exception e) {
		}
		return items;
	}

}
