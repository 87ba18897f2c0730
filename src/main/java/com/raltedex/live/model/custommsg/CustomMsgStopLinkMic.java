package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * 取消连麦自定义消息
 */
@MsgType(type = 16)
public class CustomMsgStopLinkMic extends CustomMsg
{
}
