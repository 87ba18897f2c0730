/*
 * Maps numeric user values to drawable resources and shortens large counts into display strings
 * with the 万 or w suffix.
 */
package com.raltedex.live.module.common.utils;

import com.raltedex.live.module.common.R;
import com.sd.lib.utils.FMathUtil;
import com.sd.lib.utils.context.FResUtil;

import java.math.RoundingMode;

public class CommonUtils
{
    /**
     * 获得等级图片
     */
    public static int getImageLevel(int level)
    {
        try
        {
            // Builds a drawable name such as "rank_5" for level 5. A zero id or a lookup exception
            // gives the placeholder image.
            final int resId = FResUtil.getIdentifierForDrawable(String.valueOf("rank_" + level));
            if (resId == 0)
            {
                return R.drawable.com_nopic_expression;
            }
            return resId;
        } catch (Exception e)
        {
            return R.drawable.com_nopic_expression;
        }
    }

    /**
     * 获得性别图片
     */
    public static int getImageGender(int gender)
    {
        switch (gender)
        {
            case 1:
                return R.drawable.com_ic_sex_male;
            case 2:
                return R.drawable.com_ic_sex_female;
            // Any value other than 1 or 2 falls back to the male icon.
            default:
                return R.drawable.com_ic_sex_male;
        }
    }

    /**
     * 如果不小于10000，则显示x．xx万
     *
     * @return 返回格式化后的数字
     */
    public static String formatNumber(long number)
    {
        if (number >= 10000)
        {
            // Truncates toward zero at two decimals, so 123456 becomes "12.34万" and 120000 becomes
            // "12.0万".
            final double result = FMathUtil.divide(number, 10000d, 2, RoundingMode.DOWN);
            return result + "万";
        } else
        {
            return String.valueOf(number);
        }
    }

    /**
     * 不小于9999，则显示x．xw
     */
    public static String formatLiveUserInfoDialogNumber(long number)
    {
        if (number >= 9999)
        {
            // "%.1f" rounds instead of truncating, so 9999 becomes "1.0w" and 15550 becomes
            // "1.6w".
            double num = number * 1.0 / 10000;
            return String.format("%.1f", num) + "w";
        } else
        {
            return String.valueOf(number);
        }
    }
}
