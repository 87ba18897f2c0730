/*
 * Binds host center menu entries into a RecyclerView, each row showing an icon and a name, and
 * forwards a tap on the whole row as an item click carrying that entry.
 */
package com.raltedex.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.UserMenuModel;
import com.raltedex.live.module.common.image.ImageLoader;
import com.sd.lib.adapter.SimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

public class HostCenterMenuAdapter extends SimpleRecyclerAdapter<UserMenuModel> {
    public HostCenterMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_live_host_center_menu;
    }

    @Override
    public void onBindData(RecyclerViewHolder<UserMenuModel> holder, int position, final UserMenuModel model) {
        final ImageView iv_icon = (ImageView) holder.findViewById(R.id.iv_icon);
        final TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);

        // The icon comes from the entry's resource icon value and is loaded through the module's
        // ImageLoader into the row's image view.
        ImageLoader.loadImage(model.getResIcon()).into(iv_icon);

        tv_name.setText(model.getName());

        // The listener sits on holder.itemView so that the whole row is tappable; it is set again
        // on each bind so the click reports the entry now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            notifyItemClick(model, v);
            }
        });
    }
}
