package com.sd.lib.im;

import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.conversation.FIMConversationType;

/**
 * Connects the IM manager to an IM SDK whose message type is M. Set it with
 * {@link FIMManager#setIMHandler(FIMHandler)}.
 */
public abstract class FIMHandler<M>
{
    /** A new, empty message parser for this SDK. */
    public abstract FIMMsgParser<M> newMsgParser();

    /**
     * Sends an SDK message to a conversation. The callback receives the sent SDK message (or
     * null) on success, or the SDK's error code and description.
     */
    public abstract void sendMsg(String peer, FIMConversationType type, M sdkMsg, FIMResultCallback<M> callback);

    public abstract void joinGroup(String groupId, FIMResultCallback<Object> callback);

    public abstract void quitGroup(String groupId, FIMResultCallback<Object> callback);
}
