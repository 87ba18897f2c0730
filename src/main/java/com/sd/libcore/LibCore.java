package com.sd.libcore;

import android.app.Application;
import android.content.Context;

import com.sd.libcore.utils.FActivityStack;
import com.sd.libcore.utils.FAppBackgroundTracker;

/**
 * Start-up of the core library: keeps the application and starts following its activities
 * ({@link FActivityStack}) and whether it is in the foreground ({@link FAppBackgroundTracker}).
 */
public class LibCore
{
    private static LibCore sInstance;
    private Application mApplication;

    protected LibCore()
    {
    }

    public static synchronized LibCore getInstance()
    {
        if (sInstance == null)
            sInstance = new LibCore();
        return sInstance;
    }

    /** Starts the core library once; later calls change nothing. */
    public synchronized void init(Application application)
    {
        if (mApplication != null)
            return;
        mApplication = application;
        com.sd.lib.context.FContext.set(application);
        FActivityStack.getInstance().init(application);
        FAppBackgroundTracker.getInstance().init(application);
    }

    /** The application (the process-wide context when the library was not started). */
    public Context getContext()
    {
        return mApplication != null ? mApplication : com.sd.lib.context.FContext.get();
    }
}
