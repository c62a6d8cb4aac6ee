/*
 * Routes the game's panels through one manager that holds a first-level panel (stairUi), a
 * second-level panel stacked on it (secondUi) and a separate guide overlay (guideUi), each keyed
 * by one of the UIID_ constants. The show methods build a Ui and register it with setUi, which
 * fills the first level when it is empty and the second level otherwise, so callers wanting a
 * fresh first-level panel call del() first. Each call to Logic() reads the button flags of the top
 * level, sends the matching NetSend request, and opens, swaps or closes panels. Server results
 * come back through the *_treat and set methods, which cast stairUi to the panel they expect.
 * Paint draws the three levels bottom to top, and Point forwards to the second level when present,
 * else the first.
 */
package com.talrevo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.net.NetSend;
import com.bravotix.GameScene;
import com.talrevo.bean.Bean_Achievement1;
import com.talrevo.bean.Bean_Achievement2;
import com.talrevo.bean.Bean_Appraisal;
import com.talrevo.bean.Bean_Areana1;
import com.talrevo.bean.Bean_Arena;
import com.talrevo.bean.Bean_Award;
import com.talrevo.bean.Bean_AwardList;
import com.talrevo.bean.Bean_Dialog;
import com.talrevo.bean.Bean_Expore;
import com.talrevo.bean.Bean_Fashion;
import com.talrevo.bean.Bean_FightAward;
import com.talrevo.bean.Bean_FriendSns;
import com.talrevo.bean.Bean_GameAward1;
import com.talrevo.bean.Bean_Guide;
import com.talrevo.bean.Bean_IntegralGoods;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_MessageSns;
import com.talrevo.bean.Bean_Mission;
import com.talrevo.bean.Bean_MoneyStore;
import com.talrevo.bean.Bean_MyAward;
import com.talrevo.bean.Bean_NpcSns;
import com.talrevo.bean.Bean_Pay;
import com.talrevo.bean.Bean_PlayerPro;
import com.talrevo.bean.Bean_PlayerSns;
import com.talrevo.bean.Bean_Posy;
import com.talrevo.bean.Bean_Promotion;
import com.talrevo.bean.Bean_ResuitCourage;
import com.talrevo.bean.Bean_SecretSociety;
import com.talrevo.bean.Bean_Strengthening;
import com.talrevo.bean.Bean_TalkNpc;
import com.talrevo.bean.Bean_TreaSkill;
import com.talrevo.bean.Bean_Treasure;
import com.talrevo.bean.Bean_TreasureSkill;
import com.talrevo.bean.Bean_ZoneElite;
import com.talrevo.bean.Bean_ZoneSelect;
import com.talrevo.bean.Bean_treaLottery;
import com.talrevo.bean.Bean_worldmap;
import com.talrevo.bean.Bean_zone;
import com.talrevo.ui.Ui_Achievement1;
import com.talrevo.ui.Ui_Achievement2;
import com.talrevo.ui.Ui_Alipay;
import com.talrevo.ui.Ui_Antique;
import com.talrevo.ui.Ui_AntiqueAppraisal;
import com.talrevo.ui.Ui_AntiqueShop;
import com.talrevo.ui.Ui_Antiquemart;
import com.talrevo.ui.Ui_ApplySocietyList;
import com.talrevo.ui.Ui_Areana1;
import com.talrevo.ui.Ui_Arena;
import com.talrevo.ui.Ui_BWshuxinglianhua;
import com.talrevo.ui.Ui_Backpack;
import com.talrevo.ui.Ui_BaoWuShuXing;
import com.talrevo.ui.Ui_BaoWujiefeng;
import com.talrevo.ui.Ui_BaoWulianhua;
import com.talrevo.ui.Ui_BoradList;
import com.talrevo.ui.Ui_Cfg;
import com.talrevo.ui.Ui_Dialog;
import com.talrevo.ui.Ui_EnergyList;
import com.talrevo.ui.Ui_Explore1;
import com.talrevo.ui.Ui_Explore2;
import com.talrevo.ui.Ui_FashionStore;
import com.talrevo.ui.Ui_GameAward;
import com.talrevo.ui.Ui_Guide;
import com.talrevo.ui.Ui_Humor;
import com.talrevo.ui.Ui_IntegralMarket;
import com.talrevo.ui.Ui_JiNeng;
import com.talrevo.ui.Ui_JiNeng2;
import com.talrevo.ui.Ui_SolneFen;
import com.talrevo.ui.Ui_MaltiSports;
import com.talrevo.ui.Ui_MessageReply;
import com.talrevo.ui.Ui_MissionList;
import com.talrevo.ui.Ui_MissionTip;
import com.talrevo.ui.Ui_MoneyStore;
import com.talrevo.ui.Ui_NPCtalk;
import com.talrevo.ui.Ui_Notice;
import com.talrevo.ui.Ui_OtherPlaySelect;
import com.talrevo.ui.Ui_OtherPlayer;
import com.talrevo.ui.Ui_PayExplain;
import com.talrevo.ui.Ui_PayInput;
import com.talrevo.ui.Ui_PayMain;
import com.talrevo.ui.Ui_PaySelect;
import com.talrevo.ui.Ui_PayType;
import com.talrevo.ui.Ui_Posy;
import com.talrevo.ui.Ui_Promotion;
import com.talrevo.ui.Ui_Question;
import com.talrevo.ui.Ui_RealMission;
import com.talrevo.ui.Ui_Resuit;
import com.talrevo.ui.Ui_Resuit1;
import com.talrevo.ui.Ui_Secondary;
import com.talrevo.ui.Ui_SecretSociety;
import com.talrevo.ui.Ui_Sell;
import com.talrevo.ui.Ui_ShangXiang;
import com.talrevo.ui.Ui_SingleSports;
import com.talrevo.ui.Ui_Sns;
import com.talrevo.ui.Ui_SnsList;
import com.talrevo.ui.Ui_SocietyActive;
import com.talrevo.ui.Ui_SocietyChallenge;
import com.talrevo.ui.Ui_SocietyPlunder;
import com.talrevo.ui.Ui_SocietyShop;
import com.talrevo.ui.Ui_SocietyTip1;
import com.talrevo.ui.Ui_SocietyTip2;
import com.talrevo.ui.Ui_SocietyTip3;
import com.talrevo.ui.Ui_Strengthening;
import com.talrevo.ui.Ui_Ticket;
import com.talrevo.ui.Ui_Tip;
import com.talrevo.ui.Ui_Tip1;
import com.talrevo.ui.Ui_Tip2;
import com.talrevo.ui.Ui_Tip4;
import com.talrevo.ui.Ui_TreaBox;
import com.talrevo.ui.Ui_TreaureLottery;
import com.talrevo.ui.Ui_Turntable;
import com.talrevo.ui.Ui_TurntableAward;
import com.talrevo.ui.Ui_Wait;
import com.talrevo.ui.Ui_Warehouse;
import com.talrevo.ui.Ui_Worldmap;
import com.talrevo.ui.Ui_Zone;
import com.talrevo.ui.Ui_ZoneAward;
import com.talrevo.ui.Ui_ZoneElite;
import com.talrevo.ui.Ui_ZoneElite1;
import com.talrevo.ui.Ui_ZoneResult;
import com.talrevo.ui.Ui_ZoneSelect;
import com.talrevo.ui.Ui_ZoneSweep;
import com.talrevo.ui.Ui_ZoneSweepAward;
import com.util.Save;
import com.yeepay.nonbankcard.NonBankcardService;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 管理所有Ui
 * 
 */
public class TalreVo {
	/**
	 * UiManage里面的id
	 */
	public static final int UIID_TIP = 1;
	/**
	 * Each id is only a switch key for ui1Index or ui2Index, and Logic picks its branch from it. A
	 * few ids, such as UIID_TREAOPEN and UIID_RESUIT, are registered by several different panel
	 * classes, so an id alone does not fix which Ui class sits at a level.
	 */
	public static final int UIID_PARK = 2;
	public static final int UIID_SECONDARY = 3;
	public static final int UIID_WAIT = 4;
	public static final int UIID_HUMOR = 5;// 表情UI
	public static final int UIID_DIALOG = 6;
	public static final int UIID_EXIT = 7;// 退出key
	public static final int UIID_TOCFGTIP = 8;// 跳到cfg设置tip
	public static final int UIID_TOMENU = 9;// 跳到menu选择

	public static final int UIID_REWARD = 10;
	public static final int UIID_ATTLOST = 11;// 闯关失败
	public static final int UIID_PKLOST = 13;
	public static final int UIID_VERSIONUPDATA = 14;

	public static final int UIID_FASTIONSTORE = 15;

	public static final int UIID_PAYMAIN = 16;// 充值ui
	public static final int UIID_PAYTYPE = 17;
	public static final int UIID_PAYEXPLAIN = 18;
	public static final int UIID_PAYINPUT = 19;

	public static final int UIID_ANTIQUE = 20; // 宝匣
	public static final int UIID_ENERGYLIST = 221;
	public static final int UIID_CDTIME = 222;
	public static final int UIID_MISSIONTIP = 121; 
	public static final int UIID_EXPLORE2 = 217;
	public static final int UIID_SELL = 203;
	public static final int UIID_NOTICE = 214; 
	public static final int UIID_MISSIONLIST = 202; // 任务ui
	public static final int UIID_ZONE = 201;//zone
	public	static final int UIID_FLUSHTIP = 226;
	public static final int UIID_STRENGTHENING = 213; // 强化
	public static final int UIID_HDREFALSH = 244; //刷新活动 
	public static final int UIID_MALTISPORTS = 254; //多人竞技
	public static final int UIID_SINGLESPORTS = 253; //单人竞技
	public static final int UIID_ALIPAY = 10001; //支付宝充值
	public static final int UIID_SOLNEFEN = 10000; //手机充值
	public static final int UIID_BAOWUSHUXING = 251; //宝物属性
	public static final int UIID_OTHERPLAYER = 209;// 查看别人信息
	public static final int UIID_AREANA1 = 252;
	public static final int UIID_SHUXINGLIANHUA = 247; //宝物属性炼化 
	public static final int UIID_BAUWULIANHUA = 248; //宝物炼化 
	public static final int UIID_JINENG = 249; //宝物技能信息 
	public static final int UIID_JINENG2 = 250;  //宝物技能操作 
	public static final int UIID_POSY = 215; //点纹 
	public static final int UIID_ANTIQUEMART = 204;
	public static final int UIID_SNS = 100;
	public static final int UIID_SNSFRIEND = 101;
	public static final int UIID_HD = 243; //活动
	public static final int UIID_SNSMESSAGE = 103;
	public static final int UIID_SEARCHFRIEND = 102;
	public static final int UIID_SEARCHMESSAGE = 104;
	public static final int UIID_SEARCHOTHERPLAYER = 105;
	public static final int UIID_CFG = 110;
	public static final int UIID_UID = 120;// uid
	public static final int UIID_WAREHOUSE = 205; //仓库
	public static final int UIID_TICKET = 206;// 门票
	public static final int UIID_REALMISSION = 207;
	public static final int UIID_ARENA = 208;// 竞技场
	public static final int UIID_OTHERPLAYERSELET = 212;
	public static final int UIID_QUESTION = 210; 
	public static final int UIID_ANTIQUESHOP = 211; //秘宝商店
	public static final int UIID_WORLDMAP = 200; //世界地图
	public static final int UIID_ANTIQUEAPPRAISAL = 224; //鉴定
	public static final int UIID_APPRAISALMONEY = 223; //鉴定扣元宝

	public static final int UIID_EXPLORE1 = 216; //挖图二级ui
	public static final int UIID_GOD = 218;// 神助
	public static final int UIID_MESSAGEREPLY = 219; //回复站内信
	public static final int UIID_TILI = 220; //买体力
	public static final int UIID_ACHIEVEMENT1 = 229; //进度功能
	public static final int UIID_MESSAGEDEL = 225;//删除消息

	public static final int UIID_ZONEELITE = 227;
	public static final int UIID_ZONEELITE1 = 228;
	public static final int UIID_ACHIEVEMENT2 = 230;
	public static final int UIID_QUICK = 231;
	//转盘
	public static final int UIID_TURNTABLE = 232;
	public static final int UIID_TURNTABLEAWARD = 233;
	public static final int UIID_TURNTABLENUM = 238;
	//疾步献神
	public static final int UIID_MONEYSTORE = 239;
	public static final int UIID_ZONESELECT = 234;
	public static final int UIID_ZONERESULT = 235;
	public static final int UIID_ZONESWEEP = 236;
	public static final int UIID_ZONESWEEPAWARD = 237;
	public static final int UIID_TURNTABLETOPAY = 240;
	//礼包奖励
	public static final int UIID_GAMEAWARD = 241;
	//充值平台
	public static final int UIID_PAYSELECT = 242;
	public static final int UIID_TN = 246;
	public static final int UIID_UNLOCK = 245;
	public static final int UIID_SECRETSOCITEY = 257; //社团
	public static final int UIID_TREAOPEN = 256; //开启财宝秘窖 
	public static final int UIID_SOCITEYDEF = 258; //社团防守
	public static final int UIID_SOCIETYPK = 259;
	public static final int UIID_SOCIETY1 = 260;
	public static final int UIID_RESUIT = 255;
	public static final int UIID_GUIDE = 1000;
	/**
	 * Set by the constructor, so static callers and methods here such as Antique_treat_aeq and
	 * showShangXiang reach the most recently built manager.
	 */
	public static TalreVo TALREVO;

	/**
	 * ui每一级的值
	 */
	private int ui1Index = 0;
	/**
	 * Each index is the UIID key of the panel at its level, and 0 means the level is empty. Logic
	 * only enters a level whose index is above 0. ui3Index follows the guide overlay through
	 * setGuideUi and delUi3.
	 */
	private int ui2Index = 0;
	private int ui3Index = 0;

	private SceneManage scene;
	/**
	 * Set false by showWait and showChildWait; otherwise it changes only through setDisplay.
	 */
	private boolean display;// 渲染

	private Ui stairUi;
	private Ui secondUi;
	private Ui guideUi;
	private boolean truePoint;

	/**
	 * Each construction replaces TALREVO, so code that reaches the manager statically uses the
	 * latest instance.
	 */
	public TalreVo(SceneManage scene) {
		this.scene = scene;
		TALREVO = this;
	}

	/**
	 * The open-box request is sent in every case, but the index is equipped only when the first
	 * level is Ui_Antique. The next two helpers cast without checking and throw ClassCastException
	 * for any other panel.
	 */
	public void Antique_treat_aeq(int index) {

		NetSend.send(NetSend.SendOpenBaoXia());
		if (TALREVO.getStairUi() instanceof Ui_Antique) {
			((Ui_Antique) stairUi).treaEquip(index);
		}
	}

	/**
	 * Needs Ui_Antique as the first-level panel, like Antique_treat_axx below.
	 */
	public void Antique_treat_aeq1(Bean_Treasure bean,int n0) {

		((Ui_Antique) stairUi).treaExEquip(bean,n0);
	}

	public void Antique_treat_axx() {
		((Ui_Antique) stairUi).treaDis();
	}

