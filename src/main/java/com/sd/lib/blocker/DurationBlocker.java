package com.sd.lib.blocker;

import android.os.SystemClock;

/**
 * Lets an action through at most once per duration: block(duration) returns true (block it) when
 * the last action let through was less than the duration ago, and otherwise records this one.
 */
public class DurationBlocker
{
    private long mLastTime;
    private boolean mHasLast;

    public synchronized boolean block(long duration)
    {
        final long now = SystemClock.elapsedRealtime();
        if (mHasLast && now - mLastTime < duration)
            return true;
        mLastTime = now;
        mHasLast = true;
        return false;
    }

    /** Forgets the last action, so the next one passes. */
    public synchronized void reset()
    {
        mHasLast = false;
    }
}
