/*
 * Plays back a precomputed multi-bout battle. A background thread steps through each round's
 * attack, defence and death phases, while paint, called once per frame, draws the sprites and
 * advances their animations. The two sides hand control to each other through shared flags. run
 * sets up an attack. Actionpaint raises isRunDefLogic when the attacker's animation ends, and
 * raises isRunDieLogic once enough defenders have finished their hit. run then marks deaths and
 * moves nowhuihe to the next round. After the last round, any remaining bouts go to
 * ToActionEffect; otherwise a reward or failure tip is shown.
 */
package com.bravotix.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.data.ActionData_new;
import com.data.SkillAttData;
import com.calrizo.ImgGame;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.ixvizo.MyPlayer;
import com.ixvizo.sprite.Sprite;
import com.ixvizo.sprite.Sprite1;
import com.bravotix.GameScene;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_FightAward;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Extends Thread so the constructor can start the round sequencer itself; one instance holds both
 * the sequencing state and every battle sprite for the current bout.
 */
public class ActionSence_MaltiSports extends Thread {

	/**
	 * Stays null while this bout is shown; once nextArena sets it, paint hands all logic and
	 * drawing to it and no longer draws this battle.
	 */
	ToActionEffect toActionEffect = null;
	/**
	 * Set true in the constructor and after every death phase; run consumes it to set up the
	 * attack of the current nowhuihe round.
	 */
	private Boolean isRunAttLogic = false;
	// 快捷跳过战斗
	private int quickXY[] = { 343, 400 };
	private Bitmap quickoff, quickon, quicktxt;

	private GameScene scene;
	private ImgGame imgGame;
	private ActionData_new data;
	/**
	 * Keyed by the round index as a string ("" + nowhuihe); only read on rounds whose defence code
	 * is 202, which is the skill path chosen in run.
	 */
	private Map<String, SkillAttData> skillAttData;// 技能攻击的数据
	private MyPlayer player[], diren[];
	/**
	 * Per-slot animation state read by Actionpaint: 0 idle, 1 attacking, 2 playing a hit. The die
	 * arrays go 0 alive, 1 fading out, 2 gone and no longer drawn.
	 */
	private int playstatus[], otherplaystatus[], playerdie[], otherplayerdie[];
	private int playermaxHP[], otherplayermaxHP[];
	/**
	 * Indexed [round][slot]; Actionpaint and furyInit choose a fury marker from the value at
	 * nowhuihe, so both arrays need at least huihe rows.
	 */
	private int myFury[][], otherFury[][]; // 用来存储双方在每回合怒气值
	private Sprite num1, num3, num7, ss, Wfs, Dfs;
	private String DirenId;
	private int arena_attIndex = -1;// 竞技场攻击方索引
	private int arena_defIndex = -1;// 竞技场防御方索引
	/**
	 * Slot indexes found by matching positions. playtemp is our attacking slot and atttemp the
	 * other side's defending slot chosen in deflogic. Both keep their previous value when no slot
	 * matches, and start at -1.
	 */
	private int playtemp = -1, atttemp = -1;
	/**
	 * isplayer is true only when our attacker is a character (sign 1); it picks Wfs rather than ss
	 * as the hit effect and the character branch of our attack animation.
	 */
	private boolean isplayer = false, isattplayer = false;
	/**
	 * The other side's attacking slot (otherplaytemp) and our defending slot (otheratttemp), set
	 * by attlogic case 2 and deflogic case 2.
	 */
	private int otherplaytemp = -1, otheratttemp = -1;
	/**
	 * isotherplayer mirrors isplayer for the other side and picks Dfs over ss when our slot is
	 * hit.
	 */
	private boolean isotherplayer = false, isotherattplayer = false;// 判断主方或副方是否是主方在进行防守
	int my_w = 130;
	int my_h = 110;
	/**
	 * Our nine formation slots, indexed by position value rather than by array slot. Placement
	 * adds myXYregulate and subtracts 280 from y, so slot 0 for sex 1 lands at 125, 105-280.
	 */
	private int playerXY[][] = { { my_w, my_h },// 主1角色坐标
			{ my_w - 90, my_h },// 主2
			{ my_w - 90 - 90, my_h },// 主3
			{ my_w, my_h + 60 },// 主4
			{ my_w - 90, my_h + 60 },// 主5
			{ -70, my_h + 60 },// 主6
			{ my_w, my_h + 60 + 60 },// 主7
			{ my_w - 90, my_h + 60 + 60 },// 主8
			{ my_w - 90 - 90, my_h + 60 + 60 } };// 主9

	/**
	 * Our treasure grid has columns at x 210, 110 and 10, and rows 48 pixels apart starting at y
	 * 220; for example, position 4 is at 110, 268.
	 */
	int my_antique_w = 210;
	int my_antique_h = 220;
	int my_antique_oh = 48;
	// 主方宝物坐标
	private int antiqueXY[][] = {{my_antique_w,my_antique_h},{110,my_antique_h},{10,my_antique_h},
								 {my_antique_w,my_antique_h+my_antique_oh},{110,my_antique_h+my_antique_oh},{10,my_antique_h+my_antique_oh}, 
								 {my_antique_w,my_antique_h+my_antique_oh+my_antique_oh},{110,my_antique_h+my_antique_oh+my_antique_oh},{10,my_antique_h+my_antique_oh+my_antique_oh}};

	/**
	 * Monster grid for the other side: columns 90 apart from x 450, rows 50 apart from y 190, so
	 * position 5 sits at 540, 240.
	 */
	int othermonsterXY_w = 450;//x 坐标
	int othermonsterXY_h = 190;//y坐标
	private int othermonsterXY[][] = { { othermonsterXY_w, othermonsterXY_h },//1
			{ othermonsterXY_w + 90, othermonsterXY_h }, //2
			{ othermonsterXY_w + 180, othermonsterXY_h }, //3
			{ othermonsterXY_w, othermonsterXY_h + 50 },  //4
			{ othermonsterXY_w + 90, othermonsterXY_h + 50 },//5
			{ othermonsterXY_w + 180, othermonsterXY_h + 50 }, //6
			{ othermonsterXY_w, othermonsterXY_h + 100},  //7
			{ othermonsterXY_w + 90 , othermonsterXY_h + 100 },  //8
			{ othermonsterXY_w + 180 , othermonsterXY_h + 100 } };  //9

