/*
 * Shows a paged grid of scene tablets, eight per page, and lets the player pick an open scene or
 * switch page. It also marks the scenes tied to the current main mission, branch mission or
 * material map. The constructor loads the bitmaps, computes tablet and page-button positions from
 * the tablet size, then reads CaChe.autotype to decide which markers to find and which page to
 * open on. Paint draws the panel, the current page's tablets with their markers, and the page
 * buttons. Point hit-tests the same layout and records the choice in selectid, selectsceneid and
 * sure, or sets cancel when the back area is hit.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_zone;

/**
 * 场景选择界面
 */
public class Ui_Zone extends UiBack implements Ui {
	private Bitmap zone_tablet, zone_tablet1, zone_title, mainbitmap, branchbitmap, materialbitmap;
	/**
	 * Array order sets tablet order: the zone at index i lands on page i / individual.
	 */
	private Bean_zone bean_zones[];
	/**
	 * zone_table_XY holds one top-left corner per zone, and page_XY holds one per page button.
	 */
	private int zone_table_XY[][], page_XY[][], selectid;
	boolean sure = false, cancel = false;
	private String selectsceneid;
	/**
	 * Indices into bean_zones of the marked scenes; -1 means no marker, and no loop index ever
	 * equals it.
	 */
	private int main = -1, branch = -1, material = -1;

	/**
	 * Panel rectangle, page-button size and gap, tablets per page (individual), page count, and
	 * the current zero-based page.
	 */
	private int zone_x = 100, zone_y = 80, zone_w = 600, zone_h = 320, page_w = 30, page_h = 30, page_s = 30, individual = 8, totalpage, thispage;

	public Ui_Zone(Bean_zone[] bean_zones) {
		this.bean_zones = bean_zones;
		// bitmapInit must run first, because parameterInit sizes the grid from zone_tablet's width
		// and height.
		bitmapInit();
		parameterInit();
		System.out.println(CaChe.autotype);
		// 初始化主线和支线任务
		if (CaChe.autotype == 0) {
			mianInit();
			// mianInit runs before branchInit so that branchInit can keep the page chosen for the
			// main mission when a main mission object exists.
			branchInit();
		}// 初始化主线任务
		else if (CaChe.autotype == 1) {
			mianInit();
		}// 初始化支线任务
		else if (CaChe.autotype == 2) {
			branchInit();
		} else if (CaChe.autotype == 3) {
			materialInit();
		}
		// Resets the mode so the next screen starts from the default; this must come after the
		// init calls, because branchInit reads autotype to decide whether to move the page.
		CaChe.autotype = 0;
	}

	/**
	 * 背景绘制
	 * 
	 * @param g
	 *            画布
	 * @param p
	 *            画笔
	 */
	private void bgPaint(Canvas g, Paint p) {
		// The title strip is centred across the 600-px panel 15 px above its top; zone_title is
		// drawn after it, 10 px above the top, so it sits on top of the strip.
		g.drawBitmap(StateImage.title, zone_x + (zone_w - StateImage.title.getWidth()) / 2, zone_y - 15, p);
		g.drawBitmap(zone_title, zone_x + (zone_w - zone_title.getWidth()) / 2, zone_y - 10, p);
	}

	/**
	 * 位图初始化
	 */
	private void bitmapInit() {
		zone_tablet = StateImage.getImageFromAssetsFile("ui/zone/tablet.png");
		zone_tablet1 = StateImage.getImageFromAssetsFile("ui/zone/tablet1.png");
		zone_title = StateImage.getImageFromAssetsFile("ui/zone/title.png");
		mainbitmap = StateImage.getImageFromAssetsFile("ui/zone/main.png");
		branchbitmap = StateImage.getImageFromAssetsFile("ui/zone/branch.png");
		materialbitmap = StateImage.getImageFromAssetsFile("ui/zone/material.png");
	}

