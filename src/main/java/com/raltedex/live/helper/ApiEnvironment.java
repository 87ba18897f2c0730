package com.raltedex.live.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltedex.module_common.app.AppInitializer;
import com.raltedex.module_common.d.AppConfig;

/**
 * The address of the app's server: the built-in one (AppConfig.API_URL) unless the setting
 * "base_url" of the preferences "api_environment" names another.
 */
public class ApiEnvironment
{
    private static final String PREFS = "api_environment";
    private static final String KEY_BASE_URL = "base_url";
    private static final ApiEnvironment INSTANCE = new ApiEnvironment();

    public static ApiEnvironment getInstance()
    {
        return INSTANCE;
    }

    private SharedPreferences prefs()
    {
        return AppInitializer.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getBaseUrl()
    {
        return prefs().getString(KEY_BASE_URL, AppConfig.API_URL);
    }
}
