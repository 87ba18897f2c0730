package com.sd.lib.d;

import android.content.Context;

/** Network-aware retry handler with short names; see {@link c}. */
public abstract class b extends c
{
    public b(Context context, int maxRetryCount)
    {
        super(context, maxRetryCount);
    }
}
