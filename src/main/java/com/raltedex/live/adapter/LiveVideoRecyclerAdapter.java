/*
 * Grid adapter that lists live rooms as cover cards, with optional header views placed before the
 * rooms when the type is TYPE_LIVE. The type given at construction decides whether headers count:
 * getHeaderCount, getItemCount and isHeader all check it, and getData shifts positions back by the
 * header count to index the room list. Each header gets its own zero-or-negative view type, so
 * onCreateVHolder can map the type back to that header's index. Binding fills a card from a
 * LiveRoomModel and sets a click that opens the live room route through ARouter with the room's
 * ids and cover.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltedex.live.R;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_live.activity.FanLiveActivity;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间视频列表基本adapter
 * 用于 热门 和 开播
 */
public class LiveVideoRecyclerAdapter extends FRecyclerAdapter<LiveRoomModel>
{
    /**
     * Header types count down from this value: header 0 gets 0, header 1 gets -1, and so on, so
     * they never clash with ITEM_TYPE_NORMAL.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    /**
     * 热门
     */
    public static final int TYPE_HOT = 1;
    /**
     * 开播
     */
    public static final int TYPE_LIVE = 2;

    /**
     * Set once in the constructor; it decides whether header views take positions.
     */
    private int mType;

    /**
     * Headers in display order, where the index in this list equals the adapter position.
     */
    private List<View> mHeaderViewList = new ArrayList<>();

    public LiveVideoRecyclerAdapter(Activity activity, int type)
    {
        super(activity);
        mType = type;
    }

    public void addHeaderView(View view)
    {
        mHeaderViewList.add(view);
    }

    public void removeHeaderView(View view)
    {
        mHeaderViewList.remove(view);
    }

    private View getHeaderView(int position)
    {
        if (mHeaderViewList.isEmpty())
        {
            return null;
        }
        // An out-of-range index, including a negative one, returns null instead of throwing.
        if (position < 0 || position >= getHeaderCount())
        {
            return null;
        }
        return mHeaderViewList.get(position);
    }

    public int getHeaderCount()
    {
        // Hot lists never show headers, whatever has been added.
        if (mType == TYPE_HOT)
        {
            return 0;
        }
        return mHeaderViewList.size();
    }

    @Override
    public int getItemCount()
    {
        int count = super.getItemCount();
        // For example, TYPE_LIVE with 2 headers and 10 rooms gives 12 positions, while TYPE_HOT
        // stays at 10.
        if (mType != TYPE_HOT)
        {
            count += getHeaderCount();
        }
        return count;
    }

    public LiveRoomModel getData(int position)
    {
        if (isHeader(position))
        {
            return null;
        }
        // For example, with 2 headers, position 2 maps to room index 0.
        position -= getHeaderCount();
        return getDataHolder().get(position);
    }

    public boolean isHeader(int position)
    {
        // Both conditions are checked because getHeaderCount alone is nonzero for any type other
        // than TYPE_HOT.
        return position < getHeaderCount() && mType == TYPE_LIVE;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isHeader(position))
        {
            // For example, position 2 gives type -2, a separate type per header so each header
            // view gets its own holder.
            return ITEM_TYPE_HEADER - position;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public FRecyclerViewHolder<LiveRoomModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        if (viewType == ITEM_TYPE_NORMAL)
        {
            return new ViewHolder(parent, R.layout.item_live_hot_grid);
        } else
        {
            // Reverses the type: 0 - (-2) = 2 picks the third header view.
            return new HeaderViewHolder(getHeaderView(ITEM_TYPE_HEADER - viewType));
        }
    }

