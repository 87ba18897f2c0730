/*
 * Base for gift views whose subclasses animate child views across the screen, using the state kept
 * in BaseNoticeView. setData stores the message and has the subclass bind its text. prepare moves
 * Idle to Preparing, and the subclass animator is built once this view has a positive size, either
 * right away or in a later onLayout. play then starts it, and detaching from the window cancels it
 * and sets Complete. The static helpers give off-screen and centered positions from the screen
 * size and a view's size.
 */
package com.raltedex.module_live.appview.flight;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.module_live.appview.notice.BaseNoticeView;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FViewUtil;

public abstract class BaseGiftAnimatorView extends BaseNoticeView
{
    private CustomMsgGift msg;
    private Animator animator;

    public BaseGiftAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public final CustomMsgGift getMsg()
    {
        return msg;
    }

    public void setData(CustomMsgGift msg)
    {
        this.msg = msg;
        bindContent();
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
     * Called from both prepare and onLayout. Whichever call first finds Preparing with a non-zero
     * size builds the animator. The state check stops later layout passes from rebuilding it, so a
     * later size change keeps the first positions.
     */
    private void prepareAnimator()
    {
        if (getState() == State.Preparing)
        {
            if (getWidth() <= 0 || getHeight() <= 0)
            {
                return;
            }

            animator = createAnimator();

            setState(State.PrepareSuccess);
        }
    }

    /**
     * 停止动画
     */
    private void cancelAnimator()
    {
        // Sets Complete even when no animator was built, so a view detached before layout still
        // ends its run.
        if (animator != null)
        {
            animator.cancel();
        }
        setState(State.Complete);
    }

    @Override
    public void play()
    {
        // A play call before PrepareSuccess is dropped, not queued, so the caller must call play
        // again after layout.
        if (getState() == State.PrepareSuccess)
        {
            setState(State.Playing);
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        cancelAnimator();
    }

    public static int getLeftOutside(View view)
    {
        // A left edge at minus the width puts the whole view just off the left side of the screen.
        return -FViewUtil.getWidth(view);
    }

    public static int getCenterX(View view)
    {
        // Each half uses integer division: FResUtil.getScreenWidth() = 1080 and FViewUtil.getWidth(view) = 300 give 540 - 150 = 390.
        return FResUtil.getScreenWidth() / 2 - FViewUtil.getWidth(view) / 2;
    }

    public static int getScreenWidth(View view)
    {
        // The view argument is not used here.
        return FResUtil.getScreenWidth();
    }

    public static int getTopOutside(View view)
    {
        return -FViewUtil.getHeight(view);
    }

    public static int getCenterY(View view)
    {
        // Each half rounds down on its own: screen height 1920 and view height 401 give 960 - 200
        // = 760.
        return FResUtil.getScreenHeight() / 2 - FViewUtil.getHeight(view) / 2;
    }

    public static int getScreenHeight(View view)
    {
        return FResUtil.getScreenHeight();
    }

    /**
     * 绑定View的内容
     */
    protected abstract void bindContent();

    /**
     * 创建动画
     */
    protected abstract Animator createAnimator();
}
