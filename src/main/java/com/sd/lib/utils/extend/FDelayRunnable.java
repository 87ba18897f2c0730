package com.sd.lib.utils.extend;

import android.os.Handler;
import android.os.Looper;

/**
 * A runnable that posts itself to the main thread: {@code runDelay(delay)} schedules it (replacing
 * a pending run), {@code removeDelay()} removes it.
 */
public abstract class FDelayRunnable implements Runnable
{
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public void runDelay(long delay)
    {
        removeDelay();
        HANDLER.postDelayed(this, delay);
    }

    public void removeDelay()
    {
        HANDLER.removeCallbacks(this);
    }
}
