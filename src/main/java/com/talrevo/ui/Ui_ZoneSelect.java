/*
 * Shows the zone entry panel. The player picks a danger tier for the zone in the passed
 * Bean_ZoneSelect, sees its problem score as lit icons and its description text, and presses
 * either the enter button or the sweep button, which exists only for tiers below the highest
 * unlocked one. The constructor stores the bean and loads asset bitmaps. Point maps the latest
 * touch in Constant.pointx/pointy to a tier choice, a press flag or the cancel flag, and Paint
 * draws from that state, clearing each press flag after showing it once.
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
import com.talrevo.bean.Bean_ZoneSelect;

/**
 * 地区与难度选择
 * 
 */

public class Ui_ZoneSelect extends UiBack implements Ui {
	boolean sure = false;
	/**
	 * Set when the inherited back control is hit; nothing here resets it.
	 */
	boolean cancel = false;
	// 难度选择中的地图
	private int zone_x = 150;
	private int zone_y = 70;
	private int zone_w = 500;
	private int zone_h = 340;

	/**
	 * Corners of the tier images: (270,100), (360,100) and (450,100). The array is indexed
	 * alongside trouble, so both must hold three entries.
	 */
	private int[][] selectXY = { { zone_x + 120, zone_y + 30 },
			{ zone_x + 210, zone_y + 30 }, { zone_x + 300, zone_y + 30 } };

	// 按钮切换
	private int[][] buttonXY = { { zone_x + 70, zone_y + 260 },
			{ zone_x + 305, zone_y + 260 } };

	/**
	 * Chosen tier index; Point only moves it onto unlocked tiers, and it also decides whether the
	 * sweep button is drawn and clickable.
	 */
	private int select = 0;
	private Bitmap[] trouble;
	private Bitmap bgtitle;
	private Bitmap selecttext;
	private Bitmap on;
	private Bitmap off;
	private Bitmap numtext;
	private Bitmap textbg;
	private Bitmap troubleselect;
	// 开关
	private boolean jinruSwitch;
	/**
	 * One-frame press flags, set by Point and cleared by buttonPaint after it draws the pressed
	 * bitmap; read them through the getters before the next Paint.
	 */
	private boolean saodangSwitch;
	// 传递的地区与难度
	private Bean_ZoneSelect zoneSelect;

	/**
	 * 构造函数
	 * 
	 * @param zoneSelect
	 *            地区与难度选择
	 */
	public Ui_ZoneSelect(Bean_ZoneSelect zoneSelect) {
		// 传递选择信息
		this.zoneSelect = zoneSelect;
		bitmapInit();
		parameterInit();
	}

	private void parameterInit() {

	}

	/**
	 * 初始化图片
	 */
	private void bitmapInit() {
		troubleselect = StateImage
				.getImageFromAssetsFile("ui/zoneselect/troubleselect.png");
		bgtitle = StateImage.getImageFromAssetsFile("ui/zoneselect/bgtitle.png");
		selecttext = StateImage
				.getImageFromAssetsFile("ui/zoneselect/selecttext.png");
		on = StateImage.getImageFromAssetsFile("ui/zoneselect/on.png");
		off = StateImage.getImageFromAssetsFile("ui/zoneselect/off.png");
		numtext = StateImage
				.getImageFromAssetsFile("ui/zoneselect/numtext.png");
		textbg = StateImage.getImageFromAssetsFile("ui/zoneselect/textbg.png");
		trouble = new Bitmap[3];
		trouble[0] = StateImage
				.getImageFromAssetsFile("ui/zoneselect/trouble1.png");
		trouble[1] = StateImage
				.getImageFromAssetsFile("ui/zoneselect/trouble2.png");
		trouble[2] = StateImage
				.getImageFromAssetsFile("ui/zoneselect/trouble3.png");
	}

