/*
 * Holds one treasure-dig site. The constructor maps its arguments in order to id, type, lv, name,
 * x, y and note, and the last one to isnow. Every field is read-only except the CD countdown,
 * which starts at 0 until setCD changes it.
 */
package com.talrevo.bean;

/**
 * 挖宝地点
 */
public class Bean_Expore {
	/** 地点编号, 挖宝时发送 */
	private String id;
	/** 地点类型 1..3 */
	private int type;
	/** 星级 */
	private int lv;
	private String name;
	/** 屏幕坐标 */
	private int x;
	private int y;
	private String note;
	/** 是否正在挖 */
	private boolean isnow;
	/** 挖宝倒计时 */
	private int CD;

	public Bean_Expore(String month, int kooz, int time, String address, int coorx, int coory,
			String remark, int timk, boolean des) {
		this.id = month;
		this.type = kooz;
		this.lv = time;
		this.name = address;
		this.x = coorx;
		this.y = coory;
		this.note = remark;
		this.isnow = des;
	}

	public String getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public int getLv() {
		return lv;
	}

	public String getName() {
		return name;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public String getNote() {
		return note;
	}

	public boolean isIsnow() {
		return isnow;
	}

	public int getCD() {
		return CD;
	}

	/**
	 * The only setter; the countdown can change while all other fields stay as built.
	 */
	public void setCD(int cD) {
		CD = cD;
	}
}
