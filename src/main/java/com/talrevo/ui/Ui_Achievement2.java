/*
 * Shows a paged list of achievements inside a rounded popup, with five rows per page, and handles
 * taps on its back, previous-page and next-page controls. The constructor must call bitmapInit
 * before parameterInit, because the row layout uses the height of the row frame bitmap. Paint
 * draws the frame, title and page controls first, then the rows of the current page, so the rows
 * sit on top. Point changes only cancel and nowpg, and the next Paint call shows the result. An
 * optional id selects the page the list opens on.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Achievement2;

/** 
 * 成就UI 
 */  
public class Ui_Achievement2 extends UiBack implements Ui{

	boolean sure = false;
	boolean cancel = false;
	private int Achievement2_x = 160;//弹框左上角的x
	private int Achievement2_y = 15;//弹框左上角的y
	private int Achievement2_w = 440;//弹框宽度
	private int Achievement2_h = 450;//弹框高度
	/**
	 * Compared with each bean's getId in parameterInit; null keeps the list on the first page.
	 */
	private String id;//根据ID定位触发的第一项的位置
	
	
	private Bean_Achievement2[] achievement2s;
	
	private Bitmap bg;//背景图
	private Bitmap kbg;//底框
	private Bitmap title;//标题
	private Bitmap pgup;//翻页
	private Bitmap pgdn;//翻页
	private Bitmap pgbg;//翻页
	private Bitmap complete;//完成
	private Bitmap icon;//图标
	private Bitmap[] achievementfont;//成就描述
	/**
	 * Page count, rounded up: for 12 achievements this is 12/5 + 1 = 3.
	 */
	private int maxpg;
	/**
	 * Zero-based current page, kept within 0 to maxpg - 1 by Point.
	 */
	private int nowpg;
	
	private Sprite num;//数字
	
	/**
	 * Previous button, page label background and next button, all on one row at y + 385. Field
	 * initializers run in order, so the x and y fields above already hold 160 and 15 here.
	 */
	private int[][] pgXY = {//翻页参数
			{Achievement2_x + 125,Achievement2_y + 385},
			{Achievement2_x + 180,Achievement2_y + 385},
			{Achievement2_x + 255,Achievement2_y + 385}
	};
	
	/**
	 * One screen position per achievement, indexed like achievement2s. Entries on different pages
	 * share the same positions.
	 */
	private int[][] achievement2XY;
	
	private int individual = 5;//每页显示个数
	
	public Ui_Achievement2(Bean_Achievement2[] bean_Achievement2){
		this.achievement2s = bean_Achievement2;
		bitmapInit();
		parameterInit();
	}
	
	public Ui_Achievement2(Bean_Achievement2[] bean_Achievement2,String id){
		this.id = id;
		this.achievement2s = bean_Achievement2;
		bitmapInit();
		parameterInit();
	}

	@Override
	public void Logic() {
		
	}

	/**
	 * Draws a number one digit at a time from the 10-frame number sprite, placing digits left to
	 * right one frame width apart. Each digit d uses frame d - 1, so "15" draws frames 0 and 4.
	 * The sprite is drawn 280 pixels above the y passed in.
	 */
	private void PaintNumber(Canvas canvas, Paint paint, String drawstr, int x, int y){
		char[] nums = drawstr.toCharArray();
		
		for(int i = 0;i < nums.length;i++){
			num.setIndexForm(Integer.parseInt(""+nums[i]) - 1);
			num.setSpriteX(num.getImgW()*i+x);
			num.setSpriteY(y-280);
			num.Paint(canvas, paint, 0);
		}
	}
	
	private void achievement2Paint(Canvas canvas, Paint paint){
		// Every page except the last is full, so it draws exactly five rows. The last page stops
		// at the end of the array: with 12 entries, page 2 draws indices 10 and 11.
		if(nowpg < maxpg - 1 ){
			for(int i = nowpg*individual;i < (nowpg + 1)*individual;i++){
				canvas.drawBitmap(kbg, achievement2XY[i][0], achievement2XY[i][1], paint);
				canvas.drawBitmap(icon, achievement2XY[i][0] + 8, achievement2XY[i][1] + 7, paint);
				// Two-digit point values start 5 pixels further left than single digits.
				PaintNumber(canvas, paint, ""+achievement2s[i].getPoint(), achievement2s[i].getPoint() > 9 ? achievement2XY[i][0] + 38:achievement2XY[i][0] + 43, achievement2XY[i][1] + 15);
				canvas.drawBitmap(achievementfont[i], achievement2XY[i][0] + 150, achievement2XY[i][1] + 5, paint);
				// Names are drawn at size 12, and the size goes back to 20 afterwards for the
				// drawing that follows.
				paint.setTextSize(12);
				DraraRel.paintName(achievement2s[i].getText(), canvas, paint, achievement2XY[i][0] + 100, achievement2XY[i][1] + 40, -16777216, -69120);
				paint.setTextSize(20);
				if(achievement2s[i].isComplete()){
					canvas.drawBitmap(complete, achievement2XY[i][0] + 300, achievement2XY[i][1], paint);
				}
			}
		}else{
			for(int i = nowpg*individual;i < achievement2s.length;i++){
				canvas.drawBitmap(kbg, achievement2XY[i][0], achievement2XY[i][1], paint);
				canvas.drawBitmap(icon, achievement2XY[i][0] + 8, achievement2XY[i][1] + 7, paint);
				PaintNumber(canvas, paint, ""+achievement2s[i].getPoint(), achievement2s[i].getPoint() > 9 ? achievement2XY[i][0] + 38:achievement2XY[i][0] + 43, achievement2XY[i][1] + 15);
				canvas.drawBitmap(achievementfont[i], achievement2XY[i][0] + 150, achievement2XY[i][1] + 5, paint);
				paint.setTextSize(12);
				DraraRel.paintName(achievement2s[i].getText(), canvas, paint, achievement2XY[i][0] + 100, achievement2XY[i][1] + 40, -16777216, -69120);
				paint.setTextSize(20);
				if(achievement2s[i].isComplete()){
					canvas.drawBitmap(complete, achievement2XY[i][0] + 300, achievement2XY[i][1], paint);
				}
			}
		}
	}
	
