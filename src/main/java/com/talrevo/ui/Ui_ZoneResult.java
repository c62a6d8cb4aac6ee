/*
 * Shows the result panel after a zone run: a rewards column with the experience and lingqi gained,
 * the three danger tiers with locked ones dimmed, the problem score as lit icons, an extra-energy
 * figure, and two buttons. The constructor stores the passed Bean_ZoneSelect and loads asset
 * bitmaps, using the bean's type to pick the extra icon. Point turns the latest touch in
 * Constant.pointx/pointy into a tier choice, a button press flag or the cancel flag. Paint then
 * draws the panel from that state and clears each press flag after drawing it once as pressed.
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
 * 
 * 结算界面 评价+奖励结算
 * 
 */

public class Ui_ZoneResult extends UiBack implements Ui {
	boolean sure = false;
	/**
	 * Set by Point when the back control inherited from UiBack reports a hit; nothing here resets
	 * it, so it stays true once set.
	 */
	boolean cancel = false;
	// 难度选择中的地图
	private int zone_x = 150;
	private int zone_y = 70;
	private int zone_w = 500;
	private int zone_h = 340;

	// 玩家选择的地区
	private int zone1_x = zone_x + 15;
	/**
	 * These offsets are built from fields declared above them, and Java runs instance initializers
	 * in textual order, so the zone fields must stay above them. For example zone2_x works out to
	 * 150 + 15 + 150 + 15 = 330.
	 */
	private int zone1_y = zone_y + 15;
	private int zone1_w = 150;
	private int zone1_h = 310;
	// 玩家选择的危险度
	private int zone2_x = zone1_x + zone1_w + 15;
	private int zone2_y = zone_y + 15;
	private int zone2_w = 305;
	private int zone2_h = 310;

	/**
	 * Index of the chosen danger tier, 0 to 2; Point only moves it onto unlocked tiers, and
	 * selectPaint uses it to place the highlight frame.
	 */
	private int select = 0;
	/**
	 * Top-left corners of the three tier images, with one entry for each element of trouble:
	 * (350,115), (440,115) and (530,115). selectPaint and Point index both arrays with the same i,
	 * so the lengths must match.
	 */
	private int[][] selectXY = { { zone2_x + 20, zone_y + 45 },
			{ zone2_x + 110, zone_y + 45 }, { zone2_x + 200, zone_y + 45 } };

	// 按钮切换
	private int[][] buttonXY = { { zone_x + 200, zone_y + 260 },
			{ zone_x + 350, zone_y + 260 } };

	private Bitmap[] trouble;
	private Bitmap selecttext;
	private Bitmap on;
	private Bitmap off;
	private Bitmap numtext;
	private Bitmap textbg;
	private Bitmap wawa;
	private Bitmap jingyan;
	private Bitmap lingqi;
	private Bitmap troubleselect;
	private Bitmap ewaiPic;
	// 开关
	private boolean tiaozhanSwitch;
	/**
	 * Press flags for the two buttons. Point sets one to true on a hit, and buttonPaint draws it
	 * pressed once and then resets it, so a press shows for one frame. Anyone polling
	 * isTiaozhanSwitch or isSaodangSwitch must do so between Point and the next Paint.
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
	public Ui_ZoneResult(Bean_ZoneSelect zoneSelect) {
		// 传递选择信息
		this.zoneSelect = zoneSelect;
		// zoneSelect is assigned before this call because bitmapInit reads zoneSelect.getType().
		bitmapInit();
		parameterInit();
	}

	private void parameterInit() {

	}

	/**
	 * 初始化图片
	 */
	private void bitmapInit() {
		selecttext = StateImage
				.getImageFromAssetsFile("ui/zoneselect/selecttext.png");
		on = StateImage.getImageFromAssetsFile("ui/zoneselect/on.png");
		off = StateImage.getImageFromAssetsFile("ui/zoneselect/off.png");
		numtext = StateImage
				.getImageFromAssetsFile("ui/zoneselect/numtext.png");
		textbg = StateImage
				.getImageFromAssetsFile("ui/zoneselect/zonepingjia.png");
		trouble = new Bitmap[3];
		trouble[0] = StateImage
				.getImageFromAssetsFile("ui/zoneselect/trouble1.png");
		trouble[1] = StateImage
				.getImageFromAssetsFile("ui/zoneselect/trouble2.png");
		trouble[2] = StateImage
				.getImageFromAssetsFile("ui/zoneselect/trouble3.png");
		wawa = StateImage.getImageFromAssetsFile("ui/zoneselect/wawa.png");
		jingyan = StateImage.getImageFromAssetsFile("ui/zoneselect/jingyan.png");
		lingqi = StateImage.getImageFromAssetsFile("ui/zoneselect/lingqi.png");
		troubleselect = StateImage
				.getImageFromAssetsFile("ui/zoneselect/troubleselect.png");
		// The extra-energy icon depends on the run type: type 1 loads icon3 and type 2 loads
		// icon7. textPaint draws the loaded icon.
		if (zoneSelect.getType() == 1) {
			ewaiPic=StateImage.getImageFromAssetsFile("ui/turntable/icon3.png");
		} else if (zoneSelect.getType() == 2) {
			ewaiPic=StateImage.getImageFromAssetsFile("ui/turntable/icon7.png");
		}
	}

