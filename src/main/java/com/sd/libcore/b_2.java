package com.sd.libcore;

import android.app.Application;

/**
 * Start-up of the core library under its shrunk name: {@code a()} is the instance,
 * {@code a(application)} starts it (see {@link LibCore}).
 */
public final class b_2
{
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a()
    {
        return INSTANCE;
    }

    public void a(Application application)
    {
        LibCore.getInstance().init(application);
    }
}
