/*
 * Draws and drives a treasure screen: a grid of stored treasures on the right and a 3-by-3
 * formation board on the left, where equipped treasures and the player figure sit at board places.
 * The constructor loads bitmaps, copies stored treasures into a list and equipped ones into a
 * four-slot array, then computes every layout coordinate. Each Paint call first polls static menu
 * codes from Ui_Secondary and Ui_BaoWuShuXing to raise request flags and fill id, location and
 * number, then draws panels, buttons, grid and board. Point handles taps: on the small board it
 * opens the secondary menu for a treasure, on the large board it marks and swaps board places, and
 * the formation button toggles between the two states. treaSell, itemStre and treaDis change the
 * lists only when their matching response flag is set.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Treasure;

import java.util.ArrayList;

/**
 * ui_Antique：宝物
 *
 */

public class Ui_Antique extends UiBack implements Ui {

	public String id;
	public int location;
	public int number;
	private boolean formationSwitch;
	private boolean formationSave;
	private ArrayList<Bean_Treasure> uploadposition;
	private ArrayList<Bean_Treasure> treaDate;
	private Bean_Treasure[] antiqueBeans;
	private boolean selectSwitch;
	/**
	 * Fill colours handed to DraraRel.RoundRectPaint for every grid cell.
	 */
	private static int[] colour_cell = { 0x7f26d69d, 0x7f1372c5, 0x7f26d69d, };

	public Bitmap buttonword;

	private static Bitmap formations;
	private static Bitmap formationb;
	private static Bitmap formationbg;
	private static Bitmap nan;
	private static Bitmap nv;
	/**
	 * Static, so it is shared by every instance; a tap that opens the secondary menu clears it,
	 * and isDisplay reads it.
	 */
	private static boolean display = true;

	private Bean_Treasure[] antiqueBeans_temp;

	private Sprite selectpic;

	/**
	 * Top-left corners of the nine small-board cells, indexed by board place 0 to 8 and filled in
	 * parameterInit; datreasureXY holds the same for the large board.
	 */
	private int[][] xiaotreasureXY;
	private int[][] datreasureXY;

	/**
	 * -1 when nothing is marked on the large board, 1 when a treasure is marked, 2 when the player
	 * is; set in Point and reset by positionchange.
	 */
	private int selectwho = -1;

	/**
	 * note is split on commas and note[0] and note[1] are drawn under the small board, so it needs
	 * at least one comma; position indexes the coordinate tables, so it must be a board place from
	 * 0 to 8.
	 */
	public Ui_Antique(Bean_Treasure[] antiqueBeans, Bean_Treasure[] antiqueBeans_temp, int position, String note) {

		// ImgInit must run before parameterInit, because the layout is centred using the loaded
		// bitmap sizes.
		ImgInit();
		this.note = note.split(",");
		playerposition = position;
		// 宝物Date直接在构造方法中填充数据
		treaDate = new ArrayList<Bean_Treasure>();
		uploadposition = new ArrayList<Bean_Treasure>();
		// The list gets the array's references in order; a null array leaves it empty.
		if (antiqueBeans != null) {
			for (int i = 0; i < antiqueBeans.length; i++) {
				treaDate.add(antiqueBeans[i]);
			}
		}

		// Without equipped data, antiqueBeans stays null, and both painting and hit tests skip
		// board treasures.
		if (antiqueBeans_temp != null) {
			this.antiqueBeans_temp = antiqueBeans_temp;
			antiqueInit();
		} else {
			this.antiqueBeans_temp = new Bean_Treasure[0];
		}

		parameterInit();
	}


	private void ImgInit() {
		formations = StateImage.getImageFromAssetsFile("ui/formation/xiao9.png");
		formationb = StateImage.getImageFromAssetsFile("ui/formation/da9.png");
		formationbg = StateImage
				.getImageFromAssetsFile("ui/formation/bg.png");
		nan = StateImage.getImageFromAssetsFile("ui/formation/nan.png");
		nv = StateImage.getImageFromAssetsFile("ui/formation/nv.png");
		Bitmap bp = StateImage.getImageFromAssetsFile("ui/formation/select.png");
		selectpic = new Sprite(bp, 4, 1);
		bp.recycle();
	}

