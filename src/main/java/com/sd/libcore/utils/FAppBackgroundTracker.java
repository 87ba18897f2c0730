package com.sd.libcore.utils;

import android.app.Activity;
import android.app.Application;

import com.sd.lib.context.ActivityCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the app is in the foreground (an activity of it started) or the background (none):
 * listeners ({@link Callback}) are told of each switch, {@code onBackground()} to the background
 * and {@code onForeground()} to the foreground.
 */
public final class FAppBackgroundTracker
{
    public interface Callback
    {
        /** the app went to the background */
        void onBackground();

        /** the app came to the foreground */
        void onForeground();
    }

    private static final FAppBackgroundTracker INSTANCE = new FAppBackgroundTracker();
    private final List<Callback> mListeners = new ArrayList<>();
    private int mStarted;
    private boolean mInit;

    public static FAppBackgroundTracker getInstance()
    {
        return INSTANCE;
    }

    public synchronized void addCallback(Callback listener)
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
                    for (Callback item : listeners())
                        item.onForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
                if (mStarted > 0 && --mStarted == 0)
                {
                    for (Callback item : listeners())
                        item.onBackground();
                }
            }
        });
    }

    /** Whether no activity of the app is started. */
    public boolean isBackground()
    {
        return mStarted == 0;
    }

    private synchronized List<Callback> listeners()
    {
        return new ArrayList<>(mListeners);
    }
}
