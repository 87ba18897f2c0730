package com.sd.lib.a;

import android.app.Activity;
import android.view.View;

import com.sd.lib.eventbus.FEventObserver;

/**
 * An event observer under its shrunk name: {@code a(event)} receives, {@code a()} registers,
 * {@code a(activity)} registers until the activity is destroyed, {@code a(view)} while the view is
 * attached to a window, {@code b()} unregisters.
 */
public abstract class c<T> extends FEventObserver<T>
{
    public abstract void a(T event);

    @Override
    public final void onEvent(T event)
    {
        a(event);
    }

    public c<T> a()
    {
        register();
        return this;
    }

    public c<T> a(Activity activity)
    {
        register(activity);
        return this;
    }

    public c<T> a(View view)
    {
        setLifecycle(view);
        return this;
    }

    public void b()
    {
        unregister();
    }
}
