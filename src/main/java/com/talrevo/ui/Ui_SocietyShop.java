/*
 * Shows a paged grid of exchangeable goods, eight per page in four columns and two rows, with the
 * player's stat icons and values, a description panel for the picked item, page arrows and an
 * exchange button. The constructor builds all layout once, in an order that matters: goodsInit
 * sets the left panel origin that markInit and pageInit read, and goodsIntroduceInit reads the
 * third mark position. Paint draws the current page from currentPage and selectIndex. Point
 * updates those two fields from the touch held in Constant.pointx/pointy, and sends the picked
 * item's id when the exchange button is hit.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_IntegralGoods;

import java.util.List;

/**
 * @Description 仙盟商店
 * 
 */
public class Ui_SocietyShop extends UiBack implements Ui {
	// 背景坐标
	private int bk_x = 100;
	private int bk_y = 90;
	private int bk_w = 600;
	private int bk_h = 340;
	// 个区域大小
	private int rect1_x, rect1_y;
	private int rect2_x, rect2_y;
	// 物品大小
	private int goods_w = 60;
	private int goods_h = 60;
	/**
	 * One x,y pair per entry of itemData rather than per screen slot; entries eight apart get the
	 * same cell, so every page reuses the same eight positions.
	 */
	private int[][] goods_xy;
	// 翻页坐标
	private int[][] page_xy;
	/**
	 * Total page count, computed once in pageInit from the list size at construction and never
	 * below 1.
	 */
	private int pageNum;
	/**
	 * Pages are 1-based: page p shows itemData indexes (p-1)*8 up to p*8-1.
	 */
	private int currentPage = 1;
	// 购买按钮坐标
	private int button_x;
	private int button_y;
	
	private int myIntegal;
	/**
	 * Entry i is drawn with markImg[i] at mark_xy[i]; both hold three entries, so this array must
	 * not be longer than three.
	 */
	private int[] mark;
	private int friendlyLevel;
	private int myLevel; // 玩家等级
	// 属性坐标
	private int[][] mark_xy;

	private List<Bean_IntegralGoods> itemData;
	// 选中索引
	private int selectIndex = -1;
	// 画笔
	private Paint textPaint;
	private Bitmap button_buy; // 购买按钮
	private Bitmap[] markImg;
	private Bitmap level;
	private Bitmap score;
	private Bitmap lrect;
	private Bitmap rrect;

	private Bitmap title;
	private Bitmap pgdn;
	private Bitmap pgup;
	private Bitmap pgbg;
	private Bitmap select;

	/**
	 * The init calls depend on their order, because later steps read coordinates that earlier
	 * steps compute.
	 */
	public Ui_SocietyShop(List<Bean_IntegralGoods> itemData, int[] mark) {
		this.itemData = itemData;
		this.mark = mark;
		PaintInit();
		bitmapInit();
		goodsInit();
		markInit();
		goodsIntroduceInit();
		pageInit();
	}

	public int[] getMark() {
		return mark;
	}

	public int getMyIntegal() {
		return myIntegal;
	}

	public void setMark(int[] mark) {
		this.mark = mark;
	}

	public void setMyIntegal(int myIntegal) {
		this.myIntegal = myIntegal;
	}

	public int getFriendlyLevel() {
		return friendlyLevel;
	}

	public void setFriendlyLevel(int friendlyLevel) {
		this.friendlyLevel = friendlyLevel;
	}

	/**
	 * ui逻辑处理
	 */
	@Override
	public void Logic() {

	}

