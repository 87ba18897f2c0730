package com.sd.lib.utils.a;

import android.content.res.Resources;

import com.sd.lib.utils.context.FResUtil;

/**
 * Resources of the process-wide context (shrunk names) over {@link FResUtil}.
 */
public final class e
{
    private e()
    {
    }

    /** dp to px */
    public static int a(float dp)
    {
        return FResUtil.dp2px(dp);
    }

    /** sp to px */
    public static int c(float sp)
    {
        return FResUtil.sp2px(sp);
    }

    /** the resources */
    public static Resources b()
    {
        return FResUtil.getResources();
    }

    /** screen width */
    public static int c()
    {
        return FResUtil.getScreenWidth();
    }

    /** screen height */
    public static int d()
    {
        return FResUtil.getScreenHeight();
    }

    /** status bar height */
    public static int e()
    {
        return FResUtil.getStatusBarHeight();
    }

    /** id of a drawable by name */
    public static int a(String name)
    {
        return FResUtil.getIdentifierForDrawable(name);
    }
}
