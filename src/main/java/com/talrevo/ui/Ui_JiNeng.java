/*
 * Draws a treasure-skill screen and handles its touches. The left panel shows the treasure, up to
 * two opened skill names from nameList and eight skill slots from eqSkillData, which is keyed by
 * the strings "0" to "7". The right panel pages through diaoWenData in grids of twenty. Paint
 * layers the panels, then the popups and help, then the base class's exit dialog. Point routes
 * each touch through the back button, help, the popups (tip1, tip2) and the hit areas for grid
 * cells, paging and slots. The flags isTip1, isTip2 and isHelpPaint decide which of these still
 * respond. Confirmed actions go out through NetSend.SendTreaSkill_operate with codes 1 (inlay), 2
 * (remove), 3 (open) and 4 (close).
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.Log;

import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_TreaSkill;
import com.talrevo.bean.Bean_Treasure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 宝物技能界面
 */
public class Ui_JiNeng extends UiBack implements Ui {
	/**
	 * Fixed panel geometry; every other position is derived from these values in parameterInit.
	 */
	int bpk_x=50,bpk_y=20,bpk_w=680,bpk_h=455;//背包框
	int lbg_x,lbg_y,lbg_w=345,lbg_h=405;//左侧框
	int rbg_x,rbg_y,rbg_w=300,rbg_h=405;//右侧框
	int bx_x,bx_y,bx_w=66,bx_h=66,bx_xg=6,bx_yg=6;//道具宝箱
	/**
	 * tt2 is computed at field initialisation from bpk_y, so it is 20-15=5; the tab title is drawn
	 * at that y.
	 */
	int tt1_x,tt2_x,tt2=bpk_y-15;//标题
	public boolean CallSecondary;
	int backFontColor=0xff000000;
	int nameFontColor=0xffffffff;
	
	private static TextPaint textPaint;
	/**
	 * sub is the 1-based page shown in the right grid and sum is the page count; the constructor
	 * sets sum.
	 */
	int sub=1,sum=3;	private int[][] boxXY;
	//左侧翻页
	int leftsub=1,leftsum=2;

private Bitmap jineng,diaowenkuang,baowuxuanzhongkuang,baowu;
	
	private Bitmap pgdn,pgbg,pgup;//翻页
	/**
	 * Frame order for the selection sprite: frames 0 to 6 each appear twice.
	 */
	private int[] arr1={0,0,1,1,2,2,3,3,4,4,5,5,6,6};
	private Sprite select1pic;
	public Bitmap select2;
	private static Paint uiPaint1=new Paint();
	private boolean isTip1;//是否展开说明(弹出pop)
	private boolean isTip2;
	private Ui_JiNeng2 tip1;//开启、摘除、镶嵌pop
	private Ui_Tip tip2;//确定摘除pop
	private Ui_Help help;
	private boolean isHelpPaint;//是否展开帮助
	private boolean isKaiChen;

	private Bitmap kq;//宝物开启
	private Bitmap jf;//宝物技封
	private int[][] skill_xy;
	private Bitmap[] skillbg;
	
	/**
	 * Static, so the value is shared by every instance; kaichen is set true whenever a filled
	 * skill slot is tapped.
	 */
	public static  boolean kaichen=false;//开启
	public static  boolean lianxi=false;//镶嵌
	public static boolean zhaichu=false;//摘除
	private String[] treaSkillName;
	private ArrayList<Bean_Treasure> itemDate;
	private Bitmap TreaImg;
	private Bean_Treasure treaDate;
	private static int[] colour_cell = { 0x7f26d69d, 0x7f1372c5, 0x7f26d69d};
	
	/**
	 * Cells per grid page; with four columns this gives five rows.
	 */
	private int boxnum=20;
	
