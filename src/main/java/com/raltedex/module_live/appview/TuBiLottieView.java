/*
 * Plays a coin-reward Lottie animation with a "+amount" label that fades in and out at set points
 * in the animation. The Lottie view is added first, so the centered white bold label, which fills
 * the same area, draws on top of it. start sets the label, replaces the Lottie listeners and
 * plays. The progress listener starts the show animator once the value passes 0.31 and the hide
 * animator once it passes 0.88. The end listener clears both flags so the next run triggers again.
 * Both animators are created once and reused.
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

public class TuBiLottieView extends FrameLayout {

    private LottieAnimationView mLottie;
    private TextView mTuBiView;
    private ObjectAnimator mHiedTuBiAnim;
    private AnimatorSet mShowTuBiAnim;
    /**
     * These flags make sure the show and hide effects each fire at most once per playthrough, even
     * though the update listener runs on every frame.
     */
    private boolean showIng = false;
    private boolean hiedIng = false;

    public TuBiLottieView(Context context) {
        super(context);
        init(context);
    }

    public TuBiLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TuBiLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        addView(initLottie(context));
        addView(initTuBiView(context));
    }

    public void start(String tuBi) {
        try {
            if (mTuBiView != null && !TextUtils.isEmpty(tuBi)) {
                // Longer amounts get a smaller font. For example, "100" is shown as "+100" at
                // 12sp, while "50" is shown as "+50" at 14sp. A null or empty amount leaves the
                // previous text unchanged, but the animation still plays.
                if (tuBi.length() > 2) {
                    mTuBiView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else {
                    mTuBiView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                mTuBiView.setText("+" + tuBi);
            }
            // Every call adds new listeners, so the old ones are cleared first to stop them from
            // piling up and firing more than once.
            mLottie.removeAllUpdateListeners();
            mLottie.removeAllAnimatorListeners();
            mLottie.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    if (animation != null && animation.getAnimatedValue() != null) {
                        // The animated value is cast to float and compared with fixed thresholds,
                        // so it is treated as a fraction of the animation.
                        float value = (float) animation.getAnimatedValue();
                        if (!showIng && value > 0.31) {
                            showIng = true;
                            showTuBiAnimation();
                        }
                        if (!hiedIng && value > 0.88) {
                            hiedIng = true;
                            hiedTuBiAnimation();
                        }
                    }
                }
            });
            mLottie.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    showIng = false;
                    hiedIng = false;

                }
            });
            mLottie.playAnimation();
        } catch (Exception ex) {

        }
    }

    private void showTuBiAnimation() {
        // The set runs alpha from 0 to 1 and scale from 0.5 to 1 over 300ms. Because the start
        // values are explicit, each run begins from the hidden state.
        if (mShowTuBiAnim == null && mTuBiView != null) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mTuBiView, "Alpha", 0f, 1f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTuBiView, "ScaleX", 0.5f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTuBiView, "ScaleY", 0.5f, 1f);
            mShowTuBiAnim = new AnimatorSet();
            mShowTuBiAnim.playTogether(alpha, scaleX, scaleY);
            mShowTuBiAnim.setDuration(300);
        }
        if (mShowTuBiAnim != null) {
            mShowTuBiAnim.start();
        }
    }

    private void hiedTuBiAnimation() {
        if (mHiedTuBiAnim == null && mTuBiView != null) {
            mHiedTuBiAnim = ObjectAnimator.ofFloat(mTuBiView, "Alpha", 1f, 0f);
            mHiedTuBiAnim.setDuration(300);
            // When the fade-out ends, the label is put back to alpha 0 and scale 0.5, the same
            // state initTuBiView sets up.
            mHiedTuBiAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mTuBiView != null) {
                        mTuBiView.setAlpha(0f);
                        mTuBiView.setScaleY(0.5f);
                        mTuBiView.setScaleX(0.5f);
                    }
                }
            });
        }
        if (mHiedTuBiAnim != null) {
            mHiedTuBiAnim.start();
        }
    }


    private TextView initTuBiView(Context context) {
        mTuBiView = new TextView(context);
        mTuBiView.setTextColor(Color.WHITE);
        mTuBiView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        TextPaint paint = mTuBiView.getPaint();
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
        // The label starts invisible and at half size, and only the show animation reveals it.
        mTuBiView.setAlpha(0f);
        mTuBiView.setScaleY(0.5f);
        mTuBiView.setScaleX(0.5f);
        mTuBiView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        mTuBiView.setLayoutParams(layoutParams);
        return mTuBiView;
    }

    private LottieAnimationView initLottie(Context context) {
        mLottie = new LottieAnimationView(context);

        // Both the animation JSON and its image folder are loaded from the app's assets.
        mLottie.setAnimation("lottie_tu_bi.json");
        mLottie.setImageAssetsFolder("lottie_tu_bi_image");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        mLottie.setLayoutParams(layoutParams);
        return mLottie;
    }
}
