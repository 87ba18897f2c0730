package com.lorvelia.tburiedpoint.manager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorvelia.tburiedpoint.custom.FloatView;

/**
 * Shows the buried-point picker: a 150 px FloatView over the activity, placed by param as an offset
 * from the screen's centre. While it shows, the picker is on.
 */
public class TWindowManager {

    public static final WindowManager.LayoutParams param = new WindowManager.LayoutParams();

    private static FloatView floatView;

    /** Puts a new picker over the activity, in place of the one shown before. */
    public static void show(Activity activity) {
        param.width = 150;
        param.height = 150;
        param.gravity = Gravity.CENTER;
        param.format = PixelFormat.RGBA_8888;
        param.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        param.x = 0;
        param.y = 0;
        if (floatView != null && floatView.getParent() != null && floatView.getContext() == activity) {
            activity.getWindowManager().removeView(floatView);
        }
        floatView = new FloatView(activity);
        floatView.setBackgroundColor(0x88FF5722);
        activity.getWindowManager().addView(floatView, param);
    }

    public static boolean isShowing() {
        return floatView != null;
    }
}
