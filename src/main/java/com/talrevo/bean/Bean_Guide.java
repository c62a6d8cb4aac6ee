/*
 * Guide step data: two int arrays, an id and a state, all filled through setters. The arrays are
 * stored and returned by reference, and their lengths are never checked.
 */
package com.talrevo.bean;

/**
 * 导航界面对象
 * 
 *
 */
public class Bean_Guide {

	/**表示一个区域的矩形*/
	private int pointrect[] ;
	
	/**显示指引ui时图片的位置*/
	private int paintXY[];
	
	/**模板引导id*/
	private int id;
	
	/**是否完成*/
	private int state;

	public int getId() {
		return id;
	}

	public int[] getPaintXY() {
		return paintXY;
	}

	public int[] getPointrect() {
		return pointrect;
	}

	/**
	 * State is a plain int defaulting to 0, with no range enforced.
	 */
	public int getState() {
		return state;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPaintXY(int[] paintXY) {
		this.paintXY = paintXY;
	}

	public void setPointrect(int[] pointrect) {
		this.pointrect = pointrect;
	}

	public void setState(int state) {
		this.state = state;
	}
}
