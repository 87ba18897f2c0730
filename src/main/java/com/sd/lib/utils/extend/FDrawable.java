package com.sd.lib.utils.extend;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * A plain rectangle drawable: colour, stroke, corner radii and a size (used for dividers).
 */
public class FDrawable extends GradientDrawable
{
    private final float[] mRadii = new float[8];

    public FDrawable()
    {
        setShape(RECTANGLE);
    }

    public FDrawable color(int color)
    {
        setColor(color);
        return this;
    }

    public FDrawable stroke(int width, int color)
    {
        setStroke(width, color);
        return this;
    }

    /** Width and height (for a divider, its thickness). */
    public FDrawable size(int size)
    {
        setSize(size, size);
        return this;
    }

    public FDrawable cornerAll(float radius)
    {
        return cornerTop(radius).cornerBottom(radius);
    }

    public FDrawable cornerTop(float radius)
    {
        mRadii[0] = mRadii[1] = mRadii[2] = mRadii[3] = radius;
        setCornerRadii(mRadii.clone());
        return this;
    }

    public FDrawable cornerBottom(float radius)
    {
        mRadii[4] = mRadii[5] = mRadii[6] = mRadii[7] = radius;
        setCornerRadii(mRadii.clone());
        return this;
    }

    /** Colours by state: normal, pressed, selected, checked. */
    public static ColorStateList colorStateList(int normal, int pressed, int selected, int checked)
    {
        return new ColorStateList(new int[][]{
                {android.R.attr.state_pressed},
                {android.R.attr.state_selected},
                {android.R.attr.state_checked},
                {}},
                new int[]{pressed, selected, checked, normal});
    }
}
