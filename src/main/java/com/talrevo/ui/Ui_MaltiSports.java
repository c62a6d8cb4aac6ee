/*
 * Draws and handles touches for an arena lobby screen with two panels: a paged list of competing
 * teams, five per page, and the local player's own team, of which the first three rows are shown.
 * The constructor stores both lists, loads every bitmap, and computes layout coordinates;
 * setQueueList and setMyQueueList recompute those coordinates when new data arrives, because
 * painting indexes the per-row y arrays by list position. Paint draws the panels, page counter and
 * three action buttons, and overlays a confirmation tip while isTipPaint is set. Point reads the
 * touch from Constant.pointx/pointy and, after the back check, either sends it to the tip alone or
 * runs the page, kick, button, selection and move handlers in turn. Actions go to the server
 * through NetSend.SendMaltiSportsOperate with an operation code, a team id, a user id and
 * mySequence. The handlers share queueIndex, myQueueIndex, myIndex and the isCreate/isJoin/isReady
 * flags, which painting also reads and sometimes resets.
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
import com.talrevo.bean.Bean_Areana1;

import java.util.List;

/**
 * 这个ui是竞技页面的arena界面
 * */
public class Ui_MaltiSports extends UiBack implements Ui {

    /**
     * Team list column labels; only the length is read, which sizes queueListTitle_xy to five
     * columns.
     */
    private String[] listName1 = {"队长", "等级", "人数", "威望", "状态"};

    /**
     * Member list labels; the length of five sizes myQueueListTitle_xy, but list2Paint draws only
     * the first four titles, matching the four mylistTitle bitmaps.
     */
    private String[] listName2 = {"名字", "等级", "威望", "状态", " "};

    // 竞技场参赛的队伍列表
    private List<Bean_Areana1> queueList;
    // 我的队伍的队员列表
    private List<Bean_Areana1> myQueueList;

    /**
     * Set by pageInit and never below 1, even for an empty team list.
     */
    private int   pgNum;     // 队伍记录的总页数
    /**
     * Indexed as [column][0 = x, 1 = y]; filled by queueListInit.
     */
    private int[][] queueListTitle_xy; // 列表标题坐标
    /**
     * One y per team, indexed by absolute position in queueList; rows on later pages reuse the y
     * of the same slot on page one.
     */
    private int[] queueList_y;    // 队伍列表y坐标

    /**
     * Indexed as [column][0 = x, 1 = y]; filled by myQueueListInit.
     */
    private int[][] myQueueListTitle_xy; // 我的队伍的队员列表标题坐标
    /**
     * One y per member; only the first three are drawn and touchable.
     */
    private int[] myQueueList_y;    // 我的队伍的队员列表y坐标

    /**
     * rect is the background of both panels, quit is the per-row leave/kick icon, slect is the
     * selection highlight, and ready is put back into button[2] by setReady(false).
     */
    private Bitmap rect, quelist, mylist, quit, slect, title, ready;// ui图片显示

    // 竞技场列表标题图片
    private Bitmap quelistTitle[];

    /**
     * Label placed in button[2] when a non-captain marks ready.
     */
    private Bitmap reAction;

    /**
     * Label placed in button[2] when the captain marks ready.
     */
    private Bitmap challenge;

    // 我的队伍列表标题图片
    private Bitmap mylistTitle[];

    // 创建队伍，加入队伍，和准备
    private Bitmap[] button;
    /**
     * Labels drawn on the create and join buttons once isCreate or isJoin is true.
     */
    private Bitmap[] button1;

    // 队员操作按钮 上移/下移
    private Bitmap[] moveButton;

    // 按钮的坐标
    private int[][] button_xy;

    /**
     * Page up, page down and the counter background at the bottom of the team panel.
     */
    private Bitmap pgup, pgdn, pgbg;

    /**
     * Set when the back control is hit; reported through getCancel.
     */
    private boolean cancel;  // 取消

    private boolean sure;  // 确定

    /**
     * When true, the create button is drawn with the button_2 background and buttonPoint ignores
     * it; buttonPaint forces it true while the user's id appears in myQueueList.
     */
    private boolean isCreate;  // 是否创建了队伍

    /**
     * When true, the join button is drawn with the button_2 background and join requests are not
     * sent.
     */
    private boolean isJoin;  // 是否加入了队伍

    /**
     * Once true, buttonPoint skips the ready branch, so the third button stops reacting until
     * setReady(false).
     */
    private boolean isReady; // 是否准备好好了

    /**
     * Captains get a quit icon on every row, the selection marker in their own list, and the move
     * buttons.
     */
    private boolean isCaptain; // 是否队长

    /**
     * Sent with every operation; buttonPoint also sends a join request only when the team's
     * getQueueNum() is below this value.
     */
    private int     type;  // 比赛类型

    /**
     * While true, Paint draws ui_Tip on top and Point sends touches only to tipPoint.
     */
    private boolean isTipPaint = false; // tip是否显示

