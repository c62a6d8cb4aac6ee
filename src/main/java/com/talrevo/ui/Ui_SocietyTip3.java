/*
 * Shows a society battle notice centred on an 800x480 layout, with a title image chosen by flg, a
 * line naming the two sides from twoSociety, the count num, and the hours and minutes left before
 * the battle. The constructor runs its setup in a fixed order (paint, bitmaps, positions, buttons,
 * time) because paraInit reads titleImg's size and buttonInit reads the bg_x and bg_y that
 * paraInit sets. Point either closes the dialog through the back area or sets the sure and cancel
 * flags that callers read through getSure and getCancel. timeLogic counts the stored hours and
 * minutes down by one minute per elapsed minute.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.TalreVo;

/**
 * @Description: 帮会战提示窗口
 */
public class Ui_SocietyTip3 extends UiBack implements Ui {
	private Bitmap bg;
	private Bitmap titleImg;// 标题
	public static String inPutText = "";//文本框内容
	
	private int bg_x;
	private int bg_y;
	private int bg_w = 345;
	private int bg_h = 241;
	private int title_x;
	private int title_y;
	/**
	 * Chooses the layout branch in paraInit and gates the input box tap in Point; it starts at 1.
	 */
	private int type = 1;
	
	private int textImg_x;//图像坐标
	private int textImg_y;
	private int textImg_w;
	private int textImg_h;
	private int text_x;//文字坐标
	private int text_y;
	
	private boolean sure;// 确定按钮
	private boolean cancel;// 取消按钮
	private Bitmap button1;//确定
	private Bitmap button2;//取消
	private Bitmap input;//输入框
	private int inPut_x;
	private int inPut_y;
	private int inPut_w = 220;
	private int inPut_h = 40;
	
	private Paint textPaint;
	private String text;
	private Bitmap[] button;
	/**
	 * Sets how many rows buttonInit creates in button_xy, and so how many buttons Paint draws and
	 * buttonPoint tests.
	 */
	private int buttonNum = 1;
	private int[][] button_xy;// 按钮坐标
	
	private Bitmap textImg;
	
	private int flg;//1为保卫战标题,否则为掠夺标题
	private String[] twoSociety;
	private int num;
	/**
	 * Milliseconds until the battle; timeInit splits it into hour and minute.
	 */
	private long leftTime;
	/**
	 * Set by timeInit when a countdown starts; timeLogic clears it once hours and minutes are both
	 * 0.
	 */
	private boolean isKeepTime;
	private int hour;
	private int minute;
	/**
	 * Base time for timeLogic's one-minute steps, moved forward on each step.
	 */
	private long startTime;

	public Ui_SocietyTip3(int flg,String[] twoSociety,int num, long leftTime) {
		this.flg=flg;
		this.twoSociety=twoSociety;
		this.num=num;
		this.leftTime=leftTime;
		paintInit();//画笔初始化
		bitmapInit();// 图片初始化
		paraInit();// 参数初始化
		buttonInit();// 按钮初始化
		timeInit();//时间初始化
	}

