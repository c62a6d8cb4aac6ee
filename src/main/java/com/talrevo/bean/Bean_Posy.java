/*
 * Read-only glyph record whose name also serves as its id. The constructor stores the name, level
 * and picture.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

/**
 * 雕文: 名称即编号
 */
public class Bean_Posy {
	private String name;
	private String lv;
	private Bitmap img;

	public Bean_Posy(String name, String level, byte color, Bitmap pic) {
		this.name = name;
		this.lv = level;
		this.img = pic;
	}

	/** 雕文编号, 雕刻时发送 */
	public String getId() {
		return name;
	}

	public String getName() {
		return name;
	}

	public String getLv() {
		return lv;
	}

	public Bitmap getImg() {
		return img;
	}
}
