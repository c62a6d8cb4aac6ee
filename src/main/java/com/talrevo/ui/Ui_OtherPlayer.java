/*
 * Shows a read-only panel of another player's stats and equipped items, and reports which equipped
 * item was tapped. The constructor copies the Bean_PlayerPro values into cached strings. It also
 * works out the slot and attribute positions and the experience bar rectangle, then sorts the
 * items into six slots by category. Paint draws from those caches every frame. Point sets cancel
 * when the inherited back control is hit, or sets sure and the selected item when an occupied slot
 * is tapped. sure stays true until setSure(false) is called.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_PlayerPro;

public class Ui_OtherPlayer extends UiBack implements Ui {
	boolean sure = false;
	boolean cancel = false;
	private static int[] colour_cell = { 0x7F26D69D, 0x7F1372C5, 0x7F26D69D };
	private static int[] colour_exp = { 0x7F00FF01, 0x7F00FF01, 0x7F00FF01 };
	private static int[] colour_attr = { 0xFF66B8B6, 0xFF0C3B4D, 0xFF66B8B6 };
	private int otherplayer_x = 225;
	private int otherplayer_y = 15;
	private int otherplayer_w = 350;
	private int otherplayer_h = 450;
	/**
	 * Slot i shows the first item whose getItemCategory1 equals equipmentNo[i], so slot 0 takes
	 * category 6 and slot 3 takes category 3.
	 */
	private int equipmentNo[] = { 6, 4, 7, 3, 5, 8 };
	private int bx_w = 66;
	private int bx_h = 66;
	private int equipmentXY[][];
	int sxw = 90;
	int sxh = 24;
	private String shuxing[] = { "生命", "力量", "体质", "敏捷", "智力", "耐力" };
	int lsxsXY[][];
	private int ljy_x = 255;
	private int ljy_y = 270;
	private int ljy_w = 280;
	private int ljy_h = 9;

	private String playerproStr[];
	private int playerpro[];
	private String jytext;
	private Bean_Item equipment[];
	private Bean_Item newequipment[];
	private Bean_Item selectitme;
	private RectF rect1;
	private Bean_PlayerPro bean_PlayerPro;
	/**
	 * Static, so every instance shares it: each construction reloads it, and release recycles it
	 * for all of them.
	 */
	public static Bitmap player;
	public Ui_OtherPlayer(Bean_Item[] equipment,Bean_PlayerPro bean_PlayerPro) {
		if (equipment != null) {
			this.equipment = equipment;
		} else {
			// A null list becomes an empty array, so setNewEquipment can loop without a null check
			// and leave every slot empty.
			this.equipment = new Bean_Item[0];
		}
		this.bean_PlayerPro = bean_PlayerPro;
		Init();
	}

	private void Init() {
		player = StateImage.getImageFromAssetsFile("ui/backpack/player.png");
		equipmentXY = new int[6][2];
		for (int i = 0; i < equipmentXY.length; i++) {
			// Two columns 240 apart and three rows 66 apart, so slot 3 lands at (485, 111).
			equipmentXY[i][0] = otherplayer_x + 20 + (i % 2) * 240;
			equipmentXY[i][1] = otherplayer_y + 30 + (i / 2) * 66;
		}
		// The bar's right edge grows with experience: with 50 of 200 it ends at 255 + 50*280/200 =
		// 325. The product is taken in int before dividing, and getPlayerStackExpe must be nonzero
		// or the integer division throws.
		rect1 = new RectF(ljy_x + 2, ljy_y + 1, ljy_x
				+ (bean_PlayerPro.getPlayerExpe() * ljy_w / bean_PlayerPro
						.getPlayerStackExpe()), ljy_y + ljy_h - 2);
		jytext = Integer.toString(bean_PlayerPro.getPlayerExpe()) + "/"
				+ Integer.toString(bean_PlayerPro.getPlayerStackExpe());
		lsxsXY = new int[6][2];
		for (int i = 0; i < lsxsXY.length; i++) {
			// Attribute labels sit in two columns 140 apart and three rows 45 apart, starting at
			// (255, 335).
			lsxsXY[i][0] = otherplayer_x + 30 + (i % 2) * 140;
			lsxsXY[i][1] = otherplayer_y + 320 + (i / 2) * 45;
		}
		// When painted, these values pair with the shuxing labels by index, so both arrays must
		// keep the same order and a length of six.
		playerpro = new int[] { bean_PlayerPro.getPlayerHp(),
				bean_PlayerPro.getPlayerAttack(),
				bean_PlayerPro.getPlayerProtection(),
				bean_PlayerPro.getPlayerDodge(),
				bean_PlayerPro.getPlayerScore(), bean_PlayerPro.getPlayerCrit() };
		playerproStr = new String[playerpro.length];
		for (int i = 0; i < playerpro.length; i++) {
			playerproStr[i] = Integer.toString(playerpro[i]);
		}
		setNewEquipment();
	}

	private void bgPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, otherplayer_x, otherplayer_y,
				otherplayer_w, otherplayer_h, DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(StateImage.title,otherplayer_x
				+ (otherplayer_w - StateImage.title.getWidth()) / 2, otherplayer_y - 15, paint);
		canvas.drawBitmap(StateImage.shuxing,otherplayer_x
				+ (otherplayer_w - StateImage.shuxing.getWidth()) / 2, otherplayer_y - 10, paint);
		DraraRel.paintName(
				bean_PlayerPro.getPlayerName(),
				canvas,
				paint,
				otherplayer_x
						+ (otherplayer_w - (int) paint.measureText(bean_PlayerPro.getPlayerName())) / 2,
				otherplayer_y + 30, 0xFF000000, 0xFFFFFFFF);
	}

	private void channelPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, ljy_x, ljy_y, ljy_w, ljy_h, colour_exp,8);
		canvas.drawRoundRect(rect1, 8, 8, paint);
		DraraRel.paintName(jytext, canvas, paint, (int) (ljy_x
				+ (ljy_w - paint.measureText(jytext)) / 2), ljy_y + ljy_h
				+ 2, 0xFF000000, 0xFFFFFFFF);
	}

	private void equipmentPaint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(player, 365, 60, paint);
		for (int i = 0; i < equipmentXY.length; i++) {
			DraraRel.RoundRectPaint(canvas, equipmentXY[i][0],
					equipmentXY[i][1], bx_w, bx_h, colour_cell, i);
			if (newequipment[i] != null)
				canvas.drawBitmap(newequipment[i].getItemImg(),equipmentXY[i][0] + 4,
						equipmentXY[i][1] + 3, paint);
		}

	}

	private void release() {
		player.recycle();
		player = null;
	}

	/**
	 * Scans the whole list for each slot and stops at the first match, so a later item of the same
	 * category is ignored. Null entries are skipped, and slots with no match stay null;
	 * equipmentPaint and Point both check for that.
	 */
	private void setNewEquipment() {
		newequipment = new Bean_Item[equipmentXY.length];
		for (int i = 0; i < newequipment.length; i++) {
			for (int j = 0; j < equipment.length; j++) {
				if (equipment[j] != null
						&& equipmentNo[i] == equipment[j].getItemCategory1()) {
					newequipment[i] = equipment[j];
					break;
				}
			}
		}
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// The inherited painting runs first, so the panel and slots are drawn over it.
		super.Paint(paint, canvas);
		bgPaint(canvas, paint);
		equipmentPaint(canvas, paint);
		channelPaint(canvas, paint);
		for (int i = 0; i < playerproStr.length; i++) {
			AttributePaint(canvas, lsxsXY[i][0], lsxsXY[i][1], shuxing[i],
					playerproStr[i], paint);
		}
	}

	public void AttributePaint(Canvas canvas, int x, int y, String name,
			String value, Paint paint) {
		// The value box starts 43 pixels right of the label and 19 above its baseline, and the
		// value is centred in its 90-pixel width.
		DraraRel.RoundRectPaint(canvas, x + 43, y - 19, sxw, sxh, colour_attr,10);
		DraraRel.paintName(name, canvas, paint, x, y, 0xFF000000, 0xFFFFFF00);
		DraraRel.paintName(value, canvas, paint, (int) (x + 43
				+ (sxw - paint.measureText(value)) / 2), y, 0xFF000000,
				0xFFFFFF00);
	}

	@Override
	public void Point() {
		if (super.BackPoint()) {
			cancel = true;
			// release recycles the shared static bitmap, so this screen must not be painted again
			// after backing out.
			release();
		} else {
			for (int i = 0; i < equipmentXY.length; i++) {
				// Edges are exclusive, so a tap on a slot's border pixel selects nothing. A tap on
				// an empty slot leaves sure unchanged.
				if (Constant.pointx > equipmentXY[i][0]
						&& Constant.pointx < equipmentXY[i][0] + bx_w
						&& Constant.pointy > equipmentXY[i][1]
						&& Constant.pointy < equipmentXY[i][1] + bx_h)
					if (newequipment[i] != null) {
						sure = true;
						selectitme = newequipment[i];
					}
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

	public void setSure(boolean sure) {
		this.sure = sure;
	}

	public Bean_Item getSelectitme() {
		return selectitme;
	}

}
