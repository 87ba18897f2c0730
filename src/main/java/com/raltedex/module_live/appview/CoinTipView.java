/*
 * Shows a coin reward tip: a Lottie animation with a bold white "+score" label stacked over it in
 * a FrameLayout. showScore sets the label text, replaces the Lottie view's listeners and then
 * calls d() on it. The update listener watches the animated value and starts the label's scale-in
 * once the value passes 0.31 and its fade-out once it passes 0.88. Two flags, shared between the
 * update listener and the end listener, limit each trigger to once per run and are cleared when
 * the Lottie animation ends, so the next showScore can fire them again.
 */
package com.raltedex.module_live.appview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public class CoinTipView extends FrameLayout {
    private TextView scoreView;
    private LottieAnimationView lottieView;
    private AnimatorSet scaleInAnimator;
    private ObjectAnimator fadeOutAnimator;
    /**
     * Set by the update listener once the label's scale-in has been triggered in the current run
     * and cleared by the end listener; fadeOutStarted works the same way for the fade-out.
     */
    private boolean scaleInStarted = false;
    private boolean fadeOutStarted = false;

    public CoinTipView(Context context) {
        super(context);
        init(context);
    }

    public CoinTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoinTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the Lottie view is added first, so the score label is drawn on top of it.
     * Both create methods also assign the fields that showScore relies on.
     */
    private void init(Context context) {
        addView(createLottieView(context));
        addView(createScoreView(context));
    }

    public void showScore(String score) {
        try {
            if (scoreView != null && !TextUtils.isEmpty(score)) {
                // Longer scores get a smaller font: "128" has three characters and is drawn at
                // 12sp as "+128", while "50" stays at 14sp as "+50". An empty or null score leaves
                // the old text in place, but the listeners are still replaced and d() is still
                // called.
                if (score.length() > 2) {
                    scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else {
                    scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                scoreView.setText("+" + score);
            }

            // Clearing first keeps repeated showScore calls from stacking update and end listeners
            // on the same Lottie view.
            lottieView.removeAllUpdateListeners();
            lottieView.removeAllAnimatorListeners();
            // the score text appears and fades out at fixed progress points of the Lottie animation
            lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (valueAnimator == null || valueAnimator.getAnimatedValue() == null) return;

                    float value = (float) valueAnimator.getAnimatedValue();

                    // The flag is set before the animator starts, so later updates above the
                    // threshold in the same run are ignored.
                    if (!scaleInStarted && value > 0.31) {
                        scaleInStarted = true;
                        playScaleIn();
                    }
                    if (!fadeOutStarted && value > 0.88) {
                        fadeOutStarted = true;
                        playFadeOut();
                    }
                }
            });

            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Resetting here lets the next run trigger the scale-in and fade-out again.
                    scaleInStarted = false;
                    fadeOutStarted = false;
                }
            });

            lottieView.d();
        } catch (Exception e) {

        }
    }

    private void playScaleIn() {
        // The animator set is built once on first use and then reused; each later start replays it
        // from alpha 0 and half scale.
        if (scaleInAnimator == null && scoreView != null) {
            ObjectAnimator alphaUp = ObjectAnimator.ofFloat(scoreView, "Alpha", 0, 1);
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(scoreView, "ScaleX", 0.5f, 1);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(scoreView, "ScaleY", 0.5f, 1);
            scaleInAnimator = new AnimatorSet();
            scaleInAnimator.playTogether(alphaUp, scaleUpX, scaleUpY);
            scaleInAnimator.setDuration(300);
        }
        if (scaleInAnimator != null) {
            scaleInAnimator.start();
        }
    }

    private void playFadeOut() {
        // Built once on first use like the scale-in set; its end listener is added only at that
        // point, so it is never added twice.
        if (fadeOutAnimator == null && scoreView != null) {
            fadeOutAnimator = ObjectAnimator.ofFloat(scoreView, "Alpha", 1, 0);
            fadeOutAnimator.setDuration(300);
            fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Restores the hidden, half-size state set in createScoreView, which is where
                    // the scale-in begins, so every run starts from the same look.
                    if (scoreView != null) {
                        scoreView.setAlpha(0);
                        scoreView.setScaleY(0.5f);
                        scoreView.setScaleX(0.5f);
                    }
                }
            });
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.start();
        }
    }

    private TextView createScoreView(Context context) {
        scoreView = new TextView(context);
        scoreView.setTextColor(Color.WHITE);
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        TextPaint paint = scoreView.getPaint();
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
        // Starts hidden at alpha 0 and half scale, matching the starting values of the scale-in
        // animator.
        scoreView.setAlpha(0);
        scoreView.setScaleY(0.5f);
        scoreView.setScaleX(0.5f);
        scoreView.setGravity(Gravity.CENTER);
        // -1 is MATCH_PARENT in both directions, so with centered gravity the text sits in the
        // middle of the Lottie area.
        FrameLayout.LayoutParams lp = new LayoutParams(-1, -1);
        scoreView.setLayoutParams(lp);
        return scoreView;
    }

    private LottieAnimationView createLottieView(Context context) {
        lottieView = new LottieAnimationView(context);
        lottieView.setAnimation("lottie_tu_bi.json");
        lottieView.setImageAssetsFolder("lottie_tu_bi_image");
        FrameLayout.LayoutParams lp = new LayoutParams(-1, -1);
        lottieView.setLayoutParams(lp);
        return lottieView;
    }
}