	public  boolean yellowkuang=false;//孔是否选中
	public  boolean jinengui=false;//孔是否选中
	private Bean_Treasure treaData;//宝物数据
	private List<Bean_TreaSkill> diaoWenData;//调文数据
	private Map<String, Bean_TreaSkill> eqSkillData;//已经有的宝物技能
	/**
	 * Kept as an int but used as a string key, eqIndex+"", into eqSkillData.
	 */
	private int eqIndex=-1;//已装备技能标识 -1  技能状态
	/**
	 * Absolute index into diaoWenData with the page offset included, e.g. cell 3 on page 2 is 23.
	 */
	private int diaoWenIndex=-1;//调文标识 -1不存在 有大于0的数字
	private String helpText="【宝物技能】宝物只能雕刻与自己五行相符的技能，已解封宝物可以雕刻对应的解封技能；/"+
			"【雕刻】使宝物拥有该项技能，并持续提升；/"+
			"【开尘】装备技能。将已雕刻的技能开启，在战斗中使用。每个宝物最多只能同时开尘两个技能；/"+
			"【敛息】卸下已装备技能，取消技能开启状态；/"+
			"【摘除】将已学会的技能摘除并返还给玩家，每次消耗一定的摘除石。";
	private List<String> nameList=new ArrayList<String>();
	static {
		uiPaint1.setAntiAlias(true);// 去除锯齿
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setColor(0x7fffffff);
		textPaint=new TextPaint();
		textPaint.setARGB(255, 230, 202, 91);
		textPaint.setTextSize(15);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
	}
	/**
	 * parameterInit must run before boxXYInit, because it sets bx_x and bx_y. A null diaoWenData
	 * throws at the size call.
	 */
	public Ui_JiNeng( Bean_Treasure treaData,Map<String, Bean_TreaSkill> eqSkillData,List<Bean_TreaSkill> diaoWenData,List<String> nameList) {
		this.treaData=treaData;
		this.eqSkillData=eqSkillData;
		this.diaoWenData=diaoWenData;
		this.nameList=nameList;
		ImgInit();
		parameterInit();
		boxXYInit();
		// Ceiling division with a minimum of one page: 45 items give 2 plus a remainder, so 3
		// pages; 40 give 2; 0 gives 0, which the sum==0 test raises to 1.
		sum=diaoWenData.size()/boxnum;
		if(diaoWenData.size()%boxnum!=0||sum==0){
			sum++;
		}
		
		help=new Ui_Help(helpText);


	}
	
	/**
	 * Worked values: lbg=(60,45), rbg_x=60+345+15=420, grid origin (428,55). StateImage.title must
	 * already be loaded, because its width is read here.
	 */
	private void parameterInit() {
		lbg_x=bpk_x+10;
		lbg_y=bpk_y+25;
		rbg_x=lbg_x+lbg_w+15;
		rbg_y=bpk_y+25;
		bx_x=rbg_x+8;
		bx_y=rbg_y+10;
		tt1_x=lbg_x+(lbg_w-StateImage.title.getWidth())/2;
		tt2_x=rbg_x+(rbg_w-StateImage.title.getWidth())/2-100-50-20;
		skill_xy=new int[8][2];
		for (int i = 0; i < skill_xy.length; i++) {
			// Two columns of four: i/4 picks the column and i%4 the row. Slot 5 lands at
			// x=60+15+170=245, y=45+98+80-12=211.
			skill_xy[i][0]=lbg_x+15+(i/4)*170;
			skill_xy[i][1]=lbg_y+98+(i%4)*80-12;
		}
	}

	private void ImgInit() {//图片
		
		jineng=StateImage.getImageFromAssetsFile("ui/baowujiefeng/jineng.png");
		baowuxuanzhongkuang=StateImage.getImageFromAssetsFile("ui/baowujiefeng/baowuxuanzhongkuang.png");
		diaowenkuang=StateImage.getImageFromAssetsFile("ui/baowujiefeng/diaowenkuang.png");
		baowu=StateImage.getImageFromAssetsFile("ui/baowujiefeng/baowu.png");
		pgdn=StateImage.getImageFromAssetsFile("ui/promotion/pgdn.png");//向下
		pgup=StateImage.getImageFromAssetsFile("ui/promotion/pgup.png");//向上
		pgbg=StateImage.getImageFromAssetsFile("ui/promotion/pgbg.png");//翻页
		kq=StateImage.getImageFromAssetsFile("ui/baowujiefeng/kq.png");//开启
		jf=StateImage.getImageFromAssetsFile("ui/baowujiefeng/jf.png");//技封
		select2=StateImage.getImageFromAssetsFile("ui/appraisal/select2.png");
		select1pic=new Sprite(select2, 8, 1);
		select1pic.setFormSequence(arr1);
		select2.recycle();
		select2=null;//主动释放内存
		skillbg=new Bitmap[8];
		// One empty-slot background per slot index, loaded from 0.png to 7.png.
		for (int i = 0; i < skillbg.length; i++) {
			skillbg[i]=StateImage.getImageFromAssetsFile("ui/baowulianhua/"+i+".png");
		}
	}

