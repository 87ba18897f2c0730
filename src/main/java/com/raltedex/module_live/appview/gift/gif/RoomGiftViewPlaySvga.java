/*
 * Plays a gift animation from an SVGA file, stepping through the base view's state machine.
 * prepare() moves Idle to Preparing and parses the file at the config URL. Both the parse callback
 * and onLayout call prepareInternal, which reaches PrepareSuccess once the entity and drawable
 * exist and applyScaleType succeeds. startPlay sets the nickname's visibility, marks Playing and,
 * after the config's delay, starts the looping animation. Play ends after a configured number of
 * repeats counted in onRepeat, or after the configured duration through mCompleteTask.
 * stopPlayInternal cancels both tasks and marks Complete.
 */
package com.raltedex.module_live.appview.gift.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.model.GifConfigModel;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARect;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;

import java.net.MalformedURLException;
import java.net.URL;

public class RoomGiftViewPlaySvga extends RoomGiftViewGifConfig {
    private LinearLayout ll_all;
    private TextView tv_nickname;
    private SVGAImageView iv_image;

    private final SVGAParser mSVGAParser;
    private SVGADrawable mSVGADrawable;
    private SVGAVideoEntity mSVGAVideoEntity;

    /**
     * True when the config gives a positive play count, so repeats, not the duration timer, end
     * playback; mPlayCount counts the repeats seen so far.
     */
    private boolean mIsPlayCount = false;
    private int mPlayCount = 0;

    /**
     * Runs after the config's delay_time, so the drawable is attached and started only once that
     * delay passes.
     */
    private final FDelayTask mPlayTask = new FDelayTask() {
        @Override
        protected void onRun() {
            iv_image.setImageDrawable(mSVGADrawable);
            iv_image.startAnimation();
            // In count mode onRepeat decides the end, so no duration timer is armed; otherwise
            // playback stops getDuration() milliseconds after starting.
            if (!mIsPlayCount) {
                mCompleteTask.runDelay(getConfig().getDuration());
            }
        }
    };

    private final FDelayTask mCompleteTask = new FDelayTask() {
        @Override
        protected void onRun() {
            stopPlayInternal();
        }
    };


