/*
 * Declares the recording SDK: preview setup, camera and flash switching, beauty type and filter
 * settings, and starting, pausing, resuming and stopping a recording. Start, pause, resume and
 * stop report a boolean result. Configuration, background-music control and recorded parts are
 * reached through getConfig, getRecordControl and getPartManager. Its listener types extend
 * EventTarget, while the edit SDK's listeners extend FStream.
 */
package com.raltedex.live.module.smv.record.sdk;

import android.graphics.Bitmap;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.smv.record.sdk.model.RecordVideoResult;
import com.sd.lib.stream.EventTarget;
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

    /**
     * None is a separate value from Close, so code that checks for an open flash should compare
     * with Open.
     */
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

    interface OnRecordStateListener extends EventTarget
    {
        void onRecordStateChanged(RecordState recordState);
    }

    /**
     * onProgress carries the recorded duration, and onFinish carries a RecordVideoResult.
     */
    interface OnRecordProgressListener extends EventTarget
    {
        void onProgress(long durationMs);

        void onFinish(RecordVideoResult result);
    }

    interface OnFlashStateListener extends EventTarget
    {
        void onFlashStateChanged(FlashState flashState);
    }

    interface OnCameraStateListener extends EventTarget
    {
        /**
         * Receives both the old and the new state, so a listener can tell which camera it switched
         * from.
         */
        void onCameraStateChanged(CameraState oldCameraState, CameraState newCameraState);
    }

    interface OnErrorListener extends EventTarget
    {
        void onError(int errorCode, String errorMessage);
    }

    interface OnWarningListener extends EventTarget
    {
        void onWarning(int warningCode, String warningMessage);
    }

    interface OnInfoListener extends EventTarget
    {
        void onInfo(int infoCode, String message);
    }

    /**
     * Settings reached through getConfig; only the min and max durations can be read back.
     */
    interface RecordConfig
    {
        void setVideoResolution(VideoResolution videoResolution);

        void setFrontMirror(boolean mirror);

        void setAudioSampleRate(int sampleRate);

        void setFps(int fps);

        void setBackCamera(boolean back);

        void setMinDuration(int minDuration);

        int getMinDuration();

        void setMaxDuration(int maxDuration);

        int getMaxDuration();
    }

    /**
     * 添加水印
     */
    void setWatermark(Bitmap watermark, int transparency, Bitmap baOverlayBitmap, int baTransparency, float ratio);

    void init(View previewView);

    /**
     * 设置界面展示模式
     */
    void setRenderMode(RenderMode renderMode);

    void setRecordSpeed(VideoSpeed speed);

    void setFollowMode(boolean followMode);

    void setAspectRatio(int zoom);

    /**
     * RecordBeautySettings calls this once for the selected style and then once per common entry,
     * each time with that entry's progress.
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
     * Takes a listener type from TXUGCRecord, which ties implementers to that recording library.
     */
    void setCustomProcessListener(TXUGCRecord.VideoCustomProcessListener processListener);

    RecordState getRecordState();

    RecordConfig getConfig();

    RecordControl getRecordControl();

    RecordParts getPartManager();

    int getDuration();

    void startPreview();

    void stopPreview();

    void switchCamera();

    void switchFlash();

    /**
     * Returns a boolean, as resumeRecord, pauseRecord and stopRecord also do.
     */
    boolean startRecord();

    boolean resumeRecord();

    void reset();

    CameraState getCameraState();

    boolean pauseRecord();

    FlashState getFlashState();

    void release();

    boolean stopRecord();
}
