package com.sd.lib.adapter.d;

import com.sd.lib.adapter.Adapter;
import com.sd.lib.adapter.DataHolder;
import com.sd.lib.selectmanager.SelectManager;

import java.util.List;

/**
 * A select manager over an adapter's data: its items are the adapter's items, a
 * change of the data drops the selection of items that left, and a selection change redraws the
 * item's view.
 */
public class FAdapterDataSelectManager<T> extends SelectManager<T>
{
    private final Adapter<T> mAdapter;

    public FAdapterDataSelectManager(Adapter<T> adapter)
    {
        mAdapter = adapter;
        adapter.getDataHolder().addListener(new DataHolder.Listener<T>()
        {
            @Override
            public void onDataChanged(List<T> data)
            {
                onItemsChanged();
            }
        });
    }

    @Override
    protected List<T> getItems()
    {
        return mAdapter.getDataHolder().getData();
    }

    @Override
    public void setItems(List<T> items)
    {
        mAdapter.getDataHolder().setData(items);
    }

    @Override
    protected void notifySelected(boolean selected, T item)
    {
        super.notifySelected(selected, item);
        mAdapter.notifyItemViewChanged(mAdapter.getDataHolder().indexOf(item));
    }
}
