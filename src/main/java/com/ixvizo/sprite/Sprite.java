/*
 * Holds one drawable object: either a single bitmap, or a list of frames cut from a grid sheet or
 * passed in, played through an index sequence. Cell coordinates set through setCeilx and setCeily
 * are turned into pixel coordinates. Paint offsets those by the camera and fixed amounts, then
 * draws a shadow, the current frame, an outlined name and an optional health bar. Each Paint call
 * advances the animation one step, so frame rate follows paint rate. setHP rescales the bar's fill
 * from a full-width copy, and del or del2 recycle the bitmaps.
 */
package com.ixvizo.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;

public class Sprite {
	private String ID;
	private String name = null; //角色 名字 默认是 没有
	/**
	 * setName sets this to (ImgW - text width) / 2 so the name is centered over the frame.
	 */
	private int nameX = 0 ;		//角色名字居中的 X 偏移
	/**
	 * Only the single-bitmap constructor sets 1; every other constructor leaves 0, so Paint uses
	 * the frame list.
	 */
	private int ImgType = 0 ;		//图片类型 1 是单个的，0是多个的
	private Bitmap yingzi ;		//人物阴影
	private int spriteX;
	private int spriteY;
	
	private int PyX ;		//动画 X 偏移
	private int PyY ;		//动画 Y 偏移
	private int ceilx;
	private int ceily;
	
	/**
	 * -1 means not yet set. The first setCeilx or setCeily call records its value here, and later
	 * calls leave it alone.
	 */
	private int jlCeilx= -1; //记录最初设置的格子
	private int jlCeily= -1;
	
	private int backFontColor = 0xff000000 ;//子字的背景颜色
	private int nameFontColor = 0xffffffff ;//字体的颜色
	
	private int Sequence ;//精灵图序列的数目，精灵图像是按序列排列，如果是将序列连接成一个循环，就能形成动画
	/**
	 * Entries are indices into SpriteArrayImg; Paint draws
	 * SpriteArrayImg[formSequence[IndexForm]].
	 */
	private int []formSequence;//播放的序列
	private int ImgW, ImgH;//单张动画图片的宽,高
	private int IndexForm;//当前播放的序列图
	
	private Bitmap SpriteImg;//人物动画的大图
	private Bitmap []SpriteArrayImg;//人物的图片数组
	private boolean nextForm = true;//默认动画循环播放，false 表示停在最后一帧
	private int location;//位置
	
	private boolean HPSwitch = false;//血条开关
	private Bitmap HPimg1,HPimg2,HPfull;//血条图片
	/**
	 * HPtype picks one of the bar placements 0 to 3 in Paint; HPwidth is the full fill width that
	 * setHP scales from.
	 */
	private int HPtype,HPwidth;	//血条类型
	public boolean isHide;//是否隐藏了
	/**
	 * setHP sets this to true when HP is above 0, so the fill is drawn over the outline.
	 */
	private boolean img2Switch;	//是否 画血条 第二张图
	/**
	 * 根据一张图片来创建精灵
	 * @param SpriteImg
	 */

	public Sprite(Bitmap SpriteImg) {
		this.SpriteImg = SpriteImg;
		ImgType =1;
		this.ImgW = this.SpriteImg.getWidth();
		this.ImgH = this.SpriteImg.getHeight();
	}
	public Sprite(Bitmap SpriteImg, int xSequence, int ySequence) {
		
		this.SpriteImg = SpriteImg;
		if (SpriteImg == null) {
			System.out.println("Sprite 中传入的bitmap图片是 NULL");
		}
		if (xSequence < 1) {
			xSequence = 1;
		}
		if (ySequence < 1) {
			ySequence = 1;
		}
		// Cells are cut row by row. A 4 by 2 sheet gives 8 frames, with row 0 holding frames 0 to
		// 3, each imgw / 4 wide and any remainder pixels dropped.
		this.Sequence = xSequence * ySequence;
		if (Sequence == 0) {
			throw new IllegalArgumentException("SpriteImg.Sequence=0");
		}
		int imgw = SpriteImg.getWidth();
		int imgh = SpriteImg.getHeight();
		int xw = imgw / xSequence;
		int yh = imgh / ySequence;
		this.ImgW = xw;
		this.ImgH = yh;
		SpriteArrayImg = new Bitmap[Sequence];
		formSequence = new int[Sequence];
		int k = 0;
		for (int j = 0; j < ySequence; j++) {
			for (int i = 0; i < xSequence; i++) {
				// Starts with the identity sequence, which plays every cell in sheet order.
				formSequence[k] = k;
				SpriteArrayImg[k] = Bitmap.createBitmap(this.SpriteImg,i * xw, j * yh, xw, yh);
				k++;
			}
		}
	}

