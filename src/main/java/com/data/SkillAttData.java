/*
 * Carries the state of one skill attack. The constructor takes the defenders' location, action and
 * hurt arrays along with two image names, and sets the counters to fixed starting values. Sprite
 * coordinates, sizes, defence types and the end flag are filled in afterward through setters and
 * read back through getters.
 */
package com.data;

import android.graphics.Bitmap;

import com.ixvizo.sprite.Sprite;

public class SkillAttData {
	private String skillNameImage;
	private String skillActionImage;
	private int[] defenceLocation;
	private int[] defenceAction;
	private int[] defenceHurt;
	private int state;
	private int count;
	private int totalCount;
	private int isAttEnd;
	private int hurtColor;
	private int isInit;
	private int num;
	private int w;
	private int h;
	private int[] sprite_x;
	private int[] sprite_y;
	private Sprite[] actionImg;
	private Bitmap add;
	private int defence;
	private int[] defenceType;
	/**
	 * Keeps the three arrays by reference, without copying them or checking their lengths. state
	 * starts at -1, which differs from the 0 that w, h and isAttEnd hold until their setters run.
	 */
	public SkillAttData(int[] defenceLocation, int[] defenceAction, int[] defenceHurt, String skillNameImage, String skillActionImage) {
		state = -1;
		this.defenceLocation = defenceLocation;
		this.defenceAction = defenceAction;
		this.defenceHurt = defenceHurt;
		count = 0;
		this.skillNameImage = skillNameImage;
		this.skillActionImage = skillActionImage;
		totalCount = 4;
		hurtColor = 3;
		isInit = 1;
		num = 11;
		System.out.println("sfkhaskgjlkjglkjaslkdgjlksajdgklj");
	}


	public int[] getDefenceAction() {
		return defenceAction;
	}


	public int[] getDefenceHurt() {
		return defenceHurt;
	}


	public int[] getDefenceLocation() {
		return defenceLocation;
	}


	/**
	 * Returns null until setDefenceType is called, because the constructor leaves it unset;
	 * getSprite_x and getSprite_y behave the same way.
	 */
	public int[] getDefenceType() {
		return defenceType;
	}


	public int getH() {
		return h;
	}


	public int getIsAttEnd() {
		return isAttEnd;
	}


	public String getSkillActionImage() {
		return skillActionImage;
	}


	public String getSkillNameImage() {
		return skillNameImage;
	}


	public int[] getSprite_x() {
		return sprite_x;
	}


	public int[] getSprite_y() {
		return sprite_y;
	}


	public int getState() {
		return state;
	}


	public int getW() {
		return w;
	}

	

	public void setDefenceAction(int[] defenceAction) {
		this.defenceAction = defenceAction;
	}


	public void setDefenceHurt(int[] defenceHurt) {
		this.defenceHurt = defenceHurt;
	}


	public void setDefenceLocation(int[] defenceLocation) {
		this.defenceLocation = defenceLocation;
	}


	public void setDefenceType(int[] defenceType) {
		this.defenceType = defenceType;
	}


	public void setH(int h) {
		this.h = h;
	}


	public void setIsAttEnd(int isAttEnd) {
		this.isAttEnd = isAttEnd;
	}


	public void setSkillActionImage(String skillActionImage) {
		this.skillActionImage = skillActionImage;
	}


	public void setSkillNameImage(String skillNameImage) {
		this.skillNameImage = skillNameImage;
	}


	public void setSprite_x(int[] sprite_x) {
		this.sprite_x = sprite_x;
	}


	public void setSprite_y(int[] sprite_y) {
		this.sprite_y = sprite_y;
	}


	public void setState(int state) {
		this.state = state;
	}


	public void setW(int w) {
		this.w = w;
	}
	
	
}
