/*
 * Draws the arena screen: a selectable list of challenge opponents on the left, a ranking list on
 * the right, and refresh and challenge buttons. The two lists are handed in once. perInit turns
 * their sizes into fixed row coordinates, so the lists must not change length after construction.
 * Point hit-tests the current touch from Constant.pointx/pointy. A row tap stores selectIndex. A
 * button tap sends a refresh or a challenge request through NetSend, and the challenge uses the
 * selected left-list entry's id. Paint reads the same coordinate arrays, so drawing and hit areas
 * stay aligned.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Areana1;

import java.util.List;

/**
 * 竞技场
 */
public class Ui_SingleSports extends UiBack implements Ui
{
	/**
	 * list1 rows are selectable and supply the challenge id. list2 is only drawn, and its last row
	 * gets the highlight and yellow text.
	 */
	private List<Bean_Areana1> list1, list2;
	private Bitmap rect[];// 左右长框
	private Bitmap slect;
	private Bitmap challengeList, boardList;// 竞技对手 排行榜
	private Bitmap listProper[]; // 名字 等级 威望
	private String listName[] = { "名字", "等级", "威望" };
	private Bitmap challenge;// 挑战图片
	private Bitmap title;
	private int[][] listTitle1_xy;// 左列表坐标
	private int[][] listTitle2_xy;// 右列表坐标
	/**
	 * All panel geometry derives from these: rect1 sits at (125, 65) and rect2 at (405, 65) in
	 * screen pixels.
	 */
	private int bk_x = 100, bk_y = 35;
	private int bk_w = 600, bk_h = 410;
	private int rect1_x = bk_x + 25, rect1_y = bk_y + 30;
	private int rect2_x = bk_x + 305, rect2_y = bk_y + 30;
	private int[] list1_y;
	private int[] list2_y;
	private int[][] button_xy;// 按键坐标
	/**
	 * -1 means no opponent is picked. Any other value indexes both list1 and list1_y.
	 */
	private int selectIndex = -1; // 选中竞技对手
	private boolean cancel, sure;
	/**
	 * Shared by both lists, so each list's paint method resets the text size before drawing its
	 * rows.
	 */
	private Paint textPaint = new Paint();

	public Ui_SingleSports(List<Bean_Areana1> list1, List<Bean_Areana1> list2)
	{
		textPaint.setTextSize(14);
		textPaint.setAlpha(225);
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setStyle(Style.FILL);
		this.list1 = list1;
		this.list2 = list2;
		// perInit reads list1.size() and list2.size() to build the row arrays, so both lists must
		// be non-null here.
		bitmapInit();
		perInit();
		buttonInit();
	}

	public void Logic()
	{
	}

	public void Paint(Canvas canvas, Paint paint)
	{
		// The base UI is drawn first so the arena panel covers it.
		super.Paint(paint, canvas);
		DraraRel.RoundRectPaint(canvas, bk_x, bk_y, bk_w, bk_h,
				DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, bk_x + 15, bk_y + 15, bk_w - 30,
				bk_h - 30, DraraRel.colour_area_bg, 6);
		DraraRel.TitleTabPaint(canvas, StateImage.title, title, bk_x
				+ (bk_w - StateImage.title.getWidth()) / 2, bk_y - 15, paint);
		list1Paint(canvas, paint);
		list2Paint(canvas, paint);
		buttonPaint(canvas, paint);
	}

	public void Point()
	{
		// A back tap sends the arena-open request but does not return, so the same touch is still
		// tested against rows and buttons.
		if (super.BackPoint())
		{
			cancel = true;
			NetSend.send(NetSend.SendArenaOpen());
		}
		for (int i = 0; i < list1.size(); i++)
		{
			// Row hit box: x from 130 to 380 and y from list1_y[i]-8 to list1_y[i]+20. For row 0
			// that is y 137..165, and row 1 starts at 166, so rows never overlap.
			if (Constant.pointx > listTitle1_xy[0][0] - 15
					&& Constant.pointx < listTitle1_xy[0][0] - 15 + 250
					&& Constant.pointy > list1_y[i] - 8
					&& Constant.pointy < list1_y[i] - 8 + 28)
			{
				selectIndex = i;
				// Returning here keeps a row tap from also triggering a button.
				return;
			}
		}
		buttonPoint();
	}

