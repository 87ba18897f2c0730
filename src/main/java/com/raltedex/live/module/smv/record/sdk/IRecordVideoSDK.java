package com.raltedex.live.module.smv.record.sdk;

import android.graphics.Bitmap;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.smv.record.sdk.model.RecordVideoResult;
import com.sd.lib.e.c;
import com.tencent.ugc.TXUGCRecord;

public interface IRecordVideoSDK extends IVideoSDK
{

    /**
     * 录制状态
     */
    enum RecordState
    {
        /**
         * 无
         */
        None,
        /**
         * 录制中
         */
        Recording,
        /**
         * 录制暂停
         */
        Paused,
    }

    enum FlashState
    {
        None,
        Open,
        Close
    }

    enum CameraState
    {
        None,
        Front,
        Back
    }

    interface OnRecordStateListener extends c
    {
        void onRecordStateChanged(RecordState recordState);
    }

    /**
     * onProgress reports the recorded duration in milliseconds; onFinish delivers the result.
     */
    interface OnRecordProgressListener extends c
    {
        void onProgress(long durationMs);

        void onFinish(RecordVideoResult result);
    }

    interface OnFlashStateListener extends c
    {
        void onFlashStateChanged(FlashState flashState);
    }

    interface OnCameraStateListener extends c
    {
        /**
         * Reports the previous and the new camera state together.
         */
        void onCameraStateChanged(CameraState oldCameraState, CameraState newCameraState);
    }

    interface OnErrorListener extends c
    {
        void onError(int errorCode, String errorMessage);
    }

    interface OnWarningListener extends c
    {
        void onWarning(int warningCode, String warningMessage);
    }

    interface OnInfoListener extends c
    {
        void onInfo(int infoCode, String message);
    }

    /**
     * Settings reached through getConfig; only bitrate and fps can be read back.
     */
    interface RecordConfig
    {
        void setResolution(VideoResolution videoResolution);

        void setFrontMirror(boolean mirror);

        void setAudioBitrate(int bps);

        void setGop(int gop);

        void setBitrate(int bitrate);

        int getBitrate();

        void setFps(int fps);

        int getFps();
    }

    /**
     * 添加水印
     */
    void setWatermark(Bitmap watermark, int transparency, Bitmap baOverlayBitmap, int baTransparency, float ratio);

    void setPreviewView(View previewView);

    /**
     * 设置界面展示模式
     */
    void setRenderMode(RenderMode renderMode);

    void setRecordSpeed(VideoSpeed speed);

    void setMuted(boolean muted);

    void setZoom(int zoom);

    /**
     * RecordBeautySettings calls this for the selected style, then once for each common beauty
     * type.
     */
    void setBeautyType(int type, int progress);

    /**
     * 设置美颜滤镜
     */
    void setFilterBitmap(Bitmap filterBitmap);

    /**
     * 设置美颜滤镜程度
     *
     * @param progress 美颜程度
     */
    void setFilterProgress(int progress);

    /**
     * Exposes the TXUGCRecord processing hook directly, tying callers to that SDK.
     */
    void setCustomProcessListener(TXUGCRecord.VideoCustomProcessListener processListener);

    RecordState getRecordState();

    RecordConfig getConfig();

    RecordControl getRecordControl();

    RecordParts getParts();

    /**
     * Duration is an int here; RecordParts reports its own duration separately.
     */
    int getRecordDuration();

    void startRecord();

    void pauseRecord();

    void resumeRecord();

    void stopRecord();

    boolean isRecording();

    boolean isPaused();

    void switchCamera();

    CameraState getCameraState();

    boolean isFlashSupported();

    FlashState getFlashState();

    void release();

    boolean isMuted();
}
