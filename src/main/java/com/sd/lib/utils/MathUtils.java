package com.sd.lib.utils;

/**
 * Decimal arithmetic under another name: see {@link FMathUtil}.
 */
public final class MathUtils extends FMathUtil
{
    private MathUtils()
    {
    }
}
