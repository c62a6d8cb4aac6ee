/*
 * Plays back a precomputed battle from ActionData_new as an animation. A background thread steps
 * each turn through an attack phase, a defence phase and a death phase, and paint, called from
 * outside on every frame, advances the sprite frames and raises a flag when each phase's animation
 * has finished. The two sides share state through isRunAttLogic, isRunDefLogic and isRunDieLogic,
 * the per-unit status arrays (0 idle, 1 attacking, 2 being hit) and the turn index nowhuihe. Units
 * are placed from fixed 3×3 slot tables indexed by position. The constructor must finish ImgInit
 * and furyInit before it starts the thread.
 */
package com.bravotix.effect;

import com.image.StateImage;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.data.ActionData_new;
import com.data.SkillAttData;
import com.calrizo.ImgGame;
import com.ixvizo.MyPlayer;
import com.ixvizo.sprite.Sprite;
import com.ixvizo.sprite.Sprite1;
import com.bravotix.GameScene;
import com.talrevo.TalreVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Runs as its own thread. The constructor calls start(), and run() keeps looping while
 * CaChe.paySwitch stays true.
 */
public class ActionScene_new extends Thread{
	
	private ImgGame imgGame;
	private Sprite ss;
	private Sprite Wfs,Dfs;
	private Bitmap back,shanbi,quickoff,quickon,quicktxt;
	private Sprite num1,num3,num7;
	private ActionData_new data;
	private Map<String,SkillAttData> skillAttData;
	/**
	 * Fury values are indexed [turn][unit index]. Actionpaint draws the low fury sprite for values
	 * 200 to 299 and the high one for any other value of at least 100, so 250 picks low, 150 and
	 * 350 pick high, and 99 picks neither.
	 */
	private int[][] myFury;
	private int[][] otherFury;
	/**
	 * Top-left corner of the quick button bitmaps drawn by buttonPaint. The text bitmap is drawn
	 * offset by (7,14) from this point.
	 */
	private int[] quickXY={343,400};
	/**
	 * my_w and my_h must stay declared above playerXY. Instance initializers run in textual order,
	 * so the table reads 130 and 110 only because these fields are already set when it is built.
	 */
	int my_w=130;
	int my_h=110;
	/**
	 * Slots for sign-1 units on our side, indexed by position 0 to 8 in rows of three. Across each
	 * row x is 130, 40 and -50, except slot 5 at -70; y is 110, 170 and 230 by row. Sprite Y
	 * values built from this table subtract 280, as they do for every table here.
	 */
	private int[][] playerXY={
			{my_w,my_h},{my_w-90,my_h},{my_w-90-90,my_h},
			{my_w,my_h+60},{my_w-90,my_h+60},{-70,my_h+60},
			{my_w,my_h+60+60},{my_w-90,my_h+60+60},{my_w-90-90,my_h+60+60}
	};
	
	int my_antique_w=210;
	int my_antique_h=220;
	int my_antique_oh=48;
	/**
	 * Our treasure slots use the same position indexing. x is 210, 110 and 10, and y is 220, 268
	 * and 316, because rows step by my_antique_oh (48).
	 */
	private int[][] antiqueXY={
			{my_antique_w,my_antique_h},{110,my_antique_h},{10,my_antique_h},
			{my_antique_w,my_antique_h+my_antique_oh},{110,my_antique_h+my_antique_oh},{10,my_antique_h+my_antique_oh},
			{my_antique_w,my_antique_h+my_antique_oh+my_antique_oh},{110,my_antique_h+my_antique_oh+my_antique_oh},{10,my_antique_h+my_antique_oh+my_antique_oh}
	};
	int othermonsterXY_w=450;
	int othermonsterXY_h=190;
	
	/**
	 * Enemy monster slots used when pkOrAtt is 0. x is 450, 540 and 630, and y is 190, 240 and
	 * 290.
	 */
	private int[][] othermonsterXY={
			{othermonsterXY_w,othermonsterXY_h},{othermonsterXY_w+90,othermonsterXY_h},{othermonsterXY_w+180,othermonsterXY_h},
			{othermonsterXY_w,othermonsterXY_h+50},{othermonsterXY_w+90,othermonsterXY_h+50},{othermonsterXY_w+180,othermonsterXY_h+50},
			{othermonsterXY_w,othermonsterXY_h+100},{othermonsterXY_w+90,othermonsterXY_h+100},{othermonsterXY_w+180,othermonsterXY_h+100}
	};
	
	/**
	 * Slots for enemy sign-1 units. Enemy treasures in state 1 are also placed from this table,
	 * with +20/+60 offsets.
	 */
	private int[][] otherplayerXY={
		{330,170},{440,170},{530,170},
		{330,230},{440,230},{530,230},
		{330,290},{440,290},{530,290}
	};
	/**
	 * Enemy treasure slots for treasures not in state 1. Damage numbers on those treasures are
	 * drawn from here as well.
	 */
	private int[][] otherantiqueXY={
			{410,260},{510,260},{610,260},
			{410,328},{510,328},{610,328},
			{410,394},{510,394},{610,394}
	};
	
	/**
	 * Per-side offset added to sign-1 slots. ImgInit sets it to (-5,-5) or (10,10) depending on
	 * the unit's sex, and it stays (0,0) when that side has no sign-1 unit.
	 */
	private int[] myXYregulate=new int[2];
	private int[] otherXYregulate=new int[2];
	//我方单体攻击
	private int[] ssArray={ 0,0,0,1,1,1,2,2,2,3,3,3};
	//法宝切图自行准备
	private int[] antiqueeffectArray={0,0,1,1,2,2,3,3,4,4,5,5,5,5,4,4,3,3,2,2,1,1,0,0};
	//我方攻击
	private int[] playerAttArray={ 4,5,6,7,8,9,10,11,12,13,14,15};
	//我方站立
	private int[] playerstopArray={ 0,0,1,1,2,2,3,3};
	
	//地人攻击
	private int[] drAttArray={ 4,4,5,5,6,6,7,7,8,8};
	//地人站立
	private int[] drstopArray={ 0,0,1,1,2,2,3,3};
	private int playerNum;
	private int direnNum;
	
	/**
	 * Set by attlogic on skill turns (defend code 202). A value of 1 makes skillDefLogic and
	 * skillDieLogic act on our units, and 2 makes them act on the enemy. Our attack lands on our
	 * own units only when the first defence action is 402, and an enemy attack with 402 likewise
	 * lands on the enemy's own units.
	 */
	private int skillDefence=-1;
	
	private MyPlayer[] player;
	private MyPlayer[]  diren;
	private Sprite[] myantiqueeffect;
	private Sprite[] otherantiqueeffect;
	private Bitmap lowFury;
	private Bitmap highFury;
	private Sprite[] myLowFury,myHighFury,otherLowFury,otherHighFury;
	private static Paint uiPaint1=new Paint();
	
	/**
	 * Status per unit: attlogic sets 1, deflogic and skillDefLogic set 2, and Actionpaint returns
	 * each to 0 when its animation ends.
	 */
	private int[] playstatus;
	private int[] otherplaystatus;
	/**
	 * Death state per unit: 0 alive, 1 fading, 2 gone. dielogic and skillDieLogic set 1, and
	 * Actionpaint moves the unit to 2 once the fade completes.
	 */
	private int[] playerdie;
	private int[] otherplaydie;
	/**
	 * Keyed by unit index as a string ("0", "1", …). skillDefLogic fills one entry per target of a
	 * skill turn, and the status-2 branch of Actionpaint reads it back with i+"". Entries are
	 * overwritten on later skill turns, never removed.
	 */
	private Map<String,Sprite1> skillSprite=new HashMap<String,Sprite1>();
	private Map<String,String> skillHurt=new HashMap<String,String>();
	
	private GameScene scene;
	/**
	 * Hand-off flags between run() and Actionpaint. run() clears each one after running its phase,
	 * while Actionpaint raises the defence flag and the death flag when the matching animations
	 * end.
	 */
	private Boolean isRunAttLogic=false,isRunDieLogic=false;
	private boolean isRunDefLogic=false;
	private int nowhuihe;//当前回合
	private int huihe;//总回合
	private boolean baojiSwitch,shanbiSwitch;
	private boolean zhengdongSwitch;
	/**
	 * Phase of the treasure lunge: 1 rising, 2 one frame forward, 3 falling back, 0 idle. attlogic
	 * sets 1 for every sign-2 attacker.
	 */
	private int amoveSwtich;
	
