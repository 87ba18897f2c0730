/*
 * Single main-thread callback reporting that stream publishing failed.
 */
package com.easefun.polyvsdk.rtmp.core.video.listener;

import androidx.annotation.MainThread;

/**
 * 推流失败
 */
public interface IPolyvRTMPOnPublishFailListener {
    @MainThread
    void onPublishFail();
}
