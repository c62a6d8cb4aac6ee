/*
 * Recharge picker that draws six tappable amount boxes, in two rows of three, inside a titled
 * popup with an explanation image underneath. A tap on a box stores its one-based index in select
 * and raises sure, and a tap on the back control raises cancel instead. The caller reads getSelect
 * and can clear the state with setSure and setSelect. Logic does nothing, so the state changes
 * only through Point and the setters.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

/** 
 * 支付宝充值UI 
 */  
public class Ui_Alipay extends UiBack implements Ui{
	private Bitmap explanationImg;//说明
	/**
	 * For box i, index 0 holds the amount label drawn under the box and index 1 holds the icon
	 * drawn inside it. Neighbouring boxes share the same icon file.
	 */
	private Bitmap[][] yuanbaonumImg;
	
	/**
	 * Colour array passed to RoundRectPaint for every box.
	 */
	private static int[] colour_cell = { 2133251741, 2131980997, 2133251741 };
	
	boolean sure = false;
	boolean cancel = false;
	
	private int SolneFen_x = 175;
	private int SolneFen_y = 90;
	private int SolneFen_w = 450;
	private int SolneFen_h = 300;
	
	private int boxwh = 75;
	/**
	 * -1 means no box has been chosen. A tap stores a value from 1 to 6.
	 */
	private int select = -1;
	
	private int boxspace = 35;
	/**
	 * Columns are placed two box widths apart, leaving a 75-pixel gap between boxes. Rows sit at y
	 * + 50 and y + 150. For example, box 4 has its top-left corner at (175 + 35 + 150, 90 + 150) =
	 * (360, 240).
	 */
	private int[][] AlipayXY = {
			{SolneFen_x + boxspace + 0*boxwh,SolneFen_y + 50},
			{SolneFen_x + boxspace + 2*boxwh,SolneFen_y + 50},
			{SolneFen_x + boxspace + 4*boxwh,SolneFen_y + 50},
			{SolneFen_x + boxspace + 0*boxwh,SolneFen_y + 75+boxwh},
			{SolneFen_x + boxspace + 2*boxwh,SolneFen_y + 75+boxwh},
			{SolneFen_x + boxspace + 4*boxwh,SolneFen_y + 75+boxwh}
	};
	
	public Ui_Alipay(){
		bitmapInit();
	}
	
	@Override
	public void Logic() {
		
	}

	private void boxPaint(Canvas canvas, Paint paint){
		for(int i = 0;i < AlipayXY.length;i++){
			DraraRel.RoundRectPaint(canvas, AlipayXY[i][0], AlipayXY[i][1], boxwh, boxwh, colour_cell, 6);
			canvas.drawBitmap(yuanbaonumImg[i][1], AlipayXY[i][0] + 3, AlipayXY[i][1] +3, paint);
			// The label is drawn at an offset of 75, exactly the box size, so it sits directly
			// below the box.
			canvas.drawBitmap(yuanbaonumImg[i][0], AlipayXY[i][0] + 8 , AlipayXY[i][1] + 75, paint);
		}
	}
	
	private void bgPaint(Canvas canvas, Paint paint){
		DraraRel.RoundRectPaint(canvas, SolneFen_x, SolneFen_y, SolneFen_w, SolneFen_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, SolneFen_x+15, SolneFen_y+15, SolneFen_w-30, SolneFen_h-30, DraraRel.colour_area_bg, 6);
		DraraRel.TitleTabPaint(canvas, StateImage.title, StateImage.chongzhi, SolneFen_x + (SolneFen_w - StateImage.title.getWidth())/2, SolneFen_y-15, paint);
		canvas.drawBitmap(explanationImg, SolneFen_x + 150, SolneFen_y + 250, paint);
	}
	
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		bgPaint(canvas, paint);
		boxPaint(canvas, paint);
	}

	@Override
	public void Point() {
		// The back control is checked first, so a tap there sets only cancel, even if it also lies
		// over a box.
		if (BackPoint()) {
			cancel = true;
			return;
		}
		for(int i = 0;i < AlipayXY.length;i++){
			if(Constant.pointx > AlipayXY[i][0] && Constant.pointx < AlipayXY[i][0] + boxwh &&
					Constant.pointy > AlipayXY[i][1] && Constant.pointy < AlipayXY[i][1] + boxwh){
				// Adding 1 turns the array index into the one-based select value, so the first box
				// gives 1.
				select = i+1;
				sure = true;
				Log.d("UA", "alipay   select = "+select);
				// The boxes do not overlap, so stopping at the first hit does not skip a second
				// match.
				break;
			}
		}
	}
	
	@Override
	public boolean getCancel() {
		return cancel;
	}
	
	public int getSelect(){
		return select;
	}
	
	private void bitmapInit(){
		explanationImg = StateImage.getImageFromAssetsFile("ui/solnefen/text.png");
		yuanbaonumImg = new Bitmap[6][2];
		yuanbaonumImg[0][0] = StateImage.getImageFromAssetsFile("ui/alipay/yuanbao1.png");
		yuanbaonumImg[1][0] = StateImage.getImageFromAssetsFile("ui/alipay/yuanbao2.png");
		yuanbaonumImg[2][0] = StateImage.getImageFromAssetsFile("ui/alipay/yuanbao3.png");
		yuanbaonumImg[3][0] = StateImage.getImageFromAssetsFile("ui/alipay/yuanbao4.png");
		yuanbaonumImg[4][0] = StateImage.getImageFromAssetsFile("ui/alipay/yuanbao5.png");
		yuanbaonumImg[5][0] = StateImage.getImageFromAssetsFile("ui/alipay/yuanbao6.png");
		
		yuanbaonumImg[0][1] = StateImage.getImageFromAssetsFile("ui/alipay/yb1.png");
		yuanbaonumImg[1][1] = StateImage.getImageFromAssetsFile("ui/alipay/yb1.png");
		yuanbaonumImg[2][1] = StateImage.getImageFromAssetsFile("ui/alipay/yb2.png");
		yuanbaonumImg[3][1] = StateImage.getImageFromAssetsFile("ui/alipay/yb2.png");
		yuanbaonumImg[4][1] = StateImage.getImageFromAssetsFile("ui/alipay/yb3.png");
		yuanbaonumImg[5][1] = StateImage.getImageFromAssetsFile("ui/alipay/yb3.png");
	}
	
	
	public void setSelect(int select) {
		this.select = select;
	}

	@Override
	public boolean getSure() {
		return sure;
	}
	
	public void setSure(boolean sure){
		this.sure = sure;
	}
}
