/*
 * Shows text through one shared Toast from any thread. Calls made off the main thread are posted
 * to the main-looper Handler, and showOnMain updates the cached Toast's text and duration instead
 * of creating another.
 */
package com.sd.libcore.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sd.libcore.LibCore;

/**
 *
 * @DESC: Toast 工具类
 *
 */
@Deprecated
public class ToastUtils {

  /**
   * Created from LibCore's context on the first non-empty message and reused for every later one.
   */
  private static Toast toast;
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void show(final CharSequence text) {
    show(text, Toast.LENGTH_LONG);
  }

  public static void show(final CharSequence text, final int duration) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      showOnMain(text, duration);
    } else {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          showOnMain(text, duration);
        }
      });
    }
  }

  private static void showOnMain(final CharSequence text, final int duration) {
    // Null or empty text returns early, leaving any current toast untouched.
    if (TextUtils.isEmpty(text)) {
      return;
    }
    if (toast != null) {
      toast.setText(text);
      toast.setDuration(duration);
    } else {
      toast = Toast.makeText(LibCore.getInstance().getContext(), text, duration);
    }
    toast.show();
  }

}
