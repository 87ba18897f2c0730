package com.sd.lib.eventact.b;

import android.app.Activity;
import android.view.KeyEvent;

import com.sd.lib.eventact.c;

/**
 * Short-named key event observer: a(activity, event) returns true to consume the event;
 * e(activity) registers it for an activity, b() unregisters it.
 */
public abstract class d
{
    private final c.KeyEventObserver mObserver = new c.KeyEventObserver()
    {
        @Override
        public boolean onKeyEvent(Activity activity, KeyEvent event)
        {
            return a(activity, event);
        }
    };

    public abstract boolean a(Activity activity, KeyEvent event);

    public final void e(Activity activity)
    {
        c.a().register(activity, mObserver);
    }

    public final void b()
    {
        c.a().unregister(mObserver);
    }
}
