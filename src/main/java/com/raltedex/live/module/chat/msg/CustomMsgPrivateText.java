package com.raltedex.live.module.chat.msg;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 私聊文字消息
 */
@com.sd.lib.im.annotation.MsgType(type = 20)
public class CustomMsgPrivateText extends CustomMsg implements ConversationDescribable
{
    private String text;

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    /**
     * The conversation list shows the text itself; a message without text shows nothing.
     */
    @Override
    public String getConversationDescription()
    {
        return text == null ? "" : text;
    }
}
