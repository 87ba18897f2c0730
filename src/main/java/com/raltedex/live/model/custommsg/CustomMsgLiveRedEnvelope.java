/*
 * Reuses the red envelope model as an IM message of @MsgType 100, while reporting live message
 * type 15 through LiveMsg.
 */
package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.sd.lib.im.annotation.MsgType;

/**
 * 直播间红包消息
 */
@MsgType(type = 100)
public class CustomMsgLiveRedEnvelope extends LiveRoomRedEnvelopeModel implements
        LiveMsg
{
    @Override
    public int getLiveMsgType()
    {
        return 15;
    }
}
