/*
 * Single main-thread callback reporting that the live broadcast started successfully.
 */
package com.easefun.polyvsdk.rtmp.core.video.listener;

import androidx.annotation.MainThread;

/**
 * 直播开始成功
 */
public interface IPolyvRTMPOnLivingStartSuccessListener {
    @MainThread
    void onSuccess();
}
