package com.sd.lib.retry;

import android.content.Context;

import com.sd.lib.network.NetworkReceiver;
import com.sd.lib.network.NetworkUtils;

/**
 * Retry handler that only makes attempts while a network is connected: without one it waits,
 * and the attempt runs as soon as a network connects.
 */
public abstract class FNetRetryHandler extends FRetryHandler
{
    private final Context mContext;
    private NetworkReceiver mNetworkReceiver;

    public FNetRetryHandler(Context context, int maxRetryCount)
    {
        super(maxRetryCount);
        if (context == null)
            throw new IllegalArgumentException("context is null");
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    boolean beforeRetry()
    {
        if (NetworkUtils.isNetworkAvailable(mContext))
            return true;
        synchronized (this)
        {
            if (mNetworkReceiver == null)
            {
                mNetworkReceiver = new NetworkReceiver()
                {
                    @Override
                    protected void onNetworkChanged(int netType)
                    {
                        if (netType != NetworkUtils.TYPE_NONE && isStarted())
                        {
                            unregisterReceiver();
                            scheduleRetry(0);
                        }
                    }
                };
                mNetworkReceiver.register(mContext);
            }
        }
        return false;
    }

    @Override
    void onStopped()
    {
        unregisterReceiver();
    }

    private synchronized void unregisterReceiver()
    {
        if (mNetworkReceiver != null)
        {
            mNetworkReceiver.unregister(mContext);
            mNetworkReceiver = null;
        }
    }
}
