package com.sd.lib.http.utils;

/**
 * Progress of a transfer: bytes so far, total bytes, and the percentage.
 */
public class TransmitParam
{
    private final long mCurrent;
    private final long mTotal;

    public TransmitParam(long current, long total)
    {
        mCurrent = current;
        mTotal = total;
    }

    public long getCurrent()
    {
        return mCurrent;
    }

    public long getTotal()
    {
        return mTotal;
    }

    /** 0 to 100; 0 while the total is unknown. */
    public int getProgress()
    {
        return mTotal <= 0 ? 0 : (int) (mCurrent * 100 / mTotal);
    }

    /** Same as {@link #getProgress()}. */
    public int getPercent()
    {
        return getProgress();
    }

    /** Same as {@link #getProgress()}. */
    public int d()
    {
        return getProgress();
    }
}
