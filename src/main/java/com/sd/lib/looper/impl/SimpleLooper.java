package com.sd.lib.looper.impl;

import android.os.Handler;

import com.sd.lib.looper.Looper;

/**
 * Looper on the main thread's handler. After each run the next one is scheduled an interval
 * later, unless the runnable stopped the loop or started another one meanwhile.
 */
public class SimpleLooper implements Looper
{
    private final Handler mHandler = new Handler(android.os.Looper.getMainLooper());

    private long mInterval = DEFAULT_INTERVAL;
    private Runnable mRunnable;
    private boolean mStarted;
    /** Changes on every start and stop, so a scheduled run of an older loop does nothing. */
    private int mGeneration;

    private Listener mListener;

    @Override
    public synchronized void setInterval(long interval)
    {
        if (interval <= 0)
            throw new IllegalArgumentException("interval must be > 0");
        mInterval = interval;
    }

    @Override
    public synchronized long getInterval()
    {
        return mInterval;
    }

    @Override
    public void start(Runnable runnable)
    {
        startDelayed(runnable, 0);
    }

    @Override
    public void startDelayed(Runnable runnable, long delay)
    {
        if (runnable == null)
            throw new IllegalArgumentException("runnable is null");
        final boolean wasStarted;
        synchronized (this)
        {
            wasStarted = mStarted;
            mHandler.removeCallbacksAndMessages(null);
            mRunnable = runnable;
            mStarted = true;
            mGeneration++;
            onStart();
            schedule(mGeneration, delay < 0 ? 0 : delay);
        }
        if (!wasStarted)
            notifyState(true);
    }

    @Override
    public void stop()
    {
        final boolean wasStarted;
        synchronized (this)
        {
            wasStarted = mStarted;
            mHandler.removeCallbacksAndMessages(null);
            mRunnable = null;
            mStarted = false;
            mGeneration++;
        }
        if (wasStarted)
            notifyState(false);
    }

    @Override
    public synchronized boolean isStarted()
    {
        return mStarted;
    }

    @Override
    public void post(Runnable runnable)
    {
        start(runnable);
    }

    @Override
    public boolean isRunning()
    {
        return isStarted();
    }

    @Override
    public synchronized void setListener(Listener listener)
    {
        mListener = listener;
    }

    /** Called (holding the lock) when a loop starts. */
    protected void onStart()
    {
    }

    /**
     * Called before each run; returning false stops the loop instead of running the runnable.
     */
    protected boolean onBeforeRun()
    {
        return true;
    }

    private void schedule(final int generation, long delay)
    {
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                runLoop(generation);
            }
        }, delay);
    }

    private void runLoop(int generation)
    {
        final Runnable runnable;
        synchronized (this)
        {
            if (!mStarted || generation != mGeneration)
                return;
            runnable = mRunnable;
        }

        if (!onBeforeRun())
        {
            synchronized (this)
            {
                if (!mStarted || generation != mGeneration)
                    return;
            }
            stop();
            return;
        }

        runnable.run();

        synchronized (this)
        {
            if (mStarted && generation == mGeneration)
                schedule(generation, mInterval);
        }
    }

    private void notifyState(boolean started)
    {
        final Listener listener;
        synchronized (this)
        {
            listener = mListener;
        }
        if (listener != null)
            listener.onStateChanged(started);
    }
}