	/**
	 * 逻辑计算
	 */
	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// 背景绘制
		bgPaint(canvas, paint);
		// 状态选择版绘制
		selectPaint(canvas, paint);
		// 文本信息绘制版
		textPaint(canvas, paint);
		// 按钮绘制
		buttonPaint(canvas, paint);
	}

	/**
	 * 地区背景绘制
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void bgPaint(Canvas canvas, Paint paint) {
		// bgPaint runs first in Paint, so the UiBack base layer still lies under everything else.
		super.Paint(paint, canvas);
		// 底板
		DraraRel.RoundRectPaint(canvas, zone_x, zone_y, zone_w, zone_h,
				DraraRel.colour_base_bg, 6);
		// The inner area is inset 15 pixels on every side, giving 470 by 310 at (165,85).
		DraraRel.RoundRectPaint(canvas, zone_x + 15, zone_y + 15,
				zone_w - 30, zone_h - 30, DraraRel.colour_area_bg, 6);
		canvas.drawBitmap(StateImage.title, zone_x
				+ (zone_w - StateImage.title.getWidth()) / 2, zone_y - 15,
				paint);
		canvas.drawBitmap(StateImage.jinrufuben, zone_x
				+ (zone_w - StateImage.jinrufuben.getWidth()) / 2, zone_y - 10,
				paint);
		canvas.drawBitmap(bgtitle, zone_x + 15, zone_y + 15, paint);
	}

	/**
	 * 危险度绘制
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void selectPaint(Canvas canvas, Paint paint) {
		// 选择框绘制
		canvas.drawBitmap(selecttext, zone_x + 30, zone_y + 20, paint);
		// 危险度图片绘制
		for (int i = 0; i < trouble.length; i++) {
			canvas.drawBitmap(trouble[i], selectXY[i][0], selectXY[i][1], paint);
			// 雾化屏蔽
			if (i > zoneSelect.getProblemnum()) {
				// Tiers above getProblemnum() get a translucent black box. With getProblemnum() =
				// 0, only tier 0 is left clear.
				paint.setColor(0xFF000000);
				paint.setAlpha(130);
				canvas.drawRect(selectXY[i][0], selectXY[i][1],
						selectXY[i][0] + trouble[i].getWidth() - 3,
						selectXY[i][1] + trouble[i].getHeight() - 3, paint);
				// Full alpha is restored so that later draws with the shared Paint are opaque.
				paint.setAlpha(255);
			}
		}
		canvas.drawBitmap(troubleselect, selectXY[select][0], selectXY[select][1],
				paint);
	}

	/**
	 * 地图文本绘制
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void textPaint(Canvas canvas, Paint paint) {
		// 信息选择框绘制
		canvas.drawBitmap(textbg, zone_x + (zone_w - textbg.getWidth()) / 2,
				zone_y + 150, paint);
		// 绘制标题信息
		canvas.drawBitmap(numtext, zone_x + 125, zone_y + 155, paint);
		// 怪物难度信息绘制
		for (int i = 0; i < 3; i++) {
			// Three unlit slots are drawn first, then the first getProblemscore() slots are drawn
			// lit over them; a score of 1 lights only the slot at x = 360.
			canvas.drawBitmap(off, zone_x + 210 + i * 40, zone_y + 155, paint);
		}
		// 需要根据难度绘制选择框
		for (int i = 0; i < zoneSelect.getProblemscore(); i++) {
			canvas.drawBitmap(on, zone_x + 210 + i * 40, zone_y + 155, paint);
		}
		// The text size is lowered for the description and set back to 20 at the end, because the
		// Paint object is shared with the other draw methods.
		paint.setTextSize(15);
		if (zoneSelect.getText().length() < 22) {
			DraraRel.paintName(zoneSelect.getText(), canvas, paint, zone_x
					+ (zone_w - textbg.getWidth()) / 2 + 40, zone_y + 200,
					-16777216, -69120);
		} else {
			DraraRel.paintName(zoneSelect.getText().substring(0, 22), canvas, paint, zone_x
					+ (zone_w - textbg.getWidth()) / 2 + 43, zone_y + 200,
					-16777216, -69120);
			DraraRel.paintName(zoneSelect.getText().substring(22), canvas, paint, zone_x
					+ (zone_w - textbg.getWidth()) / 2 + 43, zone_y + 225,
					-16777216, -69120);
		}
		paint.setTextSize(20);
	}

	/**
	 * 按钮绘制，扫荡按钮只有当所选难度低于已开放难度时才显示，进入按钮始终显示
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void buttonPaint(Canvas canvas, Paint paint) {
		// The enter button is always drawn, and its pressed look lasts one frame because the flag
		// is cleared here.
		if (jinruSwitch == true) {
			canvas.drawBitmap(StateImage.button_new_on, buttonXY[0][0],
					buttonXY[0][1], paint);
			jinruSwitch = false;
		} else {
			canvas.drawBitmap(StateImage.button_new_off, buttonXY[0][0],
					buttonXY[0][1], paint);
		}
		// 坐标偏移计算(13)
		canvas.drawBitmap(StateImage.tiaozhanfuben, buttonXY[0][0]
				+ (StateImage.button_new_off.getWidth() - StateImage.tiaozhanfuben
						.getWidth()) / 2, buttonXY[1][1] + 13, paint);
		// The sweep button exists only for tiers strictly below getProblemnum(). With
		// getProblemnum() = 2, tiers 0 and 1 show it and tier 2 does not; Point applies the same
		// test, so a hidden button cannot be pressed.
		if (select < zoneSelect.getProblemnum()) {
			if (saodangSwitch == true) {
				canvas.drawBitmap(StateImage.button_new_on, buttonXY[1][0],
						buttonXY[1][1], paint);
				saodangSwitch = false;
			} else {
				canvas.drawBitmap(StateImage.button_new_off, buttonXY[1][0],
						buttonXY[1][1], paint);
			}
			// 坐标偏移计算(13)
			canvas.drawBitmap(StateImage.saodang, buttonXY[1][0]
					+ (StateImage.button_new_off.getWidth() - StateImage.saodang
							.getWidth()) / 2, buttonXY[0][1] + 13, paint);
		}
	}

	@Override
	public void Point() {
		// 关闭按钮功能
		if (super.BackPoint()){
			// Returning after a back hit stops the same touch from also choosing a tier or
			// pressing a button.
			cancel = true;
			return;
		}
		for (int i = 0; i < selectXY.length; i++) {
			// The bounds are strict, so touches on edge pixels miss, and the last condition blocks
			// locked tiers.
			if (Constant.pointx > selectXY[i][0]
					&& Constant.pointx < selectXY[i][0] + trouble[i].getWidth()
					&& Constant.pointy > selectXY[i][1]
					&& Constant.pointy < selectXY[i][1]
							+ trouble[i].getHeight()
					&& i<=zoneSelect.getProblemnum()) {
				select = i;
			}
		}
		if (Constant.pointx > buttonXY[0][0]
				&& Constant.pointx < buttonXY[0][0]
						+ StateImage.button_new_off.getWidth()
				&& Constant.pointy > buttonXY[0][1]
				&& Constant.pointy < buttonXY[0][1]
						+ StateImage.button_new_off.getHeight()) {
			jinruSwitch = true;
		}
		// The tier test uses select as already updated by this call, which matches the condition
		// buttonPaint draws with.
		if (select < zoneSelect.getProblemnum()) {
			if (Constant.pointx > buttonXY[1][0]
					&& Constant.pointx < buttonXY[1][0]
							+ StateImage.button_new_off.getWidth()
					&& Constant.pointy > buttonXY[1][1]
					&& Constant.pointy < buttonXY[1][1]
							+ StateImage.button_new_off.getHeight()) {
				saodangSwitch = true;
			}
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

	/**
	 * get
	 */
	public int getSelect() {
		return select;
	}

	/**
	 * get
	 */
	public Bean_ZoneSelect getZoneSelect() {
		return zoneSelect;
	}

	/**
	 * set
	 */
	public void setSelect(int select) {
		this.select = select;
	}

	/**
	 * get
	 */
	public boolean isJinruSwitch() {
		return jinruSwitch;
	}

	/**
	 * set
	 */
	public void setJinruSwitch(boolean jinruSwitch) {
		this.jinruSwitch = jinruSwitch;
	}

	/**
	 * get
	 */
	public boolean isSaodangSwitch() {
		return saodangSwitch;
	}

	/**
	 * set
	 */
	public void setSaodangSwitch(boolean saodangSwitch) {
		this.saodangSwitch = saodangSwitch;
	}

	/**
	 * set
	 */
	public void setZoneSelect(Bean_ZoneSelect zoneSelect) {
		// Replacing the bean does not reload bitmaps or re-check select. The new bean's problem
		// count, score and text take effect on the next Paint.
		this.zoneSelect = zoneSelect;
	}
}
