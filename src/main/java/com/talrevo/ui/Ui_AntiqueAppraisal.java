/*
 * Runs a treasure appraisal screen, with the bag grid on the right and the chosen treasure's
 * details, material slots and buttons on the left. The constructor sets the button and slot
 * positions, loads images, builds the grids and selects slot 0 when treasures exist. Point reads
 * the tap at Constant.pointx/pointy and updates tabIndex, select1, select2 and the button
 * switches. Paint draws from those fields and clears each button switch once drawn, so a press
 * shows the "on" image for one frame. Bean_Appraisal data is drawn only while isselect is set
 * through setIsselect.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Appraisal;
import com.talrevo.bean.Bean_Treasure;

/** 宝物鉴定  */
public class Ui_AntiqueAppraisal extends UiBack implements Ui{
	/**
	 * Both colour arrays are ARGB values passed whole to RoundRectPaint; the cell colours use
	 * alpha 0x7F, so grid cells are half transparent.
	 */
	private static int[] colour_cell = { 0x7F26D69D, 0x7F1372C5, 0x7F26D69D };				//格子颜色
	private static int[] colour_attr = { 0xFF66B8B6, 0xFF0C3B4D, 0xFF66B8B6 }; 				//属性边框颜色
	boolean sure = false;
	boolean cancel = false;
	private boolean isselect;
    private Sprite select1pic;
	/**
	 * Index into treaDate of the chosen treasure; values from box1num upward live on tab 1.
	 */
	private int select1;
	/**
	 * Chosen material slot: -1 means none, 0 is the appraisal item (jd fields), and 1 and up pick
	 * cl entry select2-1.
	 */
	private int select2;
	private boolean select1Switch;
	private boolean select2Switch;
	/**
	 * Tab 0 shows 12 cells, four per row in three rows; tab 1 shows 8 cells in two rows at the
	 * same positions.
	 */
	private int box1num = 12;
	private int box2num = 8;
	private Sprite num;
	
	/**
	 * Frame order for the six-frame sprites, with frames 0 to 5 each listed twice; arr1 does the
	 * same for frames 0 to 6 of the eight-frame selection sprite.
	 */
	private int[] arr ={0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5};
	private int[] arr1 ={0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6};
	private Sprite buttonS;
	private boolean shengjiSwitch;
	private Sprite shengjiS;
	
	private boolean jianxing1Switch;
	private boolean jianxing2Switch;
	private boolean xunluSwitch;
	private Bitmap selectpic;
	private Bitmap jianxing1on;
	private Bitmap jianxing1off;
	private Bitmap wnameijianxintxt;
	private Bitmap[] tabFontImg;
	
	//界面坐标
	int bpk_x = 50;
	int bpk_y = 20;
	int bpk_w = 700;
	int bpk_h = 455;
	
	/**
	 * The left and right panels are each 320 wide, at offsets 10 and 340 from bpk_x, leaving a 10
	 * px gap between them (10+320=330).
	 */
	int lbg_x = bpk_x+10;
	int lbg_y = bpk_y+25;
	int lbg_w = 320;
	int lbg_h = 365;
	int rbg_x = bpk_x+340;
	int rbg_y = bpk_y+25;
	int rbg_w = 320;
	int rbg_h = 365;
	//属性格
	int sxw = 90;
	int sxh = 24;
	private int[][] shuxingXY;
	private int[][] box1XY;
	private int[][] box2XY;
	private int[] selectItemboxXY;
	private int[][] selectitemMaterial;
	private int[] jianxing1XY;
	private int[] jianxing2XY;
	private int[] xunluXY;
	
	/**
	 * The first grid cell sits 13 px inside the right panel; four 66 px columns with 10 px gaps
	 * span 294 px and end at rbg_x+307, inside its 320 width.
	 */
	int bx_x = rbg_x+13;
	int bx_y = rbg_y+10;
	int bx_w = 66;
	int bx_h = 66;	//背包格宽、高
	int bx_xg = 10;
	int bx_yg = 10;
	private String[] shuxing = new String[]{"生命","力量","体质","敏捷","智力","耐力"};
	private String[] pinzhi = new String[]{"匠制","吏制","御制","将制","帝制"};
	private int selectpage;
	int butnum = 2;
	private int tabnum = 2;
	int tt1_x;
	int tt2_x;
	/**
	 * Both panel titles share this y, 15 px above the frame top.
	 */
	int tt2 = bpk_y-15;
	private int tabIndex = 0; 			//默认tab索引
	int okX;
	int okY;
	String text;
	int bt_x;
	int bt_y;
	String text2;			
	private Bean_Appraisal appraisal;
	private Bean_Treasure[] treaDate;
	
