package com.sd.lib.context;

import android.app.Application;
import android.content.Context;

/**
 * The process-wide context: {@code set(Application)} keeps it (the application's start-up calls it),
 * {@code get()} returns it (null before it was set).
 */
public class FContext
{
    private static Context sContext;

    protected FContext()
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
