package com.sd.lib.im.msg;

/**
 * Message as seen by {@link com.sd.lib.im.ImManager} users: getContent/getType/getMsgType are the
 * data and its type code; send() and markSent() deliver a message that was just sent to the local
 * receive listeners.
 */
public interface ImMessage extends FIMMsg
{
    default FIMMsgData getContent()
    {
        return getData();
    }

    default int getType()
    {
        return getDataType();
    }

    default int getMsgType()
    {
        return getDataType();
    }

    /** Shows a message sent by this user to the local listeners, like a received one. */
    default void send()
    {
        notifyReceiveMsg();
    }

    /** Marks a sent message as sent successfully and shows it to the local listeners. */
    void markSent();
}
