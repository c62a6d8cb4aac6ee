/*
 * Draws a screen of three offering choices, each showing three numbers from one row of the data
 * passed in, with a button beneath each column. Text and button positions are laid out once at
 * construction on a grid with 192-pixel column spacing. Touching a button sends an offering
 * request carrying that button's number, and touching the inherited back area sends a separate
 * request. getSure and getCancel always return false, so this screen never reports a result
 * through them.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

public class Ui_ShangXiang extends UiBack implements Ui {
    /**
     * Each row i holds cost, contribution paid and friendliness reward, shown in column i; the
     * third row's cost is labelled as yuanbao instead of silver.
     */
    private int[][] data;
    private Paint textPaint = new Paint();
    private Bitmap bg;
    /**
     * Nine text slots, enough for three data rows of three lines each.
     */
    private int text_xy[][];
    private int button_xy[][];
    private Bitmap button[];

    public Ui_ShangXiang(int[][] data) {
        textPaint.setTextSize(16);
        textPaint.setColor(Color.BLACK);
        textPaint.setAlpha(225);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL); // 设置填满
        this.data = data;
        bitmapInit();
        init();
    }

    private void bitmapInit() {
        bg = StateImage.getImageFromAssetsFile("ui/society/bg3.png");
        button = new Bitmap[3];
        button[0] = StateImage.getImageFromAssetsFile("ui/society/button.png");
        button[1] = StateImage.getImageFromAssetsFile("ui/society/button2.png");
        button[2] = StateImage.getImageFromAssetsFile("ui/society/button3.png");
    }

    private void init() {
        text_xy = new int[9][2];
        for (int i = 0; i < text_xy.length; i++) {
            // Slot i sits in column i / 3 and line i % 3; for example slot 4 is at x = 140 + 192 =
            // 332, y = 298 + 24 + 10 = 332.
            text_xy[i][0] = 140 + 192 * (i / 3);
            text_xy[i][1] = 298 + (i % 3) * 24 + 10;//10为偏移
        }
        button_xy = new int[3][2];
        for (int i = 0; i < button_xy.length; i++) {
            // Buttons start 20 pixels right of their text column, so button i sits at x = 160 +
            // 192 * i.
            button_xy[i][0] = 140 + 20 + (i % 3) * 192;//20为偏移
            button_xy[i][1] = 410;
        }

    }

    @Override
    public void Logic() {

    }

    @Override
    public void Paint(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bg, 0, 0, paint);
        for (int i = 0; i < data.length; i++) {
            String name = "消耗银币：  ";
            if (i == 2) {
                name = "消耗元宝：  ";
            }
            DraraRel.paintName(name + data[i][0], canvas, textPaint, text_xy[i * 3][0], text_xy[i * 3][1], Color.BLACK, Color.WHITE);
            DraraRel.paintName("缴纳帮贡数：  " + data[i][1], canvas, textPaint, text_xy[i * 3 + 1][0], text_xy[i * 3 + 1][1], Color.BLACK, Color.WHITE);
            DraraRel.paintName("奖励友好度：  " + data[i][2], canvas, textPaint, text_xy[i * 3 + 2][0], text_xy[i * 3 + 2][1], Color.BLACK, Color.WHITE);
        }
        for (int i = 0; i < button_xy.length; i++) {
            canvas.drawBitmap(StateImage.button, button_xy[i][0], button_xy[i][1], paint);
            // Centres each label image inside the 105 by 50 button area used by Point for hit
            // testing.
            canvas.drawBitmap(button[i], button_xy[i][0] + (105 - button[i].getWidth()) / 2, button_xy[i][1] + (50 - button[i].getHeight()) / 2, paint);
        }

        // Drawn last, so the back control appears above the panel.
        super.Paint(paint, canvas);
    }

    @Override
    public void Point() {
        if (super.BackPoint()) {
            // There is no return here, so a touch is still tested against the buttons after a back
            // hit.
            NetSend.send(NetSend.SendSecertSociety());
        }
        for (int i = 0; i < button_xy.length; i++) {
            if (Constant.pointx > button_xy[i][0] && Constant.pointx < button_xy[i][0]
                    + 105
                    && Constant.pointy > button_xy[i][1] && Constant.pointy < button_xy[i][1]
                    + 50) {
                // Sends the button number 1 to 3 with a fixed first argument of 2; overlapping
                // hits are not possible since columns are 192 pixels apart and buttons are 105
                // wide.
                NetSend.send(NetSend.SendShangXiang(2, i + 1));
            }
        }

    }

    @Override
    public boolean getSure() {
        return false;
    }

    @Override
    public boolean getCancel() {
        return false;
    }

}
