// Stand-in for lottie's LottieAnimationView (com.airbnb.lottie): the real view throws without its
// animation assets, which the app doesn't hold. This one is a plain image view that draws no
// frames; playing runs its progress from 0 to 1 over one second and hands it to the listeners
// that the app added. d() is the shrunk name of playAnimation() that the app also calls.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
    private String animationName;
    private String imageAssetsFolder;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        animationName = assetName;
    }

    public void setImageAssetsFolder(String folder) {
        imageAssetsFolder = folder;
    }

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAllUpdateListeners() {
        animator.removeAllUpdateListeners();
    }

    public void removeAllAnimatorListeners() {
        animator.removeAllListeners();
    }

    public void playAnimation() {
        animator.start();
    }

    public void d() {
        playAnimation();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
