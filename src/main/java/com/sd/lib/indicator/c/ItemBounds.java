package com.sd.lib.indicator.c;

/** Where an indicator item is, for drawing a track under it: its bounds in the indicator. */
public class ItemBounds
{
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int width()
    {
        return right - left;
    }

    public int height()
    {
        return bottom - top;
    }
}
