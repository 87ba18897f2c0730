package com.sd.lib.utils.extend;

import android.content.res.ColorStateList;

/**
 * A rectangle drawable (shrunk names) over {@link FDrawable}.
 */
public class i extends FDrawable
{
    /** colour */
    public i e(int color)
    {
        color(color);
        return this;
    }

    /** size (divider thickness) */
    public i c(int size)
    {
        size(size);
        return this;
    }

    /** radius of the top corners */
    public i b(float radius)
    {
        cornerTop(radius);
        return this;
    }

    /** radius of the bottom corners */
    public i c(float radius)
    {
        cornerBottom(radius);
        return this;
    }

    /** colours by state: normal, pressed, selected, checked */
    public static ColorStateList b(int normal, int pressed, int selected, int checked)
    {
        return colorStateList(normal, pressed, selected, checked);
    }
}
