package com.sd.lib.utils.context;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.sd.lib.context.FContext;

import java.util.UUID;

/**
 * An id of this device: the Android id, or a random one kept in the app's preferences when the
 * system gives none.
 */
public class FDeviceUtil
{
    protected FDeviceUtil()
    {
    }

    public static String getDeviceId()
    {
        final Context context = FContext.get();
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId))
            return androidId;
        final SharedPreferences sp = context.getSharedPreferences("FDeviceUtil", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null)
        {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
