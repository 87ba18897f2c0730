package com.sd.lib.develop.a;

/**
 * A business that sends requests for a model of type T (shrunk name): {@code b()} stops it,
 * after which {@code c()} is true; subclasses cancel their requests there.
 */
public abstract class a<T>
{
    private boolean mIsStopped;

    public void b()
    {
        mIsStopped = true;
    }

    public final boolean c()
    {
        return mIsStopped;
    }
}