	public Sprite(Bitmap SpriteImg, int xSequence, int ySequence,boolean HPSwitch,int type) {
		this.SpriteImg = SpriteImg;
		this.HPSwitch = HPSwitch;
		// Both bar images are loaded for each sprite built with HP settings. HPfull keeps the
		// full-width fill so setHP always rescales from the original.
		if(HPimg1==null){
			HPimg1 = StateImage.getImageFromAssetsFile("action/xuecao.png");
		}
		if(HPimg2==null){
			HPfull = HPimg2 = StateImage.getImageFromAssetsFile("action/xuetiao.png");
			HPwidth=HPimg2.getWidth();
		}
		HPtype=type;
		if (SpriteImg == null) {
			System.out.println("Sprite 中传入的bitmap图片是 NULL");
		}
		if (xSequence < 1) {
			xSequence = 1;
		}
		if (ySequence < 1) {
			ySequence = 1;
		}
		this.Sequence = xSequence * ySequence;
		if (Sequence == 0) {
			throw new IllegalArgumentException("SpriteImg.Sequence=0");
		}
		int imgw = SpriteImg.getWidth();
		int imgh = SpriteImg.getHeight();
		int xw = imgw / xSequence;
		int yh = imgh / ySequence;
		this.ImgW = xw;
		this.ImgH = yh;
		SpriteArrayImg = new Bitmap[Sequence];
		formSequence = new int[Sequence];
		int k = 0;
		for (int j = 0; j < ySequence; j++) {
			for (int i = 0; i < xSequence; i++) {
				formSequence[k] = k;
				SpriteArrayImg[k] = Bitmap.createBitmap(this.SpriteImg,
						i * xw, j * yh, xw, yh);
				k++;
			}
		}
	}
	/**
	 * 使用图片数组 来创建精灵
	 * @param bitmapArray
	 */
	public Sprite(Bitmap[] bitmapArray) {
		this.SpriteArrayImg = bitmapArray;
		// formSequence is all zeros here, so Paint shows frame 0 until setFormSequence supplies a
		// sequence.
		formSequence = new int[bitmapArray.length];
		this.ImgW = SpriteArrayImg[0].getWidth();
		this.ImgH = SpriteArrayImg[0].getHeight();
	}
	/**
	 * 使用图片数组 来创建精灵
	 * @param bitmapArray
	 * @param name 角色名称
	 */
	public Sprite(Bitmap[] bitmapArray,String name) {
		this.SpriteArrayImg = bitmapArray;
		formSequence = new int[bitmapArray.length];
		this.ImgW = SpriteArrayImg[0].getWidth();
		this.ImgH = SpriteArrayImg[0].getHeight();
		this.name = name;
	}
	
