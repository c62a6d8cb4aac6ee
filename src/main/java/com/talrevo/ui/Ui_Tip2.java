/*
 * Shows a two-button confirmation dialog with two lines of text and a "don't show again" checkbox,
 * drawn over a background image loaded from assets. Field initializers fix the cancel button,
 * confirm button and checkbox positions from the box origin. Point toggles the checkbox.
 * Confirming copies the checkbox state into one of two global switches in Constant, chosen by
 * uiid. As in the other dialogs, sure/cancel stay set only until the next buttonPaint.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;

public class Ui_Tip2 implements Ui{
	String text1,text2;
	String title;
	boolean sure=false,cancel=false;
	int tip_x= 227, tip_y=100, tip_w=345, tip_h=250;              //对话框坐标和长宽
	/**
	 * Initializers run in declaration order, so this uses the default box: okX = 227 + 345 - 120 =
	 * 452 and okY = 100 + 250 - 60 = 290.
	 */
	int okX= tip_x + tip_w - 120, okY = tip_y + tip_h - 60 ;                             //ok按钮坐标
	int ttX,ttY,btX,btY;//标题文字坐标，按钮文字坐标
	/**
	 * The confirm button sits at (237, 290), ten pixels inside the left edge, on the same row as
	 * okX.
	 */
	private int[] twobutXY = {tip_x + 10,tip_y + tip_h - 60};
	/**
	 * The checkbox sits at (352, 250).
	 */
	private int[] chooseXY = {tip_x + 125,tip_y + 150};
	int bw=80,bh=30;
	private Bitmap tipbg;//提示的底图
	private Bitmap choosebg;//对号的框
	private Bitmap choose;//提示是否要勾选
	/**
	 * Flipped by each checkbox tap and read only when confirm is hit.
	 */
	private boolean chooseSwitch;
	/**
	 * Selects which Constant switch receives chooseSwitch: 231 or 238. Other values store nothing.
	 */
	private int uiid;
	
	public Ui_Tip2(String text1,String text2,int uiid) {
		this.text1 = text1;
		this.text2 = text2;
		this.uiid = uiid;
		parameterInit();
	}
	/**
	 * The okX slot is labelled cancel and twobutXY is labelled confirm. Each shows its pressed
	 * image for one frame after Point sets its flag.
	 */
	private void buttonPaint(Canvas canvas, Paint paint) {
		if (cancel == false) {
			canvas.drawBitmap(StateImage.button, okX, okY, paint);
		} else {
			canvas.drawBitmap(StateImage.button_1, okX, okY, paint);
			cancel = false;
		}
		
		canvas.drawBitmap(StateImage.butquxiao, btX, btY, paint);
		if (sure == false) {
			canvas.drawBitmap(StateImage.button, twobutXY[0], twobutXY[1], paint);
		} else {
			canvas.drawBitmap(StateImage.button_1, twobutXY[0], twobutXY[1], paint);
			sure = false;
		}
		canvas.drawBitmap(StateImage.butQueding, twobutXY[0] + (StateImage.button.getWidth() - StateImage.butQueding.getWidth()) / 2, twobutXY[1] + (StateImage.button.getHeight() - StateImage.butQueding.getHeight()) / 2, paint);
	}
	
	private void choosePaint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(choosebg, chooseXY[0], chooseXY[1], paint);
		if (chooseSwitch == true) {
			canvas.drawBitmap(choose, chooseXY[0], chooseXY[1], paint);
		}
		// The shared paint's text size is set to 18 for the label, then put back to 20 so later
		// drawing sees its usual size.
		paint.setTextSize(18);
		DraraRel.paintName("不再提示", canvas, paint, chooseXY[0] + 30, chooseXY[1] + 20, 0xff1d406c, 0xffffffff);
		paint.setTextSize(20);
	}
	
	private void parameterInit() {
		// The three bitmaps are loaded again for every new dialog.
		tipbg = StateImage.getImageFromAssetsFile("ui/quicktip/bg.png");//提示的底图
		choose = StateImage.getImageFromAssetsFile("ui/quicktip/choose.png");//提示是否要勾选
		choosebg = StateImage.getImageFromAssetsFile("ui/quicktip/choosebg.png");//对号的框
		// Centres the cancel label on the okX button, using the size of the confirm label image.
		btX = okX + (StateImage.button.getWidth() - StateImage.butQueding.getWidth()) / 2;
		btY = okY + (StateImage.button.getHeight() - StateImage.butQueding.getHeight()) / 2;
	}
	
	private void textPaint(Canvas canvas, Paint paint) {
		paint.setTextSize(23);
		DraraRel.paintName(text1, canvas, paint, tip_x + 60, tip_y + 60, 0xff134981, 0xffffeb06);
		DraraRel.paintName(text2, canvas, paint, tip_x + 60, tip_y + 90, 0xff134981, 0xffffeb06);
		paint.setTextSize(20);
	}
	
	public int getOkX() {return okX;}
	
	public void setOkX(int okX) {this.okX = okX;}
	
	public int getOkY() {return okY;}
	
	public void setOkY(int okY) {this.okY = okY;}
	
	/**
	 * Background first, so buttons, checkbox and text are drawn over it. The image is offset five
	 * pixels left of tip_x.
	 */
	public void Paint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(tipbg, tip_x - 5, tip_y, paint);
		buttonPaint(canvas, paint);
		choosePaint(canvas, paint);
		textPaint(canvas, paint);
	}
    /**
     * Each of the three areas is checked independently with strict bounds. The checkbox area uses
     * the size of the choosebg image.
     */
    public void Point() {
        // 判断是否点中取消按钮
        if (Constant.pointx > okX && Constant.pointx < okX + StateImage.button.getWidth()
                && Constant.pointy > okY && Constant.pointy < okY + StateImage.button.getHeight()) {
            cancel = true;
        }
        // 判断是否点中确定按钮
        if (Constant.pointx > twobutXY[0]
                && Constant.pointx < twobutXY[0] + StateImage.button.getWidth()
                && Constant.pointy > twobutXY[1]
                && Constant.pointy < twobutXY[1] + StateImage.button.getHeight()) {
            sure = true;
            // The state saved is the one in place before this tap, since the checkbox check runs
            // afterwards.
            if (uiid == 231) {
            	Constant.paySwtich1 = chooseSwitch;
            } else if (uiid == 238) {
            	Constant.paySwtich2 = chooseSwitch;
            }
        }
        // 判断是否点中是否勾选
        if (Constant.pointx > chooseXY[0]
            && Constant.pointx < chooseXY[0] + choosebg.getWidth()
            && Constant.pointy > chooseXY[1]
            && Constant.pointy < chooseXY[1] + choosebg.getHeight()) {
        	// Inverts the current value, so two taps restore it.
        	chooseSwitch = chooseSwitch == true ? false : true;
        }
    }
	public boolean getCancel() {return cancel;}
	
	public boolean getSure() {return sure;}
	
	public int getTip_h() {return tip_h;}
	
	public int getTip_w() {return tip_w;}
	
	public int getTip_x() {return tip_x;}
	
	public int getTip_y() {return tip_y;}
	
	public void Logic() {}
	
	/**
	 * These setters change only the box fields. The buttons, checkbox and background keep their
	 * initialized positions.
	 */
	public void setTip_h(int tip_h) {
	    this.tip_h = tip_h;
    }
    public void setTip_w(int tip_w) {
        this.tip_w = tip_w;
    }
    public void setTip_x(int tip_x) {
        this.tip_x = tip_x;
    }
    public void setTip_y(int tip_y) {
        this.tip_y = tip_y;
    }
}
