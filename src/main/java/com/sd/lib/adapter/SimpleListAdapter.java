package com.sd.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter under another name (see {@link FSimpleAdapter}); a subclass gives its layout
 * and binding either as getLayoutId / onBindData or as getItemLayoutId / onBindView.
 */
public abstract class SimpleListAdapter<T> extends FSimpleAdapter<T>
{
    public SimpleListAdapter()
    {
    }

    public SimpleListAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return getItemLayoutId(position, convertView, parent);
    }

    public int getItemLayoutId(int position, View convertView, ViewGroup parent)
    {
        throw new IllegalStateException(getClass().getName() + " gives no layout");
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, T model)
    {
        onBindView(position, convertView, parent, model);
    }

    public void onBindView(int position, View convertView, ViewGroup parent, T model)
    {
    }

    public <V extends View> V findView(int id, View parent)
    {
        return get(id, parent);
    }
}
