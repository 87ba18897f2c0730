/*
 * A RecyclerView adapter for picking one location from a list of map POIs. Position 0 is a "none"
 * row with its own layout and shows only a check mark. Every other row shows the POI's title and
 * snippet with a check mark when selected. Tapping any row selects that row's model. getSelected
 * turns the current choice into a display string.
 */
package com.raltedex.live.module.smv.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.raltedex.live.module.smv.R;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FViewBinder;

public class SmvLocationAdapter extends FSimpleRecyclerAdapter<PoiItem>
{
    private final SelectManager<PoiItem> mSelectManager = new FAdapterSelectManager<>(this);

    public SmvLocationAdapter()
    {
        // Single-selection mode in which one item is meant to stay selected.
        mSelectManager.setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        // View type 0 comes only from position 0, as set in getItemViewType.
        if (viewType == 0)
        {
            return R.layout.smv_item_none;
        } else
        {
            return R.layout.smv_item_location;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only the first row gets the "none" layout, whatever its model holds.
        if (position == 0)
        {
            return 0;
        } else
        {
            return 1;
        }
    }

    @Override
    public void onBindData(FRecyclerViewHolder<PoiItem> holder, int position, final PoiItem model)
    {
        if (getItemViewType(position) == 0)
        {
            TextView tv_none = holder.findViewById(R.id.tv_none);
            ImageView iv_check_none = holder.findViewById(R.id.iv_check_none);

            if (mSelectManager.isSelected(model))
            {
                iv_check_none.setVisibility(View.VISIBLE);
            } else
            {
                iv_check_none.setVisibility(View.GONE);
            }

        } else
        {
            TextView tv_name = holder.findViewById(R.id.tv_name);
            TextView tv_desc = holder.findViewById(R.id.tv_desc);
            ImageView iv_check = holder.findViewById(R.id.iv_check);
            // A null model leaves the name, description and check mark as they are.
            if (model != null)
            {
                FViewBinder.setTextView(tv_name, model.getTitle(), "");
                FViewBinder.setTextView(tv_desc, model.getSnippet(), "");

                if (mSelectManager.isSelected(model))
                {
                    iv_check.setVisibility(View.VISIBLE);
                } else
                {
                    iv_check.setVisibility(View.GONE);
                }
            }
        }

        // Each bind installs a fresh listener, so a recycled holder always selects its current
        // model.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mSelectManager.setSelected(model, true);
            }
        });

    }


    public String getSelected()
    {
        // Index 0 is the "none" row, so the result is the tip string and not a POI title.
        if (mSelectManager.getSelectedIndex() == 0)
        {
            return getContext().getString(R.string.smv_location_tip3);
        } else
        {
            // With nothing selected the result is an empty string.
            if (mSelectManager.getSelectedItem() == null)
            {
                return "";
            }
            return mSelectManager.getSelectedItem().getTitle();
        }

    }

}
