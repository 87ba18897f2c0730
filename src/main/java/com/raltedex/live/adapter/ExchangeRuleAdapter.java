/*
 * Shows exchange rules as selectable grid cells, with an optional full-width footer after the
 * data. Item count, view type, item lookup and span size all follow one rule: when a footer is
 * set, every position at or past the data size is the footer. A click stores nothing new; it reads
 * the row position from the view's tag, reports the rule through the adapter's item-click
 * callback, then marks that position selected in the select manager. The select manager's state
 * decides each cell's background, text colors and check icon on bind.
 */
package com.raltedex.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.model.RuleItemModel;
import com.sd.lib.adapter.RecyclerAdapter;
import com.sd.lib.adapter.select.AdapterSelectManager;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.NumberUtils;
import com.sd.lib.utils.TextViewUtils;
import com.sd.lib.utils.ViewUtils;

public class ExchangeRuleAdapter extends RecyclerAdapter<RuleItemModel> {
    /**
     * View type for rule cells. The footer uses TYPE_FOOTER so onCreateHolder can wrap the
     * supplied footer view instead of inflating a layout.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Selection state bound to this adapter. onBindData reads it to style cells, and the click
     * listener writes to it.
     */
    private final SelectManager<RuleItemModel> selectManager = new AdapterSelectManager<>(this);
    /**
     * A single footer View instance, or null for no footer. Being one View, it can sit in only one
     * parent holder at a time.
     */
    private View footerView;

    public SelectManager<RuleItemModel> getSelectManager() {
        return selectManager;
    }

    /**
     * 设置footer
     */
    public void setFooterView(View footerView) {
        // Setting the footer does not notify the adapter by itself. Call this before items are
        // shown, or refresh afterwards, so getItemCount picks up the extra row.
        this.footerView = footerView;
    }

    /**
     * 是否是footer位置
     */
    private boolean isFooterPosition(int position) {
        if (footerView == null) {
            return false;
        }

        // Example: 4 rules plus a footer give 5 items, and position 4 is the footer.
        return position >= getDataHolder().size();
    }

    /**
     * 根据位置获取item
     */
    private RuleItemModel getItem(int position) {
        // Returns null for the footer position, so callers must only use it for rule positions.
        if (isFooterPosition(position)) {
            return null;
        } else {
            return getDataHolder().get(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        if (footerView == null) {
            return super.getItemCount();
        } else {
            return super.getItemCount() + 1; // 有footer要多+1
        }
    }

    @Override
    public RecyclerViewHolder<RuleItemModel> onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterViewHolder(footerView);
            default:
                return new ExchangeRuleViewHolder(R.layout.item_live_exchange_rule_new, parent);
        }
    }

    @Override
    public void onBindData(RecyclerViewHolder<RuleItemModel> holder, int position, RuleItemModel model) {
        // Footer holders are skipped, so only rule cells get data and a click listener.
        if (holder instanceof ExchangeRuleViewHolder) {
            ExchangeRuleViewHolder viewHolder = (ExchangeRuleViewHolder) holder;

            // Reads the rule from the data holder by position rather than using the model
            // argument. The holder check above guarantees this position is never the footer.
            RuleItemModel res = getItem(position);
            // Shows the pay name, with the rule name passed as the default.
            TextViewUtils.setTextOrDefault(viewHolder.diamonds, res.getPay_name(), res.getName());
            // The money value is rounded to two decimal places and the 元 suffix is appended.
            String ticketText = NumberUtils.round(res.getMoney(), 2) + "元";
            TextViewUtils.setTextOrDefault(viewHolder.ticket, ticketText, "");

            // Selected cells get the highlighted background and both labels in the selected color.
            // Other cells use the normal background, a gray amount label and the normal price
            // color. The check icon follows the same flag.
            boolean selected = getSelectManager().isSelected(res);
            if (selected) {
                ViewUtils.setBackgroundResource(viewHolder.layoutItem, R.drawable.user_profit_exchange_selected);
                viewHolder.diamonds.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
                viewHolder.ticket.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_selected));
            } else {
                ViewUtils.setBackgroundResource(viewHolder.layoutItem, R.drawable.user_profit_exchange_normal);
                viewHolder.diamonds.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
                viewHolder.ticket.setTextColor(getContext().getResources().getColor(R.color.user_profit_exchange_bg_normal));
            }
            ViewUtils.setVisible(viewHolder.checkIcon, selected);

            String giftDescribe = res.getGift_msg();
            TextViewUtils.setText(viewHolder.giftDescribe, giftDescribe);

            //---------------------------------------- 设置点击事件 ----------------------------------------
            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Only grid layouts need adjusting. With any other layout manager, the footer is laid out
        // like an ordinary row.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }

        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer spans the whole row, e.g. all 3 columns when the span count is 3,
                // while each rule cell takes one column.
                if (isFooterPosition(position)) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    if (originalLookup != null) {
                        originalLookup.getSpanSize(position);
                    }
                    return 1;
                }
            }
        });

        gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
    }

    private static class ExchangeRuleViewHolder extends RecyclerViewHolder<RuleItemModel> {
        private ImageView checkIcon;
        private LinearLayout layoutItem;
        private TextView diamonds;
        private TextView ticket;
        private TextView giftDescribe;

        private ExchangeRuleViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void onCreate() {
            checkIcon = (ImageView) findViewById(R.id.iv_check);
            layoutItem = (LinearLayout) findViewById(R.id.ll_item_layout);
            diamonds = (TextView) findViewById(R.id.tv_diamonds);
            ticket = (TextView) findViewById(R.id.tv_ticket);
            giftDescribe = (TextView) findViewById(R.id.tv_gift_describe);
        }

        /**
         * Left empty because the adapter's onBindData fills these views.
         */
        @Override
        public void onBindModel(int index, RuleItemModel model) {

        }
    }

    private static class FooterViewHolder extends RecyclerViewHolder<RuleItemModel> {

        /**
         * Wraps the externally supplied footer view as it is, without inflating any layout.
         */
        private FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onBindModel(int index, RuleItemModel model) {

        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position written in onBindData. Unboxing it relies on that tag having
            // been set, which every rule cell bound here has.
            int position = (int) v.getTag();

            RuleItemModel item = getItem(position);
            // Listeners are notified before the selection changes, so at that moment the select
            // manager still holds the previous state.
            ExchangeRuleAdapter.this.notifyItemClick(item, v);
            getSelectManager().setSelected(position, true);
        }
    };
}
