/*
 * Plays a firework show with a centred message banner. The constructor slices one sprite sheet
 * into frames and builds sprites with staggered start and end frames. Each Paint call advances a
 * frame counter and draws the sprites whose window contains it, plus the banner. Once the last
 * window ends, it drops the sprites.
 */
package com.garnobex.yanhua;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.calrizo.ImgGame;
import com.ixvizo.sprite.Sprite;

import java.util.Random;

public class YanHua {
	 private Bitmap yanhuayou=null,yanhuazuo=null;
	 private Sprite YhImg[]=null;
	 private Random ran=null;
	 /**
	  * First and last frame per sprite, compared with addCont. endcont ascends, so the last entry
	  * ends last.
	  */
	 private int cont[],endcont[];
	 private int[] color={Color.RED,Color.GREEN,Color.BLUE};
     /**
      * Index into color, stepped after each banner draw.
      */
     int m=0;
	 
	 /**
	  * leng is the sprite count, and addCont counts the frames painted so far.
	  */
	 private int leng=0,addCont;
	 
	 private String str;
	 private boolean ismy;//是否是自己放的
	 
     /**
      * str joins name, the 说: separator and wg. The corner images are loaded only when zj is true.
      */
     public YanHua(ImgGame imggame,String wg,int id,boolean zj,String name){
     	str=name+"说:"+wg;
    	ismy=zj;
        ran=new Random();
    	if(ismy){//是我可以放的
	    	this.yanhuazuo=imggame.yanHuazuo;
	    	this.yanhuayou=imggame.yanHuayou;
    	}
		// Ids 1 to 4 differ only in their source sheet. An unknown id leaves YhImg null, so Paint
		// draws nothing and getImg returns 0.
		switch(id){
		case 1:
			leng=20;
			YhImg=new Sprite[leng];
			int width = imggame.yanHua1.getWidth();//得到图片的宽度
			int height = imggame.yanHua1.getHeight();//得到图片的高度
			// The sheet is one row of 12 equal frames; integer division drops any leftover pixel
			// columns.
			int w=width/12,h=height/1;
			Bitmap[] images=new Bitmap[12];
			int k=0;
			for(int i = 0; i <1; i++){//行
				for (int j = 0; j < 12; j++) { //列
					images[k]=Bitmap.createBitmap(imggame.yanHua1, j*w, i*h,w,h);
					k++;
				}
			}
			for(int i=0;i<leng;i++){
				YhImg[i]=new Sprite(images);
				// Frames 0 to 10 appear twice each and frame 11 seven times, 29 entries in all.
				YhImg[i].setFormSequence(new int[]{0,0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10,11,11,11,11,11,11,11});
				// x is in 0..649 and y in -280..19.
				YhImg[i].setSpriteX(ran.nextInt(650));
				YhImg[i].setSpriteY(ran.nextInt(300)-280);
			}
			// Windows start about three frames apart and last about 20. For example, sprite 0
			// draws for addCont 1..19 and sprite 19 for 56..75.
			cont=new int[]{1,3,6,9,12,15,17,20,23,26,29,32,35,38,41,44,47,50,53,56};
			endcont=new int[]{20,23,26,29,32,35,37,40,43,46,49,52,55,58,61,64,67,70,73,76};
			break;
		case 2:
			leng=20;
			YhImg=new Sprite[leng];
			int width2 = imggame.yanHua2.getWidth();//得到图片的宽度
			int height2 = imggame.yanHua2.getHeight();//得到图片的高度
			int w2=width2/12,h2=height2/1;
			Bitmap[] images2=new Bitmap[12];
			int k2=0;
			for(int i = 0; i <1; i++){//行
				for (int j = 0; j < 12; j++) { //列
					images2[k2]=Bitmap.createBitmap(imggame.yanHua2, j*w2, i*h2,w2,h2);
					k2++;
				}
			}
			for(int i=0;i<leng;i++){
				YhImg[i]=new Sprite(images2);
				YhImg[i].setFormSequence(new int[]{0,0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10,11,11,11,11,11,11,11});
				YhImg[i].setSpriteX(ran.nextInt(650));
				YhImg[i].setSpriteY(ran.nextInt(300)-280);
			}
			cont=new int[]{1,3,6,9,12,15,17,20,23,26,29,32,35,38,41,44,47,50,53,56};
			endcont=new int[]{20,23,26,29,32,35,37,40,43,46,49,52,55,58,61,64,67,70,73,76};
		break;
		case 3:
			leng=20;
			YhImg=new Sprite[leng];
			int width3 = imggame.yanHua3.getWidth();//得到图片的宽度
			int height3 = imggame.yanHua3.getHeight();//得到图片的高度
			int w3=width3/12,h3=height3/1;
			Bitmap[] images3=new Bitmap[12];
			int k3=0;
			for(int i = 0; i <1; i++){//行
				for (int j = 0; j < 12; j++) { //列
					images3[k3]=Bitmap.createBitmap(imggame.yanHua3, j*w3, i*h3,w3,h3);
					k3++;
				}
			}
			for(int i=0;i<leng;i++){
				YhImg[i]=new Sprite(images3);
				YhImg[i].setFormSequence(new int[]{0,0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10,11,11,11,11,11,11,11});
				YhImg[i].setSpriteX(ran.nextInt(650));
				YhImg[i].setSpriteY(ran.nextInt(300)-280);
			}
			cont=new int[]{1,3,6,9,12,15,17,20,23,26,29,32,35,38,41,44,47,50,53,56};
			endcont=new int[]{20,23,26,29,32,35,37,40,43,46,49,52,55,58,61,64,67,70,73,76};
		break;
		case 4:
			leng=20;
			YhImg=new Sprite[leng];
			int width4 = imggame.yanHua4.getWidth();//得到图片的宽度
			int height4 = imggame.yanHua4.getHeight();//得到图片的高度
			int w4=width4/12,h4=height4/1;
			Bitmap[] images4=new Bitmap[12];
			int k4=0;
			for(int i = 0; i <1; i++){//行
				for (int j = 0; j < 12; j++) { //列
					images4[k4]=Bitmap.createBitmap(imggame.yanHua4, j*w4, i*h4,w4,h4);
					k4++;
				}
			}
			for(int i=0;i<leng;i++){
				YhImg[i]=new Sprite(images4);
				YhImg[i].setFormSequence(new int[]{0,0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10,11,11,11,11,11,11,11});
				YhImg[i].setSpriteX(ran.nextInt(650));
				YhImg[i].setSpriteY(ran.nextInt(300)-280);
			}
			cont=new int[]{1,3,6,9,12,15,17,20,23,26,29,32,35,38,41,44,47,50,53,56};
			endcont=new int[]{20,23,26,29,32,35,37,40,43,46,49,52,55,58,61,64,67,70,73,76};
		break;
		case 5:
			leng=10;
			YhImg=new Sprite[leng];
			int width5 = imggame.yanHua5.getWidth();//得到图片的宽度
			int height5= imggame.yanHua5.getHeight();//得到图片的高度
			// Id 5 uses a sheet of three stacked frames, with ten sprites and shorter windows.
			int w5=width5/1,h5=height5/3;
			Bitmap[] images5=new Bitmap[3];
			int k5=0;
			for(int i = 0; i <3; i++){//行
				for (int j = 0; j < 1; j++) { //列
					images5[k5]=Bitmap.createBitmap(imggame.yanHua5, j*w5, i*h5,w5,h5);
					k5++;
				}
			}
			for(int i=0;i<leng;i++){
				YhImg[i]=new Sprite(images5);
				// Frames 0 and 1 appear three times each and frame 2 eight times.
				YhImg[i].setFormSequence(new int[]{0,0,0,1,1,1,2,2,2,2,2,2,2,2});
				YhImg[i].setSpriteX(ran.nextInt(650));
				YhImg[i].setSpriteY(ran.nextInt(300)-280);
			}
			cont=new int[]{1,3,6,9,12,15,17,20,23,26};
			endcont=new int[]{20,23,26,29,32,35,37,40,43,46};
		break;
		}
    }
    
