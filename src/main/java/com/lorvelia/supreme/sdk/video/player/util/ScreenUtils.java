package com.lorvelia.supreme.sdk.video.player.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * 屏幕参数计算工具类
 */
public class ScreenUtils {

    private ScreenUtils() {
        // cannot be instantiated
    }

    /**
     * dp转px
     *
     * @param dp        原始值
     * @param resources 资源
     * @return pixel
     */
    public static int dpToPx(int dp, Resources resources) {
        return dpToPx(dp, resources.getDisplayMetrics());
    }

    /**
     * dp转px
     *
     * @param dp             原始值
     * @param displayMetrics 显示属性
     * @return pixel
     */
    public static int dpToPx(int dp, DisplayMetrics displayMetrics) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * displayMetrics.density + 0.5F);
    }

    /**
     * px转dp
     *
     * @param pxValue   原始值
     * @param resources 资源
     * @return dp
     */
    public static int pxToDp(int pxValue, Resources resources) {
        return pxToDp(pxValue, resources.getDisplayMetrics());
    }

    /**
     * px转dp
     *
     * @param pxValue        原始值
     * @param displayMetrics 显示属性
     * @return dp
     */
    public static int pxToDp(int pxValue, DisplayMetrics displayMetrics) {
        // Uses the same rounding. For example, 28 px at density 2.75 is 10.18, plus 0.5 truncates
        // to 10.
        return (int) (pxValue / displayMetrics.density + 0.5F);
    }

    /**
     * 获取屏幕的Size
     *
     * @param activity 上下文
     * @return map
     */
    public static Map<String, Integer> getScreenSizeMap(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the metrics of the activity's default display. The map keys are "w" for width and
        // "h" for height.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        Map<String, Integer> sizeMap = new HashMap<>();
        sizeMap.put("w", screenWidth);
        sizeMap.put("h", screenHeight);
        return sizeMap;
    }



    /**
     * 获取屏幕的Size
     *
     * @param context 上下文
     */
    public static int[] getScreenSize(Context context) {
        // Reads the resource metrics instead of a window, so any Context works. The array holds
        // width first, then height.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
