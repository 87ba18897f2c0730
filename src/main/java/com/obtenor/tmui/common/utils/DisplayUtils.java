package com.obtenor.tmui.common.utils;

import android.content.Context;

/**
 * Converts dp to pixels on the display's density.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
