/*
 * Video view whose measured size is always the static WIDTH and HEIGHT, ignoring the measure
 * specs; both are 0 until assigned.
 */
package com.talrevo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video 视屏
 */
public class MyVideoView extends VideoView {

	public static int HEIGHT;
	public static int WIDTH;

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		setMeasuredDimension(WIDTH, HEIGHT);

	}

}
