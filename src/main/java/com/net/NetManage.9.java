package com.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.garnobex.EffectManage;
import com.calrizo.ImgManage;
import com.calrizo.SceneManage;
import com.map.MapManage;
import com.bravotix.GameScene;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_IntegralGoods;
import com.talrevo.bean.Bean_Treasure;
import com.talrevo.bean.Bean_treaLottery;
import com.talrevo.ui.Ui_BaoWuShuXing;
import com.talrevo.ui.Ui_BaoWujiefeng;
import com.talrevo.ui.Ui_BaoWulianhua;
import com.talrevo.ui.Ui_SocietyShop;
import com.talrevo.ui.Ui_TreaureLottery;
import com.util.FileUtile;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 网络包分发管理
 */
public class NetManage implements Cmd {

	private SceneManage scene;

	private void readScene(DataInputStream dis) {
		try {
			CaChe.awardboxSwitch = false;
			CaChe.isgame = true;
			byte i = dis.readByte();
			if (i == 1) {
				CaChe.isScene = true;
			}else if( i == 2 || i == 3 || i == 10){
				CaChe.isScene = false;
			}
			byte v = dis.readByte();
			byte j = dis.readByte();
			String toward = dis.readUTF();

			String swf = dis.readUTF();

			String pic = dis.readUTF();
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
			v1 = num2 / num1;
			v2 = num1;
			int mapdata[][] = new int[v1][v2];
			int n = 0;
			for (int k = 0; k < num2 / num1; k++) {
				for (int l = 0; l < num1; l++) {
					mapdata[k][l] = mapData[n++];
				}
			}
			Bitmap mapImage = null;
			if (pic != null && pic.startsWith("bg")) {
				mapImage = ImgManage
						.getImageFromAssetsFile("map/" + pic + ".jpg");
			} else if (pic != null && pic.startsWith("bd")) {
				File sdDir = null;
				sdDir = Environment.getExternalStorageDirectory();
				File baseDir = new File(sdDir.getPath() + "/xqwd/");
				File file = new File(baseDir, swf + ".ld");
				if (!file.getCanonicalPath().startsWith(
						baseDir.getCanonicalPath() + File.separator)) {
					throw new IOException("map file outside map folder: " + swf);
				}
				byte[] data = FileUtile.readFileContentFromInputStream(
						new FileInputStream(file), 1);

				mapImage = BitmapFactory.decodeByteArray(data, 0, data.length);

			}
			map1.mapCreate(mapImage, mapdata);

			EffectManage e = new EffectManage(scene.getImggame());
			Random r = new Random();
			e.setEffect(v, j);
			List<Object> l = new ArrayList<Object>();
			l.add("map");
			l.add(map1);
			l.add(e);
			l.add(toward);
			scene.getGameScene().setData(l);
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
			int type = dis.readInt();
			List list = new ArrayList<Bean_IntegralGoods>();
			switch (type) {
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
					Bitmap eqImg = ImgManage.getImageFromAssetsFile("item/"+ equip + ".png");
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
			int type = dis.readInt();
			if (type == 1) {
				List<Bean_treaLottery> list = new ArrayList<Bean_treaLottery>();
				int mark = dis.readInt();
				int num = dis.readInt();
				System.out.println("ling..."+mark+"  le"+num);
				for (int i = 0; i < num; i++) {
					int id = dis.readInt();
					int cost = dis.readInt();
					Bitmap img = ImgManage.getImageFromAssetsFile("ui/trealottery/"+"p"+id+".png");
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
					 String image=dis.readUTF();
					 Bitmap treaImage = ImgManage.getImageFromAssetsFile("action/antique/"+image+".png");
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
			int secc = dis.readInt();
			int type = dis.readInt();
			System.out.println("type>>>>"+secc+"   isSuccess>>>>"+type);
			switch (secc) {
			case 1://开启宝物
				if (type == 1) {
					int cost = dis.readInt();
					int surety = dis.readInt();
					int time = dis.readInt();
					int id = dis.readInt()-1;
					
					TalreVo.TALREVO.delUi2();
					Ui_BaoWujiefeng jiefeng = (Ui_BaoWujiefeng) TalreVo.TALREVO.getStairUi();
					int select = jiefeng.getSelect();
					jiefeng.getTreasures().get(select).setLeftTime(time);
					System.out.println("leftTimne>>>>>>"+time);
					jiefeng.getOpenTreasures().put(id+"",jiefeng.getTreasures().get(select));
					jiefeng.getTreasures().remove(select);
	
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
					
					String pic = dis.readUTF();
					String name = dis.readUTF();
					
					Bitmap[] list = new Bitmap[2];
					
					System.out.println("path>>>"+pic);
					
					list[0] = ImgManage.getImageFromAssetsFile("action/antique/"+pic+".png");
					list[1] = ImgManage.getImageFromAssetsFile("ui/baowujiefeng/back2.png");
					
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
							
							Bitmap m_CImg = ImgManage.getImageFromAssetsFile("item/"+ path + ".png");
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
			int type = dis.readInt();
			if (type == 1) {//界面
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
					
					int num1 = dis.readInt();
					for (int i = 0; i < num1; i++) {
						runeID = dis.readInt()+"";
						type2 = dis.readUTF();
						name1 = dis.readUTF();
						img = ImgManage.getImageFromAssetsFile("item/"+ dis.readUTF() + ".png");
						desc = dis.readUTF();
						level = dis.readInt();
						needLv = dis.readInt();
						list1.add(new Bean_Treasure(type2, runeID, name1, img, level, desc, needLv));
					}
					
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
						img2 = ImgManage.getImageFromAssetsFile("treasures/"+ (treapic = dis.readInt()+"") + ".png");
						state = dis.readInt();
						needLv = dis.readInt();
						quality = dis.readInt();
						desc2 = dis.readUTF();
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
						img2 = ImgManage.getImageFromAssetsFile("treasures/"+ (treapic = dis.readInt()+"") + ".png" );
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
	
}
