/*
 * Holds one player's stats: id, name, rate, experience and stacked experience, plus the combat
 * values hp, attack, protection, dodge, score and crit. The single constructor sets every field at
 * once. Setters then change them one by one, with no range checks and no links between fields, so
 * raising playerExpe, for example, leaves playerRate unchanged.
 */
package com.talrevo.bean;

/**
 * Player对象数据类
 * 
 * 
 */
public class Bean_PlayerPro {
	
	private String playerId;
	private String playerName;
	private int playerRate;
	private int playerExpe;
	private int playerStackExpe;
	private int playerHp;
	private int playerAttack;
	private int playerProtection;
	private int playerDodge;
	private int playerScore;
	private int playerCrit;

	/**
	 * Parameters map by position: id, name, rate, expe, stackexpe, then hp, attack, protection,
	 * dodge, score and crit. Swapping two int arguments still compiles but stores the wrong stat.
	 */
	public Bean_PlayerPro(String id,String name,int rate,int expe,int stackexpe,int hp,
			int attack,int protection,int dodge,int score,int crit){
		playerId = id;
		playerName = name;
		playerRate = rate;
		playerExpe = expe;
		playerStackExpe = stackexpe;
		playerHp = hp;
		playerAttack = attack;
		playerProtection = protection;
		playerDodge = dodge;
		playerScore = score;
		playerCrit = crit;
	}

	public int getPlayerAttack() {
		return playerAttack;
	}

	public int getPlayerCrit() {
		return playerCrit;
	}

	public int getPlayerDodge() {
		return playerDodge;
	}

	/**
	 * Independent of playerStackExpe; no getter or setter keeps the two in step.
	 */
	public int getPlayerExpe() {
		return playerExpe;
	}

	public int getPlayerHp() {
		return playerHp;
	}

	public String getPlayerId() {
		return playerId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public int getPlayerProtection() {
		return playerProtection;
	}

	public int getPlayerRate() {
		return playerRate;
	}

	public int getPlayerScore() {
		return playerScore;
	}

	public int getPlayerStackExpe() {
		return playerStackExpe;
	}

	public void setPlayerAttack(int playerAttack) {
		this.playerAttack = playerAttack;
	}

	public void setPlayerCrit(int playerCrit) {
		this.playerCrit = playerCrit;
	}

	public void setPlayerDodge(int playerDodge) {
		this.playerDodge = playerDodge;
	}

	public void setPlayerExpe(int playerExpe) {
		this.playerExpe = playerExpe;
	}

	/**
	 * Accepts any int, including 0 or negative values.
	 */
	public void setPlayerHp(int playerHp) {
		this.playerHp = playerHp;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setPlayerProtection(int playerProtection) {
		this.playerProtection = playerProtection;
	}

	public void setPlayerRate(int playerRate) {
		this.playerRate = playerRate;
	}

	public void setPlayerScore(int playerScore) {
		this.playerScore = playerScore;
	}

	public void setPlayerStackExpe(int playerStackExpe) {
		this.playerStackExpe = playerStackExpe;
	}

}
