/*
 * A RelativeLayout that stacks a SurfaceView, a black cover layer holding an ImageView and an
 * optional custom control view, and drives one AliPlayer through them. Control calls such as play,
 * pause, seekTo and stop update flags and the player. Player listeners feed state back into
 * mPlayerState, hide the cover and forward events to the IVideoCallback. A play request made
 * before preparation is held in needPlay or autoPlay, and a pending seek in seekPos; onPrepared
 * consumes both. onDestory releases the player and its TVideoPlayerManager registration and leaves
 * the player field null.
 */
package com.lorvelia.supreme.sdk.video.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.lorvelia.supreme.sdk.video.player.control.TVideoPlayerManager;
import com.lorvelia.supreme.sdk.video.player.interfaces.IVideoCallback;
import com.lorvelia.supreme.sdk.video.player.interfaces.IVideoControlImpl;
import com.lorvelia.supreme.sdk.video.player.interfaces.IVideoCustomAbstract;
import com.lorvelia.supreme.sdk.video.player.interfaces.IVideoCustomFunctionImpl;
import com.lorvelia.supreme.sdk.video.player.interfaces.IVideoDecorationImpl;
import com.lorvelia.supreme.sdk.video.player.util.TUnitUtil;

/**
 * 短视频播放器
 */
public class TVideoSlidePlayer extends RelativeLayout implements IVideoControlImpl, IVideoDecorationImpl {
    //时长不超过该值(ms)时使用精确seek
    private static final int ACCURATE = 300 * 1000;
    /**
     * Mirrors the last state reported by the state-changed listener, and stop() also sets it
     * directly. It starts as idle, which play() treats as a request to prepare first.
     */
    protected int mPlayerState = IPlayer.idle;
    /**
     * Set by play() in the idle state and by rePlay(). Cleared by onPrepared when it starts
     * playback, and by pause() and stop().
     */
    protected boolean needPlay;
    protected SurfaceView mSurfaceView;
    protected ImageView mCoverView;
    protected IVideoCallback customView;
    protected AliPlayer mAliyunVodPlayer;
    /**
     * Pending start position recorded by seekPositionMark and applied once on the next onPrepared,
     * then reset. Zero means no pending seek, so a mark of 0 is never applied.
     */
    protected int seekPos;
    /**
     * Tag passed to setAttach, used both to register the player with TVideoPlayerManager and to
     * release it in onDestory.
     */
    protected int hash;
    protected RelativeLayout mCoverViewBg;
    protected boolean autoPlay; //初始化后自动播放模式标志

    public TVideoSlidePlayer(Context context) {
        this(context, null);
    }

