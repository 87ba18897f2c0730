package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * A pop (bullet) message: a paid message that flies over the live room.
 */
@MsgType(type = 2)
public class CustomMsgPopMsg extends CustomMsg implements LiveMsg
{
    private String desc;
    private long total_ticket;
    private int is_hide_meg;

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public long getTotal_ticket()
    {
        return total_ticket;
    }

    public int getIs_hide_meg()
    {
        return is_hide_meg;
    }

    @Override
    public int getLiveMsgType()
    {
        return 10;
    }
}
