package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * A live ended: the lists that show the room drop it.
 */
@MsgType(type = 18)
public class CustomMsgLiveStopped extends CustomMsg
{
    private int room_id;

    public int getRoom_id()
    {
        return room_id;
    }
}
