package com.sd.lib.adapter;

import android.app.Activity;

/**
 * A pager adapter under another name: see {@link FPagerAdapter}.
 */
public abstract class DataPagerAdapter<T> extends FPagerAdapter<T>
{
    public DataPagerAdapter()
    {
    }

    public DataPagerAdapter(Activity activity)
    {
        super(activity);
    }
}
