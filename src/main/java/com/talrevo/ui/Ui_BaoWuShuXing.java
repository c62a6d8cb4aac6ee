/*
 * Builds a treasure-detail panel from two Bean_Treasure snapshots and a skill list, draws it each
 * frame, and turns taps on its button row into network requests. The constructor copies bean
 * values into int and String arrays once, loads the bitmaps, and derives every coordinate from the
 * outer panel origin; Paint then reads those cached arrays, so the numeric rows change only when
 * the arrays are rebuilt. The tip popup (isPaint) and the help panel (isHelpPaint) are modal:
 * while either is set, the button row and back action are ignored and taps go to the open popup
 * until it reports cancel or sure. A part of -1 switches the fourth button between the equip and
 * unequip requests.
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
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Treasure;
import com.talrevo.bean.Bean_TreasureSkill;

import java.util.List;

/** ************************宝物界面******************************************************** */
public class Ui_BaoWuShuXing extends UiBack implements Ui {

	boolean sure = false;

	boolean cancel = false;

	/**
	 * Fields without initializers are filled by parameterInit from bpk_x/bpk_y and the panel
	 * sizes, so moving bpk_x/bpk_y moves the whole layout. tt2 is computed at field initialization
	 * from the initial bpk_y (20 - 15 = 5).
	 */
	int bpk_x = 50, bpk_y = 20, bpk_w = 700, bpk_h = 455,

	lbg_x, lbg_y, lbg_w = 345, lbg_h = 365,

	rbg_x, rbg_y, rbg_w = 330, rbg_h = 365,

	bx_x, bx_y, bt_x, bt_y,

	txt1_x, txt1_y, txt2_x, txt2_y,

	rtxt1_x, rtxt1_y, rtxt2_x, rtxt2_y,

	tt1_x, tt2_x = 340, tt2 = bpk_y - 15,

	lsx1_x, lsx1_y, lsx2_x, lsx2_y,

	lsx3_x, lsx3_y, lsx4_x, lsx4_y, lsx_w = 90, lsx_h = 24,

	jnk_x, jnk_y,

	but_x, but_y,

	lbwpic_x, lbwpic_y;

	/**
	 * Loaded once in ImgInit and reused every frame.
	 */
	Bitmap jinengkuang, jineng, shuxinglianhua, baowushuxing, baowulianhua, shangzhen, xiazhen, button;

	/**
	 * Index order must match treapro: level, HP, attack, protection, dodge, score, endurance,
	 * fight power. The trailing spaces pad each label to a similar width.
	 */
	private String[] antiqueshuxing = { "宝物等级  ", "生命          ", "力量          ",
			"体质          ", "敏捷          ", "智力          ", "耐力          ", "战斗力      " };

	/**
	 * Row 0 is paired with the state string; rows 1..7 with treapro2[i - 1], in the same order as
	 * treaproInit builds that array.
	 */
	private String[] antiquezhuangtai = { "宝物状态", "灵力", "融灵值", "锐金", "栖木", "碧水", "炙火",
			"厚土" };

	/**
	 * Indexed by quality minus one, so quality 1..5 selects these five names.
	 */
	private String[] pinzhi = { "匠制", "吏制", "御制", "将制", "帝制" };

	/**
	 * rtxt1 and rtxt2 are parallel to treapro3 and treapro4, and each is drawn as four rows.
	 */
	private String[] rtxt1 = { "普通攻击", "普通防御", "命中", "反击" };
	private String[] rtxt2 = { "技能攻击", "技能防御", "暴击", "连击" };

	int backFontColor = 0xff000000;
	int nameFontColor = 0xffffffff;
	int nameFontColor1 = 0xffffff00;

	/**
	 * Colour values handed to DraraRel.RoundRectPaint for the item cell and the skill icon cells.
	 */
	private static int[] colour_cell = { 0x7f26d69d, 0x7f1372c5, 0x7f26d69d, };

	private static int[] colour_attr = { 0xff66b8b6, 0xff0c3b4d, 0xff66b8b6, };

