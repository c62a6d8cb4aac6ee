/*
 * Shows a question dialog: a rounded panel with an NPC name, that NPC's speech wrapped to the
 * panel width, and an input box below it. A tap on the back area sets cancel. A tap inside the
 * input box asks MainActivity for input with code 12 and sets inputSwitch. The caller then hands
 * the text back through setInputString, which clears that flag.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

public class Ui_Question extends UiBack implements Ui {

	private int question_x = 190, question_y = 135, question_w = 420, question_h = 210;
	private String inputString = "";
	private TextPaint textPaint;
	private StaticLayout layout;
	private boolean inputSwitch;
	/**
	 * Initializers run in declaration order, so the box lands at (200, 295), 400 by 40, and ends
	 * at y 335, inside the panel that ends at 345.
	 */
	private int input_x = question_x + 10, input_y = question_y + 160,
			input_w = 400, input_h = 40;
	private String npcname ;
	private String npcsay ;
	boolean sure = false , cancel = false ;
	/**
	 * The text starts at (215, 180) and wraps at 380 pixels, the panel width less 40.
	 */
	private int textX = question_x + 25,
			textY = question_y + 45, textWidth = question_w - 40;

	public Ui_Question(String npcname ,String npcsay) {
		this.npcname = npcname ;
		this.npcsay = npcsay ;
		textInit();
	}
		
	private void bgPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, question_x, question_y, question_w, question_h,
				DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, question_x + 10, question_y + 15, question_w
				- 20, question_h - 80, DraraRel.colour_area_bg, 4);
	}
	
	private void inputPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, input_x, input_y, input_w, input_h,
				DraraRel.colour_area_bg, 4);
		// Right-aligns the typed text: x is the box's right edge minus the measured width minus 5,
		// so longer input grows leftward; it is measured with paint, not textPaint.
		DraraRel.paintName(inputString, canvas, paint, input_x + input_w
				- (int) paint.measureText(inputString) - 5, input_y + 25,
				-16777216, -69120);
	}

	private void textInit() {
		if (textPaint == null) {
			textPaint = new TextPaint();
		}
		textPaint.setColor(-1);
		textPaint.setTextSize(15);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		// npcsay is laid out only here, so the wrapped text is fixed when the dialog is built.
		layout = new StaticLayout(npcsay, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
	}

	private void textPaint(Canvas c, StaticLayout lay, int tx, int ty) {
		// save and restore keep the translation from shifting anything drawn after the text.
		c.save();
		c.translate(tx, ty);
		lay.draw(c);
		c.restore();
	}
	
	private void wordPaint(Canvas canvas, Paint paint) {
		DraraRel.paintName(npcname + ":", canvas, paint,
				question_x + 30, question_y + 40,
				-16777216, -69120);
		textPaint(canvas, layout, textX, textY);
	}

	@Override
	public void Logic() {
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		bgPaint(canvas, paint);
		wordPaint(canvas, paint);
		inputPaint(canvas, paint);
	}

	@Override
	public void Point() {
		// Back is checked first, so a tap there never reaches the input box test.
		if (super.BackPoint()) {
			cancel = true ;
		}else if (Constant.pointx > input_x && Constant.pointx < input_x + input_w
				&& Constant.pointy > input_y && Constant.pointy < input_y + input_h) {
			// inputSwitch stays true until setInputString delivers the text.
			MainActivity.main.useInput(12);
			inputSwitch = true;
		}
	}

	public String getInputString() {
		return inputString;
	}

	public void setInputString(String inputString) {
		this.inputString = inputString;
		inputSwitch = false;
	}

	public boolean isInputSwitch() {
		return inputSwitch;
	}

	public void setInputSwitch(boolean inputSwitch) {
		this.inputSwitch = inputSwitch;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

}
