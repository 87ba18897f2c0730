package com.sd.lib.pgclipper.a;

/**
 * A point on a clip progress bar at a progress value: a(color) sets its colour (0: the bar's
 * default), b() is its progress.
 */
public class a
{
    private final int mProgress;
    private int mColor;

    public a(int progress)
    {
        mProgress = progress;
    }

    public void a(int color)
    {
        mColor = color;
    }

    /** Colour of the point, 0 when the bar's default is used. */
    public int c()
    {
        return mColor;
    }

    public int b()
    {
        return mProgress;
    }
}
