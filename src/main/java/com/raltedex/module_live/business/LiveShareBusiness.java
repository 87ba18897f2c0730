/*
 * Turns an ActivityChangeEvent into a link share on behalf of one activity, and turns that
 * activity's selected-friend result into chat messages. The event shares only while the activity
 * is on top of the running task; the share model is then stored and a link is handed to
 * PaymentApi. When a matching activity result arrives, each listed friend gets a URL chat message
 * built from the stored model, a ShareResultEvent is posted and the model is cleared. Both
 * observers are registered in the constructor and released in onDestroy.
 */
package com.raltedex.module_live.business;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.chat.session.ChatSession;
import com.raltedex.live.module.common.interfaces.UserFollowInfo;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.event.ActivityChangeEvent;
import com.raltedex.module_common.event.ShareResultEvent;
import com.raltedex.module_hybird.model.SdkShareModel;
import com.raltedex.api.PaymentApi;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.libcore.a.FActivity;
import com.sd.libcore.business.FBusiness;

import java.util.List;

public class LiveShareBusiness extends FBusiness {

    public LiveShareBusiness(Activity activity, String tag) {
        super(tag);
        this.activity = activity;
        activityResultListener.register(this.activity);

        runningTaskListener = new FEventObserver<ActivityChangeEvent>() {
            @Override
            public void onEvent(ActivityChangeEvent event) {
                // getRunningTasks(1) returns at most the top task. Nothing is shared if the list
                // is empty or its top activity is not this object's activity, so only the instance
                // in the foreground reacts.
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
                if (com.sd.lib.utils.FCollectionUtil.isEmpty(runningTaskInfos)) {
                    return;
                }
                ComponentName topActivityName = runningTaskInfos.get(0).topActivity;
                if (!topActivityName.equals(getActivity().getComponentName())) {
                    return;
                }
                shareToSdk(event.shareModel);
            }
        };
        runningTaskListener.register(getActivity());
    }

    /**
     * activityResultListener ignores results with any other request code.
     */
    private static final int REQUEST_CODE_SELECT_FRIEND = 0x100;

    private final Activity activity;
    private SdkShareModel shareModel;

    private ActivityResultObserver activityResultListener = new ActivityResultObserver() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // Each guard returns silently: a different request code, a result that is not OK, no
            // intent, no selected-friend extra, or no share stored since the last result.
            if (requestCode != REQUEST_CODE_SELECT_FRIEND) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data == null) {
                return;
            }
            if (data.getSerializableExtra("key_selected_friend") == null || shareModel == null) {
                return;
            }

            List<UserModel> userModelList = (List<UserModel>) data.getSerializableExtra("key_selected_friend");
            StringBuilder sbName = new StringBuilder();
            for (int i = 0; i < userModelList.size(); i++) {
                UserModel userModel = userModelList.get(i);
                sbName.append(" ").append(userModel.getNick_name());
                // The activity must be an FActivity for this cast. Each friend gets a separate
                // session, which sends one URL message and is destroyed at once.
                ChatSession session = new ChatSession(((FActivity) getActivity()).getStreamTag(), userModel.getUser_id());
                ChatUrlMsgModel chatUrlMsgModel = new ChatUrlMsgModel();
                chatUrlMsgModel.setTitle(shareModel.getShare_title());
                chatUrlMsgModel.setSeen_num(shareModel.getSeen_num());
                chatUrlMsgModel.setImage(shareModel.getShare_imageUrl());
                chatUrlMsgModel.setUrl(shareModel.getShare_url_app());
                session.sendUrl(chatUrlMsgModel);
                session.onDestroy();
            }
            // Each name is added after a space, so two friends give " A B".
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("" + sbName.toString());
            com.sd.lib.eventbus.FEventBus.getDefault().post(new ShareResultEvent(shareModel.getShare_key()));
            // Cleared so that a second result arriving without a new share is ignored.
            shareModel = null;
        }
    };

    private FEventObserver<ActivityChangeEvent> runningTaskListener;

    private Activity getActivity() {
        return activity;
    }

    private void shareToSdk(SdkShareModel shareModel) {
        // kept for the friends that the share's picker gives back (activityResultListener)
        this.shareModel = shareModel;
        //自定义   分享
        UserFollowInfo userFollowInfo = new UserFollowInfo();
        String title = shareModel.getShare_title();
        // The title is used as both the title and the description.
        String description = shareModel.getShare_title();
        String imageurl = shareModel.getShare_imageUrl();
        String link = shareModel.getShare_url_app();
        UserFollowInfo.LinkInfo linkInfo = new UserFollowInfo.LinkInfo(link, imageurl, title, description);
        userFollowInfo.setDetail(linkInfo);

        PaymentApi.api.share(userFollowInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both observers and drops their references so no further events or results
        // reach this object.
        runningTaskListener.unregister();
        runningTaskListener = null;

        activityResultListener.unregister();
        activityResultListener = null;
    }
}
