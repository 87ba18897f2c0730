/*
 * Sends the creator's leave and comeback messages to the group this object has joined, and passes
 * join results to listeners of two stream callback interfaces. Both send methods do nothing until
 * a join has succeeded, because the group id is recorded only then. A successful send also calls
 * notifyReceiveMsg on the sent message, and send errors are dropped. setCreatorComeback records a
 * group as joined without running the join retries, which lets the send methods work at once.
 */
package com.raltedex.module_live.business.im;

import com.raltedex.live.model.custommsg.CustomMsgCreaterComeback;
import com.raltedex.live.model.custommsg.CustomMsgCreaterLeave;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;

public class RoomCreatorIMBusiness extends RoomIMBusiness
{
    public RoomCreatorIMBusiness(String tag)
    {
        super(tag);
    }

    @Override
    protected void onJoinGroupSuccess(String groupId)
    {
        // Join success is forwarded to whatever listens on CreatorJoinGroupSuccessCallback through
        // getStream.
        getStream(CreatorJoinGroupSuccessCallback.class).
                bsCreatorJoinGroupSuccess(groupId);
    }

    @Override
    protected void onJoinGroupError(String groupId, int code, String desc)
    {
        // Join failure, including an empty group id or running out of retries, is forwarded with
        // its code and description.
        getStream(CreatorJoinGroupErrorCallback.class).
                bsCreatorJoinGroupError(groupId, code, desc);
    }

    /**
     * 主播离开
     */
    public void sendCreatorLeaveMsg()
    {
        // Before a successful join the group id is empty, so nothing is sent.
        if (!hasJoinGroupSuccess())
            return;

        CustomMsgCreaterLeave msgCreaterLeave = new CustomMsgCreaterLeave();
        String groupId = getGroupId();
        FIMManager.getInstance().sendMsgGroup(groupId, msgCreaterLeave, new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg msg)
            {
                // The sent message also goes through notifyReceiveMsg.
                msg.notifyReceiveMsg();
            }

            @Override
            public void onError(int code, String desc)
            {
            }
        });

    }

    /**
     * 主播回来
     */
    public void sendCreatorComebackMsg()
    {
        if (!hasJoinGroupSuccess())
            return;

        CustomMsgCreaterComeback msgCreaterComeback = new CustomMsgCreaterComeback();

        String groupId = getGroupId();
        FIMManager.getInstance().sendMsgGroup(groupId, msgCreaterComeback, new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg msg)
            {
                msg.notifyReceiveMsg();
            }

            @Override
            public void onError(int code, String desc)
            {
            }
        });
    }

    /**
     * 手动设置已加入群组的标志
     */
    public void setCreatorComeback(String groupId)
    {
        // After this call joinGroup returns at once and getGroupId gives this id, so the send
        // methods and quitGroup act on it.
        setJoinGroupResult(true, groupId);
    }

    public interface CreatorJoinGroupSuccessCallback extends FStream
    {
        void bsCreatorJoinGroupSuccess(String groupId);
    }

    public interface CreatorJoinGroupErrorCallback extends FStream
    {
        void bsCreatorJoinGroupError(String groupId, int code, String desc);
    }
}
