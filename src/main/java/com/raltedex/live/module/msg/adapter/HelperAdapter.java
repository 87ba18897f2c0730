/*
 * Binds MsgHelperModel helper messages to rows from msg_item_helper. The avatar icon is chosen
 * from the model's type, and the nickname is always set. Row taps go to the adapter's item
 * callbacks with the model and view; no long-press listener is attached.
 */
package com.raltedex.live.module.msg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.MsgHelperModel;
import com.sd.lib.adapter.e.FItemViewHolder;
import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.libcore.view.CircleImageView;

/**
 * 小助手消息
 */
public class HelperAdapter extends FItemRecyclerAdapter<MsgHelperModel>
{
    public HelperAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public FItemViewHolder<MsgHelperModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        // onBindData casts the holder back to HelperViewHolder, so every holder must be created
        // here.
        return new HelperViewHolder(R.layout.msg_item_helper, parent);
    }

    /**
     * Type 1 is a system message and fills content and time. Type 2 sets the transaction
     * icon and fills content and time. Other types change only the nickname and click.
     */
    @Override
    public void onBindData(FItemViewHolder<MsgHelperModel> holder, int position, final MsgHelperModel model)
    {
        HelperViewHolder item = (HelperViewHolder) holder;
        if (1 == model.getType())
        {
            item.headImageView.setImageResource(R.drawable.msg_ic_system);
            item.contentView.setText(model.getText());
            item.timeView.setText(model.getTime());
        } else if (2 == model.getType())
        {
            item.headImageView.setImageResource(R.drawable.msg_ic_transaction);
            item.contentView.setText(model.getText());
            item.timeView.setText(model.getTime());
        }

        // This runs after the type branch, so the nickname is set for every type.
        item.nickNameView.setText(model.getNick_name());

        // The listener is set again on each bind, so a recycled row reports the model it now
        // shows.
        item.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getItemCallbacks().a(model, v);
            }
        });
    }

    /**
     * Looks up its views once in onCreated. onBindItem stays empty because the adapter's
     * onBindData does the binding.
     */
    private static class HelperViewHolder extends FItemViewHolder<MsgHelperModel>
    {
        private TextView nickNameView;
        private TextView contentView;
        private TextView timeView;
        private CircleImageView headImageView;


        private HelperViewHolder(int layout, ViewGroup parent)
        {
            super(parent, layout);
        }

        @Override
        public void onCreated()
        {
            nickNameView = (TextView) findViewById(R.id.tv_msg_helper_nick_name);
            contentView = (TextView) findViewById(R.id.tv_msg_helper_content);
            timeView = (TextView) findViewById(R.id.tv_msg_helper_time);
            headImageView = (CircleImageView) findViewById(R.id.iv_msg_helper_head_image);
        }

        @Override
        public void onBindItem(int position, MsgHelperModel model)
        {

        }
    }
}
