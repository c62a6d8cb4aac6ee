/*
 * Draws a fixed-position rounded message box with word-wrapped text, a button in its lower-right
 * corner and, unless the message is a system one, a reply button to its left. The constructors
 * compute every position once from the box rectangle and lay out the text. Point records a tap on
 * a button as a flag, and the next Paint draws that button in its pressed image and clears the
 * flag. Callers therefore read getCancel or isFuhuiSwitch after Point and before the following
 * Paint.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;

/** 
 * 基础通知（包含对话框 ）
*/
public class Ui_MessageReply implements Ui {
	
	/**
	 * cancel is raised by a tap in Point and lowered by buttonPaint right after the pressed image
	 * is drawn; nothing in this class sets sure.
	 */
	boolean sure = false,cancel = false;
	int okX,okY;
	//弹出框的属性
	int   tip_x     = 190,tip_y = 135;
	int   tip_w = 420,tip_h = 210 ;
	private TextPaint textPaint;
	private StaticLayout layout;
	//文本起始位置
	int textX,textY;
	/**
	 * Field initializers run in order, so this reads tip_w as 420 and yields a 380-pixel wrap
	 * width; later setTip_w calls do not change it.
	 */
	int textWidth = tip_w - 40;
	private int[] twobutXY;
	private boolean fuhuiSwitch;
	String text;
	//对应的请求回复内容ID
	int id;
	private boolean issystem; 
	
	//执行按钮字体起始位置
	int btX,btY;
	int ttX,ttY;
	String title;
	int bw = 80,bh = 30;
	
	public Ui_MessageReply() {
		parameterInit();
	}
	
	/**
	 * A false issystem adds the reply button. The no-argument constructor leaves text null, which
	 * textInit lays out as an empty string.
	 */
	public Ui_MessageReply(String text,int id,boolean issystem){
		this.text = text;
		this.id = id;
		this.issystem = issystem;
		parameterInit();
	}

	// 绘制按钮
	private void buttonPaint(Canvas g, Paint uiPaint1) {
		// 取消
		if (!cancel) {
			g.drawBitmap(StateImage.button, okX, okY, uiPaint1);
		}else{
			g.drawBitmap(StateImage.button_1, okX, okY, uiPaint1);
			// Clearing here keeps the pressed look for a single frame and ends the window in which
			// getCancel reports the tap.
			cancel = false;
		}
		g.drawBitmap(StateImage.butQueding, btX, btY, uiPaint1);
		//如果不是系统消息
		if(!issystem){
			//回复
			if(!fuhuiSwitch){
				g.drawBitmap(StateImage.button, twobutXY[0], twobutXY[1], uiPaint1);
			}else{
				g.drawBitmap(StateImage.button_1, twobutXY[0], twobutXY[1], uiPaint1);
				fuhuiSwitch = false;
			}
			//文字
			g.drawBitmap(StateImage.huifu, twobutXY[0]+(StateImage.button.getWidth()-StateImage.huifu.getWidth())/2,
					twobutXY[1]+(StateImage.button.getHeight()-StateImage.huifu.getHeight())/2 , uiPaint1);
		}
	}

	@Override
	public void Logic() {
		
		
	}
	
	/**
	 * Runs only from the constructors, so the setters below store new values without moving
	 * anything computed here.
	 */
	private void parameterInit(){
		textX  = tip_x + 25;
		textY  = tip_y + 25;
		//确定按钮的起始位置
		okX = tip_x+tip_w - StateImage.button.getWidth()-5;
		okY = tip_y+tip_h - StateImage.button.getHeight()-5;
		//非系统消息还需要有回复按钮
		//回复
		twobutXY = new int[] { okX-StateImage.button.getWidth()-20, okY};
		//文本信息初始化
		textInit();
		//确定字迹
		btX = okX+(StateImage.button.getWidth()-StateImage.butQueding.getWidth())/2;
		btY = okY+(StateImage.button.getHeight()-StateImage.butQueding.getHeight())/2;
	}
	
	//文本信息的排版
	private void textInit() {
		textPaint = new TextPaint();
        textPaint.setARGB(255, 255, 250, 205);
		textPaint.setTextSize(16);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);//设置是否抗锯齿.启用将顺滑一点但可能会有轻微的颜色偏移
        // Wraps at textWidth with normal spacing and font padding included; the text is laid out
        // once, so it is fixed after construction.
        layout = new StaticLayout(text == null ? "" : text, textPaint,textWidth,
        		Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
	}

	@Override
	public void Paint(Canvas g, Paint uiPaint1) {
		//背景
		DraraRel.RoundRectPaint(g, tip_x, tip_y, tip_w, tip_h,
				DraraRel.colour_base_bg, 6);
		//内容文字信息
		textPaint(g,uiPaint1);
		//按钮
		buttonPaint(g, uiPaint1);
	}
	//内容文本信息
	private void textPaint(Canvas g, Paint uiPaint1) {
		// StaticLayout draws at the canvas origin, so the canvas is shifted to the text start and
		// restored to keep later drawing unshifted.
		g.save();
		g.translate(textX, textY);
		layout.draw(g);
		g.restore();	
	}

	@Override
	public void Point() {
		// 取消
		if (Constant.pointx > okX && Constant.pointx < okX + StateImage.button.getWidth()
				&& Constant.pointy > okY
				&& Constant.pointy < okY + StateImage.button.getHeight()) {
			cancel = true;
		}
		//回复
		if(!issystem){
			if (Constant.pointx > twobutXY[0] && Constant.pointx < twobutXY[0] + StateImage.button.getWidth()
					&& Constant.pointy > twobutXY[1]
					&& Constant.pointy < twobutXY[1] + StateImage.button.getHeight()) {
				fuhuiSwitch = true;
			}
		}
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}
	
	public int getId() {
		return id;
	}

	public boolean isFuhuiSwitch() {
		return fuhuiSwitch;
	}

	@Override
	public boolean getSure() {
		return sure;
	}
	
	public int getOkX() {
		return okX;
	}

	public int getOkY() {
		return okY;
	}

	public int getTextX() {
		return textX;
	}

	public int getTextY() {
		return textY;
	}

	public int getTip_h() {
		return tip_h;
	}

	public int getTip_w() {
		return tip_w;
	}

	public int getTip_x() {
		return tip_x;
	}

	public int getTip_y() {
		return tip_y;
	}


	public void setOkX(int okX) {
		this.okX = okX;
	}

	public void setOkY(int okY) {
		this.okY = okY;
	}

	public void setTextX(int textX) {
		this.textX = textX;
	}

	public void setTextY(int textY) {
		this.textY = textY;
	}

	/**
	 * Stores only the field; okX, okY, textX, textY and the reply position keep the values from
	 * construction.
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
	
	/**
	 * 
	 * 描述：绘制文字
	 */
	public void paintName(String text, Canvas g, Paint uiPaint1, int fx, int fy, int color1,
			int color2) {

		// Draws the text four times, shifted one pixel left, right, down and up in color1, then
		// once on top in color2 for an outline; the paint is left set to color2.
		uiPaint1.setColor(color1);
		// 左右像素偏移
		g.drawText(text, fx + 1, fy, uiPaint1);
		g.drawText(text, fx - 1, fy, uiPaint1);
		// 上下像素偏移
		g.drawText(text, fx, fy + 1, uiPaint1);
		g.drawText(text, fx, fy - 1, uiPaint1);
		uiPaint1.setColor(color2);
		g.drawText(text, fx, fy, uiPaint1);
	}
	
}
