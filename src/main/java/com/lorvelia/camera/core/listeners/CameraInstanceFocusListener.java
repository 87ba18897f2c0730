package com.lorvelia.camera.core.listeners;

/**
 * 相机对焦接口
 */


public interface CameraInstanceFocusListener {
    /**
     * called when focus is finished successfully
     */
    void focusSuccess();
}
