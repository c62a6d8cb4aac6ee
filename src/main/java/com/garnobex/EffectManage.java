/*
 * Holds up to two layers of effects: a falling layer and a bird layer, both chosen by setEffect.
 * Logic and Paint then walk both arrays each frame, skipping null slots and drawing in array
 * order.
 */
package com.garnobex;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garnobex.feiniao.Fn;
import com.garnobex.huayu.Py;
import com.garnobex.huayu.Rain;
import com.garnobex.huayu.Snow;
import com.calrizo.ImgGame;

public class EffectManage {
     public static final int YU=1;//下雨
     public static final int LEIYU=2;
     public static final int XUE=3;

     public static final int FN=1;//飞鸟
     public static final int BF=2;

     /**
      * First layer, filled with rain, snow or Py objects; null means no falling effect.
      */
     Effect effect[]=null;
     /**
      * Second layer, holding birds when setEffect gets FN.
      */
     Effect effect2[]=null;
     private ImgGame imggame;
 
     public EffectManage(ImgGame ig) {
    	 imggame = ig;
     }
     
    public void Logic(){
    	 if(effect!=null){
    		 for(int i=0;i<effect.length;i++){
    			 if(effect[i]!=null){
    				 effect[i].Logic();
    			 }
    		 }
    	 }
    	 if(effect2!=null){
    		 for(int i=0;i<effect2.length;i++){
    			 if(effect2[i]!=null){
    				 effect2[i].Logic();
    			 }
    		 }
    	 }
    }
    
    public void Paint(Canvas canvas,Paint paint,int x){
    	if(effect!=null){
    		for(int i=0;i<effect.length;i++){
    			if(effect[i]!=null){
    				effect[i].paint(canvas, paint, x);
    			}
    		}
    	}
    	if(effect2!=null){
    		for(int i=0;i<effect2.length;i++){
    			if(effect2[i]!=null){
    				effect2[i].paint(canvas, paint, x);
    			}
    		}
    	}
    }
    
    /**
     * Clears only the first layer; birds in effect2 keep updating and drawing.
     */
    public void close(){
    	effect = null;
    }
     
    
    public void setEffect(int id,int id2){
    	// Both layers are cleared first, so an id that matches no case leaves that layer empty.
    	effect=null;
    	effect2=null;
    	switch(id){
    		case YU:
    			effect=new Effect[20];
    			for(int i=0;i<effect.length;i++){
    				effect[i]=new Rain();
    			}
    			break;
    		// Literal 2 builds twenty Snow flakes. Id 3 builds four Py objects, which need setImg
    		// before they can draw.
    		case 2:
    			effect=new Effect[20];
    			for(int i=0;i<effect.length;i++){
    				effect[i]=new Snow();
    			}
    			break;
    		case 3://花雨
    			effect=new Effect[4];
    			for(int i=0;i<effect.length;i++){
    				effect[i]=new Py();
    				effect[i].setImg(imggame);
    			}
    			break;
    	}
    	
    	switch(id2){
			case FN:
				effect2=new Effect[2];
				for(int i=0;i<effect2.length;i++){
					effect2[i]=new Fn();
					effect2[i].setImg(imggame);
				}
				break;
    	}
    }
}
