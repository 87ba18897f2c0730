package com.sd.lib.adapter.selectable;

import com.sd.lib.adapter.Adapter;

/**
 * A select manager over an adapter's data under another name: see {@link com.sd.lib.adapter.d.FAdapterDataSelectManager}.
 */
public class FAdapterSelectManager<T> extends com.sd.lib.adapter.d.FAdapterDataSelectManager<T>
{
    public FAdapterSelectManager(Adapter<T> adapter)
    {
        super(adapter);
    }
}
