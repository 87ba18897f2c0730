/*
 * Send callback for media messages that only logs. Success and failure are written with Log.e
 * under the tag SendImageMessage, while attach, progress and cancel are ignored.
 */
package com.lorvelia.im.base;

import android.util.Log;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class TSendCallback implements IRongCallback.ISendMediaMessageCallback{
    /**
     * 消息发送成功。
     */
    @Override
    public void onSuccess(Message s) {
        Log.e("SendImageMessage","send:");
    }

    /**
     * 消息发送失败。
     */
    @Override
    public void onError(Message s, RongIMClient.ErrorCode e) {
        // The log line carries both the error's message and its enum constant name.
        Log.e("SendImageMessage","send failed:"+e.getMessage()+" name:" +e.name());

    }

    @Override
    public void onAttached(Message s) {

    }

    /**
     * 上传多媒体文件进度。
     */
    @Override
    public void onProgress(Message message, int i) {

    }

    /**
     * 上传多媒体文件被取消。
     */
    @Override
    public void onCanceled(Message message) {

    }
}
