package com.mirovo.tmui.util;

import android.view.View;

/**
 * View ids made at run time.
 */
public class TMUIViewHelper {

    public static int generateViewId() {
        return View.generateViewId();
    }
}
