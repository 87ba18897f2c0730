package com.sd.lib.eventact;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Passes an activity's key events and activity results to the observers registered for that
 * activity. The activity base class ({@link com.sd.libcore.activity.FStreamActivity}) reports the
 * events; observers of a destroyed activity are dropped.
 */
public class FActivityEventDispatcher
{
    private static final FActivityEventDispatcher INSTANCE = new FActivityEventDispatcher();

    private final Map<Activity, List<KeyEventObserver>> mKeyObservers = new WeakHashMap<>();
    private final Map<Activity, List<ResultObserver>> mResultObservers = new WeakHashMap<>();
    private volatile boolean mDebug;

    private FActivityEventDispatcher()
    {
    }

    public static FActivityEventDispatcher getInstance()
    {
        return INSTANCE;
    }

    /** Logs registrations and events when true. */
    public void setDebug(boolean debug)
    {
        mDebug = debug;
    }

    /** Receives an activity's key events; returning true consumes the event. */
    public interface KeyEventObserver
    {
        boolean onKeyEvent(Activity activity, KeyEvent event);
    }

    /** Receives an activity's results. */
    public interface ResultObserver
    {
        void onResult(Activity activity, int requestCode, int resultCode, Intent data);
    }

    public synchronized void register(Activity activity, KeyEventObserver observer)
    {
        add(mKeyObservers, activity, observer);
    }

    public synchronized void unregister(KeyEventObserver observer)
    {
        remove(mKeyObservers, observer);
    }

    public synchronized void register(Activity activity, ResultObserver observer)
    {
        add(mResultObservers, activity, observer);
    }

    public synchronized void unregister(ResultObserver observer)
    {
        remove(mResultObservers, observer);
    }

    private <T> void add(Map<Activity, List<T>> map, Activity activity, T observer)
    {
        if (activity == null || observer == null)
            throw new IllegalArgumentException("activity or observer is null");
        if (activity.isFinishing())
            return;
        remove(map, observer);
        List<T> list = map.get(activity);
        if (list == null)
        {
            list = new ArrayList<>();
            map.put(activity, list);
        }
        list.add(observer);
        if (mDebug)
            Log.i(FActivityEventDispatcher.class.getSimpleName(), "register " + observer + " " + activity);
    }

    private <T> void remove(Map<Activity, List<T>> map, T observer)
    {
        for (List<T> list : map.values())
        {
            if (list.remove(observer) && mDebug)
                Log.i(FActivityEventDispatcher.class.getSimpleName(), "unregister " + observer);
        }
    }

    /**
     * Passes a key event to the activity's observers, newest first, until one consumes it.
     *
     * @return true when an observer consumed the event
     */
    public boolean dispatchKeyEvent(Activity activity, KeyEvent event)
    {
        final List<KeyEventObserver> observers;
        synchronized (this)
        {
            final List<KeyEventObserver> list = mKeyObservers.get(activity);
            if (list == null || list.isEmpty())
                return false;
            observers = new ArrayList<>(list);
        }
        for (int i = observers.size() - 1; i >= 0; i--)
        {
            if (observers.get(i).onKeyEvent(activity, event))
                return true;
        }
        return false;
    }

    /** Passes an activity result to all the activity's observers. */
    public void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        final List<ResultObserver> observers;
        synchronized (this)
        {
            final List<ResultObserver> list = mResultObservers.get(activity);
            if (list == null || list.isEmpty())
                return;
            observers = new ArrayList<>(list);
        }
        if (mDebug)
            Log.i(FActivityEventDispatcher.class.getSimpleName(), "activity result " + requestCode + " " + resultCode + " " + activity);
        for (ResultObserver item : observers)
            item.onResult(activity, requestCode, resultCode, data);
    }

    /** Drops the observers of a destroyed activity. */
    public synchronized void onActivityDestroyed(Activity activity)
    {
        mKeyObservers.remove(activity);
        mResultObservers.remove(activity);
    }
}
