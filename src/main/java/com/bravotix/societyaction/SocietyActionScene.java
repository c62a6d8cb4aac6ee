/*
 * Plays a bout-by-bout duel animation between two rows of up to five fighters, driven from outside
 * by repeated Logic and Paint calls. Logic works as a state machine over four flags. Setup reads
 * the current bout from dataList and places new or reused Duelist sprites. The run phase walks
 * fighters to their fighting x and moves slot-changers along y, the fight phase loops random
 * attack sequences, and the win phase removes losers and either starts the next bout or shows the
 * result tip. Paint draws the background, both sides, smoke between paired fighters and a
 * scrolling win-streak banner, and del hands control back to the GameScene.
 */
package com.bravotix.societyaction;

import com.image.StateImage;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.CaChe;
import com.calrizo.ImgGame;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.bravotix.GameScene;
import com.talrevo.TalreVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-slot state lives in parallel five-element arrays indexed by slot 0..4, where a slot is the
 * 1-based location from the bout data minus one.
 */
public class SocietyActionScene {

	// 场景传过来的数据
	private ImgGame imgGame;
	private GameScene scene;
	/**
	 * Holds one entry per bout, indexed by currentBout; palyerInit reads items 0 and 1 as the two
	 * sides, item 2 as the outcomes and item 3 as the streak names.
	 */
	private List<List> dataList;
	/**
	 * totalBout bounds currentBout in winLogic; isWin and awardText are only passed to the final
	 * result tip.
	 */
	private int totalBout, isWin;
	private String awardText;

	public SocietyActionScene(ImgGame imgGame, GameScene scene,
			List<List> dataList, int totalBout, int isWin, String awardText) {

		// 从主场景中加载过来的2个数据
		this.imgGame = imgGame;
		this.scene = scene;

		this.dataList = dataList;
		this.totalBout = totalBout;
		this.isWin = isWin;
		this.awardText = awardText;

		// 标识需要初始化人物
		this.isParIint = true;

		// 两个侠客对战系列
		this.player1 = new Duelist[5];
		this.player2 = new Duelist[5];
		this.gas = new Sprite[5];
		// 当前回合数
		this.currentBout = 0;
		// 为两个侠客的X,Y坐标赋值
		player_xyInit();
	}

	/**
	 * Slot indices that have finished fighting on each side; because they are sets, re-adding a
	 * resting slot every frame does not grow them, so their size can be compared with the fighter
	 * counts.
	 */
	private Set set1 = new HashSet(), set2 = new HashSet();
	private Duelist player1[];
	private Duelist player2[];

	private Sprite[] gas;

	/**
	 * Each of the three smoke frames is held for three steps, twelve steps per loop.
	 */
	private int[] gasArray = { 0, 0, 0, 1, 1, 1, 2, 2, 2, 0, 0, 0 };

	/**
	 * Frame indices into the 26-frame fighter sheet cut as 13 columns by 2 rows: 0-2 idle, 3-10
	 * run, and 11-25 for the attacks in ATT.
	 */
	private int[] STOP = { 0, 1, 2 };
	private int[] RUN = { 3, 4, 5, 6, 7, 8, 9, 10 };

	// 当前回合数
	private int currentBout;

	/**
	 * Every row has length 5, and fightLogic uses that length to tell an attacking fighter from
	 * one in STOP (3 frames) or RUN (8 frames).
	 */
	private int[][] ATT = { { 11, 12, 13, 14, 15 }, { 16, 17, 18, 19, 20 },
			{ 21, 22, 23, 24, 25 } };
	private int playerState = 0;
	private final int STATE_STOP = 0, STATE_RUN = 1, STATE_FIGHT = 2;

	private int[] player1Location = new int[5];
	private int[] player2Location = new int[5];

	private String player1Name[] = new String[5], player2Name[] = new String[5];

	private List<String> liansheng = new ArrayList<String>();

	private Map<String, String> dataMap = new HashMap<String, String>();

	private boolean isParIint = false;

