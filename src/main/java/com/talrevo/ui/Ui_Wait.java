/*
 * Draws an animated waiting indicator by cycling five frame images centred in a fixed box. The
 * frame is chosen from the wall clock modulo 3500 ms, giving each frame about 700 ms without any
 * per-frame counter. Point does nothing and getSure always returns false.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.image.StateImage;
import com.talrevo.Ui;

public class Ui_Wait implements Ui {

	 private static Paint uiPaint1 = new Paint();
	 static {
			uiPaint1.setAntiAlias(true);
			uiPaint1.setStyle(Paint.Style.FILL);
			uiPaint1.setTextSize(30f);
			uiPaint1.setColor(0x7fffffff);
		}
	 
	 boolean sure = false;
	 boolean cancel =false;
	 
	 int bg_x=280,bg_y=150,bg_w=290,bg_h=130;
	 int word_x, word_y;
	 public String text;
	 
	 private long timer;
	 
	 private Bitmap[] waits;

	public Ui_Wait() {
		   ImgInit();
		   parameterInit();
	   }
	
	@Override
	public void Logic() {
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
			// Time within a 3500 ms cycle, from 0 to 3499; for example 1500 falls in the third
			// window and draws waits[2].
			timer=System.currentTimeMillis() % 3500;
			if(timer>=0&&timer<699)
				canvas.drawBitmap(waits[0], word_x, word_y, paint);
			else if(timer>700&&timer<1399)
				canvas.drawBitmap(waits[1], word_x, word_y, paint);
			else if(timer>1400&&timer<2099)
				canvas.drawBitmap(waits[2], word_x, word_y, paint);
			else if(timer>2100&&timer<2799)
				canvas.drawBitmap(waits[3], word_x, word_y, paint);
			else if(timer>2800&&timer<3499)
				canvas.drawBitmap(waits[4], word_x, word_y, paint);
	}

	@Override
	public void Point() {
	}

	@Override
	public boolean getCancel() {
		 return cancel ;
	}

	@Override
	public boolean getSure() {
		return false;
	}
	

	
	private void ImgInit(){
		
		waits = new Bitmap[5];
		waits[0]=StateImage.getImageFromAssetsFile("ui/wait/wait0.png");
		waits[1]=StateImage.getImageFromAssetsFile("ui/wait/wait1.png");
		waits[2]=StateImage.getImageFromAssetsFile("ui/wait/wait2.png");
		waits[3]=StateImage.getImageFromAssetsFile("ui/wait/wait3.png");
		waits[4]=StateImage.getImageFromAssetsFile("ui/wait/wait4.png");

	
	}
	
	/**
	 * Must run after ImgInit because it reads the size of waits[0].
	 */
	private void parameterInit(){
		timer=0;	
		// Centres using frame 0's size for all frames: a 90 px wide frame gives word_x = 280 +
		// (290 - 90) / 2 = 380.
		word_x=bg_x+(bg_w-waits[0].getWidth())/2;
		word_y=bg_y+(bg_h-waits[0].getHeight())/2;
	}
	
	private void release(){}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
