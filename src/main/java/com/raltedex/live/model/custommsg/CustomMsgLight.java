package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * A viewer lit the room (sent hearts); showMsg 0 keeps it out of the message list.
 */
@MsgType(type = 12)
public class CustomMsgLight extends CustomMsg implements LiveMsg
{
    private int showMsg;
    private String imageName;

    public int getShowMsg()
    {
        return showMsg;
    }

    public void setShowMsg(int showMsg)
    {
        this.showMsg = showMsg;
    }

    public String getImageName()
    {
        return imageName;
    }

    @Override
    public int getLiveMsgType()
    {
        return 9;
    }
}
