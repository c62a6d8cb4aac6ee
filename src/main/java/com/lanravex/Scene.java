/*
 * Contract for screens: per-frame Logic and Paint, touch handling, and lifecycle, data and mission
 * hooks.
 */
package com.lanravex;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public interface Scene {
	// 逻辑
	void Logic();
	// 绘制
	void Paint(Canvas canvas, Paint paint);
	// 点击
	void PointScreen();
	void createOn();
	void del(boolean isGC);
	void setData(ArrayList data);
	void mission(String pid, String missionNpcID);
	
}