	/**
	 * 逻辑计算
	 */
	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// The UiBack base layer is drawn first so that the panel sits on top of it.
		super.Paint(paint, canvas);
		// 背景绘制
		bgPaint(canvas, paint);
		// 挖挖乐绘制板
		wawaPaint(canvas, paint);
		// 状态选择版绘制
		selectPaint(canvas, paint);
		// 文本信息绘制版
		textPaint(canvas, paint);
		// 按钮绘制
		buttonPaint(canvas, paint);
	}

	/**
	 * 地区背景绘制，比地区选择少了一个标题提示
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void bgPaint(Canvas canvas, Paint paint) {
		// 底板
		DraraRel.RoundRectPaint(canvas, zone_x, zone_y, zone_w, zone_h,
				DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, zone1_x, zone1_y, zone1_w, zone1_h,
				DraraRel.colour_area_bg, 6);
		DraraRel.RoundRectPaint(canvas, zone2_x, zone2_y, zone2_w, zone2_h,
				DraraRel.colour_area_bg, 6);
		// Centring uses zone_x + (zone_w - width) / 2, so a 200-pixel title lands at 150 + 150 =
		// 300; the title hangs 15 pixels above the panel's top edge.
		canvas.drawBitmap(StateImage.title, zone_x
				+ (zone_w - StateImage.title.getWidth()) / 2, zone_y - 15,
				paint);
		canvas.drawBitmap(StateImage.fubenpingjia, zone_x
				+ (zone_w - StateImage.jinrufuben.getWidth()) / 2, zone_y - 10,
				paint);
	}

	/**
	 * 挖挖乐绘制
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void wawaPaint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(wawa, zone1_x + 8, zone1_y + 30, paint);
		// 经验值及灵气值的绘制
		canvas.drawBitmap(jingyan, zone1_x + 40, zone1_y + 230, paint);
		canvas.drawBitmap(lingqi, zone1_x + 40, zone1_y + 260, paint);
		// Gains are drawn with a leading plus sign, so 120 experience shows as +120. The y
		// positions are measured from zone_y, not zone1_y.
		DraraRel.paintName("+" + zoneSelect.getJingyan(), canvas, paint,
				zone1_x + 80, zone_y + 262, -16777216, -69120);
		DraraRel.paintName("+" + zoneSelect.getLingqi(), canvas, paint,
				zone1_x + 80, zone_y + 293, -16777216, -69120);
	}

	/**
	 * 危险度绘制
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void selectPaint(Canvas canvas, Paint paint) {
		// 选择框绘制
		canvas.drawBitmap(selecttext, zone2_x + 30, zone2_y + 5, paint);
		// 危险度图片绘制
		for (int i = 0; i < trouble.length; i++) {
			canvas.drawBitmap(trouble[i], selectXY[i][0], selectXY[i][1], paint);
			// 雾化屏蔽
			if (i > zoneSelect.getProblemnum()) {
				// Tiers with an index above getProblemnum() are locked and get a translucent black
				// box (alpha 130), 3 pixels short of the bitmap's right and bottom edges. With
				// getProblemnum() = 1, tiers 0 and 1 stay clear and tier 2 is dimmed.
				paint.setColor(0xFF000000);
				paint.setAlpha(130);
				canvas.drawRect(selectXY[i][0], selectXY[i][1],
						selectXY[i][0] + trouble[i].getWidth() - 3,
						selectXY[i][1] + trouble[i].getHeight() - 3, paint);
				// Alpha goes back to full so that later drawing with this shared Paint is not
				// translucent.
				paint.setAlpha(255);
			}
		}
		// The frame is drawn after all tiers so it lies over the chosen tier.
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
		canvas.drawBitmap(textbg, zone2_x + (zone2_w - textbg.getWidth()) / 2,
				zone_y + 150, paint);
		// 绘制标题信息
		canvas.drawBitmap(numtext, zone2_x + 40, zone_y + 155, paint);
		// 怪物难度信息绘制
		for (int i = 0; i < 3; i++) {
			// Three unlit slots are always drawn first, then the first getProblemscore() slots are
			// drawn lit over them. A score of 2 lights the slots at offsets 120 and 160 and leaves
			// 200 unlit.
			canvas.drawBitmap(off, zone2_x + 120 + i * 40, zone_y + 155, paint);
		}
		// 需要根据难度绘制选择框
		for (int i = 0; i < zoneSelect.getProblemscore(); i++) {
			canvas.drawBitmap(on, zone2_x + 120 + i * 40, zone_y + 155, paint);
		}
		// 绘制异外精力提示信息图
		canvas.drawBitmap(ewaiPic, zone2_x + (zone2_w - textbg.getWidth()) / 2 +30, zone_y + 180,
				paint);
		// The extra-energy value is turned into text by string concatenation and drawn 70 pixels
		// right of the icon.
		DraraRel.paintName(zoneSelect.getEwaijingli() + "", canvas, paint,
				zone2_x + (zone2_w - textbg.getWidth()) / 2 + 100, zone_y + 200,
				-16777216, -69120);
	}

	/**
	 * 按钮绘制：再次挑战与离开
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void buttonPaint(Canvas canvas, Paint paint) {
		// Drawing the pressed state consumes the flag, so the button reverts to unpressed on the
		// next frame unless Point sets it again.
		if (tiaozhanSwitch == true) {
			canvas.drawBitmap(StateImage.button_new_on, buttonXY[0][0],
					buttonXY[0][1], paint);
			tiaozhanSwitch = false;
		} else {
			canvas.drawBitmap(StateImage.button_new_off, buttonXY[0][0],
					buttonXY[0][1], paint);
		}
		// 坐标偏移计算(13)
		canvas.drawBitmap(StateImage.zaicitiaozhan, buttonXY[0][0]
				+ (StateImage.button_new_off.getWidth() - StateImage.zaicitiaozhan
						.getWidth()) / 2, buttonXY[1][1] + 13, paint);

		// The second button uses the same one-frame press logic and is labelled with the leave
		// image.
		if (saodangSwitch == true) {
			canvas.drawBitmap(StateImage.button_new_on, buttonXY[1][0],
					buttonXY[1][1], paint);
			saodangSwitch = false;
		} else {
			canvas.drawBitmap(StateImage.button_new_off, buttonXY[1][0],
					buttonXY[1][1], paint);
		}
		// 坐标偏移计算(13)
		canvas.drawBitmap(StateImage.likai, buttonXY[1][0]
				+ (StateImage.button_new_off.getWidth() - StateImage.saodang
						.getWidth()) / 2, buttonXY[0][1] + 13, paint);
	}

	@Override
	public void Point() {
		// 关闭按钮功能
		if (super.BackPoint()){
			// Returning here ends handling of this touch, so the same touch cannot also pick a
			// tier or press a button.
			cancel = true;
			return;
		}
		for (int i = 0; i < selectXY.length; i++) {
			// The bounds are strict, so a touch exactly on an image edge misses. The last
			// condition keeps locked tiers, those with an index above getProblemnum(), from being
			// selected.
			if (Constant.pointx > selectXY[i][0]
					&& Constant.pointx < selectXY[i][0] + trouble[i].getWidth()
					&& Constant.pointy > selectXY[i][1]
					&& Constant.pointy < selectXY[i][1]
							+ trouble[i].getHeight()
					&& i<=zoneSelect.getProblemnum()) {
				select = i;
			}
		}
		// Both buttons are hit-tested with the unpressed button bitmap's size.
		if (Constant.pointx > buttonXY[0][0]
				&& Constant.pointx < buttonXY[0][0]
						+ StateImage.button_new_off.getWidth()
				&& Constant.pointy > buttonXY[0][1]
				&& Constant.pointy < buttonXY[0][1]
						+ StateImage.button_new_off.getHeight()) {
			tiaozhanSwitch = true;
		}
		if (Constant.pointx > buttonXY[1][0]
				&& Constant.pointx < buttonXY[1][0]
						+ StateImage.button_new_off.getWidth()
				&& Constant.pointy > buttonXY[1][1]
				&& Constant.pointy < buttonXY[1][1]
						+ StateImage.button_new_off.getHeight()) {
			saodangSwitch = true;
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
		// Callers must pass 0 to 2, because selectPaint indexes selectXY with this value.
		this.select = select;
	}

	/**
	 * get
	 */
	public boolean isTiaozhanSwitch() {
		return tiaozhanSwitch;
	}

	/**
	 * set
	 */
	public void setTiaozhanSwitch(boolean tiaozhanSwitch) {
		this.tiaozhanSwitch = tiaozhanSwitch;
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
}
