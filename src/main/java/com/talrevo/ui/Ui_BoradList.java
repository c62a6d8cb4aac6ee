/*
 * Shows a paged leaderboard of society entries, five rows per page, with three board-type buttons
 * and previous/next page controls. The constructor loads the images, computes the layout and then
 * the page count; pageInit depends on the bitmaps and on bg_x and bg_y, so this order is required.
 * Paint draws the panels, the column headings, the buttons, the current page's rows and the pager,
 * then the inherited layer on top. Point sends a request on the back icon, flips pages, or
 * requests another board type. setSocietyData rebuilds the layout and paging when a new list
 * arrives.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_SecretSociety;

import java.util.List;

/**
 * 排行榜列表页面
 * 
 */
public class Ui_BoradList extends UiBack implements Ui {
	private int bk_x = 50;// 背景图片的x轴坐标
	private int bk_y = 55;// 背景图片的y轴坐标
	private int bk_w = 700;// 背景图片的宽度
	private int bk_h = 370;// 背景图片的高度
	private Bitmap[] titleName;// 标题名称图片
	private int[][] titleName_xy;// 标题名称坐标
	private int bg_y;// 背景图片的y轴坐标
	private int bg_x;// 背景图片的x轴坐标
	private int bg_w = 511;// 背景图片的宽度
	private int bg_h = 274;// 背景图片的高度
	private Bitmap[] page;// 切换按钮
	private int[][] page_xy; // 页面页面切换按钮
	/**
	 * This array is static and is reloaded by every bitmapInit, so all instances share the most
	 * recently loaded images.
	 */
	public static Bitmap[] button;// 对应3个排行榜的按钮
	private int[][] button_xy;// 对应3个排行榜的按钮的位置
	/**
	 * The rows are shown five at a time according to currentPage.
	 */
	private List<Bean_SecretSociety> societyData;// 排行榜列表数据
	private int[][] societyData_xy;// 排行榜列表数据列表坐标位置
	private Paint textPaint;// 排行榜文字画笔样式
	/**
	 * Holds an absolute index into societyData rather than a position within the page, or -1 when
	 * nothing is selected.
	 */
	private int select = -1;// 列表数据选择位置
	private Bitmap title; // 标题
	private Bitmap bg; // 背景图片
	private Bitmap selectImg;// 选择的图片
	/**
	 * The page number is 1-based.
	 */
	private int currentPage = 1; // 当前页
	private int totalPage;// 总页数
	private Bitmap contibuteImg;
	private Bitmap winNumImg;

	/**
	 * 构造函数
	 * 
	 * @param societyData
	 *            对应类型的排行榜的列表
	 */
	public Ui_BoradList(List<Bean_SecretSociety> societyData) {
		textPaint = new Paint();
		textPaint.setAlpha(225);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(16);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		this.societyData = societyData;
		bitmapInit();
		paraInit();
		pageInit();
	}

	/**
	 * 图片加载
	 */
	private void bitmapInit() {
		// Loads headings t1 to t6. Index 4 starts as t5, the same image as contibuteImg, and
		// buttonPoint swaps it.
		titleName = new Bitmap[6];
		for (int i = 0; i < titleName.length; i++) {
			titleName[i] = StateImage.getImageFromAssetsFile("societyBoard/t"
					+ (i + 1) + ".png");
		}
		button = new Bitmap[3];
		for (int i = 0; i < button.length; i++) {
			button[i] = StateImage.getImageFromAssetsFile("societyBoard/b"
					+ (i + 1) + ".png");
		}
		contibuteImg = StateImage
				.getImageFromAssetsFile("societyBoard/t5.png");
		winNumImg = StateImage.getImageFromAssetsFile("societyBoard/t7.png");
		title = StateImage.getImageFromAssetsFile("societyBoard/title.png");
		// Index 0 is previous, 1 is the background for the page label, and 2 is next.
		page = new Bitmap[3];
		page[2] = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
		page[1] = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
		page[0] = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
		bg = StateImage.getImageFromAssetsFile("ui/society/bg.png");
		selectImg = StateImage.getImageFromAssetsFile("ui/society/slect.png");
	}

