/*
 * Shows one gift message at a time as a banner that slides in, animates a gift count, waits and
 * then slides out. offerMsg is the entry point: an idle view takes the message and calls
 * exitEditing, whose slide chain ends in selectAll; the count chain ends in scheduleHide, and
 * after hideDelayMs hideRunnable calls clearSelected, whose chain ends in onSlideOutEnd, which
 * clears playing. The shared flags playing, numberAnimating and waitingHide decide which calls are
 * ignored. The SelectableMsgItem methods forward to isSameMsg, offerMsg, bindMsgView and setMsg.
 */
package com.raltedex.live.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.appview.SelectableMsgItem;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.ILiveGiftMsg;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.appview.LuckyGiftView;
import com.raltedex.module_live.model.AwardModel;
import com.sd.lib.animator.FAnimatorChain;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.lib.utils.extend.FDelayRunnable;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;

public class LiveGiftPlayView extends LinearLayout implements SelectableMsgItem
{
    private static final long slideDurationMs = 300;
    private static final long fadeDurationMs = 200;
    /**
     * Time in milliseconds that the banner stays on screen after the count animation ends and
     * before clearSelected runs.
     */
    private static final long hideDelayMs = 2000;
    private static final long numberDurationMs = 600;

    private LuckyGiftView luckyPoper;
    private TextView smallLuckyText;
    private FrameLayout largeLuckyLayout;
    private ImageView headImage;
    private TextView nicknameText;
    private TextView contentText;
    private ImageView giftImage;
    private View numberLayout;
    private TextView numberText;

    private FAnimatorChain slideAnimator;
    private FAnimatorChain numberAnimator;
    private FAnimatorChain fadeAnimator;

    private ILiveGiftMsg msg;
    /**
     * Count shown in numberText. It is seeded from the message in setMsg and raised by one on each
     * repeat of the count chain.
     */
    private int showNum;
    /**
     * playing is true from exitEditing until onSlideOutEnd; numberAnimating blocks a second
     * selectAll while the count chain runs; waitingHide is true while hideRunnable is pending.
     */
    private boolean playing = false;
    private boolean numberAnimating = false;
    private boolean waitingHide = false;

    @Override
    public boolean isCheckedMsg(Object msg)
    {
        // The cast is unchecked, so callers must pass ILiveGiftMsg instances.
        return isSameMsg((ILiveGiftMsg) msg);
    }

    @Override
    public boolean isEditingMsg(Object msg)
    {
        // Forwards to offerMsg, so a true result means the message was taken and its animation
        // started or restarted.
        return offerMsg((ILiveGiftMsg) msg);
    }

    @Override
    public void setDisplayedMsg(Object msg)
    {
        bindMsgView((ILiveGiftMsg) msg);
    }

    @Override
    public void setMsg(Object msg)
    {
        setMsg((ILiveGiftMsg) msg);
    }

