/*
 * Settings data kept in public fields, so callers can use them directly or through the accessors.
 * setInputpass is the only setter with a side effect: it also stores DraraRel.textchange of the
 * new value in inputpass1, which keeps the two in step. Writing inputpass directly, or calling
 * setInputpass1, skips that step and can leave the pair out of step.
 */
package com.talrevo.bean;

import com.drararel.DraraRel;

/**
 * 设置模块的 实体 
 *
 */
public class Bean_CfgBean {

	/**存储配置的 勾选状态*/
	public boolean cfgBool [] = new boolean[3];
	
	/**
	 * Starts with three empty strings; setIdpass swaps in the caller's array with no copy and no
	 * length check.
	 */
	public String [] idpass = {"","",""};

	/**
	 * Returns the live array, which starts as three false values, so edits by the caller change
	 * the stored state.
	 */
	public boolean[] getCfgBool() {
		return cfgBool;
	}

	
	
	public String[] getIdpass() {
		return idpass;
	}



	public void setIdpass(String[] idpass) {
		this.idpass = idpass;
	}



	public void setCfgBool(boolean[] cfgBool) {
		this.cfgBool = cfgBool;
	}
	
	/**替换内容输入 输入id*/
	public String inputid = "";
	
	/**输入密码*/
	public String inputpass = "";
	
	/**输入的密码转码*/
	public String inputpass1 = "";
	
	/**输入的手机*/
	public String inputphone = "";
	
	/**是否绑定了手机*/
	public boolean bangding = false;

	public String getInputid() {
		return inputid;
	}

	public String getInputpass() {
		return inputpass;
	}

	public String getInputphone() {
		return inputphone;
	}

	public void setInputid(String inputid) {
		this.inputid = inputid;
	}

	public void setInputpass(String inputpass) {
		this.inputpass = inputpass;
		// inputpass1 is worked out here when the value is set, not when it is read.
		this.inputpass1 = DraraRel.textchange(inputpass);
		
	}

	public void setInputphone(String inputphone) {
		this.inputphone = inputphone;
	}

	public boolean isBangding() {
		return bangding;
	}

	public void setBangding(boolean bangding) {
		this.bangding = bangding;
	}

	public String getInputpass1() {
		return inputpass1;
	}

	public void setInputpass1(String inputpass1) {
		this.inputpass1 = inputpass1;
	}
}
