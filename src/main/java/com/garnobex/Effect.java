/*
 * Per-frame contract for a scene effect: advance state, draw at a horizontal offset, receive
 * images.
 */
package com.garnobex;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.calrizo.ImgGame;

public interface Effect {
 public abstract void Logic();
 public abstract void paint(Canvas canvas,Paint paint,int x);
 public abstract void setImg(ImgGame ig);
}
