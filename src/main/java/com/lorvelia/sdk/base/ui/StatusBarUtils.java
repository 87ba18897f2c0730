/*
 * Switches an activity's status bar between dark icons and the normal look. From API 23 the
 * platform flag does it. Below that, a vendor window method found by reflection is tried first,
 * then a vendor field on the window attributes. Both vendor helpers return true on success and
 * false on any exception, so below API 23 a device matching neither vendor gets no change.
 */
package com.lorvelia.sdk.base.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    //MIUI
    private static final int MODE_MIUI = 1;

    //Flyme
    private static final int MODE_FLYME = 2;

    //android6.0
    private static final int MODE_DEFAULT = 3;

    /**
     * android 6.0设置字体颜色
     */
    public static void setStatusBarDark(Activity mActivity, boolean isDark) {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // From API 23 dark mode makes the bar white with dark icons through the system flag. This
        // replaces every other system UI visibility flag on the decor view; turning it off clears
        // only that flag.
        if (currentApiVersion >= 23) {
            Window window = mActivity.getWindow();
            View decorView = window.getDecorView();
            if (isDark) {
                // Only the dark branch paints the bar white; the other branch keeps whatever color
                // the bar already had.
                window.setStatusBarColor(android.graphics.Color.WHITE);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                        & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else if (!setMiuiDarkMode(isDark, mActivity)) {
            setFlymeDarkMode(isDark, mActivity);
        }
    }

    /**
     * 设置miui 模式
     */
    public static boolean setMiuiDarkMode(boolean dark, Activity activity) {
        // getMethod searches the window's runtime class, so setExtraFlags is found only when the
        // device's window implementation has it.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // A missing class, field or method throws here or just below, and the method returns
            // false before touching the window.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

            if (dark) {
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//开启深色状态栏
            } else {
                // Both calls pass the flag as the second argument; the first argument is the flag
                // to turn dark mode on, or 0 to turn it off.
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);//关闭深色状态栏
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 设置darkMode
     */
    public static boolean setFlymeDarkMode(boolean dark, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            WindowManager.LayoutParams winParan = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The static flag is read with a null target, then set or cleared in meizuFlags
            // without touching other bits: with value 0b0101 and bit 0b0100, clearing gives
            // 0b0001.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(winParan);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(winParan, value);
            // The changed attributes reach the window only when written back here.
            activity.getWindow().setAttributes(winParan);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
