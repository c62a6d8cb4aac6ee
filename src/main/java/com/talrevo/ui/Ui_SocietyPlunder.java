/*
 * Draws a paged list of societies for either defending (type 1) or plundering (any other type) and
 * turns touches into network requests. The constructor loads bitmaps first, because parInit and
 * pageInit measure the rect and page images. Paint renders the list, page indicator, rules text,
 * tip and action button, and Point reads Constant.pointx/pointy to pick a row, turn a page or
 * press the button. selectIndex and currentPage are shared by drawing and touch handling, so a
 * touch changes what the next frame shows.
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
import com.talrevo.bean.Bean_SecretSociety;

import java.util.List;

public class Ui_SocietyPlunder extends UiBack implements Ui{
	/**
	 * Column labels: the length of four drives both the header positions and the four listProper
	 * icons, so these must stay in step.
	 */
	private String[] listName = {"名字","等级","威望","好友度"};
	private int bk_x = 50;
	private int bk_y = 55;
	private int bk_w = 700;
	private int bk_h = 370;
	
	private int rect1_x = bk_x + 25;
	private int rect1_y = bk_y+30;
	private int rect2_x = bk_x + 305 +20 +20;
	private int rect2_y = bk_y+30;
	
	private int totalPage;
	private int currentPage = 1;
	private int[][] page_xy;
	
	private int button_x;
	private int button_y;
	private Paint textPaint = new Paint();
	/**
	 * Absolute index into list1, not a row within the page; -1 means no selection, and it is reset
	 * on every page change.
	 */
	private int selectIndex = -1;
	/**
	 * One y per list entry, repeating every 7 entries so each page reuses the same seven row
	 * positions.
	 */
	private int[] list1_y;
	private int[][] listTitle1_xy;
	
	private Bitmap plunderImg;
	private Bitmap challengeList;
	private Bitmap rect[];
	private Bitmap select,slect;
	private Bitmap listProper[];
	private Bitmap page[];
	
	private String rule;
	private List<Bean_SecretSociety> list1;
	
	/**
	 * 1为保卫帮派 2为掠夺帮派
	 */
	private int type;
	private int state = -1;
	private Bitmap button,title;
	private String tipText;
	
	/**
	 * For type 1, a value of 1 picks the faqibaowei image and any other value picks qvxiao; in
	 * buttonPoint, 2 sends code 7 instead of code 3.
	 */
	private int flg;

	
	
	/**
	 * Order matters: bitmapInit must precede parInit, whose pageInit call reads bitmap widths.
	 * list1 must be non-null because its size is read immediately.
	 */
	public Ui_SocietyPlunder(List<Bean_SecretSociety> list1,int type,String tip,int flg){
		textPaint.setTextSize(14);
		textPaint.setAlpha(225);
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setStyle(Style.FILL);
		this.list1 = list1;
		this.type = type;
		this.tipText = tip;
		this.flg = flg;
		System.out.println("flg>>>>>"+flg);
		bitmapInit();//图片加载
		parInit();//参数初始化
		pageInit();//页码参数初始化
	}
	
	public void bitmapInit(){
		if(type ==1){
			title = StateImage.getImageFromAssetsFile("ui/society/baowei.png");
			if(flg==1){
				button = StateImage.getImageFromAssetsFile("ui/society/faqibaowei.png");
			}else{
				button = StateImage.qvxiao;
			}
		}else{
			title = StateImage.getImageFromAssetsFile("ui/society/lueduo.png");
			button = StateImage.getImageFromAssetsFile("ui/society/faqilueduo.png");
		}
		rect = new Bitmap[2];
		rect[0] = StateImage.getImageFromAssetsFile("ui/society/leftrect.png");
		rect[1] = StateImage.getImageFromAssetsFile("ui/society/rect2.png");
		select = StateImage.getImageFromAssetsFile("ui/arena/personalres.png");
		challengeList = StateImage.getImageFromAssetsFile("ui/arena/challenglist.png");
		listProper = new Bitmap[4];
		listProper[0] = StateImage.getImageFromAssetsFile("ui/arena/name.png");
		listProper[1] = StateImage.getImageFromAssetsFile("ui/arena/level.png");
		listProper[2] = StateImage.getImageFromAssetsFile("ui/arena/num.png");
		listProper[3] = StateImage.getImageFromAssetsFile("ui/society/sbanggong.png");
		page = new Bitmap[3];
		page[2] = StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");
		page[1] = StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");
		page[0] = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
		plunderImg = StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");
		slect = StateImage.getImageFromAssetsFile("ui/arena/personalres.png");
	}
	
	public static void PaintString(Canvas canvas,Paint paint,String str,int x,int y,int w,int textcolor,int bordercolor ){
		float tx=0;
		float ty=0;
		float width =paint.measureText("红");
		float height =paint.measureText("红");
		char[] ch=str.toCharArray();
		for(int i=0;i<ch.length;i++){
			tx+=width;
			if(tx>w || (i >0 && ch[i-1] =='；')){
				tx=0;
				ty +=height+4;
			}
			DraraRel.paintName(ch[i]+"", canvas, paint, (int)(x+tx), (int)(y+ty), textcolor, bordercolor);
		}
	}
	
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		//大背景
		DraraRel.RoundRectPaint(canvas, bk_x, bk_y, bk_w, bk_h, DraraRel.colour_base_bg, 6);
		//小背景
		DraraRel.RoundRectPaint(canvas, bk_x + 15, bk_y + 15, bk_w - 30, bk_h - 30, DraraRel.colour_area_bg, 6);
		DraraRel.TitleTabPaint(canvas, StateImage.title, title, bk_x + (bk_w - StateImage.title.getWidth())/2, bk_y-15, paint);
		//list1
		list1Paint(canvas, paint);
		//页码
		pagePaint(canvas, paint);
		//描述
		rulePaint(canvas, paint);
		//提示
		tipTextPaint(canvas, paint);
		//button
		buttonPaint(canvas, paint);
		super.Paint(paint, canvas);
	}
	
	public int getFlg() {
		return flg;
	}

	/**
	 * Swaps the button image using the type 1 rule, whatever the current type is.
	 */
	public void setFlg(int flg) {
		this.flg = flg;
		if(flg==1){
			button = StateImage.getImageFromAssetsFile("ui/society/faqibaowei.png");
		}else{
			button = StateImage.qvxiao;
		}
	}

	
	
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getTipText() {
		return tipText;
	}

	public void setTipText(String tipText) {
		this.tipText = tipText;
	}

	 /*
	  * 参数初始化
	  */
	public void parInit(){
		//描述
		if(type ==1){
			// Each clause ends with '；' so PaintString starts every numbered clause on its own
			// line.
			rule="1 被挑战方接受后方可成功发起；" +
					"2 发起24小时内帮众可报名参战；" +
					"3 胜方返还报名费并奖励失败方报名费，帮主获得奖励的"+10+"%；" +
					"4 失败，扣除报名费；" +
					"5 取消待响应的发起需扣除"+10+"%报名费。";
		}else{
			rule="1 等级相差≤2的帮会发起掠夺，发起24小时内帮众可报名；" +
			"2 被掠夺帮会全员VS掠夺方报名帮众；" +
			"3 成功返还报名费并获得对方"+10+"%帮贡，帮主获得奖励的"+10+"%；" +
			"4 失败，扣除报名费。";
		}
		//列表项目1
		int len = list1.size();
		listTitle1_xy = new int[listName.length][2];
		for(int i=0;i<listName.length;i++){
			// i%4 equals i for the four columns, so with rect1_x 75 the x values are 95, 175, 235
			// and 305.
			listTitle1_xy[i][0] = rect1_x+20 + i%4*(i>1?70:80);
			listTitle1_xy[i][1] = rect1_y + 50;
		}
		list1_y = new int[len];
		for(int i =0 ;i < len;i++){
			// Entry 9 is row 2 on page 2, so its y is rect1_y+80+2*29 = 223.
			list1_y[i] = rect1_y+80 + i % 7*29;
		}
		
		button_x =  rect2_x+ 110;
		// With bk_y 55 and bk_h 370, this puts the button at y 335, with x at rect2_x+110 = 455.
		button_y = bk_y + bk_h - 70 - 20;
		// The constructor calls pageInit again, which only recomputes the same values.
		pageInit();
	}
	
	
    public void tipTextPaint(Canvas canvas,Paint paint){
    	if(tipText!=null){
    		DraraRel.PaintString(canvas, textPaint,tipText,rect2_x,rect2_y+175 + 30, 296, Color.BLACK, Color.RED);
    	}
	}
	
	public void list1Paint(Canvas canvas,Paint paint){
		canvas.drawBitmap(rect[0],rect1_x,rect1_y,paint);
		canvas.drawBitmap(challengeList,rect1_x+95,rect1_y + 30 -20,paint);
		// This change is permanent, so the rules, tip and page text drawn later also use size 16
		// rather than the 14 set in the constructor.
		textPaint.setTextSize(16);
		for(int i=0;i<listName.length;i++){
			canvas.drawBitmap(listProper[i], listTitle1_xy[i][0] - 8,listTitle1_xy[i][1]-13, paint);
		}
		
		// Only indices (currentPage-1)*7 through currentPage*7-1 are drawn.
		for(int i = (currentPage-1)*7;i<list1.size();i++){
			if(i<currentPage*7){
				DraraRel.paintName(list1.get(i).getSocietyName(),canvas, textPaint, listTitle1_xy[0][0]-15,list1_y[i], Color.BLACK, Color.WHITE);
				DraraRel.paintName(list1.get(i).getSocietyLevel()+"", canvas, textPaint, listTitle1_xy[1][0], list1_y[i], Color.BLACK, Color.WHITE);
				DraraRel.paintName(list1.get(i).getSocietyNum()+"", canvas, textPaint, listTitle1_xy[2][0], list1_y[i], Color.BLACK, Color.WHITE);
				DraraRel.paintName(list1.get(i).getSocietyContibute()+"", canvas, textPaint, listTitle1_xy[3][0], list1_y[i], Color.BLACK, Color.WHITE);
			}
		}
		if(selectIndex!=-1){
			canvas.drawBitmap(slect,rect1_x,list1_y[selectIndex]-17, paint);
		}
	}
	
	public void rulePaint(Canvas canvas,Paint paint){
		
		canvas.drawBitmap(rect[1],rect2_x,rect2_y,paint);
		DraraRel.paintName("活动说明", canvas, paint, rect2_x+15, rect2_y +10+16, Color.BLACK, Color.YELLOW);
		PaintString(canvas, textPaint,rule,rect2_x+15,rect2_y + 35+16, 296, Color.BLACK, Color.WHITE);
	}
	
	public void pagePaint(Canvas canvas,Paint paint) {
		for (int i = 0; i < page.length; i++) {
			canvas.drawBitmap(page[i], page_xy[i][0], page_xy[i][1], paint);
		}
		// Centres the "current / total" text within an 85 px span from the left edge of the middle
		// page image.
		int dis = (int) textPaint.measureText(currentPage + " / " + totalPage);
		DraraRel.paintName(currentPage + " / " + totalPage, canvas, textPaint, page_xy[1][0] + (85 - dis) / 2, page_xy[1][1] + 33, Color.BLACK, Color.YELLOW);
	}
	
	public void Logic() {

	}

	public void buttonPaint(Canvas canvas,Paint paint){
			canvas.drawBitmap(StateImage.button,button_x,button_y, paint);
			canvas.drawBitmap(button, button_x+(105-button.getWidth())/2, button_y+(50-button.getHeight())/2, paint);
	}
	
	public void buttonPoint(){
		// The 105x50 hit box matches the area buttonPaint uses to centre the label.
		if (Constant.pointx > button_x && Constant.pointx < button_x+105&& Constant.pointy > button_y && Constant.pointy < button_y+50) {
			// When flg is 2, code 7 is sent without needing a selection; otherwise code 3 goes out
			// only if a row is selected.
			if(this.flg ==2 ){
				NetSend.send(NetSend.SendSocietyDef(7, 0));
			}else if(selectIndex!=-1){
				// The id string is parsed as an int, so a non-numeric id throws
				// NumberFormatException.
				NetSend.send(NetSend.SendSocietyDef(3, Integer.parseInt(list1.get(selectIndex).getSocietyId())));
			}
		}
	}
	
	public void pagePoint(){
		for(int i = 0;i<page_xy.length;i++){
			// Each page image gets a 65x50 hit box; only index 0 (previous) and 2 (next) act, and
			// the middle image is only for display.
			if (Constant.pointx > page_xy[i][0] && Constant.pointx < page_xy[i][0] + 65 && Constant.pointy > page_xy[i][1] && Constant.pointy < page_xy[i][1] + 50) {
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
	
	public void pageInit(){
		// This is a ceiling division with a minimum of 1: 0 entries give 1 page, 14 give 2 and 15
		// give 3.
		totalPage = list1.size() / 7;
		if (totalPage == 0 || list1.size() % 7 != 0) {
			totalPage++;
		}
		
		page_xy = new int[3][2];
		// Centres the three page images plus two 10 px gaps inside the width of rect[0].
		int s = rect[0].getWidth()- (page[0].getWidth() + page[1].getWidth() + page[2].getWidth() + 20);
		s = rect1_x +  s / 2;
		for (int i = 0; i < page.length; i++) {
			 page_xy[i][1] = rect1_y+260+22-8;
			 if (i == 0) {
				 	page_xy[i][0] = s;
				 } else {
			 		page_xy[i][0] = page_xy[i - 1][0] + page[i - 1].getWidth() + 10;
			 }
		 }
	}


	@Override
	public boolean getCancel() {
		return false;
	}

	@Override
	public boolean getSure() {
		return false;
	}

	@Override
	public void Point() {
		// A back press sends SendSocietyActive but does not return, so the row, page and button
		// checks still run.
		if (BackPoint()){
			NetSend.send(NetSend.SendSocietyActive());
		}
		for(int i =(currentPage-1)*7;i<list1.size();i++){
			if(i < currentPage*7){
				// The hit box spans 250 px from the name column and 28 px starting 8 px above the
				// row's y.
				if(Constant.pointx>listTitle1_xy[0][0]-15 && Constant.pointx<listTitle1_xy[0][0]-15+250 && Constant.pointy >list1_y[i]-8 && Constant.pointy <list1_y[i]-8+28){
					// Touching the already selected row sends nothing but still returns, so the
					// touch goes no further.
					if(selectIndex!=i){
						selectIndex = i;
						NetSend.send(NetSend.SendSocietyDef(2, Integer.parseInt(list1.get(selectIndex).getSocietyId())));
					}
					return;
				}
			}
		}
	
		// Reached only when no visible row was hit.
		pagePoint();  	//页码点击
		buttonPoint();
	}
}
