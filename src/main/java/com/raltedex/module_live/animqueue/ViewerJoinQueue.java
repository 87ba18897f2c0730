/*
 * Filters viewer join (type 5) and quit (type 6) messages for its subclasses. Each sender's user
 * id may have at most one queued join, recorded in joinedUsers. A quit drops that record and also
 * removes any join of that user still pending in the base list.
 */
package com.raltedex.module_live.animqueue;

import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.im.msg.ImMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewerJoinQueue extends BaseAnimQueue<CustomMsgViewerJoin>
{
    private final Map<String, CustomMsgViewerJoin> joinedUsers = new HashMap<>();

    public ViewerJoinQueue(String tag)
    {
        super(tag);
    }

    protected abstract boolean shouldQueue(CustomMsgViewerJoin data);

    public void onMessage(ImMessage imMessage)
    {
        final int msgType = imMessage.getType();

        if (5 == msgType)
        {
            final CustomMsgViewerJoin data = (CustomMsgViewerJoin) imMessage.getContent();
            final UserModel user = data.getSender();
            if (user == null)
                return;

            final String userId = user.getUser_id();
            // An entry stays until the user quits, so a repeated join before quitting is ignored
            // even after its animation has ended; joins that shouldQueue rejected are not recorded
            // and are tested again next time.
            if (joinedUsers.containsKey(userId))
                return;

            if (shouldQueue(data))
            {
                enqueue(data);
                joinedUsers.put(userId, data);
            }
        } else if (6 == msgType)
        {
            final CustomMsgViewerQuit data = (CustomMsgViewerQuit) imMessage.getContent();
            final UserModel user = data.getSender();
            if (user == null)
                return;

            final String userId = user.getUser_id();
            final CustomMsgViewerJoin customMsg = joinedUsers.remove(userId);
            if (customMsg != null)
            {
                remove(customMsg);
            }
        }
    }
}
