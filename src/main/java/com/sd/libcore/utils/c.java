package com.sd.libcore.utils;

import android.app.Activity;

/**
 * The activities of the app under a shrunk name (see {@link FActivityStack}): {@code c()} the
 * newest, {@code d(class)} finishes those of a class, {@code d()} finishes all.
 */
public final class c
{
    private static final c INSTANCE = new c();

    public static c a()
    {
        return INSTANCE;
    }

    public Activity c()
    {
        return FActivityStack.getInstance().getLastActivity();
    }

    public void d(Class<? extends Activity> clazz)
    {
        FActivityStack.getInstance().finishActivity(clazz);
    }

    public void d()
    {
        FActivityStack.getInstance().finishAllActivity();
    }
}
