package com.sd.lib.develop.a;

/**
 * A business that sends requests for a model of type T: {@code stop()} stops it, after which
 * {@code isStopped()} is true; subclasses cancel their requests there.
 */
public abstract class FRequestBusiness<T>
{
    private boolean mIsStopped;

    public void stop()
    {
        mIsStopped = true;
    }

    public final boolean isStopped()
    {
        return mIsStopped;
    }
}
