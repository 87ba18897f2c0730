/*
 * Binds the parts common to both sides of a gift message: after the base avatar and send state, it
 * casts the data to CustomMsgPrivateGift and loads the gift's prop icon. msgView is found here but
 * left empty, so each subclass fills it with its own side's text.
 */
package com.raltedex.live.module.chat.adapter.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateGift;
import com.raltedex.live.module.common.stream.AvatarLoader;

public abstract class GiftMsgHolder<T extends ChatMsgHolder.MsgItem> extends ChatMsgHolder<T>
{
    private ImageView giftIconView;
    /**
     * Protected because the text depends on the side: left writes to_msg, right writes from_msg.
     */
    protected TextView msgView;

    public GiftMsgHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreated()
    {
        super.onCreated();
        giftIconView = (ImageView) findViewById(R.id.iv_gift);
        msgView = (TextView) findViewById(R.id.tv_msg);
    }

    @Override
    public void onBindItem(int position, T item)
    {
        super.onBindItem(position, item);
        com.sd.lib.im.msg.FIMMsg message = item.getMsg();
        CustomMsgPrivateGift msgPrivateImage = (CustomMsgPrivateGift) message.getData();

        // The icon goes through the same loader's load call as other images, not loadHead.
        AvatarLoader.DEFAULT.load(getItemAdapter().getContext(), msgPrivateImage.getProp_icon(), giftIconView);
    }

}
