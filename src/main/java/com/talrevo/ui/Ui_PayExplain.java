/*
 * Shows a fixed table of VIP levels with the recharge amount each one needs, plus a back control
 * that sets cancel. The constructor computes the layout once from fixed panel sizes and the shared
 * title paint. Paint then draws the outer and inner panels, the inherited back control, a centred
 * notice and two columns of seven lines. Nothing in this screen sets sure.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

public class Ui_PayExplain extends UiBack implements Ui {

	boolean sure = false;
	boolean cancel = false;

	int bg_x = 100;
	int bg_y = 70;
	int bg_w = 580;
	int bg_h = 340;

	int dbg_x;
	int dbg_y;
	int dbg_w = 550;
	int dbg_h = 310;

	/**
	 * The static block configures these paints once, before any constructor runs, so parameterInit
	 * measures the notice at the 22-pixel size.
	 */
	private static Paint uiPaint1 = new Paint();
	public static Bitmap up;
	public static Bitmap down;

	private static Paint uiPaint2;
	int t1x;
	int t1y;

	int t2x;
	int t2y;

	private String[] yytext = { "VIP1\t充值：10元", "VIP2\t充值：20元", "VIP3\t充值：50元", "VIP4\t充值：100元",
			"VIP5\t充值：150元", "VIP6\t充值：300元", "VIP7\t充值：500元" };
	private String[] ybtext = { "VIP8\t充值：1000元", "VIP9\t充值：3000元", "VIP10\t充值：5000元",
			"VIP11\t充值：10000元", "VIP12\t充值：30000元", "VIP13\t充值：50000元",
			"VIP14\t充值：100000元" };

	int textWidth = 180;
	int backFontColor = 0xFF000000;
	int nameFontColor = 0xFFFFFFFF;
	int nameFontColor1 = 0xFFFFFF00;

	int textX;
	int textY;
	int tx;
	int ty;
	private String notice = "用户充值金额对应达到VIP等级";

	static {
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(22);
		uiPaint1.setColor(0xFFFFFFFF);
		uiPaint2 = new Paint();
		uiPaint2.setAntiAlias(true); // 设置画笔的锯齿效果
		uiPaint2.setStyle(Paint.Style.FILL);
		uiPaint2.setTextSize(18);
		uiPaint2.setStrokeWidth(2);
		uiPaint2.setColor(0xFFFFFF00); // 画笔颜色
	}

	public Ui_PayExplain() {
		parameterInit();
	}

	private void chatPaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < yytext.length; i++) {
			// Rows step 23 pixels down from 25 below the column top: with t1y at 155, the seven
			// lines sit at 180 through 318.
			DraraRel.paintName(yytext[i], canvas, uiPaint2, t1x + 12, t1y + 25
					+ i * 23, backFontColor, nameFontColor1);
		}
		for (int i = 0; i < ybtext.length; i++) {
			DraraRel.paintName(ybtext[i], canvas, uiPaint2, t2x + 12, t2y + 25
					+ i * 23, backFontColor, nameFontColor1);
		}
	}

	private void parameterInit() {
		dbg_x = bg_x + 15;
		dbg_y = bg_y + 15;

		// Centres the notice within the 550-wide inner panel, which starts at x 115.
		tx = (int) (dbg_x + (dbg_w - uiPaint1.measureText(notice)) / 2);
		ty = dbg_y + 40;

		t1x = dbg_x + 50;
		t1y = dbg_y + 70;

		// The second column starts 260 pixels right of the first, at x 425.
		t2x = t1x + 260;
		t2y = dbg_y + 70;
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, bg_x, bg_y, bg_w, bg_h,
				DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, dbg_x, dbg_y, dbg_w, dbg_h,
				DraraRel.colour_area_bg, 6);
		// Drawn after both panels, so the back control stays on top of them.
		super.Paint(paint, canvas);
		DraraRel.paintName(  notice, canvas, uiPaint1, tx,ty, backFontColor, nameFontColor1);
		chatPaint(canvas, paint);
	}

	@Override
	public void Point() {
		if (super.BackPoint()) {
			cancel = true;
		}
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

}
