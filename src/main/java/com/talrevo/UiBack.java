/*
 * Tests whether the current touch point lies in the back control's corner area and draws that
 * control's bitmap at the same corner, 726 by 432.
 */
package com.talrevo;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;

/**
 * 组件 返回控件的 绘制 和 逻辑
 */
public class UiBack {

	/**控件的 逻辑*/
	public boolean BackPoint(){
		// Both comparisons are strict, so a touch at exactly x 726 or y 432 is not counted as a
		// hit.
		if(Constant.pointx>726 && Constant.pointy>432){
			
			return true;
		}
		else return false;
	}
	
	/**控件的绘制*/
	public void Paint(Paint paint ,Canvas canvas){
		
		if (StateImage.back != null) {
			canvas.drawBitmap(StateImage.back, 726, 432, paint);
		} else {
			System.out.println("StateImage.back  =null");
		}
	}
}
