/*
 * Holds per-item arrays for pictures, names and counts, plus three int totals and two flags.
 * Everything is filled by setters after default construction, and arrays are stored and returned
 * by reference.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

public class Bean_FightAward {
	
	/**
	 * The field name starts with a capital letter, so setPic can assign it without this, because
	 * the parameter differs in case.
	 */
	private Bitmap [] Pic;
	
	/**物品名称*/
	private String[] name;
	
	/**物品数量*/
	private int[] num;
	
	/**银币数量*/
	private int yinbi;
	
	/**经验数量*/
	private int jingyan;
	
	/**灵气数量*/
	private int lingqi;
	
	/**数值是否插满*/
	private boolean isfull; 

	/**是否是最后一个*/
	private boolean islast;

	public int getJingyan() {
		return jingyan;
	}

	public int getLingqi() {
		return lingqi;
	}

	public String[] getName() {
		return name;
	}

	/**
	 * Returns the stored array itself, so a caller's edits change this object.
	 */
	public int[] getNum() {
		return num;
	}



	public int getYinbi() {
		return yinbi;
	}

	public boolean isIsfull() {
		return isfull;
	}

	public boolean isIslast() {
		return islast;
	}

	public void setIsfull(boolean isfull) {
		this.isfull = isfull;
	}

	public void setIslast(boolean islast) {
		this.islast = islast;
	}

	public void setJingyan(int jingyan) {
		this.jingyan = jingyan;
	}

	public void setLingqi(int lingqi) {
		this.lingqi = lingqi;
	}

	public void setName(String[] name) {
		this.name = name;
	}

	public void setNum(int[] num) {
		this.num = num;
	}

	public Bitmap[] getPic() {
		return Pic;
	}

	public void setPic(Bitmap[] pic) {
		Pic = pic;
	}

	public void setYinbi(int yinbi) {
		this.yinbi = yinbi;
	}
	
	
}
