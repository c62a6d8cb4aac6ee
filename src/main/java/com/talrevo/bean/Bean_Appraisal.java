/*
 * Mutable holder for one item's data: names, ids, ints, images and several array fields. It has no
 * explicit constructor, so everything starts null, 0 or false and is filled one field at a time
 * through setters. Getters and setters pass references straight through, so arrays and Bitmaps are
 * shared with the caller rather than copied. Nothing here checks that the array fields have
 * matching lengths, so code that walks them in step must make sure of that itself.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

/**
 * 鉴定页面所用的 实体
 *
 */
public class Bean_Appraisal {

	private String name;
	
	private Bitmap pic;
	
	private int level;
	
	/**
	 * setShuxing stores the caller's int array itself, and getShuxing hands back that same array.
	 */
	private int [] shuxing;
	
	private String jdmapid;
	

	private String jdmapname;
	

	private String jdname;
	
	private int money;
	
	private Bitmap jdPic;
	
	/**
	 * Kept as a String, unlike money and level, so arithmetic on it needs parsing first.
	 */
	private String jdnum;
	
	
	private boolean isfull;
	
	/**完成这个式样 总共需要的数量*/
	private String [] clnum;
	

	/**
	 * None of the arrays is allocated here; each stays null until its setter runs, so readers must
	 * handle null.
	 */
	private String [] clmapid;
	
	private Bitmap [] clPic;
	
	private String [] clname;
	
	private String [] jnname;
	
	private String [] clmapname;
	
	/**
	 * pinzhi and pinji are plain ints with no range check, defaulting to 0.
	 */
	private int pinzhi;
	
	private int pinji;
	
	/**
	 * complete and isfull are separate flags; neither is computed from the other or from the
	 * arrays.
	 */
	private boolean complete;

	/**
	 * Returns the stored array, so writing to its elements changes this object's data too.
	 */
	public Bitmap[] getClPic() {
		return clPic;
	}

	public String[] getClmapid() {
		return clmapid;
	}

	public String[] getClmapname() {
		return clmapname;
	}

	public String[] getClname() {
		return clname;
	}

	public String[] getClnum() {
		return clnum;
	}

	public Bitmap getJdPic() {
		return jdPic;
	}

	public String getJdmapid() {
		return jdmapid;
	}

	public String getJdmapname() {
		return jdmapname;
	}

	public String getJdname() {
		return jdname;
	}

	public String getJdnum() {
		return jdnum;
	}

	public String[] getJnname() {
		return jnname;
	}

	public int getLevel() {
		return level;
	}

	public int getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public Bitmap getPic() {
		return pic;
	}

	public int getPinji() {
		return pinji;
	}

	public int getPinzhi() {
		return pinzhi;
	}

	public int[] getShuxing() {
		return shuxing;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean isIsfull() {
		return isfull;
	}

	/**
	 * Keeps the reference without copying, so the caller and this object share one array.
	 */
	public void setClPic(Bitmap[] clPic) {
		this.clPic = clPic;
	}

	public void setClmapid(String[] clmapid) {
		this.clmapid = clmapid;
	}

	public void setClmapname(String[] clmapname) {
		this.clmapname = clmapname;
	}

	public void setClname(String[] clname) {
		this.clname = clname;
	}

	public void setClnum(String[] clnum) {
		this.clnum = clnum;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public void setIsfull(boolean isfull) {
		this.isfull = isfull;
	}

	public void setJdPic(Bitmap jdPic) {
		this.jdPic = jdPic;
	}

	public void setJdmapid(String jdmapid) {
		this.jdmapid = jdmapid;
	}

	public void setJdmapname(String jdmapname) {
		this.jdmapname = jdmapname;
	}

	public void setJdname(String jdname) {
		this.jdname = jdname;
	}

	public void setJdnum(String jdnum) {
		this.jdnum = jdnum;
	}

	public void setJnname(String[] jnname) {
		this.jnname = jnname;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPic(Bitmap pic) {
		this.pic = pic;
	}

	public void setPinji(int pinji) {
		this.pinji = pinji;
	}

	public void setPinzhi(int pinzhi) {
		this.pinzhi = pinzhi;
	}

	public void setShuxing(int[] shuxing) {
		this.shuxing = shuxing;
	}

}
