/*
 * Runs a board game screen: a token moves along a 40-square board laid out in rows of 8 that snake
 * back and forth, driven by dice rolls. Paint calls Logic once per frame, and Logic advances the
 * dice animation, steps the token every `speed` frames and ticks the countdown. Point routes
 * touches to the back button, dice, buttons, an open confirmation tip or the result panel. The
 * shared state is startIndex (current square), endIndex (target square), drawState, state and
 * isKeepTime. Round start, finish, quit and upgrade are reported through NetSend.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.MoveRotateZoom;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Resuit;
import com.talrevo.bean.Bean_ResuitCourage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @note 寻宝模式主界面
 */
public class Ui_Resuit extends UiBack implements Ui {
	// 图片资源
	private Bitmap bg, photo, draw, draw1, start, end, zl[], zm,cdtip,mao ,good, bad, tip;
	/**
	 * One entry per square, holding a courage code: -1 empty, 99 start, 100 end, and 0 to 10 for a
	 * treasure index into courData.
	 */
	private Bean_Resuit[] grid;
	// 当前人物坐标
	private int people_x, people_y;
	// 棋盘坐标
	private int grid_xy[][];
	/**
	 * grid_h is the row pitch used by gridInit for left-to-right rows.
	 */
	private int grid_w = 60, grid_h = 55;
	/**
	 * Sum of courOperate from type-2 squares landed on this round; set back to 0 when the result
	 * panel is confirmed.
	 */
	private int addGold = 0;
	/**
	 * Token movement states; STATE_END is set once the last square is reached.
	 */
	private final int STATE_STOP = 0;
	private final int STATE_RUN = 1;
	private final int STATE_END = 2;
	// 当前状态
	private int state;
	// 当前走动方向
	private int direction = -1;
	// 步进
	private final int ADVANCE = 0;
	// 退步
	private final int RETREAT = 1;
	// 速度
	private int speed = 4, count = 0, stopTime = 0,totalGold=20;;

	// 出发点
	private int startIndex;
	// 终点
	private int endIndex;

	// 宝物图片
	private Bitmap img;
	private int img_x, img_y;

	// 骰子
	private int draw_x = 635, draw_y = 90;
	// 随机数
	private int drawNo;
	// 骰子状态
	private int drawState;
	/**
	 * Dice phases: BEFORE is idle and tappable, ING shakes for 16 frames and then rolls, AFTER
	 * shows the result for 25 frames.
	 */
	private final int DRAW_BEFORE = 0;
	private final int DRAW_ING = 1;
	private final int DRAW_AFTER = 2;

	/**
	 * Sprite built from draw1; the three sequences below select frames 0, 1 and 2.
	 */
	private Sprite qian;// 千

	/**
	 * isleft flips every shake frame, so draw_x alternates between -10 and +10 and is back at its
	 * start after the even count of 16. isResuiting is true from paying for a round until the last
	 * square is reached.
	 */
	private boolean isleft, isResuiting = false;
	private int count1 = 0;
	private int count2 = 0;

	/**
	 * Each sequence repeats one frame three times, so the sprite holds a single pose.
	 */
	private int[] sprite1 = { 0, 0, 0 };
	private int[] sprite2 = { 1, 1, 1 };
	private int[] sprite3 = { 2, 2, 2 };
	// 累计获得的宝物索引
	private List courType = new ArrayList();

	/** 记时 **/
	private boolean isKeepTime = false;
	/**
	 * surplusTime is in milliseconds and is split into minutes and seconds by timeInit.
	 */
	private long startTime, currentTime, surplusTime;
	private int mintime, sedtime, totalTime;

	/** 一级页面 **/
	private boolean isPaint;
	/**
	 * Top-left corners of the two 105x50 buttons hit-tested in buttonPoint.
	 */
	private int button_xy[][] = { { 100, 415 }, { 380, 415 } };
	private boolean isUpdate, tipSure, isKong,isResuitBaoWu;
	// 提示界面
	private boolean isTipPaint = false;
	private Ui_Tip ui_Tip;
	// 当前提示的类型
	private int tipState = -1;
	// 计时界面
	private int keepTime_x = 275, keepTime_y = 175, keepTime_w = 250,
			keepTime_h = 130;
	/**
	 * Rectangle of the result panel drawn by secondUiPaint.
	 */
	private int tip_x = 190, tip_y = 135, tip_w = 420, tip_h = 220;

