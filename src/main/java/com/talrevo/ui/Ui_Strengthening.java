/*
 * Shows an item's strengthening screen: name, current level, main stat bonus, sale price and
 * image, then one block per Bean_Strengthening entry with the next level, its bonus and its cost.
 * Two buttons beside those blocks respond only while item quality is below 10. A tap sets
 * qianghua1 or qianghua2, and buttonPaint draws the pressed sprite and clears that flag on the
 * next frame, so callers must read isQianghua1 or isQianghua2 after Point and before Paint. A back
 * tap sets cancel, which is read through getCancel.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_Strengthening;

/**
 * 
 * @Description: 强化界面
 */
public class Ui_Strengthening extends UiBack implements Ui {
	boolean sure = false;
	boolean cancel = false;
	private int strengthening_x = 225;
	private int strengthening_y = 50;
	private int strengthening_w = 350;
	private int strengthening_h = 380;
	
	/**
	 * These labels are indexed both by itempro's order and by Bean_Strengthening's attribute type,
	 * so both must lie in 0..5.
	 */
	private String[] attribute = { "力量", "智力", "体质", "敏捷", "耐力", "生命" };
	private int[] itempro;
	private int attributeplus = -1; // 装备增加的属性
	
	private boolean qianghua1;
	private boolean qianghua2;
	
	/**
	 * Button corners are (425,240) and (425,350); the second sits 110 px lower to match the
	 * spacing of the strengthening blocks in contextPaint.
	 */
	private int[][] buttonXY = {{strengthening_x + 200, strengthening_y + 190},{strengthening_x + 200 ,strengthening_y + 190 + 110},};
	private Bean_Item item;//商品
	private Bean_Strengthening[] strengthening;

	public Ui_Strengthening(Bean_Item item,Bean_Strengthening[] strengthening) {
		this.item=item;
		this.strengthening=strengthening;
		aInit();
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		this.bgPaint(canvas, paint);
		this.contextPaint(canvas, paint);
		this.buttonPaint(canvas, paint);
	}

