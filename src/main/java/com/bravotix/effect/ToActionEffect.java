/*
 * A transition played before a battle: two images slide toward the screen centre from opposite
 * sides over a dimmed screen. When they cross the middle, logic hands control to GameScene, with
 * flg choosing which entry method, and then releases the images. paint moves the images, so the
 * timing depends on draw calls.
 */
package com.bravotix.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.data.ActionData_new;
import com.data.SkillAttData;
import com.image.StateImage;
import com.bravotix.GameScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ToActionEffect {
	private GameScene gameScene;
	private Bitmap img1;
	private Bitmap img2;
	private int x1;
	private int x2;
	private ActionData_new data;
	Map<String, SkillAttData> skillAttData;
	/**
	 * 1 calls delToActionEffect and 2 calls delToActionEffect1 with list. Any other value only
	 * releases the images.
	 */
	private int flg = -1;
	private List<ArrayList> list;//输出战斗tag为2时的竞技场查看战报的属性

	public ToActionEffect(GameScene gameScene, ActionData_new data,
			Map<String, SkillAttData> skillAttData, int flg) {
		this.data = data;
		this.gameScene = gameScene;
		this.skillAttData = skillAttData;
		this.flg = flg;
		img1 = StateImage.getImageFromAssetsFile("ui/toaction/img1.png");
		img2 = StateImage.getImageFromAssetsFile("ui/toaction/img2.png");
		// img1 starts just off the left edge, and img2 starts at the right edge of the 800-wide
		// screen.
		x1 = 0 - img1.getWidth();
		x2 = 800;
	}

	public int getFlg() {
		return flg;
	}

	public void setFlg(int flg) {
		this.flg = flg;
	}

	public List<ArrayList> getList() {
		return list;
	}

	public void setList(List<ArrayList> list) {
		this.list = list;
	}

	public void logic() {
		// At 50 per frame, x2 goes 800, 750, …, 400, 350, so it passes the centre after nine paint
		// calls.
		if (x1 + img1.getWidth() > 400
				&& x2 < 400) {
			if (flg == 1) {
				gameScene.delToActionEffect(data, skillAttData);// 进入战斗场景
			}else if(flg == 2){
				// For flg 2, list must be set through setList first, because list.size() is read
				// here.
				System.out.println("战斗场景切换时maltiSportsFightData的大小》》》"+list.size());
				gameScene.delToActionEffect1(data, skillAttData, list);
			}
			x1 = 0 - img1.getWidth();
			x2 = 800;
			// Once the images are null, paint draws only the dimming overlay.
			img1.recycle();
			img1 = null;
			img2.recycle();
			img2 = null;

		}
	}

	public void paint(Canvas canvas, Paint paint) {
		paint.setColor(0xff000000);
		paint.setAlpha(130);
		canvas.drawRect(0, 0, 800, 480, paint);
		paint.setAlpha(255);
		if (img1 != null) {
			canvas.drawBitmap(img1, x1, 100, paint);

		}
		if (img2 != null) {
			canvas.drawBitmap(img2, x2, 100, paint);
		}
		// Both images move 50 pixels per paint call toward each other.
		x1 += 50;
		x2 -= 50;
	}
}
