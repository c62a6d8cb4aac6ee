package com.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.calrizo.ImgManage;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.ixvizo.Monster;
import com.ixvizo.Npc;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Areana1;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_PlayerPro;
import com.talrevo.bean.Bean_Treasure;
import com.talrevo.bean.Bean_worldmap;
import com.talrevo.ui.Ui_MaltiSports;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NetManage implements Cmd {
	private SceneManage scene;

	/**
	 * Reads exactly len bytes or throws. A single read() may return fewer bytes than asked, so it
	 * loops until the count is met. A stream that ends early raises EOFException instead of
	 * returning a short array. A negative length is rejected before anything is allocated.
	 */
	private static byte[] readBytes(DataInputStream dis, int len) throws IOException {
		if (len < 0) {
			throw new IOException("invalid length: " + len);
		}
		byte[] chunk = new byte[8192];
		// The initial capacity is capped at one chunk, so a large declared length does not
		// allocate up front. The buffer grows only as bytes actually arrive. For example, len =
		// 20000 starts at 8192 and finishes after three reads of at most 8192 each.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, chunk.length));
		int remaining = len;
		while (remaining > 0) {
			int n = dis.read(chunk, 0, Math.min(remaining, chunk.length));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Item counts are limited to 0..127 because the loops that use them count with a byte index.
	 * At 128 or more, the index would wrap to -128 before reaching the count and the loop would
	 * never end.
	 */
	private static int readItemCount(DataInputStream dis) throws IOException {
		int count = dis.readInt();
		if (count < 0 || count > Byte.MAX_VALUE) {
			throw new IOException("invalid item count: " + count);
		}
		return count;
	}

	private void readMaltiSportsOperate(DataInputStream dis) {
		try {//对队长的队伍进行的操作
			List<Bean_Areana1> list = new ArrayList<Bean_Areana1>();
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
			// The player is captain only when the captain id sent by the server equals the cached
			// user id.
			if (captId .equals( CaChe.userId)) {
				isCaptain = true;
			}
			TalreVo.TALREVO.delUi2();
			if (TalreVo.TALREVO.getStairUi() != null) {
				Ui_MaltiSports UiMaltiSports = (Ui_MaltiSports) TalreVo.TALREVO
						.getStairUi();
				UiMaltiSports.setMyQueueList(list);
				UiMaltiSports.setMyQueueId(captId);
				UiMaltiSports.setCaptain(isCaptain);
				// An index of -1 clears any selection, since the list has just been replaced.
				UiMaltiSports.setMyQueueIndex(-1);
				// Operate codes 3 and 9 also clear the create, join and ready flags on the arena
				// UI. Other codes only refresh the queue members.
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
			String msg=dis.readUTF();
			MainActivity.main.showToast(msg);
			scene.getTalreVo().delUi2();
			// Clears the key lock once the server reply has been handled. If the read fails, the
			// exception is caught first and the lock stays set.
			CaChe.keyLock = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void readMessage2(DataInputStream dis) {
		try {
			scene.getTalreVo().del();
			// Closes the UI and clears the key lock without reading anything from the stream.
			CaChe.keyLock = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readMonsters(DataInputStream dis) {
		try {
			byte num = dis.readByte();
			Monster[] npc = new Monster[num];
			String info1, info2, info3;
			byte info4, info5, info6, info7, info8;
			ArrayList<Object> objs = new ArrayList<Object>();
			// Every setData list starts with a tag string, which tells the game scene how to read
			// the entries after it. Here the tag is followed by the count as a string, then one
			// Monster per entry.
			objs.add("monster");
			objs.add(num + "");
			for (byte i = 0; i < num; i++) {
				info1 = dis.readUTF();
				System.out.println("怪物ID：" + info1);
				info2 = dis.readUTF();
				// This string is read only to keep the stream aligned. The next readUTF overwrites
				// it with the image tag.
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
				// Every monster gets the same fixed value 9 here. Nothing from the stream feeds
				// it.
				npc[i] = new Monster(bimg1, info8, 1);
				npc[i].setID(info1);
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
		// These defaults are never sent to the scene. If either read fails, the exception is
		// caught before setData runs.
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
			// Type 1 opens a fresh arena screen showing this page. Any other type only refreshes
			// the queue list, and only if the top UI is already the arena screen. Otherwise the
			// data is dropped.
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
			byte num = dis.readByte();
			// With zero NPCs, nothing is sent to the game scene. The scene keeps whatever NPC data
			// it had before.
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
			// Every field is read in wire order whatever the NPC type, so the stream stays aligned
			// for the next NPC. A negative count makes the array allocations throw, and the outer
			// catch handles it.
			for (byte i = 0; i < num; i++) {
				info1 = dis.readUTF();// NPC唯一标识
				info2 = dis.readUTF();// 名字
				info3 = dis.readUTF();// 图片标识
				info4 = dis.readByte();// NPC状态标识
				// An image tag ending in '1' means the picture travels inline as an int length
				// plus that many bytes. Any other tag loads "npc/<tag>.png" from assets. An empty
				// tag makes charAt throw, and the outer catch drops the whole NPC list.
				if (info3.charAt(info3.length() - 1) == '1') {
					int len = dis.readInt();
					byte[] buff = readBytes(dis, len);
					bimg[i] = BitmapFactory.decodeByteArray(buff, 0,
							buff.length);
				} else {
					bimg[i] = ImgManage.getImageFromAssetsFile("npc/" + info3
							+ ".png");
				}
				npcanid[i] = dis.readByte();
				ceil[i] = new int[] { dis.readInt(), dis.readInt() };
				npcnames[i] = info2;
				npc[i] = new Npc(bimg[i], npcanid[i], 1);
				npc[i].setID(info1);
				npc[i].setType(info4);
				if(info4 == 3){
					System.out.println("出口npc的帧数》》》》》》》》》》》》》》》》》》》》》》》" + npcanid[i]);
				}
				// Only the status values listed here get a type icon. Any other value leaves the
				// NPC without one.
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
			// The count byte sizes both the array and the loop. A negative count makes the
			// allocation throw, and the outer catch handles it.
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
				bimg1 = ImgManage.getImageFromAssetsFile(info3);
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
			ii = dis.readInt();
			str1 = dis.readUTF();
			str2 = dis.readUTF();
			bd = dis.readByte();
			// Entry order after the tag is: second text, int as a string, first text, then the
			// byte as a string. This differs from the read order.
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
			// An empty treasure list shows a tip instead of opening an empty shop.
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
			boolean boo = dis.readBoolean();
			//打开仓库类型
			byte type = dis.readByte();
			String str = dis.readUTF();
			// The warehouse is unlocked only when the flag is true. The server text is shown and
			// the key lock is cleared in both cases.
			if (boo) {// 解锁
				TalreVo.TALREVO.Warehouse_treat(type);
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
				nums[i] = new Bean_Treasure(info2, info1, info3, bimg1, info6,
						info9a, info4a, info7a, info5a, info8a, info10a, info11a,
						info12a, info13a, info15a, info14a);
			}

			System.out.println("古玩NPC内容接收完");
			TalreVo.TALREVO.del();
			// With no items to sell, a tip is shown instead of the market.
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
			byte num = dis.readByte();
			// Map entries keep the order the server sends them. The open flag is read first but
			// passed to the bean after the coordinates.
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
			int money = dis.readInt();
			boolean u1 = dis.readBoolean();
			byte goodNum = dis.readByte();
			Bean_Item[] good1 = null, good2 = null;
			String id, eid, goodname, mark, goodimg;
			int a12, a1, a2;
			int a3, a6, a7, a8, a9, a10, a11, a13, oid, a14, a15, a16, a17, a18;
			byte a4, a5;
			Bitmap bimg1;
			
			// The two item lists appear in the stream only when goodNum is positive. Otherwise
			// good1 and good2 stay null, and the player stats come straight after the flag byte.
			// Either way the stats are always read.
			if (goodNum > 0) {
				a12 = readItemCount(dis);
				a2 = a12;
				good1 = new Bean_Item[a12];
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
					bimg1 = ImgManage.getImageFromAssetsFile(goodimg);
					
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
					// The first list (unequipped items) ends each entry with one byte. The second
					// list (equipped items) ends its entries the same way, read into a5.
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
					bimg1 = ImgManage.getImageFromAssetsFile(goodimg);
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
			// The backpack is shown only after the whole packet has been read. A read failure
			// leaves the current UI and keyLock as they were.
			TalreVo.TALREVO.del();
			CaChe.keyLock = false;
			TalreVo.TALREVO.showbackpack(good1, good2, play, money, u1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
