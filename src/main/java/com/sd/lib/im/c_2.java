package com.sd.lib.im;

import com.sd.lib.im.b.FIMCallback;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsgData;

/**
 * Short-named form of {@link FIMManager} (the same single instance): a(bool) debug,
 * a(handler), a(Class) register data class, a/b(b.FIMReceiveListener) add/remove receive callback, a/b(b.b)
 * add/remove send listener, c() new message parser, a(user, data, cb) send to a user,
 * b(group, data, cb) send to a group.
 */
public class c_2 extends FIMManager
{
    private static final c_2 INSTANCE = new c_2();

    private c_2()
    {
    }

    public static c_2 a()
    {
        return INSTANCE;
    }

    public void a(boolean debug)
    {
        setDebug(debug);
    }

    public void a(FIMHandler handler)
    {
        setIMHandler(handler);
    }

    public void a(Class<? extends FIMMsgData> clazz)
    {
        registerMsgData(clazz);
    }

    public void a(com.sd.lib.im.b.FIMReceiveListener callback)
    {
        addShortMsgCallback(callback);
    }

    public void b(com.sd.lib.im.b.FIMReceiveListener callback)
    {
        removeShortMsgCallback(callback);
    }

    public void a(com.sd.lib.im.b.FIMSendListener listener)
    {
        addSendListener(listener);
    }

    public void b(com.sd.lib.im.b.FIMSendListener listener)
    {
        removeSendListener(listener);
    }

    /** A new, empty message parser from the handler. */
    public FIMMsgParser c()
    {
        return getIMHandlerOrThrow().newMsgParser();
    }

    /** Sends data to a user; the callback may be null. */
    public com.sd.lib.im.msg.FIMMsg a(String peer, FIMMsgData data, FIMCallback<? super com.sd.lib.im.msg.FIMMsg> callback)
    {
        return sendMsg(peer, FIMConversationType.C2C, data, callback);
    }

    /** Sends data to a group; the callback may be null. */
    public com.sd.lib.im.msg.FIMMsg b(String groupId, FIMMsgData data, FIMCallback<? super com.sd.lib.im.msg.FIMMsg> callback)
    {
        return sendMsg(groupId, FIMConversationType.Group, data, callback);
    }
}
