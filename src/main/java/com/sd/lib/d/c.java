package com.sd.lib.d;

import android.content.Context;

import com.sd.lib.retry.FNetRetryHandler;

/**
 * Short-named network-aware retry handler; see {@link FNetRetryHandler}. Hooks: a(session) makes
 * an attempt, a(started) state changes, a() drops the current attempt, b() all attempts failed.
 * g() starts, h() cancels, e() is the retry count.
 */
public abstract class c extends FNetRetryHandler
{
    public c(Context context, int maxRetryCount)
    {
        super(context, maxRetryCount);
    }

    @Override
    protected final void onRetry(LoadSession session)
    {
        a(new b(session));
    }

    @Override
    protected final void onStateChanged(boolean started)
    {
        a(started);
    }

    @Override
    protected final void cancelLoadSession()
    {
        a();
    }

    @Override
    protected final void onRetryMaxCount()
    {
        b();
    }

    protected abstract void a(b session);

    protected void a(boolean started)
    {
    }

    /** Drops the current attempt; overrides call super. */
    protected void a()
    {
        super.cancelLoadSession();
    }

    protected void b()
    {
    }

    public final int e()
    {
        return getRetryCount();
    }

    public final void g()
    {
        start();
    }

    public final void h()
    {
        cancel();
    }

    /** One attempt: a() in progress, b() succeeded, c() failed. */
    public static final class b
    {
        private final LoadSession mSession;

        b(LoadSession session)
        {
            mSession = session;
        }

        public void a()
        {
            mSession.onLoading();
        }

        public void b()
        {
            mSession.onLoadSuccess();
        }

        public void c()
        {
            mSession.onLoadError();
        }
    }
}