	// 按键初始化
	public void buttonInit()
	{
		button_xy = new int[2][2];
		for (int i = 0; i < button_xy.length; i++)
		{
			// i/1 is just i, giving buttons at x 415 and 530, both at y 347.
			button_xy[i][0] = rect2_x + 10 + (i / 1) * 115;
			button_xy[i][1] = rect2_y + 260 + 22;
		}
	}

	// 按键绘制
	public void buttonPaint(Canvas canvas, Paint paint)
	{
		for (int i = 0; i < button_xy.length; i++)
		{
			Bitmap img = StateImage.shuaxin;
			if (i == 1)
			{
				img = challenge;
			}
			canvas.drawBitmap(StateImage.button_1, button_xy[i][0],
					button_xy[i][1], paint);
			canvas.drawBitmap(img, button_xy[i][0] + 20, button_xy[i][1] + 11,
					paint);
		}
	}

	public void buttonPoint()
	{
		for (int i = 0; i < button_xy.length; i++)
		{
			// Each button's hit box is 105 by 50 pixels from its top-left corner.
			if (Constant.pointx > button_xy[i][0]
					&& Constant.pointx < button_xy[i][0] + 105
					&& Constant.pointy > button_xy[i][1]
					&& Constant.pointy < button_xy[i][1] + 50)
			{

				switch (i)
				{
				case 0:
					NetSend.send(NetSend.SendJJC());
					break;
				case 1:
					// With no opponent selected, a challenge tap does nothing.
					if (selectIndex != -1)
					{
						String id = list1.get(selectIndex).getId();
						System.out.println("id>>>" + id);
						NetSend.send(NetSend.SendPkAction(id));
					}

					break;
				}
				// Stops after the first matching button.
				break;
			}
		}
	}

	public void bitmapInit()
	{
		rect = new Bitmap[2];
		rect[0] = StateImage
				.getImageFromAssetsFile("ui/arena/brect.png");
		rect[1] = StateImage.getImageFromAssetsFile("ui/arena/leftrect.png");
		slect = StateImage.getImageFromAssetsFile("ui/arena/personalres.png");
		challengeList = StateImage
				.getImageFromAssetsFile("ui/arena/challenglist.png");
		boardList = StateImage.getImageFromAssetsFile("ui/arena/paihang2.png");
		listProper = new Bitmap[3];
		listProper[0] = StateImage.getImageFromAssetsFile("ui/arena/name.png");
		listProper[1] = StateImage.getImageFromAssetsFile("ui/arena/level.png");
		listProper[2] = StateImage.getImageFromAssetsFile("ui/arena/board.png");
		challenge = StateImage
				.getImageFromAssetsFile("ui/arena/challenge.png");
		title = StateImage.getImageFromAssetsFile("ui/arena/arena.png");
	}

	// 位图回收
	public void bitmapdel()
	{
		// Recycles and nulls most images; drawing after this would hit null or recycled bitmaps,
		// so Paint must not run afterward.
		for (int i = 0; i < rect.length; i++)
		{
			rect[i].recycle();
			rect[i] = null;
		}
		slect.recycle();
		slect = null;
		challengeList.recycle();
		challengeList = null;
		boardList.recycle();
		boardList = null;
		for (int i = 0; i < listProper.length; i++)
		{
			listProper[i].recycle();
			listProper[i] = null;
		}
	}

