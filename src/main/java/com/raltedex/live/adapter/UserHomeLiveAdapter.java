/*
 * RecyclerView adapter for live entries showing a cover image, title, begin time and watch count.
 * A row click is forwarded through notifyItemClickCallback with that row's model.
 */
package com.raltedex.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.ItemApp_user_reviewModel;
import com.sd.lib.adapter.SimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

public class UserHomeLiveAdapter extends SimpleRecyclerAdapter<ItemApp_user_reviewModel> {

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.live_item_user_home_live;
    }

    @Override
    public void onBindData(RecyclerViewHolder<ItemApp_user_reviewModel> holder, int position, final ItemApp_user_reviewModel model) {
        ImageView iv_image = (ImageView) holder.findViewById(R.id.iv_image);
        TextView tv_title = (TextView) holder.findViewById(R.id.tv_title);
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        TextView tv_play_num = (TextView) holder.findViewById(R.id.tv_play_num);

        // Glide is started from the image view's own context, since this adapter is created
        // without one.
        Glide.with(iv_image.getContext())
                .load(model.getLive_image())
                .into(iv_image);
        tv_title.setText(model.getTitle());
        tv_time.setText(model.getBegin_time_format());
        tv_play_num.setText(model.getWatch_number_format());

        // A new listener is made on each bind so that a recycled holder reports its current model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                notifyItemClickCallback(model, v);
            }
        });
    }
}
