package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * A large gift was sent somewhere: its notice runs across every live room.
 */
@MsgType(type = 50)
public class CustomMsgLargeGift extends CustomMsg
{
    private String desc;
    private int room_id;

    public String getDesc()
    {
        return desc;
    }

    public int getRoom_id()
    {
        return room_id;
    }
}
