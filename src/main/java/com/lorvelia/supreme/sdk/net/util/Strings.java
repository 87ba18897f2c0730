package com.lorvelia.supreme.sdk.net.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text helpers of the net layer.
 */
public class Strings {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * @return true when the text is a JSON object or array
     */
    public static boolean isJson(String text) {
        if (isEmpty(text)) return false;
        String trimmed = text.trim();
        try {
            if (trimmed.startsWith("{")) {
                new JSONObject(trimmed);
                return true;
            }
            if (trimmed.startsWith("[")) {
                new JSONArray(trimmed);
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    /**
     * Text of a param value: a string, number or boolean as it is, null as "", anything else as
     * JSON.
     */
    public static String stringify(Object value) {
        if (value == null) return "";
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return new Gson().toJson(value);
    }
}
