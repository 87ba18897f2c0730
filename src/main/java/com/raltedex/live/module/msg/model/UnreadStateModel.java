package com.raltedex.live.module.msg.model;

/**
 * The unread state of the message home: the unread private chat messages, and whether a menu
 * entry holds unread messages.
 */
public class UnreadStateModel
{
    private long conversationUnread;
    private boolean menuUnread;

    public long getConversationUnread()
    {
        return conversationUnread;
    }

    public void addConversationUnread(long count)
    {
        conversationUnread += count;
    }

    public boolean isMenuUnread()
    {
        return menuUnread;
    }

    public void setMenuUnread(boolean menuUnread)
    {
        this.menuUnread = menuUnread;
    }
}
