// Stand-in for Tencent's short-video recorder (com.tencent.ugc.TXUGCRecord): the camera, the
// encoder and the renderer are devices this host has none of. The preview, camera side, torch,
// beauty, filter, speed and background-music settings are kept; recording needs the SDK licence
// that TXUGCBase never gets verified, so startRecord refuses with -5, as the real SDK does, and
// pause, resume and stop find no recording (-1).
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXUGCRecord {
    private static TXUGCRecord instance;

    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener recordListener;
    private VideoCustomProcessListener processListener;
    private TXRecordCommon.TXUGCCustomConfig config;
    private TXCloudVideoView previewView;
    private boolean front;
    private boolean torch;
    private boolean muted;
    private int aspectRatio;
    private int renderMode;
    private int recordSpeed = 2;
    private Bitmap filter;
    private float specialRatio;
    private int[] beauty = new int[4];
    private String bgmPath;
    private float bgmVolume = 1f;
    private boolean bgmPlaying;

    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onTextureDestroyed();

        void onDetectFacePoints(float[] points);
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) instance = new TXUGCRecord();
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        recordListener = listener;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
        processListener = listener;
    }

    /** @return 0: the preview opens on the view (nothing is drawn). */
    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        this.config = config;
        previewView = view;
        front = config.isFront;
        return 0;
    }

    public void stopCameraPreview() {
        previewView = null;
        torch = false;
    }

    public boolean switchCamera(boolean isFront) {
        if (previewView == null) return false;
        front = isFront;
        torch = false;
        return true;
    }

    /** The torch is on the back camera only. */
    public boolean toggleTorch(boolean enable) {
        if (enable && (previewView == null || front)) return false;
        torch = enable;
        return true;
    }

    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setVideoRenderMode(int mode) {
        renderMode = mode;
    }

    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    public void setFilter(Bitmap left, float leftIntensity, Bitmap right, float rightIntensity, float leftRatio) {
        filter = leftRatio >= 0.5f ? left : right;
    }

    public void setSpecialRatio(float ratio) {
        specialRatio = ratio;
    }

    public void setBeautyDepth(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        beauty = new int[]{style, beautyLevel, whiteningLevel, ruddyLevel};
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public void setRecordSpeed(int speed) {
        recordSpeed = speed;
    }

    /** @return -5: the licence is not verified. */
    public int startRecord() {
        return TXUGCBase.getInstance().licenceVerified() ? 0 : TXRecordCommon.START_RECORD_ERR_LICENCE_VERIFICATION_FAILED;
    }

    /** @return -1: no recording runs. */
    public int pauseRecord() {
        return -1;
    }

    public int resumeRecord() {
        return -1;
    }

    public int stopRecord() {
        return -1;
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void setBGM(String path) {
        bgmPath = path;
        bgmPlaying = false;
    }

    public boolean playBGMFromTime(int startTime, int endTime) {
        bgmPlaying = bgmPath != null && new java.io.File(bgmPath).isFile();
        return bgmPlaying;
    }

    public boolean pauseBGM() {
        return bgmPlaying;
    }

    public boolean resumeBGM() {
        return bgmPlaying;
    }

    public boolean stopBGM() {
        boolean was = bgmPlaying;
        bgmPlaying = false;
        return was;
    }

    public void setBGMVolume(float volume) {
        bgmVolume = volume;
    }

    public void release() {
        stopCameraPreview();
        stopBGM();
        recordListener = null;
        processListener = null;
        synchronized (TXUGCRecord.class) {
            if (instance == this) instance = null;
        }
    }
}