    /**
     * Absolute index into queueList of the selected team, -1 for none; reset on page turns and by
     * list1Paint when the list shrinks below it.
     */
    private int     queueIndex = -1;   // 队伍索引

    /**
     * Selected row in the own-team list, 0 to 2, or -1; movePoint uses it as the row to move.
     */
    private int     myQueueIndex = -1; // 我的队伍索引
    
    /**
     * Only assigned through setMyQueueId; while null the ready button does nothing.
     */
    private String  myQueueId;   // 我的队伍id

    /**
     * Chooses what confirming the tip sends: 0 leave, 1 disband, 2 create.
     */
    private int     tipOpertation = 0;  // 操作类型

    /* 使用到的ui控件 */

    private Ui_Tip ui_Tip;

    /* 界面显示的坐标等信息 */
    private int     bk_x = 100, bk_y = 80, bk_w = 600, bk_h = 320;
    /**
     * With the default frame this puts the team panel at (125, 115).
     */
    private int     rect1_x = bk_x + 25, rect1_y = bk_y + 35;
    /**
     * With the default frame this puts the member panel at (405, 115).
     */
    private int     rect2_x = bk_x + 305, rect2_y = bk_y + 35;

    /**
     * currentPg is 1-based; myIndex is the local player's row in myQueueList, or -1 when the
     * player is not listed.
     */
    private int     currentPg = 1, myIndex = -1;

    /**
     * Comma-separated member ids in display order, built only by movePoint; until the captain
     * first moves a member it stays null and is sent as null with every operation.
     */
    private String mySequence = null;

    // 文字画笔
    private Paint   textPaint = new Paint();

    /**
     * Both lists must be non-null before bitmapInit and perInit run, since perInit sizes the
     * coordinate arrays from their sizes and pageInit counts pages from queueList.
     */
    public Ui_MaltiSports(List<Bean_Areana1> queueList, List<Bean_Areana1> myQueueList,
            boolean isCaptain, int type) {

        textPaint.setTextSize(14);
        textPaint.setAlpha(225);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);

        this.queueList = queueList;
        this.myQueueList = myQueueList;
        this.isCaptain = isCaptain;
        this.type = type;

