/*
 * Gift animation in which a plane layer crosses the screen, with four screw images placed first in
 * the animation chain. bindContent sets the caption from the message's top title. createAnimator
 * takes its positions from the screen size and the layer's size, chains the screws and then the
 * layer's two moves, and adds visibility listeners for the layer. A final listener sets Complete
 * when the animation ends. The base class holds off building this until the view has a positive
 * size.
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
import com.sd.lib.animator.NodeAnimator;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.FAnimatorListener;

public class PlaneGiftAnimatorView extends BaseGiftAnimatorView
{
    /**
     * The part that moves across the screen. Every position comes from its width and height, not
     * from the screws' sizes.
     */
    private View animatorLayer;

    private ImageView screw1;
    private ImageView screw2;
    private ImageView screw3;
    private ImageView screw4;

    private TextView descText;

    public PlaneGiftAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.room_view_gift_animator_plane1);

        animatorLayer = findViewById(R.id.fl_animator);

        screw1 = (ImageView) findViewById(R.id.iv_screw1);
        screw2 = (ImageView) findViewById(R.id.iv_screw2);
        screw3 = (ImageView) findViewById(R.id.iv_screw3);
        screw4 = (ImageView) findViewById(R.id.iv_screw4);

        descText = (TextView) findViewById(R.id.tv_gift_desc);
    }

    @Override
    protected void bindContent()
    {
        // setData must have stored a non-null message, because getMsg() is dereferenced here.
        descText.setText(getMsg().getTop_title());
    }

    @Override
    protected Animator createAnimator()
    {
        // x goes from screen width to center to left outside. With FResUtil.getScreenWidth() = 1080 and
        // FViewUtil.getWidth(animatorLayer) = 600 that is 1080, 240, -600.
        final int plane_origin_x1 = getScreenWidth(animatorLayer);
        final int plane_origin_x2 = getCenterX(animatorLayer);
        final int plane_origin_x3 = getLeftOutside(animatorLayer);

        // Screen height 1920 and layer height 400 give y values of -400, 760 and 1920.
        final int plane_origin_y1 = getTopOutside(animatorLayer);
        final int plane_origin_y2 = getCenterY(animatorLayer);
        final int plane_origin_y3 = getScreenHeight(animatorLayer);

        // Positions are read once here. The base class only calls createAnimator while in
        // Preparing, so a later resize does not recompute them.
        NodeAnimator planeAnimator = new FNodeAnimator(screw1)
                .h(360f)
                .a(-1)
                .a(500L)
                .y()
                .a(screw2)
                .y()
                .a(screw3)
                .y()
                .a(screw4)
                .x()
                .a(animatorLayer)
                .l(plane_origin_x1, plane_origin_x2)
                .a(new DecelerateInterpolator())
                .a(2000L)
                .y()
                .m(plane_origin_y1, plane_origin_y2)
                .z()
                .a(1500L)
                .z()
                .l(plane_origin_x2, plane_origin_x3)
                .a(new AccelerateInterpolator())
                .a(2000L)
                .y()
                .m(plane_origin_y2, plane_origin_y3)
                .a(new com.sd.lib.animator.listener.a.OnStartVisible(animatorLayer), new com.sd.lib.animator.listener.a.OnEndInvisible(animatorLayer))
                .a(new FAnimatorListener()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        setState(State.Complete);
                    }
                });
        // w().toAnimator() yields the Animator that the base class starts and cancels. The FAnimatorListener
        // added last sets Complete.
        return planeAnimator.w().toAnimator();
    }

}
