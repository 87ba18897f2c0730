package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * 房主正常退出房间通知自定义消息
 */
@MsgType(type = 3)
public class CustomMsgCreaterQuit extends CustomMsg
{
}
