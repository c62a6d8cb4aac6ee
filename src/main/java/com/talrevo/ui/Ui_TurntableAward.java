/*
 * Shows a two-tab award panel with four rows per page: tab 0 pages through the player's own award
 * records and tab 1 pages through the award list records (player name, award, date). The
 * constructor loads every bitmap and then computes both page counts from the two arrays, so both
 * arrays must be non-null at construction even though pagePaint checks for null. Paint draws the
 * frame and tab strip, then pagePaint draws the shared pager and the rows of the selected tab.
 * Point switches tabs and moves only the selected tab's page index, and each tab keeps its own
 * index, so switching back returns to the page left.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_AwardList;
import com.talrevo.bean.Bean_MyAward;

public class Ui_TurntableAward extends UiBack implements Ui{

	private Bitmap[] tabImg;
	private Bitmap  pgup,pgdn,pgbg,bg,bgtext;
	private Bitmap[] text1, text2, icon;
	 boolean sure = false;
	 boolean cancel = false;
	
	/**
	 * Panel rectangle in screen coordinates; every other position in this class is an offset from
	 * Turntable_x and Turntable_y.
	 */
	private int Turntable_x = 80,Turntable_y = 60,Turntable_w = 620,Turntable_h = 360;
	private int tabIndex = 0, tabnum = 2;
	/**
	 * Entries are the page-up button, the page-number background and the page-down button, all on
	 * one row 302 px below the panel top; Point hit-tests entries 0 and 2 using the pgup and pgdn
	 * bitmap sizes.
	 */
	private int[][] pgXY = {{Turntable_x+195, Turntable_y+302},{Turntable_x+250, Turntable_y+302},{Turntable_x+325, Turntable_y+302}};
	/**
	 * Rows per page, used for the page count, the index range of a page and the row slot i %
	 * individual.
	 */
	private int individual = 4;
	/**
	 * Page indexes are zero-based; maxpg1 and maxpg2 are page counts and are 0 when the matching
	 * array is empty.
	 */
	private int nowpg1 = 0, maxpg1, nowpg2 = 0, maxpg2;
	
	/**
	 * Maps getAwardtype() to an icon index, so award types must lie in 0..7; for example type 0
	 * draws icon[6], loaded from icon7.png.
	 */
	private int[] iconshunxv = {6,4,0,1,2,3,7,5};//icon index for each award type
	
	private Bean_MyAward[] myAwards;
	private Bean_AwardList[] awardLists;
	
	public Ui_TurntableAward(Bean_MyAward[] myAwards, Bean_AwardList[] awardLists) {
		this.myAwards = myAwards;
		this.awardLists = awardLists;
		bitmapInit();
		parameterInit();
	}

	@Override
	public void Logic() {
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		DraraRel.RoundRectPaint(canvas, Turntable_x, Turntable_y, Turntable_w, Turntable_h, DraraRel.colour_base_bg, 6);
		DraraRel.TabPaint1(canvas, Turntable_x+15, Turntable_y+15, tabnum, tabIndex, tabImg, paint);
		DraraRel.RoundRectPaint(canvas, Turntable_x+15, Turntable_y+50, Turntable_w-30, Turntable_h-65, DraraRel.colour_area_bg, 6);
		pagePaint(canvas, paint);
	}

	@Override
	public void Point() {
		// The back check runs first and returns, so the same tap cannot also change the tab or the
		// page.
		if(super.BackPoint()){
			cancel = true;
			return;}
		// Tab hits need y strictly between 65 and 105 and use 80 px slots from Turntable_x, so tab
		// 0 spans x 80 to 160 and tab 1 spans 160 to 240.
		if(Constant.pointy > Turntable_y + 5 && Constant.pointy < Turntable_y + 45)
		for(int i = 0; i < tabnum; i++){
			if(Constant.pointx > Turntable_x + i * 80 && Constant.pointx < Turntable_x + i * 80 + 80){
				tabIndex = i;
				break;
			}
		}
		if(tabIndex == 0){
			if(Constant.pointx > pgXY[0][0] && Constant.pointx < pgXY[0][0] + pgup.getWidth() &&
					Constant.pointy > pgXY[0][1] && Constant.pointy < pgXY[0][1] + pgup.getHeight() && nowpg1 > 0)
						nowpg1--;
			// The bound maxpg1 - 1 stops on the last page; with an empty list maxpg1 is 0, so the
			// index never advances.
			if(Constant.pointx > pgXY[2][0] && Constant.pointx < pgXY[2][0] + pgdn.getWidth() &&
					Constant.pointy > pgXY[2][1] && Constant.pointy < pgXY[2][1] + pgdn.getHeight() &&
				nowpg1 < maxpg1 - 1)
						nowpg1++;
		}
		else if(tabIndex == 1){
			if(Constant.pointx > pgXY[0][0] && Constant.pointx < pgXY[0][0] + pgup.getWidth() &&
					Constant.pointy > pgXY[0][1] && Constant.pointy < pgXY[0][1] + pgup.getHeight() && nowpg2 > 0)
						nowpg2--;
			if(Constant.pointx > pgXY[2][0] && Constant.pointx < pgXY[2][0] + pgdn.getWidth() &&
					Constant.pointy > pgXY[2][1] && Constant.pointy < pgXY[2][1] + pgdn.getHeight() &&
				nowpg2 < maxpg2 - 1)
						nowpg2++;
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

	private void bitmapInit() {
		// Array order matches tabIndex: index 0 is the own-award tab and index 1 is the list tab.
		tabImg=new Bitmap[tabnum];
		tabImg[0] = StateImage.wodejiangli;
		tabImg[1] = StateImage.dajiangmingdan;
		pgup = StateImage.getImageFromAssetsFile("ui/achievement1/pgup.png");
		pgdn = StateImage.getImageFromAssetsFile("ui/achievement1/pgdn.png");
		pgbg = StateImage.getImageFromAssetsFile("ui/achievement1/pgbg.png");
		bg = StateImage.getImageFromAssetsFile("ui/turntableaward/bg.png");
		bgtext = StateImage.getImageFromAssetsFile("ui/turntableaward/bgtext.png");
		text1 = new Bitmap[3];
		text2 = new Bitmap[3];
		for(int i = 0; i < text1.length; i++){
			String st1 = "ui/turntableaward/text1" + (i + 1) + ".png",
				   st2 = "ui/turntableaward/text2" + (i + 1) + ".png";
			text1[i] = StateImage.getImageFromAssetsFile(st1);
			text2[i] = StateImage.getImageFromAssetsFile(st2);
		}
		icon = new Bitmap[8];
		for(int i = 0; i < icon.length; i++){
			// Loads icon1.png to icon8.png into indexes 0..7, which is the range iconshunxv points
			// into.
			String st = "ui/turntable/icon" + (i + 1) + ".png";
			icon[i] = StateImage.getImageFromAssetsFile(st);
		}
	}
	
	private void pagePaint(Canvas canvas, Paint paint){
		canvas.drawBitmap(bg, Turntable_x+30, Turntable_y+100, paint);
		canvas.drawBitmap(pgup, pgXY[0][0], pgXY[0][1], paint);
		canvas.drawBitmap(pgbg, pgXY[1][0], pgXY[1][1], paint);
		canvas.drawBitmap(pgdn, pgXY[2][0], pgXY[2][1], paint);
		canvas.drawBitmap(bgtext, Turntable_x+200, Turntable_y+30, paint);
		if(tabIndex == 0){
			// Pager label is "page/total" with a 1-based page; an empty list shows a total of 1,
			// so it reads 1/1 rather than 1/0.
			DraraRel.paintName((nowpg1+1)+"", canvas, paint, pgXY[1][0]+10, pgXY[1][1]+33, -16777216, -69120);
			DraraRel.paintName("/", canvas, paint, pgXY[1][0]+35, pgXY[1][1]+33, -16777216, -69120);
			DraraRel.paintName((maxpg1 == 0 ? 1 : maxpg1)+"", canvas, paint, pgXY[1][0]+45, pgXY[1][1]+33, -16777216, -69120);
			canvas.drawBitmap(text1[0], Turntable_x+70, Turntable_y+76, paint);
			canvas.drawBitmap(text1[1], Turntable_x+190, Turntable_y+76, paint);
			canvas.drawBitmap(text1[2], Turntable_x+290, Turntable_y+76, paint);
			paint.setTextSize(16);
			if(myAwards != null){
			// Pages before the last draw exactly individual rows; the last page stops at the array
			// length, so 10 awards give 3 pages and page index 2 draws indexes 8 and 9.
			if(nowpg1 < maxpg1 - 1){
				for(int i = nowpg1 * individual; i < (nowpg1+1) * individual; i++){
					// Row slot is i % individual, so index 9 lands in slot 1 and its icon is drawn
					// at Turntable_y + 105 + 50.
					canvas.drawBitmap(icon[iconshunxv[myAwards[i].getAwardtype()]], Turntable_x+45, Turntable_y+105+i%individual*50, paint);
					DraraRel.paintName(myAwards[i].getAward(), canvas, paint, Turntable_x+85, Turntable_y+130+i%individual*50, -16777216, -69120);
					DraraRel.paintName((myAwards[i].getNum())+"", canvas, paint, Turntable_x+195, Turntable_y+130+i%individual*50, -16777216, -69120);
					DraraRel.paintName(myAwards[i].getAwardremark(), canvas, paint, Turntable_x+260, Turntable_y+130+i%individual*50, -16777216, -69120);
				}
			}
			else{
				for(int i = nowpg1 * individual; i < myAwards.length; i++){
					canvas.drawBitmap(icon[iconshunxv[myAwards[i].getAwardtype()]], Turntable_x+50, Turntable_y+105+i%individual*50, paint);
					DraraRel.paintName(myAwards[i].getAward(), canvas, paint, Turntable_x+85, Turntable_y+130+i%individual*50, -16777216, -69120);
					DraraRel.paintName((myAwards[i].getNum())+"", canvas, paint, Turntable_x+195, Turntable_y+130+i%individual*50, -16777216, -69120);
					DraraRel.paintName(myAwards[i].getAwardremark(), canvas, paint, Turntable_x+260, Turntable_y+130+i%individual*50, -16777216, -69120);
				}
			}
			// Rows are drawn at text size 16; this returns the shared paint to size 20 for the
			// rest of the frame.
			paint.setTextSize(20);
			}
		}
		else if(tabIndex == 1){
			DraraRel.paintName((nowpg2+1)+"", canvas, paint, pgXY[1][0]+10, pgXY[1][1]+33, -16777216, -69120);
			DraraRel.paintName("/", canvas, paint, pgXY[1][0]+35, pgXY[1][1]+33, -16777216, -69120);
			DraraRel.paintName((maxpg2 == 0 ? 1 : maxpg2)+"", canvas, paint, pgXY[1][0]+45, pgXY[1][1]+33, -16777216, -69120);
			// The three column header images sit 125 px apart.
			for(int i = 0; i < text2.length; i++)
				canvas.drawBitmap(text2[i], Turntable_x+70+i*125, Turntable_y+76, paint);
			paint.setTextSize(16);
			// Same paging scheme as tab 0, with columns for player name, award and date and no
			// icon.
			if(awardLists != null)
			if(nowpg2 < maxpg2 - 1){
				for(int i = nowpg2 * individual; i < (nowpg2+1) * individual; i++){
					DraraRel.paintName(awardLists[i].getPlayername(), canvas, paint, Turntable_x+60, Turntable_y+130+i%individual*50, -16777216, -69120);
					DraraRel.paintName(awardLists[i].getAward(), canvas, paint, Turntable_x+195, Turntable_y+130+i%individual*50, -16777216, -69120);
					DraraRel.paintName(awardLists[i].getDate(), canvas, paint, Turntable_x+325, Turntable_y+130+i%individual*50, -16777216, -69120);
				}
			}
			else{
				for(int i = nowpg2 * individual; i < awardLists.length; i++){
					DraraRel.paintName(awardLists[i].getPlayername(), canvas, paint, Turntable_x+60, Turntable_y+130+i%individual*50, -16777216, -69120);
					DraraRel.paintName(awardLists[i].getAward(), canvas, paint, Turntable_x+195, Turntable_y+130+i%individual*50, -16777216, -69120);
					DraraRel.paintName(awardLists[i].getDate(), canvas, paint, Turntable_x+325, Turntable_y+130+i%individual*50, -16777216, -69120);
				}
			}
			paint.setTextSize(20);
		}
	}
	
	private void parameterInit(){
		// Ceiling division: 10 items give 10 / 4 + 1 = 3 pages, 8 give 2 and 0 give 0; a null
		// array throws NullPointerException here.
		maxpg1 = myAwards.length % individual > 0 ? myAwards.length / individual + 1 : myAwards.length / individual;
		maxpg2 = awardLists.length % individual > 0 ? awardLists.length / individual + 1 : awardLists.length / individual;
	}
	
}
