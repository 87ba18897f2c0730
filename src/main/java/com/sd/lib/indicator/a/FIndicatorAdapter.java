package com.sd.lib.indicator.a;

import android.view.ViewGroup;

/** Makes the item views of a pager indicator, one per page. */
public abstract class FIndicatorAdapter
{
    /** The item (a view) of the page at the position. */
    protected abstract com.sd.lib.indicator.b.FIndicatorItem onCreateIndicatorItem(int position, ViewGroup parent);

    /** Makes the item; used by the indicator. */
    public final com.sd.lib.indicator.b.FIndicatorItem createItem(int position, ViewGroup parent)
    {
        final com.sd.lib.indicator.b.FIndicatorItem item = onCreateIndicatorItem(position, parent);
        if (!(item instanceof android.view.View))
            throw new IllegalArgumentException("indicator item must be a View: " + item);
        return item;
    }
}
