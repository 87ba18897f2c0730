// Stand-in for the camera library's core (com.lorvelia.camera.core), which drives the device's
// camera: no camera exists here.
package com.lorvelia.camera.core;

import com.lorvelia.camera.core.listeners.CameraInstanceResultListener;

public interface CameraInstanceApi {

    void switchCameraTypeFrontBack();

    void toggleFlashMode();

    void takePhotoOrCaptureVideo(CameraInstanceResultListener resultListener, String directoryPath, String fileName);
}