	/**
	 * The order matters: selectItemboxXY and jianxing1XY must exist before ImgInit, which
	 * positions sprites from them. parameterInit must run before the preselect, because the
	 * preselect reads box1XY.
	 */
	public Ui_AntiqueAppraisal(Bean_Treasure[] treaDate) {
		selectItemboxXY = new int[]{bpk_x+40, bpk_y+60};
		selectitemMaterial = new int[][]{{bpk_x+35, bpk_y+230}, {bpk_x+105, bpk_y+230},{bpk_x+175, bpk_y+230}, {bpk_x+245, bpk_y+230}};
		jianxing1XY = new int[]{bpk_x+405, bpk_y+400};
		jianxing2XY = new int[]{bpk_x+545, bpk_y+400};
		xunluXY = new int[]{lbg_x+190, lbg_y+280};
		this.treaDate=treaDate;
		appraisal = new Bean_Appraisal();
		ImgInit();
		parameterInit();
		if(treaDate != null && treaDate.length>0 ) {
			select1=0;
			select1Switch = true;
			// The selection frame sits 5 px left of and 10 px above the cell; every Sprite y in
			// this class carries the same -280 offset.
			select1pic.setSpriteX(box1XY[0][0]-5);
			select1pic.setSpriteY(box1XY[0][1]-10-280);
		}
	}

	//格子绘制
	private void BoxArrayPaint(Canvas canvas, Paint paint) {
		// Tab 0 draws the first box1num treasures into box1XY. Tab 1 maps treasure i to cell
		// i-box1num, so treasure 13 lands in tab 1 cell 1.
		if(tabIndex == 0) {
			for (int i = 0; i < box1XY.length; i++) {
				//小格
				DraraRel.RoundRectPaint(canvas, box1XY[i][0], box1XY[i][1], bx_w, bx_h, colour_cell, 6);
				
			}
			if(treaDate!=null) {
				for (int i = 0; i < treaDate.length; i++) {
					if(i<box1num) {
						canvas.drawBitmap(treaDate[i].getTreaImg(), box1XY[i][0]+3, box1XY[i][1]+3, paint);
					}
				}
			}
		}else if(tabIndex == 1) {
			for (int i = 0; i < box2XY.length; i++) {
				//小格
				DraraRel.RoundRectPaint(canvas, box2XY[i][0], box2XY[i][1], bx_w, bx_h, colour_cell, 6);
			}
			if(treaDate!=null) {
				if(treaDate.length>box1num) {
					for (int i = box1num; i < treaDate.length; i++) {
						canvas.drawBitmap(treaDate[i].getTreaImg(), box2XY[i-box1num][0]+3, box2XY[i-box1num][1]+3, paint);
					}
				}
			}
		}
		//左背景
		DraraRel.RoundRectPaint(canvas, lbg_x, lbg_y, lbg_w, lbg_h,DraraRel.colour_area_bg, 6);
		//选中物品格子
		DraraRel.RoundRectPaint(canvas, selectItemboxXY[0], selectItemboxXY[1], bx_w, bx_h, colour_cell, 6);
		// The four material slots: slot 0 for the appraisal item and slots 1 to 3 for cl entries.
		for (int i = 0; i < selectitemMaterial.length; i++) {
			DraraRel.RoundRectPaint(canvas, selectitemMaterial[i][0], selectitemMaterial[i][1], bx_w, bx_h, colour_cell, 6);
		}
		//属性格
		canvas.drawLine(rbg_x+10, rbg_y+240, rbg_x+300, rbg_y+240, paint);
		canvas.drawLine(lbg_x+10, lbg_y+175, lbg_x+300, lbg_y+175, paint);
		canvas.drawLine(lbg_x+10, lbg_y+280, lbg_x+300, lbg_y+280, paint);
		// The six attribute cells show appraisal.getShuxing() values only while a treasure is
		// selected; otherwise each shows "0".
		for (int i = 0; i < shuxingXY.length; i++) {
			if(isselect) {
				AttributePaint(canvas, shuxingXY[i][0], shuxingXY[i][1], shuxing[i], appraisal.getShuxing()[i]+"", paint);
			}else {
				AttributePaint(canvas, shuxingXY[i][0], shuxingXY[i][1], shuxing[i], "0", paint);
			}
		}
		
	}
	
