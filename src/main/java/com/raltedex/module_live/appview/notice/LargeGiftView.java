/*
 * Banner notice for a large gift that slides the whole view from beyond one side to beyond the
 * other, at constant speed, over 12 seconds. setData fills in the text. prepare and onLayout build
 * the animation once the view has a size, and play starts it. The animation's end, or a detach
 * from the window, sets Complete, which BaseNoticeView then turns into a detach.
 */
package com.raltedex.module_live.appview.notice;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgLargeGift;
import com.sd.lib.animator.NodeAnimator;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.lib.utils.context.FResUtil;

public class LargeGiftView extends BaseNoticeView
{
    /**
     * Extra distance past the view's own width at each end of the move.
     */
    private static final int MARGIN = FResUtil.dp2px(30.0F);
    private static final long DURATION = 12000;

    private TextView contentText;

    private CustomMsgLargeGift msg;

    private NodeAnimator animator;

    public LargeGiftView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.room_view_large_gift_info);
        contentText = (TextView) findViewById(R.id.tv_content);

        // INVISIBLE, not GONE, keeps the view in layout, so it gets the non-zero size that
        // prepareAnimator waits for.
        setVisibility(INVISIBLE);
    }

    public void setData(CustomMsgLargeGift msg)
    {
        // msg must not be null, because its description is read at once.
        this.msg = msg;
        contentText.setText(this.msg.getDesc());
    }

    @Override
    public void prepare()
    {
        if (getState() == State.Idle)
        {
            setState(State.Preparing);
            prepareAnimator();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        if (changed)
        {
            prepareAnimator();
        }
    }

    private void prepareAnimator()
    {
        if (getState() == State.Preparing)
        {
            if (getWidth() <= 0 || getHeight() <= 0)
            {
                return;
            }

            // If dp2px(30) gives 90 and the width is 900, the move runs from 990 to -990. That is
            // 1980 px in 12000 ms, about 0.165 px per ms.
            final int fromX = getWidth() + MARGIN;
            final int toX = -getWidth() - MARGIN;

            animator = new FNodeAnimator(this)
                    .d(fromX, toX)
                    .a(DURATION)
                    .a(new LinearInterpolator())
                    .a(new com.sd.lib.animator.listener.a.OnStartVisible(), new com.sd.lib.animator.listener.a.OnEndInvisible())
                    .a(new FAnimatorListener()
                    {
                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            super.onAnimationEnd(animation);
                            setState(State.Complete);
                        }
                    });

            setState(State.PrepareSuccess);
        }
    }

    @Override
    public void play()
    {
        if (getState() == State.PrepareSuccess)
        {
            setState(State.Playing);
            animator.w().start();
        }
    }

    private void cancelAnimator()
    {
        // With no animator the state is left as it is, so a view detached before it was ever laid
        // out does not reach Complete here.
        if (animator != null)
        {
            animator.w().cancel();
            setState(State.Complete);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        cancelAnimator();
    }
}
