/*
 * Shows a sell panel: a rounded background with centred title images, a grid of twenty cells four
 * to a row, and each item's image drawn in the cell with the same index. Cell positions are
 * computed once at construction and shared by drawing and hit testing. Point turns a touch into
 * either a selected item, which sets the sure flag, or a cancel when the inherited back area is
 * hit. The caller reads the outcome through getSure and getCancel, and Logic does nothing.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Item;

/**
 * 出售界面
 */
public class Ui_Sell extends UiBack implements Ui {

    /**
     * Panel rectangle in screen pixels; the title, cell area and every cell position are offsets
     * from it.
     */
    private int sell_x = 225, sell_y = 15, sell_w = 350, sell_h = 450;
    public int boxnum = 20;
    private int box_w = 66, box_h = 66;
    /**
     * Top-left corner of each cell, indexed by cell number and filled by boxInit.
     */
    private int[][] boxXY;
    private static int colour_cell[] = {0x7f26d69d, 0x7f1372c5,
            0x7f26d69d};
    /**
     * Set by Point when an item is picked; nothing in this class clears it except setSure.
     */
    boolean sure = false;
    /**
     * Index of the chosen item; -1 means none has been picked yet.
     */
    private int select;
    private Bean_Item selectbean;
    private Bean_Item[] bean_Items;
    boolean cancel = false;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public Bean_Item getSelectbean() {
        return selectbean;
    }

    public void setSelectbean(Bean_Item selectbean) {
        this.selectbean = selectbean;
    }

    public void setSure(boolean sure) {
        this.sure = sure;
    }

    public Ui_Sell(Bean_Item[] bean_Items) {
        this.bean_Items = bean_Items;
        parameterInit();
    }

    private void parameterInit() {

        select = -1;
        boxInit();

    }

    private void release() {
        System.out.println("释放任务UI图片资源");
    }

    @Override
    public void Logic() {

    }

    @Override
    public void Paint(Canvas canvas, Paint paint) {
        // Drawn first, so the panel, titles, cells and items drawn after it cover it where they
        // overlap.
        super.Paint(paint, canvas);
        DraraRel.RoundRectPaint(canvas, sell_x, sell_y, sell_w, sell_h,
                DraraRel.colour_base_bg, 6);
        bgPaint(canvas, paint);
        boxPaint(canvas, paint);
        itemPaint(canvas, paint);


    }

    @Override
    public void Point() {
        // A touch on the back area counts only as cancel; item cells are tested only otherwise.
        if (!super.BackPoint()) {
            for (int i = 0; i < bean_Items.length; i++) {
                // Bounds are strict, so a touch exactly on a cell edge selects nothing; the loop
                // stops at the first hit.
                if (Constant.pointx > boxXY[i][0]
                        && Constant.pointx < boxXY[i][0] + box_w
                        && Constant.pointy > boxXY[i][1]
                        && Constant.pointy < boxXY[i][1] + box_h) {
                    select = i;
                    selectbean = bean_Items[select];
                    sure = true;
                    return;
                }
            }
        }else{
            // cancel is only ever set to true in this class.
            cancel  = true;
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

    /** 背景 */
    private void bgPaint(Canvas canvas, Paint paint) {
        // Centres each title horizontally on the panel: x = 225 + (350 - width) / 2, and lifts it
        // 15 or 10 pixels above the panel top.
        canvas.drawBitmap(StateImage.title, sell_x
                + (sell_w - StateImage.title.getWidth()) / 2, sell_y - 15, paint);
        canvas.drawBitmap(StateImage.title_sell, sell_x
                + (sell_w - StateImage.title_sell.getWidth()) / 2, sell_y - 10, paint);
    }

    /** 方块 初始化方块坐标*/
    private void boxInit() {
        boxXY = new int[boxnum][2];
        for (int i = 0; i < boxXY.length; i++) {
            // Four columns with a 76-pixel step and rows with a 71-pixel step; for example cell 5
            // lands at x = 225 + 28 + 76 = 329, y = 15 + 28 + 71 = 114.
            boxXY[i][0] = sell_x + 28 + (box_w + 10) * (i % 4);
            boxXY[i][1] = sell_y + 28 + (box_h + 5) * (i / 4);
        }

    }

    /** 方块绘制 */
    private void boxPaint(Canvas canvas, Paint paint) {
        DraraRel.RoundRectPaint(canvas, sell_x + 15, sell_y + 20, sell_w - 30,
                sell_h - 85, DraraRel.colour_area_bg, 6);
        for (int i = 0; i < boxXY.length; i++) {
            DraraRel.RoundRectPaint(canvas, boxXY[i][0], boxXY[i][1], box_w,
                    box_h, colour_cell, 6);
        }

    }

    /** 绘制物品 */
    private void itemPaint(Canvas canvas, Paint paint) {
        if (bean_Items == null || bean_Items.length <= 0) {
            return;
        } else {
            for (int i = 0; i < bean_Items.length; i++) {
                // Each image is inset 3 pixels from its cell's top-left corner.
                canvas.drawBitmap(bean_Items[i].getItemImg(), boxXY[i][0] + 3,
                        boxXY[i][1] + 3, paint);
            }
        }
    }

}
