/*
 * Shows past search keywords in a recycler view and passes a tapped record to the Callback through
 * onRecordClick. The adapter is created and attached in the constructor, so setData can be called
 * at any time after construction. The click handler reads the callback field only when a row is
 * tapped, so setCallback must come before the first tap.
 */
package com.raltedex.live.module.livemusic.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.adapter.SearchRecordAdapter;
import com.raltedex.live.module.livemusic.model.SearchRecordModel;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FControlView;

import java.util.List;

public class SearchRecordView extends FControlView
{
    private FRecyclerView recyclerView;

    public interface Callback
    {
        void onRecordClick(SearchRecordModel model);
    }

    private Callback callback;

    public SearchRecordView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.lmusic_view_search_record);

        recyclerView = findViewById(R.id.rv_content);
        recyclerView.setAdapter(getAdapter());
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    private SearchRecordAdapter adapter;

    /**
     * Builds the adapter once and wires its item-click callback to forward the tapped record;
     * later calls return the same instance.
     */
    private SearchRecordAdapter getAdapter()
    {
        if (adapter == null)
        {
            adapter = new SearchRecordAdapter();
            adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<SearchRecordModel>()
            {
                @Override
                public void onItemClick(int position, SearchRecordModel model, View v)
                {
                    callback.onRecordClick(model);
                }
            });
        }
        return adapter;
    }

    /**
     * Hands the list to the adapter's data holder; each new row reports its own record when
     * tapped.
     */
    public void setData(List<SearchRecordModel> dataList)
    {
        getAdapter().getDataHolder().a(dataList);
    }
}