		/**
		 * Cells advance 72 px (66 plus a 6 gap) each way; cell 6 is column 2, row 1, at (428+144,
		 * 55+72)=(572,127).
		 */
		private void boxXYInit() { // 宝箱坐标初始化
			boxXY = new int[boxnum][2];

			for (int i = 0; i < boxXY.length; i++) {
				boxXY[i][0] = bx_x + (bx_w + bx_xg) * (i %4);
				boxXY[i][1] = bx_y + (bx_h + bx_yg) * (i /4);
			}
		}

	
	/**
	 * The highlight shows only after a grid item is chosen; paging sets diaoWenIndex to -1, which
	 * hides it again.
	 */
	private void xuanzhongkuangpaint(Canvas canvas, Paint paint) {
		if(yellowkuang){
		if (diaoWenIndex !=-1) {
			select1pic.Paint(canvas, paint, 0);
	
		}
		}
	}

	@Override
	public void Logic() {

	}

	/**
	 * Draw order is the stacking order: panels and grid first, then tip1, tip2 and help above
	 * them, and the exit dialog from super.Paint last.
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, bpk_x, bpk_y, bpk_w, bpk_h,DraraRel.colour_base_bg, 6);//背包框
		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h,DraraRel.colour_area_bg, 6);//右侧框
		DraraRel.RoundRectPaint(canvas, lbg_x, lbg_y, lbg_w, lbg_h,DraraRel.colour_area_bg, 6);//左侧框
		
		Boxpaint(canvas, paint);//宝箱
		DraraRel.TitleTabPaint(canvas, StateImage.title,jineng, tt2_x, tt2, paint);
		JiNengKuang(canvas, paint);
		itempaint(canvas, paint);
		// With x=525 the arrows are drawn at y=405: pgup at 465, pgbg at 525 and pgdn at 605.
		// These match the page hit areas in Point.
		Fontpaint(canvas, paint, 495+30, 315);
		xuanzhongkuangpaint(canvas, paint);
		if (isTip1) {//弹出tip1
			tip1.Paint(canvas, paint);
		}
		if (isTip2) {
			tip2.Paint(canvas, paint);
		}
		// The help icon sits at (60,415); Point treats a 35x35 square there as its tap area.
		canvas.drawBitmap(StateImage.help, lbg_x, bpk_y+(bpk_h-60), paint);
		if (isHelpPaint) {
			help.Paint(canvas, paint);
		}
		// 确认退出
		super.Paint(paint, canvas);
	}


		private void Boxpaint(Canvas canvas, Paint paint) {//宝箱
	
			for (int i = 0; i < boxXY.length; i++) {
			DraraRel.RoundRectPaint(canvas, boxXY[i][0], boxXY[i][1],bx_w, bx_h, colour_cell, 6);
			}
		
		}

		/**
		 * Only list sizes 0, 1 and 2 are handled, so a list of three or more names draws neither
		 * label line.
		 */
		private void JiNengKuang(Canvas canvas, Paint paint) { // 左侧内容
			DraraRel.RoundRectPaint(canvas, lbg_x+10, lbg_y+10, bx_w, bx_h, colour_cell, 6);
			DraraRel.paintName("宝物名称  "+treaData.getTreaName(), canvas, uiPaint1, lbg_x+10+80, lbg_y+10+15,0xffffffff, backFontColor);
			canvas.drawBitmap(treaData.getTreaImg(), lbg_x+10+3, lbg_y+10+3, paint);
			
			if (nameList.size()==0) {
				DraraRel.paintName("开尘技能1    ", canvas, uiPaint1, lbg_x+10+80, lbg_y+10+15+25,0xffffffff, backFontColor);
				DraraRel.paintName("开尘技能2    ", canvas, uiPaint1, lbg_x+10+80, lbg_y+10+30+35, 0xffffffff, backFontColor);
			}else if (nameList.size()==1) {
				DraraRel.paintName("开尘技能1    "+nameList.get(0), canvas, uiPaint1, lbg_x+10+80, lbg_y+10+15+25,0xffffffff, backFontColor);
				DraraRel.paintName("开尘技能2    ", canvas, uiPaint1, lbg_x+10+80, lbg_y+10+30+35, 0xffffffff, backFontColor);
			}else if (nameList.size()==2) {
				DraraRel.paintName("开尘技能1    "+nameList.get(0), canvas, uiPaint1, lbg_x+10+80, lbg_y+10+15+25,0xffffffff, backFontColor);
				DraraRel.paintName("开尘技能2    "+nameList.get(1), canvas, uiPaint1, lbg_x+10+80, lbg_y+10+30+35,0xffffffff, backFontColor);
			}
			
			for (int i = 0; i < skill_xy.length; i++) {
				canvas.drawBitmap(diaowenkuang, skill_xy[i][0]-5, skill_xy[i][1]-5, paint);
				DraraRel.RoundRectPaint(canvas, skill_xy[i][0], skill_xy[i][1], bx_w, bx_h, colour_cell, 6);
				// An empty slot gets its own background image. A filled slot with a name gets the
				// jf overlay when its state is 1, then its icon, name and level. A filled slot
				// without a name shows only its frame.
				if (eqSkillData.get(i+"")==null) {
					System.out.println("");
					canvas.drawBitmap(skillbg[i], skill_xy[i][0]-5, skill_xy[i][1]-5, paint);
				}else {
					if (eqSkillData.get(i+"")!=null&&eqSkillData.get(i+"").getName()!=null) {
						if (eqSkillData.get(i+"").getState()==1) {
							canvas.drawBitmap(jf, skill_xy[i][0]-5, skill_xy[i][1]-5, paint);
						}
						canvas.drawBitmap(eqSkillData.get(i+"").getImg(), skill_xy[i][0]+3+1, skill_xy[i][1]+2+1, paint);
						DraraRel.paintName(eqSkillData.get(i+"").getName(), canvas, uiPaint1, skill_xy[i][0]+63+3, skill_xy[i][1]+10+7,0xffffffff, backFontColor);
						DraraRel.paintName(eqSkillData.get(i+"").getLevel()+"级", canvas, uiPaint1, skill_xy[i][0]+63+3, skill_xy[i][1]+40+7, 0xffffffff, backFontColor);
					}
				}
				
			}
		}
		
