/*
 * Recharge screen that offers ten amounts as a 5x2 grid of tappable boxes. Paint draws the framed
 * background with a title tab, then each box with its icon and amount label, then two help lines.
 * Point records a back tap in cancel, or stores the tapped box index in select and sets sure; the
 * caller reads these through the getters and can clear them with setSure and setSelect.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

public class Ui_SolneFen extends UiBack implements Ui {
	boolean sure = false;
	boolean cancel = false;
	// 背景框
	private int SolneFen_x = 175, SolneFen_y = 90, SolneFen_w = 450, SolneFen_h = 300;
	private static int[] colour_cell = { 0x7F26D69D, 0x7F1372C5, 0x7F26D69D };

	private int boxwh = 75;
	/**
	 * -1 means no box has been tapped; any other value indexes SolneFenXY, yuanbao and
	 * yuanbaonumImg.
	 */
	private int select = -1;

	private int boxspace = 35;
	/**
	 * Built from the fields above, which are initialised first because they are declared earlier.
	 * Box 0 sits at (210, 140) and box 9 at (510, 240); boxes are 75 wide with no gap, so
	 * neighbours share an edge.
	 */
	private int[][] SolneFenXY = { { SolneFen_x + boxspace + boxwh * 0, SolneFen_y + 50 },// 点数框坐标
			{ SolneFen_x + boxspace + boxwh * 1, SolneFen_y + 50 },
			{ SolneFen_x + boxspace + boxwh * 2, SolneFen_y + 50 },
			{ SolneFen_x + boxspace + boxwh * 3, SolneFen_y + 50 },
			{ SolneFen_x + boxspace + boxwh * 4, SolneFen_y + 50 },
			{ SolneFen_x + boxspace + boxwh * 0, SolneFen_y + 75 + boxwh },
			{ SolneFen_x + boxspace + boxwh * 1, SolneFen_y + 75 + boxwh },
			{ SolneFen_x + boxspace + boxwh * 2, SolneFen_y + 75 + boxwh },
			{ SolneFen_x + boxspace + boxwh * 3, SolneFen_y + 75 + boxwh },
			{ SolneFen_x + boxspace + boxwh * 4, SolneFen_y + 75 + boxwh }, };

	/**
	 * Indexes match SolneFenXY and yuanbaonumImg. Both must keep 10 entries, because boxPaint reads
	 * all three arrays with the same index.
	 */
	private int[] yuanbao = new int[] { 10, 30, 50, 100, 150, 180, 200, 250,
			280, 300 };
	// 文字图片
	private Bitmap explanationImg;
	// 元宝数量图片
	private Bitmap[] yuanbaonumImg;

	public Ui_SolneFen() {
		bitmapInit();
	}

	private void bgPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, SolneFen_x, SolneFen_y, SolneFen_w, SolneFen_h,
				DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, SolneFen_x + 15, SolneFen_y + 15, SolneFen_w
				- 30, SolneFen_h - 30, DraraRel.colour_area_bg, 6);
		
		// Centres the tab on the panel: for a 150-wide title, x = 175 + (450 - 150) / 2 = 325, and
		// the tab overhangs the top edge by 15.
		DraraRel.TitleTabPaint(
				canvas,
				StateImage.title,
				StateImage.chongzhi,
				SolneFen_x + (SolneFen_w - StateImage.title.getWidth()) / 2,
				SolneFen_y - 15, paint);
	}

	private void bitmapInit() {
		explanationImg = StateImage
				.getImageFromAssetsFile("ui/solnefen/text.png");
		// Three icons are reused by amount band: indexes 0 to 2 use yb1, 3 to 5 use yb2, and 6 to
		// 9 use yb3.
		yuanbaonumImg = new Bitmap[10];
		yuanbaonumImg[0] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb1.png");
		yuanbaonumImg[1] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb1.png");
		yuanbaonumImg[2] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb1.png");
		yuanbaonumImg[3] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb2.png");
		yuanbaonumImg[4] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb2.png");
		yuanbaonumImg[5] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb2.png");
		yuanbaonumImg[6] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb3.png");
		yuanbaonumImg[7] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb3.png");
		yuanbaonumImg[8] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb3.png");
		yuanbaonumImg[9] = StateImage
				.getImageFromAssetsFile("ui/solnefen/yb3.png");
	}

	private void boxPaint(Canvas canvas, Paint paint) {

		// Text size and colour are set on the caller's paint and stay changed after this returns.
		paint.setTextSize(18);
		// 选择框
		for (int i = 0; i < SolneFenXY.length; i++) {
			DraraRel.RoundRectPaint(canvas, SolneFenXY[i][0], SolneFenXY[i][1],
					boxwh, boxwh, colour_cell, 6);

			canvas.drawBitmap(yuanbaonumImg[i], SolneFenXY[i][0] + 3,
					SolneFenXY[i][1] + 3, paint);

			paint.setColor(Color.YELLOW);
			// The label sits 90 below the box top, which is 15 below the box's 75-pixel bottom
			// edge.
			canvas.drawText(yuanbao[i] + "元宝", SolneFenXY[i][0], SolneFenXY[i][1]
					+ 90, paint);
		}
		
		paint.setColor(Color.WHITE);
		canvas.drawText("1元人民币 可购买10元宝", SolneFen_x + 30, SolneFen_y + 260, paint);
		canvas.drawText("点击选项进入充值页。右下角[返回]退出此界面", SolneFen_x + 30, SolneFen_y + 280, paint);
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		bgPaint(canvas, paint);
		boxPaint(canvas, paint);
	}

	@Override
	public void Point() {
		// A back tap takes priority, and then no box is tested. The box tests use strict
		// comparisons, so a tap exactly on a shared edge, such as x 285 between boxes 0 and 1,
		// selects neither; otherwise the first matching box wins.
		if (!super.BackPoint()) {
			for (int i = 0; i < SolneFenXY.length; i++) {
				if (Constant.pointx > SolneFenXY[i][0]
						&& Constant.pointx < SolneFenXY[i][0] + boxwh
						&& Constant.pointy > SolneFenXY[i][1]
						&& Constant.pointy < SolneFenXY[i][1] + boxwh) {
					select = i;
					sure = true;
					break;
				}
			}
		} else {
			cancel = true;
		}
	}

	public int getSelect() {
		return select;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	public void setSure(boolean sure) {
		this.sure = sure;
	}

	public void setSelect(int select) {
		this.select = select;
	}

}
