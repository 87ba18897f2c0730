/*
 * Declares the editing SDK: attaching a context, loading a video or picture list, trimming, speed
 * segments, filters and watermark, preview playback, compression and saving to an output. It
 * reports through nested listeners that extend FStream and through PlayState and ProcessState
 * getters. Thumbnails and background music are handled by ThumbnailProvider and BgmController
 * objects obtained from it. BgmControllerImpl calls getEndTime on an instance of this interface
 * whenever a non-empty music path is set.
 */
package com.raltedex.live.module.smv.record.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.sd.lib.stream.FStream;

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
    interface OnSaveListener extends FStream
    {
        void onStart();

        void onProgress(float progress);

        /**
         * Hands back an int code and an output string when saving ends.
         */
        void onFinish(int code, String output);
    }

    /**
     * Target sizes accepted by compressTo, together with an output path.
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
    interface OnCompressListener extends FStream
    {
        void onStart();

        void onProgress(float progress);

        void onFinish(int code, String output);
    }

    interface OnPlayListener extends FStream
    {
        void onStart();

        /**
         * Play progress arrives as an int, while seekTo and the range setters take long times.
         */
        void onProgress(int time);
    }

    /**
     * Returned by getPlayState and pushed to OnPlayStateListener.
     */
    enum PlayState
    {
        Idle,
        Playing,
        Paused,
    }

    /**
     * Returned by getProcessState and pushed to OnProcessStateListener.
     */
    enum ProcessState
    {
        None,
        Processing,
        Success,
        Fail,
    }

    interface OnPlayStateListener extends FStream
    {
        void onPlayStateChanged(PlayState state);
    }

    interface OnProcessStateListener extends FStream
    {
        void onProcessStateChanged(ProcessState state);
    }

    interface OnThumbnailListener extends FStream
    {
        /**
         * Same shape as ThumbnailProvider.ThumbnailCallback.onThumbnail: index, time and frame.
         */
        void onThumbnail(int index, long timeMS, Bitmap frame);
    }

    /**
     * 视频帧率变速的片段
     */
    class SpeedSegment
    {
        /**
         * The fields are final, so a segment never changes once built. To alter a speed or range,
         * make a new segment.
         */
        public final IVideoSDK.VideoSpeed speed;
        public final long startTime;
        public final long endTime;

        /**
         * Stores the values as given. Nothing checks that startTime is before endTime.
         */
        public SpeedSegment(VideoSpeed speed, long startTime, long endTime)
        {
            this.speed = speed;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /**
     * 缩略图参数：数量和尺寸
     */
    class VideoInfo
    {
        /**
         * Plain mutable fields that stay 0 until a caller sets them.
         */
        public int count;
        public int width;
        public int height;
    }

    /**
     * 创建编辑器，已创建时忽略
     */
    void attachContext(Context context);

    /**
     * 设置视频路径，返回视频信息；路径为空时清除视频
     */
    TencentVideoInfo swapEditor(String videoPath, TencentVideoInfo videoInfo);

    /**
     * 设置图片列表（图片模式）
     */
    void setThumbnails(List<Bitmap> bitmaps, int fps);

    /**
     * 设置图片转场，图片模式下调用
     */
    void removePart(int transition);

    /**
     * 获取资源路径
     */
    String getSourcePath();

    /**
     * 设置美颜滤镜
     */
    void setCoverBitmap(Bitmap filterBitmap);

    /**
     * 设置美颜滤镜程度
     */
    void setOutputFrameRate(int progress);

    /**
     * 设置视频音量 0-100
     */
    void setRotation(int volume);

    int getVolume();

    /**
     * 定位到某个时间（毫秒）
     */
    void seekTo(long time);

    /**
     * 暂停或者未播放时，精确定位到某个时间（毫秒）
     */
    void setDuration(long time);

    /**
     * 设置左右两个滤镜
     */
    void setWatermark(Bitmap leftBitmap, int leftIntensity, Bitmap rightBitmap, int rightIntensity, float leftRatio);

    void setPreviewView(View view);

    /**
     * 设置界面展示模式
     */
    void setRenderMode(RenderMode renderMode);

    /**
     * Takes one VideoCompression value and the path to write to.
     */
    void compressTo(VideoCompression videoCompression, String outputPath);

    /**
     * Adds one segment, whereas setSpeedSegments takes a whole list at once.
     */
    void addSpeedSegment(SpeedSegment speedSegment);

    /**
     * 设置裁剪范围，单位毫秒 外部单位都是毫秒
     */
    void setCutRange(Long startTime, Long endTime);

    void setSpeedSegments(List<SpeedSegment> speedSegments);

    void setLooping(boolean looping);

    /**
     * 播放结束时间：裁剪结束时间，未裁剪时为视频时长，单位毫秒
     */
    long getDuration();

    /**
     * 播放开始时间：裁剪开始时间，未裁剪时为0，单位毫秒
     */
    long getEndTime();

    /**
     * 视频时长，单位毫秒
     */
    long getStartTime();

    /**
     * Returns one of None, Video or Picture.
     */
    Mode getMode();

    /**
     * 准备合成
     */
    void prepare();

    /**
     * 事件流的tag
     */
    String getOutputPath();

    /**
     * 视频信息
     */
    TencentVideoInfo getEditor();

    PlayState getPlayState();

    /**
     * 从裁剪开始时间播放到裁剪结束时间
     */
    void play();

    /**
     * 播放某个时间段
     */
    void setTrimRange(long startTime, long endTime);

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 恢复播放
     */
    void stop();

    /**
     * 停止播放
     */
    void release();

    /**
     * 取消合成
     */
    void save();

    /**
     * 销毁编辑器
     */
    void cancel();

    ProcessState getProcessState();

    /**
     * 当前预览画面
     */
    Bitmap getCoverBitmap();

    /**
     * 第一张缩略图
     */
    Bitmap getCurrentFrame();

    /**
     * Frame extraction for the loaded source goes through this provider rather than through this
     * interface.
     */
    ThumbnailProvider getThumbnailProvider();

    /**
     * 缩略图参数
     */
    VideoInfo getVideoInfo();

    /**
     * BgmControllerImpl is one implementation. It is built from a TXVideoEditer and an instance of
     * this interface.
     */
    BgmController getBgmController();
}
