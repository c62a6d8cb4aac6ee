/*
 * Shows a pop-up detail panel for one backpack item, shop item, warehouse item or treasure, drawn
 * over the game screen with action buttons along the bottom. Each constructor fixes the `tab`
 * layout and, where given, `zypart` or the warehouse side. It copies the bean's stats into number
 * and string arrays, wraps the note text into a `StaticLayout` and computes the button slots. Each
 * frame, `Paint` draws a dim mask, the box, the quality-coloured name, the stat text from
 * `ProPaint` and the buttons from `ButtonPaint`. `Point` hit-tests a touch and records the pressed
 * slot or a switch; the next `ButtonPaint` draws that button pressed once and turns it into
 * `cancel` or `sure`, which the caller polls together with `getFl` and the stored ids.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_Treasure;

/*
 * 物品、宝物详情弹出界面
 */

public class Ui_Secondary extends UiBack implements Ui {
	// 按钮的坐标（初始化）
	int[][] buttonXY;
	// 按钮文字的坐标（初始化）
	int[][] buttonWord;
	// 弹出框位置和尺寸
	int bpk_x = 250, bpk_y = 60, bpk_w = 300, bpk_h = 330;

	/**
	 * Of these bitmaps, `ImgInit` loads `jineng`, `baowulianhua` and `shuxinglianhua`, which are
	 * drawn as labels on the tab 1, zypart 1 buttons in place of `ButtonWords` images.
	 */
	private Bitmap jineng, baowu, baowulianhua, shuxinglianhua, pgup, pgdn,
			pgbg, queding, quxiao;
	// 物品属性值
	private int[] itempro;
	/**
	 * Decimal strings of `itempro`, index for index; `ProPaint` compares each against "0" to hide
	 * stats whose value is zero.
	 */
	private String[] itempro1;
	/**
	 * Per-inscription arrays sized from `getMingwennum` in the (tab, zypart, treasure)
	 * constructor; index i of `mingwenimg`, `jinengname`, `jinengLV` and `shanghaitype` all
	 * describe the same inscription.
	 */
	private Bitmap[] mingwenimg;
	private String[] jinengname;
	private int[] jinengLV;
	private int[] shanghaitype;
	/**
	 * Row labels for the tab 1 treasure panel, one per slot of the ten-value `treapro`; row 0
	 * shows the quality name from `pinzhi` rather than its number.
	 */
	private String[] antiqueshuxing = { "宝物品质  ", "宝物品级  ", "宝物等级  ",
			"生命          ", "力量          ", "体质          ", "敏捷          ",
			"智力          ", "耐力          ", "战斗力      " };
	/**
	 * Indexed by quality minus one, so qualities 1 to 5 map to entries 0 to 4; a quality of 0 or
	 * above 5 throws `ArrayIndexOutOfBoundsException` when the name is built.
	 */
	private String[] pinzhi = { "匠制", "吏制", "御制", "将制", "帝制" };
	/**
	 * Indexed by `shanghaitype[i] - 1`, so the ten entries cover types 1 to 10.
	 */
	private String[] shanghaiStr = { "单体限制", "单体法术", "群体法术类型", "单体不死",
			"单体持续伤害（毒、烧伤、冻伤等）", "单体治疗", " 单体减防", "单体增防", "单体闪避增加",
			" 单体混乱" };
	/**
	 * Indexed by `getFivepro() - 1` in tab 5, so values 1 to 5 are accepted.
	 */
	private String[] fivePro = { "金", "木", "水", "火", "土" };
	// 字符串定义
	private String[] itemshuxing = { "生命    ", "力量    ", "体质    ", "敏捷    ",
			"智力    ", "耐力    " };
	private String[] antiquezhuangtai = { "灵力", "锐金", "栖木", "碧水", "炙火",
			"厚土", "融灵值" };

	/**
	 * Selects both the text layout in `ProPaint` and the button set in `ButtonPaint`: tab 0 and 4
	 * show an item with a sell or buy price, 1 a treasure, 2 a shop item, 3 a warehouse item, 5 a
	 * shop treasure.
	 */
	private int tab;
	// 显示部分：0 或 1，决定按钮布局
	private int zypart;
	/**
	 * Side index into `warehouse_x` and `warehousebuttonXY`: 0 draws the put-in button, 1 the
	 * take-out button; in tab 3 any other value throws when the arrays are indexed.
	 */
	private int warehouseselectwhich;
	/**
	 * String forms of `treapro`, filtered against "0" in tab 5 and printed directly in tab 1.
	 */
	private String[] treapro1;
	/**
	 * Holds six stats from the three-argument treasure constructor, or ten values (quality, grade,
	 * level, six stats, combat power) from the four-argument one; tab 1 needs the ten-value form.
	 */
	private int[] treapro;
	/**
	 * Set only by the treasure constructors; the item tabs 0, 2, 3 and 4 never read it.
	 */
	private Bean_Treasure treaDate;
	/**
	 * Set only by the item constructors; every item tab dereferences it, so those tabs need an
	 * item constructor.
	 */
	private Bean_Item itemDate;
	/**
	 * Top-left corner for the wrapped note text, assigned by each `ProPaint` branch just before
	 * `textPaint` runs.
	 */
	int textX, textY;

	/**
	 * Built once in each constructor, so the note wraps to a fixed width and later changes to the
	 * bean's note are not shown.
	 */
	private StaticLayout layout;
	// 文字画笔
	private static TextPaint textPaint;
	/**
	 * Computed at field initialisation from the starting `bpk_w` of 300, giving 260; it stays 260
	 * even after the four-argument treasure constructor widens the box to 600.
	 */
	int textWidth = bpk_w - 40;
	/**
	 * `sure` and `cancel` are only ever set to true here and never reset; the owner polls them
	 * through `getSure` and `getCancel`, and a new instance starts with both false.
	 */
	boolean sure = false, cancel = false;
	// 按钮文字图片
	public static Bitmap[] ButtonWords;
	// 当前点击的功能按钮编号
	private static int fl = -1;
	/**
	 * Slot index of the button pressed in `Point`, or -1; together with the static `fl` action
	 * code it is shared by all instances. `ButtonPaint` draws the matching slot pressed once and
	 * resets `point`, while `fl` stays until `setFl` changes it.
	 */
	private static int point = -1;
	/**
	 * Paint for stat and label lines; its colour is set once here and the per-line colours are
	 * passed to `DraraRel.paintName`.
	 */
	private static Paint uiPaint1 = new Paint();
	/**
	 * Fill colours passed to `DraraRel.RoundRectPaint` for the two inscription cells in tab 1.
	 */
	private static int[] colour_cell = new int[] { 0x7F26D69D, 0x7F1372C5,
			0x7F26D69D };
	private int bnum = 5;
	// 画笔
	static {
		// Runs once when the class loads and configures both shared paints: `uiPaint1` at size 16
		// for labels and `textPaint` at size 15 for the wrapped note.
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setColor(Integer.MAX_VALUE);
		textPaint = new TextPaint();
		textPaint.setARGB(255, 230, 202, 91);
		textPaint.setTextSize(15);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
	}

	// 定义宝物栏尺寸
	int bp_x = 50, bp_y = 20, bp_w = 700, bp_h = 455;
	// 字体颜色
	int backFontColor = 0xff000000;
	/**
	 * Colour for the stat lines, which stays fixed for every tab.
	 */
	int nameFontColor = 0xffffffff;
	/**
	 * Title colour; `ColorSwitch` overwrites it for the treasure tabs 1 and 5 by quality, while
	 * the item tabs keep this starting value.
	 */
	int nameFontColor1 = 0xffffff00;

