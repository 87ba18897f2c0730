/*
 * Picks the scale type from the aspect ratios: CENTER_CROP when the view and the drawable have
 * nearly the same width-to-height ratio, otherwise FIT_CENTER so the whole image stays visible.
 * The check runs when a drawable is set and again when the layout bounds change, because it gives
 * up while the view still has zero size.
 */
package com.raltedex.module_small_video.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 根据宽高比自动设置缩放的ImageView
 */
public class AutoScaleTypeImageView extends AppCompatImageView
{
    public AutoScaleTypeImageView(Context context)
    {
        super(context);
    }

    public AutoScaleTypeImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AutoScaleTypeImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable)
    {
        // Before the first layout the width is 0 and the check returns early; onLayout applies it
        // later.
        changeScaleType(drawable);
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // Rechecked only when the bounds actually changed, since the view ratio depends on them.
        if (changed)
        {
            final Drawable drawable = getDrawable();
            changeScaleType(drawable);
        }
    }

    /**
     * Returns true only when it switched the scale type; it returns false for missing sizes or an
     * unchanged type, and the callers ignore the result.
     */
    private boolean changeScaleType(Drawable drawable)
    {
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
        {
            return false;
        }

        final int width = getWidth();
        if (width <= 0)
        {
            return false;
        }

        final int height = getHeight();
        if (height <= 0)
        {
            return false;
        }

        final float wh1 = (float) width / (float) height;
        final float wh2 = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
        // Example: a 1080x1920 view (0.5625) with a 720x1280 image (0.5625) differs by 0 and
        // crops, while a 1920x1080 image (about 1.78) fits.
        if (Math.abs(wh1 - wh2) < 0.2f)
        {
            if (getScaleType() != ScaleType.CENTER_CROP)
            {
                setScaleType(ScaleType.CENTER_CROP);
                return true;
            }
        } else
        {
            if (getScaleType() != ScaleType.FIT_CENTER)
            {
                setScaleType(ScaleType.FIT_CENTER);
                return true;
            }
        }
        return false;
    }
}
