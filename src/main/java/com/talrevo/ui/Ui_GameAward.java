/*
 * Shows a tabbed reward window on a 600×360 frame at (100,60). It has a seven-day sign-in tab, two
 * paged lists of award entries, a code-redemption tab and a first-payment gift tab, and the last
 * tab is left out when shouSwitch is 3. Point reads the shared touch position in Constant,
 * switches tabs, and raises request flags plus awardid for the control that was hit. Paint draws
 * the current tab and clears a flag when it draws the matching button pressed. The public getters
 * and setters expose those flags, the chosen award id and the redemption code to the caller.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_GameAward1;

public class Ui_GameAward extends UiBack implements Ui
{
	/**
	 * Completion flag reported by getSure; nothing shown here sets it.
	 */
	boolean	sure			= false;

	/**
	 * Set by Point when the inherited back control is hit, and reported by getCancel so the owner
	 * can close the window.
	 */
	boolean	cancel			= false;

	/**
	 * Left edge of the window; every other coordinate in the class is an offset from frame_x and
	 * frame_y.
	 */
	private	int	frame_x				= 100;

	private	int	frame_y				= 60;

	private	int	frame_w				= 600;

	private	int	frame_h				= 360;

	/**
	 * Set only by a touch in the tab strip in Point; Paint and Point both branch on it, so the two
	 * stay in step.
	 */
	private	int	tabIndex			= 0;					// 页签下标

	/**
	 * Starts at 5 and drops to 4 in bitmapInit when shouSwitch is 3, which also shrinks the tab
	 * hit loop in Point so tab 4 cannot be chosen.
	 */
	private	int	tabnum				= 5;					// 页签个数

	private Bitmap dengluyinbi;
	
	private Bitmap dengluyuanbao;
	
	private Bitmap fristtitle;
	
	private Bitmap fristbg;
	
	private Bitmap libaobaoxiang;
	
	private Bitmap guanfangweibo;
	
	private Bitmap jihuolibao;
	
	private Bitmap shuru;
	
	private Bitmap shuru1;
	
	private Bitmap shurubg;
	
	private Bitmap[] tabImg;
	
	private Bitmap wawa;
	
	private Bitmap[] flower;
	
	private Bitmap floweroff;
	
	private Bitmap shenmi;
	
	private Bitmap jinrihuode;
	
	private Bitmap textbg;
	
	private Bitmap pgup;
	
	private Bitmap pgdn;
	
	private Bitmap pgbg;

	/**
	 * First-payment state: 2 makes the gift button active, 1 draws it disabled, and 3 removes the
	 * whole tab in bitmapInit.
	 */
	private int shouSwitch;

	
	/**
	 * One [x, y] pair per flower, filled in bitmapInit from each flower's own width.
	 */
	private int[][]	flowerXY; // 花朵坐标

	/**
	 * One row per entry in award1s: [x, y, pressed], where pressed is 1 from the touch in Point
	 * until the next draw of that row resets it to 0.
	 */
	private int[][]	award1sXY; // 奖励条目坐标及按下标记
	
	private int[][]	award2sXY; // 奖励条目坐标及按下标记

	/**
	 * Rows shown per page of either award list; it drives the page count, the index ranges and the
	 * row slot (i % individual).
	 */
	private int	individual = 3 ;
	
	/**
	 * Page count for award1s, the ceiling of award1s.length / individual, computed in
	 * parameterInit.
	 */
	private int maxpage1;
	
	private int maxpage2;

	/**
	 * Button origins for the sign-in claim (tab 0), the code redeem (tab 3) and the first-payment
	 * claim (tab 4); frame_x and frame_y are declared earlier, so they are already set when this
	 * initializer runs.
	 */
	private int[][] buttonXY = new int[][]{
			{frame_x + 430, frame_y + 270},
			{frame_x + 440, frame_y + 150},
			{frame_x + 340, frame_y + 280},
	};
	
	/**
	 * Pager layout: [0] is the previous-page arrow, [1] the "current/max" box, [2] the next-page
	 * arrow; both list tabs share it.
	 */
	private int[][] pgXY = new int[][]{
			{frame_x + 195, frame_y + 302},
			{frame_x + 250, frame_y + 302},
			{frame_x + 325, frame_y + 302},
	};
	
	private Bean_GameAward1[] award1s;
	
	private Bean_GameAward1[] award2s;
	
	/**
	 * Zero-based current page of award1s; it is reset to 0 whenever a tab is chosen.
	 */
	private int nowpage1;
	
	private int nowpage2;
	
	/**
	 * Raised by Point when the sign-in claim is tapped and cleared by textPaint once it has drawn
	 * the pressed button.
	 */
	private boolean lingjiangSwitch;
	
	private boolean dengluSwitch;
	
	private boolean chongzhiSwitch;
	
	/**
	 * Raised only when the redeem button is tapped with a 10-character code; inputPaint clears it
	 * after drawing the pressed button.
	 */
	private boolean duihuanSwitch;
	
	/**
	 * Raised when a claimable row of award1s is tapped; cleared when awardlistPaint draws that row
	 * pressed.
	 */
	private boolean shengjiSwitch;
	
	private boolean shouchongSwitch;
	
	/**
	 * Redemption code text shown in the input box; it is replaced through setCDK and checked for
	 * length in Point.
	 */
	private String CDK = "";
	
	/**
	 * Id of the last claimable row tapped in either list; the later tap wins when a touch matches
	 * more than one row.
	 */
	private String awardid;
	
	/**
	 * Number of signed-in days; flowers with index at or above daynum get the off overlay, and 7
	 * or more shows the extra prize icon.
	 */
	private int daynum;

	private int addyinbi;

	private int addyuanbao;
	
	/**
	 * Stores the data and then loads images and layout. shouSwitch must be assigned before
	 * bitmapInit, which reads it to pick the tab count. bitmapInit must run before parameterInit,
	 * because the row positions use textbg's height.
	 */
	public Ui_GameAward(boolean dengluSwitch, Bean_GameAward1[] award1s, Bean_GameAward1[] award2s, int daynum, int addyinbi, int addyuanbao, int shouSwitch) {
		super();
		this.dengluSwitch = dengluSwitch;
		this.daynum = daynum;
		this.addyinbi = addyinbi;
		this.addyuanbao = addyuanbao;
		this.award1s = award1s;
		this.award2s = award2s;
		this.shouSwitch = shouSwitch;
		bitmapInit();
	    parameterInit();
	}

	@Override
	public boolean getSure()
	{
		return sure;
	}

	@Override
	public boolean getCancel()
	{
		return cancel;
	}

	@Override
	public void Logic()
	{

	}

	@Override
	public void Paint(Canvas canvas, Paint paint)
	{
		// The base window is drawn first so the frame and the tab content paint over it.
		super.Paint(paint, canvas);
		bgPaint(canvas, paint);
		// Only the active tab's drawer runs, so pressed-button flags for other tabs stay set until
		// their tab is drawn.
		switch (tabIndex) {
		case 0:
			flowerPaint(canvas, paint);
			awardPaint(canvas, paint);
			textPaint(canvas, paint);
			break;
		case 1:
			awardlistPaint(canvas, paint);
			break;
		case 2:
			award2istPaint(canvas, paint);
			break;
		case 3:
			inputPaint(canvas, paint);
			break;
		case 4:
			fristpayPaint(canvas, paint);
			break;
		default:
			break;
		}
	}

	@Override
	public void Point()
	{
		// The back control takes priority; when it is hit, no tab or button on this touch is
		// tested.
		if (super.BackPoint()) {
			cancel = true;
		} else {
			// Tab strip band is y in (frame_y+5, frame_y+45); tab i spans x in (frame_x+80i,
			// frame_x+80i+80), so a touch at x=275 selects tab 2 (260..340).
			if (Constant.pointy > frame_y + 5 && Constant.pointy < frame_y + 45) {
				for (int i = 0; i < tabnum; i++) {
					if (Constant.pointx > frame_x + i * 80 && Constant.pointx < frame_x + i * 80 + 80) {
						tabIndex = i;
						nowpage1 = 0;
						nowpage2 = 0;
						break;
					}
				}
			}
			// The switch runs on tabIndex after any change above, so the same touch is also tested
			// against the controls of a tab just selected.
			switch (tabIndex) {
			case 0:
				// The claim button only reacts while dengluSwitch is true, matching textPaint,
				// which draws it disabled otherwise.
				if (Constant.pointx > buttonXY[0][0] && Constant.pointx < buttonXY[0][0] + StateImage.button_new_off.getWidth()
						&& Constant.pointy > buttonXY[0][1] && Constant.pointy < buttonXY[0][1] + StateImage.button_new_off.getHeight() &&dengluSwitch)
				{
					lingjiangSwitch = true;
				}
				break;
			case 1:
				// Every page except the last covers exactly individual rows. The last page runs to
				// the end of the array, so a list of 7 on page 2 covers only index 6. Hit boxes
				// sit at row x+385, row y+10 and are only live for awardstate 2.
				if(nowpage1 < maxpage1 - 1){
					for(int i = nowpage1*individual;i < (nowpage1+1)*individual;i++){
						if(Constant.pointx > award1sXY[i][0] + 385 && Constant.pointx < award1sXY[i][0]+ 385 + StateImage.button_new_off.getWidth()
								&& Constant.pointy > award1sXY[i][1] + 10 && Constant.pointy < award1sXY[i][1] + 10 + StateImage.button_new_off.getHeight() && award1s[i].getAwardstate() == 2){
							awardid = award1s[i].getId();
							award1sXY[i][2] = 1;
							shengjiSwitch = true;
						}
					}
				}else{
					for(int i = nowpage1*individual;i < award1s.length;i++){
						if(Constant.pointx > award1sXY[i][0] + 385 && Constant.pointx < award1sXY[i][0]+ 385 + StateImage.button_new_off.getWidth()
								&& Constant.pointy > award1sXY[i][1] + 10 && Constant.pointy < award1sXY[i][1] + 10 + StateImage.button_new_off.getHeight() && award1s[i].getAwardstate() == 2){
							awardid = award1s[i].getId();
							award1sXY[i][2] = 1;
							shengjiSwitch = true;
						}
					}	
				}
				// Page arrows are bounded: previous needs nowpage1 > 0, and next needs nowpage1 <
				// maxpage1 - 1, so the page stays within 0..maxpage1-1.
				if(Constant.pointx > pgXY[0][0] && Constant.pointx < pgXY[0][0]+ pgup.getWidth() && Constant.pointy > pgXY[0][1] && Constant.pointy < pgXY[0][1] + pgup.getHeight() && nowpage1 > 0){
					nowpage1 -= 1;
				}
				if(Constant.pointx > pgXY[2][0] && Constant.pointx < pgXY[2][0] + pgdn.getWidth() && Constant.pointy > pgXY[2][1] && Constant.pointy < pgXY[2][1] + pgdn.getHeight() && nowpage1 < maxpage1 - 1){
					nowpage1 += 1;
				}
				break;
			case 2:
				// Same paging and hit rules as the first list, but a hit raises chongzhiSwitch
				// instead of shengjiSwitch.
				if(nowpage2 < maxpage2 - 1){
					for(int i = nowpage2*individual;i < (nowpage2+1)*individual;i++){
						if(Constant.pointx > award2sXY[i][0] + 385 && Constant.pointx < award2sXY[i][0]+ 385 + StateImage.button_new_off.getWidth()
								&& Constant.pointy > award2sXY[i][1] + 10 && Constant.pointy < award2sXY[i][1] + 10 + StateImage.button_new_off.getHeight() && award2s[i].getAwardstate() == 2){
							awardid = award2s[i].getId();
							award2sXY[i][2] = 1;
							chongzhiSwitch = true;
						}
					}
				}else{
					for(int i = nowpage2*individual;i < award2s.length;i++){
						if(Constant.pointx > award2sXY[i][0] + 385 && Constant.pointx < award2sXY[i][0]+ 385 + StateImage.button_new_off.getWidth()
								&& Constant.pointy > award2sXY[i][1] + 10 && Constant.pointy < award2sXY[i][1] + 10 + StateImage.button_new_off.getHeight() && award2s[i].getAwardstate() == 2){
							awardid = award2s[i].getId();
							award2sXY[i][2] = 1;
							chongzhiSwitch = true;
						}
					}	
				}
				if(Constant.pointx > pgXY[0][0] && Constant.pointx < pgXY[0][0]+ pgup.getWidth() && Constant.pointy > pgXY[0][1] && Constant.pointy < pgXY[0][1] + pgup.getHeight() && nowpage2 > 0){
					nowpage2 -= 1;
				}
				if(Constant.pointx > pgXY[2][0] && Constant.pointx < pgXY[2][0] + pgdn.getWidth() && Constant.pointy > pgXY[2][1] && Constant.pointy < pgXY[2][1] + pgdn.getHeight() && nowpage2 < maxpage2 - 1){
					nowpage2 += 1;
				}
				break;
			case 3:
				if (Constant.pointx > buttonXY[1][0] && Constant.pointx < buttonXY[1][0] + StateImage.button_new_off.getWidth()
						&& Constant.pointy > buttonXY[1][1] && Constant.pointy < buttonXY[1][1] + StateImage.button_new_off.getHeight()) 
				{
					// The code must be exactly 10 characters; a null or other-length code shows a
					// toast and raises no request.
					if(CDK == null || CDK.length() != 10){
						MainActivity.main.showToast("兑换码错误，请重新输入");
					}else{
						duihuanSwitch = true;	
					}
				}
				// Tapping the input box asks the activity for text input with the argument 15; the
				// text comes back through setCDK.
				if(Constant.pointx > frame_x + 290 && Constant.pointx < frame_x + 290 + shurubg.getWidth() && Constant.pointy > frame_y + 155 && Constant.pointy < frame_y + 155 + shurubg.getHeight())
				{
					MainActivity.main.useInput(15);
				}
				break;
			case 4:
				// Only an unclaimed first-payment gift (shouSwitch 2) is clickable, matching the
				// active button drawn by fristpayPaint.
				if(Constant.pointx > buttonXY[2][0] && Constant.pointx < buttonXY[2][0] + StateImage.button_new_off.getWidth()
						&& Constant.pointy > buttonXY[2][1] && Constant.pointy < buttonXY[2][1] + StateImage.button_new_off.getHeight()
						&& shouSwitch == 2)
				{
					shouchongSwitch = true;
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Loads every bitmap this window uses from assets, builds the tab images and lays out the
	 * flowers; textbg must be loaded here before parameterInit reads its height.
	 */
	private void bitmapInit()
	{
		dengluyinbi = StateImage.getImageFromAssetsFile("ui/turntable/icon3.png");
		dengluyuanbao = StateImage.getImageFromAssetsFile("ui/turntable/icon7.png");
		fristtitle = StateImage.getImageFromAssetsFile("ui/gameaward/fristtitle.png");
		fristbg = StateImage.getImageFromAssetsFile("ui/gameaward/fristbg.png");
		libaobaoxiang = StateImage.getImageFromAssetsFile("ui/gameaward/libaobaoxiang.png");
		guanfangweibo = StateImage.getImageFromAssetsFile("ui/gameaward/guanfangweibo.png");
		jihuolibao = StateImage.getImageFromAssetsFile("ui/gameaward/jihuolibao.png");
		shuru = StateImage.getImageFromAssetsFile("ui/gameaward/shuru.png");
		shuru1 = StateImage.getImageFromAssetsFile("ui/gameaward/shuru1.png");
		shurubg = StateImage.getImageFromAssetsFile("ui/gameaward/shurubg.png");
		wawa = StateImage.getImageFromAssetsFile("ui/gameaward/wawa.png");
		pgup = StateImage.getImageFromAssetsFile("ui/achievement1/pgup.png");
		pgdn = StateImage.getImageFromAssetsFile("ui/achievement1/pgdn.png");
		pgbg = StateImage.getImageFromAssetsFile("ui/achievement1/pgbg.png");
		jinrihuode = StateImage.getImageFromAssetsFile("ui/gameaward/jinrihuode.png");
		textbg = StateImage.getImageFromAssetsFile("ui/gameaward/textbg.png");
		// The tab image array is sized to tabnum, so the first-payment tab image is only present
		// when that tab exists.
		if(shouSwitch != 3){
			tabImg = new Bitmap[tabnum];
			tabImg[0] = StateImage.award1;
			tabImg[1] = StateImage.award2;
			tabImg[2] = StateImage.award3;
			tabImg[3] = StateImage.award4;
			tabImg[4] = StateImage.award5;
		}else{
			tabnum -= 1;
			tabImg = new Bitmap[tabnum];
			tabImg[0] = StateImage.award1;
			tabImg[1] = StateImage.award2;
			tabImg[2] = StateImage.award3;
			tabImg[3] = StateImage.award4;
		}

		flower = new Bitmap[7];
		flowerXY = new int[7][2];
		String url; // 图片文件路径
		// Flower x positions step by the current flower's width plus a 10 px gap; with 70 px
		// flowers, flower index 2 lands at 100+25+80*2 = 285.
		for (int i = 0; i < flower.length; i++)
		{	// 循环读取图片
			url = "ui/gameaward/flower" + (i + 1) + ".png"; // 图片路径
			flower[i] = StateImage.getImageFromAssetsFile(url);
			flowerXY[i][0 ] = frame_x + 25 + (flower[i].getWidth() + 10) * i;
			flowerXY[i][1] = frame_y + 60; 
		}
		floweroff = StateImage.getImageFromAssetsFile("ui/gameaward/floweroff.png");
		shenmi = StateImage.getImageFromAssetsFile("ui/gameaward/shenmi.png");
	}
	
    /**
     * Computes page counts and row positions for both lists. Rows repeat every individual entries,
     * so entries 0, 3 and 6 share one slot on their pages. If textbg is 80 px tall, index 4 (slot
     * 1) sits at y = 60+60+90 = 210.
     */
    private void parameterInit(){
    	// Ceiling division: 7 entries give 7/3 = 2 plus 1 for the remainder, so 3 pages; 6 entries
    	// give exactly 2; 0 entries give 0.
    	maxpage1 = award1s.length%individual>0?(award1s.length/individual + 1):award1s.length/individual;
		award1sXY = new int[award1s.length][3];
		for(int i=0;i<award1s.length;i++){
			award1sXY[i][0] = frame_x + 45;
			award1sXY[i][1] =  frame_y + 60 + (textbg.getHeight()+10)*(i%individual);
			award1sXY[i][2] =  0;
		}
		
    	maxpage2 = award2s.length%individual>0?(award2s.length/individual + 1):award2s.length/individual;
		award2sXY = new int[award2s.length][3];
		for(int i=0;i<award2s.length;i++){
			award2sXY[i][0] = frame_x + 45;
			award2sXY[i][1] =  frame_y + 60 + (textbg.getHeight()+10)*(i%individual);
			award2sXY[i][2] =  0;
		}

	
	} 
	
	// 背景绘制
	private void bgPaint(Canvas canvas, Paint paint)
	{
		// Draws the outer panel, the centred title, the tab strip with tabIndex highlighted, and
		// the inner content panel, in that order so each layer covers the one beneath.
		DraraRel.RoundRectPaint(canvas, frame_x, frame_y, frame_w, frame_h,
				DraraRel.colour_base_bg, 6);						// 背景
		DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.lingjiang1,
				frame_x + (frame_w - StateImage.title.getWidth()) / 2, frame_y - 15, paint);	// 标题
		DraraRel.TabPaint1(canvas, frame_x + 15, frame_y + 15, tabnum, 
				tabIndex, tabImg, paint);							// 页签
		DraraRel.RoundRectPaint(canvas, frame_x + 15, frame_y + 50, 
				frame_w - 30, frame_h - 65, DraraRel.colour_area_bg,  6);	// 背景
	}
	
	/**
	 * Draws all seven flowers and dims the ones not yet reached.
	 */
	private void flowerPaint(Canvas canvas, Paint paint)
	{
		for (int i = 0; i < flower.length; i++)
		{
			canvas.drawBitmap(flower[i], flowerXY[i][0], flowerXY[i][1], paint);
			// With daynum 3, indices 3..6 get the off overlay and indices 0..2 stay lit; a daynum
			// of 0 dims all seven.
			if(i > daynum - 1){
				canvas.drawBitmap(floweroff, flowerXY[i][0], flowerXY[i][1], paint);
			}
		}
	}
	/**
	 * Draws the two description lines and the claim button, which is active only while
	 * dengluSwitch is true and otherwise shows the already-claimed state.
	 */
	private void textPaint(Canvas canvas,Paint paint){
		canvas.drawBitmap(textbg, frame_x + (frame_w - textbg.getWidth())/2, frame_y + 260, paint);
		DraraRel.paintName("每天签到领礼包", canvas, paint, frame_x + (frame_w - textbg.getWidth())/2 + 20, frame_y + 290, Color.BLACK, Color.WHITE); 
		DraraRel.paintName("连续7天之后，每天签到都获得宝物礼品",canvas, paint, frame_x + (frame_w - textbg.getWidth())/2 +20, frame_y + 320 , Color.BLACK, Color.WHITE);
		if(dengluSwitch){
			// The pressed image is shown for a single frame after the tap; the flag is cleared
			// here, so the request is only visible to readers until this draw.
			if(lingjiangSwitch){
				canvas.drawBitmap(StateImage.button_new_on, buttonXY[0][0], buttonXY[0][1], paint);
				lingjiangSwitch = false;
			}else{
				canvas.drawBitmap(StateImage.button_new_off, buttonXY[0][0], buttonXY[0][1], paint);
			}
			canvas.drawBitmap(StateImage.lingjiang, buttonXY[0][0] + (StateImage.button_new_off.getWidth() - StateImage.lingjiang.getWidth())/2, buttonXY[0][1]+13, paint);
		}else{
			canvas.drawBitmap(StateImage.button_new_off1, buttonXY[0][0], buttonXY[0][1], paint);
			canvas.drawBitmap(StateImage.yidingqu, buttonXY[0][0] + (StateImage.button_new_off.getWidth() - StateImage.yidingqu.getWidth())/2, buttonXY[0][1] + 13, paint);
		}
	}
	
	/**
	 * Shows the silver gain always, the second currency only when it is above zero, and the extra
	 * icon from day 7 on.
	 */
	private void awardPaint(Canvas canvas, Paint paint){
		
		canvas.drawBitmap(jinrihuode, frame_x + 35, frame_y + 225, paint);
		canvas.drawBitmap(dengluyinbi, frame_x + 150, frame_y + 220, paint);
		DraraRel.paintName("+" + addyinbi, canvas, paint, frame_x + 190, frame_y + 243, Color.BLACK, (0xfffef200));
		if(addyuanbao > 0){
			canvas.drawBitmap(dengluyuanbao, frame_x + 270, frame_y + 220, paint);
			DraraRel.paintName("+" + addyuanbao, canvas, paint, frame_x + 310, frame_y + 243, Color.BLACK, (0xfffef200));
		}
		if(daynum >= 7){
			canvas.drawBitmap(shenmi, frame_x + 500, frame_y + 215, paint);
		}
	}
	
	/**
	 * Draws the current page of award1s, then the pager. Each row shows its picture, title,
	 * wrapped text and a button chosen by awardstate.
	 */
	private void awardlistPaint(Canvas canvas, Paint paint){
		if(award1s != null){
			if(nowpage1 < maxpage1 - 1){
				for(int i = nowpage1*individual;i < (nowpage1+1)*individual;i++){		
					canvas.drawBitmap(textbg, award1sXY[i][0], award1sXY[i][1], paint);
					canvas.drawBitmap(award1s[i].getPic(), award1sXY[i][0] + 5, award1sXY[i][1] + 5, paint);
					DraraRel.paintName(award1s[i].getTitle(), canvas, paint, award1sXY[i][0] + 70, award1sXY[i][1]+ 25, Color.BLACK, (0xfffef200));	
					
					// Description text is drawn at size 15 and the paint is set back to 20
					// afterwards, because the same Paint is used for the titles and pager numbers.
					paint.setTextSize(15);
					// Text under 22 characters sits on one line at y+55. Longer text is split
					// after character 22, so a 30-character text gives 22 characters at y+50 and 8
					// at y+65.
					if(award1s[i].getText().length() < 22){
						DraraRel.paintName(award1s[i].getText(), canvas, paint, award1sXY[i][0] + 70, award1sXY[i][1] + 55, Color.BLACK, (0xfffef200));
					}else{
						DraraRel.paintName(award1s[i].getText().substring(0, 22), canvas, paint, award1sXY[i][0] + 70, award1sXY[i][1] + 50, Color.BLACK, (0xfffef200));
						DraraRel.paintName(award1s[i].getText().substring(22), canvas, paint, award1sXY[i][0] + 70, award1sXY[i][1] + 65, Color.BLACK, (0xfffef200));
					}
					paint.setTextSize(20);
					// awardstate 1 draws a disabled button with lingqu2, 2 draws the clickable
					// claim button, and 3 draws a disabled button marked as claimed.
					if(award1s[i].getAwardstate() == 1){
						canvas.drawBitmap(StateImage.button_new_off1, award1sXY[i][0] + 385, award1sXY[i][1] + 10, paint);
						canvas.drawBitmap(StateImage.lingqu2, award1sXY[i][0] + 385 + (StateImage.button_new_off1.getWidth() - StateImage.lingqu1.getWidth())/2, award1sXY[i][1] + 10 + (StateImage.button_new_off1.getHeight() - StateImage.lingqu1.getHeight())/2, paint);
					}else if(award1s[i].getAwardstate() == 2){
						// The pressed flag set by Point is shown once and then cleared together
						// with shengjiSwitch, so the claim request lasts until this row is next
						// drawn.
						if(award1sXY[i][2] == 1){
							canvas.drawBitmap(StateImage.button_new_on, award1sXY[i][0] + 385, award1sXY[i][1] + 10, paint);
							shengjiSwitch = false;
							award1sXY[i][2] = 0;
						}else{
							canvas.drawBitmap(StateImage.button_new_off, award1sXY[i][0] + 385, award1sXY[i][1] + 10, paint);
						}
						canvas.drawBitmap(StateImage.lingqu1, award1sXY[i][0] + 385 + (StateImage.button_new_off.getWidth() - StateImage.lingqu1.getWidth())/2, award1sXY[i][1] + 10 + (StateImage.button_new_off.getHeight() - StateImage.lingqu1.getHeight())/2, paint);	
					}else if(award1s[i].getAwardstate() == 3){
						canvas.drawBitmap(StateImage.button_new_off1, award1sXY[i][0] + 385, award1sXY[i][1] + 10, paint);
						canvas.drawBitmap(StateImage.yidingqu, award1sXY[i][0] + 385 + (StateImage.button_new_off1.getWidth() - StateImage.yidingqu.getWidth())/2, award1sXY[i][1] + 10 + (StateImage.button_new_off1.getHeight() - StateImage.yidingqu.getHeight())/2, paint);
					}
				}
			}else{
				for(int i = nowpage1*individual;i < award1s.length;i++){
					canvas.drawBitmap(textbg, award1sXY[i][0], award1sXY[i][1], paint);
					canvas.drawBitmap(award1s[i].getPic(), award1sXY[i][0] + 5, award1sXY[i][1] + 5, paint);
					DraraRel.paintName(award1s[i].getTitle(), canvas, paint, award1sXY[i][0] + 70, award1sXY[i][1]+ 25, Color.BLACK, (0xfffef200));
							
					paint.setTextSize(15);
					if(award1s[i].getText().length() < 22){
						DraraRel.paintName(award1s[i].getText(), canvas, paint, award1sXY[i][0] + 70, award1sXY[i][1] + 55, Color.BLACK, (0xfffef200));
					}else{
						DraraRel.paintName(award1s[i].getText().substring(0, 22), canvas, paint, award1sXY[i][0] + 70, award1sXY[i][1] + 50, Color.BLACK, (0xfffef200));
						DraraRel.paintName(award1s[i].getText().substring(22), canvas, paint, award1sXY[i][0] + 70, award1sXY[i][1] + 65, Color.BLACK, (0xfffef200));
					}
					paint.setTextSize(20);
					if(award1s[i].getAwardstate() == 1){
						canvas.drawBitmap(StateImage.button_new_off1, award1sXY[i][0] + 385, award1sXY[i][1] + 10, paint);
						canvas.drawBitmap(StateImage.lingqu2, award1sXY[i][0] + 385 + (StateImage.button_new_off1.getWidth() - StateImage.lingqu1.getWidth())/2, award1sXY[i][1] + 10 + (StateImage.button_new_off1.getHeight() - StateImage.lingqu1.getHeight())/2, paint);
					}else if(award1s[i].getAwardstate() == 2){
						if(award1sXY[i][2] == 1){
							canvas.drawBitmap(StateImage.button_new_on, award1sXY[i][0] + 385, award1sXY[i][1] + 10, paint);
							shengjiSwitch = false;
							award1sXY[i][2] = 0;
						}else{
							canvas.drawBitmap(StateImage.button_new_off, award1sXY[i][0] + 385, award1sXY[i][1] + 10, paint);
						}
						canvas.drawBitmap(StateImage.lingqu1, award1sXY[i][0] + 385 + (StateImage.button_new_off.getWidth() - StateImage.lingqu1.getWidth())/2, award1sXY[i][1] + 10 + (StateImage.button_new_off.getHeight() - StateImage.lingqu1.getHeight())/2, paint);
					}else if(award1s[i].getAwardstate() == 3){
						canvas.drawBitmap(StateImage.button_new_off1, award1sXY[i][0] + 385, award1sXY[i][1] + 10, paint);
						canvas.drawBitmap(StateImage.yidingqu, award1sXY[i][0] + 385 + (StateImage.button_new_off1.getWidth() - StateImage.yidingqu.getWidth())/2, award1sXY[i][1] + 10 + (StateImage.button_new_off1.getHeight() - StateImage.yidingqu.getHeight())/2, paint);
					}
				}	
			}
		}
		// The pager is drawn even when award1s is null, showing the page numbers held in nowpage1
		// and maxpage1.
		canvas.drawBitmap(pgup, pgXY[0][0], pgXY[0][1], paint);
		canvas.drawBitmap(pgbg, pgXY[1][0], pgXY[1][1], paint);
		canvas.drawBitmap(pgdn, pgXY[2][0], pgXY[2][1], paint);
		DraraRel.paintName("/", canvas, paint, pgXY[1][0]+37, pgXY[1][1] + 33, Color.BLACK, (0xfffef200));
		// The page number is shown one-based, so nowpage1 0 reads as "1/3" when there are 3 pages.
		DraraRel.paintName(nowpage1+1+"", canvas, paint, pgXY[1][0]+12, pgXY[1][1] + 33, Color.BLACK, (0xfffef200));
		DraraRel.paintName(maxpage1+"", canvas, paint, pgXY[1][0]+47, pgXY[1][1] + 33, Color.BLACK, (0xfffef200));
	}
	
	/**
	 * Same drawing as awardlistPaint, but for award2s and nowpage2; drawing a pressed row clears
	 * chongzhiSwitch.
	 */
	private void award2istPaint(Canvas canvas, Paint paint){
		if(award2s != null){
			if(nowpage2 < maxpage2 - 1){
				for(int i = nowpage2*individual;i < (nowpage2+1)*individual;i++){
					canvas.drawBitmap(textbg, award2sXY[i][0], award2sXY[i][1], paint);
					canvas.drawBitmap(award2s[i].getPic(), award2sXY[i][0] + 5, award2sXY[i][1] + 5, paint);
					DraraRel.paintName(award2s[i].getTitle(), canvas, paint, award2sXY[i][0] + 70, award2sXY[i][1]+ 25, Color.BLACK, (0xfffef200));	
					
					paint.setTextSize(15);
					if(award2s[i].getText().length() < 22){
						DraraRel.paintName(award2s[i].getText(), canvas, paint, award2sXY[i][0] + 70, award2sXY[i][1] + 55, Color.BLACK, (0xfffef200));
					}else{
						DraraRel.paintName(award2s[i].getText().substring(0, 22), canvas, paint, award2sXY[i][0] + 70, award2sXY[i][1] + 50, Color.BLACK, (0xfffef200));
						DraraRel.paintName(award2s[i].getText().substring(22), canvas, paint, award2sXY[i][0] + 70, award2sXY[i][1] + 65, Color.BLACK, (0xfffef200));
					}
					
					paint.setTextSize(20);
					if(award2s[i].getAwardstate() == 1){
						canvas.drawBitmap(StateImage.button_new_off1, award2sXY[i][0] + 385, award2sXY[i][1] + 10, paint);
						canvas.drawBitmap(StateImage.lingqu2, award2sXY[i][0] + 385 + (StateImage.button_new_off1.getWidth() - StateImage.lingqu1.getWidth())/2, award2sXY[i][1] + 10 + (StateImage.button_new_off1.getHeight() - StateImage.lingqu1.getHeight())/2, paint);
					}else if(award2s[i].getAwardstate() == 2){
						if(award2sXY[i][2] == 1){
							canvas.drawBitmap(StateImage.button_new_on, award2sXY[i][0] + 385, award2sXY[i][1] + 10, paint);
							chongzhiSwitch = false;
							award2sXY[i][2] = 0;
						}else{
							canvas.drawBitmap(StateImage.button_new_off, award2sXY[i][0] + 385, award2sXY[i][1] + 10, paint);
						}
						canvas.drawBitmap(StateImage.lingqu1, award2sXY[i][0] + 385 + (StateImage.button_new_off.getWidth() - StateImage.lingqu1.getWidth())/2, award2sXY[i][1] + 10 + (StateImage.button_new_off.getHeight() - StateImage.lingqu1.getHeight())/2, paint);	
					}else if(award2s[i].getAwardstate() == 3){
						canvas.drawBitmap(StateImage.button_new_off1, award2sXY[i][0] + 385, award2sXY[i][1] + 10, paint);
						canvas.drawBitmap(StateImage.yidingqu, award2sXY[i][0] + 385 + (StateImage.button_new_off1.getWidth() - StateImage.yidingqu.getWidth())/2, award2sXY[i][1] + 10 + (StateImage.button_new_off1.getHeight() - StateImage.yidingqu.getHeight())/2, paint);
					}
				}
			}else{
				for(int i = nowpage2*individual;i < award2s.length;i++){
					canvas.drawBitmap(textbg, award2sXY[i][0], award2sXY[i][1], paint);
					canvas.drawBitmap(award2s[i].getPic(), award2sXY[i][0] + 5, award2sXY[i][1] + 5, paint);
					DraraRel.paintName(award2s[i].getTitle(), canvas, paint, award2sXY[i][0] + 70, award2sXY[i][1]+ 25, Color.BLACK, (0xfffef200));
							
					paint.setTextSize(15);
					if(award2s[i].getText().length() < 22){
						DraraRel.paintName(award2s[i].getText(), canvas, paint, award2sXY[i][0] + 70, award2sXY[i][1] + 55, Color.BLACK, (0xfffef200));
					}else{
						DraraRel.paintName(award2s[i].getText().substring(0, 22), canvas, paint, award2sXY[i][0] + 70, award2sXY[i][1] + 50, Color.BLACK, (0xfffef200));
						DraraRel.paintName(award2s[i].getText().substring(22), canvas, paint, award2sXY[i][0] + 70, award2sXY[i][1] + 65, Color.BLACK, (0xfffef200));
					}
					paint.setTextSize(20);
					if(award2s[i].getAwardstate() == 1){
						canvas.drawBitmap(StateImage.button_new_off1, award2sXY[i][0] + 385, award2sXY[i][1] + 10, paint);
						canvas.drawBitmap(StateImage.lingqu2, award2sXY[i][0] + 385 + (StateImage.button_new_off1.getWidth() - StateImage.lingqu1.getWidth())/2, award2sXY[i][1] + 10 + (StateImage.button_new_off1.getHeight() - StateImage.lingqu1.getHeight())/2, paint);
					}else if(award2s[i].getAwardstate() == 2){
						if(award2sXY[i][2] == 1){
							canvas.drawBitmap(StateImage.button_new_on, award2sXY[i][0] + 385, award2sXY[i][1] + 10, paint);
							chongzhiSwitch = false;
							award2sXY[i][2] = 0;
						}else{
							canvas.drawBitmap(StateImage.button_new_off, award2sXY[i][0] + 385, award2sXY[i][1] + 10, paint);
						}
						canvas.drawBitmap(StateImage.lingqu1, award2sXY[i][0] + 385 + (StateImage.button_new_off.getWidth() - StateImage.lingqu1.getWidth())/2, award2sXY[i][1] + 10 + (StateImage.button_new_off.getHeight() - StateImage.lingqu1.getHeight())/2, paint);
					}else if(award2s[i].getAwardstate() == 3){
						canvas.drawBitmap(StateImage.button_new_off1, award2sXY[i][0] + 385, award2sXY[i][1] + 10, paint);
						canvas.drawBitmap(StateImage.yidingqu, award2sXY[i][0] + 385 + (StateImage.button_new_off1.getWidth() - StateImage.yidingqu.getWidth())/2, award2sXY[i][1] + 10 + (StateImage.button_new_off1.getHeight() - StateImage.yidingqu.getHeight())/2, paint);
					}
				}
			}
		}
		canvas.drawBitmap(pgup, pgXY[0][0], pgXY[0][1], paint);
		canvas.drawBitmap(pgbg, pgXY[1][0], pgXY[1][1], paint);
		canvas.drawBitmap(pgdn, pgXY[2][0], pgXY[2][1], paint);
		// The pager text offsets here are two pixels left of those used for the first list.
		DraraRel.paintName("/", canvas, paint, pgXY[1][0]+35, pgXY[1][1] + 33, Color.BLACK, (0xfffef200));
		DraraRel.paintName(nowpage2+1+"", canvas, paint, pgXY[1][0]+10, pgXY[1][1] + 33, Color.BLACK, (0xfffef200));
		DraraRel.paintName(maxpage2+"", canvas, paint, pgXY[1][0]+45, pgXY[1][1] + 33, Color.BLACK, (0xfffef200));
	}
	
	/**
	 * Draws the redemption tab: images, the input box with the current CDK text, and the redeem
	 * button.
	 */
	private void inputPaint(Canvas canvas, Paint paint){
				
		canvas.drawBitmap(wawa, frame_x - 10, frame_y + 50, paint);
		canvas.drawBitmap(jihuolibao, frame_x + 190, frame_y + 60, paint);
		
		canvas.drawBitmap(shuru1, frame_x + 190, frame_y + 100, paint);
		canvas.drawBitmap(shuru, frame_x + 190, frame_y + 160, paint);
		canvas.drawBitmap(shurubg, frame_x + 290, frame_y + 155, paint);
		DraraRel.paintName(CDK, canvas, paint, frame_x + 300, frame_y + 175, Color.BLACK, (0xfffef200));
		
		canvas.drawBitmap(guanfangweibo, frame_x + 190, frame_y + 280, paint);
		// The pressed redeem button shows for one frame, and duihuanSwitch is cleared here after
		// being raised by a valid tap.
		if(duihuanSwitch){
			canvas.drawBitmap(StateImage.button_new_on, buttonXY[1][0], buttonXY[1][1], paint);
			duihuanSwitch = false;
		}else{
			canvas.drawBitmap(StateImage.button_new_off, buttonXY[1][0], buttonXY[1][1], paint);
		}
		canvas.drawBitmap(StateImage.duihuan, buttonXY[1][0] + (StateImage.button_new_off.getWidth() - StateImage.duihuan.getWidth())/2, buttonXY[1][1] + (StateImage.button_new_off.getHeight() - StateImage.duihuan.getHeight())/2, paint);	
	}
	
	/**
	 * Draws the first-payment gift panel with its fixed contents text, then a button whose look
	 * depends on shouSwitch.
	 */
	private void fristpayPaint(Canvas canvas, Paint paint){
		canvas.drawBitmap(wawa, frame_x - 10, frame_y + 50, paint);
		canvas.drawBitmap(fristtitle, frame_x + 230, frame_y + 50, paint);
		canvas.drawBitmap(fristbg, frame_x + 230, frame_y + 120, paint);
		canvas.drawBitmap(libaobaoxiang, frame_x + 230, frame_y + 145, paint);
		// Text size is raised to 18 for the contents list and restored to 20 afterwards, since the
		// Paint is shared with later drawing.
		paint.setTextSize(18);
		DraraRel.paintName("首充大礼包,包含:", canvas, paint, frame_x + 340, frame_y + 150, Color.BLACK, (0xfffef200));
		DraraRel.paintName("499灵宝金", canvas, paint, frame_x + 340, frame_y + 170, Color.BLACK, (0xfffef200));
		DraraRel.paintName("金木水火土系解封石1个", canvas, paint, frame_x + 340, frame_y + 190, Color.BLACK, (0xfffef200));
		DraraRel.paintName("将制控宝书简2个", canvas, paint, frame_x + 340, frame_y + 210, Color.BLACK, (0xfffef200));
		paint.setTextSize(20);
		
		// State 2 gives an active claim button that can show pressed, and state 1 a disabled one;
		// other values draw no button.
		if(shouSwitch == 2){
			if(shouchongSwitch){
				canvas.drawBitmap(StateImage.button_new_on, buttonXY[2][0], buttonXY[2][1], paint);
				shouchongSwitch = false;
			}else{
				canvas.drawBitmap(StateImage.button_new_off, buttonXY[2][0], buttonXY[2][1], paint);
			}
			canvas.drawBitmap(StateImage.lingjiang, buttonXY[2][0] + (StateImage.button_new_off.getWidth() - StateImage.lingjiang.getWidth())/2, buttonXY[2][1]+(StateImage.button_new_off.getHeight() - StateImage.lingjiang.getHeight())/2, paint);
		}else if(shouSwitch == 1){
			canvas.drawBitmap(StateImage.button_new_off1, buttonXY[2][0], buttonXY[2][1], paint);
			canvas.drawBitmap(StateImage.lingqu2, buttonXY[2][0] + (StateImage.button_new_off.getWidth() - StateImage.lingqu2.getWidth())/2, buttonXY[2][1] + (StateImage.button_new_off.getHeight() - StateImage.lingqu2.getHeight())/2, paint);
		}
	}

	/**
	 * True from a sign-in claim tap until textPaint next draws the button, so it must be read in
	 * between.
	 */
	public boolean isLingjiangSwitch() {
		return lingjiangSwitch;
	}

	public void setLingjiangSwitch(boolean lingjiangSwitch) {
		this.lingjiangSwitch = lingjiangSwitch;
	}

	public boolean isChongzhiSwitch() {
		return chongzhiSwitch;
	}

	public void setChongzhiSwitch(boolean chongzhiSwitch) {
		this.chongzhiSwitch = chongzhiSwitch;
	}

	public boolean isDuihuanSwitch() {
		return duihuanSwitch;
	}

	/**
	 * Returns the code as last set through setCDK; Point only accepts it for redemption when it is
	 * 10 characters long.
	 */
	public String getCDK() {
		return CDK;
	}

	public void setCDK(String cDK) {
		CDK = cDK;
	}

	public void setDuihuanSwitch(boolean duihuanSwitch) {
		this.duihuanSwitch = duihuanSwitch;
	}

	/**
	 * Id of the last claimable row tapped in either award list; it is kept after the claim flags
	 * are cleared.
	 */
	public String getAwardid() {
		return awardid;
	}

	public void setAwardid(String awardid) {
		this.awardid = awardid;
	}

	/**
	 * True from a tap on a claimable first-list row until that row is next drawn pressed.
	 */
	public boolean isShengjiSwitch() {
		return shengjiSwitch;
	}

	public void setShengjiSwitch(boolean shengjiSwitch) {
		this.shengjiSwitch = shengjiSwitch;
	}

	/**
	 * True from a tap on the active first-payment button until fristpayPaint next draws it.
	 */
	public boolean isShouchongSwitch() {
		return shouchongSwitch;
	}

	public void setShouchongSwitch(boolean shouchongSwitch) {
		this.shouchongSwitch = shouchongSwitch;
	}
	
}
