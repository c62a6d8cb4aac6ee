/*
 * Holds one map point with its number, scene id, name, open flag and state. The first constructor
 * leaves state at 0; the second leaves id at 0 and isopen false.
 */
package com.talrevo.bean;

public class Bean_zone {
	/**
	 * 编号
	 */
private int id;
/**
 * 地图 点编号
 */
private String sceneID;
/**
 * 地图名字
 */
private String sceneName;
/**
 * 地图是否开放
 */
private boolean isopen;
/**
 * 地图状态
 */
private int state;

public Bean_zone(int id, String sceneID, String sceneName, boolean isopen) {
	super();
	this.id = id;
	this.sceneID = sceneID;
	this.sceneName = sceneName;
	this.isopen = isopen;
}
public Bean_zone(String sceneID, String sceneName, int state) {
	super();
	this.sceneID = sceneID;
	this.sceneName = sceneName;
	this.state = state;
}
public int getId() {
	return id;
}
public String getSceneID() {
	return sceneID;
}
public String getSceneName() {
	return sceneName;
}
public int getState() {
	return state;
}
public boolean isIsopen() {
	return isopen;
}
public void setId(int id) {
	this.id = id;
}
public void setIsopen(boolean isopen) {
	this.isopen = isopen;
}
public void setSceneID(String sceneID) {
	this.sceneID = sceneID;
}
public void setSceneName(String sceneName) {
	this.sceneName = sceneName;
}
public void setState(int state) {
	this.state = state;
}

}
