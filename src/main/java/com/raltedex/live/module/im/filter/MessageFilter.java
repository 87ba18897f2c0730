package com.raltedex.live.module.im.filter;

import com.raltedex.live.module.im.constant.ImMessageTypes;

/**
 * Which arriving messages move their conversation to the top of the conversation list: private
 * chat messages only; live room messages also arrive through the IM but belong to no
 * conversation there.
 */
public final class MessageFilter
{
    private MessageFilter()
    {
    }

    public static boolean isAccepted(int type)
    {
        return ImMessageTypes.isPrivateChatType(type);
    }
}
