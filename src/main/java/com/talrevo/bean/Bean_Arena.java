/*
 * Carries either one ranked entry or one match record, depending on which constructor is used. The
 * two constructors fill disjoint sets of fields, and the setters can fill the rest afterward.
 */
package com.talrevo.bean;

/** 竞技场辊珠各排名数据
 * 
 *
 */
public class Bean_Arena {
	
	/**玩家id*/
	private String id;
	
	/**名字*/
	private String name;
	
	/**等级*/
	private int lv;
	
	/**排名*/
	private int position;
	
	/**对手名字*/
	private String pkname;
	
	/**是否获胜*/
	private boolean iswin;
	
	/**对手排名*/
	private int pkposition;
	
	
	

	/**
	 * Entry form: pkname stays null, iswin false and pkposition 0.
	 */
	public Bean_Arena(String id, String name, int lv, int position) {
		this.id = id;
		this.name = name;
		this.lv = lv;
		this.position = position;
	}
	
	
	/**
	 * Match form: id and name stay null and lv and position stay 0, so getPosition returns 0
	 * rather than a real rank.
	 */
	public Bean_Arena(String pkname, boolean iswin,
			int pkposition) {
		this.pkname = pkname;
		this.iswin = iswin;
		this.pkposition = pkposition;
	}


	public String getId() {
		return id;
	}

	public int getLv() {
		return lv;
	}

	public String getName() {
		return name;
	}
	
	public String getPkname() {
		return pkname;
	}

	public int getPkposition() {
		return pkposition;
	}

	public int getPosition() {
		return position;
	}

	public boolean isIswin() {
		return iswin;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIswin(boolean iswin) {
		this.iswin = iswin;
	}

	public void setLv(int lv) {
		this.lv = lv;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPkname(String pkname) {
		this.pkname = pkname;
	}

	public void setPkposition(int pkposition) {
		this.pkposition = pkposition;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
	
	
}
