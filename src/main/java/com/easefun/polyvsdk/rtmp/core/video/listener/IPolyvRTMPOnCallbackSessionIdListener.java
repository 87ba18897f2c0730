/*
 * Session-id callback: onSuccess delivers the id on the main thread, while onFailure carries no
 * detail.
 */
package com.easefun.polyvsdk.rtmp.core.video.listener;

import androidx.annotation.MainThread;

/**
 * 获取sessionId的回调
 * 成功：传入sessionId
 */
public interface IPolyvRTMPOnCallbackSessionIdListener {
    @MainThread
    void onSuccess(String sessionId);

    void onFailure();
}
