/*
 * Shows a modal mission dialog for one NPC mission and turns touches into a cancel or sure result.
 * The constructor sets a tip type by comparing the mission's id with the cached accepted main and
 * branch missions: 1 when not accepted, 2 when accepted but unfinished, 3 when finished. It then
 * lays out the boxes, button slots and wrapped NPC text. Point only records which button was
 * touched, in point or the static flag. The next Paint shows that button pressed and sets cancel
 * or sure, which callers poll through getCancel and getSure.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Mission;

//任务提示框
public class Ui_MissionTip extends UiBack implements Ui{
	private int mtiptype;							//提示框显示的类型
	private Bean_Mission mBean;						//任务实体类
	private String[] Rewards;						//奖励数组
	private String typeStr;							//任务类型
	/**
	 * These are the dialog's results; once set they stay true, as nothing in this class clears
	 * them.
	 */
	boolean sure=false;
	boolean cancel=false;
	
	private boolean ishavemssion;					//有无任务
	int backFontColor=0xff000000;
	int nameFontColor=0xffffffff;
	int nameFontColor1=0xffffff00;
	//--------------------------------------任务提示文本坐标
	private int textX;
	private int textY;
	private StaticLayout layout;
	
	//--------------------------------------总背景区域
	int bpk_x=166;
	int bpk_y=70;
	int bpk_w=488;
	int bpk_h=365;
	//--------------------------------------上部信息区域
	int ubg_x;								//区域起始坐标
	int ubg_y;
	int ubg_w=470;							//区域宽
	int ubg_h=148;							//区域高
	//--------------------------------------下部信息区域
	int dbg_x;
	int dbg_y;
	int dbg_w=470;
	int dbg_h=125;
	
	//--------------------------------------底部选项按钮
	//拒绝OR任务面板
	private int[][] buttonXY;
	//接受OR传送
	private int sButton_x;
	private int sButton_y;
	
	/**
	 * Static, so it is shared by every instance; Point sets it when sButton is touched, and the
	 * next ButtonPaint clears it and sets sure.
	 */
	private static boolean flag=false;//判断是否点中"接受任务"  OR  "传送"按钮 flag==true 执行任务接收或传送点
	/**
	 * In the code fl gets the touched slot index 0 or 1 in types 1 and 2, and 0 or 2 in type 3;
	 * nothing here resets it, so it keeps the last press.
	 */
	private static int fl = -1;//判断点中的是哪个按钮，0拒绝，1传送，2完成
	/**
	 * Index of a touched slot not yet painted, -1 meaning none pending; Point sets it and
	 * ButtonPaint consumes it.
	 */
	private static int point=-1;
	private static Paint uiPaint1 = new Paint();
	static{
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setColor(Integer.MAX_VALUE);
	}
	private static TextPaint textPaint = new TextPaint();
	static{
		
		// ContentPaint sets this colour to white before each text draw.
		textPaint.setARGB(255,230,202,91);
		textPaint.setTextSize(16);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);

	}
	/**
	 * Order matters: missionInit sets mtiptype and may swap mBean for the cached copy, and
	 * parameterInit and the layout both read mtiptype.
	 */
	public Ui_MissionTip(Bean_Mission bean_Mission) {
		mBean = bean_Mission;
		missionInit();
		ImgInit();
		parameterInit();
		// Wraps the NPC line at 440px, inside the 470-wide upper box; the line is picked by
		// mtiptype-1, so type 1 shows getNpcsay()[0] and type 3 shows [2].
		layout = new StaticLayout(mBean.getNpcsay()[mtiptype-1],textPaint,440,Layout.Alignment.ALIGN_NORMAL,1f, 0, true);
		Rewards = mBean.getAward().split(",");
		// typeStr is set only for sort 1 or 2; for any other sort it stays null, which the title
		// line prints as "null".
		if(mBean.getSort()==1){
			typeStr = "主线任务";
		}else if(mBean.getSort()==2){
			typeStr = "支线任务";
		}
	}
	//------------------------------------------------按钮绘制
	private void ButtonPaint(Canvas canvas, Paint paint) {
		// A press recorded by Point is drawn pressed for one frame and turned into a result: index
		// 0 sets cancel, any other index sets sure, and point goes back to -1 so each press yields
		// one result.
		switch (mtiptype) {
		//----------------------------------------------接收OR拒绝
		case 1:
			for(int i=0;i< buttonXY.length;i++){
				if(i==point){
					canvas.drawBitmap(StateImage.button_1, buttonXY[i][0], buttonXY[i][1], paint);
					if(point==0){ 
						point =-1;
						cancel = true;
					}else{
						point =-1;
						sure = true;
					}
				}else{
					canvas.drawBitmap(StateImage.button, buttonXY[i][0], buttonXY[i][1], paint);
				}
			}
			// Labels are centred on the button by offsetting half the size difference, e.g. a
			// 100-wide button and a 60-wide label give a 20px offset.
			canvas.drawBitmap(StateImage.qvxiao, buttonXY[0][0]+(StateImage.button .getWidth()-StateImage.qvxiao.getWidth())/2, buttonXY[0][1]+(StateImage.button .getHeight()-StateImage.qvxiao.getHeight())/2, paint);
			canvas.drawBitmap(StateImage.jieshou1, buttonXY[1][0]+(StateImage.button .getWidth()-StateImage.jieshou1.getWidth())/2, buttonXY[1][1]+(StateImage.button .getHeight()-StateImage.jieshou1.getHeight())/2, paint);
			break;
		//----------------------------------------------传送OR拒绝
		case 2:
			for(int i=0;i< buttonXY.length;i++){
				if(i==point){
					canvas.drawBitmap(StateImage.button_1, buttonXY[i][0], buttonXY[i][1], paint);
					if(point==0){ 
						point =-1;
						cancel = true;
					}else{
						point =-1;
						sure = true;
					}
				}else{
					canvas.drawBitmap(StateImage.button, buttonXY[i][0], buttonXY[i][1], paint);
				}
			}
			canvas.drawBitmap(StateImage.qvxiao, buttonXY[0][0]+(StateImage.button .getWidth()-StateImage.qvxiao.getWidth())/2, buttonXY[0][1]+(StateImage.button .getHeight()-StateImage.qvxiao.getHeight())/2, paint);

			// In type 2 buttonXY has only slot 0, so the other action is the separate sButton on
			// the left, drawn pressed once when flag is set.
			if(flag){
				canvas.drawBitmap(StateImage.button_1, sButton_x, sButton_y, paint);
				flag=false;
				sure = true;
				
			}else
				canvas.drawBitmap(StateImage.button, sButton_x, sButton_y, paint);
			canvas.drawBitmap(StateImage.shenzhu, sButton_x+(StateImage.button .getWidth()-StateImage.shenzhu.getWidth())/2, sButton_y+(StateImage.button .getHeight()-StateImage.shenzhu.getHeight())/2, paint);
			break;
		//---------------------------------------------提交OR拒绝
		case 3:
			for(int i=0;i< buttonXY.length;i++){
				if(i==point){
					canvas.drawBitmap(StateImage.button_1, buttonXY[i][0], buttonXY[i][1], paint);
					if(point==0){ 
						point =-1;
						cancel = true;
					}else{
						point =-1;
						sure = true;
					}
				}else{
					canvas.drawBitmap(StateImage.button, buttonXY[i][0], buttonXY[i][1], paint);
				}
			}
			canvas.drawBitmap(StateImage.qvxiao, buttonXY[0][0]+(StateImage.button .getWidth()-StateImage.qvxiao.getWidth())/2, buttonXY[0][1]+(StateImage.button .getHeight()-StateImage.qvxiao.getHeight())/2, paint);
			// Type 3 draws the complete label on slot 1 and still shows sButton on the left.
			canvas.drawBitmap(StateImage.wancheng, buttonXY[1][0]+(StateImage.button .getWidth()-StateImage.wancheng.getWidth())/2, buttonXY[1][1]+(StateImage.button .getHeight()-StateImage.wancheng.getHeight())/2, paint);			
			if(flag){
				canvas.drawBitmap(StateImage.button_1, sButton_x, sButton_y, paint);
				
				flag=false;
				sure = true;
			}else
				canvas.drawBitmap(StateImage.button, sButton_x, sButton_y, paint);
			canvas.drawBitmap(StateImage.shenzhu, sButton_x+(StateImage.button .getWidth()-StateImage.shenzhu.getWidth())/2, sButton_y+(StateImage.button .getHeight()-StateImage.shenzhu.getHeight())/2, paint);
			break;
		default:
			break;
		}
	}

	//---------------------------------------------内容绘制
	private void ContentPaint(Canvas canvas, Paint paint) {
		// After the mission is accepted the speaker is getTonpcname, otherwise getGnpcname.
		if(ishavemssion){
			//NPC名称
			DraraRel.paintName(mBean.getTonpcname()+":",canvas,paint,ubg_x+18,ubg_y+28,backFontColor,nameFontColor1);
		}else{
			DraraRel.paintName(mBean.getGnpcname()+":",canvas,paint,ubg_x+18,ubg_y+28,backFontColor,nameFontColor1);
		}
		// textPaint is the paint the layout was built with, so this colour is the one the NPC text
		// is drawn in.
		textPaint.setColor(0xffffffff);
		//任务提示内容
		textPaint(canvas, paint);
		//---------------------------------------------------------------------------上部信息
		//任务名称
		DraraRel.paintName("【"+typeStr+"】: "+mBean.getTitle(),canvas,uiPaint1,dbg_x+10,dbg_y+25,backFontColor,nameFontColor);
		DraraRel.paintName("【任务NPC】: "+mBean.getTonpcname(),canvas,uiPaint1,dbg_x+260,dbg_y+25,backFontColor,nameFontColor);
		//任务目标---------(进度)
		if(mBean.getKind()==2){
			DraraRel.paintName("【任务目标】: 和"+mBean.getTonpcname()+"谈谈",canvas,uiPaint1,dbg_x+10,dbg_y+56,backFontColor,nameFontColor);
		}else{
			DraraRel.paintName("【任务目标】: "+mBean.getNeedname()+"("+mBean.getCompletenum()+"/"+mBean.getNeednum()+")",canvas,uiPaint1,dbg_x+10,dbg_y+56,backFontColor,nameFontColor);
		}
		//---------------------------------------------------------------------------下部信息
		//任务奖励---------
		DraraRel.paintName("【任务奖励】: ",canvas,uiPaint1,dbg_x+10,dbg_y+87,backFontColor,nameFontColor);
		// Award fields for sort 1 are exp, silver, the third value and an optional item, e.g.
		// "100,50,0,X" shows only exp and silver because the third field is "0", and then X on the
		// second line; other sorts use exp, silver and an optional item. A string with too few
		// fields throws ArrayIndexOutOfBoundsException.
		if(mBean.getSort()==1){
			if(!Rewards[2].equals("0")){
				//经验 银币  灵气
				DraraRel.paintName(Rewards[0]+"经验"+"、"+Rewards[1]+"银币"+"、"+Rewards[2]+"灵气值",canvas,uiPaint1,dbg_x+112,dbg_y+87,backFontColor,nameFontColor);
			}else{
				//经验 银币
				DraraRel.paintName(Rewards[0]+"经验"+"、"+Rewards[1]+"银币",canvas,uiPaint1,dbg_x+112,dbg_y+87,backFontColor,nameFontColor);
			}
			if(Rewards.length>3){
				//材料 装备  （副券）
				DraraRel.paintName(Rewards[3],canvas,uiPaint1,dbg_x+112,dbg_y+110,backFontColor,nameFontColor);
			}
		}else{
			//经验 银币
			DraraRel.paintName(Rewards[0]+"经验"+"、"+Rewards[1]+"银币",canvas,uiPaint1,dbg_x+112,dbg_y+87,backFontColor,nameFontColor);
			if(Rewards.length>2){
				//材料 装备 （副券）
				DraraRel.paintName(Rewards[2],canvas,uiPaint1,dbg_x+112,dbg_y+110,backFontColor,nameFontColor);
			}
		}
	
	}

	private void release() {
		
	}