	/**
	 * secondUiPaint runs only while this is not -1 and isPaint is set; confirming the panel puts
	 * it back to -1.
	 */
	public int secondState = -1;
	// 寻宝次数
	private int totalNum = 4, drawNum;
	/**
	 * Holds one "1" per roll; a type-1 square with courOperate 1 removes one. The string is sent
	 * with the final result.
	 */
	private String drawNum1 = "";

	// 可玩标记、当前轮数、加强状态、加强需要元宝、每轮需要银元
	private int canPlay, num, stateUpdate, costGold, costSilver;
	/**
	 * Created only when isFirst is 1.
	 */
	private Sprite guide;
	/**
	 * 1 shows the guide sprite; the first touch sets it to 2 and the guide stops being painted.
	 */
	private int isFirst=-1;

	// 宝格数据
	private Bean_ResuitCourage[] courData;

	/**
	 * Painted over the board when non-null.
	 */
	MoveRotateZoom mrz;

	/**
	 * stateUpdate 1 raises the round count from 4 to 8. bitmapInit must run before qian is
	 * positioned, because it creates qian. Both qian and the guide are placed 280 px above the
	 * dice. The guide sits 10 px left of the dice and is centred on the dice bitmap's height.
	 */
	public Ui_Resuit(Bean_ResuitCourage[] courData, int totalGold,
			int totalTime, long surplusTime, int canPlay, int num,
			int stateUpdate, int costGold, int costSilver,int isFirst) {
		this.courData = courData;
		this.totalGold = totalGold;
		this.totalTime = totalTime;
		this.surplusTime = surplusTime;
		this.canPlay = canPlay;
		this.num = num;
		this.stateUpdate = stateUpdate;
		this.costGold = costGold;
		this.costSilver = costSilver;
		this.isFirst=isFirst;
		if (stateUpdate == 1) {
			totalNum = 8;
		}
		bitmapInit();
		gridInit();

		qian.setFormSequence(sprite1);
		qian.setSpriteX(draw_x);
		qian.setSpriteY(draw_y - 280);
		timeInit();

		if(isFirst==1){
			Bitmap image=StateImage.getImageFromAssetsFile("ui/guide/right.png");
			guide=new Sprite(image,2,1);
			image.recycle();
			int[] sprite={0,1,0,1};
			guide.setFormSequence(sprite);
			guide.setSpriteX(draw_x -guide.getImgW()-10);
			guide.setSpriteY(draw_y+(draw.getHeight()-guide.getImgH())/2-280);
		}
	}
	/**
	 * Joins the collected treasure indexes with commas, e.g. [3, 7] gives "3,7"; an empty list
	 * gives "".
	 */
	public String IntToString(){
		StringBuffer sb=new StringBuffer();
		for (int i = 0; i < courType.size(); i++) {
			if(i==0){
				sb.append((Integer)courType.get(i));
			}else{
				sb.append(","+(Integer)courType.get(i));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Called from Paint each frame. With speed 4, the token advances one runLogic step every
	 * fourth frame. The clock fields are zeroed whenever no countdown is active.
	 */
	@Override
	public void Logic() {
		if (drawState != DRAW_BEFORE) {
			drawLogic();
		}
		if (state == STATE_RUN) {
			count++;
			if (count == speed) {
				runLogic();
				count = 0;
			}
		}
		if(isKeepTime){
			timeLogic();
		}else{
			mintime=0;
			sedtime=0;
		}
	}

	/**
	 * Logic runs before drawing. The layers are painted back to front, so the tip dialog sits
	 * under the buttons, text, floating treasure and result panel.
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		Logic();
		
		basePaint(canvas, paint);
		drawPaint(canvas, paint);
		if(isKeepTime){
			timePaint(canvas, paint);
		}
		
		if(mrz!=null){
			mrz.MRZPaint(canvas, paint);
		}
		
		if(isTipPaint){
			ui_Tip.Paint(canvas, paint);
		}

		buttonPaint(canvas, paint);

		stringPaint(canvas, paint);

		couragePaint(canvas, paint);

		if (isPaint && secondState != -1) {
			secondUiPaint(canvas, paint);
		}
		if(isFirst==1){
			// Loops the guide animation by rewinding the frame index when it reaches the last
			// entry.
			if(guide.getIndexForm()>=guide.getFormSequence().length-1){
				guide.setIndexForm(0);
			}
			guide.Paint(canvas,paint, 0);
		}
		
		super.Paint(paint, canvas);
	}

	/**
	 * Any touch dismisses the first-time guide. Back during a round opens a quit confirmation
	 * (tipState 1) that warns of losing half of addGold; otherwise it frees the bitmaps and
	 * leaves.
	 */
	@Override
	public void Point() {
		if(isFirst==1){
			isFirst=2;
		}
		if (super.BackPoint()&&!isTipPaint) {
			if(isResuiting){
				tipState=1;
				isTipPaint=true;
				// The int cast truncates, e.g. addGold 5 shows 2.
				ui_Tip = new Ui_Tip("还没有到达终点哦亲~按照游戏规则，您本轮内获得额外"+addGold+"点灵宝金，未达到终点将扣除50%，即剩余"+(int)(addGold*0.5)+"点，确定要退出吗？", 2, 0xfe);
			}else{
				bitmapDel();
				TalreVo.TALREVO.del();
				TalreVo.TALREVO.showResuit1();
			}
		}

		// The dice can be tapped only when idle, the token is stopped, no tip is open and no
		// countdown is running.
		if (drawState == DRAW_BEFORE && state == STATE_STOP && !isTipPaint&&!isKeepTime) {
			drawPoint();
		}

		// An open tip takes the touch instead of the buttons.
		if (!isTipPaint) {
			buttonPoint();
		} else {
			tipPoint();
		}

		if (isPaint) {
			secondUiPoint();
		}
	}

	// 基础绘制
	public void basePaint(Canvas canvas, Paint paint) {
		// 绘制背景
		canvas.drawBitmap(bg, 0, 0, paint);
		// 绘制宝格
		for (int i = 0; i < grid.length; i++) {
			// 起点和终点(99、空—1、100)
			if (grid[i].getCourage() == -1 || grid[i].getCourage() == 99
					|| grid[i].getCourage() == 100) {
			} else {
				// isGood 1 draws the good marker and 2 the bad marker; any other value draws
				// nothing on that square.
				int courage = grid[i].getCourage();
				// 好坏标记
				int courType = courData[courage].getIsGood();
				if (courType == 1) {
					canvas.drawBitmap(good, grid_xy[i][0], grid_xy[i][1], paint);
				} else if (courType == 2) {
					canvas.drawBitmap(bad, grid_xy[i][0], grid_xy[i][1], paint);
				}
			}
		}
		// 绘制人物
		canvas.drawBitmap(photo, people_x, people_y, paint);
	}

	/**
	 * Recycles and nulls four bitmaps: bg, photo, draw and draw1. It is called before leaving the
	 * screen.
	 */
	public void bitmapDel() {
		bg.recycle();
		bg = null;
		photo.recycle();
		photo = null;
		draw.recycle();
		draw = null;
		draw1.recycle();
		draw1 = null;
	}

	// 图片资源初始化
	public void bitmapInit() {
		bg = StateImage.getImageFromAssetsFile("ui/resuit/bg.png");
		photo = StateImage.getImageFromAssetsFile("ui/resuit/photo.png");
		draw = StateImage.getImageFromAssetsFile("ui/resuit/draw.png");
		draw1 = StateImage.getImageFromAssetsFile("ui/resuit/draw1.png");

		start = StateImage.getImageFromAssetsFile("ui/resuit/start.png");
		end = StateImage.getImageFromAssetsFile("ui/resuit/end.png");

		zl = new Bitmap[2];
		zl[0] = StateImage.getImageFromAssetsFile("ui/resuit/zl1.png");
		zl[1] = StateImage.getImageFromAssetsFile("ui/resuit/zl2.png");
		zm = StateImage.getImageFromAssetsFile("ui/resuit/zm.png");
		cdtip=StateImage.getImageFromAssetsFile("ui/resuit/cd.png");
		mao=StateImage.getImageFromAssetsFile("ui/resuit/mao.png");
		
		good = StateImage.getImageFromAssetsFile("ui/resuit/good.png");
		bad = StateImage.getImageFromAssetsFile("ui/resuit/bad.png");

		tip = StateImage.getImageFromAssetsFile("ui/resuit/tip.png");
		
		qian = new Sprite(draw1, 3, 1);
	}

	// 按钮绘制
	public void buttonPaint(Canvas canvas, Paint paint) {
		// The first button is drawn with button_1 only when stateUpdate is 2, which is also the
		// only value for which buttonPoint reacts to it.
		if (stateUpdate == 2) {
			canvas.drawBitmap(StateImage.button_1, button_xy[0][0],
					button_xy[0][1], paint);
			canvas.drawBitmap(zl[0], button_xy[0][0] + 5, button_xy[0][1] + 11,
					paint);
		} else {
			canvas.drawBitmap(StateImage.button_2, button_xy[0][0],
					button_xy[0][1], paint);
			canvas.drawBitmap(zl[1], button_xy[0][0] + 5, button_xy[0][1] + 11,
					paint);
		}
		if (!isResuitBaoWu) {
			canvas.drawBitmap(StateImage.button_1, button_xy[1][0],
					button_xy[1][1], paint);
			canvas.drawBitmap(zm, button_xy[1][0] + 5, button_xy[1][1] + 11,
					paint);
		} else {
			canvas.drawBitmap(StateImage.button_1, button_xy[1][0],
					button_xy[1][1], paint);
			canvas.drawBitmap(zm, button_xy[1][0] + 5, button_xy[1][1] + 11,
					paint);
			// isResuitBaoWu is cleared after one painted frame.
			isResuitBaoWu = false;
		}
	}

	// 按钮坐标
	public void buttonPoint() {
		for (int i = 0; i < button_xy.length; i++) {
			// Hit box is 105x50 with exclusive edges.
			if (Constant.pointx > button_xy[i][0]
					&& Constant.pointx < button_xy[i][0] + 105
					&& Constant.pointy > button_xy[i][1]
					&& Constant.pointy < button_xy[i][1] + 50) {
				switch (i) {
				case 0:
					// Offers the upgrade through a confirmation with tipState 0, which sends
					// request type 4.
					if (stateUpdate == 2) {
						isUpdate = true;
						isTipPaint = true;
						tipState=0;
						ui_Tip = new Ui_Tip("确认花费" + costGold + "元宝获得今日额外4次游戏机会吗？", 2, 0xfe);
					}
					break;
				case 1:
					// During a round, the treasure button first asks to quit (tipState 4);
					// otherwise it sends the lottery request at once.
					if(isResuiting){
						tipState=4;
						isTipPaint = true;
						ui_Tip = new Ui_Tip("还没有到达终点哦亲~按照游戏规则，您本轮内获得额外"+addGold+"点灵宝金，未达到终点将扣除50%，即剩余"+(int)(addGold*0.5)+"点，确定要退出吗？", 2, 0xfe);
					}else{
						isResuitBaoWu=true;
						NetSend.send(NetSend.SendOpenTreaLottery(1, 0));
					}
					break;
				}
			}
		}
	}

	/**
	 * Runs when the token stands on endIndex, so startIndex equals endIndex on entry. A type-1
	 * square with op 1 drops one roll marker, and with op -1 sets isKong so the next roll moves
	 * nothing. Type 2 adds gold and records the index. Type 3 retargets the token: 100 sends it to
	 * the last square, -100 to the first, and any other value moves it relative to the current
	 * square, e.g. square 12 with op -3 gives target 9 and direction RETREAT.
	 */
	public void courageInit() {
		int courage = grid[endIndex].getCourage();
		// 空宝格-1、起点99和终点100
		if (courage == -1 || courage == 99 || courage == 100) {

		} else {
			// 类型（1、2、3）
			int courType = courData[courage].getCourType();
			// 执行数据
			int courOperate = courData[courage].getCourOperate();
			// 宝物图片
			img = courData[courage].getImg();
			// The square's image then floats upward in couragePaint.
			img_x = grid_xy[endIndex][0];
			img_y = grid_xy[endIndex][1];

			switch (courType) {
			case 1:
				if (courOperate == 1) {
					drawNum1 = drawNum1.substring(1);
				} else if (courOperate == -1) {
					// 空宝格（停一轮）
					isKong = true;
				}
				break;
			case 2:
				// 宝物索引存储
				addGold += courOperate;
				this.courType.add(courage);
				break;
			case 3:
				// 计步
				if (courOperate == 100) {
					endIndex = grid.length - 1;
				} else if (courOperate == -100) {
					endIndex = 0;
				} else {
					endIndex = startIndex + courOperate;
				}
				break;
			}
			// Clamps a relative move to the board, e.g. 36 + 5 gives 39.
			if (endIndex < 0) {
				endIndex = 0;
			} else if (endIndex > grid.length - 1) {
				endIndex = grid.length - 1;
			}
			// If the target did not change, this sets STATE_STOP.
			judgeDriection(endIndex);
		}
	}

	// 宝物绘制
	public void couragePaint(Canvas canvas, Paint paint) {
		// Rises 5 px per frame and is dropped once above the top, e.g. from y 200 it lasts 41
		// frames.
		if (img != null) {
			canvas.drawBitmap(img, img_x, img_y, paint);
			img_y -= 5;
			if (img_y < 0) {
				img = null;
			}
		}
	}

	// 骰子逻辑
	public void drawLogic() {
		// In ING, after 16 shake frames it rolls 1 to 6 and starts the move unless isKong is set,
		// in which case the roll is used up and the flag cleared. In AFTER the sprite shows
		// sequence 1 at count2 1 and 2, is unchanged at 3, shows sequence 2 at 4, is unchanged at
		// 5, shows sequence 3 from 6 to 24, and at 25 returns to idle.
		switch (drawState) {
		case DRAW_ING:
			count1++;
			if (!isleft) {
				draw_x -= 10;
				isleft = true;
			} else {
				draw_x += 10;
				isleft = false;
			}
			if (count1 == 16) {
				count1 = 0;
				drawNo = new Random().nextInt(6) + 1;
				System.out.println("随机数>>>>" + drawNo + "当前下标>>>" + startIndex);
				if (!isKong) {
					// Upper clamp, e.g. square 35 with a roll of 6 gives 41, clamped to 39.
					endIndex = startIndex + drawNo;

					if (endIndex > grid.length - 1) {
						endIndex = grid.length - 1;
					} else if (endIndex < 0) {
						endIndex = 0;
					}
					judgeDriection(endIndex);
					state = STATE_RUN;
				} else {
					isKong = false;
				}
				drawState = DRAW_AFTER;
			}
			break;
		case DRAW_AFTER:
			count2++;
			if (count2 == 25) {
				count2 = 0;
				drawState = DRAW_BEFORE;
				qian.setFormSequence(sprite1);
			} else if (count2 < 3) {
				qian.setFormSequence(sprite1);
			}else if (count2 > 3 && count2 < 5) {
				qian.setFormSequence(sprite2);
			}else if (count2 > 5) {
				qian.setFormSequence(sprite3);
			}
			break;
		}
	}

	// 骰子绘制
	public void drawPaint(Canvas canvas, Paint paint) {
		// The dice bitmap is drawn in every phase; the rolled number appears only once count2
		// passes 5, matching sequence 3.
		switch (drawState) {
		case DRAW_BEFORE:
			canvas.drawBitmap(draw, draw_x, draw_y, paint);
			break;
		case DRAW_ING:
			canvas.drawBitmap(draw, draw_x, draw_y, paint);
			break;
		case DRAW_AFTER:
			canvas.drawBitmap(draw, draw_x, draw_y, paint);
			qian.Paint(canvas, paint,0);
			if(count2>5){
				// The x offset comes to draw_x + 28 and the y offset to draw_y + 37.
				DraraRel.PaintNumber(canvas, paint, new StringBuilder(String
						.valueOf(drawNo)).toString(), draw_x + 50 - 10 - 5 - 4 - 3, draw_y + 45 - 5 - 3, 3, 11);
			}
			break;
		}
	}

	// 骰子坐标
	public void drawPoint() {
		// Tap area is 85 wide and 210 tall from the dice corner.
		if (Constant.pointx > draw_x && Constant.pointx < draw_x + 85
				&& Constant.pointy > draw_y
				&& Constant.pointy < draw_y + 210) {
			// Inside a round the roll starts at once; before a round, a confirmation (tipState 3)
			// shows the round number and silver cost.
			if(isResuiting){
				drawNum1+="1";
				drawState = DRAW_ING;
				isResuiting=true;
			}else{
				ui_Tip = new Ui_Tip("开始今日第" + (num + 1) + "轮寻宝，需花费" + costSilver
						+ "银元，确认开始？", 2, 0xfe);
				tipState = 3;
				isTipPaint = true;
			}
		}
	}

	/**
	 * Always false.
	 */
	@Override
	public boolean getCancel() {
		return false;
	}

	public int getAddGold() {
		return addGold;
	}

	public int getDrawNum() {
		return drawNum;
	}

	@Override
	public boolean getSure() {
		return false;
	}

	public int getTotalGold() {
		return totalGold;
	}

	public int getTotalNum() {
		return totalNum;
	}

	// 棋盘坐标
	public void graidPoint() {
		for (int i = 0; i < grid.length; i++) {
			// 移动到指定宝格
			if (Constant.pointx > grid_xy[i][0]
					&& Constant.pointx < grid_xy[i][0] + 51
					&& Constant.pointy > grid_xy[i][1]
					&& Constant.pointy < grid_xy[i][1] + 51) {
				endIndex = i;
				state = STATE_RUN;
				judgeDriection(endIndex);
			}
		}
	}

	/**
	 * Row r = i / 8. Rows with odd r run right to left, so i 8 maps to column 7 and i 9 to column
	 * 6. x = column * 60 + 100 - r * 3 + offset x, and y = r * 55 + 67 + offset y. For example, i
	 * 0 gives (105, 70) and i 8 gives (517, 122).
	 */
	public void gridInit() {
		int index;
		grid = new Bean_Resuit[40];
		grid_xy = new int[40][2];
		int offset[][] = { { 5, 3 }, { 0, 0 }, { 2, 0 }, { -7, 0 }, { -5, 0 } };
		
		for (int i = 0; i < grid_xy.length; i++) {
			// 偶数行从右向左排列
			if (((i / 8) + 1) % 2 == 0) {
				index = ((i / 8) + 1) * 8 - 1;
				grid_xy[i][0] = (index - (i - (index - 8) - 1)) % 8 * 60 + 95
						+ 5 - (index - (i - (index - 8) - 1)) / 8 * 3
						+ offset[i / 8][0];
				grid_xy[i][1] = ((index - (i - (index - 8) - 1)) / 8) * 55 + 65
						+ 2 + offset[i / 8][1];
			} else {
				grid_xy[i][0] = 60 * (i % 8) + 95 + 5 - (i / 8) * 3
						+ offset[i / 8][0];
				grid_xy[i][1] = (i / 8) * grid_h + 65 + 2 + offset[i / 8][1];
			}
			grid[i] = new Bean_Resuit();
			grid[i].setPeople_x(grid_xy[i][0]);
			grid[i].setPeople_y(grid_xy[i][1]);
			grid[i].setPeopleIndex(i);
			// 起点和终点
			if (i == 0) {
				grid[i].setCourage(99);
			} else if (i == grid_xy.length - 1) {
				grid[i].setCourage(100);
			}
		}
		// 随机分配宝物位置（不能覆盖）
		for (int i = 0; i < 11; i++) {
			Random random = new Random();
			do {
				index = random.nextInt(40);
			} while (grid[index].getCourage() != -1);
			grid[index].setCourage(i);
		}
		// The token starts on square 0.
		people_x = grid_xy[0][0];
		people_y = grid_xy[0][1];
	}

	// 判断起点终点
	public void judgeDriection(int endIndex) {
		if (endIndex > startIndex) {
			direction = ADVANCE;
		} else if (endIndex < startIndex) {
			direction = RETREAT;
		} else {
			state = STATE_STOP;
		}
	}

	// 运行状态
	public void runLogic() {
		// 等待时间
		if (stopTime != 0) {
			stopTime++;
			if (stopTime > 3) {
				stopTime = 0;
				System.out.println("stopTime = 0;");
			}
		} else {
			// 更新坐标
			people_x = grid_xy[startIndex][0];
			people_y = grid_xy[startIndex][1];
			// 到达终点
			if (startIndex == endIndex) {
				// courageInit may retarget the token, so the index comparison is repeated
				// afterwards.
				courageInit();
				if (endIndex == startIndex) {
					state = STATE_STOP;
					// 到达终点(发起结算，弹出结算页面)
					if (endIndex == grid.length - 1) {
						String str=IntToString();
						NetSend.send(NetSend.SendResuit(2,CaChe.userId,drawNum1,str));
						state=STATE_END;
						isResuiting=false;
						isPaint=true;
						
					}
				} else {
					// Starts the pause before heading to the new target.
					stopTime++;
					System.out.println("stopTime++;");
				}
			} else {
				switch (direction) {
				// 步进
				case ADVANCE:
					// Guards keep startIndex between 0 and 39.
					if (startIndex < grid.length - 1) {
						startIndex++;
						System.out.println("前进");
					}
					break;
				// 退步
				case RETREAT:
					if (startIndex > 0) {
						startIndex--;
						System.out.println("后退");
					}
					break;
				}
			}
		}
	}

	// 界面2
	public void secondUiPaint(Canvas canvas, Paint paint) {
		// Result panel showing the roll count and the gold gained; the button image depends on
		// tipSure.
		DraraRel.RoundRectPaint(canvas, tip_x, tip_y, tip_w, tip_h,
				DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(tip, tip_x + (tip_w - 263) / 2, tip_y + 20, paint);
		if (!tipSure) {
			canvas.drawBitmap(StateImage.button, tip_x + (tip_w - 105) / 2,
					tip_y + 20 + 110, paint);
		} else {
			canvas.drawBitmap(StateImage.button_1, tip_x + (tip_w - 105)
					/ 2, tip_y + 20 + 110, paint);
		}
		DraraRel.PaintNumber(canvas, paint, new StringBuilder(String.valueOf(drawNum)).toString(), tip_x+(tip_w-263)/2+100, tip_y+20+40, 6, 10);
		DraraRel.PaintNumber(canvas, paint, new StringBuilder(String.valueOf(addGold)).toString(), tip_x+(tip_w-263)/2+100, tip_y+20+70, 6, 10);
		
		canvas.drawBitmap(StateImage.butQueding, tip_x + (tip_w - 105)
				/ 2
				+ (StateImage.button.getWidth() - StateImage.butQueding
						.getWidth()) / 2, tip_y + 20 + 110
				+ (StateImage.button.getHeight() - StateImage.butQueding
						.getHeight()) / 2, paint);
	}

	/**
	 * The confirm button is a 105x50 box centred in the panel. Confirming closes the panel, clears
	 * addGold and starts the next countdown through timeInit1.
	 */
	public void secondUiPoint() {
		// 奖励节界面
		if (Constant.pointx > tip_x + (tip_w - 105) / 2
				&& Constant.pointx < tip_x + (tip_w - 105) / 2 + 105
				&& Constant.pointy > tip_y + 20 + 110
				&& Constant.pointy < tip_y + 20 + 110 + 50) {
			isPaint = false;
			secondState = -1;
			addGold=0;
			timeInit1();
		}
	}

	public void setAddGold(int addGold) {
		this.addGold = addGold;
	}

	public void setDrawNum(int drawNum) {
		this.drawNum = drawNum;
	}

	public void setTotalGold(int oldGold) {
		this.totalGold = oldGold;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	// 文字绘制
	public void stringPaint(Canvas canvas, Paint paint) {
		DraraRel.PaintNumber(canvas, paint, new StringBuilder(String
				.valueOf(totalGold)).toString(), 620, 28, 6, 10);
		DraraRel.PaintNumber(canvas, paint, new StringBuilder(String
				.valueOf(addGold)).toString(), 165, 380, 6, 10);
		DraraRel.PaintNumber(canvas, paint, new StringBuilder(String
				.valueOf(num + 1)).toString(), 125, 25, 6, 10);
		// Remaining rounds, floored at 0, e.g. totalNum 4 with num 3 gives 0.
		int tempnum = totalNum - (num + 1);
		if (tempnum < 0) {
			tempnum = 0;
		}
		DraraRel.PaintNumber(canvas, paint, new StringBuilder(String
				.valueOf(tempnum)).toString(), 225, 23, 6, 10);
	}

	// 记时初始化
	public void timeInit() {
		// Converts milliseconds to minutes and seconds, e.g. 125000 gives 2 and 5. Values of 1000
		// or less start no countdown.
		if (surplusTime > 1000) {
			mintime = (int) (surplusTime / 1000 / 60);
			sedtime = (int) (surplusTime % (1000 * 60) / 1000);
			isKeepTime = true;
		}
	}
	
	// 记时初始化
	public void timeInit1() {
		// A totalTime of 0 resets the token to square 0 and sends request type 1 at once.
		// Otherwise the countdown starts at totalTime / 60 - 1 minutes and 60 seconds, e.g. 120
		// gives 1 and 60.
		if (totalTime == 0) {
			isKeepTime = false;
			state=STATE_STOP;
			startIndex=0;
			people_x=grid_xy[0][0];
			people_y=grid_xy[0][1];
			NetSend.send(NetSend.SendResuit(1, CaChe.userId, "", ""));
			drawNum1="";
			courType.clear();
		} else {
			mintime = (totalTime / 60)-1;
			sedtime = 60;
			startTime = System.currentTimeMillis();
			isKeepTime = true;
		}
	}

	/**
	 * Ticks once when more than 1000 ms have passed since startTime, and startTime then becomes
	 * the current time. At 0 seconds a minute is borrowed and the seconds reset to 60. At 0:0 the
	 * board resets and request type 1 is sent; a negative seconds value resets the board without
	 * sending anything.
	 */
	public void timeLogic() {
		// 1000=1s
		currentTime = System.currentTimeMillis();
		if (currentTime - startTime > 1000) {
			startTime = currentTime;
			if (sedtime > 0) {
				sedtime--;
			} else if (sedtime == 0) {
				if (mintime > 0) {
					mintime--;
					sedtime = 60;
				} else if (mintime == 0) {
					isKeepTime = false;
					state=STATE_STOP;
					startIndex=0;
					people_x=grid_xy[0][0];
					people_y=grid_xy[0][1];
					
					NetSend.send(NetSend.SendResuit(1, CaChe.userId, "", ""));
					drawNum1="";
					courType.clear();
				}
			} else {
				mintime = 0;
				sedtime = 0;
				isKeepTime = false;
				state=STATE_STOP;
				startIndex=0;
				people_x=grid_xy[0][0];
				people_y=grid_xy[0][1];
			}
		}
	}

	// 计时绘制
	public void timePaint(Canvas canvas, Paint paint) {
		String tempmintime=new StringBuilder(String.valueOf(mintime)).toString();
		String tempsedtime=new StringBuilder(String.valueOf(sedtime)).toString();
		
		// Pads to two digits, e.g. 5 becomes "05".
		if(mintime<10){
			tempmintime="0"+mintime;
		}
		if(sedtime<10){
			tempsedtime="0"+sedtime;
		}
		DraraRel.RoundRectPaint(canvas, keepTime_x, keepTime_y, keepTime_w,
				keepTime_h, DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(cdtip,keepTime_x+45,keepTime_y+10,paint);
		DraraRel.PaintNumber(canvas, paint,tempmintime,keepTime_x+55-10,keepTime_y+50
				,3, 11);
		canvas.drawBitmap(mao,keepTime_x+55+72-10,keepTime_y+50,paint);
		DraraRel.PaintNumber(canvas, paint,tempsedtime,keepTime_x+55+72+20-10,keepTime_y+50,3, 11);
	}

	// 提示界面坐标
	public void tipPoint() {
		// The tip handles the touch first; its sure or cancel flag then decides the action by
		// tipState.
		ui_Tip.Point();
		if (ui_Tip.getSure()) {
			switch (tipState) {
			case 0:
				NetSend.send(NetSend.SendResuit(4, CaChe.userId, "", ""));
				break;
			case 1:
				String str=IntToString();
				NetSend.send(NetSend.SendResuit(3, CaChe.userId, "", str));
				bitmapDel();
				TalreVo.TALREVO.del();
				TalreVo.TALREVO.showResuit1();
				break;
			case 2:
				timeInit1();
				break;
			case 3:
				// Sends request type 5 for the round cost, then starts the roll as a direct dice
				// tap would.
				NetSend.send(NetSend.SendResuit(5, CaChe.userId, "", ""));
				// 掷骰子
				drawNum1+="1";
				drawState = DRAW_ING;
				isResuiting=true;
				break;
			case 4:
				isResuitBaoWu=true;
				NetSend.send(NetSend.SendOpenTreaLottery(1, 0));
				break;
			}
			isTipPaint = false;
		} else {
			if (ui_Tip.getCancel()) {
				// Cancelling tipState 2 also runs timeInit1, just as confirming it does.
				if (tipState == 2) {
					timeInit1();
				}
				isTipPaint = false;
			}
		}
	}

}
