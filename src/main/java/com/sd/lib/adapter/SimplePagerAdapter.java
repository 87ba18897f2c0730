package com.sd.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager adapter under another name whose pages come from {@link #getPageView} (see
 * {@link FPagerAdapter}).
 */
public abstract class SimplePagerAdapter<T> extends FPagerAdapter<T>
{
    public SimplePagerAdapter()
    {
    }

    public SimplePagerAdapter(Activity activity)
    {
        super(activity);
    }

    public abstract View getPageView(ViewGroup container, int position);

    @Override
    public final View getView(ViewGroup container, int position)
    {
        return getPageView(container, position);
    }
}
