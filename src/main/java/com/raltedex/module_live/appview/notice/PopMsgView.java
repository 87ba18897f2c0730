/*
 * Pop message notice that shows the sender's avatar, nickname and message text, moving across at
 * constant speed for 8 seconds. setMsg fills the views. prepare and onLayout build the animation
 * once the view is sized, and play starts it. The animation's end, or a detach, sets Complete.
 * Tapping the avatar opens the sender's user info dialog.
 */
package com.raltedex.module_live.appview.notice;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.animator.NodeAnimator;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.lib.utils.context.FResUtil;

public class PopMsgView extends BaseNoticeView
{
    /**
     * Length of the whole move in milliseconds, so the speed grows with the view's width.
     */
    private static final long DURATION = 8000;

    private ImageView headImage;
    private TextView nicknameText;
    private TextView contentText;

    private CustomMsgPopMsg msg;

    private NodeAnimator animator;

    public PopMsgView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.room_view_pop_msg);
        headImage = (ImageView) findViewById(R.id.iv_head_image);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        contentText = (TextView) findViewById(R.id.tv_content);

        // The listener reads msg at click time, so it always uses the latest setMsg.
        headImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showUserInfo();
            }
        });

        // Kept INVISIBLE rather than GONE, so layout still gives the view the size that
        // prepareAnimator needs.
        setVisibility(INVISIBLE);
    }

    public void setMsg(CustomMsgPopMsg msg)
    {
        this.msg = msg;
        // The message must not be null. With no sender, none of the three views is set, and they
        // keep whatever they showed before.
        UserModel user = this.msg.getSender();
        if (user != null)
        {
            Glide.with(com.sd.lib.context.FContext.get())
                    .load(user.getHead_image())
                    .apply(new HeadImageOptions())
                    .into(headImage);

            nicknameText.setText(user.getNick_name());
            contentText.setText(this.msg.getDesc());
        }
    }

    private void showUserInfo()
    {
        // Expects setMsg to have run, and a context that is an Activity. Does nothing without a sender.
        UserModel user = msg.getSender();
        if (user == null)
        {
            return;
        }
        new LiveUserInfoDialog((Activity) getContext(), user.getUser_id()).showDialog();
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

            // The margin is recomputed on each build. Width 800 and a 90 px margin give a move
            // from 890 to -890, which is 1780 px over 8000 ms.
            final int margin = FResUtil.dp2px(30.0F);

            final int fromX = getWidth() + margin;
            final int toX = -getWidth() - margin;

            animator = new FNodeAnimator(this)
                    .l(fromX, toX)
                    .a(DURATION)
                    .a(new LinearInterpolator())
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
        // Calls made before PrepareSuccess are ignored and not retried later.
        if (getState() == State.PrepareSuccess)
        {
            setState(State.Playing);
            animator.w().start();
        }
    }

    private void cancelAnimator()
    {
        // Moves to Complete only when an animator was built. Otherwise the state stays Idle or
        // Preparing.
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