	/**
	 * ui绘画
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// 仙盟界面背景
		DraraRel.RoundRectPaint(canvas, bk_x, bk_y, bk_w, bk_h, DraraRel.colour_base_bg, 6);
		// 仙盟界面填充
		DraraRel.RoundRectPaint(canvas, bk_x + 15, bk_y + 15, bk_w - 30, bk_h - 30, DraraRel.colour_area_bg, 6);
		// 标题
		DraraRel.TitleTabPaint(canvas, StateImage.title, title, bk_x + (bk_w - StateImage.title.getWidth()) / 2, bk_y - 15, paint);
		// 物品
		goodsPaint(canvas, paint);
		// 物品介绍
		goodsIntroducePaint(canvas, paint);
		// 翻页
		turnPagePaint(canvas, paint);
		// 兑换按钮
		buttonPaint(canvas, paint);
		// Super方法
		super.Paint(paint, canvas);
	}

	/**
	 * Holds the text paint shared by the counts, the page label and the description; goodsPaint
	 * resets its size to 16 on every frame.
	 */
	public void PaintInit() {
		textPaint = new Paint();
		textPaint.setAlpha(255);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setColor(0xff000000);
	}

	/**
	 * ui触屏处理
	 */
	@Override
	public void Point() {
		// A back tap sends the society request but does not return, so the item, page and exchange
		// checks still run for the same touch.
		if (super.BackPoint()) {
			NetSend.send(NetSend.SendSecertSociety());
		}
		// 物品点击
		goodsPoint();
		// 翻页点击
		pagePoint();
		// 兑换点击
		buttonPoint();
	}

	/**
	 * 返回键
	 */
	@Override
	public boolean getCancel() {
		// Always false, so this screen never reports a cancel result through this method; getSure
		// below behaves the same way.
		return false;
	}

	/**
	 * 确定键
	 */
	@Override
	public boolean getSure() {
		return false;
	}

	/**
	 * 图片初始化
	 */
	public void bitmapInit() {
		// 兑换
		button_buy = StateImage.getImageFromAssetsFile("ui/integralMarket/buy.png");
		// 仙盟积分
		score = StateImage.getImageFromAssetsFile("ui/society/banggong.png");
		// 仙盟等级
		level = StateImage.getImageFromAssetsFile("ui/society/slevel.png");
		// 左背景
		lrect = StateImage.getImageFromAssetsFile("ui/integralMarket/lrect.png");
		// 右背景
		rrect = StateImage.getImageFromAssetsFile("ui/integralMarket/rrect.png");
		// 标题
		title = StateImage.getImageFromAssetsFile("ui/integralMarket/titleShop.png");
		// 下一页
		pgdn = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
		// 上一页
		pgup = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
		// 页数背景
		pgbg = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
		// 未选中
		StateImage.getImageFromAssetsFile("ui/appraisal/select2.png");
		// 选中
		select = StateImage.getImageFromAssetsFile("ui/appraisal/select1.png");
		// The order level, score, youhao decides which icon sits beside mark[0], mark[1] and
		// mark[2] in goodsIntroducePaint.
		Bitmap youhao = StateImage.getImageFromAssetsFile("ui/society/youhao.png");
		markImg = new Bitmap[] { level, score, youhao };
		 
	}

	/**
	 * 属性初始化
	 */
	public void markInit() {
		// 属性坐标
		mark_xy = new int[3][2];
		// With rect1 at (115,105), every icon gets x = 115+15+340 = 470, and the rows fall at y =
		// 112, 137 and 162, spaced 25 apart.
		for (int i = 0; i < mark_xy.length; i++) {
			mark_xy[i][0] = rect1_x + 15 + 340;
			mark_xy[i][1] = rect1_y + 41 - 24 - 10 + i * 25;
		}
	}

	/**
	 * 商品初始化
	 */
	public void goodsInit() {
		// The left panel origin is set here, so markInit, goodsIntroduceInit and pageInit must run
		// after this method.
		rect1_x = bk_x + 15;
		rect1_y = bk_y + 15;
		goods_xy = new int[itemData.size()][2];
		// Column is i%4 with a 72 px step and row is (i/4)%2 with a 93 px step. For example, i=5
		// gives (145+72, 135+93) = (217,228), while i=9 gives (217,135), the same cell as i=1.
		for (int i = 0; i < goods_xy.length; i++) {
			// x
			goods_xy[i][0] = rect1_x + 15 + 15 + i % 4 * (goods_w + 12);
			// y
			goods_xy[i][1] = rect1_y + 15 + 15 + i / 4 % 2 * (goods_h + 33);
		}
	}

