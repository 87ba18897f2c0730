package com.raltedex.live.module.im.utils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread private chat messages, as the IM counts them per conversation. A change is announced
 * with an {@link UnreadChangedEvent} on the event bus, which the unread badges follow.
 */
public class ImUnreadHelper
{
    private ImUnreadHelper()
    {
    }

    /**
     * Posted when the unread counts may have changed.
     */
    public static class UnreadChangedEvent
    {
    }

    public static void notifyUnreadChanged()
    {
        com.sd.lib.eventbus.FEventBus.getDefault().post(new UnreadChangedEvent());
    }

    /**
     * The unread messages of the private chat with this peer; 0 when there is no such chat.
     */
    public static long getUnreadCount(String peer)
    {
        final TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        return conversation == null ? 0 : conversation.getUnreadMessageNum();
    }

    /**
     * The unread messages of all private chats.
     */
    public static long getTotalUnreadCount()
    {
        long count = 0;
        for (TIMConversation conversation : getC2CConversations())
        {
            count += conversation.getUnreadMessageNum();
        }
        return count;
    }

    public static void markRead(String peer)
    {
        final TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        if (conversation != null)
        {
            conversation.setReadMessage(null, null);
        }
    }

    public static void markAllRead()
    {
        for (TIMConversation conversation : getC2CConversations())
        {
            conversation.setReadMessage(null, null);
        }
        notifyUnreadChanged();
    }

    /**
     * The newest unread message of each private chat that has one.
     */
    public static List<com.sd.lib.im.msg.FIMMsg> getUnreadMessages()
    {
        final List<com.sd.lib.im.msg.FIMMsg> list = new ArrayList<>();
        for (TIMConversation conversation : getC2CConversations())
        {
            if (conversation.getUnreadMessageNum() <= 0)
            {
                continue;
            }
            final List<TIMMessage> last = conversation.getLastMsgs(1);
            if (last.isEmpty())
            {
                continue;
            }
            final com.sd.lib.im.FIMMsgParser msg = com.sd.lib.im.FIMManagerImpl.getInstance().newMsgParser();
            if (msg.parse(last.get(0)))
            {
                list.add(msg);
            }
        }
        return list;
    }

    private static List<TIMConversation> getC2CConversations()
    {
        final List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList())
        {
            if (conversation.getType() == TIMConversationType.C2C)
            {
                list.add(conversation);
            }
        }
        return list;
    }
}