	//绘制属性
	public void AttributePaint(Canvas canvas, int sxx, int sxy, String sxname, String sxsz, Paint paint) {
		// The label is drawn at sxx and the value box starts 43 px to its right. The value is
		// centred in the 90 px box, so text 20 px wide starts at sxx+43+35 = sxx+78.
		DraraRel.RoundRectPaint(canvas, sxx + 43, sxy-19, sxw, sxh, colour_attr, 10);
		DraraRel.paintName(sxname, canvas, paint, sxx, sxy, Color.BLACK, Color.YELLOW);
		DraraRel.paintName(sxsz, canvas, paint, (int)(sxx + 43 + (sxw-paint.measureText(sxsz))/2), sxy, Color.BLACK, Color.YELLOW);
	}


	
	/**
	 * Each Sprite is built from a temporary bitmap that is recycled at once, and the local is
	 * nulled before the next asset is loaded into it.
	 */
	private void ImgInit() {
		tabFontImg = new Bitmap[tabnum];
		//tab页图
		tabFontImg[0] = StateImage.shouye;
		tabFontImg[1] = StateImage.moye;
		
		jianxing1off = StateImage.getImageFromAssetsFile("ui/appraisal/jianxing1off.png");
		jianxing1on = StateImage.getImageFromAssetsFile("ui/appraisal/jianxing1on.png");
		
		selectpic = StateImage.getImageFromAssetsFile("ui/appraisal/select1.png");
		wnameijianxintxt = StateImage.getImageFromAssetsFile("ui/appraisal/wanmeijianxing.png");
		Bitmap boximg = StateImage.getImageFromAssetsFile("ui/appraisal/shengji.png");
		shengjiS = new Sprite(boximg, 6, 1);
		shengjiS.setSpriteX(selectItemboxXY[0]-15);
		shengjiS.setSpriteY(selectItemboxXY[1]-15-280);
		shengjiS.setFormSequence(arr);
		boximg.recycle();
		boximg=null;
		
		boximg = StateImage.getImageFromAssetsFile("ui/appraisal/texiao.png");
		buttonS = new Sprite(boximg, 6, 1);
		buttonS.setSpriteX(jianxing1XY[0]-7);
		buttonS.setSpriteY(jianxing1XY[1]-280-3);
		buttonS.setFormSequence(arr);
		boximg.recycle();
		boximg=null;
		
		boximg = StateImage.getImageFromAssetsFile("ui/appraisal/select2.png");
		select1pic = new Sprite(boximg, 8, 1);
		select1pic.setFormSequence(arr1);
		boximg.recycle();
		boximg=null;
		
		boximg = StateImage.getImageFromAssetsFile("action/effatt/num4.png");
		num = new Sprite(boximg, 10, 1);
		boximg.recycle();
		boximg=null;
		
	}
	/**
	 * Digit character d selects frame d-1, so "12" draws frames 0 and 1 at x and x+getImgW(). The
	 * digits sit side by side.
	 */
	private void PaintNumber(Canvas canvas, Paint paint, String str, int x, int y) {
 		char[] charArray = str.toCharArray();
 		for (int i = 0; i < charArray.length; i++) {
 			num.setIndexForm(Integer.parseInt(charArray[i] + "") - 1);
 			num.setSpriteX(num.getImgW() * i + x);
 			num.setSpriteY(y-280);
 			num.Paint(canvas, paint, 0);
 		}
 	}
	
	
	private void release() {
		
		
	}
	@Override
	public void Logic() {
		
		
		
	}

	
	
