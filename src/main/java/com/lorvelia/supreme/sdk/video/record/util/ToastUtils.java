/*
 * Shows short text messages, first through a static show(String) method found by reflection and,
 * if that fails in any way, through one cached platform Toast reused for every message. On API 25
 * the toast's internal Handler is swapped for a wrapper that logs exceptions instead of throwing
 * them.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToastUtils {
    private static Toast cachedToast;
    private static Field toastTnField;
    private static Field tnHandlerField;

    static {
        // Field lookups happen only on API level 25; elsewhere both fields stay null and the
        // handler hook is never attempted.
        if (Build.VERSION.SDK_INT == 25) {
            try {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                tnHandlerField = toastTnField.getType().getDeclaredField("mHandler");
                tnHandlerField.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the toast once from the application context, so the static cache holds no activity,
     * and later calls only change its text and duration.
     */
    @SuppressLint("ShowToast")
    private static Toast getToast(Context context) {
        if (cachedToast == null) {
            cachedToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            if (Build.VERSION.SDK_INT == 25) {
                hookToastHandler(cachedToast);
            }
        }
        return cachedToast;
    }

    public static void showToast(Context context, String text) {
        try {
            // Any Throwable here, including a missing class or a failing invoke, falls back to the
            // cached platform toast; passing null to invoke calls the method statically.
            Method method = Class.forName("com.lorvelia.housekeeper.commentsdk.view.toast.InteractionToast").getMethod("show", String.class);
            method.setAccessible(true);
            method.invoke(null, text);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            showToastForDuration(context, text, Toast.LENGTH_SHORT);
        }
    }

    public static void showToastForDuration(Context context, String text, int duration) {
        Toast toast = getToast(context);
        toast.setDuration(duration);
        toast.setText(text);
        cachedToast.show();
    }

    /**
     * If either field lookup failed, the null field raises an exception that the catch absorbs,
     * leaving the toast unhooked.
     */
    private static void hookToastHandler(Toast toast) {
        try {
            Object tn = toastTnField.get(toast);
            Handler handler = (Handler) tnHandlerField.get(tn);
            Handler interceptedHandler = new ToastHandlerWrapper(handler);
            tnHandlerField.set(tn, interceptedHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class ToastHandlerWrapper extends Handler {
        private Handler delegate;

        ToastHandlerWrapper(Handler handler) {
            delegate = handler;
        }

        /**
         * Messages without their own callback go on to handleMessage, which forwards them to the
         * original handler; any exception is logged and dropped.
         */
        @Override
        public void dispatchMessage(Message message) {
            try {
                super.dispatchMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message message) {
            delegate.handleMessage(message);
        }
    }
}