	private void bgPaint(Canvas canvas, Paint paint){
		canvas.drawBitmap(bg, Achievement2_x + 20, Achievement2_y + 30, paint);
		canvas.drawBitmap(title, Achievement2_x + 175, Achievement2_y + 38, paint);
		
		canvas.drawBitmap(pgup, pgXY[0][0], pgXY[0][1], paint);
		canvas.drawBitmap(pgbg, pgXY[1][0], pgXY[1][1], paint);
		canvas.drawBitmap(pgdn, pgXY[2][0], pgXY[2][1], paint);
		// Draws the page label as "current/total", with the current page shown one-based.
		DraraRel.paintName(""+(nowpg+1), canvas, paint, pgXY[1][0] + 10, pgXY[1][1] + 33, -16777216, -69120);
		DraraRel.paintName("/", canvas, paint, pgXY[1][0] + 35, pgXY[1][1] + 33, -16777216, -69120);
		DraraRel.paintName(""+maxpg, canvas, paint, pgXY[1][0] + 45, pgXY[1][1] + 33, -16777216, -69120);
	}
	
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		DraraRel.RoundRectPaint(canvas, Achievement2_x, Achievement2_y, Achievement2_w, Achievement2_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, Achievement2_x+15, Achievement2_y+15, Achievement2_w-30, Achievement2_h-30, DraraRel.colour_area_bg, 6);
		DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.chengjiu, Achievement2_x + (Achievement2_w - StateImage.title.getWidth())/2, Achievement2_y-15, paint);
		bgPaint(canvas, paint);
		achievement2Paint(canvas, paint);
	}

	@Override
	public void Point() {
		if (BackPoint()) {
			cancel = true;
			return;
		}
		// A tap counts only when it falls strictly inside the button's bitmap. The previous and
		// next checks both run, but their rectangles do not overlap, so at most one of them
		// changes the page.
		if(Constant.pointx > pgXY[0][0] && Constant.pointx < pgXY[0][0] + pgup.getWidth() &&
				Constant.pointy > pgXY[0][1] && Constant.pointy < pgXY[0][1] + pgup.getHeight()){
        	if(nowpg > 0){
        		nowpg -= 1;
        	}
        }
        if(Constant.pointx > pgXY[2][0] && Constant.pointx < pgXY[2][0] + pgdn.getWidth() &&
        		Constant.pointy > pgXY[2][1] && Constant.pointy < pgXY[2][1] + pgdn.getHeight()){
        	if(nowpg < maxpg - 1){
        		nowpg += 1;
        	}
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

	private void bitmapInit(){
		bg = StateImage.getImageFromAssetsFile("ui/achievement1/bg.png");
		kbg = StateImage.getImageFromAssetsFile("ui/achievement1/kbg.png");
		title = StateImage.getImageFromAssetsFile("ui/achievement1/title1.png");
		pgup = StateImage.getImageFromAssetsFile("ui/achievement1/pgup.png");
		pgdn = StateImage.getImageFromAssetsFile("ui/achievement1/pgdn.png");
		pgbg = StateImage.getImageFromAssetsFile("ui/achievement1/pgbg.png");
		complete = StateImage.getImageFromAssetsFile("ui/achievement1/complete.png");
		icon = StateImage.getImageFromAssetsFile("ui/achievement1/icon1.png");
		// One description image per achievement, loaded from a file named by that achievement's id
		// and kept in the same index order.
		achievementfont = new Bitmap[achievement2s.length];
		for(int i = 0;i < achievement2s.length;i++){
			achievementfont[i] = StateImage.getImageFromAssetsFile("ui/achievementfont/"+achievement2s[i].getId()+".png");
		}
		
		Bitmap mapim = StateImage.getImageFromAssetsFile("action/effatt/num5.png");//数字
		// The number sheet is split into 10 frames in one row, matching the digit frames used by
		// PaintNumber.
		num = new Sprite(mapim, 10, 1);
		mapim.recycle();
	}
	
	private void parameterInit(){
		// When the count is 0, maxpg is 0. The last-page branch then loops from 0 to 0 and draws
		// no rows.
		maxpg = achievement2s.length%individual > 0 ? achievement2s.length/individual + 1 : achievement2s.length/individual;
		nowpg = 0;
		achievement2XY = new int[achievement2s.length][2];
		
		for(int i = 0;i < achievement2XY.length;i++){
			//横坐标相等 根据纵坐标递增
			achievement2XY[i][0] = Achievement2_x + 28;
			// The row offset is i modulo 5, so index 7 is placed in row 2 of page 1, each row
			// being the frame height plus 2 pixels lower than the one before.
			achievement2XY[i][1] = Achievement2_y + 73 + (i%individual)*(kbg.getHeight()+2);
			// The loop keeps going after a match, so if several entries share the id, the last one
			// decides the opening page.
			if(id!=null && id.equals(achievement2s[i].getId())){
				nowpg = i/individual;
			}
		}
	}
}
