package com.mirovo.tmui.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp to pixels on the display's density.
 */
public class TMUIDisplayHelper {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
