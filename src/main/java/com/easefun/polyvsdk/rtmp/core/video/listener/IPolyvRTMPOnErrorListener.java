/*
 * Main-thread error callback that gives the listener a PolyvRTMPErrorReason describing the
 * failure.
 */
package com.easefun.polyvsdk.rtmp.core.video.listener;

import androidx.annotation.MainThread;

import com.easefun.polyvsdk.rtmp.core.video.PolyvRTMPErrorReason;

public interface IPolyvRTMPOnErrorListener {
    @MainThread
    void onError(PolyvRTMPErrorReason errorReason);
}
