package com.sd.lib.context;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the process-wide context that {@link FContext} returns: {@code set(Application)} keeps it,
 * {@code get()} returns it (null before it was set).
 */
public final class FContextStore
{
    private static Context sContext;

    private FContextStore()
    {
    }

    public static synchronized void set(Application application)
    {
        if (application != null)
            sContext = application.getApplicationContext();
    }

    public static Context get()
    {
        return sContext;
    }
}
