package com.sd.libcore.utils;

/**
 * Debug logging under a shrunk name: {@code d} is the debug flag (set at start-up) that
 * {@link LogUtil} reads.
 */
public final class j
{
    /** Whether debug logging is written. */
    public static boolean d;

    private j()
    {
    }
}
