/*
 * Builds the rocket gift animation: a countdown number, then a rocket, then smoke, all chained on
 * rocketLayout. The countdown lives in remainingCount. A listener in the chain shows it when its
 * node starts, lowers it on each repeat and resets it when the node ends. Another listener starts
 * and stops the rocket drawable around its node. The final listener sets the Complete state.
 */
package com.raltedex.module_live.appview.flight;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_live.animator.AnimatorView;
import com.sd.lib.animator.NodeAnimator;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.a.OnStartVisible;
import com.sd.lib.animator.listener.a.OnEndInvisible;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FViewUtil;

/**
 * 火箭动画
 */
public class RocketAnimatorView extends BaseGiftAnimatorView
{
    /**
     * Root of the rocket; the chain is created on it and it is also passed back into the chain as
     * a target.
     */
    private View rocketLayout;
    private ImageView rocketImage;
    private ImageView smokeImage;

    private TextView descText;
    private TextView numberText;

    /**
     * Countdown value shown in numberText; it starts at 3 and is restored to 3 by cancelAnimator.
     */
    private int remainingCount = 3;

    public RocketAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.room_view_gift_animator_rocket1);

        // createAnimator and its listeners use these views, so they must be found before an
        // animator is built.
        rocketLayout = findViewById(R.id.fl_rocket_root);
        numberText = (TextView) findViewById(R.id.tv_number);
        rocketImage = (ImageView) findViewById(R.id.iv_rocket);
        smokeImage = (ImageView) findViewById(R.id.iv_rocket_smoke);

        descText = (TextView) findViewById(R.id.tv_gift_desc);
    }

    /**
     * Requires getMsg() to return a message whose top title is shown.
     */
    @Override
    protected void bindContent()
    {
        descText.setText(getMsg().getTop_title());
    }

    /**
     * Writes the current count as decimal text, e.g. 3 becomes "3".
     */
    private void prepareAnimator()
    {
        numberText.setText(String.valueOf(remainingCount));
    }

    /**
     * Restores the count to 3 and refreshes the text, so a later run of the chain starts its
     * countdown from "3" again.
     */
    private void cancelAnimator()
    {
        remainingCount = 3;
        prepareAnimator();
    }

    @Override
    protected Animator createAnimator()
    {
        // endX is derived from the screen height and the rocket layout's height, not from a width.
        // For example, a screen 1920 high and a layout 400 high give 1520.
        int endX = FResUtil.getScreenHeight() - FViewUtil.getHeight(rocketLayout);
        int endY = getTopOutside(rocketLayout);
        // The chain is built on rocketLayout; numberText, smokeImage and the listeners are passed
        // into it in order.
        NodeAnimator animator = new FNodeAnimator(rocketLayout);
        return animator.a(new float[]{0, 1})
                .a(1000L)
                .z()
                .a(500L)
                .x()
                .a(numberText)
                .f(1, 0)
                .a(2)
                .a(1000L)
                .y()
                .g(1, 0)
                .a(new OnStartVisible())
                .a(new FAnimatorListener()
                {
                    // Shows the count at the start, e.g. "3".
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        super.onAnimationStart(animation);
                        prepareAnimator();
                    }

                    // When this node ends, the count is reset rather than left at its last value.
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        cancelAnimator();
                    }

                    // Each repeat lowers the count by one before redrawing it, so successive
                    // repeats show 2, then 1.
                    @Override
                    public void onAnimationRepeat(Animator animation)
                    {
                        super.onAnimationRepeat(animation);
                        remainingCount--;
                        prepareAnimator();
                    }
                })
                .z()
                .a(rocketLayout)
                .m(endX, endY)
                .a(3000L)
                .a(new AccelerateInterpolator())
                .a(new OnStartVisible(rocketLayout), new OnEndInvisible(rocketLayout))
                .a(new FAnimatorListener()
                {
                    // Runs the rocket image's drawable animation only for the span of this
                    // listener's node.
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        super.onAnimationStart(animation);
                        FViewUtil.startAnimation(rocketImage.getDrawable());
                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        FViewUtil.stopAnimation(rocketImage.getDrawable());
                    }
                })
                .x()
                .a(smokeImage)
                .a(new float[]{0, 1})
                .a(3000L)
                .b(500L)
                .z()
                .a(new float[]{1, 0})
                .a(500L)
                .a(new OnStartVisible(smokeImage))
                .a(new FAnimatorListener()
                {
                    // Last listener in the chain; it is the only place that sets Complete, so the
                    // view is finished only after the smoke node ends.
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        setState(AnimatorView.State.Complete);
                    }
                })
                .w()
                .toAnimator();
    }
}
