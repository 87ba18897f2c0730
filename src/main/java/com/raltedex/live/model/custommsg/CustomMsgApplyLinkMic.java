package com.raltedex.live.model.custommsg;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.im.annotation.MsgType;

/**
 * 观众申请连麦广播
 */
@MsgType(type = 13)
public class CustomMsgApplyLinkMic extends CustomMsg {
}
