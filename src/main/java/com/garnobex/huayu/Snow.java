/*
 * Draws one white flake that falls with sideways drift. It respawns at y -20 with fresh speed,
 * radius and ground line once it passes its line or leaves the x range 1..799.
 */
package com.garnobex.huayu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garnobex.Effect;
import com.calrizo.ImgGame;

import java.util.Random;

public class Snow implements Effect{
    int r=3;
    int line=400;
    Random R = new Random();
    /**
     * These initial values are overwritten by the constructor.
     */
    int x=R.nextInt(800);
    int y=-R.nextInt(400);
    int xSpeed;
    int ySpeed;
    boolean land;
    int direc;/*转向*/
    
    public Snow(){
    	y=-R.nextInt(400);
    	x=R.nextInt(1000)-100;
    	xSpeed=R.nextInt(10)-5;
    	// First fall speed is 13..22 and respawns use 5..14. Radius is 2..4 and the ground line is
    	// 300..499.
    	ySpeed=R.nextInt(10)+13;
    	r=R.nextInt(3)+2;
    	line=R.nextInt(200)+300;
    }

	private void DrawCircle(Canvas canvas,Paint paint,int x,int y,int r){
		canvas.drawCircle(x, y, r, paint);
	}
	
	@Override
	public void Logic() {
			x=x+xSpeed;
			y=y+ySpeed;
			if(y>line||x<=0||x>=800){
				x=R.nextInt(1000)-100;
				y=-20;
				xSpeed=R.nextInt(10)-5;
		    	ySpeed=R.nextInt(10)+5;
		    	r=R.nextInt(3)+2;
		    	line=R.nextInt(200)+300;
			}
	}
	
	@Override
	public void paint(Canvas canvas, Paint paint, int x) {
		paint.setColor(Color.WHITE);
		DrawCircle(canvas, paint, this.x+x, this.y, r);
	}
	@Override
	public void setImg(ImgGame ig) {
	}
}
