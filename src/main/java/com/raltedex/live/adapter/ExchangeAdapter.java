/*
 * Lists exchange rules (a diamond amount against a ticket amount) with single selection, and can
 * append one footer view after the data rows. isFooterPosition is the single test behind the item
 * count, view type, holder choice, bound item and grid span. Binding sets each rule's colours,
 * background and check icon from whether the select manager holds that rule. Every row shares one
 * click listener that reads the model from the view's tag and passes it to the adapter's item
 * click callback. When the adapter is attached to a RecyclerView with a GridLayoutManager, the
 * span lookup is wrapped so that the footer fills a whole row.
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
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.ExchangeModel;
import com.sd.lib.adapter.RecyclerAdapter;
import com.sd.lib.adapter.select.AdapterSelectManager;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.TextViewBinder;
import com.sd.lib.utils.ViewUtils;

public class ExchangeAdapter extends RecyclerAdapter<ExchangeModel> {

    private static final int TYPE_RULE = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Selection is tracked by an AdapterSelectManager bound to this adapter, and the constructor
     * sets it to single mode.
     */
    private final SelectManager<ExchangeModel> selectManager = new AdapterSelectManager<>(this);
    private View footerView;

    public ExchangeAdapter(Context context) {
        super(context);

        selectManager.setMode(SelectManager.Mode.SINGLE);
    }

    public SelectManager<ExchangeModel> getSelectManager() {
        return selectManager;
    }

    /**
     * Passing null removes the footer. The full data-set refresh is needed because the item count
     * and the view type of the last position both change.
     */
    public void setFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (footerView != null) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_RULE;
        }
    }

    /**
     * With a footer set, any position at or past the data size counts as the footer. For 6 rules,
     * position 6 is the footer.
     */
    public boolean isFooterPosition(int position) {
        if (footerView != null && position >= getDataHolder().size()) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for the footer position, so it only yields a model for rule rows.
     */
    private ExchangeModel getExchangeItem(int position) {
        if (isFooterPosition(position)) {
            return null;
        }
        return getDataHolder().get(position);
    }

    @Override
    public RecyclerViewHolder<ExchangeModel> onCreateVHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_RULE) {
            return new FooterViewHolder(footerView);
        } else {
            return new RuleViewHolder(R.layout.item_live_exchange_rule_new, parent);
        }
    }

    @Override
    public void onBindData(RecyclerViewHolder<ExchangeModel> holder, int position, final ExchangeModel model) {
        if (holder instanceof RuleViewHolder) {
            final RuleViewHolder holderRule = (RuleViewHolder) holder;

            final ExchangeModel item = getExchangeItem(position);
            holderRule.itemView.setTag(item);

            TextViewBinder.setText(holderRule.diamondsText, item.getDiamonds() + LiveModuleHelper.getDiamondName(), "");
            TextViewBinder.setText(holderRule.ticketText, item.getTicket() + LiveModuleHelper.getTicketName(), "");

            // A selected rule gets the selected background, the selected text colour for both
            // amounts and a visible check icon. Otherwise it gets the normal background, separate
            // grey and normal colours, and a hidden check icon.
            final boolean select = getSelectManager().isSelected(item);
            if (select) {
                holderRule.layoutView.setBackgroundResource(R.drawable.user_profit_exchange_selected);
                holderRule.diamondsText.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
                holderRule.ticketText.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
            } else {
                holderRule.layoutView.setBackgroundResource(R.drawable.user_profit_exchange_normal);
                holderRule.diamondsText.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
                holderRule.ticketText.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_normal));
            }
            ViewUtils.setVisible(holderRule.checkIcon, select);
        }

        // The footer row gets the same listener, but its tag is not set here.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            // The existing lookup is kept so rule rows still use its span. Example: with 3 columns
            // and no prior lookup, each rule spans 1 and the footer spans 3.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridManager.getSpanSizeLookup();

            // 尾部视图占满整行
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans all columns and each rule takes the original lookup's span,
                    // or a single column without one.
                    if (isFooterPosition(position)) {
                        return gridManager.getSpanCount();
                    } else {
                        if (originalLookup != null) {
                            return originalLookup.getSpanSize(position);
                        }
                        return 1;
                    }
                }
            });

            gridManager.setSpanCount(gridManager.getSpanCount());
        }
    }

    /**
     * A null tag is passed on as a null item.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ExchangeModel item = v.getTag() == null ? null : (ExchangeModel) v.getTag();
            ExchangeAdapter.this.notifyItemClickCallback(item, v);
        }
    };

    /**
     * Finds its views once in onCreate. All binding happens in the adapter's onBindData, so the
     * holder's own onBindData is left empty.
     */
    private static class RuleViewHolder extends RecyclerViewHolder<ExchangeModel> {
        private ImageView checkIcon;
        private LinearLayout layoutView;

        private TextView diamondsText;
        private TextView ticketText;

        private RuleViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void onCreate() {
            checkIcon = (ImageView) findViewById(R.id.iv_check);
            layoutView = (LinearLayout) findViewById(R.id.ll_item_layout);
            diamondsText = (TextView) findViewById(R.id.tv_diamonds);
            ticketText = (TextView) findViewById(R.id.tv_ticket);
        }

        @Override
        public void onBindData(int position, ExchangeModel model) {
        }
    }

    /**
     * Wraps the caller's footer view as it is, with nothing to find or bind.
     */
    private static class FooterViewHolder extends RecyclerViewHolder<ExchangeModel> {
        private FooterViewHolder(View footerView) {
            super(footerView);
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onBindData(int position, ExchangeModel model) {

        }
    }
}
