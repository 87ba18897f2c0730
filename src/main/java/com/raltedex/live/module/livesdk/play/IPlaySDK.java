/*
 * Declares the player contract used by the live module: setting a URL, preparing, starting,
 * pausing, resuming, stopping and releasing playback, plus queries for state, position, duration,
 * video size and quality. Display setup goes through setDisplayView, setRenderMode, volume, mute,
 * looping, buffer time and hardware decoding. Events are reported through nested listener
 * interfaces, each extending FStream, rather than through setters on the player.
 */
package com.raltedex.live.module.livesdk.play;

import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoSize;
import com.raltedex.live.module.livesdk.quality.PlayQualityMonitor;
import com.sd.lib.stream.FStream;

public interface IPlaySDK
{
    /**
     * Only three states exist, so preparing, buffering and errors are not play states; they arrive
     * through the listener interfaces below.
     */
    enum PlayState
    {
        Idle,
        Playing,
        Paused,
    }

    void setDataSource(String url);

    void prepare();

    void start();

    void pause();

    void resume();

    void stop();

    /**
     * Both release and destroy are declared; the contract leaves what separates them to each
     * implementation.
     */
    void release();

    PlayState getPlayState();

    /**
     * 播放地址
     *
     * @return
     */
    String getUrl();

    void seekTo(long seek);

    long getPosition();

    long getDuration();

    /**
     * 返回视频尺寸
     */
    VideoSize getVideoSize();

    /**
     * 设置指定视频区域填充方式
     *
     * @param mode
     */
    void setRenderMode(RenderMode mode);

    /**
     * Takes a boxed Float, so callers can pass null.
     */
    void setVolume(Float value);

    void setStartPosition(long startPosition);

    /**
     * 设置渲染View
     *
     * @param view
     */
    void setDisplayView(View view);

    /**
     * 设置静音
     *
     * @param mute true:静音
     */
    void setMuted(boolean mute);

    /**
     * 是否循环播放
     *
     * @param looping
     */
    void setLooping(boolean looping);

    /**
     * 设置最大缓冲等待时间
     */
    void setBufferDuration(long bufferDuration);

    /**
     * 设置硬解码
     *
     * @param enable
     */
    void setHardwareDecode(boolean enable);

    /**
     * 返回播放画质数据
     *
     * @return
     */
    PlayQualityMonitor getQualityMonitor();

    void destroy();

    public interface PreparedListener extends FStream
    {
        void onPrepared();
    }

    public interface CompletionListener extends FStream
    {
        void onCompletion();
    }

    public interface ErrorListener extends FStream
    {
        void onError();
    }

    public interface SeekCompleteListener extends FStream
    {
        void onSeekComplete();
    }

    public interface VideoSizeListener extends FStream
    {
        void onVideoSizeChanged(int width, int height);
    }

    public interface ProgressListener extends FStream
    {
        /**
         * Reports the current position together with the duration, the same pair getPosition and
         * getDuration return.
         */
        void onProgress(long current, long duration);
    }

    public interface StartedListener extends FStream
    {
        void onStarted();
    }

    /**
     * Receives the new PlayState only, not the previous one.
     */
    public interface PlayStateListener extends FStream
    {
        void onPlayStateChanged(PlayState playState);
    }
}
