package com.raltedex.api;

import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.sd.lib.stream.FStream;

public interface LiveUserInfoApi extends FStream {
    LiveUserInfoApi api = new FStream.ProxyBuilder().build(LiveUserInfoApi.class);

    void showUserInfoDialog(String userId, int type, LiveUserInfoDialog.Callback callback);

    /**
     * Follows the user, from a live room.
     */
    void follow(String userId, int roomId, LiveUserInfoDialog.FollowCallback callback);

    /**
     * Follows the user on behalf of the current user.
     */
    void follow(String userId, String currentUserId, LiveUserInfoDialog.FollowCallback callback);
}
