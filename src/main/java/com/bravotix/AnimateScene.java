/*
 * Draws two red text labels and, on any touch, tells the owning SceneManage to switch to its MENU
 * state; the remaining Scene hooks are empty.
 */
package com.bravotix;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.calrizo.SceneManage;
import com.lanravex.Scene;

import java.util.ArrayList;

public class AnimateScene implements Scene {
	private SceneManage scene;

	public AnimateScene(SceneManage s) {
		this.scene = s;
	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		paint.setColor(Color.RED);
		canvas.drawText("动画过场", 100, 200, paint);
		canvas.drawText("SKIP", 700, 400, paint);
	}

	/**
	 * No hit test is made against the SKIP label, so a touch anywhere leaves.
	 */
	@Override
	public void PointScreen() {
		// 切换场景
		scene.setSceneState(SceneManage.MENU);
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
