/*
 * Grid adapter for exchange rules that shows each ExchangeModel's diamond and ticket amounts with
 * single-choice highlighting, plus an optional footer view after the data. getItemCount,
 * getItemViewType, getItem and the grid span lookup all rely on isFooterPosition, which puts the
 * footer one past the last data index. Selection state lives in a select manager bound to this
 * adapter, and onBindData reads it to choose the background, text colours and check mark. Clicks
 * go through one shared listener, which reads the model back from the item view's tag set during
 * binding.
 */
package com.raltedex.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.ExchangeModel;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;

public class LiveUserProfitExchangeNewAdapter extends FRecyclerAdapter<ExchangeModel>
{
    /**
     * View type for data rows. onCreateVHolder treats any other value as the footer.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    /**
     * Optional view shown as the last grid cell. When it is null there is no footer and no extra
     * position.
     */
    private View mFooterView;

    /**
     * Selection state, created with this adapter and exposed through getSelectManager so callers
     * can change the selection.
     */
    private final SelectManager<ExchangeModel> mSelectManager = new FAdapterSelectManager<ExchangeModel>(this);

    public LiveUserProfitExchangeNewAdapter(Context context)
    {
        super(context);
        // Single mode, so at most one exchange rule is shown as selected.
        mSelectManager.setMode(SelectManager.Mode.SINGLE);
    }

    public SelectManager<ExchangeModel> getSelectManager()
    {
        return mSelectManager;
    }

    public void setFooterView(View view)
    {
        mFooterView = view;
        // A full refresh is needed because adding or clearing the footer changes the item count by
        // one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // For example, 4 rules with a footer give 5 positions, with the footer at position 4.
        if (mFooterView != null)
        {
            return super.getItemCount() + 1;
        } else
        {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isFooterPosition(position))
        {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    public boolean isFooterPosition(int position)
    {
        if (mFooterView == null)
        {
            return false;
        }

        // Any position at or past the data size is the footer, since only one extra position is
        // added.
        return position >= getDataHolder().size();
    }

    private ExchangeModel getItem(int position)
    {
        if (isFooterPosition(position))
        {
            // Footer positions have no model behind them.
            return null;
        }
        return getDataHolder().get(position);
    }

    @Override
    public FRecyclerViewHolder<ExchangeModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        if (viewType != VIEW_TYPE_NORMAL)
        {
            // The same footer view instance is wrapped each time a footer holder is created.
            return new FooterViewHolder(mFooterView);
        }
        return new ViewHolder(R.layout.item_live_exchange_rule_new, parent);
    }

    @Override
    public void onBindData(FRecyclerViewHolder<ExchangeModel> holder, int position, ExchangeModel model)
    {
        if (holder instanceof ViewHolder)
        {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final ExchangeModel item = getItem(position);
            // mListener reads this tag back to report which model was clicked.
            viewHolder.itemView.setTag(item);

            FViewBinder.setTextView(viewHolder.tvDiamonds,item.getDiamonds() + AppRuntimeWorker.getDiamondName(),"");
            FViewBinder.setTextView(viewHolder.tvTicket, item.getTicket() + AppRuntimeWorker.getTicketName(),"");
            // Holders are recycled, so both branches set the background and both text colours to
            // avoid keeping stale styling.
            final boolean selected = getSelectManager().isSelected(item);
            if (selected)
            {
                viewHolder.llItemLayout.setBackgroundResource(R.drawable.user_profit_exchange_selected);
                viewHolder.tvDiamonds.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
                viewHolder.tvTicket.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
            }else
            {
                viewHolder.llItemLayout.setBackgroundResource(R.drawable.user_profit_exchange_normal);
                viewHolder.tvDiamonds.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
                viewHolder.tvTicket.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_normal));
            }
            // The check mark is visible only on the selected cell.
            FViewUtil.setVisibleOrGone(viewHolder.ivCheck, selected);
        }

        // The shared listener is attached to every holder, the footer included.
        holder.itemView.setOnClickListener(mListener);
    }

    private View.OnClickListener mListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Passes the tagged model, or null when the view has no tag, to the adapter's item
            // click callback.
            notifyItemClickCallback(v.getTag() == null ? null : (ExchangeModel) v.getTag(), v);
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Span adjustment applies only to grid layouts.
        if (!(layoutManager instanceof GridLayoutManager))
        {
            return;
        }

        final GridLayoutManager manager = (GridLayoutManager) layoutManager;
        // The previous lookup is captured before it is replaced.
        final GridLayoutManager.SpanSizeLookup oldLookup = manager.getSpanSizeLookup();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                if (isFooterPosition(position))
                {
                    // The footer spans the whole row.
                    return manager.getSpanCount();
                }

                if (oldLookup != null)
                {
                    oldLookup.getSpanSize(position);
                }
                // Each data cell takes one span.
                return 1;
            }
        });
        manager.setSpanCount(manager.getSpanCount());
    }

    /**
     * Row holder that looks up its views from item_live_exchange_rule_new. The adapter's
     * onBindData does the binding, so this holder's own onBindData is empty.
     */
    private static class ViewHolder extends FRecyclerViewHolder<ExchangeModel>
    {
        private ViewHolder(int layoutId, ViewGroup parent)
        {
            super(layoutId, parent);
        }

        private ImageView ivCheck;
        private LinearLayout llItemLayout;
        private TextView tvDiamonds;
        private TextView tvTicket;

        @Override
        public void onCreate()
        {
            ivCheck = (ImageView) findViewById(R.id.iv_check);
            llItemLayout = (LinearLayout) findViewById(R.id.ll_item_layout);
            tvDiamonds = (TextView) findViewById(R.id.tv_diamonds);
            tvTicket = (TextView) findViewById(R.id.tv_ticket);
        }

        @Override
        public void onBindData(int position, ExchangeModel model)
        {

        }
    }

    /**
     * Wraps the footer view supplied from outside; there is nothing to look up or bind.
     */
    private static class FooterViewHolder extends FRecyclerViewHolder<ExchangeModel>
    {
        private FooterViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public void onCreate()
        {

        }

        @Override
        public void onBindData(int position, ExchangeModel model)
        {
        }
    }
}
