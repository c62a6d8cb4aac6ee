/*
 * Shows a one-button upgrade prompt: a title image, a hint image and up to four numbers from text
 * at fixed spots, plus a confirm button. bitmapInit loads the images that parInit measures, and
 * buttonInit then lays out the button using the panel origin. A confirm tap sets sure, which
 * callers read through getSure. A back tap releases the bitmaps and removes the dialog with
 * delUi2.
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
import com.talrevo.TalreVo;

public class Ui_SocietyTip2 extends UiBack implements Ui {
	// 标题坐标
	private int title_x;
	private int title_y;
	// 背景
	private Bitmap bg;
	// 按钮
	private Bitmap[] button;
	// 按钮坐标
	private int[][] button_xy;
	// 背景坐标
	private int bg_x;
	private int bg_y;
	// 背景大小
	private int bg_w = 345;
	private int bg_h = 241;
	/**
	 * Only the first button bitmap is laid out and drawn, even though two are loaded.
	 */
	private int buttonNum = 1;
	// 标题
	private Bitmap title;
	// 提示
	private Bitmap textImg;
	private boolean sure;
	private boolean cancel;
	/**
	 * Values drawn at text_xy[i]; there are four positions, so this must not hold more than four.
	 */
	private int[] text;
	private int[][] text_xy;

	/**
	 * parInit reads the title's width, so bitmapInit must run before it; buttonInit needs the bg_x
	 * and bg_y that parInit sets.
	 */
	public Ui_SocietyTip2(int[] text) {
		this.text = text;
		bitmapInit();
		parInit();
		buttonInit();
	}

	/**
	 * ui逻辑处理
	 */
	@Override
	public void Logic() {

	}

	/**
	 * ui绘制
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// 背景
		canvas.drawBitmap(bg, bg_x, bg_y, paint);

		// 标题
		canvas.drawBitmap(title, title_x, title_y, paint);
		// 提示
		canvas.drawBitmap(textImg, bg_x + 22, bg_y + 52, paint);
		// 数值
		for (int i = 0; i < text.length; i++) {
			// Numbers are placed at fixed offsets over the hint image instead of being measured.
			DraraRel.paintName(text[i] + "", canvas, paint, text_xy[i][0], text_xy[i][1], 0xff000000, 0xffffffff);
		}

		// 按钮
		for (int i = 0; i < button_xy.length; i++) {
			// 背景
			canvas.drawBitmap(StateImage.button, button_xy[i][0], button_xy[i][1], paint);
			// 图标
			canvas.drawBitmap(button[i], button_xy[i][0] + (105 - button[i].getWidth()) / 2, button_xy[i][1]
					+ (50 - button[i].getHeight()) / 2, paint);
		}
	}

	/**
	 * ui触屏处理
	 */
	@Override
	public void Point() {
		if (super.BackPoint()) {
			bitmapDel();
			// Back releases the bitmaps before removing the dialog, so this dialog must not be
			// drawn afterwards.
			TalreVo.TALREVO.delUi2();
		}
		// Runs even after a back tap, so one touch can handle back and also hit the button.
		buttonPoint();
	}

	public void bitmapDel() {
		if (button != null) {
			for (int i = 0; i < button.length; i++) {
				// Each entry is nulled once it is recycled.
				button[i].recycle();
				button[i] = null;
			}
		}
		if (title != null) {
			title.recycle();
			title = null;
		}
		if (textImg != null) {
			textImg.recycle();
			textImg = null;

		}
		if (bg != null) {
			bg.recycle();
			bg = null;
		}

	}

	/**
	 * 返回键
	 */
	@Override
	public boolean getCancel() {
		return cancel;
	}

	/**
	 * 确定键
	 */
	@Override
	public boolean getSure() {
		return sure;
	}

	/**
	 * 参数初始化
	 */
	public void parInit() {
		// 背景坐标
		bg_x = (480 * 5 / 3 - bg_w) / 2;
		// Centred on the 800x480 frame: (227,119), with the title 25 px below at y = 144.
		bg_y = (320 * 3 / 2 - bg_h) / 2;
		// 标题坐标
		title_x = (480 * 5 / 3 - title.getWidth()) / 2;
		title_y = bg_y + 10 + 15;

		// With bg at (227,119), the four values land at (387,189), (307,229), (407,229) and
		// (407,266).
		text_xy = new int[][] { { bg_x + 160, bg_y + 72 - 2 }, { bg_x + 80, bg_y + 116 - 6 },
				{ bg_x + 180, bg_y + 116 - 6 }, { bg_x + 180, bg_y + 153 - 6 } };
	}

	/**
	 * 图片初始化
	 */
	public void bitmapInit() {
		// 标题
		title = StateImage.getImageFromAssetsFile("ui/society/updatesociety.png");
		// 提示
		textImg = StateImage.getImageFromAssetsFile("ui/society/textImg.png");
		button = new Bitmap[2];
		// 按钮
		button[0] = StateImage.getImageFromAssetsFile("ui/society/sureUpdate.png");
		button[1] = StateImage.getImageFromAssetsFile("ui/buttonfont/quxiao.png");
		// 背景
		bg = StateImage.getImageFromAssetsFile("ui/quicktip/bg.png");

	}

	/**
	 * 按钮初始化
	 */
	public void buttonInit() {
		button_xy = new int[buttonNum][2];
		for (int i = 0; i < button_xy.length; i++) {
			// 如果是单按钮居中，多个按钮向左靠齐
			if (buttonNum == 1) {
				// With one button, x = 227+(345-105)/2 = 347.
				button_xy[i][0] = bg_x + (bg_w - 105) / 2;
			} else {
				button_xy[i][0] = bg_x + 20 + i * (200);
			}
			// The button sits 60 px above the panel bottom: 119+241-60 = 300.
			button_xy[i][1] = bg_y + bg_h - 60;
		}
	}

	/**
	 * 按钮点击
	 */
	public void buttonPoint() {
		for (int i = 0; i < button_xy.length; i++) {
			// Tap box of 100x50 from the button origin.
			if (Constant.pointx > button_xy[i][0] && Constant.pointx < button_xy[i][0] + 100
					&& Constant.pointy > button_xy[i][1] && Constant.pointy < button_xy[i][1] + 50) {
				switch (i) {
				case 0:
					sure = true;
					break;
				case 1:
					cancel = true;
					break;

				}

			}
		}

	}

}
