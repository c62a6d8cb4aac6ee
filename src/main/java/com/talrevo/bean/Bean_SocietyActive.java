/*
 * Draws one society activity card and counts down to its start. The card shows a picture, a line
 * of text under it and a 105 by 50 button below that. The constructor first turns the remaining
 * milliseconds into hours and minutes, then builds the text paint, then works out the layout. Each
 * paint call moves the countdown forward at most one minute. While the countdown runs it is shown
 * in place of the activity name. point() checks the shared touch point held in Constant against
 * the button rectangle.
 */
package com.talrevo.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;

public class Bean_SocietyActive {
	private Paint textPaint;

	private Bitmap picImg;
	private Bitmap buttonImg;
	private int bg_x,bg_y;
	private int bg_w,bg_h;
	private int button_x,button_y;
	
	private long leftTime;
	private long startTime;
	private long currentTime;
	private int hour;
	private int minute;
	private String text="";
	private int text_x,text_y;
	
	private boolean isKeepTime;
	private int state;
	/**
	 * leftTime is in milliseconds. parInit reads the picture's size, so picImg must not be null.
	 */
	public Bean_SocietyActive(Bitmap picImg,Bitmap buttonImg,int bg_x,int bg_y,
			                       long leftTime,int state){
		this.picImg=picImg;
		this.buttonImg=buttonImg;
		this.leftTime=leftTime;
		this.bg_x=bg_x;
		this.bg_y=bg_y;
		this.state=state;
		//设置
		timeInit();
		textPaintInit();
		parInit();
	}
	
	public void buttonPaint(Canvas canvas,Paint paint){
		//绘制按钮背景图，状态1、3、5使用另一种背景
		Bitmap buttonBg=StateImage.button;
		// States 1, 3 and 5 switch to the second button background; every other state keeps the
		// first.
		if(state==1||state==3||state==5){
			buttonBg=StateImage.button_2;
		}
		canvas.drawBitmap(buttonBg, button_x, button_y, paint);
		// Centres the icon in the 105 by 50 button area; for example, an icon 65 wide is placed 20
		// pixels in from button_x.
		canvas.drawBitmap(buttonImg, button_x+(105-buttonImg.getWidth())/2, button_y+(50-buttonImg.getHeight())/2, paint);
	}
	
	public int  getState() {
		return state;
	}
	
	public String getText() {
		return text;
	}
	
	public void paint(Canvas canvas,Paint paint){
		//绘制图片
		canvas.drawBitmap(picImg, bg_x, bg_y, paint);
		//绘制倒数时间
		if(isKeepTime){
			//计时相关
			timeLogic();
			timePaint(canvas,paint);
		}
		//绘制按钮
		buttonPaint(canvas,paint);
		//绘制活动名称
		if(text!=null&&!text.equals("")&&!isKeepTime){
			// The name shows only when no countdown is running. It is centred across the picture's
			// width but starts from text_x, which is 10 pixels right of bg_x.
			int width=(int)textPaint.measureText(text);
				DraraRel.paintName(text, canvas, textPaint,text_x+(picImg.getWidth()-width)/2 , text_y, Color.BLACK, Color.YELLOW);
		}
	}
	
	public void parInit(){
		bg_w=picImg.getWidth();
		bg_h=picImg.getHeight();
		text_x=bg_x+10;
		// The text baseline sits 33 pixels below the picture's bottom edge: a 10-pixel gap plus
		// 23.
		text_y=bg_y+bg_h+10+23;
		// Centres the 105-wide button under the picture, for example bg_w 200 gives bg_x+47, and
		// puts it 15 pixels below the text baseline.
		button_x=bg_x+(bg_w-105)/2;
		button_y=text_y+15;
	}
	
	public boolean point(){
		// The comparisons are strict, so a touch exactly on the button's edge does not count as a
		// hit.
		if(Constant.pointx>button_x
				&&Constant.pointx<button_x+105
				&&Constant.pointy>button_y
				&&Constant.pointy<button_y+50){
			return true;
		}
		return false;
	}
	public void setState(int state) {
		this.state = state;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public void textPaintInit(){
		textPaint=new Paint();
		textPaint.setAlpha(225);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(20);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
	}

	public void timeInit(){
		// Only more than one minute starts a countdown, and a partial minute rounds up. For
		// example, 3,723,000 ms gives hour 1, then 123,000 ms left gives minute 2, and the 3,000
		// ms remainder makes minute 3.
		if(leftTime>1*60*1000){
			System.out.println("leftTime>>>"+leftTime);
			hour=(int) (leftTime/(60*60*1000));
			minute=(int) ((leftTime%(60*60*1000))/(60*1000));
			long left=(leftTime%(60*60*1000))%(60*1000);
			if(left!=0){
				minute=minute+1;
			}
			startTime=System.currentTimeMillis();
			System.out.println("isKeepTime>>>"+isKeepTime);
			isKeepTime=true;
		}
	}
	
	/**
	 * 时间逻辑
	 */
	public void timeLogic(){
		if(isKeepTime){
			currentTime=System.currentTimeMillis();
			// Time moves on only while paint() is being called, and by one minute per call at
			// most. A gap of five minutes between calls still takes off only one minute, because
			// startTime jumps to the current time.
			if(currentTime-startTime>1*1*60*1000){
				startTime=currentTime;
				if(hour!=0){
					if(minute==0){
						hour--;
						// Borrows from the hour and sets minute to 60, not 59, so hour 1 minute 0
						// becomes hour 0 minute 60.
						minute=60;
					}else{
						minute--;
					}
				}else {
					if(minute!=0){
						minute--;
					}else {
						// The countdown stops when both reach zero, and paint() then shows the
						// activity name again.
						isKeepTime=false;
					}
				}
			}
		}
	}
	
	/**
	 * 倒计时绘制
	 * @param canvas
	 * @param paint
	 */
	public void timePaint(Canvas canvas,Paint paint){
		String time="剩"+hour+"小时"+minute+"分开始";
		int width=(int)textPaint.measureText(time);
		DraraRel.paintName(time, canvas, textPaint,text_x+(picImg.getWidth()-width)/2 , text_y, Color.BLACK, Color.YELLOW);
	}
	
}
