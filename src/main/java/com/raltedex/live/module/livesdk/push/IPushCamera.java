/*
 * Camera control for pushing: open, close, switch and report which camera is active.
 */
package com.raltedex.live.module.livesdk.push;

import com.sd.lib.stream.FStream;

public interface IPushCamera
{
    public enum CameraState
    {
        Close,
        Front,
        Back,
    }

    void open();

    void close();

    void switchCamera();

    CameraState getState();

    public interface CameraStateListener extends FStream
    {
        /**
         * Gets both states, so a listener can tell opening from switching.
         */
        void onCameraStateChanged(CameraState oldState, CameraState newState);
    }
}
