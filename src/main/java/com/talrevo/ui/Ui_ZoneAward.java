/*
 * Shows a reward panel with two amounts (a third when kind is 0), up to two item cells or a
 * full-bag notice, and a pick-up button. The constructor loads icons chosen by kind, lays out item
 * cells from the number of award names, and copies the amounts out of the Bean_FightAward. Point
 * sets sure when the button is tapped; the next Paint draws the pressed button and clears sure
 * again.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.bean.Bean_FightAward;

/**
 * 场景奖励界面
 */
public class Ui_ZoneAward implements Ui {
	private Bitmap yinbi, jingyan, lingqi, titlewenzi;
	private int[][] awarditemXY;
	private Bean_FightAward fightAward;
	boolean sure = false, cancel = false;
	/**
	 * Three colours passed together to RoundRectPaint for each item cell.
	 */
	private static int[] colour_cell = { 0x7f26d69d, 0x7f1372c5, 0x7f26d69d };
	private int addyinbi, addjingyan, addlingqi;
	private int zone_x = 240, zone_y = 100, zone_w = 320, zone_h = 290;
	/**
	 * Field initialisers run in order, so this reads zone_x 240 and zone_y 100 and becomes {345,
	 * 310}.
	 */
	private int[] buttonXY = { zone_x + 105, zone_y + 210 };
	private int kind;

	/**
	 * ZoneAward
	 * 
	 * @param kind
	 *            类型
	 */
	public Ui_ZoneAward(int kind, Bean_FightAward fightAward) {
		this.kind = kind;
		this.fightAward = fightAward;
		// bitmapInit reads kind and parameterInit reads fightAward, so both fields must be set
		// first; the amounts are copied only here.
		bitmapInit();// 位图初始化
		parameterInit();// 参数初始化
	}

	/**
	 * 奖品物品信息绘制
	 * 
	 * @param g
	 *            画布
	 * @param p
	 *            画笔
	 */
	private void awardPaint(Canvas g, Paint p) {
		// Icon columns sit at +50, +135 and +220, and each value is drawn below its icon at y +
		// 100; the third column appears only for kind 0.
		g.drawBitmap(yinbi, zone_x + 50,zone_y + 40, p);// 银币
		g.drawBitmap(jingyan, zone_x + 135, zone_y + 47, p);// 经验
		if (kind == 0) {
			g.drawBitmap(lingqi, zone_x + 220, zone_y + 40, p);// 灵气
			DraraRel.paintName(addlingqi + "", g, p, zone_x + 220, zone_y + 100, 0xff000000, 0xfffef200);
		}
		DraraRel.paintName(addyinbi + "", g, p, zone_x + 50 , zone_y + 100, 0xff000000, 0xfffef200);
		DraraRel.paintName(addjingyan + "", g, p, zone_x + 135 , zone_y + 100, 0xff000000, 0xfffef200);
		// A full bag replaces the item cells with a two-line notice.
		if (fightAward.isIsfull()) {
			DraraRel.paintName("您的背包已满，无法拾取.", g, p, zone_x + 50, zone_y + 140, 0xff000000, 0xfffef200);
			DraraRel.paintName("请及时清理！", g, p, zone_x + 100, zone_y + 180, 0xff000000, 0xfffef200);
		} else {
			// One cell is drawn for each award name. awarditemXY only has 1 or 2 rows, so no more
			// names are drawn than it has rows.
			for (int i = 0; i < fightAward.getName().length && i < awarditemXY.length; i++) {
				DraraRel.RoundRectPaint(g, awarditemXY[i][0], awarditemXY[i][1], 66,66, colour_cell, 6);

				g.drawBitmap(fightAward.getPic()[i], awarditemXY[i][0] + 4, awarditemXY[i][1] + 3, p);// 图片
				// 33 is half the 66-px cell, so the name is centred under the cell, 85 px below
				// its top; the picture is inset 4 px across and 3 px down.
				DraraRel.paintName(fightAward.getName()[i], g, p, (int) (awarditemXY[i][0] + 33 - (p.measureText(fightAward.getName()[i]) / 2)), awarditemXY[i][1] + 85, 0xff000000, 0xfffef200);
			}
		}
	}

