/*
 * Holds one promotion entry: id, level, btn_state, progress and progressmax, trunto, JJCmingci and
 * SCmin values, the JJCSwitch and SCSwitch flags, and name, content and gonggaotext strings. There
 * is no constructor, so values stay null, 0 or false until setters run.
 */
package com.talrevo.bean;

public class Bean_Promotion {
	
	private int btn_state,id,level,JJCmingci,progress,progressmax,trunto,SCmin;
	private String name,content,gonggaotext;
	private boolean JJCSwitch,SCSwitch;
	
	public int getBtn_state() {
		return btn_state;
	}
	public String getContent() {
		return content;
	}
	public String getGonggaotext() {
		return gonggaotext;
	}
	public int getId() {
		return id;
	}
	public int getJJCmingci() {
		return JJCmingci;
	}
	public int getLevel() {
		return level;
	}
	public String getName() {
		return name;
	}
	public int getProgress() {
		return progress;
	}
	/**
	 * Nothing in this class keeps progress at or below progressmax.
	 */
	public int getProgressmax() {
		return progressmax;
	}
	public int getSCmin() {
		return SCmin;
	}
	public int getTrunto() {
		return trunto;
	}
	public boolean isJJCSwitch() {
		return JJCSwitch;
	}
	public boolean isSCSwitch() {
		return SCSwitch;
	}
	public void setBtn_state(int btn_state) {
		this.btn_state = btn_state;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setGonggaotext(String gonggaotext) {
		this.gonggaotext = gonggaotext;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setJJCSwitch(boolean JJCSwitch) {
		this.JJCSwitch = JJCSwitch;
	}
	public void setJJCmingci(int JJCmingci) {
		this.JJCmingci = JJCmingci;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public void setProgressmax(int progressmax) {
		this.progressmax = progressmax;
	}
	/**
	 * Assigns without this because the parameter sCSwitch differs in case from the field SCSwitch;
	 * the same holds for setSCmin.
	 */
	public void setSCSwitch(boolean sCSwitch) {
		SCSwitch = sCSwitch;
	}
	public void setSCmin(int sCmin) {
		SCmin = sCmin;
	}
	public void setTrunto(int trunto) {
		this.trunto = trunto;
	}

}
