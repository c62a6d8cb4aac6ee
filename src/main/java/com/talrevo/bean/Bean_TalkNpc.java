/*
 * Pairs a name with its talk content; both are null until their setters are called.
 */
package com.talrevo.bean;

public class Bean_TalkNpc {
	private String name;
	private String talkcontent;

	public String getName() {
		return name;
	}
	public String getTalkcontent() {
		return talkcontent;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setTalkcontent(String talkcontent) {
		this.talkcontent = talkcontent;
	}
}
