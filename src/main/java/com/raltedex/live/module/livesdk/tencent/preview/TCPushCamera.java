/*
 * Tracks one pusher's camera as Close, Front or Back and drives its preview. startCamera opens the
 * preview in the direction remembered in mSaveState, switchCamera flips direction while open, and
 * stopCamera closes it. Each real state change goes through setCameraState, which records the last
 * open direction, calls the overridable onCameraStateChanged hook and then the tagged callback
 * proxy.
 */
package com.raltedex.live.module.livesdk.tencent.preview;

import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.raltedex.live.module.log.PushSDKLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

class TCPushCamera implements IPushCamera
{
    private final String mTag;
    private CameraState mCameraState = CameraState.Close;

    private final TXLivePusher mPusher;
    private final TXCloudVideoView mVideoView;

    /**
     * Last non-Close state, starting as the constructor's default, so reopening after stopCamera
     * returns to the same side.
     */
    private CameraState mSaveState;

    public TCPushCamera(String tag, TXLivePusher pusher, TXCloudVideoView videoView, CameraState defaultState)
    {
        if (pusher == null || videoView == null)
        {
            throw new IllegalArgumentException();
        }
        // A Close default would leave startCamera no direction to open.
        if (defaultState == null || defaultState == CameraState.Close)
        {
            throw new IllegalArgumentException();
        }

        mTag = tag;
        mPusher = pusher;
        mVideoView = videoView;
        mSaveState = defaultState;
    }

    private CameraStateChangeCallback getCameraStateChangeCallback()
    {
        // A new proxy is built on each call; changes sent through it go to the
        // CameraStateChangeCallback listeners that FStream matches to this tag.
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(CameraStateChangeCallback.class);
    }

    @Override
    public CameraState getCameraState()
    {
        return mCameraState;
    }

    @Override
    public void startCamera()
    {
        // A camera that is already open is left alone.
        if (mCameraState == CameraState.Close)
        {
            mPusher.startCameraPreview(mVideoView);
            FLogger.get(PushSDKLogger.class).info("startCamera");
            setCameraState(mSaveState);
        }
    }

    @Override
    public void stopCamera()
    {
        // Runs even when already closed, but callbacks fire only on an actual state change.
        mPusher.stopCameraPreview(true);
        FLogger.get(PushSDKLogger.class).info("stopCamera");
        setCameraState(CameraState.Close);
    }

    @Override
    public void switchCamera()
    {
        if (mCameraState == CameraState.Close)
        {
            return;
        }
        mPusher.switchCamera();
        FLogger.get(PushSDKLogger.class).info("switchCamera");
        // State is flipped after the pusher switch, keeping mSaveState and the hook in step with
        // the pusher.
        if (mCameraState == CameraState.Front)
        {
            setCameraState(CameraState.Back);
        } else if (mCameraState == CameraState.Back)
        {
            setCameraState(CameraState.Front);
        }
    }

    private void setCameraState(CameraState state)
    {
        CameraState old = mCameraState;
        if (old != state)
        {
            mCameraState = state;
            FLogger.get(PushSDKLogger.class).info("setCameraState: " + old + " -> " + state);

            // Close is never saved, so mSaveState always holds a direction.
            if (mCameraState != CameraState.Close)
            {
                mSaveState = mCameraState;
            }

            // The subclass hook runs before the external callbacks, so TCPreviewSDK's config
            // changes are in place when listeners see the change.
            onCameraStateChanged(old, mCameraState);
            getCameraStateChangeCallback().onCameraStateChanged(old, mCameraState);
        }
    }

    protected void onCameraStateChanged(CameraState oldState, CameraState newState)
    {
    }
}
