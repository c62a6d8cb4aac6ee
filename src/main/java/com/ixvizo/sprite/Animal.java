/*
 * Extends Sprite with a character that walks along a path of grid cells and draws extra images
 * with its body. setPathArray or setDrLeftAndRight put it into walking state 2. Each logic call
 * then moves it along the path, switching between the left and right walk sequences as x changes,
 * and returns it to still state 1 when the path runs out. Paint draws the body, then a headdress
 * on the body's position, a mood image that expires after a count of paints, and a short overlay
 * played once. Changes to frame sequence, frame index, hiding and looping are passed on to the
 * headdress so it stays in step.
 */
package com.ixvizo.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bravotix.GameScene;

/**
 * 关于人物的类
 */

public abstract class Animal extends Sprite implements SpritePlayer{
	/** 玩家状态 1静止，2走路 */
	public int playerState = 1;
	/** 行走速度 */
	public int speed = 1;
	/**
	 * 0 faces left and 1 faces right; for any other value logic keeps the current sequence.
	 */
	public int DrLeftAndRight = 0;//人物是朝左还是 朝右
	/**
	 * Each row is a cell, with [0] the x cell and [1] the y cell, visited in order by logic.
	 */
	public int[][] pathArray;
	public int pathIndex =0;
	private int jy ;//机缘
	/**
	 * 增加经验值
	 */
	private int zjy = 20 ;
	private int Lv ;//技巧等级
	
	/**
	 * 头饰，跟随人物一起绘制
	 */
	private Sprite headdress = null;
	private boolean moodEffect = false;
	private Sprite moodimg;
	private Bitmap moodKimg;
	/**
	 * Counts paints since setMoodEffect was called; the effect ends once the count passes 50.
	 */
	private int moodcont  = 0;

	public Animal(Bitmap bitmap, int xSequence, int ySequence) {
		super(bitmap, xSequence, ySequence);
	}
	public Animal(Bitmap[] bitmap) {
		super(bitmap);
	}
	public Animal(Bitmap bitmap, int xSequence, int ySequence,boolean HPSwitch, int type) {
		super(bitmap, xSequence, ySequence, HPSwitch, type);
	}
	public Animal(Bitmap[] bitmap,boolean HPSwitch, int type) {
		super(bitmap, HPSwitch, type);
	}
	
	@Override
	public void Paint(Canvas canvas, Paint paint,int camera_x) {
		super.Paint(canvas, paint,camera_x);
		if(headdress!=null){
			headdress.setSpriteX(super.getSpriteX());
			headdress.setSpriteY(super.getSpriteY());
			headdress.Paint(canvas, paint, camera_x);
		}
		
		// Needs setMoodimg first. After 51 paints the mood sprite's bitmaps are recycled,
		// including the one given to setMoodimg, so a new image must be set before the effect is
		// shown again.
		if(moodEffect){
			moodcont++;
			canvas.drawBitmap(moodKimg,getSpriteX()+camera_x-30,getSpriteY()+280-80, paint);
			moodimg.setSpriteX(getSpriteX());
			moodimg.setSpriteY(getSpriteY()-70);
			moodimg.Paint(canvas, paint,camera_x);
			if(moodcont>50){
				moodimg.del();
				moodEffect = false;
			}
		}
		
		if(addlive!=null && liveBool){
			addlive.setSpriteX(super.getSpriteX()-60);
			addlive.setSpriteY(super.getSpriteY()-50);
			addlive.Paint(canvas, paint, camera_x);
			// Index 9 is the last entry of the ten-entry sequence from setAddLive. After
			// setLiveBool(true) resets the index to 0, Paint advances it one step per call, so the
			// overlay shows for nine paints.
			if(addlive.getIndexForm()==9){
				liveBool = false;
			}
		}
		
	}
	/**
	 * 人物所在的场景
	 */
	private GameScene gameScene;

	private boolean liveBool;
	public int getDrLeftAndRight() {
		return DrLeftAndRight;
	}

	public GameScene getGameScene(){
		return gameScene;
	}

	public Sprite getHeaddress() {
		return headdress;
	}

