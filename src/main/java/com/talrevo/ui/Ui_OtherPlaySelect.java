/*
 * Shows a popup menu of four square options under a header with another player's name and level.
 * On the first frames the options fan out to the right from a shared start position. A tap on an
 * option raises that option's flag, which callers read and reset through the getters and setters.
 * A tap outside the popup area sets cancel.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.drararel.DraraRel;
import com.talrevo.Ui;

public class Ui_OtherPlaySelect implements Ui{
	boolean sure = false;
    boolean cancel = false;
	
	/**
	 * The slide-in offsets for each option; Paint reduces each one by speed until it reaches 0.
	 */
	private int[] removing = {0, 50, 100, 150};
	private int[] OptionsBeginXY = {245,40};
	private int speed = 50;
	/**
	 * The final x of option i is 245 + 50i; all four share y=40.
	 */
	private int[][] OptionsXY = {{OptionsBeginXY[0] + removing[0], OptionsBeginXY[1]},
			{OptionsBeginXY[0] + removing[1], OptionsBeginXY[1] }, 
			{OptionsBeginXY[0] + removing[2], OptionsBeginXY[1] }, 
			{OptionsBeginXY[0] + removing[3], OptionsBeginXY[1] }};
	/**
	 * Only state 0 is drawn.
	 */
	private int PlayState = 0;
	private int OptionsW = 50;
	private int OptionsH = 50;
	private String[] OptionsString = {"查看","关注","挑逗","私信"};
	private String OtherPlayerName = "";
	
	private String otherid;
	private String otherlv;
	
	private boolean tiaodouSwitch;
	private boolean sixinSwitch;
	private boolean guanzhuSwitch;
	private boolean chakanSwitch;

	public Ui_OtherPlaySelect(String otherid,String OtherPlayerName,String otherlv) {
		this.OtherPlayerName = OtherPlayerName;
		this.otherid=otherid;
		this.otherlv=otherlv;
	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// The header bar is as wide as four options (200 px) and sits directly above them.
		DraraRel.RoundRectPaint(canvas, OptionsBeginXY[0], OptionsBeginXY[1]-30, OptionsW * 4, 30, DraraRel.colour_area_bg, 10);
		DraraRel.paintName(OtherPlayerName+"  ("+otherlv+"级)", canvas, paint, OptionsBeginXY[0]+15, OptionsBeginXY[1]-10, Color.BLACK, Color.rgb(254, 242, 0));
		switch (PlayState) {
		case 0:
			for (int i = 0; i < OptionsString.length; i++) {
				// Offsets shrink before drawing, so on frame 1 options 1–3 are all drawn at x=295.
				// On frame 2 options 2–3 are at 345, and from frame 3 each option is at its final
				// x. Each starting offset is a multiple of speed, so every offset lands exactly on
				// 0.
				if (removing[i] > 0) {
					removing[i] -= speed;
				}
				DraraRel.RoundRectPaint(canvas, OptionsXY[i][0] - removing[i], OptionsXY[i][1], OptionsW, OptionsH, DraraRel.colour_area_bg, 10);
				DraraRel.paintName(OptionsString[i], canvas, paint, OptionsXY[i][0] - removing[i] + 5,
						OptionsXY[i][1] + 30, Color.BLACK, Color.rgb(254, 242, 0));
			}
				break;
		}

	}

	@Override
	public void Point() {
		// The popup area spans x 245–485 and y 40–150, which is wider and taller than the options
		// themselves. A tap inside it but off every option changes nothing.
		if(Constant.pointx>OptionsBeginXY[0]&&Constant.pointx<OptionsBeginXY[0]+240&&
				Constant.pointy>OptionsBeginXY[1]&&Constant.pointy<OptionsBeginXY[1]+60+50){
			// Hit tests use the final positions, not the sliding ones, so a tap during the first
			// frames matches where the option will end up.
			if(Constant.pointx>OptionsXY[0][0] && Constant.pointx < OptionsXY[0][0] + OptionsW&&
					Constant.pointy>OptionsXY[0][1]&&Constant.pointy<OptionsXY[0][1]+OptionsH){
				chakanSwitch=true;
			}else if(Constant.pointx>OptionsXY[1][0]&&Constant.pointx<OptionsXY[1][0] + OptionsW&&
					Constant.pointy>OptionsXY[1][1]&&Constant.pointy<OptionsXY[1][1] + OptionsH){
				guanzhuSwitch=true;
			}else if(Constant.pointx>OptionsXY[2][0]&&Constant.pointx<OptionsXY[2][0] + OptionsW&&
					Constant.pointy>OptionsXY[2][1]&&Constant.pointy<OptionsXY[2][1] + OptionsH){
				tiaodouSwitch=true;
			}else if(Constant.pointx>OptionsXY[3][0]&& Constant.pointx<OptionsXY[3][0] + OptionsW&&
					Constant.pointy>OptionsXY[3][1]&&Constant.pointy<OptionsXY[3][1] + OptionsH){
				sixinSwitch=true;
			}
		}else{
			// A tap outside the area dismisses the popup; the option flags are left as they were.
			cancel=true;
		}
	}

	@Override
	public boolean getCancel() {
		// 获取是否被取消，是则true
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	public boolean isTiaodouSwitch() {
		return tiaodouSwitch;
	}

	public void setTiaodouSwitch(boolean tiaodouSwitch) {
		this.tiaodouSwitch = tiaodouSwitch;
	}

	public boolean isSixinSwitch() {
		return sixinSwitch;
	}

	public void setSixinSwitch(boolean sixinSwitch) {
		this.sixinSwitch = sixinSwitch;
	}

	public boolean isGuanzhuSwitch() {
		return guanzhuSwitch;
	}

	public void setGuanzhuSwitch(boolean guanzhuSwitch) {
		this.guanzhuSwitch = guanzhuSwitch;
	}

	public boolean isChakanSwitch() {
		return chakanSwitch;
	}

	public void setChakanSwitch(boolean chakanSwitch) {
		this.chakanSwitch = chakanSwitch;
	}

	public String getOtherid() {
		return otherid;
	}

	public void setOtherid(String otherid) {
		this.otherid = otherid;
	}

}
