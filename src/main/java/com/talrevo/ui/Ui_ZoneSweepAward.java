/*
 * Draws a results panel. The left area shows a fixed image and two bonus values taken from
 * jiangli, and the right area shows the round count and up to six reward items in a three-by-two
 * grid. The constructor loads the images and fills the slot positions before any Paint call,
 * because awardPaint reads awarditemXY. A tap on the button sets shiquSwitch, which the next Paint
 * clears after drawing the pressed image once.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_FightAward;

public class Ui_ZoneSweepAward extends UiBack implements Ui {

	private int zone_x = 150;
	private int zone_y = 70;
	private int zone_w = 500;
	private int zone_h = 340;
	
	/**
	 * The left area starts at (165, 85), and the right area starts 15 px past its right edge, at x
	 * 330.
	 */
	private int zone1_x = zone_x+15;
	private int zone1_y = zone_y+15;
	private int zone1_w = 150;
	private int zone1_h = 310;
	
	private int zone2_x = zone1_x+zone1_w+15;
	private int zone2_y = zone_y+15;
	private int zone2_w = 305;
	private int zone2_h = 310;
	
	/**
	 * Button top-left, which works out to (425, 330).
	 */
	private int[] buttonXY = {zone_x+275, zone_y+260};
	
	private int lunshu;		// 扫荡的轮数
	private Bean_FightAward jiangli;
	private int[][] awarditemXY;
	
	/**
	 * Same one-frame pressed flag as in the setup panel: true from the tap until the next Paint.
	 */
	private boolean shiquSwitch;
	
	private Bitmap saodangwenzi;	// 扫荡奖励的文字
	private Bitmap wawa;
	private Bitmap jingyan;
	private Bitmap lingqi;
	
	boolean sure = false;
	boolean cancel = false;
	
	public Ui_ZoneSweepAward(int lunshu, Bean_FightAward jiangli) {
		this.lunshu = lunshu;
		this.jiangli = jiangli;
		bitmapInit();
		parameterInit();
	}
	
	// 奖励
	private void awardPaint(Canvas g, Paint p){
		g.drawBitmap(saodangwenzi, zone2_x+15, zone2_y+15, p);
		// Counts of 10 or more start 10 px further left.
		DraraRel.paintName(lunshu+"", g, p, lunshu<10?zone2_x+155:zone2_x+145, zone_y+47, -16777216, -69120);
		// The item grid has only six slots, so no more than six pictures are drawn. getNum
		// and getName must be at least as long as getPic.
		for(int i=0; i<jiangli.getPic().length && i<awarditemXY.length; i++){
			g.drawBitmap(jiangli.getPic()[i], awarditemXY[i][0], awarditemXY[i][1], p);
			// The number is right-aligned to slot x + 62: with a slot at x 350 and a measured
			// width of 20 it starts at 392. The width comes from the paint's current text size,
			// which is 20 here because wawaPaint restores it.
			DraraRel.paintName(jiangli.getNum()[i]+"", g, p, (int)(awarditemXY[i][0]+62-p.measureText(Integer.toString(jiangli.getNum()[i]))), awarditemXY[i][1]+60, -16777216, -69120);
			DraraRel.paintName(jiangli.getName()[i], g, p, awarditemXY[i][0], awarditemXY[i][1]+85, -16777216, -69120);
		}
	}
	
	// 背景
	private void bgPaint(Canvas g, Paint p){
		DraraRel.RoundRectPaint(g, zone_x, zone_y, zone_w, zone_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(g, zone1_x, zone1_y, zone1_w, zone1_h, DraraRel.colour_area_bg, 6);
		DraraRel.RoundRectPaint(g, zone2_x, zone2_y, zone2_w, zone2_h, DraraRel.colour_area_bg, 6);
		g.drawBitmap(StateImage.title, zone_x+(zone_w-StateImage.title.getWidth())/2, zone_y-15, p);
		g.drawBitmap(StateImage.saodangjiangli, zone_x+(zone_w-StateImage.saodangjiangli.getWidth())/2, zone_y-10, p);
	}
	
	// 本类图片初始化
	private void bitmapInit(){
		saodangwenzi = StateImage.getImageFromAssetsFile("ui/sweep/saodangwenzi.png");
		wawa = StateImage.getImageFromAssetsFile("ui/zoneselect/wawa.png");
		jingyan = StateImage.getImageFromAssetsFile("ui/zoneselect/jingyan.png");
		lingqi = StateImage.getImageFromAssetsFile("ui/zoneselect/lingqi.png");
	}
	
	// 本类按钮
	private void buttonPaint(Canvas g, Paint p){
		if(shiquSwitch){
			g.drawBitmap(StateImage.button_new_on, buttonXY[0], buttonXY[1], p);
			// Cleared right after drawing, so the pressed look lasts one frame.
			shiquSwitch = false;
		}else{
			g.drawBitmap(StateImage.button_new_off, buttonXY[0], buttonXY[1], p);
		}
		g.drawBitmap(StateImage.shiqu, buttonXY[0]+(StateImage.button_new_off.getWidth()-StateImage.shiqu.getWidth())/2, buttonXY[1]+13, p);
	}
	
	// 本类参数初始化
	private void parameterInit(){
		// Slot i sits at x = 350 + (i % 3) * 100 and y = 135 + (i / 3) * 90, so slot 4 is at (450,
		// 225).
		awarditemXY = new int[6][2];
		for(int i=0; i<awarditemXY.length; i++){
			awarditemXY[i][0] = zone2_x+20+i%3*100;
			awarditemXY[i][1] = zone2_y+50+i/3*90;
		}
	}
	
	// 娃娃
	private void wawaPaint(Canvas g, Paint p){
		g.drawBitmap(wawa, zone1_x+8, zone1_y+30, p);
		g.drawBitmap(jingyan, zone1_x+30, zone1_y+230, p);
		g.drawBitmap(lingqi, zone1_x+30, zone1_y+260, p);
		// The two bonus values use a smaller size; resetting it to 20 afterwards keeps later text
		// and measurements at that size.
		p.setTextSize(16);
		DraraRel.paintName("+"+jiangli.getJingyan(), g, p, zone1_x+70, zone_y+262, -16777216, -69120);
		DraraRel.paintName("+"+jiangli.getLingqi(), g, p, zone1_x+70, zone_y+293, -16777216, -69120);
		p.setTextSize(20);
	}
	
	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas g, Paint p) {
		// Layers are drawn in order, so the button covers anything under it.
		super.Paint(p, g);
		bgPaint(g, p);
		wawaPaint(g, p);
		awardPaint(g, p);
		buttonPaint(g, p);
	}

	@Override
	public void Point() {
		// A back tap takes priority, so a single tap never sets both cancel and shiquSwitch.
		if(super.BackPoint()){
			cancel = true;
		}else if(Constant.pointx>buttonXY[0] && Constant.pointx<buttonXY[0]+StateImage.button_new_off.getWidth() 
				&& Constant.pointy>buttonXY[1] && Constant.pointy<buttonXY[1]+StateImage.button_new_off.getHeight()){
			shiquSwitch = true;
		}
	}
	
	@Override
	public boolean getCancel(){
		return cancel;
	}
	
	@Override
	public boolean getSure(){
		return sure;
	}

	public boolean isShiquSwitch() {
		return shiquSwitch;
	}

	public void setShiquSwitch(boolean shiquSwitch) {
		this.shiquSwitch = shiquSwitch;
	}

}
