package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

public interface ILiveActivityLifecycleStream extends FStream
{
    /**
     * Shared proxy used to forward activity start and stop events.
     */
    ILiveActivityLifecycleStream DEFAULT = new ProxyBuilder().build(ILiveActivityLifecycleStream.class);

    void onStart(Activity activity);

    void onStop(Activity activity);
}
