/*
 * IM custom message marked with @MsgType 300 whose only payload is a CreatorHeartbeatData object,
 * referenced by its fully qualified name from the module_live package.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * 房主心跳自定义消息
 */
@MsgType(type = 300)
public class CustomMsgHeartBeat extends CustomMsg
{
    private com.raltedex.module_live.model.CreatorHeartbeatData heartBeat;
    public com.raltedex.module_live.model.CreatorHeartbeatData getHeartBeat()
    {
        return heartBeat;
    }

    public void setHeartBeat(com.raltedex.module_live.model.CreatorHeartbeatData heartBeat)
    {
        this.heartBeat = heartBeat;
    }
}
