/*
 * Static helpers for count formatting, integer parsing and phone masking; both count formatters
 * delegate to formatCountOrDefault with an empty default.
 */
package com.raltedex.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class TextFormatUtil {
    /**
     * @return 数字格式化到万，没有单位
     */
    public static String formatCount(long l) {
        return formatCountOrDefault(l, "");
    }

    /**
     * @return 数字格式化到万，没有单位
     */
    public static String formatCountCompact(long l) {
        return formatCountOrDefault(l, "");
    }

    public static String formatCountOrDefault(long l, String delected) {
        String showcount = "";
        // Zero and negative counts return the caller's default text.
        if (l <= 0) {
            showcount = delected;
        } else if (l < 10000) {
            showcount = String.valueOf(l);
        } else {
            // Larger counts are scaled by 10000 and floored to one decimal, e.g. 123456 gives
            // 12.3456, floored to 12.3; 100000 gives 10.0, whose stripped form 1E+1 prints as 10
            // through toPlainString.
            double d = l / 10000.0;
            BigDecimal bd = null;
            try {
                bd = new BigDecimal(String.valueOf(d));
                bd = bd.setScale(1, BigDecimal.ROUND_FLOOR); // 保留一位小数，向下取整
                bd = bd.stripTrailingZeros(); // 去除后面的0
                showcount = bd.toPlainString() + "";
            } catch (Exception e) {
                showcount = String.valueOf(l);
            }
        }
        return showcount;
    }

    public static int parseIntOrZero(String count) {
        int result = 0;
        try {
            // Any parse failure, including null or non-numeric text, returns 0.
            result = Integer.parseInt(count);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String maskPhone(String mobile_number) {
        // 做一下号码是否正确的简单检查
        if (TextUtils.isEmpty(mobile_number) || mobile_number.length() <= 7) {
            return "";
        }
        // Keeps the first three characters, replaces the next four with asterisks and keeps the
        // rest, e.g. 12345678901 becomes 123****8901.
        return mobile_number.substring(0, 3) + "****" + mobile_number.substring(7);
    }
}
