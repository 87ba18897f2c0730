package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * A warning from the server to the creator, shown in a dialog.
 */
@MsgType(type = 41)
public class CustomMsgWarning extends CustomMsg
{
    private String desc;

    public String getDesc()
    {
        return desc;
    }
}
