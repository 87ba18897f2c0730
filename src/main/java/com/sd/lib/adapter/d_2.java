package com.sd.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager adapter under its shrunk name (see {@link FPagerAdapter}): {@code a(container,
 * position)} makes a page, {@code d()} is the data.
 */
public abstract class d_2<T> extends FPagerAdapter<T>
{
    public d_2()
    {
    }

    public d_2(Activity activity)
    {
        super(activity);
    }

    public abstract View a(ViewGroup container, int position);

    @Override
    public final View getView(ViewGroup container, int position)
    {
        return a(container, position);
    }

    public DataHolder<T> d()
    {
        return getDataHolder();
    }
}
