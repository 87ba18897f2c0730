package com.sd.lib.im.conversation;

/**
 * The conversation of a message: its peer (user id or group id), its type and the number of
 * unread messages in it when the message was read. {@code a()}, {@code b()} and {@code c()} are
 * the short names of {@link #getPeer()}, {@link #getType()} and {@link #getUnreadCount()}.
 */
public class FIMConversation
{
    private final String mPeer;
    private final FIMConversationType mType;
    private final long mUnreadCount;

    public FIMConversation(String peer, FIMConversationType type, long unreadCount)
    {
        if (type == null)
            throw new IllegalArgumentException("conversation type is null");
        mPeer = peer == null ? "" : peer;
        mType = type;
        mUnreadCount = unreadCount < 0 ? 0 : unreadCount;
    }

    public String getPeer()
    {
        return mPeer;
    }

    /** Same as {@link #getPeer()}: a conversation is identified by its peer. */
    public String getId()
    {
        return mPeer;
    }

    public FIMConversationType getType()
    {
        return mType;
    }

    public long getUnreadCount()
    {
        return mUnreadCount;
    }

    public String a()
    {
        return getPeer();
    }

    public FIMConversationType b()
    {
        return getType();
    }

    public long c()
    {
        return getUnreadCount();
    }

    @Override
    public String toString()
    {
        return mType + ":" + mPeer;
    }
}
