/*
 * Shows a result panel for a numbered type: a title image, a sprite built from a result image,
 * text, and a single confirm button, centred on an 800x480 area. The constructor loads the two
 * images by type and then init computes every position. Point sets sure when the button is hit.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;

public class Ui_Tip4 implements Ui{
	public Ui_Tip4(int type,String text) {
		this.type=type;
		this.text=text;
		bitmapInit();
		init();
		
	}
	
	private void bitmapInit() {
		// File names are built from type, for example type 1 loads success1.png and result1.png.
		titleImg= StateImage.getImageFromAssetsFile("societyaction/success"+type+".png");
		img = StateImage.getImageFromAssetsFile("societyaction/result"+type+".png");
	}
	
	
	private Bitmap img;
	private Bitmap titleImg;
	int type=-1;
	private boolean cancel,sure;
	private String text;
	private int bg_x,bg_y;//背景框坐标
	private int bg_w=465,bg_h=301;//背景框的宽高
	private int text_x,text_y;//文字坐标
	private int[] array1 = new int[]{0,0,1,1,2,2};
	private int[] array2 = new int[]{0};
	private Sprite sprite1;
	private int title_x,title_y;
	private int button_x,button_y;
	
	
	private void init() {
		// Centres the 465x301 box: bg_x = (800 - 465) / 2 = 167 and bg_y = (480 - 301) / 2 = 89.
		bg_x=(800-bg_w)/2;
		bg_y=(480-bg_h)/2;
		title_x=bg_x+(bg_w-titleImg.getWidth())/2;
		title_y=bg_y-25;
		text_x=bg_x+20;
		text_y=bg_y+60+30;
		// The button is treated as 105x50: button_x = 167 + 180 + 8 = 355 and button_y = 89 + 235
		// = 324.
		button_x=bg_x+(bg_w-105)/2+8;
		button_y=bg_y+235;
		// Type 1 builds its sprite with arguments 3 and 1 and a six-step sequence where each index
		// appears twice. Other types use arguments 1 and 1 with the single index 0.
		if (type==1) {
			sprite1 = new Sprite(img, 3, 1);
			sprite1.setFormSequence(array1);
			// For type 1 the source bitmap is recycled and dropped here, so img must not be used
			// after init.
			img.recycle();
			img=null;
		} else {
			sprite1 = new Sprite(img, 1, 1);
			sprite1.setFormSequence(array2);
		}
		
		int sw = sprite1.getImgW();
		sprite1.getImgH();
		sprite1.setSpriteX(bg_x+(bg_w-sw)/2);
		// y = 89 + 301 - 285 - height = 105 - height, above the box top for sprites taller than 16
		// pixels.
		sprite1.setSpriteY(bg_y+bg_h-sprite1.getImgH()-280-5);
	}
	

	@Override
	public void Logic() {
		
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		DraraRel.RoundRectPaint(canvas, bg_x, bg_y, bg_w, bg_h, DraraRel.colour_base_bg, 6);
		canvas.drawBitmap(titleImg, title_x, title_y, paint);
		if(sprite1!=null){sprite1.Paint(canvas, paint,0);}
		DraraRel.PaintString(canvas, paint, text, text_x, text_y, 425, 0xff000000, 0xffffffff);
		canvas.drawBitmap(StateImage.button, button_x, button_y, paint);
		canvas.drawBitmap(StateImage.butQueding, button_x+(105-StateImage.butQueding.getWidth())/2,
				button_y+(50-StateImage.butQueding.getHeight())/2,paint);
	}

	@Override
	public void Point() {
		 // Only the confirm button is hit-tested, with strict bounds, and only sure is set.
		 if (Constant.pointx > button_x && Constant.pointx < button_x + 105
	                && Constant.pointy > button_y && Constant.pointy < button_y + 50) {
	            sure = true;
	       }
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

}
