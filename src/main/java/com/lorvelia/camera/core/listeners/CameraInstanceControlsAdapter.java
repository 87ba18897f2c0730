package com.lorvelia.camera.core.listeners;

/**
 * 相机控制实现适配器
 */

public class CameraInstanceControlsAdapter implements CameraInstanceControlsListener {
    /**
     * allow record just when we need it
     */
    @Override
    public void allowRecord(boolean allow) {

    }

    /**
     * some controls must be locked when video record is going
     */
    @Override
    public void lockControls() {

    }

    /**
     * unlock controls after video record is stopped
     */
    @Override
    public void unLockControls() {

    }

    /**
     * allows camera switching
     */
    @Override
    public void allowCameraSwitching(boolean allowCameraSwitching) {

    }

    /**
     * Here we should implement manual switch between video/photo modes
     */
    @Override
    public void setMediaActionSwitchVisible(boolean visible) {

    }
}