//	---------------------------------------------------------图片初始化
	private void ImgInit() {

	}
//	--------------------------------------------------------参数初始化
	private void parameterInit() {
		// With the fixed outer box at 166,70: the upper box starts at 175,79, the lower box at
		// 175,236 (79+148+9), and the text origin at 193,112.
		ubg_x=bpk_x+9;
		ubg_y=bpk_y+9;
		dbg_x=bpk_x+9;
		dbg_y=ubg_y+ubg_h+9;
		textX=ubg_x+18;
		textY=ubg_y+33;
		// Types 1 and 3 get two slots and type 2 gets one; missionInit only ever yields 1 to 3,
		// and any other value would leave buttonXY null.
		switch (mtiptype) {
		case 1:
			buttonXY=new int[2][2];
			break;
		case 2:
			buttonXY=new int[1][2];
			break;
		case 3:
			buttonXY=new int[2][2];
			break;
		default:
			break;
		}
		for(int i=0;i<buttonXY.length;i++){
			// Slots are right-aligned to the box edge at 645 and step left by width+8; with a
			// 100-wide button slot 0 is at x 545 and slot 1 at 437, all at y 370 (236+125+9).
			buttonXY[i][0]= ubg_x+ubg_w-StateImage.button.getWidth()-(StateImage.button.getWidth()+8)*i;
			buttonXY[i][1]= dbg_y+dbg_h+9;			
		}
		// sButton shares that row at the left edge, 180,370.
		sButton_x=ubg_x+5;
		sButton_y=dbg_y+dbg_h+9;
	}
	
	//--------------------------------------------------------有无任务
	private void missionInit() {
		//---------------------------------------------------有无已接取主线或支线任务
		if(CaChe.mymissonmain!=null&&CaChe.mymissonmain.getId().equals(mBean.getId())){
			ishavemssion = true;
			mBean = CaChe.mymissonmain;
		}
		if(CaChe.mymissonbranch!=null&&CaChe.mymissonbranch.getId().equals(mBean.getId())){
			ishavemssion = true;
			mBean = CaChe.mymissonbranch;
		}
		//---------------------------------------------------------------类型分类
		if(!ishavemssion){		//任务提示拒绝或接受任务
			mtiptype = 1;
		}else{
			if(!(mBean.getIsok())){//任务提示中途可交付或放弃任务
				mtiptype = 2;
			}else{					//任务已完成，可提交
				mtiptype = 3;
			}
		}
	}
	