	private static int f2 = -1;
	/** 宝物信息 */
	private Bean_Treasure treaDate;
	/** 宝物状态与战斗属性信息 */
	private Bean_Treasure treaDate1;
	/** 宝物装配的部位 */
	private int part;
	/** 宝物的属性 */
	private int[] treapro;
	/** 宝物的属性，值转String */
	private String[] treapro1;
	/** 宝物状态 */
	private int[] treapro2;
	/** 宝物普通攻击、普通防御、命中、反击 */
	private int[] treapro3;
	/** 宝物技能攻击、技能防御、暴击、连击 */
	private int[] treapro4;
	private Bitmap[] mingwenimg;
	private String[] jinengname;
	private int[] jinengLV;
	private int[] shanghaitype;
	/**
	 * Only the first two entries are drawn.
	 */
	private List<Bean_TreasureSkill> skillList;// 宝物已有的技能列表

	private Ui_Tip ui_Tip;

	/** 帮助文字 */
	private String helpText = "【宝物五行】宝物的五行决定了宝物所能学习的技能，以及对其相生和相克的目标所造成的技能伤害不同/" +
			"【锐金】力量的系数值，系数越高力量的加成属性越大；/【栖木】体质的系数值，系数越高体质的加成属性越大；/【碧水】敏捷的系数值，系数越高敏捷的加成属性越大；" +
			"/【炙火】智力的系数值，系数越高智力的加成属性越大；/【厚土】耐力的系数值，系数越高耐力的加成属性越大；/【融灵值】宝物的价值，融灵值越高，宝物合成时获得高品质的宝物几率越大/";

	/**
	 * Static, so it is shared by every instance. BoxPaint raises its text size to 22 and sets it
	 * back to 16 afterward, so the other drawers still see 16.
	 */
	private static Paint uiPaint1 = new Paint();
	static {
		uiPaint1.setAntiAlias(true);// 设置画笔的抗锯齿效果
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setColor(0x7fffffff);
	}

