package com.sd.lib.adapter.select;

import com.sd.lib.adapter.Adapter;

/**
 * A select manager over an adapter's data under another name: see {@link com.sd.lib.adapter.d.FAdapterDataSelectManager}.
 */
public class AdapterSelectManager<T> extends com.sd.lib.adapter.d.FAdapterDataSelectManager<T>
{
    public AdapterSelectManager(Adapter<T> adapter)
    {
        super(adapter);
    }
}
