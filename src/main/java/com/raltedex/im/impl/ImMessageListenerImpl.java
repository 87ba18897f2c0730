/*
 * For each incoming IM message, marks the conversation read if it is the peer last opened in chat
 * and refreshes the sender in UserCache. It raises an unread-change notice only for message types
 * that ImMessageTypes counts as unread.
 */
package com.raltedex.im.impl;

import com.raltedex.live.module.chat.peer.ChatPeerHelper;
import com.raltedex.live.module.im.constant.ImMessageTypes;
import com.raltedex.live.module.im.utils.ImUnreadHelper;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.im.stream.ImMessageListener;
import com.raltedex.module_common.e.UserCache;

public class ImMessageListenerImpl implements ImMessageListener
{
    @Override
    public void onMessageReceived(com.sd.lib.im.msg.FIMMsg message)
    {
        String peerId = message.getConversation().a();
        if (peerId.equals(ChatPeerHelper.getLastChatPeer()))
        {
            ImUnreadHelper.markRead(peerId);
        }
        // The message data is cast directly, so every message reaching this listener must carry a
        // CustomMsg.
        CustomMsg msg = (CustomMsg) message.getData();
        UserCache.updateUser(msg.getSender());
        if (ImMessageTypes.isUnreadType(msg.getType()))
            ImUnreadHelper.notifyUnreadChanged();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
