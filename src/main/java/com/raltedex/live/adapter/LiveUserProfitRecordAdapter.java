/*
 * Binds gain records into item_live_profit_record rows, placing details in the money view, date in
 * the time view and header in the state view. The constructor ignores its activity and starts the
 * adapter with no data.
 */
package com.raltedex.live.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.live.R;
import com.raltedex.live.model.GainRecordModel;

public class LiveUserProfitRecordAdapter extends BaseQuickAdapter<GainRecordModel, BaseViewHolder> {


    public LiveUserProfitRecordAdapter(Activity activity) {
        super(R.layout.item_live_profit_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GainRecordModel item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, GainRecordModel item) {
        helper.setText(R.id.tv_money, item.details);
        helper.setText(R.id.tv_time, item.date);
        helper.setText(R.id.tv_state, item.header);
    }
}
