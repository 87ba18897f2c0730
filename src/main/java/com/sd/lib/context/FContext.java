package com.sd.lib.context;

import android.content.Context;

/**
 * The process-wide context kept by {@link FContextStore} (set by the application's start-up).
 */
public class FContext
{
    protected FContext()
    {
    }

    public static Context get()
    {
        return FContextStore.get();
    }
}
