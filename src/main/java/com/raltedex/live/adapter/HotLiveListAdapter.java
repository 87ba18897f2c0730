/*
 * Shows hot live rooms in a recycler list, using one card layout per room. The adapter only
 * creates holders. Each holder looks up its views once when it is created, then fills them from
 * the room model in onBindModel: avatar, verification badge, live state and fee, nickname, city,
 * watch count, cover, title and an optional game label. Tapping the avatar opens the owner's home
 * page. Tapping the cover opens the room screen through the router, passing the creator id, live
 * flag, room id and cover URL.
 */
package com.raltedex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.module_live.activity.FanLiveActivity;
import com.raltedex.module_live.utils.LiveUtils;
import com.sd.lib.adapter.RecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.TextViewUtils;
import com.sd.lib.utils.ViewUtils;

public class HotLiveListAdapter extends RecyclerAdapter<LiveRoomModel> {

    @Override
    public RecyclerViewHolder<LiveRoomModel> onCreateHolder(ViewGroup parent, int viewType) {
        return new HotLiveViewHolder(R.layout.item_live_tab_hot, parent);
    }

    /**
     * Left empty because HotLiveViewHolder.onBindModel sets all row content.
     */
    @Override
    public void onBindData(RecyclerViewHolder<LiveRoomModel> holder, int position, LiveRoomModel model) {

    }


    public static class HotLiveViewHolder extends RecyclerViewHolder<LiveRoomModel> {

        private ImageView headImage;
        private ImageView vIcon;
        private TextView nickname;
        private TextView city;
        private TextView watchNumber;
        private ImageView roomImage;
        private TextView topic;
        private TextView liveState;
        private TextView liveFee;
        private TextView gameState;

        public HotLiveViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }


        @Override
        public void onCreate() {
            // Views are found once per holder, so each rebind only has to set values.
            headImage = (ImageView) findViewById(R.id.iv_head);
            vIcon = (ImageView) findViewById(R.id.iv_head_small);
            nickname = (TextView) findViewById(R.id.tv_nickname);
            city = (TextView) findViewById(R.id.tv_city);
            watchNumber = (TextView) findViewById(R.id.tv_watch_number);
            roomImage = (ImageView) findViewById(R.id.iv_room_image);
            topic = (TextView) findViewById(R.id.tv_topic);
            liveState = (TextView) findViewById(R.id.tv_live_state);
            liveFee = (TextView) findViewById(R.id.tv_live_fee);
            gameState = (TextView) findViewById(R.id.tv_game_state);
        }

        @Override
        public void onBindModel(int position, final LiveRoomModel model) {
            // Images load through Glide using the context held by ContextHolder, rather than the
            // hosting activity.
            Glide.with(ContextHolder.get()).load(model.getHead_image()).apply(new HeadImageOptions()).into(headImage);
            /**
             * 认证
             */
            if (!TextUtils.isEmpty(model.getV_icon())) {
                // With no icon URL the badge is set to GONE so it takes no space. It is set back
                // to VISIBLE for rows that have an icon, because holders are recycled between
                // rooms.
                ViewUtils.setVisibility(vIcon, View.VISIBLE);
                Glide.with(ContextHolder.get()).load(model.getV_icon()).apply(new ImageOptions()).into(vIcon);
            } else {
                ViewUtils.setVisibility(vIcon, View.GONE);
            }

            /**
             * 直播状态
             */
            TextViewUtils.setText(liveState, model.getLive_state());
            TextViewUtils.setText(liveFee, model.getLivePayFee());

            nickname.setText(model.getNick_name());
            city.setText(model.getCity());
            watchNumber.setText(model.getWatch_number());

            Glide.with(ContextHolder.get()).load(model.getLive_image()).apply(new ImageOptions()).into(roomImage);
            TextViewUtils.setText(topic, model.getTitle());

            // The game name shows only when is_gaming is exactly 1; any other value hides the
            // label.
            if (model.getIs_gaming() == 1) {
                ViewUtils.setVisibility(gameState, View.VISIBLE);
                gameState.setText(model.getGame_name());
            } else {
                ViewUtils.setVisibility(gameState, View.GONE);
            }

            // Listeners are replaced on every bind so they capture the current model, not the room
            // a recycled holder showed before.
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the room owner's home page from the activity that LiveUtils reports as
                    // current.
                    LiveModuleHelper.openHomePage(LiveUtils.getCurrentActivity(), model.getUser_id());
                }
            });

            roomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route path and extra keys must match what the live room screen reads.
                    // The cover URL is passed under the loading-image key.
                    ARouter.getInstance()
                            .build("/fan/liveRoom")
                            .withString(FanLiveActivity.CREATOR_ID_KEY, model.getUser_id())
                            .withInt(FanLiveActivity.LIVE_IN_KEY, model.getLive_in())
                            .withInt(FanLiveActivity.ROOM_ID_KEY, model.getRoom_id())
                            .withString(FanLiveActivity.LOADING_IMG_URL_KEY, model.getLive_image())
                            .navigation();
                }
            });
        }
    }
}
