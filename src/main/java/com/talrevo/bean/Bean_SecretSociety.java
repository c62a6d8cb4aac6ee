/*
 * Holds one record of a society (club) or of one of its members as a plain data object. The
 * constructors differ only in which subset of fields they fill, and their parameter order tells
 * them apart. Any field a constructor skips keeps its Java default, 0 or null, until a setter
 * fills it. So a caller must read only the getters that match the constructor it used. The getters
 * and setters read and write the fields directly, with no checks.
 */
package com.talrevo.bean;

public class Bean_SecretSociety {
	private String societyName;
	private int societyLevel;
	private int societyNum;//社团人数
	private int societyContibute;//社团贡献度
	private String societyHost;
	private int  friendlyLevel;
	private int  memberContibute;
	
	/**
	 * No constructor sets this, so it reads 0 until setWinNum is called.
	 */
	private int winNum;
	private int joinTime;
	private String memberName; 
	private int memberLevel;
	private int memberNo;
	private int memberInteger;
	private String memberId;
	private String memberSex;
	private int societyNo;
	private String qushi;
	private String createTime;
	private String societyId;
	private int societyMaxNum;
	
	
	
	
	/**
	 * 创建相关属性
	 */
	public Bean_SecretSociety( int societyLevel, int societyNum,int societyContibute,
                               String societyId, String societyName){
		// Fills only the society's id, name, level, member count and contribution; the host,
		// creation time, maximum size, rank number and member fields stay null or 0.
		this.societyId=societyId;
		this.societyName = societyName;
		this.societyLevel = societyLevel;
		this.societyNum = societyNum;
		this.societyContibute = societyContibute;
	}
	
	/**
	 * Adds societyNo and qushi to the society's basic numbers but leaves societyId null. Because
	 * the name comes third here, an argument list that starts with two ints picks this overload
	 * and not the first one.
	 */
	public Bean_SecretSociety( int societyLevel, int societyNum, String societyName, int societyContibute, int societyNo, String qushi) {
		this.societyName = societyName;
		this.societyLevel = societyLevel;
		this.societyNum = societyNum;
		this.societyContibute = societyContibute;
		this.societyNo = societyNo;
		this.qushi = qushi;
	}
	
	/**
	 * Builds a member record with friendliness, contribution and joinTime; every society field
	 * stays null or 0.
	 */
	public Bean_SecretSociety( String memberName, int memberLevel, int friendlyLevel, int memberContibute,
                               int joinTime,  String memberId ) {
		this.memberName = memberName;
		this.memberLevel = memberLevel;
		this.friendlyLevel = friendlyLevel;
		this.memberContibute = memberContibute;
		this.joinTime = joinTime;
		this.memberId = memberId;
	}
	
	
	/**
	 * Takes the same types as the (String, String, int, int, int) member constructor below, only
	 * in another order. Passing a String where an int comes second selects the other overload,
	 * which fills friendlyLevel instead of memberNo.
	 */
	public Bean_SecretSociety( String memberId, int memberLevel, int memberNo, int memberInteger,
                               String memberName ) {
		this.memberId=memberId;
		this.memberName = memberName;
		this.memberLevel = memberLevel;
		this.memberNo=memberNo;
		this.memberInteger=memberInteger;
	}
	
	/**
	 * Builds a society record that carries the host name; societyId and societyMaxNum stay null
	 * and 0.
	 */
	public Bean_SecretSociety(String societyName, int societyLevel, String societyHost, int societyContibute, int societyNum) {
		this.societyName = societyName;
		this.societyLevel = societyLevel;
		this.societyHost = societyHost;
		this.societyContibute = societyContibute;
		this.societyNum = societyNum;
	}
	