	public int getJy() {
		return jy;
	}
	public int getLv() {
		return Lv;
	}
	/**
	 * 获得路径数组
	 */	
	public int[][] getPathArray() {
		return pathArray;
	}
	public int getPlayerState() {
		return playerState;
	}
	public int getZjy() {
		return zjy;
	}
	public boolean isMoodEffect() {
		return moodEffect;
	}
	/**
	 * 玩家人物走动的逻辑就在这里了
	 * 会 转动方向
	 */
	public void logic(int ST) {
		if(playerState==2){//如果是走路状态
			if(pathArray!=null){
				if(DrLeftAndRight==0){
					setFormSequence(walkLeft);
					// Turns right only when this row's x is greater than the previous row's x; row
					// 0 has no previous row to compare with.
					if(pathIndex>0)
					if(	pathArray[pathIndex][0]>pathArray[pathIndex-1][0]){
						DrLeftAndRight = 1;
						setFormSequence(walkRight);
					}
					
				}else if(DrLeftAndRight ==1){
					setFormSequence(walkRight);
					if(pathIndex>0)
					if(	pathArray[pathIndex][0]<pathArray[pathIndex-1][0]){
						DrLeftAndRight = 0;
						setFormSequence(walkLeft);
					}
				}
					
				setCeilx(pathArray[pathIndex][0]);
				setCeily(pathArray[pathIndex][1]);
				pathIndex+=speed;
				// Example: with 4 rows at speed 2, rows 0 and 2 are visited, then 4 equals the
				// length and drops to 3 so the last row is still shown; with 5 rows, rows 0, 2 and
				// 4 are visited and 6 ends the walk.
				if(speed>=2 && pathIndex==pathArray.length){
					//速度是2 时 可能会 超出范围
					//范围最大的下标值（-1）
					pathIndex--;
				}
				if(pathIndex>pathArray.length-1){
					pathArray =null;
					pathIndex = 0;
					playerState =1;
					if(DrLeftAndRight==0){
						setFormSequence(leftStill);
					}else{
						setFormSequence(rightStill);
					}
				}
			}
		}
	}
	private Sprite addlive=null;
	public void setAddLive(Sprite sprite) {
		addlive  = sprite ;
		// Each of frames 0 to 4 is shown for two paints.
		addlive.setFormSequence(new int[]{0,0,1,1,2,2,3,3,4,4});
	}
	public void setDrLeftAndRight(int drLeftAndRight) {
		DrLeftAndRight = drLeftAndRight;
		if(DrLeftAndRight==0){
			setFormSequence(walkLeft);
		}else if(DrLeftAndRight == 1){
			setFormSequence(walkRight);
		}
		// Enters the walking state even with no path; logic moves nothing until a path is set.
		playerState = 2;
	}

	@Override
	public void setFormSequence(int[] formSequence) {
		super.setFormSequence(formSequence);
		if(headdress!=null){
			headdress.setFormSequence(formSequence);
			// Keeps the headdress on the same frame index as the body.
			headdress.setIndexForm(super.getIndexForm());
		}
	}

	public void setGameScene(GameScene gameScene) {
		this.gameScene = gameScene;
	}

	public void setHeaddress(Sprite headdress) {
		this.headdress = headdress;
	}

	@Override
	public void setHide(boolean ishide) {
		this.isHide = ishide;
		if(headdress!=null){
			headdress.setHide(ishide);
		}
	}

	@Override
	public void setIndexForm(int indexForm) {
		super.setIndexForm(indexForm);
		if(headdress!=null){
			headdress.setIndexForm(indexForm);
		}
	}

	public void setJy(int jy) {
		this.jy = jy;
	}

	public void setLiveBool(boolean liveBool) {
		this.liveBool = liveBool;
		if(this.liveBool){
			// Requires setAddLive first; restarting at 0 replays the overlay from its start.
			addlive.setIndexForm(0);
		}
	}

	public void setLv(int lv) {
		Lv = lv;
	}

	public void setMoodEffect(boolean moodEffect) {
		moodcont = 0;
		this.moodEffect = moodEffect;
	}

	public void setMoodimg(Bitmap bitmap, Bitmap bitmap2) {
		moodKimg = bitmap2;
		moodimg = new Sprite(bitmap,2,1);
	}

	@Override
	public void setNextForm(boolean nextForm) {
		super.setNextForm(nextForm);
		if(headdress!=null){
			headdress.setNextForm(nextForm);
		}
	}

	/**
	 * 设置路径数组，并进入走路状态
	 * @param pathArray
	 */	public void setPathArray(int[][] pathArray) {
		// The array must hold at least one row, because logic reads row 0 on its first call.
		playerState = 2;
		this.pathIndex =0;
		this.pathArray = pathArray;
	}
	public void setPlayerState(int playerState) {
		this.playerState = playerState;
	}

	public void setZjy(int zjy) {
		this.zjy = zjy;
	}
}
