/*
 * Single main-thread callback fired once the publisher is ready and prepared.
 */
package com.easefun.polyvsdk.rtmp.core.video.listener;

import androidx.annotation.MainThread;

/**
 * 就绪和准备成功后的监听器
 */
public interface IPolyvRTMPOnPreparedListener {
    @MainThread
    void onPrepared();
}
