/*
 * Shows a paged social panel with four tabs over four arrays: friends, messages, NPCs and other
 * players. Seven rows are shown per page. Point turns taps into state changes: tab switches, row
 * selection, page flips and closing. A row tap raises a public flag for that tab. The caller reads
 * the flag and uses getTabIndex and getSearchIndex to find the chosen entry. Paint maps the same
 * pageIndex and listIndex onto the active array, bounds-checking each slot. The add and delete
 * methods rebuild the message and friend arrays in place.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_FriendSns;
import com.talrevo.bean.Bean_MessageSns;
import com.talrevo.bean.Bean_NpcSns;
import com.talrevo.bean.Bean_PlayerSns;

public class Ui_Sns extends UiBack implements Ui
{
	private Bitmap[] friendImg;
	private Bitmap[] messageImg;
	private Bitmap npcImg;
	private Bean_FriendSns[] friendsns;
	private Bean_NpcSns[] npcsns;
	private Bean_PlayerSns[] playersns;
	private Bean_MessageSns[] messagesns;
	/**
	 * tabIndex picks the array (0 friends, 1 messages, 2 NPCs, 3 players). pageIndex is the page
	 * within it, and listIndex is the selected row on that page, 0..6.
	 */
	private int pageIndex = 0;
	private int tabIndex = 0;
	private int listIndex = 0;
	private int pageLeng = 7;// 一页长度
	/**
	 * Panel bounds in pixels; the right edge is x 580 and the bottom is y 470.
	 */
	int tip_x = 230;
	int tip_y = 30;
	int tip_w = 350;
	int tip_h = 440;
	/**
	 * Three-entry colour arrays handed to RoundRectPaint, color for every row and seachcolor for
	 * the selected one.
	 */
	private static int[] color =
	{ 0xff2ace9c, 0xff1b70c1, 0xff2ace9c };
	private static int[] seachcolor =
	{ 0xffd1f0e7, 0xff1b70c1, 0xffd1f0e7 };
	/**
	 * First row starts at y 55, and each row takes listSpace 50 pixels including a 5-pixel gap.
	 */
	private int listY = tip_y + 25;
	private int listSpace = 50;
	private boolean Cancel = false;
	// 打开其他玩家
	public boolean otherPlayerSeach;
	public boolean messageSeach;
	public boolean friendSeach;
	public boolean npcSeach;//打开npcUi
	/**
	 * Set by a tap and cleared after one draw, so the pressed button image shows for a single
	 * frame.
	 */
	private boolean upPage = false;// 上翻页
	private boolean downPage = false;// 下翻页
	private Bitmap tabFontImg[];

	// 回收图片
	private void del()
	{
		// Only four entries of each array are released here; npcImg is released separately below.
		for (int i = 0; i < 4; i++)
		{
			friendImg[i].recycle();
			messageImg[i].recycle();
		}
		friendImg = null;
		messageImg = null;
		npcImg.recycle();
		npcImg = null;
		System.out.println("社交UI图片释放");
	}

	// 页面增加
	private void pageAdd()
	{
		// 当前标签的条目超过一页时才翻页
		if (tabIndex == 0 && friendsns != null && friendsns.length > pageLeng)
		{
			// 最多页数
			int pageMax = friendsns.length / pageLeng;
			// Page count is the ceiling of length / 7: 15 friends give 15/7 = 2 plus 1 for the
			// remainder, so 3 pages. Exactly 7 entries never page, because the outer test needs
			// more than pageLeng.
			if (friendsns.length % pageLeng != 0)
			{
				pageMax = pageMax + 1;
			}
			// Stays on the last page (index pageMax - 1) instead of moving past it. Each tab
			// repeats the same logic on its own array.
			if (pageIndex >= pageMax - 1)
			{

			} else
			{
				pageIndex++;
			}
		}

		if (tabIndex == 1 && messagesns != null && messagesns.length > pageLeng)
		{
			// 最多页数
			int pageMax = messagesns.length / pageLeng;
			if (messagesns.length % pageLeng != 0)
			{
				pageMax = pageMax + 1;
			}
			if (pageIndex >= pageMax - 1)
			{

			} else
			{
				pageIndex++;
			}
		}

		if (tabIndex == 2 && npcsns != null && npcsns.length > pageLeng)
		{
			// 最多页数
			int pageMax = npcsns.length / pageLeng;
			if (npcsns.length % pageLeng != 0)
			{
				pageMax = pageMax + 1;
			}
			if (pageIndex >= pageMax - 1)
			{

			} else
			{
				pageIndex++;
			}
		}

		if (tabIndex == 3 && playersns != null && playersns.length > pageLeng)
		{
			// 最多页数
			int pageMax = playersns.length / pageLeng;
			if (playersns.length % pageLeng != 0)
			{
				pageMax = pageMax + 1;
			}
			if (pageIndex >= pageMax - 1)
			{

			} else
			{
				pageIndex++;
			}
		}

	}

	// 页面减少
	private void pageJan()
	{
		// Clamped so paging back from the first page stays at 0.
		pageIndex--;
		if (pageIndex < 0)
		{
			pageIndex = 0;
		}
	}

	/**
	 * Any of the arrays may be null; Paint and Point test each for null before use.
	 */
	public Ui_Sns(Bean_FriendSns[] friendsns, Bean_MessageSns[] messagesns,
			Bean_NpcSns[] npcsns, Bean_PlayerSns[] playersns)
	{
		this.friendsns = friendsns;
		this.messagesns = messagesns;
		this.npcsns = npcsns;
		this.playersns = playersns;
		this.tabFontImg = new Bitmap[4];
		tabFontImg[0] = StateImage.tabHaoyou;
		tabFontImg[1] = StateImage.tabXinjian;
		tabFontImg[2] = StateImage.tabNpc;
		tabFontImg[3] = StateImage.tabWanjia;
		create();
	}

	public void setMessagesns(Bean_MessageSns messagesnsSign)
	{
		// A null list is treated as empty, so the first message produces a one-element array.
		if (messagesns == null) messagesns = new Bean_MessageSns[0];
		// Grows by one and appends the new message at the end.
		Bean_MessageSns[] temmessagesns = new Bean_MessageSns[messagesns.length + 1];
		for (int i = 0; i < messagesns.length; i++)
		{
			temmessagesns[i] = messagesns[i];
		}
		temmessagesns[messagesns.length] = messagesnsSign;
		messagesns = temmessagesns;
		
	}
	
	public Bean_FriendSns[] getFriendsns()
	{
		return friendsns;
	}

	public Bean_MessageSns[] getMessagesns()
	{
		return messagesns;
	}

	public Bean_NpcSns[] getNpcsns()
	{
		return npcsns;
	}

	public Bean_PlayerSns[] getPlayersns()
	{
		return playersns;
	}

	/**
	 * Converts the on-page row to an index in the full array, e.g. row 3 on page 2 gives 3 + 2*7 =
	 * 17.
	 */
	public int getSearchIndex()
	{
		// 算上页的索引
		return listIndex + pageIndex * pageLeng;
	}

	public int getTabIndex()
	{
		return tabIndex;
	}



	/**
	 * Unlike a tab tap in Point, this leaves pageIndex and listIndex unchanged.
	 */
	public void setTabIndex(int tabIndex)
	{
		this.tabIndex = tabIndex;
	}

	private void buttonPaint(Canvas canvas, Paint paint)
	{
		// 绘制头上图片
		canvas.drawBitmap(StateImage.title, tip_x + (tip_w - 150) / 2, tip_y
				- 15, paint);
		if (StateImage.shejiao != null)
		{
			canvas.drawBitmap(StateImage.shejiao, tip_x
					+ (tip_w - StateImage.shejiao.getWidth()) / 2, tip_y - 8,
					paint);
		}

		// The up-page button is drawn at (340, 410), and the down-page button at (460, 410).
		if (upPage)
		{
			canvas.drawBitmap(StateImage.button_1, tip_x + tip_w - 120 - 120,
					tip_y + tip_h - 60, paint);
			upPage = false;
		} else
		{
			canvas.drawBitmap(StateImage.button, tip_x + tip_w - 120 - 120,
					tip_y + tip_h - 60, paint);
		}

		canvas.drawBitmap(StateImage.butShangye, tip_x + tip_w - 120 - 120
				+ (112 - StateImage.butXiaye.getWidth()) / 2 - 3, tip_y
				+ tip_h - 60 + 13, paint);

		if (downPage)
		{
			canvas.drawBitmap(StateImage.button_1, tip_x + tip_w - 120, tip_y
					+ tip_h - 60, paint);
			downPage = false;
		} else
		{
			canvas.drawBitmap(StateImage.button, tip_x + tip_w - 120, tip_y
					+ tip_h - 60, paint);
		}

		canvas.drawBitmap(StateImage.butXiaye, tip_x + tip_w - 120
				+ (112 - StateImage.butXiaye.getWidth()) / 2 - 3, tip_y
				+ tip_h - 60 + 13, paint);

	}

	private void create()
	{
		// Indexed by a friend's state or a player's sex, so those values must be 0..3.
		friendImg = new Bitmap[4];
		friendImg[0] = StateImage
				.getImageFromAssetsFile("ui/shejiao/nan.png");// 男
		friendImg[1] = StateImage
				.getImageFromAssetsFile("ui/shejiao/nan2.png");// 男
		friendImg[2] = StateImage
				.getImageFromAssetsFile("ui/shejiao/nv.png");// 女
		friendImg[3] = StateImage
				.getImageFromAssetsFile("ui/shejiao/nv2.png");// 女

		// Indexed by a message's state, so that value must be 0..5.
		messageImg = new Bitmap[6];
		messageImg[0] = StateImage
				.getImageFromAssetsFile("ui/shejiao/xf1.png");// 信封1
		messageImg[1] = StateImage
				.getImageFromAssetsFile("ui/shejiao/xf2.png");// 信封2
		messageImg[2] = StateImage
				.getImageFromAssetsFile("ui/shejiao/xf3.png");// 信封3
		messageImg[3] = StateImage
				.getImageFromAssetsFile("ui/shejiao/xf4.png");// 信封4
		messageImg[4] = StateImage
				.getImageFromAssetsFile("ui/shejiao/xf4.png");// 信封4
		messageImg[5] = StateImage
				.getImageFromAssetsFile("ui/shejiao/xf4.png");// 信封4
		npcImg = StateImage.getImageFromAssetsFile("ui/shejiao/npc.png");// NPC
	}

	@Override
	public void Logic()
	{

	}

	@Override
	public void Paint(Canvas canvas, Paint paint)
	{
		DraraRel.RoundRectPaint(canvas, tip_x, tip_y, tip_w, tip_h,
				DraraRel.colour_base_bg, 10);
		DraraRel.RoundRectPaint(canvas, tip_x + 20, tip_y + 20, tip_w - 20,
				435 - 80, DraraRel.colour_area_bg, 10);

		// The tab strip hangs off the panel's right edge at x 580, starting at y 50.
		DraraRel.TabPaint(canvas, tip_x + tip_w, tip_y + 20, 4, tabIndex,
				this.tabFontImg, paint);

		// All seven slots are drawn every frame, even when the page holds fewer entries, so empty
		// slots still show.
		for (int i = 0; i < pageLeng; i++)
		{
			DraraRel.RoundRectPaint(canvas, tip_x + 25, listY + i * listSpace,
					tip_w - 30, 45, color, 6);

			// 选中
			if (i == listIndex)
			{
				DraraRel.RoundRectPaint(canvas, tip_x + 25, listY + i
						* listSpace, tip_w - 30, 45, seachcolor, 6);
			}

			// The absolute index is pageIndex*7 + i, and the length check skips slots past the
			// array's end on the last page.
			if (tabIndex == 0 && friendsns != null && pageIndex
					* pageLeng + i < friendsns.length)
			{
				DraraRel.paintName(
						friendsns[pageIndex * pageLeng + i].name, canvas, paint,
						(tip_x + 30) + 60, tip_y + 52 + listSpace * i,
						Color.BLACK, 0xfffef200);
				// The friend's state field picks the icon.
				canvas.drawBitmap(
						friendImg[friendsns[pageIndex * pageLeng + i].state], tip_x + 30,
						tip_y + 28 + listSpace * i, paint);

			}

			if (tabIndex == 1 && messagesns != null && pageIndex
					* pageLeng + i < messagesns.length)
			{

				DraraRel.paintName(
						messagesns[pageIndex
						                       * pageLeng + i].name, canvas, paint,
						(tip_x + 30) + 60, tip_y + 52 + listSpace * i,
						Color.BLACK, 0xfffef200);
				canvas.drawBitmap(
						messageImg[messagesns[pageIndex * pageLeng + i].state], tip_x + 30,
						tip_y + 28 + listSpace * i, paint);
			}

			if (tabIndex == 2 && npcsns != null && pageIndex
					* pageLeng + i < npcsns.length)
			{

				DraraRel.paintName(npcsns[pageIndex
						* pageLeng + i].NpcName, canvas, paint, (tip_x + 30)
						+ 60, tip_y + 52 + listSpace * i, Color.BLACK,
						0xfffef200);

				canvas.drawBitmap(npcImg, tip_x + 30, tip_y + 28
						+ listSpace * i, paint);
			}

			if (tabIndex == 3 && playersns != null && pageIndex
					* pageLeng + i < playersns.length)
			{

				DraraRel.paintName(
						playersns[pageIndex
						                         * pageLeng + i].Name, canvas, paint,
						(tip_x + 30) + 60, tip_y + 52 + listSpace * i,
						Color.BLACK, 0xfffef200);
				// Players reuse the friend icons, chosen by sex instead of state.
				canvas.drawBitmap(friendImg[playersns[pageIndex * pageLeng + i].sex],
						tip_x + 30, tip_y + 28 + listSpace * i, paint);
			}
		}

		buttonPaint(canvas, paint);
		
		// The base UI is drawn last, so its elements sit on top of the panel.
		super.Paint(paint, canvas);

	}

	@Override
	public void Point()
	{
		
		// Back only sets Cancel; the close-corner branch below also releases images.
		if (super.BackPoint())
		{
			Cancel = true;
		}
		else
		{

			// Close-corner box: y above 40 and x between 550 and 610.
			if (Constant.pointy < tip_y + 10 && Constant.pointx > tip_x 
					+ tip_w - 30 
					&& Constant.pointx < tip_x + tip_w + 30)
			{
				Cancel = true;
				// Releases the panel's images, so the panel should not be drawn again afterward.
				del();
			} else if (Constant.pointx > tip_x + tip_w
					&& Constant.pointx < tip_x + tip_w + 60)
			{
				// Tab column: x 580..640, each tab 65 pixels tall from y 50, so tab 1 spans y
				// 115..180.
				for (int i = 0; i < 4; i++)
				{
					if (Constant.pointy > tip_y
							+ 20 + (i * 65)
							&& Constant.pointy < tip_y + 20 + 65
									+ (i * 65))
					{
						tabIndex = i;
						// A tab switch resets to the first row of the first page so old indexes
						// cannot overrun the new array.
						listIndex = 0;
						pageIndex = 0;
						break;
					}

				}
			} else if (Constant.pointx > tip_x
					&& Constant.pointx < tip_x + tip_w
					&& Constant.pointy < tip_y + tip_h - 60)
			{
				// Row area is x 230..580 above y 410. Row i spans y 55+50i to 105+50i, so row 6
				// covers 355..405.
				for (int i = 0; i < this.pageLeng; i++)
				{
					if (Constant.pointy > listY + listSpace * i
							&& Constant.pointy < listY + listSpace
									+ listSpace * i)
					{
						switch (tabIndex)
						{
							case 0:
								// The row is selected only if the array holds an entry at that
								// absolute index; taps on empty slots are ignored.
								if (friendsns != null
										&& (friendsns == null || pageIndex
												* pageLeng + i <= friendsns.length - 1))
								{
									listIndex = i;
									System.out
											.println("选中~"
													+ friendsns[pageIndex * pageLeng + i].name);
									friendSeach = true;

								}
								break;

							case 1:
								if (messagesns != null
										&& (messagesns == null || pageIndex
												* pageLeng + i <= messagesns.length - 1))
								{
									listIndex = i;
									messageSeach = true;
									System.out
											.println(messagesns[pageIndex
													* pageLeng + i].name);
								}
								break;

							case 2:
								if (npcsns != null
										&& (npcsns == null || pageIndex
												* pageLeng + i <= npcsns.length - 1))
								{
									listIndex = i;
									this.npcSeach = true;
								}
								break;

							case 3:
								if (playersns != null
										&& (playersns == null || pageIndex
												* pageLeng + i <= playersns.length - 1))
								{
									listIndex = i;
									this.otherPlayerSeach = true;
								}
								break;
						}
						// Stops after the first matching row.
						break;
					}
				}
			} else if (Constant.pointy > tip_y + tip_h - 60)// 在按钮 区域内
			{
				System.out.println("按键区域");

				// Below y 410, x 340..460 pages back and x 460..580 pages forward.
				if (Constant.pointx > tip_x + tip_w - 120 - 120
						&& Constant.pointx < tip_x + tip_w - 120)
				// 上翻页
				{
					upPage = true;
					pageJan();
					System.out.println("上页");

				} else if (Constant.pointx > tip_x + tip_w - 120
						&& Constant.pointx < tip_x + tip_w)
				{
					downPage = true;
					System.out.println("下页");
					pageAdd();
				}
			}
		}
	}

	// 删除好友
	public void delFriend(int index)
	{
		// Nulls the entry, then copies the rest, skipping the null. For [a, b, c] with index 1, j
		// jumps from 1 to 2, giving [a, c]. index must be within bounds.
		friendsns[index] = null;
		Bean_FriendSns[] temp = friendsns;
		friendsns = new Bean_FriendSns[friendsns.length - 1];
		for (int i = 0, j = 0; i < friendsns.length; j++)
		{
			if (temp[j] == null)
			{
				j++;
			}
			friendsns[i] = temp[j];
			i++;
		}
	}

	public void delMessage(int index)
	{

		// Same removal as delFriend, applied to the message array.
		messagesns[index] = null;
		Bean_MessageSns[] temb = messagesns;
		messagesns = new Bean_MessageSns[messagesns.length - 1];
		for (int i = 0, j = 0; i < messagesns.length; j++)
		{
			if (temb[j] == null)
			{
				j++;
			}
			messagesns[i] = temb[j];
			i++;
		}

	}

	@Override
	public boolean getCancel()
	{
		return Cancel;
	}

	@Override
	public boolean getSure()
	{
		// This panel has no confirm action, so it always reports false.
		return false;
	}

}
