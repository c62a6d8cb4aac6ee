/*
 * Draws one raindrop as a white line falling with a rightward drift. Once it passes its ground
 * line, it shrinks into a splash and respawns above the top.
 */
package com.garnobex.huayu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garnobex.Effect;
import com.calrizo.ImgGame;

import java.util.Random;

/**
 * 下雨
 */
public class Rain implements Effect{
	int w=20,h=40;
	int x,y;
	boolean land;//是否接触到地面
	int speed=0;
	/**
	 * Shared by all drops and replaced by each new Rain.
	 */
	static Random R;//随机数
	int cont=0;
	RectF rectf1=new RectF();
	int line=0;
	
	public Rain(){
		R=new Random();
		x=R.nextInt(800);
		y=-R.nextInt(400);
		speed=R.nextInt(20)+20;
		line=R.nextInt(150)+250;
	}
	
	private void DrawLine(Canvas canvas,Paint paint,int x,int y,int w,int h){
		canvas.drawLine(x,y,x+w,y+h, paint);//画线,从(x,y)到(x+w,y+h)
		
		// The ring at the line's lower end appears only from the second splash frame on.
		if(cont>1){
			paint.setStyle(Paint.Style.STROKE);//就勾边不填充
			rectf1.left=(float)(x+w-8);
			rectf1.top=(float)(y+h-3);
			rectf1.right=(float)(x+w+8);
			rectf1.bottom=(float)(y+h+3);
			canvas.drawOval(rectf1, paint);
			paint.setStyle(Paint.Style.FILL);//填充
		}
	}
	
	@Override
	public void Logic() {
		if(land){//是否接触到地面
			cont++;
			// Each splash frame halves w and h and moves the start by the removed half, so the
			// lower end stays put. h goes 40, 20, 10, 5, 3, and the drop respawns on reaching 3.
			x=x+w/2;
			y=y+h/2;
			w=w-w/2;
			h=h-h/2;
			if(h<5){
				land=false;
				cont=0;
				x=R.nextInt(800);
			    y=-50;
			    w=20;
			    h=40;
			    line=R.nextInt(150)+250;
			}
		}else{
			x=x+5;
			y=y+speed;
			if(y>line){
				land=true;
			}
		}
	}

	@Override
	public void paint(Canvas canvas, Paint paint, int x) {
		paint.setColor(Color.WHITE);
		DrawLine(canvas,paint,this.x+x, this.y, w, h);
	}

	@Override
	public void setImg(ImgGame ig) {
	}
}
