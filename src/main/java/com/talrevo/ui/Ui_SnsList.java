/*
 * Shows the given labels as a vertical list in a rounded box and turns a touch into a chosen row
 * index or a cancel flag. The owner reads these back through getSure, getCancel and getListIndex;
 * Logic does nothing.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.drararel.DraraRel;
import com.talrevo.Ui;

public class Ui_SnsList implements Ui{
    private boolean sure;
    private boolean Cancel;
    int tip_x = 350;
    int tip_y = 150;
    int tip_w = 140;
    int tip_h = 300;
    private String[] keyName;
    private int leng;
    private int jlId;

    private int listIndex;


    public Ui_SnsList(String title[],int fromId) {
        this.keyName = title;
        leng = this.keyName.length;


        this.jlId = fromId;
        // The box grows 40 px per label plus 50 px of margin, so three labels give 3*40+50 = 170.
        tip_h = leng*40+50;


    }

    @Override
    public void Logic() {

    }

    @Override
    public void Paint(Canvas c, Paint p) {
        DraraRel.RoundRectPaint(c, tip_x, tip_y, tip_w, tip_h, DraraRel.colour_area_bg, 6);

        for (int i = 0; i < leng; i++) {
            DraraRel.paintName(keyName[i], c, p, (int) (tip_x+(140-p.measureText(keyName[i]))/2), tip_y+30+i*40, Color.BLACK, -69120);
            p.setColor(Color.LTGRAY);
            c.drawLine(tip_x+10, tip_y+40+i*40, tip_x+130, tip_y+40+i*40, p);
        }
    }

    @Override
    public void Point() {
        if (Constant.pointx>=tip_x && Constant.pointx<=tip_x+tip_w
                && Constant.pointy>=tip_y && Constant.pointy<=tip_y+tip_h) {
            for (int i = 0; i < leng; i++) {
                // Row i owns the open band from tip_y+i*40 to tip_y+40+i*40. With tip_y 150, a
                // touch at y 235 lands in row 2 (230..270). A touch exactly on a 40 px boundary,
                // or inside the box below the last row, sets neither flag.
                if (Constant.pointy>tip_y+i*40 && Constant.pointy<tip_y+40+i*40) {
                    listIndex = i;
                    System.out.println(keyName[i]);
                    sure = true;
                    return;
                }
            }
        } else {
            Cancel = true;
        }
    }

    @Override
    public boolean getCancel() {
        return this.Cancel;
    }

    @Override
    public boolean getSure() {
        return this.sure;
    }

    public int getJlId() {
        return jlId;
    }
    public void setJlId(int jlId) {
        this.jlId = jlId;
    }


    public int getListIndex() {
        return listIndex;
    }
}
