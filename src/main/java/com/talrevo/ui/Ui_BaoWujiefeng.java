/*
 * Draws and handles touches for a treasure-unsealing screen: a left panel of four unsealing slots,
 * a right grid of treasure boxes split across two tabs, a row of stone counts, two action buttons
 * and an overlay for picking an accelerator item. Paint draws every layer in a fixed order each
 * frame, and Point hit-tests the shared touch point in Constant.pointx/pointy against the same
 * geometry. Requests go out through NetSend.SendTreaOpen with an operation code and a slot index.
 * The lists, map and arrays are read in place and swapped by setters. The flags isPaint, isTip and
 * isHelpPaint act as modal layers that block most other touch targets while set.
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
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Treasure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Ui_BaoWujiefeng extends UiBack implements Ui {
	boolean sure = false;
	boolean cancel = false;
	/**
	 * Absolute index into treasures, not a position within the current tab; -1 means nothing is
	 * selected, and switching tabs resets it.
	 */
	public int select = -1;// 存储玩家所选择的宝物
                           
	private int acceRect_x;
	private int acceRect_y;
	private int acce_w;
	private int acce_h;
	private boolean isTip;// 是否显示tip

	private Sprite select1pic;
	private Sprite selectAcce;
	private String[] treaPro;// 玩家选择的宝物属性集
	private int part = -1;
	/**
	 * bpk is the outer panel, lbg the left slot panel, rbg the right grid panel; boxes are 66x66
	 * with 5 px gaps, and tt2 works out to 20 - 15 = 5.
	 */
	int bpk_x = 50, bpk_y = 20, bpk_w = 700, bpk_h = 455,// 宝物界面解封（背景）
			lbg_x, lbg_y, lbg_w = 340, lbg_h = 365, rbg_x, rbg_y, rbg_w = 320, rbg_h = 365, bx_x, bx_y, bx_w = 66,
			bx_h = 66, bx_xg = 5, bx_yg = 5, tt1_x, tt2_x, tt2 = bpk_y - 15, sub = 1, sum = 3;

	/**
	 * One x,y pair per treasure box, filled by boxXYInit after parameterInit has set bx_x and
	 * bx_y.
	 */
	private int[][] boxXY; // 宝物所在框坐标
	private int[][] tab_xy;// tab按钮
	private boolean isPaint;// 是否显示属性加速界面
	private int[][] acce_xy;// 显示加速卷轴的矩形框坐标
	/**
	 * Index into accelerate for the highlighted accelerator cell; -1 when none is chosen.
	 */
	private int acceIndex = -1;// 选中显示加速卷轴的矩形框

	/** 图片 */
	public Bitmap wjf;
	private Bitmap baowujiefeng;// 宝物解封框
	private Bitmap baowuxuanzhongkuang;// 解封宝物宝物按钮选择框
	private Bitmap jiefeng;// 解封按钮
	private Bitmap jiasu;// 加速按钮
	private Bitmap jiefengkuang;// 解封框
	private Bitmap jiefengshi;// 解封石文字框
	private Bitmap baowu;
	private Bitmap jiefengxuanzhongkuang;// 解封宝物选择框
	private Bitmap pgdn;
	private Bitmap pgup;
	private Bitmap pgbg;
	public Bitmap tabon;
	public Bitmap taboff;
	public Bitmap seleImg;
	public Bitmap lianhua;
	/**
	 * Three ARGB colours at alpha 0x7F, handed to DraraRel.RoundRectPaint for every grid and slot
	 * cell.
	 */
	private static int[] colour_cell = { 0x7F26D69D, 0x7F1372C5, 0x7F26D69D };// 背包单元格
	private static Paint uiPaint1 = new Paint();
	private static Paint textPaint;
	static {
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setColor(0x7fffffff);
		textPaint = new TextPaint();
		textPaint.setARGB(255, 230, 202, 91);
		textPaint.setTextSize(15);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);

	}

	private long currentTime;
	private long startTime;
	private ArrayList<Bean_Treasure> itemDate;
	/**
	 * While false, accePaint draws the confirm button; isCancel does the same for the cancel
	 * button.
	 */
	private boolean isSure;// 是否点击了确定按钮
	private boolean isCancel;// 是否点击了取消按钮。
	private Bitmap queding;// 确定按钮
	private Bitmap quxiao;// 取消按钮
	public Bitmap moye;
	public Bitmap select2;// 解封选择框
	public boolean baowuitem;// 是否选定的宝物栏内的物品标志
	public boolean jiefengbutton;// 是否有解封
	public boolean jiasubutton;
	public boolean jiefengkuangbutton;// 是否有点击解封框
	public boolean isjiefengbutton;
	public boolean jsitem;// 是否可以加速
	public boolean redkuang;// 解封框选定是否
	public boolean ok;
	public boolean KeepTime;// 是否有时间
	public boolean CallSecondary;// 是否呼叫二级菜单
	private int tabIndex;// 标签索引
	public Bitmap shitou[] = { StateImage.jinshi, StateImage.mushi, StateImage.shuishi, StateImage.huoshi,
			StateImage.tushi };
	int backFontColor = 0xFF000000, nameFontColor = 0xFFFFFFFF;// 字体颜色
	/**
	 * Per-slot state for the four slots: 1 draws the slot open and makes its treasure clickable;
	 * any other value draws it locked and routes taps to the unlock logic in Point.
	 */
	private int[] openState;// 宝物的解封状态集合
	/**
	 * Slot index 0..3 chosen for acceleration; it is also the key, as a decimal string, into
	 * openTreasures.
	 */
	private int openSelect = -1;// 保存选中的正在解封的宝物索引

	private List<Bean_Treasure> treasures;
	/**
	 * Keyed by slot index as a string ("0" to "3"); a missing key means the slot is empty.
	 */
	private Map<String, Bean_Treasure> openTreasures;
	private List<Bean_Treasure> accelerate;
	/**
	 * Five stone counts, one per image in shitou, so the array needs at least five entries.
	 */
	private int[] stone;
	/**
	 * cost[0] is the unlock price for slot 2 and cost[1] for slot 3.
	 */
	private int[] cost;// 解封的花费

	/**
	 * boxXYInit must run after parameterInit, since box positions are offsets from bx_x/bx_y.
	 * accelerate stays null until setAccelerate is called, and accePaint and accePoint read it, so
	 * it must be set before setPaint(true). helpText is already assigned here, because field
	 * initializers run before the constructor body.
	 */
	public Ui_BaoWujiefeng(List<Bean_Treasure> treasures, Map<String, Bean_Treasure> openTreasures, int[] openState,
			int[] stone, int[] cost) {
		this.treasures = treasures;
		this.openTreasures = openTreasures;
		this.openState = openState;
		this.stone = stone;
		this.cost = cost;

		ImgInit();
		parameterInit();
		boxXYInit();
		acceInit();
		help = new Ui_Help(helpText);
	}

	/**
	 * Frame order for the 8-frame selection sprites: frames 0 to 6 each shown twice, 14 steps in
	 * all.
	 */
	private int[] arr1 = { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6 };

	private void ImgInit() {
		this.baowujiefeng = StateImage.getImageFromAssetsFile("ui/baowujiefeng/baowujiefeng.png");
		this.baowuxuanzhongkuang = StateImage.getImageFromAssetsFile("ui/baowujiefeng/baowuxuanzhongkuang.png");
		this.jiasu = StateImage.getImageFromAssetsFile("ui/baowujiefeng/jiashu.png");
		this.jiefeng = StateImage.getImageFromAssetsFile("ui/baowujiefeng/jiefeng.png");
		this.jiefengkuang = StateImage.getImageFromAssetsFile("ui/baowujiefeng/jiefengkuang.png");
		this.jiefengshi = StateImage.getImageFromAssetsFile("ui/baowujiefeng/jiefengshi.png");
		this.baowu = StateImage.getImageFromAssetsFile("ui/baowujiefeng/baowu.png");
		this.jiefengxuanzhongkuang = StateImage.getImageFromAssetsFile("ui/baowujiefeng/jiefengxuanzhongkuang.png");
		this.pgdn = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
		this.pgup = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
		this.pgbg = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
		this.queding = StateImage.getImageFromAssetsFile("ui/buttonfont/quding.png");
		this.quxiao = StateImage.getImageFromAssetsFile("ui/buttonfont/quxiao.png");
		this.tabon = StateImage.getImageFromAssetsFile("ui/tabon.png");
		this.taboff = StateImage.getImageFromAssetsFile("ui/taboff.png");
		this.wjf = StateImage.getImageFromAssetsFile("ui/baowujiefeng/wjf.png");
		this.shouye = StateImage.shouye;
		this.moye = StateImage.moye;
		this.select2 = StateImage.getImageFromAssetsFile("ui/appraisal/select2.png");
		// Both highlight sprites are built from select2 before it is recycled, so this order must
		// stay.
		this.select1pic = new Sprite(select2, 8, 1);
		select1pic.setFormSequence(arr1);
		selectAcce = new Sprite(select2, 8, 1);
		selectAcce.setFormSequence(arr1);
		select2.recycle();
		select2 = null;
		seleImg = StateImage.getImageFromAssetsFile("ui/baowujiefeng/select.png");
		int[] arr = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
		// The slot highlight cycles through all 12 frames of select.png in order.
		this.selectSprite = new Sprite(seleImg, 12, 1);
		selectSprite.setFormSequence(arr);
	}

	/**
	 * 0x14 = 20 boxes: twelve on the first tab and eight on the second.
	 */
	private int boxnum = 0x14;// 宝物框数量；
	/**
	 * Slot tied to a pending request: set to 2 or 3 when the paid-unlock tip opens, reset to -1
	 * once it is confirmed or cancelled.
	 */
	private int holeIndex = -1;// 标识出哪个解封栏
	public Bitmap shouye;
	private void boxXYInit() {
		boxXY = new int[boxnum][2];
		for (int i = 0; i < boxXY.length; i++) {
			// Four columns 71 px apart, with rows wrapping every three. With lbg_x = 60, rbg_x =
			// 415 and bx_x = 435, box 5 lands at (506, 131). Box 12 gives (12/4)%3 = 0, so it
			// reuses box 0's spot on the second tab.
			boxXY[i][0] = bx_x + (bx_w + bx_xg) * (i % 4);
			boxXY[i][1] = bx_y + (bx_h + bx_yg) * ((i / 4) % 3);
		}
	}

	private void parameterInit() {
		lbg_x = bpk_x + 10;
		lbg_y = bpk_y + 25;

		// 右边背包位置
		rbg_x = lbg_x + lbg_w + 15;
		rbg_y = bpk_y + 25;
		bx_x = rbg_x + 5 + 20 - 5;
		// With rbg_y = 45 this gives bx_y = 60.
		bx_y = rbg_y + 10 + 20 - 5 - 10;

		// 标题位置
		tt1_x = lbg_x + (lbg_w - StateImage.title.getWidth()) / 2;
		tt2_x = rbg_x + (rbg_w - StateImage.title.getWidth()) / 2 - 100 - 50 - 20;

		// tab标签位置
		tab_xy = new int[][] { new int[] { rbg_x + rbg_w - 1, rbg_y }, new int[] { rbg_x + rbg_w - 1, rbg_y + 75 + 5 } };
	}

	private void suodingshipaint(Canvas canvas, Paint paint) {
		// The label's y is built from lbg_h: 365 + 10 - 30 + 4 + 6 - 2 = 353.
		canvas.drawBitmap(jiefengshi, lbg_x + 10, lbg_h + 10 - 30 + 4 + 6 - 2, paint);
		for (int i = 0; i < 5; i++) {
			// Icons sit 60 px apart, and each count is drawn 38 px right of its icon and 14 px
			// lower.
			DraraRel.paintName(stone[i] + "", canvas, uiPaint1, bpk_x + 78 + 60 * i, bpk_y + 360 - 8 + 14,
					backFontColor, nameFontColor);
			canvas.drawBitmap(shitou[i], bpk_x + 40 + 60 * i, bpk_y + 360 - 8, paint);
		}
	}

	public void Boxpaint(Canvas canvas, Paint paint) {
		// The loop is bounded by both the array length and the end of the current tab: tab 0 draws
		// boxes 0..11, tab 1 draws 12..19.
		for (int i = tabIndex * 12; i < boxXY.length; i++) {
			if (i < (tabIndex + 1) * 12) {
				DraraRel.RoundRectPaint(canvas, boxXY[i][0], boxXY[i][1], bx_w, bx_h, colour_cell, 6);
				// Boxes past the end of treasures are drawn as empty cells.
				if (i < treasures.size()) {
					canvas.drawBitmap(treasures.get(i).getTreaImg(), boxXY[i][0] + 4, boxXY[i][1] + 3, paint);
				}

				DraraRel.paintName("宝物名称 ", canvas, uiPaint1, rbg_x + 30, rbg_y + 270, 0xFFFFFFFF, backFontColor);
				DraraRel.paintName("宝物品质 ", canvas, uiPaint1, rbg_x + 30, rbg_y + 270 + 30, 0xFFFFFFFF, backFontColor);
				DraraRel.paintName("宝物等级 ", canvas, uiPaint1, rbg_x + 30, rbg_y + 270 + 60, 0xFFFFFFFF, backFontColor);

				DraraRel.paintName("宝物状态 ", canvas, uiPaint1, rbg_x + 20 + 160, rbg_y + 270, 0xFFFFFFFF, backFontColor);
				DraraRel.paintName("宝物品级 ", canvas, uiPaint1, rbg_x + 20 + 160, rbg_y + 270 + 30, 0xFFFFFFFF,
						backFontColor);
				DraraRel.paintName("五行 ", canvas, uiPaint1, rbg_x + 20 + 160, rbg_y + 270 + 60, 0xFFFFFFFF, backFontColor);
			}
		}

		// treaPro comes from selectDataInit. i/3 picks the column and i%3 the row, so i = 4 lands
		// at (rbg_x + 250, rbg_y + 300), beside the second-column middle label.
		if (select != -1) {
			for (int i = 0; i < 6; i++) {
				DraraRel.paintName(treaPro[i], canvas, uiPaint1, rbg_x + 30 + 70 + 150 * (i / 3),
						rbg_y + 270 + i % 3 * 30, 0xFFFFFFFF, backFontColor);
			}
		}
	}

	public void Buttonpaint(Canvas canvas, Paint paint) {
		// These rectangles, sized from StateImage.button, are the same ones Point tests for the
		// unseal and accelerate taps.
		canvas.drawBitmap(StateImage.button, lbg_x + 10, lbg_h + 10 + 40, paint);
		canvas.drawBitmap(jiefeng, lbg_x + 10 + 30 - 5, lbg_h + 10 + 20 + 40 - 5, paint);
		canvas.drawBitmap(StateImage.button, lbg_x + 10 + 200 + 20, lbg_h + 10 + 40, paint);
		canvas.drawBitmap(jiasu, lbg_x + 10 + 200 + 30 - 5 + 20, lbg_h + 10 + 20 + 40 - 5, paint);

	}

	public void Fontpaint(Canvas canvas, Paint paint, int x, int y) {
		canvas.drawBitmap(pgdn, x + 140 - 30 - 20, y, paint);
		canvas.drawBitmap(pgbg, x + 60 - 30 - 20, y, paint);
		canvas.drawBitmap(pgup, x - 30 - 20, y, paint);
		// Shows the page counter as "sub/sum", 1/3 with the field defaults.
		DraraRel.paintName(sub + "/" + sum, canvas, paint, 30 + x + 20 + 5 - 20, y + 31, 0xFF000000, 0xFFFFFF00);

	}

	// 解封框
	public void JieFengKuang(Canvas canvas, Paint paint) {
		// The passed paint is shared with later draws, so the size is set to 14 for slot text and
		// put back to 16 at the end.
		paint.setTextSize(14);
		for (int i = 0; i < 4; i++) {
			// Slot rows are 75 px apart from lbg_y + 10 = 55, giving tops at 55, 130, 205 and 280.
			if (openState[i] == 1) {
				canvas.drawBitmap(jiefengkuang, lbg_x + 5, lbg_y + 15 + i * 75 - 5, paint);

			} else {
				canvas.drawBitmap(wjf, lbg_x + 5, lbg_y + 15 + i * 75 - 5, paint);
			}
			// 解封框内宝物栏
			DraraRel.RoundRectPaint(canvas, lbg_x + 10 + 3, lbg_y + 15 + i * 75 + 3 - 5, bx_w, bx_h, colour_cell, 6);
			if (openTreasures.get(i + "") != null) {
				// 框内宝物图片
				canvas.drawBitmap(openTreasures.get(i + "").getTreaImg(), lbg_x + 10 + 7, lbg_y + 15 + i * 75 - 5 + 7,
						paint);
				// 宝物状态
				canvas.drawText("宝物名称  " + openTreasures.get(i + "").getTreaName(), lbg_x + 10 + 3 + 86 - 18,
						lbg_y + 15 + i * 75 + 3 + 30 - 5, paint);
				canvas.drawText("温养时间", lbg_x + 10 + 3 + 86 - 18, lbg_y + 15 + i * 75 + 3 + 50 + 5 - 5, paint);
				canvas.drawText("状态  " + openTreasures.get(i + "").getState(), lbg_x + 10 + 3 + 86 + 120 + 28 + 4,
						lbg_y + 15 + i * 75 + 3 + 50 + 5 - 5, paint);
				// Quality is used 1-based against pinzhi, so it must be 1..5.
				canvas.drawText("品质  " + pinzhi[openTreasures.get(i + "").getTreaQquality() - 1],
						lbg_x + 10 + 3 + 86 + 120 + 28 + 4, lbg_y + 15 + i * 75 + 3 + 30 - 5, paint);
				// The slot treasure draws its own extra content at these offsets.
				openTreasures.get(i + "").Paint(canvas, paint, lbg_x + 10 + 3 + 86 + 70, lbg_y + 15 + i * 75 + 3 + 50 + 5
						- 5);
				openTreasures.get(i + "").endPaint(canvas, paint, lbg_x + 5, lbg_y + 15 + i * 75 - 5);
			}
		}

		// Its position is set in Point when an open slot with time left is tapped.
		if (openSelect != -1) {
			selectSprite.Paint(canvas, paint, 0);
		}
		paint.setTextSize(16);
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h, DraraRel.colour_area_bg, 6);
		DraraRel.RoundRectPaint(canvas, lbg_x, lbg_y, lbg_w, lbg_h, DraraRel.colour_area_bg, 6);
		Boxpaint(canvas, paint);
		DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.baowujiefeng, tt2_x, tt2, paint);
		Buttonpaint(canvas, paint);
		JieFengKuang(canvas, paint);
		itempaint(canvas, paint);
		tabPaint(canvas, paint);
		suodingshipaint(canvas, paint);
		if (isPaint) {
			accePaint(canvas, paint);
		}
		if (isTip) {
			uiTip.Paint(canvas, paint);
		}
		canvas.drawBitmap(StateImage.help, lbg_x + 105 + 10, bpk_y + (bpk_h - 60), paint);
		if (isHelpPaint) {
			help.Paint(canvas, paint);

		}

		super.Paint(paint, canvas);
	}

	@Override
	public void Logic() {
	}

	private Ui_Tip uiTip = null;

	@Override
	public void Point()

	{
		// The back button removes this screen through TalreVo.TALREVO.del and skips all other
		// handling.
		if (super.BackPoint()) {
			TalreVo.TALREVO.del();
			return;
		}

		for (int i = 0; i < 4; i++) {
			// Each slot is a 330x75 area. Slot taps are ignored while the overlay, tip or help is
			// open.
			if (Constant.pointx > lbg_x + 5 && Constant.pointx < lbg_x + 5 + 330
					&& Constant.pointy > lbg_y + 15 + i * 75 - 5
					&& Constant.pointy < lbg_y + 15 + i * 75 - 5 + 75 && !isPaint && isTip == false&&!isHelpPaint) {
				if (openState[i] == 1) {
					if (openTreasures.get(i + "") != null && !isPaint) {
						// With time left, the slot becomes the acceleration target and the
						// highlight moves onto it. The -280 y offset also appears on the other
						// sprites. With no time left, code 2 is sent with the treasure ID.
						if (openTreasures.get(i + "").getLeftTime() > 0) {
							openSelect = i;
							selectSprite.setSpriteX(lbg_x + 5);
							selectSprite.setSpriteY(lbg_y + 15 + openSelect * 75 - 5 - 280);
						} else {
							NetSend.send(NetSend.SendTreaOpen(2, openTreasures.get(i + "").getTreaID(), "", holeIndex));
						}
					}
				} else {
					if (i == 0 || i == 1) {
						// Slot 0 shows "10 级" and slot 1 shows "20 级", from (i + 1) * 10.
						MainActivity.main.showToast(((i + 1) * 10) + " 级才能开启！");
					}
					if ((i == 2 || i == 3) && !isTip) {
						holeIndex = i;
						isTip = true;
						// Slot i reads cost[i - 2], so slot 3 shows cost[1].
						uiTip = new Ui_Tip("打开该解封槽需要花费" + cost[i - 2] + "元宝，确定是否打开？", 2, 254);
						tipState = 0;
					}
				}
			}
		}
		// This runs in the same pass that may have just opened the tip, so the opening tap is also
		// passed to uiTip.Point.
		if (isTip && !isPaint && !isHelpPaint) {
			uiTip.Point();
			if (uiTip.getSure()) {
				// Code 4 carries the slot chosen when the tip opened; the slot is then cleared.
				NetSend.send(NetSend.SendTreaOpen(4, "", "", holeIndex));
				holeIndex = -1;
				isTip = false;
			} else if (uiTip.getCancel()) {
				holeIndex = -1;
				isTip = false;
			}
		}

		// Only boxes on the current tab are tested, and taps on empty boxes are ignored.
		for (int i = tabIndex * 12; i < boxXY.length && i < (tabIndex + 1) * 12; i++) {
			if (Constant.pointx > boxXY[i][0] && Constant.pointx < boxXY[i][0] + bx_w && Constant.pointy > boxXY[i][1]
					&& Constant.pointy < boxXY[i][1] + bx_h) {
				if (i < treasures.size()) {
					if (!isPaint && !isTip && !isHelpPaint) {
						baowuitem = true;
						select = i;
						// select must be set first, since selectDataInit reads it to fill treaPro
						// and place the highlight.
						selectDataInit();
					}
				}
			}
		}

		// The unseal button needs a grid treasure to be chosen (baowuitem and select != -1). It
		// sends code 1 with that treasure's ID and slot -1.
		if (Constant.pointx > lbg_x + 10 && Constant.pointx < lbg_x + 10 + StateImage.button.getWidth()
				&& Constant.pointy > lbg_h + 10 + 40
				&& Constant.pointy < lbg_h + 10 + 40 + StateImage.button.getHeight() && baowuitem && !isPaint && !isTip
				&& !isHelpPaint && select != -1) {
			jiefengbutton = true;
			isjiefengbutton = true;
			// 发送开始解封通信
			NetSend.send(NetSend.SendTreaOpen(1, treasures.get(select).getTreaID(), "", -1));
		}
		// The accelerate button only sends code 5; the overlay itself appears only when
		// setPaint(true) is called. holeIndex may be -1 here.
		if (Constant.pointx > lbg_x + 10 + 200 + 20
				&& Constant.pointx < lbg_x + 10 + 200 + 20 + StateImage.button.getWidth()
				&& Constant.pointy > lbg_h + 10 + 40
				&& Constant.pointy < lbg_h + 10 + 40 + StateImage.button.getHeight() && !isPaint && !isTip&&!isHelpPaint) {
			// 加速，向服务器发送加速符的请求，加速符列表
			if (openSelect != -1) {
				// Whether a slot is finished is judged by comparing its state text with "已解封".
				if (!openTreasures.get(openSelect + "").getState().equals("已解封")) {
					NetSend.send(NetSend.SendTreaOpen(5, openTreasures.get(openSelect + "").getTreaID(), "", holeIndex));
				} else {
					MainActivity.main.showToast("您选择的宝物已经解封完成！");
				}
			} else {
				MainActivity.main.showToast("请选择需要加速的宝物！");
			}
		}
		// 宝物解封栏
		if (Constant.pointx > lbg_x + 5 && Constant.pointx < lbg_x + 5 + bx_w && Constant.pointy > lbg_y + 15 + 3
				&& Constant.pointy < lbg_y + 15 + 3 + 75 && jiefengbutton) {
			jiefengkuangbutton = true;
		}
		if (Constant.pointx > lbg_x + 5 && Constant.pointx < lbg_x + 5 + bx_w && Constant.pointy > lbg_y + 15 + 3
				&& Constant.pointy < lbg_y + 15 + 3 + 75) {
			if (jiefengbutton && Ui_Secondary.jiasuok) {
				ok = true;
				cancel = true;
			}
		}

		// 标签按钮
		for (int i = 0; i < 2; i++) {
			if (Constant.pointx > tab_xy[i][0] && Constant.pointx < tab_xy[i][0] + 39 && Constant.pointy > tab_xy[i][1]
					&& Constant.pointy < tab_xy[i][1] + 71 && !isPaint && !isTip&&!isHelpPaint) {
				// Either tab toggles between index 0 and 1, because tabIndex > 0 decrements and 0
				// increments. The selection is cleared, since its index belongs to the old page.
				if (tabIndex > 0) {
					tabIndex--;
					select = -1;
				} else {
					tabIndex++;
					select = -1;
				}
			}
		}

		if (isPaint && !isTip) {
			accePoint();
		}
		// The help icon is a 35x35 area. The return stops this same tap from reaching helpPoint.
		if (Constant.pointx > lbg_x + 105 + 10 && Constant.pointx < lbg_x + 105 + 10 + 35
				&& Constant.pointy > bpk_y + (bpk_h - 60)
				&& Constant.pointy < bpk_y + (bpk_h - 60) + 35&&!isHelpPaint) {
			isHelpPaint=true;
			return;
		}
		if(!isPaint&&isHelpPaint){
			helpPoint();
		}

	}

	public int getOpenSelect() {
		return openSelect;
	}

	public int getSelect() {
		return select;
	}

	public int getAcceIndex() {
		return acceIndex;
	}

	/**
	 * 初始化加速控件
	 */
	public void acceInit() {
		acce_w = 390;
		acce_h = 360;
		// Centres the overlay on an 800x480 screen: (800 - 390) / 2 = 205 and (480 - 360) / 2 =
		// 60.
		acceRect_x = (800 - acce_w) / 2;
		acceRect_y = (480 - acce_h) / 2;
		// 10个矩形框
		acce_xy = new int[10][2];
		for (int i = 0; i < acce_xy.length; i++) {
			// Five cells per row, 76 px apart; cell 7 sits at (205 + 10 + 152, 60 + 10 + 76) =
			// (367, 146).
			acce_xy[i][0] = acceRect_x + 10 + (i % 5) * 76;
			acce_xy[i][1] = acceRect_y + 10 + (i / 5) * 76;
		}
	}

	/**
	 * 绘制加速
	 * 
	 * @param canvas
	 * @param paint
	 */
	public void accePaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, acceRect_x, acceRect_y, acce_w, acce_h, DraraRel.colour_base_bg, 6);
		// 绘制加速符的框
		for (int i = 0; i < acce_xy.length; i++) {
			DraraRel.RoundRectPaint(canvas, acce_xy[i][0], acce_xy[i][1], bx_w, bx_h, colour_cell, 6);
			if (i < accelerate.size()) {
				// 加速符图
				canvas.drawBitmap(accelerate.get(i).getTreaImg(), acce_xy[i][0] + 4, acce_xy[i][1] + 3, paint);
				// 显示数量
				String num = accelerate.get(i).getTreaNum() + "";
				int numLength = (int) uiPaint1.measureText(num);
				// Centres the count inside the 66 px cell, using uiPaint1's width for the text.
				DraraRel.paintName(num, canvas, uiPaint1, acce_xy[i][0] + (66 - numLength) / 2, acce_xy[i][1] + 48,
						0xFFFFFFFF, backFontColor);
			}
		}
		// 名称及描述
		if (acceIndex != -1) {
			selectAcce.Paint(canvas, paint, 0);
			// The text rows start below the second cell row: 146 + 76 + 10 = 232.
			DraraRel.paintName("符文名称    " + accelerate.get(acceIndex).getTreaName(), canvas, uiPaint1,
					acce_xy[0][0] + 5, acce_xy[6][1] + 76 + 10, 0xffffffff, backFontColor);
			DraraRel.paintName("符文描述    " + accelerate.get(acceIndex).getTreaName(), canvas, uiPaint1,
					acce_xy[0][0] + 5, acce_xy[6][1] + 76 + 20 + 20, 0xffffffff, backFontColor);
			DraraRel.PaintString(canvas, uiPaint1, "  " + accelerate.get(acceIndex).getTreaDis(), acce_xy[0][0] + 5,
					acce_xy[6][1] + 76 + 20 + 20 + 20, acce_w - 30, backFontColor, nameFontColor);
		} else {
			DraraRel.paintName("符文名称    ", canvas, uiPaint1, acce_xy[0][0] + 5, acce_xy[6][1] + 76 + 10,
					0xffffffff, backFontColor);
			DraraRel.paintName("符文描述    ", canvas, uiPaint1, acce_xy[0][0] + 5, acce_xy[6][1] + 76 + 20 + 20,
					0xffffffff, backFontColor);
		}
		/** 绘制确定和取消按钮 */
		if (!isSure) {
			// The confirm button sits at (285, 358), and cancel is 115 px to its right. These
			// match the 105x55 areas tested in accePoint.
			canvas.drawBitmap(StateImage.button, acceRect_x + 42 + 1 * 38, acceRect_y + 248 + 20 + 30, paint);

			canvas.drawBitmap(StateImage.butQueding, acceRect_x + 42 + 1 * 38
					+ (StateImage.button.getWidth() - StateImage.butQueding.getWidth()) / 2, acceRect_y + 248 + 20
					+ 30 + (StateImage.button.getHeight() - StateImage.butQueding.getHeight()) / 2, paint);
		}

		if (!isCancel) {
			canvas.drawBitmap(StateImage.button, acceRect_x + 42 + 115 + 1 * 38, acceRect_y + 248 + 20 + 30, paint);
			canvas.drawBitmap(StateImage.butquxiao, acceRect_x + 42 + 115 + 1 * 38
					+ (StateImage.button.getWidth() - StateImage.butQueding.getWidth()) / 2, acceRect_y + 248 + 20
					+ 30 + (StateImage.button.getHeight() - StateImage.butQueding.getHeight()) / 2, paint);
		}

	}

	/**
	 * 选中加速事件
	 */
	public void accePoint() {
		// 点击加速卷轴，然后判断选中加速卷轴
		for (int i = 0; i < acce_xy.length; i++) {
			// A tap on an occupied cell selects it and returns, so the button checks below are
			// skipped for that tap.
			if (Constant.pointx > acce_xy[i][0] && Constant.pointx < acce_xy[i][0] + 66 && Constant.pointy > acce_xy[i][1]
					&& Constant.pointy < acce_xy[i][1] + 66) {
				if (i < accelerate.size()) {
					acceIndex = i;
					selectAcce.setSpriteX(acce_xy[i][0]-5);
					selectAcce.setSpriteY(acce_xy[i][1]-10 - 280);
					System.out.println("accelerate.size()1>>>" + accelerate.size());
					return;
				}
			}
		}
		// 判断选中确定和取消按钮。
		for (int i = 0; i < 2; i++) {
			if (Constant.pointx > acceRect_x + 42 + i * 115 + 1 * 38
					&& Constant.pointx < acceRect_x + 42 + i * 115 + 105 + 1 * 38
					&& Constant.pointy > acceRect_y + 248 + 20 + 30 && Constant.pointy < acceRect_y + 248 + 55 + 20 + 30) {
				// Index 0 is confirm. Both buttons reach the isPaint = false below and close the
				// overlay.
				if (i == 0) {
					// 判断加速栏是否有宝物
					if (acceIndex != -1) {
						System.out.println("accelerate.size()2>>>" + accelerate.size());
						int accQuality = accelerate.get(acceIndex).getTreaQquality();

						int jiefengQuality = -1;
						if (openSelect != -1) {
							jiefengQuality = openTreasures.get(openSelect + "").getTreaQquality();
							int leftTime = openTreasures.get(openSelect + "").getLeftTime();
							// When a slot is targeted and the qualities differ, nothing is sent
							// and the overlay closes. A leftTime of 0 picks the already-unsealed
							// toast, any other value the quality toast.
							if (accQuality != jiefengQuality) {
								if (leftTime == 0) {
									isPaint = false;
									MainActivity.main.showToast("已解的封宝物不能加速解封时间！");
									return;
								} else {
									isPaint = false;
									MainActivity.main.showToast("解封宝物的品质与加速符的品质要一致！");
									return;
								}
							}
						}
						int num = accelerate.get(acceIndex).getTreaNum();
						// Code 3 sends the slot treasure's ID and the accelerator's ID.
						NetSend.send(NetSend.SendTreaOpen(3, openTreasures.get(openSelect + "").getTreaID(),
								accelerate.get(acceIndex).getTreaID(), -1));
						// The local count drops by one, or the entry is removed at a count of 1,
						// so the grid changes at once; removal shifts later cells left.
						if (num > 1) {
							accelerate.get(acceIndex).setTreaNum(num - 1);
						} else {
							accelerate.remove(acceIndex);
						}
						// Cleared because the old index may now point at another entry or past the
						// end.
						acceIndex = -1;
					}
				}
				isPaint = false;
			}
		}
	}

	/**
	 * 绘制解封宝物
	 */
	public void itempaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < 16; i++) {

		}
		if (select != -1) {
			select1pic.Paint(canvas, paint, 0);
		}
	}

	public void selectDataInit() {
		List<Bean_Treasure> bt = treasures;
		// Quality is 1-based against pinzhi, so values outside 1..5 fail here.
		String pinzhi1 = pinzhi[bt.get(select).getTreaQquality() - 1];
		// The order matches Boxpaint's layout: the first column holds name, quality and level, and
		// the second holds state, grade and five-element value.
		treaPro = new String[] { bt.get(select).getTreaName(), pinzhi1, bt.get(select).getTreasure_level() + "",
				bt.get(select).getState(), bt.get(select).getTreaLevel() + "",
				bt.get(select).getTreaWuXing() + "" };
		select1pic.setSpriteX(boxXY[select][0] - 5);
		select1pic.setSpriteY(boxXY[select][1] - 10 - 280);

	}

	private Sprite selectSprite;

	@Override
	public boolean getSure() {
		return false;
	}

	@Override
	public boolean getCancel() {
		return false;
	}

	public List<Bean_Treasure> getTreasures() {
		return treasures;
	}

	public Map<String, Bean_Treasure> getOpenTreasures() {
		return openTreasures;
	}

	public int[] getOpenState() {
		return openState;
	}

	public int[] getStone() {
		return stone;
	}

	public List<Bean_Treasure> getAccelerate() {
		return accelerate;
	}

	/**
	 * Five quality names, indexed by quality - 1.
	 */
	String[] pinzhi = { "匠制", "吏制", "御制", "将制", "帝制" };

	public void tabPaint(Canvas canvas, Paint paint) {
		// Both tabs are drawn as on, then the inactive one is covered with taboff: on tab 0 this
		// is tab_xy[1].
		canvas.drawBitmap(tabon, rbg_x + rbg_w - 1, rbg_y, paint);// 背包
		canvas.drawBitmap(tabon, rbg_x + rbg_w - 1, rbg_y + 75 + 5, paint);
		canvas.drawBitmap(taboff, tab_xy[1 - tabIndex][0], tab_xy[1 - tabIndex][1], paint);
		// Both icons are centred using shouye's size.
		canvas.drawBitmap(shouye, rbg_x + rbg_w - 1 + (tabon.getWidth() - shouye.getWidth()) / 2, rbg_y
				+ (tabon.getHeight() - shouye.getHeight()) / 2, paint);
		canvas.drawBitmap(moye, rbg_x + rbg_w - 1 + (tabon.getWidth() - shouye.getWidth()) / 2, rbg_y + 75 + 5
				+ (tabon.getHeight() - shouye.getHeight()) / 2, paint);
	}

	public boolean isPaint() {
		return isPaint;
	}

	public void setPaint(boolean isPaint) {
		this.isPaint = isPaint;
	}

	public void setJiasubutton(boolean jiasubutton) {
		this.jiasubutton = jiasubutton;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public void setOpenSelect(int openSelect) {
		this.openSelect = openSelect;
	}

	public void setOpenState(int[] openState) {
		this.openState = openState;
	}

	public void setOpenTreasures(Map<String, Bean_Treasure> openTreasures) {
		this.openTreasures = openTreasures;
	}

	public void setStone(int[] stone) {
		this.stone = stone;
	}

	public void setAccelerate(List<Bean_Treasure> accelerate) {
		this.accelerate = accelerate;
	}

	public void setTreasures(List<Bean_Treasure> treasures) {
		this.treasures = treasures;
	}

	public void setAcceIndex(int acceIndex) {
		this.acceIndex = acceIndex;
	}

	public void setSelect(int select) {
		this.select = select;
	}
	/**
	 * Help stays open until Ui_Help reports sure.
	 */
	public void helpPoint() {
		help.Point();
		if(help.getSure()){
			isHelpPaint=false;
		}
	}
	private Ui_Help help;

	private boolean isHelpPaint;
	private int tipState = -1;
	/**
	 * Passed to Ui_Help in the constructor; "/" ends each section.
	 */
	private String helpText = "【宝物解封】解封宝物开启新增属性，能够学习解封技能，开启解封技能槽，宝物幻化；/"
			+ "【解封槽】最多可同时解封4个宝物，角色达到10级，20级可分免费开启两个；/"
			+ "【解封操作】选择宝物点击解封按钮，消耗一枚对应属性的<解封石>。宝物进入温养阶段，待温养时间结束后点击宝物，即可成功解封；/"
			+ "【加速】使用<加速道具>，可以大幅减少温养时间；/";
}
