package com.sd.lib.dialoger.b;

import android.app.Activity;
import android.os.Bundle;

import com.sd.lib.dialoger.impl.FDialoger;

/**
 * A {@link FDialoger} with hooks that run after the dialog's own work:
 * {@code onCreated(bundle)} on create, {@code onStarted()} on start, {@code onStopped()} on stop.
 */
public class FLifecycleDialoger extends FDialoger
{
    public FLifecycleDialoger(Activity activity)
    {
        super(activity);
    }

    public FLifecycleDialoger(Activity activity, int themeResId)
    {
        super(activity, themeResId);
    }

    protected void onCreated(Bundle savedInstanceState)
    {
    }

    protected void onStarted()
    {
    }

    protected void onStopped()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        onCreated(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        onStarted();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        onStopped();
    }
}
