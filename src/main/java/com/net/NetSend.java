/*
 * Builds the client's outgoing request packets and writes them to the server connection. Each
 * static builder writes a 4-byte big-endian command number through DataOutputStream, then that
 * command's fields in a fixed order, and returns the bytes. Most builders first raise a wait
 * indicator through TalreVo, and many also set CaChe.keyLock. send takes such an array, drops it
 * if it is null or empty, encrypts it with the shared des instance and writes it to dotData as one
 * length-prefixed frame. A builder returns null when a write throws IOException, such as a string
 * whose modified UTF-8 form exceeds 65535 bytes, and that request then never reaches the server.
 */
package com.net;

import android.util.Log;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.calrizo.SceneManage;
import com.talrevo.TalreVo;
import com.util.DES;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class NetSend implements Cmd {
	/**
	 * Backing buffer for dot, used only by Login, mabogeCreate and Create. Each of them copies it
	 * out and then calls reset, so the next of the three starts from an empty buffer. It is a
	 * single static instance and none of the three is synchronized, so their calls must not
	 * overlap across threads.
	 */
	public static ByteArrayOutputStream sendByteArray = new ByteArrayOutputStream();
	/**
	 * Wraps sendByteArray. Every write lands in that buffer, so anything written before a reset
	 * shows up in the next toByteArray copy.
	 */
	public static DataOutputStream dot = new DataOutputStream(sendByteArray);

    /**
     * One shared instance; send calls its encrypt method for every outgoing frame.
     */
    public static DES des = new DES();
	/**
	 * Connection stream that send writes frames to. It is never assigned in this class, and while
	 * it is null send logs an error and drops the packet.
	 */
	public static DataOutputStream dotData;

	// 1000 获取名字	
	//1000  发送获得名字
	public static byte[] getname(int type) {
		// Raises the wait indicator and sets keyLock, then builds 8 bytes: command 1000 and type
		// as big-endian ints. With type 2 the bytes are 00 00 03 E8 00 00 00 02.
		TalreVo.TALREVO.showWait();
		CaChe.keyLock=true;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1000);
			data.writeInt(type);
			byte[] array = bos.toByteArray();
			System.out.println("发送获得名字  1000");
			return array;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	//1001  发送请求登陆
	public static byte[] Login(int n, String name, String password, String tgi, int id,String loginstr) {
		// Writes into the shared dot stream instead of a local one. The order is command 1001, n,
		// name, password, tgi, id, loginstr, then Constant.NETIP. Each string goes out as a 2-byte
		// length followed by its modified UTF-8 bytes, so name "ab" becomes 00 02 61 62. No field
		// is tagged, so the server has to read them in exactly this order.
		byte[] buff = null;
		try {
			dot.writeInt(1001);
			dot.writeInt(n);
			dot.writeUTF(name);
			dot.writeUTF(password);
			dot.writeUTF(tgi);
			dot.writeInt(id);
			dot.writeUTF(loginstr);
			dot.writeUTF(Constant.NETIP);
			System.out.println("登陆本机IP" + Constant.NETIP);
			// toByteArray returns a snapshot, so the reset below does not change buff. Without the
			// reset, this login's bytes would come before the next packet built through dot.
			buff = sendByteArray.toByteArray();
			sendByteArray.reset();
			System.out.println("1001  发送请求登陆");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buff;
	}
	
	//5002  发送创建角色请求
	public static byte[] mabogeCreate(int n,byte s, byte r, String name, String pstr, int sid, String tid,String key) { 
		// Uses the same shared-buffer scheme as Login, for command 5002. The order is n, the
		// single bytes s and r, name, pstr, sid, tid, Constant.NETIP, then key. It matches
		// Create's layout except for the trailing key string.
		byte buff[] = null; 
		try { 
			dot.writeInt(5002); 
			dot.writeInt(n); 
			dot.writeByte(s); 
			dot.writeByte(r); 
			dot.writeUTF(name); 
			dot.writeUTF(pstr); 
			dot.writeInt(sid); 
			dot.writeUTF(tid); 
			dot.writeUTF(Constant.NETIP); 
			dot.writeUTF(key);
			System.out.println("注册本机IP" + Constant.NETIP); 
			buff = sendByteArray.toByteArray(); 
			// Clears the shared buffer once buff holds its copy, so Login and Create start from
			// empty afterwards.
			sendByteArray.reset();
			System.out.println("5002  发送创建角色请求"); 
		} catch (IOException e) { 
			e.printStackTrace(); 
		} 
		return buff; 
	} 
	
	
	//1002  发送创建角色请求
	public static byte[] Create(int n,byte s, byte r, String name, String pstr, int sid, String tid) {
		// Command 1002 uses mabogeCreate's field order but ends at Constant.NETIP with no key,
		// also built in the shared buffer. writeByte keeps only the low 8 bits of its argument; s
		// and r are already bytes, so nothing is lost.
		byte buff[] = null; 
		try { 
			dot.writeInt(1002); 
			dot.writeInt(n); 
			dot.writeByte(s); 
			dot.writeByte(r); 
			dot.writeUTF(name); 
			dot.writeUTF(pstr); 
			dot.writeInt(sid); 
			dot.writeUTF(tid); 
			dot.writeUTF(Constant.NETIP);
			System.out.println("注册本机IP" + Constant.NETIP); 
			buff = sendByteArray.toByteArray(); 
			// Same copy-then-reset order as Login, for the same reason.
			sendByteArray.reset();
			System.out.println("1002  发送创建角色请求"+tid); 
		} catch (IOException e) { 
			e.printStackTrace(); 
		} 
		return buff; 
	}
	 
	//1003  发送进入游戏请求
	public static byte[] intoGame(String uid, String iname) {
		// From here on, each builder uses a new local stream per call, so nothing needs resetting
		// and the builders do not share state. Layout is 1003, uid, iname.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1003);
			data.writeUTF(uid);
			data.writeUTF(iname);
			byte[] array = bos.toByteArray();
			System.out.println("1003  发送进入游戏请求");
			return array;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	//1004  发送移动路径给服务器
	public static byte[] path(int[][] path) {
		// Layout is 1004, the number of points, then one int per point. An empty path gives just
		// these two header ints.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1004);
			data.writeInt(path.length);
			for (int i = 0; i < path.length; i++) {
				// Packs a point into one int, with the first coordinate in the high 16 bits and
				// the low 16 bits of the second below it. {3, 5} becomes (3<<16)|5 = 196613
				// (0x00030005). {3, -1} keeps 0xFFFF below, giving 0x0003FFFF. Bits of the first
				// coordinate above 16 are shifted out. Each row needs at least two entries.
				data.writeInt(((path[i][0] << 16) | (path[i][1] & 0xffff)));
			}
			byte[] array = bos.toByteArray();
			System.out.println("1004  发送移动路径给服务器");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1005  具体NPC功能请求
	public static byte[] exiteNpc(String exitNpcId) {
		// Raises the wait indicator before building the packet, which is 1005 followed by the NPC
		// id string.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1005);
			data.writeUTF(exitNpcId);
			byte[] array = bos.toByteArray();
			System.out.println("1005  具体NPC功能请求");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1006  发送请求切换场景
	public static byte[] inToScene(String sceneid, int posNum,int type,String fight) {
		// Layout is 1006, sceneid, posNum, type, plus an optional string.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1006);
			data.writeUTF(sceneid);
			data.writeInt(posNum);
			data.writeInt(type);
			// fight is written only when type is 3; for any other type the packet ends after type
			// and fight is never read. With type 3 and fight null, writeUTF throws
			// NullPointerException, which the IOException handler does not catch.
			if(type==3){
				data.writeUTF(fight);
			}
			byte[] array = bos.toByteArray();
			System.out.println("发送请求切换场景  1006");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1007  发送请求 离开游戏
	public static byte[] exitScene() {
		// Just the 4-byte command with no body and no wait indicator; getScene and xintiao have
		// the same form.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1007);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 离开游戏  1007  回到MENU界面");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1008  发送请求 返回主场景
	public static byte[] getScene() {
		// Command 1008 alone, four bytes.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1008);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 返回主场景 1008");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//10  心跳
	public static byte[] xintiao(){
		// Command 10 alone, the bytes 00 00 00 0A. Unlike most builders it neither logs nor raises
		// a wait indicator, so it can be built repeatedly without touching the UI.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(10);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	//1009 发送公共聊天内容
	public static byte[] SendUserChat(int type, String info, String toName) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Layout is 1009, type, info, plus an optional recipient.
			data.writeInt(1009);
        	data.writeInt(type);
        	data.writeUTF(info);
        	// toName is appended only for type 3; for other types it is ignored and may be null.
        	if(type == 3){
        		data.writeUTF(toName);
        	}
           	byte[] array = bos.toByteArray();
			System.out.println("发送公共聊天内容 1009");
           	return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1010
	public static byte[] SendUserMood(int mood) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// One int of mood after command 1010; no wait indicator and no keyLock.
			data.writeInt(1010);
        	data.writeInt(mood);
           	byte[] array = bos.toByteArray();
			System.out.println("发送公共聊天内容 1010");
           	return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1011  发送协议请求好友列表
	public static byte[] getFriendsData(int i) {
		// Raises the wait indicator, then sends command 1011 with the int i.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1011);
			data.writeInt(i);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议请求好友列表 1011");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	// 1012 添加好友
	public static byte[] AddFriend(String fir) {
		// Raises the wait indicator, then sends 1012 with the friend string. DelFriend uses the
		// same layout under 1013 but shows no indicator.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1012);
			data.writeUTF(fir);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 添加好友 1012");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	// 1013 删除好友
	public static byte[] DelFriend(String fir) {
		// Same layout as AddFriend, with only the command number different.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1013);
			data.writeUTF(fir);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 删除好友 1013");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	// 1014 发送私信
	public static byte[] SendMessage(String content, String name) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// name is written before content, the reverse of the parameter order; the receiver
			// must read the name first.
			data.writeInt(1014);
			data.writeUTF(name);
			data.writeUTF(content);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1014 发送私信");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1015  请求打开背包
	public static byte[] SendOpenPark() {
		// Raises the wait indicator and sends the bare command 1015.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1015);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1015 请求打开背包");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	// 1018 发送请求购买道具
	public static byte[] SendBuy(String itemid) {
		// Sets keyLock and shows the child wait indicator instead of showWait, then sends 1018 and
		// the item id.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1018);
			data.writeUTF(itemid);
			byte[] array = bos.toByteArray();
			Log.d("7月26日  BUG  买东西: ", " id = " + itemid);
			System.out.println("发送协议 1018 请求购买道具");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	// 1019 发送请求出售道具
	public static byte[] SendSell(String type, String id, byte n) {
		// Sets keyLock and the child wait indicator before writing.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos); 
		try {
			Log.d("7月26日 BUG 卖东西", " id = " + type + " uuid = " + id	+ " num " + n);
			data.writeInt(1019);
			data.writeUTF(type);
			data.writeUTF(id);
			// The count is a single byte, so only -128..127 fit; a count of 3 becomes the byte 03
			// after the two strings.
			data.writeByte(n);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1019 请求出售道具");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	

	//1020  请求角色属性
	public static byte[] SendPlayer() {
		// Raises the wait indicator and sets keyLock, then sends the bare command 1020.
		TalreVo.TALREVO.showWait();
		CaChe.keyLock=true;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1020);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1020请求角色属性");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1021  请求装备道具
	public static byte[] SendZbItem(String id, String uuid) {
		// Equip request, 1021 then id and uuid. The unequip builder below has the same layout
		// under 1022.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1021);
			data.writeUTF(id);
			data.writeUTF(uuid);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1021请求装备道具");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1022  请求卸下装备
	public static byte[] SendZbquItem(String id, String uuid) {
		// Same two-string layout as SendZbItem; only the command number tells the two requests
		// apart.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1022);
			data.writeUTF(id);
			data.writeUTF(uuid);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1022请求卸下装备");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1023  请求使用鞭炮
	public static byte[] SendUsefirecracker(String id, String uuid) {
		// The packet is built only when CaChe.isScene is true. Otherwise a tip is shown and the
		// method falls through to return null, which send discards, so no 1023 request goes out.
		if (!CaChe.isScene) {
			TalreVo.TALREVO.showtip2("该场景下不能使用！", 1, 1);
		} else {
			TalreVo.TALREVO.showChildWait();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(bos);
			try {
				data.writeInt(1023);
				data.writeUTF(id);
				data.writeUTF(uuid);
				byte[] array = bos.toByteArray();
				System.out.println("发送协议 1023请求使用鞭炮");
				return array;
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}

	//1024  请求打开地图
	public static byte[] SendOpenMap() { 
		// Raises the wait indicator and sends the bare command 1024.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1024);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1024请求打开地图");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1025  大地图进入主场景
	public static byte[] SendToMapScene(String fir) {
		// 1025 with one string; no wait indicator and no keyLock.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1025);
			data.writeUTF(fir);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1025 大地图进入主场景");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1026  请求领取票
	public static byte[] SendLP() {
		// Bare command 1026, after the child wait indicator.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1026);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1026请求领取票");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	
	//1027  请求发送CDK
	public static byte[] SendToCDK(String cdk , String qudao) {
		// Writes cdk then qudao after 1027, after the child wait indicator.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1027);
			data.writeUTF(cdk);
			data.writeUTF(qudao);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1027请求发送CDK");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1030  请求其它角色属性
	public static byte[] SendSearchOther(String name) {
		// 1030 followed by the name; the name also goes into the log line.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1030);
			data.writeUTF(name);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1030请求其它角色角色属性 " + name);
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1069
	public static byte[] sendaward(int n,int j){
		// Shows the child wait indicator and sets keyLock before building 1069.
		TalreVo.TALREVO.showChildWait();
		CaChe.keyLock=true;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1069);
			data.writeInt(n);
			// j is written only when n is 3. n=3, j=7 gives 12 bytes (1069, 3, 7); n=1 gives 8
			// bytes and j is ignored.
			if(n==3){
				data.writeInt(j);
			}
			byte[] array = bos.toByteArray();
			System.out.println("发送获得奖励   1069");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1070
	public static byte[] sendwabao(int n){

		// n of 0 raises the full wait indicator and any other n raises the child one; keyLock is
		// set in both cases.
		if(n==0){
			TalreVo.TALREVO.showWait();
		}else{
			TalreVo.TALREVO.showChildWait();
		}
		CaChe.keyLock=true;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1070);
			data.writeInt(n);
			byte[] array = bos.toByteArray();
			System.out.println("发送挖宝1   1070");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1071
	public static byte[] sendgetmu( int n){
		// 1071 followed by n, after the child wait indicator and keyLock.
		TalreVo.TALREVO.showChildWait();
		CaChe.keyLock=true;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1071);
			data.writeInt(n);
			byte[] array = bos.toByteArray();
			System.out.println("发送挖宝2   1071");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1072
	public static byte[] sendwabaoid( String s){
		// 1072 followed by the string s; it raises the child wait indicator but does not set
		// keyLock.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1072);
			data.writeUTF(s);
			byte[] array = bos.toByteArray();
			System.out.println("发送挖宝3   1072");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1068  请求打开小助手
	public static byte[] SendOpenhelper() {
		// Raises the wait indicator and sends the bare command 1068.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1068);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1068请求打开小助手 ");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1073
	public static byte[] SendformationSave(int n,String[] s,int[] s1){
		// Sets keyLock and shows the child wait indicator before building 1073.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1073);
			data.writeInt(n);
			// Writes s.length, then for each index the string from s and the int at the same index
			// of s1. s1 must be at least as long as s, or ArrayIndexOutOfBoundsException escapes
			// the IOException handler. n=1, s={"a"}, s1={2} produces 1073, 1, 1, "a", 2.
			data.writeInt(s.length);
			for (int i = 0; i < s.length; i++) {
				data.writeUTF(s[i]);
				data.writeInt(s1[i]);
			}
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1073保存阵型");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1074
	public static byte[] SendmobagePay( int n){
		// 1074 followed by the int n, after the full wait indicator.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    DataOutputStream data = new DataOutputStream(bos);
	    try {
	       data.writeInt(1074);
	       data.writeInt(n);
	       byte[] array = bos.toByteArray();
	       System.out.println("发送协议1074梦宝谷兑换元宝");
	       return array;
	     } catch (IOException ex) {
	        ex.printStackTrace();
	    }
	        return null;
	}
	
	//1076
	public static byte[] sendselltili( int n){
		// Sets keyLock and the child wait indicator, then sends 1076 and n.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    DataOutputStream data = new DataOutputStream(bos);
	    try {
	      data.writeInt(1076);  
	      data.writeInt(n);
	      byte[] array = bos.toByteArray();
	      System.out.println("发送协议 购买体力1076");
	      return array;
	     } catch (IOException ex) {
	        ex.printStackTrace();
	    	} 
	        return null;
	}
	
	//1077
	public static byte[] sendshijianqingchu() {
		// Sets keyLock and the full wait indicator, then sends the bare command 1077.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1077);
			byte[] array = bos.toByteArray();
			System.out.println("发送时间清除   1077");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1078
	public static byte[] SendUseGift(String cdk, String id) {
		// Writes cdk then id after 1078; no keyLock.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1078);
			data.writeUTF(cdk);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1078请求使用礼包");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1079
	public static byte[] sendjianxing() {
		// Sets keyLock and the full wait indicator, then sends the bare command 1079.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1079);
			byte[] array = bos.toByteArray();
			System.out.println("发送获得鉴星列表   1079");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1080
	public static byte[] sendjianxingcailiao(String id,String name) {
		// Writes id then name. sendjianxing1 and sendjianxing2 use the same layout under 1081 and
		// 1082, so only the command number separates the three.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1080);
			data.writeUTF(id);
			data.writeUTF(name);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1080获得鉴星材料");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1081
	public static byte[] sendjianxing1(String id,String name) {
		// Same layout as sendjianxingcailiao, command 1081.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1081);
			data.writeUTF(id);
			data.writeUTF(name);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1081 普通鉴星");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1082
	public static byte[] sendjianxing2(String id,String name) {
		// Same layout as sendjianxingcailiao, command 1082.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1082);
			data.writeUTF(id);
			data.writeUTF(name);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1082 元宝鉴星");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1083
	public static byte[] sendelite() {
		// Sets keyLock and the full wait indicator, then sends the bare command 1083.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1083);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1083 精英本1");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1084
	public static byte[] sendelite1(String name) {
		// 1084 followed by the name string. sendeliteflush has the same shape under 1085.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1084);
			data.writeUTF(name);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1084 精英本2");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1085
	public static byte[] sendeliteflush(String name) {
		// Same single-string layout as sendelite1, command 1085.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1085);
			data.writeUTF(name);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1085刷新精英本1");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1086
	public static byte[] SendAchievement1() {
		// Raises the wait indicator and sets keyLock, then sends the bare command 1086.
		TalreVo.TALREVO.showWait();
		CaChe.keyLock=true;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1086);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1086请求角色成就");
			return array; 
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1088
	public static byte[] achievementlist(int state) {
		// Overload picked by argument type: an int argument produces command 1088 with that int,
		// and a String argument produces 1089 with the string.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1088);
			data.writeInt(state);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 成就列表   1088");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1089
	public static byte[] achievementlist(String id) {
		// String overload of achievementlist; it writes 1089 and the id.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1089);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 成就列表2   1089");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1090
	public static byte[] sendquickpay() {
		// Sets keyLock and the full wait indicator, then sends the bare command 1090.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1090);
			byte[] array = bos.toByteArray();
			System.out.println("发送快速战斗  1090");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1091
	public static byte[] achievementaward() {
		// Sets keyLock and the child wait indicator, then sends the bare command 1091.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1091);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 成就领奖   1091");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1092
	public static byte[] getTurntable() {
		// Opens with the full wait indicator. The follow-up builders 1093, 1094 and 1095 use the
		// child indicator; all four send a bare command with keyLock set.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1092);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 抽奖UI 1092");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1093
	public static byte[] Turntable() {
		// Bare command 1093 with keyLock and the child wait indicator.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1093);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 抽奖 1093");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1094
	public static byte[] Turntablenum() {
		// Bare command 1094 with keyLock and the child wait indicator.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1094);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 抽奖 1094");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1095
	public static byte[] Turntableaward() {
		// Bare command 1095 with keyLock and the child wait indicator.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1095);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 抽奖奖励 1095");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1096
	public static byte[] gotozone(int x,String id) {
		// id is written before x, the reverse of the parameter order. No wait indicator and no
		// keyLock.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1096);
			data.writeUTF(id);
			data.writeInt(x);
			byte[] array = bos.toByteArray();
			System.out.println("发送进入子场景   1096");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1097
	public static byte[] Sendzoneaward() {
		// The body is taken from CaChe.zonedifficulty and CaChe.sceneId, not from arguments, so
		// these must hold the current zone when this is called. A null sceneId makes writeUTF
		// throw NullPointerException, which is not caught.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1097);
			data.writeInt(CaChe.zonedifficulty);
			data.writeUTF(CaChe.sceneId);
			byte[] array = bos.toByteArray();
			System.out.println("发送 1097   副本总结  ");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1098
	public static byte[] Sendzonesweep(String id) {
		// Writes the id, then the difficulty read from CaChe at call time.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1098);
			data.writeUTF(id);
			data.writeInt(CaChe.zonedifficulty);
			byte[] array = bos.toByteArray();
			System.out.println("发送 1098   扫荡UI  ");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1099
	public static byte[] Sendsweep(String id,int num,int type ) {
		// Writes id, num and type in that order after 1099.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1099);
			data.writeUTF(id);
			data.writeInt(num);
			data.writeInt(type);
			byte[] array = bos.toByteArray();
			System.out.println("发送 1099   扫荡  ");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1100
	public static byte[] moneyAPP() {
		// Sets keyLock and the child wait indicator, then sends the bare command 1100.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1100);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 获得商城 1100");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1101
	public static byte[] bugmoney(String id) {
		// 1101 followed by the item id, with keyLock set.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1101);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 购买商城道具 1101");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1102
	public static byte[] gameaward() {
		// The award builders 1102 to 1104 send a bare command. 1105 to 1107 append one id string.
		// All of them set keyLock and show the child wait indicator.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1102);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 游戏奖励 1102");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1103
	public static byte[] gameaward1() {
		// Bare command 1103.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1103);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 登陆奖励11034");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1104
	public static byte[] gameaward2() {
		// Bare command 1104.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1104);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 首冲奖励 1104");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1105
	public static byte[] gameaward3(String id) {
		// 1105 followed by id.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1105);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 升级奖励1105");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1106
	public static byte[] gameaward4(String id) {
		// 1106 followed by id.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1106);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 充值奖励1106");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1107
	public static byte[] gameaward5(String id) {
		// 1107 followed by id.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1107);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 CDK奖励1107");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1108
	public static byte[] SendHD() {
		// Raises the full wait indicator and sends the bare command 1108; no keyLock.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1108);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议活动1108");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1109
	public static byte[] sendHDLJ(int index) {
		// 1109 followed by the int index.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1109);
			data.writeInt(index);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议活动领奖1109");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1110
	public static byte[] sendHDreflash() {
		// Bare command 1110 after the wait indicator.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1110);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议活动刷新1110");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1111
	public static byte[] SendParkunlock(int n1,int n2){
		// Writes n1 then n2 after 1111.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1111);
			data.writeInt(n1);
			data.writeInt(n2);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议开背包  1111");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//20000
	public static byte[] SendAlipay(int type) {
        // No wait indicator and no keyLock; only the command and type are written, and type also
        // goes into the debug log.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bos);
        try {
            data.writeInt(20000);
            Log.d("NS", "money = " + type);
            data.writeInt(type);
            byte[] array = bos.toByteArray();
            System.out.println("发送协议20000 淘宝成功");
            return array;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }
	
	//11000
	public static byte[] sendmmpay(int n){
		// Shows the child wait indicator, sets keyLock and sends 11000 with n.
		TalreVo.TALREVO.showChildWait();
		CaChe.keyLock=true;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(11000);
			data.writeInt(n);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 MM充值10000");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//3000  充值渠道
	public static byte[] payselect() {
		// The body is Constant.CHANNEL rather than an argument, so every call sends the same
		// payload.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(3000);
			data.writeInt(Constant.CHANNEL);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 充值渠道 3000");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//2000  SD卡更新
	public static byte[] SendSDImgUpdata(int n) {
		// Sets keyLock and the full wait indicator, then sends 2000 and n.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(2000);
			data.writeInt(n);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议进行SD卡更新");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1058
	public static byte[] SendpayID(String id){
		// 1058 followed by the id string, after the wait indicator.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1058);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送订单编号1058");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1057
	public static byte[] getVIP(){
		// Bare command 1057 after the wait indicator.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1057);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求 充个值1057");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1056
	public static byte[] buyclothes(String id){
		// 1056 followed by the id string, after the wait indicator.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1056);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 购买服装 1056");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1055
	public static byte[] SendPK(int type,String id,int x) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Layout is 1055, type, then a body chosen by type.
			data.writeInt(1055);
			
			data.writeInt(type);
			// type 1 appends id and type 2 appends x; any other type sends only the command and
			// type. type 2 with x=5 gives 12 bytes, and id is unused.
			if(type==1){
				data.writeUTF(id);
			}else if(type==2){
				data.writeInt(x);
			}
			
			byte[] array = bos.toByteArray();
			System.out.println("发送协议PK1055");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1055
	public static byte[] SendPkAction(String id) {
		// Also command 1055, but the id string follows the command directly with no type int in
		// between.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1055);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1053
	public static byte[] SendChangePass(String name,String pass) {
		// Writes name then pass after 1053, with the child wait indicator.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1053);
			data.writeUTF(name);
			data.writeUTF(pass);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议修改密码1053");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1052
	public static byte[] SendChangeAu(String name,String pass,String str) {
		// Writes name, pass and str after 1052, with the child wait indicator.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1052);
			data.writeUTF(name);
			data.writeUTF(pass);
			data.writeUTF(str);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议绑定1052");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1148
	public static byte[] SendBoardList(int type) {
		// 1148 followed by type, with the wait indicator and no log line.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1148);
			data.writeInt(type);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1067
	public static byte[] Senddiaowen(int n,int m,String id) {
		// Writes n, m and id in that order after 1067, with keyLock and the full wait indicator.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showWait(); 
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1067);
			data.writeInt(n);
			data.writeInt(m);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1067请求雕刻雕文");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1066
	public static byte[] SendBwdiaowen(int x) {
		// 1066 followed by x, with keyLock and the child wait indicator.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1066);
			data.writeInt(x);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1066请求雕文页面");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1065
	public static byte[] noauto(String name) {
		// 1065 followed by the name string, with the wait indicator and keyLock.
		TalreVo.TALREVO.showWait();
		CaChe.keyLock=true;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1065);
			data.writeUTF(name);
			byte[] array = bos.toByteArray();
			System.out.println("发送请求跳转  1065");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1064
	public static byte[] strengthening(String id,String uuid,int lv) {
		// Writes id, uuid and the int lv after 1064. strengtheningUI uses the same first two
		// fields under 1063, without lv.
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1064);
			data.writeUTF(id);
			data.writeUTF(uuid);
			data.writeInt(lv);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1064 请求装备强化");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1063
	public static byte[] strengtheningUI(String id, String uuid) {
		// 1063 followed by id and uuid.
		CaChe.keyLock = true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1063);
			data.writeUTF(id);
			data.writeUTF(uuid);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1063 请求打开装备强化");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1062
	public static byte[] GiveActivityId(String id) {
		// 1062 followed by id, with keyLock and the child wait indicator.
		CaChe.keyLock = true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1062);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送交活动协议1062");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1061
	public static byte[] SendBuyBao(String id) {
		// 1061 followed by id, with keyLock and the child wait indicator.
		CaChe.keyLock = true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1061);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1061 请求购买宝物");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1060
	public static byte[] SendQuestion(String s) {
		// 1060 followed by the text s. No keyLock is set here, unlike its neighbours.
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1060);
			data.writeUTF(s);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1060 玩家反馈问题");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1059
	public static byte[] GiveshenzhuId(String id) {
		// 1059 followed by id, with keyLock and the child wait indicator.
		CaChe.keyLock = true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1059);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送神助协议1059");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1124
	public static byte[] SendTreaOpen(int type,String id1,String id2,int n) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1124);
			data.writeInt(type);
			// Types 1, 2 and 5 append id1, type 3 appends id1 and id2, and type 4 appends the int
			// n+1 in place of any string. Any other type ends after type. With type 4 and n=0 the
			// body int is 1; id2 and n are ignored outside types 3 and 4.
			switch (type) {
			case 1:
				data.writeUTF(id1);
				break;
			case 2:
				data.writeUTF(id1);
				break;
			case 3:
				data.writeUTF(id1);
				data.writeUTF(id2);
				break;
			case 4:
				data.writeInt(n+1);
				break;
			case 5:
				data.writeUTF(id1);
				break;
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1119
	public static byte[] SendTreaRune(int type ,String id1,String id2) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1119);
			data.writeInt(type);
			// id1 is always written. id2 follows only when type is 2, so it may be null for other
			// types.
			data.writeUTF(id1);
			if(type==2){
				data.writeUTF(id2);
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1120
	public static byte[] SendOpenTreasureSXLH(int type, String id1, String id2, int lockKey) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1120);
			data.writeInt(type);
			data.writeUTF(id1);
			// Only type 2 adds id2 and lockKey. The log line after this prints all four arguments
			// whatever the type.
			if(type==2){
				data.writeUTF(id2);
				data.writeInt(lockKey);
			}
			System.out.println("type"+type+"id1"+id1+"id2"+id2+"lockKey"+lockKey);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1121
	public static byte[] SendTreaSkill(String name) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1121 followed by the name string.
			data.writeInt(1121);
			data.writeUTF(name);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1122
	public static byte[] SendTreaSkill_operate(int type,String id1,String id2) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1122);
			// type, id1 and id2 are always written, so neither string may be null.
			data.writeInt(type);
			data.writeUTF(id1);
			data.writeUTF(id2);
			System.out.println("id>>>"+id2);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1118
	public static byte[] SendOpenTreasureShuxing(String name) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1118 followed by the name string.
			data.writeInt(1118);
			data.writeUTF(name);
		System.out.println("id>>"+name+"xieyi1118");
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1117
	public static byte[] SendOpenTreaLottery(int type ,int name) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1117);
			data.writeInt(type);
			// The int name follows only for type 2; for other types the packet ends after type.
			if(type==2){
				data.writeInt(name);
			}
			byte[] array = bos.toByteArray();
			System.out.println("协议号》》1117  tyep===="+type+"  cardId>>>"+name);
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1116
	public static byte[] SendResuit(int type ,String id,String key,String type2) {
		// The wait indicator is raised for every type except 3.
		if(type!=3)
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1116);
			data.writeInt(type);
			data.writeUTF(id);
			// type 2 appends key and type2, type 3 appends only type2, and other types stop after
			// id. type 3 gives 1116, 3, id, type2, and key is ignored.
			if(type==2){
				data.writeUTF(key);
				data.writeUTF(type2);
			}else if(type==3){
				data.writeUTF(type2);
			}
			System.out.println("type"+type+"  id"+id+"    str1"+key+"\tstr2"+type2);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1075 
	public static byte[] SendMessagereply(int id,String context) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Writes the int id, then the reply text.
			data.writeInt(1075);
			data.writeInt(id);
			data.writeUTF(context);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1075 回复私信");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1051
	public static byte[] SendDuMessage(int index) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1051 followed by index, with no wait indicator.
			data.writeInt(1051);
			data.writeInt(index);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1051");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1050
	public static byte[] SendDelMessage(int index) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1050 followed by index, with no wait indicator.
			data.writeInt(1050);
			data.writeInt(index);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1050 删除信件");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1054
	public static byte[] SendJJC() {
		// Bare command 1054 after the wait indicator.
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1054);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议竞技场1054 ");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1029
	public static byte[] SendTiaoDou(String name) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1029 followed by the target name; no wait indicator.
			data.writeInt(1029);
			data.writeUTF(name);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1029 挑逗对方 "+name);
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1140
	static public byte[] SendOpenMaltiSports(int type) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1140 followed by type.
			data.writeInt(1140);
			data.writeInt(type);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1141
	static public byte[] SendMaltiSportsOperate(int sportsId, int type,final String attId,final String teamid,final String userId) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1141);
			data.writeInt(sportsId);
			data.writeInt(type);
			// Types 1, 3 and 4 send teamid. Types 2, 7 and 8 send attId then teamid. Types 5 and 6
			// send attId then userId. Other types stop after type. type 5 with attId "x" and
			// userId "u" gives 1141, sportsId, 5, "x", "u", with teamid unused.
			if(type==1||type==3||type==4){
				data.writeUTF(teamid);
			}else if(type==2||type==7||type==8){
				data.writeUTF(attId);
				data.writeUTF(teamid);
			}else if(type==5||type==6){
				data.writeUTF(attId);
				data.writeUTF(userId);
			}
			System.out.println(" type2 "+type);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1136
	static public byte[] SendSocietyShop(int type,final int index) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1136);
			data.writeInt(type);
			// index is appended only for type 2.
			if(type==2){
				data.writeInt(index);
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	
	//1142
		static public byte[] SendArenaFight(int type, String airenId,String marshalAirenId) {
			TalreVo.TALREVO.showWait();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(bos);
			try {
				// Both strings are written for every type, so neither may be null.
				data.writeInt(1142);
				data.writeInt(type);
				data.writeUTF(airenId);
				data.writeUTF(marshalAirenId);
			
				byte[] array = bos.toByteArray();
				return array;
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			return null;
		}
	
	
	//1135
	static public byte[] SendUpdateSociety(final int type) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1135 followed by type.
			data.writeInt(1135);
			data.writeInt(type);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1133
	static public byte[] SendQuitSociety(int type,final String userId) {
		// The wait indicator is raised only for type 1, and userId is written only for type 5.
		if(type == 1){
			TalreVo.TALREVO.showWait();
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1133);
			data.writeInt(type);
			if(type == 5){
				data.writeUTF(userId);
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1134
	static public byte[] SendShangXiang(int type,final int number) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1134);
			data.writeInt(type);
			// number follows only when type is 2.
			if(type == 2){
				data.writeInt(number);
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1130
	static public byte[] SendSecertSociety() {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Bare command 1130 after the wait indicator.
			data.writeInt(1130);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1129
	static public byte[] SendIntegralMarket(int type, int index) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1129);
			data.writeInt(type);
			// index is appended only for type 2.
			if(type == 2){
				data.writeInt(index);
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1137
	static public byte[] SendSocietyChallenge(final int gbId,final String gbTeamId) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1137);
			data.writeInt(gbId);
			// gbId serves both as the first field and as the selector; gbTeamId follows only when
			// gbId is 2.
			if(gbId == 2){
				data.writeUTF(gbTeamId);
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1139
	static public byte[] SendSocietyDef(int type, int index) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1139);
			data.writeInt(type);
			// index is appended for types 2 and 3 and omitted for any other type.
			if(type == 2 || type == 3){
				data.writeInt(index);
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1144
	static public byte[] SendSocietyActive() {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Bare command 1144. SendSocietyAction below is the same, using 1146.
			data.writeInt(1144);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1146
	static public byte[] SendSocietyAction() {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Bare command 1146.
			data.writeInt(1146);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	//1131
	static public byte[] SendCreateSociety(int type,final String name) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1131);
			data.writeInt(type);
			// The name follows only for type 2.
			if(type == 2){
				data.writeUTF(name);
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1132
	static public byte[] SendApplySociety(int type,final String name) {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1132);
			data.writeInt(type);
			// The name follows for types 1, 3 and 4; other types stop after type.
			if(type == 3 || type == 4 || type == 1){
				data.writeUTF(name);
			}
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1126  
	public static byte[] SendArenaOpen() {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Bare command 1126 after the wait indicator.
			data.writeInt(1126);
			byte[] array = bos.toByteArray();
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	
	//1034
	public static byte[] SendAtt(final String id){
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// After the monster id, the current CaChe.sceneId and zonedifficulty are read at call
			// time, so both must describe the zone being fought in.
			data.writeInt(1034);
			data.writeUTF(id);
			data.writeUTF(CaChe.sceneId);
			data.writeInt(CaChe.zonedifficulty);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1034请求战斗  怪物ID="+id);
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1035
	public static byte[] SendAttEnd(final boolean isFinish,final int mileage,final String id){
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			data.writeInt(1035);
			// writeBoolean writes one byte, 1 for true and 0 for false. With id "m1" the packet is
			// 4+1+4+4+4 = 17 bytes, since the 2-character id takes 2 length bytes plus 2 data
			// bytes.
			data.writeBoolean(isFinish);
			data.writeInt(mileage);
			data.writeUTF(id);
			data.writeInt(CaChe.zonedifficulty);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1035战斗 结果 "+isFinish);
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1032
	public static byte[] SendCk(String tem, String ID, byte nu, byte p) {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			Log.d("7月26BUG 存取 ", " temID = " + tem + " SortID = " + ID
					+ " ItemNum " + nu + " CQ = " + p);
			// Writes tem and ID as strings, then nu and p as single bytes.
			data.writeInt(1032);
			data.writeUTF(tem);
			data.writeUTF(ID);
			data.writeByte(nu);
			data.writeByte(p);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1032仓库存取");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1041
	public static byte[] SendToSell(int type,final int index,final int num) {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Writes type, index and num as three ints after 1041.
			data.writeInt(1041);
			data.writeInt(type);
			data.writeInt(index);
			data.writeInt(num);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1041");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1042
	public static byte[] SendToSellEnd(int type,final int index) {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Writes type and index after 1042.
			data.writeInt(1042);
			data.writeInt(type);
			data.writeInt(index);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1042");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1043
	public static byte[] SendMissionId(String id) {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// The mission builders 1043, 1044 and 1045 share one layout, command plus id string,
			// with keyLock and the child wait indicator.
			data.writeInt(1043);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1043");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1044
	public static byte[] GiveMissionId(String id) {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1044 followed by id.
			data.writeInt(1044);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送交任务协议1044");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1045
	public static byte[] DeleteMissionId(String id) {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1045 followed by id.
			data.writeInt(1045);
			data.writeUTF(id);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1045");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1036
	public static byte[] SendOpenBaoXia() {
		TalreVo.TALREVO.showWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Bare command 1036 after the wait indicator.
			data.writeInt(1036);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1036请求打开灵匣 ");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1037
	public static byte[] SendZBTH(int index) {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1037 followed by index. 1038 and 1039 below have the same layout.
			data.writeInt(1037);
			data.writeInt(index);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1037请求装备宝物");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1038
	public static byte[] SendBwQuxia(int index) {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1038 followed by index.
			data.writeInt(1038);
			data.writeInt(index);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1038请求卸下宝物");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1039
	public static byte[] SendSellId(int index) {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// 1039 followed by index.
			data.writeInt(1039);
			data.writeInt(index);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1039请求出售宝物");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1040
	public static byte[] SendXinTiao() {
		CaChe.keyLock=true;
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bos);
		try {
			// Command 1040, a bare packet that sets keyLock and the child wait indicator. It is
			// unrelated to command 10 built by xintiao.
			data.writeInt(1040);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议1040请求卸下宝物");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	//1028
	public static byte[] SendToIMG(String name,int length,byte[] data) {
		TalreVo.TALREVO.showChildWait();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bos);
		try {
			d.writeInt(1028);
			d.writeUTF(name);
			// length is written as given, then every byte of data follows with no further framing.
			// The packet is 4 + (2 + name bytes) + 4 + data.length bytes, and data must not be
			// null.
			d.writeInt(length);
			d.write(data,0,data.length);//写数据
			System.out.println(data.length);
			byte[] array = bos.toByteArray();
			System.out.println("发送协议 1028请求发送图片");
			return array;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	   
	// 加密后以长度前缀写出; 渲染、界面和心跳线程都会调用, 一次写完一个包
	public static synchronized void send(final byte[] data) {
		// The lock is the NetSend class object, which the builders never take. This check discards
		// the null arrays that builders return after a failed write, and the null from
		// SendUsefirecracker outside a scene.
		if(data==null||data.length==0){
			MainActivity.PRINT("错误send(byte data[])方法  发送数据Data为NULL。或者长度为0");
			return;
		}
		// dotData has to be assigned elsewhere before any packet can leave.
		if(dotData==null){
			MainActivity.PRINT("错误send(byte data[])方法 dotData为null");
			return;
		}
		try {
            // The frame carries des.encrypt's output, made with fixed key bytes, not the plain
            // packet. Its length goes first as a 4-byte int so the reader knows how many bytes
            // make up this frame.
            byte[] sendData = des.encrypt("CHANGE_ME".getBytes(), data);
            dotData.writeInt(sendData.length);
            dotData.write(sendData);
            // Flushing pushes the whole frame out now, so any buffering under dotData cannot hold
            // it back.
            dotData.flush();
        } catch (IOException e) {
			// A write failure is logged and the scene is moved to SceneManage.MENU. Other
			// exceptions, including any from encryption, are only printed and the scene stays
			// where it is.
			MainActivity.PRINT("发送数据异常");
			MainActivity.main.getMyView().getScenne().setSceneState(SceneManage.MENU);
        }catch (Exception e) {
            e.printStackTrace();
        }
	}
	 
}
