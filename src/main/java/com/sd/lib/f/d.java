package com.sd.lib.f;

import android.util.Log;

/** Task settings: a(true) logs the tasks' start, end and errors. */
public class d
{
    private static final d INSTANCE = new d();

    private volatile boolean mDebug;

    private d()
    {
    }

    public static d a()
    {
        return INSTANCE;
    }

    public void a(boolean debug)
    {
        mDebug = debug;
    }

    void log(String msg)
    {
        if (mDebug)
            Log.i("FTask", msg);
    }
}
