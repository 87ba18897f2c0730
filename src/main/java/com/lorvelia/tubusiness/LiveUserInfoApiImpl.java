package com.lorvelia.tubusiness;

import com.raltedex.api.LiveUserInfoApi;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;

/**
 * The app's side of LiveUserInfoApi: a user's card, and following a user on the live server (the
 * server toggles the follow, as the card's own button does).
 */
public class LiveUserInfoApiImpl implements LiveUserInfoApi {

    /**
     * The card opens over the screen on top; it tells nothing back.
     */
    @Override
    public void showUserInfoDialog(String userId, int type, LiveUserInfoDialog.Callback callback) {
        new LiveUserInfoDialog(com.sd.libcore.utils.FActivityStack.getInstance().getLastActivity(), userId).show();
    }

    /**
     * From a room: the callback hears onSuccess, or onFailure (with no model when the request
     * failed).
     */
    @Override
    public void follow(String userId, int roomId, LiveUserInfoDialog.FollowCallback callback) {
        requestFollow(userId, true, callback);
    }

    /**
     * From a list of users: the callback hears onFollowSuccess, or onFollowFail (with no model when
     * the request failed).
     */
    @Override
    public void follow(String userId, String currentUserId, LiveUserInfoDialog.FollowCallback callback) {
        requestFollow(userId, false, callback);
    }

    private static void requestFollow(String userId, final boolean fromRoom, final LiveUserInfoDialog.FollowCallback callback) {
        CityListApi.requestFollow(userId, 0, new EncryptedResponseCallback<App_followActModel>() {
            @Override
            public void onSuccess() {
                report(getActModel().isOk(), getActModel());
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                report(false, null);
            }

            private void report(boolean ok, App_followActModel model) {
                if (fromRoom) {
                    if (ok) {
                        callback.onSuccess(model);
                    } else {
                        callback.onFailure(model);
                    }
                } else if (ok) {
                    callback.onFollowSuccess(model);
                } else {
                    callback.onFollowFail(model);
                }
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz) {
        return null;
    }
}
