/*
 * Shows a short text tip with a one-shot animation and detaches the view when the animation ends.
 * Each setText starts a fresh animation and increments a generation counter, so only the animation
 * of the latest tip can detach the view.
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

public class TextTipsView extends FViewGroup {
    private TextView textView;

    private FAnimatorChain animator;

    private int tipGeneration;

    public TextTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_video_text_tips);

        textView = (TextView) findViewById(R.id.tv_content);
    }

    public void setText(String text) {
        // The counter rises before the old animation is cancelled, so that animation's end
        // callback sees an outdated generation and leaves the view attached while the new tip
        // plays.
        final int generation = ++tipGeneration;
        cancelAnimator();

        textView.setText(text);

        animator = new FNodeAnimator(textView)
                .f(0.8f, 1)
                .y()
                .g(0.8f, 1)
                .y()
                .a(0.5f, 1)
                .z()
                .a(300L)
                .z()
                .a(1f, 0)
                .a(new FAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // For example, tip A takes generation 1, then tip B arrives and takes 2;
                        // A's end callback compares 1 with 2 and skips detach.
                        if (generation == tipGeneration) {
                            detach();
                        }
                    }
                })
                .w();

        animator.start();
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
