package com.sd.lib.statusbar;

import android.content.Context;
import android.view.Window;

/** Short-named status bar helpers: a(window, darkIcons) and a(context) the height. */
public class c
{
    private c()
    {
    }

    public static void a(Window window, boolean darkIcons)
    {
        FStatusBarUtils.setTransparent(window, darkIcons);
    }

    public static int a(Context context)
    {
        return FStatusBarUtils.getStatusBarHeight(context);
    }
}
