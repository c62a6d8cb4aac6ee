/*
 * Builds one Bean_SocietyActive card per state entry from the parallel left-time, state and text
 * arrays, and lays the cards out in a row inside a framed panel. Paint draws the frame, the
 * centred title tab, the cards and then the inherited back control. Point picks a network request
 * from which card was touched and that card's state, and a back touch sends its own request.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_SocietyActive;

public class Ui_SocietyActive extends UiBack implements Ui {
	private Bean_SocietyActive[] activeData;
	private long[] leftTime;
	private int[] stateData;
	private String[] text;

	private int[][] activeData_xy;

	private int bk_x = 50;
	private int bk_y = 55;
	private int bk_w = 700;
	private int bk_h = 370;
	private Bitmap title;

	private boolean sure;
	private boolean cancel;

	private int state;

	private final int beforeSponsor = 1;
	private final int sponsored = 2;
	private final int applyed = 3;
	private final int beginFigth = 4;
	private final int fighting = 5;

	private int flg = -1;

	/**
	 * parInit reads leftTime[i] for each state entry, so leftTime must be at least as long as
	 * activeState; text is read only at index 1.
	 */
	public Ui_SocietyActive(long[] lefttime, int[] activeState, String[] text) {
		this.leftTime = lefttime;
		this.stateData = activeState;
		this.text = text;
		parInit();
	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas c, Paint p) {
		DraraRel.RoundRectPaint(c, bk_x, bk_y, bk_w, bk_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(c, bk_x + 15, bk_y + 15, bk_w - 30, bk_h - 30, DraraRel.colour_area_bg, 6);
		DraraRel.TitleTabPaint(c, StateImage.title, title, bk_x + (bk_w - StateImage.title.getWidth()) / 2, bk_y - 15, p);
		activePaint(c, p);
		super.Paint(p, c);
	}

	@Override
	public void Point() {
		if (super.BackPoint()) {
            NetSend.send(NetSend.SendSecertSociety());
		}

		// Only cards 0 to 2 react. Card 0 in state 2 sends a challenge request, and card 1 shows a
		// fixed toast whatever its state. Card 2 sends a defence request in state 2 or an action
		// request in state 4; other states do nothing.
		for (int i = 0; i < activeData.length; i++) {
			if (activeData[i].point()) {
				switch (i) {
				case 0:
					switch (activeData[0].getState()) {
					case 2:
						NetSend.send(NetSend.SendSocietyChallenge(1, ""));
						break;
					case 3:
						break;
					case 4:
						break;
					}
					break;

				case 1:
                    MainActivity.main.showToast("暂未开放，敬请期待！");
					break;

				case 2:
					switch (activeData[2].getState()) {
					case 2:
						NetSend.send(NetSend.SendSocietyDef(1, 0));
						break;
					case 3:
						break;
					case 4:
						NetSend.send(NetSend.SendSocietyAction());
						break;
					}
					break;
				}
			}
		}
	}

	public void activePaint(Canvas c, Paint p) {
		for (int i = 0; i < activeData.length; i++) {
			if (activeData[i] != null)
				activeData[i].paint(c, p);
		}
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	public int getFlg() {
		return flg;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	public void parInit() {
		title = StateImage.getImageFromAssetsFile("ui/societyActive/title.png");
		activeData = new Bean_SocietyActive[stateData.length];
		activeData_xy = new int[stateData.length][2];

		for (int i = 0; i < stateData.length; i++) {
			// Cards sit 207 px apart from x = bk_x+79, giving x 129, 336 and 543 for three cards,
			// all at y 95.
			activeData_xy[i][0] = bk_x + 79 + i * 207;
			activeData_xy[i][1] = bk_y + 40;
			Bitmap actionpic = StateImage.getImageFromAssetsFile("ui/societyActive/active" + (i + 1) + ".png");
			// The button image is picked by the state number, except that card 0 in state 1 uses
			// button9 instead.
			Bitmap buttons = StateImage.getImageFromAssetsFile("ui/societyActive/button" + stateData[i] + ".png");
			if (i == 0) {
				if (stateData[i] == 1) {
					buttons = StateImage.getImageFromAssetsFile("ui/societyActive/button9.png");
				}
			}

			activeData[i] = new Bean_SocietyActive(actionpic, buttons, activeData_xy[i][0], activeData_xy[i][1], leftTime[i], stateData[i]);
			System.out.println("i>>>" + i + "<<<<<<" + stateData[i]);
			if (i == 1) {
				if (stateData[i] == 1) {
					activeData[i].setText(text[i]);
				}
			}

		}
	}

	public void setFlg(int flg) {
		this.flg = flg;
	}
}
