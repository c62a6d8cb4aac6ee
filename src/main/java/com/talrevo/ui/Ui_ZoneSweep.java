/*
 * Draws a modal panel for choosing how many times to repeat a scene and lets the player tap
 * through it. Paint draws the panel, the current count and cost, the scene name, a difficulty
 * label and a message of up to three lines, then the button and, if open, the drop-down image.
 * Point reads the tap position from Constant, then opens or closes the drop-down, picks a row into
 * select, or sets saodangSwitch. saodangSwitch stays set only until the next Paint clears it, so a
 * caller has to read it through isSaodangSwitch between Point and Paint.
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

public class Ui_ZoneSweep extends UiBack implements Ui {

	/**
	 * Panel rectangle; every other position in this class is an offset from tip_x and tip_y.
	 */
	int tip_x = 150;
	int tip_y = 70;
	int tip_w = 500;
	int tip_h = 340;
	
	/**
	 * num1 holds the count choices and num2 the matching costs, both read at index select.
	 */
	private int[] num1 = {1, 3, 5, 10, 20};
	private int[] num2;		// 花费的元宝
	private String sceneid;
	private String scenename;
	private int zonenandu;	// 难度
	/**
	 * Index into num1, so the panel starts by showing num1[2], which is 5.
	 */
	private int select = 2;	// 次数的默认选择
	private String text;	// 提示信息
	
	/**
	 * Button top-left, which works out to (335, 325).
	 */
	private int[] buttonXY = {tip_x+185, tip_y+255};
	private boolean saodangSwitch;
	
	/**
	 * Besides drawing the drop-down image, this flag changes how Point reads the next tap.
	 */
	private boolean xialaiSwitch;
	
	private Bitmap huafeiyuanbao;
	private Bitmap bg;
	private Bitmap saodanglun;
	private Bitmap xialakuang;
	private Bitmap fuben;
	private Bitmap nandu;
	
	boolean sure = false;
	boolean cancel = false;
	
	public Ui_ZoneSweep(int[] num2, String sceneid, String scenename, int zonenandu, String text){
		this.num2 = num2;
		this.sceneid = sceneid;
		this.scenename = scenename;
		this.zonenandu = zonenandu;
		this.text = text;
		bitmapInit();
		parameterInit();
	}
	
	// 背景
	private void bgPaint(Canvas g, Paint p){
		DraraRel.RoundRectPaint(g, tip_x, tip_y, tip_w, tip_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(g, tip_x+15, tip_y+15, tip_w-30, tip_h-30, DraraRel.colour_area_bg, 6);
		// Centred horizontally: for an image 200 wide, x = 150 + (500 - 200) / 2 = 300.
		g.drawBitmap(StateImage.title, tip_x+(tip_w-StateImage.title.getWidth())/2, tip_y-15, p);
		g.drawBitmap(StateImage.saodangfuben, tip_x+(tip_w-StateImage.saodangfuben.getWidth())/2, tip_y-10, p);
	}
	
	// 本类图片初始化
	private void bitmapInit(){
		bg = StateImage.getImageFromAssetsFile("ui/sweep/bg.png");
		huafeiyuanbao = StateImage.getImageFromAssetsFile("ui/sweep/huafeiyuanbao.png");
		saodanglun = StateImage.getImageFromAssetsFile("ui/sweep/saodanglun.png");
		xialakuang = StateImage.getImageFromAssetsFile("ui/sweep/xialakuang.png");
		fuben = StateImage.getImageFromAssetsFile("ui/sweep/fuben.png");
		nandu = StateImage.getImageFromAssetsFile("ui/sweep/nandu.png");
	}
	
	// 本类按钮
	private void buttonPaint(Canvas g, Paint p){
		// The pressed image shows for one frame, because the flag is cleared as soon as it is
		// drawn.
		if(saodangSwitch){
			g.drawBitmap(StateImage.button_new_on, buttonXY[0], buttonXY[1], p);
			saodangSwitch = false;
		}else{
			g.drawBitmap(StateImage.button_new_off, buttonXY[0], buttonXY[1], p);
		}
		g.drawBitmap(StateImage.kaishisaodang, buttonXY[0]+(StateImage.button_new_off.getWidth()-StateImage.kaishisaodang.getWidth())/2, buttonXY[1]+13, p);
	}
	
	// 本类参数初始化
	private void parameterInit(){
		
	}
	
	// 文本
	private void textPaint(Canvas g, Paint p){
		g.drawBitmap(bg, tip_x+(tip_w-bg.getWidth())/2, tip_y+50, p);
		g.drawBitmap(saodanglun, tip_x+70, tip_y+60, p);
		// Values of 10 or more start 7 px further left, for example 5 at x 285 and 10 at x 278.
		DraraRel.paintName(num1[select]+"", g, p, num1[select]<10?tip_x+135:tip_x+128, tip_y+78, -16777216, -69120);
		g.drawBitmap(huafeiyuanbao, tip_x+270, tip_y+60, p);
		DraraRel.paintName(num2[select]+"", g, p, num2[select]<10?tip_x+328:tip_x+323, tip_y+78, -16777216, -69120);
		g.drawBitmap(fuben, tip_x+70, tip_y+100, p);
		DraraRel.paintName(scenename, g, p, tip_x+120, tip_y+120, -16777216, -69120);
		g.drawBitmap(nandu, tip_x+270, tip_y+100, p);
		// Only 0 and 1 have their own labels; any other value, negatives included, gets the third.
		if(zonenandu==0)
			DraraRel.paintName("简单", g, p, tip_x+320, tip_y+120, -16777216, -69120);
		else if(zonenandu==1)
			DraraRel.paintName("困难", g, p, tip_x+320, tip_y+120, -16777216, -69120);
		else
			DraraRel.paintName("地狱", g, p, tip_x+320, tip_y+120, -16777216, -69120);
		
		// The message wraps every 17 characters onto at most three lines, and the third line takes
		// the whole rest: a 40-character text splits into 0–16, 17–33 and 34–39.
		if(text.length()<17){
			DraraRel.paintName(text, g, p, tip_x+(tip_w-bg.getWidth())/2+33, tip_y+170, -16777216, -69120);
		}else if(text.length()>=17 && text.length()<34){
			DraraRel.paintName(text.substring(0, 17), g, p, tip_x+(tip_w-bg.getWidth())/2+33, tip_y+170, -16777216, -69120);
			DraraRel.paintName(text.substring(17), g, p, tip_x+(tip_w-bg.getWidth())/2+33, tip_y+195, -16777216, -69120);
		}else{
			DraraRel.paintName(text.substring(0, 17), g, p, tip_x+(tip_w-bg.getWidth())/2+33, tip_y+170, -16777216, -69120);
			DraraRel.paintName(text.substring(17, 34), g, p, tip_x+(tip_w-bg.getWidth())/2+33, tip_y+195, -16777216, -69120);
			DraraRel.paintName(text.substring(34), g, p, tip_x+(tip_w-bg.getWidth())/2+33, tip_y+220, -16777216, -69120);
		}
	}
	
	// 下拉列表
	private void listPaint(Canvas g, Paint p){
		// The list is drawn last so that it covers the text and button beneath it.
		if(xialaiSwitch){
			g.drawBitmap(xialakuang, tip_x+118, tip_y+90, p);
		}
	}
	
	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas g, Paint p) {
		super.Paint(p, g);
		bgPaint(g, p);
		textPaint(g, p);
		buttonPaint(g, p);
		listPaint(g, p);
	}

	@Override
	public void Point() {
		if(super.BackPoint()){
			cancel = true;
		}else{
			// A tap strictly inside x 221–339 and y 121–164 toggles the list and uses up the tap.
			if(Constant.pointx>tip_x+70 && Constant.pointx<tip_x+190 && Constant.pointy>tip_y+50 && Constant.pointy<tip_y+95){
				xialaiSwitch = xialaiSwitch?false:true;
				return;
			}
			// Rows are 40 px tall starting at tip_y + 90, so y 215 falls in row 1 and selects
			// num1[1] = 3. A tap in the column but below every row matches nothing and falls
			// through to the button check with the list still open.
			if(xialaiSwitch){
				if(Constant.pointx>tip_x+100 && Constant.pointx<tip_x+160){
					for(int i=0; i<num1.length; i++){
						if(Constant.pointy>tip_y+90+i*40 && Constant.pointy<tip_y+130+i*40){
							select = i;
							xialaiSwitch = xialaiSwitch?false:true;
							return;
						}
					}
				}else{
					// Any tap outside the list column just closes it.
					xialaiSwitch = xialaiSwitch?false:true;
					return;
				}
			}
			// The hit box uses the released button image's size.
			if(Constant.pointx>buttonXY[0] && Constant.pointx<buttonXY[0]+StateImage.button_new_off.getWidth() 
					&& Constant.pointy>buttonXY[1] && Constant.pointy<buttonXY[1]+StateImage.button_new_off.getHeight()){
				saodangSwitch = true;
			}
		}
	}
	
	public boolean isSaodangSwitch() {
		return saodangSwitch;
	}
	
	public void setSaodangSwitch(boolean saodangSwitch) {
		this.saodangSwitch = saodangSwitch;
	}
	
	/**
	 * Returns an index into num1, not the count itself.
	 */
	public int getSelect() {
		return select;
	}
	
	public void setSelect(int select) {
		this.select = select;
	}
	
	public int[] getNum1() {
		return num1;
	}
	
	public void setNum1(int[] num1) {
		this.num1 = num1;
	}
	
	public String getSceneid() {
		return sceneid;
	}

	public int getZonenandu() {
		return zonenandu;
	}

	public void setZonenandu(int zonenandu) {
		this.zonenandu = zonenandu;
	}

	@Override
	public boolean getCancel(){
		return cancel;
	}
	
	@Override
	public boolean getSure(){
		return sure;
	}
	
}
