/*
 * Binds a mixed list of live rooms and playback records into one row layout. onBindData checks
 * each item's runtime type and fills the same cached holder views from either model, then stores
 * the item as the row tag. A single click listener later reads that tag and either enters the live
 * room or joins the playback through LiveModuleHelper. Watcher counts become an enlarged number
 * followed by a person unit: computed from a numeric count for rooms, cut from preformatted text
 * for playbacks. Items of any other type get only the tag and listener, so their views keep
 * whatever a recycled holder last showed.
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

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.JoinPlayBackData;
import com.raltedex.live.model.LivePlaybackModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.image.ImageLoader;
import com.sd.lib.adapter.RecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.utils.NumberUtils;
import com.sd.lib.utils.TextViewUtils;
import com.sd.lib.utils.ViewUtils;

public class SocietyListAdapter extends RecyclerAdapter<Object> {

    @Override
    public RecyclerViewHolder<Object> onCreateHolder(ViewGroup parent, int viewType) {
        return new SocietyViewHolder(R.layout.society_item_society_list, parent);
    }

    @Override
    public void onBindData(RecyclerViewHolder<Object> holder, int position, Object itemType) {
        // onCreateHolder builds only SocietyViewHolder, so this cast holds for every row.
        SocietyViewHolder holderView = (SocietyViewHolder) holder;
        if (itemType instanceof LiveRoomModel) {
            LiveRoomModel models = (LiveRoomModel) itemType;
            // The headImage field is bound to iv_image, so rooms show the owner's avatar in the
            // layout's main image.
            ImageLoader.loadImage(models.getHead_image()).into(holderView.headImage);

            TextViewUtils.setTextOrDefault(holderView.leaderName, models.getCity(), models.getCity());
            TextViewUtils.setTextOrDefault(holderView.name, models.getTitle(), models.getNick_name());

            // The watch number must be a decimal integer string. Anything else, including null,
            // makes Long.valueOf throw NumberFormatException.
            long peopleCount = Long.valueOf(models.getWatch_number());
            SpannableStringBuilder peopleText = formatPeopleCount(peopleCount);
            TextViewUtils.setTextOrDefault(holderView.peopleNumber, peopleText, peopleText);


            String liveState = models.getLive_state();
            TextViewUtils.setText(holderView.liveState, liveState);

            // A state containing 付费 gets the fee icon. An empty state, or any other text, gets the
            // live icon.
            if (TextUtils.isEmpty(liveState) || !liveState.contains("付费")) {
                holderView.liveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_state, 0, 0, 0);
            } else {
                holderView.liveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_fee, 0, 0, 0);
            }

            // The PK badge shows only when is_pk is exactly 1.
            if (models.getIs_pk() == 1) {
                holderView.pkIcon.setVisibility(View.VISIBLE);
            } else {
                holderView.pkIcon.setVisibility(View.GONE);
            }

            TextViewUtils.setText(holderView.liveFee, models.getLivePayFee());

            //游戏状态
            if (models.getIs_gaming() == 1) {
                ViewUtils.setVisibility(holderView.gameState, View.VISIBLE);
                holderView.gameState.setText(models.getGame_name());
            } else {
                ViewUtils.setVisibility(holderView.gameState, View.GONE);
            }

        } else if (itemType instanceof LivePlaybackModel) {
            LivePlaybackModel getModels = (LivePlaybackModel) itemType;
            ImageLoader.loadImage(getModels.getHead_image()).into(holderView.headImage);

            TextViewUtils.setTextOrDefault(holderView.leaderName, getModels.getCity(), getModels.getCity());
            TextViewUtils.setTextOrDefault(holderView.name, getModels.getTitle(), getModels.getNick_name());

            // Playbacks carry an already formatted count, so it is split at 万 rather than
            // computed.
            SpannableStringBuilder peopleText = formatWatchNumberText(getModels.getWatch_number_format());
            TextViewUtils.setTextOrDefault(holderView.peopleNumber, peopleText, peopleText);

            String liveState = getModels.getLive_state();
            TextViewUtils.setText(holderView.liveState, liveState);
            if (TextUtils.isEmpty(liveState) || !liveState.contains("付费")) {
                holderView.liveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_state, 0, 0, 0);
            } else {
                holderView.liveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_fee, 0, 0, 0);
            }

            // Playbacks read the live fee field, not the pay-fee getter that rooms use.
            TextViewUtils.setText(holderView.liveFee, getModels.getLive_fee());

            // Playbacks never show PK or game labels. Hiding them here clears what a recycled room
            // row may have shown.
            holderView.pkIcon.setVisibility(View.GONE);
            ViewUtils.setVisibility(holderView.gameState, View.GONE);
        }

        //---------------------------------------- 设置点击事件 ----------------------------------------
        holderView.itemView.setTag(itemType);
        holderView.itemView.setOnClickListener(clickListener);
    }

    /**
     * Counts above 10000 are shown in units of 万, rounded to one decimal: 25000 gives 2.5 then 万人.
     * Exactly 10000 is not above the limit, so it stays as 10000 then 人. The number part is drawn
     * 1.6 times larger.
     */
    private SpannableStringBuilder formatPeopleCount(long peopleCount) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.6f);
        if (peopleCount > 10000) {
            String text = String.valueOf(NumberUtils.round(peopleCount / 10000.0, 1));
            SpannableString numSpan = new SpannableString(text);
            numSpan.setSpan(sizeSpan, 0, numSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(numSpan);
            ssb.append("万人");
        } else {
            String text = String.valueOf(peopleCount);
            SpannableString numSpan = new SpannableString(text);
            numSpan.setSpan(sizeSpan, 0, numSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(numSpan);
            ssb.append("人");
        }

        return ssb;
    }

    /**
     * 格式化人数
     */
    private SpannableStringBuilder formatWatchNumberText(String watchNumberText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();


        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.6f);
        // Example: 1.2万 is cut at index 3 and shows 1.2 then 万人, while 856 has no 万 and shows 856
        // then 人. Any text after 万 is dropped, and null input throws.
        int index = watchNumberText.indexOf("万");
        if (index == -1) {
            String text1 = watchNumberText;
            SpannableString numSpan = new SpannableString(text1);
            numSpan.setSpan(sizeSpan, 0, numSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(numSpan);
            ssb.append("人");
        } else {
            String text1 = watchNumberText.substring(0, index);
            SpannableString numSpan = new SpannableString(text1);
            numSpan.setSpan(sizeSpan, 0, numSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(numSpan);
            ssb.append("万人");
        }
        return ssb;
    }

    /**
     * Splits a distance in meters into four bands: over 100 km shows >100 km; 1 to 100 km shows
     * kilometers rounded to one decimal; over 100 m shows meters rounded to one decimal; 100 m or
     * less shows 100 m. For example, 150000 gives >100 km, 2345 gives 2.3 km and 50 gives 100 m.
     */
    private SpannableStringBuilder formatDistance(double distance) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.6f);
        double km = distance / 1000.0;
        if (km > 100) {
            String text = ">100";
            SpannableString numSpan = new SpannableString(text);
            numSpan.setSpan(sizeSpan, 0, numSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(numSpan);
            ssb.append(" km");
        } else if (km >= 1.0) {
            String text = String.valueOf(NumberUtils.round(km, 1));
            SpannableString numSpan = new SpannableString(text);
            numSpan.setSpan(sizeSpan, 0, numSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(numSpan);
            ssb.append(" km");
        } else if (distance > 100) {
            String text = String.valueOf(NumberUtils.round(distance, 1));
            SpannableString numSpan = new SpannableString(text);
            numSpan.setSpan(sizeSpan, 0, numSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(numSpan);
            ssb.append(" m");
        } else {
            String text = "100";
            SpannableString numSpan = new SpannableString(text);
            numSpan.setSpan(sizeSpan, 0, numSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(numSpan);
            ssb.append(" m");
        }
        return ssb;
    }


    private static class SocietyViewHolder extends RecyclerViewHolder<Object> {
        private ImageView headImage;
        private TextView leaderName;
        private TextView name;
        private TextView peopleNumber;
        private TextView liveState;
        private TextView liveFee;
        private TextView gameState;
        private ImageView pkIcon;


        private SocietyViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        /**
         * Left empty because the adapter's onBindData fills these views.
         */
        @Override
        public void onBindModel(int index, Object model) {

        }

        @Override
        public void onCreate() {
            headImage = (ImageView) findViewById(R.id.iv_image);
            leaderName = (TextView) findViewById(R.id.tv_leader_name);
            name = (TextView) findViewById(R.id.tv_name);
            peopleNumber = (TextView) findViewById(R.id.tv_people_number);
            liveState = (TextView) findViewById(R.id.tv_live_state);
            liveFee = (TextView) findViewById(R.id.tv_live_fee);
            gameState = (TextView) findViewById(R.id.tv_game_state);
            pkIcon = (ImageView) findViewById(R.id.iv_is_pk);

            // The leader icon is hidden once, at creation. Nothing in onBindData shows it again,
            // so it stays hidden when rows are recycled.
            findViewById(R.id.tv_leader_icon).setVisibility(View.GONE);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null) {
                return;
            }

            Object tag = v.getTag();
            if (tag instanceof LiveRoomModel) {
                // The cast assumes the adapter's context is an Activity; any other context throws
                // ClassCastException.
                LiveModuleHelper.enterLiveRoom((LiveRoomModel) tag, (Activity) getContext());
            } else if (tag instanceof LivePlaybackModel) {
                // Only the room id is copied into the join request.
                JoinPlayBackData data = new JoinPlayBackData();
                data.setRoomId(((LivePlaybackModel) tag).getRoom_id());
                LiveModuleHelper.joinPlayBack(data, (Activity) getContext());
            }
        }
    };
}
