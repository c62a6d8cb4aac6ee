/*
 * Animates a bitmap that travels from a start point to an end point while it spins and shrinks.
 * set records the endpoints and start time and must be called before MRZPaint. Each MRZPaint draws
 * the bitmap at the position from the previous frame and then calls moveLogic, which recomputes
 * the position from elapsed time. Once elapsed time reaches the duration, end becomes true and
 * MRZPaint stops drawing.
 */
package com.drararel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.image.StateImage;

public class MoveRotateZoom
{
	/**
	 * Only the array's length is read here, by zoomIndexLogic; set may replace the array.
	 */
	private float rotateCont[] = {0.9f, 0.85f, 0.8f, 0.75f, 0.7f, 0.65f, 0.6f, 0.55f, 0.5f, 0.45f, 0.4f, 0.35f, 0.3f, 0.25f, 0.2f, 0.15f, 0.1f, 0.05f};

	private int w;

	private int h;

	private    long endTiem;

	private    long startTime;

	private    float thisTime;

	public boolean end;

	private    float spdx;

	private    float spdy;

	private    float movetime;

	private int x;

	private int y;

	private int starx;

	private int stary;

	private int endx;

	private int endy;
	private int xspace;
	private int yspace;
	/**
	 * Rotation angle grows 20 degrees per frame and resets to 0 at 7200, which is twenty full
	 * turns.
	 */
	private int cont;
	private int zoomIndex2 = -1;
	float xs = 0;
	private Bitmap zoomImg;
    MoveRotateZoom MRZ = this;
    Bitmap moveImg;
    public MoveRotateZoom(Bitmap img)
    {
    	moveImg = img;
    	zoomImg = img;
        w = moveImg.getWidth();
        h = moveImg.getHeight();
    }

    /**
     * Progress xs is elapsed time divided by movetime. Position is always recomputed from the
     * start point, not added to the last one. For example, start x 100, end x 300 and xs 0.25 give
     * 100 + 0.25×200 = 150. The direction of each axis comes from comparing the start with the
     * end.
     */
    private void moveLogic()
    {
        thisTime = System.currentTimeMillis() - startTime;
        xs = thisTime / movetime;
        zoomIndexLogic(xs);
        if (xs >= 1){
            end = true;
        }else {
            starx = x;
            stary = y;
            spdx = xs * xspace;
            spdy = xs * yspace;
            if (starx < endx){
                starx = (int) (starx + spdx);
            }
            if (starx > endx) {
                starx = (int) (starx - spdx);
            }
            if (stary > endy) {
                stary = (int) (stary - spdy);
            }
            if (stary < endy) {
                stary = (int) (stary + spdy);
            }
        }
    }
	private int zoomIndex = -1;
    /**
     * Picks the largest i with i/length ≤ progress; with 18 entries and progress 0.5 that is i =
     * 9.
     */
    private void zoomIndexLogic(float loop)
    {
        int length = rotateCont.length;
        float di = (float) 1 / length;
        for (int i = 0; i < length; i++){
            if (loop >= (i * di)) {
                zoomIndex = i;
            }
        }

    }

    /**
     * The bitmap is rescaled by 1-xs, with each side kept at 10 px or more, and rotated about its
     * own centre. save/restore keeps the rotation off later drawing. When end is set, only the
     * self-reference is cleared.
     */
    public void MRZPaint(Canvas g, Paint p){
        if (end) 
        {
        	MRZ = null;
        }
        else
        {
	        g.save();
	        cont += 20;
	        if (cont >= 360 * 20)
	        {
	            cont = 0;
	        }

	        if (xs < 1)
	        {
	        	float zoom_w = moveImg.getWidth()  * (1-xs);
	        	float zoom_h = moveImg.getHeight() * (1-xs);
	        	if(zoom_w < 10) {
	        		zoom_w = 10;
	        	}
	        	if(zoom_h < 10) {
	        		zoom_h = 10;
	        	}
	        	zoomImg = StateImage.Zoom(moveImg, zoom_w, zoom_h);
	            w = zoomImg.getWidth();
	            h = zoomImg.getHeight();
	        }
	        g.rotate(cont , (starx + (w / 2)), (stary + (h / 2)));
	        g.drawBitmap(zoomImg, starx, stary, p);
	        g.restore();
	        moveLogic();
        }
    }
    
    /**
     * rotateCont is replaced only when non-null. xspace and yspace are absolute distances, so
     * moveLogic supplies the sign.
     */
    public void set(int startX, int startY, int endX, int endY, float time, float[] rotateCont)
    {
        x = startX;
        y = startY;
        starx=x;
        stary=y;
        endx = endX;
        endy = endY;
        movetime = time;
        if (rotateCont != null)
            this.rotateCont = rotateCont;
        startTime = System.currentTimeMillis();
        endTiem = startTime + (long) movetime;
        xspace = Math.abs((startX - endx));
        yspace = Math.abs((startY - endy));
    }

}
