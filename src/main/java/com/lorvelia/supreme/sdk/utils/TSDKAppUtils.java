package com.lorvelia.supreme.sdk.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's package name and version.
 */
public class TSDKAppUtils {

    public static String getAppPackageName() {
        return AppContext.get().getPackageName();
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            return AppContext.get().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
