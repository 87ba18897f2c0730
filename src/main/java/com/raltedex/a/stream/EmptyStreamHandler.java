/*
 * Implements the goods selector as a no-op: select returns at once and never invokes the given
 * callback.
 */
package com.raltedex.a.stream;

import android.app.Activity;

import com.raltedex.live.module.common.stream.GoodsSelector;

public class EmptyStreamHandler implements GoodsSelector
{
    @Override
    public void select(Activity activity, Callback result)
    {
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