    public LiveGiftPlayView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public LiveGiftPlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public LiveGiftPlayView(Context context)
    {
        super(context);
        initViews();

    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_gift_play, this, true);
        headImage = (ImageView) findViewById(R.id.iv_head_image);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        contentText = (TextView) findViewById(R.id.tv_content);
        giftImage = (ImageView) findViewById(R.id.iv_gift);
        numberLayout = findViewById(R.id.ll_gift_number);
        numberText = (TextView) findViewById(R.id.tv_gift_number);
        largeLuckyLayout = (FrameLayout) findViewById(R.id.fl_gift_large_lucky);
        smallLuckyText = (TextView) findViewById(R.id.tv_room_gift_small_lucky);
        headImage.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showSenderDialog();
            }
        });


        // Starts INVISIBLE rather than GONE, so the view is still measured and laid out; the
        // animators read its width and height when they are first built.
        setVisibility(INVISIBLE);

        luckyPoper = new LuckyGiftView(getContext());
        // The lucky-award view gets largeLuckyLayout as its target once here; showAward only
        // attaches or detaches it afterwards.
        luckyPoper.getPoper().setTarget(largeLuckyLayout);
    }

    protected void showSenderDialog()
    {
        // Needs an Activity context and a message already set by setMsg, because it reads the
        // sender's user id from msg.
        LiveUserInfoDialog dialog = new LiveUserInfoDialog((Activity) getContext(), msg.getMsgSender().getUser_id());
        dialog.setGravity(Gravity.BOTTOM);
        dialog.showDialog();
    }

    public void bindMsgView(ILiveGiftMsg msg)
    {
        // Only CustomMsgGift messages with a sender update the views; any other message leaves the
        // previous content on screen.
        if (msg != null && msg instanceof CustomMsgGift)
        {
            CustomMsgGift msgGift = (CustomMsgGift) msg;
            UserModel sender = msgGift.getSender();

            if (sender != null)
            {
                nicknameText.setText(sender.getNick_name());
                contentText.setText(msgGift.getDesc());

                ImageLoader.loadHeadImage(sender.getHead_image()).into(headImage);
                ImageLoader.loadImage(msgGift.getIcon()).into(giftImage);
                showAward(msgGift);
            }
        }
    }

    @Override
    public ILiveGiftMsg getMsg()
    {
        return msg;
    }

    public boolean isSameMsg(ILiveGiftMsg msg)
    {
        return msg.equals(this.msg);
    }

    @Override
    public boolean isChecked()
    {
        return playing;
    }

    @Override
    public boolean isEditing()
    {
        // True when the view can accept a message, either idle or playing but waiting to hide.
        // These match the two branches of offerMsg that can return true.
        return !playing || (playing && waitingHide);
    }

    public boolean offerMsg(ILiveGiftMsg msg)
    {
        if (playing)
        {
            // A repeat of the current message is merged only while waiting to hide and only with a
            // higher count. If 3 is showing and 5 is offered, setMsg sets showNum to 5 and
            // selectAll replays the count chain; an offer of 3, or any offer during the slide-in,
            // is refused.
            if (waitingHide && this.msg.equals(msg) && msg.getShowNum() > showNum)
            {
                setMsg(msg);
                selectAll();
                return true;
            } else
            {
                return false;
            }
        } else
        {
            // When idle, the view takes the message and starts the slide-in, which leads into the
            // count animation.
            setMsg(msg);
            exitEditing();
            return true;
        }
    }

    public void setMsg(ILiveGiftMsg msg)
    {
        // Marks the message with setTaked(true) before binding. showNum is copied here, so the
        // count restarts from the message's own value.
        msg.setTaked(true);
        bindMsgView(msg);
        this.msg = msg;
        this.showNum = msg.getShowNum();
    }

    @Override
    public void exitEditing()
    {
        // Guards against a second slide-in while a message is already playing.
        if (playing)
        {
            return;
        }

        playing = true;

        // Built once with this view's width at that moment and reused by later messages; its end
        // listener hands over to selectAll.
        if (slideAnimator == null)
        {
            slideAnimator = new com.sd.lib.animator.FNodeAnimator(this)
                    .d(-FViewUtil.getWidth(this), 0)
                    .a(slideDurationMs)
                    .a(new AccelerateInterpolator())
                    .a(new FAnimatorListener()
                    {
                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            super.onAnimationEnd(animation);
                            selectAll();
                        }
                    })
                    .w();
        }
        slideAnimator.start();
    }

    @Override
    public void selectAll()
    {
        if (numberAnimating)
        {
            return;
        }

        numberAnimating = true;
        // Cancels a pending hide so that a merged repeat is not slid out during its count
        // animation.
        cancelHide();

        if (numberAnimator == null)
        {
            float[] scales = new float[]{2.0f, 1.0f, 0.2f, 0.6f, 1.0f, 1.2f, 1.0f};
            numberAnimator = new com.sd.lib.animator.FNodeAnimator(numberLayout)
                    .f(scales)
                    .a(numberDurationMs)
                    .a(new DecelerateInterpolator())
                    .y()
                    .g(scales)
                    .a(new FAnimatorListener()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {
                            super.onAnimationStart(animation);
                            // The start shows the current showNum. Each repeat adds one before
                            // redrawing, so a count of 5 reads 6 after one repeat.
                            refreshNumber();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation)
                        {
                            super.onAnimationRepeat(animation);
                            showNum++;
                            refreshNumber();
                        }

                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            super.onAnimationEnd(animation);
                            // numberAnimating is cleared before scheduleHide, so a later offerMsg
                            // during the wait can call selectAll again.
                            numberAnimating = false;
                            scheduleHide();
                        }

                    })
                    .w();
        }
        numberAnimator.start();
    }

    private void refreshNumber()
    {
        numberText.setText(String.valueOf(showNum));
    }

    private void scheduleHide()
    {
        hideRunnable.runDelay(hideDelayMs);
        // Set after runDelay; cancelHide and the runnable itself both reset it, so it tracks
        // whether a hide is pending.
        waitingHide = true;
    }

    private void cancelHide()
    {
        hideRunnable.removeDelay();
        waitingHide = false;
    }

    private FDelayRunnable hideRunnable = new FDelayRunnable()
    {
        @Override
        public void run()
        {
            // Clears waitingHide first, so offerMsg refuses merges once the slide-out has begun.
            waitingHide = false;
            clearSelected();
        }
    };

    @Override
    public void clearSelected()
    {
        if (fadeAnimator == null)
        {
            // Built once with this view's height at that moment; its end listener calls
            // onSlideOutEnd.
            fadeAnimator = new com.sd.lib.animator.FNodeAnimator(this)
                    .e(0, -FViewUtil.getHeight(this))
                    .a(fadeDurationMs)
                    .a(new AccelerateInterpolator())

                    .x()

                    .a(1, 0)
                    .a(fadeDurationMs)
                    .a(new AccelerateInterpolator())

                    .a(new FAnimatorListener()
                    {
                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            super.onAnimationEnd(animation);
                            onSlideOutEnd();
                        }
                    })
                    .w();
        }
        fadeAnimator.start();
    }

    private void onSlideOutEnd()
    {
        // Hides the view, resets its animated properties through FViewUtil and clears playing, so
        // that offerMsg accepts a new message.
        setVisibility(INVISIBLE);
        FViewUtil.resetAnimatedProperties(this);
        playing = false;
    }

    @Override
    public void deleteSelected()
    {
        // Stops each chain that exists and the pending hide, then resets at once instead of
        // waiting for a slide-out.
        if (slideAnimator != null)
        {
            slideAnimator.cancel();
        }
        if (numberAnimator != null)
        {
            numberAnimator.cancel();
        }
        if (fadeAnimator != null)
        {
            fadeAnimator.cancel();
        }
        cancelHide();
        onSlideOutEnd();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Resetting on detach means no chain or delayed hide keeps running for a view that is off
        // screen.
        deleteSelected();
    }


    public void showAward(CustomMsgGift msg)
    {
        // Each bind first detaches the large award view and hides the small text, so an award from
        // an earlier message does not stay visible.
        this.luckyPoper.getPoper().attach(false);
        smallLuckyText.setVisibility(GONE);
        AwardModel award = msg.getAward();
        if (award == null)
        {
            return;
        }

        CityListApi.requestCityList(null);
        // winning_type 1 shows the small text built from winning_num, so 10 gives 中10倍大奖; type 2
        // attaches luckyPoper into largeLuckyLayout and passes it the award; other values show
        // neither.
        if (award.getWinning_type() == 1)
        {
            smallLuckyText.setVisibility(VISIBLE);
            FViewBinder.setTextView(smallLuckyText, (CharSequence) ("中" + award.getWinning_num() + "倍大奖"), (CharSequence) "");
        } else if (award.getWinning_type() == 2)
        {
            luckyPoper.getPoper().attach(true);
            luckyPoper.setVisibility(VISIBLE);
            if (luckyPoper != null)
            {
                luckyPoper.showAward(award);
            }
        }
    }
}
