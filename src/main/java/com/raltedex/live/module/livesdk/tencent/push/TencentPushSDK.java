/*
 * Drives one shared TXLivePusher for camera capture and beauty effects. setPreviewView tears down
 * any previous pusher, builds a new one for the view, and creates the settings and camera objects
 * tied to it; most other methods need that call first. stop applies the pending TXLivePushConfig,
 * opens the camera and marks the state Started. release pauses the view and pusher back to Idle,
 * startPreview resumes them, stopPreview closes the camera, and destroy drops everything. The
 * camera hook and the settings override share mirrorResetPending to turn mirroring off on the back
 * camera and restore it on returning to the front.
 */
package com.raltedex.live.module.livesdk.tencent.push;

import android.graphics.Bitmap;
import android.view.View;

import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.raltedex.live.module.livesdk.push.IPushMusic;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.push.PushConfig;
import com.raltedex.live.module.livesdk.quality.PushQualityMonitor;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentBeautyPushSDK;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushSettings;
import com.raltedex.live.module.log.PushSDKLogger;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TencentPushSDK implements TencentBeautyPushSDK
{
    /**
     * Created lazily once. The null check is repeated inside the class lock, so two threads that
     * both pass the first check still build a single instance.
     */
    private static TencentPushSDK instance;

    private TencentPushSDK()
    {
    }

    public static TencentPushSDK getInstance()
    {
        if (instance == null)
        {
            synchronized (TencentPushSDK.class)
            {
                if (instance == null)
                {
                    instance = new TencentPushSDK();
                }
            }
        }
        return instance;
    }

    private TXCloudVideoView videoView;
    private TXLivePusher pusher;

    private TXLivePushConfig pushConfig;
    /**
     * Read only when setPreviewView builds the pusher config and camera, so a later change has no
     * effect until the next setPreviewView. destroy resets it to true.
     */
    private boolean frontCamera = true;
    private IPushSDK.PushState pushState = IPushSDK.PushState.Idle;

    private TencentPushSettings settings;
    private TencentPushCamera cameraController;
    private int beautyType;
    private int beautyProgress;
    private int ruddyProgress;
    private int whitenProgress;
    /**
     * Set when turning to the back camera forced mirroring off, so that the next turn to the front
     * turns it back on. Any other mirror change made through the settings clears it.
     */
    private boolean mirrorResetPending;

    public void setFrontCamera(boolean frontCamera)
    {
        this.frontCamera = frontCamera;
    }

    @Override
    public void setPreviewView(View view)
    {
        if (view instanceof TXCloudVideoView)
        {
            //避免多次赋值
            destroy();

            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("init push:" + view);
            this.videoView = (TXCloudVideoView) view;
            this.pusher = new TXLivePusher(view.getContext());

            // The config is only built here. It reaches the pusher when stop or setWatermark2
            // calls applyConfig.
            getPushConfig2().setFrontCamera(frontCamera);
            getPushConfig2().setTouchFocus(false);

            getPushConfig2().setPauseFlag(TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO | TXLiveConstants.PAUSE_FLAG_PAUSE_AUDIO);

            this.start();
            settings = new TencentPushSettings(pusher)
            {
                @Override
                public void setFlashEnabled(boolean flash)
                {
                    super.setFlashEnabled(flash);
                    // This runs after the super call, so a mirror change made by the camera hook
                    // below also clears the flag. That is why the hook sets the flag only after
                    // calling this setter.
                    mirrorResetPending = false;
                }
            };
            // The starting side follows frontCamera. The tag is null, so the camera's stream
            // events go out under a null tag.
            cameraController = new TencentPushCamera(null, pusher, videoView, frontCamera ? IPushCamera.CameraState.Front : IPushCamera.CameraState.Back)
            {
                @Override
                protected void onCameraStateChanged(CameraState oldState, CameraState newState)
                {
                    super.onCameraStateChanged(oldState, newState);
                    if (newState == CameraState.Close)
                    {
                        return;
                    }
                    else if (newState == CameraState.Back)
                    {
                        TencentPushSDK.this.getPushConfig2().setFrontCamera(false);
                        // Here isFlashEnabled reports the mirror flag of TencentPushSettings, and
                        // setFlashEnabled(false) turns mirroring off. Example: on the front camera
                        // with mirror on, a switch turns the mirror off and sets pending to true.
                        if (settings.isFlashEnabled())
                        {
                            settings.setFlashEnabled(false);
                            mirrorResetPending = true;
                        }
                    }
                    else if (newState == CameraState.Front)
                    {
                        TencentPushSDK.this.getPushConfig2().setFrontCamera(true);
                        // Continuing the example: switching back to the front sees pending true,
                        // turns mirroring on and clears the flag.
                        if (mirrorResetPending)
                        {
                            settings.setFlashEnabled(true);
                            mirrorResetPending = false;
                        }
                    }
                }
            };
        }
        else
        {
            throw new IllegalArgumentException("view should be instanceof TXCloudVideoView");
        }
    }

    @Override
    public void setPushUrl(String pushUrl)
    {
        // This only logs; the URL is neither stored nor passed to the pusher.
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setUrl:" + pushUrl);
    }

    @Override
    public void stop()
    {
        // Acts only from Idle. It pushes the config and opens the camera, both of which need the
        // pusher from setPreviewView, and then records Started.
        if (pushState == IPushSDK.PushState.Idle)
        {
            applyConfig();
            if (cameraController != null)
            {
                cameraController.open();
            }
            setPushState(IPushSDK.PushState.Started);
        }
    }

    @Override
    public void release()
    {
        if (pushState == IPushSDK.PushState.Started)
        {
            // Pausing needs both the view and the pusher; without them the state stays Started.
            if (videoView == null)
            {
                return;
            }

            if (pusher == null)
            {
                return;
            }

            videoView.onPause();
            pusher.pausePusher();

            setPushState(IPushSDK.PushState.Idle);
        }
    }

    @Override
    public void startPreview()
    {
        if (pushState == IPushSDK.PushState.Idle)
        {
            // Unlike release, the state becomes Started even when there is no view or pusher to
            // resume.
            if (videoView != null && pusher != null)
            {
                videoView.onResume();
                pusher.resumePusher();
            }
            setPushState(IPushSDK.PushState.Started);
        }
    }

    @Override
    public void stopPreview()
    {
        // Only the camera preview is closed; the pusher itself is neither paused nor stopped here.
        if (pushState != IPushSDK.PushState.Idle)
        {
            if (cameraController != null)
            {
                cameraController.close();
            }
            setPushState(IPushSDK.PushState.Idle);
        }
    }

    @Override
    public IPushCamera getCamera()
    {
        return cameraController;
    }

    @Override
    public PushConfig getPushConfig()
    {
        return settings;
    }

    @Override
    public void setVideoResolution(VideoResolution videoResolution)
    {
    }

    @Override
    public void setBeautyFilter(Bitmap filter)
    {
        if (pusher != null)
        {
            pusher.setFilter(filter);
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setBeautyFilter:" + filter);
        }
    }

    @Override
    public void setBeautyFilterProgress(int progress)
    {
        if (pusher != null)
        {
            // Maps 0–100 to a 0–1 ratio, for example 50 → 0.5.
            pusher.setSpecialRatio(progress / 100f);
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setBeautyFilterProgress:" + progress);
        }
    }

    @Override
    public void setBeautyType(int beautyType, int progress)
    {
        // Types 1–3 pick beauty style 0–2 and share one level, 4 sets ruddy and 5 sets whiten.
        // Zero, negative values and anything above 5 are ignored.
        if (beautyType <= 0)
        {
            return;
        }

        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setBeautyTypeProgress type:" + beautyType + " progress:" + progress);
        switch (beautyType)
        {
            case 1:
                this.beautyType = 0;
                this.beautyProgress = progress;
                break;
            case 2:
                this.beautyType = 1;
                this.beautyProgress = progress;
                break;
            case 3:
                this.beautyType = 2;
                this.beautyProgress = progress;
                break;
            case 4:
                this.ruddyProgress = progress;
                break;
            case 5:
                this.whitenProgress = progress;
                break;
            default:
                return;
        }
        // All three levels are resent on every call, each scaled from 0–100. Example:
        // setBeautyType(2, 80) gives style 1 and level 8, with ruddy and whiten still 0 if they
        // were never set.
        pusher.setBeautyFilter(this.beautyType, scaleBeauty(this.beautyProgress), scaleBeauty(this.ruddyProgress), scaleBeauty(this.whitenProgress));
    }

    private static int scaleBeauty(int value)
    {
        // Maps 0–100 to 0–10 with truncation: 55 → 5.5 → 5, and 9 → 0.9 → 0.
        return (int) (value / 100f * 10);
    }

    @Override
    public void setVideoProcessListener(TXLivePusher.VideoCustomProcessListener listener)
    {
        pusher.setVideoProcessListener(listener);
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setVideoProcessListener:" + listener);
    }

    @Override
    public void setWatermark2(Bitmap bmp)
    {
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setWatermark:" + bmp);
        // Null clears the watermark using zero placement; a bitmap uses fixed placement values.
        if (bmp == null)
        {
            getPushConfig2().setWatermark(null, 0, 0, 0);
        }
        else
        {
            getPushConfig2().setWatermark(bmp, 0.02f, 0.05f, 0.2f);
        }
        // Changing the config object alone is not enough; applyConfig hands it to the pusher so
        // the watermark takes effect, which needs a pusher from setPreviewView.
        applyConfig();
    }

    @Override
    public void setReadyCallback(Runnable callback)
    {

    }

    private void setPushState(IPushSDK.PushState state)
    {
        if (this.pushState != state)
        {
            IPushSDK.PushState old = this.pushState;
            this.pushState = state;
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setPushState: " + old + " -> " + state);
        }
    }

    @Override
    public void destroy()
    {
        // Without a pusher there is nothing to release, so the call from setPreviewView does
        // nothing the first time.
        if (pusher == null)
        {
            return;
        }
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("destroy:" + videoView);
        // The camera is closed first; stopPreview then resets a non-Idle push state to Idle.
        this.cameraController.close();
        this.stopPreview();
        setVideoProcessListener(null);

        if (videoView != null)
        {
            videoView.onDestroy();
            videoView = null;
        }
        if (pushConfig != null)
        {
            // Dropping the config means the next setPreviewView starts from a fresh
            // TXLivePushConfig, not one still carrying the old watermark.
            pushConfig.setPauseImg(null);
            pushConfig = null;
        }

        pusher = null;
        settings = null;
        cameraController = null;
        mirrorResetPending = false;
        // Resets the side, so the next setPreviewView starts on the front camera unless
        // setFrontCamera is called first.
        frontCamera = true;
    }

    private TXLivePushConfig getPushConfig2()
    {
        // Created on first use and kept until destroy, so settings made before stop build up on
        // one object.
        if (pushConfig == null)
        {
            pushConfig = new TXLivePushConfig();
        }
        return pushConfig;
    }

    private void applyConfig()
    {
        pusher.setConfig(getPushConfig2());
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void start()
    {

    }

    @Override
    public PushState getState()
    {
        return null;
    }

    @Override
    public IPushMusic getMusic()
    {
        return null;
    }

    @Override
    public PushQualityMonitor getQualityMonitor()
    {
        return null;
    }
}
