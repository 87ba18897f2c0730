package com.sd.lib.utils.a;

import android.content.pm.PackageInfo;

import com.sd.lib.utils.context.FPackageUtil;

/**
 * Packages (shrunk names) over {@link FPackageUtil}.
 */
public final class c
{
    private c()
    {
    }

    /** the app's package info */
    public static PackageInfo b()
    {
        return FPackageUtil.getPackageInfo();
    }

    /** opens another app */
    public static boolean b(String packageName)
    {
        return FPackageUtil.openApp(packageName);
    }

    /** whether the app is in the background */
    public static boolean e()
    {
        return FPackageUtil.isAppBackground();
    }
}
