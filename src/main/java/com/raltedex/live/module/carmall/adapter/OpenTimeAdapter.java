/*
 * Lists a vehicle's purchase periods in car_item_act_mall rows and tracks the chosen one through a
 * SelectManager tied to this adapter. Rows check that manager on bind to pick the highlighted or
 * gray style, and taps are reported through notifyItemClick for the owner to act on.
 */
package com.raltedex.live.module.carmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.carmall.R;
import com.raltedex.live.module.carmall.model.OpenTimeModel;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

public class OpenTimeAdapter extends FSimpleItemRecyclerAdapter<OpenTimeModel>
{
    /**
     * Built with this adapter as its argument, so selection works on this adapter's data.
     */
    private final SelectManager<OpenTimeModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public OpenTimeAdapter()
    {
        // SINGLE_MUST_ONE_SELECTED mode is set in the constructor, before any data is added.
        getSelectManager().a(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
    }

    public SelectManager<OpenTimeModel> getSelectManager()
    {
        return selectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.car_item_act_mall;
    }

    @Override
    public void onBindData(final com.sd.lib.adapter.e.FItemViewHolder<OpenTimeModel> holder, final int position, final OpenTimeModel model)
    {
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        tv_time.setText(model.getTime());

        // The true branch uses the main-colour background with white text, the false branch gray
        // on gray; both set background and text colour, so a recycled row never keeps the other
        // style.
        if (getSelectManager().a(model))
        {
            tv_time.setBackgroundResource(R.drawable.res_layer_main_color_corner_l);
            tv_time.setTextColor(getContext().getResources().getColor(R.color.white));
        } else
        {
            tv_time.setBackgroundResource(R.drawable.res_layer_gray_corner_l);
            tv_time.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
        }

        // 点击事件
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