	public Sprite(Bitmap[] SpriteImg,boolean HPSwitch,int type) {
		this.SpriteArrayImg = SpriteImg;
		this.HPSwitch = HPSwitch;
		if(HPimg1==null){
			HPimg1 = StateImage.getImageFromAssetsFile("action/xuecao.png");
		}
		if(HPimg2==null){
			HPfull = HPimg2 = StateImage.getImageFromAssetsFile("action/xuetiao.png");
			HPwidth=HPimg2.getWidth();
		}
		HPtype=type;
		if (SpriteImg == null) {
			System.out.println("Sprite 中传入的bitmap图片是 NULL");
		}
		
		this.Sequence = SpriteImg.length;
		if (Sequence == 0) {
			throw new IllegalArgumentException("SpriteImg.Sequence=0");
		}
		this.ImgW = SpriteArrayImg[0].getWidth();
		this.ImgH = SpriteArrayImg[0].getHeight();
		formSequence = new int[SpriteImg.length];
		int k=0;
		// Identity sequence, so every frame is played in array order.
		for (int i = 0; i < SpriteImg.length; i++) {
			formSequence[i] = k;
			k++;
		}
	}
	/**
	 * 个体格子转成 位置
	 */
	private void ceilToPixel() {
			// Centers the frame horizontally in its cell. The y formula equals (ceily + 1) *
			// MapCeilh - ImgH, so the frame's bottom edge sits on the cell's bottom edge and
			// taller frames reach upward.
			spriteX = ceilx*Constant.MapCeil+(Constant.MapCeil-ImgW)/2;
			spriteY = ceily*Constant.MapCeilh-(ImgH-Constant.MapCeilh);
	}

	private void paintName(Canvas canvas,Paint paint,int camera_x) {
		// Draws the name shifted one pixel right, left, down and up in the background color, then
		// once in the name color on top, which outlines the text.
		paint.setColor(backFontColor);
		canvas.drawText(name,spriteX+camera_x+PyX+this.nameX+1, spriteY+280+PyY,paint);
		canvas.drawText(name,spriteX+camera_x+nameX+PyX-1, spriteY+280+PyY,paint);
		canvas.drawText(name,spriteX+camera_x+nameX+PyX, spriteY+280+PyY+1,paint);
		canvas.drawText(name,spriteX+camera_x+nameX+PyX, spriteY+280+PyY-1,paint);
		paint.setColor(nameFontColor);
		canvas.drawText(name,spriteX+camera_x+nameX+PyX, spriteY+280+PyY,paint);
	}

