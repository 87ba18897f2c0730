package com.sd.lib.eventact.b;

import android.app.Activity;
import android.content.Intent;

import com.sd.lib.eventact.c;

/**
 * Short-named activity result observer: a(activity, requestCode, resultCode, data) receives the
 * results; e(activity) registers it for an activity, b() unregisters it.
 */
public abstract class f
{
    private final c.ResultObserver mObserver = new c.ResultObserver()
    {
        @Override
        public void onResult(Activity activity, int requestCode, int resultCode, Intent data)
        {
            a(activity, requestCode, resultCode, data);
        }
    };

    public abstract void a(Activity activity, int requestCode, int resultCode, Intent data);

    public final void e(Activity activity)
    {
        c.a().register(activity, mObserver);
    }

    public final void b()
    {
        c.a().unregister(mObserver);
    }
}
