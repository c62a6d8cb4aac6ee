/*
 * Plain holder for one elite stage entry: an ID string, an image and a flag telling whether it has
 * three sub-stages. There is no constructor beyond the default, so each field stays null or false
 * until its setter is called.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

public class Bean_ZoneElite {
	/** 大关卡精英关卡的编号 */
	private String bigZoneId;
	/** 大关卡精英关卡的图片 */
	private Bitmap bigZoneImg;
	/** 大关卡是否对应三个小关卡,true为有三个小关卡 */
	private boolean bigZoneSwitch;

	public String getBigZoneId() {
		return bigZoneId;
	}

	public Bitmap getBigZoneImg() {
		return bigZoneImg;
	}

	public boolean isBigZoneSwitch() {
		return bigZoneSwitch;
	}

	public void setBigZoneId(String bigZoneId) {
		this.bigZoneId = bigZoneId;
	}

	public void setBigZoneImg(Bitmap bigZoneImg) {
		this.bigZoneImg = bigZoneImg;
	}

	public void setBigZoneSwitch(boolean bigZoneSwitch) {
		this.bigZoneSwitch = bigZoneSwitch;
	}
}
