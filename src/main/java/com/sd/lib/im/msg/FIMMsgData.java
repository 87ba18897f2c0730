package com.sd.lib.im.msg;

/**
 * The app's data carried by an IM message, converted to and from the SDK message type M.
 */
public interface FIMMsgData<M>
{
    /** Builds the SDK message that carries this data; null when it cannot be built. */
    M parseToSDKMsg();

    /** Called after this data was parsed from a received or loaded SDK message. */
    void fillData(M sdkMsg);

    /**
     * A task that fetches what the data still lacks (for example a voice file), or null when the
     * data is complete.
     */
    b getFillDataTask();

    /** Short text shown for the message in a conversation list. */
    String getConversationDescription();

    enum FillDataState
    {
        None,
        Executing,
        Success,
        Error
    }

    /** Result of a fill-data task. */
    interface a
    {
        /** The data was filled. */
        void a();

        /** Filling failed. */
        void a(int code, String msg);
    }

    /** Fills the missing part of a message's data. */
    interface b
    {
        /** Current state of the task. */
        FillDataState a();

        /** Starts the task; the callback may be null. */
        void a(a callback);
    }
}