	/**
	 * Copies into a fixed four-slot array at the same indices, so antiqueBeans_temp must have at
	 * most four entries; shorter input leaves trailing slots null.
	 */
	private void antiqueInit() {
		antiqueBeans = new Bean_Treasure[4];
		for (int i = 0; i < antiqueBeans_temp.length; i++) {
			if (antiqueBeans_temp[i] != null) {
				antiqueBeans[i] = antiqueBeans_temp[i];
			}
		}
	}

	int lbg_x;
	int lbg_y;
	int lbwbg_x;
	int lbwbg_y;
	int lbwpic_x;
	int lbwpic_y;
	int ljy_x;
	int ljy_y;
	int lsx_x;
	int lsx_y;
	int rbg_x;
	int rbg_y;
	int bx_x;
	int bx_y;
	int textX;
	int textY;
	int tt1_x;
	int tt2_x;
	int okX;
	int okY;
	int bt_x;
	int bt_y;
	/**
	 *控件排布的参数
	 */
	int bpk_x = 50;
	int bpk_y = 20;
	int bpk_w = 700;
	int bpk_h = 455;
	int lbg_w = 320;
	int lbg_h = 220;
	int ljy_w = 280;
	int ljy_h = 9;
	int lsx_w = 320;
	int lsx_h = 110;
	int lbwbg_w = 345;
	int lbwbg_h = 365;
	int rbg_w = 320;
	int rbg_h = 365;

	/**
	 * Derives every position from the panel origin bpk_x, bpk_y and from image sizes, so it needs
	 * ImgInit's bitmaps and the StateImage shared bitmaps to be loaded already.
	 */
	private void parameterInit() {
		lbg_x = bpk_x + 20;
		lbg_y = bpk_y + 25;

		lbwbg_x = bpk_x + 10;
		lbwbg_y = bpk_y + 25;

		// Centres the board backdrop inside the left area, then shifts it 5 px right.
		lbwpic_x = lbwbg_x + 5 + (lbwbg_w - formationbg.getWidth()) / 2;
		lbwpic_y = lbwbg_y + (lbwbg_h - formationbg.getHeight()) / 2;

		xiao9x = lbwbg_x + (lbwbg_w - formations.getWidth()) / 2;
		xiao9y = lbwbg_y + (lbwbg_h - formations.getHeight()) / 2;

		da9x = lbwbg_x + (lbwbg_w - formationb.getWidth()) / 2;
		da9y = lbwbg_y + (lbwbg_h - formationb.getHeight()) / 2;

		xiaotreasureXY = new int[9][2];
		for (int i = 0; i < xiaotreasureXY.length; i++) {

			// Columns run right to left: place i sits in column 2 - i%3 and row i/3, 65 px apart.
			// Example: place 4 gives xiao9x+68, xiao9y+68; place 0 gives xiao9x+133, xiao9y+3.
			xiaotreasureXY[i][0] = xiao9x + 3 + (2 - i % 3) * 65;
			xiaotreasureXY[i][1] = xiao9y + 3 + i / 3 * 65;
		}


		datreasureXY = new int[9][2];
		for (int i = 0; i < datreasureXY.length; i++) {

			// The large board uses the same order with 100 px columns and 99 px rows. Example:
			// place 5 gives column 0, row 1, so da9x+3, da9y+102.
			datreasureXY[i][0] = da9x + 3 + (2 - i % 3) * 100;
			datreasureXY[i][1] = da9y + 3 + i / 3 * 99;
		}

		ljy_x = lbg_x + 20;
		ljy_y = lbg_y + lbg_h + 15;

		lsx_x = lbg_x;
		lsx_y = ljy_y + 20;

		rbg_x = lbg_x + lbg_w + 30;
		rbg_y = bpk_y + 25;

		bx_x = rbg_x + 5;
		bx_y = rbg_y + 10;
		// boxXYInit reads bx_x and bx_y, so it must come after they are set here.
		boxXYInit();
		textX = bpk_x + 25;
		textY = bpk_y + 25;
		tt1_x = lbg_x + (lbg_w - StateImage.title.getWidth()) / 2;
		tt2_x = rbg_x + (rbg_w - StateImage.title.getWidth()) / 2;

		// The OK button sits 5 px inside the panel's bottom-right corner; bt_x and bt_y centre the
		// button word on it.
		okX = bpk_x + bpk_w - StateImage.button.getWidth() - 5;
		okY = bpk_y + bpk_h - StateImage.button.getHeight() - 5;
		bt_x = okX
				+ (StateImage.button.getWidth() - StateImage.tips_button_word1
						.getWidth()) / 2;
		bt_y = okY
				+ (StateImage.button.getHeight() - StateImage.tips_button_word1
						.getHeight()) / 2;
	}

