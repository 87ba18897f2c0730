package com.sd.libcore.utils;

import android.app.Activity;
import android.app.Application;

import com.sd.lib.context.ActivityCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the app is in the foreground (an activity of it started) or the background (none):
 * listeners ({@link a}) are told of each switch, {@code f()} to the background and {@code g()}
 * to the foreground.
 */
public final class d
{
    public interface a
    {
        /** the app went to the background */
        void f();

        /** the app came to the foreground */
        void g();
    }

    private static final d INSTANCE = new d();
    private final List<a> mListeners = new ArrayList<>();
    private int mStarted;
    private boolean mInit;

    public static d a()
    {
        return INSTANCE;
    }

    public synchronized void a(a listener)
    {
        if (listener != null && !mListeners.contains(listener))
            mListeners.add(listener);
    }

    public synchronized void init(Application application)
    {
        if (mInit)
            return;
        mInit = true;
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks()
        {
            @Override
            public void onActivityStarted(Activity activity)
            {
                if (mStarted++ == 0)
                {
                    for (a item : listeners())
                        item.g();
                }
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
                if (mStarted > 0 && --mStarted == 0)
                {
                    for (a item : listeners())
                        item.f();
                }
            }
        });
    }

    /** Whether no activity of the app is started. */
    public boolean isBackground()
    {
        return mStarted == 0;
    }

    private synchronized List<a> listeners()
    {
        return new ArrayList<>(mListeners);
    }
}