    public void Paint(Canvas canvas,Paint paint){
    	 // Incremented before the checks, so the first call has addCont 1 and starts sprite 0.
    	 addCont++;
    	 if(YhImg!=null){
    		 if(ismy){
    		    canvas.drawBitmap(yanhuazuo, 0,0, paint);
    		    canvas.drawBitmap(yanhuayou, 800-yanhuayou.getWidth(),0, paint);
    		 }
    		 paint.setColor(Color.BLACK);
    	     for(int i=0;i<leng;i++){
    	    	 // A finished sprite is skipped. Only when the last index finishes are all sprites
    	    	 // dropped, e.g. at addCont 76 for ids 1 to 4.
    	    	 if(addCont>=endcont[i]){//放完了
    	    		 if(i==endcont.length-1){
    	    			 del();
    	    			 break;
    	    		 }
    	    	 }else{
    	    		 if(addCont>=cont[i]){//开始放
    	    			 YhImg[i].Paint(canvas, paint, 0);
    	    			 paint.setTextSize(30);
    	    			 paint.setColor(Color.BLACK);
    	    			 paint.setAlpha(130);
    	    			 // Translucent black box, 20 pixels wider than the text on each side,
    	    			 // centred on x 400 and spanning y 320..360. The width is measured at size
    	    			 // 30.
    	    			 canvas.drawRect((800-paint.measureText(str))/2-20,320, (800-paint.measureText(str))/2+paint.measureText(str)+20, 360,paint);
    	    			 paint.setAlpha(255);
			    		 // The banner is redrawn once per active sprite, each time in the next
			    		 // colour, so the colour seen depends on how many sprites are active.
			    		 paint.setColor(color[m]);
    	    			 canvas.drawText(str,(800-paint.measureText(str))/2,350,paint);
    	    			 paint.setTextSize(20);
    	    			 m++;
    	    			 if(m>=3){
    	    				 m=0;
    	    			 }
    	    		}
    	    	 }
    	     }
    	 }
    }
    
    public void del(){
    	YhImg=null;
    }

    /**
     * Returns 1 while YhImg holds sprites and 0 after del.
     */
    public int getImg(){
    	int f=0;
    	if(YhImg!=null){
    		f=1;
    	}
    	return f;
    }
}
