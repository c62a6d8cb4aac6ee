/*
 * Shows a modal panel for choosing an inscription ("点化") option for a treasure. The constructor
 * copies the treasure's one or two inscription slots into parallel arrays and lays out the buttons
 * for two candidate lists, posy1 and posy2. Paint draws the background, the slots on the left, the
 * current page of the chosen slot's list on the right, and the paging buttons. Point handles
 * touches: it can flip a page, switch slot, or record the tapped option's id and set sure, and a
 * back hit sets cancel. Press highlights are set in Point and cleared by the next draw, so each
 * shows for one frame.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Posy;
import com.talrevo.bean.Bean_Treasure;

/**
 * 点化
 * 
 */
public class Ui_Posy extends UiBack implements Ui {
	/**
	 * Shared text paint for every label, in half-transparent white at size 16.
	 */
	private static Paint uiPaint1 = new Paint();
	static {
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setColor(0x7fffffff);
	}
	/**
	 * Colours with alpha 0x7f, so slot boxes and item frames are half transparent.
	 */
	private static int[] colour_cell = { 0x7f26D69D, 0x7f1372C5, 0x7f26D69D };
	private static int[] color = { 0xff2ACE9C, 0xff1B70C1, 0xff2ACE9C };
	/**
	 * Set by Point and never reset here; the caller polls them through getSure and getCancel.
	 */
	boolean sure = false;
	boolean cancel = false;
	/**
	 * Press flags for the paging buttons. buttonPaint draws the pressed image once and then clears
	 * the flag.
	 */
	private boolean upPage = false;
	private boolean downPage = false;
	// 背景坐标
	int bpk_x = 80, bpk_y = 40;
	/**
	 * Panel size. Every other coordinate in this screen is an offset from bpk_x and bpk_y.
	 */
	int bpk_w = 640, bpk_h = 380;
	// 技能按钮
	private int[][] leftbox;
	int bx_w = 66, bx_h = 66;
	/**
	 * Selected inscription slot. A value of 0 shows and hits posy1, and 1 uses posy2.
	 */
	private int selectjineng = 0;
	// 页最大显示
	private int pageLeng = 5;// 页最大显示个数
	// 第几页
	private int pageIndex1 = 0;// 第几页序号
	/**
	 * Each list keeps its own page. Both pages reset to 0 when the slot changes.
	 */
	private int pageIndex2 = 0;
	/**
	 * Vertical step between list rows. Rows are 70 high, which leaves a 5 px gap.
	 */
	private int listSpace = 75;
	/**
	 * Indexed by shanghaitype - 1, so damage types are 1-based from 1 to 10.
	 */
	private String[] shanghaiStr = { "单体限制", "单体法术", "群体法术类型", "单体不死", "单体持续伤害（毒、烧伤、冻伤等）", "单体治疗",
			" 单体减防", "单体增防", "单体闪避增加", " 单体混乱" };
	// 宝物对象
	private Bean_Treasure treaDate;// 宝物信息
	/**
	 * Parsed from the treasure's id string, so the id must be numeric or parseInt throws.
	 */
	private int selectbaowuid;
	private Bean_Posy[] posy1;// 点化信息
	// 点化选择 复选框
	private int[][] select1;
	/**
	 * Id of the last option tapped; it stays null until a list button is hit.
	 */
	private String selectdianwenid;
	private Bean_Posy[] posy2;// 点化信息
	// 点化选择 复选框
	private int[][] select2;
	// 铭文属性
	private Bitmap[] mingwenimg;
	private String[] jinengname;// 技能名字
	private int[] jinengLV;// 技能等级
	private int[] shanghaitype;// 伤害类型

	/**
	 * 点化
	 * 
	 */
	public Ui_Posy(Bean_Treasure treaDate, Bean_Posy[] p1, Bean_Posy[] p2) {
		this.treaDate = treaDate;
		selectbaowuid = Integer.parseInt(this.treaDate.getTreaID());
		this.posy1 = p1;
		this.posy2 = p2;
		Init();
	}

