package com.sd.lib.utils;

import java.math.RoundingMode;

/**
 * Decimal arithmetic (shrunk names) over {@link FMathUtil}.
 */
public final class l
{
    private l()
    {
    }

    /** divide, half up */
    public static double a(double a, double b, int scale)
    {
        return FMathUtil.divide(a, b, scale);
    }

    /** divide */
    public static double a(double a, double b, int scale, RoundingMode mode)
    {
        return FMathUtil.divide(a, b, scale, mode);
    }

    /** round */
    public static double a(double value, int scale, RoundingMode mode)
    {
        return FMathUtil.round(value, scale, mode);
    }

    /** round half up */
    public static double a(double value, int scale)
    {
        return FMathUtil.scaleHalfUp(value, scale);
    }

    /** subtract */
    public static double b(double a, double b)
    {
        return FMathUtil.subtract(a, b);
    }

    /** multiply */
    public static double c(double a, double b)
    {
        return FMathUtil.multiply(a, b);
    }
}
