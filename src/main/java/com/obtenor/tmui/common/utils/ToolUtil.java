package com.obtenor.tmui.common.utils;

import android.content.Context;

/**
 * Small helpers of the kit.
 */
public class ToolUtil {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
