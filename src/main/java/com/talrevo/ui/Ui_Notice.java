/*
 * Shows a notice panel with three tabs: reward rows, one wrapped text block, and a second text
 * block with an optional button. Point records taps as boolean flags, and Paint reads those flags
 * to draw a pressed button image for exactly one frame. On that frame it also resets the award
 * flags on the Bean_Award. A caller polling isSCSwitch, isDLSwitch, isJJCSwitch or isCanyuSwitch
 * therefore sees true only between the tap and the next Paint. The text layouts and tab images are
 * built once in the constructor, and every position is derived from notice_x and notice_y.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Award;

public class Ui_Notice extends UiBack implements Ui{
	
    boolean sure = false;
    /**
     * Set by Point when BackPoint reports true, and returned by getCancel.
     */
    boolean cancel = false;
	
	private int notice_x=125;
	private int notice_y=90;
	private int notice_w=550;
	private int notice_h=300;
	/**
	 * Every coordinate below is fixed from notice_x=125 and notice_y=90 at construction, so moving
	 * the panel means changing only those two values.
	 */
	private int tablecontent_x=notice_x+5;
	private int tablecontent_y=notice_y+20;
	private int tablecontent_w=500;
	private int tablecontent_h=220;
	/**
	 * The tab strip sits at x=630, y=120, and each tab is 35 wide and 65 tall: tab i covers y
	 * 120+65i to 185+65i.
	 */
	private int table_x=notice_x+505;
	private int table_y=notice_y+30;
	private int tablenum=3;
	/**
	 * Resolves to (545, 335), near the panel's bottom-right corner; this button is drawn and
	 * hit-tested only on tab 2.
	 */
	private int[] buttonXY={notice_x+notice_w-130,notice_y+notice_h-55};
	/**
	 * One claim button per reward row, all at x=515, with y values 120, 195 and 275 matching the
	 * rows awardPaint draws.
	 */
	private int[][] awardbuttonXY={{notice_x+390,notice_y+30},{notice_x+390,notice_y+105},{notice_x+390,notice_y+185}};
	private Bitmap[] tableFontImg;
	private Bitmap[] awardImg;
	private StaticLayout layout_xitong;
	private StaticLayout layout_huodong;
	private TextPaint textPaint;
	private int textX, textY, textWidth;
	private boolean huodongswitch;
	/**
	 * Selects the tab: 0 shows rewards, 1 shows layout_xitong, and 2 shows layout_huodong plus the
	 * button.
	 */
	private int tableIndex;
	private String xitongtext;
	private String huodongtext;
	private String huodongnpcid;
	private String huodongmapid;
	private int mingci;
	/**
	 * The four flags are raised by Point and cleared by the paint methods right after their
	 * pressed frame is drawn.
	 */
	private boolean canyuSwitch;
	private boolean DLSwitch;
	private boolean JJCSwitch;
	private boolean SCSwitch;
	
	private Bean_Award award;

	/**
	 * award must be non-null, since it is dereferenced here for getJJCmingci.
	 */
	public Ui_Notice(String xitongtext,boolean huodongswitch, String huodongtext, String huodongmapid, String huodongnpcid,
			Bean_Award award) {
		this.huodongswitch=huodongswitch;
		this.xitongtext=xitongtext;
		this.award=award;
		// When huodongswitch is false, the passed huodongtext is dropped and a fixed placeholder
		// message is used, so tab 2 always has text.
		if(this.huodongswitch){
			this.huodongtext=huodongtext;
		}else{
			this.huodongtext="暂无活动，敬请期待！";
		}
		this.huodongmapid=huodongmapid;
		this.huodongnpcid=huodongnpcid;
		// textInit must run after both text fields are assigned, because it builds the
		// StaticLayouts from them.
		textInit();
		bitmapInit();
		mingci=award.getJJCmingci();
	}

	@Override
	public void Logic() {
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// The base class takes the arguments in the reverse order (paint, canvas).
		super.Paint(paint,canvas);
		// The order is panel, tab strip, content, then button, so the button is drawn on top of
		// the text.
		bgPaint(canvas,paint);
		tablePaint(canvas,paint);
		contextPaint(canvas,paint);
		buttonPaint(canvas,paint);
	}

	@Override
	public void Point() {
		// While BackPoint reports false, the tap is handled inside the panel; otherwise it cancels
		// the panel.
		if(!super.BackPoint()){
			// A tap inside tab i's strip switches tabs; for example, a tap at x=640, y=200 falls
			// in 185–250 and selects tab 1.
			for(int i=0;i<tablenum;i++){
				if(Constant.pointx>table_x&&Constant.pointx<table_x+35){
					if(Constant.pointy>table_y+i*65&&Constant.pointy<table_y+(i+1)*65){
						tableIndex=i;
						break;
					}
				}
			}
			// The button check uses tableIndex after the tab test above, so it applies to the tab
			// that is now selected.
			if(tableIndex==2&&huodongswitch){
				if(Constant.pointx>buttonXY[0]&&Constant.pointx<buttonXY[0]+StateImage.button.getWidth()){
					if(Constant.pointy>buttonXY[1]&&Constant.pointy<buttonXY[1]+StateImage.button.getHeight()){
						canyuSwitch=true;
					}
				}
			}else if(tableIndex==0){
				// Only rewards that are currently available accept a tap, and the early returns
				// mark at most one reward per tap.
				if(award.isSCSwitch()){
					if(Constant.pointx>awardbuttonXY[0][0]&&Constant.pointx<awardbuttonXY[0][0]+StateImage.button.getWidth()){
						if(Constant.pointy>awardbuttonXY[0][1]&&Constant.pointy<awardbuttonXY[0][1]+StateImage.button.getHeight()){
							SCSwitch=true;
							return;
						}
					}
				}
				if(award.isDLSwitch()){
					if(Constant.pointx>awardbuttonXY[1][0]&&Constant.pointx<awardbuttonXY[1][0]+StateImage.button.getWidth()){
						if(Constant.pointy>awardbuttonXY[1][1]&&Constant.pointy<awardbuttonXY[1][1]+StateImage.button.getHeight()){
							DLSwitch=true;
							return;
						}
					}
				}
				if(award.isJJCSwitch()){
					if(Constant.pointx>awardbuttonXY[2][0]&&Constant.pointx<awardbuttonXY[2][0]+StateImage.button.getWidth()){
						if(Constant.pointy>awardbuttonXY[2][1]&&Constant.pointy<awardbuttonXY[2][1]+StateImage.button.getHeight()){
							JJCSwitch=true;
						}
					}
				}
			}
		}else{
			// Any tap that BackPoint claims closes the panel.
			cancel=true;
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
	
	private void bgPaint(Canvas canvas,Paint pain){
		DraraRel.RoundRectPaint(canvas, notice_x, notice_y, notice_w, notice_h, DraraRel.colour_base_bg, 6);
		// The title image and the label image are both centred horizontally on the panel, 15 and
		// 10 px above its top edge.
		canvas.drawBitmap(StateImage.title, notice_x + (notice_w - StateImage.title.getWidth()) / 2, notice_y - 15, pain);
		canvas.drawBitmap(StateImage.tonggao, notice_x + (notice_w - StateImage.tonggao.getWidth()) / 2, notice_y - 10, pain);
	}
	
	private void tablePaint(Canvas canvas,Paint pain){
		DraraRel.RoundRectPaint(canvas, tablecontent_x, tablecontent_y,tablecontent_w,tablecontent_h,DraraRel.colour_area_bg, 6);
		// The tab strip is drawn with tableIndex highlighted and tableFontImg supplying each tab's
		// label, in the same order as the hit test in Point.
		DraraRel.TabPaint(canvas,table_x,table_y,tablenum,tableIndex,tableFontImg,pain);
	}
	
	private void contextPaint(Canvas canvas,Paint paint){
		if(tableIndex==0){
			awardPaint(canvas,paint);
		}else{
			layoutPaint(canvas,paint);
		}
	}

	private void buttonPaint(Canvas canvas,Paint paint) {
		if(tableIndex==2){
			if(huodongswitch){
				// A tap shows button_1 for one frame, and canyuSwitch is then cleared, so the flag
				// lasts only until the next Paint.
				if(canyuSwitch){
					canvas.drawBitmap(StateImage.button_1, buttonXY[0], buttonXY[1], paint);
					canyuSwitch=false;
				}else{
					canvas.drawBitmap(StateImage.button, buttonXY[0], buttonXY[1], paint);
				}
				// The label is centred using the width of button_1, which is assumed to match the
				// width of button.
				canvas.drawBitmap(StateImage.canyu, buttonXY[0] + (StateImage.button_1.getWidth()-StateImage.canyu.getWidth())/2, buttonXY[1] + 15, paint);
			}
		}
	}
	
	private void layoutPaint(Canvas canvas,Paint paint){
		// save, translate and restore keep the text offset to (155, 130) from leaking into
		// buttonPaint, which draws next.
		canvas.save();
		canvas.translate(textX, textY);
		if(tableIndex==1){
			layout_xitong.draw(canvas);
		}else if(tableIndex==2){
			layout_huodong.draw(canvas);
		}
		canvas.restore();
	}
	
	/**
	 * Draws three reward rows 75 px apart, at y 110, 185 and 260; each row has an icon, status
	 * text and a claim button. An unavailable reward shows button_2 and its own status text
	 * instead.
	 */
	private void awardPaint(Canvas canvas,Paint paint){
		for(int i=0;i<awardImg.length;i++){
			canvas.drawBitmap(awardImg[i], notice_x+10, notice_y+20+i*75, paint);
		}
		// Row text uses size 24, and the end of the method sets the shared paint back to 20.
		paint.setTextSize(24F);
		if(award.isSCSwitch()){
			DraraRel.paintName("当前可领取！", canvas, paint, notice_x+75, notice_y+60, Color.WHITE, Color.BLACK);
			// The pressed frame both clears the local flag and marks the reward as taken on award,
			// so the next frame takes the unavailable branch.
			if(SCSwitch){
				canvas.drawBitmap(StateImage.button_1, awardbuttonXY[0][0], awardbuttonXY[0][1], paint);
				SCSwitch=false;
				award.setSCSwitch(false);
			}else{
				canvas.drawBitmap(StateImage.button, awardbuttonXY[0][0], awardbuttonXY[0][1], paint);
			}
		}else{
			// While the reward is unavailable, the text shows the minutes left, read from award on
			// every frame.
			DraraRel.paintName("距离下次领奖还有："+award.getSCmin()+"分钟", canvas, paint, notice_x+75, notice_y+60, Color.WHITE, Color.BLACK);
			canvas.drawBitmap(StateImage.button_2, awardbuttonXY[0][0], awardbuttonXY[0][1], paint);
		}
		// The claim label is drawn over whichever of the three button images the row has.
		canvas.drawBitmap(StateImage.lingqubutton, awardbuttonXY[0][0]+(StateImage.button_1.getWidth()-StateImage.lingqubutton.getWidth())/2, awardbuttonXY[0][1]+15, paint);
		DraraRel.paintName("每日可领取一次登陆奖励",canvas, paint, notice_x+75, notice_y+130,Color.WHITE, Color.BLACK);
		if(award.isDLSwitch()){
			DraraRel.paintName("今日可领取！",canvas, paint, notice_x+75, notice_y+155,Color.WHITE, Color.BLACK);
			if(DLSwitch){
				canvas.drawBitmap(StateImage.button_1, awardbuttonXY[1][0], awardbuttonXY[1][1], paint);
				DLSwitch=false;
				award.setDLSwitch(false);
			}else{
				canvas.drawBitmap(StateImage.button, awardbuttonXY[1][0], awardbuttonXY[1][1], paint);
			}
		}else{
			DraraRel.paintName("奖励已领取！",canvas, paint, notice_x+75, notice_y+155,Color.WHITE, Color.BLACK);
			canvas.drawBitmap(StateImage.button_2, awardbuttonXY[1][0], awardbuttonXY[1][1], paint);
		}
		canvas.drawBitmap(StateImage.lingqubutton, awardbuttonXY[1][0]+(StateImage.button_1.getWidth()-StateImage.lingqubutton.getWidth())/2, awardbuttonXY[1][1]+15, paint);
		DraraRel.paintName("竞技排名前100可领取",canvas, paint, notice_x+75, notice_y+205,Color.WHITE, Color.BLACK);
		if(award.isJJCSwitch()){
			DraraRel.paintName("当前可领取！",canvas, paint, notice_x+75, notice_y+230,Color.WHITE, Color.BLACK);
			if(JJCSwitch){
				canvas.drawBitmap(StateImage.button_1, awardbuttonXY[2][0], awardbuttonXY[2][1], paint);
				JJCSwitch=false;
				award.setJJCSwitch(false);
			}else{
				canvas.drawBitmap(StateImage.button, awardbuttonXY[2][0], awardbuttonXY[2][1], paint);
			}
		}else{
			DraraRel.paintName("暂无奖励！",canvas, paint, notice_x+75, notice_y+230,Color.WHITE, Color.BLACK);
			canvas.drawBitmap(StateImage.button_2, awardbuttonXY[2][0], awardbuttonXY[2][1], paint);
		}
		canvas.drawBitmap(StateImage.lingqubutton, awardbuttonXY[2][0]+(StateImage.button_1.getWidth()-StateImage.lingqubutton.getWidth())/2, awardbuttonXY[2][1]+15, paint);
		// The two dividers at y=185 and y=260 separate the three rows, stopping at x=560, before
		// the buttons.
		canvas.drawLine(notice_x+15, notice_y+95, notice_x+435, notice_y+95, paint);
		canvas.drawLine(notice_x+15, notice_y+170, notice_x+435, notice_y+170, paint);
		paint.setTextSize(20F);
	}

	/**
	 * Wrapped text starts 25 px in from the content area and 20 px down from its top, and wraps at
	 * 450 px inside its 500 px width.
	 */
	private void textInit(){
		textPaint=new TextPaint();
		textX=tablecontent_x+25;
		textY=tablecontent_y+20;
		textWidth=450;  
		textPaint.setColor(Color.WHITE);  
		textPaint.setTextSize(16F);  
		textPaint.setStyle(Paint.Style.FILL);  
		textPaint.setAntiAlias(true);  
		// Both layouts are built once here; later changes to the text fields are not drawn.
		layout_xitong=new StaticLayout(xitongtext, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
		layout_huodong=new StaticLayout(huodongtext, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
	}
	
	/**
	 * tableFontImg index i labels tab i, and awardImg index i is the icon of reward row i.
	 */
	private void bitmapInit(){
		tableFontImg=new Bitmap[tablenum];
		tableFontImg[0]=StateImage.lingqu;
		tableFontImg[1]=StateImage.tab_xitong;
		tableFontImg[2]=StateImage.tab_huodong;
		awardImg=new Bitmap[3];
		awardImg[2]=StateImage.getImageFromAssetsFile("ui/noctic/jingjichang.png");
		awardImg[1]=StateImage.getImageFromAssetsFile("ui/noctic/denglu.png");
		awardImg[0]=StateImage.getImageFromAssetsFile("ui/noctic/shichang.png");
	}
	
	//get和set
	
	public int getMingci() {
		return mingci;
	}

	public boolean isCanyuSwitch() {
		return canyuSwitch;
	}

	public void setCanyuSwitch(boolean canyuSwitch) {
		this.canyuSwitch = canyuSwitch;
	}
	
	public String getHuodongnpcid() {
		return huodongnpcid;
	}

	public String getHuodongmapid() {
		return huodongmapid;
	}

	public boolean isDLSwitch() {
		return DLSwitch;
	}

	public void setDLSwitch(boolean dLSwitch) {
		DLSwitch = dLSwitch;
	}

	public boolean isJJCSwitch() {
		return JJCSwitch;
	}

	public void setJJCSwitch(boolean jJCSwitch) {
		JJCSwitch = jJCSwitch;
	}

	public boolean isSCSwitch() {
		return SCSwitch;
	}

	public void setSCSwitch(boolean sCSwitch) {
		SCSwitch = sCSwitch;
	}

	/**
	 * Lets a caller open the panel on a given tab; Point does not check the range, and indexes
	 * outside 0–2 fall through to the text branch with nothing drawn.
	 */
	public void setTableIndex(int tableIndex) {
		this.tableIndex = tableIndex;
	}

}