	private static TextPaint textPaint;
	static {
		textPaint = new TextPaint();
		textPaint.setARGB(0xff, 0xe6, 0xca, 0x5b);
		textPaint.setTextSize(15);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);// 去锯齿
	}

	/**
	 * 构造宝物属性页面
	 * 
	 * @param part
	 *            装配部位，-1 表示未上阵
	 * @param treaDate
	 *            宝物信息
	 */
	public Ui_BaoWuShuXing(int part, Bean_Treasure treaDate, Bean_Treasure treaDate1, List<Bean_TreasureSkill> skillList) {
		// treaDate and treaDate1 must be assigned before ImgInit and treaproInit, because both
		// methods read them.
		this.part = part;
		this.treaDate = treaDate;
		this.treaDate1 = treaDate1;
		this.skillList = skillList;
		// Element order here decides which label in antiqueshuxing each value sits beside.
		treapro = new int[] { treaDate.getTreasure_level(), treaDate.getTreaHp(), treaDate.getTreaAttack(),
				treaDate.getTreaProtection(), treaDate.getTreaDodge(), treaDate.getTreaScore(), treaDate.getEndurance(),
				treaDate.getFightPower() };

		// Converted once here so leftTxt1Paint does not build strings every frame; for example,
		// level 12 becomes "12".
		treapro1 = new String[treapro.length];
		for (int i = 0; i < treapro.length; i++) {
			treapro1[i] = Integer.toString(treapro[i]);
		}

		ImgInit();

		parameterInit();

		// All four arrays get the length from getMingwennum. A count of 0 leaves them empty.
		mingwenimg = new Bitmap[treaDate.getMingwennum()];
		jinengname = new String[treaDate.getMingwennum()];
		jinengLV = new int[treaDate.getMingwennum()];
		shanghaitype = new int[treaDate.getMingwennum()];

		// Only counts of 1 and 2 are filled. Any other count leaves the slots null or zero.
		if (mingwenimg.length == 1) {
			mingwenimg[0] = StateImage.getImageFromAssetsFile("item/" + treaDate.getMingwenimg1() + ".png");
			jinengname[0] = treaDate.getJinengname1();
			jinengLV[0] = treaDate.getJinengLV1();
			shanghaitype[0] = treaDate.getShanghaitype1();
		} else if (mingwenimg.length == 2) {
			mingwenimg[0] = StateImage.getImageFromAssetsFile("item/" + treaDate.getMingwenimg1() + ".png");
			jinengname[0] = treaDate.getJinengname1();
			jinengLV[0] = treaDate.getJinengLV1();
			shanghaitype[0] = treaDate.getShanghaitype1();
			mingwenimg[1] = StateImage.getImageFromAssetsFile("item/" + treaDate.getMingwenimg2() + ".png");
			jinengname[1] = treaDate.getJinengname2();
			jinengLV[1] = treaDate.getJinengLV2();
			shanghaitype[1] = treaDate.getShanghaitype2();
		}

		treaproInit();
		// Shown only while isHelpPaint is true; its taps are handled in helpPoint.
		help = new Ui_Help(helpText);
	}

	/**
	 * shuxing is the element icon chosen by treaDate.getWuxing(); feng is the overlay that
	 * leftTxt2Paint draws over the element rows.
	 */
	Bitmap shuxing, feng;

	/** 初始化画面图片 */
	private void ImgInit() {
		jineng = StateImage.getImageFromAssetsFile("ui/baowushuxing/jineng.png");
		shuxinglianhua = StateImage
				.getImageFromAssetsFile("ui/baowushuxing/shuxinglianhua.png");
		baowushuxing = StateImage
				.getImageFromAssetsFile("ui/baowushuxing/baowushuxing.png");
		baowulianhua = StateImage
				.getImageFromAssetsFile("ui/baowushuxing/baowulianhua.png");
		shangzhen = StateImage.getImageFromAssetsFile("ui/baowushuxing/shangzhen.png");
		xiazhen = StateImage.getImageFromAssetsFile("ui/baowushuxing/xiazhen.png");
		button = StateImage.getImageFromAssetsFile("ui/button.png");
		jinengkuang = StateImage
				.getImageFromAssetsFile("ui/baowushuxing/jinengkuang.png");

		// The file name comes from the element value, so a value of 3 loads ui/baowushuxing/3.png.
		shuxing = StateImage.getImageFromAssetsFile("ui/baowushuxing/"
				+ treaDate.getWuxing() + ".png");
		feng = StateImage.getImageFromAssetsFile("ui/baowushuxing/0.png");
	}

	/** 初始化绘图参数 */
	private void parameterInit() {
		// With bpk_x = 50 and bpk_y = 20, lbg is at (60, 45), rbg_x = 60 + 345 + 5 = 410, and bx
		// is at (80, 65).
		lbg_x = bpk_x + 10;
		lbg_y = bpk_y + 25;
		rbg_x = lbg_x + lbg_w + 5;
		rbg_y = bpk_y + 25;
		bx_x = lbg_x + 20;
		bx_y = lbg_y + 20;
		txt1_x = lbg_x + 10;
		// bx_y already contains lbg_y, so txt1_y = 45 + 20 + 30 + 65 = 160. txt2_y gets the same
		// value.
		txt1_y = lbg_y + 20 + 30 + bx_y;
		txt2_x = lbg_x + 30 + 150 - 5;
		txt2_y = lbg_y + 20 + bx_y + 30;
		bt_x = bpk_x + 400;
		bt_y = bpk_h - 50;
		rtxt1_x = rbg_x + 5;
		rtxt1_y = rbg_y + 30 - 3;
		rtxt2_x = rbg_x + 182 - 15;
		rtxt2_y = rbg_y + 30 - 3;
		// Value boxes start 15 px above the text baseline (lsx1_y = lsx2_y = 145), so the box sits
		// behind the glyphs.
		lsx1_x = txt1_x + 65;
		lsx1_y = txt1_y - 15;
		lsx2_x = txt1_x + 235;
		lsx2_y = txt1_y - 15;

		// The right-column boxes hang off bx_y (lsx3_y = lsx4_y = 68), not off rbg_y.
		lsx3_x = rbg_x + 60 + 10;
		lsx3_y = bx_y + 3;
		lsx4_x = rbg_x + 210 + 25;
		lsx4_y = bx_y + 3;

		jnk_x = rbg_x + 10;
		jnk_y = rbg_y + 170;

		// but_x = 60 + 330 - 100 = 290 and but_y = 45 + 365 + 10 = 420. buttonPaint and Point both
		// offset from these values.
		but_x = lbg_x + rbg_w - 100;
		but_y = lbg_y + rbg_h + 10;
	}

	/** 获取f2 */
	public static int getF2() {
		return f2;
	}

	/** 设置f2 */
	public static void setF2(int f2) {
		Ui_BaoWuShuXing.f2 = f2;
	}

	private void BoxPaint(Canvas canvas, Paint paint) {

		// The 66x66 cell frames the item icon, which itemPaint draws 3 px inside it.
		DraraRel.RoundRectPaint(canvas, bx_x, bx_y, 66, 66, colour_cell, 6);
		uiPaint1.setTextSize(22);
		DraraRel.paintName(treaDate.getTreaName(), canvas, uiPaint1, bx_x
				+ 66 + 5, bx_y + 20, backFontColor, nameFontColor);
		DraraRel.paintName("品质：", canvas, uiPaint1, bx_x + 66 + 5, bx_y + 50,
				backFontColor, nameFontColor);
		// Widths are measured at size 22 so the quality value, the element label and the element
		// icon line up after the text drawn at that size.
		int i = (int) uiPaint1.measureText("品质：");
		int i2 = (int) uiPaint1.measureText("品质");
		// getTreaQquality() must be 1..5, because it indexes pinzhi after subtracting one.
		DraraRel.paintName(pinzhi[treaDate.getTreaQquality() - 1], canvas,
				uiPaint1, bx_x + 66 + 5 + i + 5, bx_y + 50, 0xff000000,
				0xffffff00);
		DraraRel.paintName("属性：", canvas, uiPaint1, bx_x + 66 + 5 + i + 5
				+ i2 + 5, bx_y + 50, backFontColor, nameFontColor);
		canvas.drawBitmap(shuxing, bx_x + 66 + 5 + i * 2 + 5 + i2 + 10, bx_y
				+ 50 - 20 - 6 + 2, paint);
		// Restores the shared paint's default size for the drawers that run after this one.
		uiPaint1.setTextSize(16);
	}

	private void itemPaint(Canvas canvas, Paint paint) {
		// Runs after BoxPaint so the icon is drawn over the cell.
		canvas.drawBitmap(treaDate.getTreaImg(), bx_x + 3, bx_y + 3, paint);
	}

	private void jinengkuangPaint(Canvas canvas, Paint paint) {
		// Two empty slots, 93 px apart, are always drawn with their labels. Skills are then drawn
		// over them, so zero skills shows bare frames and a third or later skill is skipped.
		for (int i = 0; i < 2; i++) {
			canvas.drawBitmap(jinengkuang, jnk_x, jnk_y + i * 93, paint);
			DraraRel.RoundRectPaint(canvas, jnk_x + 10, jnk_y + 8 + i * 93,
					66, 66, colour_cell, 6);
			DraraRel.paintName("名称      ", canvas, uiPaint1, jnk_x + 10 + 76,
					jnk_y + 20 + i * 93, backFontColor, nameFontColor);
			DraraRel.paintName("等级      ", canvas, uiPaint1, jnk_x + 10 + 76
					+ 84 + 33 + 20, jnk_y + 20 + i * 93, backFontColor,
					nameFontColor);
			DraraRel.paintName("描述      ", canvas, uiPaint1, jnk_x + 10 + 76,
					jnk_y + 20 + 30 + i * 93 - 10, backFontColor, nameFontColor);
		}
		if (skillList.size() != 0) {
			for (int i = 0; i < skillList.size(); i++) {
				if (i < 2) {
					canvas.drawBitmap(skillList.get(i).getImg(),
							jnk_x + 10 + 3, jnk_y + 8 + i * 93 + 3, paint);
					DraraRel.paintName(skillList.get(i).getJnname(), canvas,
							uiPaint1, jnk_x + 10 + 76 + 35, i * 93
									+ (jnk_y + 20), backFontColor, nameFontColor);
					DraraRel.paintName(skillList.get(i).getJnlevel() + "",
							canvas, uiPaint1, jnk_x + 10 + 76 + 84 + 30 + 33
									+ 8 + 20, i * 93 + (jnk_y + 20),
							backFontColor, nameFontColor);

					DraraRel.PaintString(canvas, uiPaint1, skillList.get(i).getJndis(),
							jnk_x + 10 + 76, jnk_y + 20 + 30 + i * 93 + 16 - 10,
							220, 0xff000000, 0xffffffff);
				}
			}
		}
	}

	private void leftTxt1Paint(Canvas canvas, Paint paint) {
		// Rows step by 31 px (26 + 5); row 7 lands at 160 + 217 = 377.
		for (int i = 0; i < 8; i++) {
			DraraRel.RoundRectPaint(canvas, lsx1_x, lsx1_y + i * 26 + i * 5,
					lsx_w, lsx_h, DraraRel.colour_area_bg, 10);
			DraraRel.paintName(antiqueshuxing[i] + "      ", canvas, uiPaint1,
					txt1_x, txt1_y + i * 26 + i * 5, backFontColor,
					nameFontColor);
			DraraRel.paintName(treapro1[i], canvas, uiPaint1, txt1_x + 80,
					txt1_y + i * 26 + i * 5, backFontColor, nameFontColor);
		}
	}

	private void leftTxt2Paint(Canvas canvas, Paint paint) {
		for (int i = 0; i < 8; i++) {
			DraraRel.RoundRectPaint(canvas, lsx2_x, lsx2_y + i * 26 + i * 5,
					lsx_w, lsx_h, DraraRel.colour_area_bg, 10);
			DraraRel.paintName(antiquezhuangtai[i] + "          ", canvas,
					uiPaint1, txt2_x, txt2_y + i * 26 + i * 5, backFontColor,
					nameFontColor);

			// Row 0 shows the state text from treaDate1; row 1 shows treapro2[0], the first value
			// built in treaproInit.
			if (i == 0) {
				DraraRel.paintName(treaDate1.getState(), canvas, uiPaint1,
						txt2_x + 80, txt2_y + i * 26 + i * 5, backFontColor,
						nameFontColor);
			} else {
				DraraRel.paintName(treapro2[i - 1] + "", canvas, uiPaint1,
						txt2_x + 80, txt2_y + i * 26 + i * 5, backFontColor,
						nameFontColor);
			}
		}
		// Box top = 145 + 93 = 238, which is row 3's box top (145 + 3 * 31). Its height of 148
		// covers the five element rows 3..7. Point uses the same rectangle as the tap area for the
		// tip.
		if (treaDate1.getState().endsWith("未解封")) {
			DraraRel.RoundRectPaint(canvas, txt2_x - 2,
					lsx2_y + 78 + 15, lsx_w + 58 + 22, 148,
					DraraRel.colour_area_bg, 10);
			canvas.drawBitmap(feng, txt2_x - 2 + 34 + 11, lsx2_y + 78 + 15
					+ 22 + 12, paint);
		}

	}

	private void rightTxt1Paint(Canvas canvas, Paint paint) {
		for (int i = 0; i < 4; i++) {
			DraraRel.RoundRectPaint(canvas, lsx3_x, lsx3_y + i * 26 + i * 5,
					lsx_w, lsx_h, DraraRel.colour_area_bg, 6);
			// Values are drawn 2 px lower than their labels on the right-hand side.
			DraraRel.paintName(rtxt1[i] + "      ", canvas, uiPaint1, rtxt1_x,
					rtxt1_y + i * 26 + i * 5 + 12,
					backFontColor, nameFontColor);
			DraraRel.paintName(treapro3[i] + "", canvas, uiPaint1,
					rtxt1_x + 80, rtxt1_y + i * 26 + i * 5 + 14, backFontColor,
					nameFontColor);
		}

	}

	private void rightTxt2Paint(Canvas canvas, Paint paint) {
		for (int i = 0; i < 4; i++) {
			DraraRel.RoundRectPaint(canvas, lsx4_x, lsx4_y + i * 26 + i * 5,
					lsx_w, lsx_h, DraraRel.colour_area_bg, 6);
			DraraRel.paintName(rtxt2[i] + "      ", canvas, uiPaint1, rtxt2_x,
					rtxt2_y + i * 26 + i * 5 + 12, backFontColor, nameFontColor);
			DraraRel.paintName(treapro4[i] + "", canvas, uiPaint1,
					rtxt2_x + 80, rtxt2_y + i * 26 + i * 5 + 14, backFontColor,
					nameFontColor);
		}

	}

	/**
	 * Buttons are spaced by button width + 10, and slot n starts at but_x + n * (width + 10).
	 * Point repeats these formulas, so both places must change together.
	 */
	private void buttonPaint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(button, but_x, but_y, paint);
		canvas.drawBitmap(shuxinglianhua, but_x + 7, but_y + 10, paint);

		canvas.drawBitmap(button, but_x + (button.getWidth() + 10), but_y,
				paint);
		canvas.drawBitmap(baowulianhua, but_x + 7 + (button.getWidth() + 10),
				but_y + 10, paint);

		canvas.drawBitmap(button, but_x + (button.getWidth() + 10) * 2, but_y,
				paint);
		canvas.drawBitmap(jineng, but_x + 5
				+ (button.getWidth() + 10) * 2 + 20, but_y + 10, paint);

		// Exactly one of these two branches runs, so slot 3 shows the unequip image when part is
		// set and the equip image when part is -1.
		if (part != -1) {
			canvas.drawBitmap(button, but_x + (button.getWidth() + 10) * 3,
					but_y, paint);
			canvas.drawBitmap(xiazhen, but_x + 5
					+ (button.getWidth() + 10) * 3 + 20, but_y + 10, paint);
		}
		if (part == -1) {
			canvas.drawBitmap(button, but_x + (button.getWidth() + 10) * 3,
					but_y, paint);
			canvas.drawBitmap(shangzhen, but_x + 5
					+ (button.getWidth() + 10) * 3 + 20, but_y + 10, paint);
		}

	}

	/**
	 * Empty; all state changes happen in Point.
	 */
	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// Later draws cover earlier ones, so the tip, the help panel and super.Paint come after
		// the panel content.
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h,
				DraraRel.colour_base_bg, 6);

		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h,
				DraraRel.colour_area_bg, 6);
		// lbg
		DraraRel.RoundRectPaint(canvas, lbg_x, lbg_y, lbg_w, lbg_h,
				DraraRel.colour_area_bg, 6);
		DraraRel.TitleTabPaint(canvas, StateImage.title,
				StateImage.baowushuxing, tt2_x, tt2, paint);

		BoxPaint(canvas, paint);
		itemPaint(canvas, paint);

		leftTxt1Paint(canvas, paint);
		leftTxt2Paint(canvas, paint);

		rightTxt1Paint(canvas, paint);
		rightTxt2Paint(canvas, paint);

		jinengkuangPaint(canvas, paint);

		buttonPaint(canvas, paint);

		// ui_Tip is created only by the tap in Point that also sets isPaint, so the two flags
		// always change together.
		if (isPaint) {
			ui_Tip.Paint(canvas, paint);
		}
		// The help icon's 35x35 tap area in Point is measured from this same position.
		canvas.drawBitmap(StateImage.help, lbg_x,  bpk_y +(bpk_h - 60),
				paint);
		if (isHelpPaint) {
			help.Paint(canvas, paint);
		}

		super.Paint(paint, canvas);
	}

	@Override
	public void Point() {

		// The back action fires only when no popup is open.
		if (super.BackPoint() && (isPaint == false) && (isHelpPaint == false)) {
			NetSend.send(NetSend.SendOpenBaoXia());
		}

		// Strict comparisons mean a tap exactly on a button edge does not count as a hit.
		if ((isPaint == false) && (isHelpPaint == false)) {
			// 属性练化
			if (Constant.pointx > but_x
					&& Constant.pointx < but_x + button.getWidth()
					&& Constant.pointy > but_y
					&& Constant.pointy < but_y + button.getHeight()) {
				System.out.println("解封状态>>>>>"+treaDate1.getState());
				// Requires the state to equal "已解封" exactly; otherwise a toast is shown and
				// nothing is sent.
				if (treaDate1.getState().equals("已解封")) {
					NetSend.send(NetSend.SendOpenTreasureSXLH(1,
							treaDate.getTreaID(), "", -1));
				} else {
					MainActivity.main.showToast("只有解封的宝物才能进行宝物属性炼化!");
				}
			}
			// 宝物炼化
			if (Constant.pointx > but_x + (button.getWidth() + 10)
					&& Constant.pointx < but_x + (button.getWidth() + 10)
							+ button.getWidth() && Constant.pointy > but_y
					&& Constant.pointy < but_y + button.getHeight()) {
				NetSend.send(NetSend.SendTreaRune(1, treaDate.getTreaID(), ""));
			}
			// 宝物技能
			if (Constant.pointx > but_x + (button.getWidth() + 10) * 2
					&& Constant.pointx < but_x + (button.getWidth() + 10) * 2
							+ button.getWidth() && Constant.pointy > but_y
					&& Constant.pointy < but_y + button.getHeight()) {
				NetSend.send(NetSend.SendTreaSkill(treaDate.getTreaID()));
			}
			// 穿戴
			if (part == -1
					&& Constant.pointx > but_x + (button.getWidth() + 10) * 3
					&& Constant.pointx < but_x + (button.getWidth() + 10) * 3
							+ button.getWidth() && Constant.pointy > but_y
					&& Constant.pointy < but_y + button.getHeight()) {
				NetSend.send(NetSend.SendZBTH(Integer.parseInt(treaDate
						.getTreaID())));
			}
			// 卸下
			if (part != -1
					&& Constant.pointx > but_x + (button.getWidth() + 10) * 3
					&& Constant.pointx < but_x + (button.getWidth() + 10) * 3
							+ button.getWidth() && Constant.pointy > but_y
					&& Constant.pointy < but_y + button.getHeight()) {
				NetSend.send(NetSend.SendBwQuxia(Integer.parseInt(treaDate
						.getTreaID())));
			}

		}
		/** 解封提示面板 */
		if (Constant.pointx > txt2_x - 2
				&& Constant.pointx < txt2_x - 2 + (lsx_w + 58 + 22)
				&& Constant.pointy > lsx2_y + 78 + 15
				&& Constant.pointy < lsx2_y + 78 + 15 + 148 && isPaint == false
				&& isHelpPaint == false) {
			if (treaDate1.getState().equals("未解封")) {
				ui_Tip = new Ui_Tip("宝物尚未被【解封】，无法打开新增属性。请在解封NPC处解封宝物。", 1, 254);
				isPaint = true;
			}
		}
		if (isPaint && isHelpPaint == false) {
			ui_Tip.Point();
			if (ui_Tip.getCancel()) {
				isPaint = false;
			}
		}
		
		// A tap on the help icon only opens the panel. Taps are forwarded to helpPoint starting
		// with the next one, while the tip is closed.
		if (Constant.pointx > lbg_x
				&& Constant.pointx < lbg_x + 35
				&& Constant.pointy > bpk_y + (bpk_h - 60)
				&& Constant.pointy < bpk_y + (bpk_h - 60) + 35
				&& isHelpPaint == false && isPaint == false) {
			isHelpPaint = true;
		} else if (isPaint == false && isHelpPaint) {
			helpPoint();
		}
	}

	/** 取消操作 */
	@Override
	public boolean getCancel() {
		return cancel;
	}

	/** 目前装配的位置 */
	public int getPart() {
		return part;
	}

	/** 用于获取treadate */
	public Bean_Treasure getTreaDate() {
		return treaDate;
	}

	private boolean isPaint;// 是否绘制提示小面板

	@Override
	public boolean getSure() {
		// Always false, whatever happens on this screen.
		return false;
	}

	/** 是否绘制帮助 */
	private boolean isHelpPaint;

	/** 帮助面板点击处理 */
	public void helpPoint() {
		// The help panel closes once it reports sure; until then each tap is routed here by Point.
		help.Point();
		if (help.getSure()) {
			isHelpPaint = false;
		}
	}

	private Ui_Help help;// 帮助类

	/**
	 * Only replaces the bean that BoxPaint, itemPaint and Point read; treapro and treapro1 stay as
	 * the constructor built them.
	 */
	public void setTreaDate(Bean_Treasure treaDate) {
		this.treaDate = treaDate;
	}

	public void setPart(int part) {
		this.part = part;
	}


	/**
	 * Rebuilds the three arrays from treaDate1 each time it is called. The order must match the
	 * labels in antiquezhuangtai (from index 1), rtxt1 and rtxt2.
	 */
	public void treaproInit() {
		treapro2 = new int[] { treaDate1.getLingLi(),
				treaDate1.getRongLingValue(), treaDate1.getRuiJin(),
				treaDate1.getXiMu(), treaDate1.getBiShui(),
				treaDate1.getJiuHuo(), treaDate1.getHouTu() };

		treapro3 = new int[] { treaDate1.getPattact(),
				treaDate1.getPdefense(), treaDate1.getPmingZhong(),
				treaDate1.getPfanJi() };

		treapro4 = new int[] { treaDate1.getJattact(),
				treaDate1.getJdefense(), treaDate1.getBaoJi(),
				treaDate1.getLianJi() };
	}
}
