package com.net;

import android.graphics.Bitmap;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.calrizo.ImgManage;
import com.calrizo.SceneManage;
import com.bravotix.GameScene;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_FriendSns;
import com.talrevo.bean.Bean_IntegralGoods;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_MessageSns;
import com.talrevo.bean.Bean_NpcSns;
import com.talrevo.bean.Bean_PlayerSns;
import com.talrevo.bean.Bean_Treasure;
import com.talrevo.bean.Bean_zone;
import com.talrevo.ui.Ui_IntegralMarket;
import com.util.Save;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetManage implements Cmd {
	private SceneManage scene;

	/** 更新账号信息 */
	private void readChangeAu(DataInputStream dis) {
		try {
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
			String str = ("@" + CaChe.name + "@"
					+ CaChe.cfgbean.idpass[0] + "@"
					+ CaChe.cfgbean.idpass[1] + "@" + Constant.PlayerSwitch
					+ "@" + Constant.ChatSwitch + "@" + Constant.MusicSwitch);

			System.out.println("更新账号信息-----》" + str);
			Save.savedel(str, CaChe.serverid);
			TalreVo.TALREVO.showtip2(address, 1, 1);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/** 仓库 */
	private void readCq(DataInputStream dis) {
		try {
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
				CaChe.cfgbean.setCfgBool(new boolean[] {
						Constant.PlayerSwitch, Constant.ChatSwitch,
						Constant.MusicSwitch });
				String str = ("@" + name + "@" + id + "@" + pass + "@"
						+ Constant.PlayerSwitch + "@" + Constant.ChatSwitch
						+ "@" + Constant.MusicSwitch);
				CaChe.cfgbean.idpass[0] = id;
				CaChe.cfgbean.idpass[1] = pass;
				CaChe.cfgbean.idpass[2] = "";
				System.out.println("储存在本地的内容-----》" + str);
				Save.save(str, CaChe.serverid);
				Save.savelastdata(CaChe.serverid, CaChe.serverarea,
						CaChe.servername, Constant.IP, Constant.PORT);

				CaChe.cfgbean.bangding = false;
				CaChe.isCreateGoOn = false;

				CaChe.Au = id;
				NetSend.send(NetSend.intoGame(CaChe.Au, child));

				scene.getTalreVo().del();
				scene.setToScreen(2);
			} else if (reg == 0) {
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

			int slotLevel[] = new int[2];
			slotLevel[0] = dis.readInt();
			slotLevel[1] = dis.readInt();
			Map<String, Bean_Treasure> juyouTxureMap = new HashMap<String, Bean_Treasure>();
			int totalCount = dis.readInt();
			System.out.println("解封槽个数>>>" + totalCount);

			int[] sid = new int[Math.max(totalCount, 0)];

			for (int nu = 0; nu < totalCount; nu++) {
				String LOCATION = (dis.readInt() - 1) + "";
				int nts = dis.readInt();
				sid[nu] = nts;
				System.out.println("解封槽状态>>>>" + nts + "  位置>>>>" + LOCATION);
				if (nts != 2) {
					int skillID = dis.readInt();
					System.out.println("解封槽技能>>>>" + skillID);
					if (skillID != 2) {
						int time = dis.readInt();
						int totaltime = dis.readInt();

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

						Bitmap bitmap = ImgManage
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

			int beiBaoTreasureCount = dis.readInt();
			System.out.println(" 背包宝物个数>>>>>" + beiBaoTreasureCount);
			for (int nu = 0; nu < beiBaoTreasureCount; nu++) {
				String treaID = dis.readInt() + "";
				String treaInfo = dis.readUTF();
				String treaName = dis.readUTF();
				String path = dis.readInt() + "";
				Bitmap bitmap = ImgManage.getImageFromAssetsFile("treasures/"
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
			String str = dis.readUTF();
			System.out.println("服务器信息:" + str);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 选区 */
	private void readExitNpc(DataInputStream dis) {
		try {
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

			int num = dis.readInt();
			int friendnum = dis.readInt();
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

			int npc = dis.readInt();
			if (npc > 0) {
				npcbeans = new Bean_NpcSns[npc];// npc 大侠名字
			}
			for (int i = 0; i < npc; i++) {
				String id = dis.readUTF();
				String name = dis.readUTF();
				npcbeans[i] = new Bean_NpcSns(name, id);
			}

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
					if (sex == 1) {
						sex = 0;
					}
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
					Bitmap bitmap = ImgManage.getImageFromAssetsFile("item/" + path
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
				int flag=dis.readInt();
				if(flag==1){
					int myJifen=dis.readInt();
					TalreVo.TALREVO.delUi2();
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
			int reg = dis.readByte();
			if (reg == 1) {
				String ip = dis.readUTF();
				int port = dis.readInt();
				String child = dis.readUTF();
				boolean booooo = dis.readBoolean();
				String id = dis.readUTF();
				String pass = dis.readUTF();
				String name = dis.readUTF();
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
				System.out.println("储存在本地的内容-----》" + str);
				Save.save(str, CaChe.serverid);
				Save.savelastdata(CaChe.serverid, CaChe.serverarea,
						CaChe.servername, Constant.IP, Constant.PORT);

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
}
