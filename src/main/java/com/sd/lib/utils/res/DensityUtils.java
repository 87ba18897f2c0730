package com.sd.lib.utils.res;

import com.sd.lib.utils.context.FResUtil;

/**
 * Resources of the process-wide context under another name: see {@link FResUtil}.
 */
public final class DensityUtils extends FResUtil
{
    private DensityUtils()
    {
    }

    public static int dpToPx(float dp)
    {
        return dp2px(dp);
    }

    public static int spToPx(float sp)
    {
        return sp2px(sp);
    }
}