		private String  jinengname1(){
			return null;
			
		}
		// 背包物品
		private void itempaint(Canvas canvas, Paint paint) {
			// Page sub covers the absolute indices (sub-1)*20 to sub*20-1, e.g. 20 to 39 for page
			// 2; i%boxnum maps each one back to a cell on screen.
			for (int i =(sub-1)*boxnum; i < sub*boxnum; i++) {
				if (i<diaoWenData.size()) {
					
					canvas.drawBitmap(diaoWenData.get(i).getImg(),
							boxXY[i%boxnum][0]+4, boxXY[i%boxnum][1]+3, paint);
					// The count is right-aligned inside the 66-px cell: it starts at the cell's
					// left+4, plus 66 minus its text width minus 8.
					int wooo =(int) uiPaint1.measureText(diaoWenData.get(i).getNum()+"");
					DraraRel.paintName(diaoWenData.get(i).getNum()+"", canvas, uiPaint1 , 66-wooo-8+(boxXY[i%boxnum][0]+4), boxXY[i%boxnum][1]+3+44+8+5, 0xffffffff, backFontColor);
				}
			}
		}
		
		private void Fontpaint(Canvas canvas, Paint paint, int x, int y) {
			canvas.drawBitmap(pgdn, x + 140-60, y +35+55, paint);
			canvas.drawBitmap(pgbg, x + 60-60, y +35+55, paint);
			canvas.drawBitmap(pgup, x-60, y +35+55, paint);
			DraraRel.paintName(sub+"/"+sum, canvas, paint, x + 30+20+5-30, y + 31+35+55, 0xff000000, 0xffffff00);
		}

