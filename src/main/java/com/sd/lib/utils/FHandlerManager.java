package com.sd.lib.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The main thread's handler and one background handler.
 */
public class FHandlerManager
{
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static Handler sBackgroundHandler;

    protected FHandlerManager()
    {
    }

    public static Handler getMainHandler()
    {
        return MAIN_HANDLER;
    }

    public static synchronized Handler getBackgroundHandler()
    {
        if (sBackgroundHandler == null)
        {
            final HandlerThread thread = new HandlerThread("FHandlerManager");
            thread.start();
            sBackgroundHandler = new Handler(thread.getLooper());
        }
        return sBackgroundHandler;
    }

    /** Runs now on the main thread, or posts to it from another thread. */
    public static void runOnUiThread(Runnable runnable)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            MAIN_HANDLER.post(runnable);
    }
}
