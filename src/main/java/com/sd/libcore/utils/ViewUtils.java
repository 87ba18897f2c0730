/*
 * Binds optional text and image resources to views, showing a default text or hiding the view with
 * GONE when the value is missing. The HTML variant parses non-empty text with Html.fromHtml and
 * then calls setTextOrDefault, which returns true only when the real text was set.
 */
package com.sd.libcore.utils;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

@Deprecated
public class ViewUtils {
  public static boolean setTextOrDefault(TextView textView, CharSequence text) {
    return setTextOrDefault(textView, text, (CharSequence) null);
  }

  public static boolean setTextOrDefault(TextView textView, CharSequence text, CharSequence defaultValue) {
    if (!TextUtils.isEmpty(text)) {
      textView.setText(text);
      return true;
    }
    // A null default becomes an empty string, so stale text from an earlier bind is cleared.
    textView.setText(defaultValue == null ? "" : defaultValue);
    return false;
  }

  public static boolean setHtmlTextOrDefault(TextView textView, CharSequence text) {
    return setHtmlTextOrDefault(textView, text, null);
  }

  public static boolean setHtmlTextOrDefault(TextView textView, CharSequence text, String defaultValue) {
    if (!TextUtils.isEmpty(text)) {
      text = Html.fromHtml(String.valueOf(text));
    }
    return setTextOrDefault(textView, text, defaultValue);
  }

  public static void setTextOrGone(TextView textView, CharSequence text) {
    if (TextUtils.isEmpty(text)) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setText(text);
      textView.setVisibility(View.VISIBLE);
    }
  }

  public static void setImageResourceOrGone(ImageView imageView, int resId) {
    // Ids of 0 or below count as absent; a valid id also sets VISIBLE because an earlier bind may
    // have hidden the view.
    if (resId <= 0) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setImageResource(resId);
      imageView.setVisibility(View.VISIBLE);
    }
  }
}
