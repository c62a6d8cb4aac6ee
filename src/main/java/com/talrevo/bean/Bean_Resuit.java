/*
 * Holds one person's index, x and y position, a courage value and a stepped-on flag. Its paint
 * method has an empty body.
 */
package com.talrevo.bean;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 此类为结风填坑的一切人
 * 
 * 
 */
public class Bean_Resuit {
	
	private int peopleIndex;
	private int people_x;
	private int people_y;
	/**
	 * Starts at -1 rather than 0, so getCourage returns -1 until setCourage runs.
	 */
	private int courage=-1;
	private boolean isStep;//是否被脚踩
	
	public void paint(Canvas canvas,Paint paint){
		
	}
	public int getCourage(){
		return courage;
	}
	public int getPeopleIndex(){
		return peopleIndex;
	}
	public int getPeople_x(){
		return people_x;
	}
	public int getPeople_y(){
		return people_y;
	}
	public void setCourage(int courage){
		this.courage = courage;
	}
	public void setPeopleIndex(int peopleIndex){
		this.peopleIndex = peopleIndex;
	}
	public void setPeople_x(int people_x){
		this.people_x = people_x;
	}
	public void setPeople_y(int people_y){
		this.people_y = people_y;
	}
	public boolean isStep() {
		return isStep;
	}
	public void setStep(boolean isStep) {
		this.isStep = isStep;
	}

}