	/**
	 * 在屏幕上 画图片 是在2D坐标系统中进行的
	 * @param canvas
	 * @param paint
	 * @param camera_x
	 */
	public void Paint(Canvas canvas, Paint paint,int camera_x) {
		if(isHide!=true){
		
		if(ImgType ==1){
			if(SpriteImg!=null ){
				if(yingzi!=null){
					canvas.drawBitmap(yingzi, spriteX+camera_x+15, spriteY+280+this.getImgH()-10,paint);
				}
				// Screen x adds camera_x, PyX and Constant.tiaox to the pixel position; screen y
				// adds 280, PyY and Constant.tiaoy.
				canvas.drawBitmap(SpriteImg,spriteX+camera_x+PyX+Constant.tiaox, spriteY+280+PyY+Constant.tiaoy,paint);
			}
		}else if(ImgType ==0){
			if(SpriteArrayImg != null ){
				if(yingzi!=null){
					canvas.drawBitmap(yingzi, spriteX+camera_x+15, spriteY+280+this.getImgH()-10,paint);
				}
				 
				// Advances before drawing, so after setIndexForm(0) the first entry drawn is entry
				// 1. Past the end the index wraps to 0 when nextForm is true, or holds on the last
				// entry when it is false.
				IndexForm++ ;
				if(IndexForm>formSequence.length-1){
					if (nextForm) {
						IndexForm = 0;
					}else{
						IndexForm = formSequence.length-1;
					}
				}
				if(SpriteArrayImg != null && SpriteArrayImg[formSequence[IndexForm]] != null){
					canvas.drawBitmap(SpriteArrayImg[formSequence[IndexForm]],spriteX+camera_x+PyX+Constant.tiaox, spriteY+280+PyY+Constant.tiaoy,paint);
				}
			}
			
		}
		if(name!=null){
			paintName(canvas, paint,camera_x);
		}
		if(HPSwitch){
			// The bar is drawn at alpha 130; alpha goes back to 255 afterwards because the
			// caller's Paint is reused for later drawing.
			paint.setAlpha(130);
			switch (HPtype) {
			case 0:
				canvas.drawBitmap(HPimg1, getSpriteX()+camera_x+PyX+85, getSpriteY()+280+PyY+30,paint);
				if(img2Switch){
					canvas.drawBitmap(HPimg2, getSpriteX()+camera_x+PyX+85+2, getSpriteY()+280+PyY+30+1,paint);
				}
				break;
			case 1:
				canvas.drawBitmap(HPimg1, getSpriteX()+camera_x+PyX+60, getSpriteY()+280+PyY+20,paint);
				if(img2Switch){
					canvas.drawBitmap(HPimg2, getSpriteX()+camera_x+PyX+60+2, getSpriteY()+280+PyY+20+1,paint);
				}
				break;
			case 2:
				// Frames wider than 75 pixels put the outline at x offset 65 and y offset 7
				// instead of 5 and -30; in both cases the fill sits 2 right and 1 down from the
				// outline.
				if(this.getImgW()>75){
					canvas.drawBitmap(HPimg1, getSpriteX()+camera_x+PyX+5+2+65-5-2, getSpriteY()+280+PyY-30+1+37-1,paint);
					if(img2Switch){
						canvas.drawBitmap(HPimg2, getSpriteX()+camera_x+PyX+5+2+65-5, getSpriteY()+280+PyY-30+1+37,paint);
					}
					
				}else{
					canvas.drawBitmap(HPimg1, getSpriteX()+camera_x+PyX+5, getSpriteY()+280+PyY-30,paint);
					if(img2Switch){
						canvas.drawBitmap(HPimg2, getSpriteX()+camera_x+PyX+5+2, getSpriteY()+280+PyY-30+1,paint);
					}
					
				}
				break;
			case 3:
				// Centers the bar on the frame and then shifts it 35 pixels right; the y offset
				// works out to -10.
				canvas.drawBitmap(HPimg1, getSpriteX()+camera_x+PyX+(this.getImgW()-HPwidth)/2+35, getSpriteY()+280+PyY-20+10,paint);
				if(img2Switch){
					canvas.drawBitmap(HPimg2, getSpriteX()+camera_x+PyX+2+(this.getImgW()-HPwidth)/2+35, getSpriteY()+280+PyY-20+1+10,paint);
				}
				break;
			default:
				break;
			}
			
			paint.setAlpha(255);
		}
	}
	}
	/**
	 * 释放内存中的 图片
	 */
	public void del(){
		// Also recycles the single bitmap, which in the sheet constructors is the bitmap the
		// caller passed in.
		if(SpriteImg!=null){ //只有一张图的 
			if(!SpriteImg.isRecycled()){
				SpriteImg.recycle();
			}
			SpriteImg = null;
		}
		if(SpriteArrayImg!=null){
			for (int i = 0; i < SpriteArrayImg.length; i++) {
				if(SpriteArrayImg[i]!=null){
					if(!SpriteArrayImg[i].isRecycled()){
						SpriteArrayImg[i].recycle();
					}
					SpriteArrayImg[i] = null;
					System.gc();
				}
			}
		}
	}
	/**
	 * 释放内存中的 图片
	 */
	public void del2(){
		// Frees only the frame list and leaves the single or sheet bitmap usable.
		if(SpriteArrayImg!=null){
			for (int i = 0; i < SpriteArrayImg.length; i++) {
				if(SpriteArrayImg[i]!=null){
					if(!SpriteArrayImg[i].isRecycled()){
						SpriteArrayImg[i].recycle();
					}
					SpriteArrayImg[i] = null;
				}
			}
		}
	}
	public int getCeilx() {
		return ceilx;
	}
	public int getCeily() {
		return ceily;
	}
	/**
	 * 获得播放的序列
	 * @return
	 */
	public int[] getFormSequence() {
		return formSequence;
	}
	public String getID() {
		return ID;
	}
	/**
	 * 获取 Bitmap
	 * @return bitmap bitmap 返回单个的图片
	 */
	public Bitmap getImg() {
		return SpriteImg;
	}
	/**
	 * 返回单张图片的高
	 * @return ImgH
	 */
	public int getImgH() {
		return ImgH;
	}
	/**
	 * 返回单张图片的宽
	 * @return ImgW
	 */
	public int getImgW() {
		return ImgW;
	}
	/**
	 * 返回当前的序列图
	 * @return IndexForm
	 */
	public int getIndexForm() {
		return IndexForm;
	}
	/**
	 * 
	 * @return 最初设置的 位置
	 */
	public int getJlCeilx() {
		return jlCeilx;
	}
	/**
	 * 
	 * @return 最初设置的 位置
	 */
	public int getJlCeily() {
		return jlCeily;
	}

