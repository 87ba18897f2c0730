package com.sd.lib.c;

import android.content.Context;

import com.sd.lib.network.NetworkReceiver;

/**
 * Short-named network receiver: a(type) reports a new network type
 * (ConnectivityManager.TYPE_*, -1 none); a(context) starts listening, b(context) stops.
 */
public abstract class d extends NetworkReceiver
{
    @Override
    protected final void onNetworkChanged(int netType)
    {
        a(netType);
    }

    protected abstract void a(int networkType);

    public final void a(Context context)
    {
        register(context);
    }

    public final void b(Context context)
    {
        unregister(context);
    }
}
