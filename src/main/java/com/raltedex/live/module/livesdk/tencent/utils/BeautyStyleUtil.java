package com.raltedex.live.module.livesdk.tencent.utils;

/**
 * 腾讯美颜类型：1-3 为美颜风格（光滑、自然、朦胧，只能选一种），4、5 为美白和红润的程度
 */
public class BeautyStyleUtil
{
    public static boolean isStyleType(int type)
    {
        return type >= 1 && type <= 3;
    }

    public static boolean isCommonType(int type)
    {
        return type == 4 || type == 5;
    }
}
