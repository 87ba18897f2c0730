package com.sd.lib.im;

import com.sd.lib.im.b.FIMCallback;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsgData;

/**
 * The single instance of {@link FIMManager}, which adds public add/remove for receive and send
 * listeners, and sending to a user or a group with any {@link FIMCallback}.
 */
public class FIMManagerImpl extends FIMManager
{
    private static final FIMManagerImpl INSTANCE = new FIMManagerImpl();

    private FIMManagerImpl()
    {
    }

    public static FIMManagerImpl getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void addReceiveListener(com.sd.lib.im.b.FIMReceiveListener callback)
    {
        super.addReceiveListener(callback);
    }

    @Override
    public void removeReceiveListener(com.sd.lib.im.b.FIMReceiveListener callback)
    {
        super.removeReceiveListener(callback);
    }

    @Override
    public void addSendListener(com.sd.lib.im.b.FIMSendListener listener)
    {
        super.addSendListener(listener);
    }

    @Override
    public void removeSendListener(com.sd.lib.im.b.FIMSendListener listener)
    {
        super.removeSendListener(listener);
    }

    /** Sends data to a user; the callback may be null. */
    public com.sd.lib.im.msg.FIMMsg sendMsgC2C(String peer, FIMMsgData data, FIMCallback<? super com.sd.lib.im.msg.FIMMsg> callback)
    {
        return sendMsg(peer, FIMConversationType.C2C, data, callback);
    }

    /** Sends data to a group; the callback may be null. */
    public com.sd.lib.im.msg.FIMMsg sendMsgGroup(String groupId, FIMMsgData data, FIMCallback<? super com.sd.lib.im.msg.FIMMsg> callback)
    {
        return sendMsg(groupId, FIMConversationType.Group, data, callback);
    }
}
