/*
 * Shows a user's short videos as cards that carry only a cover image and the digg count. Taps on a
 * card are reported through the base adapter's item-click notification with the row's model, which
 * leaves any navigation to whoever listens.
 */
package com.raltedex.module_small_video.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class SMVUserVideoAdapter extends FRecyclerAdapter<SMVideoInfoModel> {

    public SMVUserVideoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public FRecyclerViewHolder<SMVideoInfoModel> onCreateVHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.smv_item_user_video, parent);
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SMVideoInfoModel> holder, final int position, final SMVideoInfoModel model) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the still photo image is used as the cover here, never a GIF.
        GlideUtil.load(model.getInfo().getPhoto_image()).into(viewHolder.iv_video_cover);
        viewHolder.tv_play_count.setText(model.getInfo().getDigg_count());
        viewHolder.fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model passed is the one captured when this row was bound.
                notifyItemClick(model, v);
            }
        });
    }

    private static class ViewHolder extends FRecyclerViewHolder<SMVideoInfoModel> {

        private View fl_root;
        private ImageView iv_video_cover;
        private TextView tv_play_count;

        private ViewHolder(int layoutId, ViewGroup parent) {
            super(parent, layoutId);
        }

        @Override
        public void onCreate() {
            fl_root = findViewById(R.id.fl_root);
            iv_video_cover = findViewById(R.id.iv_video_cover);
            tv_play_count = findViewById(R.id.tv_play_count);
        }

        /**
         * This is empty because the adapter binds the views itself.
         */
        @Override
        public void onBindData(int position, SMVideoInfoModel item) {

        }
    }
}
