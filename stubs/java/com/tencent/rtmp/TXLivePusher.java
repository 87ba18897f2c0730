// Stand-in for Tencent LiteAV's pusher (com.tencent.rtmp, not served): a camera, an encoder and an
// RTMP stream are a device and a network this host has none of. It keeps the state that the app
// sets (preview view, config, beauty, mute, background music) and reports to its listeners.
// Pushing needs the SDK licence that TXLiveBase never gets verified, so startPusher refuses with
// -5 (licence check failed), as the real SDK does, and no push event follows.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXLivePusher {
    public interface OnBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int errCode);
    }

    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestoryed();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener pushListener;
    private OnBGMNotify bgmNotify;
    private VideoCustomProcessListener processListener;
    private TXCloudVideoView previewView;
    private boolean paused;
    private boolean frontCamera = true;
    private boolean flashOn;
    private boolean mute;
    private boolean mirror;
    private float micVolume = 1f;
    private float bgmVolume = 1f;
    private String bgmPath;
    private boolean bgmPaused;
    private int videoQuality;
    private Bitmap filter;
    private float specialRatio;
    private final int[] beauty = new int[4];

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
        frontCamera = config.frontCamera;
    }

    public void setPushListener(ITXLivePushListener listener) {
        pushListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    /** -1 for an empty url, else -5: the licence is not verified. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        return TXLiveBase.getInstance().licenceVerified() ? 0 : -5;
    }

    public void stopPusher() {
        paused = false;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        config.frontCamera = frontCamera;
    }

    /** A flash light exists on the back camera only. */
    public boolean turnOnFlashLight(boolean enable) {
        if (frontCamera) {
            return false;
        }
        flashOn = enable;
        return true;
    }

    public void setMute(boolean enable) {
        mute = enable;
    }

    public boolean setMirror(boolean enable) {
        mirror = enable;
        return true;
    }

    public boolean setMicVolume(float volume) {
        micVolume = volume;
        return true;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
        config.autoAdjustBitrate = adjustBitrate;
    }

    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    public void setSpecialRatio(float ratio) {
        specialRatio = ratio;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        beauty[0] = style;
        beauty[1] = beautyLevel;
        beauty[2] = whiteningLevel;
        beauty[3] = ruddyLevel;
        return true;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
        processListener = listener;
    }

    public void setBGMNofify(OnBGMNotify notify) {
        bgmNotify = notify;
    }

    /** Starts a local music file; a file that isn't there completes at once with an error. */
    public boolean playBGM(String path) {
        final OnBGMNotify notify = bgmNotify;
        if (path == null || !new File(path).isFile()) {
            handler.post(() -> {
                if (notify != null) {
                    notify.onBGMComplete(-1);
                }
            });
            return false;
        }
        bgmPath = path;
        bgmPaused = false;
        handler.post(() -> {
            if (notify != null) {
                notify.onBGMStart();
            }
        });
        return true;
    }

    public boolean pauseBGM() {
        if (bgmPath == null) {
            return false;
        }
        bgmPaused = true;
        return true;
    }

    public boolean resumeBGM() {
        if (bgmPath == null) {
            return false;
        }
        bgmPaused = false;
        return true;
    }

    public boolean stopBGM() {
        bgmPath = null;
        bgmPaused = false;
        return true;
    }

    public boolean setBGMVolume(float volume) {
        bgmVolume = volume;
        return true;
    }

}
