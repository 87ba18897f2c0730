/*
 * Plays an SVGA animation loaded from a URL, following the same state sequence as the GIF gift
 * view. prepare parses the URL with SVGAParser and stores the parsed entity and a drawable built
 * from it. checkReady sizes the image with fitGift and moves to PrepareSuccess. play arms
 * delayTimer, which attaches and starts the drawable after delay_time. The image is told to loop
 * Integer.MAX_VALUE times, so playback ends through the onRepeat counter when play_count is
 * positive, otherwise through durationTimer. finishPlayback cancels both timers, stops the image
 * and sets Complete.
 */
package com.raltedex.module_live.appview.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.model.GifConfigModel;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.utils.FViewUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class SvgaAnimatorView extends GiftAnimatorBase
{
    /**
     * Created once per view in the constructor from its context and reused by each prepare call.
     */
    private final SVGAParser svgaParser;
    /**
     * videoItem and svgaDrawable are both set only in onComplete; checkReady waits for both of
     * them.
     */
    private SVGAVideoEntity videoItem;
    private SVGADrawable svgaDrawable;

    /**
     * True when play_count is positive, which means onRepeat calls are counted; when false,
     * durationTimer ends playback.
     */
    private boolean loopStarted = false;    //是否限制循环次数
    private int playedCount = 0;            //已经播放的次数

    private LinearLayout root;
    private TextView nicknameText;
    private SVGAImageView svgaImage;

    public SvgaAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.room_view_gift_play_svga);
        root = findViewById(R.id.ll_all);
        nicknameText = findViewById(R.id.tv_nickname);
        svgaImage = findViewById(R.id.iv_image);
        // An effectively endless loop count means playback is ended by the counter or the duration
        // timer; onFinished is not relied on and is left empty.
        svgaImage.setLoops(Integer.MAX_VALUE);

        // INVISIBLE keeps the nickname's height in the layout while sizing, so getContainerHeight
        // can subtract it.
        nicknameText.setVisibility(INVISIBLE);
        svgaParser = new SVGAParser(context);
    }

    @Override
    public void setConfig(GifConfigModel config)
    {
        super.setConfig(config);
        // Types 1, 2 and 3 set top, centre or bottom gravity; other values keep the current
        // gravity.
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

        // With neither a count nor a duration, playback could not end, so the state becomes
        // PrepareFailed and play later turns it into Complete.
        if (config.getPlay_count() <= 0 && config.getDuration() <= 0)
        {
            setState(AnimatorView.State.PrepareFailed);
            return;
        }

        // A positive play_count wins over duration; for example, a count of 2 with a duration of
        // 8000 ends after the second repeat.
        if (config.getPlay_count() > 0)
        {
            loopStarted = true;
            playedCount = 0;
        }
    }

    /**
     * Runs only at play time; a show_user of 1 shows the nickname, and any other value removes it
     * with GONE.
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
     * Height left for the animation, e.g. 1000 minus a 60-high nickname gives 940.
     */
    @Override
    protected int getContainerHeight()
    {
        return getHeight() - FViewUtil.getHeight(nicknameText);
    }

    /**
     * Returns 0 before parsing so fitGift fails. After parsing, a missing or zero width falls back
     * to the config's animation_width; for example, a 0x0 video size with a config of 750x1334
     * gives 750.
     */
    @Override
    protected int getGiftWidth()
    {
        if (videoItem == null)
        {
            return 0;
        }
        com.opensource.svgaplayer.utils.SVGARect size = videoItem.getVideoSize();
        if (size == null || size.getWidth() == 0)
        {
            return getConfig().getAnimation_width();
        } else
        {
            return (int) size.getWidth();
        }
    }

    /**
     * Same fallback as the width, using the config's animation_height; the 0x0 example gives 1334.
     */
    @Override
    protected int getGiftHeight()
    {
        if (videoItem == null)
        {
            return 0;
        }
        com.opensource.svgaplayer.utils.SVGARect size = videoItem.getVideoSize();
        if (size == null || size.getHeight() == 0)
        {
            return getConfig().getAnimation_height();
        } else
        {
            return (int) size.getHeight();
        }
    }

    @Override
    protected void setGiftSize(int width, int height)
    {
        FViewUtil.setSize(svgaImage, width, height);
    }

    /**
     * Only acts from Idle. A malformed URL sets PrepareFailed, but the loop count and callback
     * below are still installed.
     */
    @Override
    public void prepare()
    {
        if (getState() == AnimatorView.State.Idle)
        {
            setState(AnimatorView.State.Preparing);
            try
            {
                URL url = new URL(getConfig().getUrl());
                svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion()
                {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem)
                    {
                        SvgaAnimatorView.this.videoItem = videoItem;
                        svgaDrawable = new SVGADrawable(videoItem);
                        checkReady();
                    }

                    @Override
                    public void onError()
                    {
                        setState(AnimatorView.State.PrepareFailed);
                    }
                });
            } catch (MalformedURLException e)
            {
                e.printStackTrace();
                setState(AnimatorView.State.PrepareFailed);
            }
            svgaImage.setLoops(Integer.MAX_VALUE);
            svgaImage.setCallback(new com.opensource.svgaplayer.SVGACallback()
            {
                @Override
                public void onPause()
                {

                }

                @Override
                public void onStep(int i, double v)
                {

                }

                @Override
                public void onFinished()
                {

                }

                @Override
                public void onRepeat()
                {
                    if (loopStarted)
                    {
                        playedCount++;
                        if (playedCount >= getConfig().getPlay_count())
                        {
                            finishPlayback();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // Retries sizing after a layout change, for an entity that was parsed before the view had
        // a nonzero size.
        if (changed)
        {
            checkReady();
        }
    }

    /**
     * Requires state Preparing, both parsed objects and a successful fitGift; on any miss the
     * state stays Preparing for a later retry.
     */
    private void checkReady()
    {
        if (getState() == AnimatorView.State.Preparing)
        {
            if (videoItem == null || svgaDrawable == null)
            {
                return;
            }

            if (fitGift())
            {
                setState(AnimatorView.State.PrepareSuccess);
            }
        }
    }

    /**
     * PrepareFailed becomes Complete at once, and PrepareSuccess starts playback; any other state
     * is ignored.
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
     * After delay_time, this attaches and starts the drawable. The duration countdown starts here,
     * so it does not include the delay.
     */
    private final FDelayTask delayTimer = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            svgaImage.setImageDrawable(svgaDrawable);
            svgaImage.startAnimation();

            if (!loopStarted)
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
     * Cancels both timers so neither can fire after Complete, stops the image even if it never
     * started, and sets Complete.
     */
    private void finishPlayback()
    {
        delayTimer.removeDelay();
        durationTimer.removeDelay();
        svgaImage.stopAnimation();
        setState(AnimatorView.State.Complete);
    }

    /**
     * Detaching from the window always ends playback and sets Complete, whatever the current
     * state.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        finishPlayback();
    }
}
