package com.sd.lib.g.a.a;

import android.view.View;

/** Watches whether a view is selected; see {@link com.sd.lib.g.FViewValueWatcher}. */
public abstract class FViewSelectedWatcher<V extends View> extends com.sd.lib.g.FViewValueWatcher<V, Boolean>
{
    @Override
    protected Boolean getValue(V view)
    {
        return view.isSelected();
    }
}
