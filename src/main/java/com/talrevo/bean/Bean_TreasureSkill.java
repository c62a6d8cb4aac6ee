/*
 * Holds one treasure skill's ID, name, level, description and image, with a getter and setter for
 * each.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

public class Bean_TreasureSkill {

	private String jnid;//技能id
	private String jnname;//技能名字
	private int jnlevel;//技能等级
	private String jndis;//技能描述
	private Bitmap img;//技能图片
	
	
	/**
	 * Leaves jnid null; callers that need an ID must call setJnid afterwards.
	 */
	public Bean_TreasureSkill(String jnname, int jnlevel, String jndis,
			Bitmap img) {
		this.jnname = jnname;
		this.jnlevel = jnlevel;
		this.jndis = jndis;
		this.img = img;
	}
	public Bitmap getImg() {
		return img;
	}
	public String getJndis() {
		return jndis;
	}
	public String getJnid() {
		return jnid;
	}
	public int getJnlevel() {
		return jnlevel;
	}
	public String getJnname() {
		return jnname;
	}
	public void setImg(Bitmap img) {
		this.img = img;
	}
	public void setJndis(String jndis) {
		this.jndis = jndis;
	}
	public void setJnid(String jnid) {
		this.jnid = jnid;
	}
	public void setJnlevel(int jnlevel) {
		this.jnlevel = jnlevel;
	}
	public void setJnname(String jnname) {
		this.jnname = jnname;
	}
	
}
