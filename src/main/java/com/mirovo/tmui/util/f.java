package com.mirovo.tmui.util;

/**
 * The same helper as TMUIDisplayHelper, under the name that its callers use.
 */
public class f extends TMUIDisplayHelper {

    public static int a(int dp) {
        return dpToPx(dp);
    }

    public static int a(android.content.Context context, int dp) {
        return dp2px(context, dp);
    }
}
