package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.sd.lib.stream.FStream;

public interface ComStreamTestLogin extends FStream
{
    /**
     * Shared proxy built for this stream interface; callers invoke login through it.
     */
    ComStreamTestLogin DEFAULT = new ProxyBuilder().build(ComStreamTestLogin.class);

    void login(Activity activity, OnTo8toLoginListenerImpl listener);
}
