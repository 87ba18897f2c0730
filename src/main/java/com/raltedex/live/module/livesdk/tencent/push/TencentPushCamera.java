/*
 * Tracks the camera preview of a TXLivePusher as Close, Front or Back, and keeps that state in
 * step with the pusher. open starts the preview in the given view and restores lastState, which is
 * the side recorded by the last non-Close state. switchCamera flips the side, and close stops the
 * preview. Every real change goes through setCameraState, which calls the overridable hook and
 * then a tag-based stream proxy, so a subclass reacts before outside listeners do.
 */
package com.raltedex.live.module.livesdk.tencent.push;

import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.raltedex.live.module.log.PushSDKLogger;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

class TencentPushCamera implements IPushCamera
{
    private CameraState cameraState = CameraState.Close;
    private final String tag;
    private final TXLivePusher pusher;
    private final TXCloudVideoView videoView;
    private CameraState lastState;

    public TencentPushCamera(String tag, TXLivePusher pusher, TXCloudVideoView videoView, CameraState lastState)
    {
        if (pusher == null || videoView == null)
        {
            throw new IllegalArgumentException();
        }
        // Close is refused so that open always lands on a side and lastState never holds Close.
        if (lastState == null || lastState == IPushCamera.CameraState.Close)
        {
            throw new IllegalArgumentException();
        }
        this.tag = tag;
        this.pusher = pusher;
        this.videoView = videoView;
        this.lastState = lastState;
    }

    private CameraStateListener createCallbackProxy()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder()
                .setTag(tag)
                .build(CameraStateListener.class);
    }

    @Override
    public CameraState getState()
    {
        return cameraState;
    }

    @Override
    public void open()
    {
        // Opening a camera that is already open does nothing, so repeated calls neither restart
        // the preview nor fire events.
        if (cameraState == CameraState.Close)
        {
            pusher.startCameraPreview(videoView);
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("startCamera");

            setCameraState(lastState);
        }
    }

    @Override
    public void close()
    {
        // There is no state check here: stopCameraPreview runs even when the state is already
        // Close, but setCameraState then fires nothing.
        pusher.stopCameraPreview(true);
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("stopCamera");
        setCameraState(CameraState.Close);
    }

    @Override
    public void switchCamera()
    {
        if (cameraState == CameraState.Close)
        {
            return;
        }

        pusher.switchCamera();

        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("switchCamera");

        if (cameraState == CameraState.Front)
        {
            setCameraState(CameraState.Back);
        }
        else if (cameraState == CameraState.Back)
        {
            setCameraState(CameraState.Front);
        }
    }

    private void setCameraState(CameraState state)
    {
        if (this.cameraState != state)
        {
            CameraState old = this.cameraState;
            this.cameraState = state;

            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setCameraState: " + old + " -> " + state);

            // lastState only follows Front and Back. For example, Back → Close keeps Back, so the
            // next open reopens the back side.
            if (this.cameraState != CameraState.Close)
            {
                lastState = this.cameraState;
            }

            onCameraStateChanged(old, this.cameraState);
            createCallbackProxy().onCameraStateChanged(old, this.cameraState);
        }
    }

    protected void onCameraStateChanged(CameraState oldState, CameraState newState)
    {

    }
}