	/**
	 * Fills friendlyLevel and memberInteger, but memberNo and memberContibute stay 0.
	 */
	public Bean_SecretSociety( String memberId, String memberName, int memberLevel, int friendlyLevel,
                               int memberInteger) {
		this.memberId=memberId;
		this.memberName = memberName;
		this.memberLevel = memberLevel;
		this.friendlyLevel = friendlyLevel;
		this.memberInteger = memberInteger;
	}

	/**
	 * The fullest society constructor: it keeps createTime as a String exactly as given.
	 * societyContibute is not among its parameters, so it stays 0.
	 */
	public Bean_SecretSociety(String societyName, String createTime, int societyLevel, int societyNum,
                              String societyHost, int societyMaxNum, String societyId) {
		this.societyId=societyId;
		this.societyName = societyName;
		this.createTime=createTime;
		this.societyLevel = societyLevel;
		this.societyNum = societyNum;
		this.societyHost = societyHost;
		this.societyMaxNum=societyMaxNum;
	}

	/**
	 * The only constructor that sets memberSex; all numbers other than memberLevel stay 0.
	 */
	public Bean_SecretSociety(String memberId, String memberName,
                              int memberLevel, String memberSex){
		this.memberId=memberId;
		this.memberName = memberName;
		this.memberLevel = memberLevel;
		this.memberSex=memberSex;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getFriendlyLevel() {
		return friendlyLevel;
	}

	public int getJoinTime() {
		return joinTime;
	}

	public int getMemberContibute() {
		return memberContibute;
	}

	public String getMemberId() {
		return memberId;
	}

	public int getMemberInteger() {
		return memberInteger;
	}

	public int getMemberLevel() {
		return memberLevel;
	}

	public String getMemberName() {
		return memberName;
	}

	public int getMemberNo() {
		return memberNo;
	}

	public String getMemberSex() {
		return memberSex;
	}
	
	public String getQushi() {
		return qushi;
	}

	public int getSocietyContibute() {
		return societyContibute;
	}

	public String getSocietyHost() {
		return societyHost;
	}
	public String getSocietyId() {
		return societyId;
	}
	public int getSocietyLevel() {
		return societyLevel;
	}
	public int getSocietyMaxNum() {
		return societyMaxNum;
	}

	public String getSocietyName() {
		return societyName;
	}
	
	public int getSocietyNo() {
		return societyNo;
	}
	
	public int getSocietyNum() {
		return societyNum;
	}
	
	public int getWinNum() {
		return winNum;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFriendlyLevel(int friendlyLevel) {
		this.friendlyLevel = friendlyLevel;
	}
	
	public void setJoinTime(int joinTime) {
		this.joinTime = joinTime;
	}
	
	public void setMemberContibute(int memberContibute) {
		this.memberContibute = memberContibute;
	}
	
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	
	public void setMemberInteger(int memberInteger) {
		this.memberInteger = memberInteger;
	}
	
	public void setMemberLevel(int memberLevel) {
		this.memberLevel = memberLevel;
	}
	
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	
	public void setMemberNo(int memberNo) {
		this.memberNo = memberNo;
	}
	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}
	
	public void setQushi(String qushi) {
		this.qushi = qushi;
	}
	
	public void setSocietyContibute(int societyContibute) {
		this.societyContibute = societyContibute;
	}
	
	public void setSocietyHost(String societyHost) {
		this.societyHost = societyHost;
	}

	public void setSocietyId(String societyId) {
		this.societyId = societyId;
	}

	public void setSocietyLevel(int societyLevel) {
		this.societyLevel = societyLevel;
	}

	public void setSocietyMaxNum(int societyMaxNum) {
		this.societyMaxNum = societyMaxNum;
	}
	
	public void setSocietyName(String societyName) {
		this.societyName = societyName;
	}
	
	public void setSocietyNo(int societyNo) {
		this.societyNo = societyNo;
	}
	
	public void setSocietyNum(int societyNum) {
		this.societyNum = societyNum;
	}
	
	public void setWinNum(int winNum) {
		this.winNum = winNum;
	}	
}
