package com.sd.libcore.f;

import android.os.Handler;
import android.os.Looper;

/**
 * Work for a background thread: {@code doInBackground()} computes the result where the task
 * runs, {@code onResult(result)} then gets it on the main thread.
 */
public abstract class FBackgroundTask<T> implements Runnable
{
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract T doInBackground();

    public abstract void onResult(T result);

    @Override
    public final void run()
    {
        final T result = doInBackground();
        MAIN.post(new Runnable()
        {
            @Override
            public void run()
            {
                onResult(result);
            }
        });
    }
}
