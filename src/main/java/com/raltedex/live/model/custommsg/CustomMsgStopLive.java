package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * The live was stopped by the server (for a violation).
 */
@MsgType(type = 17)
public class CustomMsgStopLive extends CustomMsg
{
    private String desc;

    public String getDesc()
    {
        return desc;
    }
}
