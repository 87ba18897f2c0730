package com.sd.lib.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work run once on a background thread ({@link #submit()}). onError reports an exception of
 * onRun, and onFinish follows every submitted run, also a cancelled one; both on the main thread.
 */
public abstract class FTask
{
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final AtomicBoolean mFinished = new AtomicBoolean();
    private volatile Future<?> mFuture;

    public static void runOnUiThread(Runnable runnable)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the task on the background pool; a task is submitted once. */
    public final synchronized Future<?> submit()
    {
        if (mFuture != null)
            throw new IllegalStateException("task is already submitted");
        mFuture = EXECUTOR.submit(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    onRun();
                } catch (final Exception e)
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            onError(e);
                        }
                    });
                } finally
                {
                    finish();
                }
            }
        });
        return mFuture;
    }

    /**
     * Cancels the task; a task that has not started will not run, and a running one is
     * interrupted when mayInterruptIfRunning is true.
     *
     * @return false when the task was not submitted or has already completed
     */
    public final boolean cancel(boolean mayInterruptIfRunning)
    {
        final Future<?> future = mFuture;
        if (future == null)
            return false;
        final boolean cancelled = future.cancel(mayInterruptIfRunning);
        if (cancelled)
            finish();
        return cancelled;
    }

    public final boolean isCancelled()
    {
        final Future<?> future = mFuture;
        return future != null && future.isCancelled();
    }

    private void finish()
    {
        if (!mFinished.compareAndSet(false, true))
            return;
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                onFinish();
            }
        });
    }

    /** The work, on a background thread. */
    protected abstract void onRun() throws Exception;

    /** onRun threw. */
    protected void onError(Exception e)
    {
    }

    /** The task ended: completed, failed or cancelled. */
    protected void onFinish()
    {
    }
}
