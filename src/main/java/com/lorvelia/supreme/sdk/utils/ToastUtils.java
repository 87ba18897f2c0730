package com.lorvelia.supreme.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the main thread, from any thread; an empty text shows nothing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(int resId) {
        show(AppContext.get().getString(resId));
    }

    public static void showToast(CharSequence text) {
        show(text);
    }
}
