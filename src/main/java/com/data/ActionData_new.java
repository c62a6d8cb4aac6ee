/*
 * Holds the data for one fight exchange between the player's side and the opposing side as a plain
 * bean. Other code fills it through setters and reads it back through getters. Each side has its
 * own per-unit arrays for positions, images, signs, fury, HP and state. The attack and defence
 * arrays, hurt and defenceNum describe the blows, while isWin, pkOrAtt and the award bean describe
 * the outcome. No method computes anything, so the code that fills the object fixes the lengths
 * and indexing that readers depend on.
 */
package com.data;

import android.graphics.Bitmap;

import com.talrevo.bean.Bean_FightAward;

public class ActionData_new {
	private int pkOrAtt;
	private Bean_FightAward text;
	/**
	 * Starts at 1, unlike playerSex, so an opponent whose sex is never set reads as 1 rather than
	 * the int default of 0.
	 */
	private int otherplaysex = 1;
	/**
	 * Starts at -1 rather than 0, so a player sex that was never set can be told apart from any
	 * other value a caller stores.
	 */
	private int playerSex = -1;
	
	private String[] currentPlayer;
	
	private int[] playposition;
	private String[] playImg;

	private int[] otherplayfive;
	private String[] otherplayImg;
	private int[] otherplayposition;
	
	private int[][] otherFury;
	private int[][] playerFury;
	
	/**
	 * The max-HP array holds one value per entry while the HP array beside it holds a row per
	 * entry, like the fury arrays, so readers pairing them must use the same outer index; nothing
	 * here checks that the lengths agree.
	 */
	private int[] playerMaxHP;
	private int[][] playerHP;
	
	private int[] otherPlayMaxHP;
	private int[][] otherPlayHP;
	
	private int isWin;
	
	private int[] playsign;
	private int[] otherplaysign;
	
	private int[] playfive;
	
	/**
	 * The attack arrays and the defend arrays that follow are separate, with no length check
	 * between them, so readers that walk them together rely on the filler keeping them aligned.
	 */
	private int[] attackposition;
	private int[] attackdate;
	private String[] attPlayerName;
	private int[] campofatt;
	private int[] defendposition;
	private int[] defenddate;
	private String[] defPlayerName;
	private int[] hurt;
	private int[] defenceNum;
    private int[] playerState;
    private int[] otherState;
    private String monsterId;
    /**
     * The bitmaps are kept by reference; this object neither loads nor releases them.
     */
    private Bitmap[] monsters;
    /**
     * Like every getter here, returns the stored array itself rather than a copy, so writing into
     * the result changes what all other readers see.
     */
    public String[] getAttPlayerName() {
		return attPlayerName;
	}
	public int[] getAttackdate() {
		return attackdate;
	}
	public int[] getAttackposition() {
		return attackposition;
	}
	public int[] getCampofatt() {
		return campofatt;
	}
	public String[] getCurrentPlayer() {
		return currentPlayer;
	}
	public String[] getDefPlayerName() {
		return defPlayerName;
	}
	public int[] getDefenceNum() {
		return defenceNum;
	}
	public int[] getDefenddate() {
		return defenddate;
	}
	public int[] getDefendposition() {
		return defendposition;
	}
	public int[] getHurt() {
		return hurt;
	}
	public int getIsWin() {
		return isWin;
	}
	public String getMonsterId() {
		return monsterId;
	}
	public Bitmap[] getMonsters() {
		return monsters;
	}

	public int[][] getOtherFury() {
		return otherFury;
	}
	public int[][] getOtherPlayHP() {
		return otherPlayHP;
	}
	public int[] getOtherPlayMaxHP() {
		return otherPlayMaxHP;
	}
	public int[] getOtherState() {
		return otherState;
	}
	public String[] getOtherplayImg() {
		return otherplayImg;
	}
	public int[] getOtherplayfive() {
		return otherplayfive;
	}
	public int[] getOtherplayposition() {
		return otherplayposition;
	}
	public int getOtherplaysex() {
		return otherplaysex;
	}
	public int[] getOtherplaysign() {
		return otherplaysign;
	}
	public int getPkOrAtt() {
		return pkOrAtt;
	}
	public String[] getPlayImg() {
		return playImg;
	}
	public int[][] getPlayerFury() {
		return playerFury;
	}
	public int[][] getPlayerHP() {
		return playerHP;
	}
	public int[] getPlayerMaxHP() {
		return playerMaxHP;
	}
	public int getPlayerSex() {
		return playerSex;
	}
	public int[] getPlayerState() {
		return playerState;
	}
	public int[] getPlayfive() {
		return playfive;
	}

