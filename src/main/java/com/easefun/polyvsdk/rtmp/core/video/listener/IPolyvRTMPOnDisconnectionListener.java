/*
 * Single main-thread callback fired when the network connection is lost.
 */
package com.easefun.polyvsdk.rtmp.core.video.listener;

import androidx.annotation.MainThread;

/**
 * 没网
 */
public interface IPolyvRTMPOnDisconnectionListener {
    @MainThread
    void onDisconnection();
}
