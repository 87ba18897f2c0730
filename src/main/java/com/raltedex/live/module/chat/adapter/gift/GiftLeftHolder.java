/*
 * Shows a gift message on the left side: GiftMsgHolder binds the gift icon, and this class sets
 * the shared text view to the message's to_msg text. It is the gift holder that wires a content
 * tap, on the rl_send_content area, to onContentClick.
 */
package com.raltedex.live.module.chat.adapter.gift;

import android.view.View;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateGift;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_gift_left")
public class GiftLeftHolder extends GiftMsgHolder<GiftLeftHolder.GiftLeftItem>
{
    public static class GiftLeftItem extends ChatMsgHolder.MsgItem
    {
    }

    private View sendContentLayout;

    public GiftLeftHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreated()
    {
        super.onCreated();
        // Found after super.onCreated() so the icon and message views from GiftMsgHolder are
        // already set.
        sendContentLayout = findViewById(R.id.rl_send_content);
    }

    @Override
    public void onBindItem(int position, final GiftLeftItem item)
    {
        super.onBindItem(position, item);
        com.sd.lib.im.msg.FIMMsg message = item.getMsg();
        CustomMsgPrivateGift msgPrivateGift = (CustomMsgPrivateGift) message.getData();

        // Left rows use to_msg, while GiftRightHolder uses from_msg for the same view.
        msgView.setText(msgPrivateGift.getTo_msg());

        // Only this side wires a content click; GiftRightHolder sets none.
        sendContentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                actionListener.get().onContentClick(item.getMsg(), v);
            }
        });
    }
}