    @Override
    public void onBindData(FRecyclerViewHolder<LiveRoomModel> holder, int position, LiveRoomModel model)
    {
        if (holder instanceof ViewHolder)
        {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // Looked up through getData so the header offset is removed; the model argument is not
            // used.
            final LiveRoomModel item = getData(position);
            GlideUtil.load(item.getLive_image()).into(viewHolder.ivRoomImage);
            String title = item.getTitle();
            // Falls back to the host's nickname when the room has no title.
            if (TextUtils.isEmpty(title))
            {
                title = item.getNick_name();
            }
            viewHolder.tvRoomTitle.setText(title);
            viewHolder.tvRoomWatcher.setText(item.getWatch_number());
            viewHolder.tvRoomPlace.setText(item.getCity());

            // 是否有红包
            FViewUtil.setVisibleOrGone(viewHolder.ivRedEnvelope, item.hasRed());

            //付费状态
            String liveStatu = item.getLive_state();
            // Hides the state label when the state text is empty.
            FViewBinder.setTextViewVisibleOrGone(viewHolder.tvLiveState, liveStatu);
            // State text containing the paid marker gets the fee icon; any other non-empty state
            // gets the plain live icon.
            if (!TextUtils.isEmpty(liveStatu) && liveStatu.contains("付费")) {
                viewHolder.tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_fee, 0, 0, 0);
            } else {
                viewHolder.tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_state, 0, 0, 0);
            }
            //视频互动付费
            FViewBinder.setTextViewVisibleOrGone(viewHolder.tvLiveFee, item.getLivePayFee());
            //游戏状态
            if (item.getIs_gaming() == 1){
                // The game label appears only when is_gaming equals 1, and shows the game name.
                FViewUtil.setVisibility(viewHolder.tvGameState, View.VISIBLE);
                viewHolder.tvGameState.setText(item.getGame_name());
            }else {
                FViewUtil.setVisibility(viewHolder.tvGameState, View.GONE);
            }

            //PK状态
            if (item.getIs_pk() == 1){
                // Likewise, the PK badge appears only when is_pk equals 1.
                viewHolder.iv_is_pk.setVisibility(View.VISIBLE);
            }else {
                viewHolder.iv_is_pk.setVisibility(View.GONE);
            }


            // A new listener is set on each bind and captures this card's item, so a recycled
            // holder opens the room it currently shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the "/fan/liveRoom" route and passes the host user id, the live_in
                    // value, the room id and the cover image under FanLiveActivity's keys.
                    ARouter.getInstance()
                            .build("/fan/liveRoom")
                            .withString(FanLiveActivity.CREATOR_ID_KEY, item.getUser_id()) // 主播id
                            .withInt(FanLiveActivity.LIVE_IN_KEY, item.getLive_in())
                            .withInt(FanLiveActivity.ROOM_ID_KEY, item.getRoom_id())   // 房间号
                            .withString(FanLiveActivity.LOADING_IMG_URL_KEY, item.getLive_image())    // 封面图
                            .navigation();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Span handling applies only to grid layouts.
        if (!(layoutManager instanceof GridLayoutManager))
        {
            return;
        }

        final GridLayoutManager manager = (GridLayoutManager) layoutManager;
        final GridLayoutManager.SpanSizeLookup oldLookup = manager.getSpanSizeLookup();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                if (isHeader(position))
                {
                    // Headers stretch over the full row.
                    return manager.getSpanCount();
                }

                if (oldLookup != null)
                {
                    oldLookup.getSpanSize(position);
                }
                // Each room card takes a single span.
                return 1;
            }
        });
        manager.setSpanCount(manager.getSpanCount());
    }

    /**
     * Card holder whose views are found once in onCreate; the adapter's onBindData fills them.
     */
    private static class ViewHolder extends FRecyclerViewHolder<LiveRoomModel>
    {
        private ViewHolder(ViewGroup parent, int layoutId)
        {
            super(layoutId, parent);
        }

        private ImageView ivRoomImage;
        private TextView tvRoomTitle;
        private TextView tvRoomWatcher;
        private TextView tvRoomPlace;
        private View ivRedEnvelope;
        private TextView tvLiveState;
        private TextView tvLiveFee;
        private TextView tvGameState;
        private ImageView iv_is_pk;

        @Override
        public void onCreate()
        {
            ivRoomImage = (ImageView) findViewById(R.id.iv_room_image);
            tvRoomTitle = (TextView) findViewById(R.id.tv_room_title);
            tvRoomWatcher = (TextView) findViewById(R.id.tv_room_watcher);
            tvRoomPlace = (TextView) findViewById(R.id.tv_room_place);
            ivRedEnvelope = findViewById(R.id.iv_red_envelope);
            tvLiveState = (TextView) findViewById(R.id.tv_live_state);
            tvLiveFee = (TextView) findViewById(R.id.tv_live_fee);
            tvGameState= (TextView) findViewById(R.id.tv_game_state);
            iv_is_pk = (ImageView) findViewById(R.id.iv_is_pk);
        }

        @Override
        public void onBindData(int position, LiveRoomModel model)
        {
        }
    }

    /**
     * Wraps a header view as is, with nothing to bind.
     */
    private static class HeaderViewHolder extends FRecyclerViewHolder<LiveRoomModel>
    {
        private HeaderViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public void onCreate()
        {

        }

        @Override
        public void onBindData(int position, LiveRoomModel model)
        {

        }
    }
}
