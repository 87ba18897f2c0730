package com.lorvelia.camera.core.listeners;

import java.io.File;

/**
 * No-op implementation of CameraInstanceStateListener; extend it and override only the callbacks
 * you need. Every method here is empty, so a callback left unoverridden does nothing, including
 * onStartVideoRecord, which receives the output file and ignores it.
 */
public class CameraInstanceStateAdapter implements CameraInstanceStateListener {

    /**
     * called when controls should be rotated
     *
     * @param orientation current orientation
     */
    @Override
    public void shouldRotateControls(int orientation) {

    }

    /**
     * setupCamera for video record
     */
    @Override
    public void onCameraSetupForVideo() {

    }

    /**
     * setupCamera for photo capture
     */
    @Override
    public void onCameraSetupForPhoto() {

    }

    /**
     * called when front camera is set
     */
    @Override
    public void onCurrentCameraFront() {

    }

    /**
     * called when back camera is set
     */
    @Override
    public void onCurrentCameraBack() {

    }

    /**
     * called when Video record should be started
     */
    @Override
    public void onStartVideoRecord(File outputFile) {

    }

    /**
     * called when video recording must be stopped
     */
    @Override
    public void onStopVideoRecord() {

    }

    /**
     * called when flash is set to ON
     */
    @Override
    public void onFlashOn() {

    }

    /**
     * called when flash is set to AUTO
     */
    @Override
    public void onFlashAuto() {

    }

    /**
     * called when flash is set to OFF
     */
    @Override
    public void onFlashOff() {

    }

    /**
     * implement UI changes for the video ready for record state - here you can change icons
     */
    @Override
    public void onRecordStateVideoReadyForRecord() {

    }

    /**
     * implement UI changes for the video recording state - here you can change icons
     */
    @Override
    public void onRecordStateVideoInProgress() {

    }

    /**
     * implement UI changes for the photo state - here you can change icons
     */
    @Override
    public void onRecordStatePhoto() {

    }
}
