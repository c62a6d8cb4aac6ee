/*
 * Draws the arena menu: four mode buttons on the left and a ranking table on the right filled from
 * the given list. A tap on a mode sends the matching network request. Tapping the back button sets
 * the cancel flag reported by getCancel and recycles the panel's bitmaps. The constructor sets up
 * the text paint, then loads the bitmaps, then computes positions; parInit sizes the row positions
 * from the list length.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Areana1;

import java.util.List;

public class Ui_Areana1 extends UiBack implements Ui {

	private Bitmap title;//标题签
	private Bitmap[] sportsModle;//4个运动模式
	/**
	 * cancel is set by Point when the back button is hit. sure is never set here, so getSure stays
	 * false.
	 */
	private boolean cancel, sure;//返回键,确定键监听
	private int[][] sportsModle_xy;// 4个运动模式坐标
	private int bk_x = 100;
	private int bk_y = 80;
	private int bk_w = 600;
	private int bk_h = 320;

	private int sportsModle_w = 245;// 运动模式按钮宽度
	private int sportsModle_h = 60;// 运动模式按钮高
	private Bitmap rect;
	private Bitmap listTitleName;
	private Bitmap personalResRect; // 个人资源块
	/**
	 * Places the ranking block at x = 400, y = 115.
	 */
	private int rect_x = bk_x +300, rect_y = bk_y + 35; // 排行列表块坐标
	private int rect_w = 270, rect_h = 260;
	private int list_w = 70;
	private Paint textPaint;
	private String[] listName = { "名字", "等级", "排行", "威望" };
	private Bitmap[] playerProperty;
	private int[][] listTitle_xy;
	private int[] player_y;
	private List<Bean_Areana1> list;

	/**
	 * The list must be non-null, because its size fixes how many row positions parInit builds.
	 */
	public Ui_Areana1(List<Bean_Areana1> list) {
		textPaint = new Paint();// 普通材质防抖笔
		textPaint.setTextSize(14f);
		textPaint.setAlpha(225);
		textPaint.setAntiAlias(true);
		textPaint.setColor(-16777216);
		textPaint.setStyle(Paint.Style.FILL);
		this.list = list;
		bitmapInit();
		parInit();
	}

	@Override
	public void Logic() {

	}

	/**
	 * Draws the base layer, then an outer rounded box, then one inset by 15 px on each side, then
	 * the title tab centred horizontally and raised 15 px above the box's top edge.
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		DraraRel.RoundRectPaint(canvas, bk_x, bk_y, bk_w, bk_h,DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, bk_x + 15, bk_y + 15, bk_w - 30,bk_h - 30, DraraRel.colour_area_bg, 6);
		DraraRel.TitleTabPaint(canvas, StateImage.title, title, bk_x	+ (bk_w - StateImage.title.getWidth()) / 2, bk_y - 15, paint);
		sportsModlePait(canvas, paint);
		areanaListPaint(canvas, paint);
		areanaListPaint(canvas, paint);
	}

	/**
	 * The mode hit boxes are 245×60 from each button's top-left corner. Index 0 sends the
	 * single-mode request, 1 and 2 send the multi-mode request with 2 and 3, and 3 sends the
	 * market request.
	 */
	@Override
	public void Point() {
		if (super.BackPoint()) {
			cancel = true;
			bitmapdel();
		}
		for(int i=0; i<sportsModle_xy.length; i++){
			if(Constant.pointx > sportsModle_xy[i][0] && Constant.pointx < sportsModle_xy[i][0] + sportsModle_w
					&&Constant.pointy > sportsModle_xy[i][1] && Constant.pointy < sportsModle_xy[i][1] + sportsModle_h){
				if(i==0){
					NetSend.send(NetSend.SendJJC());
				}else if(i==1){
					NetSend.send(NetSend.SendOpenMaltiSports(2));
				}else if(i==2){
					NetSend.send(NetSend.SendOpenMaltiSports(3));
				}else if(i==3){
					NetSend.send(NetSend.SendIntegralMarket(1,0));
				}
			}
		}
	}

	/**
	 * Column header images are nudged 8 px left and 13 px up from the column anchors, and player
	 * names start 15 px left of their column.
	 */
	public void areanaListPaint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(rect, rect_x, rect_y, paint);

		canvas.drawBitmap(listTitleName, rect_x + (rect.getWidth() - listTitleName.getWidth()) / 2, rect_y + 30 - 20, paint);
		canvas.drawBitmap(personalResRect, rect_x, bk_y + 270, paint);
		textPaint.setTextSize(14f);
		for (int i = 0; i < listName.length; i++) {
			canvas.drawBitmap(playerProperty[i], listTitle_xy[i][0]-8, listTitle_xy[i][1]-13, paint);
		}
		// Only the last list entry switches to the second colour; every earlier row keeps the
		// first.
		int color = -1;
		for (int i = 0; i < list.size(); i++) {
			if(i==list.size()-1){
				color=-256;
			}
			DraraRel.paintName(list.get(i).getPlayerName(), canvas,textPaint, listTitle_xy[0][0]-15, player_y[i], -16777216, color);
			DraraRel.paintName(list.get(i).getPlayerLevel() + "", canvas,textPaint, listTitle_xy[1][0], player_y[i],-16777216, color);
			DraraRel.paintName(list.get(i).getPlayerNo() + "", canvas,textPaint, listTitle_xy[2][0], player_y[i],-16777216, color);
			DraraRel.paintName(list.get(i).getPrestige() + "", canvas,textPaint, listTitle_xy[3][0], player_y[i],-16777216, color);
		}
	}

	public void bitmapInit() {
		sportsModle = new Bitmap[4];
		sportsModle[0] = StateImage.getImageFromAssetsFile("ui/arena/single.png");
		sportsModle[1] = StateImage.getImageFromAssetsFile("ui/arena/2v2.png");
		sportsModle[2] = StateImage.getImageFromAssetsFile("ui/arena/3v3.png");
		sportsModle[3] = StateImage.getImageFromAssetsFile("ui/arena/shop.png");
		rect = StateImage.getImageFromAssetsFile("ui/arena/leftrect.png");
		personalResRect = StateImage.getImageFromAssetsFile("ui/arena/personalres.png");
		listTitleName = StateImage.getImageFromAssetsFile("ui/arena/paihang1.png");
		playerProperty = new Bitmap[4];
		playerProperty[0] = StateImage.getImageFromAssetsFile("ui/arena/name.png");
		playerProperty[1] = StateImage.getImageFromAssetsFile("ui/arena/level.png");
		playerProperty[2] = StateImage.getImageFromAssetsFile("ui/arena/board.png");
		playerProperty[3] = StateImage.getImageFromAssetsFile("ui/arena/prestige.png");
		title = StateImage.getImageFromAssetsFile("ui/arena/arena.png");

	}

	/**
	 * Assumes every listed bitmap is still loaded, since none is checked for null before recycle.
	 */
	public void bitmapdel() {
		for (int i = 0; i < sportsModle.length; i++) {
			sportsModle[i].recycle();
			sportsModle[i] = null;
		}
		for(int i = 0; i < playerProperty.length; i++){
			playerProperty[i].recycle();
			playerProperty[i]=null;
		}
		rect.recycle();
		rect=null;
		listTitleName.recycle();
		listTitleName=null;
		personalResRect.recycle();
		personalResRect=null;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	/**
	 * The mode buttons sit at x = 140 with y = 115, 182, 249 and 316 (67 px steps). The columns
	 * sit at x = 420, 490, 560 and 630 with y = 165. Player rows start at y = 185 and step by 18,
	 * so row 3 is at 239.
	 */
	public void parInit() {
		sportsModle_xy = new int[4][2];// 4个运动模式按钮的坐标点
		for (int i = 0; i < sportsModle_xy.length; i++) {
			sportsModle_xy[i][0] = bk_x +40;
			sportsModle_xy[i][1] = bk_y + 35 + (i / 1) * (sportsModle_h + 7);
		}

		listTitle_xy = new int[listName.length][2];
		for (int i = 0; i < listTitle_xy.length; i++) {
			listTitle_xy[i][0] = rect_x + 20 + (i % 4) * list_w;
			listTitle_xy[i][1] = rect_y + 50;
		}

		player_y = new int[list.size()];
		for (int i = 0; i < player_y.length; i++) {
			player_y[i] = rect_y + 60 + 10 + (i / 1) * 18;
		}

	}

	/**
	 * Draws each mode image at the slot parInit gave it, in the same index order that Point uses
	 * for hit tests.
	 */
	public void sportsModlePait(Canvas canvas, Paint paint) {
		for (int i = 0; i < sportsModle_xy.length; i++) {
			canvas.drawBitmap(sportsModle[i], sportsModle_xy[i][0], sportsModle_xy[i][1], paint);
		}
	}
}