	/**
	 * Cell k goes to column k%4 and row k/4. For example, k=5 gives column 1, row 1, at (bx_x+76,
	 * bx_y+76).
	 */
	private void boxXYInit() {
		box1XY = new int[box1num][2];
		for (int k = 0; k < box1XY.length; k++) {
			//小格
			box1XY[k][0] = bx_x+(bx_w+bx_xg)*(k%4);
			box1XY[k][1] = bx_y+(bx_h+bx_yg)*(k/4);
		}
		
		box2XY = new int[box2num][2];
		for (int k = 0; k < box2XY.length; k++) {
			//小格
			box2XY[k][0] = bx_x+(bx_w+bx_xg)*(k%4);
			box2XY[k][1] = bx_y+(bx_h+bx_yg)*(k/4);
		}
		
	}
	private void parameterInit() {
		
		// Attribute cells are laid out two per row, 140 px apart across and 37 px down; k=3 gives
		// (rbg_x+165, rbg_y+307).
		shuxingXY = new int[6][2];
		for (int k = 0; k < shuxingXY.length; k++) {
			shuxingXY[k][0] = rbg_x+25+(k%2)*140;
			shuxingXY[k][1] = rbg_y+270+(k/2)*37;
		}
		boxXYInit();
		// Centres the title image across the width of each panel.
		tt1_x = lbg_x+(int)((lbg_w-StateImage.title.getWidth())/2);
		tt2_x = rbg_x+(int)((rbg_w-StateImage.title.getWidth())/2);
		// The OK button sits 5 px inside the frame's bottom-right corner; bt_x/bt_y centre the
		// button word image on it.
		okX = bpk_x+bpk_w-StateImage.button.getWidth()-5;
		okY = bpk_y+bpk_h-StateImage.button.getHeight()-5;
		bt_x = okX+(int)((StateImage.button.getWidth()-StateImage.tips_button_word1.getWidth())/2);
		bt_y = okY+(int)((StateImage.button.getHeight()-StateImage.tips_button_word1.getHeight())/2);
	}
	
	/**
	 * The drawing order sets the layers: backgrounds, tabs, grid and left panel, then selection
	 * details, buttons, titles and the level-up animation. super.Paint runs last so the back
	 * control stays on top.
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		
		//界面背景
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h, DraraRel.colour_base_bg, 6);
		//右背景
		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h, DraraRel.colour_area_bg, 6);
		//tab栏
		DraraRel.TabPaint(canvas, rbg_x+rbg_w, rbg_y,tabnum,tabIndex, tabFontImg, paint);
		
		BoxArrayPaint(canvas, paint);
		if(isselect) {
			selectItemPaint(canvas, paint);
			// Material details need both a non-full treasure and a chosen material slot.
			if(!appraisal.isIsfull()) {
				if(select2!=-1) {
					select2ItemPaint(canvas, paint);
				}
			}
			
		}
		buttonPaint(canvas,paint);
		DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.lingxia, tt2_x, tt2, paint);
		DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.jianxing, tt1_x, tt2, paint);
		
		if(shengjiSwitch) {
			levelupPaint(canvas, paint);
			
		}
		
		super.Paint(paint, canvas);
	}
	
	
	/**
	 * Advances shengjiS each frame. Once its index reaches the last entry of its sequence (index
	 * 11 of arr), it rewinds and clears shengjiSwitch, so each setShengjiSwitch(true) plays the
	 * animation once.
	 */
	private void levelupPaint(Canvas canvas, Paint paint) {
		shengjiS.Paint(canvas, paint,0);
		if(shengjiS.getIndexForm()>=shengjiS.getFormSequence().length-1) {
			shengjiS.setIndexForm(0);
			shengjiS.setNextForm(true);
			shengjiSwitch = false;
		}
		
		
		
		
		
	}

	/**
	 * Point sets jianxing1Switch and jianxing2Switch; each is shown pressed for one paint and then
	 * cleared here.
	 */
	private void buttonPaint(Canvas canvas, Paint paint) {
		if (!jianxing1Switch) {
			canvas.drawBitmap(StateImage.button_new_off, jianxing1XY[0], jianxing1XY[1], paint);
		}else {
			canvas.drawBitmap(StateImage.button_new_on, jianxing1XY[0], jianxing1XY[1], paint);
			jianxing1Switch = false;
		}
		canvas.drawBitmap(StateImage.jianxing1, 
				jianxing1XY[0]+(StateImage.button_new_off.getWidth()-StateImage.jianxing1.getWidth())/2, jianxing1XY[1]+13, paint);
		// The effect sprite over the first button plays only while a treasure is selected and
		// appraisal.isComplete() is true.
		if(isselect&&appraisal.isComplete()) {
			buttonS.Paint(canvas, paint,0);
		}
		if (!jianxing2Switch) {
			canvas.drawBitmap(jianxing1off, jianxing2XY[0], jianxing2XY[1], paint);
			// The caption image is drawn only in the released state.
			canvas.drawBitmap(wnameijianxintxt, jianxing2XY[0]+8, jianxing2XY[1]+14, paint);
			
		}else {
			canvas.drawBitmap(jianxing1on, jianxing2XY[0], jianxing2XY[1], paint);
			jianxing2Switch = false;
		}
		
	}

