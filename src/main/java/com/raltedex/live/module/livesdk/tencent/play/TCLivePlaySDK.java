/*
 * Drives a Tencent TXLivePlayer for live RTMP and FLV streams behind the ILivePlaySDK interface,
 * bound to one TXCloudVideoView at a time. init creates the player and watches the view's layout,
 * and setUrl turns the URL into a play type. startPlay and stopPlayInternal move the state between
 * Idle and Playing and attach or detach the player listener. Most player events go out as FStream
 * callbacks keyed by the tag, while resolution and view-size changes feed autoRenderModeIfNeed,
 * which picks Fill or Fit. init must run before any call that uses the player, and delayed retries
 * are posted on the main looper.
 */
package com.raltedex.live.module.livesdk.tencent.play;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoInfo;
import com.raltedex.live.module.livesdk.play.ILivePlaySDK;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.quality.PlayQuality;
import com.raltedex.live.module.livesdk.tencent.quality.TCPlayQuality;
import com.raltedex.live.module.log.LivePlaySDKLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCLivePlaySDK implements ILivePlaySDK
{
    /**
     * Passed to each FStream proxy, so only listeners registered under the same tag receive this
     * player's events.
     */
    private final String mTag;
    private TXLivePlayer mPlayer;

    private String mUrl;
    /**
     * Play type handed to startPlay: 0 for rtmp, 1 for http(s) FLV and -1 when the URL matches
     * neither; setUrl keeps it current.
     */
    private int mPlayType = -1;
    private boolean mAccMode;
    /**
     * Latest bundle from onNetStatus, parsed on demand by getPlayQuality; it stays null until the
     * first status report.
     */
    private Bundle mNetStatusBundle;
    private VideoInfo mVideoInfo;
    /**
     * Largest aspect-ratio difference that still chooses Fill over Fit; null turns automatic
     * selection off.
     */
    private Float mAutoRenderMode;

    private IPlaySDK.PlayState mPlayState = IPlaySDK.PlayState.Idle;
    private TCPlayQuality mPlayQuality;

    /**
     * Held directly rather than through FStream, so only this one listener gets the play-end
     * event, and nothing is called while it is null.
     */
    private PlayEndCallback playEndCallback;

    public PlayEndCallback getPlayEndCallback() {
        return playEndCallback;
    }

    public void setPlayEndCallback(PlayEndCallback playEndCallback) {
        this.playEndCallback = playEndCallback;
    }

    /**
     * One-shot request set by clearLastFrame and consumed by the next stopPlay; stopPlayInternal
     * resets it after each stop.
     */
    private boolean mClearLastFrame;

    /**
     * Each getter builds a fresh FStream proxy for its callback interface, tagged with mTag;
     * calling a method on it notifies the streams of that interface registered under the same tag.
     */
    private PlayBeginCallback getPlayBeginCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayBeginCallback.class);
    }

    private PlayReceiveFirstFrameCallback getPlayReceiveFirstFrameCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayReceiveFirstFrameCallback.class);
    }

    private PlayLoadingCallback getPlayLoadingCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayLoadingCallback.class);
    }

    private PlayErrorCallback getPlayErrorCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayErrorCallback.class);
    }

    private PlayErrorGetAccFailCallback getPlayErrorGetAccFailCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayErrorGetAccFailCallback.class);
    }

    private PlayStateChangeCallback getPlayStateChangeCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayStateChangeCallback.class);
    }

    private ResolutionCallback getResolutionCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(ResolutionCallback.class);
    }

    /**
     * A null tag falls back to toString, which gives each instance its own tag.
     */
    public TCLivePlaySDK(String tag)
    {
        if (tag == null)
        {
            tag = this.toString();
        }
        mTag = tag;
    }

    private TXCloudVideoView mVideoView;
    private int mViewWidth;
    private int mViewHeight;

    /**
     * Passing the same view again does nothing; a different view first tears down the previous
     * player through destroy, so only one player and one layout listener exist. Setters that touch
     * mPlayer need this to have run.
     */
    @Override
    public void init(View view)
    {
        if (!(view instanceof TXCloudVideoView))
        {
            throw new IllegalArgumentException("view should be instanceof TXCloudVideoView");
        }

        final TXCloudVideoView videoView = (TXCloudVideoView) view;
        if (mVideoView == videoView)
        {
            return;
        }

        destroy();

        FLogger.get(LivePlaySDKLogger.class).info("init " + view + " " + this);

        mVideoView = videoView;
        // Lets automatic render mode follow changes in the view's size.
        mVideoView.addOnLayoutChangeListener(mOnLayoutChangeListener);

        mPlayer = new TXLivePlayer(view.getContext());
        final TXLivePlayConfig config = new TXLivePlayConfig();
        config.setRtmpChannelType(1);
        mPlayer.setConfig(config);

        mPlayer.setPlayerView(mVideoView);
    }

    @Override
    public void setRenderMode(RenderMode mode)
    {
        if (mode == null)
        {
            return;
        }
        FLogger.get(LivePlaySDKLogger.class).info("setRenderMode:" + mode + " " + this);

        // Fill maps to player render mode 0 and Fit to 1; any other enum value leaves the mode
        // unchanged.
        switch (mode)
        {
            case Fill:
                mPlayer.setRenderMode(0);
                break;
            case Fit:
                mPlayer.setRenderMode(1);
                break;
        }
    }

    /**
     * A positive threshold turns on automatic Fill/Fit selection and is applied at once if the
     * video and view sizes are known. Null turns it off without changing the current mode, and
     * zero or negative values throw.
     */
    @Override
    public void setAutoRenderMode(Float autoRenderMode)
    {
        if (autoRenderMode != null && autoRenderMode <= 0)
        {
            throw new IllegalArgumentException();
        }

        if (mAutoRenderMode == autoRenderMode)
        {
            return;
        }

        mAutoRenderMode = autoRenderMode;
        FLogger.get(LivePlaySDKLogger.class).info("setAutoRenderMode:" + autoRenderMode + " " + this);

        autoRenderModeIfNeed();
    }

    @Override
    public void setEnableHardwareDecode(boolean enable)
    {
        mPlayer.enableHardwareDecode(enable);
        FLogger.get(LivePlaySDKLogger.class).info("setEnableHardwareDecode:" + enable + " " + this);
    }

    @Override
    public void setLoop(boolean loop)
    {

    }

    @Override
    public void setMute(boolean mute)
    {
        mPlayer.setMute(mute);
        FLogger.get(LivePlaySDKLogger.class).info("setMute:" + mute + " " + this);
    }

    @Override
    public void setAccMode(boolean accMode)
    {
        if (mAccMode != accMode)
        {
            mAccMode = accMode;
            FLogger.get(LivePlaySDKLogger.class).info("setAccMode:" + mAccMode + " " + this);
        }
    }

    @Override
    public void setUrl(String url)
    {
        if (url == null)
        {
            url = "";
        }

        mUrl = url;
        FLogger.get(LivePlaySDKLogger.class).info("setUrl:" + url + " " + this);

        if (mUrl.startsWith("rtmp://"))
        {
            setPlayType(0);
        } else if ((mUrl.startsWith("http://") || mUrl.startsWith("https://")) && mUrl.contains(".flv"))
        {
            setPlayType(1);
        } else
        {
            setPlayType(-1);
        }
    }


    private void setPlayType(int playType)
    {
        if (mPlayType != playType)
        {
            mPlayType = playType;
            FLogger.get(LivePlaySDKLogger.class).info("setPlayType:" + mPlayType + " " + this);
        }
    }

    /**
     * Does nothing without a URL or outside Idle, so repeated calls never restart a running
     * stream. The listener is attached right before starting because stopPlayInternal removes it,
     * and the state becomes Playing whatever result code the player returns.
     */
    @Override
    public void startPlay()
    {
        if (TextUtils.isEmpty(mUrl))
        {
            return;
        }

        if (mPlayState == IPlaySDK.PlayState.Idle)
        {
            mPlayer.setPlayListener(mPlayListener);
            // play type 5 is the accelerated RTMP channel
            final int result = mPlayer.startPlay(mUrl, mAccMode ? 5 : mPlayType);
            FLogger.get(LivePlaySDKLogger.class).info("startPlay:" + mUrl + " result: " + result + " " + this);

            setPlayState(IPlaySDK.PlayState.Playing);
        }
    }

    /**
     * Pause and resume are a full stop and restart: pause ends at Idle, so resume passes
     * startPlay's Idle check.
     */
    @Override
    public void pause()
    {
        stopPlay();
    }

    @Override
    public void resume()
    {
        startPlay();
    }

    @Override
    public void stopPlay()
    {
        stopPlayInternal(mClearLastFrame);
    }

    /**
     * Because pause here ends at Idle, toggling from Playing stops the stream and the next call
     * starts it again.
     */
    @Override
    public void performPlayPause()
    {
        FLogger.get(LivePlaySDKLogger.class).info("performPlayPause " + this);
        if (mPlayState == IPlaySDK.PlayState.Idle)
        {
            startPlay();
        } else if (mPlayState == IPlaySDK.PlayState.Paused)
        {
            resume();
        } else if (mPlayState == IPlaySDK.PlayState.Playing)
        {
            pause();
        }
    }

    /**
     * Stops without clearing the last frame, so the old picture stays on screen during the delay,
     * then schedules mPlayRunnable. A pending retry is replaced, not queued twice.
     */
    @Override
    public void retryPlay(long delayMillis)
    {
        if (mPlayState != IPlaySDK.PlayState.Paused)
        {
            FLogger.get(LivePlaySDKLogger.class).info("retryPlay " + this);
            stopPlayInternal(false);
            startPlayRunnable(delayMillis);
        }
    }

    /**
     * Only records the request while not Idle; the frame is cleared by the next stopPlay, not at
     * once.
     */
    @Override
    public void clearLastFrame()
    {
        if (mPlayState != IPlaySDK.PlayState.Idle)
        {
            mClearLastFrame = true;
            FLogger.get(LivePlaySDKLogger.class).info("clearLastFrame " + this);
        }
    }

    @Override
    public void seek(long second)
    {

    }

    @Override
    public void seekFix(long second)
    {

    }

    @Override
    public long getTotalDuration()
    {
        return 0;
    }

    @Override
    public long getProgressDuration()
    {
        return 0;
    }

    /**
     * Created lazily and then changed in place by player events and net status, so callers holding
     * the returned object see later updates.
     */
    @Override
    public VideoInfo getVideoInfo()
    {
        if (mVideoInfo == null)
        {
            mVideoInfo = new VideoInfo();
        }
        return mVideoInfo;
    }

    @Override
    public IPlaySDK.PlayState getPlayState()
    {
        return mPlayState;
    }

    /**
     * Listeners hear only real transitions, so setting the same state again produces no callback.
     */
    private void setPlayState(IPlaySDK.PlayState state)
    {
        if (mPlayState != state)
        {
            mPlayState = state;
            FLogger.get(LivePlaySDKLogger.class).info("setPlayState:" + mPlayState + " " + this);
            getPlayStateChangeCallback().onPlayStateChanged(mPlayState);
        }
    }

    /**
     * One TCPlayQuality is reused and reparsed from the latest net status bundle on each call, so
     * an earlier returned object changes too.
     */
    @Override
    public PlayQuality getPlayQuality()
    {
        if (mPlayQuality == null)
        {
            mPlayQuality = new TCPlayQuality();
        }
        mPlayQuality.parse(mNetStatusBundle);
        return mPlayQuality;
    }

    @Override
    public String getTag()
    {
        return mTag;
    }

    /**
     * Returns at once when no player exists, so a second call does nothing. Stopping with true
     * clears the last frame; afterwards the listener, view and player are released, and init must
     * run again before any player call.
     */
    @Override
    public void destroy()
    {
        if (mPlayer == null)
        {
            return;
        }

        FLogger.get(LivePlaySDKLogger.class).info("destroy " + this);
        stopPlayRunnable();
        stopPlayInternal(true);
        mVideoView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        mVideoView.onDestroy();
        mVideoView = null;
        mViewWidth = 0;
        mViewHeight = 0;
        mPlayer.setPlayerView(null);
        mPlayer = null;
    }

    /**
     * Does nothing in Idle. Cancels a pending retry and removes the listener before stopping, so
     * events from the stopping stream do not reach the callbacks.
     */
    private void stopPlayInternal(boolean clearLastFrame)
    {
        if (mPlayState != IPlaySDK.PlayState.Idle)
        {
            stopPlayRunnable();

            mPlayer.setPlayListener(null);
            mPlayer.stopPlay(clearLastFrame);
            FLogger.get(LivePlaySDKLogger.class).info("stopPlayInternal " + this);

            mClearLastFrame = false;
            setPlayState(IPlaySDK.PlayState.Idle);
        }
    }

    private Handler mHandler;

    /**
     * Created on the first retry and bound to the main looper, so the retry runnable runs on the
     * UI thread.
     */
    private Handler getHandler()
    {
        if (mHandler == null)
        {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * Runs after retryPlay's delay and skips the restart when Paused; startPlay itself then does
     * nothing unless the state is Idle.
     */
    private final Runnable mPlayRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            FLogger.get(LivePlaySDKLogger.class).info("mPlayRunnable run:" + mPlayState + " " + TCLivePlaySDK.this);
            if (mPlayState != IPlaySDK.PlayState.Paused)
            {
                startPlay();
            }
        }
    };

    private void startPlayRunnable(long delayMillis)
    {
        stopPlayRunnable();
        getHandler().postDelayed(mPlayRunnable, delayMillis);
    }

    private void stopPlayRunnable()
    {
        if (mHandler != null)
        {
            mHandler.removeCallbacks(mPlayRunnable);
        }
    }

    /**
     * Needs a threshold, a positive video scale from VideoInfo and a laid-out view, and otherwise
     * returns with the mode unchanged. Called when the threshold, the resolution or the view size
     * changes.
     */
    private void autoRenderModeIfNeed()
    {
        if (mAutoRenderMode == null)
        {
            return;
        }

        final float videoScale = getVideoInfo().getWHScale();
        if (videoScale <= 0)
        {
            return;
        }

        final int viewWidth = mVideoView.getWidth();
        final int viewHeight = mVideoView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0)
        {
            return;
        }

        final float viewScale = (float) viewWidth / (float) viewHeight;
        if (viewScale <= 0)
        {
            return;
        }

        final float delta = Math.abs(videoScale - viewScale);
        FLogger.get(LivePlaySDKLogger.class).info("autoRenderModeIfNeed auto:" + mAutoRenderMode +
                " delta:" + delta + "\r\n" +
                " videoScale:(" + getVideoInfo().width + "," + getVideoInfo().height + " " + videoScale + ")\r\n" +
                " viewScale:(" + viewWidth + "," + viewHeight + " " + viewScale + ")");

        // With a threshold of 0.1 and a video scale of 0.5625, a 1080x1920 view (0.5625) gives
        // delta 0 and Fill, while a 1080x1080 view (1.0) gives delta 0.4375, above 0.1, and Fit.
        if (delta <= mAutoRenderMode)
        {
            setRenderMode(RenderMode.Fill);
        } else
        {
            setRenderMode(RenderMode.Fit);
        }
    }

    private final View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener()
    {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            // Compares with the stored size because layout passes can repeat without a size
            // change; destroy resets the stored size to 0.
            if (v == mVideoView)
            {
                final int viewWidth = v.getWidth();
                final int viewHeight = v.getHeight();
                if (viewWidth != mViewWidth || viewHeight != mViewHeight)
                {
                    mViewWidth = viewWidth;
                    mViewHeight = viewHeight;
                    autoRenderModeIfNeed();
                }
            }
        }

    };

    /**
     * Receives events only while a stream is started, since startPlay attaches it and
     * stopPlayInternal removes it.
     */
    private final ITXLivePlayListener mPlayListener = new ITXLivePlayListener()
    {
        @Override
        public void onPlayEvent(int event, Bundle param)
        {
            Log.i("osmd","onPlayEvent::"+event);
            switch (event)
            {
                case 2004:
                {
                    FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_BEGIN " + TCLivePlaySDK.this);
                    getPlayBeginCallback().onPlayBegin();
                    break;
                }
                case 2003:
                {
                    FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_RCV_FIRST_I_FRAME " + TCLivePlaySDK.this);
                    getPlayReceiveFirstFrameCallback().onPlayReceiveFirstFrame();
                    break;
                }
                case 2007:
                {
                    FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_LOADING " + TCLivePlaySDK.this);
                    getPlayLoadingCallback().onPlayLoading();
                    break;
                }
                case 2009:
                {
                    // Width and height arrive in EVT_PARAM1 and EVT_PARAM2. They are stored before
                    // autoRenderModeIfNeed so it uses the new size, and ResolutionCallback is told
                    // afterwards.
                    int width = param.getInt("EVT_PARAM1");
                    int height = param.getInt("EVT_PARAM2");
                    getVideoInfo().width = width;
                    getVideoInfo().height = height;
                    FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_CHANGE_RESOLUTION" + " width:" + width + " height:" + height + " " + TCLivePlaySDK.this);

                    autoRenderModeIfNeed();
                    getResolutionCallback().onResolution(width, height);
                    break;
                }
                case 2006:
                {
                    if (playEndCallback != null) {
                        playEndCallback.onPlayEnd();
                    }
                    FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_END " + TCLivePlaySDK.this);
                    break;
                }
                case -2301:
                {
                    FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_ERR_NET_DISCONNECT " + TCLivePlaySDK.this);
                    getPlayErrorCallback().onPlayError();
                    break;
                }
                case -2302:
                {
                    FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " PLAY_ERR_GET_RTMP_ACC_URL_FAIL " + TCLivePlaySDK.this);
                    getPlayErrorGetAccFailCallback().onPlayErrorGetAccFail();
                    break;
                }
                default:
                {
                    FLogger.get(LivePlaySDKLogger.class).info("----------PLAY_EVENT:" + event + " " + TCLivePlaySDK.this);
                    break;
                }
            }
        }

        @Override
        public void onNetStatus(Bundle status)
        {
            // Each report replaces the stored bundle and overwrites width, height and fps, so
            // VideoInfo follows the latest report.
            mNetStatusBundle = status;

            int width = status.getInt("VIDEO_WIDTH");
            int height = status.getInt("VIDEO_HEIGHT");
            int fps = status.getInt("VIDEO_FPS");
            VideoInfo info = getVideoInfo();
            info.width = width;
            info.height = height;
            info.fps = fps;
        }
    };
}