	/**
	 * 翻页初始化
	 */
	public void pageInit() {
		// 坐标
		page_xy = new int[][] { { rect1_x + 60, rect1_y + 235 + 10 }, { rect1_x + 60 + 75, rect1_y + 235 + 10 },
				{ rect1_x + 60 + 75 + 95, rect1_y + 235 + 10 } };
		// 页数
		pageNum = itemData.size() / 8;
			// An empty list still gets one page, so the label reads 1/1 instead of 1/0.
			if (itemData.size() == 0) {
			pageNum++;
			}
			// A partial last page adds one: 17 items give 17/8 = 2, plus 1, for 3 pages, while 16
			// items give exactly 2.
			if (itemData.size() % 8 != 0) {
				pageNum++;
			}
	}

	/**
	 * 商品介绍初始化
	 */
	public void goodsIntroduceInit() {
		// Sits in the same column as the icons and 30 px below the third one: rect2 = (470,192)
		// and the button = (520,352).
		rect2_x = rect1_x + 15 + 340;
		rect2_y = mark_xy[2][1] + 30;
		button_x = rect2_x + 50;
		button_y = rect2_y + 152 + 8;
	}

	/**
	 * 商品介绍绘制
	 */
	public void goodsIntroducePaint(Canvas canvas, Paint paint) {
		// Bounded by mark.length, while markImg and mark_xy have three entries each.
		for (int i = 0; i < mark.length; i++) {
			// 图标
			canvas.drawBitmap(markImg[i], mark_xy[i][0], mark_xy[i][1], paint);
			// 值
			DraraRel.paintName(mark[i] + "", canvas, paint, mark_xy[i][0] + (markImg[i].getWidth() + 10), 
					mark_xy[i][1] + 18, 0xff000000, 0xffffff00);
		}
		// 右背景
		canvas.drawBitmap(rrect, rect2_x, rect2_y, paint);
		// selectIndex indexes the whole list, not the page, so get(selectIndex) finds the item
		// directly.
		if(selectIndex!=-1){
			// 物品名字
			DraraRel.paintName(itemData.get(selectIndex).getGoodsName() + "", canvas, textPaint, rect2_x + 8, rect2_y
					+ 8 + 16, 0xff000000, 0xffffff00);
			// 物品说明
			DraraRel.PaintString(canvas, textPaint, itemData.get(selectIndex).getGoodsDis(), rect2_x + 8, rect2_y + 8
					+ 16 + 23, 170,  0xff000000, 0xffffff00);
		}
		
	}

	/**
	 * 翻页绘制
	 */
	public void turnPagePaint(Canvas canvas, Paint paint) {
		// 上一页
		canvas.drawBitmap(pgup, page_xy[0][0], page_xy[0][1], paint);
		// 页数背景
		canvas.drawBitmap(pgbg, page_xy[1][0], page_xy[1][1], paint);
		// 下一页
		canvas.drawBitmap(pgdn, page_xy[2][0], page_xy[2][1], paint);
		// 页数
		int num = (int) textPaint.measureText(currentPage + "/" + pageNum);
		// Centres the label in the 85 px page background. Because goodsPaint runs earlier in
		// Paint, textPaint already has size 16 when this text is measured.
		DraraRel.paintName(currentPage + "/" + pageNum, canvas, textPaint,
				page_xy[1][0] + ((85 - num) / 2), page_xy[1][1] + 33, 0xff000000, 0xffffff00);
	}

	/**
	 * 兑换按钮绘制
	 */
	public void buttonPaint(Canvas canvas, Paint paint) {
		// The tap area in buttonPoint is a fixed 86x57 box from this same origin.
		canvas.drawBitmap(button_buy, button_x, button_y, paint);
	}

