/*
 * Shows the grave selection screen: a header with the chosen grave and remaining stamina, three
 * selectable grave cards with cost and description, and buttons for digging and buying stamina.
 * Init loads the card bitmaps and lays out each description once, so Paint only draws. Point
 * changes exploteMapindex or raises one-shot button flags that the caller reads through isWabao1
 * and isGoumaitiliSwitch. buttonPaint clears those flags after drawing their pressed image, so
 * they must be read before the next Paint. A hit on the UiBack back area sets cancel and recycles
 * the loaded bitmaps.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

public class Ui_Explore1 extends UiBack implements Ui {

	boolean sure = false;
	boolean cancel = false;

	private int explore_x = 155, explore_y = 50, explore_w = 490, explore_h = 380;

	/**
	 * exploteMapindex is the selected card, in the range 0..exploreMapnum-1. exploreMapnum sizes
	 * layouts, muImg and nameImg, and it must match the three entries in exploreMap and
	 * exploreMaptext.
	 */
	private int exploteMapindex = 0, exploreMapnum = 3;

	private String exploreMap[] = { "无名冢", "将相冢", "帝王陵" };

	private String exploreMaptext[] = {

	"无名冢，分布在陕西关中地区的绝大多数地区。墓主人大多生前为官，但无法考证其身世资料，容易发掘",

	"将相冢地理风水相对比较好，为古代王侯将相长眠之地。墓中拥有大量的陪葬品，但是机关重重，不易发掘",

	"帝王陵风水之势极佳，大多拥山而建。陵内设有机关重阵把守，陵外多有守灵村落，防止生人侵入，极难发掘"

	};

	private StaticLayout layouts[];

	/**
	 * These are the top-left corners of the three 150x220 cards, spaced 165 apart. With the
	 * default panel origin they sit at x = 160, 325 and 490, with y = 200.
	 */
	private int exploreMapSelectXY[][] = { { explore_x + 5, explore_y + 150 }, { explore_x + 170, explore_y + 150 }, { explore_x + 335, explore_y + 150 } };

	/**
	 * The two dig buttons sit at (525,73) and (525,130). The purchase button below shares the
	 * lower row, further left at (405,130).
	 */
	private int wabobuttonXY[][] = { { explore_x + 370, explore_y + 23 }, { explore_x + 370, explore_y + 80 } };

	private int goumaitiliXY[] = { explore_x + 250, explore_y + 80 };

	private int tili;

	private Bitmap muBG, muImg[], nameImg[];

	private boolean wabao1, wabao2, goumaitiliSwitch;

	private TextPaint textPaint;

	private int textWidth;

	/**
	 * t is the current stamina, shown as tili/200 in the header. Init runs here so every bitmap
	 * and layout exists before the first Paint.
	 */
	public Ui_Explore1(int t) {
		this.tili = t;
		Init();
	}

	private void Init() {
		textPaint = new TextPaint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(16);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textWidth = 130;
		layouts = new StaticLayout[exploreMapnum];
		for (int i = 0; i < layouts.length; i++) {
			// Line breaks are computed once per description at 130 pixels wide. A spacing
			// multiplier of 1 and extra spacing of 0 keep the default line height.
			layouts[i] = new StaticLayout(exploreMaptext[i], textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
		}
		muImg = new Bitmap[exploreMapnum];
		nameImg = new Bitmap[exploreMapnum];

		muBG = StateImage.getImageFromAssetsFile("ui/explore/muBG.png");
		muImg[0] = StateImage.getImageFromAssetsFile("ui/explore/mu1.png");
		muImg[1] = StateImage.getImageFromAssetsFile("ui/explore/mu2.png");
		muImg[2] = StateImage.getImageFromAssetsFile("ui/explore/mu3.png");
		nameImg[0] = StateImage.getImageFromAssetsFile("ui/explore/name1.png");
		nameImg[1] = StateImage.getImageFromAssetsFile("ui/explore/name2.png");
		nameImg[2] = StateImage.getImageFromAssetsFile("ui/explore/name3.png");

	}

	private void bgPaint(Canvas canvas, Paint mPaint) {
		DraraRel.RoundRectPaint(canvas, explore_x, explore_y, explore_w, explore_h, DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(StateImage.title, explore_x + (explore_w - StateImage.title.getWidth()) / 2, explore_y - 15, mPaint);
		canvas.drawBitmap(StateImage.wabao_title, explore_x + (explore_w - StateImage.wabao.getWidth()) / 2 + 10, explore_y - 10, mPaint);

		DraraRel.RoundRectPaint(canvas, explore_x + 5, explore_y + 15, explore_w - 10, 120, DraraRel.colour_area_bg, 6);

		for (int i = 0; i < exploreMapnum; i++) {
			// The selected card is filled with the base colour and the others with the area
			// colour, so a new selection shows on the next frame.
			if (exploteMapindex == i) {
				DraraRel.RoundRectPaint(canvas, exploreMapSelectXY[i][0], exploreMapSelectXY[i][1], 150, 220, DraraRel.colour_base_bg, 6);
			} else {
				DraraRel.RoundRectPaint(canvas, exploreMapSelectXY[i][0], exploreMapSelectXY[i][1], 150, 220, DraraRel.colour_area_bg, 6);
			}

		}

	}

	private void buttonPaint(Canvas canvas, Paint mPaint) {
		// 挖宝
		if (wabao1) {
			canvas.drawBitmap(StateImage.button_1, wabobuttonXY[0][0], wabobuttonXY[0][1], mPaint);
			wabao1 = false;
		} else {
			canvas.drawBitmap(StateImage.button, wabobuttonXY[0][0], wabobuttonXY[0][1], mPaint);
		}

		// Labels are centred using button_1's width for both the pressed and normal states.
		canvas.drawBitmap(StateImage.wabao1, wabobuttonXY[0][0] + (StateImage.button_1.getWidth() - StateImage.wabao1.getWidth()) / 2, wabobuttonXY[0][1] + 12, mPaint);

		if (wabao2) {
			canvas.drawBitmap(StateImage.button_1, wabobuttonXY[1][0], wabobuttonXY[1][1], mPaint);
			wabao1 = false;
		} else {
			canvas.drawBitmap(StateImage.button_2, wabobuttonXY[1][0], wabobuttonXY[1][1], mPaint);
		}
		canvas.drawBitmap(StateImage.wabao2, wabobuttonXY[1][0] + (StateImage.button_1.getWidth() - StateImage.wabao2.getWidth()) / 2, wabobuttonXY[1][1] + 12, mPaint);

		if (goumaitiliSwitch) {
			canvas.drawBitmap(StateImage.button_1, goumaitiliXY[0], goumaitiliXY[1], mPaint);
			goumaitiliSwitch = false;
		} else {
			canvas.drawBitmap(StateImage.button, goumaitiliXY[0], goumaitiliXY[1], mPaint);
		}

		canvas.drawBitmap(StateImage.tiligoumai, goumaitiliXY[0] + (StateImage.button_1.getWidth() - StateImage.tiligoumai.getWidth()) / 2, goumaitiliXY[1] + 12, mPaint);
	}

	private void layoutPaint(Canvas canvas, Paint mPaint) {
		for (int i = 0; i < layouts.length; i++) {
			canvas.drawBitmap(muBG, exploreMapSelectXY[i][0] + 3, exploreMapSelectXY[i][1] + 2, mPaint);
			canvas.drawBitmap(muImg[i], exploreMapSelectXY[i][0] + 10, exploreMapSelectXY[i][1] + 5, mPaint);
			canvas.drawBitmap(nameImg[i], exploreMapSelectXY[i][0] + 87, exploreMapSelectXY[i][1] + 10, mPaint);
			// The cost label is (i+1)*10, which gives 10, 20 and 30 stamina for the three cards.
			DraraRel.paintName("" + (i + 1) * 10 + "体力", canvas, mPaint, exploreMapSelectXY[i][0] + 87, exploreMapSelectXY[i][1] + 60, Color.BLACK, Color.YELLOW);
			// save, translate and restore move the origin to the card's text area for the
			// StaticLayout, then undo the move so the next card is unaffected.
			canvas.save();
			canvas.translate(exploreMapSelectXY[i][0] + 10, exploreMapSelectXY[i][1] + 80);
			layouts[i].draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * Recycles every bitmap loaded in Init and nulls the fields. Paint uses these fields, so this
	 * UI cannot be painted again after it runs.
	 */
	private void release() {
		System.out.println("释放地图资源");
		muBG.recycle();
		muBG = null;
		for (int i = 0; i < muImg.length; i++) {
			muImg[i].recycle();
			muImg[i] = null;
		}
		for (int i = 0; i < nameImg.length; i++) {
			nameImg[i].recycle();
			nameImg[i] = null;
		}
	}

	private void topcontextPaint(Canvas canvas, Paint mPaint) {
		// The header line uses size 25 and the hint uses 20. mPaint keeps size 20 afterwards, so
		// layoutPaint's cost labels are drawn at 20.
		mPaint.setTextSize(25);
		DraraRel.RoundRectPaint(canvas, explore_x + 213, explore_y + 23, 90, 40, DraraRel.colour_base_bg, 3);
		DraraRel.paintName("【当前选择古墓】 " + exploreMap[exploteMapindex], canvas, mPaint, explore_x + 10, explore_y + 50, Color.WHITE, Color.BLACK);

		DraraRel.paintName("剩余体力:" + tili + "/200", canvas, mPaint, explore_x + 15, explore_y + 80, Color.BLACK, Color.YELLOW);
		mPaint.setTextSize(20);
		DraraRel.paintName("挖宝需要消耗相应体力", canvas, mPaint, explore_x + 15, explore_y + 110, Color.WHITE, Color.BLACK);
	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint mPaint) {

		// The UiBack frame is drawn first, then the panel, header, buttons and cards are layered
		// on top in that order.
		super.Paint(mPaint, canvas);
		bgPaint(canvas, mPaint);
		topcontextPaint(canvas, mPaint);
		buttonPaint(canvas, mPaint);
		layoutPaint(canvas, mPaint);
	}

	@Override
	public void Point() {
		// Checks run in order and stop at the first hit: cards first, then the first dig button,
		// then the purchase button.
		if (!BackPoint()) {
			for (int i = 0; i < exploreMapSelectXY.length; i++) {
				if (Constant.pointx > exploreMapSelectXY[i][0] && Constant.pointx < exploreMapSelectXY[i][0] + 150 && Constant.pointy > exploreMapSelectXY[i][1] && Constant.pointy < exploreMapSelectXY[i][1] + 220) {
					exploteMapindex = i;
					return;
				}
			}

			// Hit boxes use StateImage.button's size with strict bounds, so pixels on the edge do
			// not count.
			if (Constant.pointx > wabobuttonXY[0][0] && Constant.pointx < wabobuttonXY[0][0] + StateImage.button.getWidth() && Constant.pointy > wabobuttonXY[0][1] && Constant.pointy < wabobuttonXY[0][1] + StateImage.button.getHeight()) {
				wabao1 = true;
				return;
			}
			if (Constant.pointx > goumaitiliXY[0] && Constant.pointx < goumaitiliXY[0] + StateImage.button.getWidth() && Constant.pointy > goumaitiliXY[1] && Constant.pointy < goumaitiliXY[1] + StateImage.button.getHeight()) {
				goumaitiliSwitch = true;
			}

		} else {
			// On a back hit, cancel is raised and the bitmaps are released at once, so the caller
			// has to remove this UI before the next Paint.
			cancel = true;
			release();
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

	/**
	 * This flag is true only between a Point that set it and the next buttonPaint, which clears
	 * it.
	 */
	public boolean isWabao1() {
		return wabao1;
	}

	public boolean isWabao2() {
		return wabao2;
	}

	public int getTili() {
		return tili;
	}

	/**
	 * Updates the stamina figure shown in the header on the next Paint.
	 */
	public void setTili(int tili) {
		this.tili = tili;
	}

	public void setWabao1(boolean wabao1) {
		this.wabao1 = wabao1;
	}

	public void setWabao2(boolean wabao2) {
		this.wabao2 = wabao2;
	}
                          
	public boolean isGoumaitiliSwitch() {
		return goumaitiliSwitch;
	}

	public int getExploteMapindex() {
		return exploteMapindex;
	}
}