	private void select2ItemPaint(Canvas canvas, Paint paint) {
		// Slot 0 shows the appraisal item's jd name and map; other slots read the cl arrays at
		// select2-1 and draw the highlight over selectitemMaterial[select2].
		if(select2==0) {
			DraraRel.paintName(appraisal.getJdname(), canvas, paint, lbg_x+35, lbg_y+320, Color.BLACK, 0xffFEF200);
			DraraRel.paintName("掉落地图", canvas, paint, lbg_x+35, lbg_y+350, Color.BLACK, Color.WHITE);
			DraraRel.paintName(appraisal.getJdmapname(), canvas, paint, lbg_x+120, lbg_y+350, Color.BLACK, 0xffFEF200);
		}else {
			DraraRel.paintName(appraisal.getClname()[select2-1], canvas, paint, lbg_x+35, lbg_y+320, Color.BLACK, 0xffFEF200);
			DraraRel.paintName("掉落地图", canvas, paint, lbg_x+35, lbg_y+350, Color.BLACK, Color.WHITE);
			DraraRel.paintName(appraisal.getClmapname()[select2-1], canvas, paint, lbg_x+120, lbg_y+350, Color.BLACK, 0xffFEF200);
		}
		canvas.drawBitmap(selectpic, selectitemMaterial[select2][0],selectitemMaterial[select2][1], paint);
		if(xunluSwitch) {
			canvas.drawBitmap(StateImage.button_new_on, xunluXY[0], xunluXY[1], paint);
			xunluSwitch = false;
		}else {
			canvas.drawBitmap(StateImage.button_new_off, xunluXY[0], xunluXY[1], paint);
		}
		// The route label is centred using the jianxing1 image width, not the xunlu1 width.
		canvas.drawBitmap(StateImage.xunlu1, xunluXY[0]+(StateImage.button_new_off.getWidth()-StateImage.jianxing1.getWidth())/2, xunluXY[1]+13, paint);
		
	}

	//选中物品属性
	private void selectItemPaint(Canvas canvas, Paint paint) {
			// Slot 0 holds the jd picture and count, and slots i+1 hold cl entry i; the four slots
			// leave room for three cl entries.
			if(!appraisal.isIsfull()) {
				canvas.drawBitmap(appraisal.getJdPic(), selectitemMaterial[0][0]+3, selectitemMaterial[0][1]+3, paint);
				DraraRel.paintName(appraisal.getJdnum(), canvas, paint, selectitemMaterial[0][0]+5,
						selectitemMaterial[0][1]+60, Color.BLACK, 0xffFEF200 );
				for (int i = 0; i < appraisal.getClname().length; i++) {
					canvas.drawBitmap(appraisal.getClPic()[i], selectitemMaterial[i+1][0]+3, selectitemMaterial[i+1][1]+3, paint);
					DraraRel.paintName(appraisal.getClnum()[i], canvas, paint, selectitemMaterial[i+1][0]+5,
							selectitemMaterial[i+1][1]+60, Color.BLACK, 0xffFEF200 );
				}
			}
			if(select1!=-1) {
				// select1pic was placed on the tab where the treasure was picked, so it is drawn
				// only when that tab (selectpage) is shown.
				if(selectpage==tabIndex) {
					select1pic.Paint(canvas, paint, 0);
				}
			}
			canvas.drawBitmap(appraisal.getPic(), selectItemboxXY[0]+3,selectItemboxXY[1]+3, paint);
			DraraRel.paintName(appraisal.getName(), canvas, paint, lbg_x+140, lbg_y+30, Color.BLACK, 0xff00FF33);
			// pinzhi is indexed by getPinzhi()-1, so quality values 1 to 5 map to the five names.
			DraraRel.paintName("品质:"+pinzhi[appraisal.getPinzhi()-1], canvas, paint, lbg_x+140, lbg_y+55, Color.BLACK, 0xff00FF33);
			DraraRel.paintName("等级:"+appraisal.getLevel()+"级", canvas, paint, lbg_x+140, lbg_y+80, Color.BLACK, 0xffFEF200);
			DraraRel.paintName("技能1:"+appraisal.getJnname()[0], canvas, paint, lbg_x+140, lbg_y+105, Color.BLACK,0xffFEF200);
			DraraRel.paintName("技能2:"+appraisal.getJnname()[1], canvas, paint, lbg_x+140, lbg_y+130, Color.BLACK, 0xffFEF200);
			DraraRel.paintName("宝物当前为", canvas, paint, lbg_x+137, lbg_y+155, Color.BLACK, 0xffFEF200);
			PaintNumber(canvas, paint, appraisal.getPinji()+"", lbg_x+237, lbg_y+137);
			// The word shifts 15 px right when the grade has two digits, to clear the wider digit
			// sprites.
			DraraRel.paintName("品级", canvas, paint, appraisal.getPinji()<10?lbg_x+257:lbg_x+272, lbg_y+157, Color.BLACK, 0xffFEF200);
			if(!appraisal.isIsfull()) {
				DraraRel.paintName("升入", canvas, paint, lbg_x+75, lbg_y+200, Color.BLACK, 0xffFEF200);
				PaintNumber(canvas, paint, (appraisal.getPinji()+1)+"", lbg_x+120, lbg_y+182);
				DraraRel.paintName("品级物品需要", canvas, paint, (appraisal.getPinji()+1)<10?lbg_x+140:lbg_x+160, lbg_y+200, Color.BLACK, 0xffFEF200);
			}else {
				DraraRel.paintName("宝物已达到最高品级！", canvas, paint, lbg_x+73, lbg_y+200, Color.BLACK, 0xffFEF200);
			}
	}

