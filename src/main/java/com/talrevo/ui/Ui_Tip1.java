/*
 * Shows a dialog box whose one or two buttons carry caller-supplied label bitmaps. parInit fixes
 * every button position in per-slot arrays from a fixed 105x50 button size. Paint draws the box,
 * the text and buttonPaint's buttons. Point tests the touch point against each slot and sets sure
 * or cancel, which buttonPaint clears after one drawn frame.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;

public class Ui_Tip1 implements Ui{
    private String text;//对话框的文字
    private int buttonNum;//按钮的个数
    private Bitmap button1,button2;
    /**
     * Each array has one row per slot, holding {x, y}: the button origin, the label bitmap size,
     * and the label origin.
     */
    private int[][] button_xy,button_wh,button_text;//按钮坐标，大小，文字坐标
    private boolean sure,cancel;
    
    /**
     * Static and shared by every instance, so changing it affects all dialogs of this type.
     */
    public static TextPaint textPaint= new TextPaint();
    static {
        textPaint.setARGB(255, 255, 250, 205);
        textPaint.setAntiAlias(true); // 抗锯齿
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(20);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
    }
    
    int tip_x = 190, tip_y = 135, tip_w = 420, tip_h = 220;// 对话框坐标和长宽
    /**
     * Used both for layout and as the hit box, independent of the drawn bitmap size.
     */
    private int button_w = 105,button_h = 50;// 按钮的宽和高
    int textX, textY;// 文字坐标
    int textWidth = tip_w - 40;
    
    /**
     * button1 must be non-null. button2 must also be non-null whenever n is not 1, because parInit
     * reads its size.
     */
    public Ui_Tip1(String s,Bitmap button1,Bitmap button2,int n) {
    	text = s;
    	this.button1 = button1;
    	this.button2 = button2;
    	buttonNum = n;
    	parInit();
    }
    
	@Override
	public void Logic() {
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, tip_x, tip_y, tip_w, tip_h, DraraRel.colour_base_bg, 6);
		DraraRel.PaintString(canvas, textPaint, text, tip_x + 20, tip_y + 20 + 30, 360,Color.BLACK,0xffffffff);
		buttonPaint(canvas, paint);
	}

	@Override
	public void Point() {
		// Every slot is tested on each tap, using strict bounds, so edge touches miss.
		for (int i = 0; i < button_xy.length; i++) {
			if (Constant.pointx > button_xy[i][0] &&
					Constant.pointx < button_xy[i][0] + button_w && 
					Constant.pointy > button_xy[i][1] && 
					Constant.pointy < button_xy[i][1] + button_h ) {
				// 判断是否点中确定按钮
				if (buttonNum == 1) {
					sure = true;
				}
				// 两个按钮：0为确定，1为取消
				else {
					// With two buttons, slot 0, the right one, sets sure and slot 1, the left one,
					// sets cancel.
					switch (i) {
					case 0:
						sure = true;
						break;
						
					case 1:
						cancel = true;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * The pressed bitmap is shown while a flag is set, and the flag is reset after drawing, so
	 * callers must read getSure/getCancel between Point and the next Paint.
	 */
	public void buttonPaint(Canvas canvas, Paint paint) {
		if (buttonNum == 1) {
			if (cancel == false) {
				canvas.drawBitmap(StateImage.button, button_xy[0][0], button_xy[0][1], paint);
			} else {
				canvas.drawBitmap(StateImage.button_1, button_xy[0][0], button_xy[0][1], paint);
				cancel = false;
			}
			canvas.drawBitmap(button1, button_text[0][0], button_text[0][1], paint);
			
		} else if (buttonNum == 2) {
			if (cancel == false) {
				canvas.drawBitmap(StateImage.button, button_xy[0][0], button_xy[0][1], paint);
			} else {
				canvas.drawBitmap(StateImage.button_1, button_xy[0][0], button_xy[0][1], paint);
				cancel = false;
			}
			canvas.drawBitmap(button1, button_text[0][0], button_text[0][1], paint);
			
			if (sure == false) {
				canvas.drawBitmap(StateImage.button, button_xy[1][0], button_xy[1][1], paint);
			} else {
				canvas.drawBitmap(StateImage.button_1, button_xy[1][0], button_xy[1][1], paint);
				sure = false;
			}
			canvas.drawBitmap(button2, button_text[1][0], button_text[1][1], paint);
		}
	}
	
	public boolean getCancel() {
		return cancel;
	}

	public boolean getSure() {
		return sure;
	}
	
	/**
	 * One button: x = 190 + (420 - 105) / 2 = 347 and y = 135 + 220 - 50 - 5 = 300.
	 */
	public void parInit() {
		textX = tip_x + 25;
		textY = tip_y + 25;
		button_xy = new int[buttonNum][2];
		button_wh = new int[buttonNum][2];
		button_text = new int[buttonNum][2];
		if (buttonNum ==1) {
			button_xy[0][0] = tip_x + (tip_w - button_w)/2;
			button_xy[0][1] = tip_y + (tip_h - button_h - 5);
			
			button_text[0][0] = button_xy[0][0] + (button_w - button1.getWidth())/2;
			button_text[0][1] = button_xy[0][1] + (button_h - button1.getHeight())/2;
		} else {
			// Replaces the sized array with exactly two rows taken from the two label bitmaps.
			button_wh = new int [][]{
					{button1.getWidth(),button1.getHeight()},
					{button2.getWidth(),button2.getHeight()}};
			int i;
			for (i = 0;i < 2;i++) {
				// Slots step left by 125 pixels, the button width plus a 20-pixel gap: i = 0 gives
				// 500 and i = 1 gives 375, both at y = 300.
				button_xy[i][0] = tip_x + (tip_w - button_w - 5) - (button_w + 20)*i;
				button_xy[i][1] = tip_y + (tip_h - button_h - 5);
				
				button_text[i][0] = button_xy[i][0] + (button_w - button_wh[i][0])/2;
				button_text[i][1] = button_xy[i][1] + (button_h - button_wh[i][1])/2;
			}	
		}
	}

}
