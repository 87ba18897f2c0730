package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * 观众退出房间通知自定义消息
 */
@MsgType(type = 6)
public class CustomMsgViewerQuit extends CustomMsg {
}
