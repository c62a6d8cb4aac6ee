package com.net;

import android.graphics.Bitmap;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.calrizo.ImgManage;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.ixvizo.MyPlayer;
import com.ixvizo.OtherPlayer;
import com.ixvizo.sprite.Sprite;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_PlayerPro;
import com.talrevo.bean.Bean_ResuitCourage;
import com.talrevo.bean.Bean_Treasure;
import com.talrevo.bean.Bean_TreasureSkill;
import com.talrevo.ui.Ui_BWshuxinglianhua;
import com.talrevo.ui.Ui_BaoWuShuXing;
import com.talrevo.ui.Ui_Resuit;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NetManage implements Cmd {
	private SceneManage scene;

	/**
	 * Bounds check so an unexpected server code becomes an IOException, which the callers already
	 * catch, instead of an unchecked array error.
	 */
	private static String valueAt(String[] values, int index) throws IOException {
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
			// The count is a signed byte, so at most 127 items; a negative count makes the array
			// allocation throw, and nothing is shown.
			int daojubacknum = in.readByte();
			System.out.println("角色属性的道具个数:" + daojubacknum);
			Bean_Item[] item = new Bean_Item[daojubacknum];
			// A byte counter is enough because the count itself came from one byte and never
			// exceeds 127.
			for (byte i = 0; i < daojubacknum; i++) {
				String id = Integer.toString(in.readInt());
				int grid = in.readInt();
				String name = in.readUTF();
				String descirible = in.readUTF();
				// The image name is read as part of the item, so the read order must match the
				// server's field order even though only the file path is built from it.
				Bitmap image = ImgManage.getImageFromAssetsFile("item/"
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

			Bean_PlayerPro playHeroPro = new Bean_PlayerPro(getCainHaiShanXing,
					getCainSkyShuXing, shangxiangHp, shangxiangZhanLi,
					shangxiangGongJi, shangxiangFangYu, shangxiangMoKang,
					shangxiangMingZhong, shangxiangHunXiao, shangxiangGongJiLV,
					shangxiangFangYuLV);

			System.out.println("接收完好友信息");
			// The current windows are closed only after every field has been read, so a short
			// stream leaves the existing UI in place.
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

			String[] jiefeng = new String[] { "已解封", "未解封", "解封中" };
			// The server sends the state as 1, 2 or 3; subtracting one maps it onto the array, and
			// any other value throws IOException before any UI change.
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

			Bean_Treasure shuxing_qian = new Bean_Treasure(xilian, lingli,
					li, cook, violence, duration, beatle, exp, post, gold,
					courage, solt, intimacyLev, intimacyVal, nextlevNeedVal,
					extraPro); // 洗练前属性
			Bean_Treasure shuxing_hou = new Bean_Treasure(name, headress,
					level, quality, hp, attact, proprity, minjie, zhili,
					endurance, fight, lingli, ul, shuxingId);
			List<Bean_TreasureSkill> baoWushuXing = new ArrayList<Bean_TreasureSkill>();
			// There are always two skill slots; a flag of 2 marks an empty slot that carries no
			// further fields, so nothing more is read for it.
			for (int i = 0; i < 2; i++) {
				int isButton = in.readInt();
				if (isButton != 2) {
					String skillName = in.readUTF(); // 技能名字
					int buttonType = in.readInt(); // 技能类型
					String skillDescrible = in.readUTF(); // 技能描述

					String skillPath = in.readUTF();
					Bitmap skillImg = ImgManage.getImageFromAssetsFile("item/"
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
					// The image path comes from this integer, not from the string read just above,
					// which is kept only in the bean.
					String path = in.readInt() + "";

					Bitmap treaImage = ImgManage
							.getImageFromAssetsFile("treasures/" + path
									+ ".png");
					int already_use_lv = in.readInt();// 用到的等级
					int total_lv = in.readInt(); // Lv
					int treaQuality = in.readInt(); // 品质
					String describe = in.readUTF();
					// Only 1 or 2 are accepted here; anything else throws before the screen is
					// rebuilt.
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
					// The first treasure goes to its own bean and only the rest go into the list;
					// with a count of zero that bean stays null when passed on.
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
				int xilian = in.readInt();
				if (xilian == 1) {
					int baowuIndex = in.readInt();
					int value = in.readInt();
					System.out.println("baowuIndex>>>" + baowuIndex
							+ "  value>>>" + value);
					TalreVo.TALREVO.delUi2();
					// Assumes the top window is the refining screen; if another window is on top,
					// the cast throws ClassCastException, which this catch does not handle.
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
			// Outside a scene nothing is read, so the rest of this message is left unread in the
			// stream.
			if (CaChe.isScene) {
				String ID = in.readUTF();
				String playerName = in.readUTF();// 名字0
				System.out.println(ID + "---------------------" + playerName
						+ "来了");
				byte Sex = in.readByte(); // 2.性别
				// Unused byte; it must still be read to stay aligned with the fields that follow.
				in.readByte();
				int shenID = in.readInt();// 职业
				int hairID = in.readInt();
				byte lv = in.readByte();
				// A body or hair id outside 1 to 4 leaves the image or headdress null, and the
				// player is built with it anyway.
				Bitmap[] img = null;
				Sprite headdress = null;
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

				short x = in.readShort();
				short y = in.readShort();
				hero.setCeilx(x); // 2.横坐标
				hero.setCeily(y); // 2.纵坐标4
				hero.setyingzi(scene.getImggame().yingzi);
				// The scene tells message kinds apart by the tag in slot 0, so "otherplayer" must
				// match what the scene expects.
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
			in.readUTF();
			// Entries repeat until an ID of "-1"; a stream that ends first throws and only the
			// paths sent before that point reach the scene.
			while (true) {
				String ID = in.readUTF();
				if (ID.equals("-1")) {
					break;
				}
				short num = in.readShort();
				// A negative count makes the array allocation throw, which the catch below
				// swallows, so the rest of the message is lost.
				int[][] point = new int[num][2];
				for (short i = 0; i < num; i++) {
					int temp = in.readInt();
					// Only the top 16 bits of each point become x; the arithmetic shift keeps the
					// sign, so a point packed as 0x0003_0007 gives x = 3.
					point[i][0] = temp >> 16;
					// Only the low 8 bits become y, so bits 8 to 15 are dropped: 0x0003_0107 gives
					// y = 7, not 263.
					point[i][1] = temp & 0xff;
				}
				// Paths for the local player's own ID are still read, so the stream stays aligned,
				// but they are not passed to the scene.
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
			// These six fields are unused here but must be consumed so the stream stays aligned.
			in.readShort();
			in.readShort();
			in.readInt();
			in.readInt();
			in.readInt();
			in.readInt();
			Bitmap[] img = null;
			Sprite Headdress = null;
			// Stored before the switch, which reads the cached values rather than the locals.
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

			// The cached ID is set only after the player is handed to the scene; path messages
			// compare against it to skip the local player.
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
			boolean now = in.readBoolean();
			if (now) {
				((Ui_BaoWuShuXing) TalreVo.TALREVO.getStairUi()).setPart(-1);
			}
			String str = in.readUTF();
			MainActivity.main.showToast(str);
			// Unlocks input after the server replies, whatever the outcome.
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
			int type = in.readInt();
			System.out.println("type>>>" + type);
			if (type == 1) {
				int totalNum = in.readInt();
				int gold = in.readInt();
				int courage = in.readInt();
				int moveNumber = in.readInt();
				long exp = in.readLong();
				int level = in.readInt();
				// The server value is divided by 1000 before display, for example 25000 becomes
				// 25, and it is later cast to int.
				long nextLevExp = in.readLong() / 1000;
				int moveNowNumber = in.readInt();
				int drawNum = in.readInt();

				System.out.println(nextLevExp + "," + courage + "," + moveNumber
						+ "," + exp + "," + level + "," + nextLevExp + ","
						+ moveNowNumber + "," + drawNum);

				int length = in.readInt();
				System.out.println("循环次数>>>>" + length);
				// The length is checked because a negative value would otherwise throw
				// NegativeArraySizeException, which the IOException catch does not handle.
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
					// Grid images are chosen by loop position, c0.png, c1.png and so on, not by
					// the grid number the server sends.
					Bitmap img = ImgManage.getImageFromAssetsFile("ui/resuit/c"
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
				int moveNowNumber = in.readInt();
				TalreVo.TALREVO.delUi2();
				// A value of 2 means the purchase failed; any other value adds four tries to the
				// local total without reading a new total from the server.
				if (moveNowNumber == 2) {
					MainActivity.main.showToast("元宝不足，不能增加寻宝次数！");
				} else {
					Ui_Resuit resuit = (Ui_Resuit) TalreVo.TALREVO
							.getStairUi();
					resuit.setTotalNum(resuit.getTotalNum() + 4);
				}
			} else if (type == 2) {
				int drawNum = in.readInt();
				int addGold = in.readInt();
				int totalGold = in.readInt();
				TalreVo.TALREVO.delUi2();
				Ui_Resuit resuit = (Ui_Resuit) TalreVo.TALREVO.getStairUi();
				resuit.setAddGold(addGold);
				resuit.setDrawNum(drawNum);
				resuit.setTotalGold(totalGold);
				// Resetting the second state returns the draw screen to its idle step after a
				// result.
				resuit.secondState = 0;
				System.out.println(addGold + "   ," + drawNum);
			}
		} catch (IOException e) {

			e.printStackTrace();
		}

	}
}
