package com.sd.lib.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.lib.adapter.RecyclerAdapter;

/**
 * A recycler view holder: onCreate (or onInit) runs once when its adapter made it, onBindData
 * (or onBindModel) for each item it shows. Child views are found by id once.
 */
public class RecyclerViewHolder<T> extends RecyclerView.ViewHolder
{
    private RecyclerAdapter<T> mAdapter;
    private boolean mIsCreated;
    private final android.util.SparseArray<View> mViews = new android.util.SparseArray<>();

    public RecyclerViewHolder(View itemView)
    {
        super(itemView);
    }

    public RecyclerViewHolder(int layoutId, ViewGroup parent)
    {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public RecyclerViewHolder(ViewGroup parent, int layoutId)
    {
        this(layoutId, parent);
    }

    protected void onCreate()
    {
    }

    protected void onInit()
    {
    }

    protected void onBindData(int position, T model)
    {
        onBindModel(position, model);
    }

    protected void onBindModel(int position, T model)
    {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id)
    {
        View view = mViews.get(id);
        if (view == null)
        {
            view = itemView.findViewById(id);
            if (view != null)
                mViews.put(id, view);
        }
        return (V) view;
    }

    public <V extends View> V get(int id)
    {
        return findViewById(id);
    }

    public <V extends View> V getView(int id)
    {
        return findViewById(id);
    }

    public RecyclerAdapter<T> getAdapter()
    {
        return mAdapter;
    }

    /** Called by the adapter that made the holder: runs onCreate and onInit once. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void attachAdapter(RecyclerAdapter adapter)
    {
        mAdapter = adapter;
        if (!mIsCreated)
        {
            mIsCreated = true;
            onCreate();
            onInit();
        }
    }

    /** Called by the adapter for each item to show. */
    public void bindData(int position, T model)
    {
        onBindData(position, model);
    }
}
