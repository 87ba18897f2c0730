package com.sd.lib.utils.extend;

import android.os.Handler;
import android.os.Looper;

/**
 * A runnable that posts itself to the main thread: {@code a(delay)} schedules it (replacing a
 * pending run), {@code b()} removes it.
 */
public abstract class g implements Runnable
{
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public void a(long delay)
    {
        b();
        HANDLER.postDelayed(this, delay);
    }

    public void b()
    {
        HANDLER.removeCallbacks(this);
    }
}