	/**
	 * 位置属性初始化
	 */
	private void paraInit() {
		// The inner background sits at (80, 105), so every heading is at y = 115.
		bg_x = bk_x + 30;
		bg_y = bk_y + 50;
		titleName_xy = new int[][] { { bg_x + 20, bg_y + 10 },
				{ bg_x + 80, bg_y + 10 }, { bg_x + 180, bg_y + 10 },
				{ bg_x + 265, bg_y + 10 }, { bg_x + 330, bg_y + 10 },
				{ bg_x + 440, bg_y + 10 } };
		// An empty list leaves societyData_xy as it was.
		if (societyData.size() > 0) {
			societyData_xy = new int[societyData.size()][2];
			for (int i = 0; i < societyData_xy.length; i++) {
				societyData_xy[i][0] = 0;
				// Row y is 146 + 35 × (i % 5), so each page reuses the same five slots; for
				// example, entry 7 uses y = 216.
				societyData_xy[i][1] = bg_y + 40 + 7 + (i % 5) * 35 - 6;
			}
		}
		button_xy = new int[3][2];
		for (int i = 0; i < button_xy.length; i++) {
			// The buttons sit at x = 610 and y = 135, 205 and 275. The 70-px spacing keeps their
			// 50-px-tall hit boxes from overlapping.
			button_xy[i][0] = bg_x + 500 + 30;
			button_xy[i][1] = bg_y + 30 + i * 70;
		}
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas c, Paint p) {
		// 顶级面板
		DraraRel.RoundRectPaint(c, bk_x, bk_y, bk_w, bk_h,
				DraraRel.colour_base_bg, 6);
		// 次级面板
		DraraRel.RoundRectPaint(c, bk_x + 15, bk_y + 15, bk_w - 30,
				bk_h - 30, DraraRel.colour_area_bg, 6);
		// 绘制标题
		DraraRel.TitleTabPaint(c, StateImage.title, title,
				bk_x + (bk_w - StateImage.title.getWidth()) / 2, bk_y - 15, p);
		c.drawBitmap(bg, bg_x, bg_y, p);
		listTitlePaint(c, p);
		buttonPaint(c, p);
		listTextPaint(c, p);
		pagePaint(c, p);
		// The inherited layer is drawn last, which keeps the back icon above the list.
		super.Paint(p, c);
	}

	@Override
	public void Point() {
		// After the back request is sent, the same tap still goes through page and button
		// handling.
		if (super.BackPoint()) {// 叉图标返回键
			NetSend.send(NetSend.SendSecertSociety());
		}
		pagePoint();
		buttonPoint();
	}

	/**
	 * 画面按钮绘画
	 * 
	 * @param c
	 * @param p
	 */
	public void buttonPaint(Canvas c, Paint p) {
		for (int i = 0; i < button.length; i++) {
			c.drawBitmap(StateImage.button_1, button_xy[i][0], button_xy[i][1],
					p);
			c.drawBitmap(button[i], button_xy[i][0] + 6, button_xy[i][1] + 11,
					p);
		}

	}

	/**
	 * 排行榜按钮点击实现
	 */
	public void buttonPoint() {
		for (int i = 0; i < button.length; i++) {
			if (Constant.pointx > (button_xy[i][0])
					&& Constant.pointx < (button_xy[i][0]) + 100
					&& Constant.pointy > (button_xy[i][1])
					&& Constant.pointy < (button_xy[i][1]) + 50) {
				// Buttons 0 and 2 request board types 1 and 3 and switch the fifth column heading
				// to match. Button 1 only shows a notice.
				switch (i) {
				case 0:
					NetSend.send(NetSend.SendBoardList(i + 1));
					titleName[4] = contibuteImg;
					break;
				case 1:
					MainActivity.main.showToast("掠夺战暂未开放，敬请期待！");
					break;
				case 2:
					NetSend.send(NetSend.SendBoardList(i + 1));
					titleName[4] = winNumImg;
					break;
				}
			}
		}
	}

	@Override
	public boolean getCancel() {
		return false;
	}

	public List<Bean_SecretSociety> getSocietyData() {
		return societyData;
	}

	@Override
	public boolean getSure() {
		return false;
	}

	/**
	 * 列表文字实现绘画
	 * 
	 * @param c
	 * @param p
	 */
	public void listTextPaint(Canvas c, Paint p) {
		// On page 2 the loop visits indices 5 to 9. The inner test skips drawing from index 10 on,
		// but the loop still runs to the end of the list.
		for (int i = (currentPage - 1) * 5; i < societyData.size(); i++) {
			if (i < currentPage * 5) {
				// The text baseline is 25 px below the row's top.
				DraraRel.paintName(new StringBuilder().append(
						societyData.get(i).getSocietyNo()).toString(), c, p,
						titleName_xy[0][0], societyData_xy[i][1] + 23 + 2,
						Color.BLACK, Color.WHITE);
				DraraRel.paintName(new StringBuilder().append(
						societyData.get(i).getSocietyName()).toString(), c, p,
						titleName_xy[1][0] + 5 - 10,
						societyData_xy[i][1] + 23 + 2, Color.BLACK,
						Color.WHITE);// 帮会名称
				DraraRel.paintName(new StringBuilder().append(
						societyData.get(i).getSocietyNum()).toString(), c, p,
						titleName_xy[2][0] + 5 + 5,
						societyData_xy[i][1] + 23 + 2, Color.BLACK,
						Color.WHITE);// 成员

				DraraRel.paintName(new StringBuilder().append(
						societyData.get(i).getSocietyLevel()).toString(), c, p,
						titleName_xy[3][0], societyData_xy[i][1] + 23 + 2,
						Color.BLACK, Color.WHITE);
				DraraRel.paintName(new StringBuilder().append(
						societyData.get(i).getSocietyContibute()).toString(),
						c, p, titleName_xy[4][0],
						societyData_xy[i][1] + 23 + 2, Color.BLACK, Color.WHITE);
				DraraRel.paintName(new StringBuilder().append(
						societyData.get(i).getQushi()).toString(), c, p,
						titleName_xy[5][0], societyData_xy[i][1] + 23 + 2,
						Color.BLACK, Color.WHITE);
			}
		}
		if (select != -1) {
			// Because select is absolute, the highlight lines up with its row's slot on the page
			// where that row is drawn.
			c.drawBitmap(selectImg, bg_x + 18, societyData_xy[select][1] + 6, p);
		}
	}

