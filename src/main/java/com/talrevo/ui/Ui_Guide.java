/*
 * Shows a series of guide arrows, one for each Bean_Guide step, starting at index 0. When the
 * touch lands inside the current step's rectangle, the guide moves to the next step and
 * repositions the arrow; a hit on the last step asks TalreVo to remove this UI. Every touch
 * reports to TalreVo whether it hit the target, and the arrow is drawn only while TalreVo's
 * isDisplay returns true.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Guide;

//引导箭头
public class Ui_Guide implements Ui {

	private Bean_Guide[] guides;
	boolean sure = false;
	boolean cancel = false;

	private int now;
	/**
	 * The frame sequence given to both arrow sprites: five ticks of frame 0, then five of frame 1.
	 */
	private int[] arrowArray = {0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
	private Sprite[] arrow;
	public Ui_Guide(Bean_Guide[] guides){
		this.guides = guides;
		bitmapInit();
		parameterInit();
	}
	//图片初始化
	private void bitmapInit(){
		arrow = new Sprite[2];
		Bitmap arrow1 = StateImage.getImageFromAssetsFile("ui/guide/right.png");
		// The step's getState value picks the arrow: 0 for the right-pointing one, 1 for the
		// left-pointing one.
		arrow[0] = new Sprite(arrow1, 2, 1);
		Bitmap arrow2 = StateImage.getImageFromAssetsFile("ui/guide/left.png");
		arrow[1] = new Sprite(arrow2, 2, 1);
		arrow[0].setFormSequence(arrowArray);
		arrow[1].setFormSequence(arrowArray);
		arrow2.recycle();
	}
	//参数初始化
	private void parameterInit(){
		arrow[guides[now].getState()].setSpriteX(guides[now].getPaintXY()[0]);
		// The arrow is drawn 280 px above the step's paint point.
		arrow[guides[now].getState()].setSpriteY(guides[now].getPaintXY()[1] - 280);
	}
	
	@Override
	public void Logic() {

	}
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		if(TalreVo.TALREVO.isDisplay()){
			arrow[guides[now].getState()].Paint(canvas, paint, 0);
		}
	}
	@Override
	public void Point() {
		// getPointrect holds x, y, width and height; the bounds are strict, so edge touches miss.
		if(Constant.pointx > guides[now].getPointrect()[0] && Constant.pointx < guides[now].getPointrect()[0] + guides[now].getPointrect()[2]
				&& Constant.pointy > guides[now].getPointrect()[1] && Constant.pointy < guides[now].getPointrect()[1] + guides[now].getPointrect()[3]){
			if(now < guides.length - 1){
				now++;
				parameterInit();
			}else{
				TalreVo.TALREVO.delUi3();
			}
			// This tells TalreVo whether the touch landed on the guided target.
			TalreVo.TALREVO.setTruePoint(true);
		}else{
			TalreVo.TALREVO.setTruePoint(false);
		}
		
	}
	@Override
	public boolean getCancel() {
		return cancel;
	}
	@Override
	public boolean getSure() {
		return sure;
	}
}
