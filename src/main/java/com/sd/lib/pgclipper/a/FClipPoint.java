package com.sd.lib.pgclipper.a;

/**
 * A point on a clip progress bar at a progress value: setColor sets its colour (0: the bar's
 * default), getProgress() is its progress.
 */
public class FClipPoint
{
    private final int mProgress;
    private int mColor;

    public FClipPoint(int progress)
    {
        mProgress = progress;
    }

    public void setColor(int color)
    {
        mColor = color;
    }

    /** Colour of the point, 0 when the bar's default is used. */
    public int getColor()
    {
        return mColor;
    }

    public int getProgress()
    {
        return mProgress;
    }
}
