/*
 * Binds car mall vehicle items into car_item_mall rows, showing icon, name, price and the
 * configured currency label. Each bind puts a click listener on the whole row that reports the
 * bound model through notifyItemClick, so the adapter's owner decides what a tap does.
 */
package com.raltedex.live.module.carmall.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.carmall.R;
import com.raltedex.live.module.carmall.config.CarMallConfig;
import com.raltedex.live.module.carmall.model.CarVehicleItemModel;
import com.raltedex.live.module.common.image.ImageLoader;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;

public class CarVehicleAdapter extends FSimpleItemRecyclerAdapter<CarVehicleItemModel>
{
    public CarVehicleAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.car_item_mall;
    }

    /**
     * Runs for every bind, recycled rows included, so each text and the click listener are set
     * again and overwrite the previous item's values.
     */
    @Override
    public void onBindData(final com.sd.lib.adapter.e.FItemViewHolder<CarVehicleItemModel> holder, final int position, final CarVehicleItemModel model)
    {
        ImageView iv_icon = (ImageView) holder.findViewById(R.id.iv_icon);
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        TextView tv_money = (TextView) holder.findViewById(R.id.tv_money);
        TextView tv_diamond_name = (TextView) holder.findViewById(R.id.tv_diamond_name);

        ImageLoader.loadImage(model.getIcon()).into(iv_icon);
        tv_name.setText(model.getName());
        tv_money.setText(model.getMoney());

        // Read on every bind so the label follows the current CarMallConfig value; it is the same
        // for all rows.
        String configName = CarMallConfig.instance.getConfigName();
        tv_diamond_name.setText(configName);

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
