/*
 * Gives callers a proxy for following a user from the user-info dialog. The outcome is reported
 * through the dialog's follow-status callback.
 */
package com.raltedex.to8to.stream;

import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.sd.lib.stream.FStream;

public interface ILiveRoomUserInfoDialogStream extends FStream
{
    ILiveRoomUserInfoDialogStream DEFAULT =  new ProxyBuilder().build(ILiveRoomUserInfoDialogStream.class);

    void followUser(String user_id, final int status, final LiveUserInfoDialog.DialogUserInfoFollowStatusCallBack callBack);
}