	private String DirenId;//地人ID
	private boolean isMyHave=false,isOtherHave=false;
	
	
	private int[] playerState;//我方宝物装备状态
	private int[] otherState;//敌方宝物装备状态
	
	
	/**
	 * Holds the indices of defenders whose hit animation has finished this turn. When its size
	 * reaches data.getDefenceNum() for the turn, Actionpaint raises isRunDieLogic. Because it is a
	 * set, an index added on several frames counts once, and run() clears it before both the
	 * defence and the death phase.
	 */
	private Collection set=new HashSet();
	private int[] treaStopArray={0,1,2,3,4};
	private int[] treaAttArray={5,5,5,6,6,6,7,7,7,8,8,8,9,9,9};
	/**
	 * Builds every sprite from assets and from data. data, sex, playerState and otherState must
	 * already be set, because each unit's sheet, frame layout and slot table depend on them.
	 */
	private  void  ImgInit(){
		scene.quickSwitch2=false;
		
		//数字切图
		num1=new Sprite(imgGame.num1,11,1);
		// Each number sheet is cut into 11 frames in one row, and PaintNumber chooses one frame
		// per character it draws.
		num3=new Sprite(imgGame.num3,11,1);
		Bitmap num7i=StateImage.getImageFromAssetsFile("action/effatt/num7.png");
		num7=new Sprite(num7i,11,1);
		num7i.recycle();
	
		back=StateImage.getImageFromAssetsFile("action/back.png");
		shanbi=StateImage.getImageFromAssetsFile("action/shanbi.png");
		
		// All per-unit arrays for our side are sized by our position count, so index i names the
		// same unit in player, playstatus, playerdie, myantiqueeffect and the fury arrays.
		player=new MyPlayer[data.getPlayposition().length];
		playstatus=new int[data.getPlayposition().length];
		otherplaystatus=new int[data.getOtherplayposition().length];
		playerdie=new int[data.getPlayposition().length];
		// The turn-0 HP row serves as each unit's maximum HP for every later setHP call and for
		// heal clamping.
		playermaxHP=data.getPlayerHP()[0];
		
		// data.getHurt() holds one entry per turn, so huihe is the number of turns that run()
		// plays through.
		huihe=data.getHurt().length;
		
		myantiqueeffect=new Sprite[data.getPlayposition().length];
		myLowFury=new Sprite[data.getPlayposition().length];
		myHighFury=new Sprite[data.getPlayposition().length];
		System.out.println(" myHighFury>>>>"+myHighFury.length);
		for (int i = 0; i < data.getPlayposition().length; i++) {
			// Sign 1 builds a 4×4 sheet chosen by sex (1 selects the nangj asset) together with
			// the 10-frame Wfs effect, and sets myXYregulate. Sign 2 builds a treasure, and any
			// other sign leaves player[i] null.
			if(data.getPlaysign()[i]==1){
				Bitmap playImg;
				if(sex==1){
					playImg=StateImage.getImageFromAssetsFile("action/nangj.png");
					player[i]=new MyPlayer(playImg,4,4,true,0);
					if(playImg!=null&&!playImg.isRecycled()){
					}
					Bitmap playFS=StateImage.getImageFromAssetsFile("action/fs2.png");
					Wfs=new Sprite(playFS,10,1);
					if(playFS!=null&&!playFS.isRecycled()){
					}
					myXYregulate[0]=-5;
					myXYregulate[1]=-5;
				}else{
					playImg=StateImage.getImageFromAssetsFile("action/nvgj.png");
					player[i]=new MyPlayer(playImg,4,4,true,1);
					if(playImg!=null&&!playImg.isRecycled()){
					}
					Bitmap playFS=StateImage.getImageFromAssetsFile("action/fs1.png");
					Wfs=new Sprite(playFS,10,1);
					if(playFS!=null&&!playFS.isRecycled()){
					}
					myXYregulate[0]=10;
					myXYregulate[1]=10;
				}
				player[i].setHP(data.getPlayerHP()[0][i],playermaxHP[i]);
				player[i].setFormSequence(playerstopArray);
				// The unit sits at its slot plus myXYregulate, with 280 subtracted from Y.
				player[i].setSpriteX(playerXY[data.getPlayposition()[i]][0]+myXYregulate[0]);
				player[i].setSpriteY(playerXY[data.getPlayposition()[i]][1]+myXYregulate[1]-280);
			}else if(data.getPlaysign()[i]==2){
				Bitmap playImg=StateImage.getImageFromAssetsFile("action/antique/"+data.getPlayImg()[i]+".png");
				// A state 1 treasure uses a 10-frame sheet playing treaStopArray on the playerXY
				// grid, shifted by (+20,+60). Any other treasure is a single frame on antiqueXY,
				// with a 6-frame effect sprite on top that plays antiqueeffectArray.
				if(playerState[i]==1){
					player[i]=new MyPlayer(playImg,10,1,true,2);
					player[i].setFormSequence(treaStopArray);
					player[i].setSpriteX(playerXY[data.getPlayposition()[i]][0]+myXYregulate[0]+20);
					player[i].setSpriteY(playerXY[data.getPlayposition()[i]][1]+myXYregulate[1]-280+60);
				}else{
					player[i]=new MyPlayer(playImg,1,1,true,2);
					player[i].setSpriteX(antiqueXY[data.getPlayposition()[i]][0]);
					player[i].setSpriteY(antiqueXY[data.getPlayposition()[i]][1]-280);
					Bitmap effectBit =StateImage.getImageFromAssetsFile("action/effect/"+data.getPlayfive()[i]+".png");
					myantiqueeffect[i]=new Sprite(effectBit, 6, 1);
					myantiqueeffect[i].setFormSequence(antiqueeffectArray);
					if(effectBit!=null&&!effectBit.isRecycled()){
					}
					myantiqueeffect[i].setSpriteX(antiqueXY[data.getPlayposition()[i]][0]);
					myantiqueeffect[i].setSpriteY(antiqueXY[data.getPlayposition()[i]][1]-280);
				}
				player[i].setHP(data.getPlayerHP()[0][i],playermaxHP[i]);
				if(playImg!=null&&!playImg.isRecycled()){
				}	
			}
		}
		// Enemy arrays are sized by the enemy position count, so index i means the same unit
		// across diren, otherplaystatus, otherplaydie and the fury arrays.
		diren=new MyPlayer[data.getOtherplayposition().length];
		otherplaydie=new int[data.getOtherplayposition().length];
		otherplayermaxHP=data.getOtherPlayHP()[0];
		otherLowFury=new Sprite[data.getOtherplayposition().length];
		otherHighFury=new Sprite[data.getOtherplayposition().length];
       // When pkOrAtt is 0, every enemy comes from data.getMonsters() as a 9-frame sheet on
       // othermonsterXY. Otherwise enemies are built by sign as on our side. otherantiqueeffect is
       // allocated only in that second case, and Actionpaint reads it only when pkOrAtt is 1.
       if(data.getPkOrAtt()==0){
		
		 for (int i = 0; i < diren.length; i++) {
			 diren[i]=new MyPlayer(data.getMonsters()[i],9,1,true,3);
	 		 diren[i].setHP(data.getOtherPlayHP()[0][i],otherplayermaxHP[i]);
	 		 diren[i].setFormSequence(drstopArray);
			 diren[i].setSpriteX(othermonsterXY[data.getOtherplayposition()[i]][0]);
			 diren[i].setSpriteY(othermonsterXY[data.getOtherplayposition()[i]][1]-280);
			}
		}else{
			otherantiqueeffect=new Sprite[data.getOtherplayposition().length];
			for (int i = 0; i < diren.length; i++) {
				if(data.getOtherplaysign()[i]==1){
					Bitmap playImg;
					if(data.getOtherplaysex()==1){
						playImg=StateImage.getImageFromAssetsFile("action/nangjy.png");
						diren[i]=new MyPlayer(playImg,4,4,true,0);
						diren[i].setHP(data.getOtherPlayHP()[0][i],otherplayermaxHP[i]);
						if(playImg!=null&&!playImg.isRecycled()){
						}
						Bitmap playFS=StateImage.getImageFromAssetsFile("action/fs2.png");
						Dfs=new Sprite(playFS,10,1);
						if(playFS!=null&&!playFS.isRecycled()){
						}	
						otherXYregulate[0]=-5;
						otherXYregulate[1]=-5;
					}else{
						 playImg=StateImage.getImageFromAssetsFile("action/nvgjy.png");
						diren[i]=new MyPlayer(playImg,4,4,true,1);
						diren[i].setHP(data.getOtherPlayHP()[0][i],otherplayermaxHP[i]);
						if(playImg!=null&&!playImg.isRecycled()){
						}
						Bitmap playFS=StateImage.getImageFromAssetsFile("action/fs1.png");
						Dfs=new Sprite(playFS,10,1);
						if(playFS!=null&&!playFS.isRecycled()){
						}
						otherXYregulate[0]=10;
						otherXYregulate[1]=10;
					}
					
					// The later setFormSequence call replaces this one, so enemy sign-1 units
					// stand on drstopArray.
					diren[i].setFormSequence(playerstopArray);
					diren[i].setHP(data.getOtherPlayHP()[0][i],otherplayermaxHP[i]);
					diren[i].setFormSequence(drstopArray);
					diren[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0]+otherXYregulate[0]);
					diren[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1]+otherXYregulate[1]-280);
				}else if(data.getOtherplaysign()[i]==2){
					//地方宝物
					Bitmap playImg=StateImage.getImageFromAssetsFile("action/antique/"+data.getOtherplayImg()[i]+".png");
					if(otherState[i]==1){
						diren[i]=new MyPlayer(playImg,10,1,true,2);
						diren[i].setFormSequence(treaStopArray);
						diren[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0]+myXYregulate[0]+20);
						diren[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1]+myXYregulate[1]-280+60);
					}else{
						diren[i]=new MyPlayer(playImg,1,1,true,2);
						diren[i].setSpriteX(otherantiqueXY[data.getOtherplayposition()[i]][0]);
						diren[i].setSpriteY(otherantiqueXY[data.getOtherplayposition()[i]][1]-280);
						Bitmap effectBit =StateImage.getImageFromAssetsFile("action/effect/"+data.getOtherplayfive()[i]+".png");
						otherantiqueeffect[i]=new Sprite(effectBit, 6, 1);
						otherantiqueeffect[i].setFormSequence(antiqueeffectArray);
						if(effectBit!=null&&!effectBit.isRecycled()){
						}
						otherantiqueeffect[i].setSpriteX(otherantiqueXY[data.getOtherplayposition()[i]][0]);
						otherantiqueeffect[i].setSpriteY(otherantiqueXY[data.getOtherplayposition()[i]][1]-280);
					}
					diren[i].setHP(data.getOtherPlayHP()[0][i],otherplayermaxHP[i]);
				}
			}
		}
		//single动作帧切图
		Bitmap ssi=StateImage.getImageFromAssetsFile("action/ss.png");
		// ss plays the 4 frames of action/ss.png through ssArray, showing each frame for three
		// paints (12 paints in all). deflogic places it over the target on normal turns.
		ss=new Sprite(ssi,4,1);
		ss.setFormSequence(ssArray);
		if(ssi!=null&&!ssi.isRecycled()){
		}
	
		// These three bitmaps are drawn only by buttonPaint.
		quickoff=StateImage.getImageFromAssetsFile("action/quickoff.png");
		quickon=StateImage.getImageFromAssetsFile("action/quickon.png");
		quicktxt=StateImage.getImageFromAssetsFile("action/quicktxt.png");
	}
	private int shanhaiNum;
	private int playermaxHP[];
	private int otherplayermaxHP[];
	/**
	 * baojipaint runs first so that its canvas shift applies to everything drawn afterwards. Then
	 * a black rectangle at alpha 0x99 covers the 800×480 area, the background is drawn at y 280,
	 * and the units, the quick button and the skill name follow.
	 */
	public void paint(Canvas canvas, Paint paint) {
		baojipaint(canvas,paint);
		paint.setColor(0x99000000);
		canvas.drawRect(0, 0, 800, 480, paint);
		paint.setColor(Color.BLACK);
		canvas.drawBitmap(back, 0+shake_x, 280+shake_y, paint);
		Actionpaint(canvas,paint);
		buttonPaint(canvas,paint);
		if(isSkillNamePaint){
			skillNamePaint(canvas,paint);
		}
	}
	/**
	 * Draws enemies first and then our side. For each unit it draws according to the death state,
	 * checks whether the turn's defenders are all done, and then advances the unit's status
	 * animation. Status 1 is set only on otherplaytemp or playtemp by attlogic, so inside case 1
	 * the loop index and that field name the same unit.
	 */
	private void Actionpaint(Canvas canvas, Paint paint) {
		//敌方
		for (int i = 0; i < diren.length; i++) {
			if(otherplaydie[i]==0){
				diren[i].Paint(canvas, paint, 0);
				if(data.getPkOrAtt()==1){
					if(otherantiqueeffect[i]!=null){
						otherantiqueeffect[i].Paint(canvas, paint, 0);
					}
					if(otherFury[nowhuihe][i]>=200&&otherFury[nowhuihe][i]<300){
						if(otherLowFury[i]!=null){
							otherLowFury[i].Paint(canvas, paint, 0);
						}
					}else if(otherFury[nowhuihe][i]>=100){
						if(otherHighFury[i]!=null){
							otherHighFury[i].Paint(canvas, paint, 0);
						}
					}
				}
			}else if(otherplaydie[i]==1){
				//阵亡渐隐
				paint.setAlpha(playeropenness);
				diren[i].Paint(canvas, paint, 0);
				// playeropenness is shared by every fading unit and drops by 50 per paint, so
				// alpha runs 255, 205, 155, 105, 55, 5. After that sixth draw it falls below 0,
				// the unit moves to state 2 and is no longer drawn, and the value resets to 255.
				playeropenness-=50;
				if(playeropenness<0){
					otherplaydie[i]=2;
					playeropenness=255;
				}
			}
			// The check runs once per unit, so isRunDieLogic can be raised partway through the
			// loop as soon as enough defenders have finished.
			if(set.size()>=data.getDefenceNum()[nowhuihe]){
				isRunDieLogic=true;
			}
			switch (otherplaystatus[i]) {
			case 1:
				//攻击动作
				if(data.getPkOrAtt()==0){
					// A monster attack ends once the last frame of drAttArray is reached. The
					// monster then returns to its slot and its stand sequence, and the defence
					// phase is requested.
					if(diren[otherplaytemp].getIndexForm()>=diren[otherplaytemp].getFormSequence().length-1){
						diren[otherplaytemp].setSpriteX(othermonsterXY[data.getOtherplayposition()[i]][0]);
						diren[otherplaytemp].setSpriteY(othermonsterXY[data.getOtherplayposition()[i]][1]-280);
						diren[otherplaytemp].setIndexForm(0);
						diren[otherplaytemp].setNextForm(true);
						diren[otherplaytemp].setFormSequence(drstopArray);
						otherplaystatus[otherplaytemp]=0;
						isRunDefLogic=true;
					}
				}else if(isotherplayer){
					if(diren[otherplaytemp].getIndexForm()>=diren[otherplaytemp].getFormSequence().length-1){
						diren[otherplaytemp].setIndexForm(0);
						diren[otherplaytemp].setNextForm(true);
						diren[otherplaytemp].setFormSequence(playerstopArray);
						otherplaystatus[otherplaytemp]=0;
						Dfs.setIndexForm(0);
						isRunDefLogic=true;
					}
				}else if(otherState[i]==1&&data.getDefenddate()[nowhuihe]!=202){
					if(data.getDefenddate()[nowhuihe]!=202&&diren[otherplaytemp].getIndexForm()>=diren[otherplaytemp].getFormSequence().length-1){
						diren[otherplaytemp].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0]+myXYregulate[0]+20);
						diren[otherplaytemp].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1]+myXYregulate[1]-280+60);
						diren[otherplaytemp].setIndexForm(0);
						diren[otherplaytemp].setNextForm(true);
						diren[otherplaytemp].setFormSequence(treaStopArray);
						otherplaystatus[otherplaytemp]=0;
						if(otherLowFury[otherplaytemp]!=null){
							otherLowFury[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0]+(diren[i].getImgW()-fury_w)/2+10-10);
							otherLowFury[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1]+(diren[i].getImgH()-fury_h)/2-280+80);
						}else if(otherHighFury[otherplaytemp]!=null){
							otherHighFury[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0]+(diren[i].getImgW()-fury_w)/2+10-10);
							otherHighFury[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1]+(diren[i].getImgH()-fury_h)/2-280+80);
						}
						isRunDefLogic=true;
					}
				}else{
					//法宝移动：上移、前冲、回落
					switch (amoveSwtich) {
					// Rising phase: the offset grows 25 px per paint (25, 50, 75, 100) over four
					// paints, and the fifth paint switches to phase 2. The effect and fury sprites
					// get the same offset so they stay on the treasure.
					case 1:
						if(antiquemove<100){
							antiquemove+=25;
							diren[otherplaytemp].setXY(0, -antiquemove);
							if(otherState[i]!=1){
								otherantiqueeffect[otherplaytemp].setXY(0, -antiquemove);
							}
							if(otherLowFury[otherplaytemp]!=null){
								otherLowFury[otherplaytemp].setXY(0, -antiquemove);
							}else if(otherHighFury[otherplaytemp]!=null){
								otherHighFury[otherplaytemp].setXY(0, -antiquemove);
							}
						}else{
							amoveSwtich=2;
						}
						break;
					// For one frame the treasure is held at the top and pushed 20 px toward our
					// side. Our treasures use +20 instead.
					case 2:
						diren[otherplaytemp].setXY(-20, -antiquemove);
						if(otherState[i]!=1){
							otherantiqueeffect[otherplaytemp].setXY(-20, -antiquemove);
						}
						if(otherLowFury[otherplaytemp]!=null){
							otherLowFury[otherplaytemp].setXY(-20, -antiquemove);
						}else if(otherHighFury[otherplaytemp]!=null){
							otherHighFury[otherplaytemp].setXY(-20, -antiquemove);
						}
						amoveSwtich=3;
						break;
					// Falls 25 px per paint back to 0, then clears all offsets, returns the unit
					// to idle and requests the defence phase. The whole lunge, 4+1+1+4+1 paints,
					// takes eleven frames.
					case 3:
						if(antiquemove>0){
							antiquemove-=25;
							diren[otherplaytemp].setXY(0, -antiquemove);
							if(otherState[i]!=1){
								otherantiqueeffect[otherplaytemp].setXY(0, -antiquemove);
							}
							if(otherLowFury[otherplaytemp]!=null){
								otherLowFury[otherplaytemp].setXY(0, -antiquemove);
							}else if(otherHighFury[otherplaytemp]!=null){
								otherHighFury[otherplaytemp].setXY(0, -antiquemove);
							}
						}else{
							diren[otherplaytemp].setXY(0, 0);
							if(otherState[i]!=1){
								otherantiqueeffect[otherplaytemp].setXY(0, 0);
							}
							if(otherLowFury[otherplaytemp]!=null){
								otherLowFury[otherplaytemp].setXY(0, 0);
							}else if(otherHighFury[otherplaytemp]!=null){
								otherHighFury[otherplaytemp].setXY(0, 0);
							}
							otherplaystatus[otherplaytemp]=0;
							antiquemove=0;
							amoveSwtich=0;
							isRunDefLogic=true;
						}
						break;
					default:
						break;
					}
				}
				break;
			// On skill turns (202), each target plays its own Sprite1 from skillSprite and shows
			// its own hurt value. Otherwise one shared effect plays (Wfs after a sign-1 attack, ss
			// otherwise), and the number is drawn at this turn's defend slot.
			case 2:
				//受伤动作
				if(data.getPkOrAtt()==0){
					if(!isplayer){
						if(data.getDefenddate()[nowhuihe]==202){
							if(skillSprite.get(i+"")!=null){
								// The value is the decimal string that skillDefLogic stored from
								// defenceHurt, so it parses back to that number.
								shanhaiNum=Integer.parseInt(skillHurt.get(i+""));
								skillSprite.get(i+"").Paint(canvas, paint);
								if(skillSprite.get(i+"").getIndexForm()>=skillSprite.get(i+"").getFormSequence().length-1){
									skillSprite.get(i+"").del();
									otherplaystatus[i]=0;
									set.add(i);
								}
							}
						}else{
							ss.Paint(canvas, paint, 0);
							if(ss.getIndexForm()>=ss.getFormSequence().length-1){
								ss.setIndexForm(0);
								ss.setNextForm(true);
								// Clears the status through atttemp, the target index deflogic
								// resolved for this turn, rather than through i.
								otherplaystatus[atttemp]=0;
								set.add(i);
								System.out.println("敌方受伤完成");
							}
						}
						PaintNumber(canvas, uiPaint1, ""+shanhaiNum, othermonsterXY[data.getDefendposition()[nowhuihe]][0], othermonsterXY[data.getDefendposition()[nowhuihe]][1]-20, 0);
					}else{
						if(data.getDefenddate()[nowhuihe]==202){
							if(skillSprite.get(i+"")!=null){
								shanhaiNum=Integer.parseInt(skillHurt.get(i+""));
								skillSprite.get(i+"").Paint(canvas, paint);
								if(skillSprite.get(i+"").getIndexForm()>=skillSprite.get(i+"").getFormSequence().length-1){
									skillSprite.get(i+"").del();
									otherplaystatus[i]=0;
									set.add(i);
								}
							}
						}else{
							Wfs.Paint(canvas, paint, 0);
							if(Wfs.getIndexForm()>=Wfs.getFormSequence().length-1){
								Wfs.setIndexForm(0);
								Wfs.setNextForm(true);
								otherplaystatus[atttemp]=0;
								set.add(i);
								System.out.println("敌方受伤完成");
							}
						}
						PaintNumber(canvas, uiPaint1, ""+shanhaiNum, othermonsterXY[data.getDefendposition()[nowhuihe]][0], othermonsterXY[data.getDefendposition()[nowhuihe]][1]-20, 0);
					}
				}else{
					if(isplayer){
						if(data.getDefenddate()[nowhuihe]==202){
							if(skillSprite.get(i+"")!=null){
								shanhaiNum=Integer.parseInt(skillHurt.get(i+""));
								skillSprite.get(i+"").Paint(canvas, paint);
								if(skillSprite.get(i+"").getIndexForm()>=skillSprite.get(i+"").getFormSequence().length-1){
									skillSprite.get(i+"").del();
									otherplaystatus[i]=0;
									set.add(i);
								}
							}
						}else{
							Wfs.Paint(canvas, paint, 0);
							if(Wfs.getIndexForm()>=Wfs.getFormSequence().length-1){
								Wfs.setIndexForm(0);
								Wfs.setNextForm(true);
								otherplaystatus[atttemp]=0;
								set.add(i);
								System.out.println("敌方受伤完成");
							}
						}
						PaintNumber(canvas, uiPaint1, ""+shanhaiNum, otherplayerXY[data.getDefendposition()[nowhuihe]][0]+otherXYregulate[0]+65, otherplayerXY[data.getDefendposition()[nowhuihe]][1]+otherXYregulate[1], 0);
					}else{
						if(data.getDefenddate()[nowhuihe]==202){
							if(skillSprite.get(i+"")!=null){
								shanhaiNum=Integer.parseInt(skillHurt.get(i+""));
								skillSprite.get(i+"").Paint(canvas, paint);
								if(skillSprite.get(i+"").getIndexForm()>=skillSprite.get(i+"").getFormSequence().length-1){
									skillSprite.get(i+"").del();
									otherplaystatus[i]=0;
									set.add(i);
								}
							}
						}else{
							ss.Paint(canvas, paint, 0);
							if(ss.getIndexForm()>=ss.getFormSequence().length-1){
								ss.setIndexForm(0);
								ss.setNextForm(true);
								otherplaystatus[atttemp]=0;
								set.add(i);
								System.out.println("敌方受伤完成");
							}
						}
						PaintNumber(canvas, uiPaint1, ""+shanhaiNum, otherantiqueXY[data.getDefendposition()[nowhuihe]][0], otherantiqueXY[data.getDefendposition()[nowhuihe]][1]-20, 0);
					}
				}
				break;
			default:
				break;
			}
		}
		//我方
		for (int i = 0; i < player.length; i++) {
			// Mirrors the enemy loop for our side. The main differences are that our treasures
			// lunge +20 toward the enemy and that the hits on us use Dfs.
			if(playerdie[i]==0){
				player[i].Paint(canvas, paint, 0);
				if(myantiqueeffect[i]!=null){
					myantiqueeffect[i].Paint(canvas, paint, 0);
				}
				if(myFury[nowhuihe][i]>=200&&myFury[nowhuihe][i]<300){
					if(myLowFury[i]!=null){
						myLowFury[i].Paint(canvas, paint, 0);
					}
				}else if(myFury[nowhuihe][i]>=100){
					if(myHighFury[i]!=null){
						myHighFury[i].Paint(canvas, paint, 0);
					}
				}
			}else if(playerdie[i]==1){
				//阵亡渐隐
				paint.setAlpha(playeropenness);
				player[i].Paint(canvas, paint, 0);
				playeropenness-=50;
				if(playeropenness<0){
					playerdie[i]=2;
					playeropenness=255;
				}
			}
			if(set.size()>=data.getDefenceNum()[nowhuihe]){
				isRunDieLogic=true;
			}
			switch (playstatus[i]) {
			case 1:
				//攻击动作
				if(isplayer){
					// A sign-1 attack ends on the last frame of playerAttArray. The unit goes back
					// to standing, Wfs is rewound and the defence phase is requested.
					if(player[playtemp].getIndexForm()>=player[playtemp].getFormSequence().length-1){
						player[playtemp].setIndexForm(0);
						player[playtemp].setNextForm(true);
						player[playtemp].setFormSequence(playerstopArray);
						playstatus[playtemp]=0;
						Wfs.setIndexForm(0);
						isRunDefLogic=true;
					}
				}else if(playerState[i]==1&&data.getDefenddate()[nowhuihe]!=202){
					if(data.getDefenddate()[nowhuihe]!=202&&player[playtemp].getIndexForm()>=player[playtemp].getFormSequence().length-1){
						player[playtemp].setSpriteX(playerXY[data.getPlayposition()[i]][0]+myXYregulate[0]+20);
						player[playtemp].setSpriteY(playerXY[data.getPlayposition()[i]][1]+myXYregulate[1]-280+60);
						player[playtemp].setIndexForm(0);
						player[playtemp].setNextForm(true);
						player[playtemp].setFormSequence(treaStopArray);
						playstatus[playtemp]=0;
						if(myLowFury[playtemp]!=null){
							// The fury offset nets to +10-25-10+25+15 = +15 on X, and Y is +80-280
							// = -200 from the slot, matching the state 1 position furyInit uses.
							myLowFury[i].setSpriteX(playerXY[data.getPlayposition()[i]][0]+(player[i].getImgW()-fury_w)/2+10-25-10+25+15);
							myLowFury[i].setSpriteY(playerXY[data.getPlayposition()[i]][1]+(player[i].getImgH()-fury_h)/2-280+80);
						}else if(myHighFury[playtemp]!=null){
							System.out.println("》》》》》大怒火坐标重新定位<<<<<<<<<<<<");
							myHighFury[i].setSpriteX(playerXY[data.getPlayposition()[i]][0]+(player[i].getImgW()-fury_w)/2+10-25-10+25+15);
							myHighFury[i].setSpriteY(playerXY[data.getPlayposition()[i]][1]+(player[i].getImgH()-fury_h)/2-280+80);
						}
						isRunDefLogic=true;
					}
				}else{
					//法宝移动：上移、前冲、回落
					switch (amoveSwtich) {
					// This is the same three-phase lunge as the enemy side: four paints up, one
					// forward at +20, four down, one reset.
					case 1:
						if(antiquemove<100){
							antiquemove+=25;
							player[playtemp].setXY(0, -antiquemove);
							if(playerState[i]!=1){
								myantiqueeffect[playtemp].setXY(0, -antiquemove);
							}
							if(myLowFury[playtemp]!=null){
								myLowFury[playtemp].setXY(0, -antiquemove);
							}else if(myHighFury[playtemp]!=null){
								myHighFury[playtemp].setXY(0, -antiquemove);
							}
						}else{
							amoveSwtich=2;
						}
						break;
					case 2:
						player[playtemp].setXY(20, -antiquemove);
						if(playerState[i]!=1){
							myantiqueeffect[playtemp].setXY(20, -antiquemove);
						}
						if(myLowFury[playtemp]!=null){
							myLowFury[playtemp].setXY(20, -antiquemove);
						}else if(myHighFury[playtemp]!=null){
							myHighFury[playtemp].setXY(20, -antiquemove);
						}
						amoveSwtich=3;
						break;
					case 3:
						if(antiquemove>0){
							antiquemove-=25;
							player[playtemp].setXY(0, -antiquemove);
							if(playerState[i]!=1){
								myantiqueeffect[playtemp].setXY(0, -antiquemove);
							}
							if(myLowFury[playtemp]!=null){
								myLowFury[playtemp].setXY(0, -antiquemove);
							}else if(myHighFury[playtemp]!=null){
								myHighFury[playtemp].setXY(0, -antiquemove);
							}
						}else{
							player[playtemp].setXY(0, 0);
							if(playerState[i]!=1){
								myantiqueeffect[playtemp].setXY(0, 0);
							}
							if(myLowFury[playtemp]!=null){
								myLowFury[playtemp].setXY(0, 0);
							}else if(myHighFury[playtemp]!=null){
								myHighFury[playtemp].setXY(0, 0);
							}
							playstatus[playtemp]=0;
							antiquemove=0;
							amoveSwtich=0;
							isRunDefLogic=true;
						}
						break;
					default:
						break;
					}
				}
				break;
			case 2:
				//受伤动作
				if(isotherplayer){
					// On normal turns, a hit from an enemy sign-1 unit shows Dfs and any other
					// attacker shows ss. The number goes at playerXY plus 65 in the first case and
					// at antiqueXY minus 20 in the second.
					if(data.getDefenddate()[nowhuihe]==202){
						if(skillSprite.get(i+"")!=null){
							shanhaiNum=Integer.parseInt(skillHurt.get(i+""));
							skillSprite.get(i+"").Paint(canvas, paint);
							if(skillSprite.get(i+"").getIndexForm()>=skillSprite.get(i+"").getFormSequence().length-1){
								skillSprite.get(i+"").del();
								playstatus[i]=0;
								set.add(i);
							}
						}
					}else{
						Dfs.Paint(canvas, paint, 0);
						if(Dfs.getIndexForm()>=Dfs.getFormSequence().length-1){
							Dfs.setIndexForm(0);
							Dfs.setNextForm(true);
							playstatus[otheratttemp]=0;
							set.add(i);
							System.out.println("我方受伤完成");
						}
					}
					PaintNumber(canvas, uiPaint1, ""+shanhaiNum, playerXY[data.getDefendposition()[nowhuihe]][0]+65, playerXY[data.getDefendposition()[nowhuihe]][1], 0);
				}else{
					if(data.getDefenddate()[nowhuihe]==202){
						if(skillSprite.get(i+"")!=null){
							shanhaiNum=Integer.parseInt(skillHurt.get(i+""));
							skillSprite.get(i+"").Paint(canvas, paint);
							if(skillSprite.get(i+"").getIndexForm()>=skillSprite.get(i+"").getFormSequence().length-1){
								skillSprite.get(i+"").del();
								playstatus[i]=0;
								set.add(i);
							}
						}
					}else{
						ss.Paint(canvas, paint, 0);
						if(ss.getIndexForm()>=ss.getFormSequence().length-1){
							ss.setIndexForm(0);
							ss.setNextForm(true);
							playstatus[otheratttemp]=0;
							set.add(i);
							System.out.println("我方受伤完成");
						}
					}
					PaintNumber(canvas, uiPaint1, ""+shanhaiNum, antiqueXY[data.getDefendposition()[nowhuihe]][0], antiqueXY[data.getDefendposition()[nowhuihe]][1]-20, 0);
				}
				break;
			default:
				break;
			}
		}
	}
	/**
	 * While zhengdongSwitch is set, shifts the canvas by (2,2) and clears the flag, so each time
	 * the flag is raised it moves a single frame. deflogic raises it for defend code 200 combined
	 * with attack code 101.
	 */
	private void baojipaint(Canvas canvas, Paint paint) {
		if(zhengdongSwitch){
			canvas.translate(2, 2);
		canvas.translate(0, 0);
			zhengdongSwitch=false;
		}
	}
	private int shake_x=0,shake_y=0;
	private int count=0;
	private int playtemp=-1,atttemp=-1;
	private boolean isplayer=false;
	private boolean isattplayer=false;
	private int otherplaytemp=-1,otheratttemp=-1;
	private boolean isotherplayer=false;
	private boolean isotherattplayer=false;
	//法宝移动
	private int antiquemove=0;
	//待死透明
	private int playeropenness=255;
	
	
	private int numopenness=255;
	private int nummove=0;
	/**
	 * Each call fades the number by 15 and lifts it by 3 px, and deflogic resets both values. The
	 * k-th frame after a hit is drawn at alpha 255−15(k−1) and 3k px higher, so frame 5 has alpha
	 * 195 and sits 15 px up.
	 */
	private void PaintNumber(Canvas canvas, Paint paint, String num,int x,int y, int index) {
		paint.setAlpha(numopenness);
		numopenness-=15;;
		nummove+=3;
		// While shanbiSwitch is set, the shanbi bitmap replaces the digits. deflogic sets it for
		// defend code 201.
		if(shanbiSwitch){
			canvas.drawBitmap(shanbi, x, y-nummove, paint);
        }else{
        	Sprite numSprite;
        	// num3 is used while baojiSwitch is set (attack code 101) and num1 otherwise. num7
        	// overrides both on skill turns whose first defence action is 402.
        	if(baojiSwitch){
        		numSprite=num3;
        	}else{
        		numSprite=num1;
        	}
    		
        	if(data.getDefenddate()[nowhuihe]==202&&skillAttData.get(nowhuihe+"").getDefenceAction()[0]==402){
        		numSprite=num7;
        	}
        	// Frame 9 is drawn first, just left of x. Then each character c is drawn at x plus i
        	// widths using frame c−1, so "35" draws frames 9, 2 and 4 at x−w, x and x+w. A '-' is
        	// skipped but still keeps its slot.
        	char[] n=num.toCharArray();
        	numSprite.setIndexForm(9);
        	numSprite.setSpriteX(x-numSprite.getImgW());
        	numSprite.setSpriteY(y-nummove-280);
            numSprite.Paint(canvas, paint, 0);
        	for (int i = 0; i < n.length; i++) {
        		if(n[i]!='-'){
	        		numSprite.setIndexForm(Integer.parseInt(""+n[i])-1);
	        		numSprite.setSpriteX(numSprite.getImgW()*i+x);
	        		numSprite.setSpriteY(y-nummove-280);
                    numSprite.Paint(canvas, paint, 0);
                    }
			}
        	
        	
        }
	}
	
	private int sex;
	private int actionNum=0;
	/**
	 * Resolves the attacker from its position, sets its status to 1 and starts its attack frames.
	 * Sign-1 units attack from their own slot, while state 1 treasures on normal turns jump next
	 * to the target. It also chooses skillDefence on skill turns and sets baojiSwitch from the
	 * attack code.
	 */
	private void attlogic(int campofattacker, int initposition, int atposition) {
		switch (campofattacker) {
		// 1->我方 2->敌方
		case 1:
			// Scans every position, so if two units share initposition the last one wins.
			for (int i = 0; i < data.getPlayposition().length; i++) {
				if (data.getPlayposition()[i] == initposition) {
					playtemp = i;
				}
			}
			System.out.println("我方开始攻击，第"+nowhuihe+"轮，攻击者"+campofattacker+"方"+initposition+"号位，攻击"+atposition+"号位");
			playstatus[playtemp] = 1;
			isplayer = false;
			// 我方攻击敌方
			if (data.getPlaysign()[playtemp] == 1) {
				// 我方骑乘状态
				isplayer = true;
				player[playtemp].setIndexForm(0);
				player[playtemp].setNextForm(false);
				player[playtemp].setFormSequence(playerAttArray);
			} else if (data.getPlaysign()[playtemp] == 2) {
				if (playerState[playtemp] == 1 && data.getDefenddate()[nowhuihe] != 202) {
					int index = -1;
					for (int i = 0; i < data.getOtherplayposition().length; i++) {
						if (data.getOtherplayposition()[i] == atposition) {
							index = i;
						}
					}
					
					if (data.getOtherplaysign()[index] == 1) {
						// From the target's sign-1 slot plus myXYregulate, the net offsets are
						// 115−80−40−40 = −45 on X and 115−280−20−20−50 = −255 on Y.
						player[playtemp].setSpriteX(otherplayerXY[atposition][0]+ myXYregulate[0] + 115-80-40-40);
						player[playtemp].setSpriteY(otherplayerXY[atposition][1]+ myXYregulate[1] + 115-280-20-20-50);
						if(myLowFury[playtemp]!=null){
							myLowFury[playtemp].setSpriteX(otherplayerXY[atposition][0]+ myXYregulate[0] + 115-80-40-40);
							myLowFury[playtemp].setSpriteY(otherplayerXY[atposition][0]+ myXYregulate[0] + 115-280+10-20-20-50);
						}else if(myHighFury[playtemp]!=null){
							myHighFury[playtemp].setSpriteX(otherplayerXY[atposition][0]+ myXYregulate[0] + 115-80-40-40);
							myHighFury[playtemp].setSpriteY(otherplayerXY[atposition][0]+ myXYregulate[0] + 115-280+10-20-20-50);
						}
					// 攻击敌方宝物
					} else if (data.getOtherplaysign()[index] == 2) {
						// 敌方宝物法宝
						player[playtemp].setSpriteX(otherantiqueXY[atposition][0]+ 75);
						player[playtemp].setSpriteY(otherantiqueXY[atposition][1]- 280);
						
						if(playerState[playtemp]==1){
							if(myLowFury[playtemp]!=null){
								myLowFury[playtemp].setSpriteX(otherplayerXY[atposition][0]+ myXYregulate[0] + 115);
								myLowFury[playtemp].setSpriteY(otherplayerXY[atposition][0]+ myXYregulate[0] + 115-280+10);
							}else if(myHighFury[playtemp]!=null){
								myHighFury[playtemp].setSpriteX(otherplayerXY[atposition][0]+ myXYregulate[0] + 115);
								myHighFury[playtemp].setSpriteY(otherplayerXY[atposition][0]+ myXYregulate[0] + 115-280+10);
							}
						}else{
							if(myLowFury[playtemp]!=null){
								myLowFury[playtemp].setSpriteX(otherantiqueXY[atposition][0]+75);
								myLowFury[playtemp].setSpriteY(otherantiqueXY[atposition][1]- 280);
							}else if(myHighFury[playtemp]!=null){
								myHighFury[playtemp].setSpriteX(otherantiqueXY[atposition][0]+75);
								myHighFury[playtemp].setSpriteY(otherantiqueXY[atposition][1]- 280);
							}
						}
					} else if (data.getOtherplaysign()[index] == 3) {
						// For a monster target the net X offset is 75−30−100 = −55. The fury
						// sprite adds 80 to reach +25, and its Y is −280+50 = −230.
						player[playtemp].setSpriteX(othermonsterXY[atposition][0]+ 75-30-100);
						player[playtemp].setSpriteY(othermonsterXY[atposition][1]- 280);
						if(myLowFury[playtemp]!=null){
							myLowFury[playtemp].setSpriteX(othermonsterXY[atposition][0]+ 75-30-100+80);
							myLowFury[playtemp].setSpriteY(othermonsterXY[atposition][1]- 280+50);
						}else if(myHighFury[playtemp]!=null){
							myHighFury[playtemp].setSpriteX(othermonsterXY[atposition][0]+ 75-30-100+80);
							myHighFury[playtemp].setSpriteY(othermonsterXY[atposition][1]- 280+50);
						}
					}
					player[playtemp].setIndexForm(0);
					player[playtemp].setNextForm(false);
					player[playtemp].setFormSequence(treaAttArray);
				}
				// isplayer is cleared for treasures, so paint and deflogic use ss and the treasure
				// branches. amoveSwtich is set to 1 for every treasure, but the lunge only runs
				// when the treasure is not in state 1 or the turn is a skill turn, because
				// Actionpaint checks the state 1 return branch first.
				isplayer = false;
				// 宝物状态 
				amoveSwtich = 1;
			}
			// On skill turns where our side attacks, a first defence action of 402 aims the skill
			// at our own units (1), and any other action aims it at the enemy (2).
			if (data.getDefenddate()[nowhuihe] == 202) {
				if(skillAttData.get(nowhuihe + "").getDefenceAction()[0]==402){
					skillDefence = 1;
				}else{
					skillDefence = 2;
				}
			}
			break;
		case 2:
			for (int i = 0; i < data.getOtherplayposition().length; i++) {
				if (data.getOtherplayposition()[i] == initposition) {
					otherplaytemp = i;
				}
			}
			isotherattplayer = false;
			if (data.getDefenddate()[nowhuihe] == 202) {
				if(skillAttData.get(nowhuihe + "").getDefenceAction()[0]==402){
					skillDefence = 2;
				}else{
					skillDefence = 1;
				}
			}
			// 魔神和大BOSS的攻击逻辑
			if (data.getPkOrAtt() == 0) {
				// isotherattplayer becomes true when one of our sign-1 units holds the target
				// position.
				for (int i = 0; i < data.getPlaysign().length; i++) {
					if (data.getPlaysign()[i] == 1) {
						if (data.getPlayposition()[i] == atposition) {
							isotherattplayer = true;
						}
					}
				}
				System.out.println("敌方开始攻击，第"+nowhuihe+"轮，攻击者"+campofattacker+"方"+initposition+"号位，攻击"+atposition+"号位");
				otherplaystatus[otherplaytemp] = 1;
				// 敌方攻击我方魔神
				diren[otherplaytemp].setSpriteX(antiqueXY[atposition][0]
						+ 75);
				diren[otherplaytemp].setSpriteY(antiqueXY[atposition][1]
						- 280);
				// 受动效果展示先要按条件设置位置
				if (isotherattplayer) {
					
					// 我方骑乘状态
					diren[otherplaytemp]
							.setSpriteX(playerXY[atposition][0]
									+ myXYregulate[0] + 115);
					diren[otherplaytemp]
							.setSpriteY(playerXY[atposition][1]
									+ myXYregulate[1] + 65 - 280);

				}
				diren[otherplaytemp].setIndexForm(0);
				diren[otherplaytemp].setNextForm(false);
				 diren[otherplaytemp].setFormSequence(drAttArray);

			} else {
				System.out.println("敌方开始攻击，第"+nowhuihe+"轮，攻击者"+campofattacker+"方"+initposition+"号位，攻击"+atposition+"号位");
				otherplaystatus[otherplaytemp] = 1;
				isotherplayer = false;
				// 小BOSS的宝物攻击逻辑
				if (data.getOtherplaysign()[otherplaytemp] == 1) {
					isotherplayer = true;
					// 初始化各种状态值
					diren[otherplaytemp].setIndexForm(0);
					diren[otherplaytemp].setNextForm(false);
					diren[otherplaytemp].setFormSequence(playerAttArray);
				} else if (data.getOtherplaysign()[otherplaytemp] == 2) {
					if(otherState[otherplaytemp]==1 && data.getDefenddate()[nowhuihe] != 202){ 
						int index=-1;
						for (int j = 0; j < data.getPlayposition().length; j++) {
							if(data.getPlayposition()[j]==atposition){
								index=j;
							}
						}
						if(data.getPlaysign()[index]==1){
							diren[otherplaytemp].setSpriteX(playerXY[atposition][0]+myXYregulate[0] + 115);
							diren[otherplaytemp].setSpriteY(playerXY[atposition][1]+myXYregulate[1] + 115-280);
							if(otherLowFury[otherplaytemp]!=null){
								otherLowFury[otherplaytemp].setSpriteX(playerXY[atposition][0]+myXYregulate[0] + 115+80);
								otherLowFury[otherplaytemp].setSpriteY(playerXY[atposition][0]+myXYregulate[1] + 115-280+10+80+100);
							}else if(otherHighFury[otherplaytemp]!=null){
								otherHighFury[otherplaytemp].setSpriteX(playerXY[atposition][0]+myXYregulate[0] + 100  +80);
								otherHighFury[otherplaytemp].setSpriteY(playerXY[atposition][0]+myXYregulate[0] + 115-280+10+180);
							}
						}else if(data.getPlaysign()[index]==2){
							diren[otherplaytemp].setSpriteX(antiqueXY[atposition][0] + 75);
							diren[otherplaytemp].setSpriteY(antiqueXY[atposition][1]- 280);
							if(otherState[otherplaytemp]==1){
								if(otherLowFury[otherplaytemp]!=null){
									otherLowFury[otherplaytemp].setSpriteX(playerXY[atposition][0]+myXYregulate[0] + 115);
									otherLowFury[otherplaytemp].setSpriteY(playerXY[atposition][0]+myXYregulate[0] + 115-280+10);
								}else if(otherHighFury[otherplaytemp]!=null){
									otherHighFury[otherplaytemp].setSpriteX(playerXY[atposition][0]+myXYregulate[0] + 115);
									otherHighFury[otherplaytemp].setSpriteY(playerXY[atposition][0]+myXYregulate[0] + 115-280+10);
								}
							}else{
								if(otherLowFury[otherplaytemp]!=null){
									otherLowFury[otherplaytemp].setSpriteX(antiqueXY[atposition][0]+75);
									otherLowFury[otherplaytemp].setSpriteY(antiqueXY[atposition][1]- 280);
								}else if(otherHighFury[otherplaytemp]!=null){
									otherHighFury[otherplaytemp].setSpriteX(antiqueXY[atposition][0]+75);
									otherHighFury[otherplaytemp].setSpriteY(antiqueXY[atposition][1]- 280);
								}
							}
						}
						diren[otherplaytemp].setIndexForm(0);
						diren[otherplaytemp].setNextForm(false);
						diren[otherplaytemp].setFormSequence(treaAttArray);
					}
					isotherplayer = false;
					// 宝物状态 
					amoveSwtich = 1;
				}
			}
			break;
		}
		// Attack code 100 clears baojiSwitch and 101 sets it. Any other code leaves the value from
		// an earlier turn.
		switch (data.getAttackdate()[nowhuihe]) {
		case 100:
			baojiSwitch = false;
			break;
		case 101:
			// 暴击效果
			baojiSwitch = true;
			break;

		}
	}
	@SuppressWarnings("unused")
	private int[] defIndex;
	/**
	 * Runs the defence for normal turns. It resets the number fade, resolves the target from its
	 * position and centres the hit effects on the target by half the size difference. It then sets
	 * the target's HP to its value before the turn minus this turn's hurt and marks it status 2.
	 * For example, a monster 120 wide with ss 80 wide puts ss at the slot x plus 20.
	 */
	private void deflogic(int camp, int position) {
		numopenness=255;
		nummove=0;
		switch (camp) {
		case 1:
			// 攻击敌方
				for (int j = 0; j < data.getOtherplayposition().length; j++) {
					if (data.getOtherplayposition()[j] == position) {
						atttemp = j;
					}
				}
				// This is the number PaintNumber shows on normal turns.
				shanhaiNum = data.getHurt()[nowhuihe];
				// 直接给攻击敌方位置参数
				if (data.getPkOrAtt() == 0) {
					ss.setSpriteX(othermonsterXY[position][0] + (diren[atttemp].getImgW() - ss.getImgW()) / 2);
					ss.setSpriteY(othermonsterXY[position][1] + (diren[atttemp].getImgH() - ss.getImgH()) / 2- 280);
					ss.setIndexForm(0);
					ss.setNextForm(false);
					//我方的单体攻击 在这里设置
					if (isplayer) {
						Wfs.setSpriteX(othermonsterXY[position][0] + (diren[atttemp].getImgW() - Wfs.getImgW()) / 2);
						Wfs.setSpriteY(othermonsterXY[position][1] + (diren[atttemp].getImgH() - Wfs.getImgH()) / 2 - 280);
					}
					otherplaystatus[atttemp] = 2;
					// Row nowhuihe holds HP before this turn's hit, so HP 500 with hurt 120 is set
					// to 380.
					diren[atttemp].setHP(data.getOtherPlayHP()[nowhuihe][atttemp] - data.getHurt()[nowhuihe], otherplayermaxHP[atttemp]);
				} else {
					isattplayer = false;
					for (int i = 0; i < data.getOtherplaysign().length; i++) {
						if (data.getOtherplaysign()[i] == 1) {
							if (data.getOtherplayposition()[i] == position) {
								isattplayer = true;
							}
						}
					}
					if (data.getOtherplaysign()[atttemp] == 1) {
						if (isplayer) {
						Wfs.setSpriteX(otherplayerXY[position][0] + (diren[atttemp].getImgW() - Wfs.getImgW()) / 2);
						Wfs.setSpriteY(otherplayerXY[position][1] + (diren[atttemp].getImgH() - Wfs.getImgH()) / 2 - 280);
						}
						
						ss.setSpriteX(otherplayerXY[position][0] + (diren[atttemp].getImgW() - ss.getImgW()) / 2);
						ss.setSpriteY(otherplayerXY[position][1] + (diren[atttemp].getImgH() - ss.getImgH()) / 2 - 280);

						diren[atttemp].setHP(data.getOtherPlayHP()[nowhuihe][atttemp] - data.getHurt()[nowhuihe],otherplayermaxHP[atttemp]);
					} else if (data.getOtherplaysign()[atttemp] == 2) {
						
						if (isplayer) {
							if(otherState[atttemp]==1){
								Wfs.setSpriteX(otherantiqueXY[position][0] -60+ (diren[atttemp].getImgW() - Wfs.getImgW()) / 2);
								Wfs.setSpriteY(otherantiqueXY[position][1] -60+ (diren[atttemp].getImgH() - Wfs.getImgH()) / 2 - 280);
							}else{
								Wfs.setSpriteX(otherantiqueXY[position][0] + (diren[atttemp].getImgW() - Wfs.getImgW()) / 2);
								Wfs.setSpriteY(otherantiqueXY[position][1] + (diren[atttemp].getImgH() - Wfs.getImgH()) / 2 - 280);
							}
						}
						ss.setSpriteX(otherantiqueXY[position][0] + (diren[atttemp].getImgW() - ss.getImgW()) / 2);
						ss.setSpriteY(otherantiqueXY[position][1] + (diren[atttemp].getImgH() - ss.getImgH()) / 2 - 280);
						diren[atttemp].setHP(data.getOtherPlayHP()[nowhuihe][atttemp] - data.getHurt()[nowhuihe],otherplayermaxHP[atttemp]);
					}
					ss.setIndexForm(0);
					ss.setNextForm(false);
					otherplaystatus[atttemp] = 2;
				}
			break;
		case 2:
		//敌方攻击我方 
			for (int j = 0; j < data.getPlayposition().length; j++) {
				if (data.getPlayposition()[j] == position) {
					otheratttemp = j;
				}
			}
			// True when one of our sign-1 units holds the target position.
			isotherattplayer = false;
			for (int i = 0; i < data.getPlaysign().length; i++) {
				if (data.getPlaysign()[i] == 1) {
					if (data.getPlayposition()[i] == position) {
						isotherattplayer = true;
					}
				}
			}
			shanhaiNum = data.getHurt()[nowhuihe];
			// Our sign-1 targets are centred on playerXY and treasures on antiqueXY. Dfs is placed
			// only when the attacker is an enemy sign-1 unit, and for state 1 treasures it gets
			// the extra (−35, −45).
			if (data.getPlaysign()[otheratttemp] == 1) {
				if(isotherplayer){
					Dfs.setSpriteX(playerXY[position][0] + (player[otheratttemp].getImgW() - Dfs.getImgW()) / 2);
					Dfs.setSpriteY(playerXY[position][1] + (player[otheratttemp].getImgH() - Dfs.getImgH()) / 2 - 280);
				}
				ss.setSpriteX(playerXY[position][0]+ (player[otheratttemp].getImgW() - ss.getImgW()) / 2);
				ss.setSpriteY(playerXY[position][1]+ (player[otheratttemp].getImgH() - ss.getImgH()) / 2 - 280);
				player[otheratttemp].setHP(data.getPlayerHP()[nowhuihe][otheratttemp]- data.getHurt()[nowhuihe], playermaxHP[otheratttemp]);
			} else if (data.getPlaysign()[otheratttemp] == 2) {
				if(isotherplayer){
					if(playerState[otheratttemp]==1){
						Dfs.setSpriteX(antiqueXY[position][0]
								+ (player[otheratttemp].getImgW() - Dfs.getImgW()) / 2
								-20-15);
						Dfs.setSpriteY(antiqueXY[position][1]
								+ (player[otheratttemp].getImgH() - Dfs.getImgH()) / 2
								- 280-30-15);
					}else{
						Dfs.setSpriteX(antiqueXY[position][0]
								+ (player[otheratttemp].getImgW() - Dfs.getImgW()) / 2);
						Dfs.setSpriteY(antiqueXY[position][1]
								+ (player[otheratttemp].getImgH() - Dfs.getImgH()) / 2
								- 280);
					}
				}
				ss.setSpriteX(antiqueXY[position][0]
						+ (player[otheratttemp].getImgW() - ss.getImgW()) / 2);
				ss.setSpriteY(antiqueXY[position][1]
						+ (player[otheratttemp].getImgH() - ss.getImgH()) / 2 - 280);

				player[otheratttemp].setHP(data.getPlayerHP()[nowhuihe][otheratttemp]
						- data.getHurt()[nowhuihe],
						playermaxHP[otheratttemp]);
				
			} 

			// ss is re-armed for every enemy hit on our units, whether or not Dfs was also placed.
			ss.setIndexForm(0);
			ss.setNextForm(false);
			playstatus[otheratttemp] = 2;
			
			if(player[otheratttemp]!=null){
				if(data.getPlaysign()[otheratttemp] == 2){
				if(playerState[otheratttemp]==1){
					System.out.println("我方解封宝物血量》》》》》"+(data.getPlayerHP()[nowhuihe][otheratttemp]- data.getHurt()[nowhuihe])+" 最大血量>>>>>>"+playermaxHP[otheratttemp]);
					
						}
					}
				  }
				 
			
			break;
		}
		// Defend code 200 clears shanbiSwitch and, together with attack code 101, requests the
		// one-frame shake. Code 201 sets shanbiSwitch. Other codes leave both switches as they
		// were.
		switch (data.getDefenddate()[nowhuihe]) {
		case 200:
			shanbiSwitch=false;
			if(data.getAttackdate()[nowhuihe]==101){
				zhengdongSwitch=true;
			}
			break;
		case 201:
			shanbiSwitch=true;
			break;
		}
	}
	/**
	 * Runs only for turns inside the battle, and it uses the target index that deflogic resolved,
	 * so deflogic must have run this turn. A unit dies when its HP before the turn is at most the
	 * hurt: HP 80 dies to hurt 80 but survives hurt 79.
	 */
	private void dielogic(int camp, int position) {
		if(nowhuihe<huihe){
		switch (camp) {
		case 1:
			if (data.getOtherPlayHP()[nowhuihe][atttemp] <= data.getHurt()[nowhuihe]) {
				// 死亡逻辑
				otherplaydie[atttemp] = 1;
			}
			break;
		case 2:
			if (data.getPlayerHP()[nowhuihe][otheratttemp] <= data.getHurt()[nowhuihe]) {
				// 死亡逻辑
				playerdie[otheratttemp] = 1;
			}
			break;

		}
		
		}
		
	}
	/**
	 * The quick button shows only while TalreVo reports no UI, at least one turn remains after the
	 * current one, and quickSwitch2 is false. With 5 turns, it disappears once turn index 4
	 * starts.
	 */
	private void buttonPaint(Canvas canvas, Paint paint) {
		if(!TalreVo.TALREVO.isHaveUi()&&nowhuihe<huihe-1&&!scene.quickSwitch2){
			scene.quickSwitch1=true;
		}else{
			scene.quickSwitch1=false;
		}
		if(scene.quickSwitch1){
			if(scene.quickSwitch2){
				canvas.drawBitmap(quickon, quickXY[0], quickXY[1], paint);
			}else{
				canvas.drawBitmap(quickoff, quickXY[0], quickXY[1], paint);
				canvas.drawBitmap(quicktxt, quickXY[0]+7, quickXY[1]+14, paint);
			}
		}
	}
	
	public void logic() {

	}
	/**
	 * Releases the unit and effect sprites and the background, then calls System.gc() before
	 * imgGame.createPlayerImg(). Finally it passes the scene two lists: one with "newplayer" and
	 * the sex, and one with "otherplayerloading".
	 */
	public void del() {
		if(ss!=null){
			ss.del();
		}
		for (int i = 0; i < player.length; i++) {
			if(player[i]!=null){
				player[i].del();
			}
		}
		for (int i = 0; i < diren.length; i++) {
			if (diren[i]!=null) {
				diren[i].del();
			}
		}
		if(Wfs!=null){
			Wfs.del();
		}
		if(Dfs!=null){
			Dfs.del();
		}
		if(back!=null&&!back.isRecycled()){
			back.recycle();
			back=null;
		}
		System.out.println("加载游戏角色图");
		System.gc();
		imgGame.createPlayerImg();
		//人物预加载
		ArrayList list=new ArrayList();
		list.add("newplayer");
		list.add(sex+"");
		ArrayList list1=new ArrayList();
		list1.add("otherplayerloading");
		scene.setData(list);
		scene.setData(list1);
	}
	/**
	 * When Constant.pointx and Constant.pointy both lie strictly between 0 and 100, advances
	 * nowhuihe by one turn. Every later phase and paint then reads the rows for that turn.
	 */
	public void point() {

		if (Constant.pointx > 0 && Constant.pointx < 100) {
			if (Constant.pointy > 0 && Constant.pointy < 100) {
				nowhuihe++;
			}
		}
	}
	private int time_att=800,time_def=700,time_die=1000;
	/**
	 * Set after the death phase of the last turn, which stops further phases and leads run() to
	 * finish.
	 */
	private boolean battleOver=false;
	/**
	 * Holds this object's monitor for the whole loop, and the inner synchronized blocks re-enter
	 * it. Each pass checks the three phase flags with a 20 ms sleep after each check, so a flag
	 * raised by paint is picked up within about 60 ms.
	 */
	@Override
	public void run() {
		synchronized (this) {
			while (CaChe.paySwitch) {

				// The phases run in the order attack, defence, death. Each flag is raised only
				// when the previous phase's animation ends, and the attack flag is raised by the
				// death phase of the turn before (or by the constructor for turn 0).
				if (nowhuihe < huihe && !battleOver) {
					// action.1攻防逻辑
					synchronized (this) {
						if (isRunAttLogic) {
							System.out.println(" 进入攻击逻辑》》》》》》》》》》》 ");
							attlogic(data.getCampofatt()[nowhuihe], data.getAttackposition()[nowhuihe],data.getDefendposition()[nowhuihe]);
							isRunAttLogic = false;
						}
					}
					try {
						Thread.sleep(20);
					} catch (Exception e) {
					}
					synchronized (this) {
						if (isRunDefLogic) {
							// Emptied before the defence runs, so only this turn's finished
							// targets count toward getDefenceNum().
							set.clear();
							// action.2防守逻辑
							System.out.println(" 进入防守逻辑》》》》》》》》》》》 ");
							// Defend code 202 takes the multi-target skill path; every other code
							// uses the single-target deflogic.
							if (data.getDefenddate()[nowhuihe] == 202) {
								skillDefLogic();
							} else {
								deflogic(data.getCampofatt()[nowhuihe], data.getDefendposition()[nowhuihe]);
							}
							isRunDefLogic = false;
						}
					}
					try {
						Thread.sleep(20);
					} catch (Exception e) {
					}
					synchronized (this) {
						if (isRunDieLogic) {
							set.clear();
							// action.3死亡逻辑

							if (data.getDefenddate()[nowhuihe] == 202) {
								skillDieLogic();
								// The next attack is armed as soon as the death phase runs, so it
								// starts on the following pass once nowhuihe has advanced.
								isRunAttLogic = true;
							} else {
								dielogic(data.getCampofatt()[nowhuihe], data.getDefendposition()[nowhuihe]);
								isRunAttLogic = true;
							}
							isRunDieLogic = false;
							// Advances to the next turn and builds fury sprites for it, or ends
							// the battle after the last turn so nowhuihe never passes huihe−1
							// here.
							if (nowhuihe < huihe - 1) {
								nowhuihe++;
								furyInit();
							} else {
								battleOver = true;
							}
						}
					}

					try {
						Thread.sleep(20);
					} catch (Exception e) {
					}
				}

				// 检测是否在最后回合
				if (nowhuihe >= huihe || battleOver) {
					 // Pins nowhuihe to the last turn, so per-turn arrays that paint indexes stay
					 // in range even if point() pushed it further. Clearing paySwitch ends the
					 // outer loop after this pass.
					 System.out.println("战斗完成!");
					 scene.quickSwitch1=false;
					 scene.quickSwitch2=false;
					 nowhuihe=huihe-1;
					 TalreVo.TALREVO.del();
					CaChe.paySwitch = false;
				}

			}

			// When isWin is 1, stores the monster id and shows the reward. Otherwise it shows a
			// failure tip whose message and last argument depend on pkOrAtt (0 gives 11, other
			// values 13), and pkOrAtt 1 adds data.getText().getYinbi() to the text.
			if (data.getIsWin() == 1) {
				CaChe.monsterId=data.getMonsterId();
				
				TalreVo.TALREVO.showReward(data.getPkOrAtt(), data.getText());
				
			}else{
				System.out.println("data.getPkOrAtt()>>>>"+data.getPkOrAtt());
                if(data.getPkOrAtt()==0){
                   
                	CaChe.monsterId=data.getMonsterId();
                	TalreVo.TALREVO.showtip2("挑战失败", 1, 11);
                }else if(data.getPkOrAtt()==1){
                	
                	CaChe.monsterId=data.getMonsterId();
                	TalreVo.TALREVO.showtip2("挑战失败，扣除"+data.getText().getYinbi()+"威望", 1, 13);
                }else{
                	CaChe.monsterId=data.getMonsterId();
                	TalreVo.TALREVO.showtip2("挑战失败", 1, 13);
                }
                }

		}

	}

	/**
	 * Changing this mid-battle changes which per-turn row every phase and every paint reads.
	 */
	public void setNowhuihe(int nowhuihe) {
		this.nowhuihe = nowhuihe;
	}

	public int getNowhuihe() {
		return nowhuihe;
	}

	/**
	 * Reads the sex from the scene's player before ImgInit uses it, and stores data, the skill map
	 * and the state arrays ahead of building the sprites.
	 */
	public ActionScene_new(ImgGame img,GameScene scene,ActionData_new data,Map<String,SkillAttData> skillAttData) {
		super();
		sex=scene.getPlayer().getSex();
		// paySwitch must be true before start(); otherwise run() would skip its loop and go
		// straight to the result screen.
		CaChe.paySwitch=true;
		this.scene = scene;
		this.imgGame = img;
		imgGame.delPlayer();
		
		this.data = data;
		this.skillAttData=skillAttData;
		myFury=data.getPlayerFury();
		otherFury=data.getOtherFury();
		// Arms the first attack so that run() begins turn 0 immediately.
		isRunAttLogic=true;
		playerState=this.data.getPlayerState();
		//敌方宝物装备状态
		otherState=this.data.getOtherState();
		ImgInit();
		playerNum = player.length;
		direnNum = diren.length;
		lowFury=StateImage.getImageFromAssetsFile("action/fury1.png");
		highFury=StateImage.getImageFromAssetsFile("action/fury1.png");
		// The fury sheet holds 10 frames side by side, so one frame is a tenth of its width.
		// furyInit centres sprites with fury_w and fury_h, so both must be set before it runs.
		fury_w=lowFury.getWidth()/10;
		fury_h=lowFury.getHeight();
		furyInit();
		// start() comes last, so the thread sees sprites, tables and fury sprites that are already
		// built.
		this.start();
	}
	private int fury_w,fury_h;
	private int[] furyArray={0,1,2,3,4,5,6,7,8,9};
	/**
	 * For the current turn, creates a high fury sprite for each unit whose fury is at least 100. A
	 * sprite that already exists is kept and not repositioned here. Each new sprite is centred on
	 * its unit's image with fixed offsets chosen by sign and state, and an enemy of sign 3 gets
	 * none.
	 */
	public void furyInit(){
		if(nowhuihe<huihe){
			System.out.println("怒气的初始化>>>>"+myHighFury.length);
			for (int i = 0; i < player.length; i++) {
				//大怒火
				if(myFury[nowhuihe][i]>=100 ){
					//注意：只要给他初始化就只能存一张
					if( myHighFury[i]==null){
						myHighFury[i]=new Sprite(highFury,10,1);
						myHighFury[i].setFormSequence(furyArray);
						switch (data.getPlaysign()[i]) {
						case 1:
							// Net offsets for a sign-1 unit are −25−10+30 = −5 on X and −280+10 =
							// −270 on Y.
							myHighFury[i].setSpriteX(playerXY[data.getPlayposition()[i]][0]+(player[i].getImgW()-fury_w)/2-25-10+30);
							myHighFury[i].setSpriteY(playerXY[data.getPlayposition()[i]][1]+(player[i].getImgH()-fury_h)/2-280+10);
							break;
						case 2:
							if(playerState[i]==1){
								myHighFury[i].setSpriteX(playerXY[data.getPlayposition()[i]][0]+(player[i].getImgW()-fury_w)/2+10-25-10+25+15);
								myHighFury[i].setSpriteY(playerXY[data.getPlayposition()[i]][1]+(player[i].getImgH()-fury_h)/2-280+80);
							}else{
								myHighFury[i].setSpriteX(antiqueXY[data.getPlayposition()[i]][0]+(player[i].getImgW()-fury_w)/2-25-10+25+15);
								myHighFury[i].setSpriteY(antiqueXY[data.getPlayposition()[i]][1]+(player[i].getImgH()-fury_h)/2-280);
							}
							break;
						default:
							break;
						}
				   }
				}
			}
			// Enemy fury sprites follow the same rule, using otherFury and the enemy slot tables.
			for (int i = 0; i < diren.length; i++) {
				if(otherFury[nowhuihe][i]>=100){
					if(otherHighFury[i]==null){
						otherHighFury[i]=new Sprite(highFury,10,1);
						otherHighFury[i].setFormSequence(furyArray);
						switch (data.getOtherplaysign()[i]) {
						case 1:
							otherHighFury[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0]+(diren[i].getImgW()-fury_w)/2-15);
							otherHighFury[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1]+(diren[i].getImgH()-fury_h)/2-280+10);
							break;
						case 2:
							if(otherState[i]==1){
								otherHighFury[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0]+(diren[i].getImgW()-fury_w)/2+10-10);
								otherHighFury[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1]+(diren[i].getImgH()-fury_h)/2-280+80);
							}else{
								otherHighFury[i].setSpriteX(otherantiqueXY[data.getOtherplayposition()[i]][0]+(diren[i].getImgW()-fury_w)/2);
								otherHighFury[i].setSpriteY(otherantiqueXY[data.getOtherplayposition()[i]][1]+(diren[i].getImgH()-fury_h)/2-280);
							}
							break;
						case 3:
							otherHighFury[i]=null;
							break;

						default:
							break;
						}
					}
				}
			}
			
			System.out.println("怒气的初始化完毕>>>>》》》》》》"+myHighFury.length);
		}
	}
	/**
	 * Splits A row-major into NumX×NumY tiles, stored at RET_A[j·NumX+i]. A 1000×100 sheet with
	 * (10,1) gives ten 100×100 bitmaps. Widths that do not divide evenly drop the leftover
	 * columns, a null A returns null, and a zero count throws ArithmeticException from the integer
	 * division.
	 */
	public Bitmap[] createImgArray(final Bitmap A,final int NumX,final int NumY)  {  
		  
		 Bitmap[] RET_A;  
		    if (A == null)  
		        RET_A = null;  
		    else  
		    {  
		        int imgWidth=A.getWidth() / NumX;  
		        int imgHeight=A.getHeight() / NumY;  
		      
		        RET_A = new Bitmap[NumX * NumY];  
		      
		        int num=0;  
		        for (int j = 0; j <NumY; j++)  
		        {  
		            for (int i = 0; i <NumX; i++)  
		            {  
		                RET_A[num] = Bitmap.createBitmap(A, i*imgWidth , j * imgHeight, imgWidth, imgHeight);  
		                num++;  
		           }  
		       }  
		   }  
		   return RET_A;  
		}  
	/**
	 * Runs the defence for skill turns. For every location in the turn's SkillAttData, it marks
	 * the target as hit, places a skill sprite on it, records its hurt for display and applies
	 * damage or healing to its HP. skillDefence chooses whether the targets are looked up among
	 * our units or the enemy's.
	 */
	public void skillDefLogic(){
		SkillAttData  defenceSkill=skillAttData.get(nowhuihe+"");
		int[] locations = defenceSkill.getDefenceLocation();
		int[] pointx=new int[locations.length];
		int[] pointy=new int[locations.length];
		defIndex=new int[locations.length];
		int[] defenceHurt1=defenceSkill.getDefenceHurt();
		isSkillNamePaint=true;//喊技能名字
		// The frames are sliced out and the width and height read before the source bitmap is
		// recycled.
		Bitmap skillImg=StateImage.getImageFromAssetsFile("action/skill/"+skillAttData.get(nowhuihe+"").getSkillActionImage()+".png");
		Bitmap[] skillImgs= createImgArray(skillImg, 10, 1);
		int skillImg_w=skillImg.getWidth()/10;
		int skillImg_h=skillImg.getHeight();
		if(skillImg!=null&&!skillImg.isRecycled()){
			skillImg.recycle();
		}
		switch (skillDefence) {
		case 1:
			int[] playsign = data.getPlaysign();
			int[] playposition = data.getPlayposition();
			int index=-1;
			// For each location, finds the unit holding that position (the last match wins),
			// records it in defIndex for skillDieLogic and marks it status 2. Every Sprite1 shares
			// the same skillImgs frames.
			for (int i = 0; i < locations.length; i++) {
				for (int j = 0; j < playposition.length; j++) {
					if(playposition[j]==locations[i]){
						index=j;
						defIndex[i]=index;
						playstatus[index]=2;
					}
				}
				int locateIndex=locations[i];
				//受动坐标点
				if(playsign[index]==1){
					pointx[i]=playerXY[locateIndex][0]+myXYregulate[0]+(player[index].getImgW()-skillImg_w)/2;
					pointy[i]=playerXY[locateIndex][1]+myXYregulate[1]+(player[index].getImgH()-skillImg_h)/2;
					}else{
						if(playerState[index]==1){
							pointx[i]=playerXY[locateIndex][0]+(player[index].getImgW()-skillImg_w)/2;
							pointy[i]=playerXY[locateIndex][1]+(player[index].getImgH()-skillImg_h)/2;
						}else{
							pointx[i]=antiqueXY[locateIndex][0]+(player[index].getImgW()-skillImg_w)/2;
							pointy[i]=antiqueXY[locateIndex][1]+(player[index].getImgH()-skillImg_h)/2;
						}
					}
					int[] defenceIndex={0,1,2,3,4,5,6,7,8,9};
					if(skillImgs!=null){
						Sprite1 sprite1=new Sprite1(skillImgs);
						sprite1.setFormSequence(defenceIndex);
						sprite1.setSpriteX(pointx[i]);
						sprite1.setSpriteY(pointy[i]);
						skillSprite.put(index+"", sprite1);
					}
					skillHurt.put(index+"", defenceHurt1[i]+"");
					if(skillAttData.get(nowhuihe+"").getDefenceAction()[i]==402){
						//回血，不超过最大血量
						int respot = data.getPlayerHP()[nowhuihe][index]+defenceHurt1[i];
						// Healing is capped at the maximum: HP 300 plus 150 with a maximum of 400
						// gives 450, which is clamped to 400.
						if(respot>playermaxHP[index]){
							respot=playermaxHP[index];
						}
						player[index].setHP(respot,playermaxHP[index]);
				}else{
					player[index].setHP(data.getPlayerHP()[nowhuihe][index]-defenceHurt1[i],playermaxHP[index]);
				}
			}
			break;
			//敌方
		case 2:
			int[] otherplaysign = data.getOtherplaysign();
			int[] otherplayposition = data.getOtherplayposition();
			int otherindex=-1;
			for (int i = 0; i < locations.length; i++) {
				for (int j = 0; j < otherplayposition.length; j++) {
					if(otherplayposition[j]==locations[i]){
						// 确定地方是受动的对象
						otherindex=j;
						defIndex[i]=otherindex;
					}
				}
				//防动状态
				otherplaystatus[otherindex]=2;
				int locateIndex=locations[i];
				if(otherplaysign[otherindex]==1){
					pointx[i]=otherplayerXY[locateIndex][0]+(diren[otherindex].getImgW()-skillImg_w)/2;
					pointy[i]=otherplayerXY[locateIndex][1]+(diren[otherindex].getImgH()-skillImg_h)/2;
				}else if(otherplaysign[otherindex]==2){
					pointx[i]=otherantiqueXY[locateIndex][0]+(diren[otherindex].getImgW()-skillImg_w)/2;
					pointy[i]=otherantiqueXY[locateIndex][1]+(diren[otherindex].getImgH()-skillImg_h)/2;
				}else if(otherplaysign[otherindex]==3){
					pointx[i]=othermonsterXY[locateIndex][0]+(diren[otherindex].getImgW()-skillImg_w)/2;
					pointy[i]=othermonsterXY[locateIndex][1]+(diren[otherindex].getImgH()-skillImg_h)/2;
				}
				int[] defenceIndex={0,1,2,3,4,5,6,7,8,9};
				Sprite1 sprite1=new Sprite1(skillImgs);
				sprite1.setFormSequence(defenceIndex);
				sprite1.setSpriteX(pointx[i]);
				sprite1.setSpriteY(pointy[i]);
				skillSprite.put(otherindex+"", sprite1);
				skillHurt.put(otherindex+"", defenceHurt1[i]+"");
				if(skillAttData.get(nowhuihe+"").getDefenceAction()[i]==402){
					//回血，不超过最大血量
					int respot = data.getOtherPlayHP()[nowhuihe][otherindex]+defenceHurt1[i];
					if(respot>otherplayermaxHP[otherindex]){
						respot=otherplayermaxHP[otherindex];
					}
					diren[otherindex].setHP(respot, otherplayermaxHP[otherindex]);
				}else{
					// Damage on enemies is floored at 0: HP 50 with hurt 80 sets 0.
					int respot = data.getOtherPlayHP()[nowhuihe][otherindex]-defenceHurt1[i];
					if(respot<0){
						respot=0;
					}
					diren[otherindex].setHP(respot, otherplayermaxHP[otherindex]);
				}
			}
			break;	
			
		}
			
	}
	/**
	 * 先判断哪方死然后进行死亡判定
	 */
	public void skillDieLogic(){
		// Does nothing when defIndex is null or when the first defence action is 402. Otherwise
		// each target dies when its HP before the turn is at most its own defenceHurt entry,
		// matched by the same i as in defIndex. defIndex is then cleared, so a second call does
		// nothing until skillDefLogic fills it again.
		if(defIndex!=null){
		if(skillAttData.get(nowhuihe+"").getDefenceAction()[0]!=402){
		for (int i = 0; i < defIndex.length; i++) {
			switch (skillDefence) {
			case 1:
				// 我方
				if(data.getPlayerHP()[nowhuihe][defIndex[i]]<=skillAttData.get(nowhuihe+"").getDefenceHurt()[i]){
					playerdie[defIndex[i]]=1;
				}
				break;
			case 2:
				// 敌方
				if(data.getOtherPlayHP()[nowhuihe][defIndex[i]]<=skillAttData.get(nowhuihe+"").getDefenceHurt()[i]){
					otherplaydie[defIndex[i]]=1;
				}
				break;
			}
		}
		  defIndex=null;
		}
	}
}
	private boolean isSkillNamePaint;
	/**
	 * Draws the skill name image centred horizontally at y 50 for five paints (actionNum 1 to 5);
	 * a 300-wide image lands at x 250. The sixth call resets the counter and clears
	 * isSkillNamePaint, and the image is loaded again on every call.
	 */
	public void skillNamePaint(Canvas canvas, Paint paint) {
		Bitmap skillName=StateImage.getImageFromAssetsFile("action/skill/"+skillAttData.get(nowhuihe+"").getSkillNameImage()+".png");
		int skillName_w=skillName.getWidth();
		int skillName_h=skillName.getHeight();
		actionNum++;
		if(actionNum<6){
			canvas.drawBitmap(skillName, (800-skillName_w)/2, 50, paint);
		}else{
			actionNum=0;
			isSkillNamePaint=false;
		}
	}
	static {
		// uiPaint1 is static and shared, and PaintNumber changes its alpha on every call. This
		// block runs once per class load to set anti-aliasing, full alpha and fill style.
		uiPaint1.setAntiAlias(true);
		uiPaint1.setAlpha(255);
		uiPaint1.setStyle(Style.FILL);
	}
}
