package com.raltedex.live.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.view.LiveUserInfoView;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_live.api.CurrentUserManager;

/**
 * The card of a user in a live room (a viewer or the creator): who he is, his follows and fans,
 * and what can be done with him (follow, open his home page, @ him, report, manage).
 */
public class LiveUserInfoDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{
    /** Who looks at whom: the creator (player) or a viewer, at himself, the creator or a viewer. */
    public enum LiveUserInfoDialogStatus
    {
        statusPlayer2Player,
        statusPlayer2Viewer,
        statusViewer2Player,
        statusViewer2Viewer,
        statusViewer2OtherViewer
    }

    /** What the buttons of the card do. */
    public interface ViewClickListener
    {
        void onAuthorHeaderClick(String uid, String authorIdentity);

        void onHomePageClick(String userId, String authorIdentity);

        void onFocusClick(String userId);

        void onUnfocusClick(String userId);

        void onReplyClick(String userId);

        void onReportClick(String userId);

        void onManageClick(String userId);

        void onForbiddenManageClick(String userId);

        void onCloseClick();
    }

    /** Told what the card did (for a host that shows it). */
    public interface Callback
    {
        void onReply(String userId);
    }

    /** The result of following a user from a room. */
    public interface DialogUserInfoFollowStatusCallBack
    {
        void onFollowSuccess(App_followActModel model);

        void onFollowError(App_followActModel model);
    }

    /** The result of following a user through the host (LiveUserInfoApi.follow). */
    public abstract static class FollowCallback
    {
        public void onFollowSuccess(App_followActModel model)
        {
        }

        public void onFollowFail(App_followActModel model)
        {
        }

        public void onSuccess(App_followActModel model)
        {
        }

        public void onFailure(App_followActModel model)
        {
        }
    }

    private final String userId;
    private final LiveUserInfoView infoView;

    public LiveUserInfoDialog(Activity activity, String userId)
    {
        super(activity);
        this.userId = userId;
        infoView = new LiveUserInfoView(activity);
        infoView.setDialogStatus(status(userId));
        infoView.setViewClickListener(clickListener);
        setContentView(infoView);
        loadUser();
    }

    public void showDialog()
    {
        show();
    }

    /** Works out who looks at whom from the room's creator and the logged-in user. */
    private static LiveUserInfoDialogStatus status(String userId)
    {
        CurrentUserManager room = CurrentUserManager.getInstance();
        boolean self = TextUtils.equals(userId, UserCache.getUserId());
        boolean targetIsCreator = TextUtils.equals(userId, room.getCreatorId());
        if (room.isCreator())
        {
            return self ? LiveUserInfoDialogStatus.statusPlayer2Player : LiveUserInfoDialogStatus.statusPlayer2Viewer;
        }
        if (targetIsCreator)
        {
            return LiveUserInfoDialogStatus.statusViewer2Player;
        }
        return self ? LiveUserInfoDialogStatus.statusViewer2Viewer : LiveUserInfoDialogStatus.statusViewer2OtherViewer;
    }

    private void loadUser()
    {
        CityListApi.requestUserInfo(userId, new EncryptedResponseCallback<App_userinfoActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    infoView.setUserData(getActModel(), TextUtils.equals(userId, UserCache.getUserId()));
                    infoView.setFocusState(getActModel().getHas_focus());
                }
            }
        });
    }

    /** Follows or unfollows the user (the server toggles) and shows the new state. */
    private void toggleFollow(String targetId)
    {
        CityListApi.requestFollow(targetId, 0, new EncryptedResponseCallback<App_followActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    infoView.setFocusState(getActModel().getHas_focus());
                }
            }
        });
    }

    private final ViewClickListener clickListener = new ViewClickListener()
    {
        @Override
        public void onAuthorHeaderClick(String uid, String authorIdentity)
        {
            LiveModuleHelper.openHomePage(getOwnerActivity(), uid, authorIdentity, "live_room");
        }

        @Override
        public void onHomePageClick(String targetId, String authorIdentity)
        {
            LiveModuleHelper.openHomePage(getOwnerActivity(), targetId, authorIdentity, "live_room");
        }

        @Override
        public void onFocusClick(String targetId)
        {
            toggleFollow(targetId);
        }

        @Override
        public void onUnfocusClick(String targetId)
        {
            toggleFollow(targetId);
        }

        @Override
        public void onReplyClick(String targetId)
        {
            dismiss();
        }

        @Override
        public void onReportClick(String targetId)
        {
            CityListApi.requestTipoff(UserCache.getUserId(), targetId, 0, null);
            dismiss();
        }

        @Override
        public void onManageClick(String targetId)
        {
            dismiss();
        }

        @Override
        public void onForbiddenManageClick(String targetId)
        {
            dismiss();
        }

        @Override
        public void onCloseClick()
        {
            dismiss();
        }
    };
}
