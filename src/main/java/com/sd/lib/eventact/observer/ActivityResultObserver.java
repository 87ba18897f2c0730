package com.sd.lib.eventact.observer;

import android.app.Activity;
import android.content.Intent;

import com.sd.lib.eventact.FActivityEventDispatcher;

/** Receives an activity's results while registered. */
public abstract class ActivityResultObserver
{
    private final FActivityEventDispatcher.ResultObserver mObserver = new FActivityEventDispatcher.ResultObserver()
    {
        @Override
        public void onResult(Activity activity, int requestCode, int resultCode, Intent data)
        {
            onActivityResult(activity, requestCode, resultCode, data);
        }
    };

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public final void register(Activity activity)
    {
        FActivityEventDispatcher.getInstance().register(activity, mObserver);
    }

    public final void unregister()
    {
        FActivityEventDispatcher.getInstance().unregister(mObserver);
    }
}
