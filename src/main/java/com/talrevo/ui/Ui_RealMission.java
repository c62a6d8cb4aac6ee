/*
 * Drives a multi-step mission dialog whose drawing and tap handling depend on realmission_state
 * and missiontype. In state 0 the shared button sets sure, and the caller moves on with
 * setRealmission_state, which also swaps the wrapped text to the mission note. For missiontype 0,
 * mission type "1" shows an input box and submit button, while type "3" opens the camera; once
 * setPhoto supplies the picture, the dialog switches to the large photo panel of state 2, which
 * has its own submit button. Missiontype 1 lists the needed item and raises activitySwitch only
 * when enough are held, and missiontype 2 raises it directly. The caller polls these flags and
 * reacts.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Mission;

public class Ui_RealMission extends UiBack implements Ui {

	private int realmission_x = 175, realmission_y = 135, realmission_w = 450,
			realmission_h = 210;
	private String inputString = "" , note = "请点击提交将照片提交至服务器！" ;
	private TextPaint textPaint;
	private StaticLayout layout;
	private Bitmap photo ;
	/**
	 * These are the flags the caller polls: inputSwitch waits for typed text, cameraSwitch waits
	 * for a photo, and missionsubmit and activitySwitch mark a submit tap; uploadSwitch only
	 * chooses the pressed look of the upload button.
	 */
	private boolean inputSwitch , cameraSwitch  , activitySwitch , missionsubmit , uploadSwitch;
	private String npcname , npcsay , missionid;
	private int input_x = realmission_x + 10, input_y = realmission_y + 160,
			input_w = 265, input_h = 40 , realmission_state ; //0--默认状态，可接受不可接受 ,1--第一次确定并且点击任务为采集状态，2--提交采集
	/**
	 * The photo panel is used in state 2 and is larger than the dialog panel; the picture is drawn
	 * at (30, 50) and the note is centred at y 420.
	 */
	private int photo_x = 20, photo_y = 40 , photo_w = 720 , photo_h = 400 ;
	private Bean_Mission mission ;
	private int missiontype ; //0 --接取，1--提交
	boolean sure = false , cancel = false ;
	private int textX = realmission_x + 25,
			textY = realmission_y + 45, textWidth = realmission_w - 40;
	/**
	 * Button corners: the shared button sits at (500, 287), right of the input box that ends at x
	 * 450, and the state-2 button sits at (590, 385), near the photo panel's bottom right at (740,
	 * 440).
	 */
	private int[] sure_buttonXY = { realmission_x + 325 , realmission_y + 152 } , 
			ok_buttonXY = { realmission_x + 415 , realmission_y + 250 } ; 
	
	public Ui_RealMission(String npcname ,String npcsay , Bean_Mission mission , int missiontype) {
		this.npcname = npcname ;
		this.npcsay = npcsay ;
		this.mission = mission ;
		this.missiontype = missiontype ;
		// mission is dereferenced here, so it must not be null.
		missionid = this.mission.getId() ;
		textInit();
	}
		
	private void bgPaint(Canvas canvas, Paint paint) {
		// States 0 and 1 share the dialog panel; the banner image under the title depends on
		// missiontype.
		if (realmission_state == 0 || realmission_state == 1) {
			DraraRel.RoundRectPaint(canvas, realmission_x, realmission_y, realmission_w, realmission_h,
					DraraRel.colour_base_bg, 6);
			canvas.drawBitmap(StateImage.title, realmission_x + (realmission_w - StateImage.title.getWidth())/2, realmission_y - 15, paint) ;
			if (missiontype == 0) {
				canvas.drawBitmap(StateImage.realmission, realmission_x + (realmission_w - StateImage.realmission.getWidth())/2, realmission_y - 10, paint) ;
			}else{
				canvas.drawBitmap(StateImage.huodong, realmission_x + (realmission_w - StateImage.huodong.getWidth())/2, realmission_y - 10, paint) ;
			}
			DraraRel.RoundRectPaint(canvas, realmission_x + 10, realmission_y + 15, realmission_w
					- 20, realmission_h - 80, DraraRel.colour_area_bg, 4);
			// The input box is drawn only for missiontype 0 with mission type "1" in state 1;
			// missiontype 1 always shows the needed-item line.
			if (missiontype == 0) {
				if (realmission_state == 1) {
					if (mission.getType().equals("1")) {
						inputPaint(canvas, paint);
					}
				}
			}else if (missiontype == 1) {
				needPaint(canvas, paint);
			}
		}else if (realmission_state == 2) {
			DraraRel.RoundRectPaint(canvas, photo_x, photo_y, photo_w, photo_h,
					DraraRel.colour_base_bg, 6);
			canvas.drawBitmap(StateImage.title, photo_x + (photo_w - StateImage.title.getWidth())/2, photo_y - 15, paint) ;
			canvas.drawBitmap(StateImage.realmission, photo_x + (photo_w - StateImage.realmission.getWidth())/2, photo_y - 10, paint) ;
		}
	}
	
	private void inputPaint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, input_x, input_y, input_w, input_h,
				DraraRel.colour_area_bg, 4);
		DraraRel.paintName(inputString, canvas, paint, input_x + input_w
				- (int) paint.measureText(inputString) - 5, input_y + 25,
				-16777216, -69120);
	}
	
	private void needPaint(Canvas canvas, Paint paint) {
		// Shows progress as completed/needed; for example, 2 held of 5 needed prints (2/5).
		DraraRel.paintName("需要物品:" + mission.getNeedname() + "(" + mission.getCompletenum() + "/" +mission.getNeednum() + ")", canvas, paint, input_x, input_y + 25,
				-16777216, -69120);
	}
	
	private void textInit() {
		if (textPaint == null) {
			textPaint = new TextPaint();
		}
		textPaint.setColor(-1);
		textPaint.setTextSize(15);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		// The text wraps at textWidth 410, the panel width less 40, and is drawn from (200, 180).
		layout = new StaticLayout(npcsay, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
	}

	private void textPaint(Canvas c, StaticLayout lay, int tx, int ty) {
		c.save();
		c.translate(tx, ty);
		lay.draw(c);
		c.restore();
	}
	
	private void wordPaint(Canvas canvas, Paint paint) {
		// State 2 replaces the speaker and text with the photo, or with an empty placeholder area
		// until setPhoto supplies one.
		if (realmission_state != 2) {
			DraraRel.paintName(npcname + ":", canvas, paint,
					realmission_x + 30, realmission_y + 40,
					-16777216, -69120);
			textPaint(canvas, layout, textX, textY);
		}else{
			if (photo != null) {
				canvas.drawBitmap(photo, photo_x + 10, photo_y + 10, paint) ;
			}else{
				DraraRel.RoundRectPaint(canvas, photo_x + 10, photo_y + 15, 700, 330, DraraRel.colour_area_bg, 5);
			}
			// The note is centred by measuring it with paint: x = 20 + (720 - width) / 2.
			DraraRel.paintName(note , canvas, paint , photo_x + (photo_w - (int)paint.measureText(note))/2 , photo_y + 380 , -16777216, -69120) ;
		}
	}
	
	private void buttonPaint(Canvas canvas, Paint paint) {
		if (realmission_state == 0) {
			if (!sure) {
				canvas.drawBitmap(StateImage.button, sure_buttonXY[0], sure_buttonXY[1], paint) ;
			}else{
				canvas.drawBitmap(StateImage.button_1, sure_buttonXY[0], sure_buttonXY[1], paint) ;
			}
			canvas.drawBitmap(StateImage.jieshou, sure_buttonXY[0] + (StateImage.button_1.getWidth() - StateImage.fangqi.getWidth())/2, sure_buttonXY[1] + 15, paint) ;
		}else{
			if (missiontype == 0) {
				if (realmission_state == 1) {
					if (mission.getType().equals("1")) {
						// This paint clears missionsubmit after one pressed frame, so the caller
						// must read isMissionsubmit between the tap and the next Paint.
						if (!missionsubmit) {
							canvas.drawBitmap(StateImage.button, sure_buttonXY[0], sure_buttonXY[1], paint) ;
						}else{
							canvas.drawBitmap(StateImage.button_1, sure_buttonXY[0], sure_buttonXY[1], paint) ;
							missionsubmit = false ;
						}
						canvas.drawBitmap(StateImage.tijiao, sure_buttonXY[0] + (StateImage.button_1.getWidth() - StateImage.fangqi.getWidth())/2, sure_buttonXY[1] + 15, paint) ;
					}else if (mission.getType().equals("3")) {
						if (!uploadSwitch) {
							canvas.drawBitmap(StateImage.button, sure_buttonXY[0], sure_buttonXY[1], paint) ;
						}else{
							canvas.drawBitmap(StateImage.button_1, sure_buttonXY[0], sure_buttonXY[1], paint) ;
						}
						canvas.drawBitmap(StateImage.shangchuan, sure_buttonXY[0] + (StateImage.button_1.getWidth() - StateImage.fangqi.getWidth())/2, sure_buttonXY[1] + 15, paint) ;
					}
				}else if (realmission_state == 2) {
					// In state 2 the flag is not cleared here; it stays set until setMissionsubmit
					// resets it.
					if (!missionsubmit) {
						canvas.drawBitmap(StateImage.button, ok_buttonXY[0], ok_buttonXY[1], paint) ;
					}else{
						canvas.drawBitmap(StateImage.button_1, ok_buttonXY[0], ok_buttonXY[1], paint) ;
					}
					canvas.drawBitmap(StateImage.tijiao, ok_buttonXY[0] + (StateImage.button_1.getWidth() - StateImage.fangqi.getWidth())/2, ok_buttonXY[1] + 15, paint) ;
				}
			}else{
				if (!activitySwitch) {
					canvas.drawBitmap(StateImage.button, sure_buttonXY[0], sure_buttonXY[1], paint) ;
				}else{
					canvas.drawBitmap(StateImage.button_1, sure_buttonXY[0], sure_buttonXY[1], paint) ;
				}
				canvas.drawBitmap(StateImage.tijiao, sure_buttonXY[0] + (StateImage.button_1.getWidth() - StateImage.fangqi.getWidth())/2, sure_buttonXY[1] + 15, paint) ;
			}
		}
	}

	@Override
	public void Logic() {
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		bgPaint(canvas, paint);
		wordPaint(canvas, paint);
		buttonPaint(canvas, paint);
	}

	@Override
	public void Point() {
		// Checks run in order: back first, and then in state 0 a tap on the shared button always
		// becomes sure. The missiontype 1 and 2 branches below use the same button area, so they
		// only act once the state has moved past 0.
		if (super.BackPoint()) {
			cancel = true ;
		}else if (realmission_state == 0  && Constant.pointx > sure_buttonXY[0] &&  
				Constant.pointx < sure_buttonXY[0] + StateImage.button.getWidth() &&
				Constant.pointy > sure_buttonXY[1] && 
				Constant.pointy < sure_buttonXY[1] + StateImage.button.getHeight()) {
			sure = true ;
		}else if (missiontype == 0) {
			if (realmission_state == 1) {
				if (mission.getType().equals("1")) {
					if (Constant.pointx > input_x && Constant.pointx < input_x + input_w
							&& Constant.pointy > input_y && Constant.pointy < input_y + input_h) {
						// Requests input with code 3; setInputString later clears inputSwitch.
						MainActivity.main.useInput(3);
						inputSwitch = true;
					}else if (Constant.pointx > sure_buttonXY[0] &&  
							Constant.pointx < sure_buttonXY[0] + StateImage.button.getWidth() &&
							Constant.pointy > sure_buttonXY[1] && 
							Constant.pointy < sure_buttonXY[1] + StateImage.button.getHeight()) {
						missionsubmit = true ;
					}
				}else if (mission.getType().equals("3")) {
					if (Constant.pointx > sure_buttonXY[0] &&  
							Constant.pointx < sure_buttonXY[0] + StateImage.button.getWidth() &&
							Constant.pointy > sure_buttonXY[1] && 
							Constant.pointy < sure_buttonXY[1] + StateImage.button.getHeight()) {
						// cameraSwitch stays true until setPhoto, which also moves the dialog to
						// state 2.
						MainActivity.main.toCamera();
						cameraSwitch = true ;
					}
				}
			}else if (realmission_state == 2) {
				if (Constant.pointx > ok_buttonXY[0] &&  
						Constant.pointx < ok_buttonXY[0] + StateImage.button.getWidth() &&
						Constant.pointy > ok_buttonXY[1] && 
						Constant.pointy < ok_buttonXY[1] + StateImage.button.getHeight()) {
					missionsubmit = true ;
				}
			}
		}else if (missiontype == 1 && Constant.pointx > sure_buttonXY[0] &&  
				Constant.pointx < sure_buttonXY[0] + StateImage.button.getWidth() &&
				Constant.pointy > sure_buttonXY[1] && 
				Constant.pointy < sure_buttonXY[1] + StateImage.button.getHeight()) {
			// For example, 2 held of 5 needed shows a toast, while 5 of 5 sets activitySwitch.
			if (mission.getCompletenum() < mission.getNeednum()) {
				MainActivity.main.showToast("哎呀，您的道具好像不够呀！");
			}else{
				activitySwitch = true ;
			}
		}else if (missiontype == 2 && Constant.pointx > sure_buttonXY[0] &&  
				Constant.pointx < sure_buttonXY[0] + StateImage.button.getWidth() &&
				Constant.pointy > sure_buttonXY[1] && 
				Constant.pointy < sure_buttonXY[1] + StateImage.button.getHeight()) {
			activitySwitch = true ;
		}
	}
	

	public String getInputString() {
		return inputString;
	}

	public void setInputString(String inputString) {
		this.inputString = inputString;
		inputSwitch = false;
	}

	public boolean isInputSwitch() {
		return inputSwitch;
	}

	public Bitmap getPhoto() {
		return photo;
	}

	public void setPhoto(Bitmap photo) {
		this.photo = photo;
		cameraSwitch = false ;
		// Receiving a photo always moves the dialog to the photo panel of state 2, whatever the
		// current state.
		realmission_state = 2 ; 
	}

	public boolean isCameraSwitch() {
		return cameraSwitch;
	}

	public int getRealmission_state() {
		return realmission_state;
	}

	public void setRealmission_state(int realmission_state) {
		this.realmission_state = realmission_state;
		// From here on the dialog shows the mission note instead of npcsay, rewrapped at the same
		// 410-pixel width.
		layout = new StaticLayout(mission.getNote(), textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
	}

	public boolean isMissionsubmit() {
		return missionsubmit;
	}

	public void setMissionsubmit(boolean missionsubmit) {
		this.missionsubmit = missionsubmit;
	}

	
	public boolean isUploadSwitch() {
		return uploadSwitch;
	}

	public String getMissionid() {
		return missionid;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	public void setSure(boolean sure) {
		this.sure = sure;
	}

	public boolean isActivitySwitch() {
		return activitySwitch;
	}

	public void setActivitySwitch(boolean activitySwitch) {
		this.activitySwitch = activitySwitch;
	}
	
}
