/*
 * Binds the user's own vehicles into car_item_my_mall rows with icon, name and expire time, plus a
 * use label that depends on whether the vehicle is current. Only tv_use carries a click listener,
 * which passes the row's model to notifyItemClick, so tapping elsewhere in the row reports
 * nothing.
 */
package com.raltedex.live.module.carmall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.carmall.R;
import com.raltedex.live.module.carmall.model.UserVehicleModel;
import com.raltedex.live.module.common.image.ImageLoader;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;

public class UserVehicleAdapter extends FSimpleItemRecyclerAdapter<UserVehicleModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.car_item_my_mall;
    }

    @Override
    public void onBindData(final com.sd.lib.adapter.e.FItemViewHolder<UserVehicleModel> holder, final int position, final UserVehicleModel model)
    {
        ImageView iv_icon = (ImageView) holder.findViewById(R.id.iv_icon);
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        TextView tv_use = (TextView) holder.findViewById(R.id.tv_use);

        // Only a value of exactly 1 selects car_my_mall_list_text_4; 0 or any other value shows
        // car_my_mall_list_text_3.
        if (model.getCurrent_vehicle() == 1)
        {
            tv_use.setText(getContext().getString(R.string.car_my_mall_list_text_4));
        } else
        {
            tv_use.setText(getContext().getString(R.string.car_my_mall_list_text_3));
        }

        ImageLoader.loadImage(model.getIcon()).into(iv_icon);
        tv_name.setText(model.getName());
        // The expire time is shown as the model gives it, with no formatting here.
        tv_time.setText(model.getExpire_time());

        // 点击事件
        tv_use.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, v);
            }
        });
    }
}
