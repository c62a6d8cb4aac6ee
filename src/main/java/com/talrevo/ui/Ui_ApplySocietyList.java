/*
 * Shows a centred panel listing pending society applications four per page, lets the user select
 * one row and approve or refuse it over the network, and closes on the back button. The
 * constructor must run paintInit, bitmapInit, parInit and pageInit in that order, because parInit
 * sizes the page buttons from their bitmaps and pageInit places rows under the header bitmaps.
 * Paint and Point read the shared tap position from Constant. The selected row index is set by
 * applyListPoint, drawn by applyListPaint, used by buttonPoint and cleared by pagePoint.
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
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_SecretSociety;

import java.util.List;

public class Ui_ApplySocietyList extends UiBack implements Ui{
	
	private int bg_x;
	private int bg_y;
	private int bg_w = 472;
	private int bg_h = 263;
	
	/**
	 * Page count from pageInit, which keeps it at least 1 even for an empty list.
	 */
	private int totalPage;
	
	/**
	 * One-based page number, kept between 1 and totalPage by pagePoint.
	 */
	private int currentPage = 1;
	
	/**
	 * Holds an absolute position in applyData rather than one relative to the page, so it can
	 * index applyList_xy directly.
	 */
	private int index = -1;//当前选中的申请项，-1表示未选中
	
	private int applyList_xy[][];//审批列表坐标
	private int button_xy[][],listTitle_xy[][];//两个按钮坐标,名称坐标
	
	private int page_xy[][];//翻页按钮坐标
	
	private Bitmap bg;//面板背景图
	private Bitmap button[];//两个按钮
	private Bitmap title;//申请加入列表
	private Bitmap titleName[];//名称，等级，性别
	private Bitmap page[];//翻页按钮上一页，中间页签，下一页
	private Bitmap select;//选中点击框
	
	Paint textPaint;
	
	private List<Bean_SecretSociety> applyData;//从服务器发送过来的秘密社团申请列表
	
	public Ui_ApplySocietyList(List<Bean_SecretSociety> applyData){
		this.applyData = applyData;
		paintInit();
		bitmapInit();
		parInit();
		pageInit();//对一些有关翻页的参数进行初始化
	}

	@Override
	public void Logic() {
		
	}

	/**
	 * Drawing order matters: each layer covers the one before it, and the page control is drawn
	 * last on top. Rows are skipped when the list is empty.
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bg, bg_x, bg_y, paint);//绘制背景
		canvas.drawBitmap(title, bg_x+200, bg_y+20, paint);//绘制列表标题
		buttonPaint(canvas, paint);//绘制两个按钮，同意参加、不同意参加
		listPaint(canvas, paint);//同意参加列表标题的绘制
		listPaint(canvas, paint);
		if(applyData.size()>0){
			applyListPaint(canvas,paint);//绘制申请列表
		}
		pagePaint(canvas, paint);
	}

	/**
	 * On close, the bitmaps are recycled, the panel is removed and a society request is sent. Row
	 * and page taps are only checked when there are applications.
	 */
	@Override
	public void Point() {
		 if (super.BackPoint()) {//点击面板上的关闭按钮，将删除这个面板上的所有控件的图片
			bitmapDel();
			TalreVo.TALREVO.delUi2();
			NetSend.send(NetSend.SendSecertSociety());
		}
		 buttonPoint();
		 if(applyData.size()>0){
			 applyListPoint();
			 pagePoint();
		 }
		 
	}
	
	/**
	 * Draws only the slice of rows for the current page. For example, with 6 entries on page 2, i
	 * runs from 4 to 5. The row heights repeat every four entries, so each page reuses the same
	 * four row positions.
	 */
	public void applyListPaint(Canvas canvas,Paint paint){
		for(int i=(currentPage-1)*4;i<applyData.size();i++){
			if(i<currentPage*4){
				DraraRel.paintName(applyData.get(i).getMemberName(), canvas, textPaint, listTitle_xy[0][0]+5,applyList_xy[i][1]+23, -16777216, -1);
				DraraRel.paintName(applyData.get(i).getMemberLevel() +"", canvas, textPaint,  listTitle_xy[1][0]+5,applyList_xy[i][1]+23, -16777216, -1);
				DraraRel.paintName(applyData.get(i).getMemberSex() + "", canvas, textPaint,  listTitle_xy[2][0]+5,applyList_xy[i][1]+23, -16777216, -1);
			}
		}
		if(index!=-1){
			canvas.drawBitmap(select, listTitle_xy[0][0]-5, applyList_xy[index][1]+5, paint);
		}
	}
	
	/**
	 * Each row's hit box is 300 px wide and 30 px tall from the row top. Rows are 32 px apart, so
	 * at most one row matches a tap.
	 */
	public void applyListPoint(){
		for(int i=(currentPage-1)*4; i<applyData.size(); i++){
			if(i<currentPage*4){
				if(Constant.pointx > listTitle_xy[0][0] && Constant.pointx < listTitle_xy[0][0] + 300
						&& Constant.pointy > applyList_xy[i][1] && Constant.pointy < applyList_xy[i][1] + 30 ){
					index = i;
				}
			}
		}
	}
	
	/**
	 * The null checks and nulling let this run safely even after some bitmaps were already
	 * released.
	 */
	public void bitmapDel(){
		Bitmap btm[][] = {button,titleName,page};
		for(int j=0;j<btm.length;j++){
			if(btm[j]!=null){
				for (int i = 0; i < btm[j].length; i++) {
					if(btm[j][i]!=null){
						btm[j][i].recycle();
						btm[j][i] = null;
					}
				}
			}
		}
		if(title!=null){
			title.recycle();
			title = null;
		}
		if(bg!=null){
			bg.recycle();
			bg = null;
		}
		if(select!=null){
			select.recycle();
			select = null;
		}
	}
	
	/**
	 * Page images are indexed 0 for previous, 1 for the middle tab and 2 for next; pagePaint and
	 * pagePoint rely on this order.
	 */
	public void bitmapInit(){
		button = new Bitmap[2];
		button[0] = StateImage.getImageFromAssetsFile("ui/applysociety/agree.png");
		button[1] = StateImage.getImageFromAssetsFile("ui/applysociety/refuse.png");
		
		titleName = new Bitmap[3];
		titleName[0] = StateImage.getImageFromAssetsFile("ui/applysociety/name.png");
		titleName[1] = StateImage.getImageFromAssetsFile("ui/applysociety/level.png");
		titleName[2] = StateImage.getImageFromAssetsFile("ui/applysociety/sex.png");
		
		title = StateImage.getImageFromAssetsFile("ui/applysociety/applyList.png");
		bg = StateImage.getImageFromAssetsFile("ui/applysociety/bg.png");
		
		page = new Bitmap[3];
		page[2] = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
		page[1] = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
		page[0] = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
		
		select = StateImage.getImageFromAssetsFile("ui/applysociety/select.png");
	}
	
	/**
	 * Centres each label in a 105×50 area drawn over the shared button image. For example, a label
	 * 60 px wide is offset by (105-60)/2 = 22.
	 */
	public void buttonPaint(Canvas canvas,Paint paint){
		for(int i=0;i<button_xy.length;i++){
			canvas.drawBitmap(StateImage.button, button_xy[i][0], button_xy[i][1], paint);
			canvas.drawBitmap(button[i], button_xy[i][0] + (105 - button[i].getWidth()) / 2,
					button_xy[i][1] + (50 - button[i].getHeight()) / 2, paint);
		}
	}
	
	/**
	 * Acts only when a row is selected. The first button sends request code 3 and the second sends
	 * code 4, each with the selected member's id. The selection is kept after sending.
	 */
	public void buttonPoint(){
		for(int i=0;i<button.length;i++){
			if(Constant.pointx > button_xy[i][0] && Constant.pointx < button_xy[i][0] + 100
					&& Constant.pointy > button_xy[i][1] && Constant.pointy < button_xy[i][1] + 50
					&&index!=-1){
				switch (i) {
				case 0:
					NetSend.send(NetSend.SendApplySociety(3,applyData.get(index).getMemberId()));
					break;
				case 1:
					NetSend.send(NetSend.SendApplySociety(4, applyData.get(index).getMemberId()));
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Both flags stay false; closing is handled inside Point.
	 */
	@Override
	public boolean getCancel() {
		return false;
	}

	@Override
	public boolean getSure() {
		return false;
	}
	
	public void listPaint(Canvas canvas,Paint paint){
		for(int i=0;i<titleName.length;i++){
			canvas.drawBitmap(titleName[i], listTitle_xy[i][0], listTitle_xy[i][1], paint);
		}
	}
	
	/**
	 * Uses ceiling division with a minimum of 1: 9 entries give 9/4 = 2 plus a remainder, so 3
	 * pages; 8 give 2; 0 give 1. Only the y of each row is stored, and x comes from the column
	 * positions in listTitle_xy.
	 */
	public void pageInit(){
		totalPage = applyData.size()/4;
		if(applyData.size()%4 != 0 || totalPage==0){
			totalPage++;
		}
		applyList_xy = new int[applyData.size()][2];
		for(int i=0; i<applyData.size();i++){
			applyList_xy[i][1] = listTitle_xy[0][1] + titleName[0].getHeight() + 3 + (i%4 * 32);
		}
	}
	
	/**翻页界面的绘制
	 * @param canvas
	 * @param paint
	 */
	public void pagePaint(Canvas canvas, Paint paint){
		for(int i=0; i<page.length; i++){
			canvas.drawBitmap(page[i], page_xy[i][0], page_xy[i][1], paint);
		}
		// Centres the "current / total" text inside the 85 px middle tab.
		int w = (int) textPaint.measureText(currentPage +" / " +totalPage);
		DraraRel.paintName(currentPage + " / " +totalPage, canvas, textPaint, page_xy[1][0]+(85 - w)/2, page_xy[1][1]+33,
				-16777216, -256);
	}
	/**
	 * The middle tab (i = 1) does nothing. Returning right after a turn makes one tap move exactly
	 * one page. Clearing index drops a selection that belonged to the previous page.
	 */
	public void pagePoint(){
		for(int i=0; i<page_xy.length; i++){
			if(Constant.pointx > page_xy[i][0] && Constant.pointx < page_xy[i][0] + 65
					&& Constant.pointy > page_xy[i][1] && Constant.pointy < page_xy[i][1] + 50){
				switch (i) {
				case 0:
					if(currentPage > 1){
						currentPage--;
						index = -1;
						return;
					}
					break;
				case 2:
					if(currentPage < totalPage){
						currentPage++;
						index = -1;
						return;
					}
					break;
				default:
					break;
				}
			}
		}
	}
	
	public void paintInit(){
		textPaint = new Paint();
		textPaint.setAlpha(225);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(16f);
		textPaint.setStyle(Paint.Style.FILL);
	}
	
	/**
	 * Centres the 472×263 panel on an 800×480 screen: bg_x = 164 and bg_y = 108. From there the
	 * buttons sit at x = 504 with y = 193 and 253, and the columns at x = 189, 294 and 399 with y
	 * = 158. The page buttons share one y measured up from the panel bottom and are placed left to
	 * right with 10 px gaps. This needs bitmapInit to have run first.
	 */
	public void parInit(){
		bg_x = (800 - bg_w)/2;
		bg_y = (480 - bg_h)/2;
		
		button_xy = new int[2][2];
		for(int i=0;i<button_xy.length;i++){
			button_xy[i][0] = bg_x + 340;
			button_xy[i][1] = bg_y + 85 + i*60;
		}
		listTitle_xy = new int[3][2];
		for(int i=0;i<listTitle_xy.length;i++){
			listTitle_xy[i][0] = bg_x + 25 + i*105;
			listTitle_xy[i][1] = bg_y + 50;
		}
		page_xy = new int[3][2];//3个翻页按钮的坐标
		for(int i=0; i<page_xy.length; i++){
			page_xy[0][0] = bg_x + 150;
			page_xy[i][1] = bg_y + bg_h - 10 - page[0].getHeight();
			if(i>0){
				page_xy[i][0] = page_xy[i-1][0] + page[i-1].getWidth()+10;
			}
		}
	}

}
