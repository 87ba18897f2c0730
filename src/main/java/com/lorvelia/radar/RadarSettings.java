/*
 * Process-wide static settings: a global enabled flag persisted in default SharedPreferences under
 * "radar_enable", and the set of enabled modules handed in by Radar. loadEnabled must run before
 * isEnabled reflects the stored value, and it also initializes Environment. saveEnabled updates
 * memory and storage together. The module set stays null until setEnabledModules, so
 * isModuleEnabled returns false before then.
 */
package com.lorvelia.radar;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvelia.radar.module.IModule;
import com.lorvelia.radar.module.okhttp.env.Environment;

import java.util.EnumSet;

public class RadarSettings {
    private static boolean enabled = false;
    private static String prefKey = "radar_enable";
    private static EnumSet enabledModules;

    public static void enableModule(IModule.MODULE module) {
        // Requires setEnabledModules to have run; the set is null until then.
        enabledModules.add(module);
    }

    public static void disableModule(IModule.MODULE module) {
        enabledModules.remove(module);
    }

    public static boolean isModuleEnabled(IModule.MODULE module) {
        if (enabledModules == null) {
            return false;
        }
        return enabledModules.contains(module);
    }

    public static void setEnabledModules(EnumSet enabledModules) {
        RadarSettings.enabledModules = enabledModules;
    }

    public static boolean isEnabled() {
        return RadarSettings.enabled;
    }

    public static void saveEnabled(Context context, Boolean enabled) {
        // A null context leaves both the in-memory flag and storage unchanged.
        if (context == null) {
            return;
        }
        RadarSettings.enabled = enabled;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously on the calling thread.
        sp.edit().putBoolean(prefKey, enabled).commit();
    }

    public static void loadEnabled(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false when nothing was saved.
        RadarSettings.enabled = sp.getBoolean(prefKey, false);

        Environment.init(context);
    }
}
