/*
 * Hosts an AliPlayer inside a RelativeLayout, stacking a SurfaceView for rendering, a black cover
 * layout holding an ImageView, and optionally a VideoPlayer overlay attached through
 * createCoverView. The constructor builds the surface first, then the player, which binds to that
 * surface's holder, and then the cover. Player callbacks record playerState and forward prepare,
 * progress, start, completion, error and size events to the attached VideoPlayer. The
 * VideoPlayer's custom-event callback routes back into this view's control methods. The flags
 * startRequested and prepareRequested are consumed in onPrepared to resume playback once
 * preparation finishes. setAttach registers the player in the shared PlayerPool, and reset removes
 * that group again.
 */
package com.lorvelia.supreme.sdk.video.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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
import com.lorvelia.supreme.sdk.video.player2.BaseVideoView;
import com.lorvelia.supreme.sdk.video.player2.CoverController;
import com.lorvelia.supreme.sdk.video.player2.PlayerCallback;
import com.lorvelia.supreme.sdk.video.player2.PlayerControls;
import com.lorvelia.supreme.sdk.video.player2.VideoPlayer;
import com.lorvelia.supreme.sdk.video.player.cache.PlayerPool;
import com.lorvelia.supreme.sdk.video.player.util.ScreenUtils;

/**
 * 渲染播放布局容器
 */
public class AliyunVideoView extends RelativeLayout implements PlayerControls, CoverController {

    /**
     * Set to null by reset(); after that, methods that check for null do nothing.
     */
    protected AliPlayer player;
    protected SurfaceView surfaceView;
    protected ImageView coverImage;
    protected RelativeLayout coverLayout;
    /**
     * Last state code from the state listener, 0 until the first callback. release() forces it to
     * 5. pause(), isPlaying() and getCoverImage() branch on it.
     */
    protected int playerState = 0;
    protected VideoPlayer customView;
    /**
     * Applied once in onPrepared and then cleared, so 0 also means that no seek is pending.
     */
    protected int pendingSeekPosition;

    /**
     * Group key in PlayerPool; reset() removes every player stored under this key.
     */
    protected int attachKey;
    /**
     * Both flags are set before preparation ends: startRequested by requestStart(),
     * prepareRequested by pause() when idle and by stop(). onPrepared, start() and release() clear
     * both.
     */
    protected boolean startRequested = false;
    protected boolean prepareRequested = false;

    private static final int DURATION_THRESHOLD_MS = 300000;

    public AliyunVideoView(Context context) {
        this(context, null);
    }

    public AliyunVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Order matters: createPlayer passes surfaceView's holder to setDisplay, so the surface must
     * exist first. The cover is added after the surface, so it draws above it.
     */
    protected void initLayout() {
        createSurfaceView();
        createPlayer();
        createCoverView();
    }

    public void setAttach(int key) {
        this.attachKey = key;
        // Adds the player on every call, so calling this twice puts the same player in the group
        // twice.
        PlayerPool.getInstance().addPlayer(player, attachKey);
    }

    /**
     * 0 keeps the aspect ratio and fits, 1 keeps it and crops to fill, 2 stretches; any other
     * value keeps the current mode. Also reached from the custom view's brightness callback.
     */
    public void setScaleMode(int mode) {
        switch (mode) {
            case 0:
                player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                break;
            case 1:
                player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                break;
            case 2:
                player.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
                break;
            default:
                break;
        }
    }

    public long getDuration() {
        return player.getDuration();
    }

    public AliPlayer getAliyunVodPlayer() {
        return player;
    }

    /**
     * Returns {0, 0} once player is null, because the array keeps its default values.
     */
    public int[] getVideoPixel() {
        int[] pixel = new int[2];
        if (player != null) {
            pixel[0] = player.getVideoWidth();
            pixel[1] = player.getVideoHeight();
        }
        return pixel;
    }

