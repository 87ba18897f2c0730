package com.sd.lib.utils.b;

import com.sd.lib.utils.encrypt.FMD5Util;

/**
 * MD5 (shrunk name) over {@link FMD5Util}.
 */
public final class c
{
    private c()
    {
    }

    public static String b(String value)
    {
        return FMD5Util.MD5(value);
    }
}
