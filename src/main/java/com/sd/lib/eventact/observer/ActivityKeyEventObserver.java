package com.sd.lib.eventact.observer;

import android.app.Activity;
import android.view.KeyEvent;

import com.sd.lib.eventact.c;

/** Receives an activity's key events while registered; returning true consumes the event. */
public abstract class ActivityKeyEventObserver
{
    private final c.KeyEventObserver mObserver = new c.KeyEventObserver()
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
        c.a().register(activity, mObserver);
    }

    public final void unregister()
    {
        c.a().unregister(mObserver);
    }
}
