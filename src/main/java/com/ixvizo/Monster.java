/*
 * Sprite that loops frames 0–3 and wanders. Each Paint calls Logic, and every eleventh call moves
 * it to a random cell up to w-1 columns and h-1 rows from its home cell (getJlCeilx/getJlCeily).
 * setWH must set positive sizes before the first move, since Random.nextInt throws
 * IllegalArgumentException on a bound of zero or less.
 */
package com.ixvizo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvizo.sprite.Sprite;

import java.util.Random;

public class Monster extends Sprite {

    private int set = 5;//成长度
    
    private int w;
    
    private int h;
    
    private boolean isDead;
    
    private boolean isNoPoint;
    
    int cont = 0;
    
    private Random r;

    public Monster(Bitmap b, int drawWidth, int drawHeight) {
        super(b, drawWidth, drawHeight);
        setFormSequence(new int[] { 0, 1, 2, 3 });
        r = new Random();
    }
    
    /**
     * cont counts paints; it passes 10 on the eleventh call, resets and triggers a move.
     */
    public void Logic() {
        cont++;
        if(cont > 10) {
            cont = 0;
            setCeilx(getJlCeilx()+r.nextInt(w));
            setCeily(getJlCeily()+r.nextInt(h));
        }
    }

    public void Paint(Canvas g, Paint p, int drawOffsetX) {
        Logic();
        super.Paint(g, p, drawOffsetX);
    }

    public int getSet() {
        return set;
    }

    public boolean isDead() {
        return isDead;
    }

    public boolean isNoPoint() {
        return isNoPoint;
    }

    public void setDead(boolean isDead) {
        this.isDead = isDead;
    }

    public void setNoPoint(boolean isNoPoint) {
        this.isNoPoint = isNoPoint;
    }

    public void setSet(int _tempSet) {
        this.set = _tempSet;
    }

    public void setWH(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
