package com.sd.libcore.g;

import android.app.Activity;

import com.sd.libcore.utils.FActivityStack;

/**
 * The activities of the app under a shrunk name (see {@link FActivityStack}): {@code a(debug)},
 * {@code b(class)} the oldest of a class, {@code c()} the newest, {@code d()} finishes all.
 */
public final class c
{
    private static final c INSTANCE = new c();

    public static c a()
    {
        return INSTANCE;
    }

    public void a(boolean debug)
    {
        FActivityStack.getInstance().setDebug(debug);
    }

    public Activity b(Class<? extends Activity> clazz)
    {
        return FActivityStack.getInstance().getFirstActivity(clazz);
    }

    public Activity c()
    {
        return FActivityStack.getInstance().getLastActivity();
    }

    public void d()
    {
        FActivityStack.getInstance().finishAllActivity();
    }
}
