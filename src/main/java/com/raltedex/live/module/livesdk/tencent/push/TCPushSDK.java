/*
 * Wraps a single TXLivePusher behind the IPushSDK-style interface: init binds a TXCloudVideoView,
 * creates the pusher and builds the camera, music and config wrappers around it, and destroy tears
 * all of them down again. Push settings accumulate in one lazily created TXLivePushConfig and only
 * reach the pusher when updatePushConfig hands the whole object over. Push state moves Idle to
 * Started on startPush, to Pushing on the begin event or resume, to Paused on pause, and back to
 * Idle on stop, with each real change reported through an FStream callback proxy. Push events can
 * switch encoding, raise a network warning or schedule a delayed restart on the main looper. init
 * must run before the push, beauty and watermark methods, since they dereference the pusher it
 * creates.
 */
package com.raltedex.live.module.livesdk.tencent.push;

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
import com.raltedex.live.module.livesdk.push.IPushConfig;
import com.raltedex.live.module.livesdk.push.IPushMusic;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.quality.PushQuality;
import com.raltedex.live.module.livesdk.tencent.quality.TCPushQuality;
import com.raltedex.live.module.log.PushSDKLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One shared instance holds all pusher state, so a second init replaces the view and pusher of the
 * first.
 */
public class TCPushSDK implements ITCPushSDK
{
    private static TCPushSDK sInstance;

    private TCPushSDK()
    {

    }

