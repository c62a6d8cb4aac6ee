/*
 * Draws and handles touches for a sect screen in one of two modes: type 1 lists sects five rows
 * per page with apply and create buttons, and type 2 shows the player's own sect header, its
 * member list and a pop-up action menu for a chosen member. The constructor loads bitmaps, then
 * computes layout, then builds the text paint, then sets up paging. pageInit depends on the page
 * bitmaps and, in type 2, on the mySociety bitmaps, and it counts pages only after paramInit has
 * removed the header entry. Paint reads the shared fields currentPage, select, isRectPaint and
 * isHaveMessage on every frame. Point reads the touch from Constant.pointx/pointy and either
 * changes those fields or sends a request through NetSend.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_SecretSociety;

import java.lang.reflect.Array;
import java.util.List;

public class Ui_SecretSociety extends UiBack implements Ui {
	private int bk_x = 50;
	private int bk_y = 55;
	private int bk_w = 700;
	private int bk_h = 370;
	private int bg_w = 511;
	private int bg_h = 274;
	private int bg_x;
	private int bg_y;
	/**
	 * Fixed at construction; it decides which bitmaps, coordinates, columns and button actions
	 * apply.
	 */
	private int type = -1;// 1为宗门列表界面，2为个人宗门界面
	/**
	 * Starts at -1 and is set to 0 when the create button is pressed in list mode; other code can
	 * read and reset it through the getter and setter.
	 */
	private int isCreateSociety = -1;
	/**
	 * One-based; page p shows entries (p-1)*5 through p*5-1.
	 */
	private int currentPage = 1;// 分页代表的当前页的索引
	/**
	 * An absolute index into societyData, not a row number within the page; changing page resets
	 * it to -1.
	 */
	private int select = -1;// 选中的条目索引值
	private int totalPage;// 总页数
	/**
	 * Three {x, y} rows: previous arrow, page-number background, next arrow, in the same order as
	 * the page bitmaps.
	 */
	private int[][] page_xy;
	/**
	 * Recomputed each time the member menu is painted; informationPoint hit-tests against the
	 * values from the last paint.
	 */
	private int rect_x;
	private int rect_y;
	private int rect_w = 100;
	/**
	 * Reduced by 35 when isHost is 2, because the last menu entry is dropped.
	 */
	private int rect_h = 215;
	/**
	 * True while the member action menu is open; textPoint sets it only in type 2, and only for a
	 * row that is not the player's own.
	 */
	private boolean isRectPaint = false;
	/**
	 * Static, so it is shared by every instance; bitmapDel recycles it and sets it to null.
	 */
	public static Bitmap createImg;
	public static Bitmap tipText;

	/**
	 * Entry k corresponds to case k in informationPoint, so reordering the strings changes which
	 * request each entry sends.
	 */
	private String[] rectText = { "查看", "关注", "挑逗", "私信", "踢人" };

	/** 所有的数据集合 **/
	private List<Bean_SecretSociety> societyData;

	/**
	 * Static and shared across instances; the array length (2 or 5) limits which button cases are
	 * reachable.
	 */
	public static Bitmap[] button;// 底部按钮的图片
	private int[][] button_xy;

	private Bitmap[] titleName;// 列表界面的标题栏图片
	private int[][] titleName_xy;// 标题栏图片信息

	/**
	 * One row per entry, and only y is used; y repeats every five entries, so every page reuses
	 * the same five row positions.
	 */
	private int[][] societyData_xy;// 条目信息

	private Bitmap selectImg;

	private Bitmap[] page;

	private Bitmap title;
	private Bitmap bg;

	private Paint textPaint;
	private Bitmap host;
	private Bitmap applyTip;
	private Bitmap applyTip1;
	/**
	 * 1、3：有申请信息，绘制时两值交替使提示图标闪烁
	 */
	private int isHaveMessage;

	/**
	 * host is stored in isHost: 1 enables the update button and the apply icon, and 2 removes the
	 * kick entry from the member menu.
	 */
	public Ui_SecretSociety(List<Bean_SecretSociety> societyData, int type,
			int host, int isHaveMessage) {
		this.societyData = societyData;
		this.type = type;
		this.isHost = host;
		this.isHaveMessage = isHaveMessage;
		bitmapInit();
		paramInit();
		textPaintInit();
		pageInit();
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint mPaint) {
		// Outer panel first, then an inner panel inset by 15 px on each side, then the title tab
		// centred on the panel's top edge.
		DraraRel.RoundRectPaint(canvas, bk_x, bk_y, bk_w, bk_h,
				DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, bk_x + 15, bk_y + 15, bk_w - 30,
				bk_h - 30, DraraRel.colour_area_bg, 6);
		DraraRel.TitleTabPaint(canvas, StateImage.title, title, bk_x
				+ (bk_w - StateImage.title.getWidth()) / 2, bk_y - 15, mPaint);
		canvas.drawBitmap(bg, bg_x, bg_y, mPaint);
		listTitlePaint(canvas, mPaint);
		pagePaint(canvas, mPaint);
		// In type 2 this is the member count after the header entry was removed.
		if (societyData.size() > 0) {
			listTextPaint(canvas, mPaint);
		}
		buttonPaint(canvas, mPaint);
		if (type == 2) {
			mySocietyPaint(canvas, mPaint);
		}
		super.Paint(mPaint, canvas);
	}

	@Override
	public void Point() {
		// The first back press closes an open member menu; a back press with no menu open recycles
		// all bitmaps and closes the screen.
		if (super.BackPoint()) {
			if (isRectPaint) {
				isRectPaint = false;
			} else {
				// 回收图片
				bitmapDel();
				TalreVo.TALREVO.del();
			}
		}
		// While the menu is open, row taps are ignored and taps go to the menu entries instead.
		if (societyData.size() > 0) {
			if (!isRectPaint) {
				textPoint();
			} else {
				if (type == 2) {
					informationPoint();
				}
			}
			// Paging still works while the menu is open, and a page change also closes the menu.
			pagePoint();
		}
		buttonPoint();
		// Only the host gets the apply icon touch and the upgrade button touch.
		if(isHost == 1){
			if(isHaveMessage == 1 || isHaveMessage == 3){
				applyPoint();
			}
			updatePoint();
		}
		if (type == 2) {
		}
	}

	/**
	 * The hit box is 33 by 27 px, anchored at the spot where mySocietyPaint draws the apply icon,
	 * and it reads mySociety_xy, which only type 2 builds.
	 */
	public void applyPoint(){
		if (Constant.pointx > mySociety_xy[0][0] - applyTip.getWidth()-5
				&& Constant.pointx < mySociety_xy[0][0] - applyTip.getWidth()-5 + 33
				&& Constant.pointy > bg_y -5 - applyTip.getHeight()
				&& Constant.pointy < bg_y  -5 - applyTip.getHeight() + 27) {
				NetSend.send(NetSend.SendApplySociety(2, null));
		}
	}
	
	
	/**
	 * Each slot is nulled after recycle so that a second call skips it; the static createImg,
	 * tipText and button are cleared for every instance.
	 */
	public void bitmapDel() {// 回收图片
		if (titleName != null) {
			for (int i = 0; i < titleName.length; i++) {
				if (titleName[i] != null) {
					titleName[i].recycle();
					titleName[i] = null;
				}

			}
		}
		if (button != null) {
			for (int i = 0; i < button.length; i++) {
				if (button[i] != null) {
					button[i].recycle();
					button[i] = null;
				}
			}
		}
		if (mySociety != null) {
			for (int i = 0; i < mySociety.length; i++) {
				if (mySociety[i] != null) {
					mySociety[i].recycle();
					mySociety[i] = null;
				}
			}
		}
		if (page != null) {
			for (int i = 0; i < page.length; i++) {
				if (page[i] != null) {
					page[i].recycle();
					page[i] = null;
				}
			}
		}

		if (title != null) {
			title.recycle();
			title = null;
		}
		if (bg != null) {
			bg.recycle();
			bg = null;
		}
		if (selectImg != null) {
			selectImg.recycle();
			selectImg = null;
		}
		if (createImg != null) {
			createImg.recycle();
			createImg = null;
		}
		if (tipText != null) {
			tipText.recycle();
			tipText = null;
		}
	}

	/**
	 * The list of columns and buttons depends on type; page, title, background, selection and
	 * apply images load in both modes.
	 */
	public void bitmapInit() {

		switch (type) {
		case 1:
			titleName = new Bitmap[4];
			titleName[0] = StateImage.getImageFromAssetsFile("ui/society/name.png");
			titleName[1] = StateImage.getImageFromAssetsFile("ui/society/level.png");
			titleName[2] = StateImage.getImageFromAssetsFile("ui/society/num.png");
			titleName[3] = StateImage.getImageFromAssetsFile("ui/society/host.png");
			button = new Bitmap[2];
			button[0] = StateImage.getImageFromAssetsFile("ui/society/applicate.png");
			button[1] = StateImage.getImageFromAssetsFile("ui/society/createsociety.png");
			break;
		case 2:
			titleName = new Bitmap[4];
			titleName[0] = StateImage.getImageFromAssetsFile("ui/society/member.png");
			titleName[1] = StateImage.getImageFromAssetsFile("ui/society/memberlevel.png");
			titleName[2] = StateImage.getImageFromAssetsFile("ui/society/friendly.png");
			titleName[3] = StateImage.getImageFromAssetsFile("ui/society/gongxian.png");
			button = new Bitmap[5];
			button[0] = StateImage.getImageFromAssetsFile("ui/society/quitsociety.png");
			button[1] = StateImage.getImageFromAssetsFile("ui/society/jiaonabanggong.png");
			button[2] = StateImage.getImageFromAssetsFile("ui/society/shop.png");
			button[3] = StateImage.getImageFromAssetsFile("ui/society/activity.png");
			button[4] = StateImage.getImageFromAssetsFile("ui/society/board.png");
			mySociety = new Bitmap[4];
			mySociety[0] = StateImage.getImageFromAssetsFile("ui/society/slevel.png");
			mySociety[1] = StateImage.getImageFromAssetsFile("ui/society/banggong.png");
			// Index 3 (the member-count label) is loaded before index 2 (the upgrade button); the
			// indices match the rows of mySociety_xy, not the load order.
			mySociety[3] = StateImage.getImageFromAssetsFile("ui/society/renshu.png");
			mySociety[2] = StateImage.getImageFromAssetsFile("ui/society/updata.png");
			host = StateImage.getImageFromAssetsFile("ui/society/host1.png");
			break;
		default:
			break;
		}
			
		// Index 0 is previous, 1 is the number background and 2 is next, matching the cases in
		// pagePoint.
		page = new Bitmap[3];
		page[2] = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
		page[1] = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
		page[0] = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");

		title = StateImage.getImageFromAssetsFile("ui/society/title.png");
		bg = StateImage.getImageFromAssetsFile("ui/society/bg.png");
		selectImg = StateImage
				.getImageFromAssetsFile("ui/society/slect.png");
		createImg = StateImage
				.getImageFromAssetsFile("ui/society/sure.png");
		tipText = StateImage
				.getImageFromAssetsFile("ui/society/tipText.png");
		applyTip = StateImage
				.getImageFromAssetsFile("ui/society/apply.png");
		applyTip1 = StateImage
				.getImageFromAssetsFile("ui/society/apply1.png");
	}

	/**
	 * Each label is drawn over the shared StateImage.button_1 background, offset by (6, 11).
	 */
	public void buttonPaint(Canvas canvas, Paint mPaint) {
		for (int i = 0; i < button.length; i++) {
			canvas.drawBitmap(StateImage.button_1, button_xy[i][0],
					button_xy[i][1], mPaint);
			canvas.drawBitmap(button[i], button_xy[i][0] + 6, button_xy[i][1]
					+ 11, mPaint);
		}
	}

	/**
	 * The hit area is 100 by 50 px from each button origin. Cases 2 to 4 exist only in type 2,
	 * where the array holds five buttons. In type 1, case 0 does nothing until a row is selected.
	 */
	public void buttonPoint() {
		for (int i = 0; i < button.length; i++) {
			if (Constant.pointx > button_xy[i][0]
					&& Constant.pointx < button_xy[i][0] + 100
					&& Constant.pointy > button_xy[i][1]
					&& Constant.pointy < button_xy[i][1] + 50) {
				switch (i) {
				case 0:
					if (type == 1) {
						if (select != -1) {
							NetSend.send(NetSend.SendApplySociety(1,
									societyData.get(select).getSocietyId()));
						}
					} else {
						NetSend.send(NetSend.SendQuitSociety(1, ""));
					}
					break;
				case 1:
					if (type == 1) {
						isCreateSociety = 0;
						NetSend.send(NetSend.SendCreateSociety(1, ""));
					} else {
						NetSend.send(NetSend.SendShangXiang(1, 0));
					}
					break;
				case 2:
					NetSend.send(NetSend.SendSocietyShop(1, -1));
					break;
				case 3:
					NetSend.send(NetSend.SendSocietyActive());
					break;
				case 4:
					NetSend.send(NetSend.SendBoardList(1));
					break;
				}
			}
		}
	}

	@Override
	public boolean getCancel() {
		return false;
	}

	public int getIsCreateSociety() {
		return isCreateSociety;
	}

	@Override
	public boolean getSure() {
		return false;
	}

	/**
	 * Entry k's band runs from rect_y+8+k*40 to 30 px below that, which brackets the text drawn at
	 * rect_y+37+k*40. For example, k=2 covers rect_y+88 to rect_y+118. Any hit closes the menu.
	 */
	public void informationPoint() {
		for (int i = 0; i < rectText.length; i++) {
			if (Constant.pointx > rect_x
					&& Constant.pointx < rect_x + rect_w
					&& Constant.pointy > rect_y + i * 40
							+ 8
					&& Constant.pointy < rect_y + i * 40 + 8 + 30
					&& type == 2 && select != -1) {
				String memberId = societyData.get(select).getMemberId();
				switch (i) {
				case 0:
					NetSend.send(NetSend.SendSearchOther(memberId));
					break;
				case 1:
					NetSend.send(NetSend.AddFriend(memberId));
					break;
				case 2:
					NetSend.send(NetSend.SendTiaoDou(memberId));
					break;
				case 3:
					MainActivity.main.useInput(2, memberId);
					break;
				case 4:
					NetSend.send(NetSend.SendQuitSociety(5, memberId));
					// After a kick, the sect data is requested again so the list can be rebuilt.
					NetSend.send(NetSend.SendSecertSociety());
					break;
				}
				isRectPaint = false;
			}
		}
	}

	/**
	 * Only indices on the current page are drawn. For example, with seven entries on page 2, i
	 * runs from 5 to 6. Text sits at societyData_xy[i][1]+25 under each column's x.
	 */
	public void listTextPaint(Canvas canvas, Paint mPaint) {
		switch (type) {
		case 1:
			for (int i = (currentPage - 1) * 5; i < societyData.size(); i++) {
				if (i < (currentPage) * 5) {
					DraraRel.paintName(societyData.get(i).getSocietyName(),
							canvas, mPaint, titleName_xy[0][0],
							societyData_xy[i][1] + 23 + 2, Color.BLACK,
							Color.WHITE);
					DraraRel.paintName(
							new StringBuilder(String.valueOf(
									societyData.get(i).getSocietyLevel()))
									.toString(), canvas, mPaint,
							titleName_xy[1][0] + 5, societyData_xy[i][1] + 23
									+ 2, Color.BLACK, Color.WHITE);
					DraraRel.paintName(
							new StringBuilder(String.valueOf(
									societyData.get(i).getSocietyNum()))
									.toString(), canvas, mPaint,
							titleName_xy[2][0] + 5, societyData_xy[i][1] + 23
									+ 2, Color.BLACK, Color.WHITE);
					DraraRel.paintName(societyData.get(i).getSocietyHost(),
							canvas, mPaint,

							titleName_xy[3][0], societyData_xy[i][1] + 23 + 2,
							Color.BLACK, Color.WHITE);
				}
			}
			break;
		case 2:
			for (int i = (currentPage - 1) * 5; i < societyData.size(); i++) {
				if (i < (currentPage) * 5) {
					DraraRel.paintName(societyData.get(i).getMemberName(),
							canvas, mPaint, titleName_xy[0][0],
							societyData_xy[i][1] + 23 + 2, Color.BLACK,
							Color.WHITE);
					DraraRel.paintName(new StringBuilder(String
							.valueOf(societyData.get(i).getMemberLevel()))
							.toString(), canvas, mPaint, titleName_xy[1][0] + 5,
							societyData_xy[i][1] + 23 + 2, Color.BLACK,
							Color.WHITE);
					DraraRel.paintName(new StringBuilder(String
							.valueOf(societyData.get(i).getFriendlyLevel()))
							.toString(), canvas, mPaint, titleName_xy[2][0] + 5,
							societyData_xy[i][1] + 23 + 2, Color.BLACK,
							Color.WHITE);
					DraraRel.paintName(new StringBuilder(String
							.valueOf(
								societyData.get(i).getMemberContibute()))
							.toString(), canvas, mPaint, titleName_xy[3][0],
							societyData_xy[i][1] + 23 + 2,
							Color.BLACK, Color.WHITE);
				}
			}
			// The host marker is drawn to the left of the first row, and only on page 1.
			if (currentPage == 1) {
				canvas.drawBitmap(host, titleName_xy[0][0] - host.getWidth(),
						societyData_xy[0][1], mPaint);
			}
			break;
		}
		if (select != -1) {
			// Because row y repeats every five entries, indexing by the absolute select places the
			// highlight on the right row of the current page.
			canvas.drawBitmap(selectImg, bg_x + 18, societyData_xy[select][1]+ 6, mPaint);
			if (type == 2 && isRectPaint) {
				memberInformationPaint(canvas, mPaint);
			}
		}
	}

	public void listTitlePaint(Canvas canvas, Paint mPaint) {
		for (int i = 0; i < titleName.length; i++) {
			canvas.drawBitmap(titleName[i], titleName_xy[i][0],
					titleName_xy[i][1], mPaint);
		}
	}

	/**
	 * The menu is anchored 15 px left of column 1 and 30 px above the highlighted row. The text
	 * size is raised to 20 and then restored to 16, because pagePaint measures with the same
	 * paint.
	 */
	public void memberInformationPaint(Canvas canvas, Paint mPaint) {
		rect_x = titleName_xy[1][0] - 15;
		rect_y = societyData_xy[select][1] + 6 - 30;
		DraraRel.RoundRectPaint(canvas, rect_x, rect_y, rect_w, rect_h,
				DraraRel.colour_base_bg, 6);
		textPaint.setTextSize(20);
		for (int k = 0; k < rectText.length; k++) {
			int len = (int) textPaint.measureText(rectText[k]);
			DraraRel.paintName(rectText[k],
					canvas, textPaint, rect_x + (rect_w - len) / 2, rect_y
							+ 8 + 29 + k * 40, Color.BLACK, Color.YELLOW);
			textPaint.setColor(Color.WHITE);
			canvas.drawLine(rect_x + 10, rect_y + 8 + 29 + k * 40 + 5,
					rect_x + 90, rect_y + 8 + 29 + k * 40 + 5, textPaint);
		}
		textPaint.setTextSize(16);
	}

	private Bitmap[] mySociety;
	private int[][] mySociety_xy;
	private Bean_SecretSociety mySocietyData;
	private int isHost;

	/**
	 * For a non-host, the upgrade button (index 2) is skipped and the member-count label takes its
	 * x slot.
	 */
	public void mySocietyPaint(Canvas canvas, Paint mPaint) {
		for (int i = 0; i < mySociety.length; i++) {
			if (isHost == 1) {
				canvas.drawBitmap(mySociety[i], mySociety_xy[i][0],
						mySociety_xy[i][1], mPaint);
			} else {
				// 不显示升级按钮
				if (i != 2) {
					if (i == 3) {
						canvas.drawBitmap(mySociety[i], mySociety_xy[2][0],
								mySociety_xy[i][1], mPaint);
					} else {
						canvas.drawBitmap(mySociety[i], mySociety_xy[i][0],
								mySociety_xy[i][1], mPaint);
					}

				}

			}
		}
		// 名称和等级
		DraraRel.paintName(
				mySocietyData.getSocietyName(),
				canvas,
				mPaint,
				bg_x,
				mySociety_xy[1][1] + 17, Color.BLACK, Color.YELLOW);
		// Values are drawn 17 px below the label row, to the right of each label image.
		DraraRel.paintName(new StringBuilder(String.valueOf(mySocietyData
				.getSocietyLevel())).toString(), canvas, mPaint,
				mySociety_xy[0][0] + mySociety[1].getWidth() + 5,
				mySociety_xy[1][1] + 17, Color.BLACK, Color.YELLOW);
		// 帮贡
		DraraRel.paintName(new StringBuilder(String.valueOf(mySocietyData
				.getSocietyContibute())).toString(), canvas, mPaint,
				mySociety_xy[1][0] + mySociety[2].getWidth() + 5,
				mySociety_xy[1][1] + 17, Color.BLACK, Color.YELLOW);
		// The member count follows whichever x the count label was drawn at above.
		if (isHost == 1) {
			DraraRel.paintName(
					new StringBuilder(String.valueOf(mySocietyData
							.getSocietyNum())).toString(), canvas, mPaint,
							mySociety_xy[3][0] + mySociety[2].getWidth() + 5 + 10,
					mySociety_xy[3][1] + 17, Color.BLACK, Color.YELLOW);
		} else {
			// 人数
			DraraRel.paintName(
					new StringBuilder(String.valueOf(mySocietyData
							.getSocietyNum())).toString(), canvas, mPaint,
					mySociety_xy[2][0] + mySociety[2].getWidth() + 5 + 10,
					mySociety_xy[3][1] + 17, Color.BLACK, Color.YELLOW);
		}
		// Values 1 and 3 swap on every paint, so the apply icon alternates between two images each
		// frame.
		if(isHaveMessage == 1){
			canvas.drawBitmap(applyTip, mySociety_xy[0][0]-applyTip.getWidth()-5,
				bg_y -5 - applyTip.getHeight() ,
				mPaint);
			isHaveMessage = 3;
		}else if(isHaveMessage == 3){
			canvas.drawBitmap(applyTip1, mySociety_xy[0][0]-applyTip.getWidth()-5,
					bg_y -5 - applyTip.getHeight() ,
					mPaint);
			isHaveMessage = 1;
		}

	}

	/**
	 * Arrow x positions: index 0 is at bg_x+160, index 1 is w0+10 further right, and index 2 is
	 * the x of index 1 plus w1+10, replacing the first formula. The page count is ceil(n/5) with a
	 * minimum of 1: n=0 gives 1, n=10 gives 2, n=11 gives 3.
	 */
	public void pageInit() {// 初始化页数信息
		for (int i = 0; i < page_xy.length; i++) {
			if (i > 0) {
				page_xy[i][0] = bg_x + 160
						+ (page[i - 1].getWidth() + 10) * i;// 右
				if (i == 2) {
					page_xy[i][0] = page_xy[i - 1][0]
							+ (page[i - 1].getWidth() + 10);// 右
				}
			} else {
				page_xy[i][0] = bg_x + 160;// 左
			}
			// 上下
			page_xy[i][1] = bg_y + 220;
		}
		// 总共页数
		totalPage = societyData.size() / 5;
		// 不能整除要加1
		if ((societyData.size() % 5 != 0) || totalPage == 0) {
			totalPage++;
		}
		// 列表数据
		if (societyData.size() > 0) {
			int[] size = { societyData.size(), 2 };
			societyData_xy = (int[][]) Array.newInstance(int.class, size);
			for (int i = 0; i < societyData_xy.length; i++) {
				societyData_xy[i][0] = 0;
				// y = bg_y+41+(i%5)*35. For example, i=6 gives bg_y+76, the same y as i=1.
				societyData_xy[i][1] = bg_y + 40 + 7 + i % 5 * 35 - 6;
			}
		}
		if (type == 2) {
			// Rows: level label, contribution label, upgrade button (raised above bg_y by its own
			// height plus 3), and member-count label (10 px right of the upgrade button).
			mySociety_xy = new int[][] {
					// 等级
					{ bg_x + 135, bg_y - 25 },
					// 帮贡
					{ bg_x + 225, bg_y - 25 },
					// 升级按钮
					{ bg_x + 395, bg_y - mySociety[2].getHeight() - 3 },
					// 人数
					{ bg_x + 395 + mySociety[2].getWidth() + 10, bg_y - 25 } };
		}
	}

	/**
	 * The page text is centred within 85 px of the middle background, measured with textPaint at
	 * size 16.
	 */
	public void pagePaint(Canvas canvas, Paint mPaint) {
		for (int i = 0; i < page.length; i++) {
			canvas.drawBitmap(page[i], page_xy[i][0], page_xy[i][1], mPaint);
		}
		int len = (int) textPaint.measureText(new StringBuilder(String
				.valueOf(currentPage)).append(" / ").append(totalPage)
				.toString());
		DraraRel.paintName(
				new StringBuilder(String.valueOf(currentPage))
						.append(" / ")
						.append(totalPage).toString(), canvas, textPaint,
				page_xy[1][0] + (85 - len) / 2, page_xy[1][1] + 33,
				Color.BLACK, Color.YELLOW);
	}

	/**
	 * Each hit box is 65 by 50 px; the middle slot does nothing. A page change returns at once and
	 * clears the selection and the menu.
	 */
	public void pagePoint() {
		for (int i = 0; i < page_xy.length; i++) {
			if (Constant.pointx > page_xy[i][0]
					&& Constant.pointx < page_xy[i][0] + 65
					&& Constant.pointy > page_xy[i][1]
					&& Constant.pointy < page_xy[i][1] + 50) {
				switch (i) {
				case 0:// 上一页
					if (currentPage > 1) {
						currentPage--;
						select = -1;
						isRectPaint = false;
						return;
					}
					break;
				case 2:// 下一页
					if (currentPage < totalPage) {
						currentPage++;
						select = -1;
						isRectPaint = false;
						return;
					}
					break;
				}
			}
		}
	}

	/**
	 * The background is offset 30 and 50 px from the panel. The layout relies on type, so the
	 * constructor calls this after bitmapInit.
	 */
	public void paramInit() {
		bg_x = bk_x + 30;
		bg_y = bk_y + 50;
		// 页位置
		int[] size = { 3, 2 };
		page_xy = (int[][]) Array.newInstance(int.class, size);
		switch (type) {
		case 1:
			titleName_xy = new int[][] {
					// 宗门名字
					{ bg_x + 25, bg_y + 10 },
					// 宗门等级
					{ bg_x + 120 + 15 + 10 + 10, bg_y + 10 },
					// 宗门人数
					{ bg_x + 220 + 15 + 10 + 10, bg_y + 10 },
					// 宗主
					{ bg_x + 325 + 20 + 20 + 20, bg_y + 10 },
					{ bg_x + 400, bg_y + 10 } };
			// 按钮
			int[] size1 = { 2, 2 };
			button_xy = (int[][]) Array.newInstance(int.class, size1);
			for (int i = 0; i < button_xy.length; i++) {
				button_xy[i][0] = bk_x + 560;
				button_xy[i][1] = bk_y + 120 + i * 80;

			}
			break;
		case 2:
			// The header must be removed before pageInit, so that the page count and row positions
			// cover members only.
			mySocietyData = societyData.get(0);
			societyData.remove(0);

			titleName_xy = new int[][] {
					// 成员名字
					{ bg_x + 25, bg_y + 10 },
					// 成员等级
					{ bg_x + 120, bg_y + 10 },
					// 友好度
					{ bg_x + 220, bg_y + 10 },
					// 贡献
					{ bg_x + 310, bg_y + 10 },
					{ bg_x + 410, bg_y + 10 } };
			// This second assignment is the one in effect, so it sets the member column positions.
			titleName_xy = new int[][] {
					// 成员名字
					{ bg_x + 25, bg_y + 10 },
					// 成员等级
					{ bg_x + 120 + 15 + 10 + 10, bg_y + 10 },
					// 友好度
					{ bg_x + 220 + 15 + 10 + 10, bg_y + 10 },
					// 贡献
					{ bg_x + 325 + 20 + 20 + 20, bg_y + 10 },
					{ bg_x + 400, bg_y + 10 } };
			// 按钮
			int[] size0 = { 5, 2 };
			button_xy = (int[][]) Array.newInstance(int.class, size0);
			for (int i = 0; i < button_xy.length; i++) {
				button_xy[i][0] = bk_x + 560;
				button_xy[i][1] = bg_y - 2 + i * 56;

			}
			// A non-host member loses the kick entry, and the menu shrinks by one 35 px step.
			if (isHost == 2) {
				rect_h -= 35;
				rectText = new String[] { "查看", "关注", "挑逗", "私信" };
			}
			break;
		}
	}

	public void setIsCreateSociety(int isCreateSociety) {
		this.isCreateSociety = isCreateSociety;
	}

	public void textPaintInit() {// 文本画笔
		textPaint = new Paint();
		textPaint.setAlpha(225);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(16);
		textPaint.setStyle(Style.FILL);
		textPaint.setColor(Color.WHITE);
	}

	/**
	 * Only rows on the current page are tested, each 274 px wide and 30 px tall. Tapping your own
	 * row in type 2 selects it without opening the menu.
	 */
	public void textPoint() {
		for (int i = (currentPage - 1) * 5; i < societyData.size(); i++) {
			if (i < (currentPage) * 5) {
				if (Constant.pointx > bg_x
						&& Constant.pointx < bg_x + 274
						&& Constant.pointy > societyData_xy[i][1]
						&& Constant.pointy < societyData_xy[i][1] + 30) {
					select = i;
					if (type == 2) {
						// 如果选的不是自己
						if (!CaChe.userId.equals(societyData.get(i)
								.getMemberId())) {
							isRectPaint = true;
						}
					}
					return;
				}
			}
		}

	}
	/**
	 * The box spans from 10 px left of the upgrade button to 70 px right of it, and 50 px down;
	 * Point calls this only when isHost is 1.
	 */
	public void updatePoint(){
		if(Constant.pointx>mySociety_xy[2][0]-10&&Constant.pointx<mySociety_xy[2][0]+70&&Constant.pointy>mySociety_xy[2][1]&&Constant.pointy<mySociety_xy[2][1]+50){
			NetSend.send(NetSend.SendUpdateSociety(1));
		}
	}
}
