/*
 * Callbacks that gate recording and camera switching, lock controls while recording, and show the
 * photo/video switch.
 */
package com.lorvelia.camera.core.listeners;

/**
 * 相机控制监听（录像，切换摄像头，控件锁定）
 */


public interface CameraInstanceControlsListener {
    void allowRecord(boolean allow);
    void lockControls();
    void unLockControls();
    void allowCameraSwitching(boolean allowCameraSwitching);
    void setMediaActionSwitchVisible(boolean visible);
}
