/*
 * Holds one player's display data, built through one of four constructors that each fill a
 * different subset of fields. Fields a constructor leaves out keep Java defaults, null for strings
 * and 0 for ints, until a setter runs. No constructor sets socre, so it reads 0 until setSocre is
 * called.
 */
package com.talrevo.bean;

/**
 * 玩家个人统计信息
 */
public class Bean_Areana1 {

	/**玩家的名字*/
	private String playerName;
	/**等级*/
	private int playerLevel;
	/**人物状态*/
	private String state;
	/**战队队长*/
	private String captainName;
	
	/**声望*/
	private int prestige;
	
	/**玩家的id*/
	private String id;
	
	/**准备中的玩家个数*/
	private int queueNum;
	/**玩家排位*/
	private int playerNo;
	/**积分*/
	private int socre;
	
	/**
	 * Ranking form: sets name, level, rank and prestige, while id, state and captainName stay null
	 * and queueNum stays 0.
	 */
	public Bean_Areana1(String playerName,int playerLevel,int playerNo,int prestige) {
		this.playerName = playerName;
		this.playerLevel =playerLevel;
		this.playerNo = playerNo;
		this.prestige = prestige;
	}

	/**
	 * Same as the four-argument form, with id also set.
	 */
	public Bean_Areana1(String playerName,int playerLevel,int playerNo,int prestige,String id){
		this.playerName = playerName;
		this.playerLevel =playerLevel;
		this.playerNo = playerNo;
		this.prestige = prestige;
		this.id = id;
	}
	
	/**
	 * Takes state where the earlier forms take playerNo, so playerNo stays 0 for objects built
	 * this way.
	 */
	public Bean_Areana1(String playerName,int playerLevel,String state,int prestige,String id){
		this.playerName = playerName;
		this.playerLevel =playerLevel;
		this.state = state;
		this.prestige = prestige;
		this.id = id;
	}
	
	/**
	 * Team form: no player name is passed, so getPlayerName returns null and playerNo stays 0.
	 */
	public Bean_Areana1(int playerLevel,String state,String captainName,int prestige,String id,int queueNum){
		this.playerLevel = playerLevel;
		this.state = state;
		this.captainName = captainName;
		this.prestige = prestige;
		this.id = id;
		this.queueNum = queueNum;
	}
	
	public String getCaptainName() {
		return captainName;
	}

	public String getId() {
		return id;
	}
	
	public int getPlayerLevel() {
		return playerLevel;
	}

	public String getPlayerName() {
		return playerName;
	}

	public int getPlayerNo() {
		return playerNo;
	}

	public int getPrestige() {
		return prestige;
	}

	public int getQueueNum() {
		return queueNum;
	}

	public int getSocre() {
		return socre;
	}

	public String getState() {
		return state;
	}

	public void setCaptainName(String captainName) {
		this.captainName = captainName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlayerLevel(int playerLevel) {
		this.playerLevel = playerLevel;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setPlayerNo(int playerNo) {
		this.playerNo = playerNo;
	}

	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}

	public void setQueueNum(int queueNum) {
		this.queueNum = queueNum;
	}

	public void setSocre(int socre) {
		this.socre = socre;
	}

	public void setState(String state) {
		this.state = state;
	}

}