	@Override
	public void Point() {
		// A back tap sets cancel and skips all other hit tests for this tap.
		if(super.BackPoint()) {
			cancel = true;
			return;
		} else {
			// The tab strip is the 60 px column right of the right panel; tab i covers y from
			// rbg_y+65*i to rbg_y+65*(i+1).
			if(Constant.pointx > rbg_x + rbg_w && Constant.pointx < rbg_x+rbg_w + 60) {
				for (int i = 0; i < tabnum; i++) {
					if(Constant.pointy >rbg_y +  i*65 && Constant.pointy < rbg_y + 65 + i*65) {
						tabIndex = i;
						break;
					}
				}
			}
		}
		// The tab switch above happens first, so the grid test below uses the newly chosen
		// tabIndex in the same tap.
		if(treaDate!=null) {
			//背包宝物
			if(tabIndex == 0) {
				for (int i = 0; i < treaDate.length; i++) {
					if(treaDate[i] != null&&i<box1num) {
						if(Constant.pointx > box1XY[i][0] && Constant.pointx < box1XY[i][0]+bx_w
								&& Constant.pointy > box1XY[i][1] && Constant.pointy < box1XY[i][1]+bx_h) {
							// Picking a treasure clears the material choice and records the tab it
							// came from.
							select1 = i;
							select2=-1;
							selectpage=0;
							select1Switch = true;
							select2Switch = false;
							select1pic.setSpriteX(box1XY[i][0]-5);
							select1pic.setSpriteY(box1XY[i][1]-10-280);
						}
					}
				}
			}else if(tabIndex == 1){
				if(treaDate.length>box1num) {
					for (int i = box1num; i < treaDate.length; i++) {
						if(treaDate[i] != null) {
							if(Constant.pointx > box2XY[i-box1num][0] && Constant.pointx < box2XY[i-box1num][0]+bx_w
									&& Constant.pointy > box2XY[i-box1num][1] && Constant.pointy < box2XY[i-box1num][1]+bx_h) {
								select1 = i;
								select2=-1;
								selectpage=1;
								select1Switch = true;
								select2Switch = false;
								select1pic.setSpriteX(box2XY[i-box1num][0]-5);
								select1pic.setSpriteY(box2XY[i-box1num][1]-10-280);
							}
						}
					}
				}
				
			}
			// Material slots and both appraisal buttons respond only while a selected treasure is
			// not at full grade. All three buttons use the jianxing1off size as their hit area.
			if(isselect) {
				if(!appraisal.isIsfull()) {
					if(Constant.pointx>selectitemMaterial[0][0]&&Constant.pointx<selectitemMaterial[0][0]+bx_w
							&&Constant.pointy>selectitemMaterial[0][1]&&Constant.pointy<selectitemMaterial[0][1]+bx_h) {
						select2Switch = true;
						select2=0;
					}
					for (int i = 0; i < appraisal.getClname().length; i++) {
						if(Constant.pointx>selectitemMaterial[i+1][0]&&Constant.pointx<selectitemMaterial[i+1][0]+bx_w
								&&Constant.pointy>selectitemMaterial[i+1][1]&&Constant.pointy<selectitemMaterial[i+1][1]+bx_h) {
							select2Switch = true;
							select2 = i+1;
						}
					}
					if(Constant.pointx>jianxing1XY[0]&&Constant.pointx<jianxing1XY[0]+jianxing1off.getWidth()
							&&Constant.pointy>jianxing1XY[1]&&Constant.pointy<jianxing1XY[1]+jianxing1off.getHeight()) {
						// Pressing either appraisal button also clears the material choice, which
						// hides the material details and the route button.
						jianxing1Switch = true;
						select2=-1;
					}
					if(Constant.pointx>jianxing2XY[0]&&Constant.pointx<jianxing2XY[0]+jianxing1off.getWidth()
							&&Constant.pointy>jianxing2XY[1]&&Constant.pointy<jianxing2XY[1]+jianxing1off.getHeight()) {
						jianxing2Switch = true;
						select2=-1;
					}
				}
				// The route button responds only while a material slot is chosen, matching when
				// select2ItemPaint draws it.
				if(select2!=-1) {
					if(Constant.pointx>xunluXY[0]&&Constant.pointx<xunluXY[0]+jianxing1off.getWidth()
							&&Constant.pointy>xunluXY[1]&&Constant.pointy<xunluXY[1]+jianxing1off.getHeight()) {
						xunluSwitch = true;
					}
				}
				
			}
			
		}
		
	}

