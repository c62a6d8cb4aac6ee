/*
 * Shows one zone's scenes as tablets, four per page, each with a state-dependent image, a name and
 * a refresh button beneath it, plus page buttons. The constructors load the bitmaps first, because
 * parameterInit sizes the layout from the tablet bitmap, and can optionally preselect the page
 * that holds a highlighted scene. Point either picks an open scene, which sets sure and frees the
 * bitmaps; asks for a refresh of a scene already played today, which sets flushSwitch and marks
 * that button; shows a toast for the other states; changes the page; or cancels. zonePaint then
 * shows the pressed refresh button for one frame and clears that request.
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
import com.talrevo.bean.Bean_zone;

public class Ui_ZoneElite1 extends UiBack implements Ui {

	/**
	 * sure is set only when a state-2 scene is tapped; cancel is set only when the inherited back
	 * control is hit.
	 */
	boolean sure = false, cancel = false;
	/** 地图UI属性 **/
	private Bitmap zone_tablet;
	private Bitmap zone_tablet1;
	private Bitmap zone_tablet2;
	private Bitmap zone_flush1;
	private Bitmap zone_flush2;
	private Bitmap zone_flush3;
	private Bitmap xunlu;

	private int[][] zone_table_XY;
	/**
	 * Per scene: x, y of the refresh button, and in slot 2 a flag set to 1 by a refresh tap and
	 * reset to 0 by the next paint of that tile.
	 */
	private int[][] flush_XY;
	private Bean_zone[] bean_zones;

	/**
	 * Holds the scene id of either a chosen scene or the scene whose refresh was requested. Which
	 * one it is depends on whether sure or flushSwitch is set.
	 */
	private String selectsceneid;

	/**
	 * Raised by a refresh tap. zonePaint lowers it the next time it draws that tile while the tile
	 * is in state 1.
	 */
	private boolean flushSwitch;

	// PU属性
	private int[][] page_XY;
	private int totalpage;
	private int thispage;

	// 整体属性
	private int zone_x = 100;
	private int zone_y = 100;
	private int zone_w = 600;
	private int zone_h = 280;
	private int page_w = 30;
	private int page_h = 30;
	private int page_s = 30;
	private int individual = 4;

	/**
	 * When isxunlu is true, the scene whose id equals xunluld gets the marker image, and the
	 * constructor opens on that scene's page.
	 */
	private boolean isxunlu;
	private String xunluld;

	/** 构造 **/
	public Ui_ZoneElite1(Bean_zone[] bean_zones, int zoneNumber) {

		this.bean_zones = bean_zones;
		bitmapInit(zoneNumber);
		parameterInit();
		isxunlu = false;
	}

	/**
	 * isxunlu and xunluld are assigned before parameterInit because it reads them to choose the
	 * starting page.
	 */
	public Ui_ZoneElite1(Bean_zone[] bean_zones, int zoneNumber, String xunluld) {

		this.bean_zones = bean_zones;
		this.xunluld = xunluld;
		isxunlu = true;
		bitmapInit(zoneNumber);
		parameterInit();
	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {

		super.Paint(paint, canvas);

		// 背景
		DraraRel.RoundRectPaint(canvas, zone_x, zone_y, zone_w, zone_h,
				DraraRel.colour_base_bg, 6);

		DraraRel.RoundRectPaint(canvas, zone_x + 15, zone_y + 15,
				zone_w - 30, zone_h - 30, DraraRel.colour_area_bg, 6);

		// 标签
		bgPaint(canvas, paint);

		// 场景
		zonePaint(canvas, paint);

		// pu
		pagePaint(canvas, paint);

	}

	@Override
	public void Point() {

		// Touch order: back control first, then each visible tablet and refresh button, then the
		// page buttons. A successful pick or refresh request returns at once, so it cannot also
		// change the page.
		if (!super.BackPoint()) {

			if (thispage < totalpage - 1) {
				// Only slots 0 to 3 are tested, because tablet positions repeat on every page. The
				// scene index is thispage * 4 + slot.
				for (int i = 0; i < individual; i++) {

					if (Constant.pointx > zone_table_XY[i][0] && Constant.pointx < zone_table_XY[i][0] + zone_tablet.getWidth()
							&& Constant.pointy > zone_table_XY[i][1] && Constant.pointy < zone_table_XY[i][1]+ zone_tablet.getHeight()) {

						// State 2 is the only playable state. The toasts tell the player, in the
						// other cases, that state 1 was already challenged today and needs a
						// refresh, that state 3 is locked until earlier maps are cleared, and that
						// any other state has reached the daily refresh limit.
						if (bean_zones[thispage * individual + i].getState() == 2) {
							selectsceneid = bean_zones[thispage * individual+ i].getSceneID();
							sure = true;
							// After release the tablet bitmaps are gone, so this instance can no
							// longer draw or hit-test tablets.
							release();
							return;
						} else if (bean_zones[thispage * individual + i]
								.getState() == 1) {
							MainActivity.main.showToast("今日已经挑战过了，再次挑战需刷新重置，每日可使用元宝刷新4次。");
						} else if (bean_zones[thispage * individual + i]
								.getState() == 3) {
							MainActivity.main.showToast("尚未通关之前地图无法挑战，快去完成前面关卡吧！");
						} else {
							MainActivity.main.showToast("每日可刷新4次，今日已达上限，明天再来挑战吧！");
						}

					}

					// The refresh button reacts only for state 1. Its box is the size of the
					// shared button bitmap, not of the flush images drawn there.
					if (Constant.pointx > flush_XY[i][0] && Constant.pointx < flush_XY[i][0] + StateImage.button.getWidth()
							&& Constant.pointy > flush_XY[i][1] && Constant.pointy < flush_XY[i][1]+ StateImage.button.getHeight()
							&& bean_zones[thispage * individual + i].getState() == 1) {
						selectsceneid = bean_zones[thispage * individual+ i].getSceneID();
						flush_XY[i][2] = 1;
						flushSwitch = true;
						return;
					}
				}

			} else {

				// The last page tests the absolute indices up to the array end, so a partial page
				// has no slots without a scene.
				for (int i = thispage * individual; i < bean_zones.length; i++) {
					if (Constant.pointx > zone_table_XY[i][0]
							&& Constant.pointx < zone_table_XY[i][0]
									+ zone_tablet.getWidth()
							&& Constant.pointy > zone_table_XY[i][1]
							&& Constant.pointy < zone_table_XY[i][1]
									+ zone_tablet.getHeight()) {

						if (bean_zones[i].getState() == 2) {
							selectsceneid = bean_zones[i].getSceneID();
							sure = true;
							release();
							return;
						} else if (bean_zones[i].getState() == 1) {
							MainActivity.main
									.showToast("今日已经挑战过了，再次挑战需刷新重置，每日可使用元宝刷新4次。");
						} else if (bean_zones[i].getState() == 3) {
							MainActivity.main.showToast("尚未通关之前地图无法挑战，快去完成前面关卡吧！");
						} else {
							MainActivity.main.showToast("每日可刷新4次，今日已达上限，明天再来挑战吧！");
						}
					}

					if (Constant.pointx > flush_XY[i][0]
							&& Constant.pointx < flush_XY[i][0]
									+ StateImage.button.getWidth()
							&& Constant.pointy > flush_XY[i][1]
							&& Constant.pointy < flush_XY[i][1]
									+ StateImage.button.getHeight()
							&& bean_zones[i].getState() == 1) {
						selectsceneid = bean_zones[i].getSceneID();
						flush_XY[i][2] = 1;
						flushSwitch = true;
						return;
					}
				}
			}

			// A touch inside a page button's 30-pixel square switches the page; other touches do
			// nothing.
			for (int i = 0; i < page_XY.length; i++) {
				if (Constant.pointx > page_XY[i][0]
						&& Constant.pointx < page_XY[i][0] + page_w
						&& Constant.pointy > page_XY[i][1]
						&& Constant.pointy < page_XY[i][1] + page_h) {
					thispage = i;
					break;
				}
			}
		} else {
			cancel = true;
		}

	}

	/** 方法 **/
	private void bitmapInit(int zoneNumber) {

		zone_flush1 = StateImage
				.getImageFromAssetsFile("ui/zoneelite/flushno.png");
		zone_flush2 = StateImage
				.getImageFromAssetsFile("ui/zoneelite/flushoff.png");
		zone_flush3 = StateImage
				.getImageFromAssetsFile("ui/zoneelite/flushon.png");
		zone_tablet = StateImage.getImageFromAssetsFile("ui/zoneelite/tablet"
				+ zoneNumber + "1.png");
		zone_tablet1 = StateImage.getImageFromAssetsFile("ui/zoneelite/tablet"
				+ zoneNumber + "2.png");
		zone_tablet2 = StateImage.getImageFromAssetsFile("ui/zoneelite/tablet"
				+ zoneNumber + "3.png");
		xunlu = StateImage.getImageFromAssetsFile("ui/zoneelite/select.png");

	}

	private void bgPaint(Canvas canvas, Paint paint) {
		Bitmap title = StateImage.title;

		Bitmap b = StateImage.wendao;
		int px = zone_x;
		int py = zone_y - 15;
		int x = (zone_w - title.getWidth()) / 2 + px;
		int y = py;
		DraraRel.TitleTabPaint(canvas, title, b, x, y, paint);

	}

	private void pagePaint(Canvas canvas, Paint paint) {

		for (int i = 0; i < page_XY.length; i++) {
			DraraRel.RoundRectPaint(canvas, page_XY[i][0], page_XY[i][1],
					page_w, page_h, DraraRel.colour_base_bg, 25);
			if (i == thispage) {
				DraraRel.RoundRectPaint(canvas, page_XY[i][0],
						page_XY[i][1], page_w, page_h,
						DraraRel.colour_area_bg, 25);
			}
			DraraRel
					.paintName(
							Integer.toString(i + 1),
							canvas,
							paint,
							page_XY[i][0]
									+ 1
									+ (int) (page_w - paint
											.measureText(Integer.toString(i + 1))) / 2,
							page_XY[i][1] + 21, Color.BLACK, -69120);
		}
	}

	/**
	 * Builds the layout. With 10 scenes, 10 % 4 = 2, which gives 3 pages. Tablets sit at x = 140 +
	 * slot * (tabletWidth + 45), y = 160, and refresh buttons sit 8 pixels right and 10 pixels
	 * below each tablet. The page buttons are 150 pixels wide in total, start at x = 325 and step
	 * by 60 pixels, along y = 350.
	 */
	private void parameterInit() {

		totalpage = bean_zones.length % individual > 0 ? bean_zones.length
				/ individual + 1 : bean_zones.length / individual;

		zone_table_XY = new int[bean_zones.length][2];
		flush_XY = new int[bean_zones.length][3];

		for (int i = 0; i < zone_table_XY.length; i++) {

			zone_table_XY[i][0] = zone_x + 40+ (i % individual) * (zone_tablet.getWidth() + 45);
			zone_table_XY[i][1] = zone_y + 60;

			flush_XY[i][0] = zone_table_XY[i][0] + 8;
			flush_XY[i][1] = zone_table_XY[i][1] + 10 + zone_tablet.getHeight();
			flush_XY[i][2] = 0;
		}

		page_XY = new int[totalpage][2];

		int all_page_W = page_w * totalpage + (totalpage - 1) * page_s;

		int xx = zone_x + (zone_w - all_page_W) / 2;

		for (int i = 0; i < page_XY.length; i++) {
			page_XY[i][0] = xx + (page_s + page_s) * i;
			page_XY[i][1] = zone_y + zone_h - page_h;
		}

		// The page is index / 4, so a match at index 5 opens page 1. If several scenes share the
		// id, the last match decides.
		if (isxunlu) {
			for (int i = 0; i < bean_zones.length; i++) {
				if (xunluld.equals(bean_zones[i].getSceneID())) {
					thispage = i / individual;
				}
			}
		}

	}

	/**
	 * The loop bounds follow the same full-page and last-page split as Point, so every drawn tile
	 * has a matching hit area.
	 */
	private void zonePaint(Canvas canvas, Paint paint) {
		if (thispage < totalpage - 1) {
			for (int i = thispage * individual; i < (thispage + 1)
					* individual; i++) {

				if (bean_zones[i].getState() == 1) {

					canvas.drawBitmap(zone_tablet1, zone_table_XY[i][0],
							zone_table_XY[i][1], paint);
					// A pending refresh tap shows the pressed image for one paint, and only on the
					// tile whose id equals selectsceneid. Clearing the flag here makes the next
					// paint fall back to the idle image.
					if (flush_XY[i][2] == 1) {
						if (selectsceneid != null
								&& selectsceneid.equals(bean_zones[i]
										.getSceneID())) {
							canvas.drawBitmap(zone_flush3, flush_XY[i][0],
									flush_XY[i][1], paint);
						}

						flush_XY[i][2] = 0;
						flushSwitch = false;
					} else {
						canvas.drawBitmap(zone_flush2, flush_XY[i][0],
								flush_XY[i][1], paint);
					}
					
				} else if (bean_zones[i].getState() == 2) {

					canvas.drawBitmap(zone_tablet, zone_table_XY[i][0],
							zone_table_XY[i][1], paint);
					canvas.drawBitmap(zone_flush1, flush_XY[i][0],
							flush_XY[i][1], paint);
				} else if (bean_zones[i].getState() == 3) {

					canvas.drawBitmap(zone_tablet2, zone_table_XY[i][0],
							zone_table_XY[i][1], paint);
					canvas.drawBitmap(zone_flush1, flush_XY[i][0],
							flush_XY[i][1], paint);

				} else if (bean_zones[i].getState() == 4) {

					canvas.drawBitmap(zone_tablet1, zone_table_XY[i][0],
							zone_table_XY[i][1], paint);
					canvas.drawBitmap(zone_flush1, flush_XY[i][0],
							flush_XY[i][1], paint);

				}

				// The marker is drawn 20 pixels above the tablet's top edge.
				if (isxunlu) {
					if (xunluld.equals(bean_zones[i].getSceneID())) {
						canvas.drawBitmap(xunlu, zone_table_XY[i][0],
								zone_table_XY[i][1] - 20, paint);
					}
				}


				// The name is drawn at size 15, centred on the tablet: x + (tabletWidth -
				// textWidth) / 2. The size is then set back to 20 for the page numbers that
				// follow.
				paint.setTextSize(15);
				
				DraraRel.paintName(bean_zones[i].getSceneName(),
						canvas,
						paint,
						zone_table_XY[i][0]
								+ (int) (zone_tablet.getWidth() - paint
										.measureText(((bean_zones[i]
												.getSceneName())))) / 2,
						zone_table_XY[i][1] + 18, Color.BLACK, -69120);
				paint.setTextSize(20);
			}
		} else {

			for (int i = thispage * individual; i < bean_zones.length; i++) {

				if (bean_zones[i].getState() == 1) {

					canvas.drawBitmap(zone_tablet1, zone_table_XY[i][0],
							zone_table_XY[i][1], paint);

					if (flush_XY[i][2] == 1) {
						if (selectsceneid != null
								&& selectsceneid.equals(bean_zones[i]
										.getSceneID())) {
							canvas.drawBitmap(zone_flush3, flush_XY[i][0],
									flush_XY[i][1], paint);

						}
						flush_XY[i][2] = 0;
						flushSwitch = false;
					} else {
						canvas.drawBitmap(zone_flush2, flush_XY[i][0],
								flush_XY[i][1], paint);
					}
					
					
				} else if (bean_zones[i].getState() == 2) {

					canvas.drawBitmap(zone_tablet, zone_table_XY[i][0],
							zone_table_XY[i][1], paint);
					canvas.drawBitmap(zone_flush1, flush_XY[i][0],
							flush_XY[i][1], paint);

				} else if (bean_zones[i].getState() == 3) {

					canvas.drawBitmap(zone_tablet2, zone_table_XY[i][0],
							zone_table_XY[i][1], paint);
					canvas.drawBitmap(zone_flush1, flush_XY[i][0],
							flush_XY[i][1], paint);

				} else if (bean_zones[i].getState() == 4) {

					
					canvas.drawBitmap(zone_tablet1, zone_table_XY[i][0],
							zone_table_XY[i][1], paint);
					canvas.drawBitmap(zone_flush1, flush_XY[i][0],
							flush_XY[i][1], paint);

				}

				if (isxunlu) {
					if (xunluld.equals(bean_zones[i].getSceneID())) {
						canvas.drawBitmap(xunlu, zone_table_XY[i][0],
								zone_table_XY[i][1] - 20, paint);
					}
				}

				paint.setTextSize(15);
				DraraRel.paintName(bean_zones[i].getSceneName(),
						canvas,
						paint,
						zone_table_XY[i][0]
								+ (int) (zone_tablet.getWidth() - paint
										.measureText(((bean_zones[i]
												.getSceneName())))) / 2,
						zone_table_XY[i][1] + 18, Color.BLACK, -69120);
				paint.setTextSize(20);

			}

		}
	}

	/**
	 * Recycles the six tablet and flush bitmaps and nulls them; the marker bitmap is not touched.
	 * It is called only on a successful pick, before Point returns.
	 */
	private void release() {
		System.out.println("释放场景UI资源");
		zone_tablet.recycle();
		zone_tablet = null;
		zone_tablet1.recycle();
		zone_tablet1 = null;
		zone_tablet2.recycle();
		zone_tablet2 = null;
		zone_flush1.recycle();
		zone_flush1 = null;
		zone_flush2.recycle();
		zone_flush2 = null;
		zone_flush3.recycle();
		zone_flush3 = null;
	}

	public void setFlushSwitch(boolean flushSwitch) {
		this.flushSwitch = flushSwitch;
	}

	public boolean isFlushSwitch() {
		return flushSwitch;
	}

	/**
	 * Replaces the scene data without recomputing the page count or positions, so the new array
	 * has to keep the same length for the existing layout to match.
	 */
	public void setBean_zones(Bean_zone[] bean_zones) {
		this.bean_zones = bean_zones;
	}

	@Override
	public boolean getSure() {

		return sure;
	}

	@Override
	public boolean getCancel() {

		return cancel;
	}

	public String getSelectsceneid() {
		return selectsceneid;
	}

}
