/*
 * Read-only record of one fashion-shop item, built once from its constructor arguments and only
 * read through getters.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

/**
 * 时装商店的一件时装或发型
 */
public class Bean_Fashion {
	/** 时装编号, 购买时发送 */
	private String id;
	/** 价格(元宝) */
	private int price;
	private String name;
	/** 1 衣服, 2 发型 */
	private int type;
	private Bitmap fashionimg;

	/**
	 * The byte second argument becomes the price, widened to an int between -128 and 127.
	 */
	public Bean_Fashion(String fashionName, byte color, String name, int fashionType, Bitmap pic) {
		this.id = fashionName;
		this.price = color;
		this.name = name;
		this.type = fashionType;
		this.fashionimg = pic;
	}

	public String getId() {
		return id;
	}

	public int getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public Bitmap getFashionimg() {
		return fashionimg;
	}
}
