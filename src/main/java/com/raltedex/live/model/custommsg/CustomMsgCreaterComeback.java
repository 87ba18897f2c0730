package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * The creator came back to the live.
 */
@MsgType(type = 11)
public class CustomMsgCreaterComeback extends CustomMsg implements LiveMsg
{
    private String text = "主播回来啦，视频即将恢复";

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
        return 8;
    }
}
