package com.sd.lib.selection.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Makes a view's selector under a shrunk name: see {@link com.sd.lib.selection.selector.c}.
 */
public final class c
{
    private c()
    {
    }

    public static com.sd.lib.selection.selector.c<com.sd.lib.selection.c.f> a(TextView view)
    {
        return com.sd.lib.selection.selector.c.a(view);
    }

    public static com.sd.lib.selection.selector.c<com.sd.lib.selection.c.b> a(ImageView view)
    {
        return com.sd.lib.selection.selector.c.a(view);
    }

    public static com.sd.lib.selection.selector.c<com.sd.lib.selection.c.g> a(View view)
    {
        return com.sd.lib.selection.selector.c.a(view);
    }
}
