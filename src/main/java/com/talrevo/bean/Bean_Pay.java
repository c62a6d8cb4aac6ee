/*
 * Holds viplevel, vipnow and viplimit, which the constructor sets together and setters change one
 * at a time. The class itself does not relate vipnow to viplimit.
 */
package com.talrevo.bean;

public class Bean_Pay {
	
	private int viplevel,vipnow,viplimit;
	public Bean_Pay(int viplevel,int vipnow,int viplimit)
	{
		this.viplevel = viplevel;
		this.vipnow = vipnow;
		this.viplimit = viplimit;
	}
	public int getViplevel() {
		return viplevel;
	}
	public int getViplimit() {
		return viplimit;
	}
	public int getVipnow() {
		return vipnow;
	}
	public void setViplevel(int viplevel) {
		this.viplevel = viplevel;
	}
	public void setViplimit(int viplimit) {
		this.viplimit = viplimit;
	}
	public void setVipnow(int vipnow) {
		this.vipnow = vipnow;
	}

}
