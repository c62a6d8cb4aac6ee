/*
 * Shows a full-screen result image with two buttons over it and sends a network request when
 * either is tapped. The left button sends a result message with the cached user id, and the right
 * one sends a lottery-open request. A tap on the back area calls TalreVo.TALREVO.del().
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.TalreVo;

public class Ui_Resuit1 extends UiBack implements Ui {

	private Bitmap bg, cbg, zm;
	/**
	 * These are the top-left corners of the two buttons; Point treats each as a 105 by 50 hit box.
	 */
	private int[][] button_xy = { { 230, 415 }, { 470, 415 } };

	public Ui_Resuit1() {
		bitmapInit();
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bg, 0, 0, paint);
		for (int i = 0; i < button_xy.length; i++) {
			canvas.drawBitmap(StateImage.button_1, button_xy[i][0],
					button_xy[i][1], paint);
		}
		canvas.drawBitmap(cbg, button_xy[0][0] + 17, button_xy[0][1] + 11,
				paint);
		canvas.drawBitmap(zm, button_xy[1][0] + 5, button_xy[1][1] + 11, paint);
		// The base layer is drawn last here, on top of the buttons.
		super.Paint(paint, canvas);
	}

	@Override
	public void Point() {
		// del() does not return from Point, so the button loop below still runs for the same tap.
		if (super.BackPoint()) {
			TalreVo.TALREVO.del();
		}

		for (int i = 0; i < button_xy.length; i++) {
			if (Constant.pointx > button_xy[i][0]
					&& Constant.pointx < button_xy[i][0] + 105
					&& Constant.pointy > button_xy[i][1]
					&& Constant.pointy < button_xy[i][1] + 50) {
				if (i == 0) {
					NetSend.send(NetSend.SendResuit(1, CaChe.userId, "", ""));
				} else if (i == 1) {
					NetSend.send(NetSend.SendOpenTreaLottery(1, 0));
				}
			}
		}
	}

	public void bitmapInit() {
		bg = StateImage.getImageFromAssetsFile("ui/resuit/bg1.jpg");
		cbg = StateImage.getImageFromAssetsFile("ui/resuit/cbg.png");
		zm = StateImage.getImageFromAssetsFile("ui/resuit/zm.png");
	}

	@Override
	public boolean getCancel() {
		return false;
	}

	@Override
	public boolean getSure() {
		return false;
	}
}
