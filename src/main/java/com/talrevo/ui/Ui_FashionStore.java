/*
 * Shows a fashion shop panel with a clothing tab and a hairstyle tab. Each tab lists up to eight
 * items in a two-column grid, with each item's name and price. The constructor sorts the beans
 * into the two lists and works out every coordinate once. After that, Point reads touches into the
 * tab, selection and button state, and Paint draws that state. A touch on the buy button only
 * clears the static flag. The next Paint call then turns the current selection into selectBean and
 * raises sure for the caller, so getSelectBean is meaningful once getSure returns true.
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
import com.talrevo.bean.Bean_Fashion;

import java.util.ArrayList;

//时装店界面
public class Ui_FashionStore extends UiBack implements Ui {
	// 购买按钮状态, false 表示按钮被按下
	public static boolean flag = true;
	int bpk_x = 180, bpk_y = 40, bpk_w = 417, bpk_h = 400; // 白底背景图片
	int rbg_x, rbg_y, rbg_w = 352, rbg_h = 302; // 浅灰色背景坐标和宽高
	int rtab_x, rtab_y, rtab_w, rtab_h; // 标签坐标和宽高
	int tt1_x, tt1_y = bpk_y - 15; // 标题坐标
	/**
	 * With bx_w 66 and bx_xg 100, columns are 166 px apart; with bx_h 66 and bx_yg 6, rows are 72
	 * px apart.
	 */
	int bx_x, bx_y, bx_w = 66, bx_h = 66, bx_xg = 100, bx_yg = 6; // 格子坐标,宽度高度,X,Y间距
	public boolean sure = false;
	public boolean cancel = false;
	int backFontColor = 0xff000000; // 文字描边颜色
	int nameFontColor = 0xffffffff; // 名字文字颜色
	int nameFontColor1 = 0xffffff00; // 名字文字颜色

	// ---------- 按钮坐标 ----------
	int button_x, button_y;
	int buttonw_x, buttonw_y;

	private static Paint uiPaint2;

	private static Paint uiPaint1 = new Paint();
	static {
		uiPaint1.setAntiAlias(true);
		uiPaint1.setAlpha(255);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(20);
		uiPaint1.setARGB(0xFF, 0xFF, 0xFF, 0xFF);

		uiPaint2 = new Paint();
		uiPaint2.setAntiAlias(true);
		uiPaint2.setAlpha(255);
		uiPaint2.setStyle(Paint.Style.STROKE);
		uiPaint2.setTextSize(15);
		uiPaint2.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
	}

	// 格子位置组
	private int[][] boxXY;

	/**
	 * Colours for the rounded cell fill, handed to DraraRel.RoundRectPaint for each grid box.
	 */
	private static int[] colour_cell = { 0x7f26d69d, 0x7f1372c5, 0x7f26d69d };

	/**
	 * Also decides which list select indexes into: dressData for 0, hairData for 1.
	 */
	private int tabindex = 0; // tabindex :0:服饰, 1:发型
	/**
	 * -1 means nothing is selected; any other value indexes both boxXY and the list of the current
	 * tab.
	 */
	public int select = -1;// 选中哪一个
	/**
	 * Sets the grid at 2 columns by 4 rows. Items past this count are not shown and cannot be
	 * selected in fashionPaint and Point.
	 */
	public int boxnum = 8;

	private int tab_num = 2;// tab数组的长度

	private long timer;// 闪烁图片时间
	public static Bitmap[] tabBitmap;
	private Sprite sprite;
	public static Bitmap[] seletrecs;// 选中框

	ArrayList<Bean_Fashion> fashData;

	Bean_Fashion selectBean;

	ArrayList<Bean_Fashion> dressData = new ArrayList<Bean_Fashion>();//服饰集合

	ArrayList<Bean_Fashion> hairData = new ArrayList<Bean_Fashion>();//发型集合

	/**
	 * Beans of type 1 go to the clothing list and beans of type 2 go to the hairstyle list, each
	 * in array order; beans of any other type are dropped.
	 */
	public Ui_FashionStore(Bean_Fashion[] beans) {
		for (int i = 0; i < beans.length; i++) {
			if (beans[i].getType() == 1) {
				dressData.add(beans[i]);
			} else if (beans[i].getType() == 2) {
				hairData.add(beans[i]);
			}
		}

		// These static arrays are rebuilt on each construction, so the newest instance's images
		// replace those of earlier ones.
		tabBitmap = new Bitmap[2];
		tabBitmap[0] = StateImage.dress;

		tabBitmap[1] = StateImage.hair;

		// The selection frame is split into four frames, which Paint cycles through.
		sprite = new Sprite(StateImage.seletrec, 4, 1);
		seletrecs = sprite.getSpriteArrayImg();

		parameterInit(); // 初始化坐标颜色
		timer = 0;
	}

	// 画格子
	private void BoxArrayPaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < boxXY.length; i++) {
			DraraRel.RoundRectPaint(canvas, boxXY[i][0], boxXY[i][1], bx_w,
					bx_h, colour_cell, 6);
			if (i > 1) {
				canvas.drawLine(boxXY[i][0] + bx_w + 5, boxXY[i][1] - 4,
						boxXY[i][0] + bx_w + 95, boxXY[i][1] - 4, uiPaint1);
			}
		}
	}

	// 画按钮
	private void ButtonPaint(Canvas canvas, Paint paint) {

		if (flag) {
			canvas.drawBitmap(StateImage.button, button_x, button_y, paint);
			canvas.drawBitmap(StateImage.buy, buttonw_x, buttonw_y, paint);
		} else if (!flag) {
			// Paint resolves the purchase: the pressed image is drawn for one frame, then the
			// selected bean is taken from the current tab's list and sure is raised.
			canvas.drawBitmap(StateImage.button_1, button_x, button_y, paint);
			canvas.drawBitmap(StateImage.buy, buttonw_x, buttonw_y, paint);
			if (select > -1) {
				if (tabindex == 0) {
					selectBean = dressData.get(select);
					System.out.println("selectBean" + selectBean);
				} else if (tabindex == 1) {
					selectBean = hairData.get(select);
					System.out.println("selectBean" + selectBean);
				}

				sure = true;
				flag = true;

			} else {
				// The flag is reset even with nothing selected, so the button pops back up and
				// sure stays false.
				flag = true;
				System.out.println("请选择一个发型或者服饰");
			}
		}
	}

	/**
	 * Drawing order matters: the backgrounds come first, then the grid, the button and the UiBack
	 * layer, then the tabs and items, and the blinking selection frame last so it sits on top of
	 * the item image.
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h,
				DraraRel.colour_base_bg, 6);// 白底背景

		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h,
				DraraRel.colour_area_bg, 6);// 灰色淡背景,白色字体的背景

		DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.store,
				tt1_x, tt1_y, paint);// 标题

		BoxArrayPaint(canvas, paint);// 画格子

		ButtonPaint(canvas, paint); // 画按钮

		super.Paint(paint, canvas);

		switch (tabindex) {
		case 0:// 服饰
			DraraRel.TabPaint(canvas, rtab_x, rtab_y, tab_num, tabindex,
					tabBitmap, paint);
			fashionPaint(canvas, dressData, paint);// 画服饰

			break;

		case 1:// 发型
			DraraRel.TabPaint(canvas, rtab_x, rtab_y, tab_num, tabindex,
					tabBitmap, paint);
			fashionPaint(canvas, hairData, paint);// 画发型

			break;
		default:
			break;
		}
		if (select > -1) {
			// 画选中框, 按时间轮换四帧
			timer = System.currentTimeMillis() % 1200;
			if (timer >= 0 && timer < 299) {
				canvas.drawBitmap(seletrecs[0], boxXY[select][0],
						boxXY[select][1], paint);
			} else if (timer > 300 && timer < 599) {
				canvas.drawBitmap(seletrecs[1], boxXY[select][0],
						boxXY[select][1], paint);
			} else if (timer > 600 && timer < 899) {
				canvas.drawBitmap(seletrecs[2], boxXY[select][0],
						boxXY[select][1], paint);
			} else if (timer > 900 && timer < 1200) {
				canvas.drawBitmap(seletrecs[3], boxXY[select][0],
						boxXY[select][1], paint);
			}
		}

	}

	/**
	 * Index i maps to column i%2 and row i/2; for example, cell 3 sits at x = 208 + 166 = 374 and
	 * y = 75 + 72 = 147.
	 */
	private void boxXYInit() {
		boxXY = new int[boxnum][2]; // 新建格子点
		for (int i = 0; i < boxXY.length; i++) {
			boxXY[i][0] = bx_x + (bx_w + bx_xg) * ((i) % 2);// 点的x值
			boxXY[i][1] = bx_y + (bx_h + bx_yg) * ((i) / 2);// 点的y值
		}

	}

	private void fashionPaint(Canvas canvas, ArrayList<Bean_Fashion> fashion,
			Paint paint) {

		// Only items with an index below both the list size and the cell count are drawn, and null
		// entries leave their cell empty.
		for (int i = 0; i < fashion.size() && i < boxXY.length; i++) {
			if (fashion.get(i) != null) {

				canvas.drawBitmap(fashion.get(i).getFashionimg(),
						boxXY[i][0], boxXY[i][1], paint);
				// The name is drawn 5 px right of the cell and 30 px down, and the price line
				// below it at 55 px, in the same outlined text style.
				DraraRel
						.paintName(fashion.get(i).getName(), canvas, uiPaint2,
								boxXY[i][0] + bx_w + 5, boxXY[i][1] + 30,
								backFontColor, nameFontColor1);

				DraraRel.paintName(
						"价格:" + Integer.toString(fashion.get(i).getPrice())
								+ "元宝", canvas, uiPaint2,
						boxXY[i][0] + bx_w + 5, boxXY[i][1] + 55,
						backFontColor, nameFontColor1);
			}
		}

	}

	private void ImgInit() {
	}

	/**
	 * 坐标参数初始化
	 */
	private void parameterInit() {

		// Every position derives from bpk_x and bpk_y; for example, rbg_x is 180 + 15 = 195, so
		// the grid starts at 208, and rbg_y is 65, so the grid starts at 75.
		rbg_x = bpk_x + 15;// 浅灰色背景x坐标
		rbg_y = bpk_y + 25;// 浅灰色背景y坐标

		// 195 + 352 - 1 = 546 puts the tabs on the right edge of the grey area; each tab is 35
		// wide and 65 tall, stacked downward from y 65.
		rtab_x = rbg_x + rbg_w - 1; // 标签的X坐标
		rtab_y = bpk_y + 25;// 标签的y坐标
		rtab_w = 35; // 标签的宽度
		rtab_h = 65;// 标签的高度

		// 标题坐标
		tt1_x = bpk_x + (bpk_w - StateImage.title.getWidth()) / 2;

		// 格子坐标
		bx_x = rbg_x + 13;
		bx_y = rbg_y + 10;

		// 购买--按钮
		button_x = bpk_x + bpk_w - 10 - StateImage.button.getWidth();
		// 65 + 302 + 10 = 377 places the button just below the grey area, right-aligned 10 px
		// inside the white panel.
		button_y = rbg_y + rbg_h + 10;
		// The buy label is centred within the button image on both axes.
		buttonw_x = button_x + (StateImage.button.getWidth() - StateImage.buy.getWidth()) / 2;
		buttonw_y = button_y + (StateImage.button.getHeight() - StateImage.buy.getHeight()) / 2;

		// This must run last, since the cell positions read bx_x and bx_y set above.
		boxXYInit();// 格子坐标
	}

	@Override
	public void Logic() {

	}

	/**
	 * A back touch cancels and frees the item bitmaps; otherwise one touch is checked against the
	 * button, the tabs and the current tab's cells, in that order.
	 */
	@Override
	public void Point() {
		if (super.BackPoint()) {
			cancel = true;
			release();
		} else {
			if (Constant.pointx > button_x
					&& Constant.pointx < button_x
							+ StateImage.button.getWidth()
					&& Constant.pointy > button_y
					&& Constant.pointy < button_y
							+ StateImage.button.getHeight()) {
				flag = false;
				System.out.println("flag变false");
			}

			// 选择tab
			for (int i = 0; i < tab_num; i++) {
				// Tab i covers y from 65 + 65*i to 65 + 65*(i+1), so tab 0 spans 65 to 130 and tab
				// 1 spans 130 to 195; switching tabs clears the selection.
				if (Constant.pointx > rtab_x
						&& Constant.pointx < rtab_x + rtab_w
						&& Constant.pointy > rtab_y + rtab_h * i
						&& Constant.pointy < rtab_y + rtab_h * (i + 1)) {
					tabindex = i;
					select = -1;
				}
			}

			// 点中服饰
			if (tabindex == 0) {
				// 格子
				for (int i = 0; i < dressData.size() && i < boxXY.length; i++) {
					// The bounds are strict, so a touch exactly on a cell edge selects nothing,
					// and only cells that hold an item can be chosen.
					if (Constant.pointx > boxXY[i][0]
							&& Constant.pointx < boxXY[i][0] + bx_w
							&& Constant.pointy > boxXY[i][1]
							&& Constant.pointy < boxXY[i][1] + bx_h) {
						select = i;
						System.out.println("点中衣服的第" + (i + 1) + "个");
					}
				}
				return;
			}

			// 点中发型
			if (tabindex == 1) {
				for (int i = 0; i < hairData.size() && i < boxXY.length; i++) {
					if (Constant.pointx > boxXY[i][0]
							&& Constant.pointx < boxXY[i][0] + bx_w
							&& Constant.pointy > boxXY[i][1]
							&& Constant.pointy < boxXY[i][1] + bx_h) {
						select = i;
						System.out.println("点中发型的第" + (i + 1) + "个");
					}
				}
				return;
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

	public Bean_Fashion getSelectBean() {
		return selectBean;
	}

	/**
	 * Each bean's image is recycled before the lists are cleared, so later paints draw no items.
	 */
	private void release() {
		for (int i = 0; i < dressData.size(); i++) {
			dressData.get(i).getFashionimg().recycle();
		}
		dressData.clear();

		for (int i = 0; i < hairData.size(); i++) {
			hairData.get(i).getFashionimg().recycle();
		}
		hairData.clear();

	}
}
