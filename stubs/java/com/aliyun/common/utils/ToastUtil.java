package com.aliyun.common.utils;

import android.content.Context;
import android.widget.Toast;

/*
 * Stand-in for the video SDK's toast helper: a short system toast.
 */
public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
