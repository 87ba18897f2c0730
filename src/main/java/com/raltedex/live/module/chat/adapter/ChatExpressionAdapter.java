/*
 * List adapter for chat expression icons. Every row uses one fixed layout and shows the model's
 * image resource. A tap anywhere on the row is forwarded to the adapter's item-click notification
 * with that row's model.
 */
package com.raltedex.live.module.chat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.common.event.ChatExpressionModel;
import com.sd.lib.adapter.FSimpleAdapter;

public class ChatExpressionAdapter extends FSimpleAdapter<ChatExpressionModel>
{
    public ChatExpressionAdapter(Activity context)
    {
        super(context);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.chat_item_chat_expression;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final ChatExpressionModel model)
    {
        ImageView iv_image = get(R.id.iv_image, convertView);
        iv_image.setImageResource(model.getResId());
        // A new listener is set on every bind, so a recycled row always reports the model it
        // currently shows; model is final so the inner class can capture it.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, v);
            }
        });
    }
}
