/*
 * Shows a two-tab mission panel in which tab 0 holds the main mission and tab 1 the branch
 * mission, each with a description, goal, NPC, reward and action buttons. The constructor sets the
 * tab images and wraps the description and reward text once. Paint draws the frame, the selected
 * tab's content and buttons, then UiBack's drawing. Point reads the tap coordinates in Constant
 * and either raises cancel, or switches tabs, marks a button pressed and records a mission id. The
 * next Paint turns that mark into a pressed image and a result flag for the caller.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Mission;

/**
 * 游戏的引导任务（分为支线和主线任务）
 * 
*/
public class Ui_MissionList extends UiBack implements Ui {
	boolean sure = false, cancel = false;
	/**
	 * Id taken from the mission that a delete or complete tap applied to; it starts empty and is
	 * never cleared, so it keeps the last id.
	 */
	private String selectmid  ="";
	//主 支线任务信息
	private Bean_Mission main_mission,branch_mission; 
	/**
	 * Tab label images, indexed the same way as tableIndex.
	 */
	private Bitmap[] tableFontImg;
	private int tablenum = 2;
	/**
	 * 0 selects the main mission and 1 the branch mission; it starts at 0 and changes only when a
	 * tab is tapped.
	 */
	private int tableIndex;
	private TextPaint textPaint;
	private StaticLayout layout_main,layout_branch,layout_main_award,layout_branch_award;
	private int textX,textX_award;
	private int textY,textY_award;
	
	private int textWidth;
	
	// 任务按钮开关
	private boolean deletepoint, gopoint, shenzhupoint;
	
	//完成任务的情况
	private boolean missioncomplete,missiondelete;
	
	/**
	 * Static, so every instance shares it; the mission drawing methods change its size and color
	 * each frame, and each starts by setting size 20.
	 */
	private static Paint uiPaint1 = new Paint();
	// 任务弹出框的属性
	private int missionlist_x = 225, missionlist_y = 20;
	private int missionlist_w = 350, missionlist_h = 440;
	// 任务面板
	private int tablecontent_x = missionlist_x + 5, tablecontent_y = missionlist_y
			+ 20;
	private int tablecontent_w = 300, tablecontent_h = 350;
	// 任务分页标签
	private int table_x = missionlist_x + 305, table_y = missionlist_y + 30;
	// 任务按钮的位置，3个按钮
	private int[] deleteXY = { missionlist_x + 118, missionlist_y + 380 };
	private int[] goXY = { missionlist_x + 230, missionlist_y + 380 };
	private int[] shenzhuXY = { missionlist_x + 5, missionlist_y + 380 };
	
	
	static{
		
		uiPaint1.setAntiAlias(true);
		uiPaint1.setAlpha(255);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(20);
	}

	public Ui_MissionList(
			Bean_Mission main_mission,
			Bean_Mission branch_mission) {
		this.main_mission = main_mission;
		this.branch_mission = branch_mission;
		//加载资源UI
		bitmapInit();
		//初始化文本
		parameterInit();
	}

	@Override
	public void Logic() {

	}

	// 标题的显示
	private void bgPaint(Canvas g, Paint uiPaint1) {
		// 标题
		g.drawBitmap(StateImage.title, missionlist_x
				+ (missionlist_w - StateImage.title.getWidth()) / 2,
				missionlist_y - 15, uiPaint1);
		g.drawBitmap(StateImage.title_missionlist, missionlist_x
				+ (missionlist_w - StateImage.title_missionlist.getWidth())
				/ 2, missionlist_y - 10, uiPaint1);
	}

	private void parameterInit() {
		textInit();
	}
	
	//资源图片初始化
	private void bitmapInit(){
		tableFontImg = new Bitmap[tablenum];
		tableFontImg[0] = StateImage.missions_main;
		tableFontImg[1] = StateImage.missions_branch;
	}
	
	
	/**
	 * 描述：释放UI资源图片（仅输出日志）
	 */
	private void release(){
		System.out.println("释放任务UI图片资源");
	}
	
	private void tablePaint(Canvas g, Paint uiPaint1) {
		DraraRel.RoundRectPaint(g, tablecontent_x, tablecontent_y,
				tablecontent_w, tablecontent_h, DraraRel.colour_area_bg, 6);
		// Draws two tab labels with tableIndex highlighted; its hit area is tested in Point.
		DraraRel.TabPaint(g, table_x, table_y, 2, tableIndex, tableFontImg,
				uiPaint1);
		switch (tableIndex) {
		case 0:
			if (main_mission != null) {
				// 任务内容使用类自带的画笔
				mainmissionPaint(g, Ui_MissionList.uiPaint1);
			} else {
				DraraRel.paintName("暂无主线任务", g, uiPaint1, tablecontent_x
						+ 85, tablecontent_y + 50, 0xff000000, 0xfffef200);
			}
			break;
		case 1:
			if (branch_mission != null) {
				branchmissionPaint(g, Ui_MissionList.uiPaint1);
			} else {
				DraraRel.paintName("暂无跑环任务", g, uiPaint1, tablecontent_x
						+ 85, tablecontent_y + 50, 0xff000000, 0xfffef200);
			}
			break;
		default:
			break;
		}
	}
	
