/*
 * An AppCompatRatingBar styled with TMUI_RatingBar that reports rating changes through its own
 * OnRatingChangeListener. Registering that listener installs an internal platform listener that
 * forwards each change. setRating forwards programmatic changes itself, with fromUser false,
 * whenever some other platform listener is registered. Tint setters apply only on API 21 and
 * later, and the int overloads build the tint from a color resource.
 */
package com.mirovo.tmui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.mirovo.tmui.R;
import com.mirovo.tmui.util.ColorStateListHelper;

public class TmuiRatingBar extends AppCompatRatingBar {

    public TmuiRatingBar(Context context) {
        this(context, null);
    }

    public TmuiRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmuiRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The TMUI_RatingBar style is laid over the theme, so it fills what attrs and defStyleAttr
        // leave unset.
        super(new ContextThemeWrapper(context, R.style.TMUI_RatingBar), attrs, defStyleAttr);
    }

    OnRatingChangeListener customListener;

    /**
     * Passing null clears the callback but leaves the forwarding listener registered, so changes
     * are then dropped.
     */
    public void setOnRatingBarChangeListener(OnRatingChangeListener ratingBarListener) {
        this.customListener = ratingBarListener;
        setOnRatingBarChangeListener(ratingChangeListener);
    }

    @Deprecated
    @Override
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(listener);
    }

    RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            if (customListener != null) {
                customListener.onRatingChange(TmuiRatingBar.this, rating, fromUser);
            }
        }
    };

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
        // may run from the super constructor, before the field is initialized
        if (ratingChangeListener != null && getOnRatingBarChangeListener() != ratingChangeListener) {
            ratingChangeListener.onRatingChanged(this, getRating(), false);
        }
    }

    @Override
    public void setProgressTintList(ColorStateList tint) {
        // ProgressBar's tint setters exist only from API 21, so on older versions the call has no
        // effect.
        if (Build.VERSION.SDK_INT >= 21) {
            super.setProgressTintList(tint);
        }
    }

    public void setProgressTintList(@androidx.annotation.ColorRes int tint) {
        setProgressTintList(ColorStateListHelper.create(getContext(), tint, tint, tint));
    }

    @Override
    public void setSecondaryProgressTintList(ColorStateList tint) {
        if (Build.VERSION.SDK_INT >= 21) {
            super.setSecondaryProgressTintList(tint);
        }
    }

    public void setSecondaryProgressTintList(@androidx.annotation.ColorRes int tint) {
        setSecondaryProgressTintList(ColorStateListHelper.create(getContext(), tint, tint, tint));
    }

    /**
     * Receives the concrete TmuiRatingBar rather than the platform RatingBar.
     */
    public interface OnRatingChangeListener {
        void onRatingChange(TmuiRatingBar ratingBar, float rating, boolean fromUser);
    }
}
