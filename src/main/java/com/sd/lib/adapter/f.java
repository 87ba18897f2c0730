package com.sd.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter under its shrunk name (see {@link FSimpleAdapter}): {@code a(position,
 * convertView, parent)} gives the layout, {@code a(position, convertView, parent, model)} binds,
 * {@code b(...)} updates a shown view, {@code c()} is the context, {@code d()} the data,
 * {@code a(id, view)} finds a child view.
 */
public abstract class f<T> extends FSimpleAdapter<T>
{
    public f()
    {
    }

    public f(Activity activity)
    {
        super(activity);
    }

    public abstract int a(int position, View convertView, ViewGroup parent);

    public abstract void a(int position, View convertView, ViewGroup parent, T model);

    protected void b(int position, View convertView, ViewGroup parent, T model)
    {
        a(position, convertView, parent, model);
    }

    @Override
    public final int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return a(position, convertView, parent);
    }

    @Override
    public final void onBindData(int position, View convertView, ViewGroup parent, T model)
    {
        a(position, convertView, parent, model);
    }

    @Override
    protected final void onUpdateView(int position, View convertView, ViewGroup parent, T model)
    {
        b(position, convertView, parent, model);
    }

    public android.content.Context c()
    {
        return getContext();
    }

    /** redraws the view of the item at the position */
    public void c(int position)
    {
        notifyItemViewChanged(position);
    }

    public DataHolder<T> d()
    {
        return getDataHolder();
    }

    public <V extends View> V a(int id, View parent)
    {
        return get(id, parent);
    }

    /** the click callbacks without a position */
    public ItemCallbacks<T> e()
    {
        return getItemCallbacks();
    }

    /** tells of a click on the item */
    public void a(T item, View view)
    {
        notifyItemClick(item, view);
    }

    /** tells of a long click on the item */
    public boolean b(T item, View view)
    {
        return notifyItemLongClick(item, view);
    }
}