        bitmapInit();
        perInit();
    }

    /**
     * Nothing runs per frame here; all state changes happen in Point and the setters.
     */
    @Override
    public void Logic() {

    }

    /**
     * Later draws cover earlier ones, so the tip is painted last to sit above the lists and
     * buttons.
     */
    @Override
    public void Paint(Canvas canvas, Paint paint) {
        super.Paint(paint, canvas);

        DraraRel.RoundRectPaint(canvas, bk_x, bk_y, bk_w, bk_h, DraraRel.colour_base_bg, 6);
        DraraRel.RoundRectPaint(canvas, bk_x + 15, bk_y + 15, bk_w - 30, bk_h - 30,
                DraraRel.colour_area_bg, 6);

        // Centres the title tab over the outer frame: x = (600 - tab width) / 2 + 100, raised 15
        // px above its top edge.
        DraraRel.TitleTabPaint(canvas, StateImage.title, title,
                (bk_w - (StateImage.title.getWidth())) / 2 + bk_x, bk_y - 15, paint);

        // turnPagePaint leaves textPaint at size 18, which is why list2Paint sets it back to 14
        // before drawing member rows.
        list1Paint(canvas, paint);
        turnPagePaint(canvas, paint);

        list2Paint(canvas, paint);

        // 三个按钮，创建队伍，加入队伍，准备
        buttonPaint(canvas, paint);

        if (isTipPaint) {
            ui_Tip.Paint(canvas, paint);
        }

    }

    /**
     * The handlers after the tip check do not return early to this method, so one touch is tested
     * by each in order; for example a kick in tiRenPoint removes a row before queueSlectPoint
     * tests the same point.
     */
    @Override
    public void Point() {
        if (super.BackPoint()) {
            cancel = true;
            // The back check runs before the tip check, so leaving works even with a tip open;
            // operation 9 is sent with myQueueId, which is null when no team id was set, and the
            // arena list is then requested again.
            NetSend.send(NetSend.SendMaltiSportsOperate(type, 9, myQueueId,
                    CaChe.userId, mySequence));
            NetSend.send(NetSend.SendArenaOpen());
        }

        // Returning here keeps touches behind an open tip from reaching the lists and buttons.
        if (isTipPaint) {
            tipPoint();
            return;
        }

        // 翻页键
        pagePoint();

        // 踢人
        tiRenPoint();

        // 三个按钮
        buttonPoint();

        // 队伍选定
        queueSlectPoint();

        // 队伍上移下移
        if (isCaptain && myQueueIndex != -1) {
            // Moving needs the captain role and a selected member row.
            movePoint();
        }

    }

    //----------------------------ui 参数的初始化-----------------------------
    public void bitmapInit() {
        // Each image is loaded separately from assets; button1[2] and ready load the same file as
        // button[2] but as distinct Bitmap objects.
        pgdn = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
        pgup = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
        pgbg = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
        rect = StateImage.getImageFromAssetsFile("ui/arena/rightrect.png");
        quelist = StateImage.getImageFromAssetsFile("ui/arena/queueList.png");
        mylist = StateImage.getImageFromAssetsFile("ui/arena/myqueue.png");
        quelistTitle = new Bitmap[5];
        quelistTitle[0] = StateImage.getImageFromAssetsFile("ui/arena/caption.png");
        quelistTitle[1] = StateImage.getImageFromAssetsFile("ui/arena/level.png");
        quelistTitle[2] = StateImage.getImageFromAssetsFile("ui/arena/num.png");
        quelistTitle[3] = StateImage.getImageFromAssetsFile("ui/arena/prestige.png");
        quelistTitle[4] = StateImage.getImageFromAssetsFile("ui/arena/state.png");

        // Entries 1 to 3 reuse the level, prestige and state bitmaps from quelistTitle, so both
        // arrays point at the same objects for those columns.
        mylistTitle = new Bitmap[4];
        mylistTitle[0] = StateImage.getImageFromAssetsFile("ui/arena/name.png");
        mylistTitle[1] = quelistTitle[1];
        mylistTitle[2] = quelistTitle[3];
        mylistTitle[3] = quelistTitle[4];
        button = new Bitmap[3];
        button[0] = StateImage.getImageFromAssetsFile("ui/arena/create.png");
        button[1] = StateImage.getImageFromAssetsFile("ui/arena/join.png");
        button[2] = StateImage.getImageFromAssetsFile("ui/arena/ready.png");

        button1 = new Bitmap[3];
        button1[0] = StateImage.getImageFromAssetsFile("ui/arena/create1.png");
        button1[1] = StateImage.getImageFromAssetsFile("ui/arena/join1.png");
        button1[2] = StateImage.getImageFromAssetsFile("ui/arena/ready.png");
        
        moveButton = new Bitmap[2];
        moveButton[0] = StateImage.getImageFromAssetsFile("ui/arena/up.png");
        moveButton[1] = StateImage.getImageFromAssetsFile("ui/arena/dn.png");
        quit = StateImage.getImageFromAssetsFile("ui/arena/quit.png");
        slect = StateImage.getImageFromAssetsFile("ui/arena/personalres.png");

        title = StateImage.getImageFromAssetsFile("ui/arena/arena.png");
        
        reAction = StateImage.getImageFromAssetsFile("ui/arena/reaction.png");
        
        challenge = StateImage.getImageFromAssetsFile("ui/arena/challenge.png");
        
        ready = StateImage.getImageFromAssetsFile("ui/arena/ready.png");
    }

    /**
     * Recycles the loaded bitmaps and clears their fields; call it only once the screen is no
     * longer painted, as Paint would then draw recycled or null bitmaps.
     */
    public void bitmapdel() {
        pgbg.recycle();
        pgbg = null;
        pgup.recycle();
        pgup = null;
        pgdn.recycle();
        pgdn = null;
        rect.recycle();
        rect = null;
        quelist.recycle();
        quelist = null;
        mylist.recycle();
        mylist = null;
        quit.recycle();
        quit = null;
        slect.recycle();
        slect = null;
        for (int i = 0; i < quelistTitle.length; i++) {
            quelistTitle[i].recycle();
            quelistTitle[i] = null;
        }
        for (int i = 0; i < mylistTitle.length; i++) {
            mylistTitle[i].recycle();
            mylistTitle[i] = null;
        }
        for (int i = 0; i < button.length; i++) {
            button[i].recycle();
            button[i] = null;
        }
        for (int i = 0; i < moveButton.length; i++) {
            moveButton[i].recycle();
            moveButton[i] = null;
        }
    }

    /**
     * Every step reads the lists or frame fields set earlier, so this must follow the assignments
     * in the constructor.
     */
    public void perInit() {
        queueListInit();
        myQueueListInit();
        pageInit();
        buttonInit();
    }

    /**
     * 列表数据初始化
     * */
    public void queueListInit() {
        // Column x = 125 + 10 + i * 55, giving 135, 190, 245, 300, 355; all titles sit at y = 175.
        queueListTitle_xy = new int[listName1.length][2];
        for (int i = 0; i < queueListTitle_xy.length; i++) {
            queueListTitle_xy[i][0] = rect1_x + 10 + i % 5 * 55;
            queueListTitle_xy[i][1] = rect1_y + 60;
        }
        // Rows past the first page copy the y of their slot on page one, e.g. index 7 takes
        // queueList_y[2] = 115 + 85 + 2 * 24 = 248; the copied slot is always filled first because
        // it has a lower index.
        queueList_y = new int[queueList.size()];
        for (int i = 0; i < queueList_y.length; i++) {
            if (i > 4) {
                queueList_y[i] = queueList_y[i % 5];
            } else {
                // The first five rows land at y = 200, 224, 248, 272 and 296.
                queueList_y[i] = rect1_y + 85 + (i / 1) * 24;
            }
        }
    }

    /**
     * 我的队伍列表初始化
     * */
    public void myQueueListInit() {

        myQueueListTitle_xy = new int[listName2.length][2];

        for (int i = 0; i < myQueueListTitle_xy.length; i++) {
            // Column x = 405 + 10 + i * 55, giving 415, 470, 525, 580, 635; all titles sit at y =
            // 175.
            myQueueListTitle_xy[i][0] = rect2_x + 10 + i % 5 * 55;
            myQueueListTitle_xy[i][1] = rect2_y + 60;
        }

        myQueueList_y = new int[myQueueList.size()];

        for (int i = 0; i < myQueueList_y.length; i++) {
            // Rows are 30 px apart starting at 200, so the three drawn rows are at 200, 230 and
            // 260.
            myQueueList_y[i] = rect2_y + 85 + (i / 1) * 30;
        }

        // myIndex marks the local player's row by comparing names with CaChe.name; when no name
        // matches it is -1.
        myIndex = -1;
        // The loop does not stop at a match, so if two rows share the name the last one wins.
        for (int i = 0; i < myQueueList.size(); i++) {
            String pName = myQueueList.get(i).getPlayerName();
            if (CaChe.name.equals(pName)) {
                myIndex = i;
            }
        }
    }

    /**
     * 重新查询列表数据时，如果当前页大于总页数，就自减
     * */
    public void currentPageInit() {
        // The subtraction reduces to currentPg = pgNum; e.g. on page 3 when the list drops to 6
        // teams (pgNum 2), the view moves to page 2.
        if (currentPg > pgNum) {
            currentPg = currentPg - (currentPg - pgNum);
        }
    }

    /**
     * 初始化页数数据
     * */
    public void pageInit() {
        // Five teams per page, rounded up: 0 teams gives 0 and is raised to 1, 10 gives 2, 11
        // gives 3.
        pgNum = queueList.size() / 5;
        if (queueList.size() % 5 != 0 || pgNum == 0) {
            pgNum++;
        }
    }

    /**
     * 初始化操作按钮数据
     * */
    public void buttonInit() {
        // The three buttons sit at x = 350, 462 and 574, all at y = 325.
        button_xy = new int[3][2];
        for (int i = 0; i < button_xy.length; i++) {
            button_xy[i][0] = bk_x + 250 + (i % 3) * 112;
            button_xy[i][1] = bk_y + 245;
        }
    }

    //--------------------------------Paint方法-------------------------------
    /**
     * 列表1（竞技场队伍列表）显示
     * */
    public void list1Paint(Canvas canvas, Paint paint) {
        canvas.drawBitmap(rect, rect1_x, rect1_y, paint);
        // The list header image is offset 95 px right and 10 px down inside the panel.
        canvas.drawBitmap(quelist, rect1_x + 95, rect1_y + 30 - 20, paint);
        // Resets the size that turnPagePaint changed to 18 on the previous frame.
        textPaint.setTextSize(14);
        for (int i = 0; i < listName1.length; i++) {
            canvas.drawBitmap(quelistTitle[i], queueListTitle_xy[i][0] - 8,
                    queueListTitle_xy[i][1] - 13, paint);
        }

        // Only indices (currentPg - 1) * 5 to currentPg * 5 - 1 are drawn; page 2 shows indices 5
        // to 9.
        for (int i = (currentPg - 1) * 5; i < queueList.size(); i++) {
            if (i < (currentPg * 5)) {
                DraraRel.paintName(queueList.get(i).getCaptainName(), canvas, textPaint,
                        queueListTitle_xy[0][0] - 8, queueList_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(queueList.get(i).getPlayerLevel() + "", canvas,
                        textPaint, queueListTitle_xy[1][0], queueList_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(queueList.get(i).getQueueNum() + "", canvas,
                        textPaint, queueListTitle_xy[2][0], queueList_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(queueList.get(i).getPrestige() + "", canvas,
                        textPaint, queueListTitle_xy[3][0], queueList_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(queueList.get(i).getState() + "", canvas,
                        textPaint, queueListTitle_xy[4][0] - 5, queueList_y[i], Color.BLACK, Color.WHITE);
            }
        }

        // The selection marker is cleared here, during painting, once the team list no longer
        // reaches queueIndex; otherwise queueIndex indexes queueList_y.
        if (queueIndex != -1) {
            if (queueIndex < queueList.size()) {
                canvas.drawBitmap(slect, queueListTitle_xy[0][0] - 8,
                        queueList_y[queueIndex] - 14 - 5, paint);
            } else {
                queueIndex = -1;
            }
        }
    }

    /**
     * 列表2（我的队伍列表）显示
     * */
    public void list2Paint(Canvas canvas, Paint paint) {
        canvas.drawBitmap(rect, rect2_x, rect2_y, paint);
        canvas.drawBitmap(mylist, rect2_x + 95, rect2_y + 30 - 20, paint);
        textPaint.setTextSize(14);

        // Stops one short of listName2's length, as there are only four title bitmaps.
        for (int i = 0; i < listName2.length - 1; i++) {
            canvas.drawBitmap(mylistTitle[i], myQueueListTitle_xy[i][0] - 8,
                    myQueueListTitle_xy[i][1] - 13, paint);
        }

        // Only the first three members are drawn, though y values exist for every member.
        for (int i = 0; i < myQueueList.size(); i++) {
            if (i < 3) {
                DraraRel.paintName(myQueueList.get(i).getPlayerName(), canvas, textPaint,
                        myQueueListTitle_xy[0][0] - 8, myQueueList_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(myQueueList.get(i).getPlayerLevel() + "", canvas, textPaint,
                        myQueueListTitle_xy[1][0], myQueueList_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(myQueueList.get(i).getPrestige() + "", canvas, textPaint,
                        myQueueListTitle_xy[2][0], myQueueList_y[i], Color.BLACK, Color.WHITE);
                DraraRel.paintName(myQueueList.get(i).getState() + "", canvas, textPaint,
                        myQueueListTitle_xy[3][0], myQueueList_y[i], Color.BLACK, Color.WHITE);
            }
        }

        // Only captains see the selection marker, and an index past the end of the list is cleared
        // here.
        if (isCaptain) {
            if (myQueueIndex != -1) {
                if (myQueueIndex < myQueueList.size()) {
                    canvas.drawBitmap(slect, myQueueListTitle_xy[0][0] - 8,
                            myQueueList_y[myQueueIndex] - 14 - 5, paint);
                } else {
                    myQueueIndex = -1;
                }
            }
        }
        // The quit icon sits at x = 640 on each drawn row for a captain, including the captain's
        // own row, where it disbands; a member sees it only on the member's own row.
        for (int i = 0; i < myQueueList.size(); i++) {
            if (i < 3) {
                if (isCaptain) {
                    canvas.drawBitmap(quit, rect2_x + 235, myQueueList_y[i] - 12 - 14, paint);
                } else {
                    // 队员只能自己退出，不能剔除其他队员
                    if (i == myIndex) {
                        canvas.drawBitmap(quit, rect2_x + 235, myQueueList_y[i] - 12 - 14, paint);
                    }
                }
            }
        }
        if (isCaptain) {
            captionPaint(canvas, paint);
        }
    }

    /**
     * 队长身份显示的按钮
     * */
    public void captionPaint(Canvas canvas, Paint paint) {
        // 上移和下移键。
        canvas.drawBitmap(moveButton[0], rect2_x + 30, rect2_y + 160, paint);
        // The up and down buttons sit at (435, 275) and (545, 275); movePoint tests 90x35 boxes
        // from these points.
        canvas.drawBitmap(moveButton[1], rect2_x + 140, rect2_y + 160, paint);
    }

    /**
     * 翻页按钮显示
     * */
    public void turnPagePaint(Canvas canvas, Paint paint) {
        // Page up at (145, 330) and page down at (290, 330); pagePoint tests 65x50 boxes from
        // these points.
        canvas.drawBitmap(pgup, rect1_x + 20, rect1_y + 215, paint);
        canvas.drawBitmap(pgbg, rect1_x + 83, rect1_y + 215, paint);
        canvas.drawBitmap(pgdn, rect1_x + 165, rect1_y + 215, paint);

        this.textPaint.setTextSize(18);
        // The width is measured with the passed paint, not textPaint at size 18, and the text is
        // centred within the 85 px counter background.
        int w = (int) paint.measureText(currentPg + "/" + pgNum);
        DraraRel.paintName(currentPg + "/" + pgNum, canvas, this.textPaint, rect1_x + 83
                + (85 - w) / 2, rect1_y + 215 + 16 + 18, Color.BLACK, Color.YELLOW);
    }

    /**
     * 按钮显示
     * */
    public void buttonPaint(Canvas canvas, Paint paint) {
        
        // This scan only sets the create and join flags; clearing them takes setCreate/setJoin,
        // and the next frame sets them again while the id is still listed.
        boolean isMyQueue = false;
        for (int i = 0; i < myQueueList.size(); i++) {
            if (myQueueList.get(i).getId().equals(CaChe.userId)) {
                isMyQueue = true;
            }
        }
        if (isMyQueue) {
            isCreate = true;
            isJoin = true;
        }

        // Available buttons use the button_1 background with the button label; used ones use
        // button_2 with the button1 label.
        if (!isCreate) {
            canvas.drawBitmap(StateImage.button_1, button_xy[0][0], button_xy[0][1], paint);
            canvas.drawBitmap(button[0], button_xy[0][0] + 25, button_xy[0][1] + 11, paint);
        } else {
            canvas.drawBitmap(StateImage.button_2, button_xy[0][0], button_xy[0][1], paint);
            canvas.drawBitmap(button1[0], button_xy[0][0] + 25, button_xy[0][1] + 11, paint);
        }
        if (!isJoin) {
            canvas.drawBitmap(StateImage.button_1, button_xy[1][0], button_xy[1][1], paint);
            canvas.drawBitmap(button[1], button_xy[1][0] + 25, button_xy[1][1] + 11, paint);
        } else {
            canvas.drawBitmap(StateImage.button_2, button_xy[1][0], button_xy[1][1], paint);
            canvas.drawBitmap(button1[1], button_xy[1][0] + 25, button_xy[1][1] + 11, paint);
        }
        if (!isReady) {
            canvas.drawBitmap(StateImage.button_1, button_xy[2][0], button_xy[2][1], paint);
            canvas.drawBitmap(button[2], button_xy[2][0] + 25, button_xy[2][1] + 11, paint);
        } else {
            canvas.drawBitmap(StateImage.button_2, button_xy[2][0], button_xy[2][1], paint);
            // In the ready state the label, now challenge or reAction, is drawn 20 px further left
            // than the other labels.
            canvas.drawBitmap(button[2], button_xy[2][0] + 5, button_xy[2][1] + 11, paint);
        }
    }

    //--------------------------------Point方法-------------------------------

    /**
     * 提示事件的响应
     * */
    public void tipPoint() {
        // The tip processes the touch first, then its sure and cancel flags decide whether to act
        // or just close.
        ui_Tip.Point();
        if (ui_Tip.getSure()) {
            switch (tipOpertation) {

            // Disband (1) and leave (0) both send operation 3 with the team id; only the tip text
            // differs between them.
            case 1:
                NetSend.send(NetSend.SendMaltiSportsOperate(type, 3, myQueueId,
                        CaChe.userId, mySequence));
                break;

            case 0:
                NetSend.send(NetSend.SendMaltiSportsOperate(type, 3, myQueueId,
                        CaChe.userId, mySequence));
                break;

            case 2:
                // Creating sends operation 1 with an empty team id.
                NetSend.send(NetSend.SendMaltiSportsOperate(type, 1, "",
                        CaChe.userId, mySequence));
                break;

            }
            // Closing the tip returns touches to the normal handlers on the next Point.
            isTipPaint = false;
        } else if (ui_Tip.getCancel()) {
            isTipPaint = false;
        }
    }

    /**
     * 踢人剔除
     * */
    public void tiRenPoint() {
        // Each row's quit box is 38x38 px from x = 640 and y = row y - 26, matching where
        // list2Paint draws the icon.
        if (myQueueList.size() > 0) {
            for (int i = 0; i < myQueueList.size(); i++) {
                if (Constant.pointx > rect2_x + 235 && Constant.pointx < rect2_x + 235 + 38
                        && Constant.pointy > myQueueList_y[i] - 12 - 14
                        && Constant.pointy < myQueueList_y[i] - 12 + 38 - 14) {
                    if (!isCaptain) {
                        // 队员退出队伍
                        if (i == myIndex) {
                            // A member can only act on the member's own row, which asks for
                            // confirmation to leave.
                            ui_Tip = new Ui_Tip("是否确认退出当前队伍？", 2,
                                    254);
                            isTipPaint = true;
                            tipOpertation = 0;
                            return;
                        }
                    } else {
                        // 队长对队伍解散
                        if (i == myIndex) {
                            // The captain's own row asks for confirmation to disband the team.
                            ui_Tip = new Ui_Tip("是否确认解散当前队伍？", 2,
                                    254);
                            isTipPaint = true;
                            tipOpertation = 1;
                            return;
                        } else {
                            // 队长对队员踢人
                            if (myQueueList.size() > 1) {
                                // Kicking happens at once with no tip: the row is removed locally
                                // before operation 4 is sent with the kicked player's id, and the
                                // size check keeps at least one member.
                                String tiPeoId = myQueueList.get(i).getId();
                                myQueueList.remove(i);
                                // Keeps myIndex on the local player after rows below it shift up.
                                if (i < myIndex) {
                                    myIndex--;
                                }

                                myQueueIndex = -1;
                                NetSend.send(NetSend.SendMaltiSportsOperate(type, 4, myQueueId,
                                        tiPeoId, mySequence));
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 响应翻页事件
     * */
    public void pagePoint() {
        // Returning after a page button hit keeps the second box from being tested in the same
        // touch.
        if (Constant.pointx > rect1_x + 20 && Constant.pointx < rect1_x + 20 + 65
                && Constant.pointy > rect1_y + 215 && Constant.pointy < rect1_y + 215 + 50) {
            if (currentPg > 1) {
                currentPg--;
                queueIndex = -1;
            }
            return;
        }
        if (Constant.pointx > rect1_x + 165 && Constant.pointx < rect1_x + 165 + 65
                && Constant.pointy > rect1_y + 215 && Constant.pointy < rect1_y + 215 + 50) {
            // Paging stops at pgNum; the selection is cleared because it indexed a row on the old
            // page.
            if (currentPg < pgNum) {
                currentPg++;
                queueIndex = -1;
            }
            return;
        }
    }

    /**
     * 三个按钮的响应事件
     * */
    public void buttonPoint() {
        // Each button answers inside a 105x50 px box from its top-left corner.
        for (int i = 0; i < button_xy.length; i++) {
            if (Constant.pointx > button_xy[i][0]
                    && Constant.pointx < button_xy[i][0] + 105
                    && Constant.pointy > button_xy[i][1]
                    && Constant.pointy < button_xy[i][1] + 50) {
                switch (i) {
                case 0:
                    // Creating only opens the confirmation; tipPoint sends the request if it is
                    // confirmed.
                    if (!isCreate) {
                        ui_Tip = new Ui_Tip("要创建属于自己的队伍，征战沙场吗？", 2,
                                254);
                        isTipPaint = true;
                        tipOpertation = 2;
                    }
                    break;
                case 1:
                    // 申请加入
                    if (queueIndex != -1 && !isJoin) {
                        // A join request needs a selected team that is not the user's own team and
                        // has fewer members than type; e.g. with type 3, a team showing 3 members
                        // gets no request.
                        String queueId = queueList.get(queueIndex).getId();
                        if (!queueId.equals(myQueueId)) {
                            if (queueList.get(queueIndex).getQueueNum() < type) {
                                NetSend.send(NetSend.SendMaltiSportsOperate(type, 2, queueId,
                                        CaChe.userId, mySequence));
                            }
                        }
                    }
                    break;
                case 2:
                   if (myQueueId != null) {
                        if (!isReady) {
                            // operation stays -1, and nothing is sent, when the local player is
                            // not found in myQueueList.
                            int operation = -1;
                            String myState = null;
                            if (myIndex != -1) {
                                myState = "未准备";
                                operation = 8;
                                // A state of "未准备" selects operation 7 and the new state "已准备";
                                // any other state selects operation 8 and "未准备".
                                if (myQueueList.get(myIndex).getState().equals("未准备")) {
                                    myState = "已准备";
                                    operation = 7;
                                }
                                // After marking ready, the captain gets the challenge label but
                                // isReady stays false so the button keeps answering; a member gets
                                // reAction and the button locks.
                                if (operation == 7) {
                                    if (isCaptain) {
                                        button[2] = challenge;
                                    } else {
                                        isReady = true;
                                        button[2] = reAction;
                                    }
                                }
                            }
                            // myQueueList is read at myIndex only when myIndex is set. A state
                            // already equal to "已准备" sends a fight request against the selected
                            // team, unless that team's id equals my user id; otherwise the state
                            // change is sent.
                            if (myIndex != -1 && myQueueList.get(myIndex).getState().equals("已准备")) {
                                if (queueIndex != -1) {
                                    String Id = queueList.get(queueIndex).getId();
                                    if (!Id.equals(CaChe.userId)) {
                                        NetSend.send(NetSend.SendArenaFight(type, CaChe.userId,
                                                Id));
                                    }
                                }
                            } else if (operation != -1) {
                                NetSend.send(NetSend.SendMaltiSportsOperate(type, operation,
                                        myQueueId, CaChe.userId, mySequence));
                            }
                            // Only the change to "已准备" is written to the local row, after the
                            // check above; e.g. the captain's first tap sends operation 7 and sets
                            // the row to "已准备", so the next tap finds that state and sends a fight
                            // request instead.
                            if (myState != null) {
                                if (myState.equals("已准备")) {
                                    myQueueList.get(myIndex).setState(myState);
                                }
                            }
                        }
                    } else {
                        return;
                    }
                    break;
                }
            }
        }
    }

    /**
     * 队伍列表和队员列表选中
     * */
    public void queueSlectPoint() {
        // Only rows on the current page are tested, each a 270x20 box starting 19 px above the
        // row's y.
        for (int i = (currentPg - 1) * 5; i < queueList.size(); i++) {
            if (i < (currentPg * 5)) {
                if (Constant.pointx > queueListTitle_xy[0][0] - 8
                        && Constant.pointx < queueListTitle_xy[0][0] - 8 + 270
                        && Constant.pointy > queueList_y[i] - 14 - 5
                        && Constant.pointy < queueList_y[i] - 14 - 5 + 20) {
                    queueIndex = i;
                    return;
                }
            }
        }

        /**
         * 我的队伍队员列表，最多3人
         * */
        for (int i = 0; i < myQueueList.size(); i++) {
            // The i < 3 test limits selection to the three drawn rows.
            if (Constant.pointx > myQueueListTitle_xy[0][0] - 8
                    && Constant.pointx < myQueueListTitle_xy[0][0] - 8 + 270
                    && Constant.pointy > myQueueList_y[i] - 14 - 5
                    && Constant.pointy < myQueueList_y[i] - 14 - 5 + 20 && i < 3) {
                myQueueIndex = i;
                return;
            }
        }
    }

    /**
     * 队员列表位置上移/下移一格
     * */
    public void movePoint() {
        // Moving up swaps the selected member with the one above through an array copy, refills
        // the list, and rebuilds mySequence as comma-joined ids, e.g. "a,b,c".
        if ((Constant.pointx > rect2_x + 30 && Constant.pointx < rect2_x + 30 + 90
                && Constant.pointy > rect2_y + 160 && Constant.pointy < rect2_y + 160 + 35)) {
            // The top row cannot move up.
            if (myQueueIndex > 0) {
                Bean_Areana1[] myQueueArr = new Bean_Areana1[myQueueList.size()];
                for (int i = 0; i < myQueueList.size(); i++) {
                    myQueueArr[i] = myQueueList.get(i);
                }
                Bean_Areana1 temp = myQueueArr[myQueueIndex];
                myQueueArr[myQueueIndex] = myQueueArr[myQueueIndex - 1];
                myQueueArr[myQueueIndex - 1] = temp;
                myQueueList.clear();
                for (int i = 0; i < myQueueArr.length; i++) {
                    if (i == 0) {
                        mySequence = myQueueArr[i].getId();
                    } else {
                        mySequence = mySequence + "," + myQueueArr[i].getId();
                    }
                    // Finds the local player again by name, since the swap may have moved that
                    // row.
                    if (myQueueArr[i].getPlayerName().equals(CaChe.name)) {
                        myIndex = i;
                    }
                    myQueueList.add(myQueueArr[i]);
                }
                // The selection follows the moved member, then operation 5 reports the new order.
                myQueueIndex--;
                NetSend.send(NetSend.SendMaltiSportsOperate(type, 5, myQueueId,
                        CaChe.userId, mySequence));
            }
        } else if ((Constant.pointx > rect2_x + 140 && Constant.pointx < rect2_x + 140 + 90
                && Constant.pointy > rect2_y + 160 && Constant.pointy < rect2_y + 160 + 35)) {
            // The bottom row cannot move down; operation 6 reports the new order.
            if (myQueueIndex < myQueueList.size() - 1) {
                Bean_Areana1[] myQueueArr = new Bean_Areana1[myQueueList.size()];
                for (int i = 0; i < myQueueList.size(); i++) {
                    myQueueArr[i] = myQueueList.get(i);
                }
                Bean_Areana1 temp = myQueueArr[myQueueIndex];
                myQueueArr[myQueueIndex] = myQueueArr[myQueueIndex + 1];
                myQueueArr[myQueueIndex + 1] = temp;
                myQueueList.clear();
                for (int i = 0; i < myQueueArr.length; i++) {
                    if (i == 0) {
                        mySequence = myQueueArr[i].getId();
                    } else {
                        mySequence = mySequence + "," + myQueueArr[i].getId();
                    }
                    if (myQueueArr[i].getPlayerName().equals(CaChe.name)) {
                        myIndex = i;
                    }
                    myQueueList.add(myQueueArr[i]);
                }
                myQueueIndex++;
                NetSend.send(NetSend.SendMaltiSportsOperate(type, 6, myQueueId,
                        CaChe.userId, mySequence));
            }
        }
    }

    public void sortMyQueue() {

    }

    // ------------------------赋值取值方法-------------------------------
    @Override
    public boolean getCancel() {
        // Becomes true only after the back control is hit.
        return cancel;
    }

    @Override
    public boolean getSure() {
        return sure;
    }

    public int getType() {
        return type;
    }

    public List<Bean_Areana1> getQueueList() {
        return queueList;
    }

    /**
     * Rebuilds row positions and the page count, then clamps the current page, so the next paint
     * does not read past the new queueList_y.
     */
    public void setQueueList(List<Bean_Areana1> queueList) {
        this.queueList = queueList;
        queueListInit();
        pageInit();
        currentPageInit();
    }

    public List<Bean_Areana1> getMyQueueList() {
        return myQueueList;
    }

    /**
     * Rebuilds row y values and myIndex; an out-of-range myQueueIndex is cleared later by
     * list2Paint.
     */
    public void setMyQueueList(List<Bean_Areana1> myQueueList) {
        this.myQueueList = myQueueList;
        myQueueListInit();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCaptain(boolean isCaptain) {
        this.isCaptain = isCaptain;
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * Only false restores the ready label; true keeps whatever label buttonPoint set.
     */
    public void setReady(boolean isReady) {
        this.isReady = isReady;
        if (!isReady) {
            button[2] = ready;
        }
    }

    public boolean isCreate() {
        return isCreate;
    }

    public void setCreate(boolean isCreate) {
        this.isCreate = isCreate;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public void setQueueIndex(int queueIndex) {
        this.queueIndex = queueIndex;
    }

    public int getQueueIndex() {
        return queueIndex;
    }

    public String getMyQueueId() {
        return myQueueId;
    }

    /**
     * Must be set before the ready button will act.
     */
    public void setMyQueueId(String myQueueId) {
        this.myQueueId = myQueueId;
    }
    
    public int getMyQueueIndex() {
        return myQueueIndex;
    }
    
    public void setMyQueueIndex(int myQueueIndex) {
        this.myQueueIndex = myQueueIndex;
    }
}
