package com.sd.lib.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sd.lib.utils.FViewHolder;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A list adapter over a {@link DataHolder}: each item gets the layout of
 * {@link #getLayoutId} (inflated once per recycled view) and is bound by {@link #onBindData}.
 * {@link #notifyItemViewChanged(int)} updates the shown view of one item through
 * {@link #onUpdateView}. A click on an item view goes to the item click callback.
 */
public abstract class FSimpleAdapter<T> extends BaseAdapter implements Adapter<T>, ItemCallbacks.Host<T>
{
    private final Activity mActivity;
    private final DataHolder<T> mDataHolder = new DataHolder<>(this);
    private final Map<View, Integer> mShownViews = new WeakHashMap<>();
    private final Map<View, Integer> mLayoutIds = new WeakHashMap<>();
    private ViewGroup mParent;
    private final ItemCallbacks<T> mItemCallbacks = new ItemCallbacks<>(mDataHolder);

    public FSimpleAdapter()
    {
        this(null);
    }

    public FSimpleAdapter(Activity activity)
    {
        mActivity = activity;
    }

    public abstract int getLayoutId(int position, View convertView, ViewGroup parent);

    public abstract void onBindData(int position, View convertView, ViewGroup parent, T model);

    /** Updates the shown view of an item (by default binds it again). */
    protected void onUpdateView(int position, View convertView, ViewGroup parent, T model)
    {
        onBindData(position, convertView, parent, model);
    }

    public Activity getActivity()
    {
        return mActivity;
    }

    @Override
    public Context getContext()
    {
        return mActivity != null ? mActivity : mParent != null ? mParent.getContext() : com.sd.lib.context.FContext.get();
    }

    @Override
    public DataHolder<T> getDataHolder()
    {
        return mDataHolder;
    }

    @Override
    public ItemCallbacks<T> getItemCallbacks()
    {
        return mItemCallbacks;
    }

    /** A child of the item view, found once and remembered. */
    public <V extends View> V get(int id, View parent)
    {
        return FViewHolder.get(id, parent);
    }

    public <V extends View> V findViewById(int id, View parent)
    {
        return FViewHolder.get(id, parent);
    }

    @Override
    public int getCount()
    {
        return mDataHolder.size();
    }

    @Override
    public T getItem(int position)
    {
        return mDataHolder.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        mParent = parent;
        final int layoutId = getLayoutId(position, convertView, parent);
        final Integer oldLayoutId = convertView == null ? null : mLayoutIds.get(convertView);
        if (oldLayoutId == null || oldLayoutId != layoutId)
        {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
            mLayoutIds.put(convertView, layoutId);
        }
        final T model = getItem(position);
        mShownViews.put(convertView, position);
        mItemCallbacks.bind(convertView, model);
        onBindData(position, convertView, parent, model);
        return convertView;
    }

    @Override
    public void notifyItemViewChanged(int position)
    {
        for (Map.Entry<View, Integer> item : mShownViews.entrySet())
        {
            if (item.getValue() == position && item.getKey().getParent() != null)
                onUpdateView(position, item.getKey(), mParent, getItem(position));
        }
    }
}
