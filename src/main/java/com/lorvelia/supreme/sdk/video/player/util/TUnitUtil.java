package com.lorvelia.supreme.sdk.video.player.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Unit utils
 */
public class TUnitUtil {

    private TUnitUtil() {
    }

    /**
     * 把dip 转换为 px
     */
    public static int dipToPx(int dip, Resources res) {
        return dipToPx(dip, res.getDisplayMetrics());
    }

    /**
     * 把dip 转换为 px
     */
    public static int dipToPx(int dip, DisplayMetrics dm) {
        // Adding 0.5f before the cast rounds to nearest for non-negative input: 10 dip at density
        // 2.75 gives 27.5 + 0.5, so 28 px. Negative input truncates toward zero instead.
        return (int) (dip * dm.density + 0.5f);
    }

    /**
     *  把 px 转换为 dip
     */
    public static int pxToDip(int px, Resources res) {
        return pxToDip(px, res.getDisplayMetrics());
    }

    /**
     *  把 px 转换为 dip
     */
    public static int pxToDip(int px, DisplayMetrics dm) {
        // Same rounding: 100 px at density 3 gives 33.33 + 0.5, so 33 dip.
        return (int) (px / dm.density + 0.5f);
    }

    /**
     * 获取屏幕 宽 高 map
     *
     * @param activity 当前activity
     * @return key "w" 为宽，"h" 为高
     */
    public static Map<String, Integer> getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Pixel size of the activity's default display, filled into a fresh metrics object.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Map<String, Integer> screenSize = new HashMap<String, Integer>();
        screenSize.put("w", screenWidth);
        screenSize.put("h", screenHeight);
        return screenSize;
    }

	/**
	 * 获取 当前屏幕 宽 高
	 * @param context 上下文
	 * @return {宽, 高}
	 */
	public static int[] getScreenWH(Context context) {
		// Uses resource metrics, so no Activity is needed; the order is always width, then height.
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
	}
}
