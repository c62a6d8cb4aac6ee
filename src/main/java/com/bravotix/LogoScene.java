/*
 * Advances logoIndex every sleepTime ms, calls MainActivity.main.toMovie() once the index passes
 * the last logo, then switches to MENU when CaChe.movieToLgion reads -1. Paint draws a white
 * screen, the logo sprite and a caption, loading imgMenu images on its first call.
 */
package com.bravotix;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.calrizo.ImgMenu;
import com.calrizo.SceneManage;
import com.ixvizo.sprite.Sprite;
import com.lanravex.Scene;

import java.util.ArrayList;

public class LogoScene implements Scene {

	private SceneManage sceneManage;
	private ImgMenu imgMenu;
	private Sprite logoSprite;
	private long startTime;
	private long Time;
	private int logoIndex = 0;
	private long sleepTime = 4000;
	private boolean LoadImg = true;
	private boolean isHaveMovie = false;// 是否已经开始播放过场动画

	public LogoScene(SceneManage s) {
		this.sceneManage = s;
		imgMenu = sceneManage.getImgmenu();
		startTime = System.currentTimeMillis();
		logoSprite = new Sprite(imgMenu.LogoImg[0], 6, 1);
		logoSprite.setSpriteX(300);
		logoSprite.setSpriteY(-140);
		logoSprite.setNextForm(false); // 播放完后停留在最后一帧
	}

	@Override
	public void Logic() {

		// 强制跳转主界面过度动画
		Time = System.currentTimeMillis();
		// With one logo image, logoIndex hits 1, equal to LogoImg.length, after about 4000 ms, so
		// toMovie runs then; isHaveMovie stops repeats on later ticks.
		if (Time - startTime > sleepTime) {
			startTime = Time;
			logoIndex = logoIndex + 1;
			if (logoIndex >= imgMenu.LogoImg.length) {
				if (!isHaveMovie) {
					MainActivity.main.toMovie();
					isHaveMovie = true;
				}

				// Clamping keeps later ticks in this branch; VIDEO is set and at once replaced by
				// MENU, and resetting movieToLgion to 0 makes this run once per -1.
				if (CaChe.movieToLgion == -1) {
					logoIndex = imgMenu.LogoImg.length - 1;
					sceneManage.setSceneState(SceneManage.VIDEO);
					sceneManage.setSceneState(SceneManage.MENU);
					isHaveMovie = false;
					CaChe.movieToLgion = 0;
				}
			}
		}
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		paint.setColor(Color.WHITE);
		canvas.drawRect(0, 0, 800, 480, paint);
		if (LoadImg) {
			imgMenu.createImg();
			LoadImg = false;
		}
		logoSprite.Paint(canvas, paint, 0);
		canvas.drawBitmap(imgMenu.logoFont, 25, 350, paint);
	}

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
