package com.raltedex.live.module.common.stream;

import android.app.Activity;

import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.sd.lib.stream.FStream;

public interface ComStreamTestUserInfo extends FStream
{
    /**
     * Shared proxy built for this stream interface; callers invoke requestInit through it.
     */
    ComStreamTestUserInfo DEFAULT = new ProxyBuilder().build(ComStreamTestUserInfo.class);

    void requestInit(Activity activity, OnTo8toLoginListenerImpl listener);
}
