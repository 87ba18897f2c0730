package com.sd.lib.f;

import com.sd.lib.task.FTask;

/**
 * Background task that logs its runs: runInBackground() runs on a background thread,
 * onTaskFinished() after it ended (also when cancelled) on the main thread; submit() submits it,
 * cancel(mayInterrupt) cancels it, runOnUiThread(runnable) runs on the main thread.
 */
public abstract class FLoggedTask extends FTask
{
    @Override
    protected final void onRun() throws Exception
    {
        FTaskLog.getInstance().log("run " + this);
        runInBackground();
    }

    @Override
    protected final void onError(Exception e)
    {
        FTaskLog.getInstance().log("error " + this + " " + e);
    }

    @Override
    protected final void onFinish()
    {
        FTaskLog.getInstance().log("finish " + this);
        onTaskFinished();
    }

    protected abstract void runInBackground() throws Exception;

    /** The task ended. */
    protected void onTaskFinished()
    {
    }
}
