/*
 * Shows a user's videos as rows with a cover image and a count, and passes row taps to the
 * adapter's item-click callback. The holder looks up its three views once, and the adapter's
 * onBindData fills them after casting each holder back to UserVideoHolder.
 */
package com.raltedex.module_small_video.comment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.adapter.SimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

/**
 * User video list
 */
public class UserVideoAdapter extends SimpleRecyclerAdapter<SMVideoInfoModel>
{
    public UserVideoAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public RecyclerViewHolder<SMVideoInfoModel> onCreateHolder(ViewGroup parent, int viewType)
    {
        return new UserVideoHolder(R.layout.smv_item_user_video, parent);
    }

    @Override
    public void onBindData(RecyclerViewHolder<SMVideoInfoModel> holder, int position, final SMVideoInfoModel model)
    {
        // The cast holds because onCreateHolder only creates UserVideoHolder instances.
        UserVideoHolder viewHolder = (UserVideoHolder) holder;
        ImageLoader.loadImage(model.getInfo().getPhoto_image()).into(viewHolder.coverView);
        // The play-count view shows the video's digg count.
        viewHolder.playCountView.setText(model.getInfo().getDigg_count());

        viewHolder.rootView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes the bound model and the tapped view to whatever item-click callback is
                // registered on the adapter.
                UserVideoAdapter.this.notifyItemClick(model, v);
            }
        });
    }

    private static class UserVideoHolder extends RecyclerViewHolder<SMVideoInfoModel>
    {
        private View rootView;
        private ImageView coverView;
        private TextView playCountView;

        private UserVideoHolder(int layoutId, ViewGroup parent)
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
        }
    }
}
