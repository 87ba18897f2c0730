/*
 * Shows a gift message on the right side: after GiftMsgHolder loads the icon, it sets the message
 * view to from_msg and a separate score view to from_score. No content click is added here, so
 * only the avatar and resend clicks from the base class apply.
 */
package com.raltedex.live.module.chat.adapter.gift;

import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateGift;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_gift_right")
public class GiftRightHolder extends GiftMsgHolder<GiftRightHolder.GiftRightItem>
{
    public static class GiftRightItem extends ChatMsgHolder.MsgItem
    {

    }

    public TextView scoreView;

    public GiftRightHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreated()
    {
        super.onCreated();
        // Looked up after super.onCreated(), which has already found msgView for the binding
        // below.
        scoreView = (TextView) findViewById(R.id.tv_score);
    }

    @Override
    public void onBindItem(int position, GiftRightItem item)
    {
        super.onBindItem(position, item);
        com.sd.lib.im.msg.FIMMsg message = item.getMsg();
        CustomMsgPrivateGift msgPrivateGift = (CustomMsgPrivateGift) message.getData();

        msgView.setText(msgPrivateGift.getFrom_msg());
        // Fills the score view from the message's from_score field.
        scoreView.setText(msgPrivateGift.getFrom_score());
    }

}
