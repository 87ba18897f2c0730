/*
 * Single main-thread callback reporting that the camera opened successfully.
 */
package com.easefun.polyvsdk.rtmp.core.video.listener;

import androidx.annotation.MainThread;

public interface IPolyvRTMPOnOpenCameraSuccessListener {
    @MainThread
    void onSuccess();
}
