/*
 * Draws a modal skill-detail panel over an 800x480 screen and turns taps on its buttons into flags
 * that a caller polls. Both constructors place the panel in parameterInit and load the button art
 * in ImgInit before anything is drawn. Paint dims the screen, then draws the panel, the skill cell
 * and text, the buttons picked by num, and the description, so later items sit on top. Point
 * hit-tests the same two button positions that buttonpaint draws and sets sure, cancel and a
 * per-button flag according to num.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.text.TextPaint;
import android.util.Log;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_TreaSkill;

public class Ui_JiNeng2 extends UiBack implements Ui {
	private static int[] colour_cell = { 0x7F26D69D, 0x7F1372C5, 0x7F26D69D };
	/**
	 * Static and shared by every instance, so a change made through it shows in every panel of
	 * this kind.
	 */
	private static Paint uiPaint1 = new Paint();
	private static TextPaint textPaint;

	public boolean sure = false;
	public boolean cancel = false;

	static {
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setColor(0x7fffffff);

		textPaint = new TextPaint();
		textPaint.setARGB(0xff, 0xe6, 0xca, 0x5b);
		textPaint.setTextSize(15);
		textPaint.setStyle(Style.FILL);
		textPaint.setAntiAlias(true);
	}
	/**
	 * Outer frame in screen pixels; parameterInit reads only bpk_x and bpk_y and places the panel
	 * 10 right and 15 below them.
	 */
	int bpk_x = 240;
	int bpk_y = 60;
	int bpk_w = 320;
	int bpk_h = 420;

	int lbg_x;
	int lbg_y;
	int lbg_w = 300;
	int lbg_h = 330;

	int bx_x;
	int bx_y;
	int bx_w = 66;
	int bx_h = 66;
	int bx_xg = 14;
	int bx_yg = 20;
	int backFontColor = 0xff000000;
	int nameFontColor = 0xffffffff;

	private int num;

	/**
	 * Stays null with the one-argument constructor; boxpaint and shuxingpaint read it, so a skill
	 * must be present before Paint runs.
	 */
	private Bean_TreaSkill skill;

	public Bitmap diaowen; 

	public Bitmap button;
	public Bitmap lianxi;
	public Bitmap kaichen; 
	public Bitmap zhaichu;
	public boolean zhaichubutton = false;
	public boolean diaowenbutton = false;
	public boolean kaichenbutton = false;
	public boolean lianxibutton = false;

	public Ui_JiNeng2(int num) {
		System.out.println("gouzaohanshu*************");
		this.num = num;
		parameterInit();
		ImgInit();
	}
	public Ui_JiNeng2(int num, Bean_TreaSkill skill) {
		this.num = num;
		this.skill = skill;
		parameterInit();
		ImgInit();
	}
	private void ImgInit() {
		diaowen = StateImage.getImageFromAssetsFile("ui/buttonfont/diaowen.png");
		button = StateImage.getImageFromAssetsFile("ui/button.png");
		lianxi = StateImage.getImageFromAssetsFile("ui/baowujiefeng/lianxi.png");
		kaichen = StateImage.getImageFromAssetsFile("ui/baowujiefeng/kaichen.png");
		zhaichu = StateImage.getImageFromAssetsFile("ui/baowujiefeng/zhaichu.png");
	}
	/**
	 * With lbg_x 250 and lbg_y 75, the icon cell sits at (260, 85) and the three text rows start
	 * at x 340 with y 100, 125 and 150, each 25 apart.
	 */
	private void boxpaint(Canvas canvas, Paint paint) {

		DraraRel.RoundRectPaint(canvas, lbg_x + 10, lbg_y + 10, bx_w, bx_h, colour_cell, 6);

		int buffer = 80;
		DraraRel.paintName("技能名称  " + skill.getName(), canvas, uiPaint1, lbg_x + 10 + buffer, lbg_y + 25,

		-1, backFontColor);
		DraraRel.paintName("技能等级  " + skill.getLevel(), canvas, uiPaint1, lbg_x + 10 + buffer, lbg_y + 25 + 25,

		-1, backFontColor);
		DraraRel.paintName("技能类型  " + skill.getType(), canvas, uiPaint1, lbg_x + 10 + buffer, lbg_y + 50 + 25,

		-1, backFontColor);

	}
	/**
	 * num 0 draws one right button labelled diaowen; 1 draws kaichen on the left and zhaichu on
	 * the right; 2 draws lianxi on the left and zhaichu on the right; other values draw no
	 * buttons. Both buttons share the row y = lbg_y + lbg_h - 60, here 345; the right one is at x
	 * 420 and the left one 130 further left at 290, and each label sits 20 right of and 15 below
	 * its button.
	 */
	private void buttonpaint(Canvas canvas, Paint paint) {
		if (num == 0) {
			canvas.drawBitmap(button, lbg_x + 170, lbg_y + lbg_h + 10 - 70, paint);
			canvas.drawBitmap(diaowen, lbg_x + 170 + 20, lbg_y + lbg_h + 25 - 70, paint);
			Log.d("", "雕纹@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		}
		if (num == 1) {
			canvas.drawBitmap(button, lbg_x + 170 - 130, lbg_y + lbg_h + 10 - 70, paint);
			canvas.drawBitmap(kaichen, lbg_x + 170 + 20 - 130, lbg_y + lbg_h + 25 - 70, paint);
			canvas.drawBitmap(button, lbg_x + 170, lbg_y + lbg_h + 10 - 70, paint);
			canvas.drawBitmap(zhaichu, lbg_x + 170 + 20, lbg_y + lbg_h + 25 - 70, paint);
			Log.d("", "开尘@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			// Runs on every frame while num is 1, so this static flag on Ui_JiNeng stays false for
			// as long as the panel paints.
			Ui_JiNeng.kaichen = false;
		}
		if (num == 2) {
			Log.d("", "敛息@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			canvas.drawBitmap(button, lbg_x + 170 - 130, lbg_y + lbg_h + 10 - 70, paint);
			canvas.drawBitmap(lianxi, lbg_x + 170 + 20 - 130, lbg_y + lbg_h + 25 - 70, paint);
			canvas.drawBitmap(button, lbg_x + 170, lbg_y + lbg_h + 10 - 70, paint);
			canvas.drawBitmap(zhaichu, lbg_x + 170 + 20, lbg_y + lbg_h + 25 - 70, paint);
			Ui_JiNeng.lianxi = false;
		}
	}
	@Override
	public void Logic() {
	}
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// Alpha 0x82 dims the whole 800x480 screen to about half brightness; alpha goes back to
		// 0xff before the panel so the later bitmaps draw opaque.
		paint.setColor(Color.BLACK);
		paint.setAlpha(0x82);
		canvas.drawRect(0, 0, 800, 480, paint);

		paint.setAlpha(0xff);
		DraraRel.RoundRectPaint(canvas, lbg_x, lbg_y, lbg_w, lbg_h, DraraRel.colour_area_bg, 6);

		boxpaint(canvas, paint);
		buttonpaint(canvas, paint);
		shuxingpaint(canvas, paint);
	}
	/**
	 * Both constructors call this before ImgInit; after a change to bpk_x or bpk_y it must run
	 * again for the panel to move.
	 */
	private void parameterInit() {
		lbg_x = bpk_x + 10;
		lbg_y = bpk_y + 15;

		bx_x = lbg_x + 5;
		bx_y = lbg_y + 10;
	}
	@Override
	public void Point() {
		System.out.println("点钟右边件point");
		// The result of BackPoint is not checked, so both button tests below still run after a
		// back tap.
		super.BackPoint();

		// The right button, at x = lbg_x + 170: the only one drawn for num 0, and the remove button
		// for num 1 and 2.
		if (Constant.pointx > lbg_x + 170 && Constant.pointx < lbg_x + 170 + StateImage.button.getWidth()
				&& Constant.pointy > lbg_y + lbg_h + 10 - 70
				&& Constant.pointy < lbg_y + lbg_h + 10 + StateImage.button.getHeight() - 70) {
			Log.d("", "cancel = " + cancel);
			if (num == 0) {
				diaowenbutton = true;
			}
			if (num == 1 || num == 2) {
				zhaichubutton = true;
			}

			cancel = true;
		}

		// The left button, 130px further left. With num 0 this area holds no drawn button. The
		// flag is set only for num 1, 2 or 3, but sure is always set.
		if (Constant.pointx > lbg_x + 170 - 130 && Constant.pointx < lbg_x + 170 - 130 + StateImage.button.getWidth()
				&& Constant.pointy > lbg_y + lbg_h + 10 - 70
				&& Constant.pointy < lbg_y + lbg_h + 10 + StateImage.button.getHeight() - 70) {
			Log.d("", "cancel = " + cancel);
			if (num == 1) {
				kaichenbutton = true;
			}
			if (num == 2) {
				lianxibutton = true;
			}
			if (num == 3) {
				zhaichubutton = true;
			}

			Log.d("", "zhaichu11111111111111=" + zhaichubutton);
			sure = true;
			System.out.println("点钟左边件");
		}

	}

	public int getNum() {
		return num;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	private void shuxingpaint(Canvas canvas, Paint paint) {
		DraraRel.paintName("技能描述  ", canvas, uiPaint1, lbg_x + 10 + 3, lbg_y + 25 + 80

		, -1, backFontColor);
		DraraRel.PaintString(canvas, paint, skill.getDis()

		, lbg_x + 10 + 3, lbg_y + 25 + 80 + 20 + 8, 275, -1, backFontColor);
		canvas.drawBitmap(skill.getImg(), lbg_x + 10 + 4, lbg_y + 10 + 3, paint);
	}
	public void setNum(int num) {
		this.num = num;
	}

}
