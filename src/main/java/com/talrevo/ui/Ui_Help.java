/*
 * Shows a modal help box centred on an 800x480 screen, with wrapped text and an OK button. perInit
 * fixes all positions from the box size. Paint draws the background, the button and the text one
 * character at a time, and a touch inside the button raises sure for the caller.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;

// 帮助弹出
public class Ui_Help implements Ui {

	private String text;
	private boolean cancel;
	private boolean sure;

	private static Paint textPaint = new Paint();
	static {
		textPaint.setARGB(255, 0xff, 0xfa, 0xcd);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(18);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
	}
	
	//背景框
	int bg_x = 50, bg_y = 20;
	/**
	 * With these sizes, perInit places the box at (800-520)/2 = 140 and (480-390)/2 = 45.
	 */
	int bg_w = 520, bg_h = 390;
	private int text_limit = 500;
	private int text_x;
	private int text_y;
	
	//按钮
	private int button_x;
	private int button_y;

	public Ui_Help(String str) {
		text = str;
		perInit();
	}

	// 坐标初始化
	public void perInit() {
		bg_x = (800 - bg_w) / 2;
		bg_y = (480 - bg_h) / 2;
		// Leaves a 10 px margin on each side: the limit is 500, so the text starts at x 150 and y
		// 45 + 100 = 145.
		text_limit = bg_w - 20;
		text_x = bg_x + (bg_w - text_limit) / 2;
		text_y = bg_y + 20 + 25 + 55;
		
		// 按钮宽105, 高50
		button_x = bg_x + (bg_w - 105) / 2;
		// For a button 105 wide and 50 tall, this gives x = 140 + 207 = 347 and y = 45 + 340 - 10
		// = 375.
		button_y = bg_y + (bg_h - 50) - 10;
	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(StateImage.helpbg, bg_x, bg_y, paint);

		canvas.drawBitmap(StateImage.button, button_x, button_y, paint);
		canvas.drawBitmap(StateImage.butQueding, button_x + 25, button_y + 10, paint);
		paintStr(canvas, paint);
	}

	@Override
	public void Point() {
		if (Constant.pointx > button_x
				&& Constant.pointx < button_x + 105
				&& Constant.pointy > button_y
				&& Constant.pointy < button_y + 50) {
			sure = true;
		}
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	// 绘制文字, '/' 表示换行
	public void paintStr(Canvas canvas, Paint paint) {
		// The width of one CJK character sets both the horizontal step and the line height (plus
		// 10). Width grows before each draw, so each line's first character sits one step in.
		char[] chars = text.toCharArray();
		float width = 0;
		float height = 0;
		float ww = textPaint.measureText("红");
		for (int i = 0; i < chars.length; i++) {
			width += ww;
			// A wrap resets width to 0, so the character that overflows starts the new line at
			// text_x. A '/' only moves down a line and is never drawn.
			if (width > this.text_limit || chars[i] == '/') {
				height += ww + 10;
				width = 0;
			}
			if (chars[i] != '/') {
				DraraRel.paintName(chars[i] + "", canvas, paint, (int) (text_x + width), (int) (text_y + height), 0xff000000, 0xffffffff);
			}
		}
	}
}
