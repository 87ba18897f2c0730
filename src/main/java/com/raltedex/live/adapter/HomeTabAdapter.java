/*
 * Renders HomeTabTitleModel titles as category rows and keeps a selection over them through an
 * FAdapterDataSelectManager bound to this adapter. The constructor passes SINGLE_MUST_ONE_SELECTED
 * to the manager and then gives the titles to the data holder. Each bind asks the manager about
 * the model to choose between the selected and normal background and a white or black title. Taps
 * only raise the adapter's item click, so any change of selection is left to whoever listens.
 */
package com.raltedex.live.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.HomeTabTitleModel;
import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

import java.util.List;

/**
 * 分类适配器
 */
public class HomeTabAdapter extends FItemRecyclerAdapter<HomeTabTitleModel>
{

    /**
     * Created with this adapter as argument during field initialisation, so it already exists when
     * the constructor body calls it.
     */
    private final SelectManager<HomeTabTitleModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public SelectManager<HomeTabTitleModel> getSelectManager()
    {
        return selectManager;
    }

    public HomeTabAdapter(List<HomeTabTitleModel> titles, Context context)
    {
        super(context);

        selectManager.a(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);

        getDataHolder().a(titles);
    }

    @Override
    public com.sd.lib.adapter.e.FItemViewHolder<HomeTabTitleModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        CategoryHolder holder = new CategoryHolder(R.layout.item_video_category, parent);
        holder.attachAdapter(this);
        return holder;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<HomeTabTitleModel> viewHolder, int position, final HomeTabTitleModel model)
    {
        CategoryHolder holder = (CategoryHolder) viewHolder;

        holder.itemView.setOnClickListener(new android.view.View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, viewHolder.itemView);
            }
        });

        holder.titleView.setText(model.getTitle());

        Resources res = holder.itemView.getResources();

        // Background and text color are set together in both branches, so a recycled row moving
        // between the two styles never mixes them.
        if (getSelectManager().a(model))
        {
            holder.itemView.setBackgroundResource(R.drawable.video_category_selected_shape);
            holder.titleView.setTextColor(res.getColor(R.color.white));
        } else
        {
            holder.itemView.setBackgroundResource(R.drawable.video_category_shape);
            holder.titleView.setTextColor(res.getColor(R.color.black));
        }
    }

    /**
     * Holds the title TextView, found in onCreated from the item_video_category layout; onBindItem
     * stays empty because all binding happens in the adapter's onBindData.
     */
    private static class CategoryHolder extends com.sd.lib.adapter.e.FItemViewHolder<HomeTabTitleModel>
    {
        private TextView titleView;

        private CategoryHolder(int layoutId, ViewGroup parent)
        {
            super(layoutId, parent);
        }

        @Override
        public void onCreated()
        {
            titleView = (TextView) findViewById(R.id.tv_category);
        }

        @Override
        public void onBindItem(int position, HomeTabTitleModel model)
        {

        }
    }
}
