package com.sd.lib.g.a.a;

import android.view.View;

/** Watches whether a view is selected; see {@link com.sd.lib.g.c}. */
public abstract class c<V extends View> extends com.sd.lib.g.c<V, Boolean>
{
    @Override
    protected Boolean b(V view)
    {
        return view.isSelected();
    }
}
