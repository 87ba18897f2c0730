package com.sd.lib.statusbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar helpers: a transparent status bar over the content, its icon colour, its height. */
public class FStatusBarUtils
{
    private FStatusBarUtils()
    {
    }

    /**
     * Makes the status bar transparent with the content drawn under it.
     *
     * @param darkIcons dark status bar icons (for a light background), else light ones
     */
    public static void setTransparent(Window window, boolean darkIcons)
    {
        if (window == null)
            return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        final View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (darkIcons)
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            else
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Height of the status bar in pixels; 0 when unknown. */
    public static int getStatusBarHeight(Context context)
    {
        if (context == null)
            return 0;
        final int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