	private void textInit() {
		textPaint = new TextPaint();
		textX   = tablecontent_x + 25;
		textY   = tablecontent_y + 55;
		textX_award   = tablecontent_x + 120;
		textY_award   = tablecontent_y + 248;
		textWidth   = 250;
        textPaint.setColor(0xffffffff);
		textPaint.setTextSize(16);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);//设置是否抗锯齿.启用将顺滑一点但可能会有轻微的颜色偏移
		if(main_mission!= null){
	        // Layouts stay null for a missing mission; tablePaint calls the drawing methods only
	        // when that mission is non-null. Title, counts and NPC name are read every frame, but
	        // note and award keep the text they had at construction.
	        layout_main = new StaticLayout(main_mission.getNote(), textPaint,textWidth,
	        		Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
	        layout_main_award = new StaticLayout(main_mission.getAward(), textPaint,textWidth,
	        		Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
		}
		//支线任务
		if(branch_mission!= null){
	        layout_branch = new StaticLayout(branch_mission.getNote(), textPaint,textWidth,
	        		Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
	        layout_branch_award = new StaticLayout(branch_mission.getAward(), textPaint,textWidth,
	        		Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
		}
	}


	@Override
	public void Paint(Canvas g, Paint uiPaint1) {
		// 背景
		DraraRel.RoundRectPaint(g, missionlist_x, missionlist_y,
				missionlist_w, missionlist_h, DraraRel.colour_base_bg, 6);
		bgPaint(g, uiPaint1);
		tablePaint(g, uiPaint1);
		// 画按钮
		switch (tableIndex) {
		case 0:
			mainbuttonPaint(g, uiPaint1);
			break;
		case 1:
			branchbuttonPaint(g, uiPaint1);
			break;
		default:
			break;
		}
		// Called last so UiBack's drawing lands on top of the panel.
		super.Paint(uiPaint1, g);
	}

	// 绘制按钮
	private void mainbuttonPaint(Canvas g, Paint uiPaint1) {
		if (main_mission != null) {
			// 前往
			if (gopoint) {
				g.drawBitmap(StateImage.button_1, goXY[0], goXY[1], uiPaint1);
				gopoint = false;
				// sure stays true once set; nothing in this class lowers it.
				sure = true;
			} else {
				g.drawBitmap(StateImage.button, goXY[0], goXY[1], uiPaint1);
			}
			g.drawBitmap(StateImage.xunlu, goXY[0]
					+ (StateImage.button_1.getWidth() - StateImage.xunlu
							.getWidth()) / 2, goXY[1] + 12, uiPaint1);
			// 完成任务
			if (shenzhupoint) {
				g.drawBitmap(StateImage.button_1, shenzhuXY[0], shenzhuXY[1],
						uiPaint1);
				shenzhupoint = false;
				// Only the visible tab's button paint consumes these marks, so a mark raised on
				// one tab waits until that tab is drawn again.
				missioncomplete = true;
			} else {
				g.drawBitmap(StateImage.button, shenzhuXY[0], shenzhuXY[1],
						uiPaint1);
			}
			g.drawBitmap(StateImage.shenzhu, shenzhuXY[0]
					+ (StateImage.button_1.getWidth() - StateImage.shenzhu
							.getWidth()) / 2, shenzhuXY[1] + 12, uiPaint1);
		}
	}
	
	// 绘制按钮
	private void branchbuttonPaint(Canvas g, Paint uiPaint1) {
		// 放弃
		if (branch_mission != null) {
			if (deletepoint) {
				g.drawBitmap(StateImage.button_1, deleteXY[0], deleteXY[1],
						uiPaint1);
				deletepoint = false;
				// Reached only on tab 1 with a branch mission, so a delete result always comes
				// with selectmid set by Point.
				missiondelete = true;
			} else {
				g.drawBitmap(StateImage.button, deleteXY[0], deleteXY[1],
						uiPaint1);
			}
			g.drawBitmap(StateImage.fangqi, deleteXY[0]
					+ (StateImage.button_1.getWidth() - StateImage.fangqi
							.getWidth()) / 2, deleteXY[1] + 12, uiPaint1);
			// 前往
			if (gopoint) {
				g.drawBitmap(StateImage.button_1, goXY[0], goXY[1], uiPaint1);
				gopoint = false;
				sure = true;
			} else {
				g.drawBitmap(StateImage.button, goXY[0], goXY[1], uiPaint1);
			}
			g.drawBitmap(StateImage.xunlu, goXY[0]
					+ (StateImage.button_1.getWidth() - StateImage.xunlu
							.getWidth()) / 2, goXY[1] + 12, uiPaint1);
			// 完成任务
			if (shenzhupoint) {
				g.drawBitmap(StateImage.button_1, shenzhuXY[0], shenzhuXY[1],
						uiPaint1);
				shenzhupoint = false;
				missioncomplete = true;
			} else {
				g.drawBitmap(StateImage.button, shenzhuXY[0], shenzhuXY[1],
						uiPaint1);
			}
			g.drawBitmap(StateImage.shenzhu, shenzhuXY[0]
					+ (StateImage.button_1.getWidth() - StateImage.shenzhu
							.getWidth()) / 2, shenzhuXY[1] + 15, uiPaint1);
		}
	}


	@Override
	public void Point() {
		// A tap on UiBack's back area only raises cancel; tabs and buttons are not tested.
		if (!super.BackPoint()) {
			for (int i = 0; i < tablenum; i++) {
				// Each tab is 35 pixels wide and 65 tall, stacked from table_y; pointy 130 lies
				// between 115 and 180, so it selects tab 1.
				if (Constant.pointx > table_x
						&& Constant.pointx < table_x + 35
						&& Constant.pointy > table_y + i * 65
						&& Constant.pointy < table_y + (i + 1) * 65) {
					tableIndex = i;
					break;
				}
			}
			// 放弃
			if (tableIndex == 1 && Constant.pointx > deleteXY[0]
					&& Constant.pointx < deleteXY[0]
							+ StateImage.button.getWidth()
					&& Constant.pointy > deleteXY[1]
					&& Constant.pointy < deleteXY[1]
							+ StateImage.button.getHeight()) {
				if (branch_mission != null) {
					selectmid = branch_mission.getId();
				}
				deletepoint = true;
				release();

				// Returning here stops the later tests, so a tap marks at most one button.
				return;
			}
			// 前往
			if ((tableIndex == 0 ? main_mission : branch_mission) != null
					&& Constant.pointx > goXY[0]
					&& Constant.pointx < goXY[0]
							+ StateImage.button.getWidth()
					&& Constant.pointy > goXY[1]
					&& Constant.pointy < goXY[1]
							+ StateImage.button.getHeight()) {
				gopoint = true;
				release();

				return;
			}
			// 完成任务
			if ((tableIndex == 0 ? main_mission : branch_mission) != null
					&& Constant.pointx > shenzhuXY[0]
					&& Constant.pointx < shenzhuXY[0]
							+ StateImage.button.getWidth()
					&& Constant.pointy > shenzhuXY[1]
					&& Constant.pointy < shenzhuXY[1]
							+ StateImage.button.getHeight()) {
				// The id to complete comes from whichever tab is showing.
				switch (tableIndex) {
				case 0:
					if (main_mission != null) {
						selectmid = main_mission.getId();
					}
					break;
				case 1:
					if (branch_mission != null) {
						selectmid = branch_mission.getId();
					}
					break;
				default:
					break;
				}
				shenzhupoint = true;
			}
		} else {
			cancel = true;
		}
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}
	
	
	/**
	 * 描述： 绘制主线任务目录
	 * @param g
	 * @param uiPaint1
	 */
	private void mainmissionPaint(Canvas g, Paint uiPaint1){
		// Size 20 for the heading, which paintName outlines in black over yellow.
		uiPaint1.setTextSize(20);
		DraraRel.paintName("【主线】" + main_mission.getTitle(), g, uiPaint1,
				tablecontent_x + 25, tablecontent_y + 30,
				0xff000000, 0xfffef200);
		// 画线
		uiPaint1.setColor(0xffffffff);
		// Lines at y 85 and 230 frame the wrapped description that starts at (255, 95).
		g.drawLine(tablecontent_x + 15, tablecontent_y + 45, tablecontent_x
				+ 280, tablecontent_y + 45, uiPaint1);
		//注释信息
		g.save();
		g.translate(textX, textY);
		layout_main.draw(g);
		g.restore();
		// 画线
		g.drawLine(tablecontent_x + 15,tablecontent_y + 190, tablecontent_x + 280,
				tablecontent_y + 190, uiPaint1);
		// Smaller size for the goal, NPC and reward rows, spaced 25 pixels apart from y 255.
		uiPaint1.setTextSize(16);
		DraraRel.paintName("【任务目标】", g, uiPaint1, tablecontent_x + 25,
				tablecontent_y + 215, 0xff000000,
				0xffffffff);
		// 类型2为找NPC对话的任务
		if(main_mission.getKind() == 2){
			DraraRel.paintName("找" + main_mission.getTonpcname()+"谈谈", g, uiPaint1,tablecontent_x + 120,
					tablecontent_y + 215, 0xff000000,
					0xffe90000);
		}else{
			DraraRel.paintName(main_mission.getNeedname()+"（" + main_mission.getCompletenum() + "/"
					+ main_mission.getNeednum() + "）", g,
					uiPaint1, tablecontent_x + 120, tablecontent_y + 215,
					0xff000000, 0xffe90000);	
		}

		DraraRel
				.paintName("【任务NPC】", g, uiPaint1, tablecontent_x + 25, 
						tablecontent_y + 240,
						0xff000000, 0xffffffff);
		DraraRel.paintName(main_mission.getTonpcname(), g, uiPaint1, tablecontent_x + 120,
				tablecontent_y + 240, 0xff000000,
				0xfffef200);
		DraraRel
				.paintName("【任务奖励】", g, uiPaint1, tablecontent_x + 25, 
						tablecontent_y + 265,
						0xff000000, 0xffffffff);
		//显示任务奖励的信息
		g.save();
		// Reward text is wrapped 250 pixels wide starting at (350, 288), beside its label.
		g.translate(textX_award, textY_award);
		layout_main_award.draw(g);
		g.restore();
	}
	
	
	/**
	 * 描述：绘制支线任务目录
	 * @param g
	 * @param uiPaint1
	 */
	private void branchmissionPaint(Canvas g,Paint uiPaint1){
		uiPaint1.setTextSize(20);
		// Heading carries the ring number from getFrequency before the title; otherwise the steps
		// match mainmissionPaint.
		DraraRel
				.paintName("【第" + branch_mission.getFrequency() + "环】"
						+ branch_mission.getTitle(), g, uiPaint1, tablecontent_x
						+ 25, tablecontent_y + 30, 0xff000000,
						0xfffef200);
		// 画线
		uiPaint1.setColor(0xffffffff);
		g.drawLine(tablecontent_x + 15, tablecontent_y + 45, tablecontent_x
				+ 280, tablecontent_y + 45, uiPaint1);
		//注释信息
		g.save();
		g.translate(textX, textY);
		layout_branch.draw(g);
		g.restore();
		// 画线
		g.drawLine(tablecontent_x + 15,tablecontent_y + 190, tablecontent_x + 280,
				tablecontent_y + 190, uiPaint1);
		uiPaint1.setTextSize(16);
		DraraRel.paintName("【任务目标】", g, uiPaint1, tablecontent_x + 25,
				tablecontent_y + 215, 0xff000000,
				0xffffffff);
		// 类型2为找NPC对话的任务
		if(branch_mission.getKind() == 2){
			DraraRel.paintName("找" + branch_mission.getTonpcname()+"谈谈", g, uiPaint1,tablecontent_x + 120,
					tablecontent_y + 215, 0xff000000,
					0xffe90000);
		}else{
			DraraRel.paintName(branch_mission.getNeedname()+"（" + branch_mission.getCompletenum() + "/"
					+ branch_mission.getNeednum() + "）", g,
					uiPaint1, tablecontent_x + 120, tablecontent_y + 215,
					0xff000000, 0xffe90000);	
		}

		DraraRel
				.paintName("【任务NPC】", g, uiPaint1, tablecontent_x + 25, 
						tablecontent_y + 240,
						0xff000000, 0xffffffff);
		DraraRel.paintName(branch_mission.getTonpcname(), g, uiPaint1, tablecontent_x + 120,
				tablecontent_y + 240, 0xff000000,
				0xfffef200);
		DraraRel
				.paintName("【任务奖励】", g, uiPaint1, tablecontent_x + 25, 
						tablecontent_y + 265,
						0xff000000, 0xffffffff);
		//显示任务奖励的信息
		g.save();
		g.translate(textX_award, textY_award);
		layout_branch_award.draw(g);
		g.restore();
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	public String getSelectmid() {
		return selectmid;
	}

	public int getTableIndex() {
		return tableIndex;
	}

	public boolean isMissioncomplete() {
		return missioncomplete;
	}

	public boolean isMissiondelete() {
		return missiondelete;
	}

	public void setMissioncomplete(boolean missioncomplete) {
		this.missioncomplete = missioncomplete;
	}

	public void setMissiondelete(boolean missiondelete) {
		this.missiondelete = missiondelete;
	}

	public Bean_Mission getMain_mission() {
		return main_mission;
	}

	public Bean_Mission getBranch_mission() {
		return branch_mission;
	}
}
