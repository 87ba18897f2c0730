package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * A red envelope was sent in the live room.
 */
@MsgType(type = 8)
public class CustomMsgRedEnvelope extends CustomMsg implements LiveMsg
{
    private int user_prop_id;
    private String desc;
    private String icon;
    private String fonts_color;
    private long total_ticket;

    public int getUser_prop_id()
    {
        return user_prop_id;
    }

    public String getDesc()
    {
        return desc;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getFonts_color()
    {
        return fonts_color;
    }

    public long getTotal_ticket()
    {
        return total_ticket;
    }

    @Override
    public int getLiveMsgType()
    {
        return 6;
    }
}
