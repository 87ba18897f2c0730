package com.sd.lib.context;

/**
 * The process-wide context under another name: {@code get()} is that of {@link FContext}.
 */
public final class AppContext extends FContext
{
    private AppContext()
    {
    }
}
