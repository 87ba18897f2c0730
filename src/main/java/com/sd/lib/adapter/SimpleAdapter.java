package com.sd.lib.adapter;

import android.app.Activity;

/**
 * A list adapter under another name: see {@link FSimpleAdapter}.
 */
public abstract class SimpleAdapter<T> extends FSimpleAdapter<T>
{
    public SimpleAdapter()
    {
    }

    public SimpleAdapter(Activity activity)
    {
        super(activity);
    }
}
