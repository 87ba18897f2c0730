package com.sd.lib.eventact.observer;

import android.app.Activity;
import android.view.KeyEvent;

import com.sd.lib.eventact.FActivityEventDispatcher;

/** Receives an activity's key events while registered; returning true consumes the event. */
public abstract class ActivityKeyEventObserver
{
    private final FActivityEventDispatcher.KeyEventObserver mObserver = new FActivityEventDispatcher.KeyEventObserver()
    {
        @Override
        public boolean onKeyEvent(Activity activity, KeyEvent event)
        {
            return onActivityDispatchKeyEvent(activity, event);
        }
    };

    public abstract boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event);

    public final void register(Activity activity)
    {
        FActivityEventDispatcher.getInstance().register(activity, mObserver);
    }

    public final void unregister()
    {
        FActivityEventDispatcher.getInstance().unregister(mObserver);
    }
}
