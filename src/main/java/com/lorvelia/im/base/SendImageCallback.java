/*
 * Callback for sending media messages through the RongIM client that only logs: success and
 * failure are written at error level, while attach, progress and cancel events are ignored.
 */
package com.lorvelia.im.base;

import android.util.Log;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 发送图片返回类
 */
public class SendImageCallback implements IRongCallback.ISendMediaMessageCallback{
	@Override
	public void onAttached(Message message) {

	}

	@Override
	public void onSuccess(Message message) {
		Log.e("SendImageMessage","send:");
	}

	@Override
	public void onError(Message message, RongIMClient.ErrorCode errorCode) {
		// Logs both the error's message and its enum name.
		Log.e("SendImageMessage","send failed:"+errorCode.getMessage()+" name:"+errorCode.name());
	}

	@Override
	public void onProgress(Message message, int i) {

	}

	@Override
	public void onCanceled(Message message) {

	}
}
