package com.raltedex.live.module.common.stream;

import android.app.Activity;

/**
 * Lets the user pick goods to attach to a short video.
 */
public interface GoodsSelector extends com.sd.lib.stream.FStream
{
    GoodsSelector DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(GoodsSelector.class);

    void select(Activity activity, Callback result);

    interface Callback
    {
        void onGoodsSelected(String id, String name, int origin);
    }
}
