package com.sd.lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic with a given scale.
 */
public class FMathUtil
{
    protected FMathUtil()
    {
    }

    /** The value rounded to scale decimals, half up. */
    public static double scaleHalfUp(double value, int scale)
    {
        return round(value, scale, RoundingMode.HALF_UP);
    }

    public static double round(double value, int scale, RoundingMode mode)
    {
        return new BigDecimal(Double.toString(value)).setScale(scale, mode).doubleValue();
    }

    /** a / b rounded to scale decimals; 0 when b is 0. */
    public static double divide(double a, double b, int scale, RoundingMode mode)
    {
        if (b == 0)
            return 0;
        return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), scale, mode).doubleValue();
    }

    public static double divide(double a, double b, int scale)
    {
        return divide(a, b, scale, RoundingMode.HALF_UP);
    }

    public static double subtract(double a, double b)
    {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double multiply(double a, double b)
    {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
