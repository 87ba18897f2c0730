package com.sd.lib.utils;

/**
 * Parses numbers from text, with a default for text that is no number.
 */
public class FNumberUtil
{
    protected FNumberUtil()
    {
    }

    public static int getInt(String value, int defaultValue)
    {
        try
        {
            return Integer.parseInt(value.trim());
        } catch (Exception e)
        {
            return defaultValue;
        }
    }

    public static long getLong(String value, long defaultValue)
    {
        try
        {
            return Long.parseLong(value.trim());
        } catch (Exception e)
        {
            return defaultValue;
        }
    }

    public static long getLong(String value)
    {
        return getLong(value, 0);
    }

    public static double getDouble(String value, double defaultValue)
    {
        try
        {
            return Double.parseDouble(value.trim());
        } catch (Exception e)
        {
            return defaultValue;
        }
    }
}
