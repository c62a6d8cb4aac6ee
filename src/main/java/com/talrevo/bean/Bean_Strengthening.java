/*
 * Holds one enhancement step: the target level, which attribute it raises, by how much, and what
 * it costs in money. The attribute type is stored as given but read back one lower.
 */
package com.talrevo.bean;

public class Bean_Strengthening {
	private int nextLv;
	private int  attributetype;
	private int attributeplus;//强化后各个属性增加值
	private int money;
	
	public Bean_Strengthening(int nextLv, int attributetype, int attributeplus, int money) {
		this.nextLv = nextLv;
		this.attributetype = attributetype;
		this.attributeplus = attributeplus;
		this.money = money;
	}
	
	public int getAttributeplus() {
		return attributeplus;
	}

	public int getAttributetype() {
		// Moves the stored type down by one, so a stored 1 reads as 0. The setter stores its
		// argument unchanged, so setting a value and then getting it returns that value minus one.
		return attributetype-1;
	}

	public int getMoney() {
		return money;
	}
	public int getNextLv() {
		return nextLv;
	}

	public void setAttributeplus(int attributeplus) {
		this.attributeplus = attributeplus;
	}
	
	public void setAttributetype(int attributetype) {
		this.attributetype = attributetype;
	}
	
	public void setMoney(int money) {
		this.money = money;
	}
	
	public void setNextLv(int nextLv) {
		this.nextLv = nextLv;
	}
}
