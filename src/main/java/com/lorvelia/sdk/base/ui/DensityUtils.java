/*
 * Converts dp to whole pixels by display density, rounding half up: 10 dp at 2.75 gives 28.
 */
package com.lorvelia.sdk.base.ui;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

}
