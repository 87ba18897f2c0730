package com.aliyun.common.lifecycle;

/*
 * Stand-in for the video SDK's reference-counted object: it starts with one reference, ref() adds
 * one, dispose() drops one and the last one hands the object back through recycle(); reset()
 * makes a recycled object hold one reference again.
 */
public abstract class ManagedObject {
    private int references = 1;

    public synchronized void ref() {
        references++;
    }

    public synchronized void reset() {
        references = 1;
    }

    public void dispose() {
        boolean last;
        synchronized (this) {
            last = --references == 0;
        }
        if (last) {
            recycle();
        }
    }

    protected abstract void recycle();
}
