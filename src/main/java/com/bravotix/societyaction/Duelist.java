/*
 * Duelist is a sprite that keeps its own copies of position, frame index and frame sequence beside
 * the base Sprite's, and draws through its own paint. When fading is switched on, each Paint call
 * lowers that paint's alpha until it hits zero, then marks the duelist dead and stops drawing it.
 */
package com.bravotix.societyaction;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ixvizo.sprite.Sprite;

//这是决斗者类，包括主角和npc
public class Duelist extends Sprite {

	/**
	 * Starts at -1; only the value 0 stops drawing, and Paint sets it to 0 when a fade ends.
	 */
	private int isDead = -1;
	private String name;//决斗的姓名
	private int player_x;//显示在屏幕上的x坐标
	private int player_y;//显示在屏幕上的y坐标

	
// 这是new一个对象，在new的时候就会为这个对象添加动画
	public Duelist(Bitmap[] formBitmap, String name, int player_x, int player_y) {
		super(formBitmap, name);

		textPaint = new Paint();
		// Field initializers run before this body, so lucency is already 225 here.
		textPaint.setAlpha(lucency);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);// 设置填充样式
		textPaint.setTextSize(20);
		textPaint.setColor(Color.BLACK);
		super.setSpriteX(player_x);
		super.setSpriteY(player_y);
		this.player_x = player_x;
		this.player_y = player_y;
		this.name = name;
	}

	private int[] array;
	private int sqenceIndex;
	private int lucency = 225;
	private Paint textPaint;
	private boolean isChangeLucency;

	public int getSqenceIndex() {
		// Refreshed from the base sprite each call, since its frame can advance without
		// setSqenceIndex.
		sqenceIndex = super.getIndexForm();
		return sqenceIndex;
	}

	public void setSqenceIndex(int sqenceIndex) {
		super.setIndexForm(sqenceIndex);
		this.sqenceIndex = sqenceIndex;
	}

	public int[] getArray() {
		return array;
	}

	public void setArray(int[] array) {
		super.setFormSequence(array);
		this.array = array;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPlayer_x() {
		return player_x;
	}

	public int getPlayer_y() {
		return player_y;
	}

	public void setPlayer_x(int player_x) {
		super.setSpriteX(player_x);
		this.player_x = player_x;
	}

	public void setPlayer_y(int player_y) {
		super.setSpriteY(player_y);
		this.player_y = player_y;
	}

	public void del() {
		super.del();
		
	}
	
	public int getIsDead() {
		return isDead;
	}


	public void setIsDead(int isDead) {
		this.isDead = isDead;
	}

	@Override
// 这是一的绘制方法
	public void Paint(Canvas canvas, Paint paint, int layer) {
		if (isDead != 0) {
			if (isChangeLucency) {
				lucencyChangeLogic(textPaint);
			}
			// The caller's paint is ignored; textPaint carries the fade alpha.
			super.Paint(canvas, textPaint, layer);
			// From 225, eleven steps of 20 reach 5; the twelfth gives -15, clamped to 0, so the
			// alpha is not set to 0 and the last frame draws at alpha 5.
			if (lucency <= 0) {
				lucency = 225;
				this.isDead = 0;
				// Resets the alpha so a later revival (isDead set non-zero) draws fully opaque.
				textPaint.setAlpha(lucency);

			}
		}

	}


	public boolean isChangeLucency() {
		return isChangeLucency;
	}


	public void setChangeLucency(boolean isChangeLucency) {
		this.isChangeLucency = isChangeLucency;
	}

	public void lucencyChangeLogic(Paint paint) {
		lucency -= 20;
		if (lucency < 0) {
			lucency = 0;
			this.isChangeLucency = false;
		} else {
			paint.setAlpha(lucency);
		}
	}
	
	
}
