package com.sd.lib.retry;

import android.content.Context;

import com.sd.lib.retry.session.RetrySession;

/** Network-aware retry handler whose attempts report through a {@link RetrySession}. */
public abstract class RetryHandler extends FNetRetryHandler
{
    public RetryHandler(Context context, int maxRetryCount)
    {
        super(context, maxRetryCount);
    }

    @Override
    protected final void onRetry(LoadSession session)
    {
        onRetry(new RetrySession(session));
    }

    protected abstract void onRetry(RetrySession retry);

    public final int getCurrentRetryCount()
    {
        return getRetryCount();
    }

    /** Stops and clears the retry count, so the next start begins afresh. */
    public final void reset()
    {
        cancel();
        resetRetryCount();
    }
}
