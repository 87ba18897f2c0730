package com.sd.lib.progress.a.b;

import com.sd.lib.progress.seek.SeekLayout;

/** Progress interceptor that keeps the progress at or above a minimum. */
public class FMinProgressInterceptor implements SeekLayout.ProgressInterceptor
{
    private final int mMinProgress;

    public FMinProgressInterceptor(int minProgress)
    {
        mMinProgress = minProgress;
    }

    @Override
    public int interceptProgress(SeekLayout view, int progress)
    {
        return Math.max(progress, mMinProgress);
    }
}
