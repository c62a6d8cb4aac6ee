/*
 * One exchangeable item holding three ids or counts, a level, a description, a name and a picture.
 * All of them are set in one constructor call and each can be replaced later through its setter.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

public class Bean_IntegralGoods {
	private int goodsId;
	private int goodsIntegral;
	private int goodsNum;
	private int goodsLevel;
	private String goodsDis;
	private String goodsName;
	private Bitmap goodsPic;
	/**
	 * The parameter order differs from the field order: goodsDis comes before goodsName, and
	 * goodsLevel comes last after goodsPic. The two Strings can be swapped without a compile
	 * error.
	 */
	public Bean_IntegralGoods(int goodsId, int goodsIntegral, int goodsNum,
			String goodsDis, String goodsName, Bitmap goodsPic, int goodsLevel) {
		// Calls Object's constructor explicitly; Java would add this call anyway.
		super();
		this.goodsId = goodsId;
		this.goodsIntegral = goodsIntegral;
		this.goodsNum = goodsNum;
		this.goodsDis = goodsDis;
		this.goodsName = goodsName;
		this.goodsPic = goodsPic;
		this.goodsLevel = goodsLevel;
	}
	public String getGoodsDis() {
		return goodsDis;
	}
	public int getGoodsId() {
		return goodsId;
	}
	public int getGoodsIntegral() {
		return goodsIntegral;
	}
	public int getGoodsLevel() {
		return goodsLevel;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public int getGoodsNum() {
		return goodsNum;
	}
	public Bitmap getGoodsPic() {
		return goodsPic;
	}
	public void setGoodsDis(String goodsDis) {
		this.goodsDis = goodsDis;
	}
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
	public void setGoodsIntegral(int goodsIntegral) {
		this.goodsIntegral = goodsIntegral;
	}
	public void setGoodsLevel(int goodsLevel) {
		this.goodsLevel = goodsLevel;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}
	/**
	 * Keeps the Bitmap reference as given, so the caller and this object share the same image.
	 */
	public void setGoodsPic(Bitmap goodsPic) {
		this.goodsPic = goodsPic;
	}
}
