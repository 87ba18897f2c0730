package com.sd.lib.utils.context;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.sd.lib.context.FContext;

/**
 * Resources of the process-wide context ({@link FContext}): unit conversion, screen size,
 * identifiers.
 */
public class FResUtil
{
    protected FResUtil()
    {
    }

    public static Context getContext()
    {
        return FContext.get();
    }

    public static Resources getResources()
    {
        return getContext().getResources();
    }

    private static DisplayMetrics metrics()
    {
        return getResources().getDisplayMetrics();
    }

    /** dp to px, rounded. */
    public static int dp2px(float dp)
    {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int sp2px(float sp)
    {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth()
    {
        return metrics().widthPixels;
    }

    public static int getScreenHeight()
    {
        return metrics().heightPixels;
    }

    /** The status bar height from the framework's dimension, 0 when it has none. */
    public static int getStatusBarHeight()
    {
        final int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }

    /** The id of the app's drawable of that name, 0 when there is none. */
    public static int getIdentifierForDrawable(String name)
    {
        return getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }
}
