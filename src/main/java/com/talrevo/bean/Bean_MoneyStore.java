/*
 * Holds one store entry: goods id, name, description and picture, an item id, two prices, a
 * discount, a level, a type and a float time. There is no constructor, so every field starts null,
 * 0 or 0.0 until its setter runs.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

public class Bean_MoneyStore {
	
	/**
	 * Several fields are declared per line, and each stays null or 0 until its own setter is
	 * called.
	 */
	private String goodsid,goodsdescription,goodsname,itemid;
	private int price1,price2,discount,level,type;
	private float time;
	/**
	 * Stored by reference; nothing in this class recycles the bitmap.
	 */
	private Bitmap goodspic;
	public int getDiscount() {
		return discount;
	}
	public String getGoodsdescription() {
		return goodsdescription;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public String getGoodsname() {
		return goodsname;
	}
	public Bitmap getGoodspic() {
		return goodspic;
	}
	public String getItemid() {
		return itemid;
	}
	public int getLevel() {
		return level;
	}
	public int getPrice1() {
		return price1;
	}
	public int getPrice2() {
		return price2;
	}
	public float getTime() {
		return time;
	}
	public int getType() {
		return type;
	}
	public void setDiscount(int discount) {
		this.discount = discount;
	}
	public void setGoodsdescription(String goodsdescription) {
		this.goodsdescription = goodsdescription;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}
	public void setGoodspic(Bitmap goodspic) {
		this.goodspic = goodspic;
	}
	public void setItemid(String itemid) {
		this.itemid = itemid;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setPrice1(int price1) {
		this.price1 = price1;
	}
	public void setPrice2(int price2) {
		this.price2 = price2;
	}
	public void setTime(float time) {
		this.time = time;
	}
	public void setType(int type) {
		this.type = type;
	}

}
