/*
 * The radar floating button: a MagnetView filled from the radar_floating_button layout. A quick
 * tap opens the radar home screen with a haptic pulse, and setColor recolours the round button's
 * stroke and text.
 */
package com.lorvelia.radar.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.lorvelia.radar.R;

/**
 * 悬浮按钮，用户可滑动至左右边界，侧边模式
 */

public class RadarFloatButton extends MagnetView {

    private static final int CLICK_TIME_MS2 = 150;

    private TMUIRoundButton button;
    private long pressTime;

    public RadarFloatButton(@NonNull Context context) {
        super(context, null);
        inflate(context, R.layout.radar_floating_button, this);
        button = findViewById(R.id.radar_float_btn);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent handles dragging, bounds and snapping first. Then pressTime is stamped on
        // touch-down for the overridden isQuickClick.
        super.onTouchEvent(event);
        if (event == null)
            return true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
                if (isQuickClick()) {
                    openRadarActivity();
                    button.setHapticFeedbackEnabled(true);
                    // FLAG_IGNORE_VIEW_SETTING vibrates even when the button's own haptic setting
                    // is off.
                    button.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                }
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    protected boolean isQuickClick() {
        return System.currentTimeMillis() - pressTime < CLICK_TIME_MS2;
    }

    public void setColor(@ColorRes int colorId) {
        if (button != null) {
            // The cast requires the button's background to be a RoundButtonDrawable. The stroke
            // width is 2 dp converted to pixels.
            com.mirovo.tmui.widget.round.RoundButtonDrawable backgroundDrawable = (com.mirovo.tmui.widget.round.RoundButtonDrawable) button.getBackground();
            ColorStateList colorStateList = ColorStateList.valueOf(ResourcesCompat.getColor(this.getResources(), colorId, null));
            backgroundDrawable.setStroke(com.mirovo.tmui.util.DisplayUtils.dp2px(2), colorStateList);
            button.setTextColor(colorStateList);
        }
    }
}