	/**
	 * 物品点击
	 */
	public void goodsPoint() {
		// Starts at the first index of the current page; the inner check stops at that page's end,
		// so a short last page is also bounded by the list size.
		for (int i = (currentPage - 1) * 8; i < itemData.size(); i++) {
			if (i < currentPage * 8) {
				// The comparisons are strict, so a touch exactly on a cell edge selects nothing.
				if (Constant.pointx > goods_xy[i][0] && Constant.pointx < goods_xy[i][0] + goods_w
						&& Constant.pointy > goods_xy[i][1] && Constant.pointy < goods_xy[i][1] + goods_h) {
					selectIndex = i;
					// The first cell that matches wins, and a tap outside every cell leaves the
					// earlier selection in place.
					break;
				}
			}
		}

	}

	/**
	 * 物品绘制
	 */
	public void goodsPaint(Canvas canvas, Paint paint) {
		// 左背景
		canvas.drawBitmap(lrect, rect1_x, rect1_y, paint);
		// Sets the text size every frame; the label and description drawn later in Paint rely on
		// this size.
		textPaint.setTextSize(16);
		// 物品
		for (int i = (currentPage - 1) * 8; i < itemData.size(); i++) {
			if (i < currentPage * 8) {
				// 物品图片
				canvas.drawBitmap(itemData.get(i).getGoodsPic(), goods_xy[i][0], goods_xy[i][1], paint);
				// Right-aligns the count 5 px inside the 60 px cell by subtracting its measured
				// width.
				int numb = (int) textPaint.measureText(itemData.get(i).getGoodsNum() + "");
				// 物品数量
				DraraRel.paintName(itemData.get(i).getGoodsNum() + "", canvas, textPaint, goods_xy[i][0] + 60 - numb
						- 5, goods_xy[i][1] + 60 - 5, 0xff000000, 0xffffff00);
				// 所需积分
				DraraRel.PaintNumber(canvas, paint, itemData.get(i).getGoodsIntegral() + "", goods_xy[i][0], goods_xy[i][1] + 60 + 10
						 + i / 4 % 2 * 3, 6, 10);
			}
		}
		// The highlight uses the stored global index, whose position matches its cell on the
		// current page.
		if(selectIndex!=-1){
			// 选中
			canvas.drawBitmap(select, goods_xy[selectIndex][0], goods_xy[selectIndex][1], paint);
		}
		
	}

	/**
	 * 翻页点击
	 */
	public void pagePoint() {
		for (int i = 0; i < page_xy.length; i++) {
			// Each control uses a fixed 65x50 tap box from its page_xy origin, whatever size its
			// bitmap is.
			if (Constant.pointx > page_xy[i][0] && Constant.pointx < page_xy[i][0] + 65
					&& Constant.pointy > page_xy[i][1] && Constant.pointy < page_xy[i][1] + 50) {
				// 上一页或下一页
				switch (i) {
				// Index 1 is the page label, so tapping it does nothing.
				case 1:
					break;
				case 0:
					// Leaving a page clears the selection; otherwise the highlight and description
					// of an item on another page would appear on the same cell of this page.
					if (currentPage > 1) {
						currentPage--;
						selectIndex = -1;
					}
					break;
				case 2:
					// Moves forward only while another page exists, so with pageNum 3 the page
					// stops at 3.
					if (currentPage + 1 <= pageNum) {
						currentPage++;
						selectIndex = -1;
					}
					break;
				default:
					break;
				}
			}
		}

	}

	/**
	 * 兑换点击
	 */
	public void buttonPoint() {
		if (Constant.pointx > button_x && Constant.pointx < button_x + 86 && Constant.pointy > button_y
				&& Constant.pointy < button_y + 57) {
			if (selectIndex != -1) {
				// Sends nothing unless an item is selected; the request carries the goods id, not
				// the list index.
				NetSend.send(NetSend.SendSocietyShop(2, itemData.get(selectIndex).getGoodsId()));
			}
		}
	}
}
