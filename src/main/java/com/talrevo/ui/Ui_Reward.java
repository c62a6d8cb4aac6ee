/*
 * Draws a victory reward panel and reports sure once its button has been pressed. With kind 0 the
 * panel is tall and lists experience, silver, spirit and items from content; with kind 1 it is
 * shorter and lists only experience and silver. A tap on the button only clears the static flag.
 * The next Paint then draws the pressed button, sets sure and restores flag, so sure turns true
 * one frame after the tap.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;

public class Ui_Reward implements Ui {

	boolean sure = false, cancel = false;
	private String[] content;
	private int kind;

	/**
	 * These are defaults; parameterInit overwrites the panel for kind 0 and 1 and always
	 * recomputes dbg_w and dbg_h.
	 */
	int bg_x = 150, bg_y = 70, bg_w = 208, bg_h = 295, dbg_w = 193, dbg_h = 225;
	int dbg_x, dbg_y;
	int backFontColor = -16777216, nameFontColor = -1,
			nameFontColor1 = -256;
	int button_x, button_y, buttonw_x, buttonw_y;
	int title_x, title_y;
	/**
	 * The field is static, so one flag is shared by every Ui_Reward.
	 */
	public static boolean flag = true ;

	public Ui_Reward(int kind, String[] content) {
		this.kind = kind;
		this.content = content;
		parameterInit();
	}

	private void ImgInit() {
	}

	private void buttonPaint(Canvas canvas, Paint paint) {
		if (flag) {
			canvas.drawBitmap(StateImage.button, button_x, button_y, paint);
			canvas.drawBitmap( StateImage.shiqv, buttonw_x, buttonw_y, paint);
		} else if (!flag) {
			canvas.drawBitmap(StateImage.button_1, button_x, button_y, paint);
			canvas.drawBitmap(StateImage.shiqv, buttonw_x, buttonw_y, paint);
			sure = true;
			flag = true;
		}
	}

	private void contPaint(Canvas canvas, Paint paint) {
		DraraRel.paintName("你胜利了!", canvas, paint, title_x, title_y, backFontColor,
				nameFontColor1);// 你胜利啦
		paint.setColor(-1);
		canvas.drawLine(dbg_x + 15, title_y + 8, dbg_x + 178, title_y + 8, paint);
		// content[0] and content[1] are read for every kind, and content[2] is also read for kind
		// 0, so content must be at least that long.
		DraraRel.paintName("经 验: " + content[0], canvas, paint, dbg_x + 15,
				title_y + 35, backFontColor, nameFontColor);// 经验
		canvas.drawLine(dbg_x + 15, title_y + 43, dbg_x + 178, title_y + 43, paint);
		DraraRel.paintName("银 元: " + content[1], canvas, paint, dbg_x + 15,
				title_y + 70, backFontColor, nameFontColor);// 银元
		canvas.drawLine(dbg_x + 15, title_y + 78, dbg_x + 178, title_y + 78, paint);
		if (kind == 0) {
			DraraRel.paintName("灵 气: " + content[2], canvas, paint,
					dbg_x + 15, title_y + 105, backFontColor, nameFontColor);// 灵气
			canvas.drawLine(dbg_x + 15, title_y + 113, dbg_x + 178,
					title_y + 113, paint);
			DraraRel.paintName("物 品: ", canvas, paint, dbg_x + 15,
					title_y + 137, backFontColor, nameFontColor);
			if (content.length > 3) {
				// Items start at index 3 and each sits 26 pixels lower, so content[5] lands at
				// title_y + 189; null entries leave their row blank.
				for (int i = 3; i < content.length; i++) {
					if (content[i] != null) {
						DraraRel.paintName(content[i], canvas, paint, dbg_x + 70,
								(title_y + 137 + (i - 3) * 26), backFontColor,
								nameFontColor);// 物品
					}
				}
			}
		}
	}

	private void parameterInit() {
		switch (kind) {
		case 0:
			bg_x = 296;
			bg_y = 70;
			bg_w = 208;
			bg_h = 330;
			break;
		case 1:
			bg_x = 296;
			bg_y = 120;
			bg_w = 208;
			bg_h = 190;
			break;
		default:
			break;
		}
		dbg_x = bg_x + 8;
		dbg_y = bg_y + 6;
		dbg_w = 193;
		// For kind 0 the panel is at (296, 70), 208 by 330; the inner area is at (304, 76), 193 by
		// 260; the title is at (359, 106); and the button is at (343, 342).
		dbg_h = bg_h - 70;
		title_x = dbg_x + 55;
		title_y = dbg_y + 30;
		button_x = dbg_x + 39;
		button_y = dbg_y + dbg_h + 6;
		// Centres the label on the button; StateImage images must be loaded before construction.
		buttonw_x = button_x + (StateImage.button.getWidth() - StateImage.shiqv.getWidth()) / 2;
		buttonw_y = button_y + (StateImage.button.getHeight() - StateImage.shiqv.getHeight()) / 2;
	}

	private void release() {
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, bg_x, bg_y, bg_w, bg_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, dbg_x, dbg_y, dbg_w, dbg_h, DraraRel.colour_area_bg, 6);
		buttonPaint(canvas, paint);
		contPaint(canvas, paint);
	}

	@Override
	public void Point() {
		if (Constant.pointx > button_x && Constant.pointx < button_x + StateImage.button.getWidth()
				&& Constant.pointy > button_y && Constant.pointy < button_y + StateImage.button.getHeight()) {
			// Only clears flag; sure is set by the next buttonPaint.
			flag = false ;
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

	public static void main(String[] args) {
	}

	public int getKind() {
		return kind;
	}
}
