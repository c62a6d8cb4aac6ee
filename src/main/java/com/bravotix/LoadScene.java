/*
 * Black full-screen loading view that positions the shared wait_loadSprite once in the constructor
 * and draws it on each Paint; touches and the other hooks are ignored.
 */
package com.bravotix;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.calrizo.ImgManage;
import com.lanravex.Scene;

import java.util.ArrayList;

public class LoadScene implements Scene {

	// 构造函数
	public LoadScene() {
		// 400 is half the 800-pixel width drawn in Paint; the 50 and -90 offsets shift the sprite
		// from there.
		ImgManage.wait_loadSprite.setSpriteX(400 - 50);
		ImgManage.wait_loadSprite.setSpriteY(-90);
	}

	// 逻辑
	@Override
	public void Logic() {
	}

	// 绘制
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// 绘制背景
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		canvas.drawRect(0, 0, 800, 480, paint);
		ImgManage.wait_loadSprite.Paint(canvas, paint, 0);
	}

	// 点击
	@Override
	public void PointScreen() {
	}

	@Override
	public void createOn() {

	}

	@Override
	public void del(boolean isGC) {

	}

	@Override
	public void setData(ArrayList data) {

	}

	@Override
	public void mission(String pid, String missionNpcID) {

	}
}
