/*
 * Draws the achievement panel and records taps for its owner to read. The constructor loads the
 * images and works out the progress bar width and the four table tab positions. Paint draws the
 * framed panel, the progress text, the next-level value, the reward box when one is available, and
 * then the tabs. Point sets cancel on the back button, awardSwitch on a tap on an available reward
 * box, and select with achievementSwitch on a tab. These flags stay set until the owner clears
 * them through the setters.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Achievement1;

/**
 * 游戏成就界面
 * 点击成就表，切换查看数据
 * 点击宝箱领取奖励
 */
public class Ui_Achievement1 extends UiBack implements Ui {
	boolean sure = false;
	boolean cancel = false;
	private Bitmap[] Achievement1_Img;//存储成就界面图片
	private int [][]Achievement1_table_XY;//成就表坐标
	private int Achievement1_x=100;//界面X坐标
	private int Achievement1_y=80;//界面Y坐标
	private int Achievement1_w=600;//界面宽度
	private int Achievement1_h=320;//界面高度
	private Bean_Achievement1 achievement1;
	private Bitmap jdt_img;//状态条
	private Bitmap bx;//宝箱
	private Bitmap wz;//文字
	/**
	 * This evaluates to {550, 105}. It relies on Achievement1_x and Achievement1_y being declared
	 * above it, since field initialisers run in order.
	 */
	private int[] bx_XY={Achievement1_x+450,Achievement1_y+25};
	/**进度条宽度*/
	private int neww;
	/**
	 * Gradient colours handed to RoundRectPaint1 for the progress bar fill.
	 */
	private static int [] colour_exp={	
		Color.YELLOW,
		Color.YELLOW,
		0xffffa500, 
		0xffffa500,
		Color.YELLOW,
		Color.YELLOW,
		};
	/**领取奖励情况*/
	private boolean awardSwitch;
	/**点击成就情况*/
	private boolean achievementSwitch;

	private int select;
	/**
	 * 成就界面构造方法
	 * @param achievement1 成就数据
	 */
	public Ui_Achievement1(Bean_Achievement1 achievement1)
	{
		this.achievement1=achievement1;
		//位图初始化
		bitmapInit();
		//参数初始化
		parameterInit();
	
	}
	/**
	 * 成就界面逻辑
	 */
	@Override
	public void Logic() {
		
	}
	/**
	 * 成就表
	 */
	private void achievement1tablePaint(Canvas g,Paint paint)
	{
		for(int i=0;i<Achievement1_table_XY.length;i++)
		{
			g.drawBitmap(Achievement1_Img[i],Achievement1_table_XY[i][0],Achievement1_table_XY[i][1], paint);
		}
	}
	/**
	 * 成就文字
	 */
	private void achievement1textPaint(Canvas g,Paint paint)
	{
		//进度条
		g.drawBitmap(jdt_img, Achievement1_x+30, Achievement1_y+25,paint);
		// The fill is drawn only when points are above zero, the same case in which bitmapInit
		// computes neww; otherwise neww stays 0.
		if(achievement1.getNowpoint()>0)
		{
		  DraraRel.RoundRectPaint1(g, Achievement1_x+43, Achievement1_y+40, neww, 17, colour_exp, 8);
		}
		//状态条文字
		DraraRel.paintName(achievement1.getNowpoint()+"/"+achievement1.getMaxpoint(), g,  paint, Achievement1_x + 190, Achievement1_y + 55,  Color.BLACK, Color.WHITE);
		//下一级标题
		g.drawBitmap(wz, Achievement1_x+80, Achievement1_y+80, paint);
		//下一级文字
		DraraRel.paintName(achievement1.getNextpoint()+"", g,  paint, Achievement1_x + 230, Achievement1_y + 95,  Color.BLACK, Color.WHITE);
		//宝箱
		if(achievement1.isIsaward())
		{
			g.drawBitmap(bx, bx_XY[0], bx_XY[1], paint);
		}
		
		
	}
	private void bitmapInit()
	{
		Achievement1_Img=new Bitmap[4];
		Achievement1_Img[0]=StateImage.getImageFromAssetsFile("ui/achievement/achievement1.png");
		Achievement1_Img[1]=StateImage.getImageFromAssetsFile("ui/achievement/achievement2.png");
		Achievement1_Img[2]=StateImage.getImageFromAssetsFile("ui/achievement/achievement3.png");
		Achievement1_Img[3]=StateImage.getImageFromAssetsFile("ui/achievement/achievement4.png");
		jdt_img=StateImage.getImageFromAssetsFile("ui/achievement/jdtbg.png");
		if(achievement1.getNowpoint()>0)
		{
			// Scales the current points onto the 397-pixel bar, multiplying before dividing so
			// integer division loses little: 50 of 200 points gives 99. The maximum must be
			// nonzero here. It is computed once, so later point changes need a new panel.
			neww=397*achievement1.getNowpoint()/achievement1.getMaxpoint();
		}
		//宝箱图片
		bx=StateImage.getImageFromAssetsFile("ui/achievement/baoxiang.png");
		//下一级文字
		wz=StateImage.getImageFromAssetsFile("ui/achievement/zi.png");
	}
	/**
	 * 成就参数初始化
	 */
	private void parameterInit()
	{
		Achievement1_table_XY=new int[4][2];
		for(int i=0;i<Achievement1_table_XY.length;i++)
		{
			// Tabs sit 128 apart from x 125: 125, 253, 381 and 509, all at y 190.
			Achievement1_table_XY[i][0]=Achievement1_x+25+i*128;
			Achievement1_table_XY[i][1]=Achievement1_y+110;
		}
	}

