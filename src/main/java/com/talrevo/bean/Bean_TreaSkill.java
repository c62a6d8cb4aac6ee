/*
 * Holds one skill with its icon, level, name and numeric type code. Both filling constructors call
 * typeInit after storing type1, which turns codes 1 to 10 into a readable type label in type. The
 * getters and setters read and write the fields directly.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;

public class Bean_TreaSkill {
	private Bitmap img;//技能图标
	private String dis;//技能描述
	private int level;//技能等级
	private String name;//技能名字
	private int type1;//类型数字
	private String type;//技能类型
	private int state;
	private int location;//位置
	private String id;//技能id
	private int num;
	
	/**
	 * typeInit is not called here, so type stays null until setType is used.
	 */
	public Bean_TreaSkill() {
	}
	
	public Bean_TreaSkill(String id, Bitmap img, String dis, int level, String name, int type1, int state,
			int location) {
		this.id=id;
		this.img = img;
		this.dis = dis;
		this.level = level;
		this.name = name;
		this.type1 = type1;
		this.state = state;
		this.location = location;
		// typeInit reads type1, so it has to run after type1 has been assigned.
		typeInit();
	}
	
	public Bean_TreaSkill(String id, String dis, int level, String name, int type1,int num,Bitmap  img ) {
		this.id=id;
		this.img = img;
		this.dis = dis;
		this.level = level;
		this.name = name;
		this.type1 = type1;
		// This constructor leaves state and location at 0; only this one and setNum set num.
		this.num=num;
		typeInit();
	}
	
	public String getDis() {
		return dis;
	}
	
	public String getId() {
		return id;
	}
	
	public Bitmap getImg() {
		return img;
	}
	
	public int getLevel() {
		return level;
	}
	
	public int getLocation() {
		return location;
	}
	
	public String getName() {
		return name;
	}
	
	public int getNum() {
		return num;
	}
	
	public int getState() {
		return state;
	}
	
	public String getType() {
		return type;
	}
	
	public void setDis(String dis) {
		this.dis = dis;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setImg(Bitmap img) {
		this.img = img;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public void setLocation(int location) {
		this.location = location;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setNum(int num) {
		this.num = num;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	/**
	 * Changing the label here does not change type1, and a later typeInit call would overwrite it.
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	public void typeInit(){
		// A type1 outside 1 to 10 leaves type as it was, which is null for a newly built object.
		switch (type1) {
		case 1:
			type="单体攻击技能";
			break;
		case 2:
			type="群体攻击技能";
			break;
		case 3:
			type="单体持续伤害技能";
			break;
		case 4:
			type="群体持续伤害技能";
			break;
		case 5:
			type=" 增益技能";	
			break;
		case 6:
			type="减益技能";
			break;
		case 7:
			type="单体特殊技能";
			break;
		case 8:
			type="群体特殊技能";
			break;
		case 9:
			type="单体回复技能";
			break;
		case 10:
			type="群体回复技能";
			break;
		default:
			break;
		}
		
	}
}
