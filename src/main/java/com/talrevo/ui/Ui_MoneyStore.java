/*
 * Draws a five-tab grid of goods with paging, a detail panel for the chosen item and two buttons,
 * and turns touches into tab, page, selection and button state. The constructor keeps one goods
 * array per tab plus three player values, loads the bitmaps, then works out each tab's page count
 * and the screen position of every item. Paint draws its layers in a fixed order: background,
 * player values, the current tab's page of goods, the buttons, then the selected item's details.
 * Point reads the shared touch position in Constant and updates tabIndex, the per-tab page in
 * nowpag, select and buyID. Callers read the results through getCancel, isGoumaiSwitch,
 * isChongzhiSwitch and getBuyID; chongzhiSwitch is only ever set true here, so clearing it is left
 * to setChongzhiSwitch.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_MoneyStore;

public class Ui_MoneyStore extends UiBack implements Ui {
	
	/**
	 * Frame origin and size. Every other position in the class is an offset from frame_x and
	 * frame_y, so changing these two moves the whole screen.
	 */
	private int frame_x = 50;
	private int frame_y = 10;
	private int frame_w = 530;
	private int frame_h = 455;
	/**
	 * Index of the visible tab, 0 to tabnum-1. It chooses which goods array, coordinate array and
	 * nowpag/maxpag slot each switch in Paint and Point uses.
	 */
	private int tabIndex = 0;
	private int tabnum = 5;
	/**
	 * Row 0 is the chongzhi button and row 1 the goumai button. Field initializers run in textual
	 * order, so frame_x and frame_y are already set here and this evaluates to
	 * {{450,130},{430,380}}.
	 */
	private int[][] buttonXY = {{frame_x+400,frame_y+120},{frame_x+380,frame_y+370}};
	/**
	 * Page-up arrow, page-counter background and page-down arrow. With the frame above these come
	 * to {{165,402},{220,402},{295,402}}.
	 */
	private int[][] pgXY = {{frame_x+115,frame_y+392},{frame_x+170,frame_y+392},{frame_x+245,frame_y+392}};
	private Bitmap pgup;
	private Bitmap pgdn;
	private Bitmap pgbg;
	/**
	 * One [x,y] cell origin per item, the same length as the matching goods array and built in
	 * parameterInit. It stays null when that goods array is null.
	 */
	private int[][] goods1XY;
	private int[][] goods2XY;
	private int[][] goods3XY;
	private int[][] goods4XY;
	private int[][] goods5XY;
	private Sprite select1pic;
	/**
	 * Frame sequence for the selection-frame sprite. Each of frames 0 to 6 appears twice in a row.
	 */
	private int select1[] = {0,0,1,1,2,2,3,3,4,4,5,5,6,6};
	/**
	 * Three ARGB colours, each with alpha 0x7f, passed to RoundRectPaint as the fill for every
	 * goods cell.
	 */
	private static int[] colour_cell = {0x7f26D69D,0x7f1372C5,0x7f26D69D};
	private Bitmap zhe;
	private Bitmap yuanbao;
	private Bitmap xianjia;
	/**
	 * Ten-frame digit strip that PaintNumber uses to draw prices.
	 */
	private Sprite num;
	private Bitmap huojia;
	private Bitmap wawa;
	private Bitmap qiang;
	private Bitmap wodedengji;
	private Bitmap wodeyuanbao;
	private Bitmap wodeyinbi;
	private Bitmap xinxibg;
	private Bitmap bg;
	private Sprite chongzhi;
	private Bitmap tabImg[];
	/**
	 * Current zero-based page for each tab. Point only steps it while it stays within 0 to
	 * maxpag-1, so it never leaves that range once the tab has at least one page.
	 */
	private int[] nowpag;
	/**
	 * Page count for each tab. It is 0 for a null or empty goods array.
	 */
	private int[] maxpag;
	/**
	 * Items per page. parameterInit's grid math uses four columns and rows of 111 px, so raising
	 * this value alone adds a third row below the second.
	 */
	private int individual = 8;
	/**
	 * Absolute index into the current tab's goods array, not a slot on the page; -1 means nothing
	 * is chosen. Every tab change and page change resets it to -1, so it cannot point into another
	 * tab's array.
	 */
	private int select = -1;
	private Bean_MoneyStore[] moneyStores1;
	private Bean_MoneyStore[] moneyStores2;
	private Bean_MoneyStore[] moneyStores3;
	private Bean_MoneyStore[] moneyStores4;
	private Bean_MoneyStore[] moneyStores5;
	private int mydengji;
	private int myyuanbao;
	private int myyinbi;
	/**
	 * Goods id of the last tapped item. It is written only when an item is hit; tab and page
	 * changes reset select but leave this value as it was.
	 */
	private String buyID;
	
	/**
	 * Read through getSure and getCancel. cancel becomes true when BackPoint reports a hit.
	 */
	boolean sure = false;
	boolean cancel = false;
	
	/**
	 * Becomes true on the Point that hits the goumai button while an item is selected. It stays
	 * true only until the next buttonPaint, which draws the pressed image once and then clears it.
	 */
	private boolean goumaiSwitch;
	/**
	 * Set by any hit on the chongzhi button area, whether or not an item is selected. It is never
	 * cleared inside this class.
	 */
	private boolean chongzhiSwitch;
	
	/**
	 * Any of the five arrays may be null. parameterInit then leaves that tab's page count at 0 and
	 * its coordinate array null, and goodPaint draws nothing for that tab. The arrays are stored
	 * as given, so the coordinates computed now match their lengths at construction.
	 */
	public Ui_MoneyStore(int _mydengji,int _myyuanbao,int _myyinbi,Bean_MoneyStore[] _moneyStores1
			,Bean_MoneyStore[] _moneyStores2,Bean_MoneyStore[] _moneyStores3
			,Bean_MoneyStore[] _moneyStores4,Bean_MoneyStore[] _moneyStores5) {
		super();
		mydengji = _mydengji;
		myyuanbao = _myyuanbao;
		myyinbi = _myyinbi;
		moneyStores1 = _moneyStores1;
		moneyStores2 = _moneyStores2;
		moneyStores3 = _moneyStores3;
		moneyStores4 = _moneyStores4;
		moneyStores5 = _moneyStores5;
		bitmapInit();
		parameterInit();
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// The superclass Paint takes the paint first and the canvas second, the reverse of this
		// method's order. Later helpers draw over earlier ones, and every helper that changes the
		// text size sets it back to 20 before returning.
		super.Paint(paint, canvas);
		bgPaint(canvas, paint);
		myPaint(canvas, paint);
		goodPaint(canvas, paint);
		buttonPaint(canvas, paint);
		detailPaint(canvas, paint);
	}
	
	/**
	 * For each non-null tab, computes the page count as ceiling(length / individual) and the cell
	 * origin of every item. Example: 19 items gives 19 % 8 = 3 > 0, so 19 / 8 + 1 = 3 pages. Item
	 * i goes to slot i % 8 on its page; the column is slot % 4 and the row is slot / 4.
	 */
	private void parameterInit() {
		nowpag = new int[5];
		maxpag = new int[5];
		if(moneyStores1!=null){
			maxpag[0] = moneyStores1.length%individual>0?moneyStores1.length/individual+1
					:moneyStores1.length/individual;
			goods1XY = new int[moneyStores1.length][2];
			for(int i=0;i<goods1XY.length;i++){
				// Worked example for i = 13: slot 5, column 1, row 1. That gives x = 50 + 52 + 75
				// = 177 and y = 10 + 160 + 111 = 281, the same cell as item 5 on page 0.
				goods1XY[i][0] = frame_x+52+i%individual%4*75;
				goods1XY[i][1] = frame_y+160+i%individual/4*111;
			}
		}
		if(moneyStores2!=null){
			maxpag[1] = moneyStores2.length%individual>0?moneyStores2.length/individual+1
					:moneyStores2.length/individual;
			goods2XY = new int[moneyStores2.length][2];
			for(int i=0;i<goods2XY.length;i++){
				goods2XY[i][0] = frame_x+52+i%individual%4*75;
				goods2XY[i][1] = frame_y+160+i%individual/4*111;
			}
		}
		if(moneyStores3!=null){
			maxpag[2] = moneyStores3.length%individual>0?moneyStores3.length/individual+1
					:moneyStores3.length/individual;
			goods3XY = new int[moneyStores3.length][2];
			for(int i=0;i<goods3XY.length;i++){
				goods3XY[i][0] = frame_x+52+i%individual%4*75;
				goods3XY[i][1] = frame_y+160+i%individual/4*111;
			}
		}
		if(moneyStores4!=null){
			maxpag[3] = moneyStores4.length%individual>0?moneyStores4.length/individual+1
					:moneyStores4.length/individual;
			goods4XY = new int[moneyStores4.length][2];
			for(int i=0;i<goods4XY.length;i++){
				goods4XY[i][0] = frame_x+52+i%individual%4*75;
				goods4XY[i][1] = frame_y+160+i%individual/4*111;
			}
		}
		if(moneyStores5!=null){
			maxpag[4] = moneyStores5.length%individual>0?moneyStores5.length/individual+1
					:moneyStores5.length/individual;
			goods5XY = new int[moneyStores5.length][2];
			for(int i=0;i<goods5XY.length;i++){
				goods5XY[i][0] = frame_x+52+i%individual%4*75;
				goods5XY[i][1] = frame_y+160+i%individual/4*111;
			}
		}
	}
	
	/**
	 * The chongzhi sprite is drawn at the position set in bitmapInit. The goumai button switches
	 * between its pressed and normal bitmaps according to goumaiSwitch.
	 */
	private void buttonPaint(Canvas canvas,Paint paint){
		chongzhi.Paint(canvas, paint, 0);
		if(goumaiSwitch){
			canvas.drawBitmap(StateImage.button_new_on, buttonXY[1][0], buttonXY[1][1], paint);
			// Clearing the flag here makes the pressed look last a single Paint. A caller must
			// therefore read isGoumaiSwitch after Point and before the next Paint, or the purchase
			// request is lost.
			goumaiSwitch = false;
		}else{
			canvas.drawBitmap(StateImage.button_new_off, buttonXY[1][0], buttonXY[1][1], paint);
		}
		// The label is centred horizontally using the normal button's width and placed 13 px below
		// the button's top.
		canvas.drawBitmap(StateImage.goumai1, buttonXY[1][0]+(StateImage.button_new_off.getWidth()-StateImage.goumai1.getWidth())/2, buttonXY[1][1]+13, paint);
	}
	
	/**
	 * The info panel background is always drawn, but text appears only while an item is selected.
	 * Rows sit at y offsets 205 (name), 230 (price2), 255 (level), 280 (description) and 355
	 * (remaining discount hours). Tabs 0 to 3 wrap the description with PaintString at width 100,
	 * while tab 4 splits it by hand.
	 */
	private void detailPaint(Canvas canvas,Paint paint){
		canvas.drawBitmap(xinxibg, frame_x+380, frame_y+180, paint);
		paint.setTextSize(16);
		if(select!=-1){
			switch (tabIndex) {
			case 0:
				// The panel shows getPrice2, while the grid cell for the same item shows
				// getPrice1. The hours row appears only when getTime() is positive.
				DraraRel.paintName(moneyStores1[select].getGoodsname(), canvas, paint, frame_x+383, frame_y+205, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("原价:"+moneyStores1[select].getPrice2()+"元宝", canvas, paint, frame_x+383, frame_y+230, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("等级:"+moneyStores1[select].getLevel(), canvas, paint, frame_x+383, frame_y+255, 0xFF000000, 0xFFFEF200);
				DraraRel.PaintString(canvas, paint, moneyStores1[select].getGoodsdescription(), frame_x+383, frame_y+280, 100, 0xFF000000, 0xFFFEF200);
				if(moneyStores1[select].getTime()>0){
					DraraRel.paintName("折扣剩余:"+moneyStores1[select].getTime()+"h", canvas, paint, frame_x+383, frame_y+355, 0xFF000000, 0xFFFEF200);
				}
				break;
			case 1:
				DraraRel.paintName(moneyStores2[select].getGoodsname(), canvas, paint, frame_x+383, frame_y+205, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("原价:"+moneyStores2[select].getPrice2()+"元宝", canvas, paint, frame_x+383, frame_y+230, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("等级:"+moneyStores2[select].getLevel(), canvas, paint, frame_x+383, frame_y+255, 0xFF000000, 0xFFFEF200);
				DraraRel.PaintString(canvas, paint, moneyStores2[select].getGoodsdescription(), frame_x+383, frame_y+280, 100, 0xFF000000, 0xFFFEF200);
				if(moneyStores2[select].getTime()>0){
					DraraRel.paintName("折扣剩余:"+moneyStores2[select].getTime()+"h", canvas, paint, frame_x+383, frame_y+355, 0xFF000000, 0xFFFEF200);
				}
				break;
			case 2:
				DraraRel.paintName(moneyStores3[select].getGoodsname(), canvas, paint, frame_x+383, frame_y+205, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("原价:"+moneyStores3[select].getPrice2()+"元宝", canvas, paint, frame_x+383, frame_y+230, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("等级:"+moneyStores3[select].getLevel(), canvas, paint, frame_x+383, frame_y+255, 0xFF000000, 0xFFFEF200);
				DraraRel.PaintString(canvas, paint, moneyStores3[select].getGoodsdescription(), frame_x+383, frame_y+280, 100, 0xFF000000, 0xFFFEF200);
				if(moneyStores3[select].getTime()>0){
					DraraRel.paintName("折扣剩余:"+moneyStores3[select].getTime()+"h", canvas, paint, frame_x+383, frame_y+355, 0xFF000000, 0xFFFEF200);
				}
				break;
			case 3:
				DraraRel.paintName(moneyStores4[select].getGoodsname(), canvas, paint, frame_x+383, frame_y+205, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("原价:"+moneyStores4[select].getPrice2()+"元宝", canvas, paint, frame_x+383, frame_y+230, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("等级:"+moneyStores4[select].getLevel(), canvas, paint, frame_x+383, frame_y+255, 0xFF000000, 0xFFFEF200);
				DraraRel.PaintString(canvas, paint, moneyStores4[select].getGoodsdescription(), frame_x+383, frame_y+280, 100, 0xFF000000, 0xFFFEF200);
				if(moneyStores4[select].getTime()>0){
					DraraRel.paintName("折扣剩余:"+moneyStores4[select].getTime()+"h", canvas, paint, frame_x+383, frame_y+355, 0xFF000000, 0xFFFEF200);
				}
				break;
			case 4:
				DraraRel.paintName(moneyStores5[select].getGoodsname(), canvas, paint, frame_x+383, frame_y+205, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("原价:"+moneyStores5[select].getPrice2()+"元宝", canvas, paint, frame_x+383, frame_y+230, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName("等级:"+moneyStores5[select].getLevel(), canvas, paint, frame_x+383, frame_y+255, 0xFF000000, 0xFFFEF200);
				// the description is split into lines of 7 characters
				if(moneyStores5[select].getGoodsdescription().length()<7){
					DraraRel.paintName(moneyStores5[select].getGoodsdescription(), canvas, paint, frame_x+383, frame_y+280, 0xFF000000, 0xFFFEF200);
				}	else if(moneyStores5[select].getGoodsdescription().length()>=7&&moneyStores5[select].getGoodsdescription().length()<14){
					DraraRel.paintName(moneyStores5[select].getGoodsdescription().substring(0, 7), canvas, paint, frame_x+383, frame_y+280, 0xFF000000, 0xFFFEF200);
					DraraRel.paintName(moneyStores5[select].getGoodsdescription().substring(7), canvas, paint, frame_x+383, frame_y+305, 0xFF000000, 0xFFFEF200);
				}	else{
					DraraRel.paintName(moneyStores5[select].getGoodsdescription().substring(0, 7), canvas, paint, frame_x+383, frame_y+280, 0xFF000000, 0xFFFEF200);
					DraraRel.paintName(moneyStores5[select].getGoodsdescription().substring(7, 14), canvas, paint, frame_x+383, frame_y+305, 0xFF000000, 0xFFFEF200);
					DraraRel.paintName(moneyStores5[select].getGoodsdescription().substring(14, Math.min(21, moneyStores5[select].getGoodsdescription().length())), canvas, paint, frame_x+383, frame_y+330, 0xFF000000, 0xFFFEF200);
					DraraRel.paintName(moneyStores5[select].getGoodsdescription().substring(Math.min(21, moneyStores5[select].getGoodsdescription().length()), Math.min(28, moneyStores5[select].getGoodsdescription().length())), canvas, paint, frame_x+383, frame_y+355, 0xFF000000, 0xFFFEF200);
				}
				if(moneyStores5[select].getTime()>0){
						DraraRel.paintName("折扣剩余:"+moneyStores5[select].getTime()+"h", canvas, paint, frame_x+383, frame_y+355, 0xFF000000, 0xFFFEF200);
				}
				break;
			}
		}
		// Restores the text size that the rest of the screen uses.
		paint.setTextSize(20);
	}
	
	/**
	 * Draws the shelf image, the pager arrows and the "/" separator, then the current page of the
	 * current tab. A page before the last draws exactly individual items starting at
	 * nowpag*individual. The last page draws from there to the array end; for example, with 19
	 * items page 2 draws items 16 to 18.
	 */
	private void goodPaint(Canvas canvas,Paint paint){
		canvas.drawBitmap(huojia, frame_x+30, frame_y+130, paint);
		canvas.drawBitmap(pgup, pgXY[0][0], pgXY[0][1], paint);
		canvas.drawBitmap(pgbg, pgXY[1][0], pgXY[1][1], paint);
		canvas.drawBitmap(pgdn, pgXY[2][0], pgXY[2][1], paint);
		DraraRel.paintName("/", canvas, paint, pgXY[1][0]+35, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
		paint.setTextSize(16);
		switch (tabIndex) {
		case 0:
			if(moneyStores1!=null){
				// For an empty array maxpag is 0, so this test fails, and the else loop runs from
				// 0 to 0 and draws nothing.
				if(nowpag[0]<maxpag[0]-1){
					for(int i=nowpag[0]*individual;i<(nowpag[0]+1)*individual;i++){
						// Each cell is a 66x66 rounded rectangle. The item picture is inset by
						// (4,3), the xianjia bitmap sits at +68, the yuanbao icon at +88 and the
						// price digits at (+30,+87). When getDiscount() is positive, the zhe badge
						// is drawn 4 px above the cell with the discount value in red.
						DraraRel.RoundRectPaint(canvas, goods1XY[i][0], goods1XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores1[i].getGoodspic(), goods1XY[i][0]+4, goods1XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods1XY[i][0]+10, goods1XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods1XY[i][0]+7, goods1XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores1[i].getPrice1()+"", goods1XY[i][0]+30, goods1XY[i][1]+87);
						if(moneyStores1[i].getDiscount()>0){
							canvas.drawBitmap(zhe, goods1XY[i][0]+15, goods1XY[i][1]-4, paint);
							DraraRel.paintName(moneyStores1[i].getDiscount()+"", canvas, paint, goods1XY[i][0]+42, goods1XY[i][1]+10, 0xffff0033, 0xffff0033);
						}
					}
				}else{
					for(int i=nowpag[0]*individual;i<moneyStores1.length;i++){
						DraraRel.RoundRectPaint(canvas, goods1XY[i][0], goods1XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores1[i].getGoodspic(), goods1XY[i][0]+4, goods1XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods1XY[i][0]+10, goods1XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods1XY[i][0]+7, goods1XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores1[i].getPrice1()+"", goods1XY[i][0]+30, goods1XY[i][1]+87);
						if(moneyStores1[i].getDiscount()>0){
							canvas.drawBitmap(zhe, goods1XY[i][0]+15, goods1XY[i][1]-4, paint);
							DraraRel.paintName(moneyStores1[i].getDiscount()+"", canvas, paint, goods1XY[i][0]+42, goods1XY[i][1]+10, 0xffff0033, 0xffff0033);
						}
					}
				}
				// Page counter shows nowpag+1 and maxpag. A maxpag of 0 is shown as 1, so an empty
				// tab reads 1 / 1 rather than 1 / 0.
				DraraRel.paintName((nowpag[0]+1)+"", canvas, paint, pgXY[1][0]+10, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName((maxpag[0]==0?1:maxpag[0])+"", canvas, paint, pgXY[1][0]+45, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
			}
			break;
		case 1:
			if(moneyStores2!=null){
				if(nowpag[1]<maxpag[1]-1){
					for(int i=nowpag[1]*individual;i<(nowpag[1]+1)*individual;i++){
						DraraRel.RoundRectPaint(canvas, goods2XY[i][0], goods2XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores2[i].getGoodspic(), goods2XY[i][0]+4, goods2XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods2XY[i][0]+10, goods2XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods2XY[i][0]+7, goods2XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores2[i].getPrice1()+"", goods2XY[i][0]+30, goods2XY[i][1]+87);
						if(moneyStores2[i].getDiscount()>0){
							canvas.drawBitmap(zhe, goods2XY[i][0]+15, goods2XY[i][1]-4, paint);
							DraraRel.paintName(moneyStores2[i].getDiscount()+"", canvas, paint, goods2XY[i][0]+42, goods2XY[i][1]+10, 0xffff0033, 0xffff0033);
						}
					}
				}else{
					for(int i=nowpag[1]*individual;i<moneyStores2.length;i++){
						DraraRel.RoundRectPaint(canvas, goods2XY[i][0], goods2XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores2[i].getGoodspic(), goods2XY[i][0]+4, goods2XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods2XY[i][0]+10, goods2XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods2XY[i][0]+7, goods2XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores2[i].getPrice1()+"", goods2XY[i][0]+30, goods2XY[i][1]+87);
						if(moneyStores2[i].getDiscount()>0){
							canvas.drawBitmap(zhe, goods2XY[i][0]+15, goods2XY[i][1]-4, paint);
							DraraRel.paintName(moneyStores2[i].getDiscount()+"", canvas, paint, goods2XY[i][0]+42, goods2XY[i][1]+10, 0xffff0033, 0xffff0033);
						}
					}
				}
				DraraRel.paintName((nowpag[1]+1)+"", canvas, paint, pgXY[1][0]+10, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName((maxpag[1]==0?1:maxpag[1])+"", canvas, paint, pgXY[1][0]+45, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
			}
			break;
		case 2:
			if(moneyStores3!=null){
				if(nowpag[2]<maxpag[2]-1){
					for(int i=nowpag[2]*individual;i<(nowpag[2]+1)*individual;i++){
						DraraRel.RoundRectPaint(canvas, goods3XY[i][0], goods3XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores3[i].getGoodspic(), goods3XY[i][0]+4, goods3XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods3XY[i][0]+10, goods3XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods3XY[i][0]+7, goods3XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores3[i].getPrice1()+"", goods3XY[i][0]+30, goods3XY[i][1]+87);
						if(moneyStores3[i].getDiscount()>0){
							canvas.drawBitmap(zhe, goods3XY[i][0]+15, goods3XY[i][1]-4, paint);
							DraraRel.paintName(moneyStores3[i].getDiscount()+"", canvas, paint, goods3XY[i][0]+42, goods3XY[i][1]+10, 0xffff0033, 0xffff0033);
						}
					}
				}else{
					for(int i=nowpag[2]*individual;i<moneyStores3.length;i++){
						DraraRel.RoundRectPaint(canvas, goods3XY[i][0], goods3XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores3[i].getGoodspic(), goods3XY[i][0]+4, goods3XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods3XY[i][0]+10, goods3XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods3XY[i][0]+7, goods3XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores3[i].getPrice1()+"", goods3XY[i][0]+30, goods3XY[i][1]+87);
						if(moneyStores3[i].getDiscount()>0){
							canvas.drawBitmap(zhe, goods3XY[i][0]+15, goods3XY[i][1]-4, paint);
							DraraRel.paintName(moneyStores3[i].getDiscount()+"", canvas, paint, goods3XY[i][0]+42, goods3XY[i][1]+10, 0xffff0033, 0xffff0033);
						}
					}
				}
				DraraRel.paintName((nowpag[2]+1)+"", canvas, paint, pgXY[1][0]+10, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName((maxpag[2]==0?1:maxpag[2])+"", canvas, paint, pgXY[1][0]+45, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
			}
			break;
		case 3:
			if(moneyStores4!=null){
				if(nowpag[3]<maxpag[3]-1){
					for(int i=nowpag[3]*individual;i<(nowpag[3]+1)*individual;i++){
						DraraRel.RoundRectPaint(canvas, goods4XY[i][0], goods4XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores4[i].getGoodspic(), goods4XY[i][0]+4, goods4XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods4XY[i][0]+10, goods4XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods4XY[i][0]+7, goods4XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores4[i].getPrice1()+"", goods4XY[i][0]+30, goods4XY[i][1]+87);
						if(moneyStores4[i].getDiscount()>0){
							canvas.drawBitmap(zhe, goods4XY[i][0]+15, goods4XY[i][1]-4, paint);
							DraraRel.paintName(moneyStores4[i].getDiscount()+"", canvas, paint, goods4XY[i][0]+42, goods4XY[i][1]+10, 0xffff0033, 0xffff0033);
						}
					}
				}else{
					for(int i=nowpag[3]*individual;i<moneyStores4.length;i++){
						DraraRel.RoundRectPaint(canvas, goods4XY[i][0], goods4XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores4[i].getGoodspic(), goods4XY[i][0]+4, goods4XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods4XY[i][0]+10, goods4XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods4XY[i][0]+7, goods4XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores4[i].getPrice1()+"", goods4XY[i][0]+30, goods4XY[i][1]+87);
						if(moneyStores4[i].getDiscount()>0){
							canvas.drawBitmap(zhe, goods4XY[i][0]+15, goods4XY[i][1]-4, paint);
							DraraRel.paintName(moneyStores4[i].getDiscount()+"", canvas, paint, goods4XY[i][0]+42, goods4XY[i][1]+10, 0xffff0033, 0xffff0033);
						}
					}
				}
				DraraRel.paintName((nowpag[3]+1)+"", canvas, paint, pgXY[1][0]+10, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName((maxpag[3]==0?1:maxpag[3])+"", canvas, paint, pgXY[1][0]+45, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
			}
			break;
		case 4:
			if(moneyStores5!=null){
				if(nowpag[4]<maxpag[4]-1){
					for(int i=nowpag[4]*individual;i<(nowpag[4]+1)*individual;i++){
						DraraRel.RoundRectPaint(canvas, goods5XY[i][0], goods5XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores5[i].getGoodspic(), goods5XY[i][0]+4, goods5XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods5XY[i][0]+10, goods5XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods5XY[i][0]+7, goods5XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores5[i].getPrice1()+"", goods5XY[i][0]+30, goods5XY[i][1]+87);
					}
				}else{
					for(int i=nowpag[4]*individual;i<moneyStores5.length;i++){
						DraraRel.RoundRectPaint(canvas, goods5XY[i][0], goods5XY[i][1], 66, 66, colour_cell, 6);
						canvas.drawBitmap(moneyStores5[i].getGoodspic(), goods5XY[i][0]+4, goods5XY[i][1]+3, paint);
						canvas.drawBitmap(xianjia, goods5XY[i][0]+10, goods5XY[i][1]+68, paint);
						canvas.drawBitmap(yuanbao, goods5XY[i][0]+7, goods5XY[i][1]+88, paint);
						PaintNumber(canvas, paint, moneyStores5[i].getPrice1()+"", goods5XY[i][0]+30, goods5XY[i][1]+87);
						if(moneyStores5[i].getDiscount()>0){
							canvas.drawBitmap(zhe, goods5XY[i][0]+15, goods5XY[i][1]-4, paint);
							DraraRel.paintName(moneyStores5[i].getDiscount()+"", canvas, paint, goods5XY[i][0]+42, goods5XY[i][1]+10, 0xffff0033, 0xffff0033);
						}
					}
				}
				DraraRel.paintName((nowpag[4]+1)+"", canvas, paint, pgXY[1][0]+10, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
				DraraRel.paintName((maxpag[4]==0?1:maxpag[4])+"", canvas, paint, pgXY[1][0]+45, pgXY[1][1]+33, 0xFF000000, 0xFFFEF200);
			}
			break;
		}
		// Restores the default text size before the selection frame is drawn.
		paint.setTextSize(20);
		if(select!=-1){
			// The selection frame is drawn last so it sits over the goods. Its position is set in
			// Point when an item is hit.
			select1pic.Paint(canvas, paint, 0);
		}
	}
	
	/**
	 * Draws three label bitmaps at x offsets 40, 140 and 270, each with its value 70 px to the
	 * right, using text size 17.
	 */
	private void myPaint(Canvas canvas,Paint paint){
		paint.setTextSize(17);
		canvas.drawBitmap(wodedengji,frame_x+40,frame_y+120,paint);
		DraraRel.paintName(mydengji+"", canvas, paint, frame_x+110, frame_y+135, 0xFF000000, 0xFFFEF200);
		canvas.drawBitmap(wodeyuanbao,frame_x+140,frame_y+120,paint);
		DraraRel.paintName(myyuanbao+"", canvas, paint, frame_x+210, frame_y+135, 0xFF000000, 0xFFFEF200);
		canvas.drawBitmap(wodeyinbi,frame_x+270,frame_y+120,paint);
		DraraRel.paintName(myyinbi+"", canvas, paint, frame_x+340, frame_y+135, 0xFF000000, 0xFFFEF200);
		paint.setTextSize(20);
	}
	
	/**
	 * Tabs are drawn at (+20,+75) with tabIndex highlighted. The content area is the frame inset
	 * by 20 px from y+110, which is 490 x 325 for the default frame.
	 */
	private void bgPaint(Canvas canvas,Paint paint){
		canvas.drawBitmap(bg, frame_x, frame_y, paint);
		DraraRel.TabPaint1(canvas, frame_x+20, frame_y+75, tabnum, tabIndex, tabImg, paint);
		DraraRel.RoundRectPaint(canvas, frame_x+20, frame_y+110, frame_w-40, frame_h-130, DraraRel.colour_area_bg, 6);
		canvas.drawBitmap(wawa, frame_x+frame_w-40, frame_y+20, paint);
		canvas.drawBitmap(qiang,frame_x, frame_y+30,paint);
	}
	
	/**
	 * Loads every bitmap and sprite once, before parameterInit runs. tabImg order must match
	 * tabIndex 0 to 4 and moneyStores1 to moneyStores5, because tabIndex selects both the
	 * highlighted tab image and the goods array.
	 */
	private void bitmapInit(){
		Bitmap tempBitmap = StateImage.getImageFromAssetsFile("ui/appraisal/select2.png");
		// Sheet of 8 columns by 1 row; the sequence in select1 uses frames 0 to 6 of it.
		select1pic = new Sprite(tempBitmap, 8, 1);
		select1pic.setFormSequence(select1);
		tempBitmap.recycle();
		zhe = StateImage.getImageFromAssetsFile("ui/moneystore/zhe.png");
		yuanbao = StateImage.getImageFromAssetsFile("ui/moneystore/yuanbao.png");
		xianjia = StateImage.getImageFromAssetsFile("ui/moneystore/xianjia.png");
		pgup = StateImage.getImageFromAssetsFile("ui/achievement1/pgup.png");
		pgdn = StateImage.getImageFromAssetsFile("ui/achievement1/pgdn.png");
		pgbg = StateImage.getImageFromAssetsFile("ui/achievement1/pgbg.png");
		bg = StateImage.getImageFromAssetsFile("ui/moneystore/bg.png");
		tempBitmap = StateImage.getImageFromAssetsFile("ui/moneystore/chongzhi.png");
		// Two-frame sprite; its sequence holds frame 0 three times and then frame 1 three times.
		chongzhi = new Sprite(tempBitmap, 2, 1);
		chongzhi.setSpriteX(buttonXY[0][0]);
		// Every Sprite Y in this class gets the same -280 adjustment: chongzhi here, num in
		// PaintNumber and select1pic in Point. A new sprite placement has to use it too to line up
		// with plain canvas draws.
		chongzhi.setSpriteY(buttonXY[0][1]-280);
		chongzhi.setFormSequence(new int[]{0,0,0,1,1,1});
		huojia = StateImage.getImageFromAssetsFile("ui/moneystore/huojia.png");
		wodedengji = StateImage.getImageFromAssetsFile("ui/moneystore/wodedengji.png");
		wodeyinbi = StateImage.getImageFromAssetsFile("ui/moneystore/wodeyinbi.png");
		wodeyuanbao = StateImage.getImageFromAssetsFile("ui/moneystore/wodeyuanbao.png");
		xinxibg = StateImage.getImageFromAssetsFile("ui/moneystore/xinxibg.png");
		wawa = StateImage.getImageFromAssetsFile("ui/moneystore/wawa.png");
		qiang = StateImage.getImageFromAssetsFile("ui/moneystore/qiang.png");
		// Tab images come from StateImage shared bitmaps rather than fresh asset loads.
		tabImg = new Bitmap[tabnum];
		tabImg[0] = StateImage.xianshizhekou;
		tabImg[1] = StateImage.baowu;
		tabImg[2] = StateImage.daojv;
		tabImg[3] = StateImage.zhuangbei1;
		tabImg[4] = StateImage.libao;
		tempBitmap = StateImage.getImageFromAssetsFile("action/effatt/num6.png");
		num = new Sprite(tempBitmap, 10, 1);
		tempBitmap.recycle();
	}
	
	/**
	 * Draws message one character at a time, stepping right by one digit-frame width per
	 * character. Each character goes through Integer.parseInt, so message must contain only
	 * decimal digits; a sign or any other character throws NumberFormatException. The frame index
	 * is the digit value minus one.
	 */
	private void PaintNumber(Canvas canvas,Paint paint,String message,int x,int y){
		char[] chars = message.toCharArray();
		for(int i=0;i<chars.length;i++){
			num.setIndexForm(Integer.parseInt(chars[i]+"")-1);
			num.setSpriteX(x+i*num.getImgW());
			num.setSpriteY(y-280);
			num.Paint(canvas, paint, 0);
		}
	}

	/**
	 * No per-frame updates happen here; all state changes come from Point and the setters.
	 */
	@Override
	public void Logic() {
		
	}

	/**
	 * A back hit sets cancel and skips everything else. Otherwise the same touch is tested in turn
	 * against the tab strip, both buttons, the visible items and the pager arrows. All tests use
	 * strict inequalities, so a touch exactly on an edge hits nothing.
	 */
	@Override
	public void Point() {
		if(super.BackPoint()){
			cancel = true;
		}else{
			// The tab band spans y 85 to 125, and each tab is 80 px wide from frame_x. For
			// example, x = 140 falls in 130 to 210 and selects tab 1.
			if(Constant.pointy>frame_y+75&&Constant.pointy<frame_y+115){
				for(int i=0;i<tabnum;i++){
					if(Constant.pointx>frame_x+80*i&&Constant.pointx<frame_x+80*i+80){
						tabIndex = i;
						select = -1;
						break;
					}
				}
			}
			// The chongzhi hit area takes its size from StateImage.button_new_off, not from the
			// chongzhi sprite.
			if(Constant.pointx > buttonXY[0][0] && Constant.pointx < buttonXY[0][0] + StateImage.button_new_off.getWidth()
					&& Constant.pointy > buttonXY[0][1] && Constant.pointy < buttonXY[0][1] + StateImage.button_new_off.getHeight()){
				chongzhiSwitch = true;
			}
			if(Constant.pointx > buttonXY[1][0] && Constant.pointx < buttonXY[1][0] + StateImage.button_new_off.getWidth()
					&& Constant.pointy > buttonXY[1][1] && Constant.pointy < buttonXY[1][1] + StateImage.button_new_off.getHeight()){
				// With nothing selected, the goumai button shows a toast instead of setting the
				// flag.
				if(select==-1){
					MainActivity.main.showToast("请选择购买商品。");
				}else{
					goumaiSwitch = true;
				}
			}
			switch (tabIndex) {
			case 0:
				// Item hit-testing covers the same index range goodPaint draws, so only items on
				// the visible page can be chosen. On a hit the selection frame is placed 5 px left
				// of and 10 px above the cell, and the loop stops at the first match.
				if(nowpag[0]<maxpag[0]-1){
					for(int i=nowpag[0]*individual;i<(nowpag[0]+1)*individual;i++){
						if(Constant.pointx>goods1XY[i][0]&&Constant.pointx<goods1XY[i][0]+66
								&&Constant.pointy>goods1XY[i][1]&&Constant.pointy<goods1XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods1XY[i][0]-5);
							select1pic.setSpriteY(goods1XY[i][1]-10-280);
							buyID = moneyStores1[select].getGoodsid();
							break;
						}
					}
				}else{
					for(int i=nowpag[0]*individual;i<moneyStores1.length;i++){
						if(Constant.pointx>goods1XY[i][0]&&Constant.pointx<goods1XY[i][0]+66
								&&Constant.pointy>goods1XY[i][1]&&Constant.pointy<goods1XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods1XY[i][0]-5);
							select1pic.setSpriteY(goods1XY[i][1]-10-280);
							buyID = moneyStores1[select].getGoodsid();
							break;
						}
					}
				}
				// Page up works only above page 0, and page down only below the last page. Both
				// clear select, because select is an absolute index and the highlighted cell would
				// otherwise stay on screen for an item that is no longer visible.
				if(Constant.pointx>pgXY[0][0]&&Constant.pointx<pgXY[0][0]+pgup.getWidth()
						&&Constant.pointy>pgXY[0][1]&&Constant.pointy<pgXY[0][1]+pgup.getHeight()
						&&nowpag[0]>0){
					select = -1;
					nowpag[0]--;
				}
				if(Constant.pointx>pgXY[2][0]&&Constant.pointx<pgXY[2][0]+pgdn.getWidth()
						&&Constant.pointy>pgXY[2][1]&&Constant.pointy<pgXY[2][1]+pgdn.getHeight()
						&&nowpag[0]<maxpag[0]-1){
					select = -1;
					nowpag[0]++;
				}
				break;
			case 1:
				if(nowpag[1]<maxpag[1]-1){
					for(int i=nowpag[1]*individual;i<(nowpag[1]+1)*individual;i++){
						if(Constant.pointx>goods2XY[i][0]&&Constant.pointx<goods2XY[i][0]+66
								&&Constant.pointy>goods2XY[i][1]&&Constant.pointy<goods2XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods2XY[i][0]-5);
							select1pic.setSpriteY(goods2XY[i][1]-10-280);
							buyID = moneyStores2[select].getGoodsid();
							break;
						}
					}
				}else{
					for(int i=nowpag[1]*individual;i<moneyStores2.length;i++){
						if(Constant.pointx>goods2XY[i][0]&&Constant.pointx<goods2XY[i][0]+66
								&&Constant.pointy>goods2XY[i][1]&&Constant.pointy<goods2XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods2XY[i][0]-5);
							select1pic.setSpriteY(goods2XY[i][1]-10-280);
							buyID = moneyStores2[select].getGoodsid();
							break;
						}
					}
				}
				if(Constant.pointx>pgXY[0][0]&&Constant.pointx<pgXY[0][0]+pgup.getWidth()
						&&Constant.pointy>pgXY[0][1]&&Constant.pointy<pgXY[0][1]+pgup.getHeight()
						&&nowpag[1]>0){
					select = -1;
					nowpag[1]--;
				}
				if(Constant.pointx>pgXY[2][0]&&Constant.pointx<pgXY[2][0]+pgdn.getWidth()
						&&Constant.pointy>pgXY[2][1]&&Constant.pointy<pgXY[2][1]+pgdn.getHeight()
						&&nowpag[1]<maxpag[1]-1){
					select = -1;
					nowpag[1]++;
				}
				break;
			case 2:
				if(nowpag[2]<maxpag[2]-1){
					for(int i=nowpag[2]*individual;i<(nowpag[2]+1)*individual;i++){
						if(Constant.pointx>goods3XY[i][0]&&Constant.pointx<goods3XY[i][0]+66
								&&Constant.pointy>goods3XY[i][1]&&Constant.pointy<goods3XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods3XY[i][0]-5);
							select1pic.setSpriteY(goods3XY[i][1]-10-280);
							buyID = moneyStores3[select].getGoodsid();
							break;
						}
					}
				}else{
					for(int i=nowpag[2]*individual;i<moneyStores3.length;i++){
						if(Constant.pointx>goods3XY[i][0]&&Constant.pointx<goods3XY[i][0]+66
								&&Constant.pointy>goods3XY[i][1]&&Constant.pointy<goods3XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods3XY[i][0]-5);
							select1pic.setSpriteY(goods3XY[i][1]-10-280);
							buyID = moneyStores3[select].getGoodsid();
							break;
						}
					}
				}
				if(Constant.pointx>pgXY[0][0]&&Constant.pointx<pgXY[0][0]+pgup.getWidth()
						&&Constant.pointy>pgXY[0][1]&&Constant.pointy<pgXY[0][1]+pgup.getHeight()
						&&nowpag[2]>0){
					select = -1;
					nowpag[2]--;
				}
				if(Constant.pointx>pgXY[2][0]&&Constant.pointx<pgXY[2][0]+pgdn.getWidth()
						&&Constant.pointy>pgXY[2][1]&&Constant.pointy<pgXY[2][1]+pgdn.getHeight()
						&&nowpag[2]<maxpag[2]-1){
					select = -1;
					nowpag[2]++;
				}
				break;
			case 3:
				if(nowpag[3]<maxpag[3]-1){
					for(int i=nowpag[3]*individual;i<(nowpag[3]+1)*individual;i++){
						if(Constant.pointx>goods4XY[i][0]&&Constant.pointx<goods4XY[i][0]+66
								&&Constant.pointy>goods4XY[i][1]&&Constant.pointy<goods4XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods4XY[i][0]-5);
							select1pic.setSpriteY(goods4XY[i][1]-10-280);
							buyID = moneyStores4[select].getGoodsid();
							break;
						}
					}
				}else{
					for(int i=nowpag[3]*individual;i<moneyStores4.length;i++){
						if(Constant.pointx>goods4XY[i][0]&&Constant.pointx<goods4XY[i][0]+66
								&&Constant.pointy>goods4XY[i][1]&&Constant.pointy<goods4XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods4XY[i][0]-5);
							select1pic.setSpriteY(goods4XY[i][1]-10-280);
							buyID = moneyStores4[select].getGoodsid();
							break;
						}
					}
				}
				if(Constant.pointx>pgXY[0][0]&&Constant.pointx<pgXY[0][0]+pgup.getWidth()
						&&Constant.pointy>pgXY[0][1]&&Constant.pointy<pgXY[0][1]+pgup.getHeight()
						&&nowpag[3]>0){
					select = -1;
					nowpag[3]--;
				}
				if(Constant.pointx>pgXY[2][0]&&Constant.pointx<pgXY[2][0]+pgdn.getWidth()
						&&Constant.pointy>pgXY[2][1]&&Constant.pointy<pgXY[2][1]+pgdn.getHeight()
						&&nowpag[3]<maxpag[3]-1){
					select = -1;
					nowpag[3]++;
				}
				break;
			case 4:
				if(nowpag[4]<maxpag[4]-1){
					for(int i=nowpag[4]*individual;i<(nowpag[4]+1)*individual;i++){
						if(Constant.pointx>goods5XY[i][0]&&Constant.pointx<goods5XY[i][0]+66
								&&Constant.pointy>goods5XY[i][1]&&Constant.pointy<goods5XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods5XY[i][0]-5);
							select1pic.setSpriteY(goods5XY[i][1]-10-280);
							buyID = moneyStores5[select].getGoodsid();
							break;
						}
					}
				}else{
					for(int i=nowpag[4]*individual;i<moneyStores5.length;i++){
						if(Constant.pointx>goods5XY[i][0]&&Constant.pointx<goods5XY[i][0]+66
								&&Constant.pointy>goods5XY[i][1]&&Constant.pointy<goods5XY[i][1]+66){
							select = i;
							select1pic.setSpriteX(goods5XY[i][0]-5);
							select1pic.setSpriteY(goods5XY[i][1]-10-280);
							buyID = moneyStores5[select].getGoodsid();
							break;
						}
					}
				}
				if(Constant.pointx>pgXY[0][0]&&Constant.pointx<pgXY[0][0]+pgup.getWidth()
						&&Constant.pointy>pgXY[0][1]&&Constant.pointy<pgXY[0][1]+pgup.getHeight()
						&&nowpag[4]>0){
					select = -1;
					nowpag[4]--;
				}
				if(Constant.pointx>pgXY[2][0]&&Constant.pointx<pgXY[2][0]+pgdn.getWidth()
						&&Constant.pointy>pgXY[2][1]&&Constant.pointy<pgXY[2][1]+pgdn.getHeight()
						&&nowpag[4]<maxpag[4]-1){
					select = -1;
					nowpag[4]++;
				}
				break;
			}
		}
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	/**
	 * Returns the id of the last tapped item, or null if none has been tapped and setBuyID has not
	 * been called.
	 */
	public String getBuyID() {
		return buyID;
	}

	/**
	 * True only between the Point that set it and the next Paint.
	 */
	public boolean isGoumaiSwitch() {
		return goumaiSwitch;
	}

	/**
	 * Lets a caller clear or force the goumai flag; buttonPaint also clears it on every draw.
	 */
	public void setGoumaiSwitch(boolean goumaiSwitch) {
		this.goumaiSwitch = goumaiSwitch;
	}

	public boolean isChongzhiSwitch() {
		return chongzhiSwitch;
	}

	/**
	 * The only way to reset chongzhiSwitch, since Point sets it and nothing else here clears it.
	 */
	public void setChongzhiSwitch(boolean chongzhiSwitch) {
		this.chongzhiSwitch = chongzhiSwitch;
	}

	public void setBuyID(String buyID) {
		this.buyID = buyID;
	}

	/**
	 * Replaces the three values myPaint shows; they appear on the next Paint.
	 */
	public void setMy(int _mydengji,int _myyuanbao,int _myyinbi){
		this.mydengji = _mydengji;
		this.myyuanbao = _myyuanbao;
		this.myyinbi = _myyinbi;
	}

}
