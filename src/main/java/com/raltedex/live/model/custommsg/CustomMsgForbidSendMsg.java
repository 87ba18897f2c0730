package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * A viewer was forbidden (or allowed again) to send messages.
 */
@MsgType(type = 4)
public class CustomMsgForbidSendMsg extends CustomMsg implements LiveMsg
{
    private String desc;
    private String fonts_color;
    private int time;

    public String getDesc()
    {
        return desc;
    }

    public String getFonts_color()
    {
        return fonts_color;
    }

    public int getTime()
    {
        return time;
    }

    @Override
    public int getLiveMsgType()
    {
        return 4;
    }
}
