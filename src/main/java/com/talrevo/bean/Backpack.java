/*
 * Holds fixed layout numbers for a panel, an inner box and a bar, while every Ui callback has an
 * empty body and both getCancel and getSure return false.
 */
package com.talrevo.bean;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talrevo.Ui;

public class Backpack implements Ui{

	/**
	 * Panel origin 60,20 with size 680 by 455 in canvas units.
	 */
	int bpk_x  = 60;
	int bpk_y = 20;
	int bpk_w = 680;
	int bpk_h = 455;
	/**
	 * Nothing assigns lbg_x, lbg_y, ljy_x or ljy_y, so each keeps the int default of 0.
	 */
	int lbg_x;
	int lbg_y;
	int lbg_w = 320;
	int lbg_h = 220;
	int ljy_x;
	int ljy_y;
	int ljy_w= 280;
	int ljy_h = 9;
	
	
	
	@Override
	public void Logic() {
		
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		
		
	}

	@Override
	public void Point() {
		
		
	}

	@Override
	public boolean getCancel() {
		return false;
	}

	@Override
	public boolean getSure() {
		return false;
	}

}
