/*
 * Helpers that read an Intent extra whether it was put as an int or as a string, converting
 * between the two types. Each getter first tries its preferred type and then falls back to the
 * other. A null intent or key, a 0, an empty string and a failed parse all count as having no
 * value.
 */
package com.raltedex.module_live.utils;

import android.content.Intent;
import android.text.TextUtils;

public class IntentUtils
{

    /**
     * 如果key对应的是字符串类型，则直接返回字符串的值；如果是int型，则把int值转字符串返回
     */
    public static String getStringOrInt(Intent intent, String key)
    {
        if (intent == null || key == null)
        {
            return null;
        }
        String result = intent.getStringExtra(key);
        // An empty or non-string value falls through to the int extra. For example, an int 7
        // becomes "7", while an int 0 or a missing extra gives null.
        if (TextUtils.isEmpty(result))
        {
            int i = intent.getIntExtra(key, 0);
            if (i == 0)
            {
                return null;
            } else
            {
                return String.valueOf(i);
            }
        } else
        {
            return result;
        }
    }

    /**
     * 如果key对应的是int类型，则直接返回int的值；如果是字符串类型，则把字符串转为int返回
     */
    public static int getIntOrString(Intent intent, String key)
    {
        if (intent == null || key == null)
        {
            return 0;
        }
        // getIntExtra returns the default when the key holds a string, so string-typed keys reach
        // the string branch.
        int result = intent.getIntExtra(key, 0);
        // 0 is taken as missing and the string extra is tried next. For example, "42" returns 42,
        // while "abc" fails to parse and returns 0.
        if (result == 0)
        {
            String str = intent.getStringExtra(key);
            if (TextUtils.isEmpty(str))
            {
                return 0;
            } else
            {
                try
                {
                    return Integer.parseInt(str);
                } catch (Exception e)
                {
                    return result;
                }

            }
        } else
        {
            return result;
        }

    }

    /**
     * 返回默认值，如果key对应的是int类型，则直接返回int的值；如果是字符串类型，则把字符串转为int返回
     */
    public static int getIntOrDefault(Intent intent, String key, int defaultValue)
    {
        if (intent == null || key == null)
        {
            return defaultValue;
        }
        int result = intent.getIntExtra(key, defaultValue);
        // Same fallback, but with defaultValue as the missing marker. With a default of -1, the
        // string "5" gives 5, and an unparsable string gives -1.
        if (result == defaultValue)
        {
            String str = intent.getStringExtra(key);
            if (TextUtils.isEmpty(str))
            {
                return defaultValue;
            } else
            {
                try
                {
                    return Integer.parseInt(str);
                } catch (Exception e)
                {
                    return result;
                }

            }
        } else
        {
            return result;
        }

    }
}
