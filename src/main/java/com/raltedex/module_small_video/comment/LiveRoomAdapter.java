/*
 * Binds live room models to list rows. Each row shows a cover image, a title that falls back to
 * the nickname, the watch count, the city, a state line with an icon chosen from its text, a fee
 * line and an optional game label. Tapping a row enters that room. The holder only looks up its
 * views once. All binding happens in the adapter's onBindData, which casts each holder back to
 * LiveRoomHolder to reach those views.
 */
package com.raltedex.module_small_video.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.image.ImageLoader;
import com.sd.lib.adapter.SimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.utils.TextViewUtils;
import com.sd.lib.utils.ViewUtils;

/**
 * Live room
 */
public class LiveRoomAdapter extends SimpleRecyclerAdapter<LiveRoomModel>
{
    @Override
    public RecyclerViewHolder<LiveRoomModel> onCreateHolder(ViewGroup parent, int viewType)
    {
        return new LiveRoomHolder(R.layout.smv_item_search_live, parent);
    }

    @Override
    public void onBindData(RecyclerViewHolder<LiveRoomModel> holder, int position, final LiveRoomModel model)
    {
        // The cast always holds because onCreateHolder only ever creates LiveRoomHolder instances.
        LiveRoomHolder viewHolder = (LiveRoomHolder) holder;

        ImageLoader.loadImage(model.getLive_image()).into(viewHolder.cover);
        String title = model.getTitle();
        // A null or empty title falls back to the nickname. For example, a room with no title but
        // the nickname "abc" shows "abc".
        if (TextUtils.isEmpty(title))
        {
            title = model.getNick_name();
        }

        viewHolder.titleView.setText(title);
        viewHolder.watchCountView.setText(model.getWatch_number());
        viewHolder.placeView.setText(model.getCity());

        String mLiveState = model.getLive_state();
        TextViewUtils.setText(viewHolder.stateView, mLiveState);

        // A state text containing the literal paid marker gets the fee icon. Any other text, or an
        // empty one, gets the normal state icon. Both branches set the icon so a recycled row
        // never keeps the previous room's icon.
        if (!TextUtils.isEmpty(mLiveState) && mLiveState.contains("付费"))
        {
            viewHolder.stateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_fee, 0, 0, 0);
        } else
        {
            viewHolder.stateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_state, 0, 0, 0);
        }

        TextViewUtils.setText(viewHolder.feeView, model.getLivePayFee());

        // Only an is_gaming value of 1 shows the game label. Every other value hides it
        // explicitly, so a recycled row never shows a stale game name.
        if (model.getIs_gaming() == 1)
        {
            ViewUtils.setVisibility(viewHolder.gameView, View.VISIBLE);
            String name = model.getGame_name();
            viewHolder.gameView.setText(name);
        } else
        {
            ViewUtils.setVisibility(viewHolder.gameView, View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The adapter's context is cast to Activity here, so the adapter has to be created
                // with an Activity context.
                LiveModuleHelper.enterLiveRoom(model, (Activity) getContext());
            }
        });

    }

    private static class LiveRoomHolder extends RecyclerViewHolder<LiveRoomModel>
    {
        private ImageView cover;
        private TextView titleView;
        private TextView watchCountView;
        private TextView placeView;
        private TextView stateView;
        private TextView feeView;
        private TextView gameView;

        private LiveRoomHolder(int layoutId, ViewGroup parent)
        {
            super(layoutId, parent);
        }

        /**
         * Left empty because the adapter's onBindData fills the row.
         */
        @Override
        public void onBindData(int position, LiveRoomModel model)
        {

        }

        /**
         * Runs once per holder, so each view lookup is done once and reused on every rebind.
         */
        @Override
        public void onCreate()
        {
            cover = findViewById(R.id.iv_room_image);
            titleView = findViewById(R.id.tv_room_title);
            watchCountView = findViewById(R.id.tv_room_watcher);
            placeView = findViewById(R.id.tv_room_place);
            stateView = findViewById(R.id.tv_live_state);
            feeView = findViewById(R.id.tv_live_fee);
            gameView = findViewById(R.id.tv_game_state);
        }
    }
}
