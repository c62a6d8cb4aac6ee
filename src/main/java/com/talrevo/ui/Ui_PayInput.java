/*
 * Collects a recharge card number, password and face value, then signals confirm or cancel to its
 * caller. When an input box is tapped, Point asks MainActivity to open input for it; the card
 * fields are stored through setCardID and setCardPSD and read back through the getters. Taps only
 * record state. The button actions run inside the next Paint, where the pressed button is drawn
 * once and then acted on. Positions depend on the loaded input image and the StateImage button
 * sizes, so those images must exist before the layout is computed.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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

/**
 * 充值卡卡号、密码输入及面额选择界面
 */

public class Ui_PayInput extends UiBack implements Ui {
	boolean sure = false;
	boolean cancel = false;
	private static Paint uiPaint1 = new Paint();
	private static TextPaint textPaint;

	int bpk_x = 120;
	int bpk_y = 50;
	int bpk_w = 560;
	int bpk_h = 380;

	int rbg_x;
	int rbg_y;
	int rbg_w = 530;
	int rbg_h = 270;
	int lx = 136;
	int ly = 7;
	int textWidth = 110;
	int backFontColor = 0xFF000000;
	int nameFontColor = 0xFFFFFFFF;
	int nameFontColor1 = 0xFFFFFF00;

	int textX;
	int textY;
	int tx;
	int ty;
	private String code;
	// 充值说明文字
	private String notice;
	private StaticLayout layout;
	private String textString[];
	private int priceString[];
	private int buttonXY[][];
	private int inputXY[][];
	private Bitmap payinput;
	/**
	 * Static, so the pressed-button index is shared by every instance. -1 means no button is
	 * pressed, and ButtonPaint resets it to -1 after acting.
	 */
	private static int point = -1;
	// 记录点击某输入框
	private int inputno = -1;
	// 记录用户输入卡密
	private String cardID;
	private String cardPSD;
	// 记录用户选择面额
	private int cardprice;
	private int rectXY[][];
	// 记录用户是否选择了面额
	boolean cardp = true;
	/**
	 * Starts at 0, so the first face value, 5, is ticked and used if the user never picks one.
	 */
	private int cardno = 0;
	static {
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setStrokeWidth(2);
		uiPaint1.setColor(0x8FFFFFFF);

		textPaint = new TextPaint();
		textPaint.setARGB(0xFF, 0xE6, 0xCA, 0x5B);
		textPaint.setTextSize(18);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setColor(0xFFFFFFFF);
	}

	public Ui_PayInput(String code) {
		// ImgInit must run before parameterInit, which reads payinput's height to space the input
		// boxes.
		ImgInit();
		parameterInit();
		this.code = code;
		notice = "请仔细填写充值卡卡号和密码，充值金额务必与卡上的额度相同。由此导致的一切问题由用户负责。";
		// Wraps the notice to 110 pixels, with normal line spacing plus 0.8 extra; textPaint draws
		// it at (textX, textY).
		layout = new StaticLayout(notice, textPaint, textWidth,
				Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.8F, true);
		textString = new String[] { "卡 号", "密 码" };
		priceString = new int[] { 5, 10, 30, 50, 100, 300 };
	}

