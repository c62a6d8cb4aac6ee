/*
 * Pawnshop screen that lays out a fixed grid of 20 cells, four per row, and draws one treasure
 * image in each of the first cells, in array order. A tap on an occupied cell stores its index and
 * bean and raises sure, while a tap on the back control raises cancel and calls release. The
 * caller reads getSelect or getSelectbean and can clear the state with the setters.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Treasure;

/** 
 * 当铺UI 
 */  
public class Ui_AntiqueShop extends UiBack implements Ui{

	boolean sure = false;
	boolean cancel = false;
	
	private int sell_x = 225;
	private int sell_y = 15;
	private int sell_w = 350;
	private int sell_h = 450;
	
	private int box_w = 66;
	private int box_h = 66;
	/**
	 * Read only once, when the grid is built during construction. Changing it later does not
	 * resize the grid.
	 */
	public int boxnum = 20;
	
	/**
	 * Set to -1 at construction and to the cell index on a hit.
	 */
	private int select;
	
	private Bean_Treasure selectbean;
	
	private int[][] boxXY;

	private Bean_Treasure[] bean_Items;
	private static int[] colour_cell = { 2133251741, 2131980997, 2133251741 };
	
	public Ui_AntiqueShop(Bean_Treasure[] bean_Items){
		this.bean_Items = bean_Items;
		parameterInit();
	}
	
	@Override
	public void Logic() {
		
	}

	private void bgPaint(Canvas canvas, Paint paint){
		canvas.drawBitmap(StateImage.title, sell_x + (sell_w - StateImage.title.getWidth())/2, sell_y-15, paint);
		canvas.drawBitmap(StateImage.title_sell, sell_x + (sell_w - StateImage.title_sell.getWidth())/2, sell_y-10, paint);
	}
	
	private void boxInit(){
		// Cell i goes in column i % 4 and row i / 4, with a 76-pixel step across and a 71-pixel
		// step down. For example, cell 5 has its top-left corner at (225 + 28 + 76, 15 + 28 + 71)
		// = (329, 114).
		boxXY = new int[boxnum][2];
		for(int i = 0;i < boxXY.length;i++){
			boxXY[i][0] = sell_x + 28 + ((box_w + 10)*(i%4));
			boxXY[i][1] = sell_y + 28 + ((box_h + 5)*(i/4));
		}
	}
	
	private void boxPaint(Canvas canvas, Paint paint){
		// Draws the inner panel before the cells, so the cells appear on top of it.
		DraraRel.RoundRectPaint(canvas, sell_x + 15, sell_y + 20, sell_w - 30, sell_h - 85, DraraRel.colour_area_bg, 6);
		for(int i = 0;i < boxXY.length;i++){
			DraraRel.RoundRectPaint(canvas, boxXY[i][0], boxXY[i][1], box_w, box_h, colour_cell, 6);
		}
	}
	
	/**
	 * Item i always goes into cell i, so the array must hold no more than boxnum entries. A null
	 * or empty array draws only the empty grid.
	 */
	private void itemPaint(Canvas canvas, Paint paint){
		if(bean_Items != null && bean_Items.length > 0){
			for(int i = 0;i < bean_Items.length;i++){
				canvas.drawBitmap(bean_Items[i].getTreaImg(), boxXY[i][0] + 3, boxXY[i][1] + 3, paint);
			}
		}
	}
	
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		DraraRel.RoundRectPaint(canvas, sell_x, sell_y, sell_w, sell_h, DraraRel.colour_base_bg, 6);
		bgPaint(canvas, paint);
		boxPaint(canvas, paint);
		itemPaint(canvas, paint);
	}

	@Override
	public void Point() {
		if (BackPoint()) {
			cancel = true;
			release();
			return;
		}
		// Only cells that hold an item are checked, so taps on empty cells change nothing.
		for(int i = 0;bean_Items != null && i < bean_Items.length;i++){
			if(Constant.pointx > boxXY[i][0] && Constant.pointx < boxXY[i][0] + box_w &&
					Constant.pointy > boxXY[i][1] && Constant.pointy < boxXY[i][1] + box_h){
				select = i;
				// Stores the bean itself as well as the index, so the caller does not need the
				// array to look it up.
				selectbean = bean_Items[select];
				sure = true;
				return;
			}
		}
	}
	
	@Override
	public boolean getCancel() {
		return cancel;
	}

	public int getSelect() {
		return select;
	}

	public Bean_Treasure getSelectbean() {
		return selectbean;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	public void setSelectbean(Bean_Treasure selectbean) {
		this.selectbean = selectbean;
	}

	public void setSure(boolean sure) {
		this.sure = sure;
	}

	@Override
	public boolean getSure() {
		return sure;
	}
	
	private void parameterInit(){
		select = -1;
		
		boxInit();
		
		
	}
	
	/**
	 * Only writes a log line to standard output. It runs when the screen is closed with the back
	 * control.
	 */
	private void release(){
		System.out.println("释放任务UI图片资源");
	}
}
