/*
 * A clickable overlay that shows either a centred progress bar, on the themed background or a
 * transparent one, or a tip made of an icon above text. The state lives in the view's tag as an
 * Integer, matching the STATE_ constants: 0 idle, 2 loading, 3 transparent loading, 4 tip. Each
 * show rebuilds children only when the tag differs, reusing views created lazily. fadeOut animates
 * a loading state away and resets to idle, and any show cancels a fade in progress.
 */
package com.lorvelia.sdk.base.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoadingView extends RelativeLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 2;
    private static final int STATE_TRANSPARENT = 3;
    private static final int STATE_TIP = 4;
    /**
     * Set by the fade's start callback and cleared at its end, so a second fadeOut during a fade
     * does nothing.
     */
    private boolean fadingOut;
    private ObjectAnimator fadeAnimator;
    private Context context;
    private ProgressBar progressBar;
    private TextView tipText;
    private ImageView tipImage;
    private LinearLayout tipLayout;

    public LoadingView(Context context) {
        this(context, (AttributeSet)null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Being clickable, the overlay consumes taps so views beneath it do not get them. The tag
        // starts at 0 so the Integer casts below find a value.
        this.setClickable(true);
        this.setTag(0);
    }

    private void ensureProgressBar() {
        if (this.progressBar == null) {
            this.progressBar = new ProgressBar(this.context);
            int size = (int)this.getResources().getDimension(R.dimen.base_ui_loading_size);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
            layoutParams.addRule(13);
            this.progressBar.setLayoutParams(layoutParams);
        }

    }

    private void ensureTipViews() {
        LinearLayout.LayoutParams layoutParams;
        if (this.tipText == null) {
            this.tipText = new TextView(this.context);
            this.tipText.setId(R.id.id_base_ui_tip_txt);
            this.tipText.setTextColor(this.getResources().getColor(R.color.base_ui_tip_txt));
            this.tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.base_ui_tip_txt_size));
            layoutParams = new LinearLayout.LayoutParams(-2, -2);
            // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER.
            layoutParams.gravity = 17;
            layoutParams.topMargin = (int)this.getResources().getDimension(R.dimen.base_ui_tip_icon_margin_bottom);
            this.tipText.setLayoutParams(layoutParams);
            this.tipText.setGravity(Gravity.CENTER);
        }

        if (this.tipImage == null) {
            this.tipImage = new ImageView(this.context);
            layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            this.tipImage.setLayoutParams(layoutParams);
        }

        if (this.tipLayout == null) {
            this.tipLayout = new LinearLayout(this.context);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 14 is CENTER_HORIZONTAL: the tip sits at a fixed top margin, not vertically
            // centred.
            layoutParams1.addRule(14);
            layoutParams1.topMargin = (int)this.getResources().getDimension(R.dimen.base_ui_tip_icon_margin_top);
            this.tipLayout.setOrientation(LinearLayout.VERTICAL);
            this.tipLayout.setLayoutParams(layoutParams1);
            this.tipLayout.addView(this.tipImage);
            this.tipLayout.addView(this.tipText);
        }

    }

    private void cancelFade() {
        if (this.fadeAnimator != null) {
            // Cancelling runs the listener's cancel callback and then its end callback. With
            // cancelled set, the end callback only restores alpha 1 and clears fadingOut, leaving
            // the view visible and its tag unchanged.
            ObjectAnimator animator = this.fadeAnimator;
            this.fadeAnimator = null;
            animator.cancel();
        }
    }

    public void showLoading() {
        this.cancelFade();
        this.ensureProgressBar();
        // If already loading on the opaque background, nothing is rebuilt. Coming from state 3 or
        // 4, children are removed and the progress bar is re-added.
        if (2 != (Integer)this.getTag()) {
            this.removeAllViews();
            this.setBackgroundColor(this.getResources().getColor(R.color.base_ui_action_view_bg));
            this.addView(this.progressBar);
            this.setVisibility(View.VISIBLE);
            this.setTag(2);
        }

    }

    public void showTransparentLoading() {
        this.cancelFade();
        this.ensureProgressBar();
        if (3 != (Integer)this.getTag()) {
            this.removeAllViews();
            // Colour 0 is fully transparent, so content shows through while the overlay still
            // consumes taps.
            this.setBackgroundColor(0);
            this.addView(this.progressBar);
            this.setVisibility(View.VISIBLE);
            this.setTag(3);
        }

    }

    public void fadeOut() {
        // Only a visible loading state that is not already fading gets faded. A tip is left alone;
        // hideTip closes it.
        if ((3 == (Integer)this.getTag() || 2 == (Integer)this.getTag()) && this.getVisibility() != View.GONE && !this.fadingOut) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0F, 0.0F});
            objectAnimator.setDuration(250L);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    this.cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Alpha goes back to 1 and, unless a show cancelled the fade, the tag to
                    // idle, so the next show rebuilds an opaque view.
                    if (!this.cancelled) {
                        LoadingView.this.setVisibility(View.GONE);
                        LoadingView.this.setTag(0);
                        LoadingView.this.fadeAnimator = null;
                    }
                    LoadingView.this.setAlpha(1.0F);
                    LoadingView.this.fadingOut = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    LoadingView.this.fadingOut = true;
                }
            });
            this.fadeAnimator = objectAnimator;
            objectAnimator.start();
        }

    }

    public void showTip(String text, Bitmap icon) {
        this.cancelFade();
        this.ensureTipViews();
        if (4 != (Integer)this.getTag()) {
            this.removeAllViews();
            this.setBackgroundColor(this.getResources().getColor(R.color.base_ui_action_view_bg));
            // Text and icon are applied only when entering the tip state: a repeat call while a
            // tip shows changes neither. A null icon keeps the previous bitmap.
            this.tipText.setText(text);
            if (icon != null) {
                this.tipImage.setImageBitmap(icon);
            }

            this.addView(this.tipLayout);
            this.setVisibility(View.VISIBLE);
            this.setTag(4);
        }

    }

    public void hideTip() {
        // Only a visible tip is hidden; loading states are untouched and end through fadeOut.
        if (4 == (Integer)this.getTag() && this.getVisibility() != View.GONE) {
            this.setVisibility(View.GONE);
            this.setTag(0);
        }

    }
}
