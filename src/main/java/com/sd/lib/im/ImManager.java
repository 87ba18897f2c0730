package com.sd.lib.im;

import com.sd.lib.im.callback.ImCallback;
import com.sd.lib.im.callback.ImMessageListener;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.im.msg.ImMessage;

/**
 * Group-chat facade over {@link FIMManager}: the same handler, data classes and received
 * messages, with {@link ImMessageListener} listeners and {@link ImCallback} results.
 */
public class ImManager
{
    private static final ImManager INSTANCE = new ImManager();

    private ImManager()
    {
    }

    public static ImManager getInstance()
    {
        return INSTANCE;
    }

    private FIMManager manager()
    {
        return FIMManager.getInstance();
    }

    /** Sends data to a group; the callback (may be null) gets the sent message. */
    public ImMessage sendMessage(String groupId, FIMMsgData data, ImCallback<? super ImMessage> callback)
    {
        return manager().sendMsg(groupId, FIMConversationType.Group, data, callback);
    }

    public void joinGroup(String groupId, ImCallback callback)
    {
        manager().getIMHandlerOrThrow().joinGroup(groupId, manager().wrap(callback));
    }

    public void quitGroup(String groupId, ImCallback callback)
    {
        manager().getIMHandlerOrThrow().quitGroup(groupId, manager().wrap(callback));
    }

    public void addMessageListener(ImMessageListener listener)
    {
        manager().addImMessageListener(listener);
    }

    public void removeMessageListener(ImMessageListener listener)
    {
        manager().removeImMessageListener(listener);
    }

    public void addImMessageListener(ImMessageListener listener)
    {
        addMessageListener(listener);
    }

    public void removeImMessageListener(ImMessageListener listener)
    {
        removeMessageListener(listener);
    }
}
