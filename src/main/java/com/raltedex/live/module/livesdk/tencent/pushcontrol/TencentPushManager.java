/*
 * Drives one Tencent live pusher behind the push SDK interfaces. setPreviewView builds a
 * TXLivePusher on a TXCloudVideoView along with the settings, camera and background-music helpers,
 * and destroy tears them all down. One TXLivePushConfig is built lazily and shared by every
 * setter, and changes reach the pusher only when applyConfig passes it in. Push state goes from
 * Idle to Started in stop(), to Pushing on SDK event 1002, to Paused in release(), back to Pushing
 * in startPreview(), and to Idle in stopPreview(), and each change is announced through a
 * state-listener proxy. A disconnect event stops the push and, three seconds later on the main
 * thread, starts it again and re-pauses it if it had been paused.
 */
package com.raltedex.live.module.livesdk.tencent.pushcontrol;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import com.raltedex.live.module.livesdk.R;
import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.raltedex.live.module.livesdk.push.IPushCamera.CameraState;
import com.raltedex.live.module.livesdk.push.IPushMusic;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.push.IPushSDK.PushState;
import com.raltedex.live.module.livesdk.push.PushConfig;
import com.raltedex.live.module.livesdk.quality.PushQualityMonitor;
import com.raltedex.live.module.livesdk.tencent.quality.PusherQualityStats;
import com.raltedex.live.module.log.PushSDKLogger;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TencentPushManager implements TencentBeautyPushSDK
{
    // ================================ 构造&单例 ===================================

    private static TencentPushManager instance;

    /**
     * Lazily creates the shared manager; the lock is taken only while the instance is still null,
     * and the second null check stops two threads that both saw null from each creating one.
     */
    public static TencentPushManager getInstance()
    {
        if (instance == null)
        {
            synchronized (TencentPushManager.class)
            {
                if (instance == null)
                {
                    instance = new TencentPushManager();
                }
            }
        }
        return instance;
    }

    private TencentPushManager()
    {
    }

    // ============================= 事件监听 ===============================

    private IPushSDK.PushStartedListener newPushStartListener()
    {
        // Each notification builds a new FStream proxy for the listener interface and calls it
        // once; nothing is cached between events.
        return new com.sd.lib.stream.FStream.ProxyBuilder().build(IPushSDK.PushStartedListener.class);
    }

    private IPushSDK.PushStateListener newPushStateListener()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().build(IPushSDK.PushStateListener.class);
    }

    private IPushSDK.PushErrorListener newToastNotifier()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().build(IPushSDK.PushErrorListener.class);
    }


    private TXLivePusher pusher;
    private TXCloudVideoView videoView;

    /**
     * Built around the current pusher; its flash override clears autoPausedByCamera, so a manual
     * flash change is not undone by a later camera switch.
     */
    private TencentPushSettings linkMicHelper;
    private TencentCameraController cameraSwitcher;
    private TencentBgmPlayer musicController;

    /**
     * Changed only through setPushState, so every change is logged and announced.
     */
    private PushState pushState = PushState.Idle;
    /**
     * Kept across destroy(), so the next setPreviewView applies it again through start().
     */
    private VideoResolution resolution = VideoResolution.Standard;
    private boolean frontCamera = true;

    /**
     * stop() does nothing while this is null or empty, and destroy() clears it.
     */
    private String url;


    /**
     * Run at the start of every start(), before the resolution's quality and bitrate are applied;
     * it survives destroy().
     */
    private Runnable defaultConfigCallback;

    @Override
    public void setPreviewView(final View view)
    {
        // Only a TXCloudVideoView is accepted because its onPause, onResume and onDestroy are
        // called directly later.
        if (!(view instanceof TXCloudVideoView))
        {
            throw new IllegalArgumentException("view should be instanceof TXCloudVideoView");
        }

        // Tears down any previous pusher. If one existed, this also discards the old config; the
        // camera facing set before this call is kept.
        boolean front = frontCamera;
        destroy();
        frontCamera = front;

        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("init push:" + view);
        videoView = (TXCloudVideoView) view;
        // A new pusher for every call; each helper below is rebuilt around it.
        pusher = new TXLivePusher(view.getContext());

        getConfig().setFrontCamera(frontCamera);
        getConfig().setTouchFocus(false);
        // Reconnect settings inside the SDK (10 tries, interval 3); the manager's own retry after
        // event -1307 is separate.
        getConfig().setConnectRetryCount(10);
        getConfig().setConnectRetryInterval(3);

        // Decoded at the resource's own density; null if the id is 0 or decoding fails.
        Bitmap bitmap = loadBitmap(view.getContext(), R.drawable.livesdk_bg_pause_image);
        getConfig().setPauseImg(bitmap);
        getConfig().setPauseImg(Integer.MAX_VALUE, 5);
        // Both flags, so a pause covers video and audio together.
        getConfig().setPauseFlag(TXLiveConstants.PAUSE_FLAG_PAUSE_VIDEO | TXLiveConstants.PAUSE_FLAG_PAUSE_AUDIO);

        // Runs before the helpers below exist, so getCamera(), getPushConfig() and getMusic()
        // still return null while the ready callback runs here.
        start();

        linkMicHelper = new TencentPushSettings(pusher)
        {
            @Override
            public void setFlashEnabled(boolean enable)
            {
                super.setFlashEnabled(enable);
                autoPausedByCamera = false;
            }
        };

        // Starts with the facing taken from frontCamera.
        cameraSwitcher = new TencentCameraController(null, pusher, videoView, frontCamera ? CameraState.Front : CameraState.Back)
        {
            @Override
            protected void onCameraStateChanged(CameraState old, CameraState now)
            {
                super.onCameraStateChanged(old, now);

                // Closing the camera leaves the config's facing and the flash as they were.
                if (now == CameraState.Close)
                {
                    return;
                }

                if (now == CameraState.Back)
                {
                    // Keeps the shared config's facing in step with the camera, since applyConfig
                    // sends the whole config to the pusher again.
                    TencentPushManager.this.getConfig().setFrontCamera(false);
                    if (linkMicHelper.isFlashEnabled())
                    {
                        linkMicHelper.setFlashEnabled(false);
                        // Must follow setFlashEnabled, because the overridden setFlashEnabled
                        // clears this flag.
                        autoPausedByCamera = true;
                    }
                } else if (now == CameraState.Front)
                {
                    TencentPushManager.this.getConfig().setFrontCamera(true);
                    if (autoPausedByCamera)
                    {
                        linkMicHelper.setFlashEnabled(true);
                        autoPausedByCamera = false;
                    }
                }
            }
        };
        musicController = new TencentBgmPlayer(null, pusher);
    }

    @Override
    public void start()
    {
        // Returns quietly before setPreviewView has built a pusher.
        if (pusher == null)
        {
            return;
        }
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setConfigDefault");
        // The callback runs first, so anything it puts in the config is applied by
        // updatePushResolution, except bitrate and hardware acceleration, which that call
        // overwrites.
        if (defaultConfigCallback != null)
        {
            defaultConfigCallback.run();
        }
        updatePushResolution();
    }

    @Override
    public void pause()
    {
        // Only switches the pusher's quality preset to 4; unlike resume(), the config and its
        // bitrate are neither changed nor reapplied.
        if (pusher == null)
        {
            return;
        }
        // 连麦大主播画质
        pusher.setVideoQuality(4, false, false);
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setConfigLinkMicMain");
    }

    @Override
    public void resume()
    {
        // Writes bitrate 200 into the shared config, where it stays until updatePushResolution
        // writes the resolution's bitrate again.
        if (pusher == null)
        {
            return;
        }
        // 连麦小主播画质
        pusher.setVideoQuality(5, false, false);
        getConfig().setVideoBitrate(200);
        applyConfig();
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setConfigLinkMicSub");
    }

    @Override
    public void setReadyCallback(Runnable callback)
    {
        // Only stored; it runs on the next start(), including the one inside setPreviewView.
        this.defaultConfigCallback = callback;
    }

    @Override
    public void setVideoResolution(VideoResolution resolution)
    {
        if (resolution == null)
        {
            throw new IllegalArgumentException("resolution is null when setPushResolution()");
        }
        // An unchanged value returns before anything is reapplied; a changed one goes through
        // updatePushResolution, which needs a pusher from setPreviewView.
        if (this.resolution == resolution)
        {
            return;
        }
        this.resolution = resolution;
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setPushResolution:" + resolution);
        updatePushResolution();
    }

    private void updatePushResolution()
    {
        // Each resolution picks a preset and a bitrate, for example High gives preset 2 and
        // bitrate 1000.
        switch (resolution)
        {
            case Standard:
                pusher.setVideoQuality(1, false, false);
                getConfig().setVideoBitrate(700);
                break;
            case High:
                pusher.setVideoQuality(2, false, false);
                getConfig().setVideoBitrate(1000);
                break;
            case Super:
                pusher.setVideoQuality(3, false, false);
                getConfig().setVideoBitrate(1500);
                break;
        }
        // Turns hardware acceleration back on at every call, including after event 1103 switched
        // it off.
        getConfig().setHardwareAcceleration(1);
        applyConfig();
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("updatePushResolution:" + resolution);
    }

    /**
     * Setters only change this object; the pusher sees the changes when applyConfig hands it over,
     * and destroy() drops it.
     */
    private TXLivePushConfig pushConfig;

    private TXLivePushConfig getConfig()
    {
        if (pushConfig == null)
        {
            pushConfig = new TXLivePushConfig();
        }
        return pushConfig;
    }

    private void applyConfig()
    {
        // Needs a non-null pusher; the whole config goes each time, so every earlier setting is
        // sent again too.
        pusher.setConfig(getConfig());
    }


    @Override
    public void setPushUrl(String url)
    {
        // Only stored; the push begins in stop().
        this.url = url;
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setUrl:" + url);
    }

    @Override
    public void stop()
    {
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        // Only from Idle, so calls while Started, Pushing or Paused do nothing.
        if (pushState == PushState.Idle)
        {
            // Config and camera are set up and the listener attached before startPusher, so events
            // from this push reach the listener.
            applyConfig();
            cameraSwitcher.open();

            pusher.setPushListener(listener);
            int result = pusher.startPusher(url);
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("startPush:" + url + "result: " + result);

            // Started is set whatever startPusher returns; the result is only logged, and Pushing
            // waits for event 1002.
            setPushState(PushState.Started);
        }
    }

    /**
     * Set by release() while Started, cleared when event 1002 arrives while Paused.
     */
    private boolean resumeOnBegin;

    @Override
    public void release()
    {
        // Pauses from Started or Pushing only; Idle and Paused are left alone, and the view is
        // paused before the pusher.
        if (pushState == PushState.Started || pushState == PushState.Pushing)
        {
            if (pushState == PushState.Started)
            {
                // The begin event has not arrived yet. Arriving while Paused, that event re-pauses
                // the push instead of reporting Pushing.
                resumeOnBegin = true;
            }
            videoView.onPause();
            pusher.pausePusher();
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("pausePush");
            setPushState(PushState.Paused);
        }
    }


    @Override
    public void startPreview()
    {
        // Resumes only from Paused. A retry still pending after a disconnect then stays unpaused.
        retryPaused = false;
        if (pushState == PushState.Paused)
        {
            // Resumes view then pusher, the reverse of release(), and reports Pushing at once
            // without waiting for an event.
            videoView.onResume();
            pusher.resumePusher();
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("resumePush");
            setPushState(PushState.Pushing);
        }
    }

    @Override
    public void stopPreview()
    {
        // Works from any non-Idle state, Paused included.
        if (pushState == PushState.Idle)
        {
            return;
        }

        // Cancels a pending reconnect so the stopped push is not restarted three seconds later.
        cancelScheduledRetry();
        // Detached before stopPusher so events from this push are no longer handled.
        pusher.setPushListener(null);
        pusher.stopPusher();
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("stopPush");
        setPushState(PushState.Idle);
    }

    @Override
    public PushState getState()
    {
        return pushState;
    }

    private void setPushState(PushState newState)
    {
        PushState old = this.pushState;
        // Same-state calls are dropped, so listeners see only real changes.
        if (old == newState)
        {
            return;
        }
        this.pushState = newState;
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setPushState: " + old + " -> " + pushState);
        newPushStateListener().onPushStateChanged(old, pushState);
    }

    // =================================== Camera ======================================

    @Override
    public IPushCamera getCamera()
    {
        // Null before setPreviewView and after destroy(), as are the settings and music getters
        // below.
        return cameraSwitcher;
    }

    // =================================== Settings ========================================

    @Override
    public PushConfig getPushConfig()
    {
        return linkMicHelper;
    }


    // =============================== Bgm ========================================

    @Override
    public IPushMusic getMusic()
    {
        return musicController;
    }

    //===================================== Stats =========================================

    private PusherQualityStats qualityCollector;
    /**
     * Last bundle from onNetStatus, kept as the same reference; null until the first status
     * arrives.
     */
    private Bundle netStatusBundle;

    @Override
    public PushQualityMonitor getQualityMonitor()
    {
        // Created once, then refreshed from the stored net status on every call; destroy() drops
        // the collector but not the stored bundle.
        if (qualityCollector == null)
        {
            qualityCollector = new PusherQualityStats();
        }
        qualityCollector.updateFromBundle(netStatusBundle);
        return qualityCollector;
    }


    // =============================== Video Processor ====================================

    @Override
    public void setBeautyFilter(Bitmap bitmap)
    {
        // Needs a pusher from setPreviewView, like every pusher call below.
        pusher.setFilter(bitmap);
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setBeautyFilter:" + bitmap);
    }

    @Override
    public void setBeautyFilterProgress(int progress)
    {
        // Maps 0 to 100 onto 0.0 to 1.0; for example 50 becomes 0.5f.
        pusher.setSpecialRatio(progress / 100.0f);
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setBeautyFilterProgress:" + progress);
    }

    /**
     * All kept so each setBeautyType call sends the full set even when it changes only one value.
     */
    private int beautyType;
    private int beautyProgress;
    private int beautySmoothness;
    private int beautyWhiteness;

    @Override
    public void setBeautyType(int type, int progress)
    {
        // Zero and negative types return here; types above 5 return in the switch's default
        // without touching the pusher.
        if (type <= 0)
        {
            return;
        }
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setBeautyTypeProgress type:" + type + " progress:" + progress);
        // 类型1~3选择美颜风格，4、5单独设置对应级别
        switch (type)
        {
            case 1:
                beautyType = 0;
                beautyProgress = progress;
                break;
            case 2:
                beautyType = 1;
                beautyProgress = progress;
                break;
            case 3:
                beautyType = 2;
                beautyProgress = progress;
                break;
            case 4:
                beautySmoothness = progress;
                break;
            case 5:
                beautyWhiteness = progress;
                break;
            default:
                return;
        }
        // Example: setBeautyType(2, 80) after smoothness 40 and no whiteness call sends style 1,
        // level 8, smoothness level 4 and whiteness level 0.
        pusher.setBeautyFilter(beautyType, toBeautyLevel(beautyProgress), toBeautyLevel(beautySmoothness), toBeautyLevel(beautyWhiteness));
    }

    // 将0~100的进度换算为0~10的级别
    private static int toBeautyLevel(int progress)
    {
        // Truncates, so 55 gives 5.5 and then 5, 100 gives 10, and anything below 10 gives 0.
        return (int) (progress / 100f * 10);
    }


    @Override
    public void setVideoProcessListener(TXLivePusher.VideoCustomProcessListener listener)
    {
        // Null removes the listener, as destroy() does.
        pusher.setVideoProcessListener(listener);
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setVideoProcessListener:" + listener);
    }

    //====================================== 水印 ============================================

    @Override
    public void setWatermark2(final Bitmap bitmap)
    {
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setWatermark:" + bitmap);
        // Null clears the watermark with zero placement; otherwise the bitmap gets fixed placement
        // values 0.02, 0.05 and 0.2, and either way the config is sent at once, so a pusher must
        // exist.
        if (bitmap == null)
        {
            getConfig().setWatermark(null, 0, 0, 0);
        } else
        {
            getConfig().setWatermark(bitmap, 0.02f, 0.05f, 0.2f);
        }
        applyConfig();
    }

    public void setEnableAutoBitrate(boolean enable)
    {
        getConfig().setAutoAdjustBitrate(enable);
        // Turning it on also sets strategy 0 and the range 600 to 1500; turning it off leaves the
        // last range in the config.
        if (enable)
        {
            getConfig().setAutoAdjustStrategy(0);
            getConfig().setMinVideoBitrate(600);
            getConfig().setMaxVideoBitrate(1500);
        }
        applyConfig();
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setEnableAutoBitrate:" + enable);
    }

    @Override
    public void destroy()
    {
        // Without a pusher nothing is torn down, and the config and url stay as they are.
        if (pusher == null)
        {
            return;
        }
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("destroy:" + videoView);
        // Retry, music, camera and the push are stopped while pusher and helpers are still set,
        // since those calls use them; only then are the references nulled.
        cancelScheduledRetry();
        musicController.stop();
        cameraSwitcher.close();
        stopPreview();

        setVideoProcessListener(null);

        if (videoView != null)
        {
            videoView.onDestroy();
            videoView = null;
        }

        if (pushConfig != null)
        {
            // Drops the config's reference to the pause bitmap before dropping the config itself.
            pushConfig.setPauseImg(null);
            pushConfig = null;
        }

        url = null;
        pusher = null;
        linkMicHelper = null;
        cameraSwitcher = null;
        musicController = null;
        qualityCollector = null;
        autoPausedByCamera = false;
        // Reset to front, which is why setPreviewView saves and restores the facing around its own
        // destroy() call; resolution and the ready callback are not reset.
        frontCamera = true;
    }

    // ============================ Control ======================================

    private boolean autoPausedByCamera;

    private static Bitmap loadBitmap(Context context, int resId)
    {
        // Id 0 gives null without touching resources.
        if (resId == 0)
        {
            return null;
        }
        Resources resources = context.getResources();
        TypedValue value = new TypedValue();
        // The stream is opened only to fill value with the resource's density, then closed at
        // once.
        InputStream stream = resources.openRawResource(resId, value);
        try
        {
            stream.close();
        } catch (IOException ignored)
        {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Target density equals the resource density, so the decoded bitmap is not scaled to the
        // screen density.
        opts.inTargetDensity = value.density;

        return BitmapFactory.decodeResource(resources, resId, opts);
    }


    // =========================== 推流 ========================================================

    public void setFrontCamera3(boolean front)
    {
        // Read when setPreviewView builds a pusher. An outside destroy() resets it to true.
        this.frontCamera = front;
    }

    // ============================= 推流重连 ==============================================================


    private boolean retryPaused;

    /**
     * Main-looper handler, so reconnects run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable retryRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Restarts only if the state is Idle and url is still set; destroy() clears url and
            // cancels this runnable.
            stop();
            // Re-pauses right after restarting when the push was paused at the disconnect and
            // startPreview has not cleared the flag since.
            if (retryPaused)
            {
                release();
            }
        }
    };

    private void scheduleRetry()
    {
        // Cancelling first keeps at most one reconnect pending; each new disconnect restarts the
        // 3000 ms wait.
        cancelScheduledRetry();
        handler.postDelayed(retryRunnable, 3000);
    }

    private void cancelScheduledRetry()
    {
        handler.removeCallbacks(retryRunnable);
    }


    private final ITXLivePushListener listener = new ITXLivePushListener()
    {
        @Override
        public void onPushEvent(int i, Bundle bundle)
        {
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("onPushEvent:" + i);
            switch (i)
            {
                // The paused flag is taken before stopPreview sets Idle, because afterwards the
                // state no longer shows it.
                case -1307:
                {
                    // 网络断开：停止推流，稍后重新推流
                    retryPaused = pushState == PushState.Paused;
                    stopPreview();
                    // Must come after stopPreview, which cancels any pending retry. The retry
                    // calls stop(), which restarts only from Idle with a non-empty url, and
                    // pauses again if the push was paused.
                    scheduleRetry();
                    break;
                }
                case 1101:
                {
                    // Only passes a message to the error-listener proxy; the push goes on.
                    newToastNotifier().onError("网络不稳定，请确保网络通畅");
                    break;
                }
                case 1002:
                {
                    // 暂停期间收到推流开始事件时，保持暂停
                    if (pushState == PushState.Paused)
                    {
                        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("push is paused but receive push begin event");
                        // Any begin event while paused is swallowed. State stays
                        // Paused and no start listener fires.
                        resumeOnBegin = false;
                        if (videoView != null)
                        {
                            videoView.onPause();
                        }
                        if (pusher != null)
                        {
                            pusher.pausePusher();
                        }
                    } else
                    {
                        // Reached from Started or Pushing; a Pushing-to-Pushing change is dropped
                        // by setPushState, but the start listener still fires.
                        setPushState(PushState.Pushing);
                        newPushStartListener().onStarted();
                    }
                    break;
                }
                case 1008:
                {
                    if (bundle != null)
                    {
                        // The first event parameter, or -1 if absent, is read only for the log.
                        int type = bundle.getInt("EVT_PARAM1", -1);
                        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("onPushEvent PUSH_EVT_START_VIDEO_ENCODER encode type:" + type);
                    }
                    break;
                }
                case 1103:
                {
                    // 硬件编码失败，改用软件编码
                    getConfig().setHardwareAcceleration(0);
                    // Applied at once; a later start() or resolution change turns acceleration
                    // back on.
                    applyConfig();
                    break;
                }
            }
        }

        @Override
        public void onNetStatus(Bundle bundle)
        {
            // Only the reference is stored; nothing is computed until getQualityMonitor is called.
            netStatusBundle = bundle;
        }
    };
}
