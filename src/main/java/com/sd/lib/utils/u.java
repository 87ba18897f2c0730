package com.sd.lib.utils;

import android.view.View;

/**
 * Child view look-up (shrunk name): see {@link FViewHolder}.
 */
public final class u
{
    private u()
    {
    }

    public static <T extends View> T a(int id, View parent)
    {
        return FViewHolder.get(id, parent);
    }
}
