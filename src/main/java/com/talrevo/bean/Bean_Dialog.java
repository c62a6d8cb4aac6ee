/*
 * One chat message held as seven strings, all given to the constructor and each replaceable
 * through its setter.
 */
package com.talrevo.bean;

/**
 * 聊天系统的 聊天信息实体
 *
 */
public class Bean_Dialog {
	
	/** 
	 * 发件人的id
	 */
	private String sendUid;
	
	/**
	 *  发件人的名字
	 */
	private String sendUname;
	
	/** 
	 * 收件人的id
	 */
	private String recUid;
	
	/**
	 *  收件人的名字
	 */
	private String recUname;
	
	/**
	 * content 内容
	 */
	private String content;
	
	/**
	 * 发送日期
	 */
	private String date;
	
	/**
	 * 邮件的种类 
	 */
	private String kinds;

	
	
	/**
	 * The argument order is sender id, sender name, recipient id, recipient name, content, date,
	 * kinds. Every argument is a String, so a swapped pair compiles without error and stores the
	 * wrong values.
	 */
	public Bean_Dialog(String sendUid, String sendUname, String recUid,
			String recUname, String content, String date, String kinds) {
		this.sendUid = sendUid;
		this.sendUname = sendUname;
		this.recUid = recUid;
		this.recUname = recUname;
		this.content = content;
		this.date = date;
		this.kinds = kinds;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public String getKinds() {
		return kinds;
	}

	public String getRecUid() {
		return recUid;
	}

	public String getRecUname() {
		return recUname;
	}

	public String getSendUid() {
		return sendUid;
	}

	public String getSendUname() {
		return sendUname;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setKinds(String kinds) {
		this.kinds = kinds;
	}

	public void setRecUid(String recUid) {
		this.recUid = recUid;
	}

	public void setRecUname(String recUname) {
		this.recUname = recUname;
	}

	public void setSendUid(String sendUid) {
		this.sendUid = sendUid;
	}

	public void setSendUname(String sendUname) {
		this.sendUname = sendUname;
	}
	
	
}
