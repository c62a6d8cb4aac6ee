/*
 * Shows a modal dialog box: a rounded rectangle with message text and one or two buttons, laid out
 * once at construction from the size of StateImage.button. Each constructor stores its arguments
 * and then calls parameterInit to fix button and label positions. Paint draws the box, the text
 * and the buttons. Point hit-tests the shared touch point in Constant.pointx/pointy, sets the
 * cancel or sure flag and, for some action codes, sends a request through NetSend. Read the flags
 * through getCancel/getSure after Point and before the next Paint, because buttonPaint clears them
 * once the pressed image has been drawn.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;

/**
 * 对话框
 */
public class Ui_Tip implements Ui {
    String text;//对话框的文字
    int textX,textY;//文字坐标
	int okX,okY;//ok按钮坐标
	int ttX,ttY,btX,btY;//标题文字坐标，按钮文字坐标
	String title;
    /**
     * Point sets these when a button is hit. buttonPaint resets them to false right after drawing
     * the pressed image, so each flag lasts one frame.
     */
    boolean sure=false,cancel=false;
    /**
     * textWidth is evaluated once from the initial tip_w (420 - 40 = 380). Later setTip_w calls
     * leave it and the text layout unchanged.
     */
    int tip_x = 190, tip_y = 135, tip_w = 420, tip_h = 220, textWidth = tip_w - 40;// 对话框坐标和长宽
    
    /**
     * Only 1 and 2 are handled by layout, drawing and hit-testing. twobutXY exists only when this
     * is 2.
     */
    int butnum = 2;// 按钮的个数----1个为OK ---2个 是取消 和OK；
    int bw = 80, bh = 30;
    
    private int action;
    private String missionID;
    /**
     * Gates the action run by the okX button. Only the five-argument constructor or
     * setActionSwitch turns it on.
     */
    private boolean actionSwitch = false;
    private TextPaint textPaint;
    private StaticLayout layout;
    private int[] twobutXY;

    /**
     * index and unlocknum are passed unchanged to NetSend.SendParkunlock when the confirm button
     * is hit with action 245.
     */
    int unlocknum;	//用来控制哪个开启按钮
    int index;		//用来控制是哪个

    public Ui_Tip() {
        text = "";
        parameterInit();
        Log.d("Ui_Tip", "4");
    }

    /**
     * Every constructor sets text and butnum before calling parameterInit, because button
     * positions depend on butnum and the text layout is built from text.
     */
    public Ui_Tip(String _text, int _butnum) {
        text = _text;
        butnum = _butnum;
        parameterInit();
        Log.d("Ui_Tip  lmq", "1");
    }

    public Ui_Tip(String _text, int _butnum, boolean b) {
        text = _text;
        butnum = _butnum;
        parameterInit();
    }

    public Ui_Tip(String _text, int _butnum, int _action, boolean b) {
        text = _text;
        butnum = _butnum;
        action = _action;
        Log.d("", "action="+action);
        parameterInit();
    }
    
    /**
     * The only constructor that enables actionSwitch, so action 1 sends its request only for
     * dialogs built here.
     */
    public Ui_Tip(String _text, int _butnum, int _action, int index, int unlocknum) {
        text = _text;
        butnum = _butnum;
        actionSwitch = true;
        action = _action;
        this.index = index;
        this.unlocknum = unlocknum;
        parameterInit();
        Log.d("Ui_Tip", "2");
    }

    public Ui_Tip(String _text, int _butnum, String missionID) {
        text = _text;
        butnum = _butnum;
        this.missionID = missionID;
        parameterInit();
        Log.d("Ui_Tip", "3");
    }

    public Ui_Tip(String mat, int _butnum, int tag) {
        text = mat;
        butnum = _butnum;
        parameterInit();
        Log.d("Ui_Tip   lmq", "5");
    }

    /**
     * With one button, the okX slot carries the confirm label and its pressed look follows cancel.
     * With two buttons, the okX slot is labelled cancel and the left twobutXY slot is labelled
     * confirm, pressed while sure is set.
     */
    private void buttonPaint(Canvas canvas, Paint paint) {
        if (butnum == 1) {
            if (cancel == false) {
                canvas.drawBitmap(StateImage.button, okX, okY, paint);
            } else {
                canvas.drawBitmap(StateImage.button_1, okX, okY, paint);
                cancel = false;
            }
            canvas.drawBitmap(StateImage.butQueding, btX, btY, paint);
        } else if (butnum == 2) {
            if (cancel == false) {
                canvas.drawBitmap(StateImage.button, okX, okY, paint);
            } else {
                canvas.drawBitmap(StateImage.button_1, okX, okY, paint);
                cancel = false;
            }
            canvas.drawBitmap(StateImage.butquxiao, btX, btY, paint);
            if (sure == false) {
                canvas.drawBitmap(StateImage.button, twobutXY[0], twobutXY[1], paint);
            } else {
                canvas.drawBitmap(StateImage.button_1, twobutXY[0], twobutXY[1], paint);
                sure = false;
            }
            // Centres the label on the button: offset = (button size - label size) / 2. For
            // example, a 100-wide button and a 60-wide label give an offset of 20.
            canvas.drawBitmap(StateImage.butQueding, twobutXY[0] + (StateImage.button.getWidth() - StateImage.butQueding
                    .getWidth())
                    / 2, twobutXY[1] + (StateImage.button.getHeight() - StateImage.butQueding.getHeight()) / 2, paint);
        }
    }

