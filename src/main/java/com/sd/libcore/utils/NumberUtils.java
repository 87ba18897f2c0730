/*
 * Static helpers that turn null boxed numbers into zero and parse strings into primitives without
 * throwing. Each one-argument parser calls its two-argument overload with a default of 0. That
 * overload returns the default when the string is null or empty, or when parsing throws.
 */
package com.sd.libcore.utils;

import android.text.TextUtils;

@Deprecated
public class NumberUtils {
  /**
   * Returns the boxed value unchanged when non-null, so callers can unbox without a
   * NullPointerException.
   */
  public static Integer orZero(Integer i) {
    return i == null ? 0 : i;
  }

  public static Long orZero(Long l) {
    return l == null ? 0 : l;
  }

  public static Double orZero(Double d) {
    return d == null ? 0 : d;
  }

  public static Float orZero(Float f) {
    return f == null ? 0 : f;
  }

  public static float parseFloat(String s) {
    return parseFloat(s, 0);
  }

  public static float parseFloat(String s, float defaultValue) {
    float f = defaultValue;
    try {
      if (!TextUtils.isEmpty(s)) {
        f = Float.parseFloat(s);
      }
    } catch (Exception e) {}
    return f;
  }

  public static double parseDouble(String s) {
    return parseDouble(s, 0);
  }

  public static double parseDouble(String s, double defaultValue) {
    double d = defaultValue;
    try {
      if (!TextUtils.isEmpty(s)) {
        d = Double.parseDouble(s);
      }
    } catch (Exception e) {}
    return d;
  }

  public static long parseLong(String s) {
    return parseLong(s, 0l);
  }

  public static long parseLong(String s, long defaultValue) {
    long num = defaultValue;
    try {
      if (!TextUtils.isEmpty(s)) {
        num = Long.parseLong(s);
      }
    } catch (Exception e) {}
    return num;
  }

  public static int parseInt(String s) {
    return parseInt(s, 0);
  }

  public static int parseInt(String s, int defaultValue) {
    int num = defaultValue;
    try {
      // Example: parseInt("12a", 7) throws NumberFormatException, the empty catch swallows it and
      // 7 is returned; " 5" also falls back because Integer.parseInt does not trim.
      if (!TextUtils.isEmpty(s)) {
        num = Integer.parseInt(s);
      }
    } catch (Exception e) {}
    return num;
  }
}
