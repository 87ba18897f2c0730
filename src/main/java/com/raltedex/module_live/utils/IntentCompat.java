/*
 * Intent wrapper whose getters read an extra stored either as an int or as a string, through
 * IntentUtils, and return a default when nothing usable is found.
 */
package com.raltedex.module_live.utils;

import android.content.Intent;
import android.text.TextUtils;

public class IntentCompat extends Intent
{
    public IntentCompat(Intent o)
    {
        super(o);
    }

    public int getInt(String name, int defaultValue)
    {
        int result = IntentUtils.getIntOrString(this, name);
        // A stored 0 cannot be told apart from a missing or unparsable extra, so all of them yield
        // defaultValue.
        if (result == 0)
        {
            result = defaultValue;
        }
        return result;
    }

    public int getInt(String name)
    {
        return getInt(name, 0);
    }

    public String getString(String name)
    {
        return getString(name, null);
    }

    public String getString(String name, String defaultValue)
    {
        String result = IntentUtils.getStringOrInt(this, name);
        // An empty string and a missing extra both fall back to defaultValue.
        if (TextUtils.isEmpty(result))
        {
            result = defaultValue;
        }
        return result;
    }
}
