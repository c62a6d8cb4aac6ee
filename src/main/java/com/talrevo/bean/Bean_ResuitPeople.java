package com.talrevo.bean;

/**
 * 此类为结风填坑的敌人
 * 
 * 
 */
public class Bean_ResuitPeople {
	
	/**
	 * These coordinates are never read or written here; the class has no methods.
	 */
	private int people_x;//人x坐标
	private int people_y;//人y坐标
	
}
