/*
 * Holds one award entry: award text, a remark, an integer award type and a count. There is no
 * constructor, so each field starts null or 0 until its setter runs.
 */
package com.talrevo.bean;

public class Bean_MyAward {
	
	private String award,awardremark;
	private int awardtype,num;
	public String getAward() {
		return award;
	}
	public String getAwardremark() {
		return awardremark;
	}
	public int getAwardtype() {
		return awardtype;
	}
	public int getNum() {
		return num;
	}
	public void setAward(String award) {
		this.award = award;
	}
	public void setAwardremark(String awardremark) {
		this.awardremark = awardremark;
	}
	public void setAwardtype(int awardtype) {
		this.awardtype = awardtype;
	}
	public void setNum(int num) {
		this.num = num;
	}

}
