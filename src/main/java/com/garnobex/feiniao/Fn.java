/*
 * Moves one bird around the scene. create places it at an edge with a fixed entry speed. Logic
 * steps it, and every 11 frames restSpeed picks a random velocity. After that first turn, the bird
 * respawns on leaving x -50..850 or y -50..480. paint draws whichever of the two sprites built by
 * setImg faces the current direction.
 */
package com.garnobex.feiniao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.garnobex.Effect;
import com.calrizo.ImgGame;
import com.ixvizo.sprite.Sprite;

import java.util.Random;

/**
 * 飞鸟
 */
public class Fn implements Effect {
   private Sprite img=null,img2=null;//做效果的图片实体
   private int weizhi=0;//该图片从哪个位置出来
   private int x,y;//图片坐标
   private boolean first=true;//第一次进行
   private int xspeed,yspeed;//x,y速度
   /**
    * True when heading left; paint then uses img, otherwise the mirrored img2.
    */
   boolean zy=true;//左右
   private Random r=new Random();
   private int cont;//多少帧改变速度与方向

   public Fn(){
	   create();
   }
   
   /**
    * 重新设定x,y坐标
    */
   private void create(){
	   cont = 0;
	   // first stays true until restSpeed runs, so the 11 frames of straight entry are never cut
	   // short by the bounds check in Logic.
	   first = true;
	   weizhi=r.nextInt(4);//设置出来的位置
	   switch(weizhi){
	   case 0:
		   y=r.nextInt(400)+50;
		   x=-50;//显示图片宽度是50
		   xspeed=30;
		   zy=false;
		   yspeed=-1;
		   break;
	   case 1:
		   y=-50;//显示宽度的50
		   x=r.nextInt(400);
		   xspeed=30;
		   zy=false;
		   yspeed=1;
		   break;
	   case 2:
		   y=-50;//显示宽度的50
		   x=r.nextInt(400)+400;
		   xspeed=-30;
		   zy=true;
		   yspeed=1;
		   break;
	   case 3:
		   y=r.nextInt(400)+50;
		   x=850;//显示图片宽度是50+800
		   xspeed=-30;
		   zy=true;
		   yspeed=-1;
		   break;
	   }
   }
   
   /**
    * 重新设置速度方向
    */
   private void restSpeed(){
	   first=false;
	   // Each axis gets 10..29 with a random sign, so xspeed is never zero and one of the zy tests
	   // below always fires.
	   xspeed=r.nextInt(20)+10;
	   yspeed=r.nextInt(20)+10;
	   if(r.nextInt(2)==1){
		   xspeed=-xspeed;
	   }
	   if(r.nextInt(2)==1){
		   yspeed=-yspeed;
	   }
	   //左还是右
	   if(xspeed<0)//左
		   zy=true;
       if(xspeed>0)//右
    	   zy=false;
   }
   
   public static Bitmap reverseBitmap(Bitmap bitmap,int how)
   {
       // Row-major 3x3 values: -1 in the first slot mirrors left-right, and -1 in the fifth
       // mirrors top-bottom. Any other how returns the input unchanged.
       float a[] = null;
       switch(how)
       {
       case 0: // 水平翻转
           a = (new float[] {
               -1F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F
           });
           break;

       case 1: // 垂直翻转
           a = (new float[] {
               1.0F, 0.0F, 0.0F, 0.0F, -1F, 0.0F, 0.0F, 0.0F, 1.0F
           });
           break;
       }
       if(a != null)
       {
           Matrix matrix = new Matrix();
           matrix.setValues(a);
           bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
       }
       return bitmap;
   }
   
    @Override
    public void Logic() {
    	x+=xspeed;
		y+=yspeed;
		cont++;
		// cont passes 10 on the 11th call. For example, a bird from weizhi 0 has gone from x -50
		// to 280 before its first turn.
		if(cont>10){
			cont=0;
			restSpeed();
		}
		if(first==false){
			if(x>850||x<-50){//出了屏幕了
				create();
			}else{
				if(y<-50){//出了屏幕了
					create();
				}else{
					if(y>480){//出了屏幕了
						create();
					}
				}
			}
		}
    }

    @Override
    public void paint(Canvas canvas, Paint paint, int x) {
        if(zy){//左
         img.setSpriteX(this.x);
		 img.setSpriteY(this.y-280);
		 img.Paint(canvas, paint, 0);
        }else{//右
         img2.setSpriteX(this.x);
		 img2.setSpriteY(this.y-280);
		 img2.Paint(canvas, paint, 0);
        }
    }

    @Override
    public void setImg(ImgGame ig) {
    	img=new Sprite(ig.bf, 4, 1);
    	img.setSpriteX(x);
		img.setSpriteY(y-280);
		Bitmap b=Fn.reverseBitmap(ig.bf, 0);
		img2=new Sprite(b, 4, 1);
		img2.setSpriteX(x);
		img2.setSpriteY(y-280);
    }

}
