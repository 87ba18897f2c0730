package com.sd.lib.utils;

import android.view.View;

/**
 * Child view look-up under another name: see {@link FViewHolder}.
 */
public final class ViewHolderUtils
{
    private ViewHolderUtils()
    {
    }

    public static <T extends View> T get(int id, View parent)
    {
        return FViewHolder.get(id, parent);
    }
}