//	-------------------------------------------------------文本换行绘制
	private void textPaint(Canvas canvas,Paint mPaint) {
		// Layout draws from its own origin, so translate places it at textX,textY, and
		// save/restore keeps later draws from being shifted.
		canvas.save();
		canvas.translate(textX, textY);
		layout .draw (canvas);
		canvas.restore();
	}

//	-------------------------------------------------主逻辑
	@Override
	public void Logic() {

	}
//	---------------------------------------------------------绘制
	@Override
	public void Paint(Canvas canvas, Paint mPaint) {
		// Draw order puts the parent first, then the outer box, the two inner boxes, the buttons
		// and the text on top.
		super.Paint(mPaint, canvas);
		//-----------------------------------------总背景区域
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h, DraraRel.colour_base_bg, 6);
		//----------------------------------------上部信息区域
		DraraRel.RoundRectPaint(canvas, ubg_x, ubg_y, ubg_w, ubg_h, DraraRel.colour_area_bg, 6);
		//----------------------------------------下部信息区域
		DraraRel.RoundRectPaint(canvas, dbg_x, dbg_y, dbg_w, dbg_h, DraraRel.colour_area_bg, 6);
		//----------------------------------------按钮
		ButtonPaint(canvas, mPaint);
		//----------------------------------------内容
		ContentPaint(canvas, mPaint);
	}
