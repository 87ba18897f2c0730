package com.sd.lib.utils.context;

/**
 * Resources of the process-wide context under another name: see
 * {@link com.sd.lib.utils.context.FResUtil}.
 */
public final class DensityUtils extends com.sd.lib.utils.context.FResUtil
{
    private DensityUtils()
    {
    }
}