	@Override
	/**
	 * @Description: 逻辑
	 */
	public void Logic() {
		
	}
	@Override
	/**
	 * @Description: 绘图
	 */
	public void Paint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bg, bg_x, bg_y, paint);// 背景框
		canvas.drawBitmap(titleImg, title_x, title_y, paint);
		for( int i =0;i<button_xy.length;i++ ){
			// Draws the shared button background 5 px above the stored y, then centres the label
			// in a 105x50 box; e.g. a 60x20 label with its button at (347,300) lands at (369,310).
			canvas.drawBitmap( StateImage.button,button_xy[i][0] ,button_xy[i][1]-5, paint);
			canvas.drawBitmap( button[i] , button_xy[i][0] + ( 105 - button[i].getWidth() )/2, button_xy[i][1]-5+( 50 - button[i].getHeight() )/2, paint);
		}
		textPaint(canvas, paint);
	}
	@Override
	/**
	 * @Description: 点击事件
	 */
	public void Point() {
		// A back tap closes the dialog through delUi2, and the buttons are not tested.
		if (super.BackPoint()) {//点击返回按钮时关闭界面
			TalreVo.TALREVO.delUi2();
		} else {
			buttonPoint();
			// This tap counts only when type is 2; the box coordinates come from paraInit's type 2
			// branch.
			if (Constant.pointx > inPut_x && Constant.pointx < ( inPut_x + inPut_w ) && Constant.pointy > inPut_y && Constant.pointy < ( inPut_y + inPut_h ) && type==2){
				MainActivity.main.useInput( 16 );
			}
		}
	}
	/**
	 * 图片释放
	 */
	public void bitmapDel() {
		// Rebuilds the array from button1 and button2 so the recycle loop covers them, and nulls
		// each entry after recycling so a repeat pass skips it.
		button = new Bitmap[] { button1,button2 };
		if (button != null) {
			for (int i = 0; i < button.length; i++) {
				if (button[i] != null) {
					button[i].recycle();
					button[i] = null;
				}
			}
		}
		if (bg != null) {
			bg.recycle();
			bg = null;
		}
		if (input != null) {
			input.recycle();
			input = null;
		}
		if ( textImg != null ){
			textImg.recycle();
			textImg = null;
		}
	}
	/**
	 * 图像加载
	 */
	public void bitmapInit() {
		bg = StateImage.getImageFromAssetsFile("ui/quicktip/bg.png");
		input = StateImage.getImageFromAssetsFile("ui/society/input.png");
		// flg 1 picks one title image; any other value picks the other.
		if(flg==1)titleImg = StateImage.getImageFromAssetsFile("ui/society/baowei.png");
		else titleImg = StateImage.getImageFromAssetsFile("ui/society/lueduo.png");
		button1 = StateImage.getImageFromAssetsFile("ui/society/protect.png");
		// button2 is not loaded here, so the second entry is null; with buttonNum 1 only index 0
		// is ever drawn.
		button = new Bitmap[] { button1,button2 };
	}
	/**
	 * 按钮初始化
	 */
	public void buttonInit() {
		button_xy = new int[buttonNum][2];
		for (int i = 0; i < button_xy.length; i++) {
			if ( buttonNum == 1 ){
				// A single button is centred: 227 + (345-105)/2 = 347, and every button's y is
				// 119+241-60 = 300.
				button_xy[i][0] = bg_x + ( bg_w-105 )/2;
			}else{
				button_xy[i][0] = bg_x + 20 + i * 200;
			}
			button_xy[i][1] = bg_y + bg_h - 60;
		}
	}
	/**
	 * 按钮逻辑
	 */
	public void buttonPoint() {
		for (int i = 0; i < button_xy.length; i++) {
			// Each hit box is 100x50 from the stored corner; index 0 sets sure and index 1 sets
			// cancel.
			if (Constant.pointx > button_xy[i][0]
					&& Constant.pointx < (button_xy[i][0] + 100)
					&& Constant.pointy > button_xy[i][1]
					&& Constant.pointy < (button_xy[i][1] + 50)) {
				switch (i) {
				case 0:
					sure = true;
					break;
				case 1:
					cancel = true;
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 取消
	 */
	@Override
	public boolean getCancel() {
		return cancel;
	}

	/**
	 * 确定
	 */
	@Override
	public boolean getSure() {
		return sure;
	}
	/**
	 * 画笔引用初始化,画笔中每一项属性需要特别注意
	 */
	public void paintInit() {
		textPaint = new Paint();
		textPaint.setAlpha(225);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(16);// 字体大小
		textPaint.setStyle(Paint.Style.FILL);// 画笔效果
	}
	/**
	 * 参数初始化
	 */
	public void paraInit() {
		// (800-345)/2 = 227 and (480-241)/2 = 119 centre the dialog, which puts title_y at 144.
		bg_x = (800 - bg_w) / 2;
		bg_y = (480 - bg_h) / 2;
		title_x = (800 - titleImg.getWidth()) / 2 ;
		title_y = bg_y + 10+15 ;
		if ( textImg != null ){
			textImg_w = textImg.getWidth();
			textImg_h = textImg.getHeight();
		}
		// The type 2 layout uses textImg's size, which stays 0 unless textImg is set before
		// paraInit runs.
		switch( type ){
		case 1:
			text_x = bg_x + 20;
			text_y = title_y+15 + 16+15;
			break;
		case 2:
			title_y = bg_y + 10+10 ;
			textImg_x = bg_x + 20;
			textImg_y = title_y + titleImg.getHeight() + 5;
			inPut_x = ( 800 - inPut_w ) / 2;
			inPut_y = textImg_y + textImg_h + 5;
			text_x = bg_x + 20;
			text_y = inPut_y + inPut_h + 10 + 16;
			break;
		}
	}
	/**
	 * 文字绘制
	 */
	public void textPaint(Canvas canvas, Paint paint) {
		// Measures the line so it can be centred in the dialog at bg_x + (bg_w - width)/2.
		int textWidth = (int) textPaint.measureText(twoSociety[0]+" 对抗  "+twoSociety[1]);
		String text=twoSociety[0]+" 对抗  "+twoSociety[1];
		DraraRel.paintName( text, canvas, textPaint, bg_x+( bg_w - textWidth)/2 , title_y+titleImg.getHeight()+20, -16777216, -1);
		textWidth = (int) textPaint.measureText("已有 "+num+" 加入保卫战");
		text="已有 "+num+" 加入";
		DraraRel.paintName( text, canvas, textPaint, bg_x+( bg_w - textWidth)/2 , title_y+titleImg.getHeight()+20+30, -16777216, -1);
		textWidth = (int) textPaint.measureText("距战斗开始还有："+hour+"小时"+minute+"分");
		// The countdown line is left-aligned at bg_x+25, 30 px below the second line.
		DraraRel.paintName( "距战斗开始还有："+hour+"小时"+minute+"分", canvas, textPaint, bg_x+25 , title_y+titleImg.getHeight()+20+30+30, -16777216, -1);
	}
	
	public void timeInit(){
		// A countdown starts only when more than one minute is left; otherwise hour and minute
		// stay 0. Example: 5,400,000 ms gives hour 1 and minute 30.
		if(leftTime>60000){
			hour=(int) (leftTime/(60*60*1000));
			minute=(int) ((leftTime%(60*60*1000))/(1000*60));
			isKeepTime=true;
			startTime=System.currentTimeMillis();
		}
	}
	
	public void timeLogic(){
		long timeTemp=System.currentTimeMillis();
		// Steps once only after more than 60,000 ms since startTime, then resets the base to now,
		// so each call changes the count by at most one.
		if(timeTemp-startTime>60000){
			startTime=timeTemp;
			// With hours left and minute at 0, an hour is taken and minute set to 60; with no
			// hours left and minute at 0, isKeepTime turns false.
			if(hour>0){
				if(minute>0){
					minute--;
				}else{
					hour--;
					minute=60;
				}
			}else{
				if(minute>0){
					minute--;
				}else{
					isKeepTime=false;
				}
			}
		}
		
	}
}
