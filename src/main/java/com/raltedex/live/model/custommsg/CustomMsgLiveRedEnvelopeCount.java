/*
 * IM message of @MsgType 101 carrying one red envelope total count. Its LiveMsg type 16 belongs to
 * a separate numbering from @MsgType values, so it does not clash with CustomMsgStopLinkMic's
 * @MsgType 16.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

@MsgType(type = 101)
public class CustomMsgLiveRedEnvelopeCount extends CustomMsg implements LiveMsg
{
    private int red_total_red_number;

    public int getRed_total_red_number()
    {
        return red_total_red_number;
    }

    public void setRed_total_red_number(int red_total_red_number)
    {
        this.red_total_red_number = red_total_red_number;
    }

    @Override
    public int getLiveMsgType()
    {
        return 16;
    }
}