	private void ButtonPaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < buttonXY.length; i++) {
			// Button 0 is back and sets cancel. Button 1 takes the ticked face value and sets sure
			// only when neither field still shows the placeholder. That check relies on
			// ContentPaint, in an earlier frame, having replaced null with the placeholder.
			if (i == point) {
				canvas.drawBitmap(StateImage.button_1,buttonXY[i][0], buttonXY[i][1], paint);
				if (point == 0) {
					point = -1;
					cancel = true;
				} else {
					cardprice = priceString[cardno];
					System.out.println("充值卡面额cardprice:" + cardprice + "cardp:"+ cardp);
					point = -1;
					if (cardID.equals("未填写") ||cardPSD.equals("未填写")) {
						System.out.println("请填写充值卡号和密码");
					} else {
						sure = true;
					}
				}
			} else {
				canvas.drawBitmap(StateImage.button,buttonXY[i][0],  buttonXY[i][1], paint);
			}
		}
		// Each label is centred on its button using the size difference between the button image
		// and the label image.
		canvas.drawBitmap(StateImage.fanhui,buttonXY[0][0] + (StateImage.button.getWidth() - StateImage.fanhui.getWidth()) / 2,
				 buttonXY[0][1]+(StateImage.button.getHeight() - StateImage.fanhui.getHeight()) / 2, paint);
		 canvas.drawBitmap(StateImage.surepay,buttonXY[1][0]+ (StateImage.button.getWidth() - StateImage.surepay.getWidth()) / 2,
				 buttonXY[1][1]+(StateImage.button.getHeight() - StateImage.surepay.getHeight()) / 2, paint);
	}

	private void ContentPaint(Canvas canvas, Paint paint) {
		// Null fields are replaced with the placeholder text, which ButtonPaint compares against
		// to detect a field left empty.
		if (cardID == null) {
			cardID = "未填写";
		}
		if (cardPSD == null) {
			cardPSD = "未填写";
		}
		DraraRel.paintName(cardID, canvas, paint,
				inputXY[0][0] + 8, inputXY[0][1] + 27, backFontColor, 0xFF000000);
		DraraRel.paintName(cardPSD, canvas, paint,
				inputXY[1][0] + 8, inputXY[1][1] + 27, backFontColor,0xFF000000);
	}

	private void ImgInit() {
		payinput = StateImage.getImageFromAssetsFile("ui/pay/payinput.png");
	}

	private void InputPaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < inputXY.length; i++) {
			DraraRel.paintName(textString[i], canvas, paint,
					inputXY[i][0] - 70, inputXY[i][1] + 27, backFontColor,nameFontColor1);
			canvas.drawBitmap(payinput,inputXY[i][0], inputXY[i][1],paint);
		}
	}

	private void parameterInit() {
		rbg_x = bpk_x + 15;
		rbg_y = bpk_y + 15;
		lx = rbg_x + 136;
		ly = rbg_y + 15;
		tx = rbg_x + 25;
		ty = rbg_y + 35;
		textX = rbg_x + 14;
		textY = rbg_y + 50;
		buttonXY = new int[2][2];
		for (int i = 0; i < buttonXY.length; i++) {
			// The buttons sit side by side, 17 pixels apart, at y 352; the first is at x 283.
			buttonXY[i][0] = rbg_x + 148 + (StateImage.button.getWidth() + 17) * i;
			buttonXY[i][1] = rbg_y + rbg_h + 17;
		}
		inputXY = new int[2][2];
		for (int i = 0; i < inputXY.length; i++) {
			inputXY[i][0] = rbg_x + 240;
			// The input boxes share x 375 and stack down from y 90 with a 20-pixel gap.
			inputXY[i][1] = rbg_y + 25 + (payinput.getHeight() + 20) * i;
		}
		rectXY = new int[6][2];
		for (int i = 0; i < rectXY.length; i++) {
			// Three columns 85 apart and two rows 56 apart, so value 50 at index 3 sits at (395,
			// 284).
			rectXY[i][0] = rbg_x + 260 + (i % 3) * 85;
			rectXY[i][1] = rbg_y + 163 + (i / 3) * 56;
		}
	}

	private void release() {
		payinput.recycle();
		payinput = null;
	}

	private void textPaint(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(textX, textY);
		layout.draw(canvas);
		canvas.restore();
	}

	private void uRectPaint(Canvas canvas, Paint paint) {
		DraraRel.paintName("充值卡面额", canvas, paint, rectXY[0][0] - 115,
				rectXY[0][1] + 17, backFontColor, nameFontColor1);
		// The boxes are drawn with the stroke style; the paint is then set back to fill because it
		// is static and shared.
		uiPaint1.setStyle(Paint.Style.STROKE); // 空心
		for (int i = 0; i < rectXY.length; i++) {
			canvas.drawRect(rectXY[i][0], rectXY[i][1], rectXY[i][0] + 20,
					rectXY[i][1] + 20, uiPaint1);
			DraraRel.paintName(Integer.toString(priceString[i]) + "元", canvas,
					paint, rectXY[i][0] + 30, rectXY[i][1] + 17, backFontColor,
					nameFontColor);
		}
		uiPaint1.setStyle(Paint.Style.FILL); // 实心
		// Draws a two-segment tick inside the selected box, then sets the caller's paint stroke
		// width back to 1.
		if (cardp) {
			paint.setColor(0xFFFF0000); // 画笔颜色
			paint.setStrokeWidth(5);
			canvas.drawLine(rectXY[cardno][0], rectXY[cardno][1] + 10,
					rectXY[cardno][0] + 10, rectXY[cardno][1] + 20, paint);
			canvas.drawLine(rectXY[cardno][0] + 10, rectXY[cardno][1] + 20,
					rectXY[cardno][0] + 20, rectXY[cardno][1], paint);
			paint.setStrokeWidth(1);
		}
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// 充值界面背景框
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h,
				DraraRel.colour_base_bg, 6);
		// 充值信息背景
		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h,
				DraraRel.colour_area_bg, 6);
		// A vertical divider, 240 pixels tall, between the notice column and the inputs.
		canvas.drawLine(lx, ly, lx, ly + rbg_h - 30, uiPaint1);
		DraraRel.paintName("充值说明", canvas, paint, tx, ty, backFontColor,nameFontColor1);
		// 说明文字
		textPaint(canvas, paint);
		// 按钮
		ButtonPaint(canvas, paint);
		// 输入框
		InputPaint(canvas, paint);
		// 输入内容
		ContentPaint(canvas, paint);
		// 选择充值卡面额
		uRectPaint(canvas, paint);
		// The inherited painting runs last, over everything else.
		super.Paint(paint, canvas);
	}

	@Override
	public void Point() {
		if (!super.BackPoint()) {
			// 获取按钮
			for (int i = 0; i < buttonXY.length; i++) {
				// Comparisons are strict, so border pixels do not count. A hit only records the
				// button index; ButtonPaint acts on it during the next frame.
				if (Constant.pointx > buttonXY[i][0]
						&& Constant.pointx < buttonXY[i][0]
								+ StateImage.button.getWidth()
						&& Constant.pointy > buttonXY[i][1]
						&& Constant.pointy < buttonXY[i][1]
								+ StateImage.button.getHeight()) {
					point = i;
				}
			}
			// 获取输入框内容
			for (int i = 0; i < inputXY.length; i++) {
				if (Constant.pointx > inputXY[i][0]
						&& Constant.pointx < inputXY[i][0] + payinput.getWidth()
						&& Constant.pointy > inputXY[i][1]
						&& Constant.pointy < inputXY[i][1]
								+ payinput.getHeight()) {
					inputno = i;
					if (inputno == 0) {
						// Passes 10 for the card number box and 11 for the password box.
						MainActivity.main.useInput(10);
					} else if (inputno == 1) {
						MainActivity.main.useInput(11);
					}
				}
			}
			// 获取充值卡面额
			for (int i = 0; i < rectXY.length; i++) {
				// The hit area runs from 3 pixels before the box to 63 past it, covering the box
				// and its label, so tapping the text also selects the value.
				if (Constant.pointx > rectXY[i][0] - 3
						&& Constant.pointx < rectXY[i][0] + 63
						&& Constant.pointy > rectXY[i][1] - 3
						&& Constant.pointy < rectXY[i][1] + 23) {
					cardprice = priceString[i];
					cardp = true;
					cardno = i;
					System.out.println("充值卡面额cardprice:" + cardprice + "cardp:"+ cardp);
				}

			}
		} else {
			cancel = true;
			// release recycles payinput, so this screen must not be painted again after backing
			// out.
			release();
		}
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	public String getCode() {
		return code;
	}

	public void setCardID(String cardID) {
		this.cardID = cardID;
	}

	public void setCardPSD(String cardPSD) {
		this.cardPSD = cardPSD;
	}

	public void setInputno(int inputno) {
		this.inputno = inputno;
	}

	public int getInputno() {
		return inputno;
	}

	public String getCardID() {
		return cardID;
	}

	public String getCardPSD() {
		return cardPSD;
	}

	public int getCardprice() {
		return cardprice;
	}

	public void setCardprice(int cardprice) {
		this.cardprice = cardprice;
	}

}
