/*
 * Static access to the last chat peer's id, read from PrivateChatView.getLastChatPeer().
 */
package com.raltedex.live.module.chat.peer;

import com.raltedex.live.module.chat.appview.PrivateChatView;

/**
 * 私聊对方用户Id管理类
 */
public class ChatPeerHelper
{
    /**
     * 获取最后一个聊天对方的用户id
     */
    public static String getLastChatPeer()
    {
        return PrivateChatView.getLastChatPeer();
    }
}
