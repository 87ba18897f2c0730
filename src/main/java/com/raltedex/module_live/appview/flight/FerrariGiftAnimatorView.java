/*
 * Gift animation in which two cars cross the screen, each with its two tyre views animated
 * alongside it. bindContent writes the gift's top title into both captions. createAnimator
 * computes start, middle and end positions for each car from the screen size and that car's size.
 * It builds one node chain for the first car, continues it for the second, and returns the result
 * for the base class to start and cancel. The listener that sets Complete is added at the very end
 * of the chain.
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

public class FerrariGiftAnimatorView extends BaseGiftAnimatorView
{
    /**
     * The car whose y values rise from just above the screen to the bottom edge, together with its
     * tyres.
     */
    private View carDown;
    private ImageView frontTyreDown;
    private ImageView backTyreDown;

    /**
     * The car that takes the reverse path: y from the bottom edge up to above the screen, and x
     * from off the left side out to the screen width.
     */
    private View carUp;
    private ImageView frontTyreUp;
    private ImageView backTyreUp;

    /**
     * descUp and desc both receive the message's top title in bindContent.
     */
    private TextView descUp;
    private TextView desc;

    public FerrariGiftAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.room_view_gift_animator_car_ferrari);

        carDown = findViewById(R.id.fl_car_down);
        frontTyreDown = (ImageView) findViewById(R.id.iv_car_down_front_tyre);
        backTyreDown = (ImageView) findViewById(R.id.iv_car_down_back_tyre);

        carUp = findViewById(R.id.fl_car_up);
        frontTyreUp = (ImageView) findViewById(R.id.iv_car_up_front_tyre);
        backTyreUp = (ImageView) findViewById(R.id.iv_car_up_back_tyre);

        descUp = (TextView) findViewById(R.id.tv_gift_desc_car_up);
        desc = (TextView) findViewById(R.id.tv_gift_desc);
    }

    @Override
    protected void bindContent()
    {
        // Needs setData to have stored a non-null message, because getMsg() is dereferenced here.
        desc.setText(getMsg().getTop_title());
        descUp.setText(getMsg().getTop_title());
    }

    @Override
    protected Animator createAnimator()
    {
        // Down car x goes from screen width to center to left outside. With FResUtil.getScreenWidth() = 1080 and
        // FViewUtil.getWidth(carDown) = 300 that is 1080, 390, -300.
        final int down_car_origin_x1 = getScreenWidth(carDown);
        final int down_car_origin_x2 = getCenterX(carDown);
        final int down_car_origin_x3 = getLeftOutside(carDown);
        // y runs from above the top edge, through the center, to the bottom edge. Screen height
        // 1920 and car height 200 give -200, 860, 1920.
        final int down_car_origin_y1 = getTopOutside(carDown);
        final int down_car_origin_y2 = getCenterY(carDown);
        final int down_car_origin_y3 = getScreenHeight(carDown);

        // The up car reverses both paths. With the same screen and a 300 by 200 car, x is -300,
        // 390, 1080 and y is 1920, 860, -200.
        final int up_car_origin_x1 = getLeftOutside(carUp);
        final int up_car_origin_x2 = getCenterX(carUp);
        final int up_car_origin_x3 = getScreenWidth(carUp);
        final int up_car_origin_y1 = getScreenHeight(carUp);
        final int up_car_origin_y2 = getCenterY(carUp);
        final int up_car_origin_y3 = getTopOutside(carUp);

        // The tyre values take -360 here and 360 for the up car. For each car, the middle position
        // ends the first move and starts the second, so the second move begins where the first one
        // stopped.
        NodeAnimator carDownAnimator = new FNodeAnimator(frontTyreDown)
                .h(-360f)
                .a(-1)
                .a(1000L)
                .y()
                .a(backTyreDown)
                .x()
                .a(carDown)
                .l(down_car_origin_x1, down_car_origin_x2)
                .a(2000L)
                .a(new DecelerateInterpolator())
                .y()
                .m(down_car_origin_y1, down_car_origin_y2)
                .z()
                .a(1500L)
                .z()
                .l(down_car_origin_x2, down_car_origin_x3)
                .a(2000L)
                .a(new AccelerateInterpolator())
                .y()
                .m(down_car_origin_y2, down_car_origin_y3)
                .a(new com.sd.lib.animator.listener.a.OnStartVisible(carDown), new com.sd.lib.animator.listener.a.OnEndInvisible(carDown));

        // Chained after the down car with z(). The one FAnimatorListener, added last, sets Complete.
        NodeAnimator carUpAnimator = carDownAnimator
                .z()
                .a(frontTyreUp)
                .h(360f)
                .a(-1)
                .a(1000L)
                .y()
                .a(backTyreUp)
                .x()
                .a(carUp)
                .l(up_car_origin_x1, up_car_origin_x2)
                .a(2000L)
                .a(new DecelerateInterpolator())
                .y()
                .m(up_car_origin_y1, up_car_origin_y2)
                .z()
                .a(1500L)
                .z()
                .l(up_car_origin_x2, up_car_origin_x3)
                .a(2000L)
                .a(new AccelerateInterpolator())
                .y()
                .m(up_car_origin_y2, up_car_origin_y3)
                .a(new com.sd.lib.animator.listener.a.OnStartVisible(carUp), new com.sd.lib.animator.listener.a.OnEndInvisible(carUp))
                .a(new FAnimatorListener()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        setState(State.Complete);
                    }
                });
        // w().toAnimator() yields the Animator that the base class starts and cancels.
        return carUpAnimator.w().toAnimator();
    }
}