    /**
     * Creates the instance on first call with a check both outside and inside the class lock, so
     * concurrent first calls still end up with one object.
     */
    public static TCPushSDK getInstance()
    {
        if (sInstance == null)
        {
            synchronized (TCPushSDK.class)
            {
                if (sInstance == null)
                {
                    sInstance = new TCPushSDK();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds a new FStream proxy of the callback interface on every call; state, start and error
     * notifications are all sent through such proxies.
     */
    private IPushSDK.PushCallback getPushCallback()
    {
        return new FStream.ProxyBuilder().build(IPushSDK.PushCallback.class);
    }

    private IPushSDK.PushStateChangeCallback getPushStateChangeCallback()
    {
        return new FStream.ProxyBuilder().build(IPushSDK.PushStateChangeCallback.class);
    }

    private IPushSDK.PushErrorCallback getPushErrorCallback()
    {
        return new FStream.ProxyBuilder().build(IPushSDK.PushErrorCallback.class);
    }

    /**
     * Starts at Idle, which is the only state from which startPush begins a push.
     */
    private IPushSDK.PushState mPushState = IPushSDK.PushState.Idle;
    private VideoResolution mPushResolution = VideoResolution.Standard;

    private String mUrl;
    private TCPushCamera mPushCamera;
    private TCPushMusic mPushMusic;
    /**
     * Created in init and cleared in destroy, so these wrappers are null before init and after
     * destroy.
     */
    private TCPushConfig mPushConfig;
    private TCPushQuality mPushQuality;

    private TXCloudVideoView mTXVideoView;
    private TXLivePusher mTXPusher;
    /**
     * Shared by every setting method; see getTXPushConfig for its lazy creation.
     */
    private TXLivePushConfig mTXPushConfig;

    /**
     * Rejects any view that is not a TXCloudVideoView before touching state, so a bad argument
     * leaves the previous session intact.
     */
    @Override
    public void init(View view)
    {
        if (!(view instanceof TXCloudVideoView))
        {
            throw new IllegalArgumentException("view should be instanceof TXCloudVideoView");
        }

        // Releases any previous pusher and view first. mIsCameraFront is kept across the reset
        // that destroy() performs, so it is still the caller's choice when read below.
        boolean isCameraFront = mIsCameraFront;
        destroy();
        mIsCameraFront = isCameraFront;
        FLogger.get(PushSDKLogger.class).info("init push:" + view);

        mTXVideoView = (TXCloudVideoView) view;
        mTXPusher = new TXLivePusher(view.getContext());

        getTXPushConfig().setFrontCamera(mIsCameraFront);
        getTXPushConfig().setTouchFocus(false);
        getTXPushConfig().setConnectRetryCount(10);
        getTXPushConfig().setConnectRetryInterval(3);
        Bitmap pauseImg = getBitmapFromRes(view.getContext(), R.drawable.livesdk_bg_pause_image);
        getTXPushConfig().setPauseImg(pauseImg);
        // Both pause image calls land on the same config, which setPauseFlag and setConfigDefault
        // then extend before any config is handed to the pusher.
        getTXPushConfig().setPauseImg(Integer.MAX_VALUE, 5);
        // 暂停时同时暂停视频和音频
        getTXPushConfig().setPauseFlag(3);
        // Runs the default-config hook and applies the stored resolution, which also hands this
        // freshly built config to the new pusher.
        setConfigDefault();

        // An explicit setMirror call clears the pending restore, so a mirror choice made while on
        // the back camera is not overridden on the way back to the front.
        mPushConfig = new TCPushConfig(mTXPusher)
        {
            @Override
            public void setMirror(boolean mirror)
            {
                super.setMirror(mirror);
                mMirrorBackup = false;
            }
        };

        // Starts in the camera state chosen by mIsCameraFront; the overridden callback keeps the
        // push config and the mirror flag in step with camera switches.
        mPushCamera = new TCPushCamera(null, mTXPusher, mTXVideoView, mIsCameraFront ? IPushCamera.CameraState.Front : IPushCamera.CameraState.Back)
        {
            @Override
            protected void onCameraStateChanged(IPushCamera.CameraState oldState, IPushCamera.CameraState newState)
            {
                super.onCameraStateChanged(oldState, newState);

                if (newState == IPushCamera.CameraState.Close)
                {
                    return;
                }

                if (newState == IPushCamera.CameraState.Back)
                {
                    getTXPushConfig().setFrontCamera(false);
                    // Mirroring is switched off for the back camera and remembered; the flag is
                    // set after setMirror because the overridden setMirror clears it.
                    if (mPushConfig.isMirror())
                    {
                        mPushConfig.setMirror(false);
                        mMirrorBackup = true;
                    }
                } else if (newState == IPushCamera.CameraState.Front)
                {
                    getTXPushConfig().setFrontCamera(true);
                    // Restores mirroring only if it was switched off by the back-camera switch,
                    // then clears the flag because the override has just cleared it as well.
                    if (mMirrorBackup)
                    {
                        mPushConfig.setMirror(true);
                        mMirrorBackup = false;
                    }
                }
            }
        };

        mPushMusic = new TCPushMusic(null, mTXPusher);
    }

    /**
     * Optional hook run by setConfigDefault before the resolution settings are applied.
     */
    private Runnable mRunnableConfigDefault;

    /**
     * Does nothing before init. The hook runs first and updatePushResolution second, so the
     * resolution's quality and bitrate win over any the hook sets.
     */
    @Override
    public void setConfigDefault()
    {
        if (mTXPusher == null)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info("setConfigDefault");

        if (mRunnableConfigDefault != null)
        {
            mRunnableConfigDefault.run();
        }

        updatePushResolution();
    }

    /**
     * Changes only the pusher's video quality; unlike setConfigLinkMicSub it does not hand the
     * config over again.
     */
    @Override
    public void setConfigLinkMicMain()
    {
        if (mTXPusher == null)
        {
            return;
        }

        // 连麦主播画质
        mTXPusher.setVideoQuality(4, false, false);

        FLogger.get(PushSDKLogger.class).info("setConfigLinkMicMain");
    }

    @Override
    public void setConfigLinkMicSub()
    {
        if (mTXPusher == null)
        {
            return;
        }

        // 连麦小主播画质
        mTXPusher.setVideoQuality(5, false, false);
        // The lower bitrate lives in the shared config, so it stays until setConfigDefault or a
        // resolution change overwrites it.
        getTXPushConfig().setVideoBitrate(200);
        updatePushConfig();

        FLogger.get(PushSDKLogger.class).info("setConfigLinkMicSub");
    }

    @Override
    public void setRunnableConfigDefault(Runnable run)
    {
        mRunnableConfigDefault = run;
    }

    /**
     * Throws on null instead of keeping the old value.
     */
    @Override
    public void setPushResolution(VideoResolution resolution)
    {
        if (resolution == null)
        {
            throw new IllegalArgumentException("resolution is null when setPushResolution()");
        }

        // Re-applies only on a real change. updatePushResolution dereferences mTXPusher, so before
        // init() the value is only stored and init() applies it.
        if (mPushResolution != resolution)
        {
            mPushResolution = resolution;
            FLogger.get(PushSDKLogger.class).info("setPushResolution:" + resolution);
            if (mTXPusher != null)
            {
                updatePushResolution();
            }
        }
    }

    @Override
    public void setUrl(String url)
    {
        mUrl = url;
        FLogger.get(PushSDKLogger.class).info("setUrl:" + url);
    }

    /**
     * Returns silently when no URL is set or the state is not Idle, so repeated calls and calls
     * during a push are no-ops; it requires init to have run.
     */
    @Override
    public void startPush()
    {
        if (TextUtils.isEmpty(mUrl))
        {
            return;
        }

        if (mPushState == IPushSDK.PushState.Idle)
        {
            updatePushConfig();
            mPushCamera.startCamera();

            mTXPusher.setPushListener(mPushListener);
            // The start result is only logged; the state moves to Started whatever value comes
            // back.
            int result = mTXPusher.startPusher(mUrl);

            FLogger.get(PushSDKLogger.class).info("startPush:" + mUrl + "result: " + result);
            setPushState(IPushSDK.PushState.Started);
        }
    }

    /**
     * Set when pausing in Started and cleared when the begin event arrives while paused.
     */
    private boolean mIsPausedBeforePushing;

    @Override
    public void pausePush()
    {
        // Only a Started or Pushing push can be paused; Idle and Paused are left untouched.
        if (mPushState == IPushSDK.PushState.Started || mPushState == IPushSDK.PushState.Pushing)
        {
            if (mPushState == IPushSDK.PushState.Started)
            {
                // Pausing happened before the begin event arrived. Arriving while Paused, that
                // event re-applies the pause.
                mIsPausedBeforePushing = true;
            }

            mTXVideoView.onPause();
            mTXPusher.pausePusher();
            FLogger.get(PushSDKLogger.class).info("pausePush");
            setPushState(IPushSDK.PushState.Paused);
        }
    }

    @Override
    public void resumePush()
    {
        // Cleared even when not paused, so a pending delayed restart will not pause again after
        // the caller has asked to resume.
        mRetryPaused = false;
        if (mPushState == IPushSDK.PushState.Paused)
        {
            mTXVideoView.onResume();
            mTXPusher.resumePusher();
            FLogger.get(PushSDKLogger.class).info("resumePush");
            setPushState(IPushSDK.PushState.Pushing);
        }
    }

    @Override
    public void stopPush()
    {
        // Stopping an Idle push is a no-op, which keeps the state callback from firing twice.
        if (mPushState == IPushSDK.PushState.Idle)
        {
            return;
        }

        // Cancels a scheduled restart so a stopped push is not started again three seconds later.
        removePushRunnable();

        // The listener is detached before stopping, so events raised by the stop itself are not
        // handled.
        mTXPusher.setPushListener(null);
        mTXPusher.stopPusher();
        FLogger.get(PushSDKLogger.class).info("stopPush");
        setPushState(IPushSDK.PushState.Idle);
    }

    @Override
    public IPushSDK.PushState getPushState()
    {
        return mPushState;
    }

    /**
     * Notifies only on a real transition; setting the current state again fires no callback.
     */
    private void setPushState(IPushSDK.PushState state)
    {
        if (mPushState == state)
        {
            return;
        }

        IPushSDK.PushState old = mPushState;
        mPushState = state;

        FLogger.get(PushSDKLogger.class).info("setPushState: " + old + " -> " + state);
        getPushStateChangeCallback().onPushStateChanged(old, mPushState);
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
        return mPushMusic;
    }

    /**
     * The quality object is reused and parsed again on each call from the latest net status
     * bundle, so it reflects the most recent onNetStatus report.
     */
    @Override
    public PushQuality getPushQuality()
    {
        if (mPushQuality == null)
        {
            mPushQuality = new TCPushQuality();
        }
        mPushQuality.parse(mNetStatusBundle);
        return mPushQuality;
    }

    // region beauty

    @Override
    public void setBeautyFilter(Bitmap bitmap)
    {
        mTXPusher.setFilter(bitmap);
        FLogger.get(PushSDKLogger.class).info("setBeautyFilter:" + bitmap);
    }

    @Override
    public void setBeautyFilterProgress(int progress)
    {
        // Maps a 0 to 100 progress onto a ratio, for example 50 becomes 0.5.
        mTXPusher.setSpecialRatio(progress / 100f);
        FLogger.get(PushSDKLogger.class).info("setBeautyFilterProgress:" + progress);
    }


    /**
     * The last value of each beauty setting is kept because the pusher call takes all of them
     * together.
     */
    private int mBeautyStyle;
    private int mBeautyStyleProgress;
    private int mBeautyMeiBaiProgress;
    private int mBeautyHongRunProgress;

    /**
     * Types 1 to 3 share one style slot and one progress, so picking another style replaces both;
     * types 4 and 5 keep their own progress.
     */
    @Override
    public void setBeautyTypeProgress(int type, int progress)
    {
        // Zero, negative and unknown types return before anything is sent to the pusher.
        if (type <= 0)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info("setBeautyTypeProgress type:" + type + " progress:" + progress);

        // 类型1~3选择美颜风格，4为美白，5为红润
        switch (type)
        {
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


        // Each progress is scaled to a 0 to 10 range by getRealProgress, for example style 75,
        // whitening 40 and ruddiness 0 become 7, 4 and 0.
        mTXPusher.setBeautyFilter(mBeautyStyle, getRealProgress(mBeautyStyleProgress), getRealProgress(mBeautyMeiBaiProgress), getRealProgress(mBeautyHongRunProgress));
    }

    // endregion beauty


    @Override
    public void setVideoProcessListener(TXLivePusher.VideoCustomProcessListener listener)
    {
        mTXPusher.setVideoProcessListener(listener);
        FLogger.get(PushSDKLogger.class).info("setVideoProcessListener:" + listener);
    }

    /**
     * A null bitmap clears the watermark with zero placement values; any other bitmap is placed
     * with fixed values. Either way the config is handed over at once.
     */
    @Override
    public void setWatermark(Bitmap bitmap)
    {
        FLogger.get(PushSDKLogger.class).info("setWatermark:" + bitmap);
        if (bitmap == null)
        {
            getTXPushConfig().setWatermark(null, 0, 0, 0);
        } else
        {
            getTXPushConfig().setWatermark(bitmap, 0.02f, 0.05f, 0.2f);
        }
        updatePushConfig();
    }


    /**
     * Enabling sets strategy 0 and bitrate bounds 600 to 1500; disabling only turns the flag off
     * and leaves earlier bounds in the config.
     */
    public void setEnableAutoBitrate(boolean mEnableAutoBitrate)
    {
        getTXPushConfig().setAutoAdjustBitrate(mEnableAutoBitrate);
        if (mEnableAutoBitrate)
        {
            getTXPushConfig().setAutoAdjustStrategy(0);
            getTXPushConfig().setMinVideoBitrate(600);
            getTXPushConfig().setMaxVideoBitrate(1500);
        }
        updatePushConfig();
        FLogger.get(PushSDKLogger.class).info("setEnableAutoBitrate:" + mEnableAutoBitrate);
    }

    /**
     * Does nothing before init. It relies on init having created the music and camera wrappers
     * whenever the pusher exists.
     */
    @Override
    public void destroy()
    {
        if (mTXPusher == null)
        {
            return;
        }

        FLogger.get(PushSDKLogger.class).info("destroy:" + mTXVideoView);
        // Music and camera stop before the push, and the processing listener is cleared while the
        // pusher is still set, since setVideoProcessListener dereferences it.
        removePushRunnable();
        mPushMusic.stopPlay();
        mPushCamera.stopCamera();
        stopPush();
        setVideoProcessListener(null);

        if (mTXVideoView != null)
        {
            mTXVideoView.onDestroy();
            mTXVideoView = null;
        }

        if (mTXPushConfig != null)
        {
            mTXPushConfig.setPauseImg(null);
            mTXPushConfig = null;
        }

        mUrl = null;
        mTXPusher = null;
        mPushConfig = null;
        mPushCamera = null;
        mPushMusic = null;
        mPushQuality = null;

        // Resets the camera choice to front; init saves and restores it around its own call to
        // destroy.
        mMirrorBackup = false;
        mIsCameraFront = true;
    }

    /**
     * 更新推流分辨率
     */
    private void updatePushResolution()
    {
        // Standard, High and Super each set a video quality and a bitrate of 700, 1000 or 1500;
        // any other value keeps the current settings but still turns on hardware encoding.
        switch (mPushResolution)
        {
            case Standard:
                mTXPusher.setVideoQuality(1, false, false);
                getTXPushConfig().setVideoBitrate(700);
                break;
            case High:
                mTXPusher.setVideoQuality(2, false, false);
                getTXPushConfig().setVideoBitrate(1000);
                break;
            case Super:
                mTXPusher.setVideoQuality(3, false, false);
                getTXPushConfig().setVideoBitrate(1500);
                break;
            default:
                break;
        }

        // 开启硬件编码
        getTXPushConfig().setHardwareAcceleration(1);
        // Needs a non-null pusher; setPushResolution checks this and init calls it only after
        // creating one.
        updatePushConfig();
        FLogger.get(PushSDKLogger.class).info("updatePushResolution:" + mPushResolution);
    }

    /**
     * Creates the config on first use, so after destroy nulls it the next init starts from a fresh
     * config.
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
     * Settings changed on the config reach the pusher only when this runs.
     */
    private void updatePushConfig()
    {
        mTXPusher.setConfig(getTXPushConfig());
    }

    // region handler

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when a disconnect happens while paused, so the restarted push is paused again.
     */
    private boolean mRetryPaused;

    /**
     * Runs on the main looper; startPush succeeds here only because the disconnect handler has
     * already returned the state to Idle.
     */
    private final Runnable mPushRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            startPush();
            if (mRetryPaused)
            {
                pausePush();
            }
        }
    };

    private void startPushRunnable()
    {
        removePushRunnable();
        // Any earlier pending restart is removed first, so at most one restart is queued, 3000 ms
        // after the latest disconnect.
        mHandler.postDelayed(mPushRunnable, 3000);
    }

    private void removePushRunnable()
    {
        mHandler.removeCallbacks(mPushRunnable);
    }

    // endregion handler

    // region listener

    private Bundle mNetStatusBundle;

    /**
     * Handles a fixed set of push events and ignores all others.
     */
    private final ITXLivePushListener mPushListener = new ITXLivePushListener()
    {
        @Override
        public void onPushEvent(int event, Bundle bundle)
        {
            FLogger.get(PushSDKLogger.class).info("onPushEvent:" + event);

            switch (event)
            {
                case 1002://推流开始
                    // The begin event can arrive while paused. The pause is re-applied, the state
                    // stays Paused and no start callback fires.
                    if (mPushState == IPushSDK.PushState.Paused)
                    {
                        FLogger.get(PushSDKLogger.class).info("push is paused but receive push begin event");
                        mIsPausedBeforePushing = false;
                        if (mTXVideoView != null)
                        {
                            mTXVideoView.onPause();
                        }
                        if (mTXPusher != null)
                        {
                            mTXPusher.pausePusher();
                        }
                    } else
                    {
                        setPushState(IPushSDK.PushState.Pushing);
                        getPushCallback().onPushStart();
                    }
                    break;
                // Switches the shared config to software encoding and hands it over at once, so
                // the change applies to the running push.
                case 1103://硬件编码失败，改用软件编码
                    getTXPushConfig().setHardwareAcceleration(0);
                    updatePushConfig();
                    break;
                case 1008://开始视频编码
                    if (bundle != null)
                    {
                        // Reads the encoder type with -1 when absent; it is only logged.
                        int encode = bundle.getInt("EVT_PARAM1", -1);
                        FLogger.get(PushSDKLogger.class).info("onPushEvent PUSH_EVT_START_VIDEO_ENCODER encode type:" + encode);
                    }
                    break;
                case 1101://网络繁忙
                    getPushErrorCallback().onPushWarningNetBusy("网络不稳定，请确保网络通畅");
                    break;
                case -1307://网络断开，延迟重新推流
                    // stopPush detaches this listener and resets the state to Idle, which the
                    // delayed startPush requires; a paused push is paused again after it.
                    mRetryPaused = mPushState == IPushSDK.PushState.Paused;
                    stopPush();
                    startPushRunnable();
                    break;
            }
        }

        // Only the latest bundle is kept, and getPushQuality parses it on demand.
        @Override
        public void onNetStatus(Bundle status)
        {
            mNetStatusBundle = status;
        }
    };


    // endregion listener

    // region 其他变量
    private boolean mMirrorBackup;
    /**
     * Defaults to the front camera and is read by init when it builds the push config and the
     * camera wrapper.
     */
    private boolean mIsCameraFront = true;

    /**
     * Takes effect at the next init; destroy resets it to front.
     */
    public void setIsCameraFront(boolean mIsCameraFront)
    {
        this.mIsCameraFront = mIsCameraFront;
    }

    // endregion 其他变量

    //region 工具方法

    private static int getRealProgress(int progress)
    {
        // Truncates toward zero, for example 100 gives 10, 75 gives 7 and 5 gives 0.
        return (int) (progress / 100f * 10);
    }

    /**
     * A resource id of 0 yields null instead of a decode attempt.
     */
    private static Bitmap getBitmapFromRes(Context context, int resId)
    {
        if (resId == 0) {
            return null;
        }

        Resources resources = context.getResources();
        TypedValue typedValue = new TypedValue();
        // The stream is opened only so that TypedValue is filled with the resource's density, and
        // is closed at once.
        InputStream inputStream = resources.openRawResource(resId, typedValue);
        try
        {
            inputStream.close();
        } catch (IOException ignored)
        {
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding at the resource's own density keeps the bitmap from being scaled to the screen
        // density.
        options.inTargetDensity = typedValue.density;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    //endregion 工具方法
}
