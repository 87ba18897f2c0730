/*
 * Drives a RecyclerView list of live-room viewers followed by a load-more footer row. Items are
 * replaced with setItems or extended with appendItems, which uses notifiedCount to announce only
 * the newly added range. The footer sits at position items.size() and is redrawn when
 * setLoadingStatus changes. Each viewer row shows avatar, nickname, an optional identity badge and
 * a follow button styled by the follow state. Follow changes can be pushed by position with a
 * payload so only the button is rebound, or by uid with a full rebind, and clicks go to a single
 * Listener.
 */
package com.raltedex.live.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltedex.api.PaymentApi;
import com.raltedex.live.model.LiveViewerItemModel;
import com.raltedex.live.view.SearchResultUserItemView;
import com.raltedex.live.view.TBaseLoadMoreBottomView;
import com.raltedex.module_common.e.UserCache;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveViewerListAdapter extends RecyclerView.Adapter
{
    private static final String TAG = "LiveViewerListAdapter";

    private static final int TYPE_LOAD_MORE = 0;//加载更多
    private static final int TYPE_ITEM = 1;//数据

    /**
     * Bit tested by hasFlag against loadMoreFlags; that field starts with this bit set and is
     * never changed, so a non-empty list always gets the footer row.
     */
    static final int FLAG_LOAD_MORE = 0x04;//加载更多标志

    List<LiveViewerItemModel> items = new ArrayList<>();
    /**
     * Receives follow, item and retry clicks; every call site checks it for null, so with no
     * listener set, clicks are simply dropped.
     */
    Listener listener;

    private int loadMoreFlags = FLAG_LOAD_MORE;
    private TBaseLoadMoreBottomView.LoadingStatus loadingStatus;//加载更多状态
    private boolean hideSelfButton = false;

    /**
     * Number of items already announced to the RecyclerView; appendItems uses it as the start of
     * the inserted range.
     */
    int notifiedCount = 0;

    public LiveViewerListAdapter()
    {
        // The default follows PaymentApi.api.isPaying() at construction time. setHideSelfButton
        // overrides it.
        hideSelfButton = PaymentApi.api.isPaying();
    }

    /**
     * 是否隐藏自己的关注按钮
     */
    public void setHideSelfButton(boolean hide)
    {
        hideSelfButton = hide;
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public List<LiveViewerItemModel> getItems()
    {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (viewType == TYPE_ITEM)
        {
            SearchResultUserItemView itemView = new SearchResultUserItemView(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dp2px(72)));
            return new ViewerHolder(itemView);
        } else
        {
            TBaseLoadMoreBottomView view = new TBaseLoadMoreBottomView(parent.getContext());
            return new LoadMoreHolder(view);
        }
    }

    /**
     * 设置数据
     */
    public void setItems(List<LiveViewerItemModel> items)
    {
        if (items != null)
        {
            // The passed list is kept by reference, so later appendItems calls add to the caller's
            // list; a null argument is ignored and leaves the current data.
            this.items = items;
            notifiedCount = this.items.size();
            notifyDataSetChanged();
        }
    }

    /**
     * 追加数据
     */
    public void appendItems(List<LiveViewerItemModel> items)
    {
        if (items != null)
        {
            this.items.addAll(items);
            // Example: with 20 items shown and 10 appended, this announces an insert of 10 at
            // index 20, then notifiedCount becomes 30; the footer stays after the new rows.
            notifyItemRangeInserted(notifiedCount, this.items.size() - notifiedCount);
            notifiedCount = this.items.size();
        }
    }

    /**
     * 更新用户关注状态
     */
    public void updateFollowState(int status, int position)
    {
        // position must be a valid item index, not the footer position, or the list lookup throws.
        LiveViewerItemModel item = items.get(position);
        item.setIsFollow(status);
        //带payload刷新，回调到带payloads参数的onBindViewHolder
        notifyItemChanged(position, item.getUid());
    }

    public void updateFollowStateByUid(String uid, int status)
    {
        int size = items.size();
        for (int i = 0; i < size; i++)
        {
            LiveViewerItemModel item = items.get(i);
            // The numeric uid is converted to text before comparing; only the first match is
            // updated, and its row gets a full rebind without a payload.
            if (String.valueOf(item.getUid()).equals(uid))
            {
                item.setIsFollow(status);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 绑定数据
     */
    private void bindItem(ViewerHolder holder, final LiveViewerItemModel item, final int position)
    {
        TMUIRoundButton tvOperationBtn = holder.view.getFocusButton();
        // The follow button is hidden only on the row whose uid matches the id held in UserCache,
        // and only while hideSelfButton is set; otherwise it is shown and bound.
        if (hideSelfButton && String.valueOf(item.getUid()).equals(UserCache.getUserId()))
        {
            tvOperationBtn.setVisibility(View.GONE);
        } else
        {
            tvOperationBtn.setVisibility(View.VISIBLE);
            bindFollowButton(tvOperationBtn, item, position);
        }

        holder.view.getTvUserName().setText(item.getNickName());
        Glide.with(com.sd.lib.context.FContext.get())
                .load(item.getAvatarImg())
                .skipMemoryCache(false)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).dontAnimate().skipMemoryCache(false))
                .into(holder.view.getIvAuthorIcon());

        String identificationPic = item.getIdentificationPic();
        if (!TextUtils.isEmpty(identificationPic))
        {
            holder.view.getIvAuthorIdentityIcon().setVisibility(View.VISIBLE);
            Glide.with(com.sd.lib.context.FContext.get())
                    .load(identificationPic)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).dontAnimate().skipMemoryCache(false))
                    .into(holder.view.getIvAuthorIdentityIcon());
        } else
        {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a badge
            // lay out the same way.
            holder.view.getIvAuthorIdentityIcon().setVisibility(View.INVISIBLE);
        }

        holder.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof ViewerHolder)
        {
            final LiveViewerItemModel item = items.get(position);
            // A null entry returns early and leaves the row showing whatever it was last bound to.
            if (item == null)
            {
                return;
            }
            ViewerHolder viewHolder = (ViewerHolder) holder;
            bindItem(viewHolder, item, position);
        } else if (holder instanceof LoadMoreHolder)
        {
            TBaseLoadMoreBottomView moreView = (TBaseLoadMoreBottomView) holder.itemView;
            // The footer shows the status stored by the last setLoadingStatus call; a retry tap
            // asks the listener to load more whatever status is passed in.
            moreView.setLoadingStatus(loadingStatus);
            moreView.setOnItemClickedListener(new TBaseLoadMoreBottomView.OnRetryListener()
            {
                @Override
                public void onRetry(TBaseLoadMoreBottomView.LoadingStatus status)
                {
                    if (listener != null)
                    {
                        listener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads)
    {
        // Empty payloads mean a full rebind, the path taken by notifyDataSetChanged, payload-less
        // notifyItemChanged and newly shown rows.
        if (payloads.isEmpty())
        {
            onBindViewHolder(holder, position);
            return;
        }

        //使用第一个标识
        int payload = (Integer) payloads.get(0);
        LiveViewerItemModel item = items.get(position);
        // Only the follow button is rebound, and only when the payload uid matches the item now at
        // this position; otherwise the partial update does nothing.
        if (payload == item.getUid())
        {
            final ViewerHolder viewHolder = (ViewerHolder) holder;
            bindFollowButton(viewHolder.view.getFocusButton(), item, position);
        }
    }

    private void bindFollowButton(TMUIRoundButton btnFollow, final LiveViewerItemModel item, final int position)
    {
        final int follow_state = item.getIsFollow();// 查看是否有关注

        // States 2 and 1 both render a grey, selected button; any other value, including 0,
        // renders the plain white follow button.
        if (follow_state == 2)//相互关注
        {
            btnFollow.setText("相互关注");
            btnFollow.setSelected(true);
            btnFollow.setBackgroundColor(Color.parseColor("#F5F7FA"));
            btnFollow.setTextColor(Color.parseColor("#878B99"));
            btnFollow.a(0, 0);
        } else if (follow_state == 1)//已关注
        {
            btnFollow.setText("已关注");
            btnFollow.setSelected(true);
            btnFollow.setTextColor(Color.parseColor("#878B99"));
            btnFollow.setBackgroundColor(Color.parseColor("#F5F7FA"));
            btnFollow.a(0, 0);
        } else//未关注
        {
            btnFollow.setText("关注");
            btnFollow.setSelected(false);
            btnFollow.setTextColor(Color.parseColor("#111111"));
            btnFollow.setBackgroundColor(Color.WHITE);
            btnFollow.a(1, Color.parseColor("#878B99"));
        }

        btnFollow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    // The click is forwarded only for state 0, so followed and mutual buttons do
                    // nothing when tapped.
                    if (follow_state == 0)
                    {
                        listener.onFollowClick(item, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position)
    {
        // The position just after the last item is the footer.
        if (position == items.size())
        {
            return TYPE_LOAD_MORE;
        } else
        {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount()
    {
        // A null or empty list shows nothing, not even the footer; with 15 items the count is 16.
        if (items == null || items.isEmpty())
        {
            return 0;
        } else
        {
            int count = items.size();
            if (hasFlag(FLAG_LOAD_MORE))
            {
                count += 1;
            }
            return count;
        }
    }

    private boolean hasFlag(int flag)
    {
        return (flag & loadMoreFlags) != 0;
    }

    public void setLoadingStatus(TBaseLoadMoreBottomView.LoadingStatus status)
    {
        loadingStatus = status;
        // Refreshes only the footer row at index items.size().
        notifyItemRangeChanged(items.size(), 1);
    }

    //加载更多
    class LoadMoreHolder extends RecyclerView.ViewHolder
    {
        public LoadMoreHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }

    //观众条目
    class ViewerHolder extends RecyclerView.ViewHolder
    {
        SearchResultUserItemView view;

        public ViewerHolder(@NonNull View itemView)
        {
            super(itemView);
            view = (SearchResultUserItemView) itemView;
        }
    }

    public interface Listener
    {
        /**
         * 关注用户
         */
        void onFollowClick(LiveViewerItemModel model, int position);

        /**
         * 点击条目
         */
        void onItemClick(LiveViewerItemModel item, int position);

        void onLoadMore();
    }
}