    protected void createPlayer() {
        // Uses the application context, so the player holds no reference to this view's own
        // context.
        this.player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        PlayerConfig config = player.getConfig();
        // Sets the HTTP referrer that the player sends, then writes the config back.
        config.mReferrer = "https://lorvelia.com";
        player.setConfig(config);
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            public void onPrepared() {
                // The callback can still arrive after reset() has cleared player; it is ignored
                // then.
                if (player == null) {
                    return;
                }
                if (customView != null) {
                    customView.onPrepared();
                }
                // Example: setPendingSeekPosition(30) and then setVideoUrl(...) seeks to 30 here.
                // Clearing the field stops a later prepare, such as the one in stop(), from
                // seeking again.
                if (pendingSeekPosition != 0) {
                    seekToPosition(pendingSeekPosition);
                    pendingSeekPosition = 0; // 重置标志位
                }

                // If either flag was set before preparation finished, both are cleared and pause()
                // runs. pause() starts the player from the prepared or paused state, and prepares
                // and starts it otherwise.
                if (startRequested || prepareRequested) {
                    startRequested = false;
                    prepareRequested = false;
                    pause();
                }
            }
        });

        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            public void onCompletion() {
                // stop() prepares and reloads the source and sets prepareRequested, so the next
                // onPrepared calls pause() and playback starts again.
                stop();
            }
        });

        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            public void onInfo(InfoBean infoBean) {
                // Only CurrentPosition is acted on; AutoPlayStart and BufferedPosition fall into
                // empty branches.
                if (infoBean.getCode() == InfoCode.AutoPlayStart
                        || infoBean.getCode() == InfoCode.BufferedPosition) {

                } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    if (customView != null) {
                        customView.onProgress(infoBean.getExtraValue());
                    }
                } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {

                }
            }
        });

        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            public void onStateChanged(int state) {

                // Stored before the switch runs, so isPlaying() matches the state the view has
                // just been told about.
                playerState = state;
                switch (state) {
                    case 3: // 播放中
                        if (customView != null) {
                            customView.onStarted();
                        }

                        // Hides the cover 48 ms after playback starts. The inner null check covers
                        // reset() clearing coverImage before the delay ends.
                        if (coverImage != null && coverImage.getVisibility() == VISIBLE) {
                            coverLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (coverImage != null) {
                                        coverImage.setVisibility(GONE);
                                        coverLayout.setVisibility(GONE);
                                    }
                                }
                            }, 48);
                        }
                        break;
                    case 6: // 播放完成
                        if (customView != null) {
                            customView.onCompletion();
                        }
                        break;
                }
            }
        });

        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            public void onError(ErrorInfo errorInfo) {
                if (customView != null) {
                    customView.onError(errorInfo.getMsg(), errorInfo.getCode().getValue());
                }
            }
        });

        player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            public void onSeekComplete() {
            }
        });

        player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            public void onRenderingStart() {
                if (customView != null) {
                    // Duration and video size are read when the first frame renders and pushed to
                    // the custom view.
                    customView.setDuration(player.getDuration());
                    customView.onSizeChanged(player.getVideoWidth(), player.getVideoHeight());
                }
            }
        });

        // Binds now; surfaceCreated binds again whenever the surface is recreated.
        player.setDisplay(surfaceView.getHolder());
    }

    protected void createCoverView() {
        // The cover's width is the screen width, not this view's width; its height follows the
        // parent.
        LayoutParams params = new LayoutParams(ScreenUtils.getScreenSize(getContext())[0], ViewGroup.LayoutParams.MATCH_PARENT);
        coverLayout = new RelativeLayout(getContext());
        coverLayout.setBackgroundColor(Color.BLACK);
        coverImage = new ImageView(getContext());
        LayoutParams params1 = new LayoutParams(ScreenUtils.getScreenSize(getContext())[0], ViewGroup.LayoutParams.MATCH_PARENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        coverLayout.addView(coverImage, params1);
        addView(coverLayout, params);
    }

    protected void createSurfaceView() {
        surfaceView = new SurfaceView(getContext().getApplicationContext());
        surfaceView.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(surfaceView, params);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Rebinds the new holder and redraws, so the current frame appears on a recreated
                // surface.
                if (player != null) {
                    player.setDisplay(holder);
                    player.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaches the display so the player stops drawing to the surface that is being
                // destroyed.
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
    }

    /**
     * 标记：准备完成后开始播放
     */
    public void requestStart() {
        // Only sets the flag; onPrepared reads it and starts playback through pause().
        startRequested = true;
    }

    @Override
    public void pause() {
        // 0：空闲
        if (playerState == 0) {
            // Idle means not yet prepared, so onPrepared is flagged to call pause() again once
            // preparation completes.
            prepareRequested = true;
        }

        if (player != null) {
            // 4：已暂停，2：已准备，3：播放中
            if (playerState == 4 || playerState == 2) {
                player.start();
            } else if (playerState != 3) {
                player.prepare();
                player.start();
            }
        }

        if (customView != null) {
            // onPlay is reported even when player is null.
            customView.onPlay();
        }
    }

    @Override
    public void start() {
        // Clears both flags so that a pending onPrepared does not restart playback. Then it pauses
        // the player and reports onPause.
        startRequested = false;
        prepareRequested = false;
        if (player == null) {
            return;
        }
        player.pause();

        if (customView != null) {
            customView.onPause();
        }
    }

    @Override
    public void release() {
        startRequested = false;
        prepareRequested = false;
        // 5：已停止
        playerState = 5;
        if (player != null) {
            if (coverImage != null) {
                // The cover is shown again while the player is stopped.
                coverImage.setVisibility(VISIBLE);
                coverLayout.setVisibility(VISIBLE);
            }
            player.stop();
        }

        if (customView != null) {
            customView.onStop();
        }
    }

    @Override
    public void seekTo(int seconds) {
        if (player == null) {
            return;
        }

        // After seeking, playback starts even if the player was paused.
        seekToPosition(seconds);
        player.start();
    }

    private void seekToPosition(int seconds) {
        // Example: a duration of 200000 uses Accurate mode, and a duration of 600000 uses
        // Inaccurate mode.
        if (getDuration() <= DURATION_THRESHOLD_MS) {
            player.seekTo(seconds, IPlayer.SeekMode.Accurate);
        } else {
            player.seekTo(seconds, IPlayer.SeekMode.Inaccurate);
        }
    }

    public void setPendingSeekPosition(int seconds) {
        pendingSeekPosition = seconds;
    }

    @Override
    public void stop() {
        if (player != null) {
            // Prepares and reloads the current source, and flags prepareRequested so onPrepared
            // resumes playback through pause().
            player.prepare();
            player.reload();
            prepareRequested = true;
        }
    }

    @Override
    public boolean isPlaying() {
        // 3：播放中
        return playerState == 3;
    }

    @Override
    public void reset() {
        // The custom view is told first, while its reference still exists. player must be non-null
        // here, so reset() can run only once.
        if (customView != null) {
            customView.onRelease();
        }

        coverImage = null;
        coverLayout = null;
        surfaceView = null;
        player.stop();
        player.release();
        player = null;
        customView = null;
        // Removes the pool group after this player is released. PlayerPool then tears down every
        // player under attachKey.
        PlayerPool.getInstance().removeGroup(getContext(), attachKey);
    }

    @Override
    public void setVideoUrl(String url) {
        UrlSource source = new UrlSource();
        source.setUri(url);
        player.setDataSource(source);
        player.prepare();
    }

    @Override
    public ImageView getCoverImage() {
        // The getter also syncs cover visibility with playback: hidden while playing, shown
        // otherwise.
        if (coverImage != null) {
            coverImage.setVisibility(isPlaying() ? GONE : VISIBLE);
            coverLayout.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
        return coverImage;
    }

    @Override
    public void updateCover(boolean isEnable, String dir, int maxTime, long maxSize) {
        if (player != null) {
            CacheConfig config = new CacheConfig();
            config.mEnable = isEnable;
            config.mDir = dir;
            config.mMaxDurationS = maxTime;
            config.mMaxSizeMB = (int) maxSize;
            player.setCacheConfig(config);
        }
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public AliyunVideoView createCoverView(VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            customView = videoPlayer;
            // onFinish resumes playback via pause(), and onStop pauses via start().
            // onVolumeChanged seeks to its value, onBrightnessChanged sets the scale mode, and
            // onFailed loads its string as a new URL.
            customView.setOnCustomEventCallback(new PlayerCallback.CustomCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {
                    pause();
                }

                @Override
                public void onStop() {
                    start();
                }

                @Override
                public void onVolumeChanged(int percent) {
                    seekTo(percent);
                }

                @Override
                public void onBrightnessChanged(int percent) {
                    setScaleMode(percent);
                }

                @Override
                public void onFailed(String msg) {
                    setVideoUrl(msg);
                }
            });
            if (videoPlayer instanceof BaseVideoView) {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                ((BaseVideoView) customView).setLayoutParams(params);
                // Added after the cover, so this full-size overlay draws on top of it.
                AliyunVideoView.this.addView((BaseVideoView) videoPlayer);
            }
        }
        return this;
    }

    @Override
    public VideoPlayer getCustomView() {
        return customView;
    }
}
