/*
 * Builds the plane gift animation as one chained animator over a cloud layout and a plane layout.
 * bindContent puts the message title into the description text. createAnimator reads six screen
 * positions from the two layouts and passes them, with interpolators and listeners, into a node
 * chain that starts on cloudLayout. The listeners in that chain start the plane image's drawable
 * animation, stop it at the end and then report the Complete state.
 */
package com.raltedex.module_live.appview.flight;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_live.animator.AnimatorView;
import com.sd.lib.animator.NodeAnimator;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.a.OnStartVisible;
import com.sd.lib.animator.listener.a.OnEndInvisible;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.lib.utils.FViewUtil;

/**
 * 飞机动画
 */
public class PlaneAnimatorView extends BaseGiftAnimatorView
{
    /**
     * The two chain targets; the listeners passed into the chain toggle their visibility.
     */
    private View cloudLayout;
    private View planeLayout;

    private ImageView planeImage;
    private TextView descText;

    /**
     * Inflates the plane layout and caches the views; createAnimator and its listeners read these
     * fields, so they must be set before an animator is built.
     */
    public PlaneAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.room_view_gift_animator_plane2);
        cloudLayout = findViewById(R.id.fl_cloud);
        planeLayout = findViewById(R.id.ll_plane);

        planeImage = (ImageView) findViewById(R.id.iv_plane);
        descText = (TextView) findViewById(R.id.tv_gift_desc);
    }

    /**
     * The text comes from getMsg(), so a message must be set before this runs.
     */
    @Override
    protected void bindContent()
    {
        descText.setText(getMsg().getTop_title());
    }

    @Override
    protected Animator createAnimator()
    {
        // These six values are read once, while the animator is being built, and passed into the
        // chain as plain ints. A later layout change does not update an animator that already
        // exists.
        final int heightCloud = getScreenHeight(cloudLayout);
        final int widthPlane = getScreenWidth(planeLayout);

        final int centerXPlane = getCenterX(planeLayout);
        final int leftOutside = getLeftOutside(planeLayout);
        final int centerYPlane = getCenterY(planeLayout);
        final int bottomOutside = getScreenHeight(planeLayout);

        // The chain starts on cloudLayout. planeLayout, the computed positions, the interpolators
        // and the listeners are passed into it in the order written.
        NodeAnimator animator = new FNodeAnimator(cloudLayout);
        return animator.m(heightCloud, 0)
                .a(2000L)
                .z()
                .a(planeLayout)
                .l(widthPlane, centerXPlane)
                .a(2000L)
                .a(new DecelerateInterpolator())
                .y()
                .m(0, centerYPlane)
                .a(new FAnimatorListener()
                {
                    // Starts the plane image's own drawable animation when this listener's node
                    // begins, so the image only moves while the chain is running.
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        super.onAnimationStart(animation);
                        FViewUtil.startAnimation(planeImage.getDrawable());
                    }
                })
                .z()
                .a(1500L)
                .z()
                .l(centerXPlane, leftOutside)
                .a(2000L)
                .a(new AccelerateInterpolator())
                .y()
                .m(centerYPlane, bottomOutside)
                .a(new OnStartVisible(planeLayout), new OnEndInvisible(planeLayout))
                .a(new OnStartVisible(cloudLayout), new OnEndInvisible(cloudLayout))
                .a(new FAnimatorListener()
                {
                    // This is the only place in the class that calls setState, so the view reports
                    // Complete only after this last listener's node ends and the drawable has been
                    // stopped.
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        FViewUtil.stopAnimation(planeImage.getDrawable());
                        setState(AnimatorView.State.Complete);
                    }
                })
                .w()
                .toAnimator();
    }
}
