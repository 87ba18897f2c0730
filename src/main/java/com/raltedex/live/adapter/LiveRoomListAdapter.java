/*
 * Lists live rooms in a recycler, reusing the society list row layout. On every bind the row's
 * views are looked up again, the leader icon is hidden, and the row is filled: cover, city, title
 * or nickname, a distance label, live state with an icon chosen by whether the state mentions 付费,
 * PK badge, fee and game label. The room model is stored as the row's tag. One shared click
 * listener reads that tag back and opens the room screen through the router.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltedex.live.R;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.module_live.activity.FanLiveActivity;
import com.sd.lib.adapter.SimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.utils.TextViewUtils;
import com.sd.lib.utils.ViewUtils;

public class LiveRoomListAdapter extends SimpleRecyclerAdapter<LiveRoomModel> {

    public LiveRoomListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.society_item_society_list;
    }

    @Override
    public void onBindData(RecyclerViewHolder<LiveRoomModel> holder, int position, LiveRoomModel itemType) {
        // Views are looked up on each bind rather than cached in a holder. Because the layout is
        // shared with the society list, its leader and people labels carry city and distance here.
        ImageView ivImage = (ImageView) holder.findViewById(R.id.iv_image);
        ImageView ivIsPk = (ImageView) holder.findViewById(R.id.iv_is_pk);
        TextView tvLeaderName = (TextView) holder.findViewById(R.id.tv_leader_name);
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvPeopleNumber = (TextView) holder.findViewById(R.id.tv_people_number);
        TextView tvLiveState = (TextView) holder.findViewById(R.id.tv_live_state);
        TextView tvLiveFee = (TextView) holder.findViewById(R.id.tv_live_fee);
        TextView tvGameState = (TextView) holder.findViewById(R.id.tv_game_state);
        // The leader icon is hidden on every bind.
        holder.findViewById(R.id.tv_leader_icon).setVisibility(View.GONE);

        LiveRoomModel item = itemType;
        ImageLoader.loadImage(item.getLive_image()).into(ivImage);

        String city = item.getCity();
        // The leader-name label shows the city, and the city is passed as both the text and its
        // default.
        TextViewUtils.setTextOrDefault(tvLeaderName, city, city);

        // Shows the title, with the nickname passed as the default.
        TextViewUtils.setTextOrDefault(tvName, item.getTitle(), item.getNick_name());

        // The people-number label shows distance in this list: an enlarged number followed by its
        // unit.
        SpannableStringBuilder peopleText = buildDistanceText(item);
        TextViewUtils.setTextOrDefault(tvPeopleNumber, peopleText, peopleText);

        String liveState = item.getLive_state();
        TextViewUtils.setText(tvLiveState, liveState);
        // A state containing 付费 gets the fee icon. An empty state, or any other text, gets the
        // live icon.
        if (TextUtils.isEmpty(liveState) || !liveState.contains("付费")) {
            tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_state, 0, 0, 0);
        } else {
            tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_fee, 0, 0, 0);
        }

        // The PK badge shows only when is_pk is exactly 1.
        if (item.getIs_pk() == 1) {
            ivIsPk.setVisibility(View.VISIBLE);
        } else {
            ivIsPk.setVisibility(View.GONE);
        }

        TextViewUtils.setText(tvLiveFee, item.getLivePayFee());

        //游戏状态
        if (item.getIs_gaming() == 1) {
            ViewUtils.setVisibility(tvGameState, View.VISIBLE);
            tvGameState.setText(item.getGame_name());
        } else {
            ViewUtils.setVisibility(tvGameState, View.GONE);
        }

        //---------------------------------------- 设置点击事件 ----------------------------------------
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Joins the distance number, drawn 1.6 times larger, with its unit at normal size. For
     * example, number 2.3 and unit km give a large 2.3 followed by km. The number must not be
     * null, because SpannableString needs a source text.
     */
    private SpannableStringBuilder buildDistanceText(LiveRoomModel model) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String number = model.getDistance_number();
        SpannableString numberSpan = new SpannableString(number);
        numberSpan.setSpan(new RelativeSizeSpan(1.6f), 0, numberSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(numberSpan);

        String unit = model.getDistance_unit();
        ssb.append(unit);

        return ssb;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rows without a tag are ignored.
            if (v.getTag() == null) {
                return;
            }

            LiveRoomModel tag = (LiveRoomModel) v.getTag();
            // Uses the same route and extras as the cover click in the hot list.
            ARouter.getInstance()
                    .build("/fan/liveRoom")
                    .withString(FanLiveActivity.CREATOR_ID_KEY, tag.getUser_id())
                    .withInt(FanLiveActivity.LIVE_IN_KEY, tag.getLive_in())
                    .withInt(FanLiveActivity.ROOM_ID_KEY, tag.getRoom_id())
                    .withString(FanLiveActivity.LOADING_IMG_URL_KEY, tag.getLive_image())
                    .navigation();
        }
    };
}