	/**
	 * 列表名称实现绘画
	 * 
	 * @param c
	 * @param p
	 */
	public void listTitlePaint(Canvas c, Paint p) {
		for (int i = 0; i < titleName.length; i++) {
			c.drawBitmap(titleName[i], titleName_xy[i][0], titleName_xy[i][1],
					p);
		}
	}

	/**
	 * 页面图像处理
	 */
	public void pageInit() {
		page_xy = new int[3][2];
		// 三个按钮的绘制位置
		for (int i = 0; i < page_xy.length; i++) {
			if (i > 0) {
				// The first control is at x = 240, the second at 240 + w0 + 10, and the third is
				// then recomputed from the second's x plus its own width and a 10-px gap.
				page_xy[i][0] = bg_x + 160 + (page[i - 1].getWidth() + 10) * i;
				if (i == 2)
					page_xy[i][0] = page_xy[i - 1][0]
							+ (page[i - 1].getWidth() + 10);
			} else
				page_xy[i][0] = bg_x + 160;
			page_xy[i][1] = bg_y + 220;
		}
		// totalPage is the ceiling of size / 5 with a minimum of 1: a size of 0 gives 1, 10 gives
		// 2 and 11 gives 3.
		totalPage = societyData.size() / 5;
		if (societyData.size() % 5 != 0 || totalPage == 0)
			totalPage = totalPage + 1;

	}

	/**
	 * 游戏内中间页面下方绘制分页面板
	 * 
	 * @param c
	 * @param p
	 */
	public void pagePaint(Canvas c, Paint p) {
		for (int i = 0; i < page.length; i++) {
			c.drawBitmap(page[i], page_xy[i][0], page_xy[i][1], p);
		}
		// The label is centred within an 85-px span that starts at the middle control.
		int w = (int) textPaint.measureText(currentPage + " / " + totalPage);
		DraraRel.paintName(currentPage + " / " + totalPage, c, textPaint,
				page_xy[1][0] + (85 - w) / 2, page_xy[1][1] + 33,
				Color.BLACK, Color.YELLOW);

	}

	/**
	 * 下方切换页面点击响应
	 */
	public void pagePoint() {
		for (int i = 0; i < page_xy.length; i++) {
			if (Constant.pointx > page_xy[i][0]
					&& Constant.pointx < page_xy[i][0] + 65
					&& Constant.pointy > page_xy[i][1]
					&& Constant.pointy < page_xy[i][1] + 50) {
				// The middle control does nothing. Returning right after a change means one tap
				// moves by one page at most.
				switch (i) {
				case 0:
					if (currentPage > 1) {
						currentPage = currentPage - 1;
						// The selection is cleared because it points at a row from the page being
						// left.
						select = -1;
						return;
					}
					break;
				case 2:
					if (currentPage < totalPage) {
						currentPage = currentPage + 1;
						select = -1;
						return;
					}
					break;
				}
			}
		}
	}

	public void setSocietyData(List<Bean_SecretSociety> societyData) {
		// The row coordinates, page count and current page are rebuilt for the new list.
		this.societyData = societyData;
		paraInit();
		pageInit();
		// currentPage is reset after pageInit because the old page could exceed the new totalPage.
		currentPage = 1;
		select = -1;
	}

	/**
	 * 列表文字实现点击选择处理
	 */
	public void textPoint() {
		// A hit needs x between 80 and 354 and y within 30 px below the row's top. Rows are 35 px
		// apart, so the boxes leave small gaps between them.
		for (int i = (currentPage - 1) * 5; i < societyData.size(); i++) {
			if (i < currentPage * 5) {
				if (Constant.pointx > bg_x && Constant.pointx < bg_x + 274
						&& Constant.pointy > societyData_xy[i][1]
						&& Constant.pointy < societyData_xy[i][1] + 30) {
					select = i;
					break;
				}
			} else
				break;
		}

	}
}
