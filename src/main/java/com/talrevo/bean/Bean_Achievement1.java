/*
 * Plain holder for three scores and one flag, built empty and then filled through setters; the
 * ints read 0 and the flag false until their setters run.
 */
package com.talrevo.bean;

/**
 * 成就模块 点击按钮后弹出页面的一个字条
 */
public class Bean_Achievement1 {

	/**最高等级的分数*/
	private int maxpoint;
	
	
	/**下一个等级的分数*/
	private int nextpoint;
	
	
	/**当前等级的分数*/
	private int nowpoint;
	
	
	/**
	 * Has no link to the scores; it changes only through setIsaward.
	 */
	private boolean isaward;
	
	
	public Bean_Achievement1(){
		
	}


	public int getMaxpoint() {
		return maxpoint;
	}


	public int getNextpoint() {
		return nextpoint;
	}


	public int getNowpoint() {
		return nowpoint;
	}


	public boolean isIsaward() {
		return isaward;
	}


	public void setIsaward(boolean isaward) {
		this.isaward = isaward;
	}


	public void setMaxpoint(int maxpoint) {
		this.maxpoint = maxpoint;
	}


	public void setNextpoint(int nextpoint) {
		this.nextpoint = nextpoint;
	}


	public void setNowpoint(int nowpoint) {
		this.nowpoint = nowpoint;
	}
	
	
	
}
