/*
 * Holds one entry's number, type, operate value, image and isGood value. There is no constructor,
 * so fields start at 0 or null until their setters run.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

/**
 * 此类为结风填坑的勇气道具
 * 
 * 
 */
public class Bean_ResuitCourage {
	
	private int courNo;//勇气编号
	private int courType;//勇气类型
	private int courOperate;
	private Bitmap img;//勇气图片
	/**
	 * Stored as an int rather than a boolean, so it can hold more than two values.
	 */
	private int isGood;
	
	public int getCourNo() {
		return courNo;
	}
	public int getCourOperate() {
		return courOperate;
	}
	public int getCourType() {
		return courType;
	}	
	public Bitmap getImg() {
		return img;
	}
	public int getIsGood() {
		return isGood;
	}
	public void setCourNo(int courNo) {
		this.courNo = courNo;
	}
	public void setCourOperate(int courOperate) {
		this.courOperate = courOperate;
	}
	public void setCourType(int courType) {
		this.courType = courType;
	}
	public void setImg(Bitmap img) {
		this.img = img;
	}
	public void setIsGood(int isGood) {
		this.isGood = isGood;
	}
	

}