	/**
	 * @return 返回 角色分配的位置
	 */
	public int getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	/**
	 * 获得精灵图片上的数组
	 * @return
	 */
	public Bitmap[] getSpriteArrayImg() {
		return SpriteArrayImg;
	}
	/**
	 * 	 * 返回角色在屏幕上的位置 x
	 * 
	 * @return
	 */
	public int getSpriteX() {
		return spriteX;
	}

	/**
	 * 	 * 返回角色在屏幕上的位置 y
	 * 
	 * @return
	 */
	public int getSpriteY() {
		return spriteY;
	}

	/**
	 * 判断两个角色是否在同一格或上下左右相邻
	 * @param sp
	 * @return
	 */
	public boolean isBorderUpon(Sprite sp) {
		// True for the same cell or one of the four side neighbors; diagonal cells such as (x+1,
		// y+1) give false.
		if ((sp.getCeilx() == this.getCeilx() && sp.getCeily() == this.getCeily())
				|| ((sp.getCeilx() - 1) == this.getCeilx() && sp.getCeily() == this.getCeily())
				|| ((sp.getCeilx() + 1) == this.getCeilx() && sp.getCeily() == this.getCeily())

				|| (sp.getCeilx() == this.getCeilx() && (sp.getCeily() - 1) == this.getCeily())
				|| (sp.getCeilx() == this.getCeilx() && (sp.getCeily() + 1) == this.getCeily())) {
			return true;
		}
		return false;
	}

	public boolean isBorderUpon1(Sprite sp) {
		// Compares only columns: true when sp is in the same column as this sprite or any column
		// to its right, whatever the rows.
		if ((sp.getCeilx() >= this.getCeilx())
		) {
			return true;
		}
		return false;
	}
	/**
	 * 是否隐藏
	 * @return false 不隐藏
	 */
	public boolean isHide() {
		return isHide;
	}
	 /**
     * 判断 是否播放到下一帧
     * @return
     */
    public boolean isNextForm() {
		return nextForm;
	}

