package com.talrevo;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 界面各个组件的接口
 *
 */
public interface Ui {
	
	/**绘制*/
	void Paint(Canvas canvas, Paint paint);
	
	/**逻辑*/
	void Logic();
	
	/**点击*/
	void Point();
	
	/**取消*/
	boolean getCancel();
	
	/**确定*/
	boolean getSure();
	
	
}