	/**
	 * Sizes the slot arrays by getMingwennum and fills them only for counts of 1 or 2, then
	 * precomputes button coordinates for both lists.
	 */
	private void Init() {
		// 铭文图标
		mingwenimg = new Bitmap[treaDate.getMingwennum()];
		// 技能名字
		jinengname = new String[treaDate.getMingwennum()];
		// 技能等级
		jinengLV = new int[treaDate.getMingwennum()];
		// 伤害类型
		shanghaitype = new int[treaDate.getMingwennum()];

		if (mingwenimg.length == 1) {
			mingwenimg[0] = StateImage.getImageFromAssetsFile("item/"
					+ treaDate.getMingwenimg1() + ".png");
			jinengname[0] = treaDate.getJinengname1();
			jinengLV[0] = treaDate.getJinengLV1();
			shanghaitype[0] = treaDate.getShanghaitype1();
		} else if (mingwenimg.length == 2) {
			mingwenimg[0] = StateImage.getImageFromAssetsFile("item/"
					+ treaDate.getMingwenimg1() + ".png");
			jinengname[0] = treaDate.getJinengname1();
			jinengLV[0] = treaDate.getJinengLV1();
			shanghaitype[0] = treaDate.getShanghaitype1();

			mingwenimg[1] = StateImage.getImageFromAssetsFile("item/"
					+ treaDate.getMingwenimg2() + ".png");
			jinengname[1] = treaDate.getJinengname2();
			jinengLV[1] = treaDate.getJinengLV2();
			shanghaitype[1] = treaDate.getShanghaitype2();
		}
		// Two slot boxes 160 px apart, matching the i * 160 step used in leftPaint.
		leftbox = new int[][] { { bpk_x + 127, bpk_y + 28 },
				{ bpk_x + 127, bpk_y + 28 + 160 } };
		// 点化信息
		select1 = new int[posy1.length][3];
		// Each row's button is right-aligned with a 5 px margin. y uses j % pageLeng, so every
		// page reuses the same five rows: item 7 lands on row 2 at bpk_y + 15 + 150. Column 2 is
		// the one-frame pressed flag.
		for (int j = 0; j < select1.length; j++) {
			select1[j][0] = bpk_x + bpk_w - StateImage.button_1.getWidth() - 5;
			select1[j][1] = bpk_y + 15 + listSpace * (j % pageLeng);
		}
		select2 = new int[posy2.length][3];
		for (int j = 0; j < select2.length; j++) {
			select2[j][0] = bpk_x + bpk_w - StateImage.button_1.getWidth() - 5;
			select2[j][1] = bpk_y + 15 + listSpace * (j % pageLeng);
		}

	}

