package com.sd.lib.utils;

import android.os.Handler;

/**
 * The main thread's handler (see {@link FHandlerManager}).
 */
public final class MainHandler
{
    private MainHandler()
    {
    }

    public static Handler get()
    {
        return FHandlerManager.getMainHandler();
    }
}
