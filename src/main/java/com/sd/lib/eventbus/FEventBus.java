package com.sd.lib.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * A process-wide event bus: {@link #post(Object)} hands the event, on the main thread, to every
 * registered {@link FEventObserver} whose event type is the event's class or one of its
 * supertypes, in registration order.
 */
public class FEventBus
{
    private static final String TAG = "FEventBus";
    private static FEventBus sDefault;

    private final List<FEventObserver<?>> mObservers = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mIsDebug;

    public static synchronized FEventBus getDefault()
    {
        if (sDefault == null)
            sDefault = new FEventBus();
        return sDefault;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    /** Posts the event; off the main thread, it is delivered later on the main thread. */
    public void post(final Object event)
    {
        if (event == null)
            return;
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            notifyObservers(event);
        } else
        {
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    notifyObservers(event);
                }
            });
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyObservers(Object event)
    {
        final List<FEventObserver<?>> copy;
        synchronized (this)
        {
            copy = new ArrayList<>(mObservers);
        }
        if (mIsDebug)
            Log.i(TAG, "post " + event + " observers:" + copy.size());
        for (FEventObserver observer : copy)
        {
            if (observer.getEventClass().isInstance(event) && isRegistered(observer))
                observer.onEvent(event);
        }
    }

    synchronized void register(FEventObserver<?> observer)
    {
        if (!mObservers.contains(observer))
            mObservers.add(observer);
    }

    synchronized void unregister(FEventObserver<?> observer)
    {
        mObservers.remove(observer);
    }

    synchronized boolean isRegistered(FEventObserver<?> observer)
    {
        return mObservers.contains(observer);
    }
}
