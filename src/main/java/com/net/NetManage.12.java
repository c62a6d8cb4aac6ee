package com.net;

import android.graphics.Bitmap;
import com.calrizo.ImgManage;
import com.bravotix.GameScene;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_SecretSociety;
import com.talrevo.ui.Ui_SecretSociety;
import com.talrevo.ui.Ui_SocietyActive;
import com.talrevo.ui.Ui_SocietyPlunder;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class NetManage implements Cmd {
	public boolean iswillsavedata = false;
	public int saveindex = -1;
	public DataInputStream saveddis = null;
	private Vector<byte[]> netVector = null;
	
	public void readSocietyAction(DataInputStream dis) {
		try {
			TalreVo talreVo = TalreVo.TALREVO;

			int flag = dis.readInt();
			switch (flag) {
			case 1:
				// One entry per round: a list of four lists, in the order first side, second side,
				// winners, fallen names. The order is positional and the receiving scene relies on
				// it.
				List<List<List>> clist = new ArrayList<List<List>>();
				
				List list2 =null;
				List l3 = null;
				List l4 = null;
				List l5 = null;
				List l6 = null;
				
				// The stream is positional, so this int must still be consumed even though its
				// value is dropped.
				dis.readInt(); // 跳过未使用的字段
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
				
				
				// Every round is read in full before the trailing result and text; a short or
				// misread round shifts every later field.
				for (int i = 0; i < totalbount; i++) {
					
					name1111 ="{  ";
					location1111 ="{  ";
					
					
					name2222 ="{  ";
					location2222 ="{  ";
					
					winwho ="{  ";
					locationWin ="{  ";
					
			
				// Fresh lists per round, so rounds never share containers added to clist.
				list2 = new ArrayList();
				l3 = new ArrayList();
				l4 = new ArrayList();
				l5 = new ArrayList();
				l6 = new ArrayList();
					
				num1 = readCount(dis);
				System.out.println("num1>>>>>"+num1);
				ids1 = new int [num1];
				names1 = new String [num1];
				names2 = new String [num1];
				location1= new int [num1];
					// Each member record is int id, UTF, UTF, int, read in exactly this order.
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
			
				// When the count is zero no names follow and l5 stays empty, so the fourth slot of
				// the round is an empty list rather than holding null.
				dienum = readCount(dis);
				if(dienum!=0){
					die =new String [dienum];
					// die is reassigned each round with a non-zero count, so arrays added in
					// earlier rounds keep their own contents.
					for (int dn = 0; dn < die.length; dn++) {
						die[dn] =dis.readUTF();
						
					}
					
					l5.add(die);
				}

				
				l6.add(idWin);
				l6.add(location);
				
				list2.add(l3);
				list2.add(l4);
				list2.add(l6);
				list2.add(l5);
				clist.add(list2);
				}
				
				int iswin = dis.readInt();
				String text = dis.readUTF();
				
				System.out.println("iswin1>>>>>"+iswin);
				System.out.println(" text>>>>>"+text);
				
				
				// Payload for the scene: tag, rounds, win flag, text, round count, at fixed
				// indexes.
				List alist = new ArrayList();
				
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

			int[] stateData = new int[3];
			String[] text = new String[3];
			long[] leftTime = new long[3];
			// Three fixed slots. Slot 0 carries a UTF only when its state is 1, and it has no
			// time. Slots 1 and 2 always carry a long time. text[1], text[2] and leftTime[0] stay
			// at their defaults.
			for (int i = 0; i < 3; i++) {
				stateData[i] = dis.readInt();
				System.out.println("stateData[ "+i+"]>>>"+stateData[i]);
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

				// Each record here is UTF, UTF, int, int, int. The power ranking below uses a
				// different field order, so the two loops are not interchangeable.
				int num1 = dis.readInt(); // 级别挑战排名
				for (int i = 0; i < num1; i++) {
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

					// The order is UTF name, UTF, then int rank, int face, int id, which differs
					// from the level list above.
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
				flg = dis.readInt();
				// flg 1 carries the recruit list, 2 carries a title only, and any other value
				// carries an opponent record. Each branch reads a different layout.
				if (flg == 1) {
					int p_cruits = dis.readInt(); // 招募次数
					int flg4 = dis.readInt();
					System.out.println("flg4>>." + flg4);

					 sList = new ArrayList<Bean_SecretSociety>();
					number = dis.readInt(); // 排行榜总数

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
					title = dis.readUTF();

					Bitmap bg = ImgManage.getImageFromAssetsFile(
							"ui/society/baowei3.png");
					Bitmap hide = ImgManage.getImageFromAssetsFile(
							"ui/society/cquit.png");
					Bitmap resetbitmap = ImgManage.getImageFromAssetsFile(
							"ui/society/protect.png");

					
					
					((Ui_SocietyActive) talreVo.getStairUi()).setFlg(0);
					talreVo.delUi2();
					talreVo.showSocietyTip1(1, bg, hide,
							resetbitmap, null, title, 2,  258);

				} else {
				vip   = dis.readInt();  //对方vip等级
				
				// Exactly two UTF strings always follow here; no count is sent.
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
				String text = dis.readUTF(); // 返回招募事件的提示语
				talreVo.delUi2();
				((Ui_SocietyPlunder) talreVo.getStairUi()).setTipText(text);
				break;
			case 3:
				flg = dis.readInt();
				if (flg == 1) {

					// On success, instead of reading more data, this requests the defence list
					// again so the screen refreshes.
					NetSend.send(NetSend.SendSocietyDef(1, 0));
				} else {
					text = dis.readUTF();
					talreVo.delUi2();
					talreVo.showtip2(text, 2, 260);

				}
				break;
			case 4:

				flg = dis.readInt();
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


				// Refreshes only when the active screen is shown, so no screen is opened from a
				// background push.
				if(talreVo.getStairUi() instanceof Ui_SocietyActive ){
					NetSend.send(NetSend.SendSocietyActive());
				}

				break;
			case 5:
				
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
			int flag = dis.readInt();
			if (flag == 1) {
				boolean flag2 = dis.readInt() == 1;
				TalreVo talreVo = TalreVo.TALREVO;

				if (flag2) {
					int data[] = new int[4];
					// Three ints are read, not four. data[1] is not in the stream and is set to
					// data[0] + 1. For example, received 3, 500, 800 become {3, 4, 500, 800}.
					for (int i = 0; i < data.length; i++) {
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
	/**
	 * Replays a message that was held back, then clears the saved state so it cannot be replayed
	 * twice.
	 */
	public void recsavedata() {
		iswillsavedata = false;
		cmdSwitch(saveindex, saveddis);
		saveindex = -1;
		saveddis = null;
}
	public void readVector() {
		// Handles at most one queued message per call, oldest first. setNetVector must have been
		// called before this.
		if(netVector.size()>0){
			byte [] data = netVector.get(0);
			netVector.remove(0);	
			Datalearning(data);
		}
			} 

	public void setNetVector(Vector<byte[]> msgvector) {
		netVector = msgvector;

	} 

	/**
	 * Reads a length prefix and rejects it if negative or larger than the bytes still buffered, so
	 * a corrupt count throws IOException instead of allocating a huge array. Each counted element
	 * takes at least one byte, so a larger count can never be satisfied by the remaining input.
	 */
	private static int readCount(DataInputStream dis) throws IOException {
		int count = dis.readInt();
		if (count < 0 || count > dis.available()) {
			throw new IOException("invalid count: " + count);
		}
		return count;
	}
}
