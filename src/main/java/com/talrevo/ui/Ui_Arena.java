/*
 * Draws an arena screen and turns taps on it into flags that callers poll. The constructor takes
 * the opponent entries, the recent challenge results and the player's rank, and lays out one
 * selectable row per opponent. Paint draws the backdrop, the two action buttons, the opponent list
 * and the result panel, in that order. Point sets the cancel flag, a button flag, or the selected
 * row and its id. A button flag stays true only until the next Paint, so it must be polled between
 * the tap and the next frame.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Arena;

public class Ui_Arena extends UiBack implements Ui {
	/**
	 * Both paints are static, so every instance shares them. uiPaint1 draws the opponent list and
	 * uiPaint2 draws the result panel, and the text size that messagePaint sets on uiPaint2
	 * carries over to later instances.
	 */
	private static Paint uiPaint1 = new Paint();
	private static Paint uiPaint2;
	boolean sure = false;
	boolean cancel = false;
	private int arena_x = 210;
	private int arena_y = 20;
	private int arena_w = 380;
	private int arena_h = 440;
	/**
	 * Holds one top-left corner per opponent, filled by Init, with the same index as arenas.
	 */
	private int arenaXY[][];
	private int name_w = 242;
	private int name_h = 36;
	/**
	 * A value of -1 means no row is chosen, so no row is highlighted.
	 */
	private int select;

	/**
	 * Field initializers run in declaration order after arena_x and arena_y, which puts this
	 * button at (470, 40) and the other one at (470, 100).
	 */
	private int tiaozhanXY[] = { arena_x + 260, arena_y + 20 };
	private int suijiXY[] = { arena_x + 260, arena_y + 80 };
	/**
	 * Point sets these flags on a hit, and buttonPaint clears each one after drawing its pressed
	 * image for a single frame.
	 */
	private boolean action_tiaozhan;
	private boolean action_suiji;
	private Bean_Arena arenas[];
	private Bean_Arena messages[];
	private int position;
	/**
	 * Stays empty until a row is tapped.
	 */
	private String selectid = "";

	static {

		uiPaint1.setAntiAlias(true);
		uiPaint1.setAlpha(255);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(15);
		uiPaint2 = new Paint();
		uiPaint2.setAntiAlias(true);
		uiPaint2.setAlpha(255);
		uiPaint2.setStyle(Paint.Style.FILL);
		uiPaint2.setTextSize(12);
		uiPaint2.setColor(Color.WHITE);
	}

	public Ui_Arena(Bean_Arena[] arenas, Bean_Arena[] messages, int position) {
		this.arenas = arenas;
		this.messages = messages;
		this.position = position;
		Init();
	}

	/**
	 * Row i starts at (219, 42 + 40i), which is a 36-px row plus a 4-px gap; for example, row 2
	 * starts at y = 122.
	 */
	private void Init() {
		select = -1;
		arenaXY = new int[arenas.length][2];
		for (int i = 0; i < arenaXY.length; i++) {
			arenaXY[i][0] = arena_x + 9;
			arenaXY[i][1] = arena_y + 22 + (name_h + 4) * i;
		}
	}

	private void bgPaint(Canvas c, Paint p) {
		DraraRel.RoundRectPaint(c, arena_x, arena_y, arena_w, arena_h,
				DraraRel.colour_base_bg, 6);
		c.drawBitmap(StateImage.title, arena_x
				+ (arena_w - StateImage.title.getWidth()) / 2, arena_y - 15, p);
		c.drawBitmap(StateImage.jingjichang, arena_x
				+ (arena_w - StateImage.jingjichang.getWidth()) / 2,
				arena_y - 10, p);

	}

	private void buttonPaint(Canvas c, Paint p) {
		// The pressed image is drawn once and the flag is then cleared, so isAction_suiji reports
		// true only between Point and the next Paint.
		if (!action_suiji) {
			c.drawBitmap(StateImage.button, suijiXY[0], suijiXY[1], p);
		} else {
			c.drawBitmap(StateImage.button_1, suijiXY[0], suijiXY[1], p);
			action_suiji = false;
		}
		// The label is centred on the width of button_1 for both states.
		c.drawBitmap(StateImage.suiji, suijiXY[0]
				+ (StateImage.button_1.getWidth() - StateImage.suiji.getWidth())
				/ 2, suijiXY[1] + 12, p);
		if (!action_tiaozhan) {
			c.drawBitmap(StateImage.button, tiaozhanXY[0], tiaozhanXY[1], p);
		} else {
			c.drawBitmap(StateImage.button_1, tiaozhanXY[0], tiaozhanXY[1], p);
			action_tiaozhan = false;
		}
		c.drawBitmap(StateImage.tiaozhan, tiaozhanXY[0]
				+ (StateImage.button_1.getWidth() - StateImage.tiaozhan
						.getWidth()) / 2, tiaozhanXY[1] + 12, p);

	}

	/**
	 * Paint passes uiPaint2 as p, so size 13 applies to the rank heading and size 12 to the
	 * entries. Each result gets a 40-px band, with a divider at y = 190 + 40i and the opponent
	 * line at y = 205 + 40i; the second result's divider is at y = 230.
	 */
	private void messagePaint(Canvas c, Paint p) {
		DraraRel.RoundRectPaint(c, arena_x + 260, arena_y + 143,
				arena_w - 270, arena_h - 160, DraraRel.colour_area_bg, 6);
		uiPaint2.setTextSize(13);
		DraraRel.paintName("我的排名", c, p, arena_x + 265, arena_w - 200,
				Color.BLACK, Color.WHITE);
		DraraRel.paintName("" + position, c, p, arena_x + 323, arena_w - 200,
				Color.BLACK, -4096);
		uiPaint2.setTextSize(12);
		if (messages != null) {
			for (int i = 0; i < messages.length; i++) {
				uiPaint2.setColor(Color.WHITE);
				c.drawLine(arena_x + 270, arena_w - 190 + i * 40,
						arena_x + 360, arena_w - 190 + i * 40, p);
				DraraRel.paintName("你挑战", c, p, arena_x + 265,
						arena_w - 175 + i * 40, Color.BLACK, Color.WHITE);
				DraraRel.paintName(messages[i].getPkname(), c, p,
						arena_x + 300, arena_w - 175 + i * 40, Color.BLACK,
						-4096);
				if (messages[i].isIswin()) {
					DraraRel.paintName("获胜", c, p, arena_x + 265,
							arena_w - 155 + i * 40, Color.BLACK, Color.RED);
					DraraRel.paintName("后排名" + messages[i].getPkposition(), c,
							p, arena_x + 295, arena_w - 155 + i * 40,
							Color.BLACK, Color.WHITE);
				} else {
					DraraRel
							.paintName("你失败了", c, p, arena_x + 265,
									arena_w - 160 + i * 40, Color.BLACK,
									-8983040);
					DraraRel.paintName("排名不变", c, p, arena_x + 315,
							arena_w - 160 + i * 40, Color.BLACK, Color.WHITE);
				}

			}
		}

	}

	private void namePaint(Canvas c, Paint p) {
		DraraRel.RoundRectPaint(c, arena_x + 5, arena_y + 15, arena_w - 130,
				arena_h - 30, DraraRel.colour_area_bg, 6);
		for (int i = 0; i < arenaXY.length; i++) {
			// The selected row is filled with the base colour and the other rows with the area
			// colour.
			if (select == i) {
				DraraRel
						.RoundRectPaint(c, arenaXY[i][0], arenaXY[i][1],
								name_w, name_h, DraraRel.colour_base_bg, 2);
			} else {
				DraraRel
						.RoundRectPaint(c, arenaXY[i][0], arenaXY[i][1],
								name_w, name_h, DraraRel.colour_area_bg, 2);
			}

			DraraRel.paintName("" + arenas[i].getPosition(), c, p,
					arenaXY[i][0] + 5, arenaXY[i][1] + 24, Color.BLACK,
					Color.WHITE);
			DraraRel.paintName(arenas[i].getName(), c, p,
					arenaXY[i][0] + 45, arenaXY[i][1] + 24, Color.BLACK,
					Color.WHITE);
			DraraRel.paintName("Lv" + arenas[i].getLv(), c, p,
					arenaXY[i][0] + 200, arenaXY[i][1] + 24, Color.BLACK,
					Color.WHITE);
		}
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// The inherited layer is drawn first, so this screen's panels are painted over it.
		super.Paint(paint, canvas);

		bgPaint(canvas, paint);

		buttonPaint(canvas, paint);
		// 姓名背景面板
		namePaint(canvas, uiPaint1);
		// 消息面板
		messagePaint(canvas, uiPaint2);

	}

	@Override
	public void Point() {
		// The back icon is tested first, and the branches are exclusive, so one tap triggers at
		// most one action. cancel is never cleared in this class.
		if (super.BackPoint()) {// 叉图标返回键
			cancel = true;
		} else if (Constant.pointx > suijiXY[0]
				&& Constant.pointx < suijiXY[0]
						+ StateImage.button.getWidth()
				&& Constant.pointy > suijiXY[1]
				&& Constant.pointy < suijiXY[1]
						+ StateImage.button.getHeight()) {
			action_suiji = true;
		} else if (Constant.pointx > tiaozhanXY[0]
				&& Constant.pointx < tiaozhanXY[0]
						+ StateImage.button.getWidth()
				&& Constant.pointy > tiaozhanXY[1]
				&& Constant.pointy < tiaozhanXY[1]
						+ StateImage.button.getHeight()) {
			action_tiaozhan = true;
		} else {
			// A tap that misses every row leaves select and selectid unchanged, so the earlier
			// choice remains.
			for (int i = 0; i < arenaXY.length; i++) {
				if (Constant.pointx > arenaXY[i][0]
						&& Constant.pointx < arenaXY[i][0] + name_w
						&& Constant.pointy > arenaXY[i][1]
						&& Constant.pointy < arenaXY[i][1] + name_h) {
					select = i;
					selectid = arenas[select].getId();
					break;
				}
			}
		}

	}

	@Override
	public boolean getCancel() {

		return this.cancel;
	}

	public int getPosition() {
		return position;
	}

	public String getSelectid() {
		return selectid;
	}

	@Override
	public boolean getSure() {
		return this.sure;
	}

	public boolean isAction_suiji() {
		return action_suiji;
	}

	public boolean isAction_tiaozhan() {
		return action_tiaozhan;
	}

	public void setAction_suiji(boolean action_suiji) {
		this.action_suiji = action_suiji;
	}

	public void setAction_tiaozhan(boolean action_tiaozhan) {
		this.action_tiaozhan = action_tiaozhan;
	}

}
