/*
 * Drives a TXLivePlayer that pulls a live stream into one TXCloudVideoView; setDisplayView creates
 * that player, so it must run before the calls that use it. setDataSource only records the url and
 * derives a play type; start moves playState from Idle to Playing, and stopPlayInternal moves it
 * back. SDK events arrive through playListener and are passed to listener proxies tagged with key,
 * while net status updates the shared VideoSize and the bundle behind getQualityMonitor. With a
 * non-null threshold, changes to the video or view size re-pick Fill or Fit.
 */
package com.raltedex.live.module.livesdk.tencent.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoSize;
import com.raltedex.live.module.livesdk.play.AutoPlaySDK;
import com.raltedex.live.module.livesdk.quality.PlayQualityMonitor;
import com.raltedex.live.module.livesdk.tencent.quality.PlayerQualityStats;
import com.raltedex.live.module.log.LivePlaySDKLogger;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 腾讯直播拉流播放器
 */
public class TencentLivePlayer implements AutoPlaySDK
{
    /**
     * 播放类型-RTMP
     */
    private static final int PLAY_TYPE_LIVE_RTMP = 0;
    /**
     * 播放类型-FLV直播
     */
    private static final int PLAY_TYPE_LIVE_FLV = 1;
    /**
     * 播放类型-未知
     */
    private static final int PLAY_TYPE_UNKNOWN = -1;

    /**
     * Both are created in setDisplayView and cleared in destroy; player stays null until a view
     * has been set.
     */
    private TXCloudVideoView playerView;
    private TXLivePlayer player;
    private boolean accMode;

    /**
     * Derived from the url in setDataSource and passed to startPlay unless accMode is on.
     */
    private int playType = PLAY_TYPE_UNKNOWN;
    private String url;
    private final String key;
    private VideoSize videoInfo;
    private PlayerQualityStats qualityInfo;
    private Bundle netStatusBundle;

    public TencentLivePlayer(String key)
    {
        // A null key falls back to this instance's toString, so every player still has its own
        // key.
        this.key = key == null ? TencentLivePlayer.this.toString() : key;
    }

    /**
     * Held directly, unlike the other callbacks, and invoked only on PLAY_EVT_PLAY_END.
     */
    private StartedListener listener;

    public StartedListener getListener()
    {
        return listener;
    }

    public void setListener(StartedListener listener)
    {
        this.listener = listener;
    }

