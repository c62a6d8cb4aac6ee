/*
 * Decodes packets from the game server and routes each one to the client screens and shared state.
 * Raw byte arrays wait in netVector. readVector takes the oldest one, Datalearning reads its
 * leading int command code, and cmdSwitch calls the matching reader on the same DataInputStream.
 * Each reader then either sends a list whose first element is a string tag to the game scene
 * through setData, or opens or updates a TalreVo screen. Many readers also change static CaChe
 * fields such as keyLock. After command 5000, the 4038, 4057 and 4059 packets are parked in
 * saveindex and saveddis until recsavedata replays them.
 */
package com.net;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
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
import com.bravotix.GameScene;
import com.talrevo.bean.Bean_Appraisal;
import com.talrevo.bean.Bean_Areana1;
import com.talrevo.bean.Bean_Fashion;
import com.talrevo.bean.Bean_Guide;
import com.talrevo.bean.Bean_MoneyStore;
import com.talrevo.bean.Bean_Pay;
import com.talrevo.bean.Bean_Posy;
import com.talrevo.bean.Bean_Strengthening;
import java.util.List;
import android.graphics.BitmapFactory;
import com.talrevo.bean.Bean_Achievement1;
import com.talrevo.bean.Bean_Achievement2;
import com.talrevo.bean.Bean_Mission;
import com.talrevo.bean.Bean_TalkNpc;
import com.talrevo.bean.Bean_Treasure;
import com.talrevo.bean.Bean_ZoneSelect;
import java.io.ByteArrayOutputStream;
import com.data.ActionData_new;
import com.data.SkillAttData;
import com.talrevo.bean.Bean_FightAward;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;
import com.cfg.Constant;
import com.talrevo.bean.Bean_FriendSns;
import com.talrevo.bean.Bean_IntegralGoods;
import com.talrevo.bean.Bean_MessageSns;
import com.talrevo.bean.Bean_NpcSns;
import com.talrevo.bean.Bean_PlayerSns;
import com.talrevo.bean.Bean_zone;
import com.talrevo.ui.Ui_IntegralMarket;
import com.util.Save;
import com.ixvizo.Monster;
import com.ixvizo.Npc;
import com.talrevo.bean.Bean_PlayerPro;
import com.talrevo.bean.Bean_worldmap;
import com.talrevo.ui.Ui_MaltiSports;
import com.talrevo.ui.Ui_Notice;
import java.io.EOFException;
import com.ixvizo.MyPlayer;
import com.ixvizo.OtherPlayer;
import com.ixvizo.sprite.Sprite;
import com.talrevo.bean.Bean_ResuitCourage;
import com.talrevo.bean.Bean_TreasureSkill;
import com.talrevo.ui.Ui_BWshuxinglianhua;
import com.talrevo.ui.Ui_BaoWuShuXing;
import com.talrevo.ui.Ui_Resuit;
import android.graphics.Matrix;
import com.garnobex.EffectManage;
import com.map.MapManage;
import com.talrevo.bean.Bean_treaLottery;
import com.talrevo.ui.Ui_BaoWujiefeng;
import com.talrevo.ui.Ui_BaoWulianhua;
import com.talrevo.ui.Ui_SocietyShop;
import com.talrevo.ui.Ui_TreaureLottery;
import java.io.FileInputStream;
import java.util.Random;
import com.talrevo.bean.Bean_TreaSkill;
import com.talrevo.bean.Bean_ZoneElite;
import com.talrevo.ui.Ui_JiNeng;
import com.talrevo.bean.Bean_AwardList;
import com.talrevo.bean.Bean_Expore;
import com.talrevo.bean.Bean_MyAward;
import com.talrevo.bean.Bean_SecretSociety;
import com.talrevo.ui.Ui_Backpack;
import com.talrevo.ui.Ui_BoradList;
import com.talrevo.ui.Ui_SecretSociety;
import com.talrevo.ui.Ui_Warehouse;
import java.io.ByteArrayInputStream;
import com.talrevo.ui.Ui_SocietyActive;
import com.talrevo.ui.Ui_SocietyPlunder;

/**
 * 游戏通信类 作为游戏主逻辑的桥梁
 * 
 * 网络数据管理类, 网络包分发管理.
 * Turns server packets into client state and screens; each reader consumes fields in exactly the
 * order the server writes them, so a skipped or reordered read shifts every later field of that
 * packet. The handlers cover treasures, skills, equipment, zones, missions and sweep awards, and
 * update the UI.
 */
public class NetManage implements Cmd {

	/**
	 * Scene manager that gives the readers the game scene, the TalreVo instance, the view's Paint
	 * for measuring names and the preloaded sprite images.
	 */
	private SceneManage scene;

	/**
	 * FIFO queue of whole packets, one byte array per packet. readVector removes from index 0, and
	 * setNetVector can swap in a queue that is filled elsewhere.
	 */
	private Vector<byte[]> netVector;// 相当于数据处理区

	/**
	 * Set to true once command 5000 has been handled. While it is true, cmdSwitch stores 4038,
	 * 4057 and 4059 packets instead of handling them. recsavedata sets it back to false.
	 */
	public boolean iswillsavedata = false;// 是否要保存数据，存在先后关系，就为true，不存在先后关系，就为false。

	/**
	 * Command code of the one parked packet, or -1 when none is parked. Only one slot exists, so a
	 * second parked packet replaces the first.
	 */
	public int saveindex = -1;

	/**
	 * Stream of the parked packet, positioned just after its command code, so the reader can run
	 * later as if the packet had just arrived.
	 */
	public DataInputStream saveddis = null;

