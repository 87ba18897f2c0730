/*
 * Wraps a Tencent VOD player behind IPlaySDK: setDisplayView creates the player for a
 * TXCloudVideoView, and start, pause, resume, stop and the delayed restart move a PlayState
 * between Idle, Playing and Paused, with each change broadcast to tag-bound listener proxies.
 * Player callbacks arrive through vodListener, which stores progress, duration, video size and the
 * latest net-status bundle for the getters and the quality monitor. An optional aspect-ratio
 * tolerance picks Fill or Fit whenever the video size or the view size changes. Most methods
 * dereference vodPlayer, so setDisplayView must run first, and destroy undoes it.
 */
package com.raltedex.live.module.livesdk.tencent.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoSize;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.quality.PlayQualityMonitor;
import com.raltedex.live.module.livesdk.tencent.quality.PlayerQualityStats;
import com.raltedex.live.module.log.VodPlaySDKLogger;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TencentVodPlaySDK implements IPlaySDK
{
    /**
     * Key for every listener proxy built below; a null constructor argument falls back to this
     * object's toString().
     */
    private final String tag;

    /**
     * Only setPlayState changes this, so every transition is logged and broadcast.
     */
    private PlayState playState = PlayState.Idle;

    private String url;
    private TXVodPlayer vodPlayer;
    private TXVodPlayConfig playConfig;
    private TXCloudVideoView videoView;

    /**
     * Tolerance for automatic render mode; null turns the feature off, and positive values are
     * compared with the gap between video and view aspect ratios.
     */
    private Float autoRenderScale;
    private boolean loop;
    /**
     * Progress and duration hold the player's raw values; getPosition and getDuration multiply
     * them by 1000.
     */
    private int progress;
    private int duration;
    /**
     * Set by prepare and read by stop; stopPlayInternal always resets it to false.
     */
    private boolean clearLastFrame;

    private VideoSize videoSize;

    private Handler handler;
    private ProgressListener progressEvent;
    private PlayerQualityStats playQuality;
    private Bundle lastNetStatus;

    /**
     * Last view size seen by the layout listener, kept so moves that keep the same size do not
     * redo render mode; destroy zeroes them.
     */
    private int viewWidth;
    private int viewHeight;

    public TencentVodPlaySDK(String tag)
    {
        this.tag = tag != null ? tag : toString();
    }

    /**
     * Each event accessor builds a fresh proxy of the listener interface bound to this tag; only
     * the progress proxy is cached, since progress events are the frequent ones.
     */
    private PlayBeginListener playBeginEvent()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(tag).build(PlayBeginListener.class);
    }

    private FirstFrameListener firstFrameEvent()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(tag).build(FirstFrameListener.class);
    }

    private ProgressListener progressEventSource()
    {
        if (progressEvent == null)
            progressEvent = new com.sd.lib.stream.FStream.ProxyBuilder().setTag(tag).build(ProgressListener.class);
        return progressEvent;
    }

    private LoadingListener loadingEvent()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(tag).build(LoadingListener.class);
    }

    private PlayEndListener playEndEvent()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(tag).build(PlayEndListener.class);
    }

    private NetDisconnectListener netDisconnectEvent()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(tag).build(NetDisconnectListener.class);
    }

    private PlayStateListener stateEvent()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(tag).build(PlayStateListener.class);
    }

    private VideoSizeListener resolutionEvent()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(tag).build(VideoSizeListener.class);
    }

    /**
     * Lazily created on the main looper, so the delayed start runs there; stays null until
     * delayPlay first needs it.
     */
    private Handler getHandler()
    {
        if (handler == null)
        {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Layout callbacks also fire for pure moves, so render mode is only recomputed when width or
     * height actually changed, and only for the current video view.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener()
    {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            if (v == videoView)
            {
                final int newWidth = v.getWidth();
                final int newHeight = v.getHeight();
                if (newWidth != viewWidth || newHeight != viewHeight)
                {
                    viewWidth = newWidth;
                    viewHeight = newHeight;
                    applyAutoRenderMode();
                }
            }
        }
    };

    /**
     * Rejects any view that is not a TXCloudVideoView and ignores the same view twice; otherwise
     * destroy() tears down the old player and view first (a no-op when there is none), then builds
     * a new player with the current loop flag. The cached play config gets the cache folder only
     * when that folder exists, and the config object is reused across views.
     */
    @Override
    public void setDisplayView(View view)
    {
        if (!(view instanceof TXCloudVideoView))
        {
            throw new IllegalArgumentException("view should be instanceof TXCloudVideoView");
        }

        if (videoView == view)
        {
            return;
        }

        //先销毁原数据
        destroy();

        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("init " + view + " " + this);

        videoView = (TXCloudVideoView) view;
        videoView.addOnLayoutChangeListener(layoutChangeListener);

        vodPlayer = new TXVodPlayer(view.getContext());
        vodPlayer.setLoop(loop);

        File cacheFolder = com.sd.lib.utils.FFileUtil.getCacheDir("vod_video", view.getContext());
        if (cacheFolder != null && cacheFolder.exists())
        {
            TXVodPlayConfig config = getPlayConfig();
            config.setMaxCacheItems(10);
            config.setCacheFolderPath(cacheFolder.getAbsolutePath());
            vodPlayer.setConfig(config);
        } else
        {
            com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("create cache dir failed " + this);
        }

        vodPlayer.setPlayerView(videoView);
    }

    @Override
    public void setRenderMode(RenderMode mode)
    {
        if (mode == null)
        {
            return;
        }

        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("setRenderMode:" + mode + " " + this);

        switch (mode)
        {
            case Fill:
                vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                break;
            case Fit:
                vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                break;
        }
    }

    @Override
    public void setVolume(Float scale)
    {
        if (scale != null && scale <= 0)
        {
            throw new IllegalArgumentException();
        }

        if (autoRenderScale == scale)
        {
            return;
        }

        autoRenderScale = scale;
        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("setAutoRenderMode:" + scale + " " + this);
        applyAutoRenderMode();
    }

    @Override
    public void setMuted(boolean on)
    {
        vodPlayer.setMute(on);
        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("setMute:" + on + " " + this);
    }

    @Override
    public void setLooping(boolean looping)
    {
        if (loop == looping)
        {
            return;
        }

        loop = looping;
        vodPlayer.setLoop(looping);
        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("setLoop:" + looping + " " + this);
    }

    @Override
    public void setHardwareDecode(boolean enable)
    {
        vodPlayer.enableHardwareDecode(enable);
        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("setEnableHardwareDecode:" + enable + " " + this);
    }

    @Override
    public void setDataSource(String url)
    {
        this.url = url;
        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("setUrl:" + url + " " + this);
        if (url == null && autoRenderScale != null && vodPlayer != null)
        {
            setRenderMode(RenderMode.Fit);
        }
    }

    @Override
    public void start()
    {
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        if (playState == PlayState.Idle)
        {
            vodPlayer.setVodListener(vodListener);
            int result = vodPlayer.startPlay(url);
            com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("startPlay:" + url + " result: " + result + " " + this);
            setPlayState(PlayState.Playing);
        }
    }

    @Override
    public void pause()
    {
        if (playState == PlayState.Playing)
        {
            // A Playing state whose player is not actually playing is stopped rather than paused.
            // That moves to Idle, so resume() then does nothing and release() starts
            // over.
            if (vodPlayer.isPlaying())
            {
                vodPlayer.pause();
                com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("pause pause " + this);
                setPlayState(PlayState.Paused);
            } else
            {
                com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("pause stop " + this);
                stopPlayInternal(false);
            }
        }
    }

    @Override
    public void resume()
    {
        if (playState == PlayState.Paused)
        {
            vodPlayer.resume();
            com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("resume " + this);
            setPlayState(PlayState.Playing);
        }
    }

    @Override
    public void stop()
    {
        stopPlayInternal(clearLastFrame);
    }

    @Override
    public void release()
    {
        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("performPlayPause " + this);
        if (playState == PlayState.Idle)
        {
            start();
        } else if (playState == PlayState.Paused)
        {
            resume();
        } else if (playState == PlayState.Playing)
        {
            pause();
        }
    }

    /**
     * 重新播放
     */
    @Override
    public void seekTo(long delay)
    {
        if (playState == PlayState.Paused)
        {
            return;
        }

        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("retryPlay " + this);
        stopPlayInternal(false);
        delayPlay(delay);
    }

    @Override
    public void prepare()
    {
        //如果已初始化则需要清除最后一帧画面
        if (playState != PlayState.Idle)
        {
            clearLastFrame = true;
            com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("clearLastFrame " + this);
        }
    }

    public void seek(long time)
    {
        vodPlayer.seek((int) time / 1000);
        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("seek time:" + time + " " + this);
    }

    /**
     * Only works while Paused. Seeks eleven times around the target, stepping 50 ms inward on
     * alternating sides: time-500, time+450, time-400, time+350, down to time+50 and finally time
     * itself, so the last seek lands on the exact target.
     */
    public void seekFix(long time)
    {
        if (playState != PlayState.Paused)
        {
            return;
        }

        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("seekFix time:" + time + " " + this);

        int count = 10;
        int delta = 50;
        for (int i = count; i >= 0; i--)
        {
            long delay = i * delta;
            if (i % 2 == 0)
            {
                delay *= -1;
            }
            seek(time + delay);
        }
    }

    @Override
    public String getUrl()
    {
        return url;
    }

    @Override
    public void setStartPosition(long startPosition)
    {
        // ignore
    }

    @Override
    public void setBufferDuration(long bufferDuration)
    {
        // ignore
    }

    @Override
    public long getDuration()
    {
        return duration * 1000;
    }

    @Override
    public long getPosition()
    {
        return progress * 1000;
    }

    @Override
    public VideoSize getVideoSize()
    {
        if (videoSize == null)
        {
            videoSize = new VideoSize();
        }
        return videoSize;
    }

    @Override
    public PlayState getPlayState()
    {
        return playState;
    }

    /**
     * Broadcasts only real transitions, so repeated calls with the same state fire no event.
     */
    private void setPlayState(PlayState state)
    {
        if (playState != state)
        {
            playState = state;
            com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("setPlayState:" + state + " " + this);
            stateEvent().onPlayStateChanged(playState);
        }
    }

    @Override
    public PlayQualityMonitor getQualityMonitor()
    {
        if (playQuality == null)
        {
            playQuality = new PlayerQualityStats();
        }
        playQuality.updateFromBundle(lastNetStatus);
        return playQuality;
    }

    public String getTag()
    {
        return tag;
    }

    @Override
    public void destroy()
    {
        if (vodPlayer == null)
        {
            return;
        }

        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("destroy " + this);
        cancelPendingPlay();
        stopPlayInternal(true);

        videoView.removeOnLayoutChangeListener(layoutChangeListener);
        videoView.onDestroy();
        videoView = null;

        viewWidth = 0;
        viewHeight = 0;

        vodPlayer.setPlayerView((TXCloudVideoView) null);
        vodPlayer = null;
    }

    private final ITXVodPlayListener vodListener = new ITXVodPlayListener()
    {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param)
        {
            switch (event)
            {
                // Each event is logged and forwarded to its tag-bound listeners.
                case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                    com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_ERR_NET_DISCONNECT " + TencentVodPlaySDK.this);
                    netDisconnectEvent().onNetDisconnect();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_BEGIN " + TencentVodPlaySDK.this);
                    playBeginEvent().onPlayBegin();
                    break;
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                    com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_RCV_FIRST_I_FRAME " + TencentVodPlaySDK.this);
                    firstFrameEvent().onFirstFrame();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                    // Progress is set to duration before listeners run, so getPosition reads the
                    // end. When not looping, stopPlayInternal resets progress to 0, so it is set
                    // to duration again to keep the end position after the stop.
                    com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_END total:" + duration + " " + TencentVodPlaySDK.this);
                    progress = duration;
                    playEndEvent().onPlayEnd();
                    if (!loop && playState == PlayState.Playing)
                    {
                        stopPlayInternal(false);
                        progress = duration;
                    }
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                    com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_LOADING " + TencentVodPlaySDK.this);
                    loadingEvent().onLoading();
                    break;
                case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                {
                    // The size is stored before applyAutoRenderMode, which reads it through
                    // getVideoSize, and before listeners are told.
                    int width = param.getInt(TXLiveConstants.EVT_PARAM1);
                    int height = param.getInt(TXLiveConstants.EVT_PARAM2);
                    getVideoSize().width = width;
                    getVideoSize().height = height;
                    com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_CHANGE_RESOLUTION width:" + width + " height:" + height + " " + TencentVodPlaySDK.this);
                    applyAutoRenderMode();
                    resolutionEvent().onVideoSizeChanged(width, height);
                }
                break;
                case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                    // Raw values are stored first so the scaled getters used in the notification
                    // match this event.
                    duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                    progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                    progressEventSource().onProgress(getDuration(), getPosition());
                    break;
                default:
                    com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " " + TencentVodPlaySDK.this);
                    break;
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle param)
        {
            // Kept for getQualityMonitor; every report also overwrites the shared video size and
            // frame rate.
            lastNetStatus = param;

            int width = param.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH);
            int height = param.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT);
            int fps = param.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS);

            getVideoSize().width = width;
            getVideoSize().height = height;
            getVideoSize().fps = fps;
        }
    };

    //----------播放器状态切换处理----------start----------

    /**
     * 播放回调方法
     */
    private final Runnable startRunnable = new Runnable()
    {
        // Runs on the main looper after delayPlay's delay; a Paused player is not restarted, and
        // start itself also requires Idle and a non-empty URL.
        @Override
        public void run()
        {
            com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("mPlayRunnable run:" + playState + " " + TencentVodPlaySDK.this);
            if (playState != PlayState.Paused)
            {
                start();
            }
        }
    };

    /**
     * Stopping an Idle player is skipped. Otherwise pending restarts are cancelled and the
     * listener is detached before stopPlay; start attaches it again. Progress drops to 0 and the
     * state returns to Idle, which also clears the one-shot clearLastFrame request.
     */
    private void stopPlayInternal(boolean clearLastFrame)
    {
        //空闲状态则不必重复操作
        if (playState == PlayState.Idle)
        {
            return;
        }

        //停止播放则移除重新播放的任务
        cancelPendingPlay();
        vodPlayer.setVodListener(null);
        vodPlayer.stopPlay(clearLastFrame);

        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("stopPlayInternal clearLastFrame:" + clearLastFrame + " " + TencentVodPlaySDK.this);

        //重置清除最后一帧的标记
        this.clearLastFrame = false;
        progress = 0;
        setPlayState(PlayState.Idle);
    }

    /**
     * Cancelling first keeps at most one delayed start queued.
     */
    private void delayPlay(long delay)
    {
        cancelPendingPlay();
        getHandler().postDelayed(startRunnable, delay);
    }

    /**
     * A null handler means nothing was ever posted, so there is nothing to remove.
     */
    private void cancelPendingPlay()
    {
        if (handler != null)
        {
            handler.removeCallbacks(startRunnable);
        }
    }

    /**
     * 根据视频与控件的宽高比自动选择渲染模式
     */
    private void applyAutoRenderMode()
    {
        // Bails out when the feature is off, the video size is not yet known, or the view has not
        // been laid out.
        if (autoRenderScale == null)
        {
            return;
        }

        final float videoScale = getVideoSize().getAspectRatio();
        if (videoScale <= 0)
        {
            return;
        }

        final int width = videoView.getWidth();
        final int height = videoView.getHeight();
        if (width <= 0 || height <= 0)
        {
            return;
        }

        // View ratio is width over height; with a video ratio of 0.56 and a 1080x1920 view
        // (0.5625) the gap is about 0.0025, so any tolerance of at least that gives Fill, while a
        // larger gap beyond the tolerance gives Fit.
        final float viewScale = (float) width / height;
        if (videoScale <= 0)
        {
            return;
        }

        final float delta = Math.abs(videoScale - viewScale);
        com.sd.lib.log.FLogger.get(VodPlaySDKLogger.class).info("autoRenderModeIfNeed auto:" + autoRenderScale + " delta:" + delta + "\r\n videoScale:(" + getVideoSize().width + "," + getVideoSize().height + " " + videoScale + ")\r\n viewScale:(" + width + "," + height + " " + viewScale + ")");

        if (delta <= autoRenderScale)
        {
            setRenderMode(RenderMode.Fill);
        } else
        {
            setRenderMode(RenderMode.Fit);
        }
    }

    /**
     * Created once and reused, so settings made for one view carry over to later ones.
     */
    private TXVodPlayConfig getPlayConfig()
    {
        if (playConfig == null)
        {
            playConfig = new TXVodPlayConfig();
        }
        return playConfig;
    }

    //----------播放器状态切换处理----------end----------
}
