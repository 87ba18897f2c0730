/*
 * Writes the app version code to the default SharedPreferences under a fixed key. The store is
 * created once and reused.
 */
package com.lorvelia.radar.ui.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A class for storing and persisting information about the app version code.
 */
public class VersionStore {
    
    private static SharedPreferences preferences;
    private static VersionStore instance;
    private static final String VERSION_CODE_KEY = "app_version_code";
    
    private VersionStore(Context context) {
        // The static preferences field is set only when the first instance is built, so contexts
        // passed on later calls are ignored.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
    
    public static final VersionStore getInstance(Context context) {
        if (instance == null) {
            instance = new VersionStore(context);
        }
        return instance;
    }
    
    public void saveVersionCode(int versionCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(VERSION_CODE_KEY, versionCode);
        // apply updates the in-memory value at once and writes to disk asynchronously, without
        // reporting errors.
        editor.apply();
    }
}
