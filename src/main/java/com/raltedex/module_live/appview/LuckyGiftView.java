/*
 * Shows a lucky-gift award as up to three digit images over a rotating background, with a second
 * animation on the whole view. showAward splits the winning number into hundreds, tens and units
 * and shows the digit views needed. It then calls startAnimations, which loads each animation once
 * and starts it only when it is not already running. getPoper lazily creates one FPoper for the
 * activity with this view as its pop view. Both animations are cleared when the view leaves the
 * window.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.module_live.model.AwardModel;

public class LuckyGiftView extends ImMessageView {
    private ImageView luckyView1;
    private ImageView luckyView2;
    private ImageView luckyView3;

    private ImageView winningBgView;

    public LuckyGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors inflate the layout and bind the four image views, so the fields are
        // set before showAward can run.
        inflateContent();
    }

    public LuckyGiftView(Context context) {
        super(context, null);
        inflateContent();
    }

    private void inflateContent() {
        setContentView(R.layout.view_room_gift_lucky);
        bindViews();
    }

    private void bindViews() {
        winningBgView = findViewById(R.id.iv_gift_winning_bg);
        luckyView1 = findViewById(R.id.iv_gift_lucky_1);
        luckyView2 = findViewById(R.id.iv_gift_lucky_2);
        luckyView3 = findViewById(R.id.iv_gift_lucky_3);
    }

    private com.sd.lib.poper.FPoper poper;

    public com.sd.lib.poper.FPoper getPoper() {
        // The FPoper is created once and reused, so later calls return the same instance with this
        // view already set as its pop view.
        if (poper == null) {
            poper = new com.sd.lib.poper.FPoper(getActivity());
            poper.setPopView(this);
        }
        return poper;
    }

    public void showAward(AwardModel model) {
        if (model == null) return;
        // All three digit views are hidden first, so digits from a previous award never linger.
        luckyView1.setVisibility(GONE);
        luckyView2.setVisibility(GONE);
        luckyView3.setVisibility(GONE);
        int num = model.getWinning_num();

        // For example, 205 gives bai 2, shi 0, ge 5; 47 gives 0, 4, 7; 8 gives 0, 0, 8.
        int bai = num / 100;
        int temp = num % 100;
        int shi = temp / 10;
        int ge = temp % 10;
        // Leading zeros are skipped but inner zeros are shown: 205 shows three images including a
        // zero, 47 uses only the last two views, and 0 shows none while the animations still
        // start.
        if (bai > 0) {
            luckyView1.setVisibility(VISIBLE);
            luckyView1.setImageResource(model.getWinningRes(bai));

            luckyView2.setVisibility(VISIBLE);
            luckyView2.setImageResource(model.getWinningRes(shi));

            luckyView3.setVisibility(VISIBLE);
            luckyView3.setImageResource(model.getWinningRes(ge));
        } else if (shi > 0) {
            luckyView2.setVisibility(VISIBLE);
            luckyView2.setImageResource(model.getWinningRes(shi));

            luckyView3.setVisibility(VISIBLE);
            luckyView3.setImageResource(model.getWinningRes(ge));
        } else if (ge > 0) {
            luckyView3.setVisibility(VISIBLE);
            luckyView3.setImageResource(model.getWinningRes(ge));
        }

        startAnimations();
    }

    private Animation rotateAnimation;
    private Animation smallAnimation;

    private boolean isAnimating;

    private void startAnimations() {
        // The rotation is created on the first award and started whenever it is not running, so
        // a running rotation is not restarted by later awards.
        if (rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_img_rotate);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                }
            });

            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
        }
        // Checking the view's current animation instead of a flag keeps the rotation from
        // restarting until clearAnimation removes it on detach.
        if (winningBgView.getAnimation() == null) {
            winningBgView.startAnimation(rotateAnimation);
        }

        if (smallAnimation == null) {
            smallAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_img_small);
            // The listener keeps isAnimating true between start and end, so awards arriving
            // mid-animation do not restart this view's animation.
            smallAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    isAnimating = false;
                }
            });
        }

        if (!isAnimating) {
            startAnimation(smallAnimation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both the view's own animation and the background rotation are cleared, so getAnimation()
        // returns null again and a reattached view restarts the rotation on its next award.
        clearAnimation();
        winningBgView.clearAnimation();
    }
}
