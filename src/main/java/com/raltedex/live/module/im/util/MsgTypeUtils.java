package com.raltedex.live.module.im.util;

import com.raltedex.live.module.im.constant.ImMessageTypes;

/**
 * Whether a message type belongs in a private chat window.
 */
public final class MsgTypeUtils
{
    private MsgTypeUtils()
    {
    }

    public static boolean isChatMsg(int type)
    {
        return ImMessageTypes.isPrivateChatType(type);
    }
}
