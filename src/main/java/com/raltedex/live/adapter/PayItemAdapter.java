/*
 * Shows each PayItemModel as an item_user_account_recharge_type row with logo, name and a check
 * mark, styled through an FAdapterDataSelectManager owned by the adapter. Binding asks the manager
 * about the model once and uses that one answer both for the background and for whether the check
 * view shows. Taps go through a single shared listener that reads the row position from the view
 * tag and calls the manager with it; no item click is raised.
 */
package com.raltedex.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.module.common.image.ImageLoader;
import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

/**
 * 支付方式
 */
public class PayItemAdapter extends FItemRecyclerAdapter<PayItemModel>
{
    private final SelectManager<PayItemModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public SelectManager<PayItemModel> getSelectManager()
    {
        return selectManager;
    }

    @Override
    public com.sd.lib.adapter.e.FItemViewHolder<PayItemModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        return new PayItemHolder(R.layout.item_user_account_recharge_type, parent);
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<PayItemModel> viewHolder, int position, PayItemModel model)
    {
        PayItemHolder holder = (PayItemHolder) viewHolder;

        ImageLoader.loadImage(model.getLogo()).into(holder.iconView);
        // The name is passed as both the value and the fallback argument of
        // FViewBinder.setTextView.
        com.sd.lib.utils.FViewBinder.setTextView(holder.nameView, model.getName(), model.getName());

        boolean selected = getSelectManager().a(model);
        if (selected)
        {
            com.sd.lib.utils.FViewUtil.setBackgroundResource(holder.itemView, R.drawable.user_profit_exchange_selected);
        } else
        {
            com.sd.lib.utils.FViewUtil.setBackgroundResource(holder.itemView, R.drawable.user_profit_exchange_normal);
        }

        com.sd.lib.utils.FViewUtil.setVisibleOrGone(holder.checkView, selected);

        // The stored position is what the shared clickListener reads back, and a row rebound for
        // another item overwrites it, so the tag follows the most recent bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Only views bound in onBindData get this listener, so the tag here is the Integer
            // position set there and is unboxed to int.
            int position = (int) view.getTag();
            getSelectManager().a(position, true);
        }
    };

    private static class PayItemHolder extends com.sd.lib.adapter.e.FItemViewHolder<PayItemModel>
    {
        private ImageView iconView;
        private TextView nameView;
        private ImageView checkView;

        private PayItemHolder(int layoutId, ViewGroup parent)
        {
            super(layoutId, parent);
        }

        @Override
        public void onCreated()
        {
            iconView = (ImageView) findViewById(R.id.iv_icon);
            nameView = (TextView) findViewById(R.id.tv_name);
            checkView = (ImageView) findViewById(R.id.iv_check);
        }

        @Override
        public void onBindItem(int position, PayItemModel model)
        {

        }
    }
}
