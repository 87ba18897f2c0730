/*
 * Holds process-wide radar switches in static state: a set of enabled modules that callers supply
 * and then toggle, and an on/off flag. setEnable writes that flag both to memory and to the
 * default shared preferences, while init reloads it from there (defaulting to false) before
 * initialising Environment.
 */
package com.lorvelia.radar;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvelia.radar.module.IModule;
import com.lorvelia.radar.module.okhttp.env.Environment;

import java.util.EnumSet;

public class RadarConfig {
    /**
     * Raw EnumSet of IModule.MODULE values; it stays null until setLocalFlags supplies one.
     */
    private static EnumSet localFlags;
    private static String RADAR_ENABLE = "radar_enable";
    private static boolean isOpenRadar;

    public static void setEnabled(IModule.MODULE m) {
        // setLocalFlags must have run first, because this adds to the set without a null check.
        localFlags.add(m);
    }

    public static void setDisabled(IModule.MODULE m) {
        localFlags.remove(m);
    }

    public static boolean isEnabled(IModule.MODULE m) {
        // A null set reads as every module disabled.
        return localFlags == null ? false : localFlags.contains(m);
    }

    public static void setLocalFlags(EnumSet localFlags) {
        // Stores the caller's set itself, so later setEnabled and setDisabled calls change that
        // same object.
        RadarConfig.localFlags = localFlags;
    }

    public static boolean isOpenRadar() {
        return isOpenRadar;
    }

    /**
     * A null context returns before the in-memory flag changes. commit writes synchronously, so
     * the value is on disk when this returns.
     */
    public static void setEnable(Context context, Boolean enable) {
        if (context == null) return;
        isOpenRadar = enable;
        SharedPreferences def_pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = def_pref.edit();
        editor.putBoolean(RADAR_ENABLE, enable);
        editor.commit();
    }
    public static void init(Context context) {
        if (context == null) return;
        SharedPreferences def_pref = PreferenceManager.getDefaultSharedPreferences(context);
        isOpenRadar = def_pref.getBoolean(RADAR_ENABLE, false);
        Environment.init(context);
    }
}
