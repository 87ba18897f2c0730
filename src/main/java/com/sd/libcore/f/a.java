package com.sd.libcore.f;

import android.os.Handler;
import android.os.Looper;

/**
 * Work for a background thread (shrunk name): {@code b()} computes the result where the task
 * runs, {@code a(result)} then gets it on the main thread.
 */
public abstract class a<T> implements Runnable
{
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract T b();

    public abstract void a(T result);

    @Override
    public final void run()
    {
        final T result = b();
        MAIN.post(new Runnable()
        {
            @Override
            public void run()
            {
                a(result);
            }
        });
    }
}
