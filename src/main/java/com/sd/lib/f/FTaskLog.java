package com.sd.lib.f;

import android.util.Log;

/** Task logging: setDebug(true) logs the tasks' start, end and errors. */
public class FTaskLog
{
    private static final FTaskLog INSTANCE = new FTaskLog();

    private volatile boolean mDebug;

    private FTaskLog()
    {
    }

    public static FTaskLog getInstance()
    {
        return INSTANCE;
    }

    public void setDebug(boolean debug)
    {
        mDebug = debug;
    }

    void log(String msg)
    {
        if (mDebug)
            Log.i("FTask", msg);
    }
}
