/*
 * Shows a numeric countdown in a text view, driven by one animator chain, and reports start,
 * cancel and end to a listener passed in for each run. startCountDown cancels any running chain,
 * sets the shared counter and builds a new chain whose repeat callbacks decrement and redraw that
 * counter. Detaching from the window cancels the chain, so a pending countdown ends through the
 * cancel path.
 */
package com.raltedex.live.module.smv.record.appview;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raltedex.live.module.smv.record.R;
import com.sd.lib.animator.FAnimatorChain;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.libcore.view.FViewGroup;

public class CountDownView extends FViewGroup {
    public interface CountDownListener {
        void onCountDownStart();

        void onCountDownCancel();

        void onCountDownEnd();
    }

    private TextView numberText;

    private int count;

    private FAnimatorChain animator;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_count_down);
        numberText = (TextView) findViewById(R.id.tv_number);
    }

    /**
     * A negative duration is ignored and leaves any running countdown alone. The listener must be
     * non-null, since every callback calls it without a check.
     */
    public void startCountDown(int duration, final CountDownListener listener) {
        if (duration < 0) {
            return;
        }

        // The old chain is stopped before count is overwritten, so it no longer decrements the
        // counter that the new run shares.
        cancelAnimator();

        count = duration;
        updateText();

        // duration - 1 is clamped at zero, so durations 0 and 1 both pass 0. The displayed number
        // starts at duration and drops by one on each repeat callback; with duration 3 and two
        // repeats it reads 3, then 2, then 1.
        animator = new FNodeAnimator(numberText)
                .f(5, 1)
                .a(1000L)
                .a(Math.max(duration - 1, 0))
                .y()
                .g(5, 1)
                .a(new FAnimatorListener() {
                    // Records whether a cancel came before the end callback, so onAnimationEnd can
                    // send either onCountDownCancel or onCountDownEnd.
                    private boolean cancelled = false;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        cancelled = false;
                        listener.onCountDownStart();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                        count--;
                        updateText();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        detach();
                        if (cancelled) {
                            listener.onCountDownCancel();
                        } else {
                            listener.onCountDownEnd();
                        }
                    }
                })
                .w();

        animator.start();
    }

    private void updateText() {
        numberText.setText(String.valueOf(count));
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimator();
    }
}
