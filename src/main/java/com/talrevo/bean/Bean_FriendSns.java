/*
 * One friend-list entry whose name and id come from the caller.
 */
package com.talrevo.bean;

import java.util.Random;

public class Bean_FriendSns {
	
	public int state = 0;//0在线1战斗中2离线3死亡
	
	public String id = null;//玩家id
	
	public String name = null;//玩家名字
	
	public byte jb;//阶层
	
	public byte sex;//性别
	
	public Bean_FriendSns(String name,String id) {
		this.name = name;
		this.id = id;
		// The state is picked at random from 0 to 3, not passed in.
		this.state =  new Random().nextInt(4);
	}
}
