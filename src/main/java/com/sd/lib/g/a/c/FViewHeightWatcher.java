package com.sd.lib.g.a.c;

import android.view.View;

/** Watches the height of a view; see {@link com.sd.lib.g.FViewValueWatcher}. */
public abstract class FViewHeightWatcher<V extends View> extends com.sd.lib.g.FViewValueWatcher<V, Integer>
{
    @Override
    protected Integer getValue(V view)
    {
        return view.getHeight();
    }
}
