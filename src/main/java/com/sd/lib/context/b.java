package com.sd.lib.context;

import android.app.Application;
import android.content.Context;

/**
 * The process-wide context (shrunk name of {@link FContext}): {@code a(Application)} keeps it,
 * {@code a()} returns it (null before it was set).
 */
public final class b
{
    private static Context sContext;

    private b()
    {
    }

    public static synchronized void a(Application application)
    {
        if (application != null)
            sContext = application.getApplicationContext();
    }

    public static Context a()
    {
        return sContext;
    }
}
