package com.raltedex.live.module.chat.msg;

import com.raltedex.live.module.im.msg.CustomMsg;

/**
 * 私聊礼物消息: the gift's icon, the line the receiver sees (to_msg), the line the sender sees
 * (from_msg) and what the gift earned the receiver (from_score). The server fills them in when
 * the gift is sent.
 */
@com.sd.lib.im.annotation.MsgType(type = 23)
public class CustomMsgPrivateGift extends CustomMsg implements ConversationDescribable
{
    private String prop_icon;
    private String to_msg;
    private String from_msg;
    private String from_score;

    public String getProp_icon()
    {
        return prop_icon;
    }

    public void setProp_icon(String prop_icon)
    {
        this.prop_icon = prop_icon;
    }

    public String getTo_msg()
    {
        return to_msg;
    }

    public void setTo_msg(String to_msg)
    {
        this.to_msg = to_msg;
    }

    public String getFrom_msg()
    {
        return from_msg;
    }

    public void setFrom_msg(String from_msg)
    {
        this.from_msg = from_msg;
    }

    public String getFrom_score()
    {
        return from_score;
    }

    public void setFrom_score(String from_score)
    {
        this.from_score = from_score;
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return "[礼物]";
    }
}
