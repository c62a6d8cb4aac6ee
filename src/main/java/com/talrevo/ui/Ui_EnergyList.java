/*
 * Draws a small rounded panel that lists three stamina purchase options. A point inside the panel
 * picks a row, and a point outside it counts as a cancel. Paint and Point both use a 50-pixel row
 * step, and the caller reads getSure, getListIndex and getCancel after Point.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.drararel.DraraRel;
import com.talrevo.Ui;

public class Ui_EnergyList implements Ui {

	int tip_x = 500, tip_y = 150, tip_w = 200, tip_h = 300;

	private String keyName[] = { "20体力--20元宝购买", "50体力--40元宝购买", "100体力--70元宝购买" };

	private int leng = keyName.length;

	private boolean Cancel;
	private boolean sure;

	public Ui_EnergyList() {
		// Panel height grows 40 per row plus 50 of padding, so three rows give 3*40+50 = 170.
		tip_h = leng * 40 + 50;
	}
 
	private int listIndex;

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint mPaint) {
		// 描绘背景
		DraraRel.RoundRectPaint(canvas, tip_x, tip_y, tip_w, tip_h, DraraRel.colour_area_bg, 6);

		for (int x = 0; x < leng; x++) {
			DraraRel.paintName(keyName[x], canvas, mPaint, (int) (tip_x + (200 - mPaint.measureText(keyName[x])) / 2),
					tip_y + 30 + x * 50, Color.BLACK, 0xFFFEF200);
			mPaint.setColor(Color.LTGRAY);
			canvas.drawLine(tip_x + 10, tip_y + 40 + x * 50, tip_x + 130, tip_y + 40 + x * 50, mPaint);
		}
	}

	@Override
	public void Point() {
		// 点击事件

		if (Constant.pointx >= (tip_x) && Constant.pointx <= (tip_x + tip_w) && Constant.pointy >= (tip_y) && Constant.pointy <= (tip_y + tip_h)) {
			for (int x = 0; x < leng; x++) {
				// Row x is hit only for y strictly between tip_y+x*50 and tip_y+40+x*50. For
				// example, row 1 spans 201..239, and a point in the gaps sets nothing. Once set,
				// sure and Cancel stay true, because nothing here clears them.
				if (Constant.pointy > (tip_y + x * 50) && Constant.pointy < (tip_y + 40 + x * 50)) {
					listIndex = x;
					sure = true;
					return;
				}
			}
		} else {
			Cancel = true;
		}

	}

	@Override
	public boolean getCancel() {
		return Cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	public int getListIndex() {
		return listIndex;
	}

}
