/*
 * Dialog that asks the viewer to follow the room's host. Static flags, shared by every instance
 * until resetState runs, decide through shouldShow whether it should appear. The constructor fills
 * in the host's avatar, name, signature and identity badge from CurrentUserManager's current
 * video. A click on follow-and-exit reports an event, follows the host through LiveUserInfoApi,
 * and calls onExitRoom whether the follow succeeds or fails. onExitRoom has an empty body in this
 * class, so the exit buttons have an effect only through an override.
 */
package com.raltedex.module_live.beauty;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveActivityDialog;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.model.RoomUserModel;
import com.raltedex.api.LiveUserInfoApi;
import com.raltedex.api.PaymentApi;
import com.sd.lib.utils.FViewUtil;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.tianeye.event.AppWidgetEvent;
import com.lorvelia.tianeye.event.AppWidgetShowEvent;

/**
 * Dialog asking the viewer to follow the host before leaving the room.
 */
public class FollowGuideDialog extends LiveActivityDialog implements View.OnClickListener {

    /**
     * shouldShow treats a value of 3 or more as one of its triggers; nothing in this class
     * increases it.
     */
    public static int showCount = 0;
    public static boolean exitedRoom = false;
    public static boolean liveStarted = false;
    public static boolean hasSeenGuide = false;
    /**
     * When true, shouldShow returns false whatever the other triggers are.
     */
    public static boolean followedThisSession = false;
    /**
     * Checked first in shouldShow; set by show and cleared only by resetState.
     */
    public static boolean shownThisRound = false;

    /**
     * Clears every gating flag, including shownThisRound, so the dialog can show again once a new
     * trigger is set.
     */
    public static void resetState() {
        showCount = 0;
        exitedRoom = false;
        hasSeenGuide = false;
        liveStarted = false;
        followedThisSession = false;
        shownThisRound = false;
    }

    public static void show(Activity activity) {
        FollowGuideDialog followGuideDialog = new FollowGuideDialog(activity);
        followGuideDialog.show();
    }

    public FollowGuideDialog(Activity context) {
        super(context, R.style.dialog_live_room_user_info);
        setContentView(R.layout.layout_follow_guide);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.bt_exit).setOnClickListener(this);
        findViewById(R.id.bt_follow_and_exit).setOnClickListener(this);

        // Casts the button's background, so the layout must give bt_follow_and_exit a
        // TMUIRoundButtonDrawable background or this throws ClassCastException.
        com.mirovo.tmui.widget.round.TMUIRoundButtonDrawable gravityDrawable = (com.mirovo.tmui.widget.round.TMUIRoundButtonDrawable) findViewById(R.id.bt_follow_and_exit)
                .getBackground();
        gravityDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
        gravityDrawable.setColors(new int[]{
                Color.parseColor(""), Color.parseColor(""), Color.parseColor("")});

        RoomUserModel roomUserModel;
        if (CurrentUserManager.getInstance().getVideo() != null) {
            roomUserModel = CurrentUserManager.getInstance().getVideo().getPodcast();
        } else {
            roomUserModel = null;
        }

