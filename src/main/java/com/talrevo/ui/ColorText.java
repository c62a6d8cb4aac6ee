/*
 * Holds one piece of display content: an expression character, a text string and a colour string.
 */
package com.talrevo.ui;

/**
 * 此类主要有界面的表情和文字
 */
class ColorText {
	/**
	 * 表情的ID
	 */
	private char charcontent;
	/**
	 * 文本的内容
	 */
	private String content;
	/**
	 *文本的颜色 
	 */
	private String color;
	public char getCharContent() {
		return charcontent;
	}
	public String getColor() {
		return color;
	}
	public String getContent() {
		return content;
	}
	public void setColor(String color) {
		this.color = color;
	}
	/**
	 * This overload fills the character, not the string.
	 */
	public void setContent(char charcontent) {
		this.charcontent = charcontent;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
