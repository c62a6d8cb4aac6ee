/*
 * Builds the loading-scene wait animation once, when the class is first used. Five frames,
 * ui/wait/wait0.png to wait4.png, are read through StateImage and played in order 0 to 4 by one
 * Sprite.
 */
package com.calrizo;

import android.graphics.Bitmap;

import com.image.StateImage;
import com.ixvizo.sprite.Sprite;

/**
 * 图片管理: 资源的读取、缩放与资源管理器在 StateImage 中, 这里放加载动画
 */
public class ImgManage {
	/** 加载场景的等待动画 */
	public static Sprite wait_loadSprite = createWaitSprite();

	private static Sprite createWaitSprite() {
		Bitmap[] frames = new Bitmap[5];
		int[] sequence = new int[frames.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = StateImage.getImageFromAssetsFile("ui/wait/wait" + i + ".png");
			sequence[i] = i;
		}
		Sprite sprite = new Sprite(frames);
		sprite.setFormSequence(sequence);
		return sprite;
	}
}