	/**
	 * Starts with an empty queue. The Vector is synchronized, so another thread can append packets
	 * while readVector removes them.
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
		// Version check reply. A false flag shows the update prompt and returns at once, so the
		// login and create steps below are skipped. A true flag may carry a file list that is
		// written under /xqwd/ on external storage before login continues.
		try {
			boolean versionOk = dis.readBoolean();
			if (!versionOk) {
				scene.getTalreVo().del();
				TalreVo.TALREVO.showtip2("检测到有新的版本，是否更新？", 2, 14);
				return;
			}
			// The second flag says whether update files follow in this packet. When it is false,
			// nothing more is read.
			boolean downloadNow = dis.readBoolean();
			if (downloadNow) {
				int version = dis.readInt();
				System.err.println("准备更新 新版本号:" + version);
				// The new version number is written as text to the storage root before any file is
				// saved.
				File sdDir = Environment.getExternalStorageDirectory();
				new WriteSD().createTxt(sdDir, String.valueOf(version));
				int fileCount = dis.readInt();
				String updateDir = sdDir.getPath() + "/xqwd/";
				// Each entry is a UTF name followed by that file's bytes, which FileUtile reads
				// from the same stream. The entries must therefore be consumed strictly in order.
				for (int i = 0; i < fileCount; i++) {
					String fileName = dis.readUTF();
					// A name that resolves outside updateDir throws an IOException. The catch
					// below swallows it, so the remaining files are not written, but the login or
					// create step after the catch still runs.
					if (!isInsideFolder(updateDir, fileName)) {
						throw new IOException("invalid file name: " + fileName);
					}
					FileUtile.savaFileToLocalFromInputStream(dis,
							updateDir, fileName);
				}
			} else {
				System.out.println("不需要更新版本");
			}
			// This del() call is reached only when the whole packet was read without an exception.
			scene.getTalreVo().del();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// These steps run whether or not the version read succeeded. CaChe.Login shows the login
		// logic and CaChe.Create switches to the CREATE scene. keyLock is then cleared and a name
		// request built from CaChe.netsex is sent.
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

	private static boolean isInsideFolder(String folder, String fileName)
			throws IOException {
		// Both paths are canonicalised, so "." and ".." segments are resolved before they are
		// compared. For example, "a/../../b" under /sd/xqwd resolves to /sd/b and is rejected.
		File base = new File(folder).getCanonicalFile();
		File target = new File(base, fileName).getCanonicalFile();
		// Appending the separator stops a sibling folder from matching. For example, /sd/xqwd2/f
		// starts with "/sd/xqwd" but not with "/sd/xqwd/". The folder itself never matches either.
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
			// The wire order is id, text, count. The list sent to the scene puts the count before
			// the text, after the "achievement" tag.
			String achievementId = dis.readUTF();
			String awardText = dis.readUTF();
			int awardNum = dis.readInt();
			CaChe.keyLock = false;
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
		// The packet's single int is consumed and ignored. The "atticonwin" tag is sent even if
		// that read fails, because the list is built after the catch.
		try {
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
			// The fields arrive as type, sender, message, close flag. The scene list uses the
			// order tag, sender, message, type, close flag, with the numbers sent as strings.
			int type = dis.readInt();
			String senderName = dis.readUTF();
			String message = dis.readUTF();
			boolean closeUi = dis.readBoolean();
			ArrayList list = new ArrayList();
			list.add("yanhua");
			list.add(senderName);
			list.add(message);
			list.add("" + type);
			list.add("" + closeUi);
			// TalreVo is cleared only when the server asks for it, and this happens before the
			// scene receives the data.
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
			// Task id, clothes id and hat id are forwarded to the scene as strings under
			// "changeYf". TalreVo is cleared after the scene call.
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
		// Logs every command code before dispatch. Unknown codes fall through to the default case
		// without reading anything.
		System.out
				.println("\u63a5\u6536\u5230\u547d\u4ee4\u7801\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026CMD="
						+ command);
		// Each case owns the rest of the stream. A handler that reads the wrong number of fields
		// does not affect other packets, because every packet gets its own stream in Datalearning.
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
			// Player data needs the game images, so this blocks the calling thread in 300 ms steps
			// until isGameImgIsCreate() returns true. There is no timeout.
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

			// Command 4025 only logs one server string.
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
			// While iswillsavedata is set, the world-map packet is parked instead of shown.
			// recsavedata later calls cmdSwitch again with this code and stream.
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
			// The mission tip packet is parked the same way as 4038. It overwrites any packet that
			// is already parked.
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
			// The mission-finished packet is parked the same way.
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
			// The flag is raised only after the talk screen has been shown, so the next 4038, 4057
			// or 4059 packet waits for recsavedata.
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
		// Every command except the 4008 path update turns TalreVo's display back on, including
		// unknown codes and parked packets.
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
			// Result 2 is the only case with a price field. Any other result passes price 0 to
			// mart_treat_consult.
			int result = dis.readInt();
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
		// The screen is switched and the game scene's del(false) runs before the flag is read.
		// CaChe.isScene is left unchanged if the read fails.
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
			// The packet holds the service flag, day, week and month counts, two award lists with
			// the same record layout, then the old-player int.
			boolean ser = dis.readBoolean();
			int daynum = dis.readInt();
			int weeknum = dis.readInt();
			int monthnum = dis.readInt();
			int q_1 = dis.readInt();
			// Each record is id, title, text, image name and state. The picture is loaded from
			// item/<image>.png.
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
			// This value is read after both lists. A list count that does not match the records
			// shifts it.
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
			// Each progress record is six ints (id, trunto, level, progressmax, progress,
			// btn_state) followed by name and content.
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
			// The JJC size int is present only when the JJC flag is true. Otherwise Bean_Award
			// gets size 0.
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
			// Uses the same record layout as gamePromotion, but with no notice or award block. It
			// only replaces the bean list on the open screen.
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
			// A trailing int is consumed and not used.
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
		// Record layout: id int (converted to a string), count int, name, description, image name,
		// kind string, thirteen ints and a flag byte. The count becomes the second int argument of
		// Bean_Item.
		Bean_Item[] items = null;
		try {
			int count = dis.readInt();
			items = new Bean_Item[count];
			for (int i = 0; i < count; i++) {
				String id = Integer.toString(dis.readInt());
				int num = dis.readInt();
				String name = dis.readUTF();
				String desc = dis.readUTF();
				Bitmap icon = StateImage.getImageFromAssetsFile("item/"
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

    private void getJJC(DataInputStream dis) {
        try {
            // Code 1 carries two lists with the same layout. Code 2 carries one tip string. Any
            // other code reads nothing and changes no screen.
            int sucess = dis.readInt();
            System.out.println(" 是否成功>>>>> " + sucess);
            switch (sucess) {
                case 1: {

                    List<Bean_Areana1> datalist1 = new ArrayList<Bean_Areana1>();
                    List<Bean_Areana1> datalist2 = new ArrayList<Bean_Areana1>();
                    int dllistcount = dis.readInt();
                    // Each entry is user name, nick, an int, level and place. Bean_Areana1 takes
                    // the nick first and the user name last.
                    for (int i = 0; i < dllistcount; i++) {
                        String useName = dis.readUTF();
                        String nick = dis.readUTF();
                        int jianjieid = dis.readInt();
                        int level = dis.readInt();
                        int place = dis.readInt();
                        Bean_Areana1 ba1 = new Bean_Areana1(nick, jianjieid, level, place, useName);
                        datalist1.add(ba1);
                    }

                    int dllistcount2 = dis.readInt();
                    for (int i = 0; i < dllistcount2; i++) {
                        String useName = dis.readUTF();
                        String nick = dis.readUTF();
                        int jianjieid = dis.readInt();
                        int level = dis.readInt();
                        int place = dis.readInt();
                        Bean_Areana1 ba = new Bean_Areana1(nick, jianjieid, level, place, useName);
                        datalist2.add(ba);
                    }

                    TalreVo.TALREVO.del();
                    TalreVo.TALREVO.showSingleSports(datalist1, datalist2);
                    break;
                }

                case 2: {
                    String a = dis.readUTF();
                    TalreVo.TALREVO.delUi2();
                    TalreVo.TALREVO.showtip2(a, 1, 249);
                    break;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getName(DataInputStream dis) {
        try {
            // The received name is stored in CaChe.netname, and the local input name is reset to
            // an empty string.
            String name = CaChe.netname = dis.readUTF();
            CaChe.inputname = "";
            TalreVo.TALREVO.del();
            CaChe.keyLock = false;
            System.out.println("接受到的名字》》》》" + name);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getNotice(DataInputStream dis) {
        try {

            // The notice text always comes first. The three reward strings follow only when the
            // event flag is true.
            String sTip = dis.readUTF();
            String hasReward = "";

            String rewardTip = "";
            String rewardTitle = "";
            boolean hasEvent = dis.readBoolean();
            if (hasEvent) {

                hasReward = dis.readUTF();
                rewardTip = dis.readUTF();
                rewardTitle = dis.readUTF();
            }


            boolean isBind =dis.readBoolean();
            int itemID = dis.readInt();
            boolean isOld=dis.readBoolean();
            int num2=0;
            // The extra int follows only when this flag is true. Otherwise num2 stays 0.
            boolean hasTreasureId =dis.readBoolean();
            if( hasTreasureId){
                   num2 = dis.readInt();
            }
            Bean_Award award = new Bean_Award(isBind, hasTreasureId, isOld, itemID, num2);
            CaChe.keyLock=false;
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.setUi(new Ui_Notice(sTip, hasEvent, hasReward, rewardTip, rewardTitle, award), TalreVo.UIID_NOTICE);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getStrengthening(DataInputStream dis) {
        try {
            // The header is type, pos and old level, then five value ints. Both beans share
            // wpositem and pos.
            int type = dis.readInt();
            int pos = dis.readInt();
            int oldlevel = dis.readInt();
            int wpositem = dis.readInt();
            int wold = dis.readInt();

            int wxinxing = dis.readInt();
            int m1 = dis.readInt();
            int m2 = dis.readInt();
            Bean_Strengthening[] bs = new Bean_Strengthening[2];
            // The first bean gets the old and new values. The second gets the pair m1, m2.
            bs[0] = new Bean_Strengthening(wpositem, pos, wold, wxinxing);
            bs[1] = new Bean_Strengthening(wpositem, pos, m1, m2);


            String uiName = dis.readUTF();
            CaChe.keyLock = false;
            TalreVo.TALREVO.showStrengthening(bs, type, pos, oldlevel);
            MainActivity.main.showToast(uiName);
            TalreVo.TALREVO.delUi2();
            // keyLock is cleared before the screen update and again after it.
            CaChe.keyLock=false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getStrengtheningUI(DataInputStream dis) {
        try {
            //强化界面
            int wtype = dis.readInt();
            int wpos = dis.readInt();
            int wlevel = dis.readInt();
            int m1 = dis.readInt();
            int m2 = dis.readInt();
            int m3 = dis.readInt();
            // Both beans use wpos and wtype. The first carries level and m1, the second carries m2
            // and m3.
            Bean_Strengthening[] bs = new Bean_Strengthening[2];
            bs[0] = new Bean_Strengthening(wpos, wtype, wlevel, m1);
            bs[1] = new Bean_Strengthening(wpos, wtype, m2, m3);

            CaChe.keyLock = false;
            TalreVo.TALREVO.showStrengtheningUI(bs);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getTicket(DataInputStream dis) {
        try {
            //兑奖券使用返回
            byte judge = dis.readByte();
            String isBind = dis.readUTF();
            String ticketId = dis.readUTF();
            // Both strings are always read. Judge 1 shows the first string as a tip, judge 2 opens
            // the ticket screen with both, and any other value only calls del().
            TalreVo.TALREVO.del();
            if (judge == 1) {
                TalreVo.TALREVO.showtip2(isBind, 1, 1);
            } else if (judge == 2) {
                TalreVo.TALREVO.showticket(ticketId, isBind);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getVIP(DataInputStream dis) {
        try {
            //vip主界面
            int viplevel = dis.readInt();
            int rmb = dis.readInt();
            int allrmb = dis.readInt();

            // VIP level, current rmb and total rmb are passed unchanged to the pay screen.
            Bean_Pay bp = new Bean_Pay(viplevel, rmb, allrmb);
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showPayUI(bp);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getVIPGold(DataInputStream dis) {
        try {
            // The gold update goes to the scene only when the flag is true. The toast string is
            // read and shown either way.
            if (dis.readBoolean()) {
                int gold = dis.readInt();
                ArrayList<String> dataStr;
                dataStr = new ArrayList<String>();
                dataStr.add("gold1");
                dataStr.add(gold + "");
                scene.getGameScene().setData(dataStr);
            }

            String uiName = dis.readUTF();
            MainActivity.main.showToast(uiName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getdiaowen(DataInputStream dis) {
        try {
            // Both counts are single signed bytes, so each list holds at most 127 entries. Each
            // entry is name, level text, colour byte and image name.
            byte length = dis.readByte();
            System.out.println("空1雕文数" + length);
            Bean_Posy[] posy1 = new Bean_Posy[length];
            for (int i = 0; i < length; i++) {
                String name = dis.readUTF();
                String level = dis.readUTF();
                byte color = dis.readByte();
                String fname = dis.readUTF();

                Bitmap pic = StateImage.getImageFromAssetsFile("item/" + fname + ".png");
                posy1[i] = new Bean_Posy(name, level, color, pic);
            }

            length = dis.readByte();
            System.out.println("空2雕文数" + length);
            Bean_Posy[] posy2 = new Bean_Posy[length];
            for (int i = 0; i < length; i++) {
                String name = dis.readUTF();
                String level = dis.readUTF();
                byte color = dis.readByte();
                String fname = dis.readUTF();

                Bitmap pic = StateImage.getImageFromAssetsFile("item/" + fname + ".png");
                posy2[i] = new Bean_Posy(name, level, color, pic);
            }

            TalreVo.TALREVO.delUi2();
            CaChe.keyLock = false;
            TalreVo.TALREVO.showPosy(posy1, posy2);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getgonggao(DataInputStream dis) {
        try {
            // The note is handed to GameScene.addGonggao. The cast assumes the current game scene
            // is a GameScene.
            String note = dis.readUTF();
            ((GameScene) scene.getGameScene()).addGonggao(note);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void getgonggao2(DataInputStream dis) {
        try {
            // Same as getgonggao but uses the second notice channel, addGonggao2.
            String note = dis.readUTF();
            ((GameScene) scene.getGameScene()).addGonggao2(note);
            Log.d("getgonggao2", "gameScene.addGonggao2(note);");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void getguide(DataInputStream dis) {
        try {

            int guideNum = dis.readInt();
            int state[] = new int[guideNum];
            int position[][] = new int[guideNum][2];
            int pointrect[][] = new int[guideNum][4];
            Bean_Guide[] data = new Bean_Guide[guideNum];
            for (int i = 0; i < guideNum; i++) {
                state[i] = dis.readInt();
                for (int j = 0; j < position[i].length; j++) {
                    position[i][j] = dis.readInt();
                }
                for (int j = 0; j < pointrect[i].length; j++) {
                    pointrect[i][j] = dis.readInt();
                }
                data[i] = new Bean_Guide();
                data[i].setState(state[i]);
                data[i].setPaintXY(position[i]);
                data[i].setPointrect(pointrect[i]);
            }
            ArrayList<String> dataStr;
            dataStr = new ArrayList<String>();
            dataStr.add("openmenu");
            scene.getGameScene().setData(dataStr);
            TalreVo.TALREVO.showguide(data);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void gethuanzhuang(DataInputStream dis) {
        try {

            // The image name is used as given under ui/store/, with no ".png" appended, unlike the
            // item readers.
            byte length = dis.readByte();
            Bean_Fashion[] fb = new Bean_Fashion[length];
            for (int i = 0; i < length; i++) {
                String fashionName = dis.readUTF();
                String name = dis.readUTF();
                byte color = dis.readByte();
                int fashionType = dis.readInt();
                String fname = dis.readUTF();
                Bitmap pic = StateImage.getImageFromAssetsFile("ui/store/" + fname);
                fb[i] = new Bean_Fashion(fashionName, color, name, fashionType, pic);
            }
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showfashionStore(fb);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getjianxingcailiao(DataInputStream dis) {
        try {

            // Name, quality, level and rank come first, then two skill names and six attribute
            // ints, then the full flag.
            Bean_Appraisal bf = new Bean_Appraisal();
            String name = dis.readUTF();
            int color = dis.readInt();
            int level = dis.readInt();
            int rank = dis.readInt();
            String[] Jnname = new String[2];
            Jnname[0] = dis.readUTF();
            Jnname[1] = dis.readUTF();
            int[] Shuxing = new int[6];
            for (int i = 0; i < Shuxing.length; i++) {
                Shuxing[i] = dis.readInt();
            }
            // When the item is not full, the packet adds the main material (name, id, map name,
            // map id, count), a list of extra materials in the same shape, a complete flag and a
            // cost.
            boolean isfull = dis.readBoolean();
            if (!isfull) {
                String jiedaiName = dis.readUTF();
                String jiedaiId = dis.readUTF();
                Bitmap jiedaiPic = StateImage.getImageFromAssetsFile("item/" + jiedaiId + ".png");
                String jiedaiMapname = dis.readUTF();
                String jiedaiMapid = dis.readUTF();
                String jiedaiNum = dis.readUTF();
                int clNum = dis.readInt();
                String[] clname = new String[clNum];
                Bitmap[] clPic = new Bitmap[clNum];
                String[] clmapname = new String[clNum];
                String[] clmapid = new String[clNum];
                String[] clnum = new String[clNum];
                for (int i = 0; i < clNum; i++) {
                    clname[i] = dis.readUTF();
                    String clid = dis.readUTF();
                    clPic[i] = StateImage.getImageFromAssetsFile("item/" + clid + ".png");
                    clmapname[i] = dis.readUTF();
                    clmapid[i] = dis.readUTF();
                    clnum[i] = dis.readUTF();
                }

                boolean complete = dis.readBoolean();
                int money = dis.readInt();

                bf.setComplete(complete);
                bf.setClmapid(clmapid);
                bf.setClmapname(clmapname);
                bf.setClname(clname);
                bf.setClPic(clPic);
                bf.setClnum(clnum);
                bf.setJdname(jiedaiName);
                bf.setJdmapid(jiedaiMapid);
                bf.setJdmapname(jiedaiMapname);
                bf.setJdPic(jiedaiPic);
                bf.setJdnum(jiedaiNum);
                bf.setMoney(money);
            }
            bf.setJnname(Jnname);
            bf.setName(name);
            bf.setLevel(level);
            bf.setPinji(rank);
            bf.setShuxing(Shuxing);
            bf.setPinzhi(color);
            bf.setIsfull(isfull);
            CaChe.keyLock = false;
            TalreVo.TALREVO.delUi2();
            TalreVo.TALREVO.setAppraisaldata(bf);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getmoneyAPP1(DataInputStream dis) {
        try {

            int i1, i2, i5, i6, i7;
            float t;
            String s1;
            String s2, s3, s4, s5;
            Bean_MoneyStore[] m1;
            int length;
            int t1;
            int t2;
            int vipLevel;
            // Two leading ints and the VIP level, then five store lists. Every list uses the same
            // record layout and starts with its own count.
            t1 = dis.readInt();
            t2 = dis.readInt();
            vipLevel = dis.readInt();
            length = dis.readInt();
            // Record: type, price1, goods id, item id, image name, goods name, price2, level,
            // discount, float time and description.
            m1 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();

                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                // Type 2 loads the picture from treasures/, type 1 from item/. Any other type
                // leaves the picture null.
                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m1[i] = new Bean_MoneyStore();
                m1[i].setDiscount(i7);
                m1[i].setGoodsdescription(s5);
                m1[i].setGoodsid(s1);
                m1[i].setGoodsname(s4);
                m1[i].setItemid(s2);
                m1[i].setLevel(i6);
                m1[i].setPrice1(i2);
                m1[i].setPrice2(i5);
                m1[i].setTime(t);
                m1[i].setType(i1);
                m1[i].setGoodspic(bm);
            }
            // The count variable is reused for each of the remaining four lists.
            length = dis.readInt();
            Bean_MoneyStore[] m2 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();
                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m2[i] = new Bean_MoneyStore();
                m2[i].setDiscount(i7);
                m2[i].setGoodsdescription(s5);
                m2[i].setGoodsid(s1);
                m2[i].setGoodsname(s4);
                m2[i].setItemid(s2);
                m2[i].setLevel(i6);
                m2[i].setPrice1(i2);
                m2[i].setPrice2(i5);
                m2[i].setTime(t);
                m2[i].setType(i1);
                m2[i].setGoodspic(bm);
            }
            length = dis.readInt();
            Bean_MoneyStore[] m3 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();
                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m3[i] = new Bean_MoneyStore();
                m3[i].setDiscount(i7);
                m3[i].setGoodsdescription(s5);
                m3[i].setGoodsid(s1);
                m3[i].setGoodsname(s4);
                m3[i].setItemid(s2);
                m3[i].setLevel(i6);
                m3[i].setPrice1(i2);
                m3[i].setPrice2(i5);
                m3[i].setTime(t);
                m3[i].setType(i1);
                m3[i].setGoodspic(bm);
            }
            length = dis.readInt();
            Bean_MoneyStore[] m4 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();
                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m4[i] = new Bean_MoneyStore();
                m4[i].setDiscount(i7);
                m4[i].setGoodsdescription(s5);
                m4[i].setGoodsid(s1);
                m4[i].setGoodsname(s4);
                m4[i].setItemid(s2);
                m4[i].setLevel(i6);
                m4[i].setPrice1(i2);
                m4[i].setPrice2(i5);
                m4[i].setTime(t);
                m4[i].setType(i1);
                m4[i].setGoodspic(bm);
            }
            length = dis.readInt();
            Bean_MoneyStore[] m5 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();
                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m5[i] = new Bean_MoneyStore();
                m5[i].setDiscount(i7);
                m5[i].setGoodsdescription(s5);
                m5[i].setGoodsid(s1);
                m5[i].setGoodsname(s4);
                m5[i].setItemid(s2);
                m5[i].setLevel(i6);
                m5[i].setPrice1(i2);
                m5[i].setPrice2(i5);
                m5[i].setTime(t);
                m5[i].setType(i1);
                m5[i].setGoodspic(bm);
            }

            // keyLock is cleared only after all five lists were read.
            CaChe.keyLock = false;
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showMoneyStore(t1, t2, vipLevel, m1, m2, m3, m4, m5);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getmoneyAPP2(DataInputStream dis) {
        try {

            int t1;
            String str;
            // The toast text arrives after the three ints. setMoneyStore gets the type, count and
            // state of the claimed task.
            t1 = dis.readInt();
            int count;
            count = dis.readInt();
            int state;
            state = dis.readInt();
            str = dis.readUTF();
            MainActivity.main.showToast(str);
            CaChe.keyLock = false;
            TalreVo.TALREVO.delUi2();
            TalreVo.TALREVO.setMoneyStore(t1, count, state);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getprice(DataInputStream dis) {
        try {
            // The rate is passed to mart_treat_getrate before delUi2 is called on the scene's
            // TalreVo.
            int count = dis.readInt();
            TalreVo.TALREVO.mart_treat_getrate(count);
            CaChe.keyLock = false;
            scene.getTalreVo().delUi2();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	private static byte[] readBytes(DataInputStream dis, int len) throws IOException {
		// Reads exactly len bytes into a new array. A negative length throws an IOException, and a
		// stream that ends early throws EOFException.
		if (len < 0) {
			throw new IOException("invalid length: " + len);
		}
		byte[] chunk = new byte[8192];
		// The initial capacity is capped at 8192 bytes, so a large declared length does not
		// allocate memory until data actually arrives.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, chunk.length));
		int remaining = len;
		while (remaining > 0) {
			// read may return fewer bytes than asked for, so the loop continues. For example, len
			// 20000 can be filled as 8192, 8192 and 3616.
			int n = dis.read(chunk, 0, Math.min(remaining, chunk.length));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private void getqustion(DataInputStream dis) {
		try {
			// The question and answer strings are handed straight to showQuestion.
			String question= dis.readUTF();
			String awser=dis.readUTF();
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showQuestion(question, awser);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void gettalks(DataInputStream dis) {
		try {
			// Each talk entry is an NPC name and content. This handler runs for command 5000,
			// which also starts packet parking.
			int num = dis.readInt();
			ArrayList<Bean_TalkNpc> list = new ArrayList<Bean_TalkNpc>();
			for (int i = 0; i < num; i++) {
				String name = dis.readUTF();
				String content = dis.readUTF();
				Bean_TalkNpc b=new Bean_TalkNpc();
				b.setName(name);
				b.setTalkcontent(content);
				list.add(b);
				System.out.println("对话的接收,活动条目》》》》"+name);
			}
			CaChe.keyLock = false;
			scene.getTalreVo().del();
			TalreVo.TALREVO.showNPCTALk(list);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void getticketBitmap(DataInputStream dis) {
		try {
			// The image arrives as a length-prefixed byte block. It is decoded and then scaled
			// with StateImage.Zoom to 700 by 330.
			int length = dis.readInt();
			byte[] data=readBytes(dis, length);
			Bitmap bitmap=BitmapFactory.decodeByteArray(data,0, data.length);
			new WriteSD();
			Bitmap bitmap2=StateImage.Zoom(bitmap, 700,330);
			CaChe.keyLock = false;
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.ticket_treat(bitmap2);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void getzhuanpan(DataInputStream dis) {
		try {
			// The single stage int opens the turntable screen.
			int stage = dis.readInt();
			CaChe.keyLock = false;
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showturntable(stage);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void getzoneaward(DataInputStream dis) {
		try {
			// Experience, lingqi, score and count come first. Types 1, 2 and 3 each add one more
			// int. For any other type the extra value stays 0 and nothing more is read before the
			// day text.
			int jingyan = dis.readInt();

			int lingqi = dis.readInt();

			int score = dis.readInt();

			int num = dis.readInt();

			int type = dis.readInt();
			int jingli = 0;
			if (type == 1) {
				jingli = dis.readInt();
			} else if (type == 2) {
				jingli = dis.readInt();
			} else if (type == 3) {
				jingli = dis.readInt();
			}
			String day = dis.readUTF();

			Bean_ZoneSelect b = new Bean_ZoneSelect();
			b.setProblemnum(num);
			b.setProblemscore(score);
			b.setJingyan(jingyan);
			b.setLingqi(lingqi);
			b.setType(type);
			b.setEwaijingli(jingli);
			b.setText(day);
			CaChe.keyLock = false;
			// The award box switch and selection are reset before the result screen opens.
			CaChe.awardboxSwitch = false;
			CaChe.awardboxselect = 0;
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showZoneResult(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void getzonesweep(DataInputStream dis) {
		try {
			// Five fixed ints, two dialog strings, the sweep count and a third dialog, in that
			// order.
			int[] shuzu = new int[5];
			for (int i = 0; i < shuzu.length; i++) {
				shuzu[i] = dis.readInt();
			}
			String dialog1 = dis.readUTF();
			String dialog2 = dis.readUTF();
			int sweepnum = dis.readInt();
			String dialog3 = dis.readUTF();
			CaChe.keyLock = false;
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showZoneSweep(shuzu, dialog1, dialog2, sweepnum, dialog3);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void gotogame(DataInputStream dis) {
		try {

			// The int packs x in its high 16 bits. For example, 0x00030007 gives x = 3.
			int mapinfo = dis.readInt();
			int x = mapinfo >> 16;
			int y = mapinfo & 0xffff;

			// The scene receives x and the fixed value 5 as the player position.
			ArrayList lk = new ArrayList();
			lk.add("playerxy");
			lk.add(x + "");
			lk.add(5 + "");
			System.out.println("主角的坐标-----》"+x+"   5");
			scene.getGameScene().setData(lk);
			
			System.out.println("数据接收完，加载完，准备  进入游戏");

			// The GAME scene state is set only after the position has reached the scene.
			scene.setSceneState(SceneManage.GAME);
			CaChe.keyLock = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void isAuto(DataInputStream dis) {
		// keyLock is cleared and TalreVo.del() runs before the read, so both happen even if the
		// packet is short.
		CaChe.keyLock = false;
		TalreVo.TALREVO.del();
		try {
			int type = dis.readInt();
			// Types 2, 3 and 6 each carry one mission string and all call the same mission
			// routing. Any other type reads nothing more.
			if (type == 2) {
				String mission = dis.readUTF();
				scene.getGameScene().mission(CaChe.sceneId, mission);
				System.out.println("自动寻路至出口NPC" + mission);
			} else if (type == 3) {
				String mission = dis.readUTF();
				scene.getGameScene().mission(CaChe.sceneId, mission);
				System.out.println("自动寻路至指定NPC" + mission);
			} else if (type == 6) {
				String mission = dis.readUTF();
				scene.getGameScene().mission(CaChe.sceneId, mission);
				System.out.println("自动寻路至出口NPC" + mission);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void isAuto1(DataInputStream dis) {
		// TODO 自动寻路至指定地图
		CaChe.keyLock = false;
		TalreVo.TALREVO.del();
		try {
			// A false flag means the target is in the current map, so one mission string follows.
			// A true flag sends a map id and a mission string.
			boolean isFinish = dis.readBoolean();
			if (!isFinish) {

				// 不包含下一个数据
				String mission = dis.readUTF();
				scene.getGameScene().mission(CaChe.sceneId, mission);
			} else {// 包含下一个数据

				String mapid = dis.readUTF();
				String mission = dis.readUTF();
				scene.setToScreen(3);
				scene.getGameScene().del(false);
				// The current scene is left first (screen 3 and del(false)), and then an inToScene
				// request is sent for the new map carrying the mission. isScene is set right after
				// the send.
				NetSend.send(NetSend.inToScene(mapid, 0, 3, mission));
				CaChe.isScene = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void jianxingchenggong() {
		// Only calls delUi2 and marks the appraisal as successful on TalreVo. No payload is read.
		CaChe.keyLock = false;
		TalreVo.TALREVO.delUi2();
		TalreVo.TALREVO.setjiangxingchenggong();
	}

	private void liaotian(DataInputStream dis) {
		try {
			// Seven strings arrive in the order type, id, name, two more fields, level, message.
			String type = dis.readUTF();
			String id = dis.readUTF();
			String name = dis.readUTF();
			String gemp = dis.readUTF();
			String ggghf = dis.readUTF();
			String level = dis.readUTF();
			String msg = dis.readUTF();
			ArrayList lk = new ArrayList();
			lk.add("userChat");
			lk.add(type);
			lk.add(id);
			lk.add(name);
			lk.add(gemp);
			lk.add(ggghf);
			// The scene reads the message, then the time.
			lk.add(msg);
			lk.add(level);
			// dialog() is called on TalreVo before the chat line goes to the scene.
			TalreVo.TALREVO.dialog();
			scene.getGameScene().setData(lk);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void lingjianguanbi(DataInputStream dis) {
		// Clears CaChe.awardSwitch, which readScene checks before it re-posts the award markers on
		// scene entry.
		ArrayList lk = new ArrayList();
		CaChe.awardSwitch = false;
		lk.add("lingjianguanbi");
		scene.getGameScene().setData(lk);
	}

	private void missionDelete(DataInputStream dis) {
		// TODO 放弃任务
		try {
			// The branch mission is cleared only when its id matches. Any exception is swallowed
			// without output.
			String id = dis.readUTF();
			String text = dis.readUTF();
			if (CaChe.mymissonbranch != null && CaChe.mymissonbranch.getId().equals(id)) {
				CaChe.mymissonbranch = null;
			}
			MainActivity.main.showToast(text);
			CaChe.keyLock = false;
			scene.getTalreVo().del();
		} catch (Exception e) {

		}
	}

	private void missionInit(DataInputStream dis) {
		try {
			// Each mission record has the same long layout as missionResult. Records of type 2 add
			// a frequency int after it.
			int num = dis.readInt();
			System.out.println("玩家任务个数" + num);
			if (num > 0) {
				for (int i = 0; i < num; i++) {
					String id = dis.readUTF();
					String name = dis.readUTF();
					String description = dis.readUTF();
					String targetpeople = dis.readUTF();
					String targetplace = dis.readUTF();
					String startnpc = dis.readUTF();
					String endnpc = dis.readUTF();
					String accomplishnpc = dis.readUTF();
					String rewardjingyan = dis
							.readUTF();
					String rewardjingli = dis.readUTF();
					String rewardextra = dis.readUTF();
					String reward1 = dis.readUTF();
					String reward2 = dis.readUTF();
					String reward3 = dis.readUTF();
					int targetnum = dis.readInt();
					String mjbname = dis.readUTF();
					String fraction = dis.readUTF();
					String provide = dis.readUTF();
					String other = dis.readUTF();
					int completenum = dis.readInt();
					int completetimes = dis.readInt();
					int type = dis.readInt(); 
					boolean isok = dis.readBoolean();
					// The rewards are stored in the order reward1, reward3, reward2, as here and
					// in missionResult.
					String name2[] = { reward1, reward3, reward2 };
					Bean_Mission b = new Bean_Mission(id, name, description,
							targetpeople, startnpc, targetplace, endnpc,
							accomplishnpc, rewardjingyan, rewardextra, rewardjingli, name2,
							targetnum, mjbname, fraction, provide, other,
							completenum, completetimes, isok,type);
					// The frequency is read only for type 2, and only after the bean is built, so
					// the next record starts after it. Type 1 becomes the main mission. Other
					// types are consumed but kept nowhere.
					if (type == 2) {
						b.setFrequency(dis.readInt());// 循环任务
						CaChe.mymissonbranch = b;
					} else if (type == 1) {
						CaChe.mymissonmain = b;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void missionOK(DataInputStream dis) {
		try {
			// The level block goes to the scene as "changeLive" with level, current exp, needed
			// exp and "1" or "0" for the open flag.
			boolean isOpen = dis.readBoolean();
			byte level = dis.readByte();
			int whichLevel = dis.readInt();
			int allOuExp = dis.readInt();
			ArrayList lk = new ArrayList();
			lk.add("changeLive");
			lk.add(level + "");
			lk.add(whichLevel + "");
			lk.add(allOuExp + "");
			if (isOpen) {
				lk.add("1");
			} else {
				lk.add("0");
			}
			System.out.println("当前级别  " + level + "    当前经验   "
					+ whichLevel + " 升级需要经验  " + allOuExp);
			scene.getGameScene().setData(lk);

			// Gold and silver follow the level block and are sent as a separate "gold" list.
			int money = dis.readInt();
			int yinMoney = dis.readInt();
			ArrayList lk2 = new ArrayList();
			lk2.add("gold");
			lk2.add(money + "");
			lk2.add(yinMoney + "");
			scene.getGameScene().setData(lk2);

			String id = dis.readUTF();
			String text = dis.readUTF();
			// The finished mission id clears whichever of the main or branch slot holds that id.
			// Both slots are checked.
			if (CaChe.mymissonmain != null) {
				if (CaChe.mymissonmain.getId().equals(id)) {
					CaChe.mymissonmain = null;
				}
			}
			if (CaChe.mymissonbranch != null) {
				if (CaChe.mymissonbranch.getId().equals(id)) {
					CaChe.mymissonbranch = null;
				}
			}
			CaChe.keyLock = false;
			scene.getTalreVo().del();

			MainActivity.main.showToast(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void missionResult(DataInputStream dis) {
		// TODO 接任务成功
		try {
			// Reads the same fields as one missionInit record, then the frequency for type 2
			// missions.
			String id = dis.readUTF();
			String name = dis.readUTF();
			String description = dis.readUTF();
			String targetpeople = dis.readUTF();
			String targetplace = dis.readUTF();
			String startnpc = dis.readUTF();
			String endnpc = dis.readUTF();
			String accomplishnpc = dis.readUTF();
			String rewardjingyan = dis
					.readUTF();
			String rewardjingli = dis.readUTF();
			String rewardextra = dis.readUTF();
			String reward1 = dis.readUTF();
			String reward2 = dis.readUTF();
			String reward3 = dis.readUTF();
			int targetnum = dis.readInt();
			String mjbname = dis.readUTF();
			String fraction = dis.readUTF();
			String provide = dis.readUTF();
			String other = dis.readUTF();
			int completenum = dis.readInt();
			int completetimes = dis.readInt();
			int type = dis.readInt();
			boolean isok = dis.readBoolean();
			System.out.println("4058接收完");
			String name2[] = { reward1, reward3, reward2 };
			Bean_Mission b = new Bean_Mission(id, name, description,
					targetpeople, startnpc, targetplace, endnpc,
					accomplishnpc, rewardjingyan, rewardextra, rewardjingli, name2,
					targetnum, mjbname, fraction, provide, other, completenum,
					completetimes, isok,type);
			// As in missionInit, type 2 reads an extra frequency and fills the branch slot, and
			// type 1 fills the main slot.
			if (type == 2) {
				b.setFrequency(dis.readInt());// 循环任务
				CaChe.mymissonbranch = b;
			} else if (type == 1) {
				CaChe.mymissonmain = b;
			}
			CaChe.keyLock = false;
			scene.getTalreVo().del();
			MainActivity.main.showToast("接任务成功！");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void missionUpdata(DataInputStream dis) {
		try {
			// Each update entry is id, completed count and done flag. It is applied to whichever
			// cached mission has that id. Any exception is swallowed.
			int num = dis.readInt();
			if (num > 0) {
				for (int i = 0; i < num; i++) {
					String id = dis.readUTF();
					int completenum = dis.readInt();
					
					boolean isok = dis.readBoolean();
					if (CaChe.mymissonmain != null) {
						if (CaChe.mymissonmain.getId().equals(id)) {
							CaChe.mymissonmain.setCompletenum(completenum);
							CaChe.mymissonmain.setIsok(isok);
						}
					}
					if (CaChe.mymissonbranch != null) {
						if (CaChe.mymissonbranch.getId().equals(id)) {
							CaChe.mymissonbranch.setCompletenum(completenum);
							CaChe.mymissonbranch.setIsok(isok);
						}
					}

				}
			}
		} catch (Exception e) {
		}

	}

	private void movableMission(DataInputStream dis) {
		// 当前任务信息协议
		try {

			// NPC name, text and a has-mission flag come first, and del() runs before the branch
			// is chosen.
			String npcName = dis.readUTF();
			String text = dis.readUTF();
			boolean haveMission = dis.readBoolean();
			Bean_Mission b = null;
			TalreVo.TALREVO.del();

			if (haveMission) {

				String missionName = dis.readUTF();
				String missionText = dis.readUTF();

				int missionType = dis.readInt();
				// Type 1 adds the target name and two counts. Type 2 adds nothing. Any other type
				// leaves the bean null but still calls showrealmission.
				if (missionType == 1) {
					String missionTarget = dis.readUTF();
					int currentCount = dis.readInt();
					int requiredCount = dis.readInt();
					b = new Bean_Mission(missionName, missionText,
							missionTarget, currentCount, requiredCount);
				} else if (missionType == 2) {
					b = new Bean_Mission(missionName, missionText);
				}
				TalreVo.TALREVO.showrealmission(npcName, text, b, missionType);
			} else {
				// Without a mission, only a dialog string follows and it is shown as a tip.
				String dialogText = dis.readUTF();
				TalreVo.TALREVO.showtip2(dialogText, 1, 1);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void nextbattle(DataInputStream dis) {
		// If the read fails, an empty map name is still sent to the scene under "nextbattle".
		String mapup = "";
		try {
			mapup = dis.readUTF();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ArrayList ak = new ArrayList();
		ak.add("nextbattle");
		ak.add(mapup);
		scene.getGameScene().setData(ak);

	}

	private void npcTitle(DataInputStream dis) {
		try {
			// Nothing is sent when the count is zero or negative.
			int num = dis.readInt();
			if (num > 0) {
				ArrayList lk = new ArrayList();
				lk.add("missionimg");
				// The second element is the final list size. For example, 3 NPCs give "8": the
				// tag, this size, and a name and state for each NPC.
				lk.add(Integer.toString(num * 2 + 2));
				for (int i = 0; i < num; i++) {
					String missionnpcName = dis.readUTF();
					byte state = dis.readByte();
					lk.add(missionnpcName);
					// The state is added as a Byte object, not as a string like the other scene
					// values.
					lk.add(state);
				}
				scene.getGameScene().setData(lk);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void opanAntique(DataInputStream dis) {
		try {
			// The header is open flag, required level, slot count, player level and value1, then a
			// byte count of treasures.
			boolean isOpenAof = dis.readBoolean();
			int ofbouwLevel = dis.readInt();
			int accAntique = dis.readInt();
			int playerLevel = dis.readInt();
			Bean_Treasure p1[] = null;
			Bean_Treasure p2[] = null;
			int value1 = dis.readInt();
			byte num = dis.readByte();
			// With a count of zero or below, both arrays stay null.
			if (num > 0) {
				ArrayList<Bean_Treasure> p11 = new ArrayList<Bean_Treasure>();
				ArrayList<Bean_Treasure> p22 = new ArrayList<Bean_Treasure>();
				for (int i = 0; i < num; i++) {
					String id = Integer.toString(dis.readInt());
					
					String name = dis.readUTF();
					
					String describe = dis.readUTF();
					
					int img = dis.readInt();
					Bitmap imageBitmap = StateImage
							.getImageFromAssetsFile("treasures/" + img + ".png");
					byte type = dis.readByte();
					short weight = dis.readShort();
					int price = dis.readInt();
					byte level = dis.readByte();
					byte buffid= dis.readByte();
					int attack = dis.readInt();
					int grace = dis.readInt();
					int hp = dis.readInt();
					int sp = dis.readInt();
					int agile = dis.readInt();
					int speed = dis.readInt();
					String effect = dis.readUTF();

					Bean_Treasure b = new Bean_Treasure(name, id, describe,
							imageBitmap, effect,
							buffid,
							type, price, weight, level,
							attack, grace, hp, sp, agile, speed);
					// Type -1 treasures go into the first array and all other types into the
					// second, keeping the order in which they arrived.
					if (type == -1) {
						p11.add(b);
					} else {
						p22.add(b);
					}
				}
				p1 = new Bean_Treasure[p11.size()];
				for (int i = 0; i < p1.length; i++) {
					p1[i] = p11.get(i);
				}
				p2 = new Bean_Treasure[p22.size()];
				for (int i = 0; i < p2.length; i++) {
					p2[i] = p22.get(i);
				}
			}
			// When the open flag is false, the text reports the player level and the level and
			// slot count read above. Otherwise it gives a fixed four-slot text.
			String text1 = "";
			if (!isOpenAof) {
				text1 = "您当前的等级为" + playerLevel + "级,达到【" + ofbouwLevel
						+ "级】可上阵【" + accAntique + "】个宝物";
			} else {
				text1 = "你当前等级为" + playerLevel + "级,可装备最多4个宝物。";
			}
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showantique(p1, p2, value1, text1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void openmission(DataInputStream dis) {
		try {
			// This layout is shorter than missionResult. The reward text, the counts and a byte
			// type come before the three reward names.
			String id = dis.readUTF();
			String name = dis.readUTF();
			String description = dis.readUTF();
			String targetpeople = dis.readUTF();
			String targetplace = dis.readUTF();
			String rewardtext = dis.readUTF();
			int targetnum = dis.readInt();
			int completenum = dis.readInt();
			byte type = dis.readByte();
			String reward1 = dis.readUTF();
			String reward2 = dis.readUTF();
			String reward3 = dis.readUTF();
			byte isok = dis.readByte();
			// Unlike missionInit, rewards are kept in the order reward1, reward2, reward3.
			String name2[] = { reward1, reward2, reward3 };
			Bean_Mission b = new Bean_Mission(id, name, description,
					targetpeople, targetplace, rewardtext, targetnum, completenum, type,
					name2, isok);

			CaChe.keyLock = false;
			scene.getTalreVo().del();
			scene.getTalreVo().showMissionTip(b);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void payselect(DataInputStream dis) {
		// TODO 移动支付选择项
		try {
			// The chosen option is only logged, and then showSolneFen opens.
			int info = dis.readInt();
			System.out.println("选择的是--->" + info);
			CaChe.keyLock = false;
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showSolneFen();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void quickend() {

		// Reads no payload. Clears keyLock and CaChe.paySwitch around the del() call.
		CaChe.keyLock = false;
		TalreVo.TALREVO.del();
		CaChe.paySwitch = false;
	}

	private void readAchievement1(DataInputStream dis) {
		try {
			// Max, current and next point values plus an award flag fill one Bean_Achievement1.
			int value1 = dis.readInt();
			int value2 = dis.readInt();
			int value3 = dis.readInt();
			boolean value4 = dis.readBoolean();
			Bean_Achievement1 A = new Bean_Achievement1();
			A.setMaxpoint(value1);
			A.setNowpoint(value2);
			A.setNextpoint(value3);
			A.setIsaward(value4);
			CaChe.keyLock = false;
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showAchievement1(A);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void readAchievementlist(DataInputStream dis) {

		try {
			// Each entry is id text, complete flag, points and text. The list is copied to an
			// array for showAchievement2.
			int num = dis.readInt();
			ArrayList<Bean_Achievement2> items = new ArrayList<Bean_Achievement2>();
			for (int i = 0; i < num; i++) {
				Bean_Achievement2 item = new Bean_Achievement2();
				String value = dis.readUTF();
				boolean value2 = dis.readBoolean();
				int value3 = dis.readInt();
				String value4 = dis.readUTF();
				item.setId(value + "");
				item.setComplete(value2);
				item.setPoint(value3);
				item.setText(value4);
				items.add(item);
			}
			Bean_Achievement2 A[] = items.toArray(new Bean_Achievement2[items.size()]);
			CaChe.keyLock = false;
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showAchievement2(A);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

    private void readAchievementlist2(DataInputStream dis)
    {
        try
        {
            // Same entry layout as readAchievementlist, followed by a category string passed to
            // the two-argument showAchievement2.
            int a = dis.readInt();
            Bean_Achievement2[] bean = new Bean_Achievement2[a];
            for (int i = 0; i < a; i++)
            {
                bean[i] = new Bean_Achievement2();
                String id = dis.readUTF();
                boolean complete = dis.readBoolean();
                int point = dis.readInt();
                String text = dis.readUTF();
                bean[i].setId("" + id);
                bean[i].setComplete(complete);
                bean[i].setPoint(point);
                bean[i].setText(text);
            }
            String category = dis.readUTF();
            CaChe.keyLock = false;
            TalreVo.TALREVO.delUi2();
            TalreVo.TALREVO.showAchievement2(bean, category);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

   
    private void readAddFriend(DataInputStream dis)
    {
        try
        {
            // The single string is shown through showtip2.
            String id = dis.readUTF();
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showtip2(id, 2, 1);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

   
    private void readAttData(DataInputStream dis)
    {
        try
        {
            // Types 1 and 2 carry a boss int here and extra element and state ints per enemy.
            // Every other type carries a last-fight flag instead.
            int type = dis.readInt();// 战斗类型
            int bosstcroe = 0;
            boolean islast = false;
            if (type == 1 || type == 2)
            {
                bosstcroe = dis.readInt();
            }
            else
            {// 是否是最后一场
                islast = dis.readBoolean();
                System.out.println("是不是最后一场" + islast);
            }
            
            // The video string is passed to the scene as the third list element.
            String video=dis.readUTF();
            ActionData_new data = new ActionData_new();
            int otherplaynum = dis.readInt();// 敌人数量
            System.out.println("敌人数量" + otherplaynum);
            // Each enemy record is sign, id, name, image and position, plus element and state for
            // types 1 and 2.
            int otherplaysign[] = new int[otherplaynum];
            String otherplayID[] = new String[otherplaynum];// 敌方ID
            String otherplayname[] = new String[otherplaynum];// 敌方名字
            String otherplayImg[] = new String[otherplaynum];// 敌方图片
            int otherplayposition[] = new int[otherplaynum];// 敌方位置
            int otherplayfive[] = new int[otherplaynum];
            int otherState[] = new int[otherplaynum];// 敌方宝物状态
            String type1 = "敌方类型" + "{";
            String idString = "敌方id" + "{";
            String nameString = "敌方名字" + "{";
            String imgString = "敌方图片" + "{";
            String posString = "敌方位置" + "{";
            String StateString = "敌方宝物jie封状态" + "{";
            String fiveString = "敌方五行" + "{";
            System.out.println(">>>>>>>>敌人数据<<<<<<<<<<<<");
            for (int i = 0; i < otherplaynum; i++)
            {
                otherplaysign[i] = dis.readInt();
                otherplayID[i] = dis.readUTF();
                otherplayname[i] = dis.readUTF();
                otherplayImg[i] = dis.readUTF();
                otherplayposition[i] = dis.readInt();
                type1 += " , " + otherplaysign[i];
                idString += " , " + otherplayID[i];
                nameString += " , " + otherplayname[i];
                imgString += " , " + otherplayImg[i];
                posString += " , " + otherplayposition[i];
                System.out.println("敌人ID" + otherplayID[i]);
                System.out.println("敌人名字" + otherplayname[i]);
                System.out.println("敌人图片" + otherplayImg[i]);
                System.out.println("敌人位置" + otherplayposition[i]);
                // Only types 1 and 2 carry these two ints. For other types the element and state
                // stay 0, and the image is not replaced.
                if (type == 1||type==2)
                {
                    otherplayfive[i] = dis.readInt();
                    otherState[i] = dis.readInt();
                    StateString += " ," + otherState[i];
                    System.out.println("敌方宝物状态>>>>>" + otherState[i]);
                    if (otherState[i] == 1)
                    {
                        // State 1 swaps the image name for a built one. For example, element 3
                        // gives "HL9310".
                        otherplayImg[i] = "HL9" + otherplayfive[i] + "10";
                    }
                }
                
                System.out.println("敌人类型" + otherplaysign[i]);
                fiveString += " , " + otherplayfive[i];
            }
            System.out.println(type1 + "}");
            System.out.println(idString + "}");
            System.out.println(nameString + "}");
            System.out.println(imgString + "}");
            System.out.println(posString + "}");
            System.out.println(StateString + "}");
            System.out.println(fiveString + "}");
            // 接受数据我方数据
            
            int playnum = dis.readInt();
            // Our side always sends sign, id, name, image, position, element and state, whatever
            // the fight type.
            System.out.println("我方人物个数>>>" + playnum);
            String[] ID = new String[playnum];// 我方ID
            String[] name = new String[playnum];// 我方名字
            String[] Img = new String[playnum];// 我方图片
            int[] position = new int[playnum];// 我方位置
            int[] playsign = new int[playnum];// 我方类型
            int[] five = new int[playnum];
            int[] mystate = new int[playnum];// 我方状态
            System.out.println(">>>>>>>>我方数据<<<<<<<<<<<<");
            String type2 = "我方类型" + "{";
            String idString2 = "我方id" + "{";
            String nameString2 = "我方名字" + "{";
            String imgString2 = "我方图片" + "{";
            String posString2 = "我方位置" + "{";
            String StateString2 = "我方宝物jie封状态" + "{";
            String fiveString2 = "我方五行" + "{";
            for (int i = 0; i < playnum; i++)
            {
                playsign[i] = dis.readInt();
                ID[i] = dis.readUTF();
                name[i] = dis.readUTF();
                Img[i] = dis.readUTF();
                position[i] = dis.readInt();
                five[i] = dis.readInt();
                mystate[i] = dis.readInt();
                type2 += " , " + mystate[i];
                idString2 += " , " + ID[i];
                nameString2 += " , " + name[i];
                imgString2 += " , " + Img[i];
                posString2 += " , " + position[i];
                fiveString2 += " , " + five[i];
                StateString2 += " ," + mystate[i];
                System.out.println("我方类型" + playsign[i]);
                System.out.println("我方ID" + ID[i]);
                System.out.println("我方名字" + name[i]);
                System.out.println("我方图片" + Img[i]);
                System.out.println("我方位置" + position[i]);
                // State 1 replaces our image with "H9" + element + "10". For example, element 2
                // gives "H9210".
                if (mystate[i] == 1)
                {
                    Img[i] = "H9" + five[i] + "10";
                }
                if (i == playnum - 1)
                {
                    System.out.println(type2 + "}");
                    System.out.println(idString2 + "}");
                    System.out.println(nameString2 + "}");
                    System.out.println(imgString2 + "}");
                    System.out.println(posString2 + "}");
                    System.out.println(StateString2 + "}");
                    System.out.println(fiveString2 + "}");
                }
            }
            // The fight result int comes after both teams and before the round count. It goes to
            // the scene as a string.
            int result = dis.readInt();// 战斗结果
            System.out.println(">>>>>>>>战斗数据<<<<<<<<<<<<");
            int[][] defenceBloodnum;// 敌方每回合血量
            int[][] otherplaymp;// 敌方每回合怒气
            int[][] defenceBloodnum1;// 我方每回合血量
            int[][] otherplaymp1;// 我方每回合怒气
            int[] camp;// 每次出手类型
            int[] position1;// 每次出手位置
            int[] defensep;// 每次防御位置
            int[] defensed;// 每次攻击动作
            int[] playermp;// 每次防御动作
            int[] defenceBloodnum2;// 每次伤害值
            int[] defenceactionnum;// 每次防御人数
            String playermp1 = null;
            String defenceBloodnum3 = null;
            String playermp2 = null;
            String defenceBloodnum4 = null;
            String camp1 = "出手放类型" + "  " + "{";
            String position2 = "出手放位置" + "  " + "{";
            String defensep2 = "防御放位置" + "  " + "{";
            String defensed2 = "攻击动作" + " " + "{";
            String defensed3 = "防御动作" + "{";
            String playermp3 = "普通伤害值" + " " + "{";
            String defenceBloodnum5 = "技能伤害值" + " " + "{";
            String defensep3 = "技能防位置" + " " + "{";
            String defensep4 = "技能防御动作" + "{";
            String defensed4 = "技能名字图片" + "{";
            String defensed5 = "技能多阵图片" + "{";
            String defensed6 = "防御人数" + "{";
            // Every per-round array is sized by this count. The HP and fury tables also use the
            // team sizes read above.
            int count = dis.readInt();// 回合数
            
            defenceBloodnum = new int[count][otherplaynum];
            defenceBloodnum1 = new int[count][playnum];
            otherplaymp = new int[count][otherplaynum];
            otherplaymp1 = new int[count][playnum];
            camp = new int[count];// 每次出手类型
            position1 = new int[count];// 每次出手位置
            defensep = new int[count];// 每次防御位置
            defensed = new int[count];// 每次攻击动作
            playermp = new int[count];// 每次防御动作
            defenceBloodnum2 = new int[count];// 每次伤害值
            defenceactionnum = new int[count];//防御人数
            Map<String, SkillAttData> detailedattData = new HashMap<String, SkillAttData>();
            for (int n = 0; n < count; n++)
            {
                // Within a round, our side's HP and fury pairs come first, then the enemy's pairs,
                // then seven action ints.
                for (int i = 0; i < playnum; i++)
                {
                    defenceBloodnum1[n][i] = dis.readInt();// 血量
                    otherplaymp1[n][i] = dis.readInt();// 怒气
                    if (i == 0)
                    {
                        defenceBloodnum3 += " ,  { " + defenceBloodnum1[n][i];
                        playermp2 += " , { " + otherplaymp1[n][i];
                    }
                    else if (i == playnum - 1)
                    {
                        defenceBloodnum3 += defenceBloodnum1[n][i] + "  } ";
                        playermp2 += otherplaymp1[n][i] + "  } ";
                    }
                    else
                    {
                        defenceBloodnum3 += defenceBloodnum1[n][i] + " , ";
                        playermp2 += otherplaymp1[n][i] + " , ";
                    }
                }
                for (int i = 0; i < otherplaynum; i++)
                {
                    defenceBloodnum[n][i] = dis.readInt();// 血量
                    otherplaymp[n][i] = dis.readInt();// 怒气
                    if (i == 0)
                    {
                        defenceBloodnum4 += "  ,  { " + defenceBloodnum[n][i];
                        playermp1 += "  ,  { " + otherplaymp[n][i];
                    }
                    else if (i == otherplaynum - 1)
                    {
                        defenceBloodnum4 += defenceBloodnum[n][i] + "  } ";
                        playermp1 += otherplaymp[n][i] + "  } ";
                    }
                    else
                    {
                        defenceBloodnum4 += defenceBloodnum[n][i] + " , ";
                        playermp1 += otherplaymp[n][i] + " , ";
                    }
                }
                // The seven ints are camp, attacker position, defender position, attack action,
                // defence action, damage and number of defenders.
                camp[n] = dis.readInt();// 出手类型
                position1[n] = dis.readInt();// 出手位置
                defensep[n] = dis.readInt();// 防御位置
                defensed[n] = dis.readInt();// 攻击动作
                playermp[n] = dis.readInt();// 防御动作
                defenceBloodnum2[n] = dis.readInt();// 伤害值
                defenceactionnum[n] = dis.readInt();//防御人数
                System.out.println("每次防御类型" + ">>>>>" + playermp[n] + "   回合数>>>>" + n);
                System.out.println("每次防御的人数" + ">>>>>" + defenceactionnum[n]);
                camp1 += "  , " + camp[n];
                position2 += "  , " + position1[n];
                defensep2 += "  , " + defensep[n];
                defensed2 += "  , " + defensed[n];
                defensed3 += "  , " + playermp[n];
                playermp3 += "  , " + defenceBloodnum2[n];
                defensed6 += "  ,  " + defenceactionnum[n];
                // 防御动作为202时附带技能数据
                if (playermp[n] == 202)
                {
                    // Defence action 202 adds a skill block: a count of triples (position, action,
                    // damage) followed by the skill name and image.
                    int reaptime = dis.readInt();
                    System.out.println("循环次数>>>>>" + reaptime);
                    int[] defenceLocation = new int[reaptime];// 防御位置
                    int[] defenceAction = new int[reaptime];// 防御动作
                    int[] defenceHurt = new int[reaptime];// 防御伤害值
                    for (int i = 0; i < reaptime; i++)

                    {
                        defenceLocation[i] = dis.readInt();// 防御位置
                        defenceAction[i] = dis.readInt();// 防御动作
                        defenceHurt[i] = dis.readInt();// 防御伤害值
                        if (i == 0)
                        {
                            defenceBloodnum5 += "  ,  { " + defenceHurt[i];
                            defensep3 += " , { " + defenceLocation[i];
                            defensep4 += " , { " + defenceAction[i];
                        }
                        else if (i == reaptime - 1)
                        {
                            defenceBloodnum5 += defenceHurt[i] + "  } ";
                            defensep3 += defenceLocation[i] + "  } ";
                            defensep4 += defenceAction[i] + "  } ";
                        }
                        else
                        {
                            defenceBloodnum5 += defenceHurt[i] + " , ";
                            defensep3 += defenceLocation[i] + " , ";
                            defensep4 += defenceAction[i] + " , ";
                        }
                        System.out.println("defenceHurt [ n ]>>>>" + defenceHurt[i] + "  defenceAction [ n ] "
                            + defenceAction[i] + "   defenceLocation [ n ]   " + defenceLocation[i] + "   ,  " + n);
                        
                    }
                    String defenceName = dis.readUTF();// 技能名字
                    String defenceImg = dis.readUTF();// 技能图片
                    defensed4 = "  , " + defenceName;
                    defensed5 = "  ,  " + defenceName;
                    // The skill block is stored under the round index as a string, so the scene
                    // looks up round 4 as "4". Rounds without 202 have no entry.
                    String indext = n + "";
                    detailedattData.put(indext, new SkillAttData(defenceLocation, defenceAction, defenceHurt,
                        defenceName, defenceImg));
                }
                if (n == count - 1)
                {
                    System.out.println(camp1 + "  } ");
                    System.out.println(position2 + "  } ");
                    System.out.println(defensep2 + "  } ");
                    System.out.println(defensed2 + "  } ");
                    System.out.println(defensed3 + "  } ");
                    System.out.println(playermp3 + "  } ");
                    System.out.println(defensed3 + "  } ");
                    System.out.println(defenceBloodnum5 + "  } ");
                    System.out.println(defensed6 + "  } ");
                    System.out.println(defensep3 + "}");
                    System.out.println(defensep4 + "  } ");
                    System.out.println(defensed4 + "}");
                    System.out.println(defensed5 + "  } ");
                    System.out.println("我方血量" + "{" + defenceBloodnum3 + "  } ");
                    System.out.println("我方血量" + "{" + defenceBloodnum4 + "  } ");
                    System.out.println("我方怒气" + "{" + playermp2 + "  } ");
                    System.out.println("我方怒气" + "{" + playermp1 + "  } ");
                }
            }
            // The boss int read at the start is stored through setOtherplaysex.
            data.setPkOrAtt(type);// 类型
            
            data.setOtherplaysex(bosstcroe);
            
            data.setOtherplaysign(otherplaysign);
            
            data.setOtherplayposition(otherplayposition);
            
            data.setOtherplayfive(otherplayfive);
            data.setOtherplayImg(otherplayImg);
            
            data.setPlaysign(playsign);
            data.setPlayposition(position);
            data.setPlayfive(five);
            data.setPlayImg(Img);
            
            data.setPlayerState(mystate);
            
            data.setOtherPlayHP(defenceBloodnum);
            data.setPlayerHP(defenceBloodnum1);
            
            data.setAttackdate(defensed);
            
            data.setAttackposition(position1);
            
            data.setCampofatt(camp);
            
            data.setDefenddate(playermp);
            
            data.setDefendposition(defensep);
            
            data.setHurt(defenceBloodnum2);
            
            data.setPlayerFury(otherplaymp1);
            
            data.setOtherFury(otherplaymp);
            
            data.setOtherState(otherState);
            
            data.setDefenceNum(defenceactionnum);
            
            Bean_FightAward b_fight = new Bean_FightAward();
            int jingyan = 0;
            int yinbi = 0;
            int lingqi = 0;
            // Type 0 sends experience, silver and lingqi. Types 1 and 2 send only experience and
            // silver. Any other type sends no reward ints and all three stay 0.
            if (type == 0)
            {
                jingyan = dis.readInt();// 经验
                
                yinbi = dis.readInt();// 银币
                
                lingqi = dis.readInt();// 灵气
            }
            else if (type == 1)
            {
                jingyan = dis.readInt();// 经验
                
                yinbi = dis.readInt();// 银币
                
            }
            else if (type == 2)
            {
                jingyan = dis.readInt();// 经验
                
                yinbi = dis.readInt();// 银币
                
            }
            // Each reward item is a type, image name and display name. Type 1 loads from item/ and
            // all other types from treasures/.
            int anum = dis.readInt();
            System.out.println("   exp   " + jingyan + "   yinbi   " + yinbi + "  lingqi   " + lingqi + "  anum  " + anum);
            String[] name3 = new String[anum];
            Bitmap[] bm = new Bitmap[anum];
            for (int i = 0; i < anum; i++)
            {
                int itemType = dis.readInt();
                System.out.println("type>>>>" + itemType);
                String path = dis.readUTF();
                System.out.println("path>>>>" + path);
                name3[i] = dis.readUTF(); // 名字
                if (itemType == 1)
                {
                    
                    bm[i] = (StateImage.getImageFromAssetsFile("item/" + path + ".png"));
                }
                else
                {
                    bm[i] = (StateImage.getImageFromAssetsFile("treasures/" + path + ".png"));
                }
            }
            // The bag-full flag closes the packet. It and the last-fight flag are both stored in
            // the award bean.
            boolean isfull = dis.readBoolean();// 背包是否装满
           
            b_fight.setJingyan(jingyan);
            b_fight.setLingqi(lingqi);
            b_fight.setYinbi(yinbi);
            b_fight.setName(name3);
            b_fight.setPic(bm);
            
            b_fight.setIslast(islast);
            b_fight.setIsfull(isfull);
            
            
            // The scene receives "atticon", the action data, the video, the result as a string,
            // the award and the per-round skill map, in that order.
            ArrayList<Object> list = new ArrayList<Object>();
            list.add("atticon");
            list.add(data);
            list.add(video);
            list.add(""+result);
            list.add(b_fight);
            list.add(detailedattData);
            this.scene.getGameScene().setData(list);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }

    private void readBuy(DataInputStream dis)
    {
        try
        {
            // Two money values and a toast string. The money goes to the scene as a "gold" update
            // before delUi2 and before keyLock is cleared.
            int a = dis.readInt();
            int b = dis.readInt();
            String outTransactionNo = dis.readUTF();
            MainActivity.main.showToast(outTransactionNo);
            ArrayList<Object> list = new ArrayList<Object>();
            list.add("gold");
            list.add(a + "");
            list.add(b + "");
            this.scene.getGameScene().setData(list);
            this.scene.getTalreVo().delUi2();
            CaChe.keyLock = false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	/** 更新账号信息 */
	private void readChangeAu(DataInputStream dis) {
		try {
			// The three strings replace the saved id, password and binding, in idpass slots 0, 1
			// and 2.
			String newid = dis.readUTF();
			String newpass = dis.readUTF();
			String newbang = dis.readUTF();
			CaChe.cfgbean.idpass[0] = newid;
			CaChe.cfgbean.idpass[1] = newpass;
			CaChe.cfgbean.idpass[2] = newbang;

			String address = dis.readUTF();
			boolean isgo = dis.readBoolean();
			CaChe.cfgbean.bangding = isgo;
			TalreVo.TALREVO.del();
			// The record saved locally has the form "@name@id@pass@player@chat@music", using the
			// current switch values.
			String str = ("@" + CaChe.name + "@"
					+ CaChe.cfgbean.idpass[0] + "@"
					+ CaChe.cfgbean.idpass[1] + "@" + Constant.PlayerSwitch
					+ "@" + Constant.ChatSwitch + "@" + Constant.MusicSwitch);

			System.out.println("更新账号信息-----》" + CaChe.name);
			// The record is saved before the address string is shown as a tip.
			Save.savedel(str, CaChe.serverid);
			TalreVo.TALREVO.showtip2(address, 1, 1);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/** 仓库 */
	private void readCq(DataInputStream dis) {
		try {
			// Capacity and current count come first, then two item lists that use the getBean
			// layout directly one after the other, bag first.
			int num = dis.readInt();// 仓库容量
			int hasnum = dis.readInt();// 仓库当前已有数量
			Bean_Item[] bagbeans = getBean(dis);
			Bean_Item[] cqbeans = getBean(dis);
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showwarehouse(bagbeans, cqbeans, num, hasnum);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readCreate(DataInputStream dis) {// 创建账号
		try {

			// reg 1 is success with account data, reg 0 carries a failure text, and reg 2 shows
			// the update prompt. Other values read nothing more.
			int reg = dis.readByte();
			if (reg == 1) {

				String id = dis.readUTF();
				String pass = dis.readUTF();
				String name = dis.readUTF();
				String ip = dis.readUTF();
				int port = dis.readInt();
				String child = dis.readUTF();

				// 保存到本地
				Constant.PlayerSwitch = false;
				Constant.ChatSwitch = false;
				Constant.MusicSwitch = false;
				// A new account starts with all three switches off, and these values go into both
				// the config bean and the saved record.
				CaChe.cfgbean.setCfgBool(new boolean[] {
						Constant.PlayerSwitch, Constant.ChatSwitch,
						Constant.MusicSwitch });
				// Saved as "@name@id@pass@player@chat@music". The last-server details are stored
				// as well.
				String str = ("@" + name + "@" + id + "@" + pass + "@"
						+ Constant.PlayerSwitch + "@" + Constant.ChatSwitch
						+ "@" + Constant.MusicSwitch);
				CaChe.cfgbean.idpass[0] = id;
				CaChe.cfgbean.idpass[1] = pass;
				CaChe.cfgbean.idpass[2] = "";
				System.out.println("储存在本地的内容-----》" + name);
				Save.save(str, CaChe.serverid);
				Save.savelastdata(CaChe.serverid, CaChe.serverarea,
						CaChe.servername, Constant.IP, Constant.PORT);

				CaChe.cfgbean.bangding = false;
				CaChe.isCreateGoOn = false;

				CaChe.Au = id;
				// The intoGame request for the new account is sent before the UI switches to
				// screen 2.
				NetSend.send(NetSend.intoGame(CaChe.Au, child));

				scene.getTalreVo().del();
				scene.setToScreen(2);
			} else if (reg == 0) {
				// The failure text is shown after the del() call.
				String str = dis.readUTF();
				scene.getTalreVo().del();
				TalreVo.TALREVO.showtip2(str, 1, 1);
			} else if (reg == 2) {
				CaChe.keyLock = false;
				scene.getTalreVo().del();
				TalreVo.TALREVO.showtip2("检测到有新的版本，是否更新？", 2,
						14);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 请求解封
	private void readDearchiveTrea(DataInputStream dis) {
		try {

			// Two slot levels come first, then the unsealing slots, then the bag treasures, then
			// the fragment counts.
			int slotLevel[] = new int[2];
			slotLevel[0] = dis.readInt();
			slotLevel[1] = dis.readInt();
			Map<String, Bean_Treasure> juyouTxureMap = new HashMap<String, Bean_Treasure>();
			int totalCount = dis.readInt();
			System.out.println("解封槽个数>>>" + totalCount);

			// The slot-state array is never created with a negative size. A negative count gives
			// an empty array and the loop does not run.
			int[] sid = new int[Math.max(totalCount, 0)];

			for (int nu = 0; nu < totalCount; nu++) {
				// The slot key is the one-based slot number minus one, as a string. For example,
				// slot 1 becomes key "0".
				String LOCATION = (dis.readInt() - 1) + "";
				int nts = dis.readInt();
				sid[nu] = nts;
				System.out.println("解封槽状态>>>>" + nts + "  位置>>>>" + LOCATION);
				// State 2 means the slot has nothing more. Otherwise a skill id follows, and
				// unless it is 2 a time pair and a treasure record follow.
				if (nts != 2) {
					int skillID = dis.readInt();
					System.out.println("解封槽技能>>>>" + skillID);
					if (skillID != 2) {
						int time = dis.readInt();
						int totaltime = dis.readInt();

						// Remaining time is total minus elapsed, floored at 0 with the label
						// changed to the finished text. For example, elapsed 300 and total 200
						// give 0.
						int lastTime = totaltime - time;
						System.out.println("技能时间>>>>" + time + "   totalTime>>>>"
								+ totaltime + "剩余时间》》》》》》" + lastTime);

						String ratl = "解封中";
						if (lastTime <= 0) {
							lastTime = 0;
							ratl = "已解封";
						}

						String treaID = dis.readInt() + "";
						String treaName = dis.readUTF();
						String path = dis.readInt() + "";
						int treaQquality = dis.readInt();

						Bitmap bitmap = StateImage
								.getImageFromAssetsFile("treasures/" + path
										+ ".png");

						System.out.println("treaID>>>" + treaID + "  treaName>>"
								+ treaName + "  path>>>" + path
								+ "   treaQquality  LOCATION>>>>>" + LOCATION);
						Bean_Treasure rc = new Bean_Treasure(ratl, treaID,
								treaName, bitmap, lastTime, treaQquality);
						juyouTxureMap.put(LOCATION, rc);
					}
				}
			}
			List<Bean_Treasure> beiBaoTrea = new ArrayList<Bean_Treasure>();

			// Each bag treasure is id, info, name, image id, level, exp, quality, description and
			// an element value.
			int beiBaoTreasureCount = dis.readInt();
			System.out.println(" 背包宝物个数>>>>>" + beiBaoTreasureCount);
			for (int nu = 0; nu < beiBaoTreasureCount; nu++) {
				String treaID = dis.readInt() + "";
				String treaInfo = dis.readUTF();
				String treaName = dis.readUTF();
				String path = dis.readInt() + "";
				Bitmap bitmap = StateImage.getImageFromAssetsFile("treasures/"
						+ path + ".png");
				int treaLevel = dis.readInt();
				int treaFxp = dis.readInt();
				int treaQquality = dis.readInt();
				String treaDis = dis.readUTF();
				int rongLingValue = dis.readInt();
				System.out.println("treaID>>>" + treaID + "  treaName>>"
						+ treaName + "  path>>>" + path + "   treaQquality"
						+ treaQquality + "treaDis>>>>" + treaDis
						+ "  rongLingValue>>>>>>" + rongLingValue);

				String[] elements = { "金", "木", "水", "火", "土" };

				String ratl = "";
				// Values 1 to 5 select one of the five element characters. For example, 3 gives
				// "水". Any other value leaves the label empty.
				if (rongLingValue >= 1 && rongLingValue <= elements.length) {
					ratl = elements[rongLingValue - 1];
				}

				System.out.println("treaID>>>" + treaID + "  treaName>>"
						+ treaName + "  path>>>" + path + "   treaQquality"
						+ treaQquality);
				Bean_Treasure rc = new Bean_Treasure(treaInfo, treaID, treaName, bitmap,
						treaFxp, treaLevel, treaQquality, "未解封", ratl,treaDis);
				beiBaoTrea.add(rc);
			}

			// Each fragment entry is a one-based element index and a count. Indexes outside 1 to 5
			// are read and dropped.
			int suipian = dis.readInt();
			int[] suipianNum = new int[5];
			for (int nu = 0; nu < suipian; nu++) {
				int shux = dis.readInt() - 1;
				int num = dis.readInt();
				if (shux >= 0 && shux < suipianNum.length) {
					suipianNum[shux] = num;
				}
			}

			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showBaoWujiefeng(beiBaoTrea, juyouTxureMap, sid,
					suipianNum, slotLevel);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void readDelMessage(DataInputStream dis) {
		try {
			// Only logs the server string.
			String str = dis.readUTF();
			System.out.println("服务器信息:" + str);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 选区 */
	private void readExitNpc(DataInputStream dis) {
		try {
			// The byte count allows up to 127 zones. Each zone is id, area, server name and open
			// flag.
			byte len = dis.readByte();
			Bean_zone[] zone = new Bean_zone[len];
			for (int i = 0; i < zone.length; i++) {
				int id = dis.readInt();
				String area = dis.readUTF();
				String servername = dis.readUTF();
				boolean isOpen = dis.readBoolean();
				zone[i] = new Bean_zone(id, area, servername, isOpen);
			}
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showzone(zone);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readFriendData(DataInputStream dis) {// 好友列表
		try {
			Bean_FriendSns[] friendbean = null;
			Bean_MessageSns[] messagebean = null;
			Bean_NpcSns[] npcbeans = null;
			Bean_PlayerSns[] playerbeans = null;

			// The first int is passed through to showsns unchanged. Each section after it has its
			// own count.
			int num = dis.readInt();
			int friendnum = dis.readInt();
			// With a count of 0, the array stays null and null is passed to showsns.
			if (friendnum > 0) {
				friendbean = new Bean_FriendSns[friendnum];
			}
			for (int i = 0; i < friendnum; i++) {
				String id = dis.readUTF();
				String name = dis.readUTF();
				byte isOnline = dis.readByte();
				byte sex = dis.readByte();
				byte jb = dis.readByte();
				friendbean[i] = new Bean_FriendSns(name, id);

				// Online and sex decide the display state: online with sex 1 gives 0, online
				// otherwise 2, offline with sex 1 gives 1, offline otherwise 3.
				if (isOnline == 1) {
					// 1为男
					if (sex == 1) {
						friendbean[i].state = 0;
					} else {
						friendbean[i].state = 2;
					}
				} else {
					if (sex == 1) {
						friendbean[i].state = 1;
					} else {
						friendbean[i].state = 3;
					}
				}
				friendbean[i].sex = sex;
				friendbean[i].jb = jb;
			}

			// Each message is type, name, text and a state byte.
			int messagenum = dis.readInt();
			if (messagenum > 0) {
				messagebean = new Bean_MessageSns[messagenum];
			}
			for (int i = 0; i < messagenum; i++) {
				int type = dis.readInt();
				String name = dis.readUTF();
				String text = dis.readUTF();
				byte node = dis.readByte();

				messagebean[i] = new Bean_MessageSns(name, type);
				messagebean[i].text = text;
				messagebean[i].state = node;
			}

			// Each NPC entry is an id and a name.
			int npc = dis.readInt();
			if (npc > 0) {
				npcbeans = new Bean_NpcSns[npc];// npc 大侠名字
			}
			for (int i = 0; i < npc; i++) {
				String id = dis.readUTF();
				String name = dis.readUTF();
				npcbeans[i] = new Bean_NpcSns(name, id);
			}

			// The array has one slot fewer than the count, and is only created when the count is
			// above 1. Entries whose flag is false carry no fields.
			int player = dis.readInt();
			if (player > 1) {
				playerbeans = new Bean_PlayerSns[player - 1];// 获取队的地图玩家数量
			}
			// 只有有效的玩家才占用数组位置
			int index = 0;
			for (int i = 0; i < player; i++) {
				boolean oo = dis.readBoolean();
				if (oo) {
					String playerid = dis.readUTF();// 玩家id
					String playername = dis.readUTF();// 名字
					int sex = dis.readInt();// 性别
					// A sex value of 1 is stored as 0. Other values are kept as sent.
					if (sex == 1) {
						sex = 0;
					}
					// Entries beyond the array length, or any entry when the array is null, are
					// still read but dropped.
					if (playerbeans != null && index < playerbeans.length) {
						playerbeans[index] = new Bean_PlayerSns(playername,
								playerid);
						playerbeans[index].sex = sex;
						index++;
					}

				}
			}

			System.out.println("好友列表接收完毕");

			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showsns(friendbean, messagebean, npcbeans,
					playerbeans, num);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 摸宝石 */
	private void readGetTreasure(DataInputStream dis) {
		try {
			// Type 1 sets the scene's treasure state to 0 and any other type sets it to -1.
			int type = dis.readInt();

			GameScene gs = (GameScene) TalreVo.TALREVO.getScene()
					.getGameScene();
			if (type == 1) {
				gs.setIsGetTreasure(0);
			} else {
				gs.setIsGetTreasure(-1);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void readIntegralMarket(DataInputStream dis) {
		try {
			List<Bean_IntegralGoods> goodsList = new ArrayList<Bean_IntegralGoods>();
			// Code 1 is a goods page (page, own points, list). Code 2 is a purchase reply. Other
			// codes read nothing more.
			int commandId=dis.readInt();
			switch (commandId) {
			case 1:
				int page=dis.readInt();
				int myIntegral=dis.readInt();
				int num=dis.readInt();
				System.out.println("num》》》》"+num);
				for(int i=0;i<num;i++){
					int goodId=dis.readInt();
					int integral=dis.readInt();
					int goodNum=dis.readInt();
					String goodName=dis.readUTF();
					String name=dis.readUTF();
					String path=dis.readUTF();
					Bitmap bitmap = StateImage.getImageFromAssetsFile("item/" + path
							+ ".png");

					int level=dis.readInt();
					System.out.println("goodsId》》》》"+goodId+"  goodsIntegral>>> "+
							integral+ "   goodsNum>>>"+goodNum+"  goodsName>>>"+name
							+" path>>>"+path+"  goodsLevel>>>>"+level);
					Bean_IntegralGoods goods=new Bean_IntegralGoods(goodId, integral, goodNum, goodName, name, bitmap, level);
					goodsList.add(goods);
				}
				TalreVo.TALREVO.delUi2();
				TalreVo.TALREVO.showIntegralMarket(goodsList,page,myIntegral);
				break;
			case 2:
				// On success only the new point total is read and written into the open market
				// screen. On failure a text follows and is shown as a tip.
				int flag=dis.readInt();
				if(flag==1){
					int myJifen=dis.readInt();
					TalreVo.TALREVO.delUi2();
					// This cast assumes the top screen is still the integral market.
					Ui_IntegralMarket wnd= (Ui_IntegralMarket) TalreVo.TALREVO.getStairUi();
					wnd.setMyIntegal(myJifen);
					MainActivity.main.showToast("购买成功！");
				}else{
					String msg=dis.readUTF();
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(msg, 1,249);
				}
				break;
			}
		
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void readLiveAdd(DataInputStream dis) {
		try {
			// Sends level, current exp, needed exp and "1" or "0" for the level-up flag under
			// "changeLive", then the silver value under "gold2".
			boolean isupgrade = dis.readBoolean();
			byte lev = dis.readByte();
			int leAdd = dis.readInt();
			int Silver = dis.readInt();
			int nextLive = dis.readInt();

			ArrayList<String> crl1 = new ArrayList<String>();
			crl1.add("changeLive");
			crl1.add(lev + "");
			crl1.add(leAdd + "");
			crl1.add(nextLive + "");
			if (isupgrade) {
				crl1.add("1");
			} else {
				crl1.add("0");
			}

			System.out.println("当前级别  " + lev + "    当前经验   " + leAdd + " 升级需要经验  "
					+ nextLive);
			scene.getGameScene().setData(crl1);
			ArrayList<String> crl2 = new ArrayList<String>();
			crl2.add("gold2");
			crl2.add(Silver + "");
			scene.getGameScene().setData(crl2);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void readLogin(DataInputStream dis) {
		try {
			// reg 1 carries account data, reg 0 a failure text, and reg 2 shows the update prompt.
			// Other values read nothing more.
			int reg = dis.readByte();
			if (reg == 1) {
				String ip = dis.readUTF();
				int port = dis.readInt();
				String child = dis.readUTF();
				boolean booooo = dis.readBoolean();
				String id = dis.readUTF();
				String pass = dis.readUTF();
				String name = dis.readUTF();
				// The stored id is replaced by the bound name when the binding flag is true, and
				// the bound id goes into slot 2.
				CaChe.cfgbean.idpass[0] = id;
				boolean chbinding = booooo;
				if (chbinding) {
					String bangid = dis.readUTF();
					String bangname = dis.readUTF();
					CaChe.cfgbean.idpass[0] = bangname;
					CaChe.cfgbean.idpass[2] = bangid;
				}
				CaChe.cfgbean.idpass[1] = pass;
				CaChe.cfgbean.bangding = booooo;

				// 保存到本地
				String[][] sxx = Save.open(CaChe.serverid);
				// Saved switch settings are restored only when column 1 of the first saved row
				// equals the current stored id. Otherwise the current switch values are kept.
				if (sxx != null) {
					if (sxx[0][1].equals(CaChe.cfgbean.idpass[0])) {
						Constant.PlayerSwitch = new Boolean(sxx[0][3]);
						Constant.ChatSwitch = new Boolean(sxx[0][4]);
						Constant.MusicSwitch = new Boolean(sxx[0][5]);
					}
				}
				String str = ("@" + name + "@" + CaChe.cfgbean.idpass[0]
						+ "@" + pass + "@" + Constant.PlayerSwitch + "@"
						+ Constant.ChatSwitch + "@" + Constant.MusicSwitch);
				System.out.println("储存在本地的内容-----》" + name);
				Save.save(str, CaChe.serverid);
				Save.savelastdata(CaChe.serverid, CaChe.serverarea,
						CaChe.servername, Constant.IP, Constant.PORT);

				// As in readCreate, the intoGame request is sent before the screen changes.
				CaChe.Au = id;
				NetSend.send(NetSend.intoGame(CaChe.Au, child));

				scene.getTalreVo().del();
				scene.setToScreen(2);

			} else if (reg == 0) {
				String str = dis.readUTF();
				scene.getTalreVo().del();
				System.out.println("登陆失败！4001->" + str);
				TalreVo.TALREVO.showtip2(str, 1, 1);
			} else if (reg == 2) {
				CaChe.keyLock = false;
				scene.getTalreVo().del();
				TalreVo.TALREVO.showtip2("检测到有新的版本，是否更新？", 2,
						14);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void readMaltiSportsFight(DataInputStream input) {
		try {
			// 1 means fight data follows. Any other value carries a text that is shown as a toast.
			int anum = input.readInt();
			List<ArrayList> list = new ArrayList<>();
			if (anum == 1) {
				int[] currentplaysign;// 敌方人物的类型 
				String[] otherplayid;// 敌方人物id
				String[] otherplayname;// 敌方人物名字
				int[] otherplayposition;// 敌方人物的位置 
				String[] otherplaycardimg;// 敌方人物对应的图片字符串 
				int[] otherplayfive;// 敌方人物对应的五行属性 
				int[] otherTreasureState;// 敌方宝物状态

				String[] playid;// 人物id 
				String[] playname;// 我方人物名字
				int[] playsign;// 我方人物的类型 
				int[] playposition;// 我方人物的位置 
				String[] playcardimg;// 我放人物对应的图片字符串 
				int[] playfive;// 我方人物对应的五行属性 
				int[] treasureState;// 我方宝物状态

				int[] otherplayMaxHP;// 敌方人物最大血量
				int[] playerMaxHP;// 人物最大血量
				int[] campofatt;// 出手放类型 
				int[] attackposition;// 出手放位置 
				int[] defendposition;// 防御放位置 
				int[] attackdate;// 攻击动作 
				int[] defenddate;// 防御动作 
				int[] hurt;// 普通伤害值 
				int[] defenceNum;// 防御人数

				int[][] otherPlayFightHP;
				int[][] otherPlayFightFury;
				int[][] myPlayFightHP;
				int[][] myPlayFightFury;
				// The count covers both name lists together, so it is halved. For example, 6 gives
				// 3 attacker names and then 3 defender names.
				int nameCount = readCount(input) / 2;
				System.out.println(" 长度>>>>>>" + nameCount);
				String[] attPlayerName = new String[nameCount];
				String[] defPlayerName = new String[nameCount];
				for (int i = 0; i < defPlayerName.length; i++) {
					attPlayerName[i] = input.readUTF();
				}
				for (int i = 0; i < defPlayerName.length; i++) {
					defPlayerName[i] = input.readUTF();
				}
				int fightCount = input.readInt();
				// Each fight is parsed in full and stored. Only the first one is played at the
				// end, and the rest go to the scene's queue.
				for (int j = 0; j < fightCount; j++) {
					// Mode 1 puts a sex int after the id string and element and state ints on each
					// enemy. Every other mode puts a last-fight flag there.
					int mySelfPkOrAtt=input.readInt();
					System.out.println(" pkOrAtt>>>>>>" + mySelfPkOrAtt);
					int otherplaysex=0;
					boolean isLast=false;
					String serid = input.readUTF();
					if(mySelfPkOrAtt==1){
						otherplaysex = input.readInt();
					}else{
						 isLast=input.readBoolean();
						 System.out.println("是不是最后一场"+isLast);
					}
					
					String player = input.readUTF();
					ActionData_new actionData = new ActionData_new();
					// Unlike readAttData, every enemy record begins with its max HP.
					int otherplaycount = readCount(input);// 敌方人物个数
					System.out.println("敌人数量"+otherplaycount);
					otherplayid = new String[otherplaycount];
					otherplayname = new String[otherplaycount];
					otherplaycardimg = new String[otherplaycount];
					otherplayposition = new int[otherplaycount];
					currentplaysign = new int[otherplaycount];
					otherplayfive = new int[otherplaycount];
					otherTreasureState = new int[otherplaycount];
					otherplayMaxHP = new int[otherplaycount];

					String sq = "敌方类型{";
					String sq1 = "敌方id{";
					String sq5 = "敌方名字{";
					String sq2 = "敌方图片{";
					String sq3 = "敌方位置{";
					String sq4 = "敌方宝物jie封状态{";
					String str10 = "敌方五行{";

					System.out.println(">>>>>>>>敌人数据<<<<<<<<<<<<");
					for (int k = 0; k < otherplaycount; k++) {
						otherplayMaxHP[k] = input.readInt();
						currentplaysign[k] = input.readInt();
						otherplayid[k] = input.readUTF();// 敌方id
						otherplayname[k] = input.readUTF();// 敌方名字
						otherplaycardimg[k] = input.readUTF();// 敌方图片
						
						otherplayposition[k] = input.readInt();// 敌方位置
												
						sq = sq + " , " + currentplaysign[k];
						sq1 = sq1 + " , " + otherplayid[k];
						sq5 = sq5 + " , " + otherplayname[k];
						sq2 = sq2 + " , " + otherplaycardimg[k];
						sq3 = sq3 + " , " + otherplayposition[k];
						 
						System.out.println("敌人ID" + otherplayid[k]);
						System.out.println("敌人名字" + otherplayname[k]);
						System.out.println("敌人图片" + otherplaycardimg[k]);
						System.out.println("敌人位置" + otherplayposition[k]);
						
						// As in readAttData, enemy state 1 replaces the image with "HL9" + element
						// + "10".
						if(mySelfPkOrAtt==1){
							otherplayfive[k] = input.readInt();// 敌方五行属性 
							otherTreasureState[k] = input.readInt();// 敌方宝物状态值
							sq4 = sq4 + " ," + otherTreasureState[k];
							System.out.println("敌方宝物状态>>>>>" + otherTreasureState[k]);
							if(otherTreasureState[k] == 1){
								otherplaycardimg[k] = "HL9" + otherplayfive[k] + "10";
							}
						}
						System.out.println("敌人类型" + currentplaysign[k]);
						str10 = str10 + " , " + otherplayfive[k];
					}
					System.out.println(sq + "}");
					System.out.println(sq1 + "}");
					System.out.println(sq5 + "}");
					System.out.println(sq2 + "}");
					System.out.println(sq3 + "}");
					System.out.println(sq4 + "}");
					System.out.println(str10 + "}");
					// After the enemies come our side's id string, sex and one more string that is
					// read and dropped, then our team count.
					String sersign = input.readUTF();
					int sex = input.readInt();// 我方玩家性别

					input.readUTF();
					int size = readCount(input);
					System.out.println("我方人物个数>>>" + size);
					playid = new String[size];// 我方id
					playname = new String[size];// 我方名字
					playcardimg = new String[size];// 我方图片
					playposition = new int[size];// 我方位置
					playsign = new int[size];
					playfive = new int[size];
					treasureState = new int[size];
					playerMaxHP = new int[size];

					System.out.println(">>>>>>>>我方数据<<<<<<<<<<<<");
					String str3 = "我方类型{";
					String str4 = "我方id{";
					String str5 = "我方名字{";
					String str6 = "我方图片{";
					String str7 = "我方位置{";
					String str8 = "我方宝物jie封状态{";
					String str9 = "我方五行{";
					for (int j1 = 0; j1 < size; j1++) {
						playerMaxHP[j1] = input.readInt();
						playsign[j1] = input.readInt();
						playid[j1] = input.readUTF();
						playname[j1] = input.readUTF();
						playcardimg[j1] = input.readUTF();
						playposition[j1] = input.readInt();
						playfive[j1] = input.readInt();
						treasureState[j1] = input.readInt(); // 我方宝物jie封状态
						str3 = str3 + " , " + treasureState[j1];
						str4 = str4 + " , " + playid[j1];
						str5 = str5 + " , " + playname[j1];
						str6 = str6 + " , " + playcardimg[j1];
						str7 = str7 + " , " + playposition[j1];
						str9 = str9 + " , " + playfive[j1];
						str8 = str8 + " ," + treasureState[j1];
						System.out
								.println("我方类型" + playsign[j1]);
						System.out.println("我方ID" + playid[j1]);
						System.out.println("我方名字" + playname[j1]);
						System.out.println("我方图片" + playcardimg[j1]);
						System.out.println("我方位置" + playposition[j1]);
						if (treasureState[j1] == 1) {
							playcardimg[j1] = "H9" + playfive[j1] + "10";
						}
						if (j1 == size - 1) {
							System.out.println(str3 + "}");
							System.out.println(str4 + "}");
							System.out.println(str5 + "}");
							System.out.println(str6 + "}");
							System.out.println(str7 + "}");
							System.out.println(str8 + "}");
							System.out.println(str9 + "}");

						}
					}
					// The result here can be replaced for the last fight by the winner value in
					// the award block.
					int fightResult = input.readInt();
					System.out.println(">>>>>>>>战斗数据<<<<<<<<<<<<");
					int roundcount = readCount(input);
					otherPlayFightHP = new int[roundcount][otherplaycount];
					myPlayFightHP = new int[roundcount][size];
					otherPlayFightFury = new int[roundcount][otherplaycount];
					myPlayFightFury = new int[roundcount][size];
					// 出手放类型
					campofatt = new int[roundcount];
					// 出手放位置
					attackposition = new int[roundcount];
					// 防御放位置
					defendposition = new int[roundcount];
					// 攻击动作
					attackdate = new int[roundcount];
					// 防御动作
					defenddate = new int[roundcount];
					// 伤害值
					hurt = new int[roundcount];
					// 防御人数
					defenceNum = new int[roundcount];
					String myPlayerHP = null;
					String otherPlayerHP = null;
					String myPlayerFury = null;
					String otherPlayerFury = null;
					String str15 = "出手放类型  {";
					String str16 = "出手放位置  {";
					String str17 = "防御放位置  {";
					String str18 = "攻击动作 {";
					String str19 = "防御动作{";
					String str20 = "普通伤害值 {";
					String str21 = "技能伤害值 {";
					String str22 = "技能防位置 {";
					String str23 = "技能防御动作{";
					String str24 = "技能名字图片{";
					String str25 = "技能多阵图片{";
					String str26 = "防御人数{";
					Map skilldatMap = new HashMap();
					
					for (int k = 0; k < roundcount; k++) {

						// The round layout matches readAttData: our HP and fury pairs, then the
						// enemy pairs, then seven action ints, and for action 202 a skill block.
						for (int y = 0; y < size; y++) {
							myPlayFightHP[k][y] = input.readInt();
							myPlayFightFury[k][y] = input.readInt();
							if (y == 0) {
								myPlayerHP = myPlayerHP + " ,  { "
										+ myPlayFightHP[k][y];
								myPlayerFury = myPlayerFury + " , { "
										+ myPlayFightFury[k][y];
							} else if (y == size - 1) {
								myPlayerHP = myPlayerHP + myPlayFightHP[k][y]
										+ "  } ";
								myPlayerFury = myPlayerFury
										+ myPlayFightFury[k][y] + "  } ";
							} else {
								myPlayerHP = myPlayerHP + myPlayFightHP[k][y]
										+ " , ";
								myPlayerFury = myPlayerFury
										+ myPlayFightFury[k][y] + " , ";
							}
						}
						for (int y = 0; y < otherplaycount; y++) {
							otherPlayFightHP[k][y] = input.readInt();
							otherPlayFightFury[k][y] = input.readInt();
							if (y == 0) {
								otherPlayerHP = otherPlayerHP + "  ,  { "
										+ otherPlayFightHP[k][y];
								otherPlayerFury = otherPlayerFury + "  ,  { "
										+ otherPlayFightFury[k][y];
							} else if (y == otherplaycount - 1) {
								otherPlayerHP = otherPlayerHP
										+ otherPlayFightHP[k][y] + "  } ";
								otherPlayerFury = otherPlayerFury
										+ otherPlayFightFury[k][y] + "  } ";
							} else {
								otherPlayerHP = otherPlayerHP
										+ otherPlayFightHP[k][y] + " , ";
								otherPlayerFury = otherPlayerFury
										+ otherPlayFightFury[k][y] + " , ";
							}
						}
						campofatt[k] = input.readInt();// 出手方类型 
						attackposition[k] = input.readInt();// 出手方位置 
						defendposition[k] = input.readInt();// 防御方位置 
						attackdate[k] = input.readInt();// 攻击的动作
						defenddate[k] = input.readInt();// 防御的动作
						hurt[k] = input.readInt();// 普通伤害值 
						defenceNum[k] = input.readInt();// 防御人数
						System.out.println("每次防御类型>>>>>" + defenddate[k] + "   回合数>>>>"+ k);
						System.out.println("每次防御的人数>>>>>" + defenceNum[k]);
						str15 = str15 + "  , " + campofatt[k];
						str16 = str16 + "  , " + attackposition[k];
						str17 = str17 + "  , " + defendposition[k];
						str18 = str18 + "  , " + attackdate[k];
						str19 = str19 + "  , " + defenddate[k];
						str20 = str20 + "  , " + hurt[k];
						str26 = str26 + "  ,  " + defenceNum[k];

						// The skill block count is checked against the bytes left in the packet.
						// The block is stored under the round index as a string.
						if (defenddate[k] == 202) {// 如果是技能动作
							 
							int cycleCount = readCount(input);
							
							System.out.println("循环次数>>>>>" + cycleCount);
							int[] defenceLocation = new int[cycleCount];
							int[] defenceAction = new int[cycleCount];
							int[] defenceHurt = new int[cycleCount];
							for (int s = 0; s < cycleCount; s++) {
								defenceLocation[s] = input.readInt();
								defenceAction[s] = input.readInt();
								defenceHurt[s] = input.readInt();
								if (s == 0) {
									str21 = str21 + "  ,  { " + defenceHurt[s];
									str22 = str22 + " , { "
											+ defenceLocation[s];
									str23 = str23 + " , { "
											+ defenceAction[s];
								} else if (s == cycleCount - 1) {
									str21 = str21 + defenceHurt[s] + "  } ";
									str22 = str22 + defenceLocation[s]
											+ "  } ";
									str23 = str23 + defenceAction[s]
											+ "  } ";
								} else {
									str21 = str21 + defenceHurt[s] + " , ";
									str22 = str22 + defenceLocation[s]
											+ " , ";
									str23 = str23 + defenceAction[s]
											+ " , ";
								}
								System.out.println("defenceHurt [ n ]>>>>"
										+ defenceHurt[s]
										+ "  defenceAction [ n ] "
										+ defenceAction[s]
										+ "   defenceLocation [ n ]   "
										+ defenceLocation[s] + "   , " + " "
										+ k);
								
							}
							
							String skillname = input.readUTF();
							String moreBattleName = input.readUTF();
							str24 = "  , " + skillname;
							str25 = "  ,  " + skillname;
							
							SkillAttData skillData= new SkillAttData(defenceLocation, defenceAction, defenceHurt, skillname, moreBattleName);
							skilldatMap.put(k+"", skillData);
							
						}
						if (k == roundcount - 1) {
							System.out.println(str15 + "  } ");
							System.out.println(str16 + "  } ");
							System.out.println(str17 + "  } ");
							System.out.println(str18 + "  } ");
							System.out.println(str19 + "  } ");
							System.out.println(str20 + "  } ");
							System.out.println(str19 + "  } ");
							System.out.println(str21 + "  } ");
							System.out.println(str26 + "  } ");
							System.out.println(str22 + "}");
							System.out.println(str23 + "  } ");
							System.out.println(str24 + "}");
							System.out.println(str25 + "  } ");
							System.out.println("我方血量{" + myPlayerHP + "  } ");
							System.out
									.println("我方血量{" + otherPlayerHP + "  } ");
							System.out.println("我方怒气{" + myPlayerFury + "  } ");
							System.out
									.println("我方怒气{" + otherPlayerFury + "  } ");
						}

					}
					// The current player pair holds our side's id string and the fight's id
					// string, in that order.
					String[] currentPlayer = new String[] { sersign, serid };
					actionData.setPkOrAtt(mySelfPkOrAtt);
					actionData.setOtherplaysex(otherplaysex);// 敌方人物的性别
					actionData.setPlayerSex(sex);// 玩家性别
					actionData.setOtherplaysign(currentplaysign);// 敌方人物的类型 currentplaysign

					actionData.setOtherplayposition(otherplayposition);// 敌方人物的位置
																		// otherplayposition
					actionData.setOtherplayfive(otherplayfive);// 敌方人物对应的五行属性
																// otherplayfive
					actionData.setOtherplayImg(otherplaycardimg);// 敌方人物对应的图片字符串
																	// otherplaycardimg
					actionData.setPlaysign(playsign);// 我方人物的类型 playsign
					actionData.setPlayposition(playposition);// 我方人物的位置
																// playposition
					actionData.setPlayfive(playfive);// 我方人物对应的五行属性 playfive
					actionData.setPlayImg(playcardimg);// 我放人物对应的图片字符串
														// playcardimg
					actionData.setPlayerState(treasureState);
					actionData.setOtherPlayHP(otherPlayFightHP);
					actionData.setPlayerHP(myPlayFightHP);

					actionData.setOtherPlayMaxHP(otherplayMaxHP);
					actionData.setPlayerMaxHP(playerMaxHP);
					actionData.setAttackdate(attackdate);

					actionData.setAttackposition(attackposition);
					actionData.setCampofatt(campofatt);

					actionData.setDefenddate(defenddate);
					actionData.setDefendposition(defendposition);

					actionData.setHurt(hurt);
					actionData.setPlayerFury(myPlayFightFury);
					actionData.setOtherFury(otherPlayFightFury);
					actionData.setOtherState(otherTreasureState);// 敌方宝物jie封状态
					actionData.setDefenceNum(defenceNum);
					actionData.setCurrentPlayer(currentPlayer);
					actionData.setAttPlayerName(attPlayerName);
					actionData.setDefPlayerName(defPlayerName);

					ArrayList fightData = new ArrayList();
					fightData.add("maltySportsFight");
					fightData.add(actionData);
					fightData.add(player);
					fightData.add("" + fightResult);
					fightData.add(skilldatMap);
				
					// 最后一场战斗后附带奖励数据
					if (j == fightCount - 1) {
						// Only the last fight carries the award block. Its winner value overwrites
						// the result string at index 3.
						Bean_FightAward award = new Bean_FightAward();
						int expNum = 0, moneyNum = 0, ti = 0, num = 0;
						int w = input.readInt();
						String[] name = null;
						Bitmap[] pic = null;
						System.out.println("谁赢谁输>>>>>>》》》》》》》》》" + w);
						fightData.set(3, w + "");
						// Mode 0 sends experience, silver and lingqi. Any other mode sends only
						// experience and silver.
						if (mySelfPkOrAtt == 0) {
							expNum = input.readInt();
							moneyNum = input.readInt();
							ti = input.readInt();
						} else {
							expNum = input.readInt();
							moneyNum = input.readInt();
						}
						num = readCount(input);

						System.out.println("   exp   " + expNum + "   yinbi   "
								+ moneyNum + "  lingqi   " + ti + "  anum  "
								+ num);
						name = new String[num];
						pic = new Bitmap[num];
						for (int j2 = 0; j2 < num; j2++) {
							int type = input.readInt();
							System.out.println("type>>>>" + type);
							String path = input.readUTF();
							System.out.println("path>>>>" + path);
							name[j2] = input.readUTF();
							if (type == 1) {
								pic[j2] = StateImage
										.getImageFromAssetsFile("item/" + path
												+ ".png");
							} else {
								pic[j2] = StateImage
										.getImageFromAssetsFile("treasures/"
												+ path + ".png");
							}

						}
						boolean isfull = input.readBoolean();
						award.setJingyan(expNum);
						award.setLingqi(ti);
						award.setYinbi(moneyNum);
						award.setName(name);
						award.setPic(pic);
						award.setIslast(isLast);
						award.setIsfull(isfull);
						fightData.add(award);

					}
					list.add(fightData);
				}

				// The first fight goes straight to setData, and the remaining ones are handed over
				// as a list.
				ArrayList firstFight = list.get(0);
				list.remove(0);
				((GameScene) scene.getGameScene())
						.setMaltiSportsFightData(list);
				scene.getGameScene().setData(firstFight);
				System.out.println(list.size());

			} else {
				// Failure branch: the text is shown as a toast after delUi2.
				String str1 = input.readUTF();
				TalreVo.TALREVO.delUi2();
				MainActivity.main.showToast(str1);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	} 

	private static int readCount(DataInputStream dis) throws IOException {
		// Rejects a negative count, or one larger than the bytes still available. Every entry read
		// with it takes at least one byte, so a larger count cannot be satisfied by this packet.
		int count = dis.readInt();
		if (count < 0 || count > dis.available()) {
			throw new IOException("invalid count: " + count);
		}
		return count;
	}

	private static int readItemCount(DataInputStream dis) throws IOException {
		// Caps the count at 127 so the byte-typed loop indexes in readOpenPark cannot wrap.
		int count = dis.readInt();
		if (count < 0 || count > Byte.MAX_VALUE) {
			throw new IOException("invalid item count: " + count);
		}
		return count;
	}

	private void readMaltiSportsOperate(DataInputStream dis) {
		try {//对队长的队伍进行的操作
			List<Bean_Areana1> list = new ArrayList<Bean_Areana1>();
			// The header is operate code, member count and captain id. Each member is name, queue
			// id, level, score and ready flag.
			int operateCode = dis.readInt();
			int num = dis.readInt();
			System.out.println("num>>."+num);
			System.out.println("type>>>>"+operateCode);
			String captId = dis.readUTF();
			for (int i = 0; i < num; i++) {
				String name = dis.readUTF();
				String queueId = dis.readUTF();
				int quenelevel = dis.readInt();
				int score = dis.readInt();
				int ready = dis.readInt();
				String islocked = "未准备";
				if (ready == 1) {
					islocked = "已准备";
				}
				System.out.println("");
				Bean_Areana1 rd=new Bean_Areana1(queueId, quenelevel, islocked, score, name);
				list.add(rd);
			}
			boolean isCaptain = false;
			// The player is captain when the captain id equals CaChe.userId.
			if (captId .equals( CaChe.userId)) {
				isCaptain = true;
			}
			TalreVo.TALREVO.delUi2();
			// The queue data is written only when a top screen exists. It is cast to
			// Ui_MaltiSports without a type check.
			if (TalreVo.TALREVO.getStairUi() != null) {
				Ui_MaltiSports UiMaltiSports = (Ui_MaltiSports) TalreVo.TALREVO
						.getStairUi();
				UiMaltiSports.setMyQueueList(list);
				UiMaltiSports.setMyQueueId(captId);
				UiMaltiSports.setCaptain(isCaptain);
				UiMaltiSports.setMyQueueIndex(-1);
				// Codes 3 and 9 also clear the create, join and ready flags.
				if (operateCode == 3 || operateCode == 9) {
					UiMaltiSports.setCreate(false);
					UiMaltiSports.setJoin(false);
					UiMaltiSports.setReady(false);
				}
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void readMessage(DataInputStream dis) {
		try {
			// Shows the text as a toast, then calls delUi2 and clears keyLock.
			String msg=dis.readUTF();
			MainActivity.main.showToast(msg);
			scene.getTalreVo().delUi2();
			CaChe.keyLock = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void readMessage2(DataInputStream dis) {
		try {
			// Reads no payload. Calls del() and clears keyLock.
			scene.getTalreVo().del();
			CaChe.keyLock = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readMonsters(DataInputStream dis) {
		try {
			// Each monster is id, name, two more strings of which the second is the image name,
			// then four bytes: two cell coordinates, then width and height.
			byte num = dis.readByte();
			Monster[] npc = new Monster[num];
			String info1, info2, info3;
			byte info4, info5, info6, info7, info8;
			ArrayList<Object> objs = new ArrayList<Object>();
			objs.add("monster");
			objs.add(num + "");
			for (byte i = 0; i < num; i++) {
				info1 = dis.readUTF();
				System.out.println("怪物ID：" + info1);
				info2 = dis.readUTF();
				info3 = dis.readUTF();
				info8 = 9;
				info3 = dis.readUTF();
				String img = "action/monster/" + info3 + ".png";
				info4 = dis.readByte();
				info5 = dis.readByte();
				info6 = dis.readByte();
				info7 = dis.readByte();
				Bitmap bimg1;
				bimg1 = StateImage.getImageFromAssetsFile(img);
				// Every monster is built with the fixed values 9 and 1, whatever the packet
				// contains.
				npc[i] = new Monster(bimg1, info8, 1);
				npc[i].setID(info1);
				// The name's pixel width is measured with the view's Paint, so it can be stored
				// with the name.
				int nameWidth = (int) scene.getView().getPaint()
						.measureText(info2);
				npc[i].setName(info2, nameWidth);
				npc[i].setCeilx(info4);
				npc[i].setCeily(info5);
				npc[i].setWH(info6, info7);
				objs.add(npc[i]);
			}
			scene.getGameScene().setData(objs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 心情效果显示 */
	private void readMood(DataInputStream dis) {
		// The defaults stay in place if the reads fail, but in that case nothing is sent to the
		// scene.
		String effect = "0";
		int value = 0;
		try {
			effect = dis.readUTF();
			value = dis.readInt();
			ArrayList<Object> emood = new ArrayList<Object>();
			emood.add("moodeffect");
			emood.add(effect);
			emood.add("" + value);
			scene.getGameScene().setData(emood);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readOpenMaltiSports(DataInputStream dis){
		try {
			List<Bean_Areana1> list=new ArrayList<Bean_Areana1>();
			ArrayList<Bean_Areana1> list1=new ArrayList<Bean_Areana1>();
			// Type, page and queue count come first. Each queue is id, name, rank, level, score
			// and ready flag.
			int type=dis.readInt();
			int page=dis.readInt();
			int queueCount=dis.readInt();
			for(int i=0;i <queueCount;i++){
				String queueId=dis.readUTF();
				String name=dis.readUTF();
				int rank=dis.readInt();
				int level=dis.readInt();
				int score=dis.readInt();
				int readyStatus=dis.readInt();
				String islocked = "未准备";
				if (readyStatus == 1) {
					islocked = "已准备";
				}
				Bean_Areana1 rd=new Bean_Areana1(rank, islocked, name, score, queueId, level);
				
				list.add(rd);
			}
			TalreVo.TALREVO.delUi2();
			// Type 1 opens a new screen with an empty second list. Any other type only refreshes
			// the list when the top screen is a Ui_MaltiSports.
			if(type==1){
				TalreVo.TALREVO.showMaltiSports(
						list,list1 ,false,page);
				return;
			}else{
				if (TalreVo.TALREVO.getStairUi() != null
						&& TalreVo.TALREVO.getStairUi() instanceof Ui_MaltiSports) {//判断顶层的ui 是否是 Ui_MaltiSports
					Ui_MaltiSports UiMaltiSports = (Ui_MaltiSports) TalreVo.TALREVO
							.getStairUi();
					UiMaltiSports.setQueueList(list);
					UiMaltiSports.setQueueIndex(-1);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 读取场景中的NPC */
	private void readNpc(DataInputStream dis) {
		try {
			// The byte count allows up to 127 NPCs. Zero returns early without updating the scene.
			byte num = dis.readByte();
			if (num == 0) {// 没有NPC则直接返回
				System.out.println("没有NPC");
				return;
			}
			Bitmap[] bimg = new Bitmap[num];
			int[] npcanid = new int[num];
			int[][] ceil = new int[num][2];
			String[] npcnames = new String[num];
			String info1, info2, info3;
			Npc[] npc = new Npc[num];
			byte info4;
			for (byte i = 0; i < num; i++) {
				info1 = dis.readUTF();// NPC唯一标识
				info2 = dis.readUTF();// 名字
				info3 = dis.readUTF();// 图片标识
				info4 = dis.readByte();// NPC状态标识
				// An image tag ending in '1' means the picture follows inline as a length-prefixed
				// byte block. Any other tag loads npc/<tag>.png.
				if (info3.charAt(info3.length() - 1) == '1') {
					int len = dis.readInt();
					byte[] buff = readBytes(dis, len);
					bimg[i] = BitmapFactory.decodeByteArray(buff, 0,
							buff.length);
				} else {
					bimg[i] = StateImage.getImageFromAssetsFile("npc/" + info3
							+ ".png");
				}
				// After the image come a frame-count byte and two int cell coordinates.
				npcanid[i] = dis.readByte();
				ceil[i] = new int[] { dis.readInt(), dis.readInt() };
				npcnames[i] = info2;
				npc[i] = new Npc(bimg[i], npcanid[i], 1);
				npc[i].setID(info1);
				npc[i].setType(info4);
				if(info4 == 3){
					System.out.println("出口npc的帧数》》》》》》》》》》》》》》》》》》》》》》》" + npcanid[i]);
				}
				// The NPC type picks a marker image: 1 to 0, 8 to 1, 9 to 2, 2 or 13 to 3, 10 to
				// 4, 16 to 8, 17 to 9, 18 to 10, 19 to 11, 20 to 20. Other types get none.
				if (info4 == 1) {
					npc[i].setTypeImg(scene.getImggame().npcType[0]);
				} else if (info4 == 8) {
					npc[i].setTypeImg(scene.getImggame().npcType[1]);
				} else if (info4 == 9) {
					npc[i].setTypeImg(scene.getImggame().npcType[2]);
				} else if (info4 == 13 || info4 == 2) {
					npc[i].setTypeImg(scene.getImggame().npcType[3]);
				} else if (info4 == 10) {
					npc[i].setTypeImg(scene.getImggame().npcType[4]);
				} else if (info4 == 16) {
					npc[i].setTypeImg(scene.getImggame().npcType[8]);
				} else if (info4 == 17) {
					npc[i].setTypeImg(scene.getImggame().npcType[9]);
				} else if (info4 == 18) {
					npc[i].setTypeImg(scene.getImggame().npcType[10]);
				} else if (info4 == 19) {
					npc[i].setTypeImg(scene.getImggame().npcType[11]);
				} else if(info4 == 20){
					npc[i].setTypeImg(scene.getImggame().npcType[20]);
				}

				int nameWidth = (int) scene.getView().getPaint()
						.measureText(npcnames[i]);
				npc[i].setName(npcnames[i], nameWidth);
				npc[i].setCeilx(ceil[i][0]);
				npc[i].setCeily(ceil[i][1]);

				// 所有NPC使用同一动作帧序列
				int[] moveFormalSequence = { 0, 0, 1, 1, 2, 2, 3, 3, 3, 3, 2, 2,
						2, 2, 1, 1, 0, 0 };
				npc[i].setFormSequence(moveFormalSequence);
			}
			// The NPCs are sent only after all of them were parsed, so a failure part-way sends
			// none.
			ArrayList<Object> objs = new ArrayList<Object>();
			objs.add("Npc");
			for (int i = 0; i < num; i++) {
				objs.add(npc[i]);
			}
			scene.getGameScene().setData(objs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readNpcSell(DataInputStream dis) {
		try {
			byte list = 0;
			// The byte count caps the list at 127. Each entry is id, name, image name and mark,
			// then two bytes, seven ints, a flag and a byte.
			byte num = list = dis.readByte();
			String info1, info2, info3, info4;
			byte info5a, info6a, info15a;
			int info7a, info8a, info9a, info10a, info11a, info12a, info13a;
			boolean info14a;
			Bitmap bimg1;
			Bean_Item[] nums = new Bean_Item[list];
			for (byte i = 0; i < num; i++) {
				info1 = dis.readUTF();
				info2 = dis.readUTF();
				info3 = dis.readUTF();
				// The image name is turned into an item/ asset path before the next field is read.
				info3 = "item/" + info3 + ".png";
				info4 = dis.readUTF();
				info5a = dis.readByte();
				info6a = dis.readByte();
				info7a = dis.readInt();
				info8a = dis.readInt();
				info9a = dis.readInt();
				info10a = dis.readInt();
				info11a = dis.readInt();
				info12a = dis.readInt();
				info13a = dis.readInt();
				info14a = dis.readBoolean();
				info15a = dis.readByte();
				bimg1 = StateImage.getImageFromAssetsFile(info3);
				nums[i] = new Bean_Item(info1, info2, bimg1, info4, info7a, info5a, info6a,
						info8a, info9a, info10a, info11a, info12a, info13a, info14a, info15a);
			}
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showsell(nums);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readOnlyMessage(DataInputStream dis) {
		String str1, str2;
		int ii;
		byte bd;
		try {
			// The fields arrive as int, string, string, byte. The scene list orders them as tag,
			// second string, int, first string, byte.
			ii = dis.readInt();
			str1 = dis.readUTF();
			str2 = dis.readUTF();
			bd = dis.readByte();
			ArrayList<Object> emsg = new ArrayList<Object>();
			emsg.add("message");
			emsg.add(str2);
			emsg.add("" + ii);
			emsg.add(str1);
			emsg.add("" + bd);
			scene.getGameScene().setData(emsg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readOpenArena(DataInputStream dis) {
		try {
			List<Bean_Areana1> list=new ArrayList<Bean_Areana1>();
			
			// Each entry is a user string and three ints, passed to Bean_Areana1 in that order.
			int len=dis.readInt();
			for(int i=0;i<len;i++){
				String userUtf=dis.readUTF();
				int qualityLevel=dis.readInt();//竞技层
				int quality=dis.readInt();//积分
				int myScoreRank=dis.readInt();//最高记录
				Bean_Areana1 rd=new Bean_Areana1(userUtf,qualityLevel, quality,myScoreRank);
				list.add(rd);
			}
			
			TalreVo.TALREVO.delUi2();
			
			TalreVo.TALREVO.showAreana1(list);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	

	private void readOpenBaoGe(DataInputStream dis) {
		try {
			byte listnum = 0;
			// Each treasure is id, name, image int, price int, weight int, quality byte, level
			// byte and description.
			byte num = listnum = dis.readByte();
			String info1, info2, info3, info5;
			int info3a, info5a, info6a;
			byte info4a, info7a;
			Bitmap bimg1;
			Bean_Treasure[] nums = new Bean_Treasure[listnum];
			for (byte i = 0; i < num; i++) {
				info1 = dis.readUTF();// id
				info2 = dis.readUTF();// 名称
				info3a = dis.readInt();// 图片标识
				info3 = "treasures/" + info3a + ".png";
				info5a = dis.readInt();// 价格
				info6a = dis.readInt();// 重量
				info4a = dis.readByte();// 品质
				info7a = dis.readByte();// 等级
				info5 = dis.readUTF();// 物品介绍
				bimg1 = StateImage.getImageFromAssetsFile(info3);
				nums[i] = new Bean_Treasure(info1, info2, bimg1, info5, info5a, info7a,
						info4a, info6a);
			}
			System.out.println("宝阁NPC内容接收完");
			TalreVo.TALREVO.del();
			// An empty list shows a fixed tip instead of the shop.
			if (nums.length < 1) {
				TalreVo.TALREVO.showtip2("我这里还没有适合你的宝物哦。", 1, 1);
			} else {
				TalreVo.TALREVO.showshop(nums);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void readOpenCk(DataInputStream dis) {
		try {
			// The flag, a type byte and a message are always read.
			boolean boo = dis.readBoolean();
			//打开仓库类型
			byte type = dis.readByte();
			String str = dis.readUTF();
			// On success the warehouse handles the type. Otherwise both put-in and take-out
			// switches on the top Ui_Warehouse are turned off.
			if (boo) {// 解锁
				TalreVo.TALREVO.Warehouse_treat(type);
			} else {
				((Ui_Warehouse) TalreVo.TALREVO.getStairUi()).setWarehouseputinSwitch(false);
				((Ui_Warehouse) TalreVo.TALREVO.getStairUi()).setWarehousetakeoutSwitch(false);
			}
			MainActivity.main.showToast(str);
			CaChe.keyLock = false;
			scene.getTalreVo().delUi2();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readOpenGuWan(DataInputStream dis) {
		try {
			byte listType = 0;
			// Each treasure is id int, name, role text, image int, category byte, short, price,
			// quality byte, quality image byte, six stat ints and a description.
			byte num = listType = dis.readByte();
			String info1, info2, info3, info6, imgPath;
			int info3a, info7a, info10a, info11a, info12a, info13a, info14a, info15a;
			short info5a;
			byte info4a, info8a, info9a;
			Bitmap bimg1;
			Bean_Treasure[] nums = new Bean_Treasure[listType];
			for (byte i = 0; i < num; i++) {
				info1 = Integer.toString(dis.readInt());
				info2 = dis.readUTF();
				info3 = dis.readUTF();// 使用角色
				info3a = dis.readInt();// 图片标识
				imgPath = "treasures/" + info3a + ".png";
				info4a = dis.readByte();// 仓库类别
				info5a = dis.readShort();
				info7a = dis.readInt();// 售价
				info8a = dis.readByte();// 品质
				info9a = dis.readByte();// 品质图片
				info10a = dis.readInt();// 攻击力
				info11a = dis.readInt();// 防御力
				info12a = dis.readInt();// 血量
				info13a = dis.readInt();// 内力
				info14a = dis.readInt();// 气血
				info15a = dis.readInt();// 真气
				info6 = dis.readUTF();// 物品介绍
				bimg1 = StateImage.getImageFromAssetsFile(imgPath);
				// The last two stats are passed to Bean_Treasure in swapped order (info15a, then
				// info14a).
				nums[i] = new Bean_Treasure(info2, info1, info3, bimg1, info6,
						info9a, info4a, info7a, info5a, info8a, info10a, info11a,
						info12a, info13a, info15a, info14a);
			}

			System.out.println("古玩NPC内容接收完");
			TalreVo.TALREVO.del();
			if (nums.length < 1) {
				TalreVo.TALREVO.showtip2("你还没有宝物呢！去古墓里面找找再过来吧!", 1, 1);
			} else {
				TalreVo.TALREVO.showmart(nums);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/** 打开世界地图 */
	private void readOpenMap(DataInputStream dis) {
		try {
			// The byte count caps the map list at 127. Each map is open flag, name, x and y
			// shorts, marked flag, int value and active flag.
			byte num = dis.readByte();
			Bean_worldmap[] maps = new Bean_worldmap[num];
			for (byte i = 0; i < num; i++) {
				boolean open = dis.readBoolean();
				String name = dis.readUTF();
				short x = dis.readShort();
				short y = dis.readShort();
				boolean marked = dis.readBoolean();
				int value = dis.readInt();
				boolean active = dis.readBoolean();
				maps[i] = new Bean_worldmap(name, x, y, open, marked, value,
						active);
			}
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showworldmap(maps);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 打开背包 */
	private void readOpenPark(DataInputStream dis) {
		try {
			// Money and a flag come first, then a byte that says whether the two equipment lists
			// follow.
			int money = dis.readInt();
			boolean u1 = dis.readBoolean();
			byte goodNum = dis.readByte();
			Bean_Item[] good1 = null, good2 = null;
			String id, eid, goodname, mark, goodimg;
			int a12, a1, a2;
			int a3, a6, a7, a8, a9, a10, a11, a13, oid, a14, a15, a16, a17, a18;
			byte a4, a5;
			Bitmap bimg1;
			
			// When the byte is 0 or below, no list counts are read and both lists stay null.
			if (goodNum > 0) {
				// The count is limited to 0 to 127 so the byte loop index can reach it.
				a12 = readItemCount(dis);
				a2 = a12;
				good1 = new Bean_Item[a12];
				// Each item is id int, int, equip id, name, image name, mark, thirteen ints and a
				// byte. The second list uses the same layout.
				for (byte i = 0; i < a2; i++) {
					oid = dis.readInt();
					id = Integer.toString(oid);
					a1 = dis.readInt();
					eid = dis.readUTF();
					goodname = dis.readUTF();
					goodimg = dis.readUTF();
					
					System.out.println("为装备名称>>>>>>" + goodname + "装备图片》》》"
							+ goodimg + "id >>>>" + eid);
					goodimg = "item/" + goodimg + ".png";
					bimg1 = StateImage.getImageFromAssetsFile(goodimg);
					
					mark = dis.readUTF();

					a3 = dis.readInt();
					a6 = dis.readInt();
					a7 = dis.readInt();
					a8 = dis.readInt();
					a9 = dis.readInt();
					a10 = dis.readInt();
					a11 = dis.readInt();
					a13 = dis.readInt();
					a14 = dis.readInt();
					a15 = dis.readInt();
					a16 = dis.readInt();
					a17 = dis.readInt();
					a18 = dis.readInt();
					a4 = dis.readByte();
					good1[i] = new Bean_Item(id, eid, goodname, bimg1, mark, a1, a3, a6, a7,
							a8, a9, a10, a11, a13, a14, a15, a16, a17, a18,
							a4);
				}
				a12 = readItemCount(dis);
				a2 = a12;
				good2 = new Bean_Item[a12];
				for (byte i = 0; i < a2; i++) {
					oid = dis.readInt();
					id = Integer.toString(oid);
					a1 = dis.readInt();
					eid = dis.readUTF();
					goodname = dis.readUTF();
					goodimg = dis.readUTF();
					String goodimg2 = goodimg;
					goodimg = "item/" + goodimg + ".png";
					bimg1 = StateImage.getImageFromAssetsFile(goodimg);
					System.out.println("已装备名称>>>>>>" + goodname + "已装备图片》》》"
							+ goodimg2 + "id >>>>" + eid);
					mark = dis.readUTF();
					a3 = dis.readInt();
					a6 = dis.readInt();
					a7 = dis.readInt();
					a8 = dis.readInt();
					a9 = dis.readInt();
					a10 = dis.readInt();
					a11 = dis.readInt();
					a13 = dis.readInt();
					a14 = dis.readInt();
					a15 = dis.readInt();
					a16 = dis.readInt();
					a17 = dis.readInt();
					a18 = dis.readInt();
					a5 = dis.readByte();
					good2[i] = new Bean_Item(id, eid, goodname, bimg1, mark, a1, a3,
							a6, a7, a8, a9, a10, a11, a13, a14, a15, a16, a17,
							a18, a5);
				}

			}
			// The player block always follows: name, weapon, level, exp, then hp, max hp, mp, max
			// mp, attack, defence and speed.
			String name = dis.readUTF();
			String weapon = dis.readUTF();
			
			int level = dis.readInt();
			int exp = dis.readInt();
			
			int hp = dis.readInt();
			int maxhp = dis.readInt();
			int mp = dis.readInt();
			int maxmp = dis.readInt();
			int atk = dis.readInt();
			int def = dis.readInt();
			int spd = dis.readInt();
			Bean_PlayerPro play = new Bean_PlayerPro(name, weapon, level, exp,
					hp, maxhp, mp, maxmp, atk, def, spd);
			TalreVo.TALREVO.del();
			CaChe.keyLock = false;
			TalreVo.TALREVO.showbackpack(good1, good2, play, money, u1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String valueAt(String[] values, int index) throws IOException {
		// An out-of-range index becomes an IOException, so the caller's IOException handler deals
		// with a bad server value.
		if (index < 0 || index >= values.length) {
			throw new IOException("index out of range: " + index);
		}
		return values[index];
	}

	/**
	 * 读取打开其他角色界面
	 */
	private void readOpenPlayer(DataInputStream in, boolean isFriend) {
		try {
			// The item count is one signed byte. Each item is id, grid, name, description, image
			// name, type text, eleven ints and a count byte.
			int daojubacknum = in.readByte();
			System.out.println("角色属性的道具个数:" + daojubacknum);
			Bean_Item[] item = new Bean_Item[daojubacknum];
			for (byte i = 0; i < daojubacknum; i++) {
				String id = Integer.toString(in.readInt());
				int grid = in.readInt();
				String name = in.readUTF();
				String descirible = in.readUTF();
				Bitmap image = StateImage.getImageFromAssetsFile("item/"
						+ in.readUTF() + ".png");
				String secondType = in.readUTF();
				int useDegrees = in.readInt();
				int price = in.readInt();
				int buttonType = in.readInt();
				int itemType = in.readInt();
				int qualityType = in.readInt();
				int itemLevel = in.readInt();
				int strHp = in.readInt(); // 体力
				int strMp = in.readInt(); // 灵力
				int strAck = in.readInt(); // 攻击
				int strDed = in.readInt(); // 物防
				int strCk = in.readInt(); // 魔防
				int strSpirit = in.readInt(); // 智力
				int strDe = in.readInt(); // 敏捷

				byte counts = in.readByte();
				item[i] = new Bean_Item(id, name, descirible, image,
						secondType, grid, useDegrees, price, buttonType,
						itemType, qualityType, itemLevel, strHp, strMp, strAck,
						strDed, strCk, strSpirit, strDe, counts);
			}

			// 领悟的心法
			String getCainHaiShanXing = in.readUTF(); // 海属性
			String getCainSkyShuXing = in.readUTF(); // 天属性
			int shangxiangHp = in.readInt(); // 生命
			int shangxiangZhanLi = in.readInt(); // 战力
			int shangxiangGongJi = in.readInt(); // 攻击
			int shangxiangFangYu = in.readInt(); // 防御
			int shangxiangMoKang = in.readInt(); // 魔抗
			int shangxiangMingZhong = in.readInt(); // 命中
			int shangxiangHunXiao = in.readInt(); // 魂效
			int shangxiangGongJiLV = in.readInt(); // 攻击率
			int shangxiangFangYuLV = in.readInt(); // 防御率

			// Two attribute texts and nine ints form the hero summary shown next to the items.
			Bean_PlayerPro playHeroPro = new Bean_PlayerPro(getCainHaiShanXing,
					getCainSkyShuXing, shangxiangHp, shangxiangZhanLi,
					shangxiangGongJi, shangxiangFangYu, shangxiangMoKang,
					shangxiangMingZhong, shangxiangHunXiao, shangxiangGongJiLV,
					shangxiangFangYuLV);

			System.out.println("接收完好友信息");
			// Both delUi2 and del are called before the other player's screen opens.
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showOtherPlayer(item, playHeroPro);
		} catch (Exception ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * 读取打开宝物属性界面
	 * 
	 * @param in
	 */
	private void readOpenTreasureShuXing(DataInputStream in) {
		try {
			// The first int becomes the screen's id string. Then come the grid index, name, image
			// name and nine stat ints.
			int state = in.readInt();
			String shuxingId = state + "";
			int gridIndex = in.readInt(); // 格子位置
			String name = in.readUTF(); // 名字
			String path = in.readUTF(); // 地址
			Bitmap headress = StateImage.getImageFromAssetsFile("treasures/"
					+ path + ".png"); // 头像
			int level = in.readInt(); // 等级
			int quality = in.readInt(); // 品质
			int hp = in.readInt(); // 体力
			int lingli = in.readInt(); // 灵力
			int attact = in.readInt(); // 攻击
			int proprity = in.readInt(); // 防御
			int minjie = in.readInt(); // 悟性
			int zhili = in.readInt(); // 体能
			int endurance = in.readInt(); // 耐力
			System.out.println("level..." + level + "  quality   " + quality
					+ "   hp   " + hp + "   lingli   " + lingli + "   attact  "
					+ attact + "   proprity  " + proprity + "  minjie  "
					+ minjie + "  zhili  " + zhili + " endurance  " + endurance);

			// A one-based state selects the text. For example, 2 gives "未解封". Values outside 1 to
			// 3 throw an IOException through valueAt.
			String[] jiefeng = new String[] { "已解封", "未解封", "解封中" };
			String xilian = valueAt(jiefeng, in.readInt() - 1);
			int ul = in.readInt();
			int li = in.readInt();
			int cook = in.readInt();
			int violence = in.readInt();
			int duration = in.readInt();
			int beatle = in.readInt();
			int exp = in.readInt();
			int post = in.readInt();
			int gold = in.readInt();
			int courage = in.readInt();
			int solt = in.readInt();
			int intimacyLev = in.readInt();
			int intimacyVal = in.readInt();
			int nextlevNeedVal = in.readInt();
			int extraPro = in.readInt();
			int fight = in.readInt();
			System.out.println("fight>>>" + fight);

			// The shuxing_qian bean holds the refine values read after the state. The shuxing_hou
			// bean holds the basic stats and fight value, with the id string last.
			Bean_Treasure shuxing_qian = new Bean_Treasure(xilian, lingli,
					li, cook, violence, duration, beatle, exp, post, gold,
					courage, solt, intimacyLev, intimacyVal, nextlevNeedVal,
					extraPro); // 洗练前属性
			Bean_Treasure shuxing_hou = new Bean_Treasure(name, headress,
					level, quality, hp, attact, proprity, minjie, zhili,
					endurance, fight, lingli, ul, shuxingId);
			List<Bean_TreasureSkill> baoWushuXing = new ArrayList<Bean_TreasureSkill>();
			// Exactly two skill slots follow. A slot flag of 2 means empty with no more fields.
			// Otherwise name, type, description and image name follow.
			for (int i = 0; i < 2; i++) {
				int isButton = in.readInt();
				if (isButton != 2) {
					String skillName = in.readUTF(); // 技能名字
					int buttonType = in.readInt(); // 技能类型
					String skillDescrible = in.readUTF(); // 技能描述

					String skillPath = in.readUTF();
					Bitmap skillImg = StateImage.getImageFromAssetsFile("item/"
							+ skillPath + ".png");
					baoWushuXing.add(new Bean_TreasureSkill(skillName, buttonType,
							skillDescrible, skillImg));
				}
			}

			TalreVo.TALREVO.del();
			TalreVo.TALREVO.showBaoWu_sx(gridIndex, shuxing_hou, shuxing_qian,
					baoWushuXing);
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * 读取打开宝物洗练
	 * 
	 * @param in
	 */
	private void readOpenTreasure_sxlh(DataInputStream in) {
		try {
			// 1 opens the refine screen with a treasure list. 2 is a refine result. Other values
			// read nothing more.
			int isDisplay = in.readInt();
			if (isDisplay == 1) {
				List<Bean_Treasure> list_treasure = new ArrayList<Bean_Treasure>();
				int selectIndex = in.readInt();
				int treaNum = in.readInt();
				Bean_Treasure bean_unlock = null;
				for (int i = 0; i < treaNum; i++) {
					String treaID = in.readInt() + "";
					String treaPath = in.readUTF();// 宝物地址
					String treaName = in.readUTF();// 宝物名
					String path = in.readInt() + "";

					Bitmap treaImage = StateImage
							.getImageFromAssetsFile("treasures/" + path
									+ ".png");
					int already_use_lv = in.readInt();// 用到的等级
					int total_lv = in.readInt(); // Lv
					int treaQuality = in.readInt(); // 品质
					String describe = in.readUTF();
					// Unseal state 1 or 2 maps to a label through valueAt. Any other value throws
					// an IOException.
					String treaUnlock = valueAt(new String[] { "解封", "未解封" }, in.readInt() - 1);// 解封状态
					int treaImageCode = in.readInt();
					System.out.println("treaID>>>" + treaID
							+ "  treaName>>" + treaName + "  path>>>" + path
							+ "   treaQquality" + treaQuality);

					int ruiJin = in.readInt();
					int xiMu = in.readInt();
					int biShui = in.readInt();
					int jiuHuo = in.readInt();
					int proFight = in.readInt();
					System.out.println("ruiJin>>>" + ruiJin + "  xiMu>>"
							+ xiMu + "  biShui>>>" + biShui + "   jiuHuo"
							+ jiuHuo);
					// The first treasure in the list becomes the one shown in the main slot. The
					// others go into the selectable list.
					if (i == 0) {
						bean_unlock = new Bean_Treasure(treaPath, treaID,
								treaName, treaImage, total_lv,
								already_use_lv, treaQuality, treaUnlock,
								treaImageCode, describe, ruiJin, xiMu,
								biShui, jiuHuo, proFight);
					} else {
						list_treasure.add(new Bean_Treasure(treaPath, treaID,
								treaName, treaImage, total_lv,
								already_use_lv, treaQuality, treaUnlock,
								treaImageCode, describe, ruiJin, xiMu,
								biShui, jiuHuo, proFight));
					}
				}
				TalreVo.TALREVO.del();
				TalreVo.TALREVO.showSXLH(list_treasure, bean_unlock,
						selectIndex);
				return;
			} else if (isDisplay == 2) {
				// Result 1 carries an attribute index and a value for the open refine screen.
				// Result 2 carries a tip text.
				int xilian = in.readInt();
				if (xilian == 1) {
					int baowuIndex = in.readInt();
					int value = in.readInt();
					System.out.println("baowuIndex>>>" + baowuIndex
							+ "  value>>>" + value);
					TalreVo.TALREVO.delUi2();
					Ui_BWshuxinglianhua baoWushuXinglianhua = (Ui_BWshuxinglianhua) TalreVo.TALREVO
							.getStairUi();
					baoWushuXinglianhua.getSelect();
					baoWushuXinglianhua.setValue(value);
					baoWushuXinglianhua.setProType(baowuIndex); // 设置洗练属性类型
				} else if (xilian == 2) {
					String str = in.readUTF();
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(str, 1, 249);
				}
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * 其它角色
	 */
	private void readOtherPlayer(DataInputStream in) {
		try {
			// Players are only parsed while CaChe.isScene is true. Otherwise the packet is left
			// unread.
			if (CaChe.isScene) {
				String ID = in.readUTF();
				String playerName = in.readUTF();// 名字0
				System.out.println(ID + "---------------------" + playerName
						+ "来了");
				byte Sex = in.readByte(); // 2.性别
				// The byte after sex is read and not used.
				in.readByte();
				int shenID = in.readInt();// 职业
				int hairID = in.readInt();
				byte lv = in.readByte();
				Bitmap[] img = null;
				Sprite headdress = null;
				// Sex 1 uses the nan sprite set and other values the nv set. Body and hair ids 1
				// to 4 pick a sprite. Other ids leave them null.
				if (Sex == 1) {
					switch (shenID) {// 设置友方身体
					case 1:
						img = scene.getImggame().nanplayerSprite1;
						break;
					case 2:
						img = scene.getImggame().nanplayerSprite2;
						break;
					case 3:
						img = scene.getImggame().nanplayerSprite3;
						break;
					case 4:
						img = scene.getImggame().nanplayerSprite4;
						break;
					}

					switch (hairID) {// 设置友方头发
					case 1:
						headdress = new Sprite(scene.getImggame().NanMz1);
						break;
					case 2:
						headdress = new Sprite(scene.getImggame().NanMz2);
						break;
					case 3:
						headdress = new Sprite(scene.getImggame().NanMz3);
						break;
					case 4:
						headdress = new Sprite(scene.getImggame().NanMz4);
						break;
					}
				} else {
					switch (shenID) {// 设置友方身体
					case 1:
						img = scene.getImggame().nvplayerSprite1;
						break;
					case 2:
						img = scene.getImggame().nvplayerSprite2;
						break;
					case 3:
						img = scene.getImggame().nvplayerSprite3;
						break;
					case 4:
						img = scene.getImggame().nvplayerSprite4;
						break;
					}

					switch (hairID) {// 设置友方头发
					case 1:
						headdress = new Sprite(scene.getImggame().NvMz1);
						break;
					case 2:
						headdress = new Sprite(scene.getImggame().NvMz2);
						break;
					case 3:
						headdress = new Sprite(scene.getImggame().NvMz3);
						break;
					case 4:
						headdress = new Sprite(scene.getImggame().NvMz4);
						break;
					}
				}

				OtherPlayer hero = new OtherPlayer(img);
				hero.setID(ID);
				hero.setSex(Sex);// 1.性别0

				hero.setLv(lv);
				hero.setHeaddress(headdress); // 1.头发6
				hero.setTouid(hairID);
				hero.setShenid(shenID);
				hero.setName(playerName, (int) scene.getView().getPaint()
						.measureText(playerName)); // 1.名字0
				hero.setFormSequence(OtherPlayer.leftStill); // 1.动作

				// The cell position is two shorts read after the sprite is built, then the shadow
				// image is attached.
				short x = in.readShort();
				short y = in.readShort();
				hero.setCeilx(x); // 2.横坐标
				hero.setCeily(y); // 2.纵坐标4
				hero.setyingzi(scene.getImggame().yingzi);
				ArrayList<Object> list = new ArrayList<Object>();
				list.add("otherplayer");
				list.add(hero);
				scene.getGameScene().setData(list);
			}
		} catch (Exception e) {
			System.out.println("接收其它玩家的时候出现异常***************************************");
			e.printStackTrace();
		}
	}

	/***
	 * 移除玩家
	 */
	private void readOtherPlayerLeave(DataInputStream in) {
		try {
			// Sends the leaving player's id to the scene under "Leave".
			String ID = in.readUTF();
			ArrayList<Object> list = new ArrayList<Object>();
			list.add("Leave");
			list.add(ID);
			System.out.println("离开玩家ID=" + ID);
			scene.getGameScene().setData(list);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * 接收路径
	 */
	private void readPath(DataInputStream in) {
		try {
			// A leading string is skipped. Path entries then follow until an id of "-1".
			in.readUTF();
			while (true) {
				String ID = in.readUTF();
				if (ID.equals("-1")) {
					break;
				}
				short num = in.readShort();
				int[][] point = new int[num][2];
				for (short i = 0; i < num; i++) {
					// Each point int holds x in its upper bits and y in its lowest 8 bits. For
					// example, 0x00050012 gives x = 5 and y = 18.
					int temp = in.readInt();
					point[i][0] = temp >> 16;
					point[i][1] = temp & 0xff;
				}
				// The local player's own path is read but not forwarded.
				if (!ID.equals(CaChe.userId)) {
					ArrayList<Object> list = new ArrayList<Object>();
					list.add("Path");
					list.add(ID);
					list.add(point);
					scene.getGameScene().setData(list);

				}
			}
		} catch (Exception ioe) {

			ioe.printStackTrace();
		}
	}

	/**
	 * 读取自身
	 * 
	 * @param in
	 */
	private void readPlayer(DataInputStream in) {
		try {
			// Layout: id, name, sex, an unused byte, body id, hair id, level byte, four ints, then
			// two shorts and four ints that are skipped.
			String ID = in.readUTF();
			String playerName = in.readUTF();// 名字0
			byte Sex = in.readByte(); // 2.性别
			in.readByte();
			int yfId = in.readInt();// 职业id

			int hair = in.readInt();
			byte lv = in.readByte(); // 等级
			int jy = in.readInt();
			int zjy = in.readInt();
			int gold = in.readInt();
			int nowExp = in.readInt();
			in.readShort();
			in.readShort();
			in.readInt();
			in.readInt();
			in.readInt();
			in.readInt();
			Bitmap[] img = null;
			Sprite Headdress = null;
			// Body and hair ids go into CaChe first, because the sprite choice below reads them
			// from there.
			CaChe.yfId = yfId;
			CaChe.hair = hair;

			if (Sex == 1) {
				switch (CaChe.yfId) {// 设置友方身体
				case 1:
					img = scene.getImggame().nanplayerSprite1;
					break;
				case 2:
					img = scene.getImggame().nanplayerSprite2;
					break;
				case 3:
					img = scene.getImggame().nanplayerSprite3;
					break;
				case 4:
					img = scene.getImggame().nanplayerSprite4;
					break;
				}

				switch (CaChe.hair) {// 设置友方头发
				case 1:
					Headdress = new Sprite(scene.getImggame().NanMz1);
					break;
				case 2:
					Headdress = new Sprite(scene.getImggame().NanMz2);
					break;
				case 3:
					Headdress = new Sprite(scene.getImggame().NanMz3);
					break;
				case 4:
					Headdress = new Sprite(scene.getImggame().NanMz4);
					break;
				}
			} else {
				switch (CaChe.yfId) {// 设置友方身体
				case 1:
					img = scene.getImggame().nvplayerSprite1;
					break;
				case 2:
					img = scene.getImggame().nvplayerSprite2;
					break;
				case 3:
					img = scene.getImggame().nvplayerSprite3;
					break;
				case 4:
					img = scene.getImggame().nvplayerSprite4;
					break;
				}

				switch (CaChe.hair) {// 设置友方头发
				case 1:
					Headdress = new Sprite(scene.getImggame().NvMz1);
					break;
				case 2:
					Headdress = new Sprite(scene.getImggame().NvMz2);
					break;
				case 3:
					Headdress = new Sprite(scene.getImggame().NvMz3);
					break;
				case 4:
					Headdress = new Sprite(scene.getImggame().NvMz4);
					break;
				}
			}
			// The player sprite uses the same nan or nv table lookup as readOtherPlayer. Unknown
			// ids leave the image or headdress null.
			MyPlayer player = new MyPlayer(img);
			// 豆子
			player.setAddLive(scene.getImggame().Live);
			player.setSex(Sex);// 1.性别0
			player.setLv(lv); // 等级
			player.setJy(jy); // 魂值
			player.setZjy(zjy); // 最大魂值
			player.setGold(gold, nowExp); // 金币和当前经验
			player.setID(ID);
			player.setHeaddress(Headdress); // 1.头发6
			player.setName(playerName, (int) scene.getView().getPaint()
					.measureText(playerName)); // 1.名字0
			player.setFormSequence(MyPlayer.rightStill); // 1.动作
			player.setyingzi(scene.getImggame().yingzi);

			ArrayList<Object> list = new ArrayList<Object>();
			list.add("player");
			list.add(player);
			scene.getGameScene().setData(list);

			// CaChe name, user id and sex are set after the scene has received the player.
			// readPath uses userId to skip the player's own moves.
			CaChe.name = playerName;
			CaChe.userId = ID;
			CaChe.sex = Sex;
		} catch (Exception ioe) {
			ioe.printStackTrace();
		}

	}

	/**
	 * 读入取宝物后提示
	 * 
	 * @param in
	 */
	private void readQu(DataInputStream in) {
		try {
			// A true flag resets the part on the top Ui_BaoWuShuXing to -1 before the message is
			// shown.
			boolean now = in.readBoolean();
			if (now) {
				((Ui_BaoWuShuXing) TalreVo.TALREVO.getStairUi()).setPart(-1);
			}
			String str = in.readUTF();
			MainActivity.main.showToast(str);
			CaChe.keyLock = false;
			scene.getTalreVo().delUi2();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * 寻宝界面
	 * 
	 * @param in
	 */
	private void readResuit(DataInputStream in) {
		try {
			// 1 opens the treasure-hunt screen, 4 adds moves and 2 is a draw result. Other types
			// read nothing more.
			int type = in.readInt();
			System.out.println("type>>>" + type);
			if (type == 1) {
				int totalNum = in.readInt();
				int gold = in.readInt();
				int courage = in.readInt();
				int moveNumber = in.readInt();
				long exp = in.readLong();
				int level = in.readInt();
				// The next-level value arrives as a long and is divided by 1000. For example,
				// 25000 becomes 25.
				long nextLevExp = in.readLong() / 1000;
				int moveNowNumber = in.readInt();
				int drawNum = in.readInt();

				System.out.println(nextLevExp + "," + courage + "," + moveNumber
						+ "," + exp + "," + level + "," + nextLevExp + ","
						+ moveNowNumber + "," + drawNum);

				int length = in.readInt();
				System.out.println("循环次数>>>>" + length);
				if (length < 0) {
					throw new IOException("invalid length: " + length);
				}
				Bean_ResuitCourage[] resuitCourage = new Bean_ResuitCourage[length];
				for (int i = 0; i < resuitCourage.length; i++) {
					resuitCourage[i] = new Bean_ResuitCourage();
					resuitCourage[i].setCourNo(in.readInt());
					resuitCourage[i].setCourType(in.readInt());
					resuitCourage[i].setCourOperate(in.readInt());
					resuitCourage[i].setIsGood(in.readInt());
					// Each grid cell's picture comes from ui/resuit/c<index>.png, by position, not
					// from the packet.
					Bitmap img = StateImage.getImageFromAssetsFile("ui/resuit/c"
							+ i + ".png");
					resuitCourage[i].setImg(img);
					System.out.println("绿格子编号..." + resuitCourage[i].getCourNo()
							+ "   /绿格子类型" + resuitCourage[i].getCourType()
							+ "   绿格子操作" + resuitCourage[i].getCourOperate()
							+ "   " + resuitCourage[i].getIsGood());
				}
				TalreVo.TALREVO.del();
				TalreVo.TALREVO.showResuit(resuitCourage, gold,
						(int) nextLevExp, exp, level, courage, moveNumber,
						drawNum, moveNowNumber, totalNum);
			} else if (type == 4) {
				// A value of 2 only shows the not-enough-money toast. Any other value adds 4 to
				// the open screen's total.
				int moveNowNumber = in.readInt();
				TalreVo.TALREVO.delUi2();
				if (moveNowNumber == 2) {
					MainActivity.main.showToast("元宝不足，不能增加寻宝次数！");
				} else {
					Ui_Resuit resuit = (Ui_Resuit) TalreVo.TALREVO
							.getStairUi();
					resuit.setTotalNum(resuit.getTotalNum() + 4);
				}
			} else if (type == 2) {
				// Draw count, gold added and total gold update the open Ui_Resuit, and its second
				// state is reset to 0.
				int drawNum = in.readInt();
				int addGold = in.readInt();
				int totalGold = in.readInt();
				TalreVo.TALREVO.delUi2();
				Ui_Resuit resuit = (Ui_Resuit) TalreVo.TALREVO.getStairUi();
				resuit.setAddGold(addGold);
				resuit.setDrawNum(drawNum);
				resuit.setTotalGold(totalGold);
				resuit.secondState = 0;
				System.out.println(addGold + "   ," + drawNum);
			}
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	private void readScene(DataInputStream dis) {
		try {
			// The award box switch is cleared and isgame is set before anything is read.
			CaChe.awardboxSwitch = false;
			CaChe.isgame = true;
			// Type 1 sets isScene and types 2, 3 and 10 clear it. Any other value leaves it as it
			// was.
			byte i = dis.readByte();
			if (i == 1) {
				CaChe.isScene = true;
			}else if( i == 2 || i == 3 || i == 10){
				CaChe.isScene = false;
			}
			// Two effect bytes, a facing string, the map id, the picture name and the map name
			// follow.
			byte v = dis.readByte();
			byte j = dis.readByte();
			String toward = dis.readUTF();

			String swf = dis.readUTF();

			String pic = dis.readUTF();
			// The map id is stored in CaChe.sceneId. isAuto and isAuto1 route missions with it.
			CaChe.sceneId = swf;
			String m_Name = dis.readUTF();
			short num1 = dis.readShort();
			short num2 = dis.readShort();
			short mapData[] = new short[num2];
			for (short l = 0; l < num2; l++) {
				mapData[l] = dis.readShort();
			}

			MapManage map1 = new MapManage();
			map1.setName(m_Name);
			int v1;
			int v2;
			// num1 is the width. The tiles fill rows from left to right. For example, width 4 and
			// 12 tiles give 3 rows of 4.
			v1 = num2 / num1;
			v2 = num1;
			int mapdata[][] = new int[v1][v2];
			int n = 0;
			// When the tile count is not a multiple of the width, the extra tiles are dropped. A
			// width of 0 throws an exception that the catch swallows, and the scene gets no map.
			for (int k = 0; k < num2 / num1; k++) {
				for (int l = 0; l < num1; l++) {
					mapdata[k][l] = mapData[n++];
				}
			}
			Bitmap mapImage = null;
			// A "bg" picture loads map/<pic>.jpg from assets. A "bd" picture reads <map id>.ld
			// from /xqwd/ on external storage. Any other name leaves the image null.
			if (pic != null && pic.startsWith("bg")) {
				mapImage = StateImage
						.getImageFromAssetsFile("map/" + pic + ".jpg");
			} else if (pic != null && pic.startsWith("bd")) {
				File sdDir = null;
				sdDir = Environment.getExternalStorageDirectory();
				File baseDir = new File(sdDir.getPath() + "/xqwd/");
				File file = new File(baseDir, swf + ".ld");
				// The map file must resolve inside the /xqwd/ folder, or an IOException ends the
				// handler without a map.
				if (!file.getCanonicalPath().startsWith(
						baseDir.getCanonicalPath() + File.separator)) {
					throw new IOException("map file outside map folder: " + swf);
				}
				byte[] data = FileUtile.readFileContentFromInputStream(
						new FileInputStream(file), 1);

				mapImage = BitmapFactory.decodeByteArray(data, 0, data.length);

			}
			map1.mapCreate(mapImage, mapdata);

			// The two effect bytes read above set the effect manager sent with the map.
			EffectManage e = new EffectManage(scene.getImggame());
			Random r = new Random();
			e.setEffect(v, j);
			ArrayList<Object> l = new ArrayList<Object>();
			l.add("map");
			l.add(map1);
			l.add(e);
			l.add(toward);
			scene.getGameScene().setData(l);
			// Award markers are re-posted only when entering a scene with awardSwitch set. The
			// explore state saved by wabaodonghua is re-sent on every scene entry.
			if (CaChe.isScene && CaChe.awardSwitch) {
				ArrayList arrayList = new ArrayList();
				arrayList.add("jiangli");
				scene.getGameScene().setData(arrayList);
				ArrayList arrayList2 = new ArrayList();
				arrayList2.add("award");
				scene.getGameScene().setData(arrayList2);
			}
			if (CaChe.isScene) {
				ArrayList arrayList = new ArrayList();
				arrayList.add("explore");
				arrayList.add(CaChe.exploreSwitch + "");
				scene.getGameScene().setData(arrayList);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 出售宝物
	private void readSell(DataInputStream dis) {
		try {
			// The sold amount goes to the scene as "sell" after the backpack sell handling, then
			// delUi2 runs.
			int m = dis.readInt();
			String msg =dis.readUTF();
			MainActivity.main.showToast(msg);
			ArrayList arrayList = new ArrayList();
			
			arrayList.add("sell");		
			arrayList.add(m+"");
			TalreVo.TALREVO.backpack_treat_sell();
			scene.getGameScene().setData(arrayList);
			scene.getTalreVo().delUi2();

			CaChe.keyLock = false;	
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	// 帮会商店
	private void readSocietyMarket(DataInputStream dis){
		try {
			// 1 lists the shop goods, 2 is an exchange reply. Other types read nothing more.
			int type = dis.readInt();
			List list = new ArrayList<Bean_IntegralGoods>();
			switch (type) {
			// Three mark ints come before the goods. Each good is id, points, count, name,
			// description, image name and level.
			case 1://购买第一次购买
				int[] mark = new int[3];
				for (int i = 0; i < mark.length; i++) {
					mark[i] = dis.readInt();
				}
				 
				int num = dis.readInt();
				System.out.println("num》》》》"+num);
				for (int i = 0; i < num; i++) {
					int id = dis.readInt();
					int integral = dis.readInt();
					int eqnum = dis.readInt();
					String eqName = dis.readUTF();
					String eqDesc = dis.readUTF();
					String equip = dis.readUTF();
					Bitmap eqImg = StateImage.getImageFromAssetsFile("item/"+ equip + ".png");
					int eqLv = dis.readInt();
					
					System.out.println("goodsId》》》》"+id +"  goodsIntegral>>> "+integral
							+"   goodsNum>>>"+eqnum+
							"  goodsName>>>"+eqDesc+" path>>>"+equip+
							"  goodsLevel>>>>"+eqLv);
				
				list.add(new Bean_IntegralGoods(id, integral, eqnum, eqName, eqDesc, eqImg, eqLv));
				}
				TalreVo.TALREVO.delUi2();
				TalreVo.TALREVO.showSocietyShop(list, mark, 257);
				break;
			case 2://兑换成功
				// On success the id and item ints are written into slots 1 and 2 of the array
				// returned by getMark on the top Ui_SocietyShop.
				int b = dis.readInt();
				if (b == 1) {//成功
					int id = dis.readInt();
					int iterm = dis.readInt();
					TalreVo.TALREVO.delUi2();
					Ui_SocietyShop instance = (Ui_SocietyShop) TalreVo.TALREVO.getStairUi();
					int[] mark2 = instance.getMark();
					mark2[1] = id; 
					mark2[2] = iterm; 
					MainActivity.main.showToast("购买成功！");
				}else {//失败
					String text = dis.readUTF();
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(text, 1, 249);
				}
				break;
			}
		} catch (IOException e) {
		e.printStackTrace();
		}
	}
	
	//宝物抽奖
	private void readTreaLottery(DataInputStream dis) {
		try {
			// 1 lists the lottery cards. 2 is a draw result, where flag 1 is success, 2 is too
			// little money and 3 is a full store.
			int type = dis.readInt();
			if (type == 1) {
				List<Bean_treaLottery> list = new ArrayList<Bean_treaLottery>();
				int mark = dis.readInt();
				int num = dis.readInt();
				System.out.println("ling..."+mark+"  le"+num);
				for (int i = 0; i < num; i++) {
					int id = dis.readInt();
					int cost = dis.readInt();
					// Each card's picture is chosen by its id, as ui/trealottery/p<id>.png.
					Bitmap img = StateImage.getImageFromAssetsFile("ui/trealottery/"+"p"+id+".png");
					list.add(new Bean_treaLottery(img, id, cost));
					System.out.println("id>>>>>"+id+"  ,cost>>>>>"+cost+"    ,");
				}
				TalreVo.TALREVO.del();
				if(TalreVo.TALREVO.getStairUi()==null){
					System.out.println("当前Ui为空");
				}
				TalreVo.TALREVO.showTreaLottery(list,mark);
			}else if(type==2){
				int flg = dis.readInt();
				if (flg==1) {
					 // The drawn image is cut to its top-left 75 by 75 pixels. The scale factor of
					 // 1 leaves the size unchanged.
					 String image=dis.readUTF();
					 Bitmap treaImage = StateImage.getImageFromAssetsFile("action/antique/"+image+".png");
					 Matrix m = new Matrix();  
				        m.postScale(1f, 1f);//长和宽放大缩小的比例  
				    treaImage= Bitmap.createBitmap(treaImage, 0, 0, 75, 75, m, true);
					 String  treaName = dis.readUTF();  
					 int treaPrice  = dis.readInt();  //宝物价值
					  int mark = dis.readInt();
					  Bean_Treasure tea=new Bean_Treasure(treaName, treaImage, treaPrice);
					  System.out.println("lingbaojin>>>"+mark); 
					   TalreVo.TALREVO.delUi2();   
					Ui_TreaureLottery lottery=(Ui_TreaureLottery)TalreVo.TALREVO.getStairUi();
					lottery.getSelectCard().setTreaData(tea);
					lottery.getSelectCard().isturn =0;
					lottery.getSelectCard().setCardState(0);
					lottery.setTreaGold(mark);
					System.out.println("当前选中"+lottery.getSelectCard().getCard_x());
				}else if (flg==2) {//灵宝金不足不能抽取
					  // On this flag the top Ui_TreaureLottery's flag is set to -1 before the
					  // toast.
					  TalreVo.TALREVO.delUi2();  
					  ((Ui_TreaureLottery)TalreVo.TALREVO.getStairUi()).setFlg(-1);
					MainActivity.main.showToast("灵宝金不足，不能招募此宝物！");
				}else if (flg==3) {//灵匣阁已满
					TalreVo.TALREVO.delUi2();  
					MainActivity.main.showToast("灵匣阁已满，不能招募宝物！");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	
	
	/** 开启宝物 */
	private void readTreaOpen(DataInputStream dis){
		try {
			// The first int picks the action, and the second is the success flag that most actions
			// test.
			int secc = dis.readInt();
			int type = dis.readInt();
			System.out.println("type>>>>"+secc+"   isSuccess>>>>"+type);
			switch (secc) {
			case 1://开启宝物
				if (type == 1) {
					int cost = dis.readInt();
					int surety = dis.readInt();
					int time = dis.readInt();
					// On success the slot number arrives one-based and is turned into a zero-based
					// key.
					int id = dis.readInt()-1;
					
					TalreVo.TALREVO.delUi2();
					Ui_BaoWujiefeng jiefeng = (Ui_BaoWujiefeng) TalreVo.TALREVO.getStairUi();
					int select = jiefeng.getSelect();
					// The selected bag treasure gets its time, is added to the open map under the
					// slot key and is removed from the bag list.
					jiefeng.getTreasures().get(select).setLeftTime(time);
					System.out.println("leftTimne>>>>>>"+time);
					jiefeng.getOpenTreasures().put(id+"",jiefeng.getTreasures().get(select));
					jiefeng.getTreasures().remove(select);
	
					// The stone count at the one-based surety index drops by the cost. For
					// example, cost 3 at surety 2 turns 10 into 7.
					int num = jiefeng.getStone()[surety-1]-cost;
					jiefeng.getStone()[surety-1] = num;
					jiefeng.setSelect(-1);

				}else {
					String text = dis.readUTF();
					System.out.println("text>>>>"+text+" secondUi>>>"+TalreVo.TALREVO.getSecondUi().toString()
							+" stairUi>>>>"+TalreVo.TALREVO.getStairUi().toString());
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(text, 1, 249);
				}
				break;
			case 2://谛听--石碑
				if (type == 1) {
					TalreVo.TALREVO.del();
					
					// On success the scene gets the treasure picture plus a fixed back image, its
					// state is set to -1 and the name is set.
					String pic = dis.readUTF();
					String name = dis.readUTF();
					
					Bitmap[] list = new Bitmap[2];
					
					System.out.println("path>>>"+pic);
					
					list[0] = StateImage.getImageFromAssetsFile("action/antique/"+pic+".png");
					list[1] = StateImage.getImageFromAssetsFile("ui/baowujiefeng/back2.png");
					
					GameScene gameScene = (GameScene) scene.getGameScene();
					gameScene.setTreaOpen(list);
					gameScene.setIsGetTreasure(-1);
					gameScene.setName(name);
					
				}else {
					String text = dis.readUTF();
					
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(text, 1, 249);
				
				}
				
				break;
			case 3://加速
				// The new remaining time is a minus b, floored at 0, and is stored on the selected
				// open treasure.
				int a = dis.readInt();
				int b = dis.readInt();
				int index = a - b;
				if (index<0) {
					index = 0;
				}
				TalreVo.TALREVO.delUi2();
				Ui_BaoWujiefeng jiefeng = (Ui_BaoWujiefeng) TalreVo.TALREVO.getStairUi();
				
				int select = jiefeng.getOpenSelect();
				jiefeng.getOpenTreasures().get(select+"").setLeftTime(index);
				jiefeng.setSelect(-1);
				
				break;
			case 4://加一行
				if (type == 1) {
					int eq = dis.readInt();
					TalreVo.TALREVO.delUi2();
					Ui_BaoWujiefeng jiefeng2 = (Ui_BaoWujiefeng) TalreVo.TALREVO.getStairUi();
					
					// The one-based slot index marks that row as open in the screen's state array.
					jiefeng2.getOpenState()[eq-1] = 1;
				}else {
					String text = dis.readUTF();
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(text, 1, 249);
				}
				break;
			case 5://加速界面数据
				if (type == 1) {
					List list = new ArrayList<Bean_Treasure>();
					// Each item is id int, type, name, image name, description, quality and
					// points. The list is handed to the open Ui_BaoWujiefeng.
					int num3 = dis.readInt();
					System.out.println("num3>>>>"+num3);
					for (int i = 0; i < num3; i++) {
						
							String treaID = dis.readInt() + "";
							String type2 = dis.readUTF();
							String treaName = dis.readUTF();
							String path = dis.readUTF();
							String treaDis = dis.readUTF();
							int treaQquality = dis.readInt();
							int treaIntegral = dis.readInt();
							
							Bitmap m_CImg = StateImage.getImageFromAssetsFile("item/"+ path + ".png");
							System.out.println("treaID>>>"+treaID+"  treaName>>"+treaName+"  path>>>"+path+"   treaQquality"+treaQquality+
									"treaDis>>>>"+treaDis);
							
							list.add(new Bean_Treasure(type2, treaID, treaName, m_CImg, treaDis, treaIntegral, treaQquality));
						
					}
					TalreVo.TALREVO.delUi2();
					Ui_BaoWujiefeng stairUi = (Ui_BaoWujiefeng) TalreVo.TALREVO.getStairUi();
					stairUi.setAccelerate(list);
					stairUi.setPaint(true);
				}else {
					String text = dis.readUTF();
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(text, 2, 0);
				}
				break;

			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		}
	/** 宝物符文 */
	private void readTreaRune(DataInputStream dis){
		try {
			// 1 builds the refine screen on top of the open treasure screen. 2 is a refine result.
			int type = dis.readInt();
			if (type == 1) {//界面
					// The treasure being refined comes from the top Ui_BaoWuShuXing, not from the
					// packet.
					Ui_BaoWuShuXing instance = (Ui_BaoWuShuXing) TalreVo.TALREVO.getStairUi();
					List<Bean_Treasure> list = new ArrayList<Bean_Treasure>();
					list.add(instance.getTreaDate());
					
					String baoID = instance.getTreaDate().getTreaID();
					
					List<Bean_Treasure> list1 = new ArrayList<Bean_Treasure>();
					
					String runeID;
					String type2;
					String name1; 
					String desc;
					Bitmap img;
					int level;
					int needLv;
					
					// Each rune is id int, type, name, image name, description, level and required
					// level.
					int num1 = dis.readInt();
					for (int i = 0; i < num1; i++) {
						runeID = dis.readInt()+"";
						type2 = dis.readUTF();
						name1 = dis.readUTF();
						img = StateImage.getImageFromAssetsFile("item/"+ dis.readUTF() + ".png");
						desc = dis.readUTF();
						level = dis.readInt();
						needLv = dis.readInt();
						list1.add(new Bean_Treasure(type2, runeID, name1, img, level, desc, needLv));
					}
					
					// Each treasure is id int, type, name, image int, state, required level,
					// quality, description, unseal state and colour.
					int num2 = dis.readInt();
					System.out.println("size>>>"+num2);
					List<Bean_Treasure> list2 = new ArrayList<Bean_Treasure>();
					String treapic;
					String treaPrice;
					int quality;
					int isUnsealed;
					int state;
					int color;
					String treaName2;
					String type3; 
					String desc2;
					Bitmap img2;
					for (int i = 0; i < num2; i++) {
						treaPrice = dis.readInt()+"";
						type3 = dis.readUTF();
						treaName2 = dis.readUTF();
						img2 = StateImage.getImageFromAssetsFile("treasures/"+ (treapic = dis.readInt()+"") + ".png");
						state = dis.readInt();
						needLv = dis.readInt();
						quality = dis.readInt();
						desc2 = dis.readUTF();
						// The unseal state must be 1 or 2. It selects the label by one-based
						// index.
						isUnsealed = dis.readInt();
						// 1 为解封，2 为未解封
						String ifunseal = new String[]{"解封", "未解封"}[isUnsealed - 1];
						color = dis.readInt();
						
						
						System.out.println("treaID>>>"+treaPrice+"  treaName>>"+treaName2+"  path>>>"+treapic+"   treaQquality"+quality);
						list2.add(new Bean_Treasure(type3, treaPrice, treaName2, img2, needLv, state, quality, ifunseal, color, desc2));
					}
					TalreVo.TALREVO.del();
					TalreVo.TALREVO.showBWLH(list2, list1, list, baoID);
			}else if (type == 2) {
				// 1 replaces the treasure list on the open Ui_BaoWulianhua and clears its
				// selection. 2 shows a tip.
				int isSuccess = dis.readInt();
				switch (isSuccess) {
				case 1:
					List<Bean_Treasure> list = new ArrayList<Bean_Treasure>();
		
					String treapic;
					String treaPrice;
					int isUnsealed;
					int color;
					String treaName2;
					String type3; 
					String desc2;
					Bitmap img2;
					
					int num2 = dis.readInt();
					for (int i = 0; i < num2; i++) {
						treaPrice = dis.readInt()+"";
						type3 = dis.readUTF();
						treaName2 = dis.readUTF();
						img2 = StateImage.getImageFromAssetsFile("treasures/"+ (treapic = dis.readInt()+"") + ".png" );
						int a = dis.readInt();
						int b = dis.readInt();
						int c = dis.readInt();
						desc2 = dis.readUTF();
						isUnsealed = dis.readInt();
						// 1 为解封，2 为未解封
						String ifunseal = new String[]{"解封", "未解封"}[isUnsealed - 1];
						color = dis.readInt();
					
						list.add(new Bean_Treasure(type3, treaPrice, treaName2, img2, b, a, c, ifunseal, color, desc2));
					}
					TalreVo.TALREVO.delUi2();
					Ui_BaoWulianhua instance =  (Ui_BaoWulianhua) TalreVo.TALREVO.getStairUi();
					// After the list is replaced, the selected treasures, the rune index and the
					// rune data are all reset.
					instance.setTreasure(list);
					instance.getSelectTrea().clear();
					instance.setRuneIndex(-1);
					instance.setSelectRuneData(null);
					
					MainActivity.main.showToast("炼化！");
					break;
					
				case 2:
					String msg = dis.readUTF();
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip2(msg, 1, 249);
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    private void readTreaSkill(DataInputStream dis) {
        try {
            // 铭文技能
            Map<String, Bean_TreaSkill> eqQuipData = new HashMap<String, Bean_TreaSkill>();
            List<Bean_TreaSkill> diaoWenData = new ArrayList<Bean_TreaSkill>();// 雕文数据
            // 技能名称集合
            List<String> nameList = new ArrayList<String>(2);
            String[] name = new String[2];
            // 当前宝物
            String id = dis.readInt() + "";
            // The current treasure is id int, image name and name.
            String image2 = dis.readUTF();
            // 获取图片
            Bitmap image = StateImage.getImageFromAssetsFile("treasures/"
                    + image2 + ".png");
            String name2 = dis.readUTF();
            // 当前宝物
            Bean_Treasure oneTreasure = new Bean_Treasure(id, name2, image, "");
            System.out.println("当前宝物>>>>>" + "id" + id + "  path>>>" + image2
                    + "   name>>>" + name2);

            // Each skill slot starts with two ints. A first int of 2 means no data. A second int
            // of 2 means an empty slot bean. Otherwise the skill fields follow.
            int skillNum = dis.readInt();
            System.out.println("skillNum>>" + skillNum);
            // 技能槽
            for (int i = 0; i < skillNum; i++) {
                if (dis.readInt() != 2) {
                    if (dis.readInt() == 2) {
                        // 铭文技能
                        eqQuipData.put(i + "", new Bean_TreaSkill());
                    } else {
                        // 铭文技能
                        int state = dis.readInt();
                        String id1 = dis.readInt() + "";
                        String name1 = dis.readUTF();
                        // 获取图片
                        Bitmap image1 = StateImage
                                .getImageFromAssetsFile("item/"
                                        + dis.readUTF() + ".png");
                        int level1 = dis.readInt();
                        int type = dis.readInt();
                        String dis2 = dis.readUTF();
                        int location = dis.readInt();
                        // A location of 1 or 2 fills that skill name slot. Other locations are
                        // stored on the bean only.
                        if (location >= 1 && location <= name.length) {
                            name[location - 1] = name1;
                        }
                        System.out.println("技能槽技能>>>>>" + "state1" + state + "  id>>>"
                                + id1 + "   name>>>" + name1 + "level>>>"
                                + level1 + "type>>>" + type + " location>>."
                                + location);
                        // 铭文技能
                        eqQuipData.put(i + "", new Bean_TreaSkill(id1, image1,
                                dis2, level1, name1, type, state, location));
                    }
                }
            }

            // The name list keeps the non-null names in slot order, so a gap in slot 1 moves slot
            // 2's name to the front.
            for (int i = 0; i < name.length; i++) {
                if (name[i] != null) {
                    nameList.add(name[i]);
                }
            }
            // 雕纹数据
            int diaoWenNum = dis.readInt();
            // 原材料 雕文
            for (int i = 0; i < diaoWenNum; i++) {
                // Each glyph entry is id, image name, count, name, level, type and description.
                String id2 = dis.readUTF();
                String image3 = dis.readUTF();
                // 获取图片
                Bitmap image4 = StateImage.getImageFromAssetsFile("item/"
                        + image3 + ".png");
                int num1 = dis.readInt();
                String name3 = dis.readUTF();
                int level2 = dis.readInt();
                int type2 = dis.readInt();
                String dis3 = dis.readUTF();
                // 雕文技能
                diaoWenData.add(new Bean_TreaSkill(id2, dis3, level2, name3,
                        type2, num1, image4));
                System.out.println("铭文符>>>>>" + "num1" + num1 + "  id>>>" + id2
                        + "   name>>>" + name3 + "level>>>" + level2 + "type>>>"
                        + type2 + "dis>>>" + dis3 + "temp>>" + image3);
            }

            // The screen opens only after every slot and glyph has been read.
            TalreVo.TALREVO.del();
            // 铭文技能界面
            TalreVo.TALREVO.showJN(oneTreasure, eqQuipData,
                    diaoWenData, nameList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readTreaSkill_operate(DataInputStream dis) {
        try {
            // 1穿戴2卸载 3镶嵌4验证
            int type = dis.readInt();
            // 是否成功
            int state = dis.readInt();
            // The action is 1 equip, 2 unequip, 3 inlay or 4 verify. A state of 1 means success,
            // and every failure carries a text.
            switch (type) {
            case 1:// 穿戴
                if (state == 1) {
                    // 位置号
                    int location = dis.readInt();
                    // On equip, location, treasure id, skill id, name, image name, level, the
                    // skill type and a description follow.
                    int tId = dis.readInt();
                    String id = dis.readInt() + "";
                    String name = dis.readUTF();
                    String tuPian = dis.readUTF();
                    // 获取图片
                    Bitmap image3 = StateImage.getImageFromAssetsFile("item/"
                            + tuPian + ".png");
                    int level = dis.readInt();
                    // This int is the skill type and is stored in the bean.
                    int skillType = dis.readInt();
                    String dis2 = dis.readUTF();
                    TalreVo.TALREVO.delUi2();
                    // 当前界面
                    Ui_JiNeng now = (Ui_JiNeng) TalreVo.TALREVO
                            .getStairUi();
                    // 加数据
                    now.getEqSkillData().put(location - 1 + "",
                            new Bean_TreaSkill(id, image3, dis2, level, name,
                                    skillType, tId, location));
                    // 雕文
                    int num = now.getDiaoWenIndex();
                    // The glyph used for the equip loses one from its count. When the count was 1
                    // or less, it is removed and the selection resets to -1.
                    int count = now.getDiaoWenData().get(num).getNum();
                    if (count > 1) {
                        now.getDiaoWenData().get(num).setNum(count - 1);
                    } else if (count <= 1) {
                        now.getDiaoWenData().remove(num);
                        now.setDiaoWenIndex(-1);
                    }
                } else {
                    String name = dis.readUTF();
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    TalreVo.TALREVO.showtip2(name, 1, 249);
                }
                break;
            case 2:// 卸载
                if (state == 1) {
                    // On unequip the fields are id, image name, level, description, type, location
                    // and name.
                    String id = dis.readUTF();
                    // 图片id
                    String tuPianNo = dis.readUTF();
                    System.out.println("tupianNo>>>>" + tuPianNo);
                    Bitmap image3 = StateImage.getImageFromAssetsFile("item/"
                            + tuPianNo + ".png");
                    int level = dis.readInt();
                    String dis2 = dis.readUTF();
                    int type2 = dis.readInt();
                    int location = dis.readInt();
                    String name = dis.readUTF();
                    TalreVo.TALREVO.delUi2();
                    // 当前界面
                    Ui_JiNeng now = (Ui_JiNeng) TalreVo.TALREVO
                            .getStairUi();
                    // 删除技能
                    int index = now.getEqIndex();
                    // The equipped slot at the screen's index is replaced with an empty bean.
                    Bean_TreaSkill treaSkill = new Bean_TreaSkill();
                    now.getEqSkillData().put(index + "", treaSkill);
                    // 雕文
                    List<Bean_TreaSkill> diaoWenData = now.getDiaoWenData();
                    // 判断雕文是否有
                    int found = 0;
                    // Every glyph with the same id gets one more. If none matches, a new entry
                    // with count 1 is put at the front of the list.
                    for (int i = 0; i < diaoWenData.size(); i++) {
                        // 相等就加1
                        if (diaoWenData.get(i).getId().equals(id)) {
                            int count = diaoWenData.get(i).getNum() + 1;
                            diaoWenData.get(i).setNum(count);
                            now.setDiaoWenIndex(i);
                            found = 1;
                        }
                    }
                    if (found == 0) {// 雕文没有，就加个雕文
                        diaoWenData.add(0, new Bean_TreaSkill(id, dis2, level,
                                name, type2, 1, image3));
                    }
                } else {
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    String warning = dis.readUTF();
                    TalreVo.TALREVO.showtip2(warning, 1, 249);
                }
                break;
            case 3:// 镶嵌
                if (state == 1) {
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    // 当前界面
                    Ui_JiNeng now = (Ui_JiNeng) TalreVo.TALREVO
                            .getStairUi();
                    // The inlay location is stored on the selected slot, and that slot's state is
                    // set to 1.
                    int index = now.getEqIndex();
                    // 位置号
                    int location = dis.readInt();
                    // 状态-镶嵌成功，-设置状态，
                    now.getEqSkillData().get(index + "").setState(1);
                    now.getEqSkillData().get(index + "")
                            .setLocation(location);
                    // 名字集合
                    List<String> name = now.getNameList();
                    System.out.println("name.size>>>location" + name.size()
                            + location);
                    // The name is inserted only when fewer than two names exist and the location
                    // index lies between 0 and the list size.
                    if (name.size() < 2 && location >= 1
                            && location - 1 <= name.size()) {
                        name.add(location - 1, now.getEqSkillData()
                                .get(index + "").getName());
                    }
                } else {
                    String name = dis.readUTF();
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    TalreVo.TALREVO.showtip2(name, 1, 249);
                }
                break;
            case 4:// 验证
                if (state == 1) {
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    // 当前界面
                    Ui_JiNeng now = (Ui_JiNeng) TalreVo.TALREVO
                            .getStairUi();
                    int index = now.getEqIndex();
                    // A verified slot is set to state 2.
                    now.getEqSkillData().get(index + "").setState(2);
                } else {
                    String name = dis.readUTF();
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    TalreVo.TALREVO.showtip2(name, 1, 249);
                }
                break;
            default:
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 装备宝物
    private void readZbItem(DataInputStream dis) {
        try {
            // The item block is present only when this flag is true. Six ints and a warning always
            // follow.
            boolean hasItem = dis.readBoolean();
            Bean_Item item = null;
            if (hasItem) {
                String itemId = Integer.toString(dis.readInt());
                int itemType = dis.readInt();
                String itemName = dis.readUTF();
                String itemDetailInfo = dis.readUTF();
                String picName = dis.readUTF();
                Bitmap itemImg = StateImage
                        .getImageFromAssetsFile("item/" + picName + ".png");
                String itemExtraData = dis.readUTF();

                int gadis = dis.readInt();
                int attack = dis.readInt();
                int equipDefence = dis.readInt();
                int energy = dis.readInt();

                int fifth = dis.readInt();
                int martial = dis.readInt();

                int needlevel = dis.readInt();
                int needhuman = dis.readInt();
                int quality = dis.readInt();

                int build = dis.readInt();

                int canSell = dis.readInt();
                int activity = dis.readInt();
                int extraValue = dis.readInt();

                byte purity = dis.readByte();

                item = new Bean_Item(itemId, itemName, itemDetailInfo,
                        itemImg, itemExtraData, itemType, gadis,
                        attack, equipDefence, energy, fifth, martial, needlevel,
                        needhuman, quality, build, canSell, activity, extraValue,
                        purity);
            }
            // The six slot values go to backpack_treat_eq1 together with the item when one was
            // sent, or to backpack_treat_eq alone.
            int[] byTreasures = new int[6];
            for (int i = 0; i < byTreasures.length; i++) {
                byTreasures[i] = dis.readInt();
            }
            String warning = dis.readUTF();

            if (hasItem)
                TalreVo.TALREVO.backpack_treat_eq1(byTreasures, item);
            else
                TalreVo.TALREVO.backpack_treat_eq(byTreasures);

            scene.getTalreVo().delUi2();
            MainActivity.main.showToast(warning);

            CaChe.keyLock = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readZbQu(DataInputStream dis) {
        try {
            // Six slot ints and a warning. Any exception is swallowed without output.
            int[] bytetreasures = new int[6];
            for (int i = 0; i < bytetreasures.length; i++) {
                bytetreasures[i] = dis.readInt();
            }
            String warning = dis.readUTF();
            TalreVo.TALREVO.backpack_treat_xx(bytetreasures);
            scene.getTalreVo().delUi2();
            MainActivity.main.showToast(warning);
            CaChe.keyLock = false;
        } catch (Exception e) {

        }
    }

    private void readZbTh(DataInputStream dis) {
        try {

            // A success flag and a mode byte come first. The treasure record follows only when
            // both say success in mode 2.
            boolean isSuc = dis.readBoolean();
            byte tianjiaValue = dis.readByte();

            System.out.println(tianjiaValue + "   ,    " + isSuc);
            // The record is read so the message after it lines up in the stream. It is not stored.
            if (isSuc && tianjiaValue == 2) {
                int id = dis.readInt();
                Bitmap image = StateImage
                        .getImageFromAssetsFile("treasures/" + id + ".png");
                String no = Integer.toString(dis.readInt());
                String name = dis.readUTF();
                String happen = dis.readUTF();
                byte type = dis.readByte();
                short level = dis.readShort();
                int price = dis.readInt();

                byte quality = dis.readByte();
                byte byType = dis.readByte();
                int gadis = dis.readInt();
                int attack = dis.readInt();
                int equipDefence = dis.readInt();
                int energy = dis.readInt();
                int build = dis.readInt();
                int damDefense = dis.readInt();
                String description = dis.readUTF();
                new Bean_Treasure(name, no, happen,
                        image, description, byType, type, price, level, quality,
                        gadis, attack, equipDefence, energy, damDefense, build);

            }
            String ms = dis.readUTF();
            // One more byte closes the packet and is dropped.
            dis.readByte();

            // On success with the top screen a Ui_BaoWuShuXing, mode 1 sets its part to 0 and mode
            // 2 sets it to -1.
            if (isSuc
                    && TalreVo.TALREVO.getStairUi() instanceof Ui_BaoWuShuXing) {
                Ui_BaoWuShuXing laoSUI = (Ui_BaoWuShuXing) TalreVo.TALREVO
                        .getStairUi();
                if (tianjiaValue == 1) {
                    laoSUI.setPart(0);
                    System.out.println("已经装备");
                } else if (tianjiaValue == 2) {
                    laoSUI.setPart(-1);
                    System.out.println("已经卸载");
                }
            }
            scene.getTalreVo().delUi2();
            MainActivity.main.showToast(ms);
            CaChe.keyLock = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 鉴宝背包数
    private void readjianxing(DataInputStream dis) {
        try {
            // The count is bounded by the remaining bytes. Each entry is id int, name and image
            // int from treasures/.
            int num = readCount(dis);
            Bean_Treasure[] bt = new Bean_Treasure[num];
            for (int i = 0; i < num; i++) {
                String id = Integer.toString(dis.readInt());
                String name = dis.readUTF();
                Bitmap image = StateImage.getImageFromAssetsFile("treasures/"
                        + dis.readInt() + ".png");
                bt[i] = new Bean_Treasure(id, name, image);
            }
            TalreVo.TALREVO.del();
            CaChe.keyLock = false;
            TalreVo.TALREVO.showAntiqueAppraisal(bt);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readjingyingben1(DataInputStream dis) {
        try {
            // Each big zone is an id and a lock flag. Its picture comes from its position, as
            // ui/zoneelite/bigtablet<i>.png.
            int num = readCount(dis);
            Bean_ZoneElite[] bz = new Bean_ZoneElite[num];
            for (int i = 0; i < num; i++) {
                String id = dis.readUTF();
                boolean isLock = dis.readBoolean();
                Bitmap image = StateImage
                        .getImageFromAssetsFile("ui/zoneelite/bigtablet" + i
                                + ".png");
                bz[i] = new Bean_ZoneElite();
                bz[i].setBigZoneId(id);
                bz[i].setBigZoneImg(image);
                bz[i].setBigZoneSwitch(isLock);
            }
            TalreVo.TALREVO.del();
            CaChe.keyLock = false;
            TalreVo.TALREVO.showZoneElite(bz);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void readjingyingben2(DataInputStream dis) {
        try {
            // Each zone is id, name and lock int. The list goes to showZoneElite1 without a del()
            // call.
            int num = readCount(dis);
            Bean_zone[] zone = new Bean_zone[num];
            for (int i = 0; i < zone.length; i++) {
                String id = dis.readUTF();
                String name = dis.readUTF();
                int lock = dis.readInt();
                zone[i] = new Bean_zone(id, name, lock);
            }
            CaChe.keyLock = false;
            TalreVo.TALREVO.showZoneElite1(zone);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readjingyingben21(DataInputStream dis) {
        try {
            // Same zone layout as readjingyingben2, followed by an int and a text for
            // showZoneElite11.
            int num = readCount(dis);
            Bean_zone[] zone = new Bean_zone[num];
            for (int i = 0; i < zone.length; i++) {
                String id = dis.readUTF();
                String name = dis.readUTF();
                int lock = dis.readInt();
                zone[i] = new Bean_zone(id, name, lock);

            }
            int jyzm = dis.readInt();

            String jyb = dis.readUTF();
            CaChe.keyLock = false;
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showZoneElite11(zone, jyzm, jyb);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readjyflush(DataInputStream dis) {
        try {
            // Same zone layout. It only refreshes the elite data on the open screen.
            int num = readCount(dis);
            Bean_zone[] zone = new Bean_zone[num];
            for (int i = 0; i < zone.length; i++) {
                String id = dis.readUTF();
                String name = dis.readUTF();
                int lock = dis.readInt();
                zone[i] = new Bean_zone(id, name, lock);
            }
            CaChe.keyLock = false;
            TalreVo.TALREVO.setelitedata(zone);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readmoney(DataInputStream dis) {
        try {
            // Gold and the second currency go to the scene as a "gold" update, and keyLock is
            // cleared.
            int gold = dis.readInt();
            int seal = dis.readInt();
            ArrayList<String> data = new ArrayList<String>();
            data.add("gold");
            data.add("" + gold);
            data.add("" + seal);
            scene.getGameScene().setData(data);
            CaChe.keyLock = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 活动问答任务
    private void realMission(DataInputStream dis) {
        try {
            // 活动名称
            String name = dis.readUTF();
            // del() runs before the branch, so the current screen is cleared even when the
            // activity is refused.
            boolean canDo = dis.readBoolean();// 是否可以做活动
            TalreVo.TALREVO.del();
            if (canDo) {
                // A negative byte count is rejected. Zero builds an empty array.
                byte num = dis.readByte();// 任务数
                if (num < 0) {
                    throw new IOException("negative count: " + num);
                }
                Bean_Mission[] data = new Bean_Mission[num];
                // 读服务端任务名
                for (int i = 0; i < data.length; i++) {
                    // Each entry is index byte, id, a skipped string, description and another
                    // skipped string.
                    byte index = dis.readByte();
                    String tid = dis.readUTF();
                    dis.readUTF();
                    String description = dis.readUTF();
                    dis.readUTF();
                    data[i] = new Bean_Mission(tid, description, index + "");
                }
                // Only the first question is shown.
                TalreVo.TALREVO.showrealmission("活动答题", name, data[0], 0);
            } else {
                String warning = dis.readUTF();
                TalreVo.TALREVO.showtip2(warning, 1, 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 活动提交
    private void realmissionOK(DataInputStream dis) {
        try {
            // On success two texts and the new coin count follow. The coins go to the scene as
            // "gold2" and both texts are joined into one tip.
            boolean msg = dis.readBoolean();
            TalreVo.TALREVO.delUi2();
            if (msg) {
                String pth1 = dis.readUTF();
                String pth2 = dis.readUTF();
                // 当前元宝
                int nowCoin = dis.readInt();
                ArrayList<String> data = new ArrayList<String>();
                data.add("gold2");
                data.add("" + nowCoin);
                scene.getGameScene().setData(data);
                TalreVo.TALREVO.showtip2(pth1 + pth2, 1, 1);
            } else {
                String name = dis.readUTF();
                TalreVo.TALREVO.showtip2(name, 1, 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void sweepaward(DataInputStream dis) {
        try {
            // Zone id, experience and lingqi, then an item list whose count is checked against the
            // remaining bytes.
            int zid = dis.readInt();
            Bean_FightAward bf = new Bean_FightAward();
            int jy = dis.readInt();
            int dl = dis.readInt();
            int size = readCount(dis);
            String[] name = new String[size];
            int[] num = new int[size];
            Bitmap[] pic = new Bitmap[size];
            for (int i = 0; i < size; i++) {
                // 如果是物品则为1 为宝物则为2
                int type = dis.readInt();

                String pic1 = dis.readUTF();
                name[i] = dis.readUTF();
                if (type == 1) {
                    // 获取图片
                    pic[i] = StateImage.getImageFromAssetsFile("item/" + pic1
                            + ".png");
                } else
                    pic[i] = StateImage.getImageFromAssetsFile("treasures/"
                            + pic1 + ".png");
                // Each item's count comes after its name and is stored in the award bean's count
                // array.
                num[i] = dis.readInt();
            }
            bf.setJingyan(jy);
            bf.setLingqi(dl);
            bf.setName(name);
            bf.setPic(pic);
            bf.setNum(num);
            TalreVo.TALREVO.delUi2();
            TalreVo.TALREVO.showZoneSweepAward(zid, bf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

	private void talk(DataInputStream dis) {// 弹出提示信息
		try {
			// An empty text ends the packet: delUi2 runs and no type is read.
			String string = dis.readUTF();
			System.out.println("客户端显示提示>>>>>>" + string);
			if (string.length() == 0) {
				TalreVo.TALREVO.delUi2();
			} else {
				// The type selects the tip style: 0 uses del and showtip2, 1 uses delUi2 and
				// showtip3, 2 uses del and showtip4.
				int typel = dis.readInt();
				CaChe.keyLock = false;
				if (typel == 0) {
					TalreVo.TALREVO.del();
					TalreVo.TALREVO.showtip2(string, 1, 1);
				} else {
					TalreVo.TALREVO.delUi2();
					TalreVo.TALREVO.showtip3(string, 1, 1);
				}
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
			// Two strings and a flag. A true flag sends them as "tiaodoume", false as "tiaodouot".
			String data = dis.readUTF();
			String data1 = dis.readUTF();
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
		// Both branches go back to the CREATE scene. When Constant.NetTrue is false, the wait
		// screen is also shown and a new connection to the saved IP and port is started.
		if (Constant.NetTrue) {
			scene.setSceneState(SceneManage.CREATE);
		} else {
			scene.setSceneState(SceneManage.CREATE);
			TalreVo.TALREVO.showWait();
			scene.getView().NetConnectAu(Constant.IP, Constant.PORT);
		}
	}

	private void tongzhilingjiang1(DataInputStream dis) {// 领取奖励
		// Sets the award flag that readScene checks on scene entry. If already in a scene, the two
		// award markers are posted now.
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
		// Posts only the "jiangli" marker, and only inside a scene. The award flag is left
		// unchanged.
		if (CaChe.isScene) {

			ArrayList<String> data3 = new ArrayList<String>();
			data3.add("jiangli");
			scene.getGameScene().setData(data3);
		}

	}

	private void tounlock(DataInputStream dis) {// 到解锁界面
		// If the reads fail, both values stay 0 and no case below matches.
		int storeindex = 0;
		int canopenindex = 0;
		try {
			storeindex = dis.readInt();
			canopenindex = dis.readInt();

			// The third int is read and dropped.
			dis.readInt();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		Log.d("7月26bug 客户端接收解锁     1:单包 2：双包 3：仓库 ","  storeindex = "+storeindex+" canopenindex  =  "+canopenindex);
		// 1 sets the backpack lock index. 2 sets the warehouse screen's bag lock and 3 its
		// warehouse lock. Each case casts the top screen to the matching type.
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
		TalreVo.TALREVO.delUi2();
	}

	private void transactionsuccess(DataInputStream dis) {// 提示交易
		try {
			// The gold value is passed as mode 4 to mart_treat_consult and also to the scene as
			// "gold2".
			int gold = dis.readInt();
			TalreVo.TALREVO.mart_treat_consult(4, gold);
			ArrayList<String> data3 = new ArrayList<String>();
			data3.add("gold2");
			data3.add(gold + "");
			scene.getGameScene().setData(data3);
			CaChe.keyLock = false;
			scene.getTalreVo().delUi2();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void wabao1(DataInputStream dis) {// 到挖宝房界面

		try {
			// Line type 1 carries only money and opens the first explore screen. Type 2 carries
			// the VIP level and an entry list.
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
				for (int i = 0; i < size; i++) {
					String month = dis.readUTF();
					int kooz = dis.readInt();
					int time = dis.readInt();
					String address = dis.readUTF();
					int coorx = dis.readInt();
					int coory = dis.readInt();
					String remark = dis.readUTF();
					int timk = dis.readInt();
					// Each entry ends with a flag. When it is true, one more int follows as a
					// cooldown.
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
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void wabao2(DataInputStream dis) {// 刷新挖宝列表
		try {
			// Same VIP and entry layout as wabao1 type 2, with the cooldown int present only when
			// the flag is true.
			int vip = dis.readInt();
			int size = dis.readInt();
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
			// The value is stored in CaChe.exploreSwitch so readScene can re-send it later. It
			// goes to the scene now only inside a scene.
			int life = dis.readInt();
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
			// Remaining count, award type and award text update the open turntable.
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
			// Each own award is type, name, count and remark.
			int myawardnum = dis.readInt();
			Bean_MyAward[] mdMyAward = new Bean_MyAward[myawardnum];
			for (int j = 0; j < myawardnum; j++) {
				mdMyAward[j] = new Bean_MyAward();
				int awardType = dis.readInt();
				String awardName = dis.readUTF();
				int awardNum = dis.readInt();
				String awardRemark = dis.readUTF();
				// The type arrives one-based and is stored zero-based. For example, 1 becomes 0.
				mdMyAward[j].setAwardtype(awardType - 1);
				mdMyAward[j].setAward(awardName);
				mdMyAward[j].setNum(awardNum);
				mdMyAward[j].setAwardremark(awardRemark);
			}

			// Each list entry is player id, player name, award and date.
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
			// Only the turntable count is refreshed.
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
			// Type, image id, player count, required value and history text fill one
			// Bean_ZoneSelect.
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
		// A null packet is ignored. Every packet gets its own stream, so a bad handler cannot
		// shift the next packet.
		if (data != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			int index = 0;
			try {
				// The first int is the command code. Everything after it belongs to the handler.
				index = dis.readInt();

				cmdSwitch(index, dis);
			} catch (IOException e) {
				// Logs the command code, or 0 if the code itself could not be read.
				System.out.println("异常---------------------------------------"
						+ index);
				e.printStackTrace();
			}

		}
	}

	public Vector<byte[]> getNetVector() {
		// Returns the live queue, not a copy, so a caller that adds to it feeds readVector
		// directly.
		return netVector;
	}

	public void readApplySociety(DataInputStream dis) {
		try {
			// 1 is a reply with a tip for type 1 or 2. Any other type leaves the tip null. Other
			// values carry the applicant list.
			int isApplySecretSocietyOk = dis.readInt();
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
					// Sex int 2 is shown as "女" and any other value as "男".
					String sex = "男";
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
			// Each society is id, level, name, member count, contribution and a trend flag and
			// amount.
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
				// Flag 1 gives an up arrow, 2 a down arrow and any other value a right arrow,
				// followed by the amount. For example, flag 2 and 3 give "↓3".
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
			// An open Ui_BoradList on top is refreshed. Otherwise a new board screen opens.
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
			// 1 shows a two-button tip with the cost text. 2 is a result, where sub-code 1 asks
			// the server for the society screen again and 2 shows a tip.
			int num = dis.readInt();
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
			// Shows the failure text as a tip after delUi2.
			String str = dis.readUTF();
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showtip2(str, 1, 254);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readQuitSociety(DataInputStream dis) {
		try {
			// A count of 1 uses the ui/society button pair and other values the ui/buttonfont
			// pair. The value is also stored on the open Ui_SecretSociety before the tip appears.
			int num = dis.readInt();
			String msg = dis.readUTF();
			Bitmap oneBut = null;
			Bitmap oneButIcon = null;
			Bitmap twoBut = Ui_SecretSociety.button[0];
			Bitmap twoButIcon = null;
			if (num == 1) {
				oneBut = StateImage.getImageFromAssetsFile("ui/society/jiesan.png");
				oneButIcon = StateImage.getImageFromAssetsFile("ui/society/jujian.png");
			} else {
				oneBut = StateImage.getImageFromAssetsFile("ui/buttonfont/quding.png");
				oneButIcon = StateImage.getImageFromAssetsFile("ui/buttonfont/quxiao.png");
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
			// The type picks the layout. The second int is the count for the member loop. Other
			// types leave the list empty.
			List<Bean_SecretSociety> list = new ArrayList<Bean_SecretSociety>();
			int index = -1;
			int num = -1;
			// 操作类型
			int typel = dis.readInt();
			// 人数或宗派信息
			int peopleNum = dis.readInt();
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
				// Type 2 first adds a header entry (message, rank, contribution, name, id) and
				// then the members, each ending with a dropped string.
				String heartSay = dis.readUTF();
				int rank = dis.readInt();
				int contibute = dis.readInt();
				String name = dis.readUTF();
				int id = dis.readInt();
				list.add(new Bean_SecretSociety(heartSay, rank, name,
						contibute, id));
				for (int i = 0; i < peopleNum; i++) {
					String subsection = dis.readUTF();
					String imgId = dis.readUTF();
					int level = dis.readInt();
					int contibute1 = dis.readInt();
					int rank1 = dis.readInt();
					dis.readUTF();

					Bean_SecretSociety data = new Bean_SecretSociety(imgId,
							level, contibute1, rank1, 1, subsection);
					list.add(data);
				}
				// The trailing index is read only for type 2. A value of 1 adds one more int.
				// Otherwise both stay -1.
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
			// Opening the society screen resets the message marker that readSocietyMessage sets to
			// 0.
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
			// 1 opens the incense screen and 2 is a result whose two sub-codes each show one text.
			switch (operate) {
			case 1:
				// Two leading ints are dropped, then three rows of three ints each.
				dis.readInt();
				dis.readInt();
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
	
	public void readSocietyAction(DataInputStream dis) {
		try {
			// 1 carries battle rounds and 2 an error text. Other flags read nothing more.
			TalreVo talreVo = TalreVo.TALREVO;

			int flag = dis.readInt();
			switch (flag) {
			case 1:
				List<List<List>> clist = new ArrayList<List<List>>();
				
				List list2 =null;
				List l3 = null;
				List l4 = null;
				List l5 = null;
				List l6 = null;
				
				dis.readInt(); // 跳过未使用的字段
				// Each round holds two sides, a winner list and a fallen list, every count checked
				// against the remaining bytes.
				int totalbount = dis.readInt();
				
				System.out.println("totalBount>>>>>"+totalbount);
				
				int [] ids1 ;
				String [] names1 ;
				String [] names2 ;
				int [] location1;
				
				int [] ids2 ;
				String [] names3 ;
				String [] names4 ;
				int [] location2;
				
				int [] idWin;
				int [] location;
				
				int num1 = 0;
				int num2 = 0;
				int winnum = 0;
				
				
				String name1111 ="{  ";
				String location1111 ="{  ";
				
				
				String name2222 ="{  ";
				String location2222 ="{  ";
				
				String winwho ="{  ";
				String locationWin ="{  ";
				
				String [] die =null;
				int dienum =0;
				
				
				for (int i = 0; i < totalbount; i++) {
					
					name1111 ="{  ";
					location1111 ="{  ";
					
					
					name2222 ="{  ";
					location2222 ="{  ";
					
					winwho ="{  ";
					locationWin ="{  ";
					
			
				list2 = new ArrayList();
				l3 = new ArrayList();
				l4 = new ArrayList();
				l5 = new ArrayList();
				l6 = new ArrayList();
					
				// Each side entry is id, two names and a location. Only the second name and the id
				// are logged.
				num1 = readCount(dis);
				System.out.println("num1>>>>>"+num1);
				ids1 = new int [num1];
				names1 = new String [num1];
				names2 = new String [num1];
				location1= new int [num1];
					for (int j = 0; j < num1; j++) {
						ids1[j] = dis.readInt();
						names1[j] = dis.readUTF();
						names2[j] = dis.readUTF();
						location1[j] = dis.readInt();
						name1111 +=","+names2[j];
						location1111 +=" , "+ids1[j]; 
					}
					
				    System.out.println("name1111>>>>>>"+name1111+"   "+i);
					System.out.println("location1111>>>>>>"+location1111+"   "+i);
				
				
				num2 = readCount(dis);
				System.out.println("num2>>>>>"+num2);
				ids2 = new int [num2];
				names3 = new String [num2];
				names4 = new String [num2];
				location2= new int [num2];
					for (int j = 0; j < num2; j++) {
						ids2[j] = dis.readInt();
						names3[j] = dis.readUTF();
						names4[j] = dis.readUTF();
						location2[j] = dis.readInt();
						name2222 +=","+names4[j];
						location2222 +=" , "+ids2[j]; 
					}

					System.out.println("name2222>>>>>>"+name2222+"   "+i);
					System.out.println("location2222>>>>>>"+location2222+"   "+i);
					
				l3.add(ids1);
				l3.add(names1);
				l3.add(names2);
				l3.add(location1);
				
				l4.add(ids2);
				l4.add(names3);
				l4.add(names4);
				l4.add(location2);
				
				
				// Each winner entry is id then location, stored in idWin and location.
				winnum = readCount(dis);
				idWin = new int [winnum];
				location = new int [winnum];
				for (int j = 0; j < winnum; j++) {
					idWin[j] = dis.readInt();
					location[j] = dis.readInt();
					winwho += " , "+location[j]; 
					locationWin +=" , "+idWin[j]; 
				  }
  
				System.out.println("winwho>>>>>"+winwho);
				System.out.println(" locationWin>>>>>"+locationWin);
			
				// When the fallen count is 0, the fallen list stays empty but is still added.
				dienum = readCount(dis);
				if(dienum!=0){
					die =new String [dienum];
					for (int dn = 0; dn < die.length; dn++) {
						die[dn] =dis.readUTF();
						
					}
					
					l5.add(die);
				}

				
				l6.add(idWin);
				l6.add(location);
				
				// Each round becomes a list in the order side one, side two, winners, fallen.
				list2.add(l3);
				list2.add(l4);
				list2.add(l6);
				list2.add(l5);
				clist.add(list2);
				}
				
				// The final win int and text follow all rounds. The scene list is tag, rounds, win
				// (as an Integer), text and round count.
				int iswin = dis.readInt();
				String text = dis.readUTF();
				
				System.out.println("iswin1>>>>>"+iswin);
				System.out.println(" text>>>>>"+text);
				
				
				ArrayList alist = new ArrayList();
				
				alist.add("societyAction");
				alist.add(clist);
				alist.add(iswin);
				alist.add(text);
				alist.add(totalbount);
				
				talreVo.delUi2();
				((GameScene)talreVo.getScene().getGameScene()).setData(alist);
				
				break;
			case 2:

				String tip = dis.readUTF(); // 返回错误的提醒
				talreVo.delUi2();
				talreVo.showtip2(tip, 1,  257);

				break;
			default:
				break;
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	public void readSocietyActive(DataInputStream dis) {
		try {

			// Three slots are read. Slot 0 has a state and, when the state is 1, a text. Slots 1
			// and 2 each have a state and a long time.
			int[] stateData = new int[3];
			String[] text = new String[3];
			long[] leftTime = new long[3];
			for (int i = 0; i < 3; i++) {
				stateData[i] = dis.readInt();
				System.out.println("stateData[ "+i+"]>>>"+stateData[i]);
				// Slot 0 never reads a time, so its entry stays 0, and text stays null for slots 1
				// and 2.
				if (i == 0) {
					if (stateData[i] == 1) {
						text[i] = dis.readUTF();
						System.out.println("text[ i ]>>>"+text[i]);
					}
				} else {
					leftTime[i] = dis.readLong();
					System.out.println("leftTime[ "+i+"]>>>"+leftTime[i]);
				}
			}
			TalreVo talreVo = TalreVo.TALREVO;
			talreVo.delUi2();
			talreVo.showSocietyActive(leftTime, stateData, text, 257);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readSocietyChallenge(DataInputStream dis) {
		try {

			// 1 carries two ranking lists. Any other value carries a text shown with showtip3,
			// with no del call.
			int flg = dis.readInt();
			if (flg == 1) {
				List<Bean_SecretSociety> list_lev = new ArrayList<Bean_SecretSociety>();
				List<Bean_SecretSociety> list_pow = new ArrayList<Bean_SecretSociety>();

				String sname;
				String slv;
				String stitation;
				int crank;
				int curid;
				int face;

				int num1 = dis.readInt(); // 级别挑战排名
				for (int i = 0; i < num1; i++) {
					// Level entries are name, level text, id, rank and face.
					sname = dis.readUTF();
					slv = dis.readUTF();
					curid = dis.readInt();
					crank = dis.readInt();
					face = dis.readInt();
					list_lev.add(new Bean_SecretSociety(sname, slv, curid,
							face, crank));

				}
				int num2 = dis.readInt(); // 威力挑战排名
				for (int i = 0; i < num2; i++) {

					// Power entries use a different order: name, text, rank, face, id.
					sname = dis.readUTF();
					stitation = dis.readUTF();
					crank = dis.readInt();
					face = dis.readInt();
					curid = dis.readInt();
					list_pow.add(new Bean_SecretSociety(sname, crank,
							curid, face, stitation));

				}

				TalreVo talreVo = TalreVo.TALREVO;
				talreVo.delUi2();
				talreVo.showSocietyChallenge(list_lev, list_pow,
						257);
			} else {
				String text = dis.readUTF();
				TalreVo talreVo = TalreVo.TALREVO;
				talreVo.showtip3(text, 1, 257);

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readSocietyDef(DataInputStream dis) {
		
		
		// The first int selects the action and some actions read a second flag. Actions 5 and 8
		// read nothing more.
		TalreVo talreVo = TalreVo.TALREVO;
		int flg = 0;
		int flg2 = 0;

		int number = 0;
		List<Bean_SecretSociety> sList ;
		int face;
		String info;
		int vip;
		int level;
		int surname;
		
		String title;
		try {
			flg2 = dis.readInt();
			switch (flg2) {
			case 1:
				// Sub-flag 1 is the ranking list, 2 a protect tip and any other value an opponent
				// card.
				flg = dis.readInt();
				if (flg == 1) {
					int p_cruits = dis.readInt(); // 招募次数
					int flg4 = dis.readInt();
					System.out.println("flg4>>." + flg4);

					 sList = new ArrayList<Bean_SecretSociety>();
					number = dis.readInt(); // 排行榜总数

					// Each entry is face, info, VIP, level and one more int. A title string
					// follows the list.
					for (int i = 0; i < number; i++) {
						face = dis.readInt();
						info = dis.readUTF();
						vip = dis.readInt();
						level = dis.readInt();
						surname = dis.readInt();
						sList.add(new Bean_SecretSociety(vip, level,
								surname, face + "", info));
					}
					title = dis.readUTF(); // 返回帮派信息的标题和标题样式
					talreVo.del();

					talreVo.showSocietyDef(sList,p_cruits, title, flg4, 258);
				} else if (flg == 2) {
					// The top screen must be a Ui_SocietyActive, and its flag is set to 0 before
					// the tip is shown.
					title = dis.readUTF();

					Bitmap bg = StateImage.getImageFromAssetsFile(
							"ui/society/baowei3.png");
					Bitmap hide = StateImage.getImageFromAssetsFile(
							"ui/society/cquit.png");
					Bitmap resetbitmap = StateImage.getImageFromAssetsFile(
							"ui/society/protect.png");

					
					
					((Ui_SocietyActive) talreVo.getStairUi()).setFlg(0);
					talreVo.delUi2();
					talreVo.showSocietyTip1(1, bg, hide,
							resetbitmap, null, title, 2,  258);

				} else {
				// The opponent card is VIP, two name strings, level and a long time.
				vip   = dis.readInt();  //对方vip等级
				
				String [] name  =  new String [2];   //对方名字
				for(int i=0;i<name .length;i++){
					name[i] =  dis.readUTF();
					
				}
				level =  dis.readInt(); //对方等级
				
				long time  =  dis.readLong();  //时间
				
				talreVo.delUi2();
				talreVo.showSocietyTip3(vip , name , level , time , 258);
				
				}

				break;
			case 2:
				// The text is written to the top screen, which is cast to Ui_SocietyPlunder.
				String text = dis.readUTF(); // 返回招募事件的提示语
				talreVo.delUi2();
				((Ui_SocietyPlunder) talreVo.getStairUi()).setTipText(text);
				break;
			case 3:
				flg = dis.readInt();
				if (flg == 1) {

					// Success asks the server again for the defence list.
					NetSend.send(NetSend.SendSocietyDef(1, 0));
				} else {
					text = dis.readUTF();
					talreVo.delUi2();
					talreVo.showtip2(text, 2, 260);

				}
				break;
			case 4:

				flg = dis.readInt();
				// Flag 2 shows a tip. Any other value asks the server for the activity screen.
				if (flg == 2) {
					text = dis.readUTF(); // 返回招募事件的提示语
					talreVo.delUi2();
					talreVo.showtip2(text, 2, 257);
				} else {
					NetSend.send(NetSend.SendSocietyActive());
				}

				break;
			case 7:
				flg = dis.readInt();
				if (flg == 1) {
					talreVo.delUi2();
					if(talreVo.getStairUi() instanceof Ui_SocietyPlunder ){
						((Ui_SocietyPlunder) talreVo.getStairUi()).setFlg(1);
					}
				} else {
					String texttip = dis.readUTF(); // 返回招募事件的提示语
					talreVo.delUi2();
					talreVo.showtip2(texttip, 1, 257);
				}

				break;

			case 8:


				// The activity screen is requested again only when a Ui_SocietyActive is on top.
				if(talreVo.getStairUi() instanceof Ui_SocietyActive ){
					NetSend.send(NetSend.SendSocietyActive());
				}

				break;
			case 5:
				
				// The defence list is requested again only when a Ui_SocietyPlunder is on top.
				if(talreVo.getStairUi() instanceof Ui_SocietyPlunder ){
					
					NetSend.send(NetSend.SendSocietyDef(1,0));	
				}
								
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 如果有帮派信息
	 */
	public void readSocietyMessage(DataInputStream dis) {
		((GameScene)TalreVo.TALREVO.getScene().getGameScene()).setIsHaveSocietyMessage(0);
	}

	/**
	 * 查看当前帮派等级和开启下个等级所需的金钱
	 * 
	 * @param dis
	 */
	public void readUpateSociety(DataInputStream dis) {

		try {
			// Flag 1 is a level query and any other value an upgrade result. Each reads a second
			// int where 1 means success.
			int flag = dis.readInt();
			if (flag == 1) {
				boolean flag2 = dis.readInt() == 1;
				TalreVo talreVo = TalreVo.TALREVO;

				if (flag2) {
					int data[] = new int[4];
					for (int i = 0; i < data.length; i++) {
						// Slot 1 is computed, not read, as slot 0 plus 1, so only three ints are
						// consumed. For example, a first read of 4 gives 4, 5 and then two more
						// reads.
						if(i == 1){
							data[i] = data[i-1] + 1;
						}else{
							data[i] = dis.readInt();
						}
					}

					((Ui_SecretSociety) talreVo.getStairUi())
							.setIsCreateSociety(3);
					talreVo.delUi2();
					talreVo.showUpadteSociety(data, 257);
				} else {
					String tip = dis.readUTF();
					talreVo.delUi2();
					talreVo.showtip2(tip, 1,  257);
				}
			} else {
				// A successful upgrade asks the server for the society screen again. A failure
				// shows the text.
				boolean flag2 = dis.readInt() == 1;
				TalreVo talreVo = TalreVo.TALREVO;

				if (flag2) {
					talreVo.delUi2();
					NetSend.send(NetSend.SendSecertSociety());
				} else {
					String tip = dis.readUTF();
					talreVo.delUi2();
					talreVo.showtip2(tip, 1,  257);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void recsavedata() {
		// The flag is cleared first, so the replayed packet is handled directly instead of being
		// parked again.
		iswillsavedata = false;
		// With nothing parked, the code is -1 and the stream null, so only the default case and
		// the display step run.
		cmdSwitch(saveindex, saveddis);
		saveindex = -1;
		saveddis = null;
}
	public void readVector() {
		// Handles at most one packet per call, always the oldest. An empty queue does nothing.
		if(netVector.size()>0){
			// The packet is removed before it is parsed, so a failing packet is never retried.
			byte [] data = netVector.get(0);
			netVector.remove(0);	
			Datalearning(data);
		}
			} 

	public void setNetVector(Vector<byte[]> msgvector) {
		// Replaces the queue outright. Packets still waiting in the old queue are no longer read.
		netVector = msgvector;

	}
}
