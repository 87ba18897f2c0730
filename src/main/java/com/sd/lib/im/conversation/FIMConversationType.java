package com.sd.lib.im.conversation;

/** The kind of conversation a message belongs to. */
public enum FIMConversationType
{
    /** One-to-one chat; the peer is the other user's id. */
    C2C,
    /** Group chat; the peer is the group id. */
    Group
}
