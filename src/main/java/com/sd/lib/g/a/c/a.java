package com.sd.lib.g.a.c;

import android.view.View;

/** Watches the height of a view; see {@link com.sd.lib.g.c}. */
public abstract class a<V extends View> extends com.sd.lib.g.c<V, Integer>
{
    @Override
    protected Integer b(V view)
    {
        return view.getHeight();
    }
}
