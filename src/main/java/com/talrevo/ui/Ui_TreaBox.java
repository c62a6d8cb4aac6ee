/*
 * Draws a background, a text image and a labelled button, and turns a tap on that button into a
 * move to scene AA01. The constructor runs parInit, which loads the images and places the panel
 * from the background size, so positions are set before any Paint or Point call.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.net.NetSend;
import com.bravotix.GameScene;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.TalreVo;

public class Ui_TreaBox extends UiBack implements Ui
{
	private Bitmap bg;
	private Bitmap button;
	private Bitmap text;
	private int bg_h;
	private int bg_w;
	private int bg_x;
	private int bg_y;
	
	public Ui_TreaBox()
	{
		parInit();
	}
	
	private void bitmapInit()
	{
		bg = StateImage
				.getImageFromAssetsFile("ui/baowujiefeng/bg4.png");
		button = StateImage.getImageFromAssetsFile("ui/baowujiefeng/go.png");
		text = StateImage
		.getImageFromAssetsFile("ui/baowujiefeng/text.png");
	}
	
	public void Logic()
	{
		
	}

	public void Paint(Canvas c, Paint p)
	{
		c.drawBitmap(bg, bg_x, bg_y, p);
		c.drawBitmap(text, bg_x+55, bg_y+25, p);
		
		c.drawBitmap(StateImage.button, bg_x + 95, bg_y + 130, p);
		c.drawBitmap(button, bg_x + 95 + 24, bg_y + 130 + 11, p);
		
	}

	/**
	 * The hit box is 105 by 50 at the same offset where Paint draws the button base; the bounds
	 * are strict, so taps on the edge pixels miss.
	 */
	public void Point()
	{
		if((Constant.pointx > bg_x+95 && Constant.pointx < bg_x+95 + 105) 
				&& (Constant.pointy > bg_y+130
						&& Constant.pointy < bg_y +130 + 50))
		{
			GameScene gameScene = (GameScene)TalreVo.TALREVO.getScene().getGameScene();
			if(CaChe.sceneId.equals("AA01")){
				gameScene.mission("AA01", "Y0010");
			}else{
				TalreVo.TALREVO.getScene().setToScreen(3);
				TalreVo.TALREVO.getScene().getGameScene().del(false);
				NetSend.send(NetSend.inToScene("AA01", 0,
						3, "Y0010"));
				CaChe.isScene = true;
			}
			// Runs after either branch, so a hit always closes this UI once the scene action has
			// been issued.
			TalreVo.TALREVO.del();
		}
		
	}

	public boolean getCancel() 
	{
		
		return false;
	}

	public boolean getSure() 
	{
		return false;
	}

	public void parInit() 
	{
		bitmapInit();
		bg_w = bg.getWidth();
		bg_h = bg.getHeight();
		// Anchors the panel 30 px left of x 800 and 20 px above y 480; a 300 by 200 background
		// gives bg_x 470 and bg_y 260.
		bg_x = 800 - bg_w -30;
		bg_y = 480 - bg_h - 20;
	}
	

}