		private void leftFontpaint(Canvas canvas, Paint paint, int x, int y) {
		canvas.drawBitmap(pgdn, x + 140-60, y +35, paint);
		canvas.drawBitmap(pgbg, x + 60-60, y +35, paint);
		canvas.drawBitmap(pgup, x-60, y +35, paint);
		DraraRel.paintName(leftsub+"/"+leftsum, canvas, paint, x + 30+20+5-30, y + 31+35, 0xff000000, 0xffffff00);
}
		
	/**
	 * The back test runs first. With a popup or help open it clears the two tip flags and carries
	 * on to the checks below; otherwise it asks the server for the treasure's attribute screen and
	 * returns.
	 */
	@Override
	public void Point() {
		if (super.BackPoint()) {//取消或X
			if (isTip1||isTip2||isHelpPaint) {//说明
				isTip1=false;
				isTip2=false;
			} else {
				NetSend.send(NetSend.SendOpenTreasureShuxing(treaData.getTreaID()));
				return;
			}
		}
		// The help icon responds only when no popup and no help panel is open; the return keeps
		// this touch from reaching the later hit tests.
		if (Constant.pointx>lbg_x&& Constant.pointx<lbg_x+35&&
			Constant.pointy>bpk_y+(bpk_h-60) && Constant.pointy< bpk_y+bpk_h-60+35
			&& !isHelpPaint && !isTip1 && !isTip2) {
			//点击帮助
			isHelpPaint=true;
			return;
		}
		
		if (isHelpPaint&&isTip1==false&&isTip2==false) {
			helpPoint();
		}

		// tip1 consumes the touch first. Because isTip1 is cleared here, the hit tests later in
		// this same call see the flags as clear.
		if (isTip1 && isHelpPaint==false&&isTip2==false) {//点击开启、摘除、镶嵌
			tip1.Point();
			if (tip1.getSure()) {
				if (tip1.getNum()==1) {//开启
					isKaiChen=true;
					NetSend.send(NetSend.SendTreaSkill_operate(3, treaData.getTreaID(),eqSkillData.get(eqIndex+"").getId()));
				}else if (tip1.getNum()==2) {//敛息
					// location is treated as 1-based in nameList; with fewer than two names the
					// list is emptied, and code 4 is sent only when location is not -1.
					int location=eqSkillData.get(eqIndex+"").getLocation();
					if(location!=-1){
						if (nameList.size()<2) {
							nameList.clear();
						}else {
							nameList.remove(location-1);
						}
						NetSend.send(NetSend.SendTreaSkill_operate(4, treaData.getTreaID(),eqSkillData.get(eqIndex+"").getId()));
					}
					isKaiChen=false;

				}
				isTip1=false;
			} else if (tip1.getCancel()) {//镶嵌
				// Type 0 popups come from the grid, so cancel means inlay the chosen diaoWenData
				// item; slot popups instead ask to confirm removal.
				if (tip1.getNum()==0) {//镶嵌技能
					NetSend.send(NetSend.SendTreaSkill_operate(1, treaData.getTreaID(), diaoWenData.get(diaoWenIndex).getId()));

				}else {//摘除
					// Cost is (level+1)/2 in integer division: level 5 needs 3 stones and level 4
					// needs 2.
					tip2=new Ui_Tip("摘除"+eqSkillData.get(eqIndex+"").getName()+"需要"+((eqSkillData.get(eqIndex+"").getLevel()+1)/2)+"个摘除石。确定进行此操作？", 2, true);
					isTip2=true;
				}
				isTip1=false;
			}
		}
		// The tap must fall strictly inside the 66x66 cell, and the absolute index must exist on
		// the current page. The tap then selects that item and opens a type-0 tip1.
		for (int i = 0; i < boxXY.length; i++) {
			if(Constant.pointx > boxXY[i][0] &&
					Constant.pointx < boxXY[i][0]+bx_w &&
					Constant.pointy > boxXY[i][1] &&
					Constant.pointy < boxXY[i][1]+bx_h && !isTip1&&!isTip2&&!isHelpPaint &&
					diaoWenData.size()>(sub-1)*boxnum+i&&diaoWenData.get((sub-1)*boxnum+i)!=null){//点击调文库
				diaoWenIndex=(sub-1)*boxnum+i;
				yellowkuang=true;
				jinengui=true;
				Log.d("", "i"+i);	
				select1pic.setSpriteX(boxXY[i][0]-5);
				select1pic.setSpriteY(boxXY[i][1]-10-280);
				tip1=new Ui_JiNeng2(0,diaoWenData.get(diaoWenIndex));
				isTip1=true;

			}
		}
		// Page-back hit area; paging is blocked while any popup or help is open and clears the
		// grid selection.
		if (Constant.pointx > 460&&Constant.pointx<540
				&&Constant.pointy>380&&Constant.pointy<440) {////左
			Log.d("test", "左");
			if (sub>1&&isTip1==false&&isTip2==false&&isHelpPaint == false) {
				sub--;
				diaoWenIndex=-1;
			}
		}
		if (Constant.pointx > 610&&Constant.pointx<650
				&&Constant.pointy>380&&Constant.pointy<440) {////右
			Log.d("test", "右");
			if (sub<sum&&isTip1==false&&isTip2==false&&isHelpPaint == false) {
				sub++;
				diaoWenIndex=-1;
			}
		}
		// The hit area is 160 wide rather than 66, so it also covers the name and level text drawn
		// to the right of the icon. The popup type is 1, or 2 when the skill's state is 1.
		for (int i = 0; i < skill_xy.length; i++) {
			
			if (Constant.pointx > skill_xy[i][0] &&
					Constant.pointx < skill_xy[i][0]+160 &&
					Constant.pointy > skill_xy[i][1] &&
					Constant.pointy < skill_xy[i][1]+66 &&
					isTip1==false&&isTip2==false&&isHelpPaint== false&&
					eqSkillData.size()>0&&eqSkillData.get(i+"")!=null) {
				
				Bean_TreaSkill skill=eqSkillData.get(i+"");
				if (skill.getImg()!=null) {
					isTip1=true;
					kaichen=true;
					int type=1;
					if (skill.getState()==1) {
						type=2;
					}
					tip1=new Ui_JiNeng2(type,skill);
					isTip1=true;
					select=i;
					eqIndex=i;
				}
			}
		}
		// Removal is sent with code 2 only after tip2 is confirmed; cancelling just closes it.
		if (isTip2) {//确定摘除
			tip2.Point();
			if (tip2.getSure()) {
				isTip2=false;
				NetSend.send(NetSend.SendTreaSkill_operate(2, treaData.getTreaID(),eqSkillData.get(eqIndex+"").getId()));
			}else if (tip2.getCancel()) {
				isTip2=false;
			}
		}
	}