//	----------------------------------------------触屏
	@Override
	public void Point() {
		// The back button takes priority; other touches are hit-tested with strict bounds, so edge
		// pixels miss, and only record the press for the next Paint.
		if(super.BackPoint()){//返回按钮
			cancel = true;
		}else{
			switch (mtiptype) {
			//-------------------------------------------------------------拒绝OR接受
			case 1:
				for(int i=0; i < buttonXY.length;i++){
					if(Constant.pointx > buttonXY[i][0]&&Constant.pointx< buttonXY[i][0]+StateImage.button.getWidth()&&
					   Constant.pointy > buttonXY[i][1]&&Constant.pointy< buttonXY[i][1]+StateImage.button.getHeight()){
						fl  = i;
						System.out.println("fl"+fl+"i"+i);
						point = i;
						System.out.println("point"+point+"i"+i);
					}
				}
				break;
			//-------------------------------------------------------------拒绝OR传送
			case 2:
				for(int i=0; i < buttonXY.length;i++){
					if(Constant.pointx > buttonXY[i][0]&&Constant.pointx< buttonXY[i][0]+StateImage.button.getWidth()&&
					   Constant.pointy > buttonXY[i][1]&&Constant.pointy< buttonXY[i][1]+StateImage.button.getHeight()){
						fl  = i;
						System.out.println("fl"+fl+"i"+i);
						point = i;
						System.out.println("point"+point+"i"+i);
					}
				}
				if(Constant.pointx > sButton_x&&Constant.pointx< sButton_x+StateImage.button.getWidth()&&
			       Constant.pointy > sButton_y&&Constant.pointy< sButton_y+StateImage.button.getHeight()){
					flag = true;
				}
				break;
			//-------------------------------------------------------------拒绝or完成
			case 3:
				
				// The two slots are checked with else-if; slot 1 sets fl to 2 but point to 1, so
				// ButtonPaint still reads it as sure.
				if(Constant.pointx > buttonXY[0][0]&&Constant.pointx< buttonXY[0][0]+StateImage.button.getWidth()&&
				   Constant.pointy > buttonXY[0][1]&&Constant.pointy< buttonXY[0][1]+StateImage.button.getHeight()){
					fl  = 0;
					System.out.println("fl"+fl);
					point = 0;
					System.out.println("point"+point);
				}else if(Constant.pointx > buttonXY[1][0]&&Constant.pointx< buttonXY[1][0]+StateImage.button.getWidth()&&
						 Constant.pointy > buttonXY[1][1]&&Constant.pointy< buttonXY[1][1]+StateImage.button.getHeight()){
					fl = 2;
					System.out.println("fl"+fl);
					point = 1;
					System.out.println("point"+point);
				}
				if(Constant.pointx > sButton_x&&Constant.pointx< sButton_x+StateImage.button.getWidth()&&
					       Constant.pointy > sButton_y&&Constant.pointy< sButton_y+StateImage.button.getHeight()){
						flag = true;
					}
						
				break;
			default:
				break;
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

	public Bean_Mission getmBean() {
		return mBean;
	}

	public void setmBean(Bean_Mission mBean) {
		this.mBean = mBean;
	}

	/**
	 * These static accessors let other code read and reset flag and fl, which outlive each dialog
	 * instance.
	 */
	public static boolean isFlag() {
		return flag;
	}

	public static void setFlag(boolean flag) {
		Ui_MissionTip.flag = flag;
	}

	public static int getFl() {
		return fl;
	}

	public static void setFl(int fl) {
		Ui_MissionTip.fl = fl;
	}
	
	
}
