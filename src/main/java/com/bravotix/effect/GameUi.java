/*
 * A tappable on-screen icon, tagged with one of the index constants and backed by either a fixed
 * bitmap or an animated Sprite. isPoint tests a point against whichever image is present, and
 * paint draws it. getIndex returns the tag so the caller can tell which icon was hit.
 */
package com.bravotix.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvizo.sprite.Sprite;

public class GameUi {
	public static final int headui=0;
	public static final int hide=1;
	public static final int chat=4;
	public static final int action=5;
	public static final int payui=3;
	public static final int helper=7;
	public static final int map=6;
	public static final int explore=8;
	public static final int open=9;
	/**
	 * 排行榜
	 */
	public static final int elite=10;
	/**
	 * 大转盘
	 */
	public static final int turntable=11;
	/**
	 * 商城
	 */
	public static final int store=12;
	/**
	 * 活动
	 */
	public static final int gameaward=13;
	
	
	private Bitmap uiImg;//界面图片
	private int x;//x座标
	private int y;//y座标
	private int stateIndex;//图标编号
	private Sprite sprite;//动态图片
	public GameUi(int stateIndex,int x,int y,Bitmap uiImg){
		this.stateIndex=stateIndex;
		this.x=x;
		this.y=y;
		this.uiImg=uiImg;
	}
	/**
	 * Here x and y are used only for hit testing. The sprite is drawn at its own position, because
	 * paint passes no coordinates to it.
	 */
	public GameUi(int stateIndex,int x,int y,Sprite sprite){
		this.stateIndex=stateIndex;
		this.x=x;
		this.y=y;
		this.sprite=sprite;
	}
	/**
	 * 获取objui的编号
	 * @return
	 */
	public int getIndex(){
		return stateIndex;
	}
	/**
	 * 判断点是否在objui上
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean isPoint(int x,int y){
		// Bounds are inclusive, so a point on the right or bottom edge counts as a hit. The bitmap
		// is tested first, and the sprite's box is tried when the bitmap is absent or missed.
		if(uiImg!=null&&!uiImg.isRecycled()){
			if(x>=this.x&&x<=this.x+uiImg.getWidth()&&y>=this.y&&y<=this.y+uiImg.getHeight()){
				return true;
			}
		}
		if(sprite!=null) {
			if(x>=this.x&&x<=this.x+sprite.getImgW()&&y>=this.y&&y<=this.y+sprite.getImgH()){
				return true;
			}
		}
		return false;
	}
	/**
	 * objui绘图
	 * @param canvas
	 * @param paint
	 */
	public void paint(Canvas canvas,Paint paint){
		if(uiImg!=null&&!uiImg.isRecycled()){
			canvas.drawBitmap(uiImg, x, y, paint);
		}
		if(sprite!=null){
			sprite.Paint(canvas, paint, 0);
		}
	}
	/**
	 * 设置UIIMG
	 * @param uiImg
	 */
	public void setUiImg(Bitmap uiImg) {
		// Passing null turns off both bitmap drawing and the bitmap hit test.
		this.uiImg = uiImg;
	}
}
