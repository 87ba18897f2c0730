/*
 * Keeps the data passed to addData in step with the viewers in the room. A viewer-join message
 * (type 5) that passes checkMsg is added once for each user id, and a viewer-quit message (type 6)
 * removes that user's join message. A map from user id to the join message that was added holds
 * this state. Messages without a sender are ignored.
 */
package com.raltedex.module_live.business.loop;

import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.im.msg.FIMMsg;

import java.util.HashMap;
import java.util.Map;

public abstract class RoomViewerJoinBusiness extends RoomLoopBusiness<CustomMsgViewerJoin>
{
    private final Map<String, CustomMsgViewerJoin> mMapBackup = new HashMap<>();

    public RoomViewerJoinBusiness(String tag)
    {
        super(tag);
    }

    protected abstract boolean checkMsg(CustomMsgViewerJoin msg);

    public void onReceiveMsg(FIMMsg msg)
    {
        final int dataType = msg.getDataType();

        // 5: 观众加入, 6: 观众退出
        if (5 == dataType)
        {
            CustomMsgViewerJoin item = (CustomMsgViewerJoin) msg.getData();
            UserModel user = item.getSender();
            if (user == null)
                return;

            String uid = user.getUser_id();
            // A second join from a user already in the map is ignored until that user quits. A
            // join rejected by checkMsg is not stored, so a later join from the same user is
            // checked again.
            if (!mMapBackup.containsKey(uid))
            {
                if (checkMsg(item))
                {
                    addData(item);
                    mMapBackup.put(uid, item);
                }
            }
        } else if (6 == dataType)
        {
            CustomMsgViewerQuit item = (CustomMsgViewerQuit) msg.getData();
            UserModel user = item.getSender();
            if (user == null)
                return;

            String uid = user.getUser_id();
            // Removing the map entry lets the user join again later, and a quit from an unknown
            // user changes nothing.
            CustomMsgViewerJoin removeItem = mMapBackup.remove(uid);
            if (removeItem != null)
            {
                removeData(removeItem);
            }
        }
    }
}
