/*
 * Notice shown when a viewer joins. It displays the joining user's nickname and runs a three-stage
 * animation, and tapping the user area opens that user's info dialog. setData fills in the
 * nickname. prepare and onLayout build the animation chain once the view has a size, and play
 * starts it. The end listener, or a detach, sets Complete, and BaseNoticeView then posts the
 * detach.
 */
package com.raltedex.module_live.appview.notice;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.animator.NodeAnimator;
import com.sd.lib.animator.FAnimatorChain;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.lib.utils.FViewUtil;

public class ViewerJoinView extends BaseNoticeView
{
    private LinearLayout userLayout;
    private TextView nicknameText;

    private CustomMsgViewerJoin msg;
    /**
     * Holds the finished chain from prepareAnimator, so play and cancelAnimator call start and
     * cancel on it directly.
     */
    private FAnimatorChain animator;

    public ViewerJoinView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.room_view_viewer_join_normal);

        userLayout = (LinearLayout) findViewById(R.id.ll_user);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);

        userLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clicks are ignored until setData has run and while the sender is missing.
                if (msg != null && msg.getSender() != null)
                {
                    new LiveUserInfoDialog(getActivity(), msg.getSender().getUser_id()).showDialog();
                }
            }
        });

        // INVISIBLE keeps the view measured and laid out, so prepareAnimator can read a real width
        // and height.
        setVisibility(INVISIBLE);
    }

    public void setData(CustomMsgViewerJoin msg)
    {
        // msg must not be null. The nickname is set only when the sender exists, so without one it
        // keeps its earlier text.
        this.msg = msg;
        UserModel user = this.msg.getSender();
        if (user != null)
        {
            ExpressionUtils.getRankResId(user.getUser_level());
            nicknameText.setText(user.getNick_name());
        }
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

    /**
     * Sizes are read once, when the chain is built. Width 600 and height 150 give a first node
     * from -600 to 0 and a last node from 0 to -150.
     */
    private void prepareAnimator()
    {
        // Once past Preparing, later layouts do not rebuild the chain, so it keeps the sizes it
        // first read.
        if (getState() == State.Preparing)
        {
            if (getWidth() <= 0 || getHeight() <= 0)
            {
                return;
            }
            // Three stages are joined by z(). First, 1200 ms decelerated from -FViewUtil.getWidth(this) to 0.
            // Then a 2000 ms node. Last, 200 ms from 0 to -FViewUtil.getHeight(this), joined by y() to a 1.0 to
            // 0.0 node. The durations sum to 3400 ms.
            animator = new FNodeAnimator(this)
                    .d(-FViewUtil.getWidth(this), 0)
                    .a(1200L)
                    .a(new DecelerateInterpolator())
                    .z()
                    .a(2000L)
                    .z()
                    .e(0, -FViewUtil.getHeight(this))
                    .a(200L)
                    .a(new DecelerateInterpolator())
                    .y()
                    .a(1.0F, 0.0F)
                    .a(new com.sd.lib.animator.listener.a.OnStartVisible(), new com.sd.lib.animator.listener.a.OnEndInvisible())
                    .a(new FAnimatorListener()
                    {
                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            super.onAnimationEnd(animation);
                            setState(State.Complete);
                        }
                    })
                    .w();

            setState(State.PrepareSuccess);
        }
    }

    @Override
    public void play()
    {
        if (getState() == State.PrepareSuccess)
        {
            setState(State.Playing);
            // Ignored unless the chain was prepared, so an early play call has no effect.
            animator.start();
        }
    }

    private void cancelAnimator()
    {
        // Left alone when no chain was built, so the state then stays at Idle or Preparing.
        if (animator != null)
        {
            animator.cancel();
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
