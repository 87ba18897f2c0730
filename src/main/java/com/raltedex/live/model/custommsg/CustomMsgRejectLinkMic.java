package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * The creator refused a viewer's request to join the live by microphone.
 */
@MsgType(type = 15)
public class CustomMsgRejectLinkMic extends CustomMsg
{
    private String msg;

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }
}
