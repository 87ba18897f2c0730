package com.sd.lib.utils;

import android.os.Handler;

/**
 * The main thread's handler (see {@link FHandlerManager}).
 */
public final class HandlerUtils
{
    private HandlerUtils()
    {
    }

    public static Handler getHandler()
    {
        return FHandlerManager.getMainHandler();
    }
}
