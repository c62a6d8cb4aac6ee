package com.net;

import android.graphics.Bitmap;

import cn.mm.g300002776380.MainActivity;
import com.data.ActionData_new;
import com.data.SkillAttData;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.bravotix.GameScene;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_FightAward;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络数据管理类
 */
public class NetManage implements Cmd {

	private SceneManage scene;

	private void readMaltiSportsFight(DataInputStream input) {
		try {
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
				for (int j = 0; j < fightCount; j++) {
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
						Bean_FightAward award = new Bean_FightAward();
						int expNum = 0, moneyNum = 0, ti = 0, num = 0;
						int w = input.readInt();
						String[] name = null;
						Bitmap[] pic = null;
						System.out.println("谁赢谁输>>>>>>》》》》》》》》》" + w);
						fightData.set(3, w + "");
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

				ArrayList firstFight = list.get(0);
				list.remove(0);
				((GameScene) scene.getGameScene())
						.setMaltiSportsFightData(list);
				scene.getGameScene().setData(firstFight);
				System.out.println(list.size());

			} else {
				String str1 = input.readUTF();
				TalreVo.TALREVO.delUi2();
				MainActivity.main.showToast(str1);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static int readCount(DataInputStream input) throws IOException {
		int count = input.readInt();
		if (count < 0) {
			throw new IOException("invalid count: " + count);
		}
		return count;
	}
}
