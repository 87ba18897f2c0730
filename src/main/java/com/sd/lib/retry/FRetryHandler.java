package com.sd.lib.retry;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an attempt ({@link #onRetry(LoadSession)}) until one succeeds, at most the maximum count
 * of times, waiting the retry interval after each failed attempt. Each attempt reports through
 * its {@link LoadSession}: onLoadSuccess stops the handler, onLoadError schedules the next
 * attempt or, once the count is used up, stops and calls {@link #onRetryMaxCount()}. An attempt
 * that returns without loading and without stopping the handler counts as failed. Reports of an
 * attempt that is no longer current (after cancel) are ignored. Attempts run on the main thread.
 */
public abstract class FRetryHandler
{
    /** Default wait after a failed attempt, in milliseconds. */
    public static final long DEFAULT_RETRY_INTERVAL = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mMaxRetryCount;

    private int mRetryCount;
    private long mRetryInterval = DEFAULT_RETRY_INTERVAL;
    private boolean mStarted;
    private LoadSession mLoadSession;

    public FRetryHandler(int maxRetryCount)
    {
        if (maxRetryCount <= 0)
            throw new IllegalArgumentException("maxRetryCount must be > 0");
        mMaxRetryCount = maxRetryCount;
    }

    /** Starts from a retry count of 0; does nothing while started. */
    public final void start()
    {
        synchronized (this)
        {
            if (mStarted)
                return;
            mStarted = true;
            mRetryCount = 0;
        }
        onStateChanged(true);
        scheduleRetry(0);
    }

    /** Stops retrying and drops the current attempt. */
    public final void cancel()
    {
        stopInternal();
    }

    public final synchronized boolean isStarted()
    {
        return mStarted;
    }

    /** Number of failed attempts since the start. */
    public final synchronized int getRetryCount()
    {
        return mRetryCount;
    }

    public final int getMaxRetryCount()
    {
        return mMaxRetryCount;
    }

    /** Wait after the next failed attempt, in milliseconds. */
    public final synchronized void setRetryInterval(long interval)
    {
        mRetryInterval = interval < 0 ? 0 : interval;
    }

    public final synchronized long getRetryInterval()
    {
        return mRetryInterval;
    }

    final synchronized void resetRetryCount()
    {
        mRetryCount = 0;
    }

    /** Called with true when the handler starts and false when it stops. */
    protected void onStateChanged(boolean started)
    {
    }

    /** Makes one attempt and reports its result through the session. */
    protected abstract void onRetry(LoadSession session);

    /** All attempts failed; the handler has stopped. */
    protected void onRetryMaxCount()
    {
    }

    /**
     * Drops the current attempt, so its reports are ignored; called when the handler stops.
     * Subclasses also cancel the work of the attempt here.
     */
    protected void cancelLoadSession()
    {
        synchronized (this)
        {
            if (mLoadSession != null)
            {
                mLoadSession.mState = LoadSession.STATE_DONE;
                mLoadSession = null;
            }
        }
    }

    /** Whether an attempt may run now; false means the subclass schedules it later. */
    boolean beforeRetry()
    {
        return true;
    }

    /** The handler stopped. */
    void onStopped()
    {
    }

    final void scheduleRetry(long delay)
    {
        mHandler.removeCallbacks(mRetryRunnable);
        mHandler.postDelayed(mRetryRunnable, delay);
    }

    private final Runnable mRetryRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (!isStarted() || !beforeRetry())
                return;

            final LoadSession session = new LoadSession();
            synchronized (FRetryHandler.this)
            {
                if (!mStarted)
                    return;
                mLoadSession = session;
            }

            onRetry(session);

            if (session.isIdle())
                session.onLoadError();
        }
    };

    private void stopInternal()
    {
        synchronized (this)
        {
            if (!mStarted)
                return;
            mStarted = false;
        }
        mHandler.removeCallbacks(mRetryRunnable);
        cancelLoadSession();
        onStopped();
        onStateChanged(false);
    }

    /** The result of one attempt. */
    public final class LoadSession
    {
        static final int STATE_NONE = 0;
        static final int STATE_LOADING = 1;
        static final int STATE_DONE = 2;

        private int mState = STATE_NONE;

        private LoadSession()
        {
        }

        private boolean isCurrent()
        {
            return mLoadSession == this && mStarted && mState != STATE_DONE;
        }

        private boolean isIdle()
        {
            synchronized (FRetryHandler.this)
            {
                return isCurrent() && mState == STATE_NONE;
            }
        }

        /** The attempt is in progress. */
        public void onLoading()
        {
            synchronized (FRetryHandler.this)
            {
                if (isCurrent())
                    mState = STATE_LOADING;
            }
        }

        /** The attempt succeeded: the handler stops. */
        public void onLoadSuccess()
        {
            synchronized (FRetryHandler.this)
            {
                if (!isCurrent())
                    return;
                mState = STATE_DONE;
                mLoadSession = null;
            }
            stopInternal();
        }

        /** The attempt failed: the next one is scheduled, or the handler gives up. */
        public void onLoadError()
        {
            final boolean maxReached;
            final long interval;
            synchronized (FRetryHandler.this)
            {
                if (!isCurrent())
                    return;
                mState = STATE_DONE;
                mLoadSession = null;
                mRetryCount++;
                maxReached = mRetryCount >= mMaxRetryCount;
                interval = mRetryInterval;
            }
            if (maxReached)
            {
                stopInternal();
                onRetryMaxCount();
            } else
            {
                scheduleRetry(interval);
            }
        }
    }
}
