/*
 * A menu icon that slides along one axis to hide and slides back to show. logic moves the offset
 * XYint by speed each frame: state 1 pushes it out to the icon's GameUIXY distance and then hides
 * the icon, and state 2 pulls it back to zero and shows it. Drawn and hit positions are XY minus
 * the GameUIXY entry plus the offset. paint calls logic itself, so the animation advances once per
 * draw. isPoint answers only while the icon is idle and visible.
 */
package com.bravotix.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvizo.sprite.Sprite;

public class GameUi2 {
	/**
	 * 园圃
	 */
	public static final int park = 0;
	/**
	 * 任务
	 */
	public static final int task = 1;
	/**
	 * 古董拍卖
	 */
	public static final int antique = 2;
	/**
	 * 鉴宝
	 */
	public static final int appraisal = 3;
	/**
	 * 社交
	 */
	public static final int social = 4;

	public static final int cfg = 5;

	public static final int zm = 6;

	public static final int bh = 7;

	/**
	 * Each row, indexed by stateIndex, gives the icon's distance from the resting corner XY. For
	 * example, row 1 {345, 0} puts a closed icon at x = 730 - 345 = 385.
	 */
	private int GameUIXY[][] = { { 408, 0 }, { 345, 0 }, { 280, 0 }, { 210, 0 },
			{ 0, 70 }, { 0, 140 }, { 140, 0 }, { 70, 0 } };// gameui 移动座标
	private int stateIndex;// 图标编号
	/**
	 * With 70 per step, row 0 (408) moves through 70, 140, 210, 280, 350 and 420, then hides at
	 * 420. Closing then steps down 420 to 0 exactly in six steps.
	 */
	private int speed=70;
	/**
	 * A value other than 0 or 1 never moves the icon, so state 1 never returns to 0.
	 */
	private int position;// 动画移动属性 0是x方向 1是y方向
	private int XYint[] = new int[2];
	// 动画x和y
	private int XY[] = { 730, 415 };// 静止状态的默认座标
	private boolean openorclose = true;
	private int state;
	private Bitmap uiImg;// 界面图片
	private Sprite sprite;// 动态图片

	public GameUi2(int stateIndex, Bitmap uiImg, int position) {
		this.stateIndex = stateIndex;
		this.uiImg = uiImg;
		this.position = position;

	}

	public GameUi2(int stateIndex, Sprite sprite, int position) {
		this.stateIndex = stateIndex;
		this.sprite = sprite;
		this.position = position;
		// 设置动作的初始状态位置
		this.sprite.setSpriteX(800 - this.GameUIXY[stateIndex][0] - 80);
		this.sprite.setSpriteY(480 - sprite.getImgH() - 280);
	}

	/**
	 * 获取objui的编号
	 * 
	 * @return
	 */
	public int getIndex() {
		return stateIndex;
	}

	public int getState() {
		return state;
	}

	/**
	 * 判断点是否在objui上
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean isPoint(int x, int y) {
		// The size comes from the bitmap when one is set, otherwise from the sprite. Clicks during
		// a slide or while hidden are ignored.
		if (this.state == 0 && openorclose == true) {
			if ((uiImg != null && !uiImg.isRecycled())
					|| this.sprite != null) {
				int width = 0;
				int height = 0;
				if (uiImg != null) {
					width = uiImg.getWidth();
					height = uiImg.getHeight();
				} else if (sprite != null) {
					width = this.sprite.getImgW();
					height = this.sprite.getImgH();
				}
				if (x >= XY[0] - GameUIXY[stateIndex][0] + XYint[0]
						&& x <= XY[0] - GameUIXY[stateIndex][0] + XYint[0]
								+ width
						&& y >= XY[1] - GameUIXY[stateIndex][1] + XYint[1]
						&& y <= XY[1] - GameUIXY[stateIndex][1] + XYint[1]
								+ height) {
					return true;
				}
			}

		}
		return false;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void logic() {
		switch (state) {
		case 1:// 动画条件
				if (position == 0) {
					if (XYint[0] < GameUIXY[stateIndex][0]) {
						XYint[0] += speed;
					} else {
						openorclose = false;
						state = 0;
					}
				}
				if (position == 1) {
					if (XYint[1] < GameUIXY[stateIndex][1]) {
						XYint[1] += speed;
					} else {
						openorclose = false;
						state = 0;
					}
				}
			break;
		// openorclose becomes true on the first step back. If the offset is already 0, only the
		// state is reset.
		case 2:
			if (position == 0) {
				if (XYint[0] > 0) {
					XYint[0] -= speed;
					openorclose = true;
				} else {
					state = 0;
				}
			}
			if (position == 1) {
				if (XYint[1] > 0) {
					XYint[1] -= speed;
					openorclose = true;
				} else {
					state = 0;
				}
			}
			break;
		}
	}

	/**
	 * objui绘图
	 * 
	 * @param canvas
	 * @param paint
	 */
	public void paint(Canvas canvas, Paint paint) {

		logic();
		if (openorclose) {
			if (uiImg != null && !uiImg.isRecycled()) {
				canvas.drawBitmap(uiImg, XY[0] - GameUIXY[stateIndex][0]
						+ XYint[0], XY[1] - GameUIXY[stateIndex][1] + XYint[1],
						paint);
			}
			if (sprite != null) {
				sprite.Paint(canvas, paint, 0);

				// Rewinds to frame 0 once the last frame of the sequence is reached, so the
				// animation loops.
				if (sprite.getIndexForm() >= sprite.getFormSequence().length - 1) {
					sprite.setIndexForm(0);
				}
			}
		}

	}

}
