package com.sd.lib.indicator.adapter;

import android.view.ViewGroup;

import com.sd.lib.indicator.item.PagerIndicatorItem;

/** Indicator adapter with a named factory method. */
public abstract class PagerIndicatorAdapter extends com.sd.lib.indicator.a.FIndicatorAdapter
{
    @Override
    protected final com.sd.lib.indicator.b.FIndicatorItem onCreateIndicatorItem(int position, ViewGroup parent)
    {
        return onCreatePagerIndicatorItem(position, parent);
    }

    protected abstract PagerIndicatorItem onCreatePagerIndicatorItem(int position, ViewGroup parent);
}
