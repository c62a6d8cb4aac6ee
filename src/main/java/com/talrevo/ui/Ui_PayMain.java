/*
 * Draws a VIP recharge panel from a Bean_Pay: a level badge, a progress bar from the current
 * amount toward the limit with its numbers, two lines of text and two buttons. The constructor
 * loads the badge bitmap before parameterInit runs, because the bar is placed using the badge's
 * width. Point only records which button was tapped, in the static point. The next Paint draws
 * that button pressed, copies its index to the static stype and sets sure, so a choice takes
 * effect only after a repaint. A back tap sets cancel and recycles the badge.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Pay;

/**
 * ui--支付列表
 */
public class Ui_PayMain extends UiBack implements Ui {

	/**
	 * Set by ButtonPaint, not by Point, once a tapped button has been drawn pressed.
	 */
	public boolean sure = false;//确定
	public boolean cancel = false;//关闭
	
	int bpk_x=180;//底板x坐标
	int bpk_y = 125;//底板y坐标
	int bpk_w = 480;//底板宽
	int bpk_h = 175;//底板高
	
	int rbg_x;//圆角区域x
	int rbg_y;//圆角区域y
	int rbg_w = 450;//圆角区域宽
	int rbg_h = 50;//圆角区域高
	
	int jy_x;//经验图标x
	int jy_y;//经验图标y
	int jy_w = 340;//经验图标宽
	int jy_h = 22;//经验图标高
	
	int vx;//vip图标x
	int vy;//vip图标y
	
	int backFontColor = Color.BLACK;//区域文字颜色
	int nameFontColor = Color.WHITE;
	int nameFontColor1 = Color.YELLOW;
	private RectF rect1; // 矩形框
	
	/** 当前选中的项 */
	private static int point = -1;
	/** 正在使用的项 */
	private static int stype = -1;
	/** 虚拟按钮坐标 */
	private int[][] buttonXY;
	/**
	 * Badge bitmap whose width decides jy_x; release() recycles it and sets it to null, so Paint
	 * must not run again on this instance after a cancel.
	 */
	private Bitmap vippic;
	private Bean_Pay payData;
	private String jytext;

	private static Paint uiPaint1 = new Paint();
	static{
		uiPaint1.setAntiAlias(true);
		uiPaint1.setAlpha(255);
		uiPaint1.setStyle(Style.FILL);
		uiPaint1.setTextSize(20);
		uiPaint1.setColor(Color.YELLOW);
	}
	
	/**渐变色数组*/
	private static  int[]  colour_exp={0x7F00FF01,0x7F00FF01,0x7F00FF01};
	
	public Ui_PayMain(Bean_Pay payData){
		this.payData = payData;
		ImgInit();
		parameterInit();
		// Label drawn centered on the bar and built only once, e.g. 30 and 100 give "30/100"; it
		// is not rebuilt if payData changes later.
		jytext =Integer.toString(payData.getVipnow())+"/"+Integer.toString(payData.getViplimit());
	}
	
	/** 图片初始化 */
	private void ImgInit() {
		vippic = StateImage.getImageFromAssetsFile("ui/pay/vip.png");	
	}
	
	/**
	 *参数初始化 
	 */
	private void parameterInit(){
		// With the defaults the inner area starts at (195, 140), the badge at (201, 149) and the
		// bar at y 151, with the bar's x just past the badge plus 7 px.
		rbg_x = bpk_x+15;//圆角区域x
		rbg_y = bpk_y+15;//圆角区域y
		vx = rbg_x+7-1;//vip图标x
		vy = rbg_y+9;//vip图标y
		jy_x = vx+vippic.getWidth()+6+1;//经验图标x
		jy_y = vy +2;//经验图标y
		buttonXY = new int[2][2];
		//按钮参数赋值
		for ( int i = 0; i < buttonXY.length; i++) {
			// Buttons sit in one row below the inner area, both at y 199: button 0 at x 209, and
			// button 1 207 px plus one button width further right.
			buttonXY[i][0] =rbg_x+14+(207+StateImage.button.getWidth())*i;
			buttonXY[i][1] = rbg_y+rbg_h+9;
		}
	}
	
	
	/**
	 * 经验绘制
	 */
	private void ChannelPaint(Canvas canvas,Paint paint){
		/**经验*/
		DraraRel.RoundRectPaint(canvas, jy_x, jy_y, jy_w, jy_h, colour_exp, 8);
		// The fill's right edge scales current over limit across the 340 px bar, multiplying
		// before dividing to keep integer precision; e.g. 50 of 100 ends 170 px right of jy_x.
		// getViplimit() must be nonzero.
		rect1 = new RectF(jy_x+2, jy_y+1, jy_x+payData.getVipnow()*jy_w/payData.getViplimit(), jy_y + jy_h-2);// 设置个新的长方形
		canvas.drawRoundRect(rect1, 7, 7, uiPaint1);// 第二个参数是x半径，第三个参数是y半径
		
		// Centers the label by adding half of (340 minus the text width) to the bar's left edge.
		DraraRel.paintName(jytext,canvas,paint,(int)(jy_x+(float)(jy_w-paint.measureText(jytext))/2),jy_y+jy_h-4,backFontColor,nameFontColor);
		/**充值信息*/
		DraraRel.paintName("*1元=10元宝",canvas,paint,bpk_x+20,jy_y+120,backFontColor,nameFontColor);
		/**vip登记*/
		if(payData.getViplevel()<14){
			// Below level 14 this shows the amount still needed (limit minus current) and the next
			// level number; level 14 and above get the fixed message instead.
			DraraRel.paintName("*再充值"+(payData.getViplimit()-payData.getVipnow())+"元,即可成为VIP"+(payData.getViplevel()+1)+"!",canvas,paint,bpk_x+20,jy_y+140,backFontColor,nameFontColor);
		}else{
			DraraRel.paintName("*恭喜你！你已经是最高等级VIP了！NB!",canvas,paint,bpk_x+20,jy_y+140,backFontColor,nameFontColor);
		}
	}
	