	/**
	 * Set to the tapped slot index in Point, together with eqIndex.
	 */
	public int select = -1;
	private int part = -1;
	
	/**
	 * Help stays open until its own sure action is reported.
	 */
	public void helpPoint(){
		help.Point();
		
		if (help.getSure()) {
			isHelpPaint=false;
		}
	}
	/**
	 * This screen never reports sure or cancel to its caller; getCancel likewise always returns
	 * false.
	 */
	@Override
	public boolean getSure() {
		return false;
	}

	@Override
	public boolean getCancel() {
		return false;
	}
	public List<Bean_TreaSkill> getDiaoWenData() {
		return diaoWenData;
	}
	
	/**
	 * Replaces the list reference only; sum is computed only in the constructor, so the page count
	 * is not updated here.
	 */
	public void setDiaoWenData(List<Bean_TreaSkill> diaoWenData) {
		this.diaoWenData = diaoWenData;
	}
	public Map<String, Bean_TreaSkill> getEqSkillData() {
		return eqSkillData;
	}
	public void setEqSkillData(Map<String, Bean_TreaSkill> eqSkillData) {
		this.eqSkillData = eqSkillData;
	}
	public int getEqIndex() {
		return eqIndex;
	}
	public void setEqIndex(int eqIndex) {
		this.eqIndex = eqIndex;
	}
	public int getDiaoWenIndex() {
		return diaoWenIndex;
	}
	public void setDiaoWenIndex(int diaoWenIndex) {
		this.diaoWenIndex = diaoWenIndex;
	}
	public List<String> getNameList() {
		return nameList;
	}
	public void setNameList(List<String> nameList) {
		this.nameList = nameList;
	}

	boolean sure = false;
	boolean cancel = false;
}
