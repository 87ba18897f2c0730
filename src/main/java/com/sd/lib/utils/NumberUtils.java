package com.sd.lib.utils;

/**
 * Rounding under another name: {@code round(value, scale)} rounds half up (see {@link FMathUtil}).
 */
public final class NumberUtils
{
    private NumberUtils()
    {
    }

    public static double round(double value, int scale)
    {
        return FMathUtil.scaleHalfUp(value, scale);
    }
}
