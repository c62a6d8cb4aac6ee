/*
 * A falling image piece that moves by its own speeds each frame. After passing y 480 it respawns
 * at y -20 with new speeds and a random one of three HuaYu images.
 */
package com.garnobex.huayu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garnobex.Effect;
import com.calrizo.ImgGame;

import java.util.Random;

public class Py implements Effect {
    private Bitmap img=null;
    private int x,y,xspeed,yspeed;
    private Random r=new Random();
    private ImgGame imggame;
    
    public Py(){
    	// Starts up to 399 pixels above the top, with x in -100..899 and xspeed in -10..9. setImg
    	// must run before paint, since img starts null.
    	y=-r.nextInt(400);
    	x=r.nextInt(1000)-100;
    	xspeed=r.nextInt(20)-10;
    	yspeed=r.nextInt(10)+10;
    }
    @Override
    public void Logic() {
    	x=x+xspeed;
		y=y+yspeed;
		if(y>480){
			x=r.nextInt(1000)-100;
			y=-20;
			xspeed=r.nextInt(10)-5;
	    	yspeed=r.nextInt(10)+10;
	    	int key=r.nextInt(3);
			img=imggame.HuaYu[key];
		}
    }

    @Override
    public void paint(Canvas canvas, Paint paint, int x) {
       canvas.drawBitmap(img, this.x+x, this.y, paint);
    }
 
    @Override
    public void setImg(ImgGame ig) {
        imggame=ig;
        int key=r.nextInt(3);
        img=imggame.HuaYu[key];
    }

}
