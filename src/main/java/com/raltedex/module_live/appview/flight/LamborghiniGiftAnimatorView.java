/*
 * Gift animation in which one car crosses the screen with its front tyre animated alongside it.
 * bindContent writes the message's top title into the caption. createAnimator derives three x and
 * three y positions from the screen size and the car's size, then chains the tyre and car nodes.
 * It ends with a listener that sets Complete when the animation finishes. The base class decides
 * when this is built and when it is started.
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

public class LamborghiniGiftAnimatorView extends BaseGiftAnimatorView
{
    private View car;
    private ImageView frontTyre;

    private TextView descText;

    public LamborghiniGiftAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.room_view_gift_animator_car_lamborghini);

        car = findViewById(R.id.fl_car);
        frontTyre = (ImageView) findViewById(R.id.iv_car_front_tyre);
        descText = (TextView) findViewById(R.id.tv_gift_desc);
    }

    @Override
    protected void bindContent()
    {
        // Requires a non-null message from setData, because getMsg() is dereferenced here.
        descText.setText(getMsg().getTop_title());
    }

    @Override
    protected Animator createAnimator()
    {
        // x goes from left outside to center to screen width. With FResUtil.getScreenWidth() = 1080 and FViewUtil.getWidth(car) = 300
        // that is -300, 390, 1080.
        final int car_origin_x1 = getLeftOutside(car);
        final int car_origin_x2 = getCenterX(car);
        final int car_origin_x3 = getScreenWidth(car);

        // y runs from above the screen, through the center, to the bottom edge. Screen height 1920
        // and car height 200 give -200, 860, 1920.
        final int car_origin_y1 = getTopOutside(car);
        final int car_origin_y2 = getCenterY(car);
        final int car_origin_y3 = getScreenHeight(car);

        // The middle positions end the first move and begin the second, so the car leaves from
        // exactly where it arrived.
        NodeAnimator carAnimator = new FNodeAnimator(frontTyre)
                .h(360f)
                .a(-1)
                .a(1000L)
                .x()
                .a(car)
                .l(car_origin_x1, car_origin_x2)
                .a(2000L)
                .a(new DecelerateInterpolator())
                .y()
                .m(car_origin_y1, car_origin_y2)
                .z()
                .a(1500L)
                .z()
                .l(car_origin_x2, car_origin_x3)
                .a(2000L)
                .a(new AccelerateInterpolator())
                .y()
                .m(car_origin_y2, car_origin_y3)
                .a(new com.sd.lib.animator.listener.a.OnStartVisible(car), new com.sd.lib.animator.listener.a.OnEndInvisible(car))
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
        return carAnimator.w().toAnimator();
    }
}
