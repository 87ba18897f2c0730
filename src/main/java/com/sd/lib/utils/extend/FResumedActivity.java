package com.sd.lib.utils.extend;

import android.app.Activity;
import android.app.Application;

import com.sd.lib.context.ActivityCallbacks;

import java.lang.ref.WeakReference;

/**
 * Keeps the resumed activity of the process: {@code init(application)} starts watching,
 * {@code get()} is the activity (null when none is resumed).
 */
public final class FResumedActivity
{
    private static WeakReference<Activity> sResumed = new WeakReference<>(null);
    private static boolean sInit;

    private FResumedActivity()
    {
    }

    public static synchronized void init(Application application)
    {
        if (sInit)
            return;
        sInit = true;
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks()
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
        });
    }

    public static Activity get()
    {
        return sResumed.get();
    }
}
