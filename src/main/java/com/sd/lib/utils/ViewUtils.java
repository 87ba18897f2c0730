package com.sd.lib.utils;

import android.view.View;

/**
 * View helpers under another name: see {@link FViewUtil}.
 */
public final class ViewUtils extends FViewUtil
{
    private ViewUtils()
    {
    }

    public static void setVisible(View view, boolean visible)
    {
        setVisibleOrGone(view, visible);
    }
}
