/*
 * Binds each UserMenuModel to an item_user_menu recycler row, loading its resIcon through
 * ImageLoader into the icon view and setting its name, and forwards a row tap to the adapter's
 * item click with the model and the tapped view.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.UserMenuModel;
import com.raltedex.live.module.common.image.ImageLoader;

/**
 * 我的页面菜单适配器
 */
public class UserMenuAdapter extends com.sd.lib.adapter.FSimpleItemRecyclerAdapter<UserMenuModel>
{
    public UserMenuAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_user_menu;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<UserMenuModel> holder, int position, final UserMenuModel model)
    {
        ImageView iv_icon = holder.findViewById(R.id.iv_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);

        ImageLoader.loadImage(model.getResIcon()).into(iv_icon);

        tv_name.setText(model.getName());

        // A new listener on each bind ties the click to the model now in this row, so a recycled
        // row reports its current item.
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