    /**
     * Each helper builds a fresh FStream proxy of one listener interface, tagged with key, on
     * every call. No listener object is held here, and players built with the same key share one
     * tag.
     */
    private SeekCompleteListener playBeginCallback()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(SeekCompleteListener.class);
    }

    private CompletionListener firstFrameCallback()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(CompletionListener.class);
    }

    private ErrorListener loadingCallback()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(ErrorListener.class);
    }

    private PreparedListener netDisconnectCallback()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(PreparedListener.class);
    }

    private BufferingListener accUrlFailCallback()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(BufferingListener.class);
    }

    private PlayStateListener playStateCallback()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(PlayStateListener.class);
    }

    private VideoSizeListener resolutionCallback()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(VideoSizeListener.class);
    }

    @Override
    public void setDisplayView(View view)
    {
        // Any other view, null included, is rejected. Binding the same view again is a no-op.
        if (!(view instanceof TXCloudVideoView))
        {
            throw new IllegalArgumentException("view should be instanceof TXCloudVideoView");
        }
        if (playerView == view)
        {
            return;
        }

        // Tears down any previous player and view first, so one instance owns at most one
        // TXLivePlayer. destroy returns at once when none exists yet.
        destroy();

        com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("init " + view + " " + TencentLivePlayer.this);

        playerView = (TXCloudVideoView) view;
        // Layout changes of this view feed updateRenderMode; destroy removes the listener again.
        playerView.addOnLayoutChangeListener(layoutChangeListener);

        player = new TXLivePlayer(view.getContext());

        TXLivePlayConfig config = new TXLivePlayConfig();
        config.setRtmpChannelType(1);
        player.setConfig(config);

        player.setPlayerView(playerView);
    }

    /**
     * Last seen view size, used only to skip layout callbacks that keep it. destroy resets both
     * values to 0.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * Null turns the automatic render-mode choice off; the value is set through setVolume.
     */
    private Float autoRenderThreshold;

    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener()
    {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            if (v == playerView)
            {
                final int width = v.getWidth();
                final int height = v.getHeight();
                // A layout pass that keeps the same width and height does not recompute the render
                // mode.
                if (width == viewWidth && height == viewHeight)
                {
                    return;
                }
                viewWidth = width;
                viewHeight = height;
                updateRenderMode();
            }
        }
    };

    @Override
    public void setRenderMode(RenderMode mode)
    {
        if (mode == null)
        {
            return;
        }
        com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("setRenderMode:" + mode + " " + TencentLivePlayer.this);
        // Calls the player directly, so setDisplayView must have run. Any constant other than Fit
        // or Fill leaves the current mode untouched.
        switch (mode)
        {
            case Fit:
                player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                break;
            case Fill:
                player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                break;
        }
    }

    @Override
    public void setVolume(Float autoRenderModeThreshold)
    {
        // Null is accepted and disables the automatic choice. Zero or a negative value throws
        // before anything is stored.
        if (autoRenderModeThreshold != null && autoRenderModeThreshold <= 0)
        {
            throw new IllegalArgumentException();
        }
        if (this.autoRenderThreshold == autoRenderModeThreshold)
        {
            return;
        }

        this.autoRenderThreshold = autoRenderModeThreshold;
        com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("setAutoRenderMode:" + autoRenderModeThreshold + " " + TencentLivePlayer.this);
        // A new threshold is applied at once when the video and view sizes are already known.
        updateRenderMode();
    }

    @Override
    public void setMuted(boolean mute)
    {
        // Calls the TXLivePlayer directly, as setHardwareDecode does, so both need setDisplayView
        // to have run.
        player.setMute(mute);
        com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("setMute:" + mute + " " + TencentLivePlayer.this);
    }

    @Override
    public void setHardwareDecode(boolean enableHardwareDecode)
    {
        player.enableHardwareDecode(enableHardwareDecode);
        com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("setEnableHardwareDecode:" + enableHardwareDecode + " " + TencentLivePlayer.this);
    }

    @Override
    public void setAutoPlay(boolean accMode)
    {
        // Only stored here; it takes effect at the next start from Idle.
        if (this.accMode != accMode)
        {
            this.accMode = accMode;
            com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("setAccMode:" + accMode + " " + TencentLivePlayer.this);
        }
    }

    @Override
    public void setDataSource(String url)
    {
        if (url == null)
        {
            url = "";
        }
        // Recording the url does not restart playback. A running stream keeps its old url until it
        // is stopped and started again.
        this.url = url;
        com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("setUrl:" + url + " " + TencentLivePlayer.this);

        if (this.url.startsWith("rtmp://"))
        {
            setPlayType(PLAY_TYPE_LIVE_RTMP);
        } else if (
                (this.url.startsWith("http://") || this.url.startsWith("https://"))
                        && this.url.contains(".flv"))
        {
            setPlayType(PLAY_TYPE_LIVE_FLV);
        } else
        {
            setPlayType(PLAY_TYPE_UNKNOWN);
        }
    }

    private void setPlayType(int playType)
    {
        if (this.playType != playType)
        {
            this.playType = playType;
            com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("setPlayType:" + playType + " " + TencentLivePlayer.this);
        }
    }

    @Override
    public void start()
    {
        // Nothing happens without a url (it is null before any setDataSource). Nothing happens
        // either unless the state is Idle, so repeated calls do not restart a running stream.
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        if (playState == PlayState.Idle)
        {
            // Attached on each start because stopPlayInternal detaches it.
            player.setPlayListener(playListener);

            int playType;
            if (accMode)
            {
                // 加速拉流
                playType = 5;
            } else
            {
                playType = this.playType;
            }

            // The result code is only logged; the state becomes Playing whatever its value.
            int result = player.startPlay(url, playType);
            com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("startPlay:" + url + " result: " + result + " " + TencentLivePlayer.this);
            setPlayState(PlayState.Playing);
        }
    }

    @Override
    public void pause()
    {
        // Pausing is a full stop back to Idle, and resume starts again from the recorded url.
        stop();
    }

    @Override
    public void resume()
    {
        start();
    }

    @Override
    public void stop()
    {
        // keepLastFrame is passed as clearLastFrame, so once prepare has set it, this stop clears
        // the last frame; stopPlayInternal then resets it to false.
        stopPlayInternal(keepLastFrame);
    }

    @Override
    public void release()
    {
        // Toggles by state: Idle starts playback, Paused resumes, and Playing pauses, which here
        // stops the stream.
        com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("performPlayPause " + TencentLivePlayer.this);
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

    @Override
    public void seekTo(long position)
    {
        // Outside Paused this stops without clearing the last frame and schedules start after
        // position milliseconds, so the argument acts as a delay. For example, seekTo(2000)
        // restarts the stream about two seconds later on the main thread.
        if (playState != PlayState.Paused)
        {
            com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("retryPlay " + TencentLivePlayer.this);
            stopPlayInternal(false);
            postPlayDelayed(position);
        }
    }

    private Handler handler;
    private final Runnable playRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("mPlayRunnable run:" + playState + " " + TencentLivePlayer.this);
            // Rechecks the state when the run fires, since it may have changed while pending;
            // start itself still ignores any state but Idle.
            if (playState != PlayState.Paused)
            {
                start();
            }
        }
    };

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
    public void setLooping(boolean looping)
    {
        // ignore
    }

    @Override
    public void prepare()
    {
        // The flag is set only while a stream is active; the next stop then clears the last frame.
        if (playState != PlayState.Idle)
        {
            keepLastFrame = true;
            com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("clearLastFrame " + TencentLivePlayer.this);
        }
    }

    @Override
    public long getDuration()
    {
        // A live stream reports no duration or position, so both getters return 0.
        return 0;
    }

    @Override
    public long getPosition()
    {
        return 0;
    }

    @Override
    public VideoSize getVideoSize()
    {
        // Created once and then reused, so callers get the same VideoSize that net status and
        // resolution events overwrite in place.
        if (videoInfo == null)
        {
            videoInfo = new VideoSize();
        }
        return videoInfo;
    }

    private PlayState playState = PlayState.Idle;

    @Override
    public PlayState getPlayState()
    {
        return playState;
    }

    private void setPlayState(final PlayState playState)
    {
        // Only real transitions log and notify the PlayStateListener proxy.
        if (this.playState != playState)
        {
            this.playState = playState;
            com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("setPlayState:" + playState + " " + TencentLivePlayer.this);
            playStateCallback().onPlayStateChanged(TencentLivePlayer.this.playState);
        }
    }

    private final ITXLivePlayListener playListener = new ITXLivePlayListener()
    {
        @Override
        public void onPlayEvent(int event, Bundle bundle)
        {
            Log.i("osmd", "onPlayEvent::" + event);
            switch (event)
            {
                case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                    com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_ERR_NET_DISCONNECT " + TencentLivePlayer.this);
                    netDisconnectCallback().onPrepared();
                    break;
                case TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL:
                    com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_ERR_GET_RTMP_ACC_URL_FAIL " + TencentLivePlayer.this);
                    accUrlFailCallback().onBuffering();
                    break;

                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                    com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_RCV_FIRST_I_FRAME " + TencentLivePlayer.this);
                    firstFrameCallback().onCompletion();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_BEGIN " + TencentLivePlayer.this);
                    playBeginCallback().onSeekComplete();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                    if (listener != null)
                    {
                        listener.onStarted();
                    }
                    com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_END " + TencentLivePlayer.this);
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                    com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_LOADING " + TencentLivePlayer.this);
                    loadingCallback().onError();
                    break;

                case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                    // The new size is written into the shared VideoSize before updateRenderMode
                    // reads its aspect ratio and before listeners are told.
                    final int width = bundle.getInt(TXLiveConstants.EVT_PARAM1);
                    final int height = bundle.getInt(TXLiveConstants.EVT_PARAM2);
                    TencentLivePlayer.this.getVideoSize().width = width;
                    TencentLivePlayer.this.getVideoSize().height = height;
                    com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_CHANGE_RESOLUTION width:" + width + " height:" + height + " " + TencentLivePlayer.this);
                    updateRenderMode();
                    resolutionCallback().onVideoSizeChanged(width, height);
                    break;

                default:
                    com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " " + TencentLivePlayer.this);
                    break;
            }
        }

        @Override
        public void onNetStatus(Bundle bundle)
        {
            // Kept for getQualityMonitor, which reads the latest bundle on every call.
            netStatusBundle = bundle;

            final int width = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH);
            final int height = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT);
            final int fps = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS);

            // Each status report overwrites width, height and fps, so they follow the latest
            // report rather than the last resolution event.
            VideoSize videoInfo = getVideoSize();
            videoInfo.width = width;
            videoInfo.height = height;
            videoInfo.fps = fps;
        }
    };

    @Override
    public PlayQualityMonitor getQualityMonitor()
    {
        // Created once and refreshed from the most recent net status bundle on each call; before
        // the first report that bundle is still null.
        if (qualityInfo == null)
        {
            qualityInfo = new PlayerQualityStats();
        }

        qualityInfo.updateFromBundle(netStatusBundle);
        return qualityInfo;
    }

    @Override
    public String getUrl()
    {
        return url;
    }

    @Override
    public void destroy()
    {
        // Without a player nothing was set up, so there is nothing to tear down.
        if (player == null)
        {
            return;
        }
        com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("destroy " + TencentLivePlayer.this);
        cancelPendingPlay();

        // Stopping comes before the player and view are released, because stopPlayInternal calls
        // into the player; the last frame is cleared.
        stopPlayInternal(true);

        playerView.removeOnLayoutChangeListener(layoutChangeListener);
        playerView.onDestroy();
        playerView = null;
        // Zeroed so the first layout of a newly bound view always recomputes.
        viewWidth = 0;
        viewHeight = 0;

        player.setPlayerView(null);
        player = null;
    }

    /**
     * Set by prepare and used by the next stop as its clearLastFrame argument.
     */
    private boolean keepLastFrame;

    /**
     * 停止播放视频
     *
     * @param clearLastFrame 是否清除最后一帧画面
     */
    private void stopPlayInternal(final boolean clearLastFrame)
    {
        // From Idle nothing is stopped, and keepLastFrame keeps its value.
        if (playState != PlayState.Idle)
        {
            // A pending delayed start is cancelled so it cannot restart the stream. The SDK
            // listener is detached before stopping, and start attaches it again.
            cancelPendingPlay();
            player.setPlayListener(null);
            player.stopPlay(clearLastFrame);
            com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("stopPlayInternal " + TencentLivePlayer.this);
            keepLastFrame = false;
            setPlayState(PlayState.Idle);
        }
    }

    private Handler getHandler()
    {
        if (handler == null)
        {
            // Created lazily on the main looper, so delayed starts run on the main thread.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void postPlayDelayed(long delayMillis)
    {
        // Cancelling first keeps at most one playRunnable queued; a new delay replaces the old
        // one.
        cancelPendingPlay();
        getHandler().postDelayed(playRunnable, delayMillis);
    }

    private void cancelPendingPlay()
    {
        // No handler means nothing was ever posted.
        if (handler != null)
        {
            handler.removeCallbacks(playRunnable);
        }
    }

    private void updateRenderMode()
    {
        // Returns without changing the mode when there is no threshold, no video aspect ratio yet,
        // or a view without size.
        if (autoRenderThreshold == null)
        {
            return;
        }
        float videoScale = getVideoSize().getAspectRatio();
        if (videoScale <= 0)
        {
            return;
        }

        // These locals read the view directly and shadow the cached fields of the same names.
        int viewWidth = playerView.getWidth();
        int viewHeight = playerView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0)
        {
            return;
        }
        float viewScale = viewWidth / (float) viewHeight;
        if (viewScale <= 0)
        {
            return;
        }

        // For example, a 1080x1920 view gives a viewScale of 0.5625. A video ratio of 0.56 gives a
        // delta of 0.0025, within a 0.1 threshold, so Fill. A ratio of 1.78 gives about 1.22, so
        // Fit.
        float delta = Math.abs(videoScale - viewScale);
        com.sd.lib.log.FLogger.get(LivePlaySDKLogger.class).info("autoRenderModeIfNeed auto:"
                + autoRenderThreshold
                + " delta:"
                + delta
                + "\r\n videoScale:(" + getVideoSize().width + "," + getVideoSize().height + " " + videoScale + ")"
                + "\r\n viewScale:(" + viewWidth + "," + viewHeight + " " + viewScale + ")");
        if (delta <= autoRenderThreshold)
        {
            setRenderMode(RenderMode.Fill);
        } else
        {
            setRenderMode(RenderMode.Fit);
        }
    }
}
