package com.sd.lib.utils;

import android.view.View;

/**
 * Soft keyboard (shrunk names) over {@link KeyboardUtils}.
 */
public final class j
{
    private j()
    {
    }

    /** shows the keyboard */
    public static void a(View view)
    {
        KeyboardUtils.showKeyboard(view);
    }

    /** hides the keyboard */
    public static void b(View view)
    {
        KeyboardUtils.hideKeyboard(view);
    }
}