    public RoomGiftViewPlaySvga(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.room_view_gift_play_svga);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        iv_image = (SVGAImageView) findViewById(R.id.iv_image);
        // The player loops without a practical limit; the end is always forced by
        // stopPlayInternal.
        iv_image.setLoops(Integer.MAX_VALUE);
        // INVISIBLE keeps the nickname's space in the layout until bindTextTop decides its
        // visibility at play time.
        tv_nickname.setVisibility(INVISIBLE);
        mSVGAParser = new SVGAParser(context);
    }

    @Override
    public void setConfig(GifConfigModel config) {
        super.setConfig(config);
        // Type 1, 2 or 3 places the animation at top, centre or bottom; other values keep the
        // current gravity.
        switch (config.getType()) {
            case 1:
                //播放位置：顶部
                ll_all.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                break;
            case 2:
                //播放位置：中间
                ll_all.setGravity(Gravity.CENTER);
                break;
            case 3:
                //播放位置：底部
                ll_all.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                break;
            default:
                break;
        }

        // With neither a positive count nor a positive duration nothing could end playback, so
        // preparation fails, and startPlay then jumps straight to Complete.
        if (config.getPlay_count() <= 0 && config.getDuration() <= 0) {
            //播放次数无效，并且播放时长无效
            setState(AnimatorView.State.PrepareFailed);
            return;
        }

        // A positive count wins over a duration: with play_count 2 and duration 5000, play stops
        // on the second repeat and the duration is ignored.
        if (config.getPlay_count() > 0) {
            mIsPlayCount = true;
            mPlayCount = 0;
        }
    }

    private void bindTextTop() {
        if (getConfig().getShow_user() == 1) {
            //显示用户昵称
            FViewUtil.setVisibility(tv_nickname, VISIBLE);
        } else {
            FViewUtil.setVisibility(tv_nickname, GONE);
        }
    }

    @Override
    public void setTextTop(String text) {
        tv_nickname.setText(text);
    }

    @Override
    protected int getContainerHeight() {
        // The space left for the animation excludes the nickname's height, so the animation fits
        // beside the label.
        return getHeight() - FViewUtil.getHeight(tv_nickname);
    }

    @Override
    protected int getGiftWidth() {
        // Before parsing finishes there is no size to report, so 0 is returned.
        if (mSVGAVideoEntity == null) {
            return 0;
        }

        final SVGARect sizeRect = mSVGAVideoEntity.getVideoSize();
        // Falls back to the configured animation_width when the file reports no width; a reported
        // width of 300.0 gives 300.
        if (sizeRect == null || sizeRect.getWidth() == 0) {
            return getConfig().getAnimation_width();
        } else {
            return (int) sizeRect.getWidth();
        }
    }

    @Override
    protected int getGiftHeight() {
        if (mSVGAVideoEntity == null) {
            return 0;
        }

        final SVGARect sizeRect = mSVGAVideoEntity.getVideoSize();
        if (sizeRect == null || sizeRect.getHeight() == 0) {
            return getConfig().getAnimation_height();
        } else {
            return (int) sizeRect.getHeight();
        }
    }

    @Override
    protected void onUpdatePlayViewSize(int width, int height) {
        FViewUtil.setSize(iv_image, width, height);
    }

    @Override
    public void prepare() {
        // Only an Idle view starts parsing, so repeated calls never begin a second download.
        if (getState() == AnimatorView.State.Idle) {
            setState(AnimatorView.State.Preparing);
            try {
                final URL url = new URL(getConfig().getUrl());
                // The parsed result arrives through this callback, which stores the entity and
                // drawable before trying to finish preparation.
                mSVGAParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(final SVGAVideoEntity videoItem) {
                        mSVGAVideoEntity = videoItem;
                        mSVGADrawable = new SVGADrawable(videoItem);
                        prepareInternal();
                    }

                    @Override
                    public void onError() {
                        setState(AnimatorView.State.PrepareFailed);
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // A URL that cannot be parsed fails preparation at once, with no download
                // attempted.
                setState(AnimatorView.State.PrepareFailed);
            }

            iv_image.setLoops(Integer.MAX_VALUE);
            iv_image.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onStep(int i, double v) {
                }

                @Override
                public void onRepeat() {
                    // Each completed loop bumps the counter; with play_count 3, the third repeat
                    // stops playback.
                    if (mIsPlayCount) {
                        mPlayCount++;
                        if (mPlayCount >= getConfig().getPlay_count()) {
                            //停止播放
                            stopPlayInternal();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A changed layout retries preparation, so a parse that finished before the view had its
        // size can still reach PrepareSuccess.
        if (changed) {
            prepareInternal();
        }
    }

    private void prepareInternal() {
        // Called from both the parse callback and onLayout; whichever runs once every condition
        // holds moves the state forward.
        if (getState() == AnimatorView.State.Preparing
                && mSVGAVideoEntity != null
                && mSVGADrawable != null
                && applyScaleType()) {
            setState(AnimatorView.State.PrepareSuccess);
        }
    }

    @Override
    public void startPlay() {
        // Calls in any state other than these two do nothing.
        if (getState() == AnimatorView.State.PrepareFailed) {
            //准备播放失败，直接跳到播放完成
            setState(AnimatorView.State.Complete);
        } else if (getState() == AnimatorView.State.PrepareSuccess) {
            bindTextTop();
            setState(AnimatorView.State.Playing);
            startPlayInternal();
        }
    }

    private void startPlayInternal() {
        final long delayTime = getConfig().getDelay_time();
        mPlayTask.runDelay(delayTime);
    }

    /**
     * Shared end point for the repeat count, the duration timer and detaching; it cancels a
     * pending start as well as a pending completion.
     */
    private void stopPlayInternal() {
        mPlayTask.removeDelay();
        mCompleteTask.removeDelay();
        iv_image.stopAnimation();
        setState(AnimatorView.State.Complete);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the pending tasks and the animation and marks Complete, even if play
        // never started.
        stopPlayInternal();
    }
}
