/*
 * Feeds a RecyclerView of live rooms that may be preceded by header views supplied by the caller.
 * Adapter positions are split into a header block followed by room rows: getHeaderCount,
 * isHeaderPosition and getItem test or subtract the header offset. getItemViewType encodes each
 * header's index into a non-positive view type, which onCreateVHolder decodes back into that
 * header view. Room rows show cover, title, watchers, city and several status badges, and a click
 * opens the live room screen through ARouter. When attached to a grid, headers span the whole row.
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

import com.raltedex.live.R;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.module_live.activity.FanLiveActivity;
import com.sd.lib.adapter.FItemRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomAdapter extends FItemRecyclerAdapter<LiveRoomModel>
{
    /**
     * In hide mode the header views stay stored but are counted as zero and are never treated as
     * header positions.
     */
    public static final int MODE_HIDE_HEADERS = 1;//不显示头部header
    public static final int MODE_SHOW_HEADERS = 2;//显示头部header

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Header views in display order; when headers are shown, index i appears at adapter position
     * i.
     */
    private List<View> mListHeaderView = new ArrayList<>();
    private int mMode;

    public LiveRoomAdapter(Activity activity, int mode)
    {
        super(activity);
        mMode = mode;
    }

    /**
     * 添加一个头部view
     */
    public void addHeaderView(View view)
    {
        // No change notification is sent here or in removeHeaderView, so callers refresh the
        // adapter themselves after changing headers.
        mListHeaderView.add(view);
    }

    /**
     * 移除头部view
     */
    public void removeHeaderView(View view)
    {
        mListHeaderView.remove(view);
    }

    private View getHeaderView(int position)
    {
        if (mListHeaderView.isEmpty())
        {
            return null;
        }
        // The bound is getHeaderCount rather than the list size, so in hide mode every lookup
        // returns null.
        if (position < 0 || position >= getHeaderCount())
        {
            return null;
        }
        return mListHeaderView.get(position);
    }

    /**
     * 返回包含头部view的数量
     */
    public int getHeaderCount()
    {
        if (mMode == MODE_HIDE_HEADERS)
        {
            return 0;
        } else
        {
            return mListHeaderView.size();
        }
    }

    @Override
    public int getItemCount()
    {
        // Count of the base adapter's data only; headers are added on top in show mode.
        final int count = super.getItemCount();
        if (mMode == MODE_HIDE_HEADERS)
        {
            return count;
        } else
        {
            return count + getHeaderCount();
        }
    }

    public LiveRoomModel getItem(int position)
    {
        if (isHeaderPosition(position))
        {
            return null;
        } else
        {
            // Shifts past the headers: with 2 headers shown, adapter position 3 maps to data index
            // 1.
            position -= getHeaderCount();
            return getDataHolder().c(position);
        }
    }

    /**
     * 返回position位置是否是头部
     */
    public boolean isHeaderPosition(int position)
    {
        // A position is a header only in show mode and only below the header count, e.g. with 2
        // headers, positions 0 and 1.
        if (position < getHeaderCount() && mMode == MODE_SHOW_HEADERS)
        {
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Header 0 gets type 0, header 2 gets type -2; none of these can equal TYPE_ITEM (1), so
        // rooms and headers never share a view type.
        if (isHeaderPosition(position))
        {
            //每个头部使用不同的负数类型，由类型可反推出头部位置
            return TYPE_HEADER - position;
        } else
        {
            return TYPE_ITEM;
        }
    }

    @Override
    public com.sd.lib.adapter.e.FItemViewHolder<LiveRoomModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        if (viewType == TYPE_ITEM)
        {
            return new LiveRoomHolder(parent, R.layout.item_live_hot_grid);
        } else
        {
            // Reverses the encoding: view type -2 gives 0 - (-2) = 2, the third header view.
            return new HeaderHolder(getHeaderView(TYPE_HEADER - viewType));
        }
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<LiveRoomModel> holder, int position, LiveRoomModel model)
    {
        // Header holders fall through without binding; only room rows are filled in.
        if (holder instanceof LiveRoomHolder)
        {
            final LiveRoomHolder viewHolder = (LiveRoomHolder) holder;
            // The room is fetched through getItem so the header offset is subtracted from the
            // adapter position.
            final LiveRoomModel room = getItem(position);

            ImageLoader.loadImage(room.getLive_image())
                    .into(viewHolder.roomImage);

            final String title;
            // Rooms with an empty title show the host's nickname instead.
            if (TextUtils.isEmpty(room.getTitle()))
            {
                title = room.getNick_name();
            } else
            {
                title = room.getTitle();
            }
            viewHolder.titleText.setText(title);
            viewHolder.watcherText.setText(room.getWatch_number());
            viewHolder.placeText.setText(room.getCity());

            final boolean hasRed = room.hasRed();
            // The red-envelope marker is shown only when the room reports one and removed from
            // layout otherwise.
            com.sd.lib.utils.FViewUtil.setVisibleOrGone(viewHolder.redEnvelopeView, hasRed);

            String liveState = room.getLive_state();
            com.sd.lib.utils.FViewBinder.setTextViewVisibleOrGone(viewHolder.stateText, liveState);

            //付费直播显示付费图标
            if (!TextUtils.isEmpty(liveState) && liveState.contains("付费"))
            {
                viewHolder.stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_fee, 0, 0, 0);
            } else
            {
                // Every other state, including an empty one, resets to the regular icon so a
                // recycled row does not keep the fee icon.
                viewHolder.stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_state, 0, 0, 0);
            }
            com.sd.lib.utils.FViewBinder.setTextViewVisibleOrGone(viewHolder.feeText, room.getLivePayFee());

            // Only the exact value 1 shows the game label with the game name; any other value
            // removes it.
            if (room.getIs_gaming() == 1)
            {
                com.sd.lib.utils.FViewUtil.setVisibility(viewHolder.gameStateText, View.VISIBLE);
                viewHolder.gameStateText.setText(room.getGame_name());
            } else
            {
                com.sd.lib.utils.FViewUtil.setVisibility(viewHolder.gameStateText, View.GONE);
            }

            // The PK badge follows the same rule: it is visible only when the flag is 1.
            if (room.getIs_pk() == 1)
            {
                viewHolder.pkIcon.setVisibility(View.VISIBLE);
            } else
            {
                viewHolder.pkIcon.setVisibility(View.GONE);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the live-room route, passing host id, live_in, room id and the cover
                    // URL as the loading image; room is the model captured when this row was
                    // bound.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/fan/liveRoom")
                            .withString(FanLiveActivity.CREATOR_ID_KEY, room.getUser_id())
                            .withInt(FanLiveActivity.LIVE_IN_KEY, room.getLive_in())
                            .withInt(FanLiveActivity.ROOM_ID_KEY, room.getRoom_id())
                            .withString(FanLiveActivity.LOADING_IMG_URL_KEY, room.getLive_image())
                            .navigation();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts need span adjustment; other layout managers keep their own behavior.
        if (!(manager instanceof GridLayoutManager))
        {
            return;
        }

        final GridLayoutManager gridManager = (GridLayoutManager) manager;
        final GridLayoutManager.SpanSizeLookup originalLookup = gridManager.getSpanSizeLookup();
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                //头部占满一行
                if (isHeaderPosition(position))
                {
                    return gridManager.getSpanCount();
                }
                if (originalLookup != null)
                {
                    originalLookup.getSpanSize(position);
                }
                // Room rows always take a single span.
                return 1;
            }
        });
        gridManager.setSpanCount(gridManager.getSpanCount());
    }

    /**
     * Holder for a room row; its views are looked up once in onCreated and filled by the adapter's
     * onBindData, so onBindItem has nothing to do.
     */
    private static class LiveRoomHolder extends com.sd.lib.adapter.e.FItemViewHolder<LiveRoomModel>
    {
        private ImageView roomImage;
        private TextView titleText;
        private TextView watcherText;
        private TextView placeText;
        private View redEnvelopeView;
        private TextView stateText;
        private TextView feeText;
        private TextView gameStateText;
        private ImageView pkIcon;

        private LiveRoomHolder(ViewGroup parent, int layoutId)
        {
            super(layoutId, parent);
        }

        @Override
        public void onCreated()
        {
            roomImage = (ImageView) findViewById(R.id.iv_room_image);
            titleText = (TextView) findViewById(R.id.tv_room_title);
            watcherText = (TextView) findViewById(R.id.tv_room_watcher);
            placeText = (TextView) findViewById(R.id.tv_room_place);
            redEnvelopeView = findViewById(R.id.iv_red_envelope);
            stateText = (TextView) findViewById(R.id.tv_live_state);
            feeText = (TextView) findViewById(R.id.tv_live_fee);
            gameStateText = (TextView) findViewById(R.id.tv_game_state);
            pkIcon = (ImageView) findViewById(R.id.iv_is_pk);
        }

        @Override
        public void onBindItem(int position, LiveRoomModel model)
        {

        }
    }

    /**
     * Wraps an existing header view as it is; the adapter never binds data into it.
     */
    private static class HeaderHolder extends com.sd.lib.adapter.e.FItemViewHolder<LiveRoomModel>
    {
        private HeaderHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public void onCreated()
        {

        }

        @Override
        public void onBindItem(int position, LiveRoomModel model)
        {

        }
    }

}
