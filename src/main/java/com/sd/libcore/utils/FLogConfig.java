package com.sd.libcore.utils;

/**
 * Debug logging: {@code isDebug} is the debug flag (set at start-up) that {@link LogUtil} reads.
 */
public final class FLogConfig
{
    /** Whether debug logging is written. */
    public static boolean isDebug;

    private FLogConfig()
    {
    }
}
