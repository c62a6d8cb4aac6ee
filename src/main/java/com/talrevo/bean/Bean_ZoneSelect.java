/*
 * Plain holder for one stage selection option: its type, IDs, text, question count, best score and
 * rewards. Only the implicit no-argument constructor exists, so each field is 0 or null until its
 * setter runs.
 */
package com.talrevo.bean;

/**
 * The fields are independent; nothing here ties selectid to selectsceneid or checks that
 * problemscore fits problemnum.
 */
public class Bean_ZoneSelect {
	/** 选项类型，1上一页,2下一页 */
	private int type;
	/** 选项ID */
	private int selectid;
	/** 选项对应关卡id */
	private String selectsceneid;
	/** 选项文本 */
	private String text;
	/** 问题数 */
	private int problemnum;
	/** 最高分 */
	private int problemscore;
	/** 经验获得 */
	private int jingyan;
	/** 灵气获得 */
	private int lingqi;
	/** 额外获得精力 */
	private int ewaijingli;

	public int getEwaijingli() {
		return ewaijingli;
	}

	public int getJingyan() {
		return jingyan;
	}

	public int getLingqi() {
		return lingqi;
	}

	public int getProblemnum() {
		return problemnum;
	}

	public int getProblemscore() {
		return problemscore;
	}

	public int getSelectid() {
		return selectid;
	}

	/**
	 * The scene ID is a String while selectid is an int, so scene IDs must be compared with equals
	 * rather than ==.
	 */
	public String getSelectsceneid() {
		return selectsceneid;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}

	public void setEwaijingli(int ewaijingli) {
		this.ewaijingli = ewaijingli;
	}

	public void setJingyan(int jingyan) {
		this.jingyan = jingyan;
	}

	public void setLingqi(int lingqi) {
		this.lingqi = lingqi;
	}

	public void setProblemnum(int problemnum) {
		this.problemnum = problemnum;
	}

	public void setProblemscore(int problemscore) {
		this.problemscore = problemscore;
	}

	public void setSelectid(int selectid) {
		this.selectid = selectid;
	}

	public void setSelectsceneid(String selectsceneid) {
		this.selectsceneid = selectsceneid;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Stores any int; no check limits it to the two page-turn values documented on the field.
	 */
	public void setType(int type) {
		this.type = type;
	}
}
