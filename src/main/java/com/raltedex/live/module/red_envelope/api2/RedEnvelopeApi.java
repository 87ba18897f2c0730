package com.raltedex.live.module.red_envelope.api2;

import android.app.Activity;

import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.sd.lib.stream.FStream;

public interface RedEnvelopeApi extends FStream
{
    /**
     * Shared instance built by FStream.ProxyBuilder for this interface; callers use it instead of
     * implementing the interface.
     */
    RedEnvelopeApi instance = new FStream.ProxyBuilder().build(RedEnvelopeApi.class);

    void showPayDialog(Activity activity, EmptyLiveStateListener listener);

    void onResult(boolean status, String msg);

    void onResultWithFlag(boolean status, String msg, boolean refreshing);
}