	// 左挑战列表
	public void list1Paint(Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(rect[0], rect1_x, rect1_y, paint);
		canvas.drawBitmap(challengeList, rect1_x + 95, rect1_y + 30 - 20, paint);
		// Reset every frame because list2Paint leaves the shared paint at size 14.
		textPaint.setTextSize(16);
		// 绘制标题
		for (int i = 0; i < listName.length; i++)
		{
			canvas.drawBitmap(listProper[i], listTitle1_xy[i][0] - 8,
					listTitle1_xy[i][1] - 13, paint);

		}
		// 列表绘制
		for (int i = 0; i < list1.size(); i++)
		{

			// The name column starts 15 pixels left of its header, matching the left edge of the
			// row hit box in Point.
			DraraRel.paintName(this.list1.get(i).getPlayerName(), canvas,
					textPaint, listTitle1_xy[0][0] - 15, list1_y[i],
					Color.BLACK, Color.WHITE);

			DraraRel.paintName(this.list1.get(i).getPlayerLevel() + "", canvas,
					textPaint, listTitle1_xy[1][0], list1_y[i], Color.BLACK,
					Color.WHITE);

			DraraRel.paintName(this.list1.get(i).getPlayerNo() + "", canvas,
					textPaint, listTitle1_xy[2][0], list1_y[i], Color.BLACK,
					Color.WHITE);
		}
		if (selectIndex != -1)
		{
			// Drawn after the text, so the selection image lies over the chosen row; 17 pixels up
			// places it around the text baseline.
			canvas.drawBitmap(slect, rect1_x, list1_y[selectIndex] - 17, paint);
		}

	}

	// 绘制右排行榜
	public void list2Paint(Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(rect[1], rect2_x, rect2_y, paint);
		// Indexes the last row, so list2 needs at least one entry. It is drawn before the text,
		// keeping that row's text on top.
		canvas.drawBitmap(slect, rect2_x, list2_y[list2.size() - 1] - 19, paint);
		canvas.drawBitmap(boardList, rect2_x
				+ (rect[1].getWidth() - boardList.getWidth()) / 2, rect2_y + 30
				- 20, paint);
		textPaint.setTextSize(14);
		// 绘制标题
		for (int i = 0; i < listName.length; i++)
		{
			canvas.drawBitmap(listProper[i], listTitle2_xy[i][0] - 8,
					listTitle2_xy[i][1] - 13, paint);
		}

		// 列表绘制，最后一行用黄色
		int color = Color.WHITE;
		for (int i = 0; i < list2.size(); i++)
		{
			// Only the last row turns yellow, since it is the final iteration.
			if (i == list2.size() - 1)
			{
				color = Color.YELLOW;
			}

			DraraRel.paintName(this.list2.get(i).getPlayerName(), canvas,
					textPaint, listTitle2_xy[0][0] - 15, list2_y[i],
					Color.BLACK, color);
			DraraRel.paintName(this.list2.get(i).getPlayerLevel() + "", canvas,
					textPaint, listTitle2_xy[1][0], list2_y[i], Color.BLACK,
					color);

			DraraRel.paintName(this.list2.get(i).getPlayerNo() + "", canvas,
					textPaint, listTitle2_xy[2][0], list2_y[i], Color.BLACK,
					color);
		}

	}

	// 用户面板初始化
	public void perInit()
	{
		// 初始化标题坐标
		int list_size = this.list1.size();
		listTitle1_xy = new int[listName.length][2];
		for (int i = 0; i < listName.length; i++)
		{
			// i % 4 equals i for the three columns, giving header x values 145, 250 and 355 at y
			// 115.
			listTitle1_xy[i][0] = rect1_x + 20 + (i % 4) * 105;
			listTitle1_xy[i][1] = rect1_y + 50;
		}

		list1_y = new int[list_size];
		for (int i = 0; i < list_size; i++)
		{

			// Left rows are 29 pixels apart starting at y 145, so row 2 sits at 203.
			list1_y[i] = rect1_y + 80 + (i / 1) * 29;
		}

		list_size = this.list2.size();
		listTitle2_xy = new int[listName.length][2];
		for (int i = 0; i < listName.length; i++)
		{
			listTitle2_xy[i][0] = rect2_x + 20 + (i % 4) * 105;
			listTitle2_xy[i][1] = rect2_y + 50;
		}

		list2_y = new int[list_size];
		for (int i = 0; i < list_size; i++)
		{

			// Right rows are packed tighter, 18 pixels apart from y 135, so row 2 sits at 171.
			list2_y[i] = rect2_y + 70 + (i / 1) * 18;
		}

	}

	public boolean getCancel()
	{
		return cancel;
	}

	/**
	 * sure is never assigned in this class, so this returns false.
	 */
	public boolean getSure()
	{
		return sure;
	}
}