	/**
	 * Draws the back layer first, then the panels, so later calls paint over earlier ones.
	 */
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		bgPaint(canvas, paint);
		leftPaint(canvas, paint);
		rightPaint(canvas, paint);
		buttonPaint(canvas, paint);
	}

	private void bgPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h,
				DraraRel.colour_area_bg, 6);
		// Inner panel covering the left half, inset by 5 px.
		DraraRel.RoundRectPaint(canvas, bpk_x + 5, bpk_y + 5, bpk_w / 2 - 10,
				bpk_h - 10, DraraRel.colour_area_bg, 6);
	}

	/**
	 * The two buttons sit 120 px apart below the panel: up at x = 80 + 640 - 240 = 480, down at x
	 * = 600, both at y = 425.
	 */
	private void buttonPaint(Canvas canvas, Paint paint) {
		if (upPage) {
			canvas.drawBitmap(StateImage.button_1,
								bpk_x + bpk_w - 120 * 2,
								bpk_y + bpk_h + 5, paint);
			upPage = false;
		} else {
			canvas.drawBitmap(StateImage.button,
								bpk_x + bpk_w - 120 * 2,
								bpk_y + bpk_h + 5, paint);
		}
		// Centres the label with 112 as the button width. butXiaye's width is used for both
		// labels.
		canvas.drawBitmap(StateImage.butShangye,
				bpk_x + bpk_w - 120 * 2
						+ (112 - StateImage.butXiaye.getWidth()) / 2,
				bpk_y + bpk_h + 20, paint);
		if (downPage) {
			canvas.drawBitmap(StateImage.button_1, bpk_x + bpk_w - 120,
								bpk_y + bpk_h + 5, paint);
			downPage = false;
		} else {
			canvas.drawBitmap(StateImage.button,
					bpk_x + bpk_w - 120,
					bpk_y + bpk_h + 5, paint);
		}
		canvas.drawBitmap(StateImage.butXiaye,
				bpk_x + bpk_w - 120
						+ (112 - StateImage.butXiaye.getWidth()) / 2,
				bpk_y + bpk_h + 20, paint);
	}

	/**
	 * Draws both slot boxes, then the icon and three text lines for each filled slot, offset 160
	 * px per slot.
	 */
	private void leftPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, leftbox[0][0], leftbox[0][1], bx_w,
				bx_h, colour_cell, 6);
		DraraRel.RoundRectPaint(canvas, leftbox[1][0], leftbox[1][1], bx_w,
				bx_h, colour_cell, 6);
		for (int i = 0; i < treaDate.getMingwennum(); i++) {
			canvas.drawBitmap(mingwenimg[i], bpk_x + 130, bpk_y + 30 + i * 160,
					paint);// 图片
			DraraRel.paintName("铭文技能:" + jinengname[i], canvas,
					uiPaint1, bpk_x + 70, bpk_y + 110 + i * 160, 0xff000000,
					0xffffffff);
			DraraRel.paintName("技能等级:" + jinengLV[i], canvas,
					uiPaint1, bpk_x + 70, bpk_y + 130 + i * 160, 0xff000000,
					0xffffffff);
			// Converts the 1-based type to the 0-based index of shanghaiStr.
			DraraRel.paintName("伤害类型:"
					+ shanghaiStr[shanghaitype[i] - 1], canvas, uiPaint1,
					bpk_x + 70, bpk_y + 150 + i * 160, 0xff000000, 0xffffffff);

		}
	}

	/**
	 * Draws pageLeng rows for the current slot's list; row i shows item pageIndex * pageLeng + i,
	 * so page 1 row 2 is item 7. Row backgrounds are drawn even when the list has no item for that
	 * row.
	 */
	private void rightPaint(Canvas canvas, Paint paint) {
		if (selectjineng == 0) {
			for (int i = 0; i < pageLeng; i++) {
				DraraRel.RoundRectPaint(canvas, bpk_x + bpk_w / 2 + 15, bpk_y
						+ 5 + listSpace * i, 300, 70,
						DraraRel.colour_base_bg, 6);
				// 判断集合中是否含有元素
				if (posy1 != null && pageIndex1 * pageLeng + i < posy1.length) {
					// 绘制技能框
					DraraRel.RoundRectPaint(canvas, bpk_x + bpk_w / 2 + 17,
							bpk_y + 7 + listSpace * i, 66, 66, colour_cell, 6);
					// 绘制技能图片
					canvas.drawBitmap(posy1[pageIndex1 * pageLeng + i].getImg(), bpk_x + bpk_w / 2 + 19,
							bpk_y + 9 + listSpace * i, paint);
					// 绘制技能名字
					DraraRel.paintName(
							"技能:" + posy1[pageIndex1 * pageLeng + i].getName(), canvas,
							uiPaint1, bpk_x + bpk_w / 2 + 89, bpk_y + 29
									+ listSpace * i, 0xff000000, 0xffffffff);
					// 绘制技能等级
					DraraRel.paintName("等级:" + posy1[pageIndex1 * pageLeng + i].getLv() + "级",
							canvas, uiPaint1,
							bpk_x + bpk_w / 2 + 89, bpk_y + 52
									+ listSpace * i, 0xff000000, 0xffffffff);
					// 判断是否选中 复选框
					if (select1[pageIndex1 * pageLeng + i][2] == 1) {
						// 按钮
						canvas.drawBitmap(
								StateImage.button_1,
								select1[pageIndex1 * pageLeng + i][0],
								select1[pageIndex1 * pageLeng + i][1], paint);
						// Clears the press right after drawing it, so the pressed image shows for
						// a single frame.
						select1[pageIndex1 * pageLeng + i][2] = 0;
					}
					else{
						canvas.drawBitmap(StateImage.button, select1[pageIndex1 * pageLeng + i][0],
													select1[pageIndex1 * pageLeng + i][1], paint);
					}
					// 字符
					canvas.drawBitmap(StateImage.diaoke,
							select1[pageIndex1 * pageLeng + i][0]
									+ (StateImage.button_1.getWidth() - StateImage.diaoke
											.getWidth()) / 2,
							select1[pageIndex1 * pageLeng + i][1] + 15, paint);
				}

			}

		} else if (selectjineng == 1) {
			// Same layout as the posy1 branch, but driven by posy2, select2 and pageIndex2.
			for (int i = 0; i < pageLeng; i++) {
				DraraRel.RoundRectPaint(canvas, bpk_x + bpk_w / 2 + 15, bpk_y
						+ 5 + listSpace * i, 300, 70,
						DraraRel.colour_base_bg, 6);
				// 判断集合中是否含有元素
				if (posy2 != null && pageIndex2 * pageLeng + i < posy2.length) {
					// 绘制技能框
					DraraRel.RoundRectPaint(canvas, bpk_x + bpk_w / 2 + 17,
							bpk_y + 7 + listSpace * i, 66, 66, colour_cell, 6);
					// 绘制技能图片
					canvas.drawBitmap(posy2[pageIndex2 * pageLeng + i].getImg(), bpk_x + bpk_w / 2 + 19,
							bpk_y + 9 + listSpace * i, paint);
					// 绘制技能名字
					DraraRel.paintName(
							"技能:" + posy2[pageIndex2 * pageLeng + i].getName(), canvas,
							uiPaint1, bpk_x + bpk_w / 2 + 89, bpk_y + 29
									+ listSpace * i, 0xff000000, 0xffffffff);
					// 绘制技能等级
					DraraRel.paintName("等级:" + posy2[pageIndex2 * pageLeng + i].getLv() + "级",
							canvas, uiPaint1,
							bpk_x + bpk_w / 2 + 89, bpk_y + 52
									+ listSpace * i, 0xff000000, 0xffffffff);
					// 判断是否选中 复选框
					if (select2[pageIndex2 * pageLeng + i][2] == 1) {
						// 按钮
						canvas.drawBitmap(StateImage.button_1, select2[pageIndex2 * pageLeng + i][0],
												select2[pageIndex2 * pageLeng + i][1], paint);
						// One-frame press, as in the posy1 branch.
						select2[pageIndex2 * pageLeng + i][2] = 0;
					}else{
						canvas.drawBitmap(StateImage.button, select2[pageIndex2 * pageLeng + i][0],
								select2[pageIndex2 * pageLeng + i][1], paint);
					}
					// 字符
					canvas.drawBitmap(StateImage.diaoke,
										select2[pageIndex2 * pageLeng + i][0]
												+ (StateImage.button_1.getWidth() - StateImage.diaoke.getWidth()) / 2,
										select2[pageIndex2 * pageLeng + i][1] + 15, paint);
				}
			}
		}

	}

	/**
	 * No per-frame logic; all state changes happen in Point.
	 */
	public void Logic() {
	}

	/**
	 * Checks hits in order: back area, paging buttons, slot boxes, then list buttons. A slot hit
	 * returns early, so the same touch cannot also pick an option.
	 */
	public void Point() {
		if (!super.BackPoint()) {
			// The hit area is the button origin plus butXiaye's size, not the size of the button
			// image that is drawn.
			if (Constant.pointx > bpk_x + bpk_w -  120 * 2 
					&& Constant.pointx < bpk_x + bpk_w - 120 * 2
							+ StateImage.butXiaye.getWidth()
					&& Constant.pointy > bpk_y + bpk_h + 5
					&& Constant.pointy < bpk_y + bpk_h + 5
							+ StateImage.butXiaye.getHeight()) {
				upPage = true;
				pageJan();
				System.out.println("上页");
			} else if (Constant.pointx > bpk_x + bpk_w - 120
					&& Constant.pointx < bpk_x + bpk_w - 120
							+ StateImage.butXiaye.getWidth()
					&& Constant.pointy > bpk_y + bpk_h + 5
					&& Constant.pointy < bpk_y + bpk_h + 5
							+ StateImage.butXiaye.getHeight()) {
				downPage = true;
				System.out.println("下页");
				pageAdd();
			}
			// Switching slot resets both pages so the new list starts at its first page.
			for (int i = 0; i < leftbox.length; i++) {
				if (Constant.pointx > leftbox[i][0]
						&& Constant.pointx < leftbox[i][0] + bx_w
						&& Constant.pointy > leftbox[i][1]
						&& Constant.pointy < leftbox[i][1] + bx_h) {
					selectjineng = i;
					pageIndex1 = 0;
					pageIndex2 = 0;
					return;
				}
			}
			// 基本技能按钮点击效果
			if (selectjineng == 0) {
				for (int i = 0; i < select1.length; i++) {
					// Rows on every page share coordinates, so i / pageLeng == pageIndex1 limits
					// hits to the visible page; otherwise a tap would also match items on other
					// pages.
					if (i / pageLeng == pageIndex1 && Constant.pointx > select1[i][0]
							&& Constant.pointx < select1[i][0]
									+ StateImage.button_1.getWidth()
							&& Constant.pointy > select1[i][1]
							&& Constant.pointy < select1[i][1]
									+ StateImage.button_1.getHeight()) {
						select1[i][2] = 1;
						// Records the option and sets sure; break keeps only the first match.
						selectdianwenid = posy1[i].getId();
						sure = true;
						break;
					}
				}
			} else if (selectjineng == 1) {
				for (int i = 0; i < select2.length; i++) {
					if (i / pageLeng == pageIndex2 && Constant.pointx > select2[i][0]
							&& Constant.pointx < select2[i][0]
									+ StateImage.button_1.getWidth()
							&& Constant.pointy > select2[i][1]
							&& Constant.pointy < select2[i][1]
									+ StateImage.button_1.getHeight()) {
						select2[i][2] = 1;
						selectdianwenid = posy2[i].getId();
						sure = true;
						break;
					}
				}
			}
		} else {
			// The back area was hit, so the caller sees cancel and can close the panel.
			cancel = true;
		}
	}

	/**
	 * Moves the current slot's list back one page, clamping at page 0.
	 */
	private void pageJan() {
		if (selectjineng == 0) {
			pageIndex1 -= 1;
			// 小于0则归零
			if (pageIndex1 < 0) {
				pageIndex1 = 0;
			}
		} else if (selectjineng == 1) {
			pageIndex2 -= 1;
			// 小于0则归零
			if (pageIndex2 < 0) {
				pageIndex2 = 0;
			}
		}

	}

	/**
	 * Page count is the ceiling of length / pageLeng: 12 items give 12 / 5 = 2 plus 1 for the
	 * remainder, so 3 pages and a last index of 2. Lists of pageLeng or fewer items never advance.
	 */
	private void pageAdd() {
		if (selectjineng == 0) {

			if (posy1 != null && posy1.length > pageLeng) {
				int listPageSize = posy1.length / pageLeng;
				// 不能被整除时多一页
				if (posy1.length % pageLeng != 0) {
					listPageSize += 1;
				}
				if (pageIndex1 < listPageSize - 1) {
					pageIndex1 += 1;
				}
			}
		} else if (selectjineng == 1) {
			if (posy2 != null && posy2.length > pageLeng) {
				int listPageSize = posy2.length / pageLeng;
				// 不能被整除时多一页
				if (posy2.length % pageLeng != 0) {
					listPageSize += 1;
				}
				if (pageIndex2 < listPageSize - 1) {
					pageIndex2 += 1;
				}
			}
		}

	}

	/**
	 * True once the back area has been tapped.
	 */
	public boolean getCancel() {
		return cancel;
	}

	/**
	 * True once any list option has been tapped; pair it with getSelectdianwenid.
	 */
	public boolean getSure() {
		return sure;
	}

	public int getSelectjineng() {
		return selectjineng;
	}

	/**
	 * Treasure id parsed in the constructor, unless replaced through setSelectbaowuid.
	 */
	public int getSelectbaowuid() {
		return selectbaowuid;
	}

	/**
	 * Overrides the parsed id; the stored treasure object itself is not changed.
	 */
	public void setSelectbaowuid(int selectbaowuid) {
		this.selectbaowuid = selectbaowuid;
	}

	public void setSelectdianwenid(String selectdianwenid) {
		this.selectdianwenid = selectdianwenid;
	}

	public String getSelectdianwenid() {
		return selectdianwenid;
	}

	/**
	 * Changes the visible list without resetting its page, unlike a slot tap in Point.
	 */
	public void setSelectjineng(int selectjineng) {
		this.selectjineng = selectjineng;
	}

}
