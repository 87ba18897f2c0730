/*
 * Formats counts for display, turns text into an int, and masks phone numbers. None of these
 * methods throws on bad input.
 */
package com.raltedex.to8to.Utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class TNumberFormatUtils {
    public static String formatNumberWithWFloor(long data) {
        return formatWithWFloorAlt(data, "0");
    }

    public static String formatNumberWithWFloorEmpty(long data) {
        return formatWithWFloorAlt(data, "");
    }

    public static String formatWithWFloorAlt(long wan, String alt) {
        // Zero and negative counts show the caller's alternative: "0" or "" from the two wrappers.
        if (wan <= 0) {
            return alt;
        }
        String temp;
        try {
            if (wan < 10000) {
                temp = String.valueOf(wan);
            } else {
                // Counts of 10000 and up become tens of thousands, floored to one decimal with
                // trailing zeros removed. For example, 12345 gives 1.2345, then 1.2, then "1.2w";
                // 20000 gives 2.0, then "2w"; 19999 gives "1.9w".
                double tempD = wan / 10000.0;
                // Going through String.valueOf keeps the short decimal form of the double and
                // avoids its exact binary expansion, and toPlainString prevents exponent output.
                BigDecimal bd = new BigDecimal(String.valueOf(tempD));
                BigDecimal result = bd.setScale(1, BigDecimal.ROUND_FLOOR);
                BigDecimal result2 = result.stripTrailingZeros();
                temp = result2.toPlainString() + "w";
            }
        } catch (Exception e) {
            temp = String.valueOf(wan);
        }
        return temp;
    }

    /**
     * 解析String类型的int数据
     */
    public static int parseIntFromString(String num) {
        // Null, non-numeric and out-of-range text, such as "abc" or "2147483648", all give 0.
        int realTime = 0;
        try {
            realTime = Integer.parseInt(num);
        }catch (Exception e){

        }

        return realTime;
    }

    /**
     * 11位电话号码隐藏中间四位
     */
    public static String protectPhoneNumber(String fullNum) {
        if (TextUtils.isEmpty(fullNum) || fullNum.length() <= 7) {
            return "";
        }
        // Replaces the characters at indexes 3 to 6, so "13812345678" becomes "138****5678". Any
        // string longer than 7 is accepted.
        String protectNum = fullNum.substring(0, 3) + "****" + fullNum.substring(7);
        return protectNum;
    }
}
