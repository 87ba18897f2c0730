package com.sd.lib.task;

import com.sd.lib.retry.FRetryHandler;

/**
 * Task run again after a failure, at most the given number of times; each run reports through
 * its {@link Runner}: begin(), then done() or fail(). setDelay sets the wait before the next run.
 */
public abstract class RetryTask extends FRetryHandler
{
    public RetryTask(int maxRetryCount)
    {
        super(maxRetryCount);
    }

    public final void stop()
    {
        cancel();
    }

    public final void setDelay(long delay)
    {
        setRetryInterval(delay);
    }

    @Override
    protected final void onRetry(LoadSession session)
    {
        onRunTask(new Runner(session));
    }

    @Override
    protected final void onRetryMaxCount()
    {
        onRetryMax();
    }

    protected abstract void onRunTask(Runner runner);

    /** All runs failed; the task has stopped. */
    protected void onRetryMax()
    {
    }

    public static final class Runner
    {
        private final LoadSession mSession;

        Runner(LoadSession session)
        {
            mSession = session;
        }

        public void begin()
        {
            mSession.onLoading();
        }

        public void done()
        {
            mSession.onLoadSuccess();
        }

        public void fail()
        {
            mSession.onLoadError();
        }
    }
}
