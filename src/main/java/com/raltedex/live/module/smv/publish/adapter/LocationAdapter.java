/*
 * Lists location results as rows. Position 0 always uses a separate "none" layout and every later
 * position uses the location layout. Each row shows a check mark according to the shared select
 * manager, a click on any row goes to that manager, and getTipText reads the manager back to build
 * the label shown to the user.
 */
package com.raltedex.live.module.smv.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.raltedex.live.module.smv.R;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FViewBinder;

public class LocationAdapter extends FSimpleItemRecyclerAdapter<PoiItem>
{
    /**
     * The mode is set once in the constructor, and every bind, click and getTipText call goes
     * through this same instance.
     */
    private final SelectManager<PoiItem> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public LocationAdapter()
    {
        selectManager.a(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        // View type 0 maps to the none layout; any other type, in practice 1, maps to the location
        // layout.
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
        // Only the first position is type 0, so the none row is position 0 whatever item the list
        // holds there.
        if (position == 0)
        {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<PoiItem> holder, final int position, final PoiItem poiItem)
    {
        if (getItemViewType(position) == 0)
        {
            TextView tv_none = (TextView) holder.findViewById(R.id.tv_none);
            ImageView iv_check_none = (ImageView) holder.findViewById(R.id.iv_check_none);

            if (selectManager.a(poiItem))
            {
                iv_check_none.setVisibility(View.VISIBLE);
            } else
            {
                iv_check_none.setVisibility(View.GONE);
            }

        } else
        {
            TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
            TextView tv_desc = (TextView) holder.findViewById(R.id.tv_desc);
            ImageView iv_check = (ImageView) holder.findViewById(R.id.iv_check);

            if (poiItem != null)
            {
                FViewBinder.setTextView(tv_name, poiItem.getTitle(), "");
                FViewBinder.setTextView(tv_desc, poiItem.getSnippet(), "");

                if (selectManager.a(poiItem))
                {
                    iv_check.setVisibility(View.VISIBLE);
                } else
                {
                    iv_check.setVisibility(View.GONE);
                }
            }

        }

        // The click listener is set for both row types and passes the row's item, null or not, to
        // the same call with true.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectManager.a(poiItem, true);
            }
        });
    }

    public String getTipText()
    {

        // When selectManager.b() is 0 the fixed tip string is returned; otherwise it returns the
        // title of the item from selectManager.d(), or an empty string when that item is null.
        if (selectManager.b() == 0)
        {
            return getContext().getString(R.string.smv_location_tip3);
        } else
        {
            PoiItem poiItem = selectManager.d();
            if (poiItem == null)
            {
                return "";
            }
            return poiItem.getTitle();
        }

    }
}
