package com.sd.lib.utils;

import android.view.View;

/**
 * Child view look-up under another name: see {@link FViewHolder}.
 */
public final class ViewFinder
{
    private ViewFinder()
    {
    }

    public static <T extends View> T find(int id, View parent)
    {
        return FViewHolder.get(id, parent);
    }
}
