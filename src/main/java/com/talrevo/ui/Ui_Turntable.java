/*
 * Runs a spinning-wheel dialog: a frame, eight reward icons, the remaining count, two buttons and
 * a pointer that spins to a chosen sector. Point only records taps in flags (cancel,
 * zhuanpanSwitch, examineSwitch, flushSwitch) that outside code reads through the getters.
 * setJieguo starts a spin, and zhenPaint advances it one step per Paint, since Logic does nothing;
 * when the pointer stops, the stored dialog is shown once.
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
import com.talrevo.TalreVo;

import java.util.Random;

// 转盘
public class Ui_Turntable extends UiBack implements Ui{
	private Bitmap textbg;
	private Bitmap zhuanpanbg;
	private Bitmap zhuanpanzhen;
	private Bitmap[] icon;
	
	//图标，转盘中顺序
	private int[] iconshunxv = { 6, 4, 0, 1, 2, 3, 7, 5 };
	// 是否能查看奖励
	private boolean examineSwitch;

	
	private int Turntable_x = 100;
	private int Turntable_y = 80;
	private int Turntable_w = 600;
	private int Turntable_h = 320;
	private int[][] iconXY;
	private int[][] buttonXY;
	/**
	 * True while a spin animation runs; setJieguo sets it and zhenPaint clears it when the pointer
	 * reaches result.
	 */
	private boolean rev = false;
	/**
	 * Current pointer angle in degrees; speed is the number of degrees added per frame.
	 */
	private int rote;
	private int speed; 
	private boolean zhuanpanSwitch;
	private Random random = new Random();
	/**
	 * maxnum is how many full turns speed up, and nownum counts the turns done so far.
	 */
	private int maxnum = 0;
	private int nownum = 0;
	private int result;
	private int jieguo;
	
	private boolean flushSwitch;
	private int num;//剩余次数
	boolean sure = false;
	boolean cancel = false;
	
	private boolean dialogSwitch;
	private String dialog;
	public Ui_Turntable(int num) {
		parameterInit();
		// Icon i is drawn at position i, placed around the pointer pivot at offset (445, 165).
		iconXY = new int[][] {
				{ Turntable_x + 385, Turntable_y + 235 },
				{ Turntable_x + 330, Turntable_y + 175 },
				{ Turntable_x + 330, Turntable_y + 110 },
				{ Turntable_x + 385, Turntable_y + 55 },
				{ Turntable_x + 460, Turntable_y + 55 },
				{ Turntable_x + 510, Turntable_y + 110 },
				{ Turntable_x + 510, Turntable_y + 175 },
				{ Turntable_x + 460, Turntable_y + 235 } };
		buttonXY = new int[][] {
				{ Turntable_x + 25, Turntable_y+ 235 },
				{ Turntable_x + 165,Turntable_y + 235} };
		this.num = num;
		
		bitmapInit();
	}
	
	private void parameterInit() {
		
	}
	
	private void bitmapInit() {
		textbg = StateImage.getImageFromAssetsFile("ui/turntable/textbg.png");
		zhuanpanbg = StateImage.getImageFromAssetsFile("ui/turntable/zhuanpanbg.png");
		zhuanpanzhen = StateImage.getImageFromAssetsFile("ui/turntable/zhuanpanzhen.png");
		icon = new Bitmap[8];
		for (int i = 0; i < icon.length; i++) {
			String path = "ui/turntable/icon" + (i + 1) + ".png";
			icon[i] = StateImage.getImageFromAssetsFile(path);
		}
	}
	
	public void Logic() {
		
	}
	
	public void Paint(Canvas c, Paint p) {
		super.Paint(p, c);
		DraraRel.RoundRectPaint(c, Turntable_x, Turntable_y, Turntable_w, Turntable_h, DraraRel.colour_base_bg, 6);//窗体
		DraraRel.RoundRectPaint(c, Turntable_x+15, Turntable_y+15, Turntable_w-30, Turntable_h-30, DraraRel.colour_area_bg, 6);//区域
		
		DraraRel.TitleTabPaint(c, StateImage.title, StateImage.zhuanpan,
				Turntable_x + (Turntable_w- StateImage.title.getWidth()) / 2, Turntable_y - 15, p);
		c.drawBitmap(textbg, Turntable_x+25, Turntable_y+25, p);
		c.drawBitmap(zhuanpanbg, Turntable_x+292, Turntable_y+25, p);
		
		iconPaint(c, p);
		zhenPaint(c, p);
		buttonPaint(c, p);
	}
	
	
	private void buttonPaint(Canvas c, Paint p) {//底部两个按钮
		// A pressed flag draws the button lit for a single Paint and is then cleared, so
		// isExamineSwitch and isFlushSwitch report true only until the next Paint.
		if (examineSwitch) {
			c.drawBitmap(StateImage.button_new_on, buttonXY[0][0], buttonXY[0][1], p);
			examineSwitch = false;
		} else {
			c.drawBitmap(StateImage.button_new_off, buttonXY[0][0], buttonXY[0][1], p);
		}
		c.drawBitmap(StateImage.chakandajiang,buttonXY[0][0]+(StateImage.button_new_off.getWidth()-StateImage.chakandajiang.getWidth())/2,buttonXY[0][1]+13, p);
		
		if (flushSwitch) {
			c.drawBitmap(StateImage.button_new_on, buttonXY[1][0], buttonXY[1][1], p);
			flushSwitch = false;
		} else {
			c.drawBitmap(StateImage.button_new_off, buttonXY[1][0], buttonXY[1][1], p);
		}
		c.drawBitmap(StateImage.shuaxin,buttonXY[1][0]+(
				StateImage.button_new_off.getWidth()-StateImage.shuaxin.getWidth())/2,buttonXY[1][1]+13, p);
		
	}
	
	private void iconPaint(Canvas c, Paint p) {
		for (int i = 0; i < icon.length; i++) {
			c.drawBitmap(icon[i], iconXY[i][0], iconXY[i][1], p);
		}
		DraraRel.paintName("剩余："+num+"次", c, p, Turntable_x+470, Turntable_y+35, -16777216, -69120);
	}
	
	private void zhenPaint(Canvas c, Paint p) {
		c.save();
		// The pointer bitmap is drawn at (-20, -20) after this translate, so its point (20, 20)
		// sits on the pivot that Canvas.rotate turns around.
		c.translate(Turntable_x+445, Turntable_y+165);
	
		if(rev){
			// First phase: each full turn resets rote to 0 and adds 10 to speed, so with maxnum 3
			// the turns run at 20, 30 and 40 degrees per frame and leave speed at 50.
			if(nownum<maxnum){
				rote+=speed;
				c.rotate(rote);
				if(rote>=360){
					rote=0;
					speed+=10;
					nownum++;
				}
			}else{
				// Second phase: each full turn takes 10 off speed, giving maxnum + 2 slowing turns
				// (50, 40, 30, 20, 10 for maxnum 3) until speed reaches 0.
				if(speed>0){
					rote+=speed;
					c.rotate(rote);
					if(rote>=360){
						rote=0;
						speed-=10;
					}
				}else{
					// Last phase creeps up from 0 in steps of 10, so the pointer stops at the
					// first multiple of 10 not below result; for example, result 273 stops at 280.
					if(rote<result){
						rote+=10;
						c.rotate(rote);
					}else{
						c.rotate(rote);
						rev=false;
						if (dialogSwitch) {
							TalreVo.TALREVO.showtip2(dialog,1,1);
							dialogSwitch = false;
						}
					}
				}
			}
		}else{
			c.rotate(rote);
		}
		
		c.drawBitmap(zhuanpanzhen, -20, -20, p);
		c.restore();
	}
	
	public void Point() {
		// During a spin a back tap is not taken as cancel and the wheel area is ignored, but the
		// two buttons still set their flags.
		if(!rev && super.BackPoint()){
			cancel = true;
		}else{
			if ( (Constant.pointx>Turntable_x+300)&&(Constant.pointx<Turntable_x+600)
					&&(Constant.pointy>Turntable_y+25)&&(Constant.pointy<Turntable_y+305)&&!rev) {
				zhuanpanSwitch = true;
			}
			
			if (Constant.pointx > buttonXY[0][0]
					&& Constant.pointx < buttonXY[0][0] + StateImage.button_new_off.getWidth()
					&& Constant.pointy > buttonXY[0][1]
					&& Constant.pointy < buttonXY[0][1] + StateImage.button_new_off.getHeight()) {
				examineSwitch = true;
			}
			if (Constant.pointx > buttonXY[1][0]
					&& Constant.pointx < buttonXY[1][0] + StateImage.button_new_off.getWidth()
					&& Constant.pointy > buttonXY[1][1]
					&& Constant.pointy < buttonXY[1][1] + StateImage.button_new_off.getHeight()) {
				flushSwitch = true;
			}
			
		}
	}
	
	public boolean getCancel() {
		return cancel;
	}

	public int getJieguo() {
		return jieguo;
	}

	public int getNum() {
		return num;
	}

	public boolean getSure() {
		return sure;
	}

	public boolean isExamineSwitch() {
		return examineSwitch;
	}

	public boolean isFlushSwitch() {
		return flushSwitch;
	}

	public boolean isZhuanpanSwitch() {
		return zhuanpanSwitch;
	}

	public void setExamineSwitch(boolean examineSwitch) {
		this.examineSwitch = examineSwitch;
	}

	public void setFlushSwitch(boolean flushSwitch) {
		this.flushSwitch = flushSwitch;
	}

	public void setJieguo(int jieguo,String dialog) {
		maxnum = random.nextInt(3) + 3;
		speed = 20;
		nownum = 0;
		rote = 0;
		rev = true;
		// jieguo must be 1 to 8; iconshunxv picks a 45-degree sector and a random 0 to 44 lands
		// inside it, so jieguo 1 maps to sector 6 and a target angle of 270 to 314.
		result = iconshunxv[jieguo - 1] * 45 + random.nextInt(45);
		this.dialog=dialog;
		// dialogSwitch makes zhenPaint show this dialog once, at the moment the pointer stops.
		dialogSwitch=true;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setZhuanpanSwitch(boolean zhuanpanSwitch) {
		this.zhuanpanSwitch = zhuanpanSwitch;
	}
	
}
