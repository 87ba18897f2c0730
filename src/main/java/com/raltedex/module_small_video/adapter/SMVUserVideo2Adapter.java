/*
 * Binds a user's short videos into cards that show a cover, the author's avatar and nickname, a
 * caption with @-mentions processed, and the digg count. The cover uses the GIF image when one is
 * present and otherwise falls back to the still photo. Tapping a card opens SMVVideoPlayActivity
 * with a copy of the current list and the tapped position, so the player works on the same videos.
 * Views are looked up once per holder in ViewHolder.onCreate, and all binding is done in the
 * adapter.
 */
package com.raltedex.module_small_video.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.raltedex.module_small_video.utils.SMVAtUserTextUtils;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.libcore.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SMVUserVideo2Adapter extends FRecyclerAdapter<SMVideoInfoModel> {

    public SMVUserVideo2Adapter(Activity activity) {
        super(activity);
    }

    @Override
    public FRecyclerViewHolder<SMVideoInfoModel> onCreateVHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.sv_item_user_video, parent);
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SMVideoInfoModel> holder, final int position, final SMVideoInfoModel model) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideUtil.load(model.getInfo().getHead_image()).into(viewHolder.iv_por);
        // The view named for play count is filled with the digg count.
        viewHolder.tv_play_count.setText(model.getInfo().getDigg_count());
        viewHolder.tv_title.setText(SMVAtUserTextUtils.processAtUserText(model.getInfo().getContent(), model.getInfo().getAt_user_list(), -1));
        viewHolder.tv_nick_name.setText(model.getInfo().getNick_name());
        // An empty or null GIF URL selects the photo image; any non-empty GIF URL takes priority.
        if(TextUtils.isEmpty(model.getInfo().getGif_image())){
            Glide.with(viewHolder.iv_video_cover.getContext())
                    .load(model.getInfo().getPhoto_image())
                    .into(viewHolder.iv_video_cover);
        }else{
            Glide.with(viewHolder.iv_video_cover.getContext())
                    .load(model.getInfo().getGif_image())
                    .into(viewHolder.iv_video_cover);
        }

        viewHolder.fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This casts the adapter's context to Activity; the constructor takes an Activity.
                Activity activity = (Activity) getContext();
                List<SMVideoInfoModel> lists = getDataHolder().getData();
                // A new ArrayList is built from the current data and passed on, rather than the
                // adapter's own list. The captured position indexes into this copy.
                ArrayList<SMVideoInfoModel> videoInfoModelArrayList = new ArrayList<SMVideoInfoModel>(lists);
                SMVVideoPlayActivity.start(activity, position, videoInfoModelArrayList);
            }
        });
    }

    /**
     * Keeps the child views found once in onCreate, so each bind reuses them instead of searching
     * the layout again.
     */
    private static class ViewHolder extends FRecyclerViewHolder<SMVideoInfoModel> {

        private View fl_root;
        private ImageView iv_video_cover;
        private CircleImageView iv_por;
        private TextView tv_play_count;
        private TextView tv_nick_name;
        private TextView tv_title;

        private ViewHolder(int layoutId, ViewGroup parent) {
            super(parent, layoutId);
        }

        @Override
        public void onCreate() {
            fl_root = findViewById(R.id.fl_root);
            iv_video_cover = findViewById(R.id.iv_video_cover);
            tv_play_count = findViewById(R.id.tv_play_count);
            tv_title = findViewById(R.id.tv_title);
            tv_nick_name = findViewById(R.id.tv_nick_name);
            iv_por = findViewById(R.id.iv_por);
        }

        /**
         * This is left empty because the outer adapter's onBindData fills the views.
         */
        @Override
        public void onBindData(int position, SMVideoInfoModel item) {

        }
    }
}
