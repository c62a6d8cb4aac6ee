/*
 * Static helpers that draw onto an Android Canvas: gradient rounded panels, vertical and
 * horizontal tab strips, centred title tabs, outlined text, digits taken from a sprite strip, and
 * text-width and password-mask utilities. The two rounded-rect methods share the static uiPaint1,
 * uiPaint2 and rect, so each call replaces the shader, stroke colour and width left by the
 * previous one. The text methods take the caller's Paint, and paintName leaves that Paint set to
 * its last colour.
 */
package com.drararel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.image.StateImage;
import com.ixvizo.sprite.Sprite;

//绘制工具
public class DraraRel {
	/**
	 * uiPaint1 fills and uiPaint2 strokes; both are set up once in the static block, and only
	 * their shader, colour and stroke width change per call.
	 */
	private static Paint uiPaint1, uiPaint2;
	private static int[] colour_tabback;
	private static int[] colour_tabseach;
	static {
		//对框 做初始化工作
		uiPaint1 = new Paint();
		uiPaint1.setAntiAlias(true);
		uiPaint1.setAlpha(255);
		// 笔的效果为填充
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(20);

		uiPaint2 = new Paint();
		uiPaint2.setAntiAlias(true);
		uiPaint2.setAlpha(255);
		// 笔的效果为描边
		uiPaint2.setStyle(Paint.Style.STROKE);
		uiPaint2.setTextSize(20);
		
		colour_tabback = new int[] {0x6f1fc791, 0x7f07607c, 0x6f1fc791 };
		colour_tabseach = new int[] {0xff1fc791, 0xff07607c, 0x6f1fc791 };
	}

	/**
	 * Reassigned on every rounded-rect call; it holds only the outline most recently drawn.
	 */
	private static RectF rect;
	/**
	 * Four-stop gradient arrays that fit the colour argument of RoundRectPaint and
	 * RoundRectPaint1.
	 */
	public static int[] colour_area_bg = new int[] { 0xdd1fc791, 0xdd07607c,
			0xdd07607c, 0xdd1fc791 };

	public static int[] colour_base_bg = new int[] { 0x7f006282, 0x7f00144f,
			0x7f00144f, 0x7f006282 };
	/**
	 * Splits the image into nu frames in one row and maps digit d to frame d-1, so "35" draws
	 * frames 2 and 4 side by side from x, one frame width apart, 280 px above y. Every character
	 * of str must be a digit, or Integer.parseInt throws NumberFormatException.
	 */
	public static void PaintNumber(Canvas g,Paint p,String str,int x,int y,int Id,int nu){
		Bitmap img = StateImage.getImageFromAssetsFile("action/effatt/num"+Id+".png");
		Sprite numSpr = new Sprite(img,nu,1);
		img.recycle();
		char[] msg=str.toCharArray();
        for (int i=0;i<msg.length;i++){
        	numSpr.setIndexForm(Integer.parseInt(msg[i]+"")-1);
        	numSpr.setSpriteX(numSpr.getImgW()*i+x);
        	numSpr.setSpriteY(y-280);
        	numSpr.Paint(g, p, 0);
        }
	}

	/**
	 * Every character advances by the width of one wide glyph, and the advance is added before
	 * drawing, so the first character sits at x + t_w. With t_w=20 and w=50, jx becomes 20, then
	 * 40, then 60 > 50, so the third character restarts at x on a row 24 px lower.
	 */
	public static void PaintString(Canvas g, Paint p, String msg, int x, int y,
			 int w, int bcolor,int color) {
		char[] str = msg.toCharArray();
		float t_w = p.measureText("红");
		float jx = 0;
		float jy = 0;

		for (int i = 0; i < str.length; i++) {
			jx += t_w;
			if (jx > w) {
				jx = 0;
				jy = jy + 4 + t_w;
			}
			paintName(str[i] + "", g, p, (int)(x + jx), (int)(y + jy), bcolor, color);
		}
	}

	/**
	 * The gradient runs down the centre column from y-4 to y+h with evenly spaced stops, because
	 * positions is null. Over it goes a 3 px half-transparent white outline, pulled in 1 px at the
	 * left and bottom, with corner radius a.
	 */
	public static void RoundRectPaint(Canvas g, int x, int y, int w, int h,
			int[] colour, int a) {
		LinearGradient shader = new LinearGradient(x + w / 2, y - 4, x + w / 2,
				y + h, colour, null, Shader.TileMode.REPEAT);
		uiPaint1.setShader(shader);
		rect = new RectF(x, y, x + w, y + h);
		g.drawRoundRect(rect, a, a, uiPaint1);
		
		uiPaint2.setColor(0x7fffffff);
		// 宽度
		uiPaint2.setStrokeWidth(3);
		rect = new RectF(x+1, y , x + w, y + h-1);
		g.drawRoundRect(rect, a, a, uiPaint2);
	}

