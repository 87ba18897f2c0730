package com.lorvelia.camera.core.listeners;

import java.io.File;

/**
 * 摄像机状态变化监听
 */


public interface CameraInstanceStateListener {
    /**
     * called when controls should be rotated
     *
     * @param orientation current orientation
     */
    void shouldRotateControls(int orientation);

    /**
     * setupCamera for video record
     */
    void onCameraSetupForVideo();

    /**
     * setupCamera for photo capture
     */
    void onCameraSetupForPhoto();

    /**
     * called when front camera is set
     */
    void onCurrentCameraFront();

    /**
     * called when back camera is set
     */
    void onCurrentCameraBack();

    /**
     * called when Video record should be started
     */
    void onStartVideoRecord(File outputFile);

    /**
     * called when video recording must be stopped
     */
    void onStopVideoRecord();

    /**
     * called when flash is set to ON
     */
    void onFlashOn();

    /**
     * called when flash is set to AUTO
     */
    void onFlashAuto();

    /**
     * called when flash is set to OFF
     */
    void onFlashOff();

    /**
     * implement UI changes for the video ready for record state - here you can change icons
     */
    void onRecordStateVideoReadyForRecord();

    /**
     * implement UI changes for the video recording state - here you can change icons
     */
    void onRecordStateVideoInProgress();

    /**
     * implement UI changes for the photo state - here you can change icons
     */
    void onRecordStatePhoto();
}
