/*
 * Binds SystemMessageModel entries to rows from msg_item_system. Content and time come from the
 * model, and the nickname comes from the fixed msg_system string resource. No click or long-press
 * listener is attached, so rows take no taps through this adapter.
 */
package com.raltedex.live.module.msg.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.SystemMessageModel;
import com.sd.lib.adapter.e.FItemViewHolder;
import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.libcore.view.CircleImageView;

/**
 * 系统消息
 */
public class SystemAdapter extends FItemRecyclerAdapter<SystemMessageModel>
{
    public SystemAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public FItemViewHolder<SystemMessageModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        // onBindData casts the holder back to SystemViewHolder, so every holder must be created
        // here.
        return new SystemViewHolder(R.layout.msg_item_system, parent);
    }

    @Override
    public void onBindData(FItemViewHolder<SystemMessageModel> holder, int position, SystemMessageModel model)
    {
        SystemViewHolder item = (SystemViewHolder) holder;
        item.contentView.setText(model.getContent());
        item.timeView.setText(model.getTime_desc());
        // The nickname is the same for every row; no model field is used for it.
        item.nickNameView.setText(getContext().getString(R.string.msg_system));
    }

    /**
     * Looks up its views once in onCreated, using the short-video ids from msg_item_system.
     * onBindItem stays empty because the adapter's onBindData does the binding.
     */
    private static class SystemViewHolder extends FItemViewHolder<SystemMessageModel>
    {
        private CircleImageView headImageView;
        private TextView nickNameView;
        private TextView contentView;
        private TextView timeView;

        private SystemViewHolder(int layout, ViewGroup parent)
        {
            super(parent, layout);
        }

        @Override
        public void onCreated()
        {
            headImageView = (CircleImageView) findViewById(R.id.iv_msg_short_video_head_image);
            nickNameView = (TextView) findViewById(R.id.tv_msg_short_video_nick_name);
            contentView = (TextView) findViewById(R.id.tv_msg_short_video_content);
            timeView = (TextView) findViewById(R.id.tv_msg_short_video_time);
        }

        @Override
        public void onBindItem(int position, SystemMessageModel model)
        {

        }
    }
}
