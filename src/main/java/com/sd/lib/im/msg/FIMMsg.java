package com.sd.lib.im.msg;

import com.sd.lib.im.conversation.FIMConversation;

/** A parsed IM message: its app data, data type, conversation and sending state. */
public interface FIMMsg
{
    /** The message's data; null until the message was parsed or prepared for sending. */
    <T extends FIMMsgData> T getData();

    /** Type code of the data, from its {@link com.sd.lib.im.annotation.MsgType}; -1 when unknown. */
    int getDataType();

    FIMConversation getConversation();

    /** True when the current user sent the message. */
    boolean isSelf();

    /** Time of the message in milliseconds. */
    long getTimestamp();

    FIMMsgState getState();

    /** Deletes the message from the SDK's local storage; true when it was deleted. */
    boolean remove();

    /**
     * Delivers this message to the receive callbacks registered with the IM manager, as if it
     * had just been received (on the main thread).
     */
    void notifyReceiveMsg();
}