	int bx_w = 66;
	int bx_h = 66;
	int bx_xg = 14;
	int bx_yg = 20;

	private int[][] boxXY;

	/**
	 * Lays out boxnum cells, four per row, with steps of 80 px across and 86 px down (a 66 px box
	 * plus its gap). Example: cell 5 is at bx_x+80, bx_y+86.
	 */
	private void boxXYInit() {
		boxXY = new int[boxnum][2];
		for (int i = 0; i < boxXY.length; i++) {
			boxXY[i][0] = bx_x + (bx_w + bx_xg) * (i % 4);
			boxXY[i][1] = bx_y + (bx_h + bx_yg) * (i / 4);

		}
	}

	/**
	 * Draws every cell background, filled or not; Paint calls treaPaint later so item images land
	 * on top.
	 */
	private void BoxArrayPaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < boxXY.length; i++) {
			DraraRel.RoundRectPaint(canvas, boxXY[i][0], boxXY[i][1], bx_w,
					bx_h, colour_cell, 6);
		}
	}

	private void treaPaint(Canvas canvas, Paint paint) {
		for (int i = 0; i < treaDate.size(); i++) {
			// There is one box per stored treasure, so treaDate must never hold more than boxnum
			// entries, or boxXY[i] goes out of range. itemStre can leave a null entry here, which
			// is drawn as an empty box.
			if (treaDate.get(i) != null) {
				// The item image is inset 4 px right and 3 px down inside its cell.
				canvas.drawBitmap(treaDate.get(i).getTreaImg(), boxXY[i][0] + 4, boxXY[i][1] + 3, paint);
			}

		}


	}

	/**
	 * Draws the player figure at playerposition, using nan when CaChe.sex is 1 and nv otherwise,
	 * then each equipped treasure at its getTreaplace cell, on whichever board formationstate
	 * selects.
	 */
	private void treasurePaint(Canvas canvas, Paint paint) {
		if (formationstate == 0) {
			if (CaChe.sex == 1) {
				canvas.drawBitmap(nan, xiaotreasureXY[playerposition][0], xiaotreasureXY[playerposition][1], paint);
			} else {

				canvas.drawBitmap(nv, xiaotreasureXY[playerposition][0], xiaotreasureXY[playerposition][1], paint);

			}
		}
		else {
			if (CaChe.sex == 1) {

				canvas.drawBitmap(nan, datreasureXY[playerposition][0], datreasureXY[playerposition][1], paint);

			} else {

				canvas.drawBitmap(nv, datreasureXY[playerposition][0], datreasureXY[playerposition][1], paint);
			}
		}

		if (antiqueBeans != null) {
			for (int i = 0; i < antiqueBeans.length; i++) {
				if (antiqueBeans[i] != null) {
					if (formationstate == 0) {
						canvas.drawBitmap(antiqueBeans[i].getTreaImg(),
								xiaotreasureXY[antiqueBeans[i].getTreaplace()][0],
								xiaotreasureXY[antiqueBeans[i].getTreaplace()][1], paint);
					} else if (formationstate == 1) {

						canvas.drawBitmap(antiqueBeans[i].getTreaImg(),
								datreasureXY[antiqueBeans[i].getTreaplace()][0],
								datreasureXY[antiqueBeans[i].getTreaplace()][1], paint);

						// The selection sprite is drawn only on the large board, once for each
						// equipped treasure while selectSwitch is set, so with no equipped
						// treasure it does not appear.
						if (selectSwitch) {
							selectpic.Paint(canvas, paint, 0);
						}
					}
				}
			}
		}
	}

	/**
	 * Shared y for both title tabs, 15 px above the panel top; like formationXY it is computed
	 * from the field initializers, so later setBpk_* calls do not move it.
	 */
	int tt2 = bpk_y - 15;
	private int[] formationXY = { bpk_x + 110, bpk_y + bpk_h - 60 };

	/**
	 * The pressed image shows for one frame: a tap sets formationSwitch or formationSave, and this
	 * draw clears them after showing button_1, so isFormationSave is true only between the tap and
	 * the next Paint.
	 */
	private void buttonPaint(Canvas canvas, Paint paint) {
		if (formationSwitch || formationSave) {
			canvas.drawBitmap(StateImage.button_1, formationXY[0],
					formationXY[1], paint);
			formationSwitch = false;
			formationSave = false;
		} else {
			canvas.drawBitmap(StateImage.button, formationXY[0], formationXY[1],
					paint);
		}
		if (formationstate == 0) {//阵型开启
			canvas.drawBitmap(StateImage.zhenxingkaiqi, formationXY[0]
							+ (StateImage.button_1.getWidth() - StateImage.zhenxingkaiqi
							.getWidth()) / 2, formationXY[1] + 12,
					paint);
		} else if (formationstate == 1) {//阵型保存

			canvas.drawBitmap(StateImage.zhenxingbaocun, formationXY[0]
							+ (StateImage.button_1.getWidth() - StateImage.zhenxingbaocun
							.getWidth()) / 2, formationXY[1] + 12,
					paint);
		}
	}

	public static boolean isDisplay() {
		return display;
	}

	public static void setDisplay(boolean display) {
		Ui_Antique.display = display;
	}

	public static void main(String[] args) {
	}


	private void release() {
		formations.recycle();
		formations = null;
		formationb.recycle();
		formationb = null;
		formationbg.recycle();
		formationbg = null;
		nan.recycle();
		nan = null;
		nv.recycle();
		nv = null;
	}

	public int select = -1;

	boolean sure = false;
	boolean cancel = false;
	/**
	 * 0 is the small board (browse and open menus) and 1 is the large board (rearrange); only the
	 * formation button in Point switches it.
	 */
	private int formationstate = 0;
	public boolean CallSecondary;

	private String[] note;


	int butnum = 2;

	String text;
	String text2;

	private Bean_Treasure selectDate2;


	int textWidth = bpk_w - 40;

	private int da9x;
	private int da9y;

	private int xiao9x;
	private int xiao9y;

	private int playerposition;

	/**
	 * Array index of the marked treasure when selectwho is 1, or the player's board place when it
	 * is 2.
	 */
	private int select1 = -1;

	private int part = -1;//-1 为 未点击  0为阵型   1为灵湫


	/**
	 * Request flags are raised by the init methods below, called from uiLogic; response flags gate
	 * the apply methods.
	 */
	public boolean sellRequest = false;
	public boolean sellResponse = false;
	public boolean streRequest = false;
	public boolean streResponse = false;
	public boolean disRequest = false;
	public boolean disResponse = false;
	public boolean equRequest = false;
	public boolean equResponse = false;
	public boolean useRequest = false;
	public boolean useResponse = false;

	public boolean sxlhRequest = false;
	public boolean sxlhRespone = false;
	public boolean bwlhRequest = false;
	public boolean bwlhRespone = false;
	public boolean diaowenRequest = false;
	public boolean diaowenResponse = false;
	/**
	 * boxnum sets how many grid cells are laid out; opennum caps the stored list size that
	 * unequipping allows.
	 */
	private int boxnum = 16;
	private int opennum = 16;

	/**
	 * 卖出灵器
	 */
	private void initSell() {
		// part picks the source: 0 sells equipped slot select with location 0, 1 sells stored
		// entry select with location 1, and -1 requests nothing.
		switch (part) {
		case 0:
			sellRequest = true;
			id = antiqueBeans[select].getSortID();
			number = 1;
			location = 0;
			break;
		case 1:
			sellRequest = true;
			id = treaDate.get(select).getSortID();
			number = 1;
			location = 1;
			break;
		default:
			break;
		}
	}

	private void initStre() {
		streRequest = true;
		// Any part other than 0, including -1, reads treaDate at select.
		id = (part == 0 ? antiqueBeans[select] : treaDate.get(select)).getSortID();
	}

	private void initDis() {
		// Unequipping is requested only while the stored list is below opennum; otherwise a toast
		// says the box is full and no flag is set.
		if (treaDate.size() < opennum) {
			disRequest = true;
			id = antiqueBeans[select].getSortID();
			location = 0;
		} else {
			MainActivity.main.showToast("灵匣已满，请先清理灵匣！");
			System.out.println("灵匣已满");
		}
	}

	private void initEquip() {
		equRequest = true;
		id = treaDate.get(select).getSortID();
		location = 1;

	}

	private void initbaowulianhua() {
		bwlhRequest = true;
	}

	private void initshuxinglianhua() {
		sxlhRequest = true;
	}

	private void initdiaowen() {
		diaowenRequest = true;
	}

	/**
	 * Moves equipped slot select to the end of the stored list and empties the slot, only when
	 * there is room and disResponse is set; setAntiqueBeans then re-sorts the remaining slots by
	 * place.
	 */
	public void treaDis() {
		if (treaDate.size() < opennum) {
			if (disResponse) {
				treaDate.add(antiqueBeans[select]);
				antiqueBeans[select] = null;
				setAntiqueBeans(antiqueBeans);
				setTreaDate(treaDate);
			}
		} else {
			System.out.println("灵匣已满");
		}
	}

	/**
	 *装备灵器
	 */
	public void treaEquip(int place) {
		// Gives stored entry select the board place, puts it in the first empty equipped slot,
		// then removes it from the list, which shifts later entries left by one; antiqueBeans must
		// be non-null.
		Bean_Treasure selectTre = treaDate.get(select);
		selectTre.setTreaplace(place);
		for (int j = 0; j < antiqueBeans.length; j++) {
			if (antiqueBeans[j] == null) {
				antiqueBeans[j] = selectTre;
				break;
			}
		}
		treaDate.remove(select);
		setAntiqueBeans(antiqueBeans);
		setTreaDate(treaDate);
	}

	/**
	 * Puts stored entry select into equipped slot 0 at place; if bean is given it takes that
	 * stored index, and a null bean leaves treaDate unchanged.
	 */
	public void treaExEquip(Bean_Treasure bean, int place) {
		System.out.println(place);
		Bean_Treasure b1 = treaDate.get(select);
		antiqueBeans[0] = b1;
		antiqueBeans[0].setTreaplace(place);

		if (bean != null) {
			treaDate.set(select, bean);
		}
		setAntiqueBeans(antiqueBeans);
		setTreaDate(treaDate);
	}


	/**
	 * Selling a stored entry removes it and shifts later entries left, while selling an equipped
	 * one only nulls its slot.
	 */
	public void treaSell() {
		switch (part) {
		case 0:
			if (sellResponse) {
				antiqueBeans[select] = null;
				setAntiqueBeans(antiqueBeans);
			}
			break;
		case 1:
			if (sellResponse) {
				treaDate.remove(select);
				setTreaDate(treaDate);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * The stored entry is replaced in place rather than removed, so later entries keep their
	 * indices and grid cells.
	 */
	public void itemStre() {
		switch (part) {
		case 0:
			if (streResponse) {
				antiqueBeans[select] = null;
				setAntiqueBeans(antiqueBeans);
			}
			break;
		case 1:
			if (streResponse) {
				treaDate.remove(select);
				treaDate.add(select, null);
				setTreaDate(treaDate);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// uiLogic runs at the start of every frame, so menu choices made on other screens become
		// request fields before drawing.
		uiLogic();
		// 底板
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h,
				DraraRel.colour_base_bg, 6);

		// 右背景
		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h,
				DraraRel.colour_area_bg, 6);

		BoxArrayPaint(canvas, paint);
		buttonPaint(canvas, paint);

		// 阵型背景
		DraraRel.RoundRectPaint(canvas, lbwbg_x, lbwbg_y, lbwbg_w, lbwbg_h,
				DraraRel.colour_area_bg, 6);
		canvas.drawBitmap(formationbg, lbwpic_x, lbwpic_y, paint);
		//阵型图片绘制
		if (formationstate == 0) {
			canvas.drawBitmap(formations, xiao9x, xiao9y, paint);
			// The two note lines are drawn only on the small board, 40 px left of it and 18 and 40
			// px below it.
			DraraRel.paintName(note[0], canvas, paint, xiao9x - 40, xiao9y
					+ formations.getHeight() + 18, Color.WHITE, Color.BLACK);
			DraraRel.paintName(note[1], canvas, paint, xiao9x - 40, xiao9y
					+ formations.getHeight() + 40, Color.WHITE, Color.BLACK);
		} else if (formationstate == 1) {
			canvas.drawBitmap(formationb, da9x, da9y, paint);

		}

		// Both tabs share y tt2; the lingxia title is centred over the right grid and the buzhen
		// title over the left area.
		DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.lingxia,
				tt2_x, tt2, paint);
		DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.buzhen,
				tt1_x, tt2, paint);

		// 宝物
		treaPaint(canvas, paint);
		// 灵器
		treasurePaint(canvas, paint);



		super.Paint(paint, canvas);
	}

	@Override
	public void Point() {
		// A back tap sets cancel and skips all other hit tests.
		if (super.BackPoint()) {
			cancel = true;
		} else {
			if (formationstate == 0) {


				// Only filled cells are tested, because the loop stops at treaDate.size().
				for (int i = 0; i < treaDate.size(); i++) {

					if (Constant.pointx > boxXY[i][0]
							&& Constant.pointx < boxXY[i][0] + bx_w
							&& Constant.pointy > boxXY[i][1]
							&& Constant.pointy < boxXY[i][1] + bx_h) {


						select = i;
						selectDate2 = treaDate.get(i);
						CallSecondary = true;
						Ui_Antique.setDisplay(false);
						part = 1;//灵湫部件
					}
				}


				// Board treasures are tested after the grid using the grid's 66 by 66 box; nothing
				// returns, so the last match sets select and part.
				if (antiqueBeans != null) {
					for (int i = 0; i < antiqueBeans.length; i++) {
						if (antiqueBeans[i] != null
								&& Constant.pointx > xiaotreasureXY[antiqueBeans[i]
								.getTreaplace()][0]
								&& Constant.pointx < xiaotreasureXY[antiqueBeans[i]
								.getTreaplace()][0] + bx_w
								&& Constant.pointy > xiaotreasureXY[antiqueBeans[i]
								.getTreaplace()][1]
								&& Constant.pointy < xiaotreasureXY[antiqueBeans[i]
								.getTreaplace()][1] + bx_h) {


							select = i;
							selectDate2 = antiqueBeans[i];
							CallSecondary = true;
							Ui_Antique.setDisplay(false);
							part = 0;//阵型部件


						}
					}
				}

				// A tap on the button switches to the large board.
				if (Constant.pointx > formationXY[0]
						&& Constant.pointx < formationXY[0]
								+ StateImage.button.getWidth()
						&& Constant.pointy > formationXY[1]
						&& Constant.pointy < formationXY[1]
								+ StateImage.button.getHeight()) {
					formationSwitch = true;
					formationstate = 1;//阵型开启

				}

			} else if (formationstate == 1) {
				// The first tap on a treasure marks it and places the sprite 28 px left of and 310
				// px above its cell; a second tap swaps two treasures (type 1) or the marked
				// player with the treasure (type 2). Tapping the marked treasure again swaps it
				// with itself, which only clears the mark.
				if (antiqueBeans != null) {
					for (int i = 0; i < antiqueBeans.length; i++) {
						if (antiqueBeans[i] != null
								&& Constant.pointx > datreasureXY[antiqueBeans[i]
								.getTreaplace()][0]
								&& Constant.pointx < datreasureXY[antiqueBeans[i]
								.getTreaplace()][0] + bx_w
								&& Constant.pointy > datreasureXY[antiqueBeans[i]
								.getTreaplace()][1]
								&& Constant.pointy < datreasureXY[antiqueBeans[i]
								.getTreaplace()][1] + bx_h) {
							if (!selectSwitch) {
								select1 = i;
								System.out.println("选中了宝物" + select1);
								selectpic.setSpriteX(datreasureXY[antiqueBeans[i].getTreaplace()][0] - 28);
								selectpic.setSpriteY(datreasureXY[antiqueBeans[i].getTreaplace()][1] - 30 - 280);
								selectSwitch = true;
								selectwho = 1;
								return;
							} else if (selectwho == 1) {
								positionchange(select1, i, 1);
								return;
							} else if (selectwho == 2) {
								positionchange(select1, i, 2);
								return;
							}

						}
					}
				}

				// The first tap on the player marks it, a second tap unmarks it, and with a
				// treasure marked the two swap places (type 3).
				if (Constant.pointx > datreasureXY[playerposition][0]
						&& Constant.pointx < datreasureXY[playerposition][0]
								+ bx_w
						&& Constant.pointy > datreasureXY[playerposition][1]
						&& Constant.pointy < datreasureXY[playerposition][1]
								+ bx_h) {
					if (!selectSwitch) {
						select1 = playerposition;
						System.out.println("选中了猪脚" + select1);
						selectpic
								.setSpriteX(datreasureXY[playerposition][0] - 28);
						selectpic
								.setSpriteY(datreasureXY[playerposition][1] - 30 - 280);
						selectSwitch = true;
						selectwho = 2;
						return;
					} else {

						if (selectwho == 2) {
							selectwho = -1;
							select1 = -1;
							selectSwitch = false;
							return;
						} else if (selectwho == 1) {

							positionchange(select1, playerposition, 3);
							return;

						}
					}
				}

				// Reached only when no filled place took the tap; with a mark set, an empty place
				// receives the marked treasure (type 4) or the player (type 5). Example: with the
				// player marked at 4, tapping empty place 6 makes playerposition 6.
				for (int i = 0; i < datreasureXY.length; i++) {
					if (Constant.pointx > datreasureXY[i][0]
							&& Constant.pointx < datreasureXY[i][0] + bx_w
							&& Constant.pointy > datreasureXY[i][1]
							&& Constant.pointy < datreasureXY[i][1] + bx_h) {
						if (selectSwitch) {
							if (i == playerposition) {

								positionchange(select1, i, 3);
								return;


							} else {
								if (selectwho == 2) {
									positionchange(select1, i, 5);
									return;
								} else if (selectwho == 1) {
									positionchange(select1, i, 4);
									return;
								}
							}
						}
					}
				}


				if (Constant.pointx > formationXY[0]
						&& Constant.pointx < formationXY[0]
								+ StateImage.button.getWidth()
						&& Constant.pointy > formationXY[1]
						&& Constant.pointy < formationXY[1]
								+ StateImage.button.getHeight()) {
					formationSave = true;
					// Clearing first keeps repeated saves from adding duplicates; the non-null
					// equipped treasures are collected in slot order.
					uploadposition.clear();
					if (antiqueBeans != null) {
						for (int i = 0; i < antiqueBeans.length; i++) {
							if (antiqueBeans[i] != null) {
								uploadposition.add(antiqueBeans[i]);
							}
						}
					}
					formationstate = 0;//阵型保存

				}
			}
		}
	}



	/**
	 * select12 is an equipped index for types 1, 3 and 4 and is unused by types 2 and 5; i is an
	 * equipped index for types 1 and 2 and a board place for 3, 4 and 5. After any type, the slots
	 * are re-sorted and the mark is cleared.
	 */
	private void positionchange(int select12, int i, int type) {
		System.out.println("位置" + select12 + "换到" + i + "类型" + type);
		switch (type) {

		case 1:
			int o1 = antiqueBeans[select12].getTreaplace();
			antiqueBeans[select12].setTreaplace(antiqueBeans[i].getTreaplace());
			antiqueBeans[i].setTreaplace(o1);
			break;
		case 2:
			int o2 = playerposition;
			playerposition = antiqueBeans[i].getTreaplace();
			antiqueBeans[i].setTreaplace(o2);

			break;
		case 3:
			int o3 = playerposition;
			playerposition = antiqueBeans[select12].getTreaplace();
			antiqueBeans[select12].setTreaplace(o3);
			break;
		case 4:
			antiqueBeans[select12].setTreaplace(i);
			break;
		case 5:
			playerposition = i;
			break;
		default:
			break;
		}
		setAntiqueBeans(antiqueBeans);
		selectSwitch = false;
		select1 = -1;
		selectwho = -1;
	}

	/**
	 * Returns the live array, so changes by the caller affect this screen.
	 */
	public Bean_Treasure[] getAntiqueBeans() {
		return antiqueBeans;
	}

	public int getBpk_h() {
		return bpk_h;
	}

	public int getBpk_w() {
		return bpk_w;
	}

	public int getBpk_x() {
		return bpk_x;
	}

	public int getBpk_y() {
		return bpk_y;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	public String getId() {
		return id;
	}

	public int getLocation() {
		return location;
	}

	public int getNumber() {
		return number;
	}

	public int getPart() {
		return part;
	}

	public int getPlayerposition() {
		return playerposition;
	}

	public int getSelect() {
		return select;
	}

	public Bean_Treasure getSelectDate2() {
		return selectDate2;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	public ArrayList<Bean_Treasure> getTreaDate() {
		return treaDate;
	}

	public ArrayList<Bean_Treasure> getUploadposition() {
		return uploadposition;
	}

	public boolean isFormationSave() {
		return formationSave;
	}

	/**
	 * Bubble-sorts the slots in place by ascending place, swapping only adjacent non-null pairs,
	 * so nulls never move and act as barriers; the outer loop runs once per non-null slot.
	 * Example: places [5, 2, null, 1] become [2, 5, null, 1].
	 */
	public void setAntiqueBeans(Bean_Treasure[] antiqueBeans) {
		this.antiqueBeans = antiqueBeans;
		for(int i=0;i<antiqueBeans.length;i++){
			if(antiqueBeans[i]!=null){
				for(int j=0;j<antiqueBeans.length-1;j++){
					if(antiqueBeans[j]!=null&&antiqueBeans[j+1]!=null&&antiqueBeans[j].getTreaplace()>antiqueBeans[j+1].getTreaplace()){
						Bean_Treasure temp=antiqueBeans[j];
						antiqueBeans[j]=antiqueBeans[j+1];
						antiqueBeans[j+1]=temp;
					}
				}
			}
		}

	}

	public void setBpk_h(int bpk_h) {
		this.bpk_h = bpk_h;
	}

	public void setBpk_w(int bpk_w) {
		this.bpk_w = bpk_w;
	}

	public void setBpk_x(int bpk_x) {
		this.bpk_x = bpk_x;
	}

	public void setBpk_y(int bpk_y) {
		this.bpk_y = bpk_y;
	}

	public void setFormationSave(boolean formationSave) {
		this.formationSave = formationSave;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setPart(int part) {
		this.part = part;
	}

	public void setTreaDate(ArrayList<Bean_Treasure> treaDate) {
		this.treaDate = treaDate;
	}

	/**
	 * Polls the static choice codes set by the two menu screens and resets each handled code to
	 * -1, so each choice acts once. Ui_Secondary codes 0, 1 and 2 call initSell, initStre and
	 * initDis; Ui_BaoWuShuXing codes 2 to 6 call initDis, initEquip, initdiaowen, initbaowulianhua
	 * and initshuxinglianhua, and other codes are left untouched.
	 */
	public void uiLogic() {

		switch (Ui_Secondary.getFl()) {
		case 0:
			initSell();
			Ui_Secondary.setFl(-1);
			break;
		case 1:
			initStre();
			Ui_Secondary.setFl(-1);
			break;
		case 2:
			initDis();
			Ui_Secondary.setFl(-1);
			break;
		default:
			break;
		}
		switch (Ui_BaoWuShuXing.getF2()) {
		case 2:
			initDis();
			Ui_BaoWuShuXing.setF2(-1);
			break;
		case 3:
			initEquip();
			Ui_BaoWuShuXing.setF2(-1);
			break;
		case 4:
			initdiaowen();
			Ui_BaoWuShuXing.setF2(-1);
			break;
		case 5:
			initbaowulianhua();
			Ui_BaoWuShuXing.setF2(-1);
			break;
		case 6:
			initshuxinglianhua();
			Ui_BaoWuShuXing.setF2(-1);
			break;
		default:
			break;
		}

	}

}
