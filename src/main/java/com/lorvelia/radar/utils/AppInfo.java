/*
 * Reads VERSION_NAME and BUILD_TYPE reflectively from the BuildConfig class in the host
 * application's package and caches them in static fields for the getters. init must run first.
 * Until then getVersionName returns an empty string and getBuildType returns null. If the class or
 * a field cannot be read, the stack trace is printed and an empty string is stored.
 */
package com.lorvelia.radar.utils;

import android.app.Application;
import android.text.TextUtils;

import java.lang.reflect.Field;

public class AppInfo {
    private static String versionName = "";
    private static String buildType;

    public static void init(Application app) {
        versionName = loadVersionName(app);
        buildType = loadBuildType(app);
    }

    public static String getBuildType() {
        return buildType;
    }

    public static String getVersionName(){
        return versionName;
    }

    // Reads the field reflectively from the host app's BuildConfig
    private static String loadVersionName(Application app) {
        try {
            // A second init call keeps the value already loaded instead of reflecting again.
            if (!TextUtils.isEmpty(versionName)) return versionName;

            Class<?> clazz = null;
            String pkgName = app.getPackageName();
            String name = pkgName + ".BuildConfig";

            clazz = Class.forName(name);
            Object obj = clazz.newInstance();

            Field field = clazz.getField("VERSION_NAME");
            return (String) field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    // Reads the field reflectively from the host app's BuildConfig
    private static String loadBuildType(Application app) {
        try {
            // buildType starts as null, which TextUtils.isEmpty treats as empty, so the first call
            // reflects.
            if (!TextUtils.isEmpty(buildType)) return buildType;

            Class<?> clazz = null;
            String pkgName = app.getPackageName();
            String name = pkgName + ".BuildConfig";

            clazz = Class.forName(name);
            Object obj = clazz.newInstance();

            Field field = clazz.getField("BUILD_TYPE");
            return (String) field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