	/**
	 * ui逻辑方法
	 */
	public void Logic() {
		// 副UI逻辑
		if (ui2Index > 0) {
			// Second-level branch. It runs instead of the first-level one whenever ui2Index is
			// positive, so a panel beneath a dialog gets no Logic until the dialog is removed.
			// Several cases cast stairUi and so expect a particular first-level panel underneath.
			switch (ui2Index) {
			// 确认提示框
			case UIID_TIP:

				// A plain tip closes on either button and sends nothing.
				if (secondUi.getSure()) {
					delUi2();
				} else {
					if (secondUi.getCancel()) {
						delUi2();
					}
				}

				break;
			case UIID_SECONDARY: {
				Ui_Secondary ui = (Ui_Secondary) secondUi;
				// The Ui_Secondary tab picks the action. Tab 2 is opened by the UIID_SELL panel,
				// tab 3 by UIID_WAREHOUSE and tab 5 by UIID_ANTIQUESHOP. Tabs 0 and 4, from the
				// backpack and other-player panels, have no case here and close only through the
				// cancel check after this switch.
				switch (((Ui_Secondary) secondUi).getTab()) {
				case 2:// 购买
					if (secondUi.getSure()) {
						NetSend.send(NetSend.SendBuy(((Ui_Secondary) secondUi).getSellitemid()));
						delUi2();
					}
					break;
				case 3:// 仓库
					// Warehouse moves take two steps. This branch only sets the switch on the
					// Ui_Warehouse beneath. Once the dialog is gone, the first-level
					// UIID_WAREHOUSE branch sends SendCk, and Warehouse_treat applies the server
					// result and clears the switch.
					if (ui.isWarehouseputinSwitch()) {
						System.out.println("存入物品ID"+ui.getWarehouseitemid()+"数量"+ui.getWarehouseitemnum());
						Ui_Warehouse warehouse = (Ui_Warehouse) stairUi;
						// A store is refused once the count reaches the unlocked capacity. For
						// example, with 20 items and a lock index of 20, the toast shows and the
						// dialog stays open.
						if(warehouse.getWarehousenum()<warehouse.getwarelockindex()){
							warehouse.setWarehouseputinSwitch(true);
							delUi2();
						}else{
							MainActivity.main.showToast("仓库已满,请先清理！");
						}
					} else if (ui.isWarehousetakeoutSwitch()) {
						System.out.println("取出入物品ID"+ui.getWarehouseitemid()+"数量"+ui.getWarehouseitemnum());
						Ui_Warehouse warehouse = (Ui_Warehouse) stairUi;
						Log.d("7月26 BUG", "warehouse.getBackpacknum() = "+warehouse.getBackpacknum()+" warehouse.getwarelockindex() "+warehouse.getwarelockindex());
						// A take-out is checked against the backpack's count and unlock index, not
						// the warehouse's.
						if(warehouse.getBackpacknum()<warehouse.getpacklockindex()){
					    warehouse.setWarehousetakeoutSwitch(true);
						delUi2();
						}else{
							MainActivity.main.showToast("背包已满,请先清理！");
						}
					}
					break;
				 case 5://购买
						if (secondUi.getSure()) {
							NetSend.send(NetSend.SendBuyBao(((Ui_Secondary) secondUi).getSellitemid()));
							delUi2();
						}
						break;
				}
				break;
			}
			// 好友列表确认
			case UIID_SNSFRIEND: {
				// The menu was opened by the UIID_SNS branch with rows view, private letter and
				// delete. getJlId is the position used to index getFriendsns().
				Ui_SnsList friendSnsList = (Ui_SnsList) secondUi;
				if (secondUi.getSure()) {
					int listIndex = friendSnsList.getListIndex();
					int index = friendSnsList.getJlId();
					Ui_Sns friend = (Ui_Sns) stairUi;
					if (listIndex == 0) {
						// 查看好友信息
						delUi2();
						NetSend.send(NetSend.SendSearchOther(friend
								.getFriendsns()[index].id));
					} else if (listIndex == 1) {
						delUi2();
						// 私信
						String tempId = friend.getFriendsns()[index].id;
						MainActivity.main.useInput(2, tempId);
					} else if (listIndex == 2) {
						// 删除
						delUi2();
						// The friend is deleted on the server and removed from the local list at
						// once, without waiting for a reply.
						NetSend.send(NetSend.DelFriend(friend.getFriendsns()[index].id));
						friend.delFriend(index);
					}
				}
				break;
			}
			// 好友信息确认
			case UIID_SNSMESSAGE: {
				Ui_SnsList messageSnsList = (Ui_SnsList) secondUi;
				if (secondUi.getSure()) {
					int listIndex = messageSnsList.getListIndex();
					int index = messageSnsList.getJlId();
					if (listIndex == 0) {
						// 查看
						delUi2();
						Ui_Sns sns = (Ui_Sns) stairUi;
						String text = sns.getMessagesns()[index].text;
						// Viewing moves an unread state to its read counterpart: 0 becomes 3, 1
						// becomes 4 and 2 becomes 5. States 3 to 5 are left alone. The unread scan
						// below depends on this mapping.
						switch (sns.getMessagesns()[index].state) {
						case 0:
							sns.getMessagesns()[index].state = 3;
							break;
						case 1:
							sns.getMessagesns()[index].state = 4;
							break;
						case 2:
							sns.getMessagesns()[index].state = 5;
							break;
						}
						int playerId = sns.getMessagesns()[index].id;
						NetSend.send(NetSend.SendDuMessage(playerId));
						// States 0 and 3 mark system letters, which open in a read-only reply
						// panel. After the mapping above, a letter that was 0 is already 3.
						if (sns.getMessagesns()[index].state == 0
								|| sns.getMessagesns()[index].state == 3) {
							// 系统消息,不能回复，只能查看
							setSecondUi(new Ui_MessageReply(text, playerId,
									true), UIID_MESSAGEREPLY);
						} else {
							setSecondUi(new Ui_MessageReply(text, playerId,
									false), UIID_MESSAGEREPLY);
						}
						// 遇到未读信件时直接结束本次逻辑
						for (int i = 0; i < sns.getMessagesns().length; i++) {
							// Any letter still outside states 3, 4 and 5 keeps the unread flag and
							// returns from Logic at once, which also skips the cancel check after
							// the switch. For example, states [3, 1] return at i = 1, while [3, 4]
							// fall through and clear CaChe.isHaveMessage.
							if (sns.getMessagesns()[i].state != 3
									&& sns.getMessagesns()[i].state != 4
									&& sns.getMessagesns()[i].state != 5) {
								return;
							}
						}
						// Reached only when every message is read.
						CaChe.isHaveMessage = false;
					} else if (listIndex == 1) {
						// 回复
						delUi2();
						Ui_Sns sns = (Ui_Sns) stairUi;
						// Replying is blocked for system letters (state 0 or 3). Other letters
						// open text input mode 200 with the sender's id.
						if (sns.getMessagesns()[index].state == 0
								|| sns.getMessagesns()[index].state == 3) {
							MainActivity.main.showToast("系统信件，请勿回复！");
						} else {
							int playerId = sns.getMessagesns()[index].id;
							MainActivity.main.useInput(200, playerId + "");
						}
					} else if (listIndex == 2) {
						// 删除
						delUi2();
						// Deleting is confirmed first. The menu is replaced by a kind-2 Ui_Tip
						// keyed UIID_MESSAGEDEL, and that branch below performs the delete.
						setSecondUi(new Ui_Tip("是否删除信件？", 2), UIID_MESSAGEDEL);
					}
				}
				break;
			}
			// 其它玩家列表确认
			case UIID_SEARCHOTHERPLAYER: {
				Ui_SnsList playerSnsList = (Ui_SnsList) secondUi;
				if (secondUi.getSure()) {
					int listIndex = playerSnsList.getListIndex();
					int index = playerSnsList.getJlId();
					Ui_Sns friend = (Ui_Sns) stairUi;
					String playerId = friend.getPlayersns()[index].Id;
					// Rows 0 and 1 only remove the menu, while row 2, adding a friend, closes both
					// levels with del().
					if (listIndex == 0) {
						delUi2();
						// 查看好友信息
						NetSend.send(NetSend.SendSearchOther(playerId));
					} else if (listIndex == 1) {
						// 私信
						delUi2();
						MainActivity.main.useInput(2, playerId);
					} else if (listIndex == 2) {
						// 加好友
						del();
						NetSend.send(NetSend.AddFriend(playerId));
					}
				}
				break;
			}
			case UIID_UID: {
				Ui_SnsList snsUid = (Ui_SnsList) secondUi;
				if (secondUi.getSure()) {
					// The chosen row goes to the Ui_Dialog beneath, which must be the first-level
					// panel. uishow is cleared so the UIID_DIALOG branch does not reopen the list.
					delUi2();
					Ui_Dialog dialog = (Ui_Dialog) stairUi;
					dialog.setUishow(false);
					dialog.setListIndex(snsUid.getListIndex());
				}
				break;
			}
			case UIID_POSY: { //点纹
				Ui_Posy posy = (Ui_Posy)secondUi;
				if(posy.getSure()){ //选择
					// Sends the treasure, skill and posy ids chosen in the Ui_Posy that showPosy
					// opened over the Ui_Antique panel, then closes both levels.
					NetSend.send(NetSend.Senddiaowen(posy.getSelectbaowuid(), posy.getSelectjineng(), posy.getSelectdianwenid()));
					del();
				}
				break;
			}
			case UIID_GOD: { // 神助
				Ui_Tip godTip = (Ui_Tip) secondUi;
				// The tip's mission id is sent on sure, but this case does not close the tip. It
				// leaves through the cancel check after the switch.
				if (secondUi.getSure()) {
					NetSend.send(NetSend.GiveshenzhuId(godTip.getMissionID()));
				}
				break;
			}
			// 站内信回复
			case UIID_MESSAGEREPLY: {
				Ui_MessageReply replyMessage = (Ui_MessageReply) secondUi;
				// While the reply switch is set, text input mode 200 is opened with the sender's
				// id. This is the same mode the letter menu's reply row uses.
				if (replyMessage.isFuhuiSwitch()) {
					int playerId = replyMessage.getId();
					MainActivity.main.useInput(200,
							playerId + "");
				}
				break;
			}
			case UIID_TILI: { //买体力
				Ui_Tip tiliTip = (Ui_Tip) secondUi;
				if (secondUi.getSure()) {
					del();
					// The tip's mission id carries the energy-list row as text (see
					// UIID_ENERGYLIST). For example, row 1 arrives as "1" and sendselltili(1) is
					// sent. Both levels close first.
					NetSend.send(NetSend.sendselltili(Integer.parseInt(tiliTip.getMissionID())));
				}
				break;
			}
			case UIID_ENERGYLIST://能量列表
				if(secondUi.getSure()){
					int index = ((Ui_EnergyList)secondUi).getListIndex();
					delUi2();
					String tip = "";
					// Rows 0, 1 and 2 offer 20, 50 and 100 energy for 20, 40 and 70 元宝. Any other
					// row leaves the text empty but still opens the confirm tip, with the row
					// number as text.
					if(index ==  0){
						tip = "用20元宝购买20体力，确定购买？";
					}else if(index == 1){
						tip = "用40元宝购买50体力，确定购买？";
					}else if(index == 2){
						tip = "用70元宝购买100体力，确定购买？";
					}
					setSecondUi(new Ui_Tip(tip, 2,index+""), UIID_TILI);
				}
				break;
			case UIID_CDTIME: //时间清除
				if(secondUi.getSure()){
					delUi2();
					// Clearing the cooldown closes both levels, including the Ui_Explore2 panel
					// that opened this tip, before the request is sent.
					del();
					NetSend.send(NetSend.sendshijianqingchu());
				}
				break;

			case UIID_APPRAISALMONEY: //鉴定 
				if(secondUi.getSure()){
					delUi2();
					Ui_AntiqueAppraisal antique = (Ui_AntiqueAppraisal) stairUi;
					// Uses the treasure at getSelect1() in the Ui_AntiqueAppraisal beneath for the
					// paid request. It then clears that panel's jianxing2 switch so the
					// first-level branch does not reopen the prompt.
					NetSend.send(NetSend.sendjianxing2(antique.getTreaDate()[antique.getSelect1()].getSortID(),antique.getTreaDate()[antique.getSelect1()].getTreaID()));
					antique.setJianxing2Switch(false);
				}
				break;
			// 删除信件
			case UIID_MESSAGEDEL:
				if (secondUi.getSure()) {
					Ui_Sns sns = (Ui_Sns) stairUi;
					// The letter index comes from the UIID_SNS panel's search index, because this
					// tip carries none.
					int index = sns.getSearchIndex();
					NetSend.send(NetSend.SendDelMessage(sns.getMessagesns()[index].id));
					sns.delMessage(index);
					delUi2();
					// After removal, the unread flag is cleared only when every remaining letter
					// is in state 3, 4 or 5, or when none remain. An unread letter returns early,
					// as in the viewing branch.
					if (sns.getMessagesns().length > 0) {
						// 遇到未读信件时直接结束本次逻辑
						for (int i = 0; i < sns.getMessagesns().length; i++) {
							if (sns.getMessagesns()[i].state != 3
									&& sns.getMessagesns()[i].state != 4
									&& sns.getMessagesns()[i].state != 5) {
								return;
							}
						}
						CaChe.isHaveMessage = false;
					} else {
						CaChe.isHaveMessage = false;
					}
				}
				break;
			case UIID_FLUSHTIP: //刷新消费 
				if(secondUi.getSure()){
					// A refresh needs Ui_ZoneElite1 as the first-level panel, and its selected
					// scene id is what gets refreshed.
					NetSend.send(NetSend.sendeliteflush(((Ui_ZoneElite1)stairUi).getSelectsceneid()));
					delUi2();
				}
				break;
			case UIID_ZONESELECT: {
				Ui_ZoneSelect select = ((Ui_ZoneSelect)secondUi);
				if (select.getCancel()) {
					del(); // the NPC's wait box under it too
				}
				if(select.isJinruSwitch()){ // 进入赛场
					// Entering a zone closes both levels, switches to screen 3 and resets the game
					// scene before the zone request. The difficulty and selected index are kept in
					// CaChe, and the UIID_ZONERESULT branch reads CaChe.sceneindex again to
					// re-enter.
					del();
					scene.setToScreen(3);
					scene.getGameScene().del(false);
					CaChe.zonedifficulty = select.getSelect();
					CaChe.sceneindex = select.getZoneSelect().getSelectid();
					NetSend.send(NetSend.gotozone(select.getZoneSelect().getSelectid(), select.getZoneSelect()
							.getSelectsceneid()));
					CaChe.isScene = false;
				}
				if(select.isSaodangSwitch()){ //扫荡赛场
					// Sweeping keeps the first-level panel and drops only this dialog, storing the
					// difficulty before the sweep request.
					CaChe.zonedifficulty = select.getSelect();
					String sceneID = select.getZoneSelect().getSelectsceneid();
					delUi2();
					NetSend.send(NetSend.Sendzonesweep(sceneID));
				}
				break;
			}
			case UIID_ZONESWEEP:{ // 扫荡赛场
				Ui_ZoneSweep sweep = ((Ui_ZoneSweep)secondUi);
				if (sweep.getCancel()) {
					del();
				}
				if(sweep.isSaodangSwitch()){
					String sceneID = sweep.getSceneid();
					// The sweep count is the entry of getNum1() at the selected slot. For example,
					// select 2 sends the third count.
					int num = sweep.getNum1()[sweep.getSelect()];
					int diff = sweep.getZonenandu();
					delUi2();
					NetSend.send(NetSend.Sendsweep(sceneID, num, diff));
				}
			}
				break; 
			case UIID_ZONESWEEPAWARD:// 扫荡领取
				// Collecting the sweep award closes both levels.
				if(((Ui_ZoneSweepAward)secondUi).isShiquSwitch()){
					del();
				}
				break;
			case UIID_TURNTABLENUM:
				if(secondUi.getSure()){
					// This confirm comes from the turntable refresh's Ui_Tip2. Like UIID_HDREFALSH
					// below, it sends on sure without closing the tip.
					NetSend.send(NetSend.Turntablenum());
				}
				break;
			case UIID_TURNTABLETOPAY:
				if(secondUi.getSure()){
					// Both levels are closed before asking for the VIP panel, so a panel the reply
					// opens through setUi lands on the first level.
					del();
					NetSend.send(NetSend.getVIP());
				}
				break;
			case UIID_HDREFALSH: //刷新活动
				if(secondUi.getSure()){
					NetSend.send(NetSend.sendHDreflash());
				}
				break;
			case UIID_SECRETSOCITEY: //社团
				if(secondUi.getSure()){
					// Sure acts on the first-level Ui_SecretSociety's mode. Mode 0 creates a
					// society named by the shared static Ui_SocietyTip1.inPutText. Modes 1 and 2
					// send SendQuitSociety with 4 and 2 and then refresh the society data. Mode 3
					// sends SendUpdateSociety(2). Each mode resets to -1, but mode 0 does so only
					// when a name was typed.
					if(stairUi instanceof Ui_SecretSociety){
						Ui_SecretSociety ss1 = (Ui_SecretSociety)TALREVO.getStairUi();
						switch (ss1.getIsCreateSociety()) {
						case 0:
							String  societyName = Ui_SocietyTip1.inPutText;
							// An empty name sends nothing and the mode stays 0, but the tip still
							// closes at the delUi2 after the switch.
							if(!societyName.equals("")){
	 							ss1.setIsCreateSociety(-1);
	  							delUi2();
	  							NetSend.send(NetSend.SendCreateSociety(2, societyName));
	  							Ui_SocietyTip1.inPutText="";
	  						}
							break;
						case 1: //解散
	 							NetSend.send(NetSend.SendQuitSociety(4, ""));
	 							ss1.setIsCreateSociety(-1);
	 							delUi2();
	 							NetSend.send(NetSend.SendSecertSociety());
	 						break;
						case 2: //修改
	  							NetSend.send(NetSend.SendQuitSociety(2, ""));
	  							ss1.setIsCreateSociety(-1);
	  							delUi2();
	  							NetSend.send(NetSend.SendSecertSociety());
	  						break;
						case 3: //退出
	  							NetSend.send(NetSend.SendUpdateSociety(2));
								ss1.setIsCreateSociety(-1);
	  							delUi2();
	  						break;
						}
					}
					delUi2();
					break;
				}
				// On cancel, mode 1 sends SendQuitSociety(3) and refreshes the society data. Any
				// mode from 0 to 3 is reset to -1.
				if(secondUi.getCancel()){
					if((stairUi instanceof Ui_SecretSociety)){
						Ui_SecretSociety ss = (Ui_SecretSociety)TALREVO.getStairUi();
						int isOpen = ss.getIsCreateSociety();
						if(isOpen == 1){
  							NetSend.send(NetSend.SendQuitSociety(3, ""));
  							ss.setIsCreateSociety(-1);
  							NetSend.send(NetSend.SendSecertSociety());
  						}
						if(isOpen == 0||isOpen == 1||isOpen == 2||isOpen == 3 )
							ss.setIsCreateSociety(-1);
					}
					delUi2();
				}
			break;
			case UIID_SOCITEYDEF: //社团防守 
				if(secondUi.getSure()){
 					// A sure on Ui_SocietyTip3 sends SendSocietyDef(6,0) and refreshes activity
 					// but keeps the tip open. Any other tip sends (4,0) and closes. Cancel sends
 					// (5,0) and closes.
 					if(secondUi instanceof Ui_SocietyTip3){
 						NetSend.send(NetSend.SendSocietyDef(6,0));
 						NetSend.send(NetSend.SendSocietyActive());
 					}else{
 						NetSend.send(NetSend.SendSocietyDef(4,0));
 						TALREVO.delUi2();
 					}
				} else if(secondUi.getCancel()){
					NetSend.send(NetSend.SendSocietyDef(5,0));
					TALREVO.delUi2();
				}
			break;
			case UIID_SOCIETY1:
				if (secondUi.getSure()) {
					TALREVO.delUi2();
				} else if(secondUi.getCancel()){
					TALREVO.delUi2();
				}
			break;
			default:
				break;
			}
			// Any second-level panel that reports cancel is removed here after its case has run.
			// This is how tips without their own cancel handling get closed. Branches that
			// returned early skip this check.
			if(secondUi!=null){
				if(secondUi.getCancel()){
					delUi2();
				}
			}
			 
			// 主UI逻辑
		} else if (ui1Index > 0) {
			// First-level branch. A cancel closes both levels, except for the two loss results and
			// UIID_SOCIETYPK, whose cases use cancel to report the outcome. Closing
			// UIID_ACHIEVEMENT2 also requests the first achievement list.
			if (stairUi.getCancel()) {
				if(!(ui1Index == UIID_ATTLOST||ui1Index == UIID_PKLOST|| ui1Index==UIID_SOCIETYPK)){
					if(ui1Index==UIID_ACHIEVEMENT2){
					del();
					NetSend.send(NetSend.SendAchievement1());
					}else{
						del();
					}
				}
			}
			// del() zeroes ui1Index before this switch is evaluated, so a panel just closed by the
			// cancel check above reaches the switch as 0 and takes default.
			switch (ui1Index) {
			case UIID_TIP:
				if (this.stairUi.getSure()) {
					System.out.println("确定");
					del();
				}
				break;
			case UIID_PARK: {// 主界面
				Ui_Backpack backpack = (Ui_Backpack) stairUi;
				int location = backpack.getPart();
				// After del(), the VIP notice goes in as a second-level panel keyed UIID_PARK with
				// no first level beneath it. The second-level switch has no case for that id, so
				// the notice closes only on cancel.
				if(backpack.showcannotopenUI){
					backpack.openwarehouse = false;
					del();
					setSecondUi(new Ui_Tip("需达到VIP1才能使用此功能"
							, 1), UIID_PARK);
				}
				if(backpack.openwarehouse)
				{
					backpack.openwarehouse = false;
					del();
					NetSend.send(NetSend.exiteNpc("A0010"));
				}
				// Passes the unlock cost with kind 1; see showunlock for how the text is chosen.
				if(backpack.CallopenlackSecondary)
				{
					backpack.CallopenlackSecondary = false;
					showunlock(backpack.gold,backpack.sliver,1,backpack.unlockmun);
				}
				// Only the first true flag in this chain acts per call. Each request flag is
				// cleared once its request is sent, and the matching response flag is set.
				if (backpack.CallSecondary) {
					backpack.CallSecondary = false;
					setSecondUi(new Ui_Secondary(0, location,backpack.getSelectDate1()), UIID_SECONDARY);
					Log.d("DEV THINK", "2  zy = " + location);
					
				} else if (backpack.sellRequest) {
					backpack.getLocation();
					String id = backpack.getId();
					String sortid = backpack.getSelectDate1().getSortID();
					int num = backpack.getNumber();
					
					backpack.sellRequest = false;
					// The count is narrowed to a byte, so counts above 127 wrap. For example, 200
					// would go out as -56.
					NetSend.send(NetSend.SendSell(id, sortid, (byte) num));
					backpack.sellResponse = true;
				} else if (backpack.disRequest) {
					backpack.getLocation();
					String id = backpack.getId();
					String sortid = backpack.getSelectDate1().getSortID();
					 
					NetSend.send(NetSend.SendZbquItem(id, sortid));
					 
					backpack.disRequest = false;
					backpack.disResponse = true;
				} else if (backpack.equRequest) {
					backpack.getLocation();
					String id = backpack.getId();
					String sortID = backpack.getSelectDate1().getSortID();
					 
					NetSend.send(NetSend.SendZbItem(id, sortID));
					backpack.equRequest = false;
					backpack.equResponse = true;
				} else if (backpack.useRequest) {
					
					// The action depends on the item's second category. Category 2 opens text
					// input mode 5 with the item id, and category 6 sends SendUseGift. Other
					// categories send nothing, but both flags are still updated.
					int category = backpack.getSelectDate1().getItemCategory2();
					String id = backpack.getId();
					String sortid = backpack.getSelectDate1().getSortID();
					
					switch (category) {
					case 2:
						MainActivity.main.useInput(5,id);
						break;
					case 6:
						NetSend.send(NetSend.SendUseGift(id, sortid));
						break;
					}
					backpack.useRequest = false;
					backpack.useResponse = true;
				} else if (backpack.streRequest) {
					String id = backpack.getId();
					String sortid = backpack.getSelectDate1().getSortID();
					// Removes any second-level panel before asking for strengthening data. The
					// reply path, showStrengtheningUI, reads the backpack's selected item, so the
					// backpack must still be the first level at that point.
					delUi2();
					NetSend.send(NetSend.strengtheningUI(id, sortid));
					backpack.streRequest = false;
					backpack.streResponse = true;
				}
				break;
			}
				// 显示表情
			case UIID_HUMOR: {
				Ui_Humor h = (Ui_Humor) stairUi;
				if (this.stairUi.getSure()) {
					NetSend.send(NetSend.SendUserMood(h.getTouchNo()));
					del();
				}
				break;
			}
			case UIID_DIALOG: {// 用户信息
				Ui_Dialog dialog = (Ui_Dialog) stairUi;
				// uishow is cleared before the list opens, so it opens once. The list's choice
				// comes back through the UIID_UID case.
				if (dialog.uishow) {
					System.out.println("打开用户 2级UI");
					dialog.uishow = false;
					System.out.println("uiDialog.getTempName()"
							+ dialog.getTempName());
					setSecondUi(new Ui_SnsList(dialog.getTempName(), 1), UIID_UID);
				}
				break;
			}
			case UIID_EXIT:// 是否退出游戏
				if (this.stairUi.getSure()) {
					del();
					MainActivity.main.ExitGame();
				}

				break;
			case UIID_TOCFGTIP:// 跳到设置
				if (this.stairUi.getSure()) {
					del();
					// The tip is closed first so that showcfg's setUi places the settings panel,
					// on tab 2, at the first level.
					showcfg(2);
				}

				break;
			case UIID_TOMENU:// 是否退到主界面
				if (this.stairUi.getSure()) {
					del();
					// Leaves the scene on the server, then switches to screen 1.
					NetSend.send(NetSend.exitScene());
					scene.setToScreen(1);
				}
				break;
			case UIID_REWARD: {// 挑战结果
				Ui_ZoneAward fight = (Ui_ZoneAward) stairUi;
				if (this.stairUi.getSure()) {
					// Kind 0 reports a won fight with type 1 and, for the last fight, flags the
					// award box with selection 0. Kinds 1 and 2 both report type 2. Any other kind
					// reports nothing, but the panel still closes.
					if (fight.getKind() == 0) {
						NetSend.send(NetSend.SendAttEnd(true, 1,CaChe.monsterId));
						if(fight.getFightAward().isIslast()){
							CaChe.awardboxSwitch = true;
							CaChe.awardboxselect = 0;
						}
					} else if (fight.getKind() == 1) {
						NetSend.send(NetSend.SendAttEnd(true, 2,CaChe.monsterId));
					} else if (fight.getKind() == 2) {
						NetSend.send(NetSend.SendAttEnd(true, 2,CaChe.monsterId));
					}

					del();
				}

				break;
			}
			case UIID_ATTLOST:// 怪物攻击结果
				// Cancel is the way out of a loss. It returns to screen 3, resets the game scene
				// and reports the loss with type 1 and CaChe.monsterId. UIID_PKLOST below does the
				// same with type 2.
				if (this.stairUi.getCancel()) {
					System.out.println("我失败了");
					scene.setToScreen(3);
					scene.getGameScene().del(false);
					NetSend.send(NetSend.SendAttEnd(false, 1,CaChe.monsterId));
					del();
				}
				break;
			case UIID_PKLOST:// 挑战PVP结果
				if (this.stairUi.getCancel()) {
					System.out.println("我失败了");
					scene.setToScreen(3);
					scene.getGameScene().del(false);
					NetSend.send(NetSend.SendAttEnd(false, 2,CaChe.monsterId));
					del();
				}

				break;
			case UIID_VERSIONUPDATA:// 版本更新
				// Sure opens the update page through toWap and then exits, so either choice ends
				// the game.
				if (this.stairUi.getSure()) {
					MainActivity.main.toWap();
					MainActivity.main.ExitGame();
				} else if (this.stairUi.getCancel()) {
					MainActivity.main.ExitGame();
				}
				break;
			case UIID_FASTIONSTORE: {// 时装
				Ui_FashionStore store = (Ui_FashionStore) stairUi;
				if (this.stairUi.getSure()) {
					// The sure flag is reset before buying, so one press sends one buyclothes
					// request for the selected item. The store stays open.
					store.sure = false;
					NetSend.send(NetSend.buyclothes(store.getSelectBean()
							.getId()));
				} else {
					if (this.stairUi.getCancel()) {
						del();
					}
				}

				break;
			}
			case UIID_PAYMAIN: { // 充值平台
				Ui_PayMain mainpay = (Ui_PayMain) stairUi;
				if (this.stairUi.getSure()) {
					mainpay.sure = false;
					// Type 0 replaces this panel with the explanation panel. Type 1 keeps it and
					// sends the payselect request.
					switch (mainpay.getStype()) {
					case 0:
						del();
						showPayUIexplanation();
						break;
					case 1:
						NetSend.send(NetSend.payselect());
						
						break;

					default:
						break;
					}
					
				}

				break;
			}
			case UIID_PAYTYPE: {// 充值平台
				Ui_PayType paytype = (Ui_PayType) stairUi;

				if (this.stairUi.getSure()) {
					// The code string is read before del() drops the panel, then passed to the
					// card input panel.
					String txt = paytype.getCodeString();
					del();
					showPayUI2(txt);
				}

				break;
			}
			case UIID_PAYINPUT: {// 充值平台
				Ui_PayInput payinput = (Ui_PayInput) stairUi;
				if (this.stairUi.getSure()) {
					final String nametype = payinput.getCode();
					final String cardID = payinput.getCardID();
					final String cardPsd = payinput.getCardPSD();
					final int cardPrice = payinput.getCardprice();
					// The order id is CaChe.Au, then the time as yyyyMMddhhmmssSSS (hh is the
					// 12-hour field), then a random number from 0 to 99998 without padding. So a
					// draw of 7 adds one digit and 12345 adds five.
					SimpleDateFormat ss = new SimpleDateFormat("yyyyMMddhhmmssSSS");
					final String ppp = ss.format(new Date());
					Random rr =  new SecureRandom();
					int r = rr.nextInt(99999);
					final String payid = CaChe.Au+ppp+r;
					del();
					NetSend.send(NetSend.SendpayID(payid));
					
					
					// The card values are copied into final locals before del(), so the payment
					// call on the worker thread does not depend on the closed panel. The pay id is
					// sent to the game server before that call starts.
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							try {
								NonBankcardService.pay(payid, "" + cardPrice,
										"true", CaChe.adjunct, CaChe.adjunct,
										CaChe.adjunct,
										"http://pay.example/yeepay/payback.php",
										CaChe.Au, "" + cardPrice, cardID, cardPsd,
										nametype, "1", CaChe.Au, ppp
										);
							} catch (Exception e) {
								del();
								MainActivity.main.showToast("提交失败！请重新操作！");
							}
						}
					}).start();
				} 

				break;
			}
			// 宝匣UI
			case UIID_ANTIQUE: {
				Ui_Antique antique = (Ui_Antique) stairUi;
				// 操作宝物
				antique.getPart();
				// The first true flag picks one action on the treasure from getSelectDate2(). The
				// earlier getPart() call's return value is discarded.
				if(antique.CallSecondary)
				{
					antique.CallSecondary = false;

					NetSend.send(NetSend.SendOpenTreasureShuxing(antique.getSelectDate2().getTreaID()));
				}else if (antique.disRequest) {
				
					// Treasure ids are parsed as int here, so a non-numeric id throws
					// NumberFormatException out of Logic.
					NetSend.send(NetSend.SendBwQuxia(Integer.parseInt(antique.getSelectDate2().getTreaID())));
					antique.disRequest = false;
					antique.disResponse = true; 
				} else if (antique.equRequest) {
					
					NetSend.send(NetSend.SendZBTH(Integer.parseInt(antique.getSelectDate2().getTreaID())));
					antique.equRequest = false;
					antique.equResponse = true;
				} else if (antique.streRequest) {
				
					MainActivity.main.showToast("暂未开通，敬请期待！");
					antique.streRequest = false;
				}else if (!antique.diaowenRequest) {
					// Saving the formation builds two parallel arrays from getUploadposition().
					// With two entries, ids[0] and place[0] come from the first and ids[1] and
					// place[1] from the second. Both arrays go out with the player position.
					if(antique.isFormationSave()){
						String[] ids = new String[antique.getUploadposition().size()];
						int[] place = new int[antique.getUploadposition().size()];
						for(int i =0;i<antique.getUploadposition().size();i++)
						{
							ids[i] = antique.getUploadposition().get(i).getTreaID(); 
							place[i] = antique.getUploadposition().get(i).getTreaplace();
						}
						NetSend.send(NetSend.SendformationSave(antique.getPlayerposition(),ids,place));
					}else if(antique.sxlhRequest){
						Log.d("", "AAAAAAAAAAAAAAAAAAAAAAAAAA+Ui_secondary().getF1()" +  Ui_Secondary.getFl());
					}
					else if(antique.bwlhRequest){
						antique.bwlhRequest = false;
					}
				}
				break;
			}
			case UIID_SNS: {
				Ui_Sns sns = (Ui_Sns) stairUi;
				int searchIndex = sns.getSearchIndex();
				// Each row action consumes its flag once. The friend, letter and player menus open
				// as second-level Ui_SnsList panels handled by the branches above. An NPC row
				// closes everything and sends exiteNpc with CaChe.autotype set to 0.
				if (sns.friendSeach) {
					sns.friendSeach = false;
					setSecondUi(new Ui_SnsList(new String[] { "查    看", "私人信件", "删    除" }, searchIndex),
							UIID_SNSFRIEND);
				} else if (sns.messageSeach) {
					sns.messageSeach = false;
					setSecondUi(new Ui_SnsList(new String[] { "查    看", "回    复", "删    除" }, searchIndex),
							UIID_SNSMESSAGE);
				} else if (sns.npcSeach) {
					sns.npcSeach = false;
					String npcId = sns.getNpcsns()[searchIndex].NpcId;
					del();
					CaChe.autotype = 0;
					NetSend.send(NetSend.exiteNpc(npcId));
				} else if (sns.otherPlayerSeach) {
					sns.otherPlayerSeach = false;
					String playerId = sns.getPlayersns()[searchIndex].Id;
					setSecondUi(new Ui_SnsList(new String[] { "查    看", "私信", "添加好友" }, searchIndex),
							UIID_SEARCHOTHERPLAYER);
					System.out.println("其它玩家ID =" + playerId);
				}
				break;
			}
			case UIID_CFG: {
				Ui_Cfg cfg = (Ui_Cfg) stairUi;
				// Only one settings action runs per call, in this order. After an account change,
				// the three sent fields and inputpass1 are blanked.
				if (cfg.isSendChangeAu()) {
					cfg.setSendChangeAu(false);
					NetSend.send(NetSend.SendChangeAu(cfg.getCfgbean().inputid,
							cfg.getCfgbean().inputpass, cfg.getCfgbean().inputphone));
					cfg.getCfgbean().inputid = "";
					cfg.getCfgbean().inputpass = "";
					cfg.getCfgbean().inputpass1 = "";
					cfg.getCfgbean().inputphone = "";
				} else if (cfg.isSendChangePass()) {
					cfg.setSendChangePass(false);
					NetSend.send(NetSend.SendChangePass(cfg.getOldPassword(), cfg.getNewPassword()));
				} else if (cfg.isToMenu()) {
					cfg.setToMenu(false);
					del();
					NetSend.send(NetSend.exitScene());
					scene.setToScreen(1);
				} else if (cfg.isExitGame()) {
					cfg.setExitGame(false);
					del();
					MainActivity.main.ExitGame();
				} else if (cfg.isChange()) {
					// Each row of getSwitch() is a pair, with [row][0] meaning on and [row][1]
					// meaning off. The first true cell in this chain decides, so one change
					// applies one row. Row 2 stops or starts the music through the scene without
					// writing Constant.MusicSwitch here.
					if (cfg.getSwitch()[0][0]) {
						Constant.PlayerSwitch = true;
						((GameScene) scene.getGameScene()).setHideOplayer();
					} else if (cfg.getSwitch()[0][1]) {
						Constant.PlayerSwitch = false;
						((GameScene) scene.getGameScene()).setHideOplayer();
					} else if (cfg.getSwitch()[1][0]) {
						Constant.ChatSwitch = true;
					} else if (cfg.getSwitch()[1][1]) {
						Constant.ChatSwitch = false;
					} else if (cfg.getSwitch()[2][0]) {
						scene.stopMid();
					} else if (cfg.getSwitch()[2][1]) {
						scene.playMid();
					}
					// 账号、密码与开关设置一起保存
					String setting = "@" + CaChe.name + "@" + cfg.getCfgbean().idpass[0] + "@"
							+ cfg.getCfgbean().idpass[1] + "@" + Constant.PlayerSwitch + "@"
							+ Constant.ChatSwitch + "@" + Constant.MusicSwitch;
					System.out.println("储存设置");
					// The saved string is '@' followed by the name, the two idpass entries and the
					// three switches, all joined by '@'. It is stored under CaChe.serverid.
					Save.save(setting, CaChe.serverid);
					cfg.setChange(false);
				}
				break;
			}
			case UIID_MISSIONTIP: {
				Ui_MissionTip missionTip = (Ui_MissionTip) stairUi;
				// The flag and getFl() are static on Ui_MissionTip, so every instance shares them.
				// Each is reset right after use so it acts once. Fl 0 closes, 1 sends
				// SendMissionId and 2 sends GiveMissionId.
				if (Ui_MissionTip.isFlag()) {
					setSecondUi(new Ui_Tip("神助功能可直接完成任务，需要花费10元宝，是否使用神助功能？", 2,
							missionTip.getmBean().getId()), UIID_GOD);
					Ui_MissionTip.setFlag(false);
				}
				switch (Ui_MissionTip.getFl()) {
				case 0:
					del();
					Ui_MissionTip.setFl(-1);
					break;
				case 1:
					NetSend.send(NetSend.SendMissionId(missionTip.getmBean().getId()));
					Ui_MissionTip.setFl(-1);
					break;
				case 2:
					NetSend.send(NetSend.GiveMissionId(missionTip.getmBean().getId()));
					Ui_MissionTip.setFl(-1);
					break;
				default:
					break;
				}
				break;
			}
			case UIID_WORLDMAP: {// 世界地图
				Ui_Worldmap worldmap = (Ui_Worldmap) stairUi;
				// Travel switches to screen 3 and resets the game scene before requesting the
				// chosen city's map, then closes and sets CaChe.isScene.
				if (this.stairUi.getSure()) {
					System.out.println("---------------------------------------------去大地图场景");
					scene.setToScreen(3);
					scene.getGameScene().del(false);
					NetSend.send(NetSend.SendToMapScene(worldmap.getSelectICityID()));
					del();
					CaChe.isScene = true;
				} else {
					if (this.stairUi.getCancel()) {
						System.out.println("关闭世界地图UI");
						del();
					}
				}
				break;
			}
			case UIID_ZONE: {// 地图场景ui
				Ui_Zone zone = (Ui_Zone) stairUi;
				if (this.stairUi.getSure()) {
					// The zone panel stays up with its sure flag reset. A child wait is stacked on
					// it and keys are locked, and while the wait is up the second-level branch
					// runs instead of this one.
					int sceneCf = zone.getSelectid();
					NetSend.send(NetSend.inToScene(zone.getSelectsceneid(), sceneCf, 1,""));
					zone.setSure(false);
					showChildWait();
					CaChe.keyLock = true;
				} else {
					if (this.stairUi.getCancel()) {
						System.out.println("关闭场景UI");
						del();
					}
				}
				break;
			}
			case UIID_MISSIONLIST: {// 任务列表
				Ui_MissionList missionlist = (Ui_MissionList) stairUi;
				if (this.stairUi.getSure()) {
					
					// Tab 0 works on the main mission with autotype 1, and tab 1 on the branch
					// mission with autotype 2. When getIsok() holds, a target NPC on the current
					// map is walked to directly. Otherwise the screen is reset and the NPC's map
					// is requested with mode 3. The list closes in both cases.
					if (missionlist.getTableIndex() == 0) {
						CaChe.autotype = 1;
						 if(missionlist.getMain_mission().getIsok()){
							 if (missionlist.getMain_mission().getTnpcmapid().equals(CaChe.sceneId)) 
							 {
								scene.getGameScene().mission(missionlist.getMain_mission().getTnpcmapid(),missionlist.getMain_mission().getTnpcid());
							 } 
							 else if (!missionlist.getMain_mission().getTnpcmapid().equals(CaChe.sceneId))
							 {
								
								scene.setToScreen(3);
								scene.getGameScene().del(false);
								NetSend.send(NetSend.inToScene(missionlist
										.getMain_mission().getTnpcmapid(), 0, 3,
										missionlist.getMain_mission()
												.getTnpcid()));
								CaChe.isScene = true;
							}
							del();
						}else {
							System.out.println("3");
							// When the mission is not ok, the list closes and noauto is sent only
							// if the needed map differs from the current one. On the same map the
							// list stays open.
							if (!missionlist.getMain_mission().getNeedmapid()
									.equals(CaChe.sceneId)) {
								del();
								NetSend.send(NetSend.noauto(missionlist
										.getMain_mission().getNeedmapid()));
							}
						}

					}else if (missionlist.getTableIndex() == 1) {
						System.out.println("4");
						CaChe.autotype = 2;
						if(missionlist.getBranch_mission().getIsok()){
							if (missionlist.getBranch_mission().getTnpcmapid()
									.equals(CaChe.sceneId)) {
								scene.getGameScene().mission(
										missionlist.getBranch_mission().getTnpcmapid(),
										missionlist.getBranch_mission().getTnpcid());
							} else if (!missionlist.getBranch_mission().getTnpcmapid()
									.equals(CaChe.sceneId)) {
								scene.setToScreen(3);
								scene.getGameScene().del(false);
								NetSend.send(NetSend.inToScene(missionlist
										.getBranch_mission().getTnpcmapid(), 0, 3,
										missionlist.getBranch_mission().getTnpcid()));
								CaChe.isScene = true;
							}
							del();
						}else{
							if(!missionlist.getBranch_mission().getNeedmapid().equals(CaChe.sceneId)){
								del();
								NetSend.send(NetSend.noauto(missionlist.getBranch_mission().getNeedmapid()));
							}
						}
						
					}
					System.out.println("任务寻路");

				} else {
					if (this.stairUi.getCancel()) {
						System.out.println("5");
						System.out.println("关闭任务列表UI");
						del();
					}else if (missionlist.isMissiondelete()){
						System.out.println("6");
						// An empty selected id sends no delete, but the delete flag is cleared
						// either way.
						String missionId = missionlist.getSelectmid();
						if(!missionId.equals("")){
						NetSend
								.send(NetSend.DeleteMissionId(missionId)); }
						missionlist.setMissiondelete(false);
					} else if (missionlist.isMissioncomplete()) {
						System.out.println("7");
						String missionId = missionlist.getSelectmid();
						// The complete flag is cleared only inside the non-empty branch, so with
						// an empty id it stays set.
						if(!missionId.equals("")){
						setSecondUi(new Ui_Tip("神助功能可直接完成任务，需要花费10元宝，是否使用神助功能？", 2,missionId),
								UIID_GOD);
						missionlist.setMissioncomplete(false);}
					}

				}

				break;
			}
			case UIID_SELL: {// 销售
				Ui_Sell sell = (Ui_Sell) stairUi;
				if (this.stairUi.getSure()) {
					System.out.println("打开销售二级UI");
					sell.setSure(false);
					// Opens a tab 2 secondary for the selected goods. Its buy is handled by the
					// second-level UIID_SECONDARY case.
					setSecondUi(new Ui_Secondary(2,sell.getSelectbean()), UIID_SECONDARY);
				} else if (this.stairUi.getCancel()) {
					System.out.println("关闭销售UI");
					del();
				}
				break;
			}
			case UIID_ANTIQUEMART: {// 赛场拍卖
				Ui_Antiquemart antiquemart = (Ui_Antiquemart) stairUi;
				// 背包放入转入
				 if (antiquemart.isBackpacktotransaction()) {
					 NetSend.send(NetSend.SendSellId(antiquemart.getSelectid()));
				}else if (antiquemart.isPrice()) {// 报价
					int id = antiquemart.getSelectid();
					int rate = antiquemart.getRate();
					int my = antiquemart.getBid();
					// A zero bid shows a toast and returns from Logic without sending.
					if(my==0){
						MainActivity.main.showToast("出一个合适的价格吧！别说我开黑店！");
						return;
					}
					NetSend.send(NetSend.SendToSell(id, rate, my));
				} 
				else if (antiquemart.isClinch()) {// 成交
					NetSend.send(NetSend.SendToSellEnd(antiquemart.getSelectid(),antiquemart.getFixbid()));
				}else if(antiquemart.isInputSwitch()){
					// CaChe.inputsure is the hand-off from text input. Whichever panel is up
					// consumes it and resets it; here the input becomes the bid.
					if(CaChe.inputsure){
						// Pending input is applied once; a non-numeric string is dropped and the
						// bid stays as it was.
						try {
							antiquemart.setBid(Integer.parseInt(CaChe.inputString));
						} catch (NumberFormatException e) {
						}
						CaChe.inputsure = false;
					}
				}
				break;
			}
			case UIID_WAREHOUSE: {// 仓库
				Ui_Warehouse warehouse = (Ui_Warehouse) stairUi;
				 
				// Unlocking backpack slots passes kind 2, and unlocking warehouse slots passes
				// kind 3. Each side uses its own costs and slot count.
				if(warehouse.CallopenlackSecondary)
				{
					warehouse.CallopenlackSecondary = false;
					backpackshowunlock(warehouse.gold,warehouse.sliver,2,warehouse.unlockmun);
				}
				if(warehouse.wCallopenlackSecondary)
				{
					warehouse.wCallopenlackSecondary = false;
					warehouseshowunlock(warehouse.wgold,warehouse.wsliver,3,warehouse.wunlockmun);
					Log.d("UM", "wunlockmun = " +warehouse.wunlockmun);
				}
				if (this.stairUi.getSure()) {

					// The tab 3 secondary receives the selected item and which side it came from.
					// Its choice sets the put-in or take-out switch checked below.
					setSecondUi(new Ui_Secondary(3,warehouse.getSelectbean(),warehouse.getSelectwhich()), UIID_SECONDARY);

					warehouse.setSure(false);

				} else {// 执行任务
					// While a switch is set, SendCk goes out with direction 1 to store or 2 to
					// take out, using the whole item count narrowed to a byte. Warehouse_treat
					// clears the switch when called with the result.
					if(warehouse.isWarehouseputinSwitch()){
						String id = warehouse.getSelectbean().getItemID();
						String sortId = warehouse.getSelectbean().getSortID();
						int num = warehouse.getSelectbean().getItemNum();
						Log.d("7月26BUG UIM触发 发送前： ", "存入物品的名字是 = "+ warehouse.getSelectbean().getItemName());
						NetSend.send(NetSend.SendCk(id, sortId,(byte) num, (byte) 1));
					}else if(warehouse.isWarehousetakeoutSwitch()){
						String id = warehouse.getSelectbean().getItemID();
						String sortId = warehouse.getSelectbean().getSortID();
						int num = warehouse.getSelectbean().getItemNum();
						Log.d("7月26BUG UIM触发 发送前： ", "取出物品的名字是 = "+ warehouse.getSelectbean().getItemName());
						NetSend.send(NetSend.SendCk(id, sortId,(byte) num, (byte) 2));
					}
				}
				break;
			}
			case UIID_TICKET:// 门票
				if (this.stairUi.getSure()) {
					NetSend.send(NetSend.SendLP());
				}
				break;
			case UIID_REALMISSION: {
				Ui_RealMission realMission = (Ui_RealMission) stairUi;
				if (this.stairUi.getSure()) {
					// Sure selects state 1, the code path used by the submit step below.
					realMission.setRealmission_state(1);
					realMission.setSure(false);
				} else {// 执行任务
					if(realMission.isInputSwitch()){
						if (CaChe.inputsure) {
							realMission.setInputString(CaChe.inputString);
							CaChe.inputsure = false;
						}
					}else if(realMission.isMissionsubmit()){
						// State 1 sends the code and closes. State 2 converts the photo to bytes
						// on this thread and uploads it with its length on a new thread, showing a
						// toast if sending throws. The submit flag is cleared in every state.
						if (realMission.getRealmission_state() == 1) {// 提交兑换码
							NetSend.send(NetSend.SendToCDK(realMission
									.getMissionid(), realMission.getInputString()));
							del();
						} else if (realMission.getRealmission_state() == 2) {
							// 提交图片
							final byte[] data = StateImage
									.Bitmap2Bytes(realMission.getPhoto());
							final String id = realMission.getMissionid();
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										NetSend.send(NetSend.SendToIMG(id, data.length, data));
									} catch (Exception e) {
										MainActivity.main.showToast("上传失败！请重新操作！");
									}

								}
							}).start();
						}
						realMission.setMissionsubmit(false);
					}else if(realMission.isCameraSwitch()){
						// For the camera path, inputsure signals that StateImage.CameraPic holds
						// the new photo.
						if (CaChe.inputsure) {
							realMission.setPhoto(StateImage.CameraPic);
							CaChe.inputsure = false;
						}
					}else if(realMission.isActivitySwitch()){
						NetSend.send(NetSend.GiveActivityId(((Ui_RealMission)stairUi).getMissionid()));
						realMission.setActivitySwitch(false);
						del();
					}
					
				}
				break;
			}
			case UIID_ARENA: {
				// 竞技场
				Ui_Arena arena = (Ui_Arena) stairUi;
				// 执行
				if (this.stairUi.getSure()) {

				} else {
					// Cancel closes and returns at once. Sure has no action.
					if (this.stairUi.getCancel()) {
						del();
						return;
					} else if (arena.isAction_suiji()) {
						// A random challenge sends mode 2 with a blank id and the chosen position.
						// A picked challenge sends mode 1 with the player id and position 0. An
						// empty pick only shows a toast and returns.
						int index = arena.getPosition();
						del();
						NetSend.send(NetSend.SendPK(2, " ", index));
					} else if (arena.isAction_tiaozhan()) {
						// 向服务器发送选择的Id
						String selectId = arena.getSelectid();
						if (selectId.equals("")) {
							MainActivity.main.showToast("请选择挑战玩家！");
							return;
						}
						del();
						NetSend.send(NetSend.SendPK(1, selectId, 0));
					}
				}
				break;
			}
			case UIID_OTHERPLAYER: {// 查看别人信息
				Ui_OtherPlayer otherPlayer = (Ui_OtherPlayer) stairUi;
				if (this.stairUi.getSure()) {
					// Opens a tab 4 secondary for the chosen item. The second-level switch has no
					// tab 4 case, so the secondary closes only on cancel.
					setSecondUi(new Ui_Secondary(4, otherPlayer.getSelectitme()), UIID_SECONDARY);
					otherPlayer.setSure(false);
				} else if (this.stairUi.getCancel()) {
					del();
				}
				break;
			}
			case UIID_QUESTION: {// 问题反馈
				Ui_Question q = (Ui_Question) stairUi;
				if (q.isInputSwitch()) {
					if (CaChe.inputsure) {
						// The typed text is shown in the panel and sent as feedback, once per
						// input.
						q.setInputString(CaChe.inputString);
						CaChe.inputsure = false;
						NetSend.send(NetSend.SendQuestion(CaChe.inputString));
					}
				}
				break;
			}
			case UIID_ANTIQUESHOP: {// 秘宝商店
				Ui_AntiqueShop shop = (Ui_AntiqueShop) stairUi;
				if (this.stairUi.getSure()) {
					System.out.println("打开销售二级UI");
					shop.setSure(false);
					// Opens a tab 5 secondary, whose sure sends SendBuyBao for the selected
					// treasure.
					setSecondUi(new Ui_Secondary(5,shop.getSelectbean()), UIID_SECONDARY);
				} else if (this.stairUi.getCancel()) {
					System.out.println("关闭销售UI");
					del();
				}
				break;
			}
			case UIID_OTHERPLAYERSELET: {
				Ui_OtherPlaySelect otherSelect = (Ui_OtherPlaySelect) stairUi;
				String otherid = otherSelect.getOtherid();
				// The four actions are tried in this order, and each closes the panel. A private
				// letter opens input mode 2 after closing.
				if (otherSelect.isChakanSwitch()) {
					NetSend.send(NetSend.SendSearchOther(otherid));
					del();
				} else if (otherSelect.isGuanzhuSwitch()) {
					NetSend.send(NetSend.AddFriend(otherid));
					del();
				} else if (otherSelect.isTiaodouSwitch()) {
					NetSend.send(NetSend.SendTiaoDou(otherid));
					del();
				} else if (otherSelect.isSixinSwitch()) {
					del();
					MainActivity.main.useInput(2, otherid);
				}
				break;
			}
			case UIID_STRENGTHENING: {
				Ui_Strengthening strengthening = (Ui_Strengthening) stairUi;
				String itemID = strengthening.getItem().getItemID();
				String sortID = strengthening.getItem().getSortID();
				// Strengthening mode 1 or 2 is sent with the item's ids. showStrengthening later
				// applies the result to the same item.
				if (strengthening.isQianghua1()) {
					NetSend.send(NetSend.strengthening(itemID, sortID, 1));
				} else if (strengthening.isQianghua2()) {
					NetSend.send(NetSend.strengthening(itemID, sortID, 2));
				}
				break;
			}
			case UIID_EXPLORE1: {
				Ui_Explore1 explore1 = (Ui_Explore1) stairUi;
				if (explore1.isWabao1()) {
					// The map index is 0-based in the panel and sent 1-based, so index 0 sends 1.
					NetSend.send(NetSend.sendgetmu(explore1.getExploteMapindex() + 1));
				}
				if (explore1.isGoumaitiliSwitch()) {
					setSecondUi(new Ui_EnergyList(), UIID_ENERGYLIST);
				}
				break;
			}
			case UIID_EXPLORE2: {
				Ui_Explore2 explore2 = (Ui_Explore2) stairUi;
				if (explore2.isWabaoSwitch()) {
					NetSend.send(NetSend.sendwabaoid(explore2.getSelectid()));
					del();
				}
				if (explore2.isJiangliSwitch()) {
					NetSend.send(NetSend.sendwabao(1));
					explore2.setJiangliSwitch(false);
				}
				if (explore2.isShijianqingchuSwitch()) {
					// The cooldown cost doubles with each clear: 2 to the power getCDnum()+1. So 0
					// gives 2 and 2 gives 8. The confirm is handled by UIID_CDTIME.
					String str = "需要花费" + (int) Math.pow(2.0, explore2.getCDnum() + 1)
							+ "元宝清除CD,确认清除？";
					setSecondUi(new Ui_Tip(str, 2), UIID_CDTIME);
				}
				break;
			}
			case UIID_ANTIQUEAPPRAISAL: { //鉴定
				Ui_AntiqueAppraisal antiqueAppraisal = (Ui_AntiqueAppraisal)stairUi;
				// All four appraisal checks are independent, and each works on the treasure at
				// getSelect1().
				if(antiqueAppraisal.isSelect1Switch()){
						NetSend.send(NetSend.sendjianxingcailiao(antiqueAppraisal.getTreaDate()[antiqueAppraisal.getSelect1()].getSortID(), 
								antiqueAppraisal.getTreaDate()[antiqueAppraisal.getSelect1()].getTreaID()));
					antiqueAppraisal.setSelect1Switch(false);
				}
				if(antiqueAppraisal.isJianxing1Switch()){
					
					// With materials complete, the normal appraisal is sent. Otherwise a paid
					// confirm showing getMoney() opens, and its sure sends sendjianxing2 through
					// UIID_APPRAISALMONEY.
					if(antiqueAppraisal.getAppraisal().isComplete()){
						NetSend.send(NetSend.sendjianxing1(antiqueAppraisal.getTreaDate()[antiqueAppraisal.getSelect1()].getSortID(), 
								antiqueAppraisal.getTreaDate()[antiqueAppraisal.getSelect1()].getTreaID()));
					}else{
						String str = "材料不足，是否使用完美鉴星,需要花费"+antiqueAppraisal.getAppraisal().getMoney()
								+"元宝, 确认鉴星？"; 
						setSecondUi(new Ui_Tip(str, 2),
								UIID_APPRAISALMONEY);
					}

					antiqueAppraisal.setJianxing1Switch(false);
				
				}
				if(antiqueAppraisal.isJianxing2Switch()){
 					String str = "完美鉴星,需要花费"+antiqueAppraisal.getAppraisal().getMoney()
 					+"元宝, 确认鉴星？";
					setSecondUi(new Ui_Tip(str, 2),UIID_APPRAISALMONEY);

					antiqueAppraisal.setJianxing2Switch(false);
				
				}
				if(antiqueAppraisal.isXunluSwitch()){
					del();
					// getSelect2() of 0 walks to the appraisal map with mode 5, first switching to
					// screen 3 if not already in a scene. A value n above 0 picks
					// getClmapid()[n-1], so 2 uses the second material map. That path uses mode 6
					// and autotype 3 and does not switch screens.
					if(antiqueAppraisal.getSelect2()==0){
						String mapid = antiqueAppraisal.getAppraisal().getJdmapid();
						if(!CaChe.isScene){
							scene.setToScreen(3);
							scene.getGameScene().del(false);
							CaChe.isScene = true;
						}
						NetSend.send(NetSend.inToScene(mapid,0, 5,""));
					}else{
						String mapid = antiqueAppraisal.getAppraisal().getClmapid()[antiqueAppraisal.getSelect2()-1];
						NetSend.send(NetSend.inToScene(mapid,0, 6,""));
						CaChe.autotype = 3;
						CaChe.materialmapid = mapid;
					}
					
				}
				break;
			}
			case UIID_ZONEELITE: { //精英
				Ui_ZoneElite elite = (Ui_ZoneElite)stairUi;
				if (this.stairUi.getSure()) {
					// Asks for the selected elite's scenes. showZoneElite1 then reads this panel's
					// selection before replacing it.
					NetSend.send(NetSend.sendelite1(elite.getSelectid()));
					elite.setSure(false);
				} 

				break;
			}
			case UIID_ZONEELITE1: { //刷新
				Ui_ZoneElite1 elite2 = (Ui_ZoneElite1)stairUi;
				if (this.stairUi.getSure()) {
					System.out.println("---------------------------------------------去精英FB");
					// Entering an elite scene uses mode 4 and clears CaChe.isScene, whereas the
					// world map sets it.
					scene.setToScreen(3);
					scene.getGameScene().del(false);
					NetSend.send(NetSend.inToScene(elite2.getSelectsceneid(), 0, 4,""));
					CaChe.isScene = false; 
					del();
				} 

				if(elite2.isFlushSwitch()){
					setSecondUi(new Ui_Tip("需要20元宝刷新，确认刷新？", 2), UIID_FLUSHTIP);
					elite2.setFlushSwitch(false);
				
				}
				
				
				break;
			}
			case UIID_ACHIEVEMENT1: {
				Ui_Achievement1 achievement1 = (Ui_Achievement1)stairUi;
				if (achievement1.isAchievementSwitch()) {
					int index = achievement1.getSelect(); 
					// Only list 0 is requested; other lists show a toast.
					if(index==0){
						NetSend.send(NetSend.achievementlist(index));
					}else{
						MainActivity.main.showToast("暂未开放，敬请期待！");
					}
					
					achievement1.setAchievementSwitch(false);
				}
				if(achievement1.isAwardSwitch()){
					NetSend.send(NetSend.achievementaward());
					achievement1.setAwardSwitch(false);

				}

				break;
			}
			case UIID_QUICK: //秒购 
 
				if (this.stairUi.getSure()) {
					NetSend.send(NetSend.sendquickpay());
				} 

				break;
			case UIID_TURNTABLE: { //转盘
				Ui_Turntable turntable = (Ui_Turntable)stairUi;
				// A spin needs at least one draw. With none, a tip opens keyed UIID_TIP, which the
				// second-level branch closes on either button.
				if (turntable.isZhuanpanSwitch()) {
					if(turntable.getNum()>0){
					NetSend.send(NetSend.Turntable());
				}else{
					TALREVO.showtip2("抽奖次数不足，请刷新后再抽奖。", 1, 1);
				
				}
					turntable.setZhuanpanSwitch(false);
				} 
				if (turntable.isFlushSwitch()) {
					// A refresh needs at least 20 元宝. With Constant.paySwtich2 off, the cost is
					// confirmed in a Ui_Tip2 keyed UIID_TURNTABLENUM; with it on, the request is
					// sent at once. With fewer than 20, a tip keyed UIID_TURNTABLETOPAY offers the
					// VIP panel.
					if(CaChe.yuanbao>=20){
						if(!Constant.paySwtich2){
							TALREVO.showpaytip("花费20元宝获得5次", "抽奖机会，确定刷新？", UIID_TURNTABLENUM);
						}else{
							NetSend.send(NetSend.Turntablenum());
						}
						 
						
					}else{
						TALREVO.showtip2("元宝不足，快去充值吧！", 2, UIID_TURNTABLETOPAY);
					
					}
				} 
				if (turntable.isExamineSwitch()) {
					NetSend.send(NetSend.Turntableaward());

				} 

				break;
			}
			case UIID_ZONERESULT: {//寻宝隐藏副本结果
				Ui_ZoneResult result = (Ui_ZoneResult)stairUi;
				if(result.isTiaozhanSwitch()){
					del();
					scene.setToScreen(3);
					scene.getGameScene().del(false); 
					CaChe.zonedifficulty = result.getSelect();
					// A retry re-enters using CaChe.sceneindex and CaChe.sceneId at the newly
					// chosen difficulty.
					NetSend.send(NetSend.gotozone(CaChe.sceneindex, CaChe.sceneId));
					CaChe.isScene = false;
				}
				// Sweeping returns to screen 3 and requests the current scene, but leaves the
				// result panel registered.
				if(result.isSaodangSwitch()){
					scene.setToScreen(3);
					scene.getGameScene().del(false); 
					CaChe.isScene = true;
					NetSend.send(NetSend.getScene());
				}
				
				
				break;
			}
			case UIID_MONEYSTORE: {// 疾步献神
				Ui_MoneyStore moneyStore = (Ui_MoneyStore)stairUi;

				// Recharge closes everything before asking for the VIP panel. Buying keeps the
				// store open and sends the selected id, and setMoneyStore applies the result.
				if(moneyStore.isChongzhiSwitch()){
					del();
					NetSend.send(NetSend.getVIP());
					
				}
				if(moneyStore.isGoumaiSwitch()){
					NetSend.send(NetSend.bugmoney(moneyStore.getBuyID()));
					
				}

				break;
			}
			case UIID_GAMEAWARD: {// 礼包奖励
				Ui_GameAward gameAward = (Ui_GameAward) stairUi;
				// These checks are independent, so several award requests can go out in one call.
				if (gameAward.isLingjiangSwitch()) {
					NetSend.send(NetSend.gameaward1());
				}
				if (gameAward.isShouchongSwitch()) {
					NetSend.send(NetSend.gameaward2());
				}
				if (gameAward.isShengjiSwitch()) {
					NetSend.send(NetSend.gameaward3(gameAward.getAwardid()));
				}
				if (gameAward.isChongzhiSwitch()) {
					NetSend.send(NetSend.gameaward4(gameAward.getAwardid()));
				}
				if (gameAward.isDuihuanSwitch()) {
					NetSend.send(NetSend.gameaward5(gameAward.getCDK()));
				}
				break;
			}
			case UIID_PAYSELECT: {// 充值平台
				Ui_PaySelect paySelect = (Ui_PaySelect) stairUi;
				// Each route closes the selector first so the next payment panel lands on the
				// first level.
				if (paySelect.isYibaoSwitch()) {
					del();
					showPayUI1();
					paySelect.setYibaoSwitch(false);
				}
				if (paySelect.isYidongSwitch()) {
					del();
					showSolneFen();
					paySelect.setYidongSwitch(false);
				}
				if (paySelect.isAlipaySwitch()) {
					del();
					showalipayPay();
					paySelect.setAlipaySwitch(false);
				}
				break;
			}
			case UIID_HD: { //活动
				Ui_Promotion promotion = (Ui_Promotion)stairUi;
				if(promotion.isdel){
					del();
					promotion.isdel=false;
				}
				if(promotion.SCSwitch){
					NetSend.send(NetSend.sendaward(1, 0));
					promotion.award.setSCSwitch(false);
					promotion.SCSwitch =false;
				}
				if(promotion.JJCSwitch){
					
					NetSend.send(NetSend.sendaward(3, promotion.award.getJJCmingci()));
					promotion.award.setJJCSwitch(false);
					promotion.JJCSwitch = false;
				}
				// A getselectedljid() of -1 means no reward is picked, and gettouid() values 1 to
				// 5 jump to another feature; only 4 sends without closing. Any other id closes the
				// panel, claims that reward and clears the pick.
				if((-1)==promotion.getselectedljid()){
					 
					switch (promotion.gettouid()) {
					case 1:
						promotion.cleanselected();
						del();
						NetSend.send(NetSend.sendjianxing());
						break;
					case 2:
						promotion.cleanselected();
						del();
						NetSend.send(NetSend.sendwabao(1));
						break;
					case 3:
						promotion.cleanselected();
						del();
						NetSend.send(NetSend.getTurntable());
						break;
					case 4:
						promotion.cleanselected();
						NetSend.send(NetSend.sendelite());
						break;
					case 5:
						promotion.cleanselected();
						del();
						NetSend.send(NetSend.SendJJC());
						break;
					}
				}else{
					del();
					NetSend.send(NetSend.sendHDLJ(promotion.getselectedljid()));
					promotion.cleanselectedljid();
				}
				// Follows the same 20 元宝 rule as the turntable refresh, with the confirm keyed
				// UIID_HDREFALSH.
				if(promotion.isIsreflash()){
					if(CaChe.yuanbao>=20){
						if(!Constant.paySwtich2){
							TALREVO.showpaytip("花费20元宝刷新今天", "活动内容，确定刷新？", UIID_HDREFALSH);
						}else{
							NetSend.send(NetSend.sendHDreflash());
						}
 						
					}else{
						TALREVO.showtip2("元宝不足，快去充值吧！", 2, UIID_TURNTABLETOPAY);
					
					} 
					promotion.setIsreflash(false);
				}
			break;
			}
			case UIID_NOTICE: { // 公告
				// an award row claims its award (1069: 1 timed, 2 login, 3 arena rank); the event's
				// button walks to its NPC
				Ui_Notice notice = (Ui_Notice) stairUi;
				if (notice.isSCSwitch() || notice.isDLSwitch() || notice.isJJCSwitch()) {
					NetSend.send(NetSend.sendaward(notice.isSCSwitch() ? 1 : notice.isDLSwitch() ? 2 : 3, notice.getMingci()));
				} else if (notice.isCanyuSwitch()) {
					del();
					scene.getGameScene().mission(notice.getHuodongmapid(), notice.getHuodongnpcid());
				}
				break;
			}
			case UIID_JINENG: //宝物技能信息
				// This case only removes a second-level panel, and only when the first-level panel
				// reports sure or cancel.
				if (secondUi != null) {
						if (this.stairUi.getCancel()) {
							delUi2();
						}else if (this.stairUi.getSure()) {
							delUi2();
						}
				}
				break;
			case UIID_JINENG2: {
				Ui_JiNeng2 jineng = (Ui_JiNeng2)stairUi;
				// The lock confirm passes UIID_BAUWULIANHUA into the tip and is keyed UIID_TIP, so
				// the second-level branch simply closes it on either button.
				if(jineng.zhaichubutton){
					setSecondUi(new Ui_Tip("确定消耗2个锁定石，锁定该条属性",2,UIID_BAUWULIANHUA),UIID_TIP); 
				}
				boolean diaowen = jineng.diaowenbutton;
				boolean kaichen = jineng.kaichenbutton;
				boolean lianxi = jineng.lianxibutton;
		
          break;
			}
			case UIID_MALTISPORTS: //多人竞技
				if (this.stairUi.getSure()) {
					del();
				}
				if (this.stairUi.getCancel()) {
					del();
				}
				break;
			case UIID_TREAOPEN:
				// UIID_TREAOPEN is shared by the box, integral market and unsealing panels. A sure
				// on the second-level panel above sends moneyAPP.
				if (secondUi != null) {
					if (secondUi.getCancel()) {
						delUi2();
					} else if (secondUi.getSure()) {
						delUi2();
						NetSend.send(NetSend.moneyAPP());
					}
				}
				break;
			case UIID_SOCIETYPK:
				// Both buttons do the same thing: return to screen 3, reset the scene and report
				// with type 3 and CaChe.userId.
				if (this.stairUi.getCancel()) {
					System.out.println("我失败了");
					scene.setToScreen(3);
					scene.getGameScene().del(false);
					NetSend.send(NetSend.SendAttEnd(false, 3,CaChe.userId));
					del();
				}else if(this.stairUi.getSure()){
					System.out.println("我失败了");
					scene.setToScreen(3);
					scene.getGameScene().del(false);
					NetSend.send(NetSend.SendAttEnd(false, 3,CaChe.userId));
					del();
				}

				break;
			case UIID_SOLNEFEN:{//计费点
				Ui_SolneFen pay = (Ui_SolneFen) stairUi;
				if(pay.getSure()){
					int select = pay.getSelect();
					pay.setSure(false);
					// The row sets CaChe.paynum from the list 1, 3, 5, 10, 15, 18, 20, 25, 28, 30,
					// so row 3 gives 10. A row outside 0 to 9 keeps the old value. The row also
					// indexes Constant.GOLD, which throws if it is past that array's end.
					switch (select) {
					case 0:
						CaChe.paynum = 1;
						break;
					case 1:
						CaChe.paynum = 3;
						break;
					case 2:
						CaChe.paynum = 5;
						break;
					case 3:
						CaChe.paynum = 10;
						break;
					case 4:
						CaChe.paynum = 15;
						break;
					case 5:
						CaChe.paynum = 18;
						break;
					case 6:
						CaChe.paynum = 20;
						break;
					case 7:
						CaChe.paynum = 25;
						break;
					case 8:
						CaChe.paynum = 28;
						break;
					case 9:
						CaChe.paynum = 30;
						break;

					}
					System.out.println("选中的是计费点是第几个-----》"+select);
					MainActivity.main.showorder(Constant.GOLD[select]);
					
				}

				break;
			}
			case UIID_ALIPAY:{//支付宝充值
				Ui_Alipay alipay = (Ui_Alipay) stairUi;
				if(alipay.getSure()){
					
					int n = alipay.getSelect();
 
						// The selected row goes straight to the activity's payment call. sure is
						// reset so one press makes one call.
						MainActivity.main.alipay(n);
				
					alipay.setSure(false);
				}

				break;
			}
			default:
				break;
			}

		}

	}

	/**
	 * 渲染
	 * 
	 * @param canvas
	 * @param p
	 */
	public void Paint(Canvas canvas, Paint p) {
		
		// Draws bottom to top, so the second level covers the first and the guide covers both.
		if (stairUi != null) {
			
			stairUi.Paint(canvas, p);
			
		}
		if (secondUi != null) {
			
			secondUi.Paint(canvas, p);
			
		}
		if (guideUi != null) {
			guideUi.Paint(canvas, p);
		}
		
		
	}

	/**
	 * Only the topmost of the two levels receives Point. The guide is served separately by
	 * guidePoint.
	 */
	public void Point() {
		if (secondUi != null) {
			secondUi.Point();
		} else if (stairUi != null) {
			stairUi.Point();
		}
	}
	/**
	 * 仓库存取结果处理
	 * @param treat
	 */
	public void Warehouse_treat(byte treat)
	{
		
		// Applies a storage result to the first-level Ui_Warehouse: 1 completes a store and 2 a
		// take-out, each clearing the switch that the UIID_WAREHOUSE branch sends on. Other values
		// do nothing. Any other first-level panel throws ClassCastException.
		Ui_Warehouse treat1 = (Ui_Warehouse) stairUi;
		
		if(treat==1)
		{
			treat1.putinAction();
			treat1.setWarehouseputinSwitch(false);
		}
		else if (treat==2)
		{
			treat1.takeoutAction();
			treat1.setWarehousetakeoutSwitch(false);
		}
		
	}
	/**
	 * The backpack_treat methods apply server results to the first-level Ui_Backpack and need it
	 * to be there, because the casts throw otherwise.
	 */
	public void backpack_treat_eq(int[] is) {
		((Ui_Backpack) stairUi).itemEquip(is);
	}
	public void backpack_treat_eq1(int[] is,Bean_Item cBean) {
		((Ui_Backpack) stairUi).itemExEquip(is,cBean);
	}

	public void backpack_treat_sell() {
		((Ui_Backpack) stairUi).itemSell();
	}

	public void backpack_treat_xx(int[] indexList) {
		((Ui_Backpack) stairUi).itemDis(indexList);
	}

	/**
	 * 是否含有2级ui
	 * 
	 * @return
	 */
	public boolean isHaveChildUi() {
		// The guide overlay is not counted.
		if (secondUi != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否含有引导ui
	 * 
	 * @return
	 */
	public boolean isHaveGuideUi() {
		return guideUi != null;
	}

	/**
	 * 删除1，2级ui
	 */
	public void del() {
		// Clears both levels and both indices together and leaves the guide overlay. Callers run
		// it before setUi so that the next panel becomes first-level.
		if (stairUi != null || secondUi != null) {
			stairUi = null;
			secondUi = null;
			ui1Index = 0;
			ui2Index = 0;
		}
	}

	/**
	 * 清除二级ui
	 */
	public void delUi2() {
		// Drops only the second level, so the first-level branch of Logic resumes on the next
		// call.
		if (secondUi != null) {
			secondUi = null;
			ui2Index = 0;
		}
	}
	/**
	 * Removes the guide overlay, which del() leaves in place.
	 */
	public void delUi3() {

		guideUi = null;
		ui3Index = 0;

	}

	public void dialog() {// 对话内容更新
		// Only a first-level dialog is told to reload; otherwise the update is ignored.
		if (ui1Index == UIID_DIALOG) {
			Ui_Dialog dialog = (Ui_Dialog) stairUi;
			dialog.setReload(true);
		}
	}

	/**
	 * 是否含有ui
	 * 
	 * @return boolean
	 */
	public boolean isHaveUi() {
		// True when either level is set; the guide is ignored.
		if (stairUi != null || secondUi != null) {
			return true;
		} else {
			return false;
		}
	}

	public void guidePoint() {
		if (guideUi != null) {
			guideUi.Point();
		}

	}

	public boolean isDisplay() {
		return display;
	}

	public void setDisplay(boolean isScene) {
		this.display = isScene;
	}

	public boolean isTruePoint() {
		return truePoint;
	}

	public void setTruePoint(boolean truePoint) {
		this.truePoint = truePoint;
	}

	public Ui getStairUi() {
		return stairUi;
	}

	/**
	 * Replaces the first level without touching ui1Index, so Logic keeps switching on the previous
	 * id.
	 */
	public void setStairUi(Ui stairUi) {
		this.stairUi = stairUi;
	}

	public Ui getSecondUi() {
		return secondUi;
	}

	/**
	 * Sets the second level and its id directly, even when no first level exists.
	 */
	public void setSecondUi(Ui secondUi, int ui2Index) {
		this.secondUi = secondUi;
		this.ui2Index = ui2Index;
	}

	/**
	 * 判断是1级ui还是2级ui并赋值
	 * 
	 * @param ui
	 * @param index
	 */
	public void setUi(Ui ui, int index) {
		// The level depends on whether stairUi is empty. A new panel becomes first-level;
		// otherwise it replaces any second-level panel.
		if (stairUi == null) {
			stairUi = ui;
			ui1Index = index;
		} else {
			secondUi = ui;
			ui2Index = index;
		}
	}

	public int getUi2Index() {
		return ui2Index;
	}

	public void setUi2Index(int ui2Index) {
		this.ui2Index = ui2Index;
	}

	public int getUi1Index() {
		return ui1Index;
	}

	public SceneManage getScene() {
		return scene;
	}

	/**
	 * The guide overlay is independent of the two levels and is not cleared by del().
	 */
	public void setGuideUi(Ui ui, int index) {
		guideUi = ui;
		ui3Index = index;
	}

	public Ui getGuideUi() {
		return guideUi;
	}

	/**
	 * 背包相关
	 */
	public void showbackpack(Bean_Item[] arr, Bean_Item[] fashionarr,
			Bean_PlayerPro playerpro, int instruction, boolean mark) {
		// With no panel open, the backpack becomes first-level. With one open, setUi makes it the
		// second-level panel under UIID_PARK.
		setUi(new Ui_Backpack(arr, fashionarr, playerpro, instruction, mark),
				UIID_PARK);
	}

	/**
	 * 问题反馈
	 * 
	 * @param t1
	 * @param t2
	 */
	public void showQuestion(String t1, String t2) {
		setUi(new Ui_Question(t1, t2), UIID_QUESTION);
	}

	/**
	 * 宝匣
	 */
	public void showantique(Bean_Treasure[] arrTea, Bean_Treasure[] arrJinengshu,
			 int instruction,String url) {
		setUi(new Ui_Antique(arrTea, arrJinengshu,
				instruction,url), UIID_ANTIQUE);
	}

	/**
	 * 秘宝商店
	 * 
	 * @param sellTreas
	 */
	public void showshop(Bean_Treasure[] sellTreas) {
		setUi(new Ui_AntiqueShop(sellTreas), UIID_ANTIQUESHOP);
	}

	/**
	 * 拍卖
	 */
	public void showmart(Bean_Treasure[] treasures) {
		setUi(new Ui_Antiquemart(treasures), UIID_ANTIQUEMART);
	}

	/**
	 * 鉴定
	 */
	public void showAntiqueAppraisal(Bean_Treasure[] treasures) {
		setUi(new Ui_AntiqueAppraisal(treasures), UIID_ANTIQUEAPPRAISAL);
	}

	/**
	 * 提示1
	 * 
	 */

	public void showtip1() {
		setUi(new Ui_Tip(), UIID_TIP);
	}

	/**
	 * 提示2
	 * 
	 * @param s1
	 * @param index1
	 * @param index
	 */
	public void showtip2(String s1, int index1, int index) {
		// index is the UIID key the tip is registered under, so its buttons are handled by that
		// id's branch in Logic. index1 is passed to Ui_Tip.
		setUi(new Ui_Tip(s1, index1), index);
	}
	public void showtip3(String s1, int index1, int index) {
		// Always lands on the second level, replacing any panel there.
		setSecondUi(new Ui_Tip(s1, index1), index);
	}
	public void showtip4(String s1, int index1, int index,int id) {
		setUi(new Ui_Tip(s1, index1,id), index);
	}

	public void showButtonTip(String tip, Bitmap button1, Bitmap button2, int kind, int uiid) {
		// Removes any second-level panel first, so with a first level open this tip takes its
		// place.
		delUi2();
		setUi(new Ui_Tip1(tip, button1, button2, kind), uiid);
	}

	/**
	 * 任务列表
	 * 
	 * @param main
	 * @param branch
	 */
	public void showMissionList(Bean_Mission main, Bean_Mission branch) {
		setUi(new Ui_MissionList(main, branch), UIID_MISSIONLIST);
	}

	/**
	 * 任务提示
	 * 
	 * @param bean_Mission
	 */
	public void showMissionTip(Bean_Mission bean_Mission) {
		setUi(new Ui_MissionTip(bean_Mission), UIID_MISSIONTIP);
	}

	/**
	 * 社交界面
	 * 
	 * @param friend
	 * @param msg
	 * @param npc
	 * @param play
	 * @param instruction
	 */
	public void showsns(Bean_FriendSns[] friend, Bean_MessageSns[] msg,
			Bean_NpcSns[] npc, Bean_PlayerSns[] play, int instruction) {
		// The tab is set before registration.
		Ui_Sns sns = new Ui_Sns(friend, msg, npc, play);
		sns.setTabIndex(instruction);
		setUi(sns, UIID_SNS);
	}

	public void setMessage(Bean_MessageSns msg) {
		// Only a first-level UIID_SNS panel receives the new letter.
		if (isHaveUi() && ui1Index == UIID_SNS) {
			((Ui_Sns) stairUi).setMessagesns(msg);
		}
	}

	public void showsnslist(String[] s1, int instruction) {
		@SuppressWarnings("unused")
		Ui_SnsList snsList = new Ui_SnsList(s1, instruction);
	}

	/**
	 * 设置
	 */

	public void showcfg(int instruction) {
		Ui_Cfg cfg = new Ui_Cfg();

		cfg.setTabIndex(instruction);
		setUi(cfg, UIID_CFG);
	}
	public void setnewid(String inputString, int instruction) {
		Ui_Cfg cfg = (Ui_Cfg) stairUi;
		{
			// Input codes 7, 8 and 9 fill the account id, password and phone and set the input
			// switch. Codes 13 and 14 fill the new and old password and set AnquaninputSwitch.
			// Other codes are ignored. The first-level panel must be Ui_Cfg.
			switch (instruction) {
			case 7:
				cfg.setinputid(inputString);
			
				cfg.setInputSwitch(true);
				break;
			
			case 8:
				cfg.setinputpassword(inputString);
				cfg.setInputSwitch(true);
				break;
			case 9:
				cfg.setinputphone(inputString);
				cfg.setInputSwitch(true);
				break;
			case 13:
				cfg.setNewPassword(inputString);
			
				cfg.setAnquaninputSwitch(true);
				break;
			case 14:
				cfg.setOldPassword(inputString);
				cfg.setAnquaninputSwitch(true);
				break;

			default:
				break;
			}
		
			
		}
	}
	/**
	 * 场景选择
	 */
	public void showzone(Bean_zone[] zones) {

		setUi(new Ui_Zone(zones), UIID_ZONE);
	}

	/**
	 * 世界地图
	 */
	public void showworldmap(Bean_worldmap[] zones) {

		setUi(new Ui_Worldmap(zones), UIID_WORLDMAP);
	}

	/**
	 * 点纹ui 秘宝
	 */
	public void showPosy(Bean_Posy[] posys, Bean_Posy[] posy2) {
		// The treasure is taken from the first-level Ui_Antique, which must be showing. The posy
		// panel opens as the second level.
		Bean_Treasure bean = ((Ui_Antique)stairUi).getSelectDate2();
		setSecondUi(new Ui_Posy(bean,posys,posy2), UIID_POSY);
	}

	/**
	 * 门票
	 * 
	 * @param type
	 * @param times
	 */
	public void showticket(String type, String times) {
		setUi(new Ui_Ticket(type, times), UIID_TICKET);
	}

	public void ticket_treat(Bitmap ticket) {
		((Ui_Ticket) stairUi).setTicket(ticket);
	}

	public void showPayUIexplanation() {
		setUi(new Ui_PayExplain(), UIID_PAYEXPLAIN);

	}

	public void showPayUI(Bean_Pay bean) {
		setUi(new Ui_PayMain(bean), UIID_PAYMAIN);

	}

	public void showPayUI1() {
		System.out.println("调用充值2");
		setUi(new Ui_PayType(), UIID_PAYTYPE);

	};

	public void showPayUI2(String paytype) {
		setUi(new Ui_PayInput(paytype), UIID_PAYINPUT);

	};

	public void setcard(int type, String value) {
		Ui_PayInput payinput = (Ui_PayInput) stairUi;
		// Code 10 sets the card number and 11 the password. The input slot is reset to -1 for any
		// code.
		if (type == 10) {
			payinput.setCardID(value);
		} else if (type == 11) {
			payinput.setCardPSD(value);
		}
		payinput.setInputno(-1);
	}

	/**
	 * 时装店
	 * 
	 * @param bean_fashions
	 */
	public void showfashionStore(Bean_Fashion[] bean_fashions) {
		setUi(new Ui_FashionStore(bean_fashions), UIID_FASTIONSTORE);
	}

	// 打开UIhumor
	public void showhumor() {
		setUi(new Ui_Humor(), UIID_HUMOR);
	}

	/**
	 * 对话
	 * 
	 * @param dialogs
	 */
	public void showDialog(ArrayList<Bean_Dialog> dialogs) {
		setUi(new Ui_Dialog(dialogs), UIID_DIALOG);
	}

	/**
	 * 查看其它玩家
	 * 
	 * @param antique
	 * @param playerPro
	 */
	public void showOtherPlayer(Bean_Item[] antique, Bean_PlayerPro playerPro) {
		setUi(new Ui_OtherPlayer(antique, playerPro), UIID_OTHERPLAYER);
	}

	public void showOtherPlaySelect(String otherId, String name, String info) {
		setUi(new Ui_OtherPlaySelect(otherId, name, info), UIID_OTHERPLAYERSELET);
	}

	/**
	 * 显示等待
	 */

	public void showWait() {
		// display is turned off while the wait shows. UIID_WAIT has no Logic case on either level.
		setUi(new Ui_Wait(), UIID_WAIT);
		display = false;
	}

	/**
	 * 子界面等待
	 */
	public void showChildWait() {
		// The wait goes on the second level and pauses the first-level branch of Logic until it is
		// removed.
		setSecondUi(new Ui_Wait(), UIID_WAIT);
		display = false;
	}

	/**
	 * 竞技场
	 * 
	 * @param re
	 * @param re1
	 * @param flag
	 */
	public void showArena(Bean_Arena[] re, Bean_Arena[] re1, int flag) {
		setUi(new Ui_Arena(re, re1, flag), UIID_ARENA);
	}

	/**
	 * 真人任务
	 */
	public void showrealmission(String url, String missionId, Bean_Mission b,
			int index) {
		setUi(new Ui_RealMission(url, missionId, b, index), UIID_REALMISSION);
	}

	public void showReward(int kind, Bean_FightAward award) {
		setUi(new Ui_ZoneAward(kind, award), UIID_REWARD);
	}

	public void showsell(Bean_Item[] items) {
		setUi(new Ui_Sell(items), UIID_SELL);
	}

	public void showwarehouse(Bean_Item[] packItems, Bean_Item[] wareItems, int packLock, int wareLock) {
		setUi(new Ui_Warehouse(packItems, wareItems, packLock, wareLock), UIID_WAREHOUSE);
	}

	public void showguide(Bean_Guide[] guides) {
		setGuideUi(new Ui_Guide(guides), UIID_GUIDE);
	}

	public void showStrengtheningUI(Bean_Strengthening[] strengthenings) {
		// The selected item is read before del() drops the backpack, then the strengthening panel
		// opens first-level.
		Bean_Item item = ((Ui_Backpack) stairUi).getSelectDate1();
		del();
		setUi(new Ui_Strengthening(item, strengthenings), UIID_STRENGTHENING);
	}

	/**
	 * 强化结果
	 */
	public void showStrengthening(Bean_Strengthening[] strengthenings, int price, int kind, int value) {
		Ui_Strengthening strengthening = (Ui_Strengthening) stairUi;
		Bean_Item item = strengthening.getItem();
		// A result sets the new price and raises quality by one, so 3 becomes 4. kind 1 to 6 picks
		// which stat takes value; any other kind changes only price and quality.
		item.setItemPrice(price);
		item.setItemQuality(item.getItemQuality() + 1);
		switch (kind) {
		case 1:
			item.setItemAttack(value);
			break;
		case 2:
			item.setItemScore(value);
			break;
		case 3:
			item.setItemProtection(value);
			break;
		case 4:
			item.setItemDodge(value);
			break;
		case 5:
			item.setItemCrit(value);
			break;
		case 6:
			item.setItemHp(value);
			break;
		default:
			break;
		}
		strengthening.setItem(item);
		strengthening.setStrengthening(strengthenings);
	}

	public void showTreaBox() {
		// The show methods that start with del() always open on the first level.
		del();
		setUi(new Ui_TreaBox(), UIID_TREAOPEN);
	}

	public void showSecretSociety(List<Bean_SecretSociety> list, int isCreate,
			int rank, int maxExp,int uiid) {
		del();
		setUi(new Ui_SecretSociety(list, isCreate, rank, maxExp), uiid);
	}

	public void showApplySociety(List<Bean_SecretSociety> list, int kind) {
		// delUi2 runs before setUi. With a first level open, this list replaces the second level;
		// otherwise it becomes the first.
		delUi2();
		setUi(new Ui_ApplySocietyList(list), kind);
	}

	public void showSocietyTip1(int kind, Bitmap blen, Bitmap desc,
			Bitmap money, Bitmap level, String name, int levelinp, int uiid) {
		delUi2();
		setUi(new Ui_SocietyTip1(kind, blen, desc, money, level, name, levelinp), uiid);
	}

	public void showSocietyTip3(int kind, String[] str, int level, long time,int uiid) {
		delUi2();
		setUi(new Ui_SocietyTip3(kind, str,level,time), uiid);
	}
	public void showSocietyDef(List<Bean_SecretSociety> list, int rank,
			String des, int num,int uiid) {
		del();
		setUi(new Ui_SocietyPlunder(list,rank,des,num), uiid);
	}

	public void showSocietyActive(long[] times, int[] values, String[] texts, int uiid) {
		del();
		setUi(new Ui_SocietyActive(times, values, texts), uiid);
	}

	public void showSocietyChallenge(List<Bean_SecretSociety> list, List<Bean_SecretSociety> list1, int uiid) {
		del();
		setUi(new Ui_SocietyChallenge(list, list1), uiid);
	}

	public void showSocietyShop(List<Bean_IntegralGoods> list, int[] values, int uiid) {
		del();
		setUi(new Ui_SocietyShop(list, values), uiid);
	}

	public void showBaoWu_sx(int i, Bean_Treasure bean_Treasure,Bean_Treasure jingying,List<Bean_TreasureSkill> list) {
		 del();
		setUi(new Ui_BaoWuShuXing(i,bean_Treasure,jingying,list), UIID_BAOWUSHUXING);
		
	}
	public void showSXLH(List<Bean_Treasure> list,
			Bean_Treasure treasure, int selectbObeiyi1) {
			del();
			Log.d("", "BBBBBBBBBBBBBBBBBBBBBBBB");
			setUi(new Ui_BWshuxinglianhua(list,treasure,selectbObeiyi1), UIID_SHUXINGLIANHUA);
		
	}

	public void showUpadteSociety(int[] cost, int uiid) {
		delUi2(); 
		setUi(new Ui_SocietyTip2(cost),uiid);
	}

	public void showAreana1(List<Bean_Areana1> list) {
	
			del();
			setUi(new Ui_Areana1(list),UIID_AREANA1);
		
	}

	public void showTip5(int kind, String str, int id) {
		 
			setUi(new Ui_Tip4(kind,str), id);
		 
	}

	public void showNPCTALk(ArrayList<Bean_TalkNpc> al) {
		setUi(new Ui_NPCtalk(MainActivity.myView,al), UIID_TN);
	}

	public void showJN(Bean_Treasure selectTea, Map<String, Bean_TreaSkill> jnLevelMap,
			List<Bean_TreaSkill> list, List<String> jnName) {
		 
		del();
		setUi(new Ui_JiNeng(selectTea,jnLevelMap,list,jnName), UIID_JINENG);
		
	}

	public void showIntegralMarket(List<Bean_IntegralGoods> list, int starIndex,int uiid) {
		del();
		// The uiid argument goes to the panel, but the panel is registered under UIID_TREAOPEN.
		setUi(new Ui_IntegralMarket(list,starIndex,uiid), UIID_TREAOPEN);
	}

	public void showShangXiang(int[][] values, int uiid) {
		// Uses the static TALREVO, which is this instance when only one manager has been built.
		TALREVO.del();
		setUi(new Ui_ShangXiang(values), uiid);
		
	}
 

	public void showResuit(Bean_ResuitCourage[] courages, int sweepTimes,
			 int sweepTotal, long sweepTime, int totalTime, int takeTime,
			 int one, int two, int three, int four) {
		// The result, lottery and empty result panels share UIID_RESUIT, which has no Logic case.
		del();  
		setUi(new Ui_Resuit(courages,sweepTimes,sweepTotal,sweepTime,totalTime,takeTime,one,two,three,four), UIID_RESUIT);
	}
	public void showResuit1() {

		del();  
		setUi(new Ui_Resuit1(), UIID_RESUIT);
	}
	public void showSingleSports(List<Bean_Areana1> list, List<Bean_Areana1> top3) {
		del();
		setUi(new Ui_SingleSports(list,top3), UIID_SINGLESPORTS);
	}

	public void showMaltiSports(List<Bean_Areana1> bean_Areana1, List<Bean_Areana1> top3,
			boolean flag, int activityid) {
			del();
		setUi(new Ui_MaltiSports(bean_Areana1,top3,flag,activityid), UIID_MALTISPORTS);
	}

	public void showBWLH(List<Bean_Treasure> sxlhTreas,
			List<Bean_Treasure> tiao, List<Bean_Treasure> jingying,
			String string) {
			del();
			Log.d("", "BBBBBBBBBBBBBBBBBBBBBBBB");
			setUi(new Ui_BaoWulianhua(sxlhTreas,tiao,jingying,string), UIID_BAUWULIANHUA);
	}

	public void showBoardList(List<Bean_SecretSociety> list, int uiid) {
		TALREVO.del();
		setUi(new Ui_BoradList(list), uiid);
	}

	public void showPaySelect() {
		setUi(new Ui_PaySelect(), UIID_PAYSELECT);
	}

	public void showSolneFen() {
		setUi(new Ui_SolneFen(), UIID_SOLNEFEN);
	}

	public void showalipayPay() {
		setUi(new Ui_Alipay(), UIID_ALIPAY);
	}

	/**
	 * Mart replies need the first-level Ui_Antiquemart. The rate reply also sets its transaction
	 * switch.
	 */
	public void mart_treat_getrate(int rate) {
		Ui_Antiquemart antiquemart = (Ui_Antiquemart) stairUi;
		antiquemart.setRate(rate);
		antiquemart.setTransactionSwitch(true);
	}

	public void mart_treat_consult(int bidId, int id) {

		((Ui_Antiquemart) stairUi).setBidstatus(bidId, id);

	}

	public void showAchievement1(Bean_Achievement1 achievement1) {
		setUi(new Ui_Achievement1(achievement1),UIID_ACHIEVEMENT1);
		
		
	}

	public void showAchievement2(Bean_Achievement2[] achievement2s, String receiveTime) {
		setUi(new Ui_Achievement2(achievement2s,receiveTime),UIID_ACHIEVEMENT2);
		
	}

	public void showAchievement2(Bean_Achievement2[] achievement2s) {
		setUi(new Ui_Achievement2(achievement2s),UIID_ACHIEVEMENT2);
		
	}

	public void showturntable(int num) {
		setUi(new Ui_Turntable(num),UIID_TURNTABLE);
		
	}

	/**
	 * 疾步献神
	 * @param walletmony
	 */
	public void showMoneyStore(int walletmony,int id,int lockindex,Bean_MoneyStore[] WealthGrowth,
			Bean_MoneyStore[] Otheroffers,Bean_MoneyStore[] VIPoffers,Bean_MoneyStore[] Positiongrowth,Bean_MoneyStore[] Threat) {
		setUi(new Ui_MoneyStore(walletmony,id,lockindex,WealthGrowth,Otheroffers,VIPoffers,Positiongrowth,Threat),UIID_MONEYSTORE);
		
	}

	/**
	 * @param alldata_zone
	 */
	public void showZoneSelect(Bean_ZoneSelect alldata_zone) {
		
		setUi(new Ui_ZoneSelect(alldata_zone),UIID_ZONESELECT);
		
	}

	/**疾步献神 添加结果
	 */
	public void setMoneyStore(int money,int nextid,int moneyleft) {
		Ui_MoneyStore moneyStore = (Ui_MoneyStore )stairUi;
		moneyStore.setMy(money,nextid,moneyleft);
	}

	/**精英
	 * @param bean_ZoneElites
	 */
	public void showZoneElite(Bean_ZoneElite[] bean_ZoneElites) {
		setUi(new Ui_ZoneElite(bean_ZoneElites),UIID_ZONEELITE);
		
	}
	/**刷新
	 * @param bean_zones
	 */
	public void showZoneElite1(Bean_zone[] bean_zones) {
		// The previous panel must be Ui_ZoneElite, and its selection is read before del().
		int select = ((Ui_ZoneElite)stairUi).getSelect();
		del();
		setUi(new Ui_ZoneElite1(bean_zones,select),UIID_ZONEELITE1);
		
	} 
	public void showZoneElite11(Bean_zone[] bean_zones, int i, String sceneiD) {
		 
			// There is no del() here, so with a panel open this lands on the second level.
			setUi(new Ui_ZoneElite1(bean_zones,i,sceneiD),UIID_ZONEELITE1);
		
	}

	/**寻宝隐藏副本结果
	 * @param alldata_zone
	 */
	public void showZoneResult(Bean_ZoneSelect alldata_zone) {
		setUi(new Ui_ZoneResult(alldata_zone),UIID_ZONERESULT);
		
	}


	/**寻宝隐藏副本扫荡
	 */
	public void showZoneSweep(int[] typeandnum, String sceneID, String bossName,
			int num, String diff) {
		setUi(new Ui_ZoneSweep(typeandnum,sceneID,bossName,num,diff),UIID_ZONESWEEP);
		
	}

	/**寻宝隐藏副本扫荡 领取
	 */
	public void showZoneSweepAward(int typeandnum, Bean_FightAward award) {
		setUi(new Ui_ZoneSweepAward(typeandnum,award),UIID_ZONESWEEPAWARD);
		
	}

	public void showTurntableAward(Bean_MyAward[] myAward, Bean_AwardList[] awardList) {
		setUi(new Ui_TurntableAward(myAward,awardList),UIID_TURNTABLEAWARD);
	}

	public void setturntablenum(int num) {
		// Turntable replies need Ui_Turntable as the first level.
		Ui_Turntable turntable = (Ui_Turntable)stairUi;
		turntable.setNum(num);
	}

	public void setturntablejiangli(int n, String str) {
		Ui_Turntable turntable = (Ui_Turntable)stairUi;
		turntable.setJieguo(n,str);
	}

	public void showTreaLottery(List<Bean_treaLottery> list,
			int num) {
		del();
		setUi(new Ui_TreaureLottery(list,num),UIID_RESUIT);
		
	}

	public void setCDK(String cdk) {

		Ui_GameAward gameAward = (Ui_GameAward)stairUi;
		gameAward.setCDK(cdk);
	}

	public void showGameAward(boolean start, Bean_GameAward1[] gift1,
			Bean_GameAward1[] gift2, int start2, int start3, int start4,
			int start5) {
		 
		setUi(new Ui_GameAward(start,gift1,gift2,start2,start3,start4,start5),UIID_GAMEAWARD);
		
 
	}

	public void showBaoWujiefeng(List<Bean_Treasure> equipList,
			Map<String, Bean_Treasure> skilllist, int[] boutiquemap, int[] add,
			int[] min) {
		del();
		setUi(new Ui_BaoWujiefeng(equipList,skilllist,boutiquemap, add,min),UIID_TREAOPEN);
		
	}

	public void showHD(ArrayList<Bean_Promotion> bean_Promotions, String Info,Bean_Award bean_Award) {
		setUi(new Ui_Promotion(bean_Promotions,Info,bean_Award),UIID_HD);
		
	}

	public void setPromotionbean(ArrayList<Bean_Promotion> bean_Promotions) {
		Ui_Promotion promotion = (Ui_Promotion)stairUi;
		promotion.reflashbean(bean_Promotions);
	}

	/**
	 * qr is both passed to Ui_Tip2 and used as its UIID key.
	 */
	public void showpaytip(String tip, String tip2, int qr) {
		setUi(new Ui_Tip2(tip,tip2,qr),qr);
		
	}

	public void warehouseshowunlock(int i, int j, int k, int l) {
		// Builds the cost text from 元宝 i and 银币 j. For example, 50 and 0 shows only 元宝 50, and 0
		// and 30 shows only 银币 30; both above 0 shows both. When neither is positive, no tip
		// opens. k and l go to the tip along with UIID_UNLOCK, and the tip is keyed UIID_TIP.
		if(i > 0 && j == 0)
		{
			setSecondUi(new Ui_Tip("开启背包需要元宝：" + i, 2,UIID_UNLOCK,k,l), UIID_TIP);
		}
		else if(i == 0 && j > 0)
		{
			setSecondUi(new Ui_Tip("开启背包需要银币：" + j, 2,UIID_UNLOCK,k,l), UIID_TIP);
		}
		
		else if(i > 0 && j > 0)
		{
			setSecondUi(new Ui_Tip("开启背包需要元宝："+i + "需要银币：" + j, 2,UIID_UNLOCK,k,l), UIID_TIP);
		}
		
	}

	/**
	 * 提示开启背包费用
	 * */
	public void showunlock(int i, int j, int k, int l) {
		// Same rule as warehouseshowunlock; the backpack panel passes kind 1.
		if(i > 0 && j == 0)
		{
			setSecondUi(new Ui_Tip("开启背包需要元宝：" + i, 2,UIID_UNLOCK,k,l), UIID_TIP);
		}
		else if(i == 0 && j > 0)
		{
			setSecondUi(new Ui_Tip("开启背包需要银币：" + j, 2,UIID_UNLOCK,k,l), UIID_TIP);
		}
		
		else if(i > 0 && j > 0)
		{
			setSecondUi(new Ui_Tip("开启背包需要元宝："+i + "需要银币：" + j, 2,UIID_UNLOCK,k,l), UIID_TIP);
		}
		
	}

	public void setelitedata(Bean_zone[] bean_zones) {
		Ui_ZoneElite1 zone = (Ui_ZoneElite1)stairUi;
		zone.setBean_zones(bean_zones);
	}
	
	/**
	 * Same rule again, used with kind 2 from the warehouse panel.
	 */
	public void backpackshowunlock(int i, int j, int k, int l) {
		if(i > 0 && j == 0)
		{
			setSecondUi(new Ui_Tip("开启背包需要元宝：" + i, 2,UIID_UNLOCK,k,l), UIID_TIP);
		}
		else if(i == 0 && j > 0)
		{
			setSecondUi(new Ui_Tip("开启背包需要银币：" + j, 2,UIID_UNLOCK,k,l), UIID_TIP);
		}
		
		else if(i > 0 && j > 0)
		{
			setSecondUi(new Ui_Tip("开启背包需要元宝："+i + "需要银币：" + j, 2,UIID_UNLOCK,k,l), UIID_TIP);
		}
		
	}

	public void showjineng2(int Jnindex) {
		Log.d("", "BBBBBBBBBBBBBBBBBBBBBBBB");
		setUi(new Ui_JiNeng2(Jnindex), UIID_JINENG2);
	}

	public void setjiangxingchenggong() {
		// Sets the success switch on the first-level appraisal panel; any other panel throws.
		Ui_AntiqueAppraisal antiqueAppraisal = (Ui_AntiqueAppraisal)stairUi;
		antiqueAppraisal.setShengjiSwitch(true);
	}

	public void showExplore1(int isOpen) {
		setUi(new Ui_Explore1(isOpen),UIID_EXPLORE1);
		
	}

	public void showExplore2(Bean_Expore[] expores, int cdNum) {
		setUi(new Ui_Explore2(expores, cdNum), UIID_EXPLORE2);
	}

	/**
	 * Unlike most setters here, this checks the panel type and ignores the reply otherwise. It
	 * copies the selected treasure's image into the bean before storing it.
	 */
	public void setAppraisaldata(Bean_Appraisal bean) {
		if (stairUi instanceof Ui_AntiqueAppraisal) {
			Ui_AntiqueAppraisal antique = (Ui_AntiqueAppraisal) stairUi;
			bean.setPic((antique.getTreaDate()[antique.getSelect1()].getTreaImg()));
			antique.setAppraisal(bean);
			antique.setIsselect(true);
		}
 
		
	}

}
