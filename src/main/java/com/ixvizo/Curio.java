/*
 * A Sprite with no added behaviour; the constructor just passes its arguments on.
 */
package com.ixvizo;

import android.graphics.Bitmap;

import com.ixvizo.sprite.Sprite;

public class Curio extends Sprite
{
	
	public Curio(Bitmap b, int drawWidth, int drawHeight) {
		super(b, drawWidth, drawHeight);
	}
}