    /**
     * Positions come from the box and the button bitmap. With a 100x40 button, one button gives
     * okX = 190 + (420 - 100) / 2 = 350 and okY = 135 + 220 - 40 - 5 = 310. Two buttons give okX =
     * 190 + 420 - 100 - 5 = 505. StateImage bitmaps must already be loaded.
     */
    private void parameterInit() {
        textX = tip_x + 25;
        textY = tip_y + 25;
        if (butnum == 1) {
            okX = tip_x + (tip_w - StateImage.button.getWidth()) / 2;
            okY = tip_y + tip_h - StateImage.button.getHeight() - 5;
        } else if (butnum == 2) {
            okX = tip_x + tip_w - StateImage.button.getWidth() - 5;
            okY = tip_y + tip_h - StateImage.button.getHeight() - 5;
        }
        if (butnum == 2) {
            // The second button sits one button width plus a 20-pixel gap left of okX, on the same
            // row.
            twobutXY = new int[] { okX - StateImage.button.getWidth() - 20, okY };
        }
        textInit();
        
        // Label origin centred inside the okX button, the same way the confirm label is centred on
        // twobutXY in buttonPaint.
        btX = okX + (StateImage.button.getWidth() - StateImage.butQueding.getWidth()) / 2;
        btY = okY + (StateImage.button.getHeight() - StateImage.butQueding.getHeight()) / 2;
    }
    
    private void textInit() {
        textPaint = new TextPaint();
        textPaint.setARGB(255, 255, 250, 205);
        textPaint.setAntiAlias(true); //抗锯齿
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(20);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        // Wraps text to textWidth pixels at size 20 with the light yellow ARGB colour set above.
        layout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0, true);
    }
    
    private void textPaint(Canvas canvas, Paint paint) {
        // Text starts 20 pixels right of and 50 pixels below the box corner, at (210, 185) with
        // the default box.
        DraraRel.PaintString(canvas, textPaint, text, tip_x + 20, tip_y + 20 + 30, 360,Color.BLACK,0xffffffff);
    }

	public int getOkX() {
		return okX;
	}

	public void setOkX(int okX) {
		this.okX = okX;
	}

	public int getOkY() {
		return okY;
	}

	public void setOkY(int okY) {
		this.okY = okY;
	}

	/**
	 * Drawing order matters: background first, then text, then buttons on top.
	 */
	public void Paint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, tip_x, tip_y, tip_w, tip_h, DraraRel.colour_base_bg, 6);
		textPaint(canvas, paint);
        buttonPaint(canvas, paint);
	}

    /**
     * The bounds use strict inequalities, so a touch exactly on a button edge is not a hit. The
     * okX button always sets cancel. When actionSwitch is on and action is 1, it also sends the
     * open-park request.
     */
    public void Point() {
        // 判断是否点中取消按钮
        if (Constant.pointx > okX && Constant.pointx < okX + StateImage.button.getWidth()
                && Constant.pointy > okY && Constant.pointy < okY + StateImage.button.getHeight()) {
            cancel = true;
            if (actionSwitch) {
                switch (action) {
                case 1:
                    // 开启停车
					 NetSend.send(NetSend.SendOpenPark());
                    break;
                default:break;
                }

            }
        }
        // 判断是否点中确定按钮
        if (butnum == 2) {
            // The confirm button exists only with two buttons. Action 245 sends the unlock request
            // whether or not actionSwitch is set.
            if (Constant.pointx > twobutXY[0]
                    && Constant.pointx < twobutXY[0] + StateImage.button.getWidth()
                    && Constant.pointy > twobutXY[1]
                    && Constant.pointy < twobutXY[1] + StateImage.button.getHeight()) {
                sure = true;
                switch (action) {
                case 245:
				    {Log.d("7月26BUG：      发送给服务器    开锁 ", "    index =    "+index+"    unlocknum =    "+unlocknum);
                    NetSend.send(NetSend.SendParkunlock(index, unlocknum));
                    }break;
                default:break;
                }
            }
        }

    }

    /**
     * Gives an outline effect: the string is drawn four times offset by one pixel in color, then
     * once on top in color1, at the label origin btX/btY.
     */
    public void paintName(String str, Canvas canvas, Paint paint, int x, int y, int color,
            int color1) {
        paint.setColor(color);
        canvas.drawText(str, btX + 1, btY, paint);
        canvas.drawText(str, btX - 1, btY, paint);
        canvas.drawText(str, btX, btY + 1, paint);
        canvas.drawText(str, btX, btY - 1, paint);
        paint.setColor(color1);
        canvas.drawText(str, btX, btY, paint);
    }

    public void Logic() {

    }

    public int getTextX() {
        return textX;
    }

    public void setTextX(int textX) {
        this.textX = textX;
    }

    public int getTextY() {
        return textY;
    }

    public void setTextY(int textY) {
        this.textY = textY;
    }

    /**
     * 对话框的 x坐标 + y坐标 + left 长 + top 高
     * 
     * */
    public int getTip_x() {
        return tip_x;
    }

    /**
     * Moving or resizing the box changes only these fields. Button, label and text positions keep
     * the values computed at construction.
     */
    public void setTip_x(int tip_x) {
        this.tip_x = tip_x;
    }

    public int getTip_y() {
        return tip_y;
    }

    public void setTip_y(int tip_y) {
        this.tip_y = tip_y;
    }

    public int getTip_w() {
        return tip_w;
    }

    public void setTip_w(int tip_w) {
        this.tip_w = tip_w;
    }

    public int getTip_h() {
        return tip_h;
    }

    public void setTip_h(int tip_h) {
        this.tip_h = tip_h;
    }

    public boolean isActionSwitch() {
        return actionSwitch;
    }

    public void setActionSwitch(boolean actionSwitch) {
        this.actionSwitch = actionSwitch;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public boolean getCancel() {
        return cancel;
    }

    public boolean getSure() {
        return sure;
    }

    public int getButnum() {
        return butnum;
    }

    public String getMissionID() {
        return missionID;
    }
}
