package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * The creator left the live for a while (the app went to the background).
 */
@MsgType(type = 10)
public class CustomMsgCreaterLeave extends CustomMsg implements LiveMsg
{
    private String text = "主播离开一下，精彩不中断，不要走开哦";

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Override
    public int getLiveMsgType()
    {
        return 7;
    }
}
