package com.sd.lib.f;

import com.sd.lib.task.FTask;

/**
 * Short-named background task: a() runs on a background thread, b() after it ended (also when
 * cancelled) on the main thread; d() submits it, a(mayInterrupt) cancels it, a(runnable) runs
 * on the main thread.
 */
public abstract class b extends FTask
{
    @Override
    protected final void onRun() throws Exception
    {
        d.a().log("run " + this);
        a();
    }

    @Override
    protected final void onError(Exception e)
    {
        d.a().log("error " + this + " " + e);
    }

    @Override
    protected final void onFinish()
    {
        d.a().log("finish " + this);
        b();
    }

    protected abstract void a() throws Exception;

    /** The task ended. */
    protected void b()
    {
    }

    /** Submits the task. */
    public final void d()
    {
        submit();
    }

    /** Cancels the task. */
    public final boolean a(boolean mayInterruptIfRunning)
    {
        return cancel(mayInterruptIfRunning);
    }

    /** Runs on the main thread (now when called on it). */
    public static void a(Runnable runnable)
    {
        runOnUiThread(runnable);
    }
}
