/*
 * Holds one message's id, name, text and a state that starts at 0.
 */
package com.talrevo.bean;

public class Bean_MessageSns {

	public int id;
	public String name=null;
	public String text = "信件内容";
	public int state = 0;

	public Bean_MessageSns(String name,int id) {
		this.name = name;
		this.id = id;
	}
}
