/*
 * Draws and drives a treasure attribute-refining screen. The left panel shows the target treasure
 * and its five attribute values, and the right panel shows a tabbed grid of candidate treasures.
 * Point handles taps to pick a candidate, lock at most one attribute row, switch tab or page, and
 * send the refine request. It also handles the confirm and help overlays. Once setProType is
 * called, Paint steps runeLogic every frame: it spins a highlight over the rows, then colorLogic
 * writes the new value, colours the changed row, removes the consumed treasure and resets the
 * selection.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.Log;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Treasure;

import java.util.Arrays;
import java.util.List;

public class Ui_BWshuxinglianhua extends UiBack implements Ui {
	private static Paint uiPaint1 = new Paint();
	private static Paint textPaint;

	static {
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16.0F);
		uiPaint1.setColor(Integer.MAX_VALUE);
		textPaint = new TextPaint();
		textPaint.setARGB(255, 230, 202, 91);
		textPaint.setTextSize(15.0F);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
	}

	/**
	 * Target treasure whose attribute receives the refined value; colorLogic mutates it in place
	 * through its setters.
	 */
	private Bean_Treasure slectTreasure;
	/**
	 * Candidate treasures shown in the grid; grid slot i shows treasures.get(i), and colorLogic
	 * removes the consumed entry from this same list.
	 */
	private List<Bean_Treasure> treasures;
	/**
	 * Page count and current 1-based page, computed in 16-item pages by pageInit; the page buttons
	 * keep sub within 1..sum.
	 */
	private int sum;
	private int sub = 1;
	private Ui_Help help;
	/**
	 * Set when the back control is hit; read by the owner through getCancel.
	 */
	public boolean cancel = false;
	public boolean sure = false;
	/**
	 * Layout rectangle of the whole panel; the lbg, rbg, bx, but and tab positions are all derived
	 * from it in parameterInit.
	 */
	int bpk_x = 50;
	int bpk_y = 20;
	int bpk_w = 725;
	int bpk_h = 455;
	int lbg_x;
	int lbg_y;
	int lbg_w = 370;
	int lbg_h = 365;
	int rbg_x;
	int rbg_y;
	int rbg_w = 300;
	int rbg_h = 365;
	int bx_x;
	int bx_y;
	int bx_w = 66;
	int bx_h = 66;
	int bx_xg = 6;
	int bx_yg = 6;
	int tt1_x;
	int tt2_x;
	int tt2 = bpk_y - 7;
	int lsx_w = 90;
	int lsx_h = 24;
	// 炼化按钮
	int but_x;
	int but_y;
	private int[] colour_cell = { 2133251741, 2131980997, 2133251741 };
	/**
	 * True while one attribute row is locked; together with suoding1 it caps the number of locked
	 * rows at one.
	 */
	private boolean isSuo;
	private int boxnum = 20;
	/**
	 * Screen position of each of the boxnum grid slots, filled by boxXYInit.
	 */
	private int[][] boxXY;
	/**
	 * Frame order for the selection sprite: each of frames 0..6 is shown for two steps.
	 */
	private int[] arr1 = { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6 };
	private Sprite select1pic;
	public Bitmap select2;
	private String[] treaPro;
	private String[] antiquezhuangtai = { "锐金", "栖木", "碧水", "炙火", "厚土" };
	private String[] suodingshi = { "金石", "木石", "水石", "火石", "土石" };
	/**
	 * Target treasure's five values in RuiJin, XiMu, BiShui, JiuHuo, HouTu order, matching
	 * antiquezhuangtai; rebuilt after each refine.
	 */
	private int[] slectTreapro;
	/**
	 * Same five values for the tapped candidate, rebuilt on every grid selection and drawn by
	 * leftpaint.
	 */
	private int[] slectTreapro1;
	private int[] stone;

	int backFontColor = Color.BLACK;
	int nameFontColor = Color.WHITE;
	public boolean redkong = false;
	public boolean suoding = false;
	/**
	 * Per-row lock flags; Point sets at most one of them, and colorLogic clears them all.
	 */
	public boolean[] suoding1 = new boolean[5];
	/**
	 * Serves as the locked row index (-1 when none) and, while the animation runs, as the row
	 * currently highlighted by weisuopaint.
	 */
	public int lselect = -1;
	public int select = -1;// 选择
	public Bitmap[] shitou = { StateImage.jinshi, StateImage.mushi,
			StateImage.shuishi, StateImage.huoshi, StateImage.tushi };
	public Bitmap lianhua;
	public Bitmap baowu;
	public Bitmap TreaImg;
	public Bitmap xuanzhongkuang;
	public Bitmap baowuxuanzhongkuang;
	// 加锁
	public Bitmap weisuo;
	public Bitmap suo;
	public Bitmap pgdn;
	public Bitmap pgup;
	public Bitmap pgbg;
	private int tabIndex;
	public Bitmap tabon;
	public Bitmap taboff;
	public Bitmap shouye;
	public Bitmap moye;
	private Bitmap map;
	String[] pinzhi = { "匠制", "吏制", "御制", "将制", "帝制" };

	/**
	 * Full passes the highlight has made over the five rows; the spin ends only after cirNum
	 * passes.
	 */
	private int cirCurrentNum;
	private int cirNum = 3;
	/**
	 * 属性颜色 0-白色 1-绿色 2-红色 3-黄色
	 */
	int[] color = { Color.WHITE, Color.GREEN, Color.RED, Color.YELLOW, };
	/**
	 * 各属性的颜色索引
	 */
	int[] proColor = new int[5];

	/**
	 * 1-based attribute chosen by the refine result (1 = RuiJin ... 5 = HouTu), or -1 when no
	 * result is pending.
	 */
	private int proType = -1;

	/**
	 * 属性 状态
	 */
	private int state = -1;
	/**
	 * Animation states: state_beagin spins the highlight and state_end applies the result; -1
	 * means idle, so Paint skips runeLogic.
	 */
	private final int state_beagin = 0;
	private final int state_end = 1;
	private int endIndex;
	public long endtime;
	public long starttime;
	private int value;
	private boolean isHelpPaint;
	private boolean isPaint;
	private boolean isLianhua;
	private boolean isRune;
	private String helpText = "【属性炼化】将右侧宝物的某条属性随机替换到左上方的宝物上。与此同时，右侧的被炼化宝物将消失。使用属性旁边的【锁定】按钮，可以使该属性100%替换到上方宝物上。每次炼化只能锁定一条属性。";
	private Ui_Tip ui_Tip;
	/**
	 * True only for an unlocked refine; when false, runeLogic jumps straight to state_end with no
	 * spin.
	 */
	private boolean isRun;
	private int cost;
	/**
	 * Set to 1 while the shown tip is the success message, so pressing sure on it does not send
	 * another request.
	 */
	private int tipState;
	/**
	 * Candidate sent with the last request; colorLogic removes this object from treasures rather
	 * than relying on select.
	 */
	private Bean_Treasure sentTreasure;

	/**
	 * parameterInit has to run first, because it builds the layout and boxXY that the later paint
	 * and tap code index into.
	 */
	public Ui_BWshuxinglianhua(List<Bean_Treasure> treasures,
			Bean_Treasure slectTreasure, int cost) {
		this.treasures = treasures;
		this.slectTreasure = slectTreasure;
		this.cost = cost;
		parameterInit();
		ImgInit();
		pageInit();
		this.help = new Ui_Help(helpText);

	}

	private void ImgInit() {
		baowu = StateImage.getImageFromAssetsFile("ui/baowujiefeng/baowu.png");
		xuanzhongkuang = StateImage
				.getImageFromAssetsFile("ui/shuxinglianhua/xuanzhongkuang.png");
		pgdn = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
		pgup = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
		pgbg = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
		suo = StateImage.getImageFromAssetsFile("ui/shuxinglianhua/suoding.png");
		weisuo = StateImage
				.getImageFromAssetsFile("ui/shuxinglianhua/weisuoding.png");
		select2 = StateImage.getImageFromAssetsFile("ui/appraisal/select2.png");
		// The sheet is cut into 8 frames in one row; select2 is recycled and nulled right after,
		// so only the sprite may be drawn from here on.
		select1pic = new Sprite(select2, 8, 1);
		select1pic.setFormSequence(arr1);
		select2.recycle();
		select2 = null;
		tabon = StateImage.getImageFromAssetsFile("ui/tabon.png");
		taboff = StateImage.getImageFromAssetsFile("ui/taboff.png");
		shouye = StateImage.shouye;
		moye = StateImage.moye;
		lianhua = StateImage
				.getImageFromAssetsFile("ui/shuxinglianhua/lianhua.png");

	}

	private void boxXYInit() {
		boxXY = new int[boxnum][2];
		for (int i = 0; i < boxXY.length; i++) {
			// Four columns, and rows wrap every three, so slots 12..19 reuse the positions of
			// slots 0..7; e.g. i = 13 gives column 1, row 0, at x = bx_x + 72.
			boxXY[i][0] = bx_x + (bx_w + bx_xg) * (i % 4);
			boxXY[i][1] = bx_y + (bx_h + bx_yg) * ((i / 4) % 3);
		}
	}

	private void fontpaint(Canvas canvas, Paint paint) {
		// Both tabs are drawn as active first, then the inactive one (1 - tabIndex) is drawn over
		// with taboff; e.g. tabIndex 0 greys the lower tab.
		canvas.drawBitmap(tabon, rbg_x + rbg_w - 1, rbg_y, paint);
		canvas.drawBitmap(tabon, rbg_x + rbg_w - 1, rbg_y + 75 + 5, paint);
		canvas.drawBitmap(taboff, tab_xy[1 - tabIndex][0],
				tab_xy[1 - tabIndex][1], paint);
		canvas.drawBitmap(shouye, rbg_x + rbg_w - 1 + 5, rbg_y + 5
				+ (tabon.getHeight() - shouye.getHeight()) / 2, paint);
		canvas.drawBitmap(moye, rbg_x + rbg_w - 1 + 5, rbg_y + 75 + 5
				+ (tabon.getHeight() - shouye.getHeight()) / 2, paint);
	}

	private void fontpaint(Canvas canvas, Paint paint, int x, int y) {
		// Page controls: down arrow, page background and up arrow, with the sub/sum page text
		// drawn over them.
		canvas.drawBitmap(pgdn, x + 140 - 60, y + 35, paint);
		canvas.drawBitmap(pgbg, x + 60 - 60, y + 35, paint);
		canvas.drawBitmap(pgup, x - 60, y + 35, paint);
		DraraRel.paintName(sub + "/" + sum, canvas, paint,
				x + 30 + 20 + 5 - 30, y + 31 + 35, backFontColor, Color.YELLOW);
	}

	private int[][] tab_xy;

	private void itempaint(Canvas canvas, Paint paint) {
		// Starts at the first item of page sub in 16-item pages.
		for (int i = (sub - 1) * 16; i < treasures.size(); i++) {

		}
	}

	public static void main(String[] args) {

	}

	private void parameterInit() {
		// Snapshot of the target's five values for zhuangtaipaint; it reads slectTreasure, so that
		// must be non-null.
		slectTreapro = new int[] { slectTreasure.getRuiJin(),
				slectTreasure.getXiMu(), slectTreasure.getBiShui(),
				slectTreasure.getJiuHuo(), slectTreasure.getHouTu() };

		// With bpk at (50,20), this gives the left panel at (60,45), the right panel at (440,45),
		// the first slot at (448,55) and the refine button at (190,420).
		lbg_x = bpk_x + 10;
		lbg_y = bpk_y + 25;
		rbg_x = lbg_x + lbg_w + 10;
		rbg_y = bpk_y + 25;
		bx_x = rbg_x + 8;
		bx_y = rbg_y + 10;
		tt1_x = lbg_x + (lbg_w - StateImage.title.getWidth()) / 2;
		int tbx = 100;
		int tby = 50;
		// Centres the title over the right panel, then shifts it left by a fixed 170.
		tt2_x = (rbg_x + (rbg_w - StateImage.title.getWidth()) / 2) - tbx - tby
				- 20;
		// Hit and draw origins of the two side tabs, stacked 80 px apart at the right panel's
		// edge.
		tab_xy = new int[][] { { rbg_x + rbg_w - 1, rbg_y },
				{ rbg_x + rbg_w - 1, rbg_y + 75 + 5 } };
		but_x = lbg_x + 130;
		but_y = lbg_y + lbg_h + 10;
		boxXYInit();
	}

	private void suodingshipaint(Canvas canvas, Paint paint) {

		// Five stone icons at 65 px spacing, each with its count from stone drawn beside it.
		for (int i = 0; i < 5; i++) {
			DraraRel.paintName(stone[i] + "",
					canvas,
					uiPaint1,
					bpk_x + 40 + ((i) * 65),
					(bpk_y + 360),
					backFontColor, Color.WHITE);
			canvas.drawBitmap(shitou[i], bpk_x + 65 + (i * 65), bpk_y + 340,
					paint);
		}
	}

	/**
	 * 属性右边的锁
	 */
	private void suopaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < 5; i++) {
			canvas.drawBitmap(weisuo, bpk_x + 280, bpk_y + 140 + i * 40, paint);
		}
	}

	/**
	 * 上锁功能 选择框
	 */
	private void weisuopaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < 5; i++) {
			// Each locked row is drawn with the closed lock and the selection frame around its
			// value box.
			if (suoding1[i]) {
				canvas.drawBitmap(suo, bpk_x + 280, bpk_y + 140 + i * 40, paint);
				canvas.drawBitmap(xuanzhongkuang, bpk_x + 118, bpk_y + 140 + i
						* 40, paint);
			}
		}
		// While the animation is running, the frame also follows lselect as runeLogic moves it.
		if (state != -1) {
			canvas.drawBitmap(xuanzhongkuang, bpk_x + 118, bpk_y + 140
					+ lselect * 40, paint);
		}
	}

	private void xuanzhongkuangpaint(Canvas canvas, Paint paint) {
		if (redkong && select != -1) {
			// The sprite sits where Point placed it for the last tapped slot.
			select1pic.Paint(canvas, paint, 0);
		}
	}

	public void Boxpaint(Canvas canvas, Paint paint) {

		// 宝物库存面板
		int start = tabIndex * 12;
		// Only slots of the current tab are drawn: tab 0 covers 0..11 and tab 1 covers 12..19,
		// since boxXY has 20 entries.
		for (int i = start; i < boxXY.length; i++) {
			if (i < (tabIndex + 1) * 12) {
				DraraRel.RoundRectPaint(
						canvas,
						boxXY[i][0],
						boxXY[i][1],
						bx_w,
						bx_h,
						colour_cell,
						6
				);
				// Empty slots keep their cell background but get no image.
				if (i < treasures.size()) {
					canvas.drawBitmap(treasures.get(i).getTreaImg(),
							boxXY[i][0] + 4, boxXY[i][1] + 3, paint);
				}
			}
		}

		DraraRel.paintName("宝物名称 ",
				canvas,
				uiPaint1,
				rbg_x + 30,
				rbg_y + 270,
				Color.WHITE, backFontColor);
		DraraRel.paintName("宝物品质 ",
				canvas,
				uiPaint1,
				rbg_x + 30,
				rbg_y + 270 + 30,
				Color.WHITE, backFontColor);
		DraraRel.paintName("宝物等级 ",
				canvas,
				uiPaint1,
				rbg_x + 30,
				rbg_y + 270 + 60,
				Color.WHITE, backFontColor);
		DraraRel.paintName("宝物状态 ", canvas, uiPaint1,
				rbg_x + 20 + 160,
				rbg_y + 270,
				Color.WHITE, backFontColor);
		DraraRel.paintName("宝物品级 ",
				canvas,
				uiPaint1,
				rbg_x + 20 + 160,
				rbg_y + 270 + 30,
				Color.WHITE, backFontColor);
		DraraRel.paintName("融灵值 ",
				canvas,
				uiPaint1,
				rbg_x + 20 + 160,
				rbg_y + 270 + 60,
				Color.WHITE, backFontColor);

		DraraRel.paintName("宝物名称 ",
				canvas,
				uiPaint1,
				rbg_x + 30,
				rbg_y + 270,
				Color.WHITE, backFontColor);
		if (select != -1) {
			// Six values go into two columns of three: i / 3 picks the column and i % 3 the row,
			// so treaPro's order has to follow the labels (name, quality, level | state, grade,
			// fusion value).
			for (int i = 0; i < 6; i++) {
				DraraRel.paintName(
						treaPro[i],
						canvas,
						uiPaint1,
						rbg_x + 30 + 70 + (i / 3) * 150,

						rbg_y + 270 + (i % 3) * 30,

						Color.WHITE, backFontColor);
			}
		}

	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// The animation advances once per frame, before drawing, so the highlight drawn below
		// already shows this frame's row.
		if (state != -1) {
			runeLogic();
		}
		DraraRel.RoundRectPaint(
				canvas,
				bpk_x,
				bpk_y,
				bpk_w,
				bpk_h,
				DraraRel.colour_base_bg,
				6
		);

		// 绘制右边框、左边框
		DraraRel.RoundRectPaint(
				canvas,
				rbg_x,
				rbg_y,
				rbg_w,
				rbg_h,
				DraraRel.colour_area_bg,
				6
		);
		DraraRel.RoundRectPaint(
				canvas,
				lbg_x,
				lbg_y,
				lbg_w,
				lbg_h,
				DraraRel.colour_area_bg,
				6
		);
		// 标题栏
		DraraRel.TitleTabPaint(
				canvas,
				StateImage.title,
				StateImage.baowuSXLH,
				tt2_x,
				tt2,
				paint
		);
		Boxpaint(canvas, paint);
		zhuangtaipaint(canvas, paint);
		leftpaint(canvas, paint);
		itempaint(canvas, paint);
		xuanzhongkuangpaint(canvas, paint);// 选择框
		suopaint(canvas, paint);
		weisuopaint(canvas, paint);
		fontpaint(canvas, paint);
		// 炼化
		canvas.drawBitmap(StateImage.button, but_x, but_y, paint);
		canvas.drawBitmap(lianhua, but_x + 25, but_y + 10, paint);
		// Overlays are drawn after the panel so they sit on top; the help dialog is drawn last of
		// all.
		if (isPaint) {
			ui_Tip.Paint(canvas, paint);
		}
		canvas.drawBitmap(StateImage.help, lbg_x, bpk_y + bpk_h - 60, paint);
		if (isHelpPaint) {
			help.Paint(canvas, paint);
		}

		super.Paint(paint, canvas);
	}

	@Override
	public void Point() {
		// Hit tests below all read the shared Constant.pointx and pointy; most also require that
		// no tip or help overlay is open, so overlays block the panel underneath.
		if (!super.BackPoint()) {
			// 选择宝物

			for (int i = tabIndex * 12; i < Math.min(boxXY.length, (tabIndex + 1) * 12); i++) {
				if (Constant.pointx > boxXY[i][0]
						&& Constant.pointx < boxXY[i][0] + bx_w
						&& Constant.pointy > boxXY[i][1]
						&& Constant.pointy < boxXY[i][1] + bx_h)
				{
					// Taps on empty slots, or taps made while an overlay is open, leave the
					// current selection unchanged.
					if ((i < treasures.size()) && (!isPaint) && (!isHelpPaint)) {
						redkong = true;
						select = i;
						treaProInit();
						Log.d("", "i" + i);
						this.slectTreapro1 = null;
						this.slectTreapro1 = new int[] {
								treasures.get(select).getRuiJin(),
								treasures.get(select).getXiMu(),
								treasures.get(select).getBiShui(),
								treasures.get(select).getJiuHuo(),
								treasures.get(select).getHouTu(), };
						this.select1pic.setSpriteX(boxXY[i][0] - 5);
						this.select1pic.setSpriteY(boxXY[i][1] - 10 - 280);
					}
				}
			}

			// 上锁
			for (int i = 0; i < 5; i++) {
				// Lock taps count only once a candidate is selected; the hit area spans the lock
				// icon plus 30 px to its right.
				if (Constant.pointx > bpk_x + 280 - 10
						&& Constant.pointx < bpk_x + 280 + weisuo.getWidth()
								+ 30
						&& Constant.pointy > bpk_y + 160 + i * 40 - 5
						&& Constant.pointy < bpk_y + 160 + i * 40 - 5
								+ weisuo.getHeight() && !isPaint && !isHelpPaint
						&& select != -1) {
					// Tapping a locked row unlocks it. Tapping another row while one is locked
					// shows a toast instead of moving the lock.
					if (!suoding1[i]) {
						if (!this.isSuo) {
							suoding = true;
							this.isSuo = true;
							suoding1[i] = true;
							lselect = i;
						} else {
							MainActivity.main.showToast("只能锁定一个！");
						}
					} else {
						isSuo = false;
						suoding1[i] = false;
						lselect = -1;
					}
				}
			}
			// 左翻页按钮
			if (Constant.pointx > 460
					&& Constant.pointx < 540
					&& Constant.pointy > 325
					&& Constant.pointy < 385) {
				Log.d("test", "左");
				if (!isPaint && !isHelpPaint) {
					if (sub > 1) {
						sub--;
						select = -1;
					}
				}
			}
			// 右翻页按钮
			if (Constant.pointx > 610
					&& Constant.pointx < 650
					&& Constant.pointy > 325
					&& Constant.pointy < 385) {
				Log.d("test", "右");
				if (!isPaint) {
					if (sub < sum) {
						sub++;
						select = -1;
					}
				}
			}
			// Tab hit boxes are 39 by 71 from tab_xy; switching tab also clears select.
			for (int i = 0; i < 2; i++) {
				if (Constant.pointx > tab_xy[i][0]
						&& Constant.pointx < tab_xy[i][0] + 39
						&& Constant.pointy > tab_xy[i][1]
						&& Constant.pointy < tab_xy[i][1] + 71 && !isPaint
						&& !isHelpPaint) {
					if (i == 0) {
						tabIndex = 0;
						select = -1;
					} else {
						tabIndex = 1;
						select = -1;
					}
				}
			}
			/*
			 * 开始炼化按钮
			 */
			if (Constant.pointx > but_x && Constant.pointx < but_x + 105
					&& Constant.pointy > but_y
					&& Constant.pointy < but_y + 50 && !isPaint && !isHelpPaint) {
				if (select != -1) {
					// 炼化
					System.out.println("isPaint>>>" + isPaint);
					// Without a lock, the request is sent at once with -1 and the spin animation
					// is enabled. With a lock, a confirm tip is shown first.
					if (lselect == -1) {
						isRun = true;
						sentTreasure = treasures.get(select);
						NetSend.send(NetSend.SendOpenTreasureSXLH(
								2
								, slectTreasure.getTreaID(),
								treasures.get(select).getTreaID(), lselect));

					} else {
						isRun = false;
						ui_Tip = new Ui_Tip("您已锁定当前属性状态，炼化后将使该属性100%炼化到原有属性上。本次锁定需要50元宝。确定要继续炼化吗？",
								2, 254);
						System.out.println("isPaint>>>" + isPaint);
						isPaint = true;
					}
					System.out.println("click");

				} else {
					MainActivity.main.showToast("请在宝物栏中选择一个宝物！");

				}

			}
			// While a tip is open, taps go to it. On sure, a confirm tip sends the request with
			// the locked row as 1..5, and the success tip only resets tipState.
			if (isPaint && !isHelpPaint) {
				ui_Tip.Point();
				if (ui_Tip.getSure()) {
					if (tipState != 1) {
						sentTreasure = treasures.get(select);
						NetSend.send(NetSend.SendOpenTreasureSXLH(
								2,
								slectTreasure.getTreaID(),// 宝物id
								treasures.get(select).getTreaID(),
								lselect + 1));
					} else {
						tipState = -1;
					}
					isPaint = false;
				} else if (ui_Tip.getCancel()) {
					isPaint = false;
				}
			}
			// Opening help returns at once, so the same tap is not also handed to the help dialog.
			if (Constant.pointx > lbg_x && Constant.pointx < lbg_x + 35
					&& Constant.pointy > bpk_y + bpk_h - 60
					&& Constant.pointy < bpk_y + bpk_h - 60 + 35
					&& !isPaint && !isHelpPaint) {
				isHelpPaint = true;
				return;
			} else if (!isPaint && isHelpPaint) {
				helpPoint();
			}
		} else {
			cancel = true;
			// 点击关闭时通知服务器
			NetSend.send(NetSend.SendOpenTreasureShuxing(slectTreasure
					.getTreaID()));
		}

	}

	public void buttonPaint(Canvas canvas, Paint paint) {

	}

	public void colorLogic() {
		// Runs only with a pending result; value is the new attribute value, and proType picks the
		// attribute to overwrite.
		if (proType != -1) {
			int temp = 0;
			System.out.println("value>>>>" + value);
			switch (proType) {
			case 1:
				temp = slectTreasure.getRuiJin();
				slectTreasure.setRuiJin(value);
				break;
			case 2:
				temp = slectTreasure.getXiMu();
				slectTreasure.setXiMu(value);
				break;
			case 3:
				temp = slectTreasure.getBiShui();
				slectTreasure.setBiShui(value);
				break;
			case 4:
				temp = slectTreasure.getJiuHuo();
				slectTreasure.setJiuHuo(value);
				break;
			case 5:
				temp = slectTreasure.getHouTu();
				slectTreasure.setHouTu(value);
				break;
			default:
				break;
			}
			this.slectTreapro = null;
			this.slectTreapro = new int[] { slectTreasure.getRuiJin(),
					slectTreasure.getXiMu(), slectTreasure.getBiShui(),
					slectTreasure.getJiuHuo(), slectTreasure.getHouTu(), };
			// Row colour index: an old value of 0 gives yellow, a rise gives green, a fall gives
			// red, and an equal value gives green; e.g. 40 to 55 gives green.
			if (temp == 0) {
				proColor[proType - 1] = 3;
			} else if (temp < value) {
				proColor[proType - 1] = 1;
			} else if (temp > value) {
				proColor[proType - 1] = 2;
			} else if (temp == value) {
				proColor[proType - 1] = 1;
				System.out.print("lvse?????????");
			}
			String str[] = { "锐金", "栖木", "碧水", "炙火", "厚土", };
			ui_Tip = new Ui_Tip("恭喜您本次炼化成功，" + str[proType - 1] + "属性提升至" + value,
					1, 254);
			isPaint = true;
			tipState = 1;
			// The consumed treasure is the one that was sent with the refine request.
			treasures.remove(sentTreasure);
			proType = -1;

			this.state = -1;
			select = -1;
			lselect = -1;
			isSuo = false;
			Arrays.fill(suoding1, false);
			value = -1;

		}

	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	public int getCost() {
		return cost;
	}

	public int getLselect() {
		return lselect;
	}

	public int[] getProColor() {
		return proColor;
	}

	public int getProType() {
		return proType;
	}

	public int getSelect() {
		return select;
	}

	public Bean_Treasure getSlectTreasure() {
		return slectTreasure;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	public List<Bean_Treasure> getTreasures() {
		return treasures;
	}
	
	public int getValue() {
		return value;
	}

	public void helpPoint() {
		// Taps go to the help dialog until it reports sure, which hides it.
		help.Point();
		if (help.getSure()) {
			isHelpPaint = false;
		}
	}
	
	public void leftpaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(
				canvas,
				bpk_x + 20,
				bpk_y + 135,
				lbg_w - 20,
				lbg_h - 120,
				colour_cell,
				6
		);
		// Five attribute rows at 40 px spacing, matching the lock and frame rows drawn in suopaint
		// and weisuopaint.
		for (int i = 0; i < 5; i++) {
			DraraRel.RoundRectPaint(
					canvas,
					bpk_x + 120,
					(bpk_y + 145) + i * 40,
					135,
					25,
					DraraRel.colour_area_bg,
					10
			);
			DraraRel.paintName(antiquezhuangtai[i]
							+ "                ",
					canvas,
					uiPaint1,
					bpk_x + 60,
					(bpk_y + 165) + i * 40,
					backFontColor,
					Color.WHITE
			); 
			
			// The candidate's value is offset by the measured width of the attribute name, so it
			// lines up after the padded label.
			int realWidth = (int)uiPaint1.measureText(antiquezhuangtai[i]);
			if (select!=-1) {
				DraraRel.paintName("                "
						+ slectTreapro1[i],
						canvas,
						uiPaint1,
						bpk_x + 60 + realWidth,
						(bpk_y + 165) + i * 40,
						backFontColor,
						Color.WHITE
				);
			}
		}
	}

	public void pageInit() {
		// Ceiling division into 16-item pages; e.g. 33 treasures gives 2 with a remainder of 1, so
		// sum is 3; an empty list gives 0.
		sum = treasures.size() / 16;
		if (treasures.size() % 16 != 0) {
			sum++;
		}
	}

	public void runeLogic() {
		// A locked refine never spins: it goes straight to applying the result on this frame.
		if (!isRun) {
			state = state_end;
		}
		switch (state) {
		case state_beagin:

			// The highlight moves one row per frame, starting from -1 so the first step shows row
			// 0.
			lselect++;
			// Stops once cirNum passes are complete and the highlight reaches the result row; e.g.
			// proType 2 stops at row 1 after the third wrap.
			if (cirCurrentNum > cirNum - 1 && lselect == proType - 1) {
				state = state_end;
				this.cirCurrentNum = 0;
				break;
			}
			// After row 4 it wraps to row 0 and counts a pass; the check is repeated here so that
			// proType 1 can also stop on the wrapped row.
			if (lselect > 4) {
				lselect = 0;
				cirCurrentNum++;
				if (cirCurrentNum > cirNum - 1 && lselect == proType - 1) {
					state = state_end;
					this.cirCurrentNum = 0;
				}
			}
			break;
		case state_end:
			colorLogic();
			break;
		default:
			break;
		}

	}

	/**
	 * @param cost
	 *            the cost to set
	 */
	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setLselect(int lselect) {
	}

	/**
	 * @param proColor
	 *            the proColor to set
	 */
	public void setProColor(int[] proColor) {
		this.proColor = proColor;
	}

	public void setProType(int proType) {
		// Starts the result sequence: the next Paint begins runeLogic from state_beagin.
		this.proType = proType;
		state = state_beagin;
	}

	public void setSelect(int select) {
		this.select = select;
	}
	public void setSlectTreasure(Bean_Treasure slectTreasure) {
		this.slectTreasure = slectTreasure;
	}

	public void setTreasures(List<Bean_Treasure> treasures) {
		this.treasures = treasures;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void treaProInit() {
		List<Bean_Treasure> treasures = this.treasures;
		String s;
		// Quality is 1-based, so quality 3 maps to pinzhi[2]; only values 1..5 index the array.
		s = this.pinzhi[treasures.get(select).getTreaQquality() - 1];
		treaPro = new String[] {
				treasures.get(select).getTreaName(),
				s,
				treasures.get(select).getTreasure_level() + "",
				// 状态
				treasures.get(select).getState(),
				treasures.get(select).getTreaLevel() + "",

				treasures.get(select).getRongLingValue() + "" };
	}

	public void zhuangtaipaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(
				canvas,
				bpk_x + 20,
				bpk_y + 40,
				bx_w,
				bx_h,
				colour_cell,
				6
		);
		canvas.drawBitmap(slectTreasure.getTreaImg(), bpk_x + 24, bpk_y + 43,
				paint);
		DraraRel.paintName(slectTreasure.getTreaName()
				, canvas, uiPaint1, bpk_x + 100, bpk_y + 55 + 0,
				backFontColor, Color.WHITE);
		DraraRel.paintName(antiquezhuangtai[0] + "   ",
				canvas,
				uiPaint1,
				bpk_x + 100,
				(bpk_y + 55) + 30,
				backFontColor,
				Color.WHITE
		);
		DraraRel.paintName(antiquezhuangtai[1] + "   ",
				canvas,
				uiPaint1,
				bpk_x + 100,
				(bpk_y + 55) + 60,
				backFontColor,
				Color.WHITE
		);
		DraraRel.paintName(antiquezhuangtai[2] + "   ",
				canvas,
				uiPaint1,
				bpk_x + 100 + 140,
				(bpk_y + 55) + 0,
				backFontColor,
				Color.WHITE
		);
		DraraRel.paintName(antiquezhuangtai[3] + "   ",
				canvas,
				uiPaint1,
				bpk_x + 100 + 140,
				(bpk_y + 55) + 30,
				backFontColor, Color.WHITE);
		DraraRel.paintName(antiquezhuangtai[4] + "   ",
				canvas,
				uiPaint1,
				bpk_x + 100 + 140,
				(bpk_y + 55) + 60,
				backFontColor,
				Color.WHITE
		);
		// 状态的框.
		DraraRel.RoundRectPaint(
				canvas,
				bpk_x + 140,
				bpk_y + 40 + 30,
				lsx_w, lsx_h,
				DraraRel.colour_area_bg,
				10
		);
		DraraRel.RoundRectPaint(
				canvas,
				bpk_x + 140,
				bpk_y + 40 + 60,
				lsx_w, lsx_h,
				DraraRel.colour_area_bg,
				10
		);
		DraraRel.RoundRectPaint(
				canvas,
				bpk_x + 140 + 140,
				bpk_y + 40 + 0,
				lsx_w, lsx_h,
				DraraRel.colour_area_bg,
				10
		);
		DraraRel.RoundRectPaint(
				canvas,
				bpk_x + 140 + 140,
				bpk_y + 40 + 30,
				lsx_w, lsx_h,
				DraraRel.colour_area_bg,
				10
		);
		DraraRel.RoundRectPaint(
				canvas,
				bpk_x + 140 + 140,
				bpk_y + 40 + 60,
				lsx_w, lsx_h,
				DraraRel.colour_area_bg,
				10
		);
		for (int i = 0; i < 5; i++) {
			// Value i is drawn at column (i + 1) / 3 and row (i + 1) % 3, next to its label; e.g.
			// i = 0 goes to column 0, row 1, and i = 2 to column 1, row 0. Its colour comes from
			// proColor.
			DraraRel.paintName(slectTreapro[i] + "   ", canvas, uiPaint1,
					bpk_x + 100 + 52 + 140 * ((i + 1) / 3),
					(bpk_y + 55) + ((i + 1) % 3) * 30,
					backFontColor, color[proColor[i]]);

		}

	}

}
