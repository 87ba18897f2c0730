package com.sd.lib.utils.extend;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the resumed activity of the process: {@code a(application)} starts watching,
 * {@code a()} is the activity (null when none is resumed).
 */
public final class b
{
    private static WeakReference<Activity> sResumed = new WeakReference<>(null);
    private static boolean sInit;

    private b()
    {
    }

    public static synchronized void a(Application application)
    {
        if (sInit)
            return;
        sInit = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityResumed(Activity activity)
            {
                sResumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity)
            {
                if (sResumed.get() == activity)
                    sResumed = new WeakReference<>(null);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
            }

            @Override
            public void onActivityStarted(Activity activity)
            {
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {
            }

            @Override
            public void onActivityDestroyed(Activity activity)
            {
            }
        });
    }

    public static Activity a()
    {
        return sResumed.get();
    }
}
