/*
 * Shows a paged picker of elite zones, three per page, inside a framed panel, and records which
 * zone the player taps. The constructor loads the selection overlay and then precomputes tile and
 * page-button positions once from the zone array. Paint draws the frame, the title tab, the
 * current page's zone images and the page buttons. Point turns a touch into one of three results:
 * cancel for the back control, a selection of an unlocked zone (which sets sure), or a page
 * change. The caller reads these through the getters.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_ZoneElite;

public class Ui_ZoneElite extends UiBack implements Ui {

	/**
	 * sure becomes true when an unlocked zone is tapped and stays true until setSure resets it;
	 * cancel becomes true when the inherited back control is hit and is never cleared here.
	 */
	boolean sure = false, cancel = false;
	/** 大地图UI属性 **/
	private Bitmap imgselect;
	/**
	 * One (x, y) per zone. The position depends only on the index mod 3, so every page reuses the
	 * same three slots.
	 */
	private int[][] bigzone_table_XY;
	private Bean_ZoneElite[] zoneElites;

	/**
	 * Scene id of the zone at index select, filled in together with it.
	 */
	private String selectid;

	// PU属性
	private int[][] page_XY;
	/**
	 * Number of pages, rounded up: 7 zones at 3 per page gives 7 / 3 + 1 = 3 pages.
	 */
	private int bigtotalpage;
	private int bigthispage = 0;
	private int bigindividual = 3;

	// 整体属性
	private int bigzone_x = 100;
	private int bigzone_y = 80;
	private int bigzone_w = 600;
	private int bigzone_h = 320;
	private int page_w = 30;
	private int page_h = 30;
	private int page_s = 30;
	/**
	 * -1 means nothing has been chosen yet. Otherwise it holds the absolute index into zoneElites,
	 * not the slot on the page.
	 */
	private int select=-1;

	public Ui_ZoneElite(Bean_ZoneElite[] zoneElite) {

		this.zoneElites = zoneElite;
		bitmapInit();
		parameterInit();
	
	}

	/** 方法**/
	private void bgPaint(Canvas canvas, Paint paint) {
		Bitmap title = StateImage.title;

		Bitmap b = StateImage.wendao;
		int px = bigzone_x;
		int py = bigzone_y - 15;
		int x = (bigzone_w - title.getWidth()) / 2 + px;
		int y = py;
		DraraRel.TitleTabPaint(canvas, title, b, x, y, paint);	
	}

	private void bitmapInit() {
		imgselect=StateImage.getImageFromAssetsFile("ui/zoneelite/bigtabletselect.png");
	}

	/**
	 * Draws every page button with the base colour, paints the current page over it in the area
	 * colour, and centres the 1-based page number inside the 30-pixel square.
	 */
	private void pagePaint(Canvas canvas, Paint paint) {

		for (int i = 0; i < page_XY.length; i++) {
			DraraRel.RoundRectPaint(canvas, page_XY[i][0], page_XY[i][1],
					page_w, page_h, DraraRel.colour_base_bg, 25);
			if (i == bigthispage) {
				DraraRel.RoundRectPaint(canvas, page_XY[i][0],
						page_XY[i][1], page_w, page_h,
						DraraRel.colour_area_bg, 25);
			}
			DraraRel.paintName(Integer.toString(i + 1), canvas, paint,
					page_XY[i][0]+ 1+ (int) (page_w- paint.measureText(Integer.toString(i + 1))) / 2,
					page_XY[i][1] + 21, Color.BLACK, -69120);
		}
	}

	/**
	 * Builds the layout. With 7 zones, the tiles sit at x = 140, 320 and 500 (100 + 40 + slot *
	 * 180), all at y = 145. With 3 pages, the buttons are 150 pixels wide in total, start at x =
	 * 325 and step by 60 pixels, along y = 370.
	 */
	private void parameterInit() {

		

		// An empty array gives 0 pages, so page_XY is empty and nothing can be drawn or tapped.
		bigtotalpage = zoneElites.length % bigindividual > 0 ? zoneElites.length
				/ bigindividual + 1
				: zoneElites.length
						/ bigindividual;

		bigzone_table_XY=new int[zoneElites.length][2];
		
		for (int i = 0; i < bigzone_table_XY.length; i++) {
			bigzone_table_XY[i][0] = bigzone_x + 25 + 15 +(i % bigindividual) * 180;
			bigzone_table_XY[i][1] = bigzone_y + 25 + 15 ;
		}
		//--------------------------------------------------------------------------------------------------------------------
		page_XY = new int[bigtotalpage][2];

		int all_page_W = page_w * bigtotalpage + (bigtotalpage - 1) * page_s;

		int xx = bigzone_x + (bigzone_w - all_page_W) / 2;

		for (int i = 0; i < page_XY.length; i++) {
			page_XY[i][0] = xx + (page_s + page_s) * i;
			page_XY[i][1] = bigzone_y + bigzone_h - page_h;
		}
	}

	/**
	 * Every page before the last is full and draws exactly 3 zones. The last page stops at the
	 * array end, so a partial final page never reads past the array.
	 */
	private void zonePaint(Canvas canvas, Paint paint) {
		if (zoneElites != null) {
		if(bigthispage<bigtotalpage-1){
			for (int i = bigthispage * bigindividual; i < (bigthispage + 1)*bigindividual; i++) {
				
				canvas.drawBitmap(zoneElites[i].getBigZoneImg(), bigzone_table_XY[i][0] , bigzone_table_XY[i][1], paint);
				// The selection image is drawn over the chosen zone's image at the same origin,
				// and only while that zone's page is shown.
				if(select!=-1){
				if(select==i){
				canvas.drawBitmap(imgselect, bigzone_table_XY[i][0] , bigzone_table_XY[i][1], paint);
				}
				}
			}
		}else{
			for (int i = bigthispage * bigindividual; i < zoneElites.length; i++) {
				canvas.drawBitmap(zoneElites[i].getBigZoneImg(), bigzone_table_XY[i][0] , bigzone_table_XY[i][1], paint);
				if(select!=-1){
				if(select==i){
				canvas.drawBitmap(imgselect, bigzone_table_XY[i][0] , bigzone_table_XY[i][1], paint);
				}
				}
			}			
		}
		}
	}

	private void release() {
		
	}

	@Override
	public void Logic() {
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		
		super.Paint(paint, canvas);

		// 背景
		DraraRel.RoundRectPaint(canvas, bigzone_x, bigzone_y, bigzone_w,
				bigzone_h, DraraRel.colour_base_bg, 6);

		DraraRel.RoundRectPaint(canvas, bigzone_x + 15, bigzone_y + 15,
				bigzone_w - 30, bigzone_h - 30, DraraRel.colour_area_bg, 6);
		//标签
		bgPaint(canvas, paint);
		
		//场景
		zonePaint(canvas, paint);
		
		//pu
		pagePaint(canvas, paint);
	}

	@Override
	public void Point() {
		if (super.BackPoint()) {
			cancel = true;
		} else {
			
			if (bigthispage<bigtotalpage-1) {
				// Slots 0 to 2 are tested with the first page's coordinates, which equal those of
				// any page. The hit box is 160 by 220 pixels from the tile origin, and the zone
				// index is rebuilt as page * 3 + slot.
				for (int i = 0; i < bigindividual; i++) {
					if (Constant.pointx > bigzone_table_XY[i][0]
							&& Constant.pointx < bigzone_table_XY[i][0] + 160
							&& Constant.pointy > bigzone_table_XY[i][1]
							&& Constant.pointy < bigzone_table_XY[i][1] + 220) {

						// A locked zone leaves select, selectid and sure unchanged and only shows
						// the level tip.
						if (zoneElites[bigthispage*bigindividual+i].isBigZoneSwitch()) {
							select=bigthispage*bigindividual+i;
							selectid=zoneElites[select].getBigZoneId();
							sure=true;
						}else{
								TalreVo.TALREVO.showtip2("尚未达到挑战等级，快去提升等级吧！", 1, 1);
							}
						// One touch hits at most one tile, so the scan stops at the first match.
						break;
					}
				}			
			}else{
				
				// On the last page the absolute indices are used directly, so a partial page tests
				// only the zones that exist.
				for (int i = bigthispage*bigindividual; i < zoneElites.length; i++) {
					if (Constant.pointx > bigzone_table_XY[i][0]
							&& Constant.pointx < bigzone_table_XY[i][0] + 160
							&& Constant.pointy > bigzone_table_XY[i][1]
							&& Constant.pointy < bigzone_table_XY[i][1] + 220) {

						if (zoneElites[i].isBigZoneSwitch()) {
							select=i;
							selectid=zoneElites[select].getBigZoneId();
							sure=true;
						}else{
							TalreVo.TALREVO.showtip2("尚未达到挑战等级，快去提升等级吧！", 1, 1);
						}
						break;
					}
				}	
				
			}

			// The page buttons are checked after the tiles, even when a tile was hit. A touch
			// inside a button switches bigthispage; select keeps its absolute index.
			for (int i = 0; i < page_XY.length; i++) {
				if (Constant.pointx > page_XY[i][0]
						&& Constant.pointx < page_XY[i][0] + page_w
						&& Constant.pointy > page_XY[i][1]
						&& Constant.pointy < page_XY[i][1] + page_h) {
					bigthispage = i;
					break;
				}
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

	public int getSelect() {
		return select;
	}

	public String getSelectid() {
		return selectid;
	}

	public void setSure(boolean sure) {
		this.sure = sure;
	}
	
}
