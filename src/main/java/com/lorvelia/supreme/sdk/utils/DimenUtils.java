package com.lorvelia.supreme.sdk.utils;

/**
 * dp to pixels with the screen's density, rounded.
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * AppContext.get().getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
