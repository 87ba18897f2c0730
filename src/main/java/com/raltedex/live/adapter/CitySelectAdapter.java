/*
 * Shows a list of city choices in a RecyclerView where only one city can be selected at a time.
 * The constructor puts the shared select manager into single mode. Each bind asks the manager
 * about the row's model to pick either the selected or the plain background and text color. A row
 * click passes the row's position to the manager and then reports the click to listeners through
 * notifyItemClick.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.SelectCityModel;
import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

import java.util.List;

public class CitySelectAdapter extends FItemRecyclerAdapter<SelectCityModel>
{
    /**
     * Select manager built over this adapter's own data, so its state follows the adapter's list;
     * every bind and click in this class goes through this one instance.
     */
    private final SelectManager<SelectCityModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public CitySelectAdapter(List<SelectCityModel> datas, Activity activity)
    {
        super(activity, datas);
        //单选模式
        getSelectManager().a(SelectManager.Mode.SINGLE);
    }

    public SelectManager<SelectCityModel> getSelectManager()
    {
        return selectManager;
    }

    @Override
    public com.sd.lib.adapter.e.FItemViewHolder<SelectCityModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        return new CityHolder(parent, R.layout.item_location_select);
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<SelectCityModel> holder, int position, final SelectCityModel model)
    {
        CityHolder viewHolder = (CityHolder) holder;
        viewHolder.cityText.setText(model.getCity());
        // The highlighted style (selected-shape background, white text) is used when the manager
        // call on this model returns true, otherwise the normal shape with gray text; both
        // branches set both properties so a recycled row never keeps the previous row's look.
        if (getSelectManager().a(model))
        {
            com.sd.lib.utils.FViewUtil.setBackgroundResource(viewHolder.itemView, R.drawable.video_category_selected_shape);
            viewHolder.cityText.setTextColor(com.sd.lib.context.FContext.get().getResources().getColor(R.color.white));
        } else
        {
            com.sd.lib.utils.FViewUtil.setBackgroundResource(viewHolder.itemView, R.drawable.video_category_shape);
            viewHolder.cityText.setTextColor(com.sd.lib.context.FContext.get().getResources().getColor(R.color.gray_6));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Uses the position captured at bind time; the manager call runs before
                // notifyItemClick, so listeners see the manager after it has handled this
                // position.
                getSelectManager().a(position, true);
                notifyItemClick(model, viewHolder.itemView);
            }
        });
    }

    private static class CityHolder extends com.sd.lib.adapter.e.FItemViewHolder<SelectCityModel>
    {
        private TextView cityText;

        private CityHolder(ViewGroup parent, int layoutId)
        {
            super(layoutId, parent);
        }

        @Override
        public void onCreated()
        {
            // The city label is looked up once when the holder is created; onBindData writes to
            // this cached view instead of searching the layout again.
            cityText = (TextView) findViewById(R.id.tv_location);
        }

        @Override
        public void onBindItem(int position, SelectCityModel model)
        {

        }
    }
}