	/**
	 * 支线任务初始化
	 */
	private void branchInit() {
		// A branch mission is marked only when its kind is 1 or 3 and it is not finished; the
		// first zone whose scene ID equals its needed map ID gets the marker.
		if (CaChe.mymissonbranch != null && (CaChe.mymissonbranch.getKind() == 1 || CaChe.mymissonbranch.getKind() == 3) && !CaChe.mymissonbranch.getIsok()) {
			for (int i = 0; i < bean_zones.length; i++) {
				if (bean_zones[i].getSceneID().equals(CaChe.mymissonbranch.getNeedmapid())) {
					branch = i;
					// Under autotype 2 the page always jumps to the branch scene; under autotype 0
					// it jumps only when there is no main mission object, so a page set by
					// mianInit is kept. Example: branch at index 10 gives page 10 / 8 = 1.
					if (CaChe.autotype == 2) {
						thispage = branch / individual;
					} else if (CaChe.autotype == 0) {
						if (CaChe.mymissonmain == null) {
							thispage = branch / individual;
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * 材料地图初始化
	 */
	private void materialInit() {
		for (int i = 0; i < bean_zones.length; i++) {
			// Unlike the mission markers, no mission state is checked here; the first zone
			// matching CaChe.materialmapid is marked and its page opened.
			if ((bean_zones[i].getSceneID()).equals(CaChe.materialmapid)) {
				material = i;
				thispage = material / individual;
				break;
			}
		}
	}

	/**
	 * 主线任务初始化
	 */
	private void mianInit() {
		// The main mission is marked under the same rule as the branch (kind 1 or 3, not
		// finished), and its page is always opened.
		if (CaChe.mymissonmain != null && (CaChe.mymissonmain.getKind() == 1 || CaChe.mymissonmain.getKind() == 3) && !CaChe.mymissonmain.getIsok()) {
			for (int i = 0; i < bean_zones.length; i++) {
				if (bean_zones[i].getSceneID().equals(CaChe.mymissonmain.getNeedmapid())) {
					main = i;
					thispage = main / individual;
					break;
				}
			}
		}
	}

	/**
	 * 绘制页号
	 * 
	 * @param g
	 *            画布
	 * @param p
	 *            画笔
	 */
	private void pagePaint(Canvas g, Paint p) {
		// Every button is drawn in the base colour, and the current page gets a second rectangle
		// in the area colour over it; the 1-based label is centred at x = button x + 1 + (30 −
		// text width) / 2, with its baseline 21 px below the top.
		for (int i = 0; i < page_XY.length; i++) {
			DraraRel.RoundRectPaint(g, page_XY[i][0], page_XY[i][1], page_w, page_h, DraraRel.colour_base_bg, 25);
			if (i == thispage)
				DraraRel.RoundRectPaint(g, page_XY[i][0], page_XY[i][1], page_w, page_h, DraraRel.colour_area_bg, 25);
			DraraRel.paintName(Integer.toString(i + 1), g, p, page_XY[i][0] + 1 + (int) (page_w - p.measureText(Integer.toString(i + 1))) / 2, page_XY[i][1] + 21, 0xff000000, 0xfffef200);
		}
	}

	/**
	 * 参数初始化
	 */
	private void parameterInit() {
		// Ceiling division: 19 zones give 19 / 8 = 2 with remainder 3, so 3 pages; 16 zones give 2
		// pages; 0 zones give 0 pages.
		totalpage = bean_zones.length % individual > 0 ? bean_zones.length / individual + 1 : bean_zones.length / individual;
		zone_table_XY = new int[bean_zones.length][2];
		// 每页最多8个
		for (int i = 0; i < zone_table_XY.length; i++) {
			// The position repeats on every page: i % individual is the slot 0–7, % 4 gives the
			// column and / 4 the row, so the layout is a 4×2 grid. Example: i = 13 is slot 5,
			// column 1, row 1, at x = 140 + (tablet width + 45), y = 110 + (tablet height + 20).
			zone_table_XY[i][0] = zone_x + 40 + (zone_tablet.getWidth() + 45) * ((i % individual) % 4);
			zone_table_XY[i][1] = zone_y + 30 + (zone_tablet.getHeight() + 20) * ((i % individual) / 4);
		}
		page_XY = new int[totalpage][2];
		// Centres the row of buttons: 3 pages take 3·30 + 2·30 = 150 px, so offset = 100 + (600 −
		// 150) / 2 = 325.
		int offset = zone_x + (zone_w - (page_w * totalpage + (totalpage - 1) * page_s)) / 2;
		for (int i = 0; i < page_XY.length; i++) {
			// Buttons step 2·page_s = 60 px, which equals page_w + page_s while both are 30; with
			// 3 pages x = 325, 385, 445, all at y = 80 + 320 − 30 = 370.
			page_XY[i][0] = (page_s + page_s) * i + offset;
			page_XY[i][1] = zone_y + zone_h - page_h;
		}
	}

	/**
	 * 图象资源释放
	 */
	private void release() {
		System.out.println("释放场景UI资源");
		zone_tablet.recycle();
		zone_tablet = null;
		zone_tablet1.recycle();
		zone_tablet1 = null;
		zone_title.recycle();
		zone_title = null;
		mainbitmap.recycle();
		mainbitmap = null;
		branchbitmap.recycle();
		branchbitmap = null;
		materialbitmap.recycle();
		materialbitmap = null;
	}

	/**
	 * 绘制区域
	 * 
	 * @param g
	 *            画布
	 * @param p
	 *            画笔
	 */
	private void zonePaint(Canvas g, Paint p) {
		int during = 0;
		// Every page but the last is full and draws exactly individual tablets; the last page runs
		// to the end of the array, e.g. 19 zones, page 2 draws 16–18. With zero zones totalpage is
		// 0, and the else loop starts at 0 and draws nothing.
		if (thispage < totalpage - 1) {
			during = (thispage + 1) * individual;
			for (int i = thispage * individual; i < during; i++) {
				// Open scenes use zone_tablet and closed ones zone_tablet1; the name is centred on
				// zone_tablet's width, 100 px below the tablet top.
				if (bean_zones[i].isIsopen()) {
					g.drawBitmap(zone_tablet, zone_table_XY[i][0], zone_table_XY[i][1], p);
				} else {
					g.drawBitmap(zone_tablet1, zone_table_XY[i][0], zone_table_XY[i][1], p);
				}
				DraraRel.paintName(bean_zones[i].getSceneName(), g, p, zone_table_XY[i][0] + (int) (zone_tablet.getWidth() - p.measureText(bean_zones[i].getSceneName())) / 2, zone_table_XY[i][1] + 100, 0xff000000, 0xfffef200);
				// The main marker sits at (−20, −20) from the tablet corner; branch and material
				// share (+50, −20), so if both land on one tablet the material icon covers the
				// branch icon.
				if(i == main){
					g.drawBitmap(mainbitmap, zone_table_XY[i][0] - 20, zone_table_XY[i][1] - 20, p);
				}
				if(i == branch){
					g.drawBitmap(branchbitmap, zone_table_XY[i][0] + 50, zone_table_XY[i][1] - 20, p);
				}
				if(i == material){
					g.drawBitmap(materialbitmap, zone_table_XY[i][0] + 50, zone_table_XY[i][1] - 20, p);
				}
			}
		} else {
			for (int i = thispage * individual; i < bean_zones.length; i++) {
				if (bean_zones[i].isIsopen()) {
					g.drawBitmap(zone_tablet, zone_table_XY[i][0], zone_table_XY[i][1], p);
				} else {
					g.drawBitmap(zone_tablet1, zone_table_XY[i][0], zone_table_XY[i][1], p);
				}
				DraraRel.paintName(bean_zones[i].getSceneName(), g, p, zone_table_XY[i][0] + (int) (zone_tablet.getWidth() - p.measureText(bean_zones[i].getSceneName())) / 2,
						zone_table_XY[i][1] + 100, 0xff000000, 0xfffef200);
				if(i == main){
					g.drawBitmap(mainbitmap, zone_table_XY[i][0] - 20, zone_table_XY[i][1] - 20, p);
				}
				if(i == branch){
					g.drawBitmap(branchbitmap, zone_table_XY[i][0] + 50, zone_table_XY[i][1] - 20, p);
				}
				if(i == material){
					g.drawBitmap(materialbitmap, zone_table_XY[i][0] + 50, zone_table_XY[i][1] - 20, p);
				}
			}
		}
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas g, Paint p) {
		// UiBack's Paint takes the paint first and the canvas second; it runs first, so the panel,
		// title, tablets and page buttons are layered over it in that order.
		super.Paint(p,g);
		// Outer rectangle in the base colour, then one inset 15 px on every side in the area
		// colour.
		DraraRel.RoundRectPaint(g, zone_x, zone_y, zone_w, zone_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(g, zone_x + 15, zone_y + 15, zone_w - 30, zone_h - 30, DraraRel.colour_area_bg, 6);
		bgPaint(g, p);// 背景绘制
		zonePaint(g, p);// 绘制区域
		pagePaint(g, p);// 页绘制
	}

	@Override
	public void Point() {
		// The back area is checked first; a hit sets cancel and skips the zone and page tests.
		if (super.BackPoint()) {
			cancel = true;
			return;
		}
		int during = 0;
		// Uses the same page split as zonePaint so the hit areas match the drawn tablets. Bounds
		// are strict, so edge pixels miss, and closed zones are ignored; the first hit stores the
		// bean's id and scene ID and sets sure.
		if (thispage < totalpage - 1) {
			during = (thispage + 1) * individual;
			for (int i = thispage * individual; i < during; i++) {
				if (Constant.pointx > zone_table_XY[i][0] && Constant.pointx < zone_table_XY[i][0] + zone_tablet.getWidth() && Constant.pointy > zone_table_XY[i][1] && Constant.pointy < zone_table_XY[i][1] + zone_tablet.getHeight() && bean_zones[i].isIsopen()) {
					selectid = bean_zones[i].getId();
					selectsceneid = bean_zones[i].getSceneID();
					sure = true;
					break;
				}
			}
		} else {
			for (int i = thispage * individual; i < bean_zones.length; i++) {
				if (Constant.pointx > zone_table_XY[i][0] && Constant.pointx < zone_table_XY[i][0] + zone_tablet.getWidth() && Constant.pointy > zone_table_XY[i][1] && Constant.pointy < zone_table_XY[i][1] + zone_tablet.getHeight() && bean_zones[i].isIsopen()) {
					selectid = bean_zones[i].getId();
					selectsceneid = bean_zones[i].getSceneID();
					sure = true;
					break;
				}
			}
		}
		// Page buttons are tested even after a zone hit; a tap on one changes thispage, which
		// takes effect on the next Paint.
		for (int i = 0; i < page_XY.length; i++) {
			if (Constant.pointx > page_XY[i][0] && Constant.pointx < page_XY[i][0] + page_w && Constant.pointy > page_XY[i][1] && Constant.pointy < page_XY[i][1] + page_h) {
				thispage = i;
				break;
			}
		}
	}

	/**
	 * @return the cancel
	 */
	@Override
	public boolean getCancel() {
		// cancel is set only by Point's back test and is never cleared in this class.
		return cancel;
	}

	/**
	 * @return the selectid
	 */
	public int getSelectid() {
		return selectid;
	}

	/**
	 * @return the selectsceneid
	 */
	public String getSelectsceneid() {
		return selectsceneid;
	}

	/**
	 * @return the sure
	 */
	@Override
	public boolean getSure() {
		// sure stays true after a selection until setSure(false) is called; Point never clears it.
		return sure;
	}

	/**
	 * @param sure
	 *            the sure to set
	 */
	public void setSure(boolean sure) {
		this.sure = sure;
	}
}