	private boolean isFightLogic, isWinLogic;
	private final int SPEED1_X = 10, SPEED2_X = -10;
	/**
	 * Only the magnitude is used when stepping along y; palyerInit sets it to 10 or -10 whenever a
	 * fighter changes slot, and one value is shared by all slots of a side.
	 */
	private int SPEED1_Y = -1, SPEED2_Y = -1;
	private boolean isPaintGas;
	/**
	 * Occupied-slot counts set by palyerInit; the run and fight phases end when their done-sets
	 * reach them, and winLogic resets them to -1.
	 */
	private int player1Num = -1, player2Num = -1, changeNum1 = -1,
			changeNum2 = -1;
	/**
	 * Integer slot indices of fighters still standing after a bout, filled by leftPlayer and
	 * consumed by palyerInit to reuse survivors.
	 */
	private List leftPlayer1 = new ArrayList(), leftPlayer2 = new ArrayList();

	private boolean isPaintLianSheng = false;;

	/**
	 * Set once any bout carries streak names; from then on each finished fight turns the banner
	 * on.
	 */
	private boolean isFirst = false;

	private boolean isRunLogic;

	boolean isStop1 = false, isStop2 = false;

	// 出场人物的位置和性别
	private int[] apperLocation1, apperSex1, apperLocation2, apperSex2;

	private String[] apperName1, apperName2;

	/**
	 * Slot indices that have reached their fighting position during the run phase.
	 */
	private Set set3 = new HashSet(), set4 = new HashSet();

	// 记录攻击动画的次数，一共有几套动画就站几个
	private int[] count1 = { -1, -1, -1, -1, -1 }, count2 = { -1, -1, -1, -1,
			-1 };

	// 赢找位置
	private int[] winLocation;
	// 谁赢 1代表一方胜利（移除二方人物），否则二方胜利
	private int[] whoWin;

	private Bitmap malePlayer1[], femalePlayer1[];
	private Bitmap malePlayer2[], femalePlayer2[];
	private Bitmap gasImg[];

	/**
	 * The phase checks run in order within one call, so a phase that switches on the next flag
	 * lets that phase run in the same frame, for example setup followed at once by the first run
	 * step.
	 */
	public void Logic() {
		// 存储的逻辑
		if (isParIint) {
			palyerInit();
		}
		// 从出场到战斗位置的逻辑矫正
		if (isRunLogic) {
			locationCorrectLogic();
		}
		// 战斗的逻辑
		if (isFightLogic) {
			fightLogic();
		}
		// 胜利的逻辑
		if (isWinLogic) {
			winLogic();
		}

	}

	/**
	 * Rebuilds both survivor lists from the slots still non-null after winLogic removed the
	 * losers.
	 */
	private void leftPlayer() {
		leftPlayer1.clear();
		leftPlayer2.clear();
		for (int i = 0; i < 5; i++) {
			if (player1[i] != null) {
				leftPlayer1.add(i);
			}
			if (player2[i] != null) {
				leftPlayer2.add(i);
			}
		}

	}

	/**
	 * distance is the vertical gap a reused fighter must travel to its new slot, change_y how far
	 * it has gone, and change_x the current x of each slot.
	 */
	private int[] distance1, distance2;
	private int[] change_x1, change_x2, change_y1, change_y2;
	/**
	 * Spawn points per slot: [slot][0] is x and [slot][1] is y.
	 */
	private int[][] player1_xy, player2_xy;

	private Bitmap bg;

	/**
	 * Each row with text moves 10 pixels left per paint at its own y; once x < -(width+10) the row
	 * is emptied and rewound to x 820, so palyerInit can give it the next name.
	 */
	private void showLianSheng(Canvas canvas, Paint paint) {
		for (int i = 0; i < 5; i++) {
			if (dataMap.get(i + "") != null) {
				int str_w = (int) paint.measureText(dataMap.get(i + ""));
				liansheng_x[i] -= 10;
				DraraRel.paintName(dataMap.get(i + "") + "", canvas, paint,
						liansheng_x[i], y[i], Color.BLACK, Color.GREEN);

				if (liansheng_x[i] < -(str_w + 10)) {
					dataMap.put(i + "", null);
					liansheng_x[i] = 820;
				}

			}
		}
	}

