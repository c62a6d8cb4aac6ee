package com.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.calrizo.ImgManage;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Achievement1;
import com.talrevo.bean.Bean_Achievement2;
import com.talrevo.bean.Bean_Mission;
import com.talrevo.bean.Bean_TalkNpc;
import com.talrevo.bean.Bean_Treasure;
import com.talrevo.bean.Bean_ZoneSelect;
import com.util.WriteSD;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Turns server packets into client state and screens; each reader consumes fields in exactly the
 * order the server writes them, so a skipped or reordered read shifts every later field of that
 * packet.
 */
public class NetManage implements Cmd {

	private SceneManage scene;

	/**
	 * Reads up to length bytes; if the stream ends early the shorter array is returned rather than
	 * an exception thrown, so callers get whatever arrived.
	 */
	private static byte[] readBytes(DataInputStream dis, int length) throws IOException {
		if (length < 0) {
			throw new IOException("Invalid length: " + length);
		}
		// Starts the buffer at no more than 8192 bytes so a large declared length does not
		// allocate that much up front before the data exists.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] buf = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			// A read may return fewer bytes than asked; the loop keeps going until the declared
			// length is consumed. For length 20000 that is at least three reads of up to 8192,
			// 8192 and 3616.
			int n = dis.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0) {
				break;
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private void getqustion(DataInputStream dis) {
		try {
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
			int length = dis.readInt();
			byte[] data=readBytes(dis, length);
			Bitmap bitmap=BitmapFactory.decodeByteArray(data,0, data.length);
			new WriteSD();
			Bitmap bitmap2=ImgManage.Zoom(bitmap, 700,330);
			CaChe.keyLock = false;
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.ticket_treat(bitmap2);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void getzhuanpan(DataInputStream dis) {
		try {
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
			int jingyan = dis.readInt();

			int lingqi = dis.readInt();

			int score = dis.readInt();

			int num = dis.readInt();

			// The extra value is present on the wire only for types 1, 2 and 3; for any other type
			// it is not read and stays 0, and the next field read is the day text.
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
			// Exactly five ints are read, so the sweep packet must always carry five values before
			// the first dialog string.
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

			int mapinfo = dis.readInt();
			// The int packs two 16-bit coordinates: high half is x, low half is y. For example
			// 0x00C80032 gives x 200 and y 50. The shift is arithmetic, so a negative int gives a
			// negative x.
			int x = mapinfo >> 16;
			int y = mapinfo & 0xffff;

			ArrayList lk = new ArrayList();
			lk.add("playerxy");
			lk.add(x + "");
			// Only x is passed on; the vertical coordinate sent to the scene is always 5, and the
			// decoded y is not used.
			lk.add(5 + "");
			System.out.println("主角的坐标-----》"+x+"   5");
			scene.getGameScene().setData(lk);
			
			System.out.println("数据接收完，加载完，准备  进入游戏");

			scene.setSceneState(SceneManage.GAME);
			CaChe.keyLock = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void isAuto(DataInputStream dis) {
		try {
			int type = dis.readInt();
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
			boolean isFinish = dis.readBoolean();
			// When false, only a mission text follows and pathing stays in the current scene; when
			// true a map id precedes it and the client asks to change scene.
			if (!isFinish) {

				// 不包含下一个数据
				String mission = dis.readUTF();
				scene.getGameScene().mission(CaChe.sceneId, mission);
			} else {// 包含下一个数据

				String mapid = dis.readUTF();
				String mission = dis.readUTF();
				// The scene is marked and the current game scene released before the enter-scene
				// request goes out, and isScene is set after sending.
				scene.setToScreen(3);
				scene.getGameScene().del(false);
				NetSend.send(NetSend.inToScene(mapid, 0, 3, mission));
				CaChe.isScene = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void jianxingchenggong() {
		TalreVo.TALREVO.delUi2();
		TalreVo.TALREVO.setjiangxingchenggong();
	}

	private void liaotian(DataInputStream dis) {
		try {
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
			lk.add(level);
			// Level is added twice, so the list carries nine entries and later positions are
			// shifted by one; the receiver depends on this layout.
			lk.add(level);
			lk.add(msg);
			TalreVo.TALREVO.dialog();
			scene.getGameScene().setData(lk);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void lingjianguanbi(DataInputStream dis) {
		ArrayList lk = new ArrayList();
		CaChe.awardSwitch = false;
		lk.add("lingjianguanbi");
		scene.getGameScene().setData(lk);
	}

	private void missionDelete(DataInputStream dis) {
		// TODO 放弃任务
		try {
			String id = dis.readUTF();
			String text = dis.readUTF();
			// A branch mission is dropped only when its id matches; the main mission is left as it
			// is here.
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
					// Rewards are stored in the order 1, 3, 2, unlike openmission which keeps 1,
					// 2, 3.
					String name2[] = { reward1, reward3, reward2 };
					Bean_Mission b = new Bean_Mission(id, name, description,
							targetpeople, startnpc, targetplace, endnpc,
							accomplishnpc, rewardjingyan, rewardextra, rewardjingli, name2,
							targetnum, mjbname, fraction, provide, other,
							completenum, completetimes, isok,type);
					// Only type 2 missions carry one more int, the repeat count, after the common
					// fields; other types do not, so reading it for them would break the rest of
					// the list.
					if (type == 2) {
						b.setFrequency(dis.readInt());// 循环任务
						CaChe.mymissonbranch = b;
					} else if (type == 1) {
						// Only one main and one branch mission are kept; later entries of the same
						// type replace earlier ones, and other types are parsed but dropped.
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

			int money = dis.readInt();
			int yinMoney = dis.readInt();
			ArrayList lk2 = new ArrayList();
			lk2.add("gold");
			lk2.add(money + "");
			lk2.add(yinMoney + "");
			scene.getGameScene().setData(lk2);

			String id = dis.readUTF();
			String text = dis.readUTF();
			// The finished id is compared against both the main and branch slots, and any slot
			// that matches is cleared.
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
			int num = dis.readInt();
			// Each entry is id, count, flag; entries whose id matches neither stored mission are
			// still read so the stream stays aligned.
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

			String npcName = dis.readUTF();
			String text = dis.readUTF();
			boolean haveMission = dis.readBoolean();
			Bean_Mission b = null;
			// The UI is cleared before the mission flag is checked, so it happens in both
			// branches.
			TalreVo.TALREVO.del();

			if (haveMission) {

				String missionName = dis.readUTF();
				String missionText = dis.readUTF();

				int missionType = dis.readInt();
				// Only type 1 carries a target and two counts; type 2 has no extra fields; any
				// other type leaves the mission null when it is shown.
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
				String dialogText = dis.readUTF();
				TalreVo.TALREVO.showtip2(dialogText, 1, 1);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void nextbattle(DataInputStream dis) {
		// If the read fails, an empty map string is still sent to the scene.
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
			int num = dis.readInt();
			if (num > 0) {
				ArrayList lk = new ArrayList();
				lk.add("missionimg");
				// The count entry is num * 2 + 2, the list size after adding a name and state per
				// NPC, e.g. 3 NPCs give 8. States are added as Byte objects, not strings.
				lk.add(Integer.toString(num * 2 + 2));
				for (int i = 0; i < num; i++) {
					String missionnpcName = dis.readUTF();
					byte state = dis.readByte();
					lk.add(missionnpcName);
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
			boolean isOpenAof = dis.readBoolean();
			int ofbouwLevel = dis.readInt();
			int accAntique = dis.readInt();
			int playerLevel = dis.readInt();
			Bean_Treasure p1[] = null;
			Bean_Treasure p2[] = null;
			int value1 = dis.readInt();
			byte num = dis.readByte();
			// The count is a signed byte, so above 127 it reads as negative and no items are
			// parsed; both arrays then stay null.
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
					// Type -1 goes to the first array, every other type to the second.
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
			String text1 = "";
			// The locked text shows the level needed and how many treasures it allows; the
			// unlocked text always says four.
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

		CaChe.keyLock = false;
		TalreVo.TALREVO.del();
		// Payment flag is cleared after the lock and UI, ending the quick-pay state.
		CaChe.paySwitch = false;
	}

	private void readAchievement1(DataInputStream dis) {
		try {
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
			// An empty or zero count gives a zero-length array, not null.
			Bean_Achievement2 A[] = items.toArray(new Bean_Achievement2[items.size()]);
			CaChe.keyLock = false;
			TalreVo.TALREVO.delUi2();
			TalreVo.TALREVO.showAchievement2(A);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
