/*
 * Shows a follow prompt in a live room that lets the viewer close it, leave the room, or follow
 * the anchor and then leave. Static flags about the viewer's activity in this broadcast feed
 * needShow(), which must agree before show(Activity) is worth calling. The constructor fills the
 * anchor's avatar, name, signature and verification badge from LiveInfo. show() resets the flags,
 * reports an exposure event and marks the prompt as shown for this broadcast. The follow button
 * logs the viewer in first if needed, follows the room creator and then calls quitRoom whatever
 * the follow result.
 */
package com.raltedex.module_live.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveBaseDialog;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.RoomUserModel;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.raltedex.to8to.stream.ILiveRoomUserInfoDialogStream;
import com.sd.lib.utils.FViewUtil;
import com.obtenor.tmui.common.toast.InteractionToast;
import com.mirovo.tmui.widget.round.TMUIRoundButtonDrawable;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.tianeye.event.AppWidgetEvent;
import com.lorvelia.tianeye.event.AppWidgetShowEvent;

public class FollowGuideDialog extends LiveBaseDialog implements View.OnClickListener {

    //亮灯个数
    public static int litUpCount;
    //是否已经评论过
    public static boolean hasComment;
    //是否已经分享过
    public static boolean hasShare;
    //是否已经送过礼物
    public static boolean hasSendGift;
    //是否已经关注过
    public static boolean hasAlreadyFollow;
    //是否这场直播已经显示过弹窗
    public static boolean hasShowThisTime;

    /**
     * Resets every flag, hasShowThisTime included, so the prompt can qualify again; show() calls
     * it too, so the activity counters restart from zero once the prompt appears.
     */
    public static void clear() {
        litUpCount = 0;
        hasComment = false;
        hasShare = false;
        hasSendGift = false;
        hasAlreadyFollow = false;
        hasShowThisTime = false;
    }

    /**
     * Builds a fresh dialog on every call and does not consult needShow() itself.
     */
    public static void show(Activity activity) {
        new FollowGuideDialog(activity).show();
    }

    public FollowGuideDialog(Activity activity) {
        super(activity, R.style.dialog_live_room_user_info);

        setContentView(R.layout.layout_follow_guide);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.bt_exit).setOnClickListener(this);
        findViewById(R.id.bt_follow_and_exit).setOnClickListener(this);

        // The cast needs the button background defined in the layout to be a
        // TMUIRoundButtonDrawable, or it throws ClassCastException; the three colours form a
        // gradient running from bottom-left to top-right.
        TMUIRoundButtonDrawable drawable = (TMUIRoundButtonDrawable) findViewById(R.id.bt_follow_and_exit).getBackground();
        drawable.setOrientation(GradientDrawable.Orientation.BL_TR);
        drawable.setColors(new int[]{Color.parseColor("#FA3C77"), Color.parseColor("#FF426D"), Color.parseColor("#FF5A48")});