	/**
	 * @return isselect
	 */
	public boolean isIsselect() {
		return isselect;
	}

	/**
	 * @param isselect 要设置的 isselect
	 */
	public void setIsselect(boolean isselect) {
		this.isselect = isselect;
	}

	/**
	 * @return select1
	 */
	public int getSelect1() {
		return select1;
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
	 * @return treaDate
	 */
	public Bean_Treasure[] getTreaDate() {
		return treaDate;
	}

	/**
	 * @return appraisal
	 */
	public Bean_Appraisal getAppraisal() {
		return appraisal;
	}

	/**
	 * @param appraisal 要设置的 appraisal
	 */
	public void setAppraisal(Bean_Appraisal appraisal) {
		this.appraisal = appraisal;
	}

	/**
	 * @return shengjiSwitch
	 */
	public boolean isShengjiSwitch() {
		return shengjiSwitch;
	}

	/**
	 * @param shengjiSwitch 要设置的 shengjiSwitch
	 */
	public void setShengjiSwitch(boolean shengjiSwitch) {
		this.shengjiSwitch = shengjiSwitch;
	}

	/**
	 * @return jianxing1Switch
	 */
	public boolean isJianxing1Switch() {
		return jianxing1Switch;
	}

	/**
	 * @param jianxing1Switch 要设置的 jianxing1Switch
	 */
	public void setJianxing1Switch(boolean jianxing1Switch) {
		this.jianxing1Switch = jianxing1Switch;
	}

	/**
	 * @return jianxing2Switch
	 */
	public boolean isJianxing2Switch() {
		return jianxing2Switch;
	}

	/**
	 * @param jianxing2Switch 要设置的 jianxing2Switch
	 */
	public void setJianxing2Switch(boolean jianxing2Switch) {
		this.jianxing2Switch = jianxing2Switch;
	}

	/**
	 * @return select1Switch
	 */
	public boolean isSelect1Switch() {
		return select1Switch;
	}

	/**
	 * @param select1Switch 要设置的 select1Switch
	 */
	public void setSelect1Switch(boolean select1Switch) {
		this.select1Switch = select1Switch;
	}

	/**
	 * @return select2
	 */
	public int getSelect2() {
		return select2;
	}

	/**
	 * @return select2Switch
	 */
	public boolean isSelect2Switch() {
		return select2Switch;
	}

	/**
	 * 设置
	 * 
	 * @param select2Switch
	 *            要设置的 select2Switch
	 */
	public void setSelect2Switch(boolean select2Switch) {
		this.select2Switch = select2Switch;
	}

	/**
	 * @return xunluSwitch
	 */
	public boolean isXunluSwitch() {
		return xunluSwitch;
	}

	/**
	 * @param xunluSwitch 要设置的 xunluSwitch
	 */
	public void setXunluSwitch(boolean xunluSwitch) {
		this.xunluSwitch = xunluSwitch;
	}
	
}
