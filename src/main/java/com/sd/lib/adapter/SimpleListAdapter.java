package com.sd.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter under another name (see {@link FSimpleAdapter}); a subclass gives its layout
 * and binding either as getLayoutId / onBindData or as getItemLayoutId / onBindView, and its
 * update as onUpdateData.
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

    @Override
    protected final void onUpdateView(int position, View convertView, ViewGroup parent, T model)
    {
        onUpdateData(position, convertView, parent, model);
    }

    /** Updates the shown view of an item (by default binds it again). */
    protected void onUpdateData(int position, View convertView, ViewGroup parent, T model)
    {
        onBindData(position, convertView, parent, model);
    }

    public <V extends View> V findView(int id, View parent)
    {
        return get(id, parent);
    }
}
