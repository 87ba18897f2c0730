/*
 * Shows each SearchRecordModel's keyword in a row and reports a tap on the whole row through the
 * adapter's item-click notification, which the owning view receives through the item-click
 * callback it registers.
 */
package com.raltedex.live.module.livemusic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.model.SearchRecordModel;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;

public class SearchRecordAdapter extends FSimpleItemRecyclerAdapter<SearchRecordModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.lmusic_item_search_record;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<SearchRecordModel> holder, int position, final SearchRecordModel model)
    {
        TextView tvKeyword = holder.findViewById(R.id.tv_keyword);

        tvKeyword.setText(model.getKeyword());

        // The listener captures this bind's model, so binding a recycled row to a new record
        // replaces the old listener and reports the new record.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, v);
            }
        });
    }
}
