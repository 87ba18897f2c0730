package com.mirovo.tmui.widget.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.mirovo.tmui.R;

/**
 * The rounded background of the kit's round views: a fill and a border, each a ColorStateList,
 * and a corner radius that can follow the height (a pill).
 */
public class TMUIRoundButtonDrawable extends GradientDrawable implements RoundDrawable, RoundButtonDrawable {

    private boolean radiusAdjustBounds = true;

    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }

    @Override
    public void setBackgroundColors(ColorStateList colors) {
        setBgData(colors);
    }

    public void setStrokeData(int width, ColorStateList colors) {
        setStroke(width, colors);
    }

    public void setIsRadiusAdjustBounds(boolean adjust) {
        radiusAdjustBounds = adjust;
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        if (radiusAdjustBounds) {
            setCornerRadius(Math.min(r.width(), r.height()) / 2f);
        }
    }

    /** The drawable that the attributes of a round view (tmui_backgroundColor, ...) describe. */
    public static TMUIRoundButtonDrawable fromAttributeSet(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TMUIRoundButton, defStyleAttr, 0);
        TMUIRoundButtonDrawable drawable = new TMUIRoundButtonDrawable();
        try {
            ColorStateList bg = array.getColorStateList(R.styleable.TMUIRoundButton_tmui_backgroundColor);
            drawable.setBgData(bg != null ? bg : ColorStateList.valueOf(0));
            ColorStateList border = array.getColorStateList(R.styleable.TMUIRoundButton_tmui_borderColor);
            int borderWidth = array.getDimensionPixelSize(R.styleable.TMUIRoundButton_tmui_borderWidth, 0);
            if (border != null && borderWidth > 0) {
                drawable.setStrokeData(borderWidth, border);
            }
            int radius = array.getDimensionPixelSize(R.styleable.TMUIRoundButton_tmui_radius, 0);
            drawable.setIsRadiusAdjustBounds(array.getBoolean(R.styleable.TMUIRoundButton_tmui_isRadiusAdjustBounds, radius == 0));
            if (radius > 0) {
                drawable.setCornerRadius(radius);
            }
        } finally {
            array.recycle();
        }
        return drawable;
    }
}
