package com.sd.lib.utils;

import android.os.Handler;

/**
 * Handlers (shrunk names) over {@link FHandlerManager}.
 */
public final class f
{
    private f()
    {
    }

    /** the main handler */
    public static Handler a()
    {
        return FHandlerManager.getMainHandler();
    }

    /** the background handler */
    public static Handler b()
    {
        return FHandlerManager.getBackgroundHandler();
    }

    /** runOnUiThread */
    public static void a(Runnable runnable)
    {
        FHandlerManager.runOnUiThread(runnable);
    }
}