	/**
	 * 绘制成就界面
	 */
	@Override
	public void Paint(Canvas g,Paint paint) {
		super.Paint(paint, g);
		DraraRel.RoundRectPaint(g, Achievement1_x, Achievement1_y, Achievement1_w, Achievement1_h,
				DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(g, Achievement1_x + 15, Achievement1_y+15,
				Achievement1_w - 30, Achievement1_h - 30,
				DraraRel.colour_area_bg, 6);
		DraraRel.TitleTabPaint(g, StateImage.title, StateImage.chengjiu, 
				Achievement1_x +(Achievement1_w - StateImage.title.getWidth())/2,Achievement1_y-15, paint);
		// Text is drawn before the tabs, so the tabs paint over any overlap.
		achievement1textPaint(g,paint);
		achievement1tablePaint(g,paint);
	
	}
	/**
	 * 成就界面点击事件
	 * 1,返回，面板关闭
	 * 2,成就领取奖励
	 * 3,点击了成就表
	 */
	@Override
	public void Point() {
		// The back button takes priority: when it hits, neither the box nor the tabs are tested.
		if(super.BackPoint())
		{
			cancel=true;
		}else
		{
			// The box hit test uses the bitmap size even while the box is hidden, but awardSwitch
			// is set only when a reward is available.
			if(Constant.pointx>bx_XY[0]&&Constant.pointx<bx_XY[0]+bx.getWidth())
			{
				if(Constant.pointy>bx_XY[1]&&Constant.pointy<bx_XY[1]+bx.getHeight())
				{
					if(achievement1.isIsaward())
					  awardSwitch=true;
				}
			}
			// The loop checks every tab without stopping, so if tabs overlap the last match wins
			// select.
			for(int i=0;i<Achievement1_Img.length;i++)
			{
				if(Constant.pointx>Achievement1_table_XY[i][0]&&Constant.pointx<Achievement1_table_XY[i][0]+Achievement1_Img[i].getWidth())
				{
					if(Constant.pointy>Achievement1_table_XY[i][1]&&Constant.pointy<Achievement1_table_XY[i][1]+Achievement1_Img[i].getHeight())
					{
						select=i;
						achievementSwitch=true;
					}
				}
				
			}
		}
		
	}
	@Override
	public boolean getCancel() {
		return cancel;
	}
	public int getSelect() {
		return select;
	}
	@Override
	public boolean getSure() {
		return sure;
	}
	public boolean isAchievementSwitch() {
		return achievementSwitch;
	}
	public boolean isAwardSwitch() {
		return awardSwitch;
	}
	public void setAchievementSwitch(boolean achievementSwitch) {
		this.achievementSwitch = achievementSwitch;
	}
	public void setAwardSwitch(boolean awardSwitch) {
		this.awardSwitch = awardSwitch;
	}
	public void setSelect(int select) {
		this.select = select;
	}
	
}
