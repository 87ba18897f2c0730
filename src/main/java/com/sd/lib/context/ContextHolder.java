package com.sd.lib.context;

/**
 * The process-wide context under another name: {@code get()} is that of {@link FContext}.
 */
public final class ContextHolder extends FContext
{
    private ContextHolder()
    {
    }

    public static android.content.Context getContext()
    {
        return get();
    }
}
