/*
 * Receives billing messages on the looper it is given, which MainActivity sets to the main looper.
 * Only INIT_FINISH is handled, by logging its obj; every other message is ignored.
 */
package com.solnefen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 计费回调的消息: 10000 初始化完成, 10001 订购完成, 10002 查询完成
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;

	public IAPHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			Log.d("IAPHandler", "init finish: " + msg.obj);
		}
	}
}
