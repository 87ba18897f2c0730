// Stand-in for the camera library's core (com.lorvelia.camera.core), which drives the device's
// camera. Plain: the preview is an empty black view and no photo is taken; the flash and the
// front/back choice are tracked and reported to the listeners.
package com.lorvelia.camera.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvelia.camera.core.config.Configuration;
import com.lorvelia.camera.core.listeners.CameraInstanceControlsListener;
import com.lorvelia.camera.core.listeners.CameraInstanceResultListener;
import com.lorvelia.camera.core.listeners.CameraInstanceStateListener;

public class CameraInstance extends Fragment implements CameraInstanceApi {

    private CameraInstanceStateListener stateListener;
    private CameraInstanceControlsListener controlsListener;
    private boolean flashOn;
    private boolean front;

    public static CameraInstance newInstance(Configuration configuration) {
        return new CameraInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    public void setStateListener(CameraInstanceStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setControlsListener(CameraInstanceControlsListener controlsListener) {
        this.controlsListener = controlsListener;
    }

    /** The preview would start again here. */
    public void resume() {
    }

    public void pause() {
    }

    @Override
    public void switchCameraTypeFrontBack() {
        front = !front;
        if (stateListener != null) {
            if (front) {
                stateListener.onCurrentCameraFront();
            } else {
                stateListener.onCurrentCameraBack();
            }
        }
    }

    @Override
    public void toggleFlashMode() {
        flashOn = !flashOn;
        if (stateListener != null) {
            if (flashOn) {
                stateListener.onFlashOn();
            } else {
                stateListener.onFlashOff();
            }
        }
    }

    /** There is no camera: no photo comes back. */
    @Override
    public void takePhotoOrCaptureVideo(CameraInstanceResultListener resultListener, String directoryPath, String fileName) {
    }
}
