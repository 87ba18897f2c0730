/*
 * Static helpers over private SharedPreferences files, opened through the application context.
 * Most getters and setters use the "default" file. The boolean variants that take a file name fall
 * back to that file when the name is empty. Writes use apply, except the two-argument putBoolean,
 * which uses commit.
 */
package com.lorvelia.tubusiness.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorvelia.tubusiness.MyApp;

public class SharePreferenceUtils {
    /**
     * File name used whenever no other file is given.
     */
    public static final String FILE_DEFAULT = "default";//默认sharepreference文件名

    private static SharedPreferences getSharePreferences(String file_name) {
        return MyApp.getmContext().getSharedPreferences(file_name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSharePreferences(String file_name, Context context) {
        return context.getSharedPreferences(file_name, Context.MODE_PRIVATE);
    }


    private static SharedPreferences.Editor getEditor(SharedPreferences sp) {
        return sp.edit();
    }


    public static void putString(String key, String data) {
        SharedPreferences sp = getSharePreferences(FILE_DEFAULT);
        SharedPreferences.Editor editpr = getEditor(sp);
        editpr.putString(key, data);
        editpr.apply();
    }

    public static String getString(String key) {
        SharedPreferences sp = getSharePreferences(FILE_DEFAULT);
        // Returns null when the key was never written.
        return sp.getString(key, null);
    }

    public static void putInt(String key, int data) {
        SharedPreferences sp = getSharePreferences(FILE_DEFAULT);
        SharedPreferences.Editor editor = getEditor(sp);
        editor.putInt(key, data);
        editor.apply();
    }

    public static int getInt(String key, int defValude) {
        SharedPreferences sp = getSharePreferences(FILE_DEFAULT);
        return sp.getInt(key, defValude);
    }

    public static void putLong(String key, long data) {
        SharedPreferences sp = getSharePreferences(FILE_DEFAULT);
        SharedPreferences.Editor editor = getEditor(sp);
        editor.putLong(key, data);
        editor.apply();
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences sp = getSharePreferences(FILE_DEFAULT);
        return sp.getLong(key, defValue);
    }

    /**
     * A null or empty file_name is written to the default file through getFileName.
     */
    public static void putBoolean(String key, boolean data, String file_name) {
        SharedPreferences sp = getSharePreferences(getFileName(file_name));
        SharedPreferences.Editor editor = getEditor(sp);
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static void putBoolean(String key, boolean data) {
        SharedPreferences sp = getSharePreferences(FILE_DEFAULT);
        SharedPreferences.Editor editor = getEditor(sp);
        editor.putBoolean(key, data);
        // commit writes synchronously and blocks until the value is on disk, unlike the apply
        // calls in the other setters.
        editor.commit();
    }

    /**
     * Reads the default file through the given context rather than the application context.
     */
    public static boolean getBoolean(String key, boolean defValue, Context context) {
        SharedPreferences sp = getSharePreferences(FILE_DEFAULT, context);
        return sp.getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key, String file_name) {
        SharedPreferences sp = getSharePreferences(getFileName(file_name));
        // Reads false when the key is absent.
        return sp.getBoolean(key, false);
    }


    /**
     * For example, null or "" gives "default", while "settings" is returned unchanged.
     */
    public static String getFileName(String mFile_name) {
        if (!TextUtils.isEmpty(mFile_name)) {
            return mFile_name;
        } else {
            return FILE_DEFAULT;
        }
    }
}
