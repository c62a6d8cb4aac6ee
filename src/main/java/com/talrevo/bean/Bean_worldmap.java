/*
 * Holds one kingdom entry of the world map: its id, draw position, level and the imgfrom, isopen
 * and restraint flags, all set by the constructor and changeable through setters.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

public class Bean_worldmap {
	/**
	 * 王国ID
	 */
	private String cityid;
	/**
	 * 王国图像
	 */
	private Bitmap cityimg;
	/**
	 * 王国X坐标
	 */
	private int imgx;
	/**
	 * 王国Y坐标
	 */
	private int imgy;
	private boolean imgfrom;
	/**
	 * 该区域是否已开放
	 */
	private boolean isopen;
	/**
	 * 等级
	 */
	private int level;
	private boolean restraint;

	/**
	 * Every field except cityimg is copied from the arguments unchecked.
	 */
	public Bean_worldmap(String cityid, int imgx, int imgy, boolean imgfrom,
			boolean isopen, int level, boolean restraint) {
		this.cityid = cityid;
		this.imgx = imgx;
		this.imgy = imgy;
		this.imgfrom = imgfrom;
		this.isopen = isopen;
		this.level = level;
		this.restraint = restraint;
		
	}

	public String getCityid() {
		return cityid;
	}

	/**
	 * Returns null until setCityimg supplies an image, since the constructor never sets it.
	 */
	public Bitmap getCityimg() {
		return cityimg;
	}

	public int getImgx() {
		return imgx;
	}

	public int getImgy() {
		return imgy;
	}

	public int getLevel() {
		return level;
	}

	public boolean isImgfrom() {
		return imgfrom;
	}

	public boolean isIsopen() {
		return isopen;
	}

	public boolean isRestraint() {
		return restraint;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCityimg(Bitmap cityimg) {
		this.cityimg = cityimg;
	}

	public void setImgfrom(boolean imgfrom) {
		this.imgfrom = imgfrom;
	}

	public void setImgx(int imgx) {
		this.imgx = imgx;
	}

	public void setImgy(int imgy) {
		this.imgy = imgy;
	}

	public void setIsopen(boolean isopen) {
		this.isopen = isopen;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setRestraint(boolean restraint) {
		this.restraint = restraint;
	}

}
