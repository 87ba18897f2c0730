package com.sd.lib.utils.app;

/**
 * The app's package under another name: see {@link com.sd.lib.utils.context.FPackageUtil}.
 */
public final class PackageUtils extends com.sd.lib.utils.context.FPackageUtil
{
    private PackageUtils()
    {
    }
}
