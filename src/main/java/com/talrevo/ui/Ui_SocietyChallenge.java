/*
 * Shows two member lists side by side. The left list is paged seven rows at a time and lets the
 * user select a row; the challenge button then sends a challenge request for that member unless it
 * is the current user. The right list is drawn in full with its last row highlighted. The
 * constructor must run bitmapInit before pageInit and buttonInit, which place controls using the
 * loaded image widths. Point and Paint share currentPage and selectIndex, an absolute index into
 * list1 that resets to -1 on each page change.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_SecretSociety;

import java.util.List;

public class Ui_SocietyChallenge extends UiBack implements Ui {
    private boolean sure;
    private boolean cancel;

    private List<Bean_SecretSociety> list1;
    private List<Bean_SecretSociety> list2;

    private Bitmap[] rect;
    private Bitmap slect;
    private Bitmap challengeList;
    private Bitmap boardList;

    private Bitmap challenge;
    private String[] listName = {"名字","等级","排名","友好度"};

    private Bitmap[] listProper;
    private Bitmap paiming;

    private int[][] listTitle1_xy;
    private int[] list1_y;
    private int[][] listTitle2_xy;
    private int[] list2_y;
    private int[][] button_xy;
    private Bitmap button;

    private Bitmap[] page;
    private int[][] page_xy;
    private Bitmap title;
    //标题边框坐标
    private int bk_x = 50;
    private int bk_y = 55;
    private int bk_w = 700;
    private int bk_h = 370;
    //左右列表坐标
    private int rect1_x = bk_x + 25 + 10;
    /**
     * With bk_x 50 and bk_y 55, the left list starts at (85, 85) and the right one at (405, 85).
     */
    private int rect1_y = bk_y + 30;
    private int rect2_x = bk_x + 305 + 20 + 30;
    private int rect2_y = rect1_y;
    //选中的索引　
    private int selectIndex = -1;
    //页，当前页和总页数
    private int currentPage = 1;
    private int totalPage;
    //字体画笔
    private Paint textPaint = new Paint();

    //构造方法
    public Ui_SocietyChallenge(List<Bean_SecretSociety> list1, List<Bean_SecretSociety> list2) {
        textPaint.setTextSize(14);
        textPaint.setAlpha(225);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        this.list1 = list1;
        this.list2 = list2;
        bitmapInit();
        perInit();
        pageInit();
        buttonInit();
    }

    @Override
    public void Logic() {

    }

    @Override
    public void Paint(Canvas c, Paint p) {
        // The back control is drawn first, so the frame painted next covers any part of it that
        // overlaps.
        super.Paint(p, c);
        DraraRel.RoundRectPaint(c, bk_x, bk_y, bk_w, bk_h, DraraRel.colour_base_bg, 6);
        DraraRel.RoundRectPaint(c, bk_x + 15, bk_y + 15, bk_w - 30, bk_h - 30, DraraRel.colour_area_bg, 6);
        DraraRel.TitleTabPaint(c, StateImage.title, title, bk_x + (bk_w - StateImage.title.getWidth()) / 2, bk_y - 15, p);

        list1Paint(c, p);
        list2Paint(c, p);
        buttonPaint(c, p);
        pagePaint(c, p);
    }

    @Override
    public void Point() {
        if (super.BackPoint()) {
            NetSend.send(NetSend.SendSocietyActive());
        }
        // Only rows of the current page are tested; on page 2 that is indices 7 to 13. The hit
        // band is 250 px wide, starting 15 px left of the name column (x 90..340), and 28 px tall,
        // starting 8 px above the row's text y. A row hit returns before the button and page
        // checks run.
        for (int i = (currentPage - 1) * 7; i < list1.size(); i++) {
            if (i < currentPage * 7
                    && Constant.pointx > listTitle1_xy[0][0] - 15 && Constant.pointx < listTitle1_xy[0][0] - 15 + 250
                    && Constant.pointy > list1_y[i] - 8 && Constant.pointy < list1_y[i] - 8 + 28) {
                selectIndex = i;
                return;
            }
        }
        buttonPoint();
        pagePoint();
    }

    //加载图片
    public void bitmapInit() {
        rect = new Bitmap[2];
        rect[0] = StateImage.getImageFromAssetsFile("ui/society/leftrect.png");
        rect[1] = StateImage.getImageFromAssetsFile("ui/society/leftrect.png");
        slect = StateImage.getImageFromAssetsFile("ui/arena/personalres.png");

        challengeList = StateImage.getImageFromAssetsFile("ui/arena/challenglist.png");
        boardList = StateImage.getImageFromAssetsFile("ui/arena/boardlist.png");

        listProper = new Bitmap[4];
        listProper[0] = StateImage.getImageFromAssetsFile("ui/arena/name.png");
        listProper[1] = StateImage.getImageFromAssetsFile("ui/arena/level.png");
        listProper[2] = StateImage.getImageFromAssetsFile("ui/arena/score.png");
        listProper[3] = StateImage.getImageFromAssetsFile("ui/society/friendly.png");
        challenge = StateImage.getImageFromAssetsFile("ui/arena/challenge.png");

        title = StateImage.getImageFromAssetsFile("ui/society/qiecuo1.png");
        paiming = StateImage.getImageFromAssetsFile("ui/society/paiming.png");

        //换页
        page = new Bitmap[3];
        page[2] = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
        page[1] = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
        page[0] = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");

        button = StateImage.getImageFromAssetsFile("ui/society/qiecuo.png");
    }
    //回收图片
    public void bitmapdel() {
        // Recycles and nulls the list, selection and header images; the page, button, title and
        // paiming bitmaps stay loaded. Those fields are null afterwards, so Paint must not run
        // again.
        for (int i = 0; i < rect.length; i++) {
            rect[i].recycle();
            rect[i] = null;
        }
        slect.recycle();
        slect = null;

        challengeList.recycle();
        challengeList = null;
        boardList.recycle();
        boardList = null;

        for (int i = 0; i < listProper.length; i++) {
            listProper[i].recycle();
            listProper[i] = null;
        }
    }

    //切磋按钮
    public void buttonInit() {
        button_xy = new int[1][2];
        for (int i = 0; i < button_xy.length; i++) {
            // Centres the 105 px wide button in the right list's background. Its y is
            // 85+320-60+22-8 = 359, the same row as the page controls.
            button_xy[i][0] = rect2_x + (rect[1].getWidth() - 105)/2;
            button_xy[i][1] = rect2_y + 320 - 60 + 22 - 8;
        }
    }

    //切磋按钮
    public void buttonPaint(Canvas c, Paint p) {
        for (int i = 0; i < button_xy.length; i++) {
            c.drawBitmap(StateImage.button_1, button_xy[i][0], button_xy[i][1], p);
            // The label image is drawn over the shared button background, 20 px right and 11 px
            // down.
            c.drawBitmap(button, button_xy[i][0] + 20, button_xy[i][1] + 11, p);
        }
    }

    //切磋点击
    public void buttonPoint() {
        for (int i = 0; i < button_xy.length; i++) {
            // The hit box is 105 by 50 px from the button's corner, matching the width used to
            // centre it.
            if (Constant.pointx > button_xy[i][0] && Constant.pointx < button_xy[i][0] + 105
                    && Constant.pointy > button_xy[i][1] && Constant.pointy < button_xy[i][1] + 50) {
                switch (i) {
                    case 0:
                        if (selectIndex != -1) {
                            // selectIndex is absolute, so list1.get works directly on any page; no
                            // request is sent when the selected member is the current user.
                            String memberId = list1.get(selectIndex).getMemberId();
                            if (!memberId.equals(CaChe.userId)) {
                                NetSend.send(NetSend.SendSocietyChallenge(2, memberId));
                            }
                        }
                        break;
                    case 1:
                        break;
                }
                break;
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

    public void list1Paint(Canvas c, Paint p) {
        //列表背景图片，参数（图片 ，x，y）
        c.drawBitmap(rect[0], rect1_x, rect1_y, p);
        //列表标题图片，参数（图片 ，x，y）
        c.drawBitmap(challengeList, rect1_x + 95, rect1_y + 30 - 20, p);
        textPaint.setTextSize(16);
        for (int i = 0; i < listName.length; i++) {
            c.drawBitmap(listProper[i], listTitle1_xy[i][0] -8, listTitle1_xy[i][1] - 13, p);
        }
        //内容
        for (int i = (currentPage - 1) * 7; i < list1.size(); i++) {
            // Draws only indices (currentPage-1)*7 to currentPage*7-1. list1_y repeats every seven
            // rows, so each page reuses the same seven y slots.
            if (i < currentPage * 7) {
                DraraRel.paintName(list1.get(i).getMemberName(), c, textPaint, listTitle1_xy[0][0] - 15, list1_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(list1.get(i).getMemberLevel() + "", c, textPaint, listTitle1_xy[1][0], list1_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(list1.get(i).getMemberInteger() + "", c, textPaint, listTitle1_xy[2][0], list1_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(list1.get(i).getFriendlyLevel() + "", c, textPaint, listTitle1_xy[3][0], list1_y[i], Color.BLACK, Color.WHITE);
            }
        }
        //选中提示块
        if (selectIndex != -1) {
            // The selection image is drawn after the text, from the left list's x and 17 px above
            // the row's text y, so it lies over that row.
            c.drawBitmap(slect, rect1_x, list1_y[selectIndex] - 17, p);
        }
    }

    public void list2Paint(Canvas c, Paint p) {
        //列表背景图片，参数（图片 ，x，y）
        c.drawBitmap(rect[1], rect2_x, rect2_y, p);
        // The highlight for the last row is drawn before the text, so list2 must not be empty
        // here.
        c.drawBitmap(slect, rect2_x, list2_y[list2.size()-1] - 19, p);
        //列表标题图片，参数（图片 ，x，y）
        c.drawBitmap(boardList, rect2_x + 95, rect2_y + 30 - 20, p);

        textPaint.setTextSize(14);//设置字体大小
        for (int i = 0; i < listName.length; i++) {
            // The fourth header uses the paiming image rather than the friendly one, and that
            // column shows getMemberNo instead of the friendly level.
            if (i == 3) {
                c.drawBitmap(paiming, listTitle2_xy[i][0] -8, listTitle2_xy[i][1] -13, p);
            } else {
                c.drawBitmap(listProper[i], listTitle2_xy[i][0] -8, listTitle2_xy[i][1] -13, p);
            }
        }
        //内容，最后一行用黄色描边
        int b;
        // Every list2 entry is drawn, with no paging; only the last row gets the 0xFFFFFF00
        // outline, and the rest get white.
        for (int i = 0; i < list2.size(); i++) {
            if (i == list2.size() - 1){
                b = 0xFFFFFF00;
            }else {
                b = 0xFFFFFFFF;
            }
            DraraRel.paintName(list2.get(i).getMemberName(), c, textPaint, listTitle2_xy[0][0] - 15, list2_y[i], Color.BLACK, b);
            DraraRel.paintName(list2.get(i).getMemberLevel() + "", c, textPaint, listTitle2_xy[1][0], list2_y[i], Color.BLACK, b);
            DraraRel.paintName(list2.get(i).getMemberInteger() + "", c, textPaint, listTitle2_xy[2][0], list2_y[i], Color.BLACK, b);
            DraraRel.paintName(list2.get(i).getMemberNo()+"" , c, textPaint, listTitle2_xy[3][0], list2_y[i], Color.BLACK, b);
        }
    }

    //换页
    public void pageInit() {
        // Integer division, plus one page for a remainder or an empty list: 0 entries give 1 page,
        // 7 give 1, 8 give 2 and 14 give 2.
        totalPage = list1.size() / 7;
        if (totalPage == 0 || list1.size() % 7 != 0){
            totalPage++;
        }
        page_xy = new int[3][2];
        //换页三张图片
        int page_x = rect1_x + (rect[0].getWidth() - (page[0].getWidth() + page[1].getWidth() + page[2].getWidth() + 20)) / 2;
        // page_x centres the three page images plus two 10 px gaps inside the left list's
        // background. Each following image starts 10 px after the previous one ends.
        for (int i = 0; i < page.length; i++) {
            page_xy[i][1] = rect1_y + 320 - 60 + 22 - 8;
            if (i == 0) {
                page_xy[i][0] = page_x;
            } else {
                page_xy[i][0] = page_xy[i - 1][0] + (page[i - 1].getWidth() + 10);
            }
        }
    }

    public void pagePaint(Canvas c, Paint p) {
        for (int i = 0; i < page.length; i++) {
            c.drawBitmap(page[i], page_xy[i][0], page_xy[i][1], p);
        }
        //换页显示字
        int textWidth = (int) textPaint.measureText(currentPage + " / " + totalPage);
        // The "current / total" text is centred across 85 px from the middle image's left edge, 33
        // px below its top.
        DraraRel.paintName(currentPage + " / " + totalPage, c, textPaint, page_xy[1][0] + (85 - textWidth) / 2, page_xy[1][1] + 33, Color.BLACK, 0xFFFFFF00);
    }

    //换页
    public void pagePoint() {
        for (int i = 0; i < page_xy.length; i++) {
            // Each page image has a 65 by 50 px hit box. Image 0 steps back and image 2 steps
            // forward, bounded by 1 and totalPage, and the middle image does nothing. Turning the
            // page clears the selection, so the highlight and the challenge target never point at
            // a row on another page.
            if (Constant.pointx > page_xy[i][0] && Constant.pointx < page_xy[i][0] + 65
                    && Constant.pointy > page_xy[i][1] && Constant.pointy < page_xy[i][1] + 50) {
                switch (i) {
                    case 0:
                        if (currentPage > 1) {
                            currentPage--;
                            selectIndex = -1;
                            return;
                        }
                        break;
                    case 2:
                        if (currentPage < totalPage) {
                            currentPage++;
                            selectIndex = -1;
                            return;
                        }
                        break;
                }
            }
        }
    }

    public void perInit() {
        int list1_len = list1.size();
        listTitle1_xy = new int[listName.length][2];
        for (int i = 0; i < listName.length; i++) {
            int dis_x = 80;
            if (i > 1) dis_x = 70;
            // Column x steps 80 px for the first two columns and 70 px after that, giving 105,
            // 185, 245 and 315 on the left; i%4 leaves i unchanged for these four columns.
            listTitle1_xy[i][0] = rect1_x + 20 + i % 4 * (dis_x);
            listTitle1_xy[i][1] = rect1_y + 50;
        }
        list1_y = new int[list1_len];
        for (int i = 0; i < list1_len; i++) {
            // Rows are 29 px apart from y 165 and wrap every seven entries, so index 7 shares y
            // 165 with index 0.
            list1_y[i] = rect1_y + 80 + (i % 7 * 29);
        }

        int list2_len = list2.size();
        listTitle2_xy = new int[listName.length][2];
        for (int i = 0; i < listName.length; i++) {
            int dis_x = 80;
            if (i > 1) dis_x = 70;
            listTitle2_xy[i][0] = rect2_x + 20 + i % 4 * (dis_x);
            listTitle2_xy[i][1] = rect2_y + 50;
        }
        list2_y = new int[list2_len];
        for (int i = 0; i < list2_len; i++) {
            // The right list is not paged: rows are 18 px apart from y 155, one slot per entry.
            list2_y[i] = rect2_y + 70 + (i / 1) * 18;
        }
    }
}
