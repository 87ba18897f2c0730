package com.sd.lib.context;

/**
 * The process-wide context under another name: {@code get()} is that of {@link FContext}.
 */
public final class AppContextHolder extends FContext
{
    private AppContextHolder()
    {
    }
}
