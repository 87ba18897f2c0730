/*
 * Common state holder for notice and gift views. It keeps the current State and logs each change.
 * Once the state becomes Complete, it posts detach() to run later on the view's queue. Subclasses
 * move the state forward through prepare, play and their animation end listeners.
 */
package com.raltedex.module_live.appview.notice;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_live.animator.AnimatorView;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FControlView;

public abstract class BaseNoticeView extends FControlView implements AnimatorView
{
    /**
     * Every view starts in Idle, which is the only state in which prepare acts.
     */
    private State state = State.Idle;

    public BaseNoticeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public State getState()
    {
        return state;
    }

    protected final void setState(State state)
    {
        // Repeated values are ignored, so when both an end listener and a cancel set Complete,
        // detach is posted only once.
        if (this.state != state)
        {
            this.state = state;
            LogUtil.i("setState:" + state + " " + this);
            dispatchComplete();
        }
    }

    protected void dispatchComplete()
    {
        if (state == State.Complete)
        {
            final Activity activity = getActivity();
            // The post is skipped only when the activity is finishing. A null activity still gets
            // the post.
            if (activity == null || !activity.isFinishing())
            {
                post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        detach();
                    }
                });
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        LogUtil.i("onDetachedFromWindow:" + this);
    }
}
