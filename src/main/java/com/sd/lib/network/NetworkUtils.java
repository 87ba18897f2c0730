package com.sd.lib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The state of the active network. */
public class NetworkUtils
{
    /** No connected network. */
    public static final int TYPE_NONE = -1;

    private NetworkUtils()
    {
    }

    /** True when a network is connected. */
    public static boolean isNetworkAvailable(Context context)
    {
        return getNetworkType(context) != TYPE_NONE;
    }

    /**
     * The type of the connected network, as {@link ConnectivityManager#TYPE_MOBILE},
     * {@link ConnectivityManager#TYPE_WIFI} and so on, or {@link #TYPE_NONE}.
     */
    public static int getNetworkType(Context context)
    {
        if (context == null)
            return TYPE_NONE;
        final ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null)
            return TYPE_NONE;
        final NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return TYPE_NONE;
        return info.getType();
    }
}
