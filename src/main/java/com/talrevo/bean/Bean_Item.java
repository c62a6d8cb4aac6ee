/*
 * Holds one item's data: identifiers, display name and note, an image bitmap, counts, prices,
 * categories and combat stats such as hp, attack, protection, dodge, score and crit. Each of the
 * three constructors fills a different subset of fields, and any field a constructor skips keeps
 * its Java default of null, 0 or false until a setter changes it. getItemQuality reports a stored
 * quality of 0 as 1. del frees the bitmap's pixels, so the image cannot be drawn after del, and
 * getItemImg then returns null.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

/**
 * 此类为Item对象
 * 
 * 
 */
public class Bean_Item {
	
	private String sortID;
	private String itemID;
	private String itemName;
	private Bitmap itemImg;
	private String itemNote;
	private int itemNum;
	private int itemStackNum;
	private int itemValue;
	private int itemPrice;
	private int itemCategory1;
	private int itemCategory2;
	private int itemSure_level;
	private int itemQuality;
	private int itemHp;
	private int itemAttack;
	private int itemProtection;
	private int itemDodge;
	private int itemScore;
	private int itemCrit;
	private boolean ismoney;
	private int type;
	/**
	 * Fullest constructor: sets every field except ismoney, which stays false.
	 */
	public Bean_Item(String nsort,String nid,String name,Bitmap img,
			String note,int num,int stacknum,int value,int price,int category1,int category2,int sure_level,
			int quality,int hp,int attack,int protection,int dodge,int score,int crit,int type){
		sortID = nsort;
		itemID = nid;
		itemName = name;
		itemImg = img;
		itemNote = note;
		itemNum = num;
		itemStackNum = stacknum;
		itemValue = value;
		itemPrice = price;
		itemCategory1 = category1;
		itemCategory2 = category2;
		itemSure_level = sure_level;
		itemQuality = quality;
		itemHp = hp;
		itemAttack = attack;
		itemProtection = protection;
		itemDodge = dodge;
		itemScore = score;
		itemCrit = crit;
		this.type = type;
	}
	/**
	 * Leaves sortID, itemNum, itemStackNum, itemPrice and both categories at their defaults; this
	 * is the only constructor that sets ismoney.
	 */
	public Bean_Item(String nid,String name,Bitmap img,
			String note,int value,int sure_level,
			int quality,int hp,int attack,int protection,int dodge,int score,int crit,
			boolean ismoney,int type){
		itemID = nid;
		itemImg = img;
		itemName = name;
		itemNote = note;
		itemValue = value;
		itemSure_level = sure_level;
		itemQuality = quality;
		itemHp = hp;
		itemAttack = attack;
		itemProtection = protection;
		itemDodge = dodge;
		itemScore = score;
		itemCrit = crit;
		this.ismoney = ismoney;
		this.type = type;
	}
	/**
	 * Sets only identity, image, price and the combat stats; note, value, counts, categories,
	 * level, ismoney and type stay at 0, null or false.
	 */
	public Bean_Item(String nid,String name,Bitmap img,int price,int quality,int hp,
			int attack,int protection,int dodge,int score,int crit){
		itemID = nid;
		itemName = name;
		itemImg = img;
		itemPrice = price;
		itemQuality = quality;
		itemHp = hp;
		itemAttack = attack;
		itemProtection = protection;
		itemDodge = dodge;
		itemScore = score;
		itemCrit = crit;
	}
	/**
	 * Calls Bitmap.recycle to free the image's pixels, then clears the reference. itemImg must be
	 * non-null here. Any other holder of the same Bitmap, such as one obtained earlier from
	 * getItemImg, can no longer draw it.
	 */
	public void del()
	{
		itemImg.recycle();
		itemImg = null;
	}
	public int getItemAttack() {
		return itemAttack;
	}

	public int getItemCategory1() {
		return itemCategory1;
	}

	public int getItemCategory2() {
		return itemCategory2;
	}

	public int getItemCrit() {
		return itemCrit;
	}

	public int getItemDodge() {
		return itemDodge;
	}

	public int getItemHp() {
		return itemHp;
	}

	public String getItemID() {
		return itemID;
	}

	public Bitmap getItemImg() {
		return itemImg;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemNote() {
		return itemNote;
	}

	public int getItemNum() {
		return itemNum;
	}

	public int getItemPrice() {
		return itemPrice;
	}

	public int getItemProtection() {
		return itemProtection;
	}

	/**
	 * A stored quality of 0 is reported as 1, so callers never see 0 here; 0 is also the value
	 * left when a constructor or setter never set it. Other values, negatives included, pass
	 * through unchanged. Example: quality 0 gives 1, quality 3 gives 3.
	 */
	public int getItemQuality() {
		if(itemQuality == 0)
			return 1;
		else
			return itemQuality;
	}

	public int getItemScore() {
		return itemScore;
	}

	public int getItemStackNum() {
		return itemStackNum;
	}

	public int getItemSure_level() {
		return itemSure_level;
	}

	public int getItemValue() {
		return itemValue;
	}

	public String getSortID() {
		return sortID;
	}

	public int getType() {
		return type;
	}

	public boolean isIsmoney() {
		return ismoney;
	}

	public void setIsmoney(boolean ismoney) {
		this.ismoney = ismoney;
	}

	public void setItemAttack(int itemAttack) {
		this.itemAttack = itemAttack;
	}

	public void setItemCategory1(int itemCategory1) {
		this.itemCategory1 = itemCategory1;
	}

	public void setItemCategory2(int itemCategory2) {
		this.itemCategory2 = itemCategory2;
	}

	public void setItemCrit(int itemCrit) {
		this.itemCrit = itemCrit;
	}

	public void setItemDodge(int itemDodge) {
		this.itemDodge = itemDodge;
	}

	public void setItemHp(int itemHp) {
		this.itemHp = itemHp;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	/**
	 * Only swaps the reference; the previous bitmap is not recycled here, and del only recycles
	 * whichever bitmap is current.
	 */
	public void setItemImg(Bitmap itemImg) {
		this.itemImg = itemImg;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemNote(String itemNote) {
		this.itemNote = itemNote;
	}

	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}

	public void setItemPrice(int itemPrice) {
		this.itemPrice = itemPrice;
	}

	public void setItemProtection(int itemProtection) {
		this.itemProtection = itemProtection;
	}

	/**
	 * Storing 0 here still makes getItemQuality report 1.
	 */
	public void setItemQuality(int itemQuality) {
		this.itemQuality = itemQuality;
	}

	public void setItemScore(int itemScore) {
		this.itemScore = itemScore;
	}

	public void setItemStackNum(int itemStackNum) {
		this.itemStackNum = itemStackNum;
	}

	public void setItemSure_level(int itemSure_level) {
		this.itemSure_level = itemSure_level;
	}

	public void setItemValue(int itemValue) {
		this.itemValue = itemValue;
	}

	public void setSortID(String sortID) {
		this.sortID = sortID;
	}

	public void setType(int type) {
		this.type = type;
	}

}
