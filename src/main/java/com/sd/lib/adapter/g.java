package com.sd.lib.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.sd.lib.adapter.e.a;

/**
 * A recycler adapter under its shrunk name whose holders are plain ones of the layout of
 * {@code a(parent, viewType)}, bound by {@code a(holder, position, model)}.
 */
public abstract class g<T> extends e_2<T>
{
    public g()
    {
    }

    public g(Activity activity)
    {
        super(activity);
    }

    public abstract int a(ViewGroup parent, int viewType);

    @Override
    public abstract void a(a<T> holder, int position, T model);

    @Override
    public a<T> a_(ViewGroup parent, int viewType)
    {
        return new a<>(parent, a(parent, viewType));
    }
}
