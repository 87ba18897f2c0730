package com.sd.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Receives connectivity changes while registered and reports the new network type
 * ({@link NetworkUtils#getNetworkType(Context)}) when it differs from the last one reported.
 */
public abstract class NetworkReceiver extends BroadcastReceiver
{
    private boolean mRegistered;
    private Integer mLastType;

    public static boolean isNetworkAvailable(Context context)
    {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static int getNetworkType(Context context)
    {
        return NetworkUtils.getNetworkType(context);
    }

    /** Starts listening; registering twice does nothing. */
    public synchronized void register(Context context)
    {
        if (mRegistered)
            return;
        mLastType = NetworkUtils.getNetworkType(context);
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mRegistered = true;
    }

    public synchronized void unregister(Context context)
    {
        if (!mRegistered)
            return;
        mRegistered = false;
        context.getApplicationContext().unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
            return;
        final int type = NetworkUtils.getNetworkType(context);
        synchronized (this)
        {
            if (mLastType != null && mLastType == type)
                return;
            mLastType = type;
        }
        onNetworkChanged(type);
    }

    /** The network type changed; {@link NetworkUtils#TYPE_NONE} when there is none. */
    protected abstract void onNetworkChanged(int netType);
}
