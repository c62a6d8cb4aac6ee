package com.talrevo.bean;

/**
 * Four string values per entry, all null until set. The fields are package-private, so code in the
 * same package can read or write them without the accessors.
 */
public class Bean_AwardList {
	
	/**时间*/
	String date;
	
	/**奖品内容*/
	String award;
	
	/**赢得奖品的玩家的id*/
	String playerid;
	
	/**谁获得的奖励*/
	String playername;

	public String getAward() {
		return award;
	}

	/**
	 * The date is plain text, so sorting entries by time needs the caller to parse it.
	 */
	public String getDate() {
		return date;
	}

	public String getPlayerid() {
		return playerid;
	}

	public String getPlayername() {
		return playername;
	}

	public void setAward(String award) {
		this.award = award;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPlayerid(String playerid) {
		this.playerid = playerid;
	}

	public void setPlayername(String playername) {
		this.playername = playername;
	}
	
}