	public boolean isPixPoint(int x, int y) {
		// Uses pixel coordinates without camera_x or the 280 draw offset, uses strict bounds, and
		// extends the hit area 80 pixels above the frame.
		if (x > spriteX && x < spriteX + ImgW) {
			if (y > spriteY - 80 && y < spriteY + ImgH) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断格子坐标是否 就是这个精灵所在的格子
	 * 
	 * @param x
	 * @param y
	 * @return true
	 */
	public boolean isPoint(int x, int y) {
		if (x == ceilx && y == ceily) {
			return true;
		} else {
			return false;
		}
	}
	public void setCeilx(int ceilx) {
		this.ceilx = ceilx;
		if(jlCeilx==-1){
			jlCeilx = this.ceilx;
		}
		// Recomputes both pixel coordinates from the current cell fields, so after setCeilx alone
		// y still reflects the old ceily.
		ceilToPixel();
	}

	public void setCeily(int ceily) {
		this.ceily = ceily;
		if(jlCeily==-1){
			jlCeily = this.ceily;
		}
		ceilToPixel();
	}
	/**
	 * 通过序列数组来播放当前的动画
	 * @param formSequence
	 */
	public void setFormSequence(int[] formSequence) {
		this.formSequence = formSequence;
	}
	public void setHP(int HP,int MaxHP){
		if(HP>0){
			// Multiplying before dividing keeps precision: HP 3 of MaxHP 10 on a 50-pixel bar
			// gives 150 / 10 = 15. MaxHP must not be 0 when HP is positive.
			int _width = HPwidth*HP/MaxHP;
			// Any positive HP whose share rounds down to 0, such as 1 of 200 on a 50-pixel bar,
			// takes this branch.
			if(_width==0){
				// Each call scales from the full bar, HPfull, so a bar that grows again stays sharp.
				HPimg2 = StateImage.Zoom(HPfull, 1.0f, HPfull.getHeight());
			}else{
				HPimg2 = StateImage.Zoom(HPfull,_width, HPfull.getHeight());
			}
			img2Switch =true;
		}else{
			// HP of 0 or less hides the fill and leaves only the outline image.
			img2Switch = false;
		}
	}
	public void setHPSwitch(boolean hPSwitch) {
		HPSwitch = hPSwitch;
	}
	/**
	 * 设置 是否隐藏
	 * @param ishide true 隐藏
	 */
	public void setHide(boolean ishide) {
		this.isHide = ishide;
	}
	public void setID(String id) {
		ID = id;
	}
	/**
	 * 直接设置当前是第几帧动画
	 * @param indexForm
	 */
	public void setIndexForm(int indexForm) {
		IndexForm = indexForm;
	}
	/**
	 * 设置 角色分配的位置
	 * @param location
	 */
	public void setLocation(int location) {
		this.location = location;
	}

	/**
	 * 设置名字
	 * @param name
	 */
	public void setName(String name,int b) {
		this.name = name;
		// b is the text width in pixels; text wider than the frame gives a negative offset that
		// starts left of the frame.
		this.nameX = (ImgW-b)/2;
	}
	/**
	 * 设置名字的背景颜色 与字体颜色
	 * @param panelColor 字的背景
	 * @param fontcolor 字的颜色
	 */
	public void setNameFontColor(int panelColor,int fontcolor){
		backFontColor  = panelColor;
		nameFontColor = fontcolor;
	}

	/**
	 * 设置动画播放到最后一帧后是否回到第一帧
	 * @param b
	 */
     public void setNextForm(boolean b) {
		nextForm = b;
	}
    /**
     * 用图片数组 来实例化一个图片类
     * @param SpriteArrayImg
     */
     public void setSpriteArrayImg(Bitmap[] SpriteArrayImg) {
 		this.SpriteArrayImg = SpriteArrayImg;
 		// The sequence resets to all zeros, so setFormSequence is needed afterwards to animate;
 		// ImgType is not changed.
 		formSequence = new int[SpriteArrayImg.length];
 		this.ImgW = SpriteArrayImg[0].getWidth();
 		this.ImgH = SpriteArrayImg[0].getHeight();
 	}
	/**
	 * @param _spriteX 设置 x 值 位置
	 */
	public void setSpriteX(int _spriteX) {
		this.spriteX = _spriteX;
	}
	/**
	 * @param _spriteY 设置 y 值 位置
	 */
	public void setSpriteY(int _spriteY) {
		this.spriteY = _spriteY;
	}
	/**
	 * @param PyX 设置偏移位置
	 * @param PyY
	 */
	public void setXY(int PyX,int PyY){
		// Added to the x and y of the frame, the name and the bar in Paint, but not of the shadow.
		this.PyX = PyX;
		this.PyY = PyY;
	}

	public void setyingzi(Bitmap yingzi) {
		this.yingzi = yingzi;
	}

}
