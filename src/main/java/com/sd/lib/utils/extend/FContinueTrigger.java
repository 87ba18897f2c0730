package com.sd.lib.utils.extend;

/**
 * Counts actions that follow each other within a time window (such as pressing back twice to
 * leave): {@link #trigger()} is true once the count is reached.
 */
public class FContinueTrigger
{
    private final int mCount;
    private final long mWindow;
    private int mCurrent;
    private long mLast;

    public FContinueTrigger(int count, long window)
    {
        mCount = count;
        mWindow = window;
    }

    public synchronized boolean trigger()
    {
        final long now = System.currentTimeMillis();
        mCurrent = now - mLast <= mWindow ? mCurrent + 1 : 1;
        mLast = now;
        if (mCurrent >= mCount)
        {
            mCurrent = 0;
            return true;
        }
        return false;
    }
}
