/*
 * Implements the store-recommend launcher with an empty comOpenStoreRecommend, so the call does
 * nothing and never invokes the callback.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;

import com.raltedex.live.module.common.stream.ComStreamStoreRecommendLauncher;
import com.sd.lib.stream.FStream;

public class ComStreamStoreRecommendLauncherImpl implements ComStreamStoreRecommendLauncher
{
    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    @Override
    public void comOpenStoreRecommend(Activity activity, Callback callback)
    {
    }
}
