/*
 * Another player's character: an Animal with black outline and green name colours set at
 * construction, plus sex, touid and shenid values that are stored and returned unchanged.
 */
package com.ixvizo;

import android.graphics.Bitmap;

import com.ixvizo.sprite.Animal;

public class OtherPlayer extends Animal{
	/**
	 * These are initialised before the constructor body runs, so setNameFontColor receives them.
	 */
	private int backFontColor = 0xff000000;
	private int nameFontColor = 0xff00ff00;
	public OtherPlayer(Bitmap b, int drawWidth, int drawHeight) {
		super(b, drawWidth, drawHeight);
		super.setNameFontColor(backFontColor,nameFontColor);
	}

	public OtherPlayer(Bitmap[] b) {
		super(b);
		super.setNameFontColor(backFontColor,nameFontColor);
	}

	private int Sex;
	private int touid;
	private int shenid;
	
	
	public int getSex() {
		return Sex;
	}

	public int getShenid() {
		return shenid;
	}

	public int getTouid() {
		return touid;
	}

	

	public void setSex(int sex) {
		Sex = sex;
	}

	public void setShenid(int shenid) {
		this.shenid = shenid;
	}

	public void setTouid(int touid) {
		this.touid = touid;
	}



}
