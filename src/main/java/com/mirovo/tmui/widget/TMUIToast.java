package com.mirovo.tmui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * The kit's toast: a system toast with the given text and duration.
 */
public class TMUIToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