    public TVideoSlidePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every instance builds its children and player
     * during construction.
     */
    public TVideoSlidePlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView();
    }

    /**
     * The order matters: initAliVcPlayer reads mSurfaceView's holder, so the surface must exist
     * first. The cover is added after the surface so it draws above it.
     */
    protected void initVideoView() {
        initSurfaceView();
        initAliVcPlayer();
        initCoverView();
    }

    public void setAttach(int fragHash) {
        hash = fragHash;
        TVideoPlayerManager.getInstance().putVideo(mAliyunVodPlayer, hash);
    }

    /**
     * 屏幕自适应类型控制
     *
     * @param mode (0,1,2): fit,fill,stretch
     */
    public void scaleType(int mode) {
        // Any mode outside 0 to 2 leaves the current scale mode unchanged.
        switch (mode) {
            case 0:
                mAliyunVodPlayer.setScaleMode(AliPlayer.ScaleMode.SCALE_ASPECT_FIT);
                break;
            case 1:
                mAliyunVodPlayer.setScaleMode(AliPlayer.ScaleMode.SCALE_ASPECT_FILL);
                break;
            case 2:
                mAliyunVodPlayer.setScaleMode(AliPlayer.ScaleMode.SCALE_TO_FILL);
                break;

        }
    }

    public long getDuration() {
        return mAliyunVodPlayer.getDuration();
    }

    public AliPlayer getAliyunVodPlayer() {
        return mAliyunVodPlayer;
    }

    /**
     * 获取视频原大小信息
     */
    public int[] getVideoPixel() {
        // Returns {0, 0} once onDestory has nulled the player.
        int[] pixel = new int[2];
        if (mAliyunVodPlayer != null) {
            pixel[0] = mAliyunVodPlayer.getVideoWidth();
            pixel[1] = mAliyunVodPlayer.getVideoHeight();
        }
        return pixel;
    }

    protected void initAliVcPlayer() {
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        // 播放地址统一增加referer
        PlayerConfig config = mAliyunVodPlayer.getConfig();
        config.mReferrer = "https://referrer.example";
        mAliyunVodPlayer.setConfig(config);
        mAliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The player field may already be null if onDestory ran before this callback
                // arrived.
                if (mAliyunVodPlayer == null) return;
                if (customView != null) {
                    customView.onPrepared();
                }
                // Example: seekPositionMark(15000) followed by setVideoUrl seeks to 15000 here,
                // with the mode chosen by duration. seekPos is then zeroed so a later prepare,
                // such as from rePlay, does not seek again.
                if (seekPos != 0) {
                    isAutoAccurate(seekPos);
                    seekPos = 0;
                }

                // Both flags are cleared before play() so that one request yields at most one
                // automatic start.
                if (autoPlay || needPlay) {
                    autoPlay = needPlay = false;
                    play();
                }
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Completion goes through rePlay, which sets needPlay, so onPrepared starts the
                // video again and it loops.
                rePlay();
            }
        });
        mAliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Only the current-position info is forwarded; its extra value reaches the custom
                // view as loading progress.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    if (customView != null) {
                        customView.onLoadingProgress(infoBean.getExtraValue());
                    }
                }
            }
        });
        mAliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                mPlayerState = newState;
                // Entering started triggers firstFrameShow and, if the cover is showing, hides the
                // cover and its background 48 ms later.
                if (newState == IPlayer.started) {
                    if (customView != null) {
                        customView.firstFrameShow();
                    }
                    if (mCoverView != null && mCoverView.getVisibility() == View.VISIBLE) {
                        mCoverViewBg.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because onDestory may null the views during the
                                // delay; it nulls both views together.
                                if (mCoverView != null) {
                                    mCoverView.setVisibility(View.GONE);
                                    mCoverViewBg.setVisibility(View.GONE);
                                }
                            }
                        }, 48);
                    }
                } else if (newState == IPlayer.completion) {
                    if (customView != null) {
                        customView.onPlayComplete();
                    }
                }
            }
        });
        mAliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (customView != null) {
                    // The error code enum is passed as its integer value.
                    customView.onError(errorInfo.getMsg(), errorInfo.getCode().getValue());
                }
            }
        });
        mAliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        //第一阵数据渲染到Surface时回调。
        mAliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (customView != null) {
                    // Duration and video size are pushed to the custom view at the first rendered
                    // frame.
                    customView.setDuration(mAliyunVodPlayer.getDuration());
                    customView.onVideoSizeChanged(mAliyunVodPlayer.getVideoWidth(), mAliyunVodPlayer.getVideoHeight());
                }
            }
        });
        // Binds the current holder right away; the surface callbacks below rebind it when the
        // surface is recreated.
        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    protected void initCoverView() {
        // Both the cover background and the image take the screen width from TUnitUtil (index 0)
        // and the parent's height, with the image centered.
        LayoutParams layoutParams = new LayoutParams(TUnitUtil.getScreenWH(getContext())[0], ViewGroup.LayoutParams.MATCH_PARENT);
        mCoverViewBg = new RelativeLayout(getContext());
        mCoverViewBg.setBackgroundColor(Color.BLACK);
        mCoverView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(TUnitUtil.getScreenWH(getContext())[0], ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        mCoverViewBg.addView(mCoverView, params);
        addView(mCoverViewBg, layoutParams);
    }

    protected void initSurfaceView() {
        mSurfaceView = new SurfaceView(getContext().getApplicationContext());
        //透明背景
        mSurfaceView.setBackgroundColor(Color.argb(0,0,0,0));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mSurfaceView, layoutParams);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // On a new surface the player is re-attached and redraw() is called to repaint the
                // current frame.
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setDisplay(holder);
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mAliyunVodPlayer != null) {
                    // The display is detached when the surface is destroyed and re-attached in
                    // surfaceCreated.
                    mAliyunVodPlayer.setDisplay(null);
                }
            }
        });
    }

    /**
     * 单次有效
     * 需要在init后调用的useage
     */
    public void autoPlayOnce() {
        // Consumed by the next onPrepared; pause() and stop() clear it without playing.
        autoPlay = true;
    }

    @Override
    public void play() {
        // Trace: idle sets needPlay and then calls prepare() and start(); paused or prepared calls
        // start() only; started makes no player call. In every case the custom view's play() still
        // runs.
        if (mPlayerState == IPlayer.idle) {
            needPlay = true;
        }
        if (mAliyunVodPlayer != null) {
            if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared) {
                mAliyunVodPlayer.start();
            } else if (mPlayerState != IPlayer.started) {
                mAliyunVodPlayer.prepare();
                mAliyunVodPlayer.start();
            }
        }
        if (customView != null) {
            customView.play();
        }
    }

    @Override
    public void pause() {
        // Clearing the flags stops a pending prepare from starting playback after the user paused.
        autoPlay = needPlay = false;
        if (mAliyunVodPlayer == null) {
            return;
        }
        mAliyunVodPlayer.pause();
        if (customView != null) {
            customView.pause();
        }
    }

    @Override
    public void stop() {
        autoPlay = needPlay = false;
        // Set immediately instead of waiting for the listener, so isPlaying() returns false and
        // getCoverImage shows the cover right away.
        mPlayerState = IPlayer.stopped;
        if (mAliyunVodPlayer != null) {
            if (mCoverView != null) {
                mCoverView.setVisibility(VISIBLE);
                mCoverViewBg.setVisibility(VISIBLE);
            }
            mAliyunVodPlayer.stop();
        }
        if (customView != null) {
            customView.stop();
        }
    }

    @Override
    public void seekTo(int position) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // After seeking, start() is always called, so seeking from a paused state resumes
        // playback.
        isAutoAccurate(position);
        mAliyunVodPlayer.start();
    }

    private void isAutoAccurate(int position) {
        // Example: a 240000 ms video is within 300000 and gets an accurate seek, while a 600000 ms
        // one gets an inaccurate seek. A duration still 0 before preparation also selects
        // accurate.
        if (getDuration() <= ACCURATE) {
            mAliyunVodPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
        } else {
            mAliyunVodPlayer.seekTo(position, IPlayer.SeekMode.Inaccurate);
        }
    }

    public void seekPositionMark(int pos) {
        seekPos = pos;
    }

    @Override
    public void rePlay() {
        if (mAliyunVodPlayer != null) {
            // needPlay is set after prepare and reload so that the resulting onPrepared calls
            // play().
            mAliyunVodPlayer.prepare();
            mAliyunVodPlayer.reload();
            needPlay = true;
        }
    }

    @Override
    public boolean isPlaying() {
        // Only the started state counts as playing, so paused, prepared and stopped all return
        // false.
        return mPlayerState == IPlayer.started;
    }

    @Override
    public void onDestory() {
        // The custom view is told first, while it is still referenced. The player is then stopped,
        // released and unregistered by its tag.
        if (customView != null) {
            customView.onDestory();
        }
        mCoverView = null;
        mCoverViewBg = null;
        mSurfaceView = null;
        mAliyunVodPlayer.stop();
        mAliyunVodPlayer.release();
        mAliyunVodPlayer = null;
        customView = null;
        TVideoPlayerManager.getInstance().releaseByTag(getContext(), hash);
    }

    @Override
    public void setVideoUrl(String url) {
        UrlSource source = new UrlSource();
        source.setUri(url);
        mAliyunVodPlayer.setDataSource(source);
        mAliyunVodPlayer.prepare();
    }

    @Override
    public ImageView getCoverImage() {
        if (mCoverView != null) {
            // Reading the cover also syncs its visibility: hidden while playing, shown otherwise.
            mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
            mCoverViewBg.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
        return mCoverView;
    }

    @Override
    public void setPlayingCache(boolean enable, String dir, int maxMinute, long maxDataMb) {
        if (mAliyunVodPlayer != null) {
            CacheConfig cacheConfig = new CacheConfig();
            cacheConfig.mEnable = enable;
            cacheConfig.mDir = dir;
            // Minutes are converted to seconds, so 5 becomes 300. The megabyte limit is narrowed
            // to int.
            cacheConfig.mMaxDurationS = maxMinute * 60;
            cacheConfig.mMaxSizeMB = (int) maxDataMb;
            mAliyunVodPlayer.setCacheConfig(cacheConfig);
        }
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public TVideoSlidePlayer addCustomView(IVideoCallback videoCustomAbstract) {
        // A null argument leaves any current custom view in place and returns this for chaining.
        if (videoCustomAbstract == null) {
            return this;
        }
        customView = videoCustomAbstract;
        // Routes the custom view's UI events back into this player's own methods. Seek start is
        // ignored, and seek end seeks and resumes.
        customView.setOnCustomEventCallback(new IVideoCustomFunctionImpl.OnCustomViewCallBack() {
            @Override
            public void doSeekStart() {
            }

            @Override
            public void doSeekEnd(int progress) {
                seekTo(progress);
            }

            @Override
            public void doPause() {
                pause();
            }

            @Override
            public void doPlay() {
                play();
            }

            @Override
            public void setVideoPath(String path) {
                setVideoUrl(path);
            }

            @Override
            public void setScaleType(int type) {
                scaleType(type);
            }

        });
        // Only IVideoCustomAbstract instances are added as a child view filling the player, placed
        // last so they draw above the surface and cover. Other callbacks only receive events.
        if (videoCustomAbstract instanceof IVideoCustomAbstract) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            ((IVideoCustomAbstract) customView).setLayoutParams(params);
            this.addView((IVideoCustomAbstract) videoCustomAbstract);
        }
        return this;
    }

    @Override
    public IVideoCallback getCustomView() {
        return customView;
    }

}
