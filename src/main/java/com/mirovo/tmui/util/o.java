package com.mirovo.tmui.util;

/**
 * TMUIViewHelper under the name that its callers use.
 */
public class o extends TMUIViewHelper {

    public static int a() {
        return generateViewId();
    }
}
