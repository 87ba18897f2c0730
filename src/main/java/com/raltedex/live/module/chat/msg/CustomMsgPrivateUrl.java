/*
 * Message type 24 carrying a ChatUrlMsgModel payload, whose description is always the fixed label
 * "[商品]".
 */
package com.raltedex.live.module.chat.msg;

import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 私聊url消息
 */
@com.sd.lib.im.annotation.MsgType(type = 24)
public class CustomMsgPrivateUrl extends CustomMsg implements ConversationDescribable
{
    private ChatUrlMsgModel customMsg;

    public ChatUrlMsgModel getCustomMsg()
    {
        return customMsg;
    }

    public void setCustomMsg(ChatUrlMsgModel customMsg)
    {
        this.customMsg = customMsg;
    }

    @Override
    public String getConversationDesc()
    {
        // Delegates to getConversationDescription, so both description methods always return the
        // same label.
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return "[商品]";
    }
}
