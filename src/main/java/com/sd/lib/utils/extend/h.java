package com.sd.lib.utils.extend;

/**
 * A delayed task (shrunk names) over {@link FDelayTask}: {@code a()} runs, {@code a(delay)}
 * schedules, {@code c()} cancels.
 */
public abstract class h extends FDelayTask
{
    protected abstract void a();

    @Override
    protected final void onRun()
    {
        a();
    }

    public void a(long delay)
    {
        runDelay(delay);
    }

    public void c()
    {
        removeDelay();
    }
}
