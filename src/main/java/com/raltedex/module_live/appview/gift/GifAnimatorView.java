/*
 * Plays a downloaded GIF as a gift animation through a state sequence. prepare moves Idle to
 * Preparing and downloads the file with Glide. checkReady moves to PrepareSuccess once the
 * drawable exists and fitGift has sized it. play turns PrepareSuccess into Playing and arms
 * delayTimer, which shows and starts the GIF after delay_time. Playback ends either after
 * play_count completed loops, counted by the drawable's listener, or after duration via
 * durationTimer. Either way finishPlayback cancels both timers, stops the drawable and sets
 * Complete. A config rejected in setConfig becomes PrepareFailed, and play turns that straight
 * into Complete.
 */
package com.raltedex.module_live.appview.gift;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltedex.live.R;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.utils.FViewUtil;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.e;

/**
 * 动态GIF动画
 */
public class GifAnimatorView extends GiftAnimatorBase
{
    /**
     * Null until the download finishes and the drawable is built. While it is null, the size
     * getters return 0, so fitGift fails and the state stays Preparing.
     */
    private e gifDrawable; //GIF图片

    /**
     * Decides how playback ends: true means loops are counted, false means durationTimer ends it.
     */
    private boolean loopLimited = false;    //是否限制循环次数
    private int playedCount = 0;            //已经播放的次数

    private LinearLayout root;
    private TextView nicknameText;
    private ImageView giftImage;

    /**
     * INVISIBLE keeps the nickname's layout space, so getContainerHeight can subtract its height
     * while the gift is being sized, before play sets the final visibility.
     */
    public GifAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.room_view_gift_play_gif);
        root = findViewById(R.id.ll_all);
        nicknameText = findViewById(R.id.tv_nickname);
        giftImage = findViewById(R.id.iv_image);

        nicknameText.setVisibility(INVISIBLE);
    }

    /**
     * Type 1, 2 and 3 place the content at the top, centre or bottom; any other type leaves the
     * gravity unchanged.
     */
    @Override
    public void setConfig(GifConfigModel config)
    {
        super.setConfig(config);
        switch (config.getType())
        {
            case 1: //上方
                root.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case 2: //中间
                root.setGravity(Gravity.CENTER);
                break;
            case 3: //底部
                root.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }

        // With neither a loop count nor a duration, nothing could end playback. The state becomes
        // PrepareFailed, so prepare does nothing and play goes straight to Complete.
        if (config.getPlay_count() <= 0 && config.getDuration() <= 0)
        {
            setState(AnimatorView.State.PrepareFailed);
            return;
        }

        // A positive play_count takes priority over duration. For example, play_count 2 with
        // duration 5000 ends after two loops and never arms durationTimer.
        if (config.getPlay_count() > 0)
        {
            loopLimited = true;
            playedCount = 0;
        }
    }

    /**
     * Called only from play, so the choice between VISIBLE and GONE applies once sizing is done;
     * any show_user other than 1 hides the nickname.
     */
    private void updateUserVisibility()
    {
        if (getConfig().getShow_user() == 1)
        {
            FViewUtil.setVisibility(nicknameText, View.VISIBLE);
        } else
        {
            FViewUtil.setVisibility(nicknameText, View.GONE);
        }
    }

    @Override
    public void setTextTop(String text)
    {
        nicknameText.setText(text);
    }

    /**
     * Space left for the gift below the nickname, e.g. a view 1000 high with a text 60 high gives
     * 940.
     */
    @Override
    protected int getContainerHeight()
    {
        return getHeight() - FViewUtil.getHeight(nicknameText);
    }

    @Override
    protected int getGiftWidth()
    {
        if (gifDrawable == null)
        {
            return 0;
        }
        return gifDrawable.getIntrinsicWidth();
    }

    @Override
    protected int getGiftHeight()
    {
        if (gifDrawable == null)
        {
            return 0;
        }
        return gifDrawable.getIntrinsicHeight();
    }

    @Override
    protected void setGiftSize(int width, int height)
    {
        FViewUtil.setSize(giftImage, width, height);
    }

    /**
     * Only acts from Idle, so repeated calls, or calls after a rejected config, start no second
     * download.
     */
    @Override
    public void prepare()
    {
        if (getState() == AnimatorView.State.Idle)
        {
            setState(AnimatorView.State.Preparing);
            Glide.with(FContext.get())
                    .downloadOnly()
                    .load(getConfig().getUrl())
                    .into(new SimpleTarget<File>()
                    {
                        // Builds the drawable from the downloaded file and attaches the loop
                        // counter. It then calls checkReady, which succeeds only if the view
                        // already has a size; otherwise onLayout retries it.
                        @Override
                        public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition)
                        {
                            try
                            {
                                gifDrawable = new e(file);
                                gifDrawable.addAnimationListener(new AnimationListener()
                                {
                                    @Override
                                    public void onAnimationCompleted(int loopNumber)
                                    {
                                        if (loopLimited)
                                        {
                                            playedCount++;
                                            if (playedCount >= getConfig().getPlay_count())
                                            {
                                                finishPlayback();
                                            }
                                        }
                                    }
                                });
                                checkReady();
                            } catch (IOException e)
                            {
                                e.printStackTrace();
                                setState(AnimatorView.State.PrepareFailed);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable)
                        {
                            super.onLoadFailed(errorDrawable);
                            setState(AnimatorView.State.PrepareFailed);
                        }
                    });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Covers a file that arrived before the view had a nonzero size: the next layout change
        // retries sizing.
        if (changed)
        {
            checkReady();
        }
    }

    /**
     * Needs state Preparing, a drawable and a successful fitGift. If any is missing, the state is
     * left unchanged so a later call can retry.
     */
    private void checkReady()
    {
        if (getState() == AnimatorView.State.Preparing)
        {
            if (gifDrawable != null)
            {
                if (fitGift())
                {
                    setState(AnimatorView.State.PrepareSuccess);
                }
            }
        }
    }

    /**
     * States other than PrepareFailed and PrepareSuccess are ignored, so calling play while
     * Playing or Complete does nothing.
     */
    @Override
    public void play()
    {
        if (getState() == AnimatorView.State.PrepareFailed)
        {
            setState(AnimatorView.State.Complete);
        } else if (getState() == AnimatorView.State.PrepareSuccess)
        {
            updateUserVisibility();
            setState(AnimatorView.State.Playing);
            startDelayTimer();
        }
    }

    /**
     * After delay_time, this attaches the drawable and starts it. The duration countdown begins
     * only here, so the delay is not counted in the duration.
     */
    private final FDelayTask delayTimer = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            giftImage.setImageDrawable(gifDrawable);
            gifDrawable.start();

            if (!loopLimited)
            {
                durationTimer.runDelay(getConfig().getDuration());
            }
        }
    };

    private final FDelayTask durationTimer = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            finishPlayback();
        }
    };

    private void startDelayTimer()
    {
        delayTimer.runDelay(getConfig().getDelay_time());
    }

    /**
     * Cancelling both timers first stops a pending start or duration end from firing after
     * Complete. The null check covers ending before the download has finished.
     */
    private void finishPlayback()
    {
        delayTimer.removeDelay();
        durationTimer.removeDelay();
        if (gifDrawable != null)
        {
            gifDrawable.stop();
        }
        setState(AnimatorView.State.Complete);
    }

    /**
     * Leaving the window always ends playback and sets Complete, whatever the current state.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        finishPlayback();
    }
}
