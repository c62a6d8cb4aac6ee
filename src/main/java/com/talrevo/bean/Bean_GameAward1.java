/*
 * Holds a title, text, picture, id and award state, filled through setters after an empty
 * constructor; the strings and pic stay null until set.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

/**
 * 游戏奖励理由的 提示文字
 * 
 *
 */
public class Bean_GameAward1 {

	/**标题*/
	private String title;
	
	/**内容*/
	private String text;
	
	/**图片*/
	private Bitmap pic;
	
	/**id*/
	private String id;
	
	/**奖励状态   0 一种奖励 ,1 2 3 表示三种奖励 */
	private int awardstate;
	
	public Bean_GameAward1(){
		
	}

	/**
	 * Defaults to 0 when setAwardstate has not been called; the setter accepts any int without a
	 * check.
	 */
	public int getAwardstate() {
		return awardstate;
	}

	public String getId() {
		return id;
	}

	public Bitmap getPic() {
		return pic;
	}
	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}
	public void setAwardstate(int awardstate) {
		this.awardstate = awardstate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPic(Bitmap pic) {
		this.pic = pic;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
}