	/**
	 * Same as RoundRectPaint, except that stroke width 0 makes Android draw the outline as a
	 * one-pixel hairline.
	 */
	public static void RoundRectPaint1(Canvas g, int x, int y, int w, int h,
			int[] colour, int a) {
		LinearGradient shader = new LinearGradient(x + w / 2, y - 4, x + w / 2,
				y + h, colour, null, Shader.TileMode.REPEAT);
		uiPaint1.setShader(shader);
		rect = new RectF(x, y, x + w, y + h);
		g.drawRoundRect(rect, a, a, uiPaint1);
		
		uiPaint2.setColor(0x7fffffff);
		// 宽度
		uiPaint2.setStrokeWidth(0);
		rect = new RectF(x+1, y , x + w, y + h-1);
		g.drawRoundRect(rect, a, a, uiPaint2);
	}

	/**
	 * Tabs stack downward 65 px apart, and only index sel uses the on image. Each label is centred
	 * in a 35×65 box shifted 2 px right. When name is given, it needs at least len non-null
	 * entries.
	 */
	public static void TabPaint(Canvas g, int x, int y, int len, int sel,
			Bitmap[] name, Paint p) {
		for (int i = 0; i < len; i++) {
			if (i == sel) {
				g.drawBitmap(StateImage.tabon, x, y, p);
			} else {
				g.drawBitmap(StateImage.taboff, x, y, p);
			}
			if (name != null) {
				if (name[i].isRecycled() != true) {
					g.drawBitmap(name[i],
							x + 2 + (35 - name[i].getWidth()) / 2,
							(65 - name[i].getHeight()) / 2 + y, p);
				}
			}
			y = y + 65;
		}
	}
	
	/**
	 * Horizontal counterpart of TabPaint: tabs step 80 px right, and each label is centred in an
	 * 80×40 box.
	 */
	public static void TabPaint1(Canvas g, int x, int y, int len, int sel,
			Bitmap[] name, Paint p) {
		for (int i = 0; i < len; i++) {
			if (i == sel) {
				g.drawBitmap(StateImage.tab1on, x, y, p);
			} else {
				g.drawBitmap(StateImage.tab1off, x, y, p);
			}
			if (name != null) {
				if (name[i].isRecycled() != true) {
					g.drawBitmap(name[i],
							x + 2 + (80 - name[i].getWidth()) / 2,
							(40 - name[i].getHeight()) / 2 + y, p);
				}
			}
			x = x + 80;
		}
	}
	
	/**
	 * Centres Name_bit on tab and shifts it 3 px lower.
	 */
	public static void TitleTabPaint(Canvas g, Bitmap tab,Bitmap Name_bit, int x, int y, Paint p) {
			g.drawBitmap(tab, x, y, p);
			g.drawBitmap(Name_bit, x+((tab.getWidth()-Name_bit.getWidth())/2), y+((tab.getHeight()-Name_bit.getHeight())/2)+3, p);
	}
	
	
	/**
	 * Rounds each glyph width up before adding, so widths 10.2 and 10.5 give 11 + 11 = 22. A null
	 * or empty msg returns 0.
	 */
	public static int getTextWidth(Paint p, String msg) {
		int len = 0;
		if (msg != null && msg.length() > 0) {
			int llen = msg.length();
			float[] w = new float[llen];
			p.getTextWidths(msg, w);
			for (int i = 0; i < llen; i++) {
				len += (int) Math.ceil(w[i]);
			}
		}
		return len;
	}

	/**
	 * Four copies in bcolor, each offset 1 px, form an outline under the final copy in color.
	 */
	public static void paintName(String msg, Canvas g, Paint p, int x, int y,
			int bcolor, int color) {

		p.setColor(bcolor);
		g.drawText(msg, x + 1, y, p);
		g.drawText(msg, x - 1, y, p);
		g.drawText(msg, x, y + 1, p);
		g.drawText(msg, x, y - 1, p);
		p.setColor(color);
		g.drawText(msg, x, y, p);
	}
	
	/**
	 * Returns one '*' per character, so "abc" becomes "***".
	 */
	public static String textchange(String msg){
		String mima = "";
		for (int i = 0; i < msg.length(); i++) {
			mima+="*";
		}
		return mima;
	}
}
