/*
 * Implements a treasure-refining screen. The player moves treasures from a two-tab bag grid on the
 * right into up to five furnace slots on the left, may put one refining rune in a sixth slot, and
 * presses the refine button to send the request through NetSend once two or more treasures are in.
 * Point routes each touch at Constant.pointx/pointy to handlers that are gated by overlay flags:
 * isPaint for the rune picker, isTip for the buy dialog, isTip1Paint for Ui_Tip1 and isHelpPaint
 * for help. Paint draws the same state in layers, with overlays last. The bag, furnace and rune
 * lists passed to the constructor or setters are changed in place as items move, and the layout
 * computed at construction serves both drawing and hit tests.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Treasure;

import java.util.List;

public class Ui_BaoWulianhua extends UiBack implements Ui {
	public static void main(String[] args) {
	}

	int bpk_x = 30, bpk_y = 20, bpk_w = 730, bpk_h = 455;// 背景框
	int lbg_w = 345, lbg_h = 365, rbg_w = 320, rbg_h = 365;// 左、右背景框大小

	/**
	 * Cell size and gap give a 76-pixel step between neighbouring bag cells, both across and down.
	 */
	int bx_w = 66, bx_h = 66, bx_xg = 10, bx_yg = 10;// 宝物包盒子大小、间隔

	private int[][] boxXY;// 宝物包盒子坐标
	private int boxnum = 12;// 每页宝物数目
	private int tabnum = 2;// 选项卡数目
	/**
	 * Each index appears twice in a row, and both selection sprites are given this sequence.
	 */
	private int[] arr1 = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6 };
	/**
	 * Index of the selected treasure, either in the furnace list or in the bag list, depending on
	 * the path that set it; treaProInit reads the stats at this index.
	 */
	private int select = -1;
	private Sprite select1pic, selectRune;// 精灵选择状态
	/**
	 * -1 hides the selection marker and the stats text; it becomes 0 when a treasure moves into
	 * the furnace, and 1 when one returns to the bag or the bag list is replaced.
	 */
	private int direction = -1;

	/** 界面图片，在ImgInit中加载 */
	public Bitmap tabon, taboff, shouye, moye;
	public Bitmap baowulianhua, baowu, select2, lianlu;
	public Bitmap button, buy, crune;
	public Bitmap lianhua;
	private Bitmap map;

	int rbg_x, rbg_y;// 右背景坐标
	int bx_x, bx_y;
	int lbg_x, lbg_y;// 左背景坐标
	int lianlu_x, lianlu_y;// 炼炉
	int lbw_x1, lbw_y1, lbw_x2, lbw_y2, lbw_x3, lbw_y3, lbw_x4, lbw_y4, lbw_x5, lbw_y5, lbw_x6, lbw_y6;
	int but_x, but_y;

	int tt1_x, tt2_x;
	/**
	 * Worked out once when the field is initialised, as 20 - 15 = 5, so later changes to bpk_y do
	 * not move the title.
	 */
	int tt2 = bpk_y - 15;

	/**
	 * True while the rune picker is open; most other touch handlers are skipped while it is set.
	 */
	private boolean isPaint;

	int backFontColor = 0xFF000000;
	int nameFontColor = 0xFFFFFFFF;
	/**
	 * Rune placed in furnace slot 5; it has already been taken out of the runeData stock, and its
	 * ID goes with the refine request.
	 */
	private Bean_Treasure selectRuneData;
	private List<Bean_Treasure> treasure;
	private List<Bean_Treasure> runeData;
	private List<Bean_Treasure> selectTrea;
	/**
	 * Highlighted cell in the rune picker, or -1 for none; Paint resets it whenever the picker is
	 * closed.
	 */
	private int runeIndex = -1;
	private int tabIndex;
	/**
	 * Comma-joined treasure IDs kept from the refine press until a dialog answer sends them;
	 * cleared after sending.
	 */
	private String treaId = "";
	private String runeId = "";
	/**
	 * Furnace slot positions; indices 0–4 hold treasures in selectTrea order, and index 5 holds
	 * the rune.
	 */
	private int[][] lbw_xy;
	private String[] treaPro;// 宝物属性
	String[] pinzhi = new String[] { "匠制", "吏制", "御制", "将制", "帝制" };
	private String id;
	/**
	 * True while the dialog drawn by secondUiPaint is open; while it is set, only secondUiPoint
	 * and the help icon react to touches.
	 */
	private boolean isTip;
	public boolean cancel = false;
	public boolean sure = false;
	private boolean isHelpPaint;
	private Ui_Help help;
	/**
	 * ID of the treasure that was first in the furnace at construction; that treasure cannot be
	 * taken out of slot 0.
	 */
	private String treaID;

	public Ui_BaoWulianhua(List<Bean_Treasure> treasure, List<Bean_Treasure> runeData,
			List<Bean_Treasure> selectTrea, String id) {
		this.treasure = treasure;
		this.runeData = runeData;
		this.selectTrea = selectTrea;
		this.id = id;
		// Requires a non-empty furnace list; an empty one throws IndexOutOfBoundsException here.
		treaID = selectTrea.get(0).getTreaID();
		// parameterInit reads StateImage.title for centring, so that image must already be loaded
		// before construction.
		parameterInit();
		ImgInit();
		runeInit();
		help = new Ui_Help(helpText);
	}

	public void runeInit() {
		// 炼化符选择框位置
		runeRect_x = (800 - rune_w) / 2;
		runeRect_y = (480 - rune_h) / 2;
		// Ten picker cells, five per row at a 76-pixel step; for example i = 7 lands at column 2,
		// row 1, which is (205 + 10 + 152, 60 + 10 + 76) = (367, 146).
		rune_xy = new int[10][2];
		for (int i = 0; i < rune_xy.length; i++) {
			rune_xy[i][0] = runeRect_x + 10 + i % 5 * 76;
			rune_xy[i][1] = runeRect_y + 10 + i / 5 * 76;
		}
	}

	private void parameterInit() {
		// With the fixed sizes this gives a left panel at (40, 45), a right panel at (400, 45) and
		// the first bag cell at (415, 55).
		lbg_x = bpk_x + 10;// 第一个背景框位置
		lbg_y = bpk_y + 25;
		rbg_x = lbg_x + lbg_w + 15; // 第二个背景框位置
		rbg_y = bpk_y + 25;
		bx_x = rbg_x + 15;// 第一个盒子位置
		bx_y = rbg_y + 10;
		tt1_x = lbg_x + (lbg_w - StateImage.title.getWidth()) / 2;
		tt2_x = rbg_x + (rbg_w - StateImage.title.getWidth()) / 2 - 100 - 50 - 20;

		boxXYInit();

		lianlu_x = lbg_x + 10;
		lianlu_y = lbg_y + 10;

		lbw_x1 = lbg_x + 142;
		lbw_y1 = lbg_y + 15;
		lbw_x2 = lbg_x + 17;
		lbw_y2 = lbg_y + 107;
		lbw_x3 = lbg_x + 267;
		lbw_y3 = lbg_y + 108;
		lbw_x4 = lbg_x + 65;
		lbw_y4 = lianlu_y + 252;
		lbw_x5 = lbg_x + 218;
		lbw_y5 = lianlu_y + 251;

		lbw_x6 = lbg_x + 142;
		lbw_y6 = lianlu_y + 143;

		// Array order, not field numbering, decides which slot a furnace index uses: index 0 is
		// the left slot, 1 the top, 2 the right, 3 and 4 the lower pair, and 5 the centre rune
		// slot.
		lbw_xy = new int[][] { { lbw_x2, lbw_y2 }, { lbw_x1, lbw_y1 }, { lbw_x3, lbw_y3 },
				{ lbw_x5, lbw_y5 }, { lbw_x4, lbw_y4 }, { lbw_x6, lbw_y6 } };

		but_x = lbg_x + 130;
		but_y = lbg_y + lbg_h + 10;

	}

	private void boxXYInit() {
		// Twelve cells in four columns and three rows; for example i = 5 falls in column 1, row 1,
		// at (491, 131).
		boxXY = new int[boxnum][2];
		for (int i = 0; i < boxXY.length; i++) {// 第一个盒子位置
			boxXY[i][0] = bx_x + (bx_w + bx_xg) * (i % 4);
			boxXY[i][1] = bx_y + (bx_h + bx_yg) * (i / 4);
		}
	}

	private void ImgInit() {
		tabon = StateImage.getImageFromAssetsFile("ui/tabon.png");
		taboff = StateImage.getImageFromAssetsFile("ui/taboff.png");
		shouye = StateImage.shouye;
		moye = StateImage.moye;
		lianlu = StateImage.getImageFromAssetsFile("ui/baowulianhua/liandanlu.png");
		baowulianhua = StateImage
				.getImageFromAssetsFile("ui/baowulianhua/baowulianhua.png");
		baowu = StateImage.getImageFromAssetsFile("ui/baowujiefeng/baowu.png");
		button = StateImage.getImageFromAssetsFile("ui/button.png");
		lianhua = StateImage
				.getImageFromAssetsFile("ui/shuxinglianhua/lianhua.png");
		select2 = StateImage.getImageFromAssetsFile("ui/appraisal/select2.png");
		buy = StateImage.getImageFromAssetsFile("ui/baowulianhua/cb.png");
		crune = StateImage.getImageFromAssetsFile("ui/baowulianhua/cr.png");
		// Both markers are built from select2 before that bitmap is recycled and cleared, so
		// select2 cannot be drawn after this method.
		select1pic = new Sprite(select2, 8, 1);
		selectRune = new Sprite(select2, 8, 1);
		select1pic.setFormSequence(arr1);
		selectRune.setFormSequence(arr1);
		select2.recycle();
		select2 = null;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	@Override
	public void Logic() {
	}

	// 炼化符选择框大小
	private int rune_w = 390, rune_h = 360;
	private int[][] rune_xy;
	private boolean isSure;
	private boolean isCancel;

	private int tip_x = 190, tip_y = 135, tip_w = 420, tip_h = 220;

	private int runeRect_x;

	private int runeRect_y;

	private int state = -1; // 0：购买炼化符提示；1：使用炼化符提示
	private String helpText = "【宝物炼化】将多个宝物合成为一个全新的宝物（未解封）。每次炼化需要2—5个宝物。每个宝物都有不同的融灵值。炼化会根据融灵值的总值，来计算合成后的宝物品质。使用【炼化符】，可大幅提升高品质宝物的炼成几率。";

	@Override
	public void Point() {
		// A back press sets cancel, which the caller reads through getCancel, and sends
		// NetSend.SendOpenBaoXia().
		if (BackPoint()) {
			cancel = true;
			NetSend.send(NetSend.SendOpenBaoXia());
		} else {
			// The tab strip is hit-tested at x 720 to 780, with each tab 65 pixels tall starting
			// at y 45; the tab changes only when no overlay is open.
			if (Constant.pointx > rbg_x + rbg_w
					&& Constant.pointx < rbg_x + rbg_w + 60) {
				for (int i = 0; i < tabnum; i++) {
					if (Constant.pointy > rbg_y + i * 65
							&& Constant.pointy < rbg_y + 65 + i * 65
							&& !isPaint && !isTip1Paint && !isHelpPaint
							&& tabIndex != i) {
						tabIndex = i;
						break;
					}
				}
			}
			// Both bag and furnace handlers run on the same touch; their hit areas do not overlap,
			// so one touch moves at most one treasure.
			if (!isPaint && !isTip && !isTip1Paint && !isHelpPaint) {
				baoWuPackPoint();
			}
			if (!isPaint && !isTip && !isTip1Paint && !isHelpPaint) {
				baoWuPackPoint1();
			}
			if (isPaint && !isTip && !isTip1Paint && !isHelpPaint) {
				runePoint();
			}
			if (!isPaint && !isTip && !isTip1Paint && !isHelpPaint) {
				buttonPoint();
			}
			if (isTip) {
				secondUiPoint();
			}
			if (isTip1Paint && !isPaint && !isTip && !isHelpPaint) {
				uiTip1Point();
			}
			// The help icon area is 35 by 35 at (40, 415), matching where Paint draws
			// StateImage.help; while help is open, touches go to helpPoint instead.
			if (Constant.pointx > lbg_x && Constant.pointx < lbg_x + 35
					&& Constant.pointy > bpk_y + (bpk_h - 60)
					&& Constant.pointy < bpk_y + (bpk_h - 60) + 35
					&& !isPaint && !isHelpPaint) {
				isHelpPaint = true;
			} else if (!isPaint && isHelpPaint) {
				helpPoint();
			}
		}
	}

	public void baoWuPackPoint() {
		// Only indices on the current tab are tested, and index i is mapped to cell i % 12; for
		// example, tab 1, cell 2 is bag index 14.
		for (int i = tabIndex * boxnum; i < treasure.size(); i++) {
			if (i < (tabIndex + 1) * boxnum) {
				if (Constant.pointx > boxXY[i % boxnum][0]
						&& Constant.pointx < boxXY[i % boxnum][0] + bx_w
						&& Constant.pointy > boxXY[i % boxnum][1]
						&& Constant.pointy < boxXY[i % boxnum][1] + bx_h) {
					// At most five treasures fit in the furnace; the new one takes the next slot,
					// so select becomes its index in selectTrea, and the marker moves to that
					// slot.
					if (selectTrea.size() < 5) {
							System.out.println("i>>>>>>" + i);
							selectTrea.add(treasure.get(i));
							select = selectTrea.size() - 1;
							treasure.remove(i);
							direction = 0;
							select1pic.setSpriteX(lbw_xy[select][0]
									+ (60 - select1pic.getImgW()) / 2 + 2);
							select1pic.setSpriteY(lbw_xy[select][1]
									+ (60 - select1pic.getImgH()) / 2 - 280);
							treaProInit(selectTrea);
					} else {
						MainActivity.main.showToast("熔炉已满，无法放入！");
						// If the furnace is full, the touched bag treasure is only selected, so
						// its stats are shown without moving it.
						select = i;
						select1pic.setSpriteX(boxXY[select % boxnum][0] - 5);
						select1pic.setSpriteY(boxXY[select % boxnum][1] - 10 - 280);
						treaProInit(treasure);
					}
				}
			}
		}
	}

	public void baoWuPackPoint1() {
		if (Constant.pointx > lbw_xy[5][0]
				&& Constant.pointx < lbw_xy[5][0] + 66
				&& Constant.pointy > lbw_xy[5][1]
				&& Constant.pointy < lbw_xy[5][1] + 66) {
			// With no runes in stock, the rune slot opens a purchase prompt, and state 0 tells
			// uiTip1Point that a confirm means buying.
			if (runeData.size() == 0) {
				uiTip1 = new Ui_Tip1(
						"使用【炼化符】进行宝物炼化，可大幅提升炼化合成的宝物品质。你当前还没有炼化符，需要购买吗？",
						buy, StateImage.qvxiao, 2);
				state = 0;
				isTip1Paint = true;
			} else {
				isPaint = true;
			}
		} else {
			for (int i = 0; i < selectTrea.size(); i++) {
				if (Constant.pointx > lbw_xy[i][0]
						&& Constant.pointx < lbw_xy[i][0] + 66
						&& Constant.pointy > lbw_xy[i][1]
						&& Constant.pointy < lbw_xy[i][1] + 66) {
					if (i != 5) {
						// The treasure locked by treaID stays in slot 0, and the marker and stats
						// are hidden instead.
						if (i == 0 && treaID.equals(selectTrea.get(i).getTreaID())) {
							direction = -1;
							break;
						} else {
							// The returned treasure goes to the front of the bag and becomes bag
							// cell 0; treasures after it in the furnace shift down one index, so
							// they are redrawn one slot earlier in lbw_xy.
							treasure.add(0, selectTrea.get(i));
							select = 0;
							selectTrea.remove(i);
							direction = 1;
							select1pic
									.setSpriteX(boxXY[select][0]
											+ (60 - select1pic.getImgW()) / 2 + 3
											+ 2);
							select1pic.setSpriteY(boxXY[select][1]
									+ (60 - select1pic.getImgH()) / 2 + 2
									- 280);
							treaProInit(treasure);
						}
					}
				}
			}
		}
	}

	public void buttonPoint() {
		// The refine button is 105 by 50 at (170, 420), the same position buttonpaint uses.
		if (Constant.pointx > but_x && Constant.pointx < but_x + 105
				&& Constant.pointy > but_y && Constant.pointy < but_y + 50) {
			if (selectTrea.size() > 1) {
				String s = "";
				// Builds the ID list in furnace order; for example, IDs a, b and c become "a,b,c".
				for (int i = 0; i < selectTrea.size(); i++) {
					if (i == 0) {
						s = selectTrea.get(i).getTreaID();
					} else {
						s = s + "," + selectTrea.get(i).getTreaID();
					}
				}
				treaId = s;
				if (selectRuneData != null) {
					NetSend.send(NetSend.SendTreaRune(2, s, selectRuneData
							.getTreaID()));
					treaId = "";
				} else {

					// Without a chosen rune, the request is held in treaId: an empty stock opens
					// the buy-or-continue dialog, and a non-empty stock opens a Ui_Tip1 suggesting
					// a rune, with state 1.
					if (runeData.size() == 0) {
						isTip = true;
					} else if (runeData.size() > 0) {
						uiTip1 = new Ui_Tip1("为何不使用一个炼化符提升炼化品质呢？",
								StateImage.shiyong, crune, 2);
						isTip1Paint = true;
						state = 1;
					}

				}
			} else {
				MainActivity.main.showToast("无法炼化，至少需要两个宝物才能进行炼化！");
			}
		}
	}

	public void Boxpaint(Canvas canvas, Paint paint) {
		// Tab 0 draws all twelve cells and tab 1 only the first eight.
		if (tabIndex == 0) {
			for (int i = 0; i < boxXY.length; i++) {
				DraraRel.RoundRectPaint(canvas, boxXY[i][0], boxXY[i][1],
						bx_w, bx_h, colour_cell, 6);
			}
		}
		if (tabIndex == 1) {
			for (int i = 0; i < 8; i++) {
				DraraRel.RoundRectPaint(canvas, boxXY[i][0], boxXY[i][1],
						bx_w, bx_h, colour_cell, 6);
			}
		}
		// Tab 0 draws bag indices 0–11; tab 1 draws every index from 12 upward, placed by i % 12.
		for (int i = tabIndex * boxXY.length; i < treasure.size(); i++) {
			if (tabIndex == 0) {
				if (i < boxXY.length) {
					canvas.drawBitmap(treasure.get(i).getTreaImg(),
							boxXY[i % 12][0] + 4, boxXY[i % 12][1] + 3, paint);
				}
			} else {
				canvas.drawBitmap(treasure.get(i).getTreaImg(),
						boxXY[i % 12][0] + 4, boxXY[i % 12][1] + 3, paint);
			}
		}
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// 背景框
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h,
				DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h,
				DraraRel.colour_area_bg, 6);
		DraraRel.RoundRectPaint(canvas, lbg_x, lbg_y, lbg_w, lbg_h,
				DraraRel.colour_area_bg, 6);
		// 标题
		DraraRel.TitleTabPaint(canvas, StateImage.title,
				StateImage.baowulianhua, tt2_x, tt2, paint);

		Boxpaint(canvas, paint);// 背包盒子
		leftlianlupaint(canvas, paint);
		rightfontpaint(canvas, paint);
		fontpaint(canvas, paint);
		leftboxpaint(canvas, paint);// 左边宝物盒子
		buttonpaint(canvas, paint);
		// 选择状态
		if (direction != -1) {
			if (direction == 1) {
				if (select >= tabIndex * 16 && select < (tabIndex + 1) * 16) {
					select1pic.Paint(canvas, paint, 0);
				}
			} else {
				select1pic.Paint(canvas, paint, 0);
			}
		}
		if (isPaint) {
			runePaint(canvas, paint);
		} else {
			// Clearing the highlight here means the picker always reopens with no rune chosen.
			runeIndex = -1;
		}
		if (isTip) {
			secondUiPaint(canvas, paint);
		}
		if (isTip1Paint) {
			uiTip1.Paint(canvas, paint);
		}
		canvas.drawBitmap(StateImage.help, lbg_x, bpk_y + (bpk_h - 60), paint);
		if (isHelpPaint) {
			help.Paint(canvas, paint);
		}
		// UiBack draws its own layer last, on top of every overlay.
		super.Paint(paint, canvas);
	}

	public void secondUiPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, tip_x, tip_y, tip_w, tip_h,
				DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(StateImage.button, tip_x + 20 + 20, tip_y
				+ (tip_h - 50) - 20, paint);
		canvas.drawBitmap(crune, tip_x + 20 + 6 + 20, tip_y + (tip_h - 50) - 20
				+ 10, paint);
		canvas.drawBitmap(StateImage.button, tip_x + (tip_w - 105 - 20) - 20,
				tip_y + (tip_h - 50) - 20, paint);
		canvas.drawBitmap(buy, tip_x + (tip_w - 105 - 20) + 6 - 20, tip_y
				+ (tip_h - 50) - 20 + 10, paint);
		// uiPaint1 is static and shared by every draw call, so the larger size is set back to 16
		// right after the text.
		uiPaint1.setTextSize(20);
		DraraRel
				.PaintString(
						canvas,
						uiPaint1,
						"使用【炼化符】进行宝物炼化，可以大幅提升炼化合成的新宝物品质。您难道不尝试一下么？",
						tip_x + 20, tip_y + 20 + 30, 360, 0xFF000000,
						0xFFFFFFFF);
		uiPaint1.setTextSize(16);
	}

	public void secondUiPoint() {
		// The left button sends the held IDs with an empty rune ID, and the right one sends a
		// NetSend.moneyAPP() request; a touch outside both buttons leaves the dialog open.
		if (Constant.pointx > tip_x + 20 + 20
				&& Constant.pointx < tip_x + 20 + 20 + 105
				&& Constant.pointy > tip_y + (tip_h - 50) - 20
				&& Constant.pointy < tip_y + (tip_h - 50) - 20 + 50) {
			NetSend.send(NetSend.SendTreaRune(2, treaId, ""));
			treaId = "";
			isTip = false;
		} else if (Constant.pointx > tip_x + (tip_w - 105 - 20) - 20
				&& Constant.pointx < tip_x + (tip_w - 105 - 20) - 20 + 105
				&& Constant.pointy > tip_y + (tip_h - 50) - 20
				&& Constant.pointy < tip_y + (tip_h - 50) - 20 + 50) {
			NetSend.send(NetSend.moneyAPP());
			isTip = false;
		}
	}

	// 炼炉
	private void leftlianlupaint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(lianlu, lianlu_x, lianlu_y, paint);
	}

	// 右边选项卡字
	private void fontpaint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(tabon, 715, rbg_y, paint);
		// The label is centred vertically using the heights of tabon and shouye; the second tab
		// reuses the same offset.
		canvas.drawBitmap(shouye, 720, rbg_y
				+ (tabon.getHeight() - shouye.getHeight()) / 2, paint);// 選項上的字

		canvas.drawBitmap(taboff, 715, rbg_y + 75, paint);
		canvas.drawBitmap(moye, 720, rbg_y + 75
				+ (tabon.getHeight() - shouye.getHeight()) / 2, paint);

	}

	// 按钮

	private void buttonpaint(Canvas canvas, Paint paint) {
		// 炼化按钮
		canvas.drawBitmap(button, but_x, but_y, paint);
		canvas.drawBitmap(lianhua, but_x + 25, but_y + 10, paint);
	}

	private void leftboxpaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < selectTrea.size(); i++) {
			if (selectTrea.get(i) != null) {
				canvas.drawBitmap(selectTrea.get(i).getTreaImg(), lbw_xy[i][0],
						lbw_xy[i][1], paint);
			}
		}
		if (selectRuneData != null) {
			canvas.drawBitmap(selectRuneData.getTreaImg(), lbw_xy[5][0],
					lbw_xy[5][1], paint);
		}
	}

	/**
	 * Static and shared by all instances, so any change to its size or colour affects every later
	 * draw until it is restored.
	 */
	private static Paint uiPaint1 = new Paint();
	private static TextPaint textPaint;
	// 盒子颜色列表
	private static int[] colour_cell = { 0x7F26D69D, 0x7F1372C5, 0x7F26D69D };

	static {
		uiPaint1.setAntiAlias(true);// 抗锯齿
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setColor(0x7fffffff);
		textPaint = new TextPaint();
		textPaint.setARGB(255, 230, 202, 91);
		textPaint.setTextSize(15);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
	}

	private void rightfontpaint(Canvas canvas, Paint paint) {
		new Paint().setColor(0xffffffff);
		DraraRel.paintName("宝物名称 ", canvas, uiPaint1, rbg_x + 5, rbg_y + 270, 0xffffffff, backFontColor);
		DraraRel.paintName("宝物品质 ", canvas, uiPaint1, rbg_x + 5, rbg_y + 270 + 30, 0xffffffff, backFontColor);
		DraraRel.paintName("宝物等级 ", canvas, uiPaint1, rbg_x + 5, rbg_y + 270 + 60, 0xffffffff, backFontColor);
		DraraRel.paintName("宝物状态 ", canvas, uiPaint1, rbg_x + 20 + 160 + 8, rbg_y + 270, 0xffffffff, backFontColor);
		DraraRel.paintName("宝物品级 ", canvas, uiPaint1, rbg_x + 20 + 160 + 8, rbg_y + 270 + 30, 0xffffffff, backFontColor);
		DraraRel.paintName("融灵值 ", canvas, uiPaint1, rbg_x + 20 + 160 + 8, rbg_y + 270 + 60, 0xffffffff, backFontColor);
		// treaPro is only filled by treaProInit, and each path that sets direction away from -1
		// also calls it.
		if (direction != -1) {
			for (int i = 0; i < 6; i++) {
				// The six values sit in two columns of three; for example, i = 4 gives x = 400 +
				// 75 + 185 = 660 and y = 45 + 270 + 30 = 345, next to the grade label.
				DraraRel.paintName(treaPro[i], canvas, uiPaint1, rbg_x + 5
						+ 70 + ((int) i / 3) * 185, rbg_y + 270 + (i % 3)
						* 30, 0xffffffff, backFontColor);
			}
		}
	}

	public void runePaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, runeRect_x, runeRect_y, rune_w,
				rune_h, DraraRel.colour_base_bg, 6);
		for (int i = 0; i < rune_xy.length; i++) {
			DraraRel.RoundRectPaint(canvas, rune_xy[i][0], rune_xy[i][1],
					bx_w, bx_h, colour_cell, 6);
			if (i < runeData.size()) {
				canvas.drawBitmap(runeData.get(i).getTreaImg(),
						rune_xy[i][0] + 4, rune_xy[i][1] + 3, paint);
				// The count is right-aligned inside the 66-pixel cell; a 10-pixel-wide number
				// starts at the cell's x + 48.
				String s = runeData.get(i).getTreaNum() + "";
				int dis = (int) uiPaint1.measureText(s);
				DraraRel.paintName(
						s,
						canvas,
						uiPaint1,
						66 - dis - 8 + rune_xy[i][0],
						rune_xy[i][1] + 48 + 8, 0xffffffff, backFontColor);
			}
		}
		if (runeIndex != -1) {
			selectRune.Paint(canvas, paint, 0);
			DraraRel.paintName("符文名称    "
					+ runeData.get(runeIndex).getTreaName(),
					canvas, uiPaint1, rune_xy[0][0] + 5, rune_xy[6][1] + 76
							+ 10, 0xffffffff, backFontColor);
			DraraRel.paintName("符文描述    ", canvas, uiPaint1,
					rune_xy[0][0] + 5, rune_xy[6][1] + 76 + 20 + 20, 0xffffffff, backFontColor);
			DraraRel
					.PaintString(canvas, uiPaint1, "  "
							+ runeData.get(runeIndex).getTreaDis(),
							rune_xy[0][0] + 5, rune_xy[6][1] + 76 + 20 + 20
									+ 20, rune_w - 30, backFontColor,nameFontColor);
		} else {
			DraraRel.paintName("符文名称    ", canvas, uiPaint1,
					rune_xy[0][0] + 5, rune_xy[6][1] + 76 + 10, 0xffffffff, backFontColor);
			DraraRel.paintName("符文描述    ", canvas, uiPaint1,
					rune_xy[0][0] + 5, rune_xy[6][1] + 76 + 20 + 20, 0xffffffff, backFontColor);
		}

		// 按钮
		if (!isSure) {
			// The confirm button is drawn at (285, 358) and the cancel button 115 pixels to its
			// right; runePoint tests these same rectangles, each 105 by 55.
			canvas.drawBitmap(StateImage.button, runeRect_x + 42 + 38, runeRect_y + 248
					+ 20 + 30, paint);// 确定按钮
			canvas.drawBitmap(StateImage.butQueding,
					runeRect_x + 42
							+ 38
							+ (StateImage.button.getWidth() - StateImage.butQueding
									.getWidth()) / 2,
					runeRect_y
							+ 248
							+ 20
							+ 30
							+ (StateImage.button.getHeight() - StateImage.butQueding
									.getHeight()) / 2, paint);
		}
		if (!isCancel) {
			canvas.drawBitmap(StateImage.button, runeRect_x + 42 + 115 + 38, runeRect_y
					+ 248 + 20 + 30, paint);// 取消按钮
			canvas.drawBitmap(
					StateImage.butquxiao,
					runeRect_x + 42 + 115
							+ 38
							+ (StateImage.button.getWidth() - StateImage.butQueding
									.getWidth()) / 2,
					runeRect_y
							+ 248
							+ 20
							+ 30
							+ (StateImage.button.getHeight() - StateImage.butQueding
									.getHeight()) / 2, paint);
		}
	}

	public void runePoint() {
		for (int i = 0; i < rune_xy.length; i++) {
			if (Constant.pointx > rune_xy[i][0]
					&& Constant.pointx < rune_xy[i][0] + bx_w
					&& Constant.pointy > rune_xy[i][1]
					&& Constant.pointy < rune_xy[i][1] + bx_h) {
				// Empty cells are ignored, so runeIndex always points into runeData when set here.
				if (i < runeData.size()) {
					runeIndex = i;
					selectRune.setSpriteX(rune_xy[i][0] - 5);
					selectRune.setSpriteY(rune_xy[i][1] - 10 - 280);
				}
			}
		}
		for (int i = 0; i < 2; i++) {
			if (Constant.pointx > runeRect_x + 42 + i * 115 + 38
					&& Constant.pointx < runeRect_x + 42 + i * 115 + 105 + 38
					&& Constant.pointy > runeRect_y + 248 + 20 + 30
					&& Constant.pointy < runeRect_y + 248 + 55 + 20 + 30) {
				if (i == 0) {
					// Confirm takes one rune from stock, lowering its count or removing its entry
					// at count 1, and any rune already in the slot goes back to stock. For
					// example, with stock [A×3, B×1] and B in the slot, choosing A leaves A×2, and
					// since no B entry remains, B is appended again.
					if (runeIndex != -1) {
						Bean_Treasure data = runeData.get(runeIndex);
						int num = runeData.get(runeIndex).getTreaNum();
						if (num > 1) {
							runeData.get(runeIndex).setTreaNum(num - 1);
						} else {
							runeData.remove(runeIndex);
						}
						if (selectRuneData != null) {
							int num1 = 0;
							int index = -1;
							for (int j = 0; j < runeData.size(); j++) {
								if (runeData.get(j).getTreaID()
										.equals(selectRuneData.getTreaID())) {
									num1 = runeData.get(j).getTreaNum() ;
									index = j;
								}
							}
							if (num1 > 0) {
								runeData.get(index).setTreaNum(num1 + 1);
							} else if (num1 == 0) {
								runeData.add(selectRuneData);
							}
							selectRuneData = data;
						} else {
							selectRuneData = data;
						}
					}
					System.out.println("selectRuneData = null>>>>>>"
							+ (selectRuneData == null));
				}
				// Either button closes the picker, with or without a rune chosen.
				isPaint = false;
			}
		}
	}

	private Ui_Tip1 uiTip1;
	private boolean isTip1Paint;

	public void uiTip1Point() {
		uiTip1.Point();
		// What confirm and cancel mean depends on state: 0 is the rune purchase prompt and 1 is
		// the suggestion shown at refine time. Under state 1, confirm opens the picker, and cancel
		// sends the held IDs without a rune.
		if (uiTip1.getSure()) {
			System.out.println("dianzhong11>>state." + state);
			if (state == 0) {
				NetSend.send(NetSend.moneyAPP());
			} else if (state == 1) {
				isPaint = true;
			}
			isTip1Paint = false;
		} else if (uiTip1.getCancel()) {
			System.out.println("dianzhong111>>state." + state);
			if (state == 0) {
				isTip1Paint = false;
			} else if (state == 1) {
				NetSend.send(NetSend.SendTreaRune(2, treaId, ""));
			}
			isTip1Paint = false;
		}
	}

	// 宝物属性： 0名称；1品质；2等级；3状态；4品级；5融灵值
	public void treaProInit(List<Bean_Treasure> list) {
		String s = "";
		// Quality 1–5 maps to pinzhi[quality - 1], so quality 3 gives pinzhi[2]; any other value
		// throws ArrayIndexOutOfBoundsException. select must also be a valid index into list.
		s = pinzhi[list.get(select).getTreaQquality() - 1];
		treaPro = new String[] { list.get(select).getTreaName(), s,
				list.get(select).getTreasure_level() + "",
				list.get(select).getState(), list.get(select).getTreaLevel() + "", list.get(select).getRongLingValue() + "" };
		for (int i = 0; i < treaPro.length; i++) {
			System.out.println(treaPro[i]);
		}
	}

	/**
	 * Replaces the bag list and selects its first item, so the new list must not be empty.
	 */
	public void setTreasure(List<Bean_Treasure> treasure) {
		this.treasure = treasure;
		direction = 1;
		select = 0;
		treaProInit(treasure);
		select1pic.setSpriteX(boxXY[select][0] - 5);
		select1pic.setSpriteY(boxXY[select][1] - 10 - 280);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Bean_Treasure> getRuneData() {
		return runeData;
	}

	public void setRuneData(List<Bean_Treasure> runeData) {
		this.runeData = runeData;
	}

	public Bean_Treasure getSelectRuneData() {
		return selectRuneData;
	}

	public void setSelectRuneData(Bean_Treasure selectRuneData) {
		this.selectRuneData = selectRuneData;
	}

	public int getRuneIndex() {
		return runeIndex;
	}

	public void setRuneIndex(int runeIndex) {
		this.runeIndex = runeIndex;
	}

	public int getSelect() {
		return select;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	public List<Bean_Treasure> getTreasure() {
		return treasure;
	}

	public List<Bean_Treasure> getSelectTrea() {
		return selectTrea;
	}

	public void setSelectTrea(List<Bean_Treasure> selectTrea) {
		this.selectTrea = selectTrea;
	}

	public void helpPoint() {
		help.Point();
		// Help closes only when its own confirm is pressed; other touches are passed to it.
		if (help.getSure()) {
			isHelpPaint = false;
		}
	}
}
