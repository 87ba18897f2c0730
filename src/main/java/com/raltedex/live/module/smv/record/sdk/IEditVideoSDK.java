package com.raltedex.live.module.smv.record.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.sd.lib.e.c;

import java.util.List;

public interface IEditVideoSDK extends IVideoSDK
{
    /**
     * 编辑模式
     */
    enum Mode
    {
        /**
         * 无模式
         */
        None,
        /**
         * 视频编辑模式
         */
        Video,
        /**
         * 图片编辑模式
         */
        Picture,
    }

    /**
     * 合成进度回调
     */
    interface OnSaveListener extends c
    {
        void onStart();

        void onProgress(float progress);

        void onFinish(int code, String output);
    }

    /**
     * Output sizes for compressTo, listed from lowest to highest resolution.
     */
    enum VideoCompression
    {
        Video360P,
        Video480P,
        Video540P,
        Video720P,
    }

    /**
     * 视频压缩回调
     */
    interface OnCompressListener extends c
    {
        void onStart();

        void onProgress(float progress);

        void onFinish(int code, String output);
    }

    interface OnPlayListener extends c
    {
        void onStart();

        /**
         * Time is an int here, while seek and range methods take long values.
         */
        void onProgress(int time);
    }

    enum PlayState
    {
        Idle,
        Playing,
        Paused,
    }

    enum ProcessState
    {
        None,
        Processing,
        Success,
        Fail,
    }

    interface OnPlayStateListener extends c
    {
        void onPlayStateChanged(PlayState state);
    }

    interface OnProcessStateListener extends c
    {
        void onProcessStateChanged(ProcessState state);
    }

    interface OnThumbnailListener extends c
    {
        /**
         * Reports one frame with its position in the sequence and its time in milliseconds.
         */
        void onThumbnail(int index, long timeMS, Bitmap frame);
    }

    /**
     * 视频帧率变速的片段
     */
    class SpeedSegment
    {
        /**
         * Fixed span played at the given speed; bounds follow the interface's millisecond
         * convention.
         */
        public final IVideoSDK.VideoSpeed speed;
        public final long startTime;
        public final long endTime;

        public SpeedSegment(VideoSpeed speed, long startTime, long endTime)
        {
            this.speed = speed;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /**
     * Mutable holder; duration is an int here, unlike the long returned by getDuration.
     */
    class VideoInfo
    {
        public int width;
        public int height;
        public int duration;
    }

    TencentVideoInfo loadVideoInfo(String path, TencentVideoInfo videoInfo);

    void init(Context context);

    /**
     * 获取资源路径
     */
    String getSourcePath();

    /**
     * 设置输出帧率
     */
    void setOutputFrameRate(int sdkFPS);

    void setOutputBitrate(int bitrate);

    void setPlayIndex(int index);

    /**
     * 设置封面
     */
    void setCoverBitmap(Bitmap coverBitmap);

    void setDuration(long duration);

    void seekTo(long time);

    void setPreviewRange(long startTime, long endTime);

    /**
     * 设置水印
     */
    void setWatermark(Bitmap watermark, int transparency, Bitmap baOverlayBitmap, int baTransparency, float ratio);

    void setPreviewView(View view);

    /**
     * 设置界面展示模式
     */
    void setRenderMode(RenderMode renderMode);

    void compressTo(VideoCompression videoCompression, String outputPath);

    void addSpeedSegment(SpeedSegment speedSegment);

    /**
     * 设置裁剪范围，单位毫秒 外部单位都是毫秒
     */
    void setCutRange(Long startTime, Long endTime);

    void setSpeedSegments(List<SpeedSegment> speedSegments);

    /**
     * Duration is passed as an int alongside the thumbnails.
     */
    void setThumbnails(List<Bitmap> thumbnails, int duration);

    void setLooping(boolean looping);

    /**
     * 单位毫秒
     */
    long getDuration();

    /**
     * BgmControllerImpl places newly set background music at this time.
     */
    long getEndTime();

    long getStartTime();

    Mode getMode();

    int getPlayIndex();

    /**
     * 准备合成
     */
    void prepare();

    String getOutputPath();

    TencentVideoInfo getEditor();

    PlayState getPlayState();

    void play();

    void pause();

    void stop();

    void release();

    void save();

    void cancel();

    ProcessState getProcessState();

    Bitmap getCoverBitmap();

    Bitmap getPreviewBitmap();

    ThumbnailProvider getThumbnailProvider();

    VideoInfo getVideoInfo();

    /**
     * The Tencent controller reads getEndTime from this SDK when a music path is set.
     */
    BgmController getBgmController();
}
