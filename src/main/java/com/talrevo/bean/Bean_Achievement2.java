/*
 * Plain mutable holder for one achievement's id, completion flag, points and text. The no-argument
 * constructor leaves the strings null, complete false and point 0 until the setters run.
 */
package com.talrevo.bean;

/**
 * 成就列表中的一条成就
 */
public class Bean_Achievement2 {
	private String id;
	private boolean complete;
	private int point;
	private String text;

	public Bean_Achievement2() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
