/*
 * The floating radar button itself: a magnet view that inflates a round-button layout, adds a
 * haptic pulse on tap, and lets callers recolour the button's outline and text.
 */
package com.lorvelia.radar.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.mirovo.tmui.util.TMUIDisplayHelper;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.mirovo.tmui.widget.round.TMUIRoundButtonDrawable;
import com.lorvelia.radar.R;

public class RadarMagnetViewRadar extends RadarFloatActionMagnetView {
    private TMUIRoundButton radarButton;
    private static final int TOUCH_TIME_THRESHOLD = 150;
    /**
     * This class keeps its own tap timestamp, since the parent's is private. It is set on each
     * press after the parent has handled the event.
     */
    private long mLastTouchDownTime;

    public RadarMagnetViewRadar(@NonNull Context context) {
        super(context, null);
        inflate(context, R.layout.radar_floating_button, this);
        radarButton = findViewById(R.id.radar_float_btn);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent runs first for every event, so dragging, snapping to the edge and the
        // parent's own tap handling happen before the code below.
        super.onTouchEvent(event);
        if (event == null) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                if (isOnClickEvent()) {
                    dealClickEvent();
                    radarButton.setHapticFeedbackEnabled(true);
                    // Feedback type 0 is LONG_PRESS. FLAG_IGNORE_VIEW_SETTING plays it even when
                    // the view's haptic setting is off.
                    radarButton.performHapticFeedback(0, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                }
                break;
            default:
                break;
        }

        return true;
    }
    @Override
    protected boolean isOnClickEvent() {
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }

    public void setColor(@ColorRes int colorRes) {
        if (radarButton != null) {
            // The button background must be a TMUIRoundButtonDrawable, otherwise the cast throws.
            // The same colour is used for a 2 dp stroke and for the text.
            TMUIRoundButtonDrawable bd = (TMUIRoundButtonDrawable) radarButton.getBackground();
            ColorStateList update = ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), colorRes, null));
            bd.setStrokeData(TMUIDisplayHelper.dpToPx(2), update);
            radarButton.setTextColor(update);
        }
    }
}
