package com.sd.lib.utils.extend;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs {@link #onRun()} once on the main thread after a delay; a new runDelay replaces the
 * pending run.
 */
public abstract class FDelayTask
{
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private boolean mIsWaiting;

    private final Runnable mRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            synchronized (FDelayTask.this)
            {
                mIsWaiting = HANDLER.hasMessages(0, FDelayTask.this);
            }
            onRun();
        }
    };

    protected abstract void onRun();

    public synchronized void runDelay(long delay)
    {
        removeDelay();
        mIsWaiting = true;
        HANDLER.postAtTime(mRunnable, this, SystemClock.uptimeMillis() + Math.max(delay, 0));
    }

    /** Runs now on the main thread (dropping a pending run). */
    public synchronized void runImmediately()
    {
        runDelay(0);
    }

    public synchronized void removeDelay()
    {
        HANDLER.removeCallbacks(mRunnable);
        mIsWaiting = false;
    }

    public boolean isWaiting()
    {
        return mIsWaiting;
    }
}
