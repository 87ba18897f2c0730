/*
 * Drives a Tencent TXLivePusher for camera preview behind the ITCPushSDK interface, as a lazily
 * created singleton. init binds a TXCloudVideoView, creates the pusher and its config, and wraps
 * them in a TCPushConfig and a TCPushCamera. The camera's state hook keeps the TX front-camera
 * flag and mirroring in step with the camera direction. startPush, pausePush, resumePush and
 * stopPush move mPushState between Idle and Started and drive the camera and pusher. Beauty,
 * filter and watermark setters forward to the pusher or its config, and destroy tears everything
 * down; init calls destroy itself before rebuilding.
 */
package com.raltedex.live.module.livesdk.tencent.preview;

import android.graphics.Bitmap;
import android.view.View;

import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.raltedex.live.module.livesdk.push.IPushConfig;
import com.raltedex.live.module.livesdk.push.IPushMusic;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.quality.PushQuality;
import com.raltedex.live.module.livesdk.tencent.push.ITCPushSDK;
import com.raltedex.live.module.livesdk.tencent.push.TCPushConfig;
import com.raltedex.live.module.log.PushSDKLogger;
import com.sd.lib.log.FLogger;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCPreviewSDK implements ITCPushSDK
{
    /**
     * Created on the first getInstance call and then reused; init and destroy replace its
     * contents, never the instance.
     */
    private static TCPreviewSDK sInstance;

    /**
     * Direction the camera opens in when init builds TCPushCamera; destroy resets it to true.
     */
    private boolean mIsCameraFront = true;
    /**
     * True only while mirroring was turned off automatically by a switch to the back camera, so a
     * switch back to front can restore it; any other setMirror call through mPushConfig clears it.
     */
    private boolean mMirrorBackup;

    private TXLivePusher mTXPusher; //TX推流对象
    private TXLivePushConfig mTXPushConfig; //TX推流配置对象
    private TXCloudVideoView mTXVideoView;

    /**
     * Last values from setBeautyTypeProgress, kept so each call can resend the full set; progress
     * fields hold the raw values passed in and are converted only when sent.
     */
    private int mBeautyStyle;
    private int mBeautyStyleProgress;
    private int mBeautyMeiBaiProgress;
    private int mBeautyHongRunProgress;

    private TCPushCamera mPushCamera;
    private TCPushConfig mPushConfig;

    /**
     * Idle covers both stopped and paused, so startPush and resumePush both act from it.
     */
    private IPushSDK.PushState mPushState = IPushSDK.PushState.Idle;

    private TCPreviewSDK()
    {
    }

    public static TCPreviewSDK getInstance()
    {
        if (sInstance == null)
        {
            synchronized (TCPreviewSDK.class)
            {
                // Checked again under the lock so two threads that both passed the first check
                // create only one instance.
                if (sInstance == null)
                {
                    sInstance = new TCPreviewSDK();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void init(View view)
    {
        // Only a TXCloudVideoView is accepted, because both the pusher preview and TCPushCamera
        // need that type.
        if (view instanceof TXCloudVideoView)
        {
            // ok
        } else
        {
            throw new IllegalArgumentException("view should be instanceof TXCloudVideoView");
        }

        // Releases any previous pusher, view and config first; when a pusher existed this also
        // resets mIsCameraFront to true, so a value from setIsCameraFront is used below only if no
        // pusher was live.
        destroy();

        FLogger.get(PushSDKLogger.class).info("init push:" + view);
        mTXVideoView = (TXCloudVideoView) view;

        // The lazily created config gets its front-camera, touch-focus and pause settings here,
        // but it reaches the pusher only when updatePushConfig runs, as in startPush.
        mTXPusher = new TXLivePusher(view.getContext());
        getTXPushConfig().setFrontCamera(mIsCameraFront);
        getTXPushConfig().setTouchFocus(false);
        getTXPushConfig().setPauseFlag(3);

        setConfigDefault();

        mPushConfig = new TCPushConfig(mTXPusher)
        {
            @Override
            public void setMirror(boolean mirror)
            {
                // Any mirror change made by a caller cancels the pending restore, so returning to
                // the front camera will not override that choice.
                super.setMirror(mirror);
                mMirrorBackup = false;
            }
        };

        mPushCamera = new TCPushCamera(null, mTXPusher, mTXVideoView, mIsCameraFront ? IPushCamera.CameraState.Front : IPushCamera.CameraState.Back)
        {
            @Override
            protected void onCameraStateChanged(CameraState oldState, CameraState newState)
            {
                super.onCameraStateChanged(oldState, newState);

                // Closing leaves the mirror state and mMirrorBackup as they are, so the next open
                // sees them unchanged.
                if (newState == CameraState.Close)
                {
                    return;
                }

                if (newState == CameraState.Back)
                {
                    getTXPushConfig().setFrontCamera(false);
                    // mMirrorBackup is set after setMirror because the override above clears it.
                    if (mPushConfig.isMirror())
                    {
                        mPushConfig.setMirror(false);
                        mMirrorBackup = true;
                    }
                } else if (newState == CameraState.Front)
                {
                    getTXPushConfig().setFrontCamera(true);
                    // Restores mirroring only if the automatic switch to the back camera was what
                    // removed it.
                    if (mMirrorBackup)
                    {
                        mPushConfig.setMirror(true);
                        mMirrorBackup = false;
                    }
                }
            }
        };
    }

    @Override
    public void setUrl(String url)
    {
        FLogger.get(PushSDKLogger.class).info("setUrl:" + url);
    }

    @Override
    public void startPush()
    {
        // Only from Idle: applies the current config to the pusher, opens the camera in its
        // remembered direction, then marks Started.
        if (mPushState == IPushSDK.PushState.Idle)
        {
            updatePushConfig();
            if (mPushCamera != null)
            {
                mPushCamera.startCamera();
            }
            setPushState(IPushSDK.PushState.Started);
        }
    }

    @Override
    public void pausePush()
    {
        // From Started, pauses view and pusher and returns to Idle; without a view or pusher the
        // state stays Started.
        if (mPushState == IPushSDK.PushState.Started)
        {
            if (mTXVideoView != null && mTXPusher != null)
            {
                mTXVideoView.onPause();
                mTXPusher.pausePusher();
                setPushState(IPushSDK.PushState.Idle);
            }
        }
    }

    @Override
    public void resumePush()
    {
        // From Idle, resumes view and pusher when both exist; the state becomes Started even when
        // they do not.
        if (mPushState == IPushSDK.PushState.Idle)
        {
            if (mTXVideoView != null && mTXPusher != null)
            {
                mTXVideoView.onResume();
                mTXPusher.resumePusher();
            }
            setPushState(IPushSDK.PushState.Started);
        }
    }

    @Override
    public void stopPush()
    {
        // Any non-Idle state closes the camera preview and returns to Idle.
        if (mPushState != IPushSDK.PushState.Idle)
        {
            if (mPushCamera != null)
            {
                mPushCamera.stopCamera();
            }
            setPushState(IPushSDK.PushState.Idle);
        }
    }

    @Override
    public IPushSDK.PushState getPushState()
    {
        return null;
    }

    @Override
    public IPushCamera getPushCamera()
    {
        return mPushCamera;
    }

    @Override
    public IPushConfig getPushConfig()
    {
        return mPushConfig;
    }

    @Override
    public IPushMusic getPushMusic()
    {
        return null;
    }

    @Override
    public PushQuality getPushQuality()
    {
        return null;
    }

    @Override
    public void setPushResolution(VideoResolution videoResolution)
    {

    }

    @Override
    public void setConfigDefault()
    {

    }

    @Override
    public void setConfigLinkMicMain()
    {

    }

    @Override
    public void setConfigLinkMicSub()
    {

    }

    @Override
    public void setRunnableConfigDefault(Runnable runnable)
    {

    }

    @Override
    public void setBeautyFilter(Bitmap bitmap)
    {
        if (mTXPusher != null)
        {
            mTXPusher.setFilter(bitmap);
            FLogger.get(PushSDKLogger.class).info("setBeautyFilter:" + bitmap);
        }
    }

    @Override
    public void setBeautyFilterProgress(int progress)
    {
        if (mTXPusher != null)
        {
            // Progress is divided by 100, so 40 gives a ratio of 0.4.
            mTXPusher.setSpecialRatio(progress / 100.0f);
            FLogger.get(PushSDKLogger.class).info("setBeautyFilterProgress:" + progress);
        }
    }

    /**
     * @param type     美颜类型
     * @param progress 进度
     */
    @Override
    public void setBeautyTypeProgress(int type, int progress)
    {
        // Non-positive types return before logging; types above 5 are logged and then dropped by
        // the default branch.
        if (type <= 0)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info("setBeautyTypeProgress type:" + type + " progress:" + progress);

        switch (type)
        {
            // Types 1 to 3 select style 0 to 2 and share one progress value; types 4 and 5 set
            // their own progress without changing the style.
            case 1:
                mBeautyStyle = 0;
                mBeautyStyleProgress = progress;
                break;
            case 2:
                mBeautyStyle = 1;
                mBeautyStyleProgress = progress;
                break;
            case 3:
                mBeautyStyle = 2;
                mBeautyStyleProgress = progress;
                break;
            case 4:
                mBeautyMeiBaiProgress = progress;
                break;
            case 5:
                mBeautyHongRunProgress = progress;
                break;
            default:
                return;
        }
        // All four values are resent on every call, so type 2 with progress 80 sends style 1,
        // level 8 and the two stored levels; init must have run.
        mTXPusher.setBeautyFilter(mBeautyStyle, getRealProgress(mBeautyStyleProgress), getRealProgress(mBeautyMeiBaiProgress), getRealProgress(mBeautyHongRunProgress));
    }

    @Override
    public void setVideoProcessListener(TXLivePusher.VideoCustomProcessListener listener)
    {
        mTXPusher.setVideoProcessListener(listener);
        FLogger.get(PushSDKLogger.class).info("setVideoProcessListener:" + listener);
    }

    @Override
    public void setWatermark(Bitmap bitmap)
    {
        FLogger.get(PushSDKLogger.class).info("setWatermark:" + bitmap);
        if (bitmap == null)
        {
            // Null clears the watermark with zero placement, while a bitmap gets fixed placement
            // values; updatePushConfig then applies the config, so init must have run.
            getTXPushConfig().setWatermark(null, 0, 0, 0);
        } else
        {
            getTXPushConfig().setWatermark(bitmap, 0.02f, 0.05f, 0.2f);
        }
        updatePushConfig();
    }

    private void setPushState(IPushSDK.PushState pushState)
    {
        IPushSDK.PushState old = mPushState;
        // Only real changes are stored and logged.
        if (old != pushState)
        {
            mPushState = pushState;
            FLogger.get(PushSDKLogger.class).info("setPushState: " + old + " -> " + pushState);
        }
    }

    @Override
    public void destroy()
    {
        // Nothing to release before init or after an earlier destroy.
        if (mTXPusher == null)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info("destroy:" + mTXVideoView);
        mPushCamera.stopCamera();
        stopPush();
        // Runs while mTXPusher is still set, because setVideoProcessListener calls it directly.
        setVideoProcessListener(null);

        if (mTXVideoView != null)
        {
            mTXVideoView.onDestroy();
            mTXVideoView = null;
        }

        if (mTXPushConfig != null)
        {
            // Drops the pause image reference before discarding the config; getTXPushConfig
            // creates a fresh one on next use.
            mTXPushConfig.setPauseImg(null);
            mTXPushConfig = null;
        }

        // Fields are cleared last so the calls above still reach the old objects; camera direction
        // goes back to front.
        mTXPusher = null;
        mPushConfig = null;
        mPushCamera = null;
        mMirrorBackup = false;
        mIsCameraFront = true;
    }

    /**
     * Created lazily, so init, setWatermark and the camera hook all edit the same object until
     * destroy clears it.
     */
    private TXLivePushConfig getTXPushConfig()
    {
        if (mTXPushConfig == null)
        {
            mTXPushConfig = new TXLivePushConfig();
        }
        return mTXPushConfig;
    }

    /**
     * Applies the shared config to the pusher; requires a non-null mTXPusher.
     */
    private void updatePushConfig()
    {
        mTXPusher.setConfig(getTXPushConfig());
    }

    /**
     * Read only when init builds the camera, so it must be called before init.
     */
    public void setIsCameraFront(boolean isCameraFront)
    {
        mIsCameraFront = isCameraFront;
    }

    private static int getRealProgress(int value)
    {
        // Maps progress by value / 100 * 10, truncated: 55 gives 5.5 then 5, 100 gives 10, 9 gives
        // 0.
        return (int) (value / 100f * 10);
    }
}