	@Override
	public void Point() {
		if (super.BackPoint()) {
			cancel = true;
		}else if(item.getItemQuality()<10){
			// Each hit box spans StateImage.button's width and height from its corner.
			if(Constant.pointx>buttonXY[0][0]&&Constant.pointx<buttonXY[0][0]+StateImage.button.getWidth()&&Constant.pointy>buttonXY[0][1]&&Constant.pointy<buttonXY[0][1]+StateImage.button.getHeight()){
				qianghua1=true;
			}else if(Constant.pointx>buttonXY[1][0]&&Constant.pointx<buttonXY[1][0]+StateImage.button.getWidth()&&Constant.pointy>buttonXY[1][1]&&Constant.pointy<buttonXY[1][1]+StateImage.button.getHeight()){
				qianghua2=true;
			}
		}
	}
	/**
	 * 数据初始化
	 */
	private void aInit() {
		// The order must match the attribute labels; e.g. index 2 pairs getItemProtection with the
		// third label.
		itempro= new int[] {item.getItemAttack(), item.getItemScore(), item.getItemProtection(),item.getItemDodge(), item.getItemCrit(), item.getItemHp() };
		for (int i = 0; i < itempro.length; i++) {
			// The first positive stat becomes the main bonus; if none is positive, attributeplus
			// stays -1 and contextPaint skips the main bonus line.
			if (itempro[i] > 0) {
				attributeplus = i;
				break;
			}
		}
	}
	/**
	 * 物品详情背景
	 * 
	 * @param canvas
	 */
	private void bgPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, strengthening_x, strengthening_y,strengthening_w, strengthening_h,
				DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(StateImage.title, strengthening_x + (strengthening_w - StateImage.title.getWidth()) / 2 ,strengthening_y - 15, paint);
		canvas.drawBitmap(StateImage.title_qianghua, strengthening_x+ (strengthening_w - StateImage.jingjichang.getWidth()) / 2 ,strengthening_y - 10, paint);
	}
	/**
	 * 按钮组
	 * @param canvas
	 * @param paint
	 */
	private void buttonPaint(Canvas canvas,Paint paint){
		// Drawing also needs strengthening to be non-null, but Point tests the buttons either way.
		if(strengthening!=null&&item.getItemQuality()<10){
			//第一层强化
			if(qianghua1){
				// The pressed sprite is shown for a single frame, then the flag is cleared.
				canvas.drawBitmap( StateImage.button_1, buttonXY[0][0], buttonXY[0][1], paint);
				qianghua1=false;
			}else{
				canvas.drawBitmap( StateImage.button, buttonXY[0][0], buttonXY[0][1], paint);
			}
			// Centres the label horizontally on the button, 12 px below its top.
			canvas.drawBitmap( StateImage.qianghua1, buttonXY[0][0] +  (StateImage.button.getWidth()-StateImage.qianghua1.getWidth())/2, buttonXY[0][1]+12, paint);
			//第二层强化
			if(qianghua2){
				canvas.drawBitmap( StateImage.button_1, buttonXY[1][0] , buttonXY[1][1], paint);
				qianghua2=false;
			}else{
				canvas.drawBitmap( StateImage.button, buttonXY[1][0] , buttonXY[1][1], paint);
			}
			canvas.drawBitmap( StateImage.qianghua2, buttonXY[1][0] +  (StateImage.button.getWidth()-StateImage.qianghua2.getWidth())/2, buttonXY[1][1]+12, paint);
		}
	}
	/**
	 * 主界面内容绘制
	 * @param canvas
	 */
	private void contextPaint(Canvas canvas,Paint paint){
		//物品名称
		DraraRel.paintName(item.getItemName(), canvas, paint,strengthening_x + 20,strengthening_y + 40, Color.WHITE, Color.BLACK);
		//等级
		DraraRel.paintName("当前强化等级:"+item.getItemQuality(), canvas, paint,strengthening_x + 20, strengthening_y + 70, Color.WHITE,Color.BLACK);
		//主属性加成
		if(attributeplus>=0)DraraRel.paintName(attribute[attributeplus]+ "加成:+" + itempro[attributeplus], canvas, paint, strengthening_x + 20, strengthening_y + 100, Color.WHITE, Color.BLACK);
		//出售价格
		DraraRel.paintName("出售价格:"+item.getItemPrice(), canvas, paint,strengthening_x + 20, strengthening_y + 130, Color.WHITE,Color.BLACK);
		// The item image sits to the right of the text at (425,90).
		canvas.drawBitmap(item.getItemImg(),strengthening_x+200, strengthening_y+40, paint);
		//强化信息
		if(strengthening!=null){
			for(int i=0;i<strengthening.length;i++){
				paint.setColor(Color.WHITE);
				// Each block starts with a divider 110 px below the previous one; for i=1 the
				// divider is at y 300 and the text rows at 320, 350 and 380.
				canvas.drawLine( strengthening_x + 20, strengthening_y + 140+i*110, strengthening_x+310, strengthening_y+ 140+i*110, paint);
				// Shows nextLv+1, or "max" once nextLv is 10 or more; e.g. nextLv 3 prints 4.
				DraraRel.paintName("强化等级:"+(strengthening[i].getNextLv()>=10?"max":(strengthening[i].getNextLv()+1)), canvas, paint,strengthening_x + 20, strengthening_y + 160+i*110, Color.WHITE,Color.BLACK);
				DraraRel.paintName(attribute[strengthening[i].getAttributetype()]+ "加成:+" + strengthening[i].getAttributeplus(), canvas, paint, strengthening_x + 20, strengthening_y + 190+i*110, Color.WHITE, Color.BLACK);
				// The first entry's price is shown in 银元 and the second in 元宝; entries past index
				// 1 get no price line.
				if(i==0)DraraRel.paintName("强化价格:"+strengthening[i].getMoney()+"银元",canvas, paint, strengthening_x + 20, strengthening_y + 220+i*110, Color.WHITE, Color.BLACK);
				if(i==1)DraraRel.paintName("强化价格:"+strengthening[i].getMoney()+"元宝",canvas, paint, strengthening_x + 20, strengthening_y + 220+i*110, Color.WHITE, Color.BLACK);
			}
		}
	}
	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	public Bean_Item getItem() {
		return item;
	}

	public boolean isQianghua1() {
		return qianghua1;
	}

	public boolean isQianghua2() {
		return qianghua2;
	}
	
	/**
	 * Reruns aInit so the stats and main bonus follow the new item.
	 */
	public void setItem(Bean_Item item) {
		this.item = item;
		aInit();
	}

	public void setQianghua1(boolean qianghua1) {
		this.qianghua1 = qianghua1;
	}

	public void setQianghua2(boolean qianghua2) {
		this.qianghua2 = qianghua2;
	}

	/**
	 * A null array hides the blocks and buttons on the next Paint.
	 */
	public void setStrengthening(Bean_Strengthening[] strengthening) {
		this.strengthening = strengthening;
	}
}
