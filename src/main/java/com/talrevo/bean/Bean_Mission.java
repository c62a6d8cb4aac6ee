/*
 * Holds one mission's data: id, title, note, award text, the giving and target NPCs with their map
 * ids and names, and the required target with its needed and completed counts. It also holds NPC
 * dialogue lines, a done flag, and sort and kind values. Five constructors fill different subsets
 * of these fields and leave the rest at null, 0 or false. frequency is never set by any
 * constructor, only by setFrequency. The class itself never compares completenum with neednum and
 * never updates isok.
 */
package com.talrevo.bean;

/**
 * 任务数据bean
 * 
 * 
 */
public class Bean_Mission {
	private String id;
	private String note;
	private String type;
	private String title;
	private String award;
	private String gnpcmapid;
	private String gnpcid;
	private String gnpcname;
	private String tnpcmapid;
	private String tnpcmapname;
	private String tonpcname;
	private String tnpcid;
	private int kind;
	private String needid;
	private String needname;
	private String needmapid;
	private String needmapname;
	private String[] npcsay;
	private int neednum;
	private int completenum;
	private boolean isok;
	private int sort;
	private int frequency;
	/**
	 * Sets only id and note; every other field stays null, 0 or false.
	 */
	public Bean_Mission(String id,String note){
		this.id =id;
		this.note = note;
	}
	/**
	 * Adds the needed target's name with the needed and completed counts, but no id or map for
	 * that target.
	 */
	public Bean_Mission(String id,String note,String needname,int neednum,int completenum){
		this.id =id;
		this.note = note;
		this.needname = needname;
		this.neednum = neednum;
		this.completenum = completenum;
	}
	/**
	 * Only constructor that sets type.
	 */
	public Bean_Mission(String id,String note,String type){
		this.id =id;
		this.note = note;
		this.type = type;
	}
	/**
	 * Sets title, award, NPC names, need counts, sort, dialogue and kind. It sets no note, map ids
	 * or NPC ids, and isok stays false.
	 */
	public Bean_Mission(String id,String title,String award,String gnpcname,
			String tonpcname,String needname,int neednum,int completenum,int sort,String[] npcsay,int kind){
		this.id =id;
		this.title = title;
		this.award = award;
		this.gnpcname = gnpcname;
		this.tonpcname = tonpcname;
		this.needname = needname;
		this.neednum = neednum;
		this.completenum = completenum;
		this.sort = sort;
		this.npcsay = npcsay;
		this.kind = kind;
	}
	/**
	 * Fullest constructor: sets every field except type and frequency. Parameter order differs
	 * from field order, since tonpcname comes before tnpcid, so positional callers must follow
	 * this signature.
	 */
	public Bean_Mission(String id,String title,String note,String award,String gnpcmapid,
			String gnpcid,String gnpcname,String tnpcmapid,String tnpcmapname,String tonpcname
			,String tnpcid,String[] npcsay,int kind,String needid,String needname,String needmapid,String needmapname
			,int neednum,int completenum,boolean isok,int sort){
		this.id = id;
		this.title = title;
		this.note = note;
		this.award = award;
		this.gnpcmapid = gnpcmapid;
		this.gnpcid = gnpcid;
		this.gnpcname = gnpcname;
		this.tnpcmapid = tnpcmapid;
		this.tnpcmapname = tnpcmapname;
		this.tnpcid = tnpcid;
		this.tonpcname = tonpcname;
		this.npcsay = npcsay;
		this.kind = kind;
		this.needid = needid;
		this.needname = needname;
		this.needmapid = needmapid;
		this.needmapname = needmapname;
		this.neednum = neednum;
		this.completenum = completenum;
		this.isok = isok;
		this.sort = sort;
		
	}
	public String getAward() {
		return award;
	}
	public int getCompletenum() {
		return completenum;
	}
	public int getFrequency() {
		return frequency;
	}
	public String getGnpcid() {
		return gnpcid;
	}
	public String getGnpcmapid() {
		return gnpcmapid;
	}
	public String getGnpcname() {
		return gnpcname;
	}
	public String getId() {
		return id;
	}
	/**
	 * Stays false unless the fullest constructor or setIsok sets it.
	 */
	public boolean getIsok() {
		return isok;
	}
	public int getKind() {
		return kind;
	}
	public String getNeedid() {
		return needid;
	}
	public String getNeedmapid() {
		return needmapid;
	}
	public String getNeedmapname() {
		return needmapname;
	}
	public String getNeedname() {
		return needname;
	}
	public int getNeednum() {
		return neednum;
	}
	public String getNote() {
		return note;
	}
	/**
	 * Returns the stored array itself, so changes the caller makes to it show up in this mission.
	 */
	public String[] getNpcsay() {
		return npcsay;
	}
	public int getSort() {
		return sort;
	}
	public String getTitle() {
		return title;
	}
	public String getTnpcid() {
		return tnpcid;
	}
	public String getTnpcmapid() {
		return tnpcmapid;
	}
	public String getTnpcmapname() {
		return tnpcmapname;
	}
	public String getTonpcname() {
		return tonpcname;
	}
	public String getType() {
		return type;
	}
	public void setAward(String award) {
		this.award = award;
	}
	public void setCompletenum(int completenum) {
		this.completenum = completenum;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	public void setGnpcid(String gnpcid) {
		this.gnpcid = gnpcid;
	}
	public void setGnpcmapid(String gnpcmapid) {
		this.gnpcmapid = gnpcmapid;
	}
	public void setGnpcname(String gnpcname) {
		this.gnpcname = gnpcname;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsok(boolean isok) {
		this.isok = isok;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}
	public void setNeedid(String needid) {
		this.needid = needid;
	}
	public void setNeedmapid(String needmapid) {
		this.needmapid = needmapid;
	}
	public void setNeedmapname(String needmapname) {
		this.needmapname = needmapname;
	}
	public void setNeedname(String needname) {
		this.needname = needname;
	}
	public void setNeednum(int neednum) {
		this.neednum = neednum;
	}
	public void setNote(String note) {
		this.note = note;
	}
	/**
	 * Keeps the caller's array reference, not a copy.
	 */
	public void setNpcsay(String[] npcsay) {
		this.npcsay = npcsay;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTnpcid(String tnpcid) {
		this.tnpcid = tnpcid;
	}
	public void setTnpcmapid(String tnpcmapid) {
		this.tnpcmapid = tnpcmapid;
	}
	public void setTnpcmapname(String tnpcmapname) {
		this.tnpcmapname = tnpcmapname;
	}
	public void setTonpcname(String tonpcname) {
		this.tonpcname = tonpcname;
	}
	public void setType(String type) {
		this.type = type;
	}

}