	/**
	 * Drawing order puts smoke and streak text over both fighter rows.
	 */
	public void Paint(Canvas canvas, Paint paint) {

		if (bg != null) {
			canvas.drawBitmap(bg, 0, 0, paint);
		}
		for (int i = 0; i < player1.length; i++) {
			if (player1[i] != null) {
				player1[i].Paint(canvas, paint, 0);
			}
		}
		for (int i = 0; i < player2.length; i++) {
			if (player2[i] != null) {
				player2[i].Paint(canvas, paint, 0);
			}
		}

		// 开始画烟雾
		if (isPaintGas) {
			for (int i = 0; i < gas.length; i++) {
				if (gas[i] != null) {
					gas[i].Paint(canvas, paint, 0);
				}
			}
		}

		// 开始连胜滚动
		if (isPaintLianSheng) {
			showLianSheng(canvas, paint);
		}

	}

	public void Point() {

	}

	/**
	 * Cuts the image into col*row equal tiles numbered row by row, so a tile's index is
	 * row*col+column; integer division drops leftover pixels at the right and bottom. For a
	 * 1300x200 sheet with col 13 and row 2, tiles are 100x100 and tile 14 starts at (100,100).
	 */
	public Bitmap[] createImgArray(Bitmap img, int col, int row) {

		Bitmap[] b = null;
		int c_width = 0;
		int c_height = 0;

		int blockNumber = 0;

		if (img == null) {
			return null;
		}
		c_width = img.getWidth() / col;
		c_height = img.getHeight() / row;

		b = new Bitmap[col * row];
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				b[blockNumber] = Bitmap.createBitmap(img, j * c_width, i
						* c_height, c_width, c_height);
				blockNumber++;
			}
		}
		return b;

	}

	/**
	 * After asking imgGame to rebuild the player images, sends the GameScene two setData messages
	 * in order, "newplayer" with the cached sex and then "otherplayerloading", then frees the
	 * remaining Duelists and recycles the background.
	 */
	public void del() {
		imgGame.createPlayerImg();
		// 从战斗动画界面返回主场景
		ArrayList<String> datalist = new ArrayList<String>();
		int mysex = CaChe.sex;
		datalist.add("newplayer");
		datalist.add("" + mysex);

		// 加载完成后在改变主场景的状态
		ArrayList<String> datalist2 = new ArrayList<String>();
		datalist2.add("otherplayerloading");

		this.scene.setData(datalist);
		this.scene.setData(datalist2);
		System.out
				.println("加载主场景的图片？？？？？？？？？？？？？？？？？？？？？");

		for (int i = 0; i < player1.length; i++) {
			if (player1[i] != null) {
				player1[i].del();
			}
		}
		for (int i = 0; i < player2.length; i++) {
			if (player2[i] != null) {
				player2[i].del();
			}
		}

		if (bg != null) {
			bg.recycle();
			bg = null;
		}
	}

	/**
	 * A fighter not yet attacking gets a random attack row when someone stands in the facing slot,
	 * or is marked done when that slot is empty. An attacking fighter loops its row: each time its
	 * frame index reaches the last frame the counter rises and the index rewinds, and when the
	 * counter passes 5, after six loops counted from 0, it switches to STOP and is marked done.
	 */
	public void fightLogic() {

		for (int i = 0; i < player1.length; i++) {
			if (player1[i] != null) {
				// 如果人物的动作已经被更改，说明已经被判断过一次了，下次不用再进行判断了
				if (player1[i].getFormSequence().length != 5) {
					// 判断和对面是否有人交战
					if (player2[i] != null) {
						// 判断如果为-1，进入，否则不进入
						if (count1[i] == -1) {
							// Math.random() is below 1, so the row index is 0, 1 or 2; moving the
							// counter off -1 keeps later frames, including those after the fighter
							// returns to STOP, from choosing again until the counters are reset.
							player1[i].setFormSequence(ATT[(int) (Math
									.random() * 3)]);
							player1[i].setSqenceIndex(0);
							count1[i] = 0;
						}
					} else {
						// 无人交战，此人休息
						set1.add(i);
					}
				}
				// 否则执行否则执行原有动作
				else {
					if (player1[i].getSqenceIndex() >= player1[i]
							.getFormSequence().length - 1) {
						count1[i]++;
						player1[i].setSqenceIndex(0);
						if (count1[i] > 5) {
							set1.add(i);
							// 循环次数超过5次后，执行休息动画
							player1[i].setFormSequence(STOP);
							player1[i].setSqenceIndex(0);
						}
					}
				}
			}
		}
		for (int i = 0; i < player2.length; i++) {
			if (player2[i] != null) {
				if (player2[i].getFormSequence().length != 5) {
					// 判断和对面是否有人交战
					if (player1[i] != null) {
						// 判断如果为-1，进入，否则不进入
						if (count2[i] == -1) {
							player2[i].setFormSequence(ATT[(int) (Math
									.random() * 3)]);
							player2[i].setSqenceIndex(0);
							count2[i] = 0;
						}

					} else {
						// 无人交战，此人休息
						set2.add(i);
					}

				}
				// 否则执行否则执行原有动作
				else {
					if (player2[i].getSqenceIndex() >= player2[i]
							.getFormSequence().length - 1) {
						count2[i]++;
						player2[i].setSqenceIndex(0);
						if (count2[i] > 5) {
							set2.add(i);
							// 循环次数超过5次后，执行休息动画
							player2[i].setFormSequence(STOP);
							player2[i].setSqenceIndex(0);
							isStop2 = true;
						}
					}
				}
			}
		}

		// A side is finished when every occupied slot is in its done-set; counters return to -1
		// only when both sides are, so the next bout picks fresh attacks.
		if (set1.size() == player1Num) {
			isStop1 = true;
			if (set2.size() == player2Num) {
				isStop2 = true;
				// 把所有动画的次数全部清空，方便下次继续
				for (int i = 0; i < 5; i++) {
					count1[i] = -1;
					count2[i] = -1;
				}
			}
		}

		for (int i = 0; i < gas.length; i++) {
			if (gas[i] != null) {

				// 循环烟雾动画
				if (gas[i].getIndexForm() >= gas[i].getFormSequence().length - 1) {

					// Rewinds the 12-step smoke sequence on its last step so it loops for the
					// whole fight.
					gas[i].setIndexForm(0);

				}
			}
		}

		// Ending the fight turns on the win phase in the same frame and hides the smoke; the
		// done-sets are cleared for the next bout.
		if (isStop1 && isStop2) {

			isFightLogic = false;
			isWinLogic = true;

			// 把所有动画的结束的标识符打开，方便下次再次结束
			isStop1 = false;
			isStop2 = false;
			// 把烟雾的停止
			isPaintGas = false;

			if (isFirst) {
				isPaintLianSheng = true;
			}
			set1.clear();
			set2.clear();

		}

	}

	// 从跑步改为站立的时候，存在坐标偏差值，此方法在加一个!绘制逻辑，矫正误差值！！
	public void locationCorrectLogic() {

		// Side one walks right 10 pixels per frame while x is below 335; from the spawn x of -20
		// that takes 36 frames and stops at 340. A slot counts as arrived only once its x and, for
		// a moved fighter, its y travel are both done, and it then switches to STOP.
		for (int i = 0; i < player1.length; i++) {
			if (player1[i] != null) {
				int y = player1[i].getSpriteY();

				// 矫正X轴的值
				if (change_x1[i] < 335) {
					change_x1[i] += 10;
				}
				// 判断是否该矫正Y轴了
				if (distance1[i] != 0) {

					boolean tmp1 = false;
					// 往下走的时候
					if (distance1[i] > 0) {

						if (change_y1[i] < distance1[i]) {
							change_y1[i] += Math.abs(SPEED1_Y);
							y += Math.abs(SPEED1_Y);
							System.out.println("1人物向下运行》》 " + SPEED1_Y
									+ "    change_y1[ i ]>>>>>>>>"
									+ change_y1[i] + "y>>." + y);
						} else {
							tmp1 = true;
						}
					} else {
						// For a move from slot 3 (y -30) to slot 1 (y -150), distance is -120, so
						// this branch runs twelve 10-pixel steps before change_y1 reaches -120.
						if (change_y1[i] > distance1[i]) {
							change_y1[i] -= Math.abs(SPEED1_Y);
							y -= Math.abs(SPEED1_Y);
							System.out.println("1人物向上运行 》》" + SPEED1_Y
									+ "    change_y1[ i ]>>>>>>>>"
									+ change_y1[i] + "y>>." + y);
						} else {
							tmp1 = true;
						}
					}

					if (change_x1[i] >= 335 && tmp1) {
						set3.add(i);
						player1[i].setFormSequence(STOP);
						player1[i].setSqenceIndex(0);
						// 把记录距离的值清0
						distance1[i] = 0;
					}
				} else {
					// 判断是矫正x 是否完成
					if (change_x1[i] >= 335) {
						set3.add(i);
						player1[i].setFormSequence(STOP);
						player1[i].setSqenceIndex(0);
					}
				}
				// x is written from change_x1 every frame, while y is the sprite's own value plus
				// the step, so the vertical move is relative to where the sprite already stands.
				player1[i].setSpriteX(change_x1[i]);
				player1[i].setSpriteY(y);
			}
		}
		// Side two mirrors side one from the right: from x 820 it steps left by 10 while above
		// 385, stopping at 380 after 44 frames.
		for (int i = 0; i < player2.length; i++) {
			if (player2[i] != null) {

				int y = player2[i].getSpriteY();

				// 矫正X轴的值
				if (change_x2[i] > 385) {
					change_x2[i] -= 10;
				}
				// 判断是否该矫正Y轴了
				if (distance2[i] != 0) {
					boolean tmp2 = false;
					// 往下走的时候
					if (distance2[i] > 0) {

						if (change_y2[i] < distance2[i]) {
							change_y2[i] += Math.abs(SPEED2_Y);
							y += Math.abs(SPEED2_Y);
						} else {
							tmp2 = true;
						}
					} else {
						if (change_y2[i] > distance2[i]) {
							change_y2[i] -= Math.abs(SPEED2_Y);
							y -= Math.abs(SPEED2_Y);
						} else {
							tmp2 = true;
						}
					}

					if (change_x2[i] <= 385 && tmp2) {
						set4.add(i);
						player2[i].setFormSequence(STOP);
						player2[i].setSqenceIndex(0);
						// 把记录距离的值清0
						distance2[i] = 0;
					}
				} else {
					// 判断矫正X 是否完成
					if (change_x2[i] <= 385) {
						set4.add(i);
						player2[i].setFormSequence(STOP);
						player2[i].setSqenceIndex(0);

					}
				}
				player2[i].setSpriteX(change_x2[i]);
				player2[i].setSpriteY(y);
			}
		}

		// When every occupied slot on both sides has arrived, the fight phase begins in the same
		// Logic call and smoke drawing starts.
		if (set3.size() >= player1Num && set4.size() >= player2Num) {
			isRunLogic = false;
			isFightLogic = true;
			isStop1 = false;
			isStop2 = false;
			isPaintGas = true;
			set3.clear();
			set4.clear();
		}
	}

	public void palyerInit() {
		System.out.println(">>>>>>>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<<<<"
				+ currentBout);
		ArrayList beDating = (ArrayList) dataList.get(currentBout);

		ArrayList meBeDateDataList = (ArrayList) beDating.get(0);
		ArrayList beMeBeDateDataList = (ArrayList) beDating.get(1);
		ArrayList winList = (ArrayList) beDating.get(2);
		List lianshengList = (List) beDating.get(3);

		// Parallel arrays: each entry gives a 1-based slot and which side wins it, applied later
		// by winLogic.
		winLocation = (int[]) winList.get(0);
		whoWin = (int[]) winList.get(1);

		apperLocation1 = (int[]) meBeDateDataList.get(0);

		apperName1 = (String[]) meBeDateDataList.get(2);
		apperSex1 = (int[]) meBeDateDataList.get(3);

		apperLocation2 = (int[]) beMeBeDateDataList.get(0);

		apperName2 = (String[]) beMeBeDateDataList.get(2);
		apperSex2 = (int[]) beMeBeDateDataList.get(3);

		// Streak names from every bout are appended to the liansheng queue, which the banner rows
		// draw from below.
		if (lianshengList.size() > 0) {
			if (!isFirst) {
				isFirst = true;
			}

			String liansheng_name[] = (String[]) lianshengList.get(0);

			for (int j = 0; j < liansheng_name.length; j++) {
				liansheng.add(liansheng_name[j]);
			}
		}

		// 每次都查找5条连胜广播中第一次从广播集合读取一个字符串出来
		// 当所要绘制的连胜广播为空时，从第一个if中的loog语句中拿出一个数据，循环集合的长度
		for (int i = 0; i < 5; i++) {
			// Each empty scroll line takes the next streak name from the queue.
			if (dataMap.get(i + "") == null) {
				// The inner loop stops as soon as the row is filled, so it only ever takes element
				// 0 and removes it, keeping the queue in order.
				for (int j = 0; j < liansheng.size() && dataMap.get(i + "") == null; j++) {
					dataMap.put(i + "", liansheng.get(j));
					// 绘制一个删除一个，以免重复绘制
					liansheng.remove(j);
				}
			}
		}

		for (int i = 0; i < apperLocation1.length; i++) {
			int location = apperLocation1[i] - 1;
			String name = apperName1[i];
			int sex = apperSex1[i];
			System.out.println("location1111111>>>>" + location + "   name>>>>"
					+ name);
			// 值为-1 的时候说明在指定位置没有死者，是要重新创建
			int flg1 = -1;
			// 数组不为空的时候，到这里查询应该去哪个角标里取拿
			if (leftPlayer1.size() > 0) {
				// A survivor with the same name is dropped from the survivor list whether or not
				// it moves; only one found in a different slot sets flg1, so its Duelist object is
				// carried over.
				for (int j = 0; j < leftPlayer1.size(); j++) {
					int pppLocation = (Integer) leftPlayer1.get(j);
					// 如果死人名字在这个位置又该死人名字，说明这个位置的死人又被用了，就不能在这个位置创建了
					if (name.equals(player1[pppLocation].getName())) {
						if (location != pppLocation) {
							// 记录死人应该去哪个循环位置里取找
							flg1 = pppLocation;
						}
						leftPlayer1.remove(j);
					}
				}
			}
			// 如果应该有确定的取数位置，就从固定的位置位置取
			if (flg1 != -1) {
				// The Duelist moves to its new slot and the old slot is cleared; the sign of the y
				// gap between the two spawn rows picks the step direction. The carried fighter
				// keeps its current x, and the old slot's x goes back to the left spawn so a
				// newcomer there runs in from the edge.
				player1[location] = player1[flg1];
				player1[flg1] = null;

				// 更改数据然后移动动画
				// 记录新旧位置的纵向距离
				int distance = player1_xy[location][1] - player1_xy[flg1][1];
				// 判断 distance 是 正直 还是负值
				if (distance > 0) {
					SPEED1_Y = 10;
				} else {
					SPEED1_Y = -10;
				}
				distance1[location] = distance;
				change_x1[location] = change_x1[flg1];

				change_x1[flg1] = player1_xy[0][0];
				System.out.println("名字11111》》》" + player1[location].getName()
						+ "   distance>>>>>>>" + distance + "    flg1>>>> "
						+ flg1 + "    location>>>>" + location);

			}
			// 没有就是 没有了的执行上面代码
			else {
				// 创建图片集合
				Bitmap tmp[] = null;
				// sex 1 selects the male sheet and any other value the female one; each sheet is
				// loaded, sliced and cached once, and its source bitmap is recycled after slicing.
				if (sex == 1) {
					// 男人
					if (malePlayer1 == null) {

						Bitmap male = StateImage
								.getImageFromAssetsFile("societyaction/male1.png");

						malePlayer1 = createImgArray(male, 13, 2);

						male.recycle();
					}
					tmp = malePlayer1;
				}
				// 女人
				else {
					if (femalePlayer1 == null) {
						Bitmap female = StateImage
								.getImageFromAssetsFile("societyaction/female1.png");

						femalePlayer1 = createImgArray(female, 13, 2);

						female.recycle();
					}
					tmp = femalePlayer1;
				}
				// When flg1 stays -1 a new Duelist is created at the slot's spawn point, x -20 for
				// this side.
				player1[location] = new Duelist(tmp, name, player1_xy[location][0],
						player1_xy[location][1]);
			}
			// 动变的代码统一执行
			player1[location].setFormSequence(RUN);
			player1[location].setSqenceIndex(0);
		}

		// Side two repeats the same placement with its own survivor list, sprite sheets and spawn
		// x of 820.
		for (int i = 0; i < apperLocation2.length; i++) {
			int location = apperLocation2[i] - 1;
			String name = apperName2[i];
			int sex = apperSex2[i];
			System.out.println("location22222222>>>>" + location + "   name>>>>"
					+ name);
			// 值为-1 的时候说明在指定位置没有死者，是要重新创建
			int flg1 = -1;
			// 数组不为空的时候，到这里查询应该去哪个角标里取拿
			if (leftPlayer2.size() > 0) {
				for (int j = 0; j < leftPlayer2.size(); j++) {
					int pppLocation = (Integer) leftPlayer2.get(j);
					// 如果死人名字在这个位置又该死人名字，说明这个位置的死人又被用了，就不能在这个位置创建了
					if (name.equals(player2[pppLocation].getName())) {
						if (location != pppLocation) {
							// 记录死人应该去哪个循环位置里取找
							flg1 = pppLocation;
						}
						leftPlayer2.remove(j);
					}
				}
			}
			// 如果应该有确定的取数位置，就从固定的位置位置取
			if (flg1 != -1) {
				player2[location] = player2[flg1];
				player2[flg1] = null;

				// 更改数据然后移动动画
				// 记录新旧位置的纵向距离
				int distance = player2_xy[location][1] - player2_xy[flg1][1];
				// 判断 distance 是 正直 还是负值
				if (distance > 0) {
					SPEED2_Y = 10;
				} else {
					SPEED2_Y = -10;
				}
				distance2[location] = distance;
				change_x2[location] = change_x2[flg1];

				change_x2[flg1] = player2_xy[0][0];
				System.out.println("名字2222》》》" + player2[location].getName()
						+ "   distance>>>>>>>" + distance + "    flg1>>>> "
						+ flg1 + "    location>>>>" + location);
			}
			// 没有就是 没有了的执行上面代码
			else {
				Bitmap tmp[] = null;
				if (sex == 1) {
					// 男人
					if (malePlayer2 == null) {
						Bitmap male = StateImage
								.getImageFromAssetsFile("societyaction/male2.png");
						malePlayer2 = createImgArray(male, 13, 2);
						male.recycle();
					}
					tmp = malePlayer2;

				}
				// 女人
				else {
					if (femalePlayer2 == null) {
						Bitmap female = StateImage
								.getImageFromAssetsFile("societyaction/female2.png");
						femalePlayer2 = createImgArray(female, 13, 2);
						female.recycle();
					}
					tmp = femalePlayer2;
				}

				player2[location] = new Duelist(tmp, name, player2_xy[location][0],
						player2_xy[location][1]);
				player2[location].setFormSequence(RUN);
				player2[location].setSqenceIndex(0);

			}

			// 动变的代码统一执行
			player2[location].setFormSequence(RUN);
			player2[location].setSqenceIndex(0);

		}

		int location_1 = 0;
		int location_2 = 0;
		// 初始化烟雾值
		for (int i = 0; i < gas.length; i++) {
			gas[i] = null;
			// 来判断两边人物都出现的时候，开始烟雾效果
			if (player1[i] != null && player2[i] != null) {

				if (gasImg == null) {
					// 创建汽雾集合
					Bitmap bb = StateImage
							.getImageFromAssetsFile("societyaction/gas.png");
					gasImg = createImgArray(bb, 3, 1);

					bb.recycle();
					bb = null;

				}

				gas[i] = new Sprite(gasImg);
				gas[i].setSpriteX(348);
				gas[i].setSpriteY(player1_xy[i][1] - 15);
				gas[i].setFormSequence(gasArray);

			}
		}

		// 获取当前人物有几个
		for (int i = 0; i < player1.length; i++) {
			if (player1[i] != null) {
				location_1++;
			}
			if (player2[i] != null) {
				location_2++;
			}
		}

		changeNum1 = location_1 - leftPlayer1.size();
		changeNum2 = location_2 - leftPlayer2.size();

		player1Num = location_1;
		player2Num = location_2;
		// Setup runs once per bout; the run phase takes over and this flag stays off until
		// winLogic starts the next bout.
		isRunLogic = true;
		isParIint = false;
	}

	/**
	 * Spawn rows are 60 pixels apart at y = 60*i - 210, giving -210, -150, -90, -30 and 30 for
	 * slots 0 to 4. Side one spawns at x -20, side two at 820, and every slot's current x starts
	 * at its side's spawn x.
	 */
	public void player_xyInit() {
		// 让两边的人最终站的位置一样
		change_x1 = new int[5];
		change_x2 = new int[5];
		change_y1 = new int[5];
		change_y2 = new int[5];
		distance1 = new int[5];
		distance2 = new int[5];

		player1_xy = new int[5][2];
		player2_xy = new int[5][2];

		for (int i = 0; i < player1_xy.length; i++) {
			player1_xy[i][1] = 60 * i + 40 - 280 + 30;
			player2_xy[i][1] = 60 * i + 40 - 280 + 30;

			player1_xy[i][0] = -20;
			player2_xy[i][0] = 790 + 30;

		}

		for (int i = 0; i < 5; i++) {
			change_x1[i] = player1_xy[0][0];
			change_x2[i] = player2_xy[0][0];
		}
		// Banner rows start at x 820 and sit 30 pixels apart, from y 200 to 320.
		liansheng_x = new int[5];
		y = new int[5];
		for (int i = 0; i < 5; i++) {
			liansheng_x[i] = 790 + 30;

			y[i] = 30 * i + 200;
		}

		// 初始化背景
		bg = StateImage.getImageFromAssetsFile("societyaction/bg.png");
	}

	private int liansheng_x[];
	private String name;
	private int[] y;

	/**
	 * Each outcome entry removes the loser in its 1-based slot: whoWin 1 clears side two's fighter
	 * there, otherwise side one's, and that slot's x returns to spawn with its y travel cleared,
	 * so a replacement runs in from the edge.
	 */
	public void winLogic() {

		for (int i = 0; i < winLocation.length; i++) {
			if (whoWin[i] == 1) {

				player2[winLocation[i] - 1] = null;
				change_x2[winLocation[i] - 1] = player2_xy[0][0];
				change_y2[winLocation[i] - 1] = 0;
				distance2[winLocation[i] - 1] = 0;
			} else {

				player1[winLocation[i] - 1] = null;
				change_x1[winLocation[i] - 1] = player1_xy[0][0];
				change_y1[winLocation[i] - 1] = 0;
				distance1[winLocation[i] - 1] = 0;
			}
			// 死人后自然要清空烟雾（Gas）
			if (gas[i] != null) {
				gas[i] = null;
			}

			player1Num = -1;
			player2Num = -1;
		}

		// With bouts left, setup for the next bout runs on the next Logic call and leftPlayer
		// records the survivors. After the last bout the win flag stays on, so this method runs
		// every frame, and the result tip is only requested while TalreVo reports no UI.
		if (currentBout < totalBout - 1) {
			// 让数据可以在跑一遍
			currentBout++;
			isParIint = true;
			isWinLogic = false;

			// 给被删人的数据做一个记录，方便继续使用
			leftPlayer();

		} else {
			// 这里是战斗到最后的数据处理，创建胜利弹框
			if (!TalreVo.TALREVO.isHaveUi()) {
				TalreVo.TALREVO.showTip5(isWin, awardText, 259);
			}
		}

		// y travel counters are zeroed for every slot so the next bout's moves are measured from
		// zero.
		for (int i = 0; i < 5; i++) {
			change_y1[i] = 0;
			change_y2[i] = 0;
		}

	}

}
