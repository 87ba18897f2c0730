package com.sd.libcore.utils;

import android.app.Activity;

/**
 * The activities of the app under another name: the top (last) activity of
 * {@link FActivityStack}.
 */
public final class ExceptionHandler
{
    private static final ExceptionHandler INSTANCE = new ExceptionHandler();

    public static ExceptionHandler getInstance()
    {
        return INSTANCE;
    }

    public Activity getTopActivity()
    {
        return FActivityStack.getInstance().getLastActivity();
    }

    public Activity getLastActivity()
    {
        return FActivityStack.getInstance().getLastActivity();
    }
}
