/*
 * Binds video feed items to rows showing an avatar, a count, a caption with mentioned users
 * processed, a nickname and a cover. The cover uses the GIF when there is one and the photo
 * otherwise. Tapping a row opens SMVVideoPlayActivity with that row's position and a copy of the
 * adapter's whole list, so the player starts on the tapped video. As in the other adapters, the
 * holder looks up its views once and the adapter's onBindData fills them.
 */
package com.raltedex.module_small_video.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.raltedex.module_small_video.utils.SMVAtUserTextUtils;
import com.sd.lib.adapter.SimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.libcore.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品列表
 */
public class VideoFeedAdapter extends SimpleRecyclerAdapter<SMVideoInfoModel>
{
    public VideoFeedAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public RecyclerViewHolder<SMVideoInfoModel> onCreateHolder(ViewGroup parent, int viewType)
    {
        return new VideoFeedHolder(R.layout.sv_item_user_video, parent);
    }

    @Override
    public void onBindData(RecyclerViewHolder<SMVideoInfoModel> holder, final int position, final SMVideoInfoModel model)
    {
        // The cast holds because onCreateHolder only creates VideoFeedHolder instances.
        VideoFeedHolder viewHolder = (VideoFeedHolder) holder;
        ImageLoader.loadImage(model.getInfo().getHead_image()).into(viewHolder.avatarView);
        viewHolder.playCountView.setText(model.getInfo().getDigg_count());
        // Builds the caption by passing the content text and the at-user list through
        // SMVAtUserTextUtils.
        viewHolder.titleView.setText(SMVAtUserTextUtils.processAtUserText(model.getInfo().getContent(), model.getInfo().getAt_user_list(), -1));
        viewHolder.nickNameView.setText(model.getInfo().getNick_name());
        // The GIF is preferred whenever its URL is non-empty. An item with an empty or null GIF
        // URL loads its photo instead.
        if (TextUtils.isEmpty(model.getInfo().getGif_image()))
        {
            Glide.with(viewHolder.coverView.getContext()).load(model.getInfo().getPhoto_image()).into(viewHolder.coverView);
        } else
        {
            Glide.with(viewHolder.coverView.getContext()).load(model.getInfo().getGif_image()).into(viewHolder.coverView);
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The adapter's context is cast to Activity, so it has to be created with an
                // Activity context.
                Activity act = (Activity) getContext();
                List<SMVideoInfoModel> items = getDataHolder().getData();
                // Copies the adapter's current data into a new ArrayList, so the player gets its
                // own list that later adapter updates do not change.
                ArrayList<SMVideoInfoModel> temp = new ArrayList<>(items);
                // The position captured at bind time indexes into the copied list. For example,
                // tapping the third row starts the player at index 2.
                SMVVideoPlayActivity.start(act, position, temp);
            }
        });
    }

    private static class VideoFeedHolder extends RecyclerViewHolder<SMVideoInfoModel>
    {
        private View rootView;
        private ImageView coverView;
        private TextView playCountView;
        private TextView titleView;
        private TextView nickNameView;
        private CircleImageView avatarView;

        private VideoFeedHolder(int layoutId, ViewGroup parent)
        {
            super(layoutId, parent);
        }

        /**
         * Left empty because the adapter's onBindData fills the row.
         */
        @Override
        public void onBindData(int position, SMVideoInfoModel model)
        {

        }

        /**
         * Runs once per holder, so each view lookup is reused on every rebind.
         */
        @Override
        public void onCreate()
        {
            rootView = findViewById(R.id.fl_root);
            coverView = findViewById(R.id.iv_video_cover);
            playCountView = findViewById(R.id.tv_play_count);
            titleView = findViewById(R.id.tv_title);
            nickNameView = findViewById(R.id.tv_nick_name);
            avatarView = findViewById(R.id.iv_por);
        }
    }
}
