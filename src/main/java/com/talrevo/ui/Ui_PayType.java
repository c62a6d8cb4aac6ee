/*
 * Shows a grid of nine prepaid card names and records the code of the one tapped. The names and
 * codes are parallel arrays, so index i of one matches index i of the other. parameterInit lays
 * out a grid of 3 rows and 5 columns, and painting and hit testing both use it. A tap on a named
 * cell stores that cell's code and sets sure, while a back tap sets cancel.
 */
package com.talrevo.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.text.TextPaint;

import com.cfg.Constant;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;

/**
 *ui-支付方式-卡类型选择
 */
public class Ui_PayType extends UiBack implements Ui {

	boolean sure = false;//是否确定
	boolean cancel = false;//是否取消
	
	int bg_x = 103;//底板x坐标
	int bg_y = 100;//底板y坐标
	int bg_w = 594;//底板宽
	int bg_h = 280;//底板高
	
	int rbg_x;//圆角区域x坐标
	int rbg_y;//圆角区域y坐标
	int rbg_w = 564;//圆角区域宽
	int rbg_h = 250;//圆角区域高
	
	int bx_x;//选项框x坐标
	int bx_y;//选项框y坐标
	int bx_w = 110;//选项框宽
	int bx_h = 80;//选项框高
	
	int backFontColor = Color.BLACK;//区域文字颜色
	int nameFontColor = Color.WHITE;
	int nameFontColor1 = Color.YELLOW;
	
	/**输入框文字绘制*/
	private static  TextPaint textPaint;
	
	/**控件画笔*/
	private static Paint uiPaint1 = new Paint();
	static{
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Style.FILL);
		uiPaint1.setTextSize(20);
		uiPaint1.setStrokeWidth(2);
		uiPaint1.setColor(0x8FFFFFFF);
		
		textPaint = new TextPaint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(16);
		textPaint.setStyle(Style.FILL);
		textPaint.setAntiAlias(true);  // 去除锯齿 
	}
	
	private String[]  cardtype;//卡类型
	private String[]  cardcode;//卡编码
	private int[][] boxXY;//选择框坐标
	private String  codeString;//选中卡编码
	
	public Ui_PayType(){
		parameterInit();
		cardtype = new String[]{"移动充值卡","联通充值卡","电信充值卡","骏网一卡通","征途游戏卡","盛大游戏卡","网易充值卡","完美充值卡","搜狐充值卡"};
		cardcode = new String[]{"SZX","UNICOM","TELECOM","JUNNET","ZHENGTU","SNDACARD","NETEASE","WANMEI","SOHU"};
	}
	
	/**参数初始化*/
	private void parameterInit(){
		rbg_x = bg_x+15;//圆角区域x坐标
		rbg_y = bg_y+15;//圆角区域y坐标
		bx_x = rbg_x+3;
		bx_y = rbg_y+3;
		// Fifteen cells make three full rows of five; only the first nine hold names, but
		// LinesPaint uses cells 11 to 14 to find the bottom of the last row.
		boxXY = new int[15][2];//边框框架坐标
		//边框坐标初始化
		for(int i=0;i<boxXY.length;i++){
			// Cell i is in column i%5 and row i/5, with a 2 px gap between cells; e.g. cell 7 is
			// column 2, row 1, at (121+224, 118+82) = (345, 200) with the defaults.
			boxXY[i][0] = bx_x+(bx_w+2)*(i%5);
			boxXY[i][1] = bx_y+(bx_h+2)*(i/5);
		}
	}

	@Override
	public void Logic() {
		
	}
	/**
	 * 主绘制方法
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, bg_x, bg_y, bg_w, bg_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(canvas, rbg_x, rbg_y, rbg_w, rbg_h, DraraRel.colour_area_bg, 6);
		LinesPaint(canvas,paint);
		//绘制底层从ui
		super.Paint(paint, canvas);
		// The parent layer is drawn over the panel and lines but under the card names drawn next.
		for(int i=0;i<cardtype.length;i++){
			// Centers each name across its 110 px cell, with the text baseline 45 px below the
			// cell's top.
			DraraRel.paintName(cardtype[i],canvas,paint,(int)(bx_w-paint.measureText(cardtype[i]))/2+boxXY[i][0],boxXY[i][1]+45,backFontColor,nameFontColor1);
		}
	}

	/**
	 * 选中事件
	 */
	@Override
	public void Point() {
		if(super.BackPoint()){
			cancel  = true;
			return;
		}
		//判断当前选项点在了某个选项框上
		for(int i=0;i<cardtype.length;i++){
			// Only the nine named cells are tested, so taps on the empty cells do nothing; a hit
			// replaces any code chosen earlier.
			if(Constant.pointx > boxXY[i][0] && Constant.pointx < boxXY[i][0]+bx_w 
					&& Constant.pointy > boxXY[i][1] && Constant.pointy < boxXY[i][1]+bx_h ){
				codeString = cardcode[i];
				System.out.println("选择了"+codeString);
				sure = true;
			}
		}
	}
	/**
	 * 分界线绘制方法
	 */
	private void LinesPaint(Canvas canvas,Paint paint){
		//绘制分界线
		canvas.drawLine(boxXY[1][0]-2,boxXY[1][1]+5,boxXY[1][0]-2,boxXY[11][1]+bx_h-5,uiPaint1);
		// Each vertical line runs in the 2 px gap left of a column, from 5 px below the top of the
		// first row to 5 px above the bottom of the third row.
		canvas.drawLine(boxXY[2][0]-2,boxXY[2][1]+5,boxXY[2][0]-2,boxXY[12][1]+bx_h-5,uiPaint1);
		canvas.drawLine(boxXY[3][0]-2,boxXY[3][1]+5,boxXY[3][0]-2,boxXY[13][1]+bx_h-5,uiPaint1);
		canvas.drawLine(boxXY[4][0]-2,boxXY[4][1]+5,boxXY[4][0]-2,boxXY[14][1]+bx_h-5,uiPaint1);
		// The two horizontal lines run in the gaps above rows 1 and 2, inset 5 px from the grid's
		// left and right ends.
		canvas.drawLine(boxXY[5][0]+5,boxXY[5][1]-2,boxXY[9][0]+bx_w-5,boxXY[5][1]-2,uiPaint1);
		canvas.drawLine(boxXY[10][0]+5,boxXY[10][1]-2,boxXY[14][0]+bx_w-5,boxXY[10][1]-2,uiPaint1);
	}
	
	@Override
	public boolean getCancel() {
		return cancel;
	}

	/**
	 * @return 属性 codeString
	 */
	public String getCodeString() {
		// Null until a named cell is tapped; a cancel leaves it unchanged.
		return codeString;
	}

	/**
	 * @param codeString 要设置的 codeString
	 */
	public void setCodeString(String codeString) {
		this.codeString = codeString;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

}
