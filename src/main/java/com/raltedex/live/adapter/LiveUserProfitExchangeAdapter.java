/*
 * Binds profit records into item_live_profit rows through convert, which hands off to the
 * overridable bindItem: ticket title, log time, and the ticket amount prefixed with "+".
 */
package com.raltedex.live.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.live.R;
import com.raltedex.live.model.App_profitActModel;

import java.util.List;

public class LiveUserProfitExchangeAdapter extends BaseQuickAdapter<App_profitActModel.RecordItem, BaseViewHolder> {


    public LiveUserProfitExchangeAdapter(@Nullable List<App_profitActModel.RecordItem> data) {
        super(R.layout.item_live_profit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, App_profitActModel.RecordItem item) {
        bindItem(helper,item);

    }

    protected void bindItem(BaseViewHolder helper, App_profitActModel.RecordItem item) {
        // String.valueOf turns a null field into the text "null" instead of throwing.
        helper.setText(R.id.tv_diamonds, String.valueOf(item.ticketTitle));
        helper.setText(R.id.tv_time, String.valueOf(item.logTimeStr));
        // Example: a ticket of 50 is shown as "+50".
        helper.setText(R.id.tv_add_number, "+" + item.ticket);
    }
}
