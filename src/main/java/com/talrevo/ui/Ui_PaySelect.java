/*
 * Shows three payment option images in a row on a rounded panel and turns a tap on one of them
 * into a flag that callers read. Point checks the parent's back control first, which sets cancel;
 * otherwise it tests each slot and sets that option's switch. Point never clears a switch, so once
 * set it stays set until a caller resets it with the setters.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

/**
 * 支付方式选择  
 */
public class Ui_PaySelect extends UiBack implements Ui {

	// 各个控件之间的逻辑变量
	public boolean sure = false;
	public boolean cancel = false;

	private boolean alipaySwitch;	//支付宝开关
	private boolean yidongSwitch;	//移动游戏卡开关
	private boolean yibaoSwitch;	//易宝开关
	
	private Bitmap alipay;
	private Bitmap yidong;	
	private Bitmap yibao;

	/** 底板坐标与尺寸 */
	private int frame_x = 120, frame_y = 140,  frame_w = 520,  frame_h = 200;
	/**虚拟按钮坐标数组*/
	private int[][] buttonXY ;
	
	/**
	 * 构造函数
	 */
	public Ui_PaySelect() {
		bitmapInit();
		// With the default frame the slot corners are 160 px apart, at (170, 190), (330, 190) and
		// (490, 190); slot order matches both the draw order in bgPaint and the tests in Point.
		buttonXY = new int[][] { { frame_x + 50, frame_y + 50 },
				{ frame_x + 210, frame_y + 50 }, {frame_x+ 370, frame_y + 50 } };
	}

	/**
	 * 加载资源方法
	 */
	private void bitmapInit() {
		yidong = StateImage.getImageFromAssetsFile("ui/payselect/100.png");
		yibao = StateImage.getImageFromAssetsFile("ui/payselect/102.png");
		alipay  = StateImage.getImageFromAssetsFile("ui/payselect/103.png");
	}

	/** 支付方式界面绘制 */
	private void bgPaint(Canvas canvas, Paint paint) {
		// 绘制底板
		DraraRel.RoundRectPaint(canvas, frame_x, frame_y, frame_w, frame_h,
				DraraRel.colour_base_bg, 6);
		// The inner area is inset 15 px on each side, so it is 30 px smaller in both width and
		// height.
		DraraRel.RoundRectPaint(canvas, frame_x + 15, frame_y + 15,
				frame_w - 30, frame_h - 30, DraraRel.colour_area_bg, 6);	
		// 绘制按钮
		canvas.drawBitmap(yidong, buttonXY[0][0], buttonXY[0][1], paint);
		canvas.drawBitmap(yibao, buttonXY[1][0],buttonXY[1][1], paint);
		canvas.drawBitmap(alipay, buttonXY[2][0],buttonXY[2][1], paint);
	}

	@Override
	public void Logic() {
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// The parent layer is drawn first here, so the panel and images are painted over it.
		super.Paint(paint, canvas);
		bgPaint(canvas, paint);
	}

	@Override
	public void Point() {
		if (super.BackPoint()) {
			// 关闭界面
			cancel = true;
			return;
		}

		// Each slot sets the switch of the payment whose image is drawn there.
		if (Constant.pointx > buttonXY[0][0]
				&& Constant.pointx < buttonXY[0][0] + 100
				&& Constant.pointy > buttonXY[0][1]
				&& Constant.pointy < buttonXY[0][1] + 100) {
			// The hit box is a fixed 100 by 100 square from the slot corner, whatever the image
			// size, and its edges are excluded.
			yidongSwitch = true;
		}
		
		if (Constant.pointx > buttonXY[1][0]
				&& Constant.pointx < buttonXY[1][0] + 100
				&& Constant.pointy > buttonXY[1][1]
				&& Constant.pointy < buttonXY[1][1] + 100) {
			yibaoSwitch = true;
		}
		
		
		if (Constant.pointx > buttonXY[2][0]
				&& Constant.pointx < buttonXY[2][0] + 100
				&& Constant.pointy > buttonXY[2][1]
				&& Constant.pointy < buttonXY[2][1] + 100) {
			// The slots do not overlap, so one tap sets at most one switch, but taps over time can
			// leave several switches set.
			alipaySwitch = true;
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

	public boolean isAlipaySwitch() {
		return alipaySwitch;
	}

	public boolean isYibaoSwitch() {
		return yibaoSwitch;
	}

	public boolean isYidongSwitch() {
		return yidongSwitch;
	}

	public void setAlipaySwitch(boolean alipaySwitch) {
		this.alipaySwitch = alipaySwitch;
	}

	public void setYibaoSwitch(boolean yibaoSwitch) {
		this.yibaoSwitch = yibaoSwitch;
	}

	public void setYidongSwitch(boolean yidongSwitch) {
		this.yidongSwitch = yidongSwitch;
	}

}
