/*
 * Runs a shop screen where the player offers items from a list of treasures to a merchant
 * character and bargains over a price. Paint draws one of two states: state 0 is the merchant's
 * greeting, and state 1 is a grid of the items, with the selected item's stats and, while
 * transactionSwitch is on, the bargaining panel layered on top. Point turns taps into selection
 * changes or into one-shot flags (button presses, an input request, cancel), and several of those
 * flags are cleared again by the next Paint. The flags, the bid and the selected id are exposed
 * through public accessors, and the rate, bid and merchant verdict come back in through setRate,
 * setBid and setBidstatus. A completed sale removes the item only when the panel is closed.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Treasure;

import java.util.ArrayList;
import java.util.Random;

public class Ui_Antiquemart extends UiBack implements Ui {
	/**
	 * Shared by every instance as a half-transparent white fill paint; it draws the attribute and
	 * requirement lines in the property panel.
	 */
	private static Paint uiPaint;
	private static Random Rand = new Random();
	private TextPaint textPaint; // 设置画笔
	private StaticLayout say_layout, property_layout, transaction_layout; // 设置布局框架内的@对话内容@物品属性@议价内容
	private static int[] colour_cell = { 0x7F26D69D, 0x7F1372C5, 0x7F26D69D }; // 颜色数组
	private int say_x = 190, say_y = 135, say_w = 420, say_h = 210; // 对话框位置宽高
	private int backpack_x = 15, backpack_y = 15, backpack_w = 350,
			backpack_h = 450; // 背包框位置宽高
	private int property_x = 30, property_y = 50, property_w = 320,
			property_h = 350; // 物品属性框位置宽高
	private int transaction_x = 380, transaction_y = 15, transaction_w = 380,
			transaction_h = 300; // 议价框位置宽高
	private int input_x = transaction_x + 102, input_y = transaction_y + 180,
			input_w = transaction_w - 250, input_h = transaction_h - 260; // 输入框位置宽高
	private int box_w = 66, box_h = 66; // 每格大小
	private int property_namecolor; // 属性名字颜色
	private int[][] boxXY;
	public int boxnum = 20;
	private int say_textX, say_textY, say_textWidth; // 设置布局框架内对话内容的位置宽度
	private int property_textX, property_textY, property_textWidth; // 设置物品属性的位置宽度
	private int transaction_textX, transaction_textY, transaction_textWidth; // 设置议价内容的位置宽度
	private int transaction_cancel_x, transaction_cancel_y; // 点叉退出位置
	private String npcname = "沈万三";
	/**
	 * saytobackpack, backpacktotransaction, price and clinch are set by Point on a tap, and the
	 * matching Paint step shows the pressed button image and then clears them, so each holds for
	 * about one frame.
	 */
	private boolean saytobackpack, backpacktotransaction, price, clinch; // 出售，选择，出价，成交触发开关
	private int[] say_buttonXY;
	private int[] select_buttonXY;
	private int[] price_buttonXY;
	private int[] clinch_buttonXY;
	private boolean transactionSwitch; // 交易界面触发
	private ArrayList<Bean_Treasure> bean_Treasures; // 可出售的法宝
	private int[] attributenum; // 属性数值
	private String[] attributeword = { "生命", "力量", "体制", "敏捷", "智力", "气势" };
	private int select;
	private int state;
	private String[] sayStr = {
			"来来来，有什么好宝贝让大家瞧瞧，我会给个不可抗拒的价格。",
			"你身无长物，还是等有值钱的宝贝再来找我吧。" };
	private String beginStr = "你现在先给一个合适的价吧！";
	private String[] aptStr = {
			"OK！就这个价了，我收了。",
			"好嘞，我就喜欢这么直接的人，那咱们成交吧。",
			"东西就这样吧，勉勉强强，开门做生意，涂个高兴，我收了。",
			"你这人豪爽，我就喜欢跟您这样的人打交道，我收了，哈哈。",
			"今天这是第一单生意虽说有点贵，不过开门大吉，我很乐意做好人。" };
	private String[] highStr1 = { "你这东西不值这个价钱，您再给在便宜点吧。",
			"一分价钱一分货，价钱有点高，降降价咱们都好说。", "东西吗倒是不错，就是价位有点高，咱们各退一步，皆大欢喜么。我就最多只能让到", "",
			"再便宜点，你都不知道你把这玩意高估了，市价也就" };
	private String[] highStr2 = { "银元，您看成吗？", "银元！不然还是面谈吧。", "银元了。",
			"银元我就收，你这给的价格有点离谱吧。", "银元，我也就只能给这么多了。" };
	private String[] noStr = {
			"您这价位可是天价啊，我们这小店收不了。",
			"您这要价，都快赶上抢劫的了！",
			"这东西啊，可真是价超所值啊，我不收。",
			"你去别家看看吧，我们可收不起啊。",
			"太贵咯，您这价位我们可吃不消，收不了啊。"};
	private String[] okStr = {
			"今天可真实碰到一个好卖家！",
			"看你这人还不错，有什么想卖的我还想跟你买。",
			"这可不怨我，这么好的宝贝卖这么点价才。我算是赚了~",
			"做生意图高兴，你这卖的开心，我也就高兴吗！咱合作愉快！",
			"	我从没看过这么好的宝贝，您这可是不识货了，算被我收着好的了！多谢！" };
	private int bid, agio, rate, fixbid;
	/**
	 * Written only through setBidstatus, which immediately rebuilds the merchant's reply text
	 * through statustreat.
	 */
	private int bidstatus; // 1左右，2偏高，3去死，4成交
	private boolean inputSwitch;
	private int pricenum;
	private int selectid;
	boolean sure, cancel;

	/**
	 * parameterInit must run before beansInit because the greeting layout there needs textPaint
	 * and say_textWidth, which parameterInit sets up.
	 */
	public Ui_Antiquemart(Bean_Treasure[] bean_Treasures) {
		sure = cancel = false;
		bitmapInit();
		parameterInit();
		beansInit(bean_Treasures);
	}

	// 产生随机数
	public static int GetRand(int x, int y) {
		// Returns a value from x to y inclusive: for GetRand(0, 3) the remainder of nextInt() by 4
		// lies in -3..3, and abs folds it into 0..3.
		return Math.abs(Rand.nextInt() % (y - x + 1)) + x;
	}

	// 初始化物品属性信息
	private void beansInit(Bean_Treasure[] bean_Treasures) {
		// Copies the element references into a fresh list, so removing a sold item never touches
		// the caller's array; a null or empty array leaves the list empty and picks the second
		// greeting, and sayPaint then never moves on to state 1.
		this.bean_Treasures = new ArrayList<Bean_Treasure>();
		if (bean_Treasures != null && bean_Treasures.length > 0) {
			for (int i = 0; i < bean_Treasures.length; i++) {
				this.bean_Treasures.add(bean_Treasures[i]);
			}
			say_layout = new StaticLayout(sayStr[0], textPaint, say_textWidth,
					Layout.Alignment.ALIGN_NORMAL, 1F, 0.0F, true);
		} else {
			say_layout = new StaticLayout(sayStr[1], textPaint, say_textWidth,
					Layout.Alignment.ALIGN_NORMAL, 1F, 0.0F, true);
		}
	}

	static {
		// Runs once when the class loads, before any instance exists.
		uiPaint = new Paint();
		uiPaint.setAntiAlias(true); // 打开抗锯齿
		uiPaint.setStyle(Paint.Style.FILL);
		uiPaint.setTextSize(14F);
		uiPaint.setColor(0x7fffffff);
	}

	// 背包界面绘制
	private void beckpackPaint(Canvas canvas, Paint paint) {
		// Draws the frame and title, then the empty cells from boxXY, then each item's image inset
		// 3 px inside its cell.
		DraraRel.RoundRectPaint(canvas, backpack_x, backpack_y, backpack_w,
				backpack_h, DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(StateImage.title, backpack_x
				+ (backpack_w - StateImage.title.getWidth()) / 2,
				backpack_y - 15, paint); // 绘制标题
		canvas.drawBitmap(StateImage.mart, backpack_x
				+ (backpack_w - StateImage.mart.getWidth()) / 2, backpack_y
				- 10, paint); // 绘制标题
		DraraRel.RoundRectPaint(canvas, backpack_x + 15, backpack_y + 20,
				backpack_w - 30, backpack_h - 85, DraraRel.colour_area_bg, 6);
		for (int i = 0; i < boxXY.length; i++) // 绘制商品底格
		{
			DraraRel.RoundRectPaint(canvas, boxXY[i][0], boxXY[i][1], box_w,
					box_h, colour_cell, 6);
		}
		// Each treasure is drawn into the slot of the same index, so no more than boxnum (20)
		// entries are drawn.
		for (int i = 0; i < bean_Treasures.size() && i < boxXY.length; i++)// 绘制商品
		{
			canvas.drawBitmap(bean_Treasures.get(i).getTreaImg(),
					boxXY[i][0] + 3, boxXY[i][1] + 3, paint);
		}
	}

	private void bitmapInit() {

	}

	// 格子界面初始化
	private void boxInit() {
		// Lays out boxnum cells in four columns, 76 px apart horizontally (66 + 10) and 71 px
		// apart vertically (66 + 5); for example cell 5 lands in column 1, row 1, at (15 + 28 +
		// 76, 15 + 28 + 71) = (119, 114). The grid is sized only here, during construction, so
		// changing boxnum later does not resize it.
		boxXY = new int[boxnum][2];
		for (int i = 0; i < boxXY.length; i++) {
			boxXY[i][0] = backpack_x + 28 + (box_w + 10) * (i % 4);
			boxXY[i][1] = backpack_y + 28 + (box_h + 5) * (i / 4);
		}
	}

	// 删除交易物品
	private void delantique() {
		// Clears the per-item pricing values so the next item starts bargaining from zero.
		bid = 0;
		agio = 0;
		rate = 0;
		fixbid = 0;
		// Only a finished sale (status 4) removes the item; the removal uses select, so it must
		// happen before select is reset to -1.
		if (bidstatus == 4) {
			bean_Treasures.remove(select);
		}
		bidstatus = 0;
		select = -1;
		transactionSwitch = false;
	}

	// 初始化
	private void parameterInit() {
		select = -1;
		// Reads StateImage bitmap sizes, so those bitmaps must already be loaded before this
		// screen is constructed.
		this.transaction_cancel_x = transaction_x + transaction_w
				- StateImage.button_cancel.getWidth();
		this.transaction_cancel_y = transaction_y;
		boxInit();
		textPaintInit(0xffffffff, 20);
		say_textX = say_x + 30; // 设置布局框架内对话内容的位置宽度
		say_textY = say_y + 50;
		say_textWidth = say_w - 60;
		property_textX = property_x + 20; // 设置物品属性的位置宽度
		property_textY = property_y + 105;
		property_textWidth = property_w - 40;
		transaction_textX = transaction_x + 30; // 设置议价内容的位置宽度
		transaction_textY = transaction_y + 50;
		transaction_textWidth = transaction_w - 60;
		say_buttonXY = new int[] {
				say_x + say_w - StateImage.button.getWidth() - 5,
				say_y + say_h - StateImage.button.getHeight() - 5 };
		select_buttonXY = new int[] {
				backpack_x + backpack_w - StateImage.button.getWidth() - 5,
				backpack_y + backpack_h - StateImage.button.getHeight() - 5 };
		price_buttonXY = new int[] {
				transaction_x + transaction_w - StateImage.button.getWidth()
						- 5,
				transaction_y + transaction_h - StateImage.button.getHeight()
						- 5 };
		// Puts the deal button one button width plus 10 px twice to the left of the right edge,
		// left of the bid button, which shares its row.
		clinch_buttonXY = new int[] {
				transaction_x + transaction_w
						- (StateImage.button.getWidth() + 10) * 2,
				transaction_y + transaction_h - StateImage.button.getHeight()
						- 5 };
	}

	/**
	 * Extra margin in pixels added on every side of the close button's hit area in Point.
	 */
	int py = 5;

	// 属性界面绘制
	private void propertyPaint(Canvas canvas, Paint paint) {
		// A tap on the sell button shows the pressed image for this frame only and then clears the
		// flag, so isBackpacktotransaction reads true only between the tap and the next Paint.
		if (!backpacktotransaction)// 按钮绘制
		{
			canvas.drawBitmap(StateImage.button, select_buttonXY[0],
					select_buttonXY[1], paint);
		} else {
			canvas.drawBitmap(StateImage.button_1, select_buttonXY[0],
					select_buttonXY[1], paint);
			backpacktotransaction = false;
		}
		canvas.drawBitmap(StateImage.chushou, select_buttonXY[0]
				+ (StateImage.button_1.getWidth() - StateImage.chujia.getWidth())
				/ 2, select_buttonXY[1] + 15, paint);
		DraraRel.RoundRectPaint(canvas, property_x, property_y, property_w,
				property_h, DraraRel.colour_area_bg, 6);
		// Every attribute with a positive value takes one 25 px row, and the wear requirement and
		// the divider follow right after the last one; with two positive attributes the
		// requirement goes at property_y + 110 and the line at property_y + 135.
		int y_plus = 0;// 因为属性长度不定，记录属性的数量，再根据数量绘制下面的布局框
		DraraRel.paintName(bean_Treasures.get(select).getTreaName(), canvas,
				paint, property_x + 20, property_y + 25, Color.WHITE,
				property_namecolor); // 标题
		paint.setColor(Color.WHITE);
		canvas.drawLine(property_x + 10, property_y + 35, property_x + 190,
				property_y + 35, paint);
		// attributenum is filled in Point in the same order as attributeword (hp, attack,
		// protection, dodge, score, crit), so the two arrays pair up by index.
		for (int i = 0; i < attributeword.length; i++) {
			if (attributenum[i] > 0) {
				DraraRel.paintName(attributeword[i] + " +" + attributenum[i],
						canvas, uiPaint, property_x + 20, property_y + 60
								+ y_plus * 25, Color.BLACK, Color.WHITE);
				y_plus++;
			}
		}
		DraraRel.paintName(
				"穿戴需求:" + bean_Treasures.get(select).getTreasure_level(),
				canvas, uiPaint, property_x + 20, property_y + 60 + y_plus * 25,
				Color.BLACK, 0xFFFEF200);
		canvas.drawLine(property_x + 10, property_y + 60 + (y_plus + 1) * 25,
				property_x + 190, property_y + 60 + (y_plus + 1) * 25, paint);
	}

	// 对话界面绘制
	private void sayPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, say_x, say_y, say_w, say_h,
				DraraRel.colour_area_bg, 6);
		DraraRel.RoundRectPaint(canvas, say_x + 15, say_y + 15, say_w - 30,
				say_h - 80, DraraRel.colour_area_bg, 6);
		DraraRel.paintName(npcname, canvas, paint, say_x + 30, say_y + 40,
				Color.BLACK, 0xFFFEF200);
		textPaint(canvas, say_layout, say_textX, say_textY);
		// After a tap the pressed button shows for one frame; the switch to the item grid happens
		// only when there is at least one item, so with none the greeting stays.
		if (!saytobackpack)// 按钮绘制
		{
			canvas.drawBitmap(StateImage.button, say_buttonXY[0],
					say_buttonXY[1], paint);
		} else {
			canvas.drawBitmap(StateImage.button_1, say_buttonXY[0],
					say_buttonXY[1], paint);
			saytobackpack = false;
			if (bean_Treasures.size() > 0)// 有物品状态切换到背包存在，无物品不切换
			{
				state = 1;
			}
		}
		canvas.drawBitmap(
				StateImage.chushou,
				say_buttonXY[0]
						+ (StateImage.button.getWidth() - StateImage.chushou
								.getWidth()) / 2 + 1, say_buttonXY[1]
						+ (StateImage.button.getHeight() - StateImage.chushou
								.getHeight()) / 2 + 2, paint);
	}

	// 状态处理
	private void statustreat() {
		// GetRand(0, 3) picks one of the first four lines of each reply set. Status 1 accepts the
		// player's own bid as fixbid, status 2 builds a counter-offer sentence around agio and
		// makes it fixbid, status 3 leaves fixbid unchanged, and status 4 only shows a closing
		// line.
		switch (bidstatus) {
		case 1:// 左右
			String lrword = aptStr[GetRand(0, 3)];
			transaction_layoutupdate(lrword);
			fixbid = bid;
			break;
		case 2:// 偏高
			int sg = GetRand(0, 3);
			// For example sg = 1 joins highStr1[1], the merchant's price agio and highStr2[1] into
			// one sentence.
			transaction_layoutupdate(highStr1[sg] + agio + highStr2[sg]);
			fixbid = agio;
			break;
		case 3:// 去死
			String no = noStr[GetRand(0, 3)];
			transaction_layoutupdate(no);
			break;
		case 4:// 成交
			String ok = okStr[GetRand(0, 3)];
			transaction_layoutupdate(ok);
		default:
			break;
		}
	}

	// 文字绘制
	private void textPaint(Canvas canvas, StaticLayout staticLayout, int x,
			int y) {
		// save and restore keep the translate from shifting anything drawn after the layout.
		canvas.save();
		canvas.translate(x, y);
		staticLayout.draw(canvas);
		canvas.restore();
	}

	// 画笔初始化
	private void textPaintInit(int c, int s) {
		// All layouts share this single TextPaint, so a later call here also changes the colour
		// and size used to draw layouts that were built earlier.
		if (textPaint == null)
			textPaint = new TextPaint();
		textPaint.setColor(c);
		textPaint.setTextSize(s);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
	}

	// 交易界面绘制
	private void transactionPaint(Canvas canvas, Paint paint) {
		paint.setColor(Color.BLACK);
		paint.setAlpha(130);
		// drawRect takes right and bottom edges, so this darkens the area from (15, 15) to (370,
		// 470) behind the bargaining panel.
		canvas.drawRect(backpack_x, backpack_y, backpack_w + 20,
				backpack_h + 20, paint);
		paint.setAlpha(255);
		DraraRel.RoundRectPaint(canvas, transaction_x, transaction_y,
				transaction_w, transaction_h, DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(StateImage.button_cancel, transaction_cancel_x,
				transaction_cancel_y, paint);
		DraraRel.RoundRectPaint(canvas, transaction_x + 10,
				transaction_y + 18, transaction_w - 20, transaction_h - 190,
				DraraRel.colour_area_bg, 4);
		// While the deal is still open, shows the remaining bid count; after status 4 it shows the
		// success line instead.
		if (bidstatus != 4) {
			DraraRel.paintName("本轮你还有", canvas, paint, transaction_x + 10,
					transaction_y + 150, Color.BLACK, Color.WHITE);
			DraraRel.paintName(Integer.toString(pricenum), canvas, paint,
					transaction_x + 110, transaction_y + 150, Color.BLACK,
					0xFFFEF200);
			DraraRel.paintName("次可以出价的机会。", canvas, paint,
					transaction_x + 120, transaction_y + 150, Color.BLACK,
					Color.WHITE);
		} else {
			DraraRel.paintName("交易成功。", canvas, paint, transaction_x + 10,
					transaction_y + 150, Color.BLACK, Color.WHITE);
		}
		DraraRel.RoundRectPaint(canvas, transaction_x + 10,
				transaction_y + 165, transaction_w - 150, transaction_h - 230,
				DraraRel.colour_area_bg, 4);
		DraraRel.paintName("输入价格", canvas, paint, transaction_x + 20,
				transaction_y + 205, Color.BLACK, Color.WHITE);
		DraraRel.RoundRectPaint(canvas, input_x, input_y, input_w, input_h,
				DraraRel.colour_base_bg, 0);// 绘制输入框
		// Right-aligns the bid inside the input box: the text's measured width plus 5 px is
		// subtracted from the box's right edge.
		DraraRel.paintName(Integer.toString(bid), canvas, paint, input_x
				+ input_w - (int) (paint.measureText(Integer.toString(bid)))
				- 5, input_y + 25, Color.BLACK, 0xFFFEF200);

		DraraRel.RoundRectPaint(canvas, transaction_x + 288,
				transaction_y + 165, 70, 70, DraraRel.colour_area_bg, 4);
		canvas.drawBitmap(bean_Treasures.get(select).getTreaImg(),
				transaction_x + 293, transaction_y + 169, paint);
		DraraRel.paintName(npcname, canvas, paint, transaction_x + 30,
				transaction_y + 40, Color.BLACK, 0xFFFEF200);
		// transaction_layout must already be built by setRate or setBidstatus before the panel is
		// first drawn.
		textPaint(canvas, transaction_layout, transaction_textX,
				transaction_textY);
		// The bid button appears only while bids remain, and the deal button only while the
		// merchant's reply is status 1 or 2; once the sale is done, no action buttons are drawn
		// and any pending deal flag is dropped.
		if (bidstatus != 4) {
			if (pricenum > 0) {
				if (!price) {
					canvas.drawBitmap(StateImage.button, price_buttonXY[0],
							price_buttonXY[1], paint);
				} else {
					canvas.drawBitmap(StateImage.button_1, price_buttonXY[0],
							price_buttonXY[1], paint);
					price = false;
				}
				canvas.drawBitmap(
						StateImage.chujia,
						price_buttonXY[0]
								+ (StateImage.button_1.getWidth() - StateImage.chujia
										.getWidth()) / 2, price_buttonXY[1] + 15,
						paint);
			} else {
				price = false;
			}
			if (bidstatus == 1 || bidstatus == 2) {
				if (!clinch) {
					canvas.drawBitmap(StateImage.button, clinch_buttonXY[0],
							clinch_buttonXY[1], paint);
				} else {
					canvas.drawBitmap(StateImage.button_1, clinch_buttonXY[0],
							clinch_buttonXY[1], paint);
					clinch = false;
				}
				canvas.drawBitmap(
						StateImage.chengjiao,
						clinch_buttonXY[0]
								+ (StateImage.button_1.getWidth() - StateImage.chengjiao
										.getWidth()) / 2, clinch_buttonXY[1]
								+ 15, paint);
			}
		} else {
			clinch = false;
		}
	}

	private void transaction_layoutupdate(String str) {
		transaction_layout = new StaticLayout(str, textPaint,
				transaction_textWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 0.0F,
				true);
	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		switch (state) {
		case 0:// 绘制对话界面
			sayPaint(canvas, paint);
			break;
		case 1:// 绘制背包
			beckpackPaint(canvas, paint);
			if (select != -1) {// 绘制属性界面
				propertyPaint(canvas, paint);
				if (transactionSwitch) {// 绘制交易界面
					transactionPaint(canvas, paint);
				}
			}
			break;
		default:
			break;
		}
		// Called after the panels, so whatever the base class draws lands on top of them.
		super.Paint(paint, canvas);
	}

	@Override
	public void Point() {
		// The base class's back control takes priority over every other tap; it only raises
		// cancel, which getCancel reports.
		if (super.BackPoint()) {
			cancel = true;
		} else {
			switch (state) {
			case 0:
				// Hit tests here use strict comparisons, so a tap exactly on a button's edge pixel
				// does not count.
				if (Constant.pointx > say_buttonXY[0]
						&& Constant.pointx < (say_buttonXY[0] + StateImage.button
								.getWidth())) {
					if (Constant.pointy > say_buttonXY[1]
							&& Constant.pointy < (say_buttonXY[1] + StateImage.button
									.getHeight())) {
						saytobackpack = true;
					}
				}
				break;
			case 1:
				// With nothing selected, a tap inside a filled cell selects that item and prepares
				// its stats, note layout and name colour; taps on empty cells do nothing.
				if (select == -1) {
					for (int i = 0; i < bean_Treasures.size() && i < boxXY.length; i++) {
						if (Constant.pointx > boxXY[i][0]
								&& (Constant.pointx < (boxXY[i][0] + box_w))) {
							if (Constant.pointy > boxXY[i][1]
									&& (Constant.pointy < (boxXY[i][1] + box_h))) {
								this.select = i;
								this.attributenum = new int[] {
										bean_Treasures.get(select).getTreaHp(),
										bean_Treasures.get(select)
												.getTreaAttack(),
										bean_Treasures.get(select)
												.getTreaProtection(),
										bean_Treasures.get(select)
												.getTreaDodge(),
										bean_Treasures.get(select).getTreaScore(),
										bean_Treasures.get(select).getTreaCrit() };
								textPaintInit(Color.BLACK, 15);
								property_layout = new StaticLayout(
										bean_Treasures.get(select).getTreaNote(),
										textPaint, property_textWidth,
										Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f,
										true);
								// A quality outside 1 to 5 leaves property_namecolor as it was,
								// which is the previous item's colour or 0 before any selection.
								switch (bean_Treasures.get(select)
										.getTreaQquality()) {
								case 1:
									this.property_namecolor = Color.YELLOW;
									break;
								case 2:
									this.property_namecolor = Color.GREEN;
									break;
								case 3:
									this.property_namecolor = Color.BLUE;
									break;
								case 4:
									this.property_namecolor = Color.RED;
									break;
								case 5:
									this.property_namecolor = Color.MAGENTA;
									break;
								default:
									break;
								}
							}
						}
					}
				} else if (!transactionSwitch) {// 判断选择框按钮位置来改变触发
					// With an item selected but no panel open, the sell button raises
					// backpacktotransaction and records the item's id, and any other tap drops the
					// selection.
					if (Constant.pointx > select_buttonXY[0]
							&& Constant.pointx < (select_buttonXY[0] + StateImage.button
									.getWidth())
							&& Constant.pointy > select_buttonXY[1]
							&& Constant.pointy < (select_buttonXY[1] + StateImage.button
									.getHeight())) {
						backpacktotransaction = true;
						// getTreaID must return a decimal integer string, or parseInt throws
						// NumberFormatException.
						this.selectid = Integer.parseInt(bean_Treasures.get(
								this.select).getTreaID());
					} else {
						select = -1;
					}
				} else {// 判断交易界面来改变触发
					// The close button closes the panel through delantique at any stage, which
					// also removes the item if the deal was completed.
					if (Constant.pointx > transaction_cancel_x - py
							&& Constant.pointx < (transaction_cancel_x
									+ StateImage.button_cancel.getWidth() + py)
							&& Constant.pointy > transaction_cancel_y - py
							&& Constant.pointy < (transaction_cancel_y
									+ StateImage.button_cancel.getHeight() + py)) {
						delantique();
					} else if (bidstatus != 4) {// 商人没成功讨价成交前
						if (pricenum > 0) {// 还有机会讨价
							if (Constant.pointx > price_buttonXY[0]
									&& Constant.pointx < (price_buttonXY[0] + StateImage.button
											.getWidth())
									&& Constant.pointy > price_buttonXY[1]
									&& Constant.pointy < (price_buttonXY[1] + StateImage.button
											.getHeight()) && pricenum > 0) {
								// Each press uses up one of the bids granted by setRate; the break
								// leaves the whole switch, so the same tap is not also tested
								// against the deal button.
								this.price = true;
								pricenum--;
								break;
							} else if (Constant.pointx > input_x
									&& Constant.pointx < (input_x + input_w)) {
								if (Constant.pointy > input_y
										&& Constant.pointy < (input_y + input_h)) {
									// Asks the main activity for input; inputSwitch stays true
									// until setBid supplies the entered value.
									MainActivity.main.useInput(1);// 弹出输入提示
									inputSwitch = true;
								}
							}
						}
						if (bidstatus == 1 || bidstatus == 2) {// 商人有成交可能
							if (Constant.pointx > clinch_buttonXY[0]
									&& Constant.pointx < (clinch_buttonXY[0] + StateImage.button
											.getWidth())) {
								if (Constant.pointy > clinch_buttonXY[1]
										&& Constant.pointy < (clinch_buttonXY[1] + StateImage.button
												.getHeight())) {
									this.clinch = true;
								}
							}
						}
					}
				}
			// State 1 falls through to here, which only breaks.
			default:
				break;
			}
		}
	}

	public int getBid() {
		return bid;
	}

	public int getPricenum() {
		return pricenum;
	}

	public int getSelectid() {
		return selectid;
	}

	public boolean isBackpacktotransaction() {
		return backpacktotransaction;
	}

	public void setBackpacktotransaction(boolean backpacktotransaction) {
		this.backpacktotransaction = backpacktotransaction;
	}

	public boolean isClinch() {
		return clinch;
	}

	public void setClinch(boolean clinch) {
		this.clinch = clinch;
	}

	public boolean isPrice() {
		return price;
	}

	public void setPrice(boolean price) {
		this.price = price;
	}

	public boolean isTransactionSwitch() {
		return transactionSwitch;
	}

	public void setTransactionSwitch(boolean transactionSwitch) {
		this.transactionSwitch = transactionSwitch;
	}

	/**
	 * Starts a new round of bargaining: three bids are granted and the merchant's opening prompt
	 * replaces any earlier reply.
	 */
	public void setRate(int rate) {
		this.rate = rate;
		this.pricenum = 3;
		this.transaction_layout = new StaticLayout(beginStr, textPaint,
				transaction_textWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 0.0F,
				true);
	}

	public void setAgio(int agio) {
		this.agio = agio;
	}

	/**
	 * Receiving a bid ends the pending input request raised in Point.
	 */
	public void setBid(int bid) {
		this.bid = bid;
		this.inputSwitch = false;
	}

	public boolean isInputSwitch() {
		return inputSwitch;
	}

	public int getFixbid() {
		return fixbid;
	}

	public int getRate() {
		return rate;
	}

	/**
	 * Stores the verdict and counter-price together before statustreat runs, because the reply
	 * text and fixbid are built from both.
	 */
	public void setBidstatus(int bidstatus, int agio) {
		this.bidstatus = bidstatus;
		this.agio = agio;
		statustreat();
	}

	@Override
	public boolean getSure() {
		return sure;

	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

}
