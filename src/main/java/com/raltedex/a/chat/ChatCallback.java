/*
 * Clears a conversation's unread state and announces the change, doing the same two steps whether
 * a chat message was sent or cancelled.
 */
package com.raltedex.a.chat;

import com.raltedex.live.module.chat.router.ChatSendHandler;
import com.raltedex.live.module.im.utils.ImUnreadHelper;

/**
 * 聊天回调实现
 */
public class ChatCallback implements ChatSendHandler
{
    @Override
    public void handleSend(String targetIdentifier)
    {
        // Marking read comes first, so the change has already been made when unread listeners are
        // notified.
        ImUnreadHelper.markRead(targetIdentifier);
        ImUnreadHelper.notifyUnreadChanged();
    }

    @Override
    public void handleCancel(String targetIdentifier)
    {
        ImUnreadHelper.markRead(targetIdentifier);
        ImUnreadHelper.notifyUnreadChanged();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
