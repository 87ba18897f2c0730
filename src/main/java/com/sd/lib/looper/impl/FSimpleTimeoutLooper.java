package com.sd.lib.looper.impl;

import android.os.SystemClock;

/**
 * Looper that stops by itself once the timeout has passed since it started, and then runs the
 * timeout runnable (if set) instead of the loop's runnable. A timeout of 0 or less never ends.
 */
public class FSimpleTimeoutLooper extends SimpleLooper
{
    private long mTimeout;
    private Runnable mTimeoutRunnable;
    private long mStartTime;

    public synchronized void setTimeout(long timeout)
    {
        mTimeout = timeout;
    }

    public synchronized long getTimeout()
    {
        return mTimeout;
    }

    public synchronized void setTimeoutRunnable(Runnable runnable)
    {
        mTimeoutRunnable = runnable;
    }

    @Override
    protected void onStart()
    {
        mStartTime = SystemClock.uptimeMillis();
    }

    @Override
    protected boolean onBeforeRun()
    {
        final Runnable timeoutRunnable;
        synchronized (this)
        {
            if (mTimeout <= 0 || SystemClock.uptimeMillis() - mStartTime < mTimeout)
                return true;
            timeoutRunnable = mTimeoutRunnable;
        }
        if (timeoutRunnable != null)
            timeoutRunnable.run();
        return false;
    }
}