	// 副方坐标
	private int otherplayerXY[][] = { { 330, 170 }, { 440, 170 }, { 530, 170 },
			{ 330, 230 }, { 440, 230 }, { 530, 230 }, { 330, 290 },
			{ 440, 290 }, { 530, 290 } };
	// 副方宝物坐标
	private int otherantiqueXY[][] = { { 410, 260 }, { 510, 260 }, { 610, 260 },
			{ 410, 328 }, { 510, 328 }, { 610, 328 }, { 410, 394 },
			{ 510, 394 }, { 610, 394 } };
	/**
	 * Holds each of ss's 4 frames for three paint calls, so one plain hit effect lasts 12 frames
	 * before Actionpaint sees its last index.
	 */
	private int ssArray[] = { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
	/**
	 * Plays the 6 glow frames up and back down, two calls each, giving a 24-frame pulse that
	 * repeats.
	 */
	private int antiqueeffectArray[] = { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 4, 4, 3, 3, 2, 2, 1, 1, 0, 0 };
	/**
	 * Attack frames 4 to 15 of the 4-by-4 character sheet cut by createImgArray, one frame per
	 * paint call.
	 */
	private int playerAttArray[] = { 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
	/**
	 * Idle loop over character frames 0 to 3, two calls each.
	 */
	private int playerstopArray[] = { 0, 0, 1, 1, 2, 2, 3, 3 };
	/**
	 * Monster attack frames 4 to 8 of the 9-frame monster strip, two calls each.
	 */
	private int drAttArray[] = { 4, 4, 5, 5, 6, 6, 7, 7, 8, 8 };
	private int drstopArray[] = { 0, 0, 1, 1, 2, 2, 3, 3 };
	/**
	 * Static, so every instance shares it; PaintNumber changes its alpha on each call.
	 */
	private static Paint uiPaint1 = new Paint();
	/**
	 * baojiSwitch follows attack code 101 in attlogic and picks the num3 digits. shanbiSwitch
	 * follows defence code 201 and swaps the number for the shanbi image. zhengdongSwitch is armed
	 * on a crit hit and consumed once by baojipaint.
	 */
	private boolean baojiSwitch, shanbiSwitch, zhengdongSwitch;
	/**
	 * Treasure lunge state used by Actionpaint: 1 rising, 2 one sideways nudge, 3 falling back, 0
	 * idle.
	 */
	private int amoveSwtich;
	/**
	 * playeropenness is one alpha value shared by every fading sprite on both sides. numopenness
	 * and nummove drive the fade and rise of the damage number and are reset by deflogic.
	 */
	private int antiquemove = 0, playeropenness = 255, numopenness = 255, nummove = 0;
	private Bitmap back;
	/**
	 * huihe is the round count, taken from the length of data.getHurt(); nowhuihe is the round
	 * being played, from 0 to huihe-1.
	 */
	private int huihe, nowhuihe = 0;
	private int time_att = 800, time_def = 700, time_die = 1000;
	private int sex;
	/**
	 * Last slot on each side whose character was built in ImgInit; del releases only these two
	 * sprites.
	 */
	private int myIndex = -1, enmyIndex = -1; // 主方和副方人物索引
	/**
	 * Pixel offset for our character, chosen by sex in ImgInit: -5,-5 for sex 1 and 10,10
	 * otherwise.
	 */
	private int myXYregulate[] = new int[2];
	private int otherXYregulate[] = new int[2];
	private String[] attPlayerName, defPlayerName; // 主方，副方玩家名称
	private String currentAttName, currentDefName;
	/**
	 * Top-left corners of the name labels, filled by playingNameShowInit and drawn by
	 * playerNameShowPaint.
	 */
	private int[][] att_xy, def_xy; // 主方，副方角色显示名字用的坐标
	private Bitmap nameBg1, nameBg2; // 角色显示底图,为自己人，非己方人
	private List<ArrayList> fightData;  //战斗数据集合
	private List<ArrayList> maltiSportsFightData; //竞技场数组数据集合
	/**
	 * Bout count captured at construction. When it is above 0 at the end of the battle, run calls
	 * nextArena; del reloads the main-screen images only when it is 0 or less.
	 */
	private int boutNum;
	private int playerNum, direnNum; 	//我方和对方的人数
	/**
	 * State 1 on a treasure slot means the treasure is drawn as a figure from a 10-frame strip,
	 * using treaStopArray and treaAttArray, rather than as a still image with a glow.
	 */
	private int playerState[], otherState[]; 	//我方和对方的状态
	private Bitmap lowFury, highFury;  //怒气图片
	/**
	 * fury_w is a tenth of the fury image width; it is used only to centre markers over a sprite.
	 */
	private int fury_w, fury_h;   //怒气的宽高
	private Sprite[] myLowFury, myHighFury, otherLowFury, otherHighFury,
					   myantiqueeffect, otherantiqueeffect;//宝物反人形特效
	private Bitmap shanbi;
	/**
	 * Number drawn by PaintNumber: the round's hurt after deflogic, or the per-slot skill amount
	 * parsed from skillHurt during a skill hit.
	 */
	private int shanhaiNum; //显示损伤数字用的变量
	/**
	 * Set by attlogic on skill rounds and read by skillDefLogic and skillDieLogic to choose which
	 * side's slots, HP and die arrays to touch.
	 */
	private int skillDefence = -1;  //技能防守方，1为我方，2为对方
	/**
	 * Both maps are keyed by the defender slot index as a string and shared by both sides. An
	 * entry is replaced when a later skill hits the same slot.
	 */
	private Map<String,Sprite1> skillSprite = new HashMap<String, Sprite1>(); //技能动作
	private Map<String,String> skillHurt = new HashMap<String, String>(); //技能损伤
	private boolean isRunDefLogic = false; //是否运行防守动作
	private Boolean isRunDieLogic = false; //是否运行死亡动作
	/**
	 * Target slots of the current skill, written by skillDefLogic and set back to null by
	 * skillDieLogic, which returns early while it is null.
	 */
	private int[] defIndex; //技能攻击的对象
	private boolean isMyHave = false, isOtherHave = false;
	/**
	 * Slots whose hit animation finished this round. Once its size reaches
	 * data.getDefenceNum()[nowhuihe], Actionpaint raises isRunDieLogic. Being a set, a slot that
	 * finishes twice counts once. run clears it before each defence and death phase.
	 */
	private Collection set = new HashSet();
	//美色将宝物动作
	private int treaStopArray[]  =   {0, 1, 2, 3, 4};
	/**
	 * Figure treasures use a 10-frame strip: frames 0 to 4 loop while idle, and the attack shows
	 * frames 5 to 9 for three calls each.
	 */
	private int treaAttArray[]  =   {5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9};
	/**
	 * Counts skillNamePaint calls so that the skill name stays on screen for five frames.
	 */
	private int actionNum; //技能名称图片，动作延时参数
	private boolean isSkillNamePaint = false;
	private int furyArray[] = {0, 1, 2, 3, 4, 5, 6 ,7, 8, 9};

	static {
		// Anti-aliased fill paint for damage digits; its alpha is overwritten on every PaintNumber
		// call, so the 255 here only matters before the first hit.
		uiPaint1.setAntiAlias(true);
		uiPaint1.setAlpha(255);
		uiPaint1.setStyle(Paint.Style.FILL);
	}

	/**
	 * ImgInit must run before the fury and name setup, because furyInit, playerNum and direnNum
	 * read the player and diren arrays it fills. start comes last because run reads these fields
	 * right away.
	 */
	public ActionSence_MaltiSports(ImgGame imgGame, GameScene scene,
							ActionData_new data, Map<String, SkillAttData> skillAttData, List<ArrayList> maltiSportsFightData) {

		sex = data.getPlayerSex(); // 主方角色性别
		// run's loop continues only while this static flag is true, so it has to be set before
		// start; run and nextArena clear it to end the loop.
		CaChe.paySwitch = true;
		this.scene = scene;
		this.imgGame = imgGame;
		imgGame.delPlayer();
		this.data = data;
		this.skillAttData = skillAttData;
		this.myFury = data.getPlayerFury();
		this.otherFury = data.getOtherFury();
		this.maltiSportsFightData = maltiSportsFightData;//竞技场数组数据集合
		// Read once here; nextArena later removes the head entry from the same list, but this
		// field keeps the count from construction.
		boutNum = maltiSportsFightData.size();
		
		// Arms round 0's attack, so the first pass of run calls attlogic without waiting for any
		// paint.
		isRunAttLogic = true;
		playerState = this.data.getPlayerState();
		otherState = this.data.getOtherState();
		// 加载图片资源
		long  imgbefore = Runtime.getRuntime().freeMemory();
		ImgInit();
		long imgcurr = Runtime.getRuntime().freeMemory();
		System.out.println(" 任务角色初始化使用的内存>>>>>>>>"+(imgcurr-imgbefore));
		playerNum = player.length;//我方的人数（包括宝物）
		direnNum = diren.length;//对方的人数（包括宝物）
		 lowFury = StateImage.getImageFromAssetsFile("action/fury2.png");
		 highFury = StateImage.getImageFromAssetsFile("action/fury2.png");
		 // Divides by 10 because the fury image is treated as ten equal frames wide; for example,
		 // a 300-pixel image gives 30-pixel offsets for centring.
		 fury_w = lowFury.getWidth()/10;
		 fury_h = lowFury.getHeight();
		 furyInit();
		 
		 playingNameShowInit();
		// Started only after every array and sprite is in place, because run may call attlogic at
		// once, and attlogic indexes player, diren and the status arrays.
		this.start();
		scene.setQuickSwitch1(false); //跳过战斗处理
	}
	 

	/**
	 * Called once per frame from paint. It draws the other side and then ours, fades dying
	 * sprites, and steps each slot's status. An attack animation that reaches its last frame
	 * raises isRunDefLogic, and each finished hit adds its slot to set. Every array is read at
	 * nowhuihe, so nowhuihe must stay below huihe.
	 */
	private void Actionpaint(Canvas canvas, Paint paint) { // 动作表现

		// 对方人物绘制
		for (int i = 0; i < diren.length; i++) {
		
			// Dead slots (state 2) are skipped entirely; state 1 draws a fading copy until the
			// shared alpha drops below 0.
			if (otherplayerdie[i] == 0) { // 判断对方人物是否是活着，非0不进入如下逻辑，是1则进行人物渐隐
				if (diren[i] != null) {
					diren[i].Paint(canvas, paint, 0);
				}
				// Only arena battles draw the other side's treasure glow and fury markers; monster
				// battles show the bare sprites.
				if(data.getPkOrAtt()==1){ //竞技场 
					if(otherantiqueeffect[i]!=null){
						otherantiqueeffect[i].Paint(canvas, paint, 0);	
					}
					// Fury from 200 to 299 shows the low marker, while 100 to 199 or 300 and above
					// shows the high marker. For example, 250 picks low, 150 and 320 pick high,
					// and 90 draws nothing.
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
		
			} else if (otherplayerdie[i] == 1) { // 对方人物死亡，有死亡逻辑处理，后缓慢消失
				// Alpha starts at 255 and drops by 50 per frame: 255, 205, 155, 105, 55 and 5 are
				// drawn, then -45 moves the slot to state 2 and resets the shared alpha to 255.
				paint.setAlpha(playeropenness);
				diren[i].Paint(canvas, paint, 0);
				playeropenness = playeropenness - 50;
				if (playeropenness < 0) {
					otherplayerdie[i] = 2;
					playeropenness = 255;
				}
			}
			
			// 设定动作处理触发死亡逻辑
			if (set.size() >= data.getDefenceNum()[nowhuihe]) {
				// A round whose defender count is 0 raises the flag on the first frame; otherwise
				// it rises on the frame after the last expected hit is recorded in set.
				isRunDieLogic = true;
			}
			
			/*
			 * 以下逻辑为受击防守方动作逻辑的执行，也就是主方收到攻击的表现
			 * 之后防守方自动会根据攻击方的攻击方式和结果进行自动的反应。
			 */
			switch (otherplaystatus[i]) {

			// The other side's attacker waits until its frame index reaches the last entry of its
			// sequence, then goes back to its idle loop and hands over to the defence phase.
			case 1: // 攻击动作
				switch (data.getPkOrAtt()) {
				case 0:// 怪物
				{
					// attlogic moved the monster next to its target; on the last attack frame it
					// is put back on its home slot, with its idle sequence restored.
					if (diren[otherplaytemp].getIndexForm() >= diren[otherplaytemp].getFormSequence().length - 1) {
						diren[otherplaytemp].setSpriteX(othermonsterXY[data.getOtherplayposition()[i]][0]);
						diren[otherplaytemp].setSpriteY(othermonsterXY[data.getOtherplayposition()[i]][1] - 280);
						diren[otherplaytemp].setIndexForm(0);
						diren[otherplaytemp].setNextForm(true);
						diren[otherplaytemp].setFormSequence(drstopArray);
						otherplaystatus[otherplaytemp] = 0;
						isRunDefLogic = true;
					}
					break;
				}
				default:// 竞技场
				{
					// A character attacker stays on its slot, so only its sequence is reset; Dfs
					// is rewound so our hit effect starts from frame 0.
					if (isotherplayer) // 攻击方是副方人物
					{
						if (diren[otherplaytemp].getIndexForm() >= diren[otherplaytemp].getFormSequence().length - 1) {
							diren[otherplaytemp].setIndexForm(0);
							diren[otherplaytemp].setNextForm(true);
							diren[otherplaytemp].setFormSequence(playerstopArray); 
							otherplaystatus[otherplaytemp] = 0;
							Dfs.setIndexForm(0);
							isRunDefLogic = true;
						}
					} 
					else 
					{
						// 副方的防守动作表现
						if (otherState[i] == 1&&data.getDefenddate()[nowhuihe] != 202) {

							if (data.getDefenddate()[nowhuihe] != 202) {
								 
								// A figure treasure is put back at its home slot with the same +20
								// and -280+60 offsets ImgInit used, and its fury marker is moved
								// over it.
								if (diren[otherplaytemp].getIndexForm() >= diren[otherplaytemp].getFormSequence().length - 1) {
									diren[otherplaytemp].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0] + myXYregulate[0]+20);
									diren[otherplaytemp].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1] + myXYregulate[1] - 280+60);
									diren[otherplaytemp].setIndexForm(0);
									diren[otherplaytemp].setNextForm(true);
									diren[otherplaytemp].setFormSequence(treaStopArray);
									otherplaystatus[otherplaytemp] = 0; 
									
									if(otherLowFury[otherplaytemp]!=null)
									{
										otherLowFury[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0] + (diren[i].getImgW()-fury_w)/2+10-10);
										otherLowFury[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1] + (diren[i].getImgH()-fury_h)/2-280+80);
									
									}else if(otherHighFury[otherplaytemp]!=null){
										otherHighFury[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0] + (diren[i].getImgW()-fury_w)/2+10-10);
										otherHighFury[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1] + (diren[i].getImgH()-fury_h)/2-280+80);
									
									}
									isRunDefLogic = true;
								}
							}
						} else   		
						{   	
							if(otherState[i]==1&&data.getDefenddate()[nowhuihe] != 202){
								break ;
							}
							// Lunge for treasures outside the figure branch. Case 1 grows the
							// offset by 25 until it reaches 100, which takes four frames. Case 2
							// nudges the sprite 20 pixels left for one frame. Case 3 brings it
							// back, and at 0 clears the offsets and raises isRunDefLogic.
							switch (amoveSwtich) { // 副方移动的表现
							case 1:
								if (antiquemove < 100) {
									antiquemove += 25;
									diren[otherplaytemp].setXY(0, -antiquemove);
									if(otherState[i]!=1){
										otherantiqueeffect[otherplaytemp].setXY(0, -antiquemove);
									}
									if(otherLowFury[otherplaytemp]!=null)
									{
										otherLowFury[otherplaytemp].setXY(0, -antiquemove);
										
									}else if(otherHighFury[otherplaytemp]!=null){
										otherHighFury[otherplaytemp].setXY(0, -antiquemove);
										
									}
									
								} else {
									amoveSwtich = 2;
								}
								break;
							case 2:
								diren[otherplaytemp].setXY(-20, -antiquemove);
								if(otherState[i]!=1){
									otherantiqueeffect[otherplaytemp].setXY(-20, -antiquemove);
								}
								if(otherLowFury[otherplaytemp]!=null)
								{
									otherLowFury[otherplaytemp].setXY(-20, -antiquemove);
									
								}else if(otherHighFury[otherplaytemp]!=null){
									otherHighFury[otherplaytemp].setXY(-20, -antiquemove);
									
								}
								amoveSwtich = 3;
								break;
							case 3:
								if (antiquemove > 0) {
									antiquemove -= 25;
									diren[otherplaytemp].setXY(0, -antiquemove);
									if(otherState[i]!=1){
										otherantiqueeffect[otherplaytemp].setXY(0, -antiquemove);
									}
									if(otherLowFury[otherplaytemp]!=null)
									{
										otherLowFury[otherplaytemp].setXY(0, -antiquemove);
										
									}else if(otherHighFury[otherplaytemp]!=null){
										otherHighFury[otherplaytemp].setXY(0, -antiquemove);
										
									}
									
								} else {
									diren[otherplaytemp].setXY(0, 0);
									if(otherState[i]!=1){
										otherantiqueeffect[otherplaytemp].setXY(0, 0);
									}
									if(otherLowFury[otherplaytemp]!=null)
									{
										otherLowFury[otherplaytemp].setXY(0, 0);
										
									}else if(otherHighFury[otherplaytemp]!=null){
										otherHighFury[otherplaytemp].setXY(0, 0);
										
									}
									otherplaystatus[otherplaytemp] = 0;
									antiquemove = 0;
									amoveSwtich = 0;
									isRunDefLogic = true;
								}	
								
								break;
							}
							break;
						}
					}
					break;
				}
				}
				
				break;
			// When an other-side slot is hit, isplayer picks the effect: Wfs when our character
			// attacked, ss otherwise. On skill rounds the slot's own Sprite1 is drawn, and the
			// number comes from skillHurt.
			case 2: // 受击动作
				switch (data.getPkOrAtt()) {
				case 0:// 怪物
					{
						if (isplayer) //判断攻击方是否是主方，是主方使用主方，不是主方使用对方的攻击方式
						{
							// 被防方的动作是被主方攻击的表现
							if (data.getDefenddate()[nowhuihe] == 202) {

								// 技能攻击
								if (skillSprite.get(""+i) != null) {
									// Parses the string skillDefLogic stored for this slot, so the
									// number follows the slot currently playing its skill effect.
									shanhaiNum = Integer.parseInt(skillHurt.get(""+i));
									skillSprite.get(""+i).Paint(canvas, paint);
									if (skillSprite.get(""+i).getIndexForm() >= skillSprite.get(""+i).getFormSequence().length - 1) {
										skillSprite.get(""+i).del();
										otherplaystatus[i] = 0;
										set.add(i);
									}
								}

							} else {
								// 被攻击动作
								Wfs.Paint(canvas, paint, 0);
								if (Wfs.getIndexForm() >= Wfs.getFormSequence().length - 1) {
									Wfs.setIndexForm(0);
									Wfs.setNextForm(true);
									// Clears the status of atttemp, the defender slot deflogic
									// chose, and records slot i in set so the death phase can
									// start.
									otherplaystatus[atttemp] = 0;
									set.add(i);
								}
							}
							
							// Drawn on every frame of the hit. The position comes from the round's
							// defend position, so the number sits over the defender's monster
							// slot, 20 pixels higher.
							PaintNumber(canvas, uiPaint1, ""+shanhaiNum ,
									othermonsterXY[data.getDefendposition()[nowhuihe]][0], othermonsterXY[data.getDefendposition()[nowhuihe]][1] - 20, 0);
						
						} 
						else 
						{
						 
							// 被防方的动作是被副方攻击的表现
							if (data.getDefenddate()[nowhuihe] == 202) {

								// 技能攻击
								if (skillSprite.get(""+i) != null) {
									shanhaiNum = Integer.parseInt(skillHurt.get(""+i));
									skillSprite.get(""+i).Paint(canvas, paint);
									if (skillSprite.get(""+i).getIndexForm() >= skillSprite.get(""+i).getFormSequence().length - 1) {
										skillSprite.get(""+i).del();
										otherplaystatus[i] = 0;
										set.add(i);
									}
								}

							} else {
								// 被攻击动作
								ss.Paint(canvas, paint, 0);
								if (ss.getIndexForm() >= ss.getFormSequence().length - 1) {
									ss.setIndexForm(0);
									ss.setNextForm(true);
									otherplaystatus[atttemp] = 0;
									set.add(i);
								}
							}
							
							PaintNumber(canvas, uiPaint1, ""+shanhaiNum ,
									othermonsterXY[data.getDefendposition()[nowhuihe]][0], othermonsterXY[data.getDefendposition()[nowhuihe]][1] - 20, 0);
						 
						}
						
					}
					break;
				default:// 竞技场
					{
						if (isplayer) //判断攻击方是否是主方，是主方使用主方，不是主方使用对方的攻击方式
						{
							// 被防方的动作是被主方攻击的表现
							if (data.getDefenddate()[nowhuihe] == 202) {

								// 技能攻击
								if (skillSprite.get(""+i) != null) {
									shanhaiNum = Integer.parseInt(skillHurt.get(""+i));
									skillSprite.get(""+i).Paint(canvas, paint);
									if (skillSprite.get(""+i).getIndexForm() >= skillSprite.get(""+i).getFormSequence().length - 1) {
										skillSprite.get(""+i).del();
										otherplaystatus[i] = 0;
										set.add(i);
									}
								}

							} else {
								// 被攻击动作
								Wfs.Paint(canvas, paint, 0);
								if (Wfs.getIndexForm() >= Wfs.getFormSequence().length - 1) {
									Wfs.setIndexForm(0);
									Wfs.setNextForm(true);
									otherplaystatus[atttemp] = 0;
									set.add(i);
								}
							}
							
							// In the arena, the number sits 65 pixels right of the defender's
							// character slot, shifted by the other side's sex offset.
							PaintNumber(canvas, uiPaint1, ""+shanhaiNum ,
									otherplayerXY[data.getDefendposition()[nowhuihe]][0] + otherXYregulate[0] + 65, otherplayerXY[data.getDefendposition()[nowhuihe]][1] + otherXYregulate[1], 0);
						
						} else {
							// 被防方的动作是被副方攻击的表现
							if (data.getDefenddate()[nowhuihe] == 202) {

								// 技能攻击
								if (skillSprite.get(""+i) != null) {
									shanhaiNum = Integer.parseInt(skillHurt.get(""+i));
									skillSprite.get(""+i).Paint(canvas, paint);
									if (skillSprite.get(""+i).getIndexForm() >= skillSprite.get(""+i).getFormSequence().length - 1) {
										skillSprite.get(""+i).del();
										otherplaystatus[i] = 0;
										set.add(i);
									}
								}

							} else {
								// 被攻击动作
								ss.Paint(canvas, paint, 0);
								if (ss.getIndexForm() >= ss.getFormSequence().length - 1) {
									ss.setIndexForm(0);
									ss.setNextForm(true);
									otherplaystatus[atttemp] = 0;
									set.add(i);
								}
							}
							
							// When the other side is hit without our character attacking, the
							// number is placed over the defender's treasure slot, 20 pixels up.
							PaintNumber(canvas, uiPaint1, ""+shanhaiNum ,
									otherantiqueXY[data.getDefendposition()[nowhuihe]][0], otherantiqueXY[data.getDefendposition()[nowhuihe]][1] - 20, 0);
						
						}
						
					}
					break;
				}

				break;
			}
		}

		// 己方人物绘制
		for (int i = 0; i < player.length; i++) {
			// Unlike the other side, our glow and fury markers are drawn in every battle mode, not
			// only in the arena.
			if (playerdie[i] == 0) { // 判断主方人物是否是活着，非0不进入如下逻辑，是1则进行人物渐隐
				if (player[i] != null) {
					player[i].Paint(canvas, paint, 0);
				}
				// Only slots built as plain treasures have a glow sprite; characters and figure
				// treasures leave this null.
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
			} else if (playerdie[i] == 1) { // 主方人物死亡后缓慢消失
				paint.setAlpha(playeropenness);
				player[i].Paint(canvas, paint, 0);
				playeropenness = playeropenness - 50;
				if (playeropenness < 0) {
				 playerdie[i] = 2;
				 playeropenness = 255;
				}
			}

			// 设定动作处理触发死亡逻辑
			if (set.size() >= data.getDefenceNum()[nowhuihe]) {
				isRunDieLogic = true;
			}

			switch (playstatus[i]) {

			case 0: // 停止动作,主要是对攻击后触发移动动作所用
				break;

			case 1: // 攻击动作
				// Our character attack ends the same way as the other side's: back to idle, Wfs
				// rewound, and the defence phase requested.
				if (isplayer) {
					if (player[playtemp].getIndexForm() >= player[playtemp].getFormSequence().length - 1) {
						player[playtemp].setIndexForm(0);
						player[playtemp].setNextForm(true);
						player[playtemp].setFormSequence(playerstopArray); // 动作
						playstatus[playtemp] = 0;
						Wfs.setIndexForm(0);
						isRunDefLogic = true;
					}
				} else {
					// When a figure treasure returns on a non-skill round, the low marker x is
					// slot x + (width - fury_w)/2 - 25, and the high marker adds 40. For example,
					// slot x 130 with a 100-wide figure and a 30-wide marker gives 140 and 180.
					if (playerState[i] == 1&& data.getDefenddate()[nowhuihe] != 202) {
						
						if (data.getDefenddate()[nowhuihe] != 202
								&& player[playtemp].getIndexForm() >= player[playtemp].getFormSequence().length - 1) {
									
									 player[playtemp].setSpriteX(playerXY[data.getPlayposition()[i]][0] + myXYregulate[0]+20);
									 player[playtemp].setSpriteY(playerXY[data.getPlayposition()[i]][1] + myXYregulate[1] - 280+60);
									
									player[playtemp].setIndexForm(0);
									player[playtemp].setNextForm(true);
									player[playtemp].setFormSequence(treaStopArray);
									playstatus[playtemp] = 0;
									if(myLowFury[playtemp]!=null)
									{
										myLowFury[i].setSpriteX(playerXY[data.getPlayposition()[i]][0] + (player[i].getImgW()-fury_w)/2+10-25-10);
										myLowFury[i].setSpriteY(playerXY[data.getPlayposition()[i]][1] + (player[i].getImgH()-fury_h)/2-280+80);
									
									}else if(myHighFury[playtemp]!=null){
										myHighFury[i].setSpriteX(playerXY[data.getPlayposition()[i]][0] + (player[i].getImgW()-fury_w)/2+10-25-10+25+15);
										myHighFury[i].setSpriteY(playerXY[data.getPlayposition()[i]][1] + (player[i].getImgH()-fury_h)/2-280+80);
									
									}
									isRunDefLogic = true;
						}
					} else {
						if(playerState[i]==1&&data.getDefenddate()[nowhuihe] != 202){
							break ;
						}
						switch (amoveSwtich) { // 主方移动的表现
						case 1:
							
							// Same four-frame rise as on the other side, with antiquemove going
							// 25, 50, 75 and 100; the glow moves only for plain treasures, whose
							// playerState is not 1.
							if (antiquemove < 100) {
								antiquemove += 25;
								player[playtemp].setXY(0, -antiquemove);
								if(playerState[i]!=1){
									myantiqueeffect[playtemp].setXY(0, -antiquemove);
								}
								if(myLowFury[playtemp]!=null)
								{
									myLowFury[playtemp].setXY(0, -antiquemove);
									
								}else if(myHighFury[playtemp]!=null){
									myHighFury[playtemp].setXY(0, -antiquemove);
									
								}
								
							} else {
								amoveSwtich = 2;
							}
							break;
						case 2:
							// Our lunge nudges 20 pixels to the right, toward the other side,
							// while the other side's lunge nudges left.
							player[playtemp].setXY(20, -antiquemove);
							if(playerState[i]!=1){
								myantiqueeffect[playtemp].setXY(20, -antiquemove);
							}
							if(myLowFury[playtemp]!=null)
							{
								myLowFury[playtemp].setXY(20, -antiquemove);
								
							}else if(myHighFury[playtemp]!=null){
								myHighFury[playtemp].setXY(20, -antiquemove);
								
							}
							amoveSwtich = 3;
							break;
						case 3:
							if (antiquemove > 0) {
								antiquemove -= 25;
								player[playtemp].setXY(0, -antiquemove);
								if(playerState[i]!=1){
									myantiqueeffect[playtemp].setXY(0, -antiquemove);
								}
								if(myLowFury[playtemp]!=null)
								{
									myLowFury[playtemp].setXY(0, -antiquemove);
									
								}else if(myHighFury[playtemp]!=null){
									myHighFury[playtemp].setXY(0, -antiquemove);
									
								}
								
							} else {
								player[playtemp].setXY(0, 0);
								if(playerState[i]!=1){
									myantiqueeffect[playtemp].setXY(0, 0);
								}
								if(myLowFury[playtemp]!=null)
								{
									myLowFury[playtemp].setXY(0, 0);
									
								}else if(myHighFury[playtemp]!=null){
									myHighFury[playtemp].setXY(0, 0);
									
								}
								playstatus[playtemp] = 0;
								antiquemove = 0;
								amoveSwtich = 0;
								isRunDefLogic = true;
							}
							
							break;
						}
						break;
					}
				}
				break;
			case 2://受击动作
				// When our slot is hit, isotherplayer picks Dfs (the other side's character
				// attacked) over ss, and the finished hit clears otheratttemp's status.
				if (isotherplayer) //判断攻击方是否是主方，是主方使用主方，不是主方使用对方的攻击方式
				{
					// 主方受击动作的表现
					if (data.getDefenddate()[nowhuihe] == 202) {

						// 技能攻击
						if (skillSprite.get(""+i) != null) {
							shanhaiNum = Integer.parseInt(skillHurt.get(""+i));
							skillSprite.get(""+i).Paint(canvas, paint);
							if (skillSprite.get(""+i).getIndexForm() >= skillSprite.get(""+i).getFormSequence().length - 1) {
								skillSprite.get(""+i).del();
								playstatus[i] = 0;
							    set.add(i);
							}
						}

					} else {
						// 被攻击动作
						Dfs.Paint(canvas, paint, 0);
						if (Dfs.getIndexForm() >= Dfs.getFormSequence().length - 1) {
							Dfs.setIndexForm(0);
							Dfs.setNextForm(true);
							playstatus[otheratttemp] = 0;
							set.add(i);
						}
					}
					
					// The number for a hit character sits 65 pixels right of our slot; for a hit
					// treasure, the else branch uses our treasure grid, 20 pixels up.
					PaintNumber(canvas, uiPaint1, ""+shanhaiNum ,
							playerXY[data.getDefendposition()[nowhuihe]][0]+65, playerXY[data.getDefendposition()[nowhuihe]][1], 0);
				
				} else {
					// 副方受击动作的表现
					if (data.getDefenddate()[nowhuihe] == 202) {

						// 技能攻击
						if (skillSprite.get(""+i) != null) {
							shanhaiNum = Integer.parseInt(skillHurt.get(""+i));
							skillSprite.get(""+i).Paint(canvas, paint);
							if (skillSprite.get(""+i).getIndexForm() >= skillSprite.get(""+i).getFormSequence().length - 1) {
								skillSprite.get(""+i).del();
								playstatus[i] = 0;
								set.add(i);
							}
						}

					} else {
						// 被攻击动作
						ss.Paint(canvas, paint, 0);
						if (ss.getIndexForm() >= ss.getFormSequence().length - 1) {
							ss.setIndexForm(0);
							ss.setNextForm(true);
							playstatus[otheratttemp] = 0;
							set.add(i);
						}
					}
					
					PaintNumber(canvas, uiPaint1, ""+shanhaiNum ,
							antiqueXY[data.getDefendposition()[nowhuihe]][0], antiqueXY[data.getDefendposition()[nowhuihe]][1] - 20, 0);
				}

				break;
			default :
				break;
			}

		}
	}

	/**
	 * Builds every battle sprite from data before the thread starts: our slots first, then the
	 * other side's as monsters or as characters and treasures, then the shared hit effect and
	 * button images. Character and figure-treasure sheets are cut once and cached in StateImage
	 * maps keyed by sex or treasure id. Slots whose round-0 HP is 0 get no sprite and stay null.
	 */
	private void ImgInit() { // 动作图片导入
		// Starts with the skip button off; buttonPaint shows the button only while this is false.
		scene.quickSwitch2 = false;

		// Digit sprites have 11 frames; PaintNumber draws frame 9 before the digits and uses frame
		// d-1 for digit d.
		num1 = new Sprite(imgGame.num1, 11, 1);
		num3 = new Sprite(imgGame.num3, 11, 1);
		Bitmap img = StateImage.getImageFromAssetsFile("action/effatt/num7.png");
		num7 = new Sprite(img, 11, 1);
		      img.recycle();
		      
		back = StateImage.getImageFromAssetsFile("action/back.png");
	
		shanbi = StateImage.getImageFromAssetsFile("action/shanbi.png");
		// Every per-slot array on our side is sized by the number of positions, and slot i takes
		// its grid cell from data.getPlayposition()[i].
		player = new MyPlayer[data.getPlayposition().length];
		playstatus = new int[data.getPlayposition().length];
		otherplaystatus = new int[data.getOtherplayposition().length];
		playerdie = new int[data.getPlayposition().length];
		playermaxHP = data.getPlayerMaxHP();
		// The round count is the length of the hurt array, so every other per-round array in data
		// must have at least this many entries.
		huihe = data.getHurt().length;
		
		myantiqueeffect = new Sprite[data.getPlayposition().length];
		myLowFury = new Sprite[data.getPlayposition().length]; //判断怒气显示位置
		myHighFury = new Sprite[data.getPlayposition().length]; //判断怒气显示位置
				 
		for (int i = 0; i < data.getPlayposition().length; i++) {// 主方人物的加载
			if (data.getPlaysign()[i] == 1){
				if(data.getPlayerHP()[0][i]!=0) {
					
				myIndex = i;
				
				long playerImgBefore = Runtime.getRuntime().freeMemory();
				// 已缓存的人物图片不重复创建
				if(StateImage.playerMap.get(""+sex) == null || StateImage.playerMap.get(""+sex).length == 0){
				Bitmap heroImg;
					if (sex == 1) {
						heroImg = StateImage.getImageFromAssetsFile("action/nangj1.png");
					} else {
						heroImg = StateImage.getImageFromAssetsFile("action/nvgj1.png");
					}
					// A 4-by-4 sheet gives 16 frames in row-major order: frames 0 to 3 idle and 4
					// to 15 attack, as used by playerstopArray and playerAttArray.
					Bitmap[] bi_hero = createImgArray(heroImg, 4, 4);
					StateImage.playerMap.put(""+sex, bi_hero);
					heroImg.recycle();
				}
				
				Bitmap dis;
				if (sex == 1) {
					player[i] = new MyPlayer(StateImage.playerMap.get(""+sex), true,0);
					dis = StateImage.getImageFromAssetsFile("action/fs2.png");
					Wfs = new Sprite(dis, 10, 1);
					 if(dis!=null && !dis.isRecycled())
					{
						dis = null;
					}
					// These offsets are used again by attlogic, skillDefLogic and the
					// figure-treasure placement, so all of them shift with our character's sex.
					myXYregulate[0] = -5;
					myXYregulate[1] = -5;
				} else {
					player[i] = new MyPlayer(StateImage.playerMap.get(""+sex), true,1);
					dis = StateImage.getImageFromAssetsFile("action/fs1.png");
					Wfs = new Sprite(dis, 10, 1);
		 			 if(dis!=null && !dis.isRecycled()){
						dis = null;
		 			 }
					myXYregulate[0] = 10;
					myXYregulate[1] = 10;
				}
				player[i].setHP(data.getPlayerHP()[0][i],
						playermaxHP[i]); // 设定人物初始HP

				player[i].setFormSequence(playerstopArray); // 初始动作
				player[i].setSpriteX(playerXY[data.getPlayposition()[i]][0] + myXYregulate[0]);
				// Every sprite y in this class is the table value minus 280, matching the
				// background drawn at y 280 in paint.
				player[i].setSpriteY(playerXY[data.getPlayposition()[i]][1] + myXYregulate[1] - 280);
				long playerImgLast = Runtime.getRuntime().freeMemory();
				System.out.println("人物初始化好用的内存》》》》》》"+(playerImgLast-playerImgBefore));
				}
			}else if (data.getPlaysign()[i] == 2){
				
				long treaImgBefore = Runtime.getRuntime().freeMemory();
				// Treasure slots are built only when alive. A figure treasure (state 1) gets a
				// 10-frame strip cached by treasure id. Any other treasure gets a single-frame
				// image on the treasure grid plus a 6-frame glow loaded by treasure id.
				if(data.getPlayerHP()[0][i]!=0) {
					Bitmap treaImg;
					if(playerState[i]==1){ //我方为宝物，且属于美色将级别
					
						int treaId = data.getPlayfive()[i]; //根据宝物编号获取对应的图片数组
						if(StateImage.ourtreaMap.get(""+treaId) == null //判断图片是否缓存了
								|| StateImage.ourtreaMap.get(""+treaId).length == 0){
						
							treaImg = StateImage.getImageFromAssetsFile("action/antique/"+data.getPlayImg()[i]+".png");
							Bitmap[] bi_hero = createImgArray(treaImg, 10, 1);
							StateImage.ourtreaMap.put(""+treaId, bi_hero);
						 	 if(treaImg!=null && !treaImg.isRecycled())
								{
									treaImg = null;
								}
						}
						// The last MyPlayer argument is 0 or 1 by sex for characters, 2 for
						// treasures and 3 for monsters.
						player[i] = new MyPlayer(StateImage.ourtreaMap.get(""+treaId), true,2);
						
						player[i].setFormSequence(treaStopArray); // 初始动作
						// Figure treasures sit 20 right and 60 below their character cell;
						// Actionpaint restores these same offsets after each attack.
						player[i].setSpriteX(playerXY[data.getPlayposition()[i]][0] + myXYregulate[0]+20);
						player[i].setSpriteY(playerXY[data.getPlayposition()[i]][1] + myXYregulate[1] - 280+60);
						
					}else{//我方为宝物，不属于美色将级别,一律使用反人形特效
						
						treaImg = StateImage.getImageFromAssetsFile("action/antique/"+data.getPlayImg()[i]+".png");
						player[i] = new MyPlayer(treaImg, 1, 1, true,2);  
						 if(treaImg!=null && !treaImg.isRecycled())
							{
								treaImg = null;
							}
						player[i].setSpriteX(antiqueXY[data.getPlayposition()[i]][0]);
						player[i].setSpriteY(antiqueXY[data.getPlayposition()[i]][1] - 280);
						
						// The glow is chosen by treasure id (getPlayfive), while the treasure
						// picture comes from getPlayImg.
						treaImg = StateImage.getImageFromAssetsFile("action/effect/"+data.getPlayfive()[i]+".png");
						myantiqueeffect[i] = new Sprite(treaImg, 6, 1);//宝物特效
						myantiqueeffect[i].setFormSequence(antiqueeffectArray); 
					 	 if(treaImg!=null && !treaImg.isRecycled())
						{
							treaImg = null;
						}
					 	 
						myantiqueeffect[i].setSpriteX(antiqueXY[data.getPlayposition()[i]][0]);
						myantiqueeffect[i].setSpriteY(antiqueXY[data.getPlayposition()[i]][1] - 280);
						
					}
					player[i].setHP(data.getPlayerHP()[0][i],playermaxHP[i]); // 设定反人物宝物初始HP
					long treaImgAfterr = Runtime.getRuntime().freeMemory();
					System.out.println("宝物幻化人形的内存>>>>>>>"+(treaImgAfterr-treaImgBefore));
				}
			}	
		}
		
		diren = new MyPlayer[data.getOtherplayposition().length];
		otherplayerdie = new int[data.getOtherplayposition().length];
		otherplayermaxHP = data.getOtherPlayMaxHP();
		otherLowFury = new Sprite[data.getOtherplayposition().length];
		otherHighFury = new Sprite[data.getOtherplayposition().length];
		// Mode 0 builds every other-side slot as a monster from data.getMonsters(), with no HP
		// check, so each slot has a sprite.
		if (data.getPkOrAtt() == 0) //判断是竞技场，还是攻破
		{
			for (int i = 0; i < diren.length; i++) {// 对方人物的加载怪物显示
				
				Bitmap dr = data.getMonsters()[i];
				// Monster strips have 9 frames, matching drstopArray (0 to 3) and drAttArray (4 to
				// 8).
				diren[i] = new MyPlayer(dr, 9, 1, true,3);
				dr = null;
				diren[i].setHP(data.getOtherPlayHP()[0][i],
						otherplayermaxHP[i]); // 设定人物初始HP
				diren[i].setFormSequence(drstopArray);
				diren[i].setSpriteX(othermonsterXY[data.getOtherplayposition()[i]][0]);
				diren[i].setSpriteY(othermonsterXY[data.getOtherplayposition()[i]][1] - 280);
			}
		}else {
         	// 对方人物的加载
			otherantiqueeffect = new Sprite[data.getOtherplayposition()  .length];
			for (int i = 0; i < diren.length; i++) {
	
				 // Other-side characters use their own cached sheets keyed by the other side's
				 // sex; Dfs, the effect shown when they hit us, is chosen by that sex too.
				 if (data.getOtherplaysign()[i] == 1){//人
					if(data.getOtherPlayHP()[0][i]!=0) {
					enmyIndex = i;
					
					int otherplaysex = data.getOtherplaysex();
					
					// 已缓存的人物图片不重复创建
					if(StateImage.direnMap.get(""+otherplaysex) == null
							|| StateImage.direnMap.get(""+otherplaysex).length == 0){
					
						Bitmap heroImg;
						
						if (otherplaysex == 1) {
							heroImg = StateImage.getImageFromAssetsFile("action/nangjy1.png");
						} else {
							heroImg = StateImage.getImageFromAssetsFile("action/nvgjy1.png");
						}
						Bitmap[] bi_hero = createImgArray(heroImg, 4, 4);
						StateImage.direnMap.put(""+otherplaysex, bi_hero);
						heroImg.recycle();
					}

					if (data.getOtherplaysex() == 1) {
						Bitmap dis;
						diren[i] = new MyPlayer(StateImage.direnMap.get(""+otherplaysex), true,0);
						diren[i].setHP(data.getOtherPlayHP()[0][i],
								otherplayermaxHP[i]); // 设定人物初始HP
						dis = StateImage.getImageFromAssetsFile("action/fs2.png");
			 		 	Dfs = new Sprite(dis, 10, 1);
			 		 	 if(dis!=null && !dis.isRecycled()){
			 				dis = null;
			 			 }
						otherXYregulate[0] = -5;
						otherXYregulate[1] = -5;
					} else {
						Bitmap dis;
						diren[i] = new MyPlayer(StateImage.direnMap.get(""+otherplaysex), true,1);
						diren[i].setHP(data.getOtherPlayHP()[0][i],
								otherplayermaxHP[i]); // 设定人物初始HP
						dis = StateImage.getImageFromAssetsFile("action/fs1.png");
					  	Dfs = new Sprite(dis, 10, 1);
					  	 if(dis!=null && !dis.isRecycled()){
							dis = null;
						 }
						otherXYregulate[0] = 10;
						otherXYregulate[1] = 10;
					}

	                    // The sequence ends as drstopArray, which replaces the playerstopArray set
	                    // just before; setHP receives the same values again.
	                    diren[i].setFormSequence(playerstopArray); 
	                    diren[i].setHP(data.getOtherPlayHP()[0][i], otherplayermaxHP[i]); // 设定人物初始HP

						diren[i].setFormSequence(drstopArray);
						diren[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0] + otherXYregulate[0]);
						diren[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1] + otherXYregulate[1] - 280);
					}
				}else if(data.getOtherplaysign()[i] == 2){//宝物
					
					if(data.getOtherPlayHP()[0][i]!=0) {
						if(otherState[i]==1){ //对方为宝物，且属于美色将级别
						
							int treaId = data.getOtherplayfive()[i]; //根据宝物编号获取对应的图片数组
							if(StateImage.direntreaMap.get(""+treaId) == null //判断图片是否缓存了
									|| StateImage.direntreaMap.get(""+treaId).length == 0){
								
								Bitmap treaImg = StateImage.getImageFromAssetsFile("action/antique/"+data.getOtherplayImg()[i]+".png");
								Bitmap[] bi_hero = createImgArray(treaImg, 10, 1);
								StateImage.direntreaMap.put(""+treaId, bi_hero);		
								treaImg.recycle();
							}
							diren[i] = new MyPlayer(StateImage.direntreaMap.get(""+treaId), true,2);
						
							diren[i].setFormSequence(treaStopArray); // 初始动作
							diren[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0] + myXYregulate[0]+20);
							diren[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1] + myXYregulate[1] - 280+60);
							
						}else{//对方为宝物，不属于美色将级别

							Bitmap treaImg = StateImage.getImageFromAssetsFile("action/antique/"+data.getOtherplayImg()[i]+".png");
							diren[i] = new MyPlayer(treaImg, 1, 1, true,2);  
								 if(treaImg!=null && !treaImg.isRecycled()){
									treaImg = null;
								 }
							diren[i].setSpriteX(otherantiqueXY[data.getOtherplayposition()[i]][0]);
							diren[i].setSpriteY(otherantiqueXY[data.getOtherplayposition()[i]][1] - 280);
							
							 treaImg = StateImage.getImageFromAssetsFile("action/effect/"+data.getOtherplayfive()[i]+".png");
							otherantiqueeffect[i] = new Sprite(treaImg, 6, 1);//宝物特效
							otherantiqueeffect[i].setFormSequence(antiqueeffectArray); 
							 if(treaImg!=null && !treaImg.isRecycled()){
								treaImg = null;
							 }
							
							otherantiqueeffect[i].setSpriteX(otherantiqueXY[data.getOtherplayposition()[i]][0]);
							otherantiqueeffect[i].setSpriteY(otherantiqueXY[data.getOtherplayposition()[i]][1] - 280);
							
						}
						diren[i].setHP(data.getOtherPlayHP()[0][i],otherplayermaxHP[i]); // 反人物宝物初始HP
					}
				}
			}
		}

		// ss is one shared plain-hit sprite for both sides; deflogic moves and rewinds it for
		// every hit.
		Bitmap ssImg = StateImage.getImageFromAssetsFile("action/ss.png");
		ss = new Sprite(ssImg, 4, 1); // 攻击动作图，物理攻击图片
		ss.setFormSequence(ssArray);
		
		// Loaded here for buttonPaint; they are not recycled by del or del1.
		quickoff = StateImage.getImageFromAssetsFile("action/quickoff.png");
		quickon = StateImage.getImageFromAssetsFile("action/quickon.png");
		quicktxt = StateImage.getImageFromAssetsFile("action/quicktxt.png");
	}

	/*
	 * 输出数字的方法
	 */
	private void PaintNumber(Canvas canvas, Paint paint, String attHP,
			int x, int y, int fx) {

		// Each call fades the number by 15 alpha and raises it by 3 pixels, and deflogic resets
		// both values. The first call draws at alpha 255 and 3 pixels up; the fifth draws at 195
		// and 15 up.
		paint.setAlpha(numopenness);
		numopenness = numopenness - 15;
		nummove += 3;
		// A dodge replaces the digits with the shanbi image at x, y minus the rise, without the
		// 280 shift the digits get.
		if (!shanbiSwitch) {
			Sprite ShanhuiNum;
			// Crits use num3 and normal hits num1; a skill round whose first defence action is 402
			// (heal) uses num7.
			if (baojiSwitch == true) {
				ShanhuiNum = num3;
			} else {
				ShanhuiNum = num1;
			}
			
			//技能防守
			if (data.getDefenddate()[nowhuihe] == 202 &&skillAttData.get(""+nowhuihe).getDefenceAction()[0] == 402) {
				ShanhuiNum = num7;
			}
			                   
			// Frame 9 is drawn one glyph-width left of x. Then each character at index i is drawn
			// at x + width*i. A '-' is skipped but still takes up an index, so "-25" draws 2 at
			// x+w and 5 at x+2w.
			char[] a = attHP.toCharArray();
			ShanhuiNum.setIndexForm(9);
			ShanhuiNum.setSpriteX(x - ShanhuiNum.getImgW());
			ShanhuiNum.setSpriteY(y - nummove - 280);
			ShanhuiNum.Paint(canvas, paint, fx);
			for (int i = 0; i < a.length; i++) {
				if (a[i] != '-') { // 跳过负号
					ShanhuiNum.setIndexForm(Integer.parseInt(String.copyValueOf(a, i, 1))-1);
					ShanhuiNum.setSpriteX(x+ ShanhuiNum.getImgW()* i );
					ShanhuiNum.setSpriteY(y - nummove-280 );
					ShanhuiNum.Paint(canvas, paint, fx);
				}
			}
		} else {
			canvas.drawBitmap(shanbi, x, y - nummove, paint);
		}
	}

	/**
	 * Starts round nowhuihe's attack. It finds the attacking slot by position, marks it status 1
	 * and gives it its attack sequence, and for treasures arms the lunge through amoveSwtich. It
	 * also fixes skillDefence for skill rounds and baojiSwitch from the attack code. Actionpaint
	 * then plays the animation and requests the defence phase.
	 */
	private void attlogic(int campofatt, int attackposition, int defendposition) { // 主方攻击、副方攻击逻辑执行
		switch (campofatt) {
		case 1:// 攻击方为己方
			// Linear scan where the last matching slot wins; if nothing matches, playtemp keeps
			// the previous round's slot.
			for (int i = 0; i < data.getPlayposition().length; i++) {
				if (data.getPlayposition()[i] == attackposition) {
					playtemp = i;
				}
			}
			playstatus[playtemp] = 1;
			isplayer = false;

			// Sign 1 is a character, which attacks in place with playerAttArray starting from
			// frame 0.
			if (data.getPlaysign()[playtemp] == 1) {

				isplayer = true;
				player[playtemp].setIndexForm(0);
				player[playtemp].setNextForm(false);
				player[playtemp].setFormSequence(playerAttArray); // 动作
			} else if (data.getPlaysign()[playtemp] == 2) {
				// A figure treasure on a non-skill round jumps next to its target. The target slot
				// on the other side is found by position, and its sign picks the placement: 1
				// character, 2 treasure, 3 monster.
				if(playerState[playtemp]==1&&data.getDefenddate()[nowhuihe]!=202){
					int otherplaysign = -1; //对方是人还是宝物判断对方立绘位置用
					for (int i = 0; i < data.getOtherplayposition().length; i++) {
						if (data.getOtherplayposition()[i] == defendposition) {
							otherplaysign = i;
						}
					}
					//对方为人物
					if (data.getOtherplaysign()[otherplaysign] == 1) {
						player[playtemp].setSpriteX(otherplayerXY[defendposition][0] + myXYregulate[0] + 115-80-40-40);
						player[playtemp].setSpriteY(otherplayerXY[defendposition][1] + myXYregulate[1] + 115 - 280-20-20-50);
						
						if(myLowFury[playtemp]!=null)
						{
							myLowFury[playtemp].setSpriteX(otherplayerXY[defendposition][0] + myXYregulate[0] + 115-80-40-40);
							myLowFury[playtemp].setSpriteY(otherplayerXY[defendposition][0] + myXYregulate[0] + 115 - 280+10-20-20-50);
						
						}else if(myHighFury[playtemp]!=null){
							myHighFury[playtemp].setSpriteX(otherplayerXY[defendposition][0] + myXYregulate[0] + 115-80-40-40);
							myHighFury[playtemp].setSpriteY(otherplayerXY[defendposition][0] + myXYregulate[0] + 115 - 280+10-20-20-50);
						
						}
					//对方为宝物
					}else if (data.getOtherplaysign()[otherplaysign] == 2) {
						
						// The figure lands 75 pixels right of the target's treasure cell, and 80
						// further left when the target is a figure treasure too.
						player[playtemp].setSpriteX(otherantiqueXY[defendposition][0]+75);
						player[playtemp].setSpriteY(otherantiqueXY[defendposition][1] - 280);
						if(playerState[playtemp]==1){ 
							if(otherState[otherplaysign]==1){//我方怒气显示位置
								player[playtemp].setSpriteX(otherantiqueXY[defendposition][0]+75-80);
								player[playtemp].setSpriteY(otherantiqueXY[defendposition][1] - 280);
								if(myLowFury[playtemp]!=null)
								{
									myLowFury[playtemp].setSpriteX(otherplayerXY[defendposition][0] + myXYregulate[0] + 115-80);
									myLowFury[playtemp].setSpriteY(otherplayerXY[defendposition][0] + myXYregulate[0] + 115 - 280+10);
								
								}else if(myHighFury[playtemp]!=null){
									myHighFury[playtemp].setSpriteX(otherplayerXY[defendposition][0] + myXYregulate[0] + 115-80);
									myHighFury[playtemp].setSpriteY(otherplayerXY[defendposition][0] + myXYregulate[0] + 115 - 280+10);
								
								}
							}else{//我方怒气显示位置
								if(myLowFury[playtemp]!=null)
								{
									myLowFury[playtemp].setSpriteX(otherplayerXY[defendposition][0] + myXYregulate[0] + 115);
									myLowFury[playtemp].setSpriteY(otherplayerXY[defendposition][0] + myXYregulate[0] + 115 - 280+10);
								
								}else if(myHighFury[playtemp]!=null){
									myHighFury[playtemp].setSpriteX(otherplayerXY[defendposition][0] + myXYregulate[0] + 115);
									myHighFury[playtemp].setSpriteY(otherplayerXY[defendposition][0] + myXYregulate[0] + 115 - 280+10);
								
								}
							}
						}else{//我方怒气显示位置
							if(myLowFury[playtemp]!=null)
							{
								myLowFury[playtemp].setSpriteX(otherantiqueXY[defendposition][0]+75);
								myLowFury[playtemp].setSpriteY(otherantiqueXY[defendposition][1] - 280);
								
							}else if(myHighFury[playtemp]!=null){
								myHighFury[playtemp].setSpriteX(otherantiqueXY[defendposition][0]+75);
								myHighFury[playtemp].setSpriteY(otherantiqueXY[defendposition][1] - 280);
								
							}
						}
					//敌方是怪
					}else if(data.getOtherplaysign()[otherplaysign] == 3){
						
						player[playtemp].setSpriteX(othermonsterXY[defendposition][0] + 75-30-100);
						player[playtemp].setSpriteY(othermonsterXY[defendposition][1] - 280);
						if(myLowFury[playtemp]!=null)
						{
							myLowFury[playtemp].setSpriteX(othermonsterXY[defendposition][0] + 75-30-100+80);
							myLowFury[playtemp].setSpriteY(othermonsterXY[defendposition][1] - 280+50);
							
						}else if(myHighFury[playtemp]!=null){
							myHighFury[playtemp].setSpriteX(othermonsterXY[defendposition][0] + 75-30-100+80);
							myHighFury[playtemp].setSpriteY(othermonsterXY[defendposition][1] - 280+50);
							
						}
					}
					player[playtemp].setIndexForm(0);
					player[playtemp].setNextForm(false);
					player[playtemp].setFormSequence(treaAttArray); // 动作
				}
				// Every treasure attacker leaves isplayer false, so ss is used as the hit effect,
				// and arms the lunge state that Actionpaint plays for treasures outside the figure
				// branch.
				isplayer = false;
				amoveSwtich = 1;
			}
			// On skill rounds, a heal (402) by our attacker targets our own side (1); any other
			// action targets the other side (2). Case 2 below uses the mirror rule.
			if(data.getDefenddate()[nowhuihe]==202){
				if (skillAttData.get(""+nowhuihe).getDefenceAction()[0] == 402) {
					skillDefence = 1;
				}else{
					skillDefence = 2;
				}
			}
			
			break;
		case 2:
			// 攻击方为副方
			for (int i = 0; i < data.getOtherplayposition().length; i++) {
				if (data.getOtherplayposition()[i] == attackposition) {
					otherplaytemp = i;
				}
			}
			 
			isotherattplayer = false;
			if(data.getDefenddate()[nowhuihe]==202){
				if (skillAttData.get(""+nowhuihe).getDefenceAction()[0] == 402) {
					skillDefence = 2;
				}else{
					skillDefence = 1;
				}
			}
			// In monster mode every monster uses drAttArray. It jumps 75 pixels right of our
			// treasure cell, or beside our character cell when the defend position belongs to one
			// of our characters.
			if (data.getPkOrAtt() == 0) {
				for (int i = 0; i < data.getPlaysign().length; i++) {
					
				if(data.getPlaysign()[i]==1){
					if (data.getPlayposition()[i] == defendposition) {
						isotherattplayer = true;
					}
				}
			}
			otherplaystatus[otherplaytemp] = 1;
			diren[otherplaytemp].setSpriteX(antiqueXY[defendposition][0]+75);
			diren[otherplaytemp].setSpriteY(antiqueXY[defendposition][1] - 280);
			if (isotherattplayer) {
				diren[otherplaytemp].setSpriteX(playerXY[defendposition][0] + myXYregulate[0] + 115);
				diren[otherplaytemp].setSpriteY(playerXY[defendposition][1] + myXYregulate[1] + 65-280);
			}
			diren[otherplaytemp].setIndexForm(0);
			diren[otherplaytemp].setNextForm(false);
			diren[otherplaytemp].setFormSequence(drAttArray);
			}else {

				// The arena branch mirrors our side: characters attack in place, figure treasures
				// jump toward the target on non-skill rounds, and other treasures lunge.
				otherplaystatus[otherplaytemp] = 1;
				isotherplayer = false;
				if (data.getOtherplaysign()[otherplaytemp] == 1) {
					isotherplayer = true;
					diren[otherplaytemp].setIndexForm(0);
					diren[otherplaytemp].setNextForm(false);
					diren[otherplaytemp].setFormSequence(playerAttArray);
				} else if (data.getOtherplaysign()[otherplaytemp] == 2) {
					if(otherState[otherplaytemp]==1&&data.getDefenddate()[nowhuihe]!=202){
						int ourplaysign = -1; //对方是人还是宝物判断对方立绘位置用
						for (int i = 0; i < data.getPlayposition().length; i++) {
							if (data.getPlayposition()[i] == defendposition) {
								ourplaysign = i;
							}
						}
						if (data.getPlaysign()[ourplaysign] == 1) {
							diren[otherplaytemp].setSpriteX(playerXY[defendposition][0] + myXYregulate[0] + 115);
							diren[otherplaytemp].setSpriteY(playerXY[defendposition][1] + myXYregulate[1] + 115 - 280);
							
							if(otherLowFury[otherplaytemp]!=null)
							{
								otherLowFury[otherplaytemp].setSpriteX(playerXY[defendposition][0] + myXYregulate[0] + 115+80);
								otherLowFury[otherplaytemp].setSpriteY(playerXY[defendposition][0] + myXYregulate[1]  + 115 - 280+10+80+100);
							
							}else if(otherHighFury[otherplaytemp]!=null){
								otherHighFury[otherplaytemp].setSpriteX(playerXY[defendposition][0] + myXYregulate[0]  + 115-15+80);
								otherHighFury[otherplaytemp].setSpriteY(playerXY[defendposition][0] + myXYregulate[0]  + 115 - 280+10+180);
							
							}
						}else if(data.getPlaysign()[ourplaysign] == 2){
							diren[otherplaytemp].setSpriteX(antiqueXY[defendposition][0]+75);
							diren[otherplaytemp].setSpriteY(antiqueXY[defendposition][1] - 280);
							if(otherState[otherplaytemp]==1){ 
								
								if(otherLowFury[otherplaytemp]!=null)
								{
									otherLowFury[otherplaytemp].setSpriteX(playerXY[defendposition][0] + myXYregulate[0] + 115);
									otherLowFury[otherplaytemp].setSpriteY(playerXY[defendposition][0] + myXYregulate[0]  + 115 - 280+10);
								
								}else if(otherHighFury[otherplaytemp]!=null){
									otherHighFury[otherplaytemp].setSpriteX(playerXY[defendposition][0] + myXYregulate[0]  + 115);
									otherHighFury[otherplaytemp].setSpriteY(playerXY[defendposition][0] + myXYregulate[0] + 115 - 280+10);
								
								}
							}else{
								if(otherLowFury[otherplaytemp]!=null)
								{
									otherLowFury[otherplaytemp].setSpriteX(antiqueXY[defendposition][0]+75);
									otherLowFury[otherplaytemp].setSpriteY(antiqueXY[defendposition][1] - 280);
									
								}else if(otherHighFury[otherplaytemp]!=null){
									otherHighFury[otherplaytemp].setSpriteX(antiqueXY[defendposition][0]+75);
									otherHighFury[otherplaytemp].setSpriteY(antiqueXY[defendposition][1] - 280);
									
								}
							}
						}

						diren[otherplaytemp].setIndexForm(0);
						diren[otherplaytemp].setNextForm(false);
						diren[otherplaytemp].setFormSequence(treaAttArray);
					}
					isotherplayer = false;
					amoveSwtich = 1;
				}
			}
			
			break;
		}
		// Code 100 clears the crit flag and 101 sets it; any other code leaves the value from the
		// previous round.
		switch (data.getAttackdate()[nowhuihe]) {
		case 100:// 普通
			baojiSwitch = false;
			break;
		case 101:// 暴击
			baojiSwitch = true;
			break;
		}
	}

	/**
	 * Shifts the canvas by 2,2 on the frame after deflogic flags a crit hit, then clears the flag,
	 * so the shake happens once per crit.
	 */
	private void baojipaint(Canvas canvas, Paint paint) {
		if (zhengdongSwitch) {
			
			canvas.translate(2, 2);
			canvas.translate(0, 0);
			zhengdongSwitch = false;
		}

	}

	/**
	 * The button is shown only while no UI is open (by isHaveUi), rounds remain and skip has not
	 * been pressed; quickSwitch1 tells the scene whether it is visible.
	 */
	private void buttonPaint(Canvas canvas, Paint paint) {
		if(!TalreVo.TALREVO.isHaveUi() && nowhuihe<=huihe-1&&!scene.quickSwitch2){
			scene.quickSwitch1 = true;
		}else{
			scene.quickSwitch1 = false;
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

	/**
	 * Defence setup for normal and dodge rounds. It resets the number fade, finds the defending
	 * slot, centres the hit effect on it, sets its HP to the round's HP minus the hurt, and marks
	 * it status 2 so Actionpaint plays the hit. It then sets the dodge and shake flags from the
	 * defence code.
	 */
	private void deflogic(int campofatt, int defendposition) { // 防御逻辑执行部分
		numopenness = 255;
		nummove = 0;
		switch (campofatt) {
		case 1:
			
			for (int i = 0; i < data.getOtherplayposition().length; i++) {
				if (data.getOtherplayposition()[i] == defendposition) {
					atttemp = i;
				}
			}
			shanhaiNum = data.getHurt()[nowhuihe];
			if (data.getPkOrAtt() == 0) {
				// Centring uses x + (defender width - effect width)/2; for example, a 120-wide
				// monster at x 450 with an 80-wide frame puts ss at 470.
				ss.setSpriteX(othermonsterXY[defendposition][0] + (diren[atttemp].getImgW() - ss.getImgW()) / 2);
				ss.setSpriteY(othermonsterXY[defendposition][1] + (diren[atttemp].getImgH() - ss.getImgH()) / 2 - 280);
				ss.setIndexForm(0);
				ss.setNextForm(false);
				if (isplayer) {

					Wfs.setSpriteX(othermonsterXY[defendposition][0] + (diren[atttemp].getImgW() - Wfs.getImgW()) / 2);
					Wfs.setSpriteY(othermonsterXY[defendposition][1] + (diren[atttemp].getImgH() - Wfs.getImgH()) / 2 - 280);

				}
				otherplaystatus[atttemp] = 2;
				diren[atttemp].setHP(data
						.getOtherPlayHP()[nowhuihe][atttemp]
						- data.getHurt()[nowhuihe],
						otherplayermaxHP[atttemp]);

			} else {
				isattplayer = false;
				// isattplayer becomes true when the defend position belongs to an other-side
				// character; the placement below goes by atttemp's own sign.
				for (int i = 0; i < data.getOtherplaysign().length; i++) {
					if(data.getOtherplaysign()[i]==1){
						if (data.getOtherplayposition()[i] == defendposition) {
							isattplayer = true;
						}
					}
				}
				
				if(data.getOtherplaysign()[atttemp]==1){
					
					if (isplayer) {
						
						Wfs.setSpriteX(otherplayerXY[defendposition][0] + (diren[atttemp].getImgW() - Wfs.getImgW()) / 2);
						Wfs.setSpriteY(otherplayerXY[defendposition][1] + (diren[atttemp].getImgH() - Wfs.getImgH()) / 2 - 280);

					}
					ss.setSpriteX(otherplayerXY[defendposition][0] + (diren[atttemp].getImgW() - ss.getImgW()) / 2);
					ss.setSpriteY(otherplayerXY[defendposition][1] + (diren[atttemp].getImgH() - ss.getImgH()) / 2 - 280);
					
					diren[atttemp].setHP(data
							.getOtherPlayHP()[nowhuihe][atttemp]
							- data.getHurt()[nowhuihe],
							otherplayermaxHP[atttemp]);
					
				}else if(data.getOtherplaysign()[atttemp]==2){
					if (isplayer) {
						
						if(otherState[atttemp]==1){
							
							Wfs.setSpriteX(otherantiqueXY[defendposition][0]- 60 + (diren[atttemp].getImgW() - Wfs.getImgW()) / 2);
							Wfs.setSpriteY(otherantiqueXY[defendposition][1]- 60 + (diren[atttemp].getImgH() - Wfs.getImgH()) / 2 - 280);
						}else{
							
							Wfs.setSpriteX(otherantiqueXY[defendposition][0] + (diren[atttemp].getImgW() - Wfs.getImgW()) / 2);
							Wfs.setSpriteY(otherantiqueXY[defendposition][1]+ (diren[atttemp].getImgH() - Wfs.getImgH()) / 2 - 280);
						}
						
					}
					ss.setSpriteX(otherantiqueXY[defendposition][0] + (diren[atttemp].getImgW() - ss.getImgW()) / 2); 
					ss.setSpriteY(otherantiqueXY[defendposition][1] + (diren[atttemp].getImgH() - ss.getImgH()) / 2 - 280);
					
					diren[atttemp].setHP(data
							.getOtherPlayHP()[nowhuihe][atttemp]
							- data.getHurt()[nowhuihe],
							otherplayermaxHP[atttemp]);
					
				}
				 
				ss.setIndexForm(0);
				ss.setNextForm(false);
				otherplaystatus[atttemp] = 2;
				
			}
			break;
		case 2:
			for (int i = 0; i < data.getPlayposition().length; i++) {
				if (data.getPlayposition()[i] == defendposition) {
					otheratttemp = i;
				}
			}
			
			isotherattplayer = false;
			for (int i = 0; i < data.getPlaysign().length; i++) {
				if(data.getPlaysign()[i]==1){
					if (data.getPlayposition()[i] == defendposition) {
						isotherattplayer = true;
					}
				}
			}
			
			// Shown by PaintNumber for plain hits; skill hits replace it from skillHurt while
			// their sprite plays.
			shanhaiNum = data.getHurt()[nowhuihe];
			if(data.getPlaysign()[otheratttemp]==1){
				
				if (isotherplayer) {

					Dfs.setSpriteX(playerXY[defendposition][0] + (player[otheratttemp].getImgW() - Dfs.getImgW()) / 2);
					Dfs.setSpriteY(playerXY[defendposition][1] + (player[otheratttemp].getImgH() - Dfs.getImgH()) / 2 - 280);
				}
				ss.setSpriteX(playerXY[defendposition][0] + (player[otheratttemp].getImgW() - ss.getImgW()) / 2);
				ss.setSpriteY(playerXY[defendposition][1] + (player[otheratttemp].getImgH() - ss.getImgH()) / 2 - 280);
			
				
				player[otheratttemp].setHP(data
						.getPlayerHP()[nowhuihe][otheratttemp]
						- data.getHurt()[nowhuihe],
						playermaxHP[otheratttemp]);
				
				
			}else if(data.getPlaysign()[otheratttemp]==2){
				if (isotherplayer) {

					if(playerState[otheratttemp]==1){
					
						Dfs.setSpriteX(antiqueXY[defendposition][0] + (player[otheratttemp].getImgW() - Dfs.getImgW()) / 2-20-15);
						Dfs.setSpriteY(antiqueXY[defendposition][1] + (player[otheratttemp].getImgH() - Dfs.getImgH()) / 2 - 280-30-15);
					}else{
						
						Dfs.setSpriteX(antiqueXY[defendposition][0] + (player[otheratttemp].getImgW() - Dfs.getImgW()) / 2);
						Dfs.setSpriteY(antiqueXY[defendposition][1] + (player[otheratttemp].getImgH() - Dfs.getImgH()) / 2 - 280);
						
					}
						
				}
				ss.setSpriteX(antiqueXY[defendposition][0] + (player[otheratttemp].getImgW() - ss.getImgW()) / 2); 
				ss.setSpriteY(antiqueXY[defendposition][1] + (player[otheratttemp].getImgH() - ss.getImgH()) / 2 - 280);
				
				player[otheratttemp].setHP(data
						.getPlayerHP()[nowhuihe][otheratttemp]
						- data.getHurt()[nowhuihe],
						playermaxHP[otheratttemp]);
				
			}
			
		
			ss.setIndexForm(0);
			ss.setNextForm(false);
			playstatus[otheratttemp] = 2;
			break;
		default:
			break;
		}
		// Defence code 200 is a normal hit, and a crit attack (101) arms the screen shake; 201 is
		// a dodge. Other codes leave shanbiSwitch unchanged.
		switch (data.getDefenddate()[nowhuihe]) { // 普-暴 闪-躲
		case 200:// 普通
			shanbiSwitch = false;
			if (data.getAttackdate()[nowhuihe] == 101) {
				zhengdongSwitch = true;
			}
			break;
		case 201:// 躲闪
			shanbiSwitch = true;
			break;
		}
	}

	/**
	 * Marks the defender as dying when its HP at the start of the round is at or below the hurt:
	 * 80 HP against 80 hurt dies, 81 survives. It reuses the slot deflogic stored, so it must
	 * follow deflogic in the same round.
	 */
	private void dielogic(int campofatt, int defendposition) {
		if(nowhuihe<huihe){
			switch (campofatt) { // 死亡逻辑执行
			case 1:
				if(data.getOtherPlayHP()[nowhuihe][atttemp]<=data.getHurt()[nowhuihe]){
					otherplayerdie[atttemp] = 1;
				}
				
				break;
			case 2:
				if (data.getPlayerHP()[nowhuihe][otheratttemp]<=data.getHurt()[nowhuihe]) {
					playerdie[otheratttemp] = 1;
				}

				break;
			}
		}
		
	}
	
	/**
	 * Lays out name labels in two columns at x 25 and 620, with rows 32 pixels apart from y 15, so
	 * the third row is at 79. It records the indexes of the current attacker and defender by name
	 * match. The loop runs over the attacker list and also indexes the defender list, so that list
	 * must be at least as long.
	 */
	private void playingNameShowInit(){
		nameBg1 = StateImage.getImageFromAssetsFile("action/namebg1.png"); 
		nameBg2 = StateImage.getImageFromAssetsFile("action/namebg2.png");
		attPlayerName = data.getAttPlayerName(); //攻击者的角色名称集合
		defPlayerName = data.getDefPlayerName();  //防守者的角色名称集合
		currentAttName = data.getCurrentPlayer()[0]; //当前攻击者的角色名称
		currentDefName = data.getCurrentPlayer()[1]; //当前防守者角色名称
		att_xy = new int[attPlayerName.length][2];//攻击者角色显示的坐标
		def_xy = new int[defPlayerName.length][2]; //防守者角色显示时的坐标
		
		for(int i = 0; i < att_xy.length; i ++){
			
			if(attPlayerName[i].equals(currentAttName)){
				arena_attIndex = i;
			}
			if(defPlayerName[i].equals(currentDefName)){
				arena_defIndex = i;
			}
			
			att_xy[i][0] = 25;
			att_xy[i][1] = i * 32 + 15;
			
			def_xy[i][0] = 620;
			def_xy[i][1] = i * 32 + 15;
		}
	}

	/**
	 * Cuts src into ROW columns by COL rows in row-major order. A 400-by-400 sheet cut 4 by 4
	 * gives 16 tiles of 100 by 100, with tile 5 at 100,100. Edge pixels that do not divide evenly
	 * are dropped, and a null source returns null.
	 */
	public Bitmap[] createImgArray(Bitmap src, int ROW, int COL) {
		Bitmap[] bitmaps;

		if (src == null) {
			bitmaps = null;
		} else {
			int bw = src.getWidth() / ROW;
			int bh = src.getHeight() / COL;

			bitmaps = new Bitmap[ROW * COL];
			int kk = 0;
			for (int index_h = 0; index_h < COL; index_h++) {
				for (int index_w = 0; index_w < ROW; index_w++) {
					bitmaps[kk++] = Bitmap.createBitmap(src, index_w * bw,
							index_h * bh, bw, bh);
				}
			}
		}
		return bitmaps;

	}

	// 删除战斗图
	public void del() {
		// Releases the hit effects, background and name images, but only the two character sprites
		// at myIndex and enmyIndex; cached sheets in StateImage stay until arenaImgDel runs below.
		if (ss != null) {
			ss.del();
		}
		if (Wfs != null) {
			Wfs.del();
		}
		if(Dfs != null){
			Dfs.del();
		}
		if (back != null && !back.isRecycled()) {
			back.recycle();
			back = null;
		}
		
		if(nameBg1 != null && !nameBg1.isRecycled()){
			nameBg1.recycle();
			nameBg1 = null;
		}
		
		if(nameBg2 != null && !nameBg2.isRecycled()){
			nameBg2.recycle();
			nameBg2 = null;
		}
		
		if(myIndex != -1){
			if(player[myIndex] != null){
				player[myIndex].del();
			}
		}
		if(enmyIndex != -1){
			if(diren[enmyIndex] != null){
				diren[enmyIndex].del();
			}
		}
		
		// Uses the bout count from construction; when no further bouts were expected, the
		// main-screen player image is rebuilt and the scene is told to reload.
		if(boutNum <= 0){
			
			//加载主界面图片
			sex = scene.getPlayer().getSex();
			System.out.println(" >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>.转换场景开始加载主界面的图>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
			imgGame.createPlayerImg();
			
			// Two separate messages for the scene: the first carries "newplayer" and our sex, the
			// second "otherplayerloading".
			ArrayList l = new ArrayList();
			l.add("newplayer");
			l.add(sex + "");
			ArrayList l1 = new ArrayList();
			l1.add("otherplayerloading");
			scene.setData(l);
			scene.setData(l1);
			StateImage.arenaImgDel();
		}
	}
	
/**
 * Used by nextArena between bouts. Unlike del, it only nulls the player and diren slots instead of
 * calling their del, and it frees the shared effects, background and name images.
 */
public void del1() {  //竞技场使用的卸载
		if (ss != null) {
			ss.del();
		}
		for(int i = 0; i < player.length; i++){
			if(player[i] != null){
				player[i] = null;
			}
		}
		for(int i = 0; i < diren.length; i++){
			if(diren[i] != null){
				diren[i] = null;
			}
		}
		if (Wfs != null) {
			Wfs.del();
		}
		if(Dfs != null){
			Dfs.del();
		}
		if (back != null && !back.isRecycled()) {
			back.recycle();
			back = null;
		}
		
		
		if(nameBg1 != null && !nameBg1.isRecycled()){
			nameBg1.recycle();
			nameBg1 = null;
		}
		
		if(nameBg2 != null && !nameBg2.isRecycled()){
			nameBg2.recycle();
			nameBg2 = null;
		}
		
		
	}
	
	public int getNowhuihe() {
		return nowhuihe;
	}

	/**
	 * Paint code and run both read this index; values outside 0 to huihe-1 would index past the
	 * per-round arrays in data.
	 */
	public void setNowhuihe(int nowhuihe) {
		this.nowhuihe = nowhuihe;
	}

	/*
	 * 点击屏幕，战斗结束
	 */
	public void point() {
		// A touch inside the top-left 100-by-100 box moves to the next round index; nothing here
		// caps it at huihe.
		if ((Constant.pointx > 0 && Constant.pointx < 100) && (Constant.pointy > 0 && Constant.pointy < 100)) {
			nowhuihe++;

		}
	}

	public void logic() {
	}

	/**
	 * 显示名字
	 * */

	public void playerNameShowPaint(Canvas canvas, Paint paint) {

		// Names before the current index use nameBg2 with white text, and the rest use nameBg1
		// with yellow. With index 2, rows 0 and 1 are white; with -1 (no name matched), every row
		// is yellow.
		Bitmap bg = nameBg1;
		int color = Color.YELLOW;
		for (int i = 0; i < att_xy.length; i++) {
			if (i < arena_attIndex) {
				bg = nameBg2;
				color = Color.WHITE;
			} else {
				bg = nameBg1;
				color = Color.YELLOW;
			}
			canvas.drawBitmap(bg, att_xy[i][0], att_xy[i][1], paint);
			DraraRel.paintName(attPlayerName[i], canvas, paint,
					att_xy[i][0] + 8, att_xy[i][1] + 2 + 18, Color.BLACK,
					color);
		}

		for (int i = 0; i < def_xy.length; i++) {
			if (i < arena_defIndex) {
				bg = nameBg2;
				color = Color.WHITE;
			} else {
				bg = nameBg1;
				color = Color.YELLOW;
			}
			canvas.drawBitmap(bg, def_xy[i][0], def_xy[i][1], paint);
			DraraRel.paintName(defPlayerName[i], canvas, paint,
					def_xy[i][0] + 8, def_xy[i][1] + 2 + 18, Color.BLACK,
					color);
		}

	}
	
	//竞技场怒气初始化
	public void furyInit(){
		 
		// Runs at construction and after each round change. For each slot whose fury is 100 or
		// more outside 200 to 299, it creates a high marker if none exists and places it by slot
		// kind. Existing markers keep their place, and monster slots (sign 3) get none.
		// Actionpaint decides each frame whether to draw them.
		if(nowhuihe<huihe){
			 
			for(int i=0;i<player.length;i++){
				
				if((myFury[nowhuihe][i]<200||myFury[nowhuihe][i]>=300)&&myFury[nowhuihe][i]>=100){
					if(myLowFury[i]!=null){
						myLowFury[i] = null;
					}
					 
					if(myHighFury[i]==null){
						myHighFury[i] = new Sprite(highFury, 1, 1);
						
						//位置换成非防守状态
						switch(data.getPlaysign()[i]){
						case 1:
							// Character marker x is slot x + (width - fury_w)/2 - 5; for example,
							// slot x 130 with a 100-wide sprite and 30-wide marker gives 160.
							myHighFury[i].setSpriteX(playerXY[data.getPlayposition()[i]][0] + (player[i].getImgW()-fury_w)/2-25-10+30);
							myHighFury[i].setSpriteY(playerXY[data.getPlayposition()[i]][1] + (player[i].getImgH()-fury_h)/2-280+10);
							break;
						case 2:
							if(playerState[i]==1){
								myHighFury[i].setSpriteX(playerXY[data.getPlayposition()[i]][0] + (player[i].getImgW()-fury_w)/2+10-25-10+25+15-20);
								myHighFury[i].setSpriteY(playerXY[data.getPlayposition()[i]][1] + (player[i].getImgH()-fury_h)/2-280+80);
							}else{
								myHighFury[i].setSpriteX(antiqueXY[data.getPlayposition()[i]][0] + (player[i].getImgW()-fury_w)/2-25-10);
								myHighFury[i].setSpriteY(antiqueXY[data.getPlayposition()[i]][1] + (player[i].getImgH()-fury_h)/2-280);
							}
							break;
						}
					}
					
				}
			}
			
			for(int i=0;i<diren.length;i++){
			  
				if((otherFury[nowhuihe][i]<200||otherFury[nowhuihe][i]>=300)&&otherFury[nowhuihe][i]>=100){
					if(otherLowFury[i]!=null){
						otherLowFury[i] = null;
					}
					if(otherHighFury[i]==null){
						otherHighFury[i] = new Sprite(highFury, 1, 1);
						switch(data.getOtherplaysign()[i]){
						case 1:
							otherHighFury[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0] + (diren[i].getImgW()-fury_w)/2-15);
							otherHighFury[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1] + (diren[i].getImgH()-fury_h)/2-280+10);
							break;
						case 2:
							if(otherState[i]==1){
								otherHighFury[i].setSpriteX(otherplayerXY[data.getOtherplayposition()[i]][0] + (diren[i].getImgW()-fury_w)/2+10-10);
								otherHighFury[i].setSpriteY(otherplayerXY[data.getOtherplayposition()[i]][1] + (diren[i].getImgH()-fury_h)/2-280+80);
							}else{
								otherHighFury[i].setSpriteX(otherantiqueXY[data.getOtherplayposition()[i]][0] + (diren[i].getImgW()-fury_w)/2);
								otherHighFury[i].setSpriteY(otherantiqueXY[data.getOtherplayposition()[i]][1] + (diren[i].getImgH()-fury_h)/2-280);
							}
							break;
						case 3:
							otherHighFury[i] = null;
							break;
						}
						
					}
				}
			}
		}
		
	}
	
		//线程执行的逻辑
		@Override
		public void run() {
			// Each pass runs attack, defence and death setup, each behind its own flag and
			// separated by 20 ms sleeps. Only the flags set by Actionpaint decide when the next
			// phase runs; paint runs without this lock.
			synchronized (this) {
				while (CaChe.paySwitch) {
					// huihe表示已有的回合数量，nowHuihe表示当前执行的回合 
					if (nowhuihe < huihe) {
						boolean lastDone = false;
				
						synchronized (this) {
							if (isRunAttLogic) {
						attlogic(data.getCampofatt()[nowhuihe],data.getAttackposition()[nowhuihe],data.getDefendposition()[nowhuihe]);// 攻击逻辑执行部分
								isRunAttLogic = false;
							 }
						}

						try {
							Thread.sleep(20);
						} catch (Exception e) {
						}
						synchronized (this) {
							if (isRunDefLogic) {
								// Emptied before the defence setup, so the hit count compared with
								// getDefenceNum starts from zero for this round.
								set.clear();
								// Code 202 takes the skill path, where targets and amounts come
								// from skillAttData instead of data.getHurt.
								if(data.getDefenddate()[nowhuihe]==202){
									skillDefLogic();
								}else{
								deflogic(data.getCampofatt()[nowhuihe],data.getDefendposition()[nowhuihe]);// 防御逻辑执行部分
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
								if(data.getDefenddate()[nowhuihe]==202){
									skillDieLogic();
									// Re-arms the attack phase so the next pass sets up the
									// following round once nowhuihe has advanced.
									isRunAttLogic = true;
								}else{
									dielogic(data.getCampofatt()[nowhuihe],data.getDefendposition()[nowhuihe]);// 死亡逻辑执行部分
									isRunAttLogic = true;
								}
								isRunDieLogic = false;
								// The round advances only after the death phase, and furyInit then
								// rebuilds the fury markers from the next round's fury values.
								// After the last round it stays at huihe-1.
								if (nowhuihe < huihe - 1) {
									nowhuihe++;
									furyInit();// 处理爆气
								} else {
									lastDone = true;
								}
							}
						}
						
						// When the last round is done, nowhuihe stays at huihe-1 so that
						// paint code indexing by nowhuihe stays inside the per-round arrays.
						if(lastDone || nowhuihe >= huihe){
							System.out.println("战斗完成!");
							scene.quickSwitch1 = false;
							scene.quickSwitch2 = false;
							nowhuihe = huihe-1;
							TalreVo.TALREVO.del();
							CaChe.paySwitch = false;
							//进入下轮战斗
							if(boutNum>0)
							{
								// With bouts left, control goes to nextArena and the thread
								// returns without showing a result tip; the next bout's result is
								// handled by ToActionEffect.
								nextArena();
								return;
								
							}else{
								// Only reached for the final bout; paySwitch is already false, so
								// the loop ends and the result tip below is shown.
								if(nowhuihe > 0) {
									nowhuihe--;
								}
							}
							
						}

						try {
							Thread.sleep(20);
						} catch (Exception e) {
						}
					}
				}
				
				// A win shows the reward for this mode with data's award text; a loss shows a
				// failure tip, and in the arena that tip includes the amount from getYinbi.
				if (data.getIsWin() == 1) { // 赢了
					
					CaChe.monsterId = data.getMonsterId();
					TalreVo.TALREVO.showReward(data.getPkOrAtt(),data.getText());
					
				}else{  //输了
					
					System.out.println("data.getPkOrAtt()>>>>"+data.getPkOrAtt());
					if(data.getPkOrAtt() == 0){ // 挑战怪物
						
						CaChe.monsterId = data.getMonsterId();
						TalreVo.TALREVO.showtip2("挑战失败", 1, 11);
					}else if(data.getPkOrAtt() == 1){ //竞技场
						
						CaChe.monsterId = data.getMonsterId();
						TalreVo.TALREVO.showtip2("挑战失败，扣除"+data.getText().getYinbi()+"威望", 1, 13);
					}
					
				}
			}
		}

	/**
	 * Called once per frame by the scene. After nextArena, it only runs the handover effect.
	 * Otherwise it draws in order: crit shake, an 800-by-480 translucent dim, the background at y
	 * 280, sprites and numbers, name labels, then the skill name while it is active.
	 */
	public void paint(Canvas canvas, Paint paint) {

		if(toActionEffect != null){
			toActionEffect.logic();
			toActionEffect.paint(canvas, paint);
		}else{

			baojipaint(canvas, paint);
			// 背景
			paint.setColor(0x99000000);
			canvas.drawRect(0, 0, 800, 480, paint);
			paint.setColor(Color.BLACK);
			canvas.drawBitmap(back, 0, 280, paint);
	
			Actionpaint(canvas, paint); // 动作表演
	
			playerNameShowPaint(canvas, paint);// 显示玩家名称
			
			if(isSkillNamePaint){
				skillNamePaint(canvas, paint);
			}
		}
	}

//下一场战斗
	public void nextArena(){
		// Hands over to the next bout. It reads the head entry of maltiSportsFightData, whose
		// items 1 to 4 are the data, monster id, win flag as a string and award map, with an
		// optional award bean at 5. It builds a ToActionEffect with the remaining list, frees this
		// bout's sprites, and recycles cached treasure sheets the new data no longer uses.
		List l1 = new ArrayList();
		List l2 = new ArrayList();
		List list = maltiSportsFightData.get(0); 
		ActionData_new data = (ActionData_new) list.get(1);//当前战场界面的数据
		String monsterId = (String) list.get(2);
		int isWin = Integer.parseInt((String) list.get(3));
		Map bjAward = (Map)list.get(4);
		
		// With more than one entry, the award bean comes from the last entry; with a single entry,
		// it comes from the head entry itself.
		if(maltiSportsFightData.size() > 1){
			
			List l0 = (List) maltiSportsFightData.get(maltiSportsFightData.size() - 1);
			if(l0.size() > 6){
				data.setText((Bean_FightAward)l0.get(5));
			}
		}else if(list.size() >= 6){
			data.setText((Bean_FightAward)list.get(5));
		}
		
		data.setMonsterId(monsterId);
		data.setIsWin(isWin);
		
	 	// The head is removed before the list is passed on, so ToActionEffect receives only the
	 	// bouts after this one.
	 	maltiSportsFightData.remove(0); //移除第一条战力输出信息
		toActionEffect = new ToActionEffect(scene, data, bjAward, 2); //读取奖励
		toActionEffect.setList(maltiSportsFightData);
		CaChe.paySwitch = false; //置为false，不进入循环。
		 
		
		del1();//释放当前战斗的图片资源

		int[] playerSign = data.getPlayfive();  //主方的宝物编号集合
		int[] direnSign = data.getOtherplayfive();// 副方的宝物编号集合
		
		// Only treasure ids 1 to 5 are checked. An id is freed from a side's cache when no slot on
		// that side of the new data uses it; for example, new ids {2, 4} free 1, 3 and 5.
		for(int k=0;k<5;k++)
		{
		
			int b = -1;
			int c = -1;
			for (int i = 0; i < playerSign.length; i++) { //主方象形物
				if ((k+1) == playerSign[i]) {//仍在使用，不释放
					b= 0;
				}
			}
			if(b==-1){
				 l1.add((k+1)+"");
			}
			for (int i = 0; i < direnSign.length; i++) { //副方象形物
				if ((k+1) == direnSign[i]) {//仍在使用，不释放
					c= 0;
				}
			}
			if(c==-1){
				 l2.add((k+1)+"");
			}
		}
	
		for(int i =0 ;i<l1.size();i++){
		Bitmap[] dr = StateImage.ourtreaMap.get(l1.get(i));
				if (dr != null && dr.length > 0) {
					for (int j = 0; j < dr.length; j++) {
						if (dr[j] != null) {
							dr[j].recycle();
							dr[j] = null;
						}
					}
					dr = null;
					// Storing null makes the cache check in ImgInit treat the id as missing and
					// cut the strip again if it comes back.
					StateImage.ourtreaMap.put((String) l1.get(i), null); //释放我方未用到的象形物
				}
		}
		for(int i =0 ;i<l2.size();i++){
			Bitmap[] dr = StateImage.direntreaMap.get(l2.get(i));
			
					if (dr != null && dr.length > 0) {
						for (int j = 0; j < dr.length; j++) {
							if (dr[j] != null) {
								dr[j].recycle();
								dr[j] = null;
							}
						}
						dr = null;
						StateImage.direntreaMap.put((String) l2.get(i), null);//释放副方未用到的象形物
					}
		}
		
	System.out.println("一场游戏结束后的的内存>>>>>>>>>>"+Runtime.getRuntime().freeMemory());
	}
	
	/**
	 * Defence setup for skill rounds. It cuts the skill's 10-frame strip, and for each target
	 * position finds the slot on the side chosen by skillDefence and marks it status 2. It queues
	 * a centred Sprite1 and the amount for that slot, then sets its new HP: healed up to max for
	 * action 402, otherwise reduced.
	 */
	public void skillDefLogic() {  //防守动画
		long Sklilline = Runtime.getRuntime().freeMemory();
		System.out.println("进入技能的防守逻辑前的内存>>>>>>>>>>"+Sklilline);
		int[] defenceLocation = skillAttData.get(""+nowhuihe).getDefenceLocation();
		int[] spr_x = new int[defenceLocation.length]; //玩家站位x坐标
		int[] spr_y = new int[defenceLocation.length];   //y坐标
		defIndex = new int[defenceLocation.length]; //技能攻击的对象  
		int[] defenceHurt = skillAttData.get(""+nowhuihe).getDefenceHurt();
		isSkillNamePaint = true;
		System.out.println("战斗图片>>>>"+skillAttData.get(""+nowhuihe).getSkillActionImage());
		Bitmap skillImg = StateImage.getImageFromAssetsFile("action/skill/"+skillAttData.get(""+nowhuihe).getSkillActionImage()+".png");
		Bitmap[] stateIamge = createImgArray(skillImg, 10, 1);
		int sAction_w = skillImg.getWidth()/10;
		int sAction_h = skillImg.getHeight();
		long skill = Runtime.getRuntime().freeMemory();
		System.out.println("生成技能图片占用的内存>>>>>>>>>>"+(skill-Sklilline));
	    skillImg.recycle();
		switch(skillDefence)
		{
			//主方的防守动作
		case 1:{
			int[] sign_our = data.getPlaysign();  //人还是物（用编号表示）
			int[] position_our = data.getPlayposition();  //站位（用1，2，3。。。。表示）
			// j carries over between targets; if a position has no match, the previous target's
			// slot (or -1 for the first) is used.
			int j =-1;
			
			for(int i =0 ; i<defenceLocation.length; i++){
				
				for (int k = 0; k < position_our.length; k++) {
					if (position_our[k] == defenceLocation[i]) {
						j = k;
						defIndex[i] = j ;
						playstatus[j] = 2;
					}
				}
				int pos = defenceLocation[i];
				if (sign_our[j] == 1) {//人
					// The effect is centred on the defender: slot x + offset + (sprite width -
					// frame width)/2. For example, 130 - 5 + (100 - 80)/2 gives 135.
					spr_x[i] = playerXY[pos][0] + myXYregulate[0] +(player[j].getImgW()-sAction_w)/2;
					spr_y[i] = playerXY[pos][1] + myXYregulate[1]+(player[j].getImgH()-sAction_h)/2;
				} else if(playerState[j] == 1){ //物,属于美色将级别（宝物）
					
					spr_x[i] = playerXY[pos][0] +(player[j].getImgW()-sAction_w)/2;
					spr_y[i] = playerXY[pos][1] +(player[j].getImgH()-sAction_h)/2;
					
				}else{  //可能是宝物（属于反人形级别的）
					
					spr_x[i] = antiqueXY[pos][0] +(player[j].getImgW()-sAction_w)/2;
					spr_y[i] = antiqueXY[pos][1] +(player[j].getImgH()-sAction_h)/2;
					
				}
				int[] b = {0,1,2,3,4,5,6,7,8,9};
				if(stateIamge != null){
                    //技能使用的时候创建新的精灵
					Sprite1 sAction1 = new Sprite1(stateIamge);
					sAction1.setFormSequence(b);
					sAction1.setSpriteX(spr_x[i]);
					sAction1.setSpriteY(spr_y[i]);
					skillSprite.put(""+j, sAction1);
				}
				skillHurt.put(""+j, defenceHurt[i]+"");
				//防守动作为402时回血
				if(skillAttData.get(""+nowhuihe).getDefenceAction()[i] == 402){
					
					// Healing is capped at max HP: 90 HP plus 30 with a max of 100 gives 100.
					int x = data.getPlayerHP()[nowhuihe][j]+defenceHurt[i];
					if(x > playermaxHP[j]){
						x = playermaxHP[j];
					}
					player[j].setHP(x, playermaxHP[j]);
				}else{
					//设定扣减的血
					player[j].setHP(data.getPlayerHP()[nowhuihe][j]-defenceHurt[i], playermaxHP[j]);
				}
				
			}
		}
		break;
		//副方的防守动作
		case 2:{
			int[] sign_other = data.getOtherplaysign(); // 为人还是物的排列
			int[] other_position = data.getOtherplayposition(); // 站位
			int j = -1;
			for (int i = 0; i < defenceLocation.length; i++) {
				
				for (int k = 0; k < other_position.length; k++) {
					if (other_position[k] == defenceLocation[i]) {
						j = k;
						defIndex[i] = j;
					}
				}
				otherplaystatus[j] = 2;
				int pos = defenceLocation[i];
				if (sign_other[j] == 1) {//人
					spr_x[i] = otherplayerXY[pos][0]+(diren[j].getImgW()-sAction_w)/2;
					spr_y[i] = otherplayerXY[pos][1]+(diren[j].getImgH()-sAction_h)/2;
				} else if(sign_other[j] == 2){ //物
				
					spr_x[i] = otherantiqueXY[pos][0]+(diren[j].getImgW()-sAction_w)/2;
					spr_y[i] = otherantiqueXY[pos][1]+(diren[j].getImgH()-sAction_h)/2;
					
				}else if(sign_other[j] == 3){//怪
					spr_x[i] = othermonsterXY[pos][0]+(diren[j].getImgW()-sAction_w)/2;
					spr_y[i] = othermonsterXY[pos][1]+(diren[j].getImgH()-sAction_h)/2;
					
				}
				
				int[] b = {0,1,2,3,4,5,6,7,8,9};
				
				Sprite1 sAction1 = new Sprite1(stateIamge);
				sAction1.setFormSequence(b);
				sAction1.setSpriteX(spr_x[i]);
				sAction1.setSpriteY(spr_y[i]);
				skillSprite.put(""+j, sAction1);
				skillHurt.put(""+j, defenceHurt[i]+"");
				
				if(skillAttData.get(""+nowhuihe).getDefenceAction()[i] == 402){ //回血
					
					int x = data.getOtherPlayHP()[nowhuihe][j] + defenceHurt[i];
					if (x>otherplayermaxHP[j]){
						x = otherplayermaxHP[j];
					}
					diren[j].setHP(x, otherplayermaxHP[j]);
				}else{
					// Damage on the other side floors at 0: 20 HP minus 35 gives 0.
					int x = data.getOtherPlayHP()[nowhuihe][j] - defenceHurt[i];
					if (x<0){
						x = 0;
					}
					diren[j].setHP(x, otherplayermaxHP[j]);
				}
			}
		}
		break;
		}
	}
	
	/**
	 * Death phase for skill rounds. If the first defence action is a heal, nobody dies. Otherwise
	 * each target whose round-start HP is at or below its skill damage starts fading. defIndex is
	 * cleared at the end, so a second call in the same round returns at once.
	 */
	public void skillDieLogic(){
		if(defIndex==null){ //防守技能对象为空
			return ;
		}
		// Only the first target's action is checked, so a heal listed first skips death checks for
		// every target.
		if(skillAttData.get(""+nowhuihe).getDefenceAction()[0] == 402){//回血不需要死亡判断
			return ;
		}
		for (int i = 0; i < defIndex.length; i++) {
			switch(skillDefence){
			case 1:
				if(data.getPlayerHP()[nowhuihe][defIndex[i]]<= skillAttData.get(""+nowhuihe).getDefenceHurt()[i]){
					playerdie[defIndex[i]] = 1;
				}
				break;
			case 2:
				if(data.getOtherPlayHP()[nowhuihe][defIndex[i]]<= skillAttData.get(""+nowhuihe).getDefenceHurt()[i]){
					otherplayerdie[defIndex[i]] = 1;
				}
				break;
			}
		}
		defIndex = null; //技能使用后置为空
	}

	//技能名称绘制
public void skillNamePaint(Canvas canvas,Paint paint){
	
	// Shown for the first five calls after skillDefLogic sets the flag, centred on an 800-pixel
	// width at y 50 (a 300-wide image sits at x 250); the sixth call hides it and resets the
	// counter. The image is loaded from assets on every call.
	Bitmap namePng = StateImage.getImageFromAssetsFile("action/skill/"+skillAttData.get(""+nowhuihe).getSkillNameImage()+".png");
	int nameWidth = namePng.getWidth();
	int nameHeight = namePng.getHeight();
	actionNum++; 
	if(actionNum<6){
		canvas.drawBitmap(namePng, (800-nameWidth)/2, 50, paint);
	}else{
		isSkillNamePaint = false;
		actionNum=0;
	}
	
}
	
}
