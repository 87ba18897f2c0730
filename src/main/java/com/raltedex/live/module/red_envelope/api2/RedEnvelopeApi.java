package com.raltedex.live.module.red_envelope.api2;

import android.app.Activity;

import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.sd.lib.e.c;

public interface RedEnvelopeApi extends c
{
    /**
     * Shared instance obtained through c.b().a for this interface; callers use it instead of
     * implementing the interface.
     */
    RedEnvelopeApi instance = new c.b().a(RedEnvelopeApi.class);

    void showPayDialog(Activity activity, EmptyLiveStateListener listener);

    void onResult(boolean status, String msg);

    void onResultWithFlag(boolean status, String msg, boolean refreshing);
}