	// 装备详情构造方法
	public Ui_Secondary(int tab, Bean_Item itemDate) {
		// Item constructor without `zypart`, so `zypart` stays 0. It does not call `ImgInit`, so
		// the static `ButtonWords` and the instance label bitmaps are left as they are.
		this.tab = tab;
		this.itemDate = itemDate;
		// Stat order is hp, attack, protection, dodge, score, crit; `ProPaint` pairs slot i with
		// label i of `itemshuxing`, so both arrays must keep the same order and length of six.
		itempro = new int[] { this.itemDate.getItemHp(),
				this.itemDate.getItemAttack(), this.itemDate.getItemProtection(),
				this.itemDate.getItemDodge(), this.itemDate.getItemScore(),
				this.itemDate.getItemCrit() };
		itempro1 = new String[itempro.length];
		for (int i = 0; i < itempro.length; i++) {
			itempro1[i] = Integer.toString(itempro[i]);
		}
		// Wraps the note to `textWidth` with normal alignment, 1.0 spacing and padding included;
		// `ProPaint` later only moves this layout and draws it.
		layout = new StaticLayout(this.itemDate.getItemNote(), textPaint,
				textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
		// Button slots depend on `StateImage.button` and `StateImage.tips_button_word1` sizes, so
		// those bitmaps must be loaded before any constructor runs.
		parameterInit();
	}

	// 仓库物品详情构造方法
	public Ui_Secondary(int tab, Bean_Item itemDate, int warehouseselectwhich) {
		// Warehouse item constructor. `warehouseselectwhich` picks the panel side and the put-in
		// or take-out button used in tab 3.
		this.tab = tab;
		this.warehouseselectwhich = warehouseselectwhich;
		this.itemDate = itemDate;
		itempro = new int[] { this.itemDate.getItemHp(),
				this.itemDate.getItemAttack(), this.itemDate.getItemProtection(),
				this.itemDate.getItemDodge(), this.itemDate.getItemScore(),
				this.itemDate.getItemCrit() };
		itempro1 = new String[itempro.length];
		for (int i = 0; i < itempro.length; i++) {
			itempro1[i] = Integer.toString(itempro[i]);
		}
		layout = new StaticLayout(this.itemDate.getItemNote(), textPaint,
				textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
		parameterInit();
	}

	// 宝物详情构造方法
	public Ui_Secondary(int tab, Bean_Treasure treaDate) {
		// Treasure constructor with six stats in the same order as `itempro`, so tab 5 can label
		// them with `itemshuxing`; `zypart` stays 0.
		this.tab = tab;
		this.treaDate = treaDate;
		treapro = new int[] { this.treaDate.getTreaHp(),
				this.treaDate.getTreaAttack(), this.treaDate.getTreaProtection(),
				this.treaDate.getTreaDodge(), this.treaDate.getTreaScore(),
				this.treaDate.getTreaCrit() };
		treapro1 = new String[treapro.length];
		for (int i = 0; i < treapro.length; i++) {
			treapro1[i] = Integer.toString(treapro[i]);
		}
		// Reloads `ButtonWords` and the label bitmaps for this instance; `parameterInit` after it
		// only needs the `StateImage` sizes.
		ImgInit();
		parameterInit();
		layout = new StaticLayout(treaDate.getTreaNote(), textPaint, textWidth,
				Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
	}

	private boolean sellSwitch;
	private String sellitemid;// 物品id
	private int[] sellbuttonXY = { 458, 405 };
	private boolean warehouseputinSwitch;
	private boolean warehousetakeoutSwitch;
	private int[] warehouse_x = { 90, 465 };
	private int[][] warehousebuttonXY = {
			{ warehouse_x[0] + 160, 405 },
			{ warehouse_x[1] + 160, 405 } };
	private String warehouseitemid;
	private int warehouseitemnum;
	private int[][] boxXY;

	// 宝物详情构造方法，treapro包含品质、品级、等级等宝物独有的信息
	public Ui_Secondary(int tab, int zypart, Bean_Treasure treaDate) {
		// Treasure constructor for the two-column tab 1 panel. It also loads the inscription
		// images and texts.
		this.tab = tab;
		this.zypart = zypart;
		this.treaDate = treaDate;
		// Widens the pop-up to x 100..700 so the stat column and the inscription column each get
		// half; the divider falls at `bpk_x + bpk_w / 2`, which is 400.
		bpk_x = 100;
		bpk_w = 600;
		// Ten values whose index matches `antiqueshuxing`: slot 0 is quality (printed through
		// `pinzhi`), then grade, level, the six stats and combat power.
		treapro = new int[] { this.treaDate.getTreaQquality(),
				this.treaDate.getTreaLevel(),
				this.treaDate.getTreasure_level(), this.treaDate.getTreaHp(),
				this.treaDate.getTreaAttack(),
				this.treaDate.getTreaProtection(), this.treaDate.getTreaDodge(),
				this.treaDate.getTreaScore(), this.treaDate.getTreaCrit(),
				this.treaDate.getZhandouli() };
		treapro1 = new String[treapro.length];
		for (int i = 0; i < treapro.length; i++) {
			treapro1[i] = Integer.toString(treapro[i]);
		}
		ImgInit();
		parameterInit();
		// A count of 0 gives empty arrays, and `ProPaint` then shows the hint lines instead of
		// cells.
		mingwenimg = new Bitmap[treaDate.getMingwennum()];
		jinengname = new String[treaDate.getMingwennum()];
		jinengLV = new int[treaDate.getMingwennum()];
		shanghaitype = new int[treaDate.getMingwennum()];
		// 通过判断刻在铭文位置的数据状况，来赋值
		if (mingwenimg.length == 1) {
			// Inscription images load from the assets folder as "item/" + name + ".png"; the
			// second inscription uses the `...2` getters.
			mingwenimg[0] = StateImage.getImageFromAssetsFile("item/"
					+ treaDate.getMingwenimg1() + ".png"); // 铭文图片
			jinengname[0] = treaDate.getJinengname1(); // 技能名称
			jinengLV[0] = treaDate.getJinengLV1();
			shanghaitype[0] = treaDate.getShanghaitype1(); // 伤害类型
		} else if (mingwenimg.length == 2) {
			mingwenimg[0] = StateImage.getImageFromAssetsFile("item/"
					+ treaDate.getMingwenimg1() + ".png"); // 铭文图片
			jinengname[0] = treaDate.getJinengname1(); // 技能名称
			jinengLV[0] = treaDate.getJinengLV1();
			shanghaitype[0] = treaDate.getShanghaitype1(); // 伤害类型

			mingwenimg[1] = StateImage.getImageFromAssetsFile("item/"
					+ treaDate.getMingwenimg2() + ".png"); // 铭文图片
			jinengname[1] = treaDate.getJinengname2(); // 技能名称
			jinengLV[1] = treaDate.getJinengLV2();
			shanghaitype[1] = treaDate.getShanghaitype2(); // 伤害类型
		}

		layout = new StaticLayout(treaDate.getTreaNote(), textPaint, textWidth,
				Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
	}

	// 装备详情构造方法
	public Ui_Secondary(int tab, int zypart, Bean_Item itemDate) {
		// Item constructor carrying `zypart`, which picks the button set for tabs 0 and 1; unlike
		// the two-argument item constructor it loads the button labels through `ImgInit`.
		Log.d("ZXY THINK", "3");
		this.tab = tab;
		this.zypart = zypart;
		this.itemDate = itemDate;
		itempro = new int[] { this.itemDate.getItemHp(),
				this.itemDate.getItemAttack(), this.itemDate.getItemProtection(),
				this.itemDate.getItemDodge(), this.itemDate.getItemScore(),
				this.itemDate.getItemCrit() };
		itempro1 = new String[itempro.length];
		for (int i = 0; i < itempro.length; i++) {
			itempro1[i] = Integer.toString(itempro[i]);
		}
		ImgInit();
		parameterInit();
		layout = new StaticLayout(this.itemDate.getItemNote(), textPaint,
				textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
	}

	int u = 0;

	public Ui_Secondary(int u, int tab) {
		// Constructor for a separate grid view: it stores `u` and `tab`, loads the button images
		// and lays out the 16 cell positions in `jsboxXY`.
		Log.d("", "111111111111111宝物解封加速1111111111");
		this.u = u;
		Log.d("", "111111111111111宝物解封加速1111111111+u" + u);
		this.tab = tab;
		ImgInit();
		parameterInit();
		jsboxXYInit();
	}

	/**
	 * Grid panel geometry; cells are 66 by 66 with 5 px gaps, so each column or row step is 71 px.
	 */
	int jsbpk_x = 50, jsbpk_y = 20, jsbpk_w = 700, jsbpk_h = 455;
	int jsbx_w = 66, jsbx_h = 66, jsbx_xg = 5, jsbx_yg = 5;
	private int[][] jsboxXY;
	int jstt1_x;
	int jstt2_x, jstt2 = jsbpk_y - 15;
	int jslbg_x, jslbg_y, jslbg_w = 340, jslbg_h = 365;
	int jsbx_x, jsbx_y;
	int jsrbg_x, jsrbg_y, jsrbg_w = 320, jsrbg_h = 365;
	int jsbg_x, jsbg_y;
	int jsbg_w = 320, jsbg_h = 365;
	/**
	 * Cell count for `jsboxXY`; at four per row, 16 cells make a 4 by 4 grid.
	 */
	private int boxnum = 16;
	public boolean jiasuitem = false;

	/**
	 * Static, so its value is shared by every instance.
	 */
	public static boolean jiasuok = false;

	// 格子坐标，每行4个
	private void jsboxXYInit() {
		// Cell i sits in column i % 4 and row i / 4 from (`jsbx_x`, `jsbx_y`), which stay 0 in
		// this class; cell 5 gives column 1, row 1, so (0 + 71, 0 + 71) = (71, 71).
		jsboxXY = new int[boxnum][2];
		for (int i = 0; i < jsboxXY.length; i++) {
			jsboxXY[i][0] = jsbx_x + (jsbx_w + jsbx_xg) * (i % 4);
			jsboxXY[i][1] = jsbx_y + (jsbx_h + jsbx_yg) * (i / 4);
		}
	}

	// 按钮从右向左排列在宝物栏底部
	private void parameterInit() {
		// Four slots share the same bottom row of the 700-wide `bp` area: x = 50 + 700 − 10 − W·(i
		// + 1) and y = 470 − H for a button of W by H. With W = 100 and H = 50, slot 0 is at (640,
		// 420), slot 1 at (540, 420), and so on leftwards. Label positions centre
		// `tips_button_word1` in the button, then shift it 17 px right.
		buttonXY = new int[4][2];
		buttonWord = new int[4][2];
		for (int i = 0; i < buttonXY.length; i++) {
			buttonXY[i][0] = bp_x + bp_w - StateImage.button.getWidth() - 10
					- StateImage.button.getWidth() * i;
			buttonXY[i][1] = bp_y + bp_h - StateImage.button.getHeight() - 5;
			buttonWord[i][0] = buttonXY[i][0]
					+ (StateImage.button.getWidth() - StateImage.tips_button_word1
							.getWidth()) / 2 + 17;
			buttonWord[i][1] = buttonXY[i][1]
					+ (StateImage.button.getHeight() - StateImage.tips_button_word1
							.getHeight()) / 2;
		}
	}

	/**
	 * Fills the static `ButtonWords` table whose indices `ButtonPaint` uses as label ids (0 sell,
	 * 1 enhance, 2 unequip, 3 equip, 4 use, 5 engrave, 6 deploy, 7 withdraw, going by the field
	 * names). Each call replaces the whole array for every instance.
	 */
	private void ImgInit() {
		ButtonWords = new Bitmap[8];
		ButtonWords[0] = StateImage.chushou;
		ButtonWords[1] = StateImage.qianghua;
		ButtonWords[2] = StateImage.xiexia;
		ButtonWords[3] = StateImage.zhuangbei;
		ButtonWords[4] = StateImage.shiyong;
		ButtonWords[5] = StateImage.diaowen;
		ButtonWords[6] = StateImage.shangzhen;
		ButtonWords[7] = StateImage.xiazhen;
		// Loaded from assets each time a constructor calls this method, so every such instance
		// decodes its own copies.
		jineng = StateImage.getImageFromAssetsFile("ui/baowushuxing/jineng.png");
		baowulianhua = StateImage.getImageFromAssetsFile("ui/baowushuxing/baowulianhua.png");
		shuxinglianhua = StateImage.getImageFromAssetsFile("ui/baowushuxing/shuxinglianhua.png");
	}

	// 游戏逻辑方法
	@Override
	public void Logic() {

	}

	// 游戏绘制方法
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		/* 背景遮罩 */
		super.Paint(paint, canvas);
		// Covers the fixed 800 by 480 screen with black at alpha 130, then restores alpha 255 so
		// later draws with the same paint are opaque.
		paint.setColor(0xFF000000);
		paint.setAlpha(130);
		canvas.drawRect(0, 0, 800, 480, paint);
		paint.setAlpha(255);
		/* 背景盒子 */
		if (tab != 3) {
			// Tab 3 skips this box because `ProPaint` draws its own at the warehouse side's x.
			// `ColorSwitch` then runs before `ProPaint` so the title colour matches the current
			// treasure quality.
			DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h,
					DraraRel.colour_area_bg, 6);
		}
		/* 字体颜色转换 */
		ColorSwitch(tab);
		/* 绘制状态 */
		ProPaint(canvas, tab, paint);
		/* 绘制按钮 */
		ButtonPaint(canvas, paint);
	}

	/**
	 * Draws a pressed image for the slot equal to `point`, resets `point` to -1 and sets `cancel`,
	 * so a tap shows one pressed frame and then asks the owner to close; unpressed slots use
	 * `StateImage.button`.
	 */
	private void ButtonPaint(Canvas canvas, Paint paint) {
		switch (tab) {
		case 0:
			// Layout with two buttons: slot 0 carries label 2 and slot 1 carries label 1.
			if (zypart == 0) {
				if (point == 0) {
					canvas.drawBitmap(StateImage.button_1, buttonXY[0][0],
							buttonXY[0][1], paint);
					canvas.drawBitmap(ButtonWords[2],
							buttonWord[0][0], buttonWord[0][1], paint);
					point = -1;
					cancel = true;
				} else {
					canvas.drawBitmap(StateImage.button, buttonXY[0][0],
							buttonXY[0][1], paint);
					canvas.drawBitmap(ButtonWords[2],
							buttonWord[0][0], buttonWord[0][1], paint);
				}

				if (point == 1) {
					canvas.drawBitmap(StateImage.button_1, buttonXY[1][0],
							buttonXY[1][1], paint);
					canvas.drawBitmap(ButtonWords[1],
							buttonWord[1][0], buttonWord[1][1], paint);
					point = -1;
					cancel = true;
				} else {
					canvas.drawBitmap(StateImage.button, buttonXY[1][0],
							buttonXY[1][1], paint);
					canvas.drawBitmap(ButtonWords[1],
							buttonWord[1][0], buttonWord[1][1], paint);
				}
			} else if (zypart == 1) {
				// The item's second category picks the buttons: 1 gives labels 0, 1 and 3 in slots
				// 0 to 2; 2 gives 0 and 4; 3 gives 0; 4 gives none; 5 gives 0 and 3; 6 gives 4.
				// Any other category draws no button.
				switch (itemDate.getItemCategory2()) {
				case 1:
					// Slots 0 and 1 carry the label with the same index as the slot.
					for (int i = 0; i < 2; i++) {
						if (point == i) {
							canvas.drawBitmap(StateImage.button_1,
									buttonXY[i][0], buttonXY[i][1], paint);
							canvas.drawBitmap(ButtonWords[i],
									buttonWord[i][0], buttonWord[i][1], paint);
							// Resetting inside the loop means a pressed slot 0 leaves `point` at
							// -1 before slot 1 is tested, so at most one slot is drawn pressed.
							point = -1;
							cancel = true;
						} else {
							canvas.drawBitmap(StateImage.button, buttonXY[i][0],
									buttonXY[i][1], paint);
							canvas.drawBitmap(ButtonWords[i],
									buttonWord[i][0], buttonWord[i][1], paint);
						}
					}
					if (point == 2) {
						canvas.drawBitmap(StateImage.button_1, buttonXY[2][0],
								buttonXY[2][1], paint);
						canvas.drawBitmap(ButtonWords[3],
								buttonWord[2][0], buttonWord[2][1], paint);
						point = -1;
						cancel = true;
					} else {
						canvas.drawBitmap(StateImage.button, buttonXY[2][0],
								buttonXY[2][1], paint);
						canvas.drawBitmap(ButtonWords[3],
								buttonWord[2][0], buttonWord[2][1], paint);
					}
					break;
				case 2:
					if (point == 0) {
						canvas.drawBitmap(StateImage.button_1, buttonXY[0][0],
								buttonXY[0][1], paint);
						canvas.drawBitmap(ButtonWords[0],
								buttonWord[0][0], buttonWord[0][1], paint);
						point = -1;
						cancel = true;
					} else {
						canvas.drawBitmap(StateImage.button, buttonXY[0][0],
								buttonXY[0][1], paint);
						canvas.drawBitmap(ButtonWords[0],
								buttonWord[0][0], buttonWord[0][1], paint);
					}
					if (point == 1) {
						canvas.drawBitmap(StateImage.button_1, buttonXY[1][0],
								buttonXY[1][1], paint);
						canvas.drawBitmap(ButtonWords[4],
								buttonWord[1][0], buttonWord[1][1], paint);
						point = -1;
						cancel = true;
					} else {
						canvas.drawBitmap(StateImage.button, buttonXY[1][0],
								buttonXY[1][1], paint);
						canvas.drawBitmap(ButtonWords[4],
								buttonWord[1][0], buttonWord[1][1], paint);
					}
					break;
				case 3:
					if (point == 0) {
						canvas.drawBitmap(StateImage.button_1, buttonXY[0][0],
								buttonXY[0][1], paint);
						canvas.drawBitmap(ButtonWords[0],
								buttonWord[0][0], buttonWord[0][1], paint);
						point = -1;
						cancel = true;
					} else {
						canvas.drawBitmap(StateImage.button, buttonXY[0][0],
								buttonXY[0][1], paint);
						canvas.drawBitmap(ButtonWords[0],
								buttonWord[0][0], buttonWord[0][1], paint);
					}
					break;
				case 4:// 任务道具
					System.out.println("任务道具无按钮");
					break;
				case 5:
					if (point == 0) {
						canvas.drawBitmap(StateImage.button_1, buttonXY[0][0],
								buttonXY[0][1], paint);
						canvas.drawBitmap(ButtonWords[0],
								buttonWord[0][0], buttonWord[0][1], paint);
						point = -1;
						cancel = true;
					} else {
						canvas.drawBitmap(StateImage.button, buttonXY[0][0],
								buttonXY[0][1], paint);
						canvas.drawBitmap(ButtonWords[0],
								buttonWord[0][0], buttonWord[0][1], paint);
					}
					if (point == 1) {
						canvas.drawBitmap(StateImage.button_1, buttonXY[1][0],
								buttonXY[1][1], paint);
						canvas.drawBitmap(ButtonWords[3],
								buttonWord[1][0], buttonWord[1][1], paint);
						point = -1;
						cancel = true;
					} else {
						canvas.drawBitmap(StateImage.button, buttonXY[1][0],
								buttonXY[1][1], paint);
						canvas.drawBitmap(ButtonWords[3],
								buttonWord[1][0], buttonWord[1][1], paint);
					}
					break;
				case 6:
					if (point == 0) {
						canvas.drawBitmap(StateImage.button_1, buttonXY[0][0],
								buttonXY[0][1], paint);
						canvas.drawBitmap(ButtonWords[4],
								buttonWord[0][0], buttonWord[0][1], paint);
						point = -1;
						cancel = true;
					} else {
						canvas.drawBitmap(StateImage.button, buttonXY[0][0],
								buttonXY[0][1], paint);
						canvas.drawBitmap(ButtonWords[4],
								buttonWord[0][0], buttonWord[0][1], paint);
					}
					break;	
				}
			}
			break;
		case 1:
			// Two-button treasure layout, with labels 7 and 5 in slots 0 and 1.
			if (zypart == 0) {
				if (point == 0) {
					canvas.drawBitmap(StateImage.button_1, buttonXY[0][0],
							buttonXY[0][1], paint);
					canvas.drawBitmap(ButtonWords[7],
							buttonWord[0][0], buttonWord[0][1], paint);
					point = -1;
					cancel = true;
				} else {
					canvas.drawBitmap(StateImage.button, buttonXY[0][0],
							buttonXY[0][1], paint);
					canvas.drawBitmap(ButtonWords[7],
							buttonWord[0][0], buttonWord[0][1], paint);
				}
				if (point == 1) {
					canvas.drawBitmap(StateImage.button_1, buttonXY[1][0],
							buttonXY[1][1], paint);
					canvas.drawBitmap(ButtonWords[5],
							buttonWord[1][0], buttonWord[1][1], paint);
					point = -1;
					cancel = true;
				} else {
					canvas.drawBitmap(StateImage.button, buttonXY[1][0],
							buttonXY[1][1], paint);
					canvas.drawBitmap(ButtonWords[5],
							buttonWord[1][0], buttonWord[1][1], paint);
				}

			} else if (zypart == 1) {
				// Four treasure buttons. Rows 0 to 3 of `buttonXY` and `buttonWord` all hold the
				// same y from `parameterInit`, so reading the y from another row still places each
				// button on the shared bottom line.
				if (point == 0) {
					canvas.drawBitmap(StateImage.button_1, buttonXY[0][0],
							buttonXY[1][1], paint);
					canvas.drawBitmap(ButtonWords[6],
							buttonWord[0][0], buttonWord[1][1], paint);
					point = -1;
					cancel = true;
				} else {
					canvas.drawBitmap(StateImage.button, buttonXY[0][0],
							buttonXY[1][1], paint);
					canvas.drawBitmap(ButtonWords[6],
							buttonWord[0][0], buttonWord[1][1], paint);
				}
				// 技能
				if (point == 1) {
					canvas.drawBitmap(StateImage.button_1, buttonXY[1][0],
							buttonXY[2][1], paint);
					canvas.drawBitmap(jineng, buttonWord[1][0],
							buttonWord[2][1], paint);
					point = -1;
					cancel = true;
				} else {
					canvas.drawBitmap(StateImage.button, buttonXY[1][0],
							buttonXY[2][1], paint);
					canvas.drawBitmap(jineng, buttonWord[1][0],
							buttonWord[2][1], paint);
				}
				// 宝物炼化
				if (point == 2) {
					canvas.drawBitmap(StateImage.button_1, buttonXY[2][0],
							buttonXY[2][1], paint);
					canvas.drawBitmap(baowulianhua,
							buttonWord[2][0], buttonWord[2][1], paint);
					point = -1;
					cancel = true;
				} else {
					canvas.drawBitmap(StateImage.button, buttonXY[2][0],
							buttonXY[2][1], paint);
					canvas.drawBitmap(baowulianhua,
							buttonWord[2][0], buttonWord[2][1], paint);
				}
				// 属性炼化
				if (point == 3) {
					canvas.drawBitmap(StateImage.button_1, buttonXY[3][0],
							buttonXY[3][1], paint);
					canvas.drawBitmap(shuxinglianhua,
							buttonWord[3][0], buttonWord[3][1], paint);
					point = -1;
					cancel = true;
				} else {
					canvas.drawBitmap(StateImage.button, buttonXY[3][0],
							buttonXY[3][1], paint);
					canvas.drawBitmap(shuxinglianhua,
							buttonWord[3][0], buttonWord[3][1], paint);
				}
			}
			break;
		case 2:
		case 5:
			// Tabs 2 and 5 share one fixed button; `sellSwitch`, set by a hit in `Point`, gives
			// one pressed frame here, is cleared and becomes `sure` for the owner to act on.
			if (sellSwitch) {
				canvas.drawBitmap(StateImage.button_1, sellbuttonXY[0],
						sellbuttonXY[1], paint);
				sellSwitch = false;
				sure = true;
			} else {
				canvas.drawBitmap(StateImage.button, sellbuttonXY[0],
						sellbuttonXY[1], paint);
			}

			// The label is centred on the button width plus 1 px and drawn 12 px below the button
			// top.
			canvas.drawBitmap(StateImage.goumai,
					sellbuttonXY[0]
							+ (StateImage.button_1.getWidth() - StateImage.goumai
									.getWidth()) / 2 + 1, sellbuttonXY[1] + 12,
					paint);

			break;
		case 3:
			// `warehousebuttonXY` puts side 0's put-in button at (250, 405) and side 1's take-out
			// button at (625, 405); each switch is consumed here into `sure`, just like the sell
			// button.
			if (warehouseselectwhich == 0) {
				if (warehouseputinSwitch) {
					canvas.drawBitmap(StateImage.button_1,
							warehousebuttonXY[warehouseselectwhich][0],
							warehousebuttonXY[warehouseselectwhich][1], paint);
					warehouseputinSwitch = false;
					sure = true;
				} else {
					canvas.drawBitmap(StateImage.button,
							warehousebuttonXY[warehouseselectwhich][0],
							warehousebuttonXY[warehouseselectwhich][1], paint);
				}
				canvas.drawBitmap(StateImage.cunru,
						warehousebuttonXY[warehouseselectwhich][0]
								+ (StateImage.button_1.getWidth() - StateImage.cunru
										.getWidth()) / 2 + 2,
						warehousebuttonXY[warehouseselectwhich][1] + 12, paint);

			} else if (warehouseselectwhich == 1) {
				if (warehousetakeoutSwitch) {
					canvas.drawBitmap(StateImage.button_1,
							warehousebuttonXY[warehouseselectwhich][0],
							warehousebuttonXY[warehouseselectwhich][1], paint);
					warehousetakeoutSwitch = false;
					sure = true;
				} else {
					canvas.drawBitmap(StateImage.button,
							warehousebuttonXY[warehouseselectwhich][0],
							warehousebuttonXY[warehouseselectwhich][1], paint);
				}
				canvas.drawBitmap(StateImage.quchu,
						warehousebuttonXY[warehouseselectwhich][0]
								+ (StateImage.button_1.getWidth() - StateImage.quchu
										.getWidth()) / 2, warehousebuttonXY[warehouseselectwhich][1] + 15, paint);
			}
			break;
		}
	}

	@Override
	public void Point() {
		// `BackPoint` from the base class takes priority and closes the panel. Otherwise touches
		// above 455 minus the button height (405 for a 50 px button) count as taps on the panel
		// area, and touches below that are tested against the buttons.
		if (super.BackPoint()) {
			cancel = true;
		}else if (Constant.pointy < bp_x + bp_h - StateImage.button.getHeight()
				- 50) {
			// A tap inside the current box does nothing; a tap outside it sets `cancel`, and tabs
			// 0 and 1 also tell `Ui_Backpack` to show itself again.
			switch (tab) {
			case 0:
			case 1:
				if ((Constant.pointx >= bpk_x)
						&& (Constant.pointx <= bpk_x + bpk_w)) {
					if ((Constant.pointy >= bpk_y)
							&& (Constant.pointy <= bpk_y + bpk_h)) {
						break;
					}
				}
				cancel = true;
				Ui_Backpack.setDisplay(true);
				break;
			case 2:
			case 4:
			case 5:
				if ((Constant.pointx >= bpk_x)
						&& (Constant.pointx <= bpk_x + bpk_w)) {
					if ((Constant.pointy >= bpk_y)
							&& (Constant.pointy <= bpk_y + bpk_h)) {
						break;
					}
				}
				cancel = true;
				break;
			case 3:
				// Tab 3 tests against the box of the active side, which starts at
				// `warehouse_x[warehouseselectwhich]` and has width `bpk_w`.
				if (Constant.pointx >= warehouse_x[warehouseselectwhich]
						&& Constant.pointx <= warehouse_x[warehouseselectwhich]
								+ bpk_w) {
					if ((Constant.pointy >= bpk_y)
							&& (Constant.pointy <= bpk_y + bpk_h)) {
						break;
					}
				}
				cancel = true;
				break;

			}
		} else {

			// Hit tests use strict inequalities, so the button's edge pixels do not count. A hit
			// stores the action code in `fl` and the slot in `point`; nothing else happens until
			// the next `ButtonPaint`.
			switch (tab) {
			case 0:
				Log.d("zxy ", "4");
				// In tab 0 every `fl` value equals the `ButtonWords` index of the label
				// `ButtonPaint` draws on that slot, e.g. slot 0 with label 2 yields `fl` 2.
				if (zypart == 0) {
					if ((Constant.pointx > buttonXY[0][0])
							&& (Constant.pointx < buttonXY[0][0]
									+ StateImage.button.getWidth())) {
						if (Constant.pointy > buttonXY[0][1]
								&& (Constant.pointy < buttonXY[0][1]
										+ StateImage.button.getHeight())) {
							fl = 2;
							point = 0;
						}
					}
					if ((Constant.pointx > buttonXY[1][0])
							&& (Constant.pointx < buttonXY[1][0]
									+ StateImage.button.getWidth())
							&& (Constant.pointy > buttonXY[1][1])
							&& (Constant.pointy < buttonXY[1][1]
									+ StateImage.button.getHeight())) {
						Log.d("zxy ", "6");
						fl = 1;
						point = 1;
					}
				} else if (zypart == 1) {
					// The same second-category cases as in `ButtonPaint`; category 4 and unlisted
					// categories react to no button.
					switch (itemDate.getItemCategory2()) {
					case 1:
						// Slots 0 and 1 report `fl` equal to their slot index, which matches their
						// labels 0 and 1.
						for (int i = 0; i < 2; i++) {
							if ((Constant.pointx > buttonXY[i][0])
									&& (Constant.pointx < buttonXY[i][0]
											+ StateImage.button.getWidth())) {

								if ((Constant.pointy > buttonXY[i][1])
										&& (Constant.pointy < buttonXY[i][1]
												+ StateImage.button.getHeight())) {
									fl = i;
									point = i;
								}
							}
						}
						if ((Constant.pointx > buttonXY[2][0])
								&& (Constant.pointx < buttonXY[2][0]
										+ StateImage.button.getWidth())
								&& (Constant.pointy > buttonXY[2][1])
								&& (Constant.pointy < buttonXY[2][1]
										+ StateImage.button.getHeight())) {
							fl = 3;
							point = 2;
						}

						break;
					case 2:
						if ((Constant.pointx > buttonXY[0][0])
								&& (Constant.pointx < buttonXY[0][0]
										+ StateImage.button.getWidth())) {

							if ((Constant.pointy > buttonXY[0][1])
									&& (Constant.pointy < buttonXY[0][1]
											+ StateImage.button.getHeight())) {
								fl = 0;
								point = 0;
							}
						}
						if ((Constant.pointx > buttonXY[1][0])
								&& (Constant.pointx < buttonXY[1][0]
										+ StateImage.button.getWidth())) {
							if ((Constant.pointy > buttonXY[1][1])
									&& (Constant.pointy < buttonXY[1][1]
											+ StateImage.button.getHeight())) {
								fl = 4;
								point = 1;
							}
						}
						break;
					case 3:
						if ((Constant.pointx > buttonXY[0][0])
								&& (Constant.pointx < buttonXY[0][0]
										+ StateImage.button.getWidth())) {
							if ((Constant.pointy > buttonXY[0][1])
									&& (Constant.pointy < buttonXY[0][1]
											+ StateImage.button.getHeight())) {
								fl = 0;
								point = 0;
							}
						}
						break;
					case 4: // 任务道具
						System.out.println("任务道具无按钮监听");
						break;
					case 5:
						if ((Constant.pointx > buttonXY[0][0])
								&& (Constant.pointx < buttonXY[0][0]
										+ StateImage.button.getWidth())) {

							if ((Constant.pointy > buttonXY[0][1])
									&& (Constant.pointy < buttonXY[0][1]
											+ StateImage.button.getHeight())) {
								fl = 0;
								point = 0;
							}
						}
						if ((Constant.pointx > buttonXY[1][0])
								&& (Constant.pointx < buttonXY[1][0]
										+ StateImage.button.getWidth())) {

							if ((Constant.pointy > buttonXY[1][1])
									&& (Constant.pointy < buttonXY[1][1]
											+ StateImage.button.getHeight())) {
								fl = 3;
								point = 1;
							}
						}
						break;
					case 6:
						if ((Constant.pointx > buttonXY[0][0])
								&& (Constant.pointx < buttonXY[0][0]
										+ StateImage.button.getWidth())) {
							if ((Constant.pointy > buttonXY[0][1])
									&& (Constant.pointy < buttonXY[0][1]
											+ StateImage.button.getHeight())) {
								fl = 4;
								point = 0;
							}
						}
						break;
					}

				}
				break;


			// Treasure tab codes differ from the label indices: zypart 0 gives `fl` 2 for slot 0
			// and 4 for slot 1, while zypart 1 gives 3 and 4 for the same slots.
			case 1:// 获取宝物信息判断相应的按钮
				if (zypart == 0) {
					if ((Constant.pointx > buttonXY[0][0])
							&& (Constant.pointx < buttonXY[0][0]
									+ StateImage.button.getWidth())) {
						if (Constant.pointy > buttonXY[0][1]
								&& (Constant.pointy < buttonXY[0][1]
										+ StateImage.button.getHeight())) {
							fl = 2;
							point = 0;
						}
					}
					if ((Constant.pointx > buttonXY[1][0])
							&& (Constant.pointx < buttonXY[1][0]
									+ StateImage.button.getWidth())) {
						if (Constant.pointy > buttonXY[1][1]
								&& (Constant.pointy < buttonXY[1][1]
										+ StateImage.button.getHeight())) {
							fl = 4;
							point = 1;
						}
					}
				} else if (zypart == 1) {
					if ((Constant.pointx > buttonXY[0][0])
							&& (Constant.pointx < buttonXY[0][0]
									+ StateImage.button.getWidth())) {
						if (Constant.pointy > buttonXY[0][1]
								&& (Constant.pointy < buttonXY[0][1]
										+ StateImage.button.getHeight())) {
							fl = 3;
							point = 0;
						}
					}
					if ((Constant.pointx > buttonXY[1][0])
							&& (Constant.pointx < buttonXY[1][0]
									+ StateImage.button.getWidth())) {
						if (Constant.pointy > buttonXY[1][1]
								&& (Constant.pointy < buttonXY[1][1]
										+ StateImage.button.getHeight())) {
							fl = 4;
							point = 1;
						}
					}
				}

				break;
			case 2:
				// Records the item id at press time so the owner can read it through
				// `getSellitemid` once `sure` is set.
				if ((Constant.pointx > sellbuttonXY[0])
						&& (Constant.pointx < sellbuttonXY[0]
								+ StateImage.button.getWidth())) {
					if (Constant.pointy > sellbuttonXY[1]
							&& (Constant.pointy < sellbuttonXY[1]
									+ StateImage.button.getHeight())) {
						sellSwitch = true;
						sellitemid = itemDate.getItemID();
					}
				}
				break;
			case 3:
				// Tests only the active side's button; a hit sets the matching put-in or take-out
				// switch and records the item id and count for the getters.
				if ((Constant.pointx > warehousebuttonXY[warehouseselectwhich][0])
						&& (Constant.pointx < warehousebuttonXY[warehouseselectwhich][0]
								+ StateImage.button.getWidth())) {
					if (Constant.pointy > warehousebuttonXY[warehouseselectwhich][1]
							&& (Constant.pointy < warehousebuttonXY[warehouseselectwhich][1]
									+ StateImage.button.getHeight())) {
						if (warehouseselectwhich == 0) {
							warehouseputinSwitch = true;
						} else if (warehouseselectwhich == 1) {
							warehousetakeoutSwitch = true;
						}
						warehouseitemid = itemDate.getItemID();
						warehouseitemnum = itemDate.getItemNum();
					}
				}
				break;
			case 5:
				// Tab 5 stores the treasure's sort id in the same `sellitemid` field that tab 2
				// uses for an item id.
				if ((Constant.pointx > sellbuttonXY[0])
						&& (Constant.pointx < sellbuttonXY[0]
								+ StateImage.button.getWidth())) {
					if (Constant.pointy > sellbuttonXY[1]
							&& (Constant.pointy < sellbuttonXY[1]
									+ StateImage.button.getHeight())) {
						sellSwitch = true;
						sellitemid = treaDate.getSortID();
					}
				}
				break;
			}
		}
	}

	/**
	 * `save`/`restore` scope the `translate`, so the layout draws at (`textX`, `textY`) without
	 * shifting anything drawn afterwards.
	 */
	private void textPaint(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(textX, textY);
		layout.draw(canvas);
		canvas.restore();
	}

	// 文字绘制
	public void ProPaint(Canvas canvas, int num, Paint paint) {
		// `num` is the tab. Rows start 25 px right of the box, with the title 25 px down and stats
		// from 60 px down, 25 px apart; zero stats are skipped and a counter keeps the visible
		// rows packed.
		String name1 = null;
		int x = 20, y = 25, chang = 25;
		switch (num) {
		case 0:// 物品属性显示
			// Type 1 adds the enhance level to the name, type 2 shows the plain name, and any
			// other type draws no title.
			if (itemDate.getType() == 1) {
				name1 = itemDate.getItemName() + "  " + "强化+"
						+ itemDate.getItemQuality();
				DraraRel.paintName(name1, canvas, paint, bpk_x + x, bpk_y + y,
						backFontColor, nameFontColor1);
			} else if (itemDate.getType() == 2) {
				name1 = itemDate.getItemName();
				DraraRel.paintName(name1, canvas, paint, bpk_x + x, bpk_y + y,
						backFontColor, nameFontColor1);
			}
			paint.setColor(0xffffffff);
			canvas.drawLine(bpk_x + 10, bpk_y + y + 10, bpk_x + 240, bpk_y
					+ y + 10, paint);
			int t = 0;
			// Example with `bpk_y` 60 and only attack non-zero for type 1: attack sits at y 120
			// and t becomes 1. The wear level then sits at 145 and t becomes 2, the price at 170,
			// the divider at 185, the description label at 210 and the note text from y 215.
			for (int i = 0; i < itemshuxing.length; i++) {
				if (!itempro1[i].equals("0")) {
					name1 = itemshuxing[i] + " +" + itempro1[i];
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y
							+ 35 + t * chang, backFontColor, nameFontColor);
					t++;
				}
			}
			if (itemDate.getType() == 1) {
				name1 = "穿戴需求:" + itemDate.getItemSure_level() + "级";
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35
						+ t * chang, backFontColor, nameFontColor);
				t++;
				name1 = "出售价格:" + itemDate.getItemPrice();
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35
						+ t * chang, backFontColor, nameFontColor);
				canvas.drawLine(bpk_x + 10, bpk_y + y + chang * t + 50,
						bpk_x + 240, bpk_y + y + chang * t + 50, paint);
				DraraRel.paintName("装备描述:", canvas, uiPaint1, bpk_x + x, bpk_y + y + 75
						+ t * chang, backFontColor, 0xFF000000);
				textX = bpk_x + x;
				textY = bpk_y + y + 80 + t * chang;
				textPaint.setColor(0xFF000000);
				textPaint(canvas, paint);
			} else {
				if (itemDate.getItemCategory2() != 6) { // 类别6不显示价格
					name1 = "出售价格:" + itemDate.getItemPrice();
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35 + t
							* chang, backFontColor, nameFontColor);
					canvas.drawLine(bpk_x + 10, bpk_y + y + chang * t + 50,
							bpk_x + 240, bpk_y + y + chang * t + 50, paint);
					DraraRel.paintName("道具描述:", canvas, uiPaint1, bpk_x + x, bpk_y + y + 75
							+ t * chang, backFontColor, 0xFF000000);
					textX = bpk_x + x;
					textY = bpk_y + y + 80 + t * chang;
					textPaint.setColor(0xFF000000);
					textPaint(canvas, paint);
				} else {// 只显示描述
					DraraRel.paintName("道具描述:", canvas, uiPaint1, bpk_x + x, bpk_y + y
							+ 35 + t * chang, backFontColor, 0xFF000000);
					textX = bpk_x + x;
					textY = bpk_y + y + 40 + t * chang;
					textPaint.setColor(0xFF000000);
					textPaint(canvas, paint);
				}
			}
			break;
		case 1:
			// Needs the ten-value `treapro` from the (tab, zypart, treasure) constructor, because
			// the loop below reads all ten `antiqueshuxing` rows; rows here are 26 px apart.
			name1 = treaDate.getTreaName() + "(" + pinzhi[treaDate.getTreaQquality() - 1] + ")";
			DraraRel.paintName(name1, canvas, paint, bpk_x + x, bpk_y + y, backFontColor, nameFontColor1);
			paint.setColor(0xffffffff);
			canvas.drawLine(bpk_x + 10, bpk_y + y + 10, bpk_x + 240, bpk_y + y + 10, paint);
			for (int i = 0; i < antiqueshuxing.length; i++) {

				if (i == 0) {
					// `treapro1[0]` holds the quality as text, so it is parsed back and shown as
					// its `pinzhi` name.
					name1 = antiqueshuxing[i] + "           " + pinzhi[Integer.parseInt(treapro1[i]) - 1];
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35 + i * 26, backFontColor, nameFontColor);
				} else {
					name1 = antiqueshuxing[i] + "           " + treapro1[i];
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35
							+ i * 26, backFontColor, nameFontColor);
				}
			}
			// With ten labels the divider sits at `bpk_y` + 50 + 300, i.e. y 410; the vertical
			// line splits the widened box at x 400.
			canvas.drawLine(bpk_x + 10, bpk_y + 50 + antiqueshuxing.length * 30, bpk_x
					+ 240, bpk_y + 50 + antiqueshuxing.length * 30, paint);
			canvas.drawLine(bpk_x + bpk_w / 2, bpk_y, bpk_x + bpk_w / 2, bpk_y + bpk_h, paint);
			if (treaDate.getMingwennum() == 0) {
				name1 = "没有雕刻铭文！";
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + bpk_w / 2 + 20,  bpk_y + 50, backFontColor, nameFontColor);
				name1 = "您可以通过雕刻铭文使宝物拥有技能。";
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + bpk_w / 2 + 20,  bpk_y + 100, backFontColor, nameFontColor);
				name1 = "每个宝物最多学习两个不同的技能。";
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + bpk_w / 2 + 20,  bpk_y + 125, backFontColor, nameFontColor);
				name1 = "通过获取铭文符可以来雕刻铭文。";
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + bpk_w / 2 + 20,  bpk_y + 150, backFontColor, nameFontColor);
			} else {
				// Both cell backgrounds are drawn even when only one inscription exists; each
				// image is drawn 3 px right of and 2 px below its 66 px cell, and inscription i is
				// placed 160 px below inscription i − 1.
				DraraRel.RoundRectPaint(canvas, bpk_x + bpk_w / 2 + 127,bpk_y + 28,  66, 66,colour_cell, 6);
				DraraRel.RoundRectPaint(canvas, bpk_x + bpk_w / 2 + 127,bpk_y + 28 + 160, 66, 66,colour_cell, 6);
				for (int i = 0; i < treaDate.getMingwennum(); i++) {
					canvas.drawBitmap(mingwenimg[i],bpk_x + bpk_w / 2 + 130,bpk_y + 30 + i * 160,paint);
					name1 = "铭文技能:" + jinengname[i];
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + bpk_w / 2 + 70,
							i * 160 + bpk_y + 110, backFontColor, nameFontColor);
					name1 = "技能等级:" + jinengLV[i];
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + bpk_w / 2 + 70,
							i * 160 + bpk_y + 130, backFontColor, nameFontColor);
					name1 = "伤害类型:" + shanghaiStr[shanghaitype[i] - 1];
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + bpk_w / 2 + 70,
							i * 160 + bpk_y + 150, backFontColor, nameFontColor);
				}
			}
			break;
		// Shop item view: the price comes from `getItemValue`, followed by a currency word drawn
		// in red when `isIsmoney` is true.
		case 2:
			if (itemDate.getType() == 1) {
				name1 = itemDate.getItemName();
				DraraRel.paintName(name1, canvas, paint, bpk_x + x, bpk_y + y,
						backFontColor, nameFontColor1);
			} else if (itemDate.getType() == 2) {
				name1 = itemDate.getItemName();
				DraraRel.paintName(name1, canvas, paint, bpk_x + x, bpk_y + y,
						backFontColor, nameFontColor1);
			}
			paint.setColor(0xffffffff);
			canvas.drawLine(bpk_x + 10, bpk_y + y + 10, bpk_x + 240, bpk_y
					+ y + 10, paint);
			int p = 0;
			for (int i = 0; i < itemshuxing.length; i++) {
				if (!itempro1[i].equals("0")) {
					name1 = itemshuxing[i] + " +" + itempro1[i];
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y
							+ 35 + p * chang, backFontColor, nameFontColor);
					p++;
				}
			}
			if (itemDate.getType() == 1) {
				name1 = "穿戴需求: " + itemDate.getItemSure_level() + "级";
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35
						+ p * chang, backFontColor, nameFontColor);
				p++;
				name1 = "购买价格: " + itemDate.getItemValue();
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35
						+ p * chang, backFontColor, nameFontColor);
				// The currency word's x is the row start + 5 plus the width of the price text
				// without its space, measured with `paint`.
				if (itemDate.isIsmoney()) {
					name1 = "元宝";
					DraraRel.paintName(name1, canvas, uiPaint1, (int) (bpk_x + x + 5 + paint.measureText("购买价格:" + itemDate.getItemValue())),bpk_y + y + 35 + p * chang, backFontColor, 0xFFFF0000);
				} else {
					name1 = "银元";
					DraraRel.paintName(name1, canvas, uiPaint1, (int) (bpk_x + x + 5 + paint.measureText("购买价格:" + itemDate.getItemValue())),bpk_y + y + 35 + p * chang, backFontColor, nameFontColor);
				}
				canvas.drawLine(bpk_x + 10, bpk_y + y + chang * p + 50,bpk_x + 240, bpk_y + y + chang * p + 50, paint);
				DraraRel.paintName("装备描述:", canvas, uiPaint1, bpk_x + x, bpk_y + y + 75 + p * chang, backFontColor,0xFF000000);
				textX = bpk_x + x;
				textY = bpk_y + y + 80 + p * chang;
				textPaint.setColor(0xFF000000);
				textPaint(canvas, paint);
			} else {
				name1 = "购买价格: " + itemDate.getItemValue();
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35 + p
						* chang, backFontColor, nameFontColor);
				if (itemDate.isIsmoney()) {
					name1 = "元宝";
					DraraRel.paintName(name1, canvas, uiPaint1, (int) (bpk_x + x + 5 + paint.measureText("购买价格:" + itemDate.getItemValue())),bpk_y + y + 35 + p * chang, backFontColor, 0xFFFF0000);
				} else {
					name1 = "银元";
					DraraRel.paintName(name1, canvas, uiPaint1, (int) (bpk_x + x + 5 + paint.measureText("购买价格:" + itemDate.getItemValue())),bpk_y + y + 35 + p * chang, backFontColor, nameFontColor);
				}
				canvas.drawLine(bpk_x + 10, bpk_y + y + chang * p + 50,
						bpk_x + 240, bpk_y + y + chang * p + 50, paint);
				DraraRel.paintName("装备描述:", canvas, uiPaint1, bpk_x + x, bpk_y + y + 75
						+ p * chang, backFontColor, 0xFF000000);
				textX = bpk_x + x;
				textY = bpk_y + y + 80 + p * chang;
				textPaint.setColor(0xFF000000);
				textPaint(canvas, paint);
			}
			break;
		// Draws its own box at the active side's x, then follows the tab 0 layout with every x
		// based on that side.
		case 3:
			DraraRel.RoundRectPaint(canvas, warehouse_x[warehouseselectwhich], bpk_y, bpk_w, bpk_h,
					DraraRel.colour_area_bg, 6);
			int w = 0;
			if (itemDate.getType() == 1) {
				name1 = itemDate.getItemName() + "  " + "强化+"
						+ itemDate.getItemQuality();
				DraraRel.paintName(name1, canvas, paint, warehouse_x[warehouseselectwhich] + x, bpk_y + y,
						backFontColor, nameFontColor1);
			} else if (itemDate.getType() == 2) {
				name1 = itemDate.getItemName();
				DraraRel.paintName(name1, canvas, paint, warehouse_x[warehouseselectwhich] + x, bpk_y + y,
						backFontColor, nameFontColor1);
			}
			paint.setColor(0xffffffff);
			canvas.drawLine(warehouse_x[warehouseselectwhich] + 10, bpk_y + y + 10, warehouse_x[warehouseselectwhich] + 240, bpk_y
					+ y + 10, paint);
			for (int i = 0; i < itemshuxing.length; i++) {
				if (!itempro1[i].equals("0")) {
					name1 = itemshuxing[i] + " +" + itempro1[i];
					DraraRel.paintName(name1, canvas, uiPaint1, warehouse_x[warehouseselectwhich] + x, bpk_y + y
							+ 35 + w * chang, backFontColor, nameFontColor);
					w++;
				}
			}
			if (itemDate.getType() == 1) {
				name1 = "穿戴需求:" + itemDate.getItemSure_level() + "级";
				DraraRel.paintName(name1, canvas, uiPaint1, warehouse_x[warehouseselectwhich] + x, bpk_y + y + 35
						+ w * chang, backFontColor, nameFontColor);
				w++;
				name1 = "出售价格:" + itemDate.getItemPrice();
				DraraRel.paintName(name1, canvas, uiPaint1, warehouse_x[warehouseselectwhich] + x, bpk_y + y + 35
						+ w * chang, backFontColor, nameFontColor);
				canvas.drawLine(warehouse_x[warehouseselectwhich] + 10, bpk_y + y + chang * w + 50,
						warehouse_x[warehouseselectwhich] + 240, bpk_y + y + chang * w + 50, paint);
				DraraRel.paintName("装备描述:", canvas, uiPaint1, warehouse_x[warehouseselectwhich] + x, bpk_y + y + 75
						+ w * chang, backFontColor, 0xFF000000);
				textX = warehouse_x[warehouseselectwhich] + x;
				textY = bpk_y + y + 80 + w * chang;
				textPaint.setColor(0xFF000000);
				textPaint(canvas, paint);
			} else {
				name1 = "出售价格:" + itemDate.getItemPrice();
				DraraRel.paintName(name1, canvas, uiPaint1, warehouse_x[warehouseselectwhich] + x, bpk_y + y + 35 + w
						* chang, backFontColor, nameFontColor);
				canvas.drawLine(warehouse_x[warehouseselectwhich] + 10, bpk_y + y + chang * w + 50,
						warehouse_x[warehouseselectwhich] + 240, bpk_y + y + chang * w + 50, paint);
				DraraRel.paintName("装备描述:", canvas, uiPaint1, warehouse_x[warehouseselectwhich] + x, bpk_y + y + 75
						+ w * chang, backFontColor, 0xFF000000);
				textX = warehouse_x[warehouseselectwhich] + x;
				textY = bpk_y + y + 80 + w * chang;
				textPaint.setColor(0xFF000000);
				textPaint(canvas, paint);
			}

			break;
		// The wear-level row does not advance k, so the rows after it use k + 1 to sit one row
		// lower.
		case 4:
			if (itemDate.getType() == 1) {
				name1 = itemDate.getItemName() + "  " + "强化+"
						+ itemDate.getItemQuality();
				DraraRel.paintName(name1, canvas, paint, bpk_x + x, bpk_y + y,
						backFontColor, nameFontColor1);
			} else if (itemDate.getType() == 2) {
				name1 = itemDate.getItemName();
				DraraRel.paintName(name1, canvas, paint, bpk_x + x, bpk_y + y,
						backFontColor, nameFontColor1);
			}
			paint.setColor(0xffffffff);
			canvas.drawLine(bpk_x + 10, bpk_y + y + 10, bpk_x + 240, bpk_y
					+ y + 10, paint);
			int k = 0;
			for (int i = 0; i < itemshuxing.length; i++) {
				if (!itempro1[i].equals("0")) {
					name1 = itemshuxing[i] + " +" + itempro1[i];
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y
							+ 35 + k * chang, backFontColor, nameFontColor);
					k++;
				}
			}
			if (itemDate.getType() == 1) {
				name1 = "穿戴需求: " + itemDate.getItemSure_level() + "级";
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35
						+ k * chang, backFontColor, nameFontColor);
				name1 = "购买价格: " + itemDate.getItemValue();
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35
						+ (k + 1) * chang, backFontColor, nameFontColor);
				if (itemDate.isIsmoney()) {
					name1 = "元宝";
					DraraRel.paintName(name1, canvas, uiPaint1, (int) (bpk_x + x + 5 + paint.measureText("购买价格:" + itemDate.getItemValue())),bpk_y + y + 35 + (k + 1) * chang, backFontColor, 0xFFFF0000);
				} else {
					name1 = "银元";
					DraraRel.paintName(name1, canvas, uiPaint1, (int) (bpk_x + x + 5 + paint.measureText("购买价格:" + itemDate.getItemValue())),bpk_y + y + 35 + (k + 1) * chang, backFontColor, nameFontColor);
				}
				canvas.drawLine(bpk_x + 10, bpk_y + y + chang * (k + 1) + 50,
						bpk_x + 240, bpk_y + y + chang * (k + 1) + 50, paint);
				DraraRel.paintName("装备描述:", canvas, uiPaint1, bpk_x + x, bpk_y + y + 75
						+ (k + 1) * chang, backFontColor, 0xFF000000);
				textX = bpk_x + x;
				textY = bpk_y + y + 80 + (k + 1) * chang;
				textPaint.setColor(0xFF000000);
				textPaint(canvas, paint);
			} else {
				name1 = "购买价格: " + itemDate.getItemValue();
				DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35 + k
						* chang, backFontColor, nameFontColor);
				if (itemDate.isIsmoney()) {
					name1 = "元宝";
					DraraRel.paintName(name1, canvas, uiPaint1, (int) (bpk_x + x + 5 + paint.measureText("购买价格:" + itemDate.getItemValue())),bpk_y + y + 35 + k * chang, backFontColor, 0xFFFF0000);
				} else {
					name1 = "银元";
					DraraRel.paintName(name1, canvas, uiPaint1, (int) (bpk_x + x + 5 + paint.measureText("购买价格:" + itemDate.getItemValue())),bpk_y + y + 35 + k * chang, backFontColor, nameFontColor);
				}
				canvas.drawLine(bpk_x + 10, bpk_y + y + chang * k + 50,
						bpk_x + 240, bpk_y + y + chang * k + 50, paint);
				DraraRel.paintName("装备描述:", canvas, uiPaint1, bpk_x + x, bpk_y + y + 75
						+ k * chang, backFontColor, 0xFF000000);
				textX = bpk_x + x;
				textY = bpk_y + y + 80 + k * chang;
				textPaint.setColor(0xFF000000);
				textPaint(canvas, paint);
			}
			break;
		// Uses the six-value `treapro` with the item stat labels; level, buy price and
		// five-element rows follow at i, i + 1 and i + 2.
		case 5:// 购买宝物详情
			name1 = treaDate.getTreaName() + "("
					+ pinzhi[treaDate.getTreaQquality() - 1] + ")";
			DraraRel.paintName(name1, canvas, paint, bpk_x + x, bpk_y + y, backFontColor,
					nameFontColor1);
			paint.setColor(0xffffffff);
			canvas.drawLine(bpk_x + 10, bpk_y + y + 10, bpk_x + 240, bpk_y
					+ y + 10, paint);
			// Counts visible stat rows, so the rows below shift up by one for each zero stat.
			int i = 0;
			for (int j = 0; j < itemshuxing.length; j++) {
				if (!treapro1[j].equals("0")) {
					name1 = itemshuxing[j] + " +" + treapro1[j];
					DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y
							+ 35 + i * chang, backFontColor, nameFontColor);
					i++;
				}
			}
			name1 = "宝物等级:" + treaDate.getTreasure_level() + "级";
			DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35 + i
					* chang, backFontColor, nameFontColor);
			name1 = "购买价格:" + treaDate.getTreaValue() + "元宝";
			DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35
					+ (i + 1) * chang, backFontColor, nameFontColor);
			name1 = "五行属性:" + fivePro[treaDate.getFivepro() - 1];
			DraraRel.paintName(name1, canvas, uiPaint1, bpk_x + x, bpk_y + y + 35
					+ (i + 2) * chang, backFontColor, nameFontColor);
			canvas.drawLine(bpk_x + 10, bpk_y + y + chang * (i + 2) + 50,
					bpk_x + 240, bpk_y + y + chang * (i + 2) + 50, paint);
			DraraRel.paintName("宝物描述:", canvas, uiPaint1, bpk_x + x, bpk_y + y + 75
					+ (i + 2) * chang, backFontColor, 0xFF000000);
			textX = bpk_x + x;
			textY = bpk_y + y + 80 + (i + 2) * chang;
			textPaint.setColor(0xFF000000);
			textPaint(canvas, paint);
			break;

		}
	}

	// 按宝物品质切换名称颜色
	public void ColorSwitch(int num) {
		// Only tabs 1 and 5 recolour the title, mapping qualities 1 to 5 to the colours named in
		// the comments; any other quality keeps the last colour set, since the field is never
		// reset here.
		switch (num) {
		case 1:
		case 5:
			switch (treaDate.getTreaQquality()) {
			case 1:
				nameFontColor1 = 0xffffff00;// 黄色
				break;
			case 2:
				nameFontColor1 = 0xff00ff00;// 绿色
				break;
			case 3:
				nameFontColor1 = 0xff0000ff;// 蓝色
				break;
			case 4:
				nameFontColor1 = 0xffff0000;// 红色
				break;
			case 5:
				nameFontColor1 = 0xffff00ff;// 紫色
				break;
			}
			break;
		}
	}

	/**
	 * Static, so the last action code pressed in any instance is returned; it stays set until a
	 * caller uses `setFl`.
	 */
	public static int getFl() {
		return fl;
	}

	/**
	 * Lets the owner clear the shared action code, e.g. back to -1, after handling a press.
	 */
	public static void setFl(int fl) {
		Ui_Secondary.fl = fl;
	}

	public int getTab() {
		return tab;
	}

	public void setTab(int tab) {
		this.tab = tab;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	/**
	 * True only between a sell-button hit in `Point` and the next `ButtonPaint`, which clears it.
	 */
	public boolean isItemsellSwitch() {
		return sellSwitch;
	}

	public void setItemsellSwitch(boolean sellSwitch) {
		this.sellSwitch = sellSwitch;
	}

	/**
	 * The item id in tab 2 or the treasure sort id in tab 5; null until the sell button is hit.
	 */
	public String getSellitemid() {
		return sellitemid;
	}

	@Override
	public boolean getCancel() {
		// True after a panel tap outside the box, a back press or any pressed action button has
		// been drawn.
		return cancel;
	}

	/**
	 * True only between a put-in hit and the next `ButtonPaint`.
	 */
	public boolean isWarehouseputinSwitch() {
		return warehouseputinSwitch;
	}

	/**
	 * True only between a take-out hit and the next `ButtonPaint`.
	 */
	public boolean isWarehousetakeoutSwitch() {
		return warehousetakeoutSwitch;
	}

	/**
	 * Set together with the count when the tab 3 button is hit; null before that.
	 */
	public String getWarehouseitemid() {
		return warehouseitemid;
	}

	/**
	 * The item's count recorded at the tab 3 button hit; 0 before any hit.
	 */
	public int getWarehouseitemnum() {
		return warehouseitemnum;
	}
}
