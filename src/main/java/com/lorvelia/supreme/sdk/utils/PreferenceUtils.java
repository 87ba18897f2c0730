package com.lorvelia.supreme.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's shared preferences (one file for the whole app).
 */
public class PreferenceUtils {

    private static final String NAME = "supreme_sdk_preferences";

    private static PreferenceUtils instance;

    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtils getInstance() {
        if (instance == null) {
            instance = new PreferenceUtils(AppContext.get());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
