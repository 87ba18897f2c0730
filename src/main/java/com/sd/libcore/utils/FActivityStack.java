package com.sd.libcore.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sd.lib.context.ActivityCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities from the oldest (first) to the newest (last), followed once started with
 * the application.
 */
public class FActivityStack
{
    private static FActivityStack sInstance;
    private final List<Activity> mActivities = new ArrayList<>();
    private boolean mInit;
    private boolean mIsDebug;

    protected FActivityStack()
    {
    }

    public static synchronized FActivityStack getInstance()
    {
        if (sInstance == null)
            sInstance = new FActivityStack();
        return sInstance;
    }

    public synchronized void init(Application application)
    {
        if (mInit)
            return;
        mInit = true;
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks()
        {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
                synchronized (FActivityStack.this)
                {
                    mActivities.remove(activity);
                    mActivities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity)
            {
                synchronized (FActivityStack.this)
                {
                    mActivities.remove(activity);
                }
            }
        });
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    public synchronized Activity getLastActivity()
    {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** The oldest activity of the class, or null. */
    public synchronized Activity getFirstActivity(Class<? extends Activity> clazz)
    {
        for (Activity item : mActivities)
        {
            if (item.getClass() == clazz)
                return item;
        }
        return null;
    }

    public synchronized List<Activity> getActivities()
    {
        return new ArrayList<>(mActivities);
    }

    /** Finishes every activity of the class. */
    public void finishActivity(Class<? extends Activity> clazz)
    {
        for (Activity item : getActivities())
        {
            if (item.getClass() == clazz)
                item.finish();
        }
    }

    public void finishAllActivity()
    {
        for (Activity item : getActivities())
            item.finish();
    }
}