	/**
	 * 背景绘制
	 * 
	 * @param g
	 *            画布
	 * @param p
	 *            画笔
	 */
	private void bgPaint(Canvas g, Paint p) {
		DraraRel.RoundRectPaint(g, zone_x, zone_y, zone_w, zone_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(g, zone_x + 15, zone_y + 15, zone_w - 30,zone_h - 30, DraraRel.colour_area_bg, 6);
		g.drawBitmap(titlewenzi,zone_x + (zone_w - titlewenzi.getWidth()) / 2,zone_y - 30, p);
	}

	/**
	 * 位图初始化
	 */
	private void bitmapInit() {

		// kind must be 0, 1 or 2 for the first two icons to be loaded; lingqi is always loaded but
		// drawn only for kind 0.
		if (kind == 0) {
			yinbi = StateImage.getImageFromAssetsFile("ui/turntable/icon3.png");
			jingyan = StateImage.getImageFromAssetsFile("ui/gameaward/exp.png");
		} else if (kind == 1) {
			yinbi = StateImage.getImageFromAssetsFile("ui/turntable/weiwang.png");
			jingyan = StateImage.getImageFromAssetsFile("ui/turntable/integral.png");
		} else if (kind == 2) {
			yinbi = StateImage.getImageFromAssetsFile("ui/turntable/friendlylevel.png");
			jingyan = StateImage.getImageFromAssetsFile("ui/turntable/groupintegral.png");
		}
		titlewenzi = StateImage.getImageFromAssetsFile("ui/zone/titlewenzi.png");
		lingqi = StateImage.getImageFromAssetsFile("ui/turntable/icon4.png");
	}

	/**
	 * 按钮绘制
	 * 
	 * @param g
	 *            画布
	 * @param p
	 *            画笔
	 */
	private void buttonPaint(Canvas g, Paint p) {
		// The pressed image shows for one frame: Paint resets sure right after, so getSure is true
		// only between Point and the next Paint.
		if (sure) {
			g.drawBitmap(StateImage.button_new_on, buttonXY[0], buttonXY[1], p);
			sure = false;
		} else {
			g.drawBitmap(StateImage.button_new_off, buttonXY[0], buttonXY[1], p);
		}
		// The label is centred on the button's width, 13 px below its top.
		g.drawBitmap(StateImage.shiqu, buttonXY[0]
				+ (StateImage.button_new_off.getWidth() - StateImage.shiqu.getWidth()) / 2, buttonXY[1] + 13, p);
	}

	/**
	 * 参数初始化
	 */
	private void parameterInit() {
		// With fewer than 2 names there is one cell at x 365, about centred on the panel middle at
		// 400; otherwise there are two cells at x 310 and 420, and names past the second are not
		// drawn.
		if (fightAward.getName().length < 2) {
			awarditemXY = new int[1][2];
			awarditemXY[0][0] = zone_x + 125;
			awarditemXY[0][1] = zone_y + 120;
		} else {
			awarditemXY = new int[2][2];
			for (int i = 0; i < awarditemXY.length; i++) {
				awarditemXY[i][0] = zone_x + 70 + i * 110;
				awarditemXY[i][1] = zone_y + 120;
			}
		}
		this.addyinbi = fightAward.getYinbi();
		this.addjingyan = fightAward.getJingyan();
		this.addlingqi = fightAward.getLingqi();
	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas g, Paint p) {
		bgPaint(g, p);// 背景绘制
		awardPaint(g, p);// 奖品物品信息绘制
		buttonPaint(g, p);// 按钮绘制
	}

	@Override
	public void Point() {
		// The off image's size serves as the hit area in both states; bounds are strict, so edge
		// pixels miss.
		if (Constant.pointx > buttonXY[0]
				&& Constant.pointx < buttonXY[0]
						+ StateImage.button_new_off.getWidth()
				&& Constant.pointy > buttonXY[1]
				&& Constant.pointy < buttonXY[1]
						+ StateImage.button_new_off.getHeight()) {
			sure = true;
		}
	}

	/**
	 * @return the cancel
	 */
	@Override
	public boolean getCancel() {
		// cancel is never set in this class, so this always returns false.
		return cancel;
	}

	/**
	 * @return the fightAward
	 */
	public Bean_FightAward getFightAward() {
		return fightAward;
	}

	/**
	 * @return the kind
	 */
	public int getKind() {
		return kind;
	}

	/**
	 * @return the sure
	 */
	@Override
	public boolean getSure() {
		return sure;
	}

	/**
	 * @param fightAward
	 *            the fightAward to set
	 */
	public void setFightAward(Bean_FightAward fightAward) {
		// This replaces the bean used for the item cells and the bag check only; the amounts and
		// awarditemXY keep their constructor values.
		this.fightAward = fightAward;
	}

	/**
	 * @param kind
	 *            the kind to set
	 */
	public void setKind(int kind) {
		this.kind = kind;
	}
}