        // With no room info or no podcast, the header views keep what the layout defines.
        RoomUserModel anchor = LiveInfo.get().getRoomInfo() != null ? LiveInfo.get().getRoomInfo().getPodcast() : null;
        if (anchor != null) {
            UserModel user = anchor.getUser();
            if (user == null) {
                // Returning here skips only the header filling; the click listeners and the button
                // gradient are already set.
                return;
            }
            TSDKImageLoader.with(getContext())
                    .load(user.getHead_image())
                    .asCircle()
                    .into(findViewById(R.id.iv_head));

            TextView tv_name = findViewById(R.id.tv_name);
            TextView tv_tip = findViewById(R.id.tv_tip);

            tv_name.setText(anchor.getUser().getNick_name());
            tv_tip.setText(anchor.getUser().getSignature());


            ImageView iv_identity = findViewById(R.id.iv_identity);
            // The badge is hidden when the user has no icon URL and otherwise loaded as a circle.
            if (TextUtils.isEmpty(user.getV_icon())) {
                FViewUtil.setVisibility(iv_identity, View.GONE);
            } else {
                FViewUtil.setVisibility(iv_identity, View.VISIBLE);

                TSDKImageLoader.with(getContext())
                        .load(user.getV_icon())
                        .asCircle()
                        .into(iv_identity);
            }
        }
    }

    //判断是否需要显示
    public static boolean needShow() {
        // Once show() sets this flag, needShow() stays false until clear() runs, so the prompt
        // appears at most once between clears.
        if (hasShowThisTime) {
            return false;
        }
        RoomUserModel anchor = LiveInfo.get().getRoomInfo() != null ? LiveInfo.get().getRoomInfo().getPodcast() : null;
        // Despite the name, this becomes true both when the stored current user equals the
        // anchor's user (by UserModel.equals) and when has_focus is above zero; either case
        // suppresses the prompt.
        boolean isAnchor = false;
        if (anchor != null) {
            UserModel anchorUser = anchor.getUser();
            if (anchorUser != null) {
                if (anchorUser.equals(UserModelDao.query())) {
                    isAnchor = true;
                } else {
                    isAnchor = anchor.getHas_focus() > 0;
                }
            }
        }

        // All four conditions must hold. For a logged-in viewer who does not follow: litUpCount 2
        // with no other flag gives false, while litUpCount 3 or one comment, gift or share gives
        // true.
        return ILiveRoomStream.DEFAULT.isLogin()
                && !hasAlreadyFollow
                && !isAnchor
                && (litUpCount >= 3 || hasComment || hasSendGift || hasShare);
    }

    @Override
    public void onClick(View view) {
        // Close only dismisses; the exit button quits directly, and follow-and-exit quits only
        // after the follow attempt.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.bt_exit) {
            quitRoom(getOwnerActivity());
        } else if (view.getId() == R.id.bt_follow_and_exit) {
            clickFollowAndExit();
        }
    }

    @Override
    public void show() {
        super.show();
        // clear() has to run before hasShowThisTime is set below, because it resets that flag as
        // well; swapping the two would let needShow() return true again.
        clear();

        //曝光
        AppWidgetShowEvent.build()
                .setWidgetUid("live_follow_remind_pop")
                .putString("author_type", LiveInfo.get().getAuthorType())
                .putInt("live_type",LiveInfo.get().getLiveType())
                .putString("live_class",LiveInfo.get().getLiveClass())
                .putInt("live_id",LiveInfo.get().getRoomId())
                .report();

        hasShowThisTime = true;
    }

    /**
     * The click is reported before any login or network step, so it is recorded even if the follow
     * never happens.
     */
    protected void clickFollowAndExit() {
        //关注并退出按钮点击
        AppWidgetEvent.build("follow")
                .setWidgetUid("follow_back_btn")
                .putString("author_type", LiveInfo.get().getAuthorType())
                .putInt("live_type", LiveInfo.get().getLiveType())
                .putString("live_class", LiveInfo.get().getLiveClass())
                .putInt("live_id", LiveInfo.get().getRoomId())
                .putString("widget_user_id",LiveInfo.get().getCreatorId())
                .report();

        // On both paths the room creator is followed by creator id and room id, and the room is
        // quit on success or error alike; only success shows the toast.
        if (ILiveRoomStream.DEFAULT.isLogin()) {
            ILiveRoomUserInfoDialogStream.DEFAULT.followUser(LiveInfo.get().getCreatorId(), LiveInfo.get().getRoomId(), new LiveUserInfoDialog.DialogUserInfoFollowStatusCallBack() {
                @Override
                public void onFollowSuccess(App_followActModel model) {
                    InteractionToast.show("已关注");
                    quitRoom(getOwnerActivity());
                }

                @Override
                public void onFollowError(App_followActModel resp) {
                    quitRoom(getOwnerActivity());
                }
            });
        } else {
            // Following starts only from onLoginSuccess; other login outcomes get just the
            // listener's base behaviour and leave this dialog in place.
            ILiveRoomStream.DEFAULT.login(getOwnerActivity(), new OnTo8toLoginListenerImpl() {
                @Override
                public void onLoginSuccess() {
                    super.onLoginSuccess();
                    ILiveRoomUserInfoDialogStream.DEFAULT.followUser(LiveInfo.get().getCreatorId(), LiveInfo.get().getRoomId(), new LiveUserInfoDialog.DialogUserInfoFollowStatusCallBack() {
                        @Override
                        public void onFollowSuccess(App_followActModel model) {
                            InteractionToast.show("已关注");
                            quitRoom(getOwnerActivity());
                        }

                        @Override
                        public void onFollowError(App_followActModel resp) {
                            quitRoom(getOwnerActivity());
                        }
                    });
                }
            });
        }
    }

    public void quitRoom(Activity activity) {

    }
}
