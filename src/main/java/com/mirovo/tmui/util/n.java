package com.mirovo.tmui.util;

/**
 * TMUIStatusBarHelper under the name that its callers use.
 */
public class n extends TMUIStatusBarHelper {

    public static void a(android.app.Activity activity, int color) {
        translucent(activity, color);
    }
}
