/*
 * Shows the list of red envelope claim records, one row per RecordList with the claimer's nick
 * name and diamond amount. The adapter creates the holder, and the holder only looks up its two
 * text views; filling them happens in the adapter's onBindData.
 */
package com.raltedex.live.module.red_envelope.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeRecordModel;
import com.sd.lib.adapter.FItemRecyclerAdapter;

/**
 * 红包领取记录适配器
 */
public class RecordAdapter extends FItemRecyclerAdapter<RedEnvelopeRecordModel.RecordList>
{

    @Override
    public com.sd.lib.adapter.e.FItemViewHolder<RedEnvelopeRecordModel.RecordList> onCreateVHolder(ViewGroup parent, int viewType)
    {
        // The layout id goes first here, while the holder's constructor passes it to super in the
        // opposite order.
        return new RecordViewHolder(R.layout.item_red_envelope_record, parent);
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<RedEnvelopeRecordModel.RecordList> holder, int position, RedEnvelopeRecordModel.RecordList recordList)
    {
        // The cast holds because onCreateVHolder only ever creates RecordViewHolder.
        RecordViewHolder recordHolder = (RecordViewHolder) holder;
        recordHolder.nickNameText.setText(recordList.getNick_name());
        // The value from getDiamonds is passed straight to setText.
        recordHolder.diamondsText.setText(recordList.getDiamonds());
    }

    private static class RecordViewHolder extends com.sd.lib.adapter.e.FItemViewHolder<RedEnvelopeRecordModel.RecordList>
    {
        private TextView nickNameText;
        private TextView diamondsText;

        private RecordViewHolder(int layoutId, ViewGroup parent)
        {
            super(parent, layoutId);
        }

        /**
         * The views are looked up once here, and onBindData relies on them being set.
         */
        @Override
        public void onCreated()
        {
            nickNameText = (TextView) findViewById(R.id.tv_nickname);
            diamondsText = (TextView) findViewById(R.id.tv_diamonds);
        }

        /**
         * Left empty because all binding is done in the adapter's onBindData.
         */
        @Override
        public void onBindItem(int position, RedEnvelopeRecordModel.RecordList recordList)
        {
        }
    }
}
