/*
 * Single main-thread callback signalling that a camera switch completed.
 */
package com.easefun.polyvsdk.rtmp.core.video.listener;

import androidx.annotation.MainThread;

/**
 * 切换摄像头成功
 */
public interface IPolyvRTMPOnCameraChangeListener {
	@MainThread
	void onChange();
}
