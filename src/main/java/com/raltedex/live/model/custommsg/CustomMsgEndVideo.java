package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * The live was ended (by the server or the creator).
 */
@MsgType(type = 7)
public class CustomMsgEndVideo extends CustomMsg
{
    private String desc;

    public String getDesc()
    {
        return desc;
    }
}
