/*
 * Passes join results on to listener interfaces fetched with get. It sends host leave and comeback
 * messages to the current group, but only while the chat is started. enterGroup marks the chat
 * started for a given group without going through the join task, which also makes later joinGroup
 * calls return early.
 */
package com.raltedex.module_live.im;

import com.raltedex.live.model.custommsg.CustomMsgCreaterComeback;
import com.raltedex.live.model.custommsg.CustomMsgCreaterLeave;
import com.sd.lib.event.EventTarget;
import com.sd.lib.im.ImManager;
import com.sd.lib.im.callback.ImCallback;
import com.sd.lib.im.msg.ImMessage;

public class GroupChatManager extends BaseGroupChat
{
    public GroupChatManager(String tag)
    {
        super(tag);
    }

    @Override
    protected void onJoined(String groupId)
    {
        get(GroupJoinListener.class).onJoined(groupId);
    }

    @Override
    protected void onJoinError(String groupId, int code, String desc)
    {
        get(GroupErrorListener.class).onJoinError(groupId, code, desc);
    }

    /**
     * 发送主播离开消息
     */
    public void sendLeaveMessage()
    {
        // Without a started chat there is no group id to send to, so nothing is sent.
        if (!isStarted())
            return;

        final CustomMsgCreaterLeave msg = new CustomMsgCreaterLeave();
        final String groupId = getGroupId();
        // The success callback receives an ImMessage and calls send on it; failures are ignored.
        ImManager.getInstance().sendMessage(groupId, msg, new ImCallback<ImMessage>()
        {
            @Override
            public void onSuccess(ImMessage adapter)
            {
                adapter.send();
            }

            @Override
            public void onError(int code, String desc)
            {
            }
        });
    }

    /**
     * 发送回到房间消息
     */
    public void sendComebackMessage()
    {
        if (!isStarted())
            return;

        final CustomMsgCreaterComeback msg = new CustomMsgCreaterComeback();
        final String groupId = getGroupId();
        ImManager.getInstance().sendMessage(groupId, msg, new ImCallback<ImMessage>()
        {
            @Override
            public void onSuccess(ImMessage adapter)
            {
                adapter.send();
            }

            @Override
            public void onError(int code, String desc)
            {
            }
        });
    }

    public void enterGroup(String groupId)
    {
        // No IM request is made here; only the state changes.
        updateState(true, groupId);
    }

    public interface GroupErrorListener extends EventTarget
    {
        void onJoinError(String groupId, int code, String desc);
    }

    public interface GroupJoinListener extends EventTarget
    {
        void onJoined(String groupId);
    }
}
