package com.sd.lib.retry.session;

import com.sd.lib.retry.FRetryHandler;

/** One attempt of a {@link com.sd.lib.retry.RetryHandler}: start(), then finish() or fail(). */
public class RetrySession
{
    private final FRetryHandler.LoadSession mSession;

    public RetrySession(FRetryHandler.LoadSession session)
    {
        if (session == null)
            throw new IllegalArgumentException("session is null");
        mSession = session;
    }

    /** The attempt is in progress. */
    public void start()
    {
        mSession.onLoading();
    }

    /** The attempt succeeded: the handler stops. */
    public void finish()
    {
        mSession.onLoadSuccess();
    }

    /** The attempt failed: the handler tries again later or gives up. */
    public void fail()
    {
        mSession.onLoadError();
    }
}
