/*
 * Draws and handles touches for a three-tab popup panel. Tab 1 is a paged list of promotion
 * entries, four per page; tab 2 shows wrapped announcement text; tab 3 shows two reward claims.
 * Paint draws the frame and then the content for the current state. Point reads the touch position
 * from Constant and changes the state, page, selection or flags, and the next Paint reads those
 * changes. Results such as isdel, isreflash, the selected entry and selectedljid stay in fields
 * and getters for other code to read.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Award;
import com.talrevo.bean.Bean_Promotion;

import java.util.ArrayList;

public class Ui_Promotion extends UiBack implements Ui {

	/**
	 * The award must be non-null because it is dereferenced for logging and again in setstart.
	 * Every field initializer has already run by the time this body starts, so the values assigned
	 * here replace the field defaults.
	 */
	public Ui_Promotion(ArrayList<Bean_Promotion> albp,String tonggaostr,Bean_Award award) {
		super();
		
		// Bitmaps are loaded before anything else so that no draw method meets an unloaded image.
		bitmapInit();
		textPaint = new TextPaint();
		textPaint.setColor(Color.YELLOW);
		textPaint.setTextSize(16);
		textPaint.setStyle(Style.FILL_AND_STROKE);
		textPaint.setAntiAlias(true);
		
		this.albp = albp;
		this.award = award;
		Log.d("Ui_Promotion", "SCmin = "+this.award.getSCmin());
		Log.d("Ui_Promotion", "JJCmingci = "+this.award.getJJCmingci());
		
		textPaintloyout = new TextPaint();
		textPaintloyout.setColor(Color.WHITE);
		textPaintloyout.setTextSize(22);
		textPaintloyout.setStyle(Style.FILL_AND_STROKE);
		textPaintloyout.setAntiAlias(true);
		// The announcement is wrapped once, here, to a width of 395 px using the 22 px white
		// paint; changing the text later needs a new StaticLayout.
		layout_xitong = new StaticLayout(tonggaostr, textPaintloyout, 395,
				Alignment.ALIGN_NORMAL, 1, 0, true);
		
		// sum must be set before setstart, because contentPaint and paging compare sub against it.
		setSum(sumcount(albp.size()));
		setstart();
	}

	/**
	 * awardImg[0] is drawn beside the first reward row and awardImg[1] beside the second row, 75
	 * px lower.
	 */
	Bitmap awardImg[];
	private TextPaint textPaint;
	private Bitmap bgback;
	private Bitmap pgdn;
	private Bitmap pgup;
	private Bitmap pgbg;
	private Bitmap button_new_off;
	private Bitmap button_new_on;
	private Bitmap starton;
	private Bitmap startoff;
	private Bitmap underline;
	private Bitmap jiangli;
	private Bitmap txtjion;
	private Bitmap txthd;
	private Bitmap txtlj;
	private Bitmap txttg;
	private Bitmap txtljjs;
	private Bitmap selelcted;
	private Bitmap uifh;
	private Bitmap tab1on;
	private Bitmap tab1off;
	private Bitmap title;
	private Bitmap tilte;
	private Bitmap reflash;
	private Bitmap tonggaobackbg;
	private String tonggaostr;
	public Bean_Award award;

	private TextPaint textPaintloyout;
	private StaticLayout layout_xitong;

	/**
	 * The frame and tabs are drawn first, so any list rows from contentPaint land on top of them.
	 */
	public void Paint(Canvas canvas, Paint paint) {

		Ui_Promotion.this.bgPaint(canvas, paint);

		contentPaint(canvas, paint);

	}

	
	//content 奖励
	private int award_x = 160, award_y = 90;
	/**
	 * awardbuttonXY, declared below, is computed from award_x and award_y while the object is
	 * built, so those two fields must stay declared above it. The first button sits at (520, 120)
	 * and the second at (520, 195).
	 */
	private int award_w = 600, award_h = 360;
	
	//button 切磋和竞技场
	private int [][] awardbuttonXY= {{award_x + 360 , award_y + 30},{award_x + 360 , award_y + 105}};
	
	/**
	 * Draws the reward tab: one icon, one status line and one button for each of the two rewards,
	 * separated by two horizontal lines.
	 */
	private void awardPaint(Canvas canvas, Paint paint) {
		
		//绘制图标
		for(int i=0;i<awardImg.length;i++){
			canvas.drawBitmap(awardImg[i], award_x +10, award_y + 20 + i * 75, paint);
		}
		//绘制文字
		paint.setTextSize(20);
		
		if(award.isSCSwitch()){
			DraraRel.paintName("当前可领取！",  canvas, paint, award_x +75,  award_y + 60,Color.WHITE, Color.BLACK);
			// SCSwitch is set by a tap in Point. The pressed button image is shown for this single
			// frame, and then both the local flag and the bean's switch are cleared, so the claim
			// is consumed once and the next frame shows the waiting branch.
			if(SCSwitch){
				//已点击领取
				canvas.drawBitmap(StateImage.button_1, awardbuttonXY[0][0] , awardbuttonXY[0][1], paint);
				SCSwitch = false;
				award.setSCSwitch(false);
			}else{
				//可点击领取
				canvas.drawBitmap(StateImage.button, awardbuttonXY[0][0] , awardbuttonXY[0][1], paint);
			}
			//领取Icon
			canvas.drawBitmap(StateImage.lingqubutton, awardbuttonXY[0][0] + (StateImage.button_1.getWidth() - StateImage.lingqubutton.getWidth())/2, awardbuttonXY[0][1] + 13, paint);
		}else{
			//领取时间未过
			DraraRel.paintName("距离下次领奖还有：" + award.getSCmin() +"分钟",  canvas, paint, award_x +75,  award_y + 60,Color.WHITE, Color.BLACK);
			canvas.drawBitmap(button_new_off, awardbuttonXY[0][0] , awardbuttonXY[0][1], paint);
			
			//领取Icon
			canvas.drawBitmap(StateImage.lingqu2, awardbuttonXY[0][0] + (StateImage.button_1.getWidth() - StateImage.lingqu2.getWidth())/2, awardbuttonXY[0][1] + 13, paint);
		}
		// The ranking requirement text is drawn in every case; only the line below it changes.
		DraraRel.paintName("竞技排名前100可领取",  canvas, paint, award_x +75,  award_y + 130,Color.WHITE, Color.BLACK);
		if(award.isJJCSwitch()){
			//可点击领取
			DraraRel.paintName("当前可领取！",  canvas, paint, award_x +75,  award_y + 155,Color.WHITE, Color.BLACK);
			// This uses the same one-frame handshake as the first reward, driven by JJCSwitch.
			if(JJCSwitch){
				//已点击领取
				canvas.drawBitmap(StateImage.button_1, awardbuttonXY[1][0] , awardbuttonXY[1][1], paint);
				JJCSwitch = false;
				award.setJJCSwitch(false);
			}else{
				//可点击领取
				canvas.drawBitmap(StateImage.button, awardbuttonXY[1][0] , awardbuttonXY[1][1], paint);
			}
			
			//领取Icon
			canvas.drawBitmap(StateImage.lingqubutton, awardbuttonXY[1][0] + (StateImage.button_1.getWidth() - StateImage.lingqubutton.getWidth())/2, awardbuttonXY[1][1] + 13, paint);
		}else{
			//未进入前一百
			DraraRel.paintName("暂无奖励！",  canvas, paint, award_x +75,  award_y + 155,Color.WHITE, Color.BLACK);
			canvas.drawBitmap(button_new_off, awardbuttonXY[1][0] , awardbuttonXY[1][1], paint);
			
			//领取Icon
			canvas.drawBitmap(StateImage.lingqu2, awardbuttonXY[1][0] + (StateImage.button_1.getWidth() - StateImage.lingqu2.getWidth())/2, awardbuttonXY[1][1] + 13, paint);
		}
		
		//画中间分隔线
		canvas.drawLine(award_x + 15,  award_y + 95, award_x + 435, award_y + 95, paint);
		canvas.drawLine(award_x + 15,  award_y + 170, award_x + 435, award_y + 170, paint);
		
		// The size is set back to 20 px after drawing.
		paint.setTextSize(20);
		
	}

	// bg

	private int frame_x = 100, frame_y = 60;
	private int frame_w = 600, frame_h = 360;

	/**
	 * ox shifts the frame right and ow narrows it. The outer rectangle therefore spans x 150 to
	 * 650 (width 500) and y 45 to 425.
	 */
	int ox = 50, ow = 100;

	/**
	 * Draws the parts shared by all tabs: the outer frame, the title, the three tab images, the
	 * inner area and the close image. Content for the current state is drawn both before and after
	 * the inner area is painted.
	 */
	private void bgPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, frame_x + ox, frame_y
				- 15, frame_w - ow, frame_h + 20, DraraRel.colour_base_bg, 6);

		canvas.drawBitmap(title, frame_x + 230, frame_y - 30, paint);
		//绘制标题
		canvas.drawBitmap(tilte, frame_x + 250 +35, frame_y - 25, paint);

		// tab

		switch (state) {

		// Only the active tab gets the "on" image. Tabs sit at x 180, 250 and 320.
		case 1:
			canvas.drawBitmap(tab1on, frame_x + ox + 30, frame_y + 6, paint);
			canvas.drawBitmap(tab1off, frame_x + ox + 100, frame_y + 6, paint);
			canvas.drawBitmap(tab1off, frame_x + ox + 170, frame_y + 6, paint);
			
			canvas.drawBitmap(bgback,frame_x + 72 , frame_y + 43,
					paint);
			break;
		
		case 2:
			canvas.drawBitmap(tab1off, frame_x + ox + 30, frame_y + 5, paint);
			canvas.drawBitmap(tab1on, frame_x + ox + 100, frame_y + 5, paint);
			canvas.drawBitmap(tab1off, frame_x + ox + 170, frame_y + 5, paint);
			//绘制公告背景
			canvas.drawBitmap(tonggaobackbg, frame_x + ox + 15, frame_y + 50, paint);
			break;
		case 3: 
			canvas.drawBitmap(tab1off, frame_x + ox + 30, frame_y + 5, paint);
			canvas.drawBitmap(tab1off, frame_x + ox + 100, frame_y + 5, paint);
			canvas.drawBitmap(tab1on, frame_x + ox + 170, frame_y + 5, paint);
			break;
		}
		
		
		
		// list
		DraraRel.RoundRectPaint(canvas, frame_x + ox + 15, frame_y + 40,
				frame_w - ow - 30, frame_h - 45, DraraRel.colour_area_bg, 6);

		// This switch runs after the inner rectangle is filled, so whatever it draws stays visible
		// on top of that fill.
		switch (state) {

		case 1:
			
			canvas.drawBitmap(bgback,frame_x + 72 , frame_y + 43,
					paint);

			// page leftdown 340.310,39,35
			canvas.drawBitmap(pgdn, frame_x + 340, frame_y + 310, paint);
			// page bg 260,310
			canvas.drawBitmap(pgbg, frame_x + 260, frame_y + 310, paint);
			// page leftup 200 310 49,35
			canvas.drawBitmap(pgup, frame_x + 200, frame_y + 310, paint);
			
			//underline
			for(int i=0;i<4;i++){
				// This local ox hides the frame offset field inside the loop. The four underlines
				// fall at y 180, 240, 300 and 360.
				int ox = frame_x + 50,oy = frame_y + 120 + i*60;
				canvas.drawBitmap(underline,ox,oy, paint);
			}

			// sub/sum
			
			DraraRel.paintName(sub+"/"+sum,  canvas, paint, frame_x+288,  frame_y + 341,Color.BLACK, Color.YELLOW);
			//reflash
			
			canvas.drawBitmap(reflash, frame_x+100,  frame_y + 315, paint);
			
			break;
		case 2:
			
			//绘制公告背景
			canvas.drawBitmap(tonggaobackbg, frame_x + ox + 15, frame_y + 50, paint);
			// The announcement is drawn over the background image just placed.
			layoutPaint(canvas, paint);
			break;
		case 3: 
			awardPaint(canvas, paint);
			break;
		}

		canvas.drawBitmap(txttg, frame_x + ox + 125, frame_y + 20, paint);
		canvas.drawBitmap(txthd, frame_x + ox + 55, frame_y + 20, paint);
		
		canvas.drawBitmap(jiangli, frame_x + ox + 195, frame_y + 20, paint);
	

		// The close image's position matches the close hit area tested in Point (x 720 to 800, y
		// 420 to 480).
		canvas.drawBitmap(uifh, 720, 430, paint);

	}

	private void bitmapInit() {

		bgback = StateImage.getImageFromAssetsFile("ui/promotion/bgback.png");
		
		pgdn = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
		pgup = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
		pgbg = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
		starton = StateImage.getImageFromAssetsFile("ui/promotion/start.png");
		startoff = StateImage.getImageFromAssetsFile("ui/promotion/off.png");
		underline = StateImage.getImageFromAssetsFile("ui/promotion/underline.png");
		txtjion = StateImage.getImageFromAssetsFile("ui/promotion/txtjion.png");
		
		button_new_off = StateImage.getImageFromAssetsFile("ui/button_new_off1.png");
		button_new_on = StateImage.getImageFromAssetsFile("ui/button_new_on.png");
		tab1on = StateImage.getImageFromAssetsFile("ui/tab1on.png");
		tab1off = StateImage.getImageFromAssetsFile("ui/tab1off.png");
		title = StateImage.getImageFromAssetsFile("ui/title.png");
		txttg = StateImage.getImageFromAssetsFile("ui/promotion/txttonggao.png");
		txtlj = StateImage.getImageFromAssetsFile("ui/promotion/txtlingjiang.png");
		txthd = StateImage.getImageFromAssetsFile("ui/promotion/txthuodong.png");
		txtljjs = StateImage.getImageFromAssetsFile("ui/promotion/txtlingjiangjieshu.png");
		
		reflash = StateImage.getImageFromAssetsFile("ui/promotion/reflash.png");	
		jiangli = StateImage.getImageFromAssetsFile("ui/promotion/jiangli.png");	
		selelcted = StateImage.getImageFromAssetsFile("ui/promotion/selelcted.png");
		tonggaobackbg = StateImage.getImageFromAssetsFile("ui/promotion/gonggaoback.png");
		uifh = StateImage.getImageFromAssetsFile("ui/uifh.png");
		
		tilte = StateImage.getImageFromAssetsFile("ui/promotion/tilte.png");
		
		// Index 0 is the upper reward row and index 1 the lower one, matching the order used in
		// awardPaint.
		awardImg = new Bitmap[2];
		awardImg[1] = StateImage.getImageFromAssetsFile("ui/noctic/jingjichang.png");
		awardImg[0] = StateImage.getImageFromAssetsFile("ui/noctic/shichang.png");

	}

	/**
	 * Draws the list rows, but only on tab 1. Middle pages show 4 rows. The last page shows
	 * whatever remains of the list.
	 */
	private void contentPaint(Canvas canvas, Paint paint) {

		switch (getState()) {
		case 1:
			// With an empty list, sum is 0 while sub is 1, so none of these branches match and no
			// row is drawn.
			if(sub <sum){
				for(int i=0;i<4;i++){
					drawitem(canvas, paint, i+1);
				}
			}else if(sub ==sum && albp.size() <sum*4){
				// Rows left on the last page. For example, 10 entries give sum 3, so 10 - 2*4 = 2
				// rows.
				int index = albp.size() -(sum-1)*4;
				for(int i=0;i<index;i++){					
					drawitem(canvas, paint, i+1);
				}
			}else if(sub ==sum && albp.size() ==sum*4){
				for(int i=0;i<4;i++){
					
					drawitem(canvas, paint, i+1);
					
				}
			}		
			break;
		}
	}

	/**
	 * btnState 1 and 2 draw the "on" button with different labels, and 3 draws the "off" button.
	 * Any other value draws nothing.
	 */
	private void drawbutton(Canvas canvas, Paint paint,int x ,int y,int item,int btnState) {
		
		if(1 == btnState){
			canvas.drawBitmap(button_new_on, x, y, paint);
			canvas.drawBitmap(txtjion, x+6, y+12, paint);
		}else if(2 == btnState){
			canvas.drawBitmap(button_new_on, x, y, paint);
			canvas.drawBitmap(txtlj, x+25, y+13, paint);
		}else if(3 == btnState){
			canvas.drawBitmap(button_new_off, x, y, paint);
			canvas.drawBitmap(txtljjs, x+15, y+13, paint);
		}
		
	}

	/**
	 * alindex is the list index of the first row on the current page, always (sub-1)*4 after
	 * paging.
	 */
	int alindex = 0;

	/**
	 * item runs from 1 to 4. Row y positions step by 60 px from frame_y. The highlighted row moves
	 * its stars and name up and adds the content text and progress count.
	 */
	private void drawitem(Canvas canvas, Paint paint, int item) {
		// alindex + item - 1 maps the on-screen row to a list position. For example, page 2, row 3
		// gives 4 + 2 = 6.
		Bean_Promotion bp = albp.get(alindex+item-1);
		if(item-1 == seleteditem){
			canvas.drawBitmap(selelcted, frame_x + 85 , frame_y+(item-1)*60 + 5 + 45 +11, paint);	
			canvas.drawText(bp.getContent(), frame_x + 85 , frame_y +item*60 + 5 + 45, textPaint);
			//当前完成进度
			DraraRel.paintName(bp.getProgress()+"/"+ bp.getProgressmax(),  canvas, paint, frame_x + 363,  frame_y + item*60 + 5 + 20,Color.BLACK,
					Color.YELLOW);
			
			drawstart(canvas, paint, frame_x + 210, frame_y + item*60 + 5 , bp.getLevel());
			DraraRel.paintName(bp.getName(),  canvas, paint, frame_x + 85,  frame_y + item*60 + 5 + 20,Color.BLACK,
					Color.YELLOW);
		}else{
			drawstart(canvas, paint, frame_x + 210, frame_y + item*60 + 5 +20, bp.getLevel());
			DraraRel.paintName(bp.getName(),  canvas, paint, frame_x + 85,  frame_y + item*60 + 5 + 20+25,Color.BLACK,
					Color.YELLOW);
		}
		
		
		
		// The button for each row sits at x 505, 10 px below that row's top at frame_y + item*60.
		drawbutton(canvas, paint, frame_x + 405,frame_y + item*60 + 5 +5, item, bp.getBtn_state());
		
	}

	/**
	 * Draws level stars 30 px apart. A level of zero or less draws none.
	 */
	private void drawstart(Canvas canvas, Paint paint, int x, int y, int level) {

		for (int i = 0; i < level; i++) {

			canvas.drawBitmap(starton, x + i * 30, y, paint);

		}
	}

	private void layoutPaint(Canvas canvas, Paint paint) {
		// The translation is saved and restored so that it does not move anything drawn later in
		// bgPaint. The text starts at (210, 180).
		canvas.save();
		canvas.translate(frame_x + 110, frame_y + 120);
		layout_xitong.draw(canvas);
		canvas.restore();
	}
	
	/**
	 * Tests the shared touch coordinates in Constant against fixed screen rectangles. Several
	 * tests can match in one call, and the tab tests run before the state switch, so a tab tap
	 * takes effect within this same call.
	 */
	@Override
	public void Point() {
		
		if (Constant.pointy > 420 && Constant.pointy < 480
				&& Constant.pointx > 720 && Constant.pointx < 800) {
			isdel = true;
		}
		
		// The tab hit areas lie along y 80 to 110: tab 1 spans x 190 to 250, tab 2 spans 250 to
		// 320, and tab 3 spans 320 to 390.
		if(Constant.pointy>frame_y + 20 && Constant.pointy <frame_y + 20 + 30 && Constant.pointx>frame_x + ox + 40 && Constant.pointx <frame_x + ox + 100){
			Log.d("Point", "...........hongdong");
			setState(1);
		}
		
		if (Constant.pointy > frame_y + 20 && Constant.pointy < frame_y + 20 + 30
				&& Constant.pointx > frame_x + ox + 100
				&& Constant.pointx < frame_x + ox + 170) {
			Log.d("Point", "...........tonggao");
			setState(2);
		}
		if (Constant.pointy > frame_y + 20 && Constant.pointy < frame_y + 20 + 30
				&& Constant.pointx > frame_x + ox + 170
				&& Constant.pointx < frame_x + ox + 240) {
			Log.d("Point", "...........tonggao");
			setState(3);
		}
		

		switch(state){
		case 1:
			if(getState() != 2){
				
				// Page down sits at x 450 to 500, y 380 to 410. It moves forward only while sub <
				// sum, and it clears the row highlight because row numbers refer to the new page.
				if(Constant.pointy > frame_y + 320
						&& Constant.pointy <frame_y + 350 
						&& Constant.pointx > frame_x + 350 
						&& Constant.pointx < frame_x + 400  ){

					Log.d("Point", "...........pgdn");
					if(getSub() <getSum()){
						setSub(getSub()+1);
						alindex = (getSub()-1)*4;
						seleteditem =-1;
					}
					
					
				}
				if(Constant.pointy > frame_y + 320
						&& Constant.pointy <frame_y + 350 
						&& Constant.pointx > frame_x + 200
						&& Constant.pointx <frame_x + 250 ){
					Log.d("Point", "...........pgup");
					if(getSub() >1){
						setSub(getSub()-1);
						alindex = (getSub()-1)*4;
						seleteditem =-1;
					}
					
					
				}
				
				// The four button hit rows span x 530 to 650, with tops at y 130, 190, 250 and 310
				// and a height of 40 px each. setselected receives the row number on the current
				// page, 0 to 3.
				if(Constant.pointy > frame_y + 70 
						&& Constant.pointy <frame_y + 70 + 40 
						&& Constant.pointx > frame_x + 430 
						&& Constant.pointx < frame_x + 430 + 120  ){

					Log.d("Point", "...........hongdong1");
					setselected(0);
					
					
				}
				
				if(Constant.pointy >frame_y + 130 
						&& Constant.pointy <frame_y + 130 + 40 
						&& Constant.pointx > frame_x + 430 
						&& Constant.pointx < frame_x + 430+ 120  ){

					Log.d("Point", "...........hongdong2");
					setselected(1);
					
					
				}
				
				if(Constant.pointy > frame_y + 190
						&& Constant.pointy <frame_y + 190 + 40 
						&& Constant.pointx > frame_x + 430 
						&& Constant.pointx < frame_x + 430 + 120  ){

					Log.d("Point", "...........hongdong3");
					setselected(2);
					
					
				}
				if(Constant.pointy > frame_y + 250
						&& Constant.pointy <frame_y + 250 + 40 
						&& Constant.pointx > frame_x + 430 
						&& Constant.pointx < frame_x + 430 + 120  ){

					Log.d("Point", "...........hongdong4");
					setselected(3);
					
					
				}
				
				// A tap on the row text (x 190 to 500) only moves the highlight. It is not checked
				// against the list size, because drawitem draws only the rows that exist.
				if(Constant.pointy > frame_y + 70 
						&& Constant.pointy <  frame_y + 70 + 40 
						&& Constant.pointx > frame_x + 90 
						&& Constant.pointx < frame_x + 90 + 310  ){

					Log.d("Point", "...........1hongdong");
					seleteditem = 0;
					
					
				}
				if(Constant.pointy > frame_y + 130
						&& Constant.pointy <frame_y + 130 + 40 
						&& Constant.pointx > frame_x + 90 
						&& Constant.pointx < frame_x + 90 + 310  ){

					Log.d("Point", "...........2hongdong");
					seleteditem = 1;
					
					
				}
				if(Constant.pointy > frame_y + 190
						&& Constant.pointy <frame_y + 190 + 40 
						&& Constant.pointx > frame_x + 90 
						&& Constant.pointx < frame_x + 90 +  310 ){

					Log.d("Point", "...........3hongdong");
					seleteditem = 2;
					
					
				}
				if(Constant.pointy > frame_y + 250 
						&& Constant.pointy <frame_y + 250 + 40
						&& Constant.pointx > frame_x + 90
						&& Constant.pointx < frame_x + 90 + 310 ){

					Log.d("Point", "...........4hongdong");
					seleteditem = 3;
					
					
				}
				
				// The refresh area spans x 185 to 245, y 382 to 412. It only raises isreflash;
				// reflashbean is what actually replaces the list.
				if(Constant.pointy > frame_y + 312 + 10
						&& Constant.pointy <frame_y + 312 + 40 
						&& Constant.pointx > frame_x + 100 - 15
						&& Constant.pointx <frame_x + 100 + 15+30 ){

					Log.d("Point", "refalsh");
					setIsreflash(true);
					
									
				}
			}	
			
			break;
		case 3: 
			// Each button is accepted only while its reward is available, and the else-if lets a
			// single tap arm at most one claim. The flag is consumed on the next awardPaint.
			if(award.isSCSwitch() && Constant.pointx > awardbuttonXY[0][0] &&  Constant.pointx<award_x + 360 + StateImage.button.getWidth()
					&& Constant.pointy > awardbuttonXY[0][1] && Constant.pointy<award_y + 30 +  StateImage.button.getHeight()){
				SCSwitch = true;
			}else if(award.isJJCSwitch() && Constant.pointx > awardbuttonXY[1][0] &&  Constant.pointx< awardbuttonXY[1][0] + StateImage.button.getWidth()
					&& Constant.pointy > awardbuttonXY[1][1] && Constant.pointy< awardbuttonXY[1][1] + StateImage.button.getHeight()){
				JJCSwitch = true;
			}
			
			break;
		}
	}
	
	// getter and setter

	
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getSub() {
		return sub;
	}

	public void setSub(int sub) {
		this.sub = sub;
	}

	public int getSum() {
		return sum;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

	ArrayList<Bean_Promotion> albp = new ArrayList<Bean_Promotion>();

	/**
	 * state is 1 for the list tab, 2 for the announcement and 3 for rewards. Other values draw
	 * only the frame and ignore taps apart from close and the tabs.
	 */
	private int state = 1;
	private int sum = 0;
	private int sub = 1;
	private String index = sum+"-"+sub;
	/**
	 * selected holds an absolute list index, not a row on the page, so it stays valid when the
	 * page changes.
	 */
	private int selected = -1;
	/**
	 * seleteditem holds a row on the current page (0 to 3), or -1 when no row is highlighted.
	 */
	int seleteditem = -1;

	public boolean SCSwitch;
	
	public boolean JJCSwitch;
	
	public int getselected() {
		return selected;
	}

	/**
	 * Converts a page row into a list index. For example, sub 2 and row 1 give (2-1)*4 + 1 = 5. An
	 * entry in state 1 becomes selected; for an entry in state 2 its id is stored in selectedljid
	 * instead. An entry in state 3, or a row past the end of the list, changes nothing.
	 */
	public void setselected(int selected) {
		
		int index = (sub -1)* 4 +selected;
		// 当前页该行没有条目
		if(index >= albp.size()){
			return;
		}
		if(1== albp.get(index).getBtn_state()){
			this.selected = index;
		}else if(2== albp.get(index).getBtn_state()){
			setselectedljid(albp.get(index).getId());
		}else if(3==albp.get(index).getBtn_state()){
		}
		
	}
	public void cleanselected() {
		this.selected = -1;
	}

	/**
	 * Returns the chosen entry's target value through the absolute index held in selected, or -1
	 * when nothing is selected.
	 */
	public int gettouid() {
		if (-1 != getselected()) {
			return albp.get(getselected()).getTrunto();
		} else {
			return -1;
		}
	}

	/**
	 * Both getSure and getCancel always return false.
	 */
	public boolean getSure() {
		return false;
	}

	public boolean getCancel() {
		return false;
	}

	public boolean isdel;

	public boolean isIsreflash() {
		return isreflash;
	}

	public void setIsreflash(boolean isreflash) {
		this.isreflash = isreflash;
	}

	/**
	 * Counts pages of four, rounding up: 10 gives 2 full pages plus a remainder, so 3; 8 gives 2;
	 * 0 gives 0.
	 */
	int sumcount(int size) {
		int sum = size / 4;

		return size > sum * 4 ? sum + 1 : sum;

	}

	private boolean isreflash = false;

	/**
	 * Appends without recounting sum, so pages reflect the new entry only after sumcount runs
	 * again.
	 */
	void addchild(Bean_Promotion bp) {

		albp.add(bp);
	}

	public void Logic() {
		Log.d("UP", "UP");
	}

	/**
	 * The list is replaced. sum is recounted, and sub, alindex and the selections return to the
	 * first page with nothing selected.
	 */
	public void reflashbean(ArrayList<Bean_Promotion> albp) {
		// state and selectedljid are left unchanged.
		this.albp = albp;
		setSum(sumcount(albp.size()));
		setSub(1);
		alindex = 0;
		seleteditem = -1;
		cleanselected();
	}

	private int selectedljid = -1;
	/**
	 * Opens on the page holding the first entry whose button state is 2, then stops. That page is
	 * found only within the first 12 entries; a match further down returns with sub left as it
	 * was. Only when no entry matches does an available reward switch the panel to tab 3.
	 */
	void setstart(){
				
		for(int i=0;i<albp.size();i++){			
			if(2 == albp.get(i).getBtn_state()){				
				// For example, a match at index 5 gives page 2 and alindex 4.
				if( i < 4){
					setSub(1);
					alindex = (getSub()-1)*4;
				}else if(i >= 4 && i < 8){
					setSub(2);
					alindex = (getSub()-1)*4;
				}else if(i >= 8 && i < 12){
					setSub(3);
					alindex = (getSub()-1)*4;
				}
				return;
			}
		}
		
		if(award.isSCSwitch()){
			setState(3);						
		}else if(award.isJJCSwitch() ){
			setState(3);
			
		}
		
		
	}
	
	/**
	 * Returns the stored id, or -1 after cleanselectedljid or before any state-2 entry has been
	 * tapped.
	 */
	public int getselectedljid(){
		return selectedljid;
	}
	public void setselectedljid(int id){
		this.selectedljid = id;
	}
	public void cleanselectedljid() {
		this.selectedljid = -1;
	}
}