	/**
	 * 虚拟按钮绘制方法
	 */
	private void ButtonPaint(Canvas canvas, Paint paint) {
		for ( int i = 0; i < buttonXY.length; i++) {
			// A tap recorded by Point is used up here: the pressed image is drawn once, the index
			// moves to stype, point returns to -1 so later frames draw the button released, and
			// sure reports the choice.
			if (i == point) {
				canvas.drawBitmap(StateImage.button_1, buttonXY[i][0], buttonXY[i][1],paint);
				stype = point;
				point = -1;
				sure = true;
			} else {
				canvas.drawBitmap(StateImage.button, buttonXY[i][0], buttonXY[i][1],paint);
			}
		}
		//查询
		canvas.drawBitmap(StateImage.query, buttonXY[0][0]+(StateImage.button.getWidth()-StateImage.query.getWidth())/2,
																buttonXY[0][1]+(StateImage.button.getHeight()-StateImage.query.getHeight())/2, paint);
		//充值
		canvas.drawBitmap(StateImage.pay, buttonXY[1][0]+(StateImage.button.getWidth()-StateImage.pay.getWidth())/2,
				buttonXY[1][1]+(StateImage.button.getHeight()-StateImage.pay.getHeight())/2, paint);
	}
	
	@Override
	public void Logic() {
		
	}
	/**
	 * Paint 绘制方法
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// The order is base panel, inner area, then badge, bar and text, then the buttons, with
		// the parent layer drawn last on top.
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h, DraraRel.colour_area_bg, 6);
		canvas.drawBitmap(vippic, vx, vy, paint);	
		ChannelPaint(canvas,paint);
		// Level number drawn over the badge, 53 px right of and 19 px below its corner.
		DraraRel.paintName(""+payData.getViplevel(),canvas,paint,vx+53,vy+19,backFontColor,nameFontColor);
		ButtonPaint(canvas, paint);
		super.Paint(paint, canvas);
	}
	
	/** 判断当前选项 */
	@Override
	public void Point() {
		// The back control is checked first; on a hit the buttons are not tested at all.
		if (super.BackPoint()) {
			cancel = true;
			//释放内存
			release();
			return;
		}
		// 判断点在哪里
		for ( int i = 0; i < buttonXY.length; i++) {
			// Strict comparisons leave out the button's edge pixels; only point is set here, and
			// the rest waits for the next ButtonPaint.
			if (Constant.pointx > buttonXY[i][0]&& Constant.pointx < buttonXY[i][0] + StateImage.button.getWidth()&& 
					Constant.pointy > buttonXY[i][1]&& Constant.pointy < buttonXY[i][1] + StateImage.button.getHeight()) {
				point = i;
			}
		}
		return;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}
	
	/**
	 * 返回被选中的按钮序号
	 * @return
	 */
	public static int getStype() {
		// Static, so it outlives this screen and is shared by every instance: 0 for the left
		// button, 1 for the right, and -1 until a button is confirmed or after setStype(-1).
		return stype;
	}

	public static void setStype(int stype) {
		Ui_PayMain.stype = stype;
	}

	/**
	 * 内存回收
	 */
	private void release(){
		vippic.recycle();
		vippic=null;
	}
}