	public int[] getPlayposition() {
		return playposition;
	}
	public int[] getPlaysign() {
		return playsign;
	}

	/**
	 * Null until setText is called, because no constructor or initializer sets it.
	 */
	public Bean_FightAward getText() {
		return text;
	}
	/**
	 * Like every setter here, keeps the caller's array without copying, so later changes the
	 * caller makes to it show up through the getter.
	 */
	public void setAttPlayerName(String[] attPlayerName) {
		this.attPlayerName = attPlayerName;
	}
	public void setAttackdate(int[] attackdate) {
		this.attackdate = attackdate;
	}
	public void setAttackposition(int[] attackposition) {
		this.attackposition = attackposition;
	}
	public void setCampofatt(int[] campofatt) {
		this.campofatt = campofatt;
	}
	public void setCurrentPlayer(String[] currentPlayer) {
		this.currentPlayer = currentPlayer;
	}
	public void setDefPlayerName(String[] defPlayerName) {
		this.defPlayerName = defPlayerName;
	}
	public void setDefenceNum(int[] defenceNum) {
		this.defenceNum = defenceNum;
	}
	public void setDefenddate(int[] defenddate) {
		this.defenddate = defenddate;
	}
	public void setDefendposition(int[] defendposition) {
		this.defendposition = defendposition;
	}
	public void setHurt(int[] hurt) {
		this.hurt = hurt;
	}
	public void setIsWin(int isWin) {
		this.isWin = isWin;
	}
	public void setMonsterId(String monsterId) {
		this.monsterId = monsterId;
	}
	public void setMonsters(Bitmap[] monsters) {
		this.monsters = monsters;
	}
	public void setOtherFury(int[][] otherFury) {
		this.otherFury = otherFury;
	}
	public void setOtherPlayHP(int[][] otherPlayHP) {
		this.otherPlayHP = otherPlayHP;
	}

	public void setOtherPlayMaxHP(int[] otherPlayMaxHP) {
		this.otherPlayMaxHP = otherPlayMaxHP;
	}
	public void setOtherState(int[] otherState) {
		this.otherState = otherState;
	}
	public void setOtherplayImg(String[] otherplayImg) {
		this.otherplayImg = otherplayImg;
	}
	public void setOtherplayfive(int[] otherplayfive) {
		this.otherplayfive = otherplayfive;
	}
	public void setOtherplayposition(int[] otherplayposition) {
		this.otherplayposition = otherplayposition;
	}
	public void setOtherplaysex(int otherplaysex) {
		this.otherplaysex = otherplaysex;
	}
	public void setOtherplaysign(int[] otherplaysign) {
		this.otherplaysign = otherplaysign;
	}
	public void setPkOrAtt(int pkOrAtt) {
		this.pkOrAtt = pkOrAtt;
	}
	public void setPlayImg(String[] playImg) {
		this.playImg = playImg;
	}
	public void setPlayerFury(int[][] playerFury) {
		this.playerFury = playerFury;
	}
	public void setPlayerHP(int[][] playerHP) {
		this.playerHP = playerHP;
	}
	public void setPlayerMaxHP(int[] playerMaxHP) {
		this.playerMaxHP = playerMaxHP;
	}

	public void setPlayerSex(int playerSex) {
		this.playerSex = playerSex;
	}
	public void setPlayerState(int[] playerState) {
		this.playerState = playerState;
	}
	public void setPlayfive(int[] playfive) {
		this.playfive = playfive;
	}
	public void setPlayposition(int[] playposition) {
		this.playposition = playposition;
	}
	public void setPlaysign(int[] playsign) {
		this.playsign = playsign;
	}
	public void setText(Bean_FightAward text) {
		this.text = text;
	}

}
