/*
 * Shows a panel with nine emotes in a 3x3 grid of 100 px cells. The constructor loads the nine
 * bitmaps into a static array and computes the cell positions. Point maps a touch to a cell index
 * in touchNo and raises sure; a back touch raises cancel and recycles the bitmaps. The caller
 * reads the result through getSure, getCancel and getTouchNo.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

//表情框
public class Ui_Humor extends UiBack implements Ui {
    boolean sure = false;
    boolean cancel = false;
    int bg_x = 250, bg_y = 80; // 白底背景图片
    int bg_w = 338, bg_h = 338; // 白底背景图片宽高
    /**
     * rbg_w 306 leaves room for three 100 px cells with a small margin.
     */
    int rbg_x, rbg_y, rbg_w = 306, rbg_h = 306; // 浅灰色背景坐标和宽高
    int tt1_x, tt1_y = bg_y - 15; // 标题坐标
    int bx_x, bx_y, bx_w = 100, bx_h = 100; // 格子坐标 和宽度高度
    public static Bitmap humorBitmaps[];
    public int touchNo; // 选中第几个表情

    private static Paint uiPaint1 = new Paint();

    static {
        uiPaint1.setAntiAlias(true);
        uiPaint1.setStyle(Paint.Style.FILL);
        uiPaint1.setTextSize(20);
        // Integer.MAX_VALUE is 0x7FFFFFFF, which is white at about half alpha.
        uiPaint1.setColor(Integer.MAX_VALUE);
    }

    // 格子位置组
    private int[][] boxXY;

    public Ui_Humor() {
        ImgInit();
        parameterInit(); // 初始化坐标颜色
    }

    @Override
    public void Paint(Canvas canvas, Paint paint) {
        // The UiBack layer is drawn first here, beneath the panel.
        super.Paint(paint, canvas);

        DraraRel.RoundRectPaint(canvas, bg_x, bg_y, bg_w, bg_h,
                DraraRel.colour_base_bg, 6);// 白底背景

        DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h,
                DraraRel.colour_base_bg, 6);// 灰白色背景

        DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.xinqing,
                tt1_x, tt1_y, paint);// 标题

        // 画线
        canvas.drawLine(boxXY[1][0], boxXY[0][1] + 7, boxXY[1][0],
                boxXY[0][1] + 7 + 290, uiPaint1);
        // The two vertical lines sit on the left edges of columns 1 and 2 (x 367 and 467), and the
        // two horizontal lines sit on the tops of rows 1 and 2 (y 197 and 297). Each runs 290 px,
        // starting 7 px in from the grid corner.
        canvas.drawLine(boxXY[2][0], boxXY[0][1] + 7, boxXY[2][0],
                boxXY[0][1] + 7 + 290, uiPaint1);
        canvas.drawLine(boxXY[0][0] + 7, boxXY[3][1], boxXY[0][0] + 7
                + 290, boxXY[3][1], uiPaint1);
        canvas.drawLine(boxXY[0][0] + 7, boxXY[6][1], boxXY[0][0] + 7
                + 290, boxXY[6][1], uiPaint1);

        // 画图表情
        for (int i = 0; i < boxXY.length; i++) {
            // Each image is centred in its 100 px cell using its own width and height.
            canvas.drawBitmap(humorBitmaps[i],
                    boxXY[i][0] + (bx_w - humorBitmaps[i].getWidth()) / 2,
                    boxXY[i][1] + (bx_h - humorBitmaps[i].getHeight()) / 2,
                    paint);

        }

    }

    private void ImgInit() {
        // The array order sets the index that touchNo reports for each emote.
        humorBitmaps = new Bitmap[9];
        humorBitmaps[0] = StateImage
                .getImageFromAssetsFile("ui/humor/bixie.png");
        humorBitmaps[1] = StateImage
                .getImageFromAssetsFile("ui/humor/keai.png");
        humorBitmaps[2] = StateImage
                .getImageFromAssetsFile("ui/humor/liuhan.png");
        humorBitmaps[3] = StateImage.getImageFromAssetsFile("ui/humor/ku.png");
        humorBitmaps[4] = StateImage
                .getImageFromAssetsFile("ui/humor/aixin.png");
        humorBitmaps[5] = StateImage
                .getImageFromAssetsFile("ui/humor/touyun.png");
        humorBitmaps[6] = StateImage
                .getImageFromAssetsFile("ui/humor/wunai.png");
        humorBitmaps[7] = StateImage
                .getImageFromAssetsFile("ui/humor/bishi.png");
        humorBitmaps[8] = StateImage
                .getImageFromAssetsFile("ui/humor/outu.png");
    }

    /**
     * 坐标参数初始化
     */
    private void parameterInit() {

        rbg_x = bg_x + 17;// 浅灰背景x坐标
        rbg_y = bg_y + 17;// 浅灰背景y坐标

        // 标题坐标
        tt1_x = bg_x + (bg_w - StateImage.title.getWidth()) / 2;

        // 格子坐标
        bx_x = rbg_x;
        // rbg_x and rbg_y are 250 + 17 = 267 and 80 + 17 = 97, so the grid's corner is (267, 97).
        bx_y = rbg_y;

        boxXY = new int[9][2]; // 新建格子点, 3x3
        for (int i = 0; i < boxXY.length; i++) {
            // Cell i takes column i%3 and row i/3; for example, cell 5 sits at x = 267 + 200 = 467
            // and y = 97 + 100 = 197.
            boxXY[i][0] = bx_x + (bx_w) * (i % 3);// 点的x值
            boxXY[i][1] = bx_y + (bx_h) * (i / 3);// 点的y值
        }

    }

    @Override
    public void Logic() {

    }

    @Override
    public void Point() {
        if (super.BackPoint()) {
            cancel = true; // true, 返回
            release();
        } else {
            for (int i = 0; i < boxXY.length; i++) {
                // Neighbouring cells share edges, but the bounds are strict, so a touch exactly on
                // a border selects nothing and leaves sure unchanged.
                if (Constant.pointx > boxXY[i][0]
                        && Constant.pointx < boxXY[i][0] + bx_w
                        && Constant.pointy > boxXY[i][1]
                        && Constant.pointy < boxXY[i][1] + bx_h) {
                    touchNo = i;// 选中一个表情
                    System.out.println("选择了第" + touchNo + "个表情");
                    sure = true;
                }
            }

        }

    }

    @Override
    public boolean getCancel() {
        return cancel;
    }

    @Override
    public boolean getSure() {
        return sure;
    }

    public int getTouchNo() {
        return touchNo;
    }

    public void setTouchNo(int touchNo) {
        this.touchNo = touchNo;
    }

    private void release() {
        // Recycles and nulls every entry of the shared static array.
        for (int i = 0; i < humorBitmaps.length; i++) {
            humorBitmaps[i].recycle();
            humorBitmaps[i] = null;
        }
    }
}
