/*
 * Static helpers that map numbers to drawable ids and to short count labels.
 */
package com.raltedex.live.module.common.expression;

import com.raltedex.live.module.common.R;
import com.sd.lib.utils.FMathUtil;

import java.math.RoundingMode;

public class ExpressionUtils
{

    public static int getRankResId(int level)
    {
        int res = 0;
        try
        {
            // The fallback image is used only when the lookup throws; otherwise whatever id the
            // lookup returns is passed back.
            res = com.sd.lib.utils.context.FResUtil.getIdentifierForDrawable(String.valueOf("rank_" + level));
        } catch (Exception e)
        {
            res = R.drawable.com_nopic_expression;
        }
        return res;
    }

    public static int getSexIcon(int sex)
    {
        switch (sex)
        {
            case 1:
                return R.drawable.com_ic_sex_male;

            case 2:
                return R.drawable.com_ic_sex_female;

            default:
                // Codes other than 2, including 0 and unknown ones, get the male icon.
                return R.drawable.com_ic_sex_male;
        }
    }

    public static String formatCountWan(long num)
    {
        if (num < 10000)
        {
            return String.valueOf(num);
        } else
        {
            // From 10000 up, num is passed to FMathUtil.divide with 10000.0, scale 2 and
            // RoundingMode.DOWN, and 万 is appended.
            return FMathUtil.divide(num, 10000.0, 2, RoundingMode.DOWN) + "万";
        }
    }

    public static String formatCountW(long num)
    {
        // Below 9999 the number is printed as is; from 9999 up it is shown in tens of thousands
        // with one decimal, e.g. 15000 gives "1.5w" and 9999 gives "1.0w".
        if (num < 9999)
        {
            return String.valueOf(num);
        } else
        {
            double d = num * 1.0 / 10000;
            return String.format("%.1f", d) + "w";
        }
    }
}