        if (roomUserModel != null) {
            UserModel podcastModel = roomUserModel.getUser();
            // When the host has no user model, the constructor stops here and the views keep their
            // layout defaults.
            if (podcastModel == null) return;
            TSDKImageLoader.with(getActivity()).load(podcastModel.getHead_image()).asCircle().into(findViewById(R.id.iv_head));
            TextView tvName = findViewById(R.id.tv_name);
            TextView tvTip = findViewById(R.id.tv_tip);
            tvName.setText(roomUserModel.getUser().getNick_name());
            tvTip.setText(roomUserModel.getUser().getSignature());
            ImageView iVIcon = findViewById(R.id.iv_identity);
            if (!TextUtils.isEmpty(podcastModel.getV_icon())) {
                // 0 and 8 are View.VISIBLE and View.GONE, so the badge takes up no space when
                // there is no icon URL.
                FViewUtil.setVisibility(iVIcon, 0);
                TSDKImageLoader.with(getActivity()).load(podcastModel.getV_icon()).asCircle().into(iVIcon);
            } else {
                FViewUtil.setVisibility(iVIcon, 8);
            }
        }
    }

    /**
     * Returns false at once if the dialog was shown this round. Otherwise it shows only if
     * PaymentApi reports opened, the viewer has not followed this session and is not already
     * following, and at least one trigger holds. For example, showCount 2 with all trigger flags
     * false gives false, while showCount 3 gives true.
     */
    public static boolean shouldShow() {
        if (shownThisRound) {
            return false;
        }
        RoomUserModel roomUserModel;
        boolean isFollow = false;
        if (CurrentUserManager.getInstance().getVideo() != null) {
            roomUserModel = CurrentUserManager.getInstance().getVideo().getPodcast();
        } else {
            roomUserModel = null;
        }
        if (roomUserModel != null) {
            UserModel podcastModel = roomUserModel.getUser();
            if (podcastModel != null) {
                // A viewer who is the host counts as following, so the host is never asked to
                // follow themselves.
                if (podcastModel.equals(UserCache.getUser())) {
                    isFollow = true;
                } else if (roomUserModel.getHas_focus() > 0) {
                    isFollow = true;
                }
            }
        }
        return PaymentApi.api.isOpened() && !followedThisSession && isFollow == false && (showCount >= 3 || exitedRoom || liveStarted || hasSeenGuide);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.bt_exit) {
            onExitRoom(getActivity());
        } else if (id == R.id.bt_follow_and_exit) {
            followAndExit();
        }
    }

    @Override
    public void show() {
        super.show();
        // resetState runs after super.show and clears shownThisRound, so shownThisRound must be
        // set at the end of this method or the reset would undo it.
        resetState();
        AppWidgetShowEvent.build()
                .setWidgetUid("live_follow_remind_pop")
                .putString("author_type", CurrentUserManager.getInstance().getReportAuthorType())
                .putInt("live_type", CurrentUserManager.getInstance().getReportLiveType())
                .putString("live_class", CurrentUserManager.getInstance().getReportLiveClass())
                .putInt("live_id", CurrentUserManager.getInstance().getLiveId())
                .report();
        shownThisRound = true;
    }

    protected void followAndExit() {
        AppWidgetEvent.build("follow")
                .setWidgetUid("follow_back_btn")
                .putString("author_type", CurrentUserManager.getInstance().getReportAuthorType())
                .putInt("live_type", CurrentUserManager.getInstance().getReportLiveType())
                .putString("live_class", CurrentUserManager.getInstance().getReportLiveClass())
                .putInt("live_id", CurrentUserManager.getInstance().getLiveId())
                .putString("widget_user_id", CurrentUserManager.getInstance().getWidgetUserId())
                .report();

        // When PaymentApi is already opened, the follow request is sent right away.
        if (PaymentApi.api.isOpened()) {
            LiveUserInfoApi.api.follow(CurrentUserManager.getInstance().getWidgetUserId(), CurrentUserManager.getInstance().getLiveId(), new LiveUserInfoDialog.FollowCallback() {
                @Override
                public void onSuccess(App_followActModel model) {
                    com.obtenor.tmui.common.toast.InteractionToast.showMessage("");
                    // The room is exited on failure as well, so a failed follow never keeps the
                    // viewer on this dialog.
                    onExitRoom(getActivity());
                }

                @Override
                public void onFailure(App_followActModel model) {
                    onExitRoom(getActivity());
                }
            });
        } else {
            // Otherwise the follow is put off until onOpen fires; if it never fires, there is
            // neither a follow nor an exit.
            PaymentApi.api.open(getActivity(), new EmptyLiveStateListener() {
                @Override
                public void onOpen() {
                    super.onOpen();
                    LiveUserInfoApi.api.follow(CurrentUserManager.getInstance().getWidgetUserId(), CurrentUserManager.getInstance().getLiveId(), new LiveUserInfoDialog.FollowCallback() {
                        @Override
                        public void onSuccess(App_followActModel model) {
                            com.obtenor.tmui.common.toast.InteractionToast.showMessage("");
                            onExitRoom(getActivity());
                        }

                        @Override
                        public void onFailure(App_followActModel model) {
                            onExitRoom(getActivity());
                        }
                    });
                }
            });
        }
    }

    public void onExitRoom(Activity activity) {

    }
}
