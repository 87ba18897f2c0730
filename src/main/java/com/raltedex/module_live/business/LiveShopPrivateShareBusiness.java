/*
 * Turns share requests into private chat messages for friends. An EShareSdk observer, bound to the
 * activity's lifecycle, acts only when this activity is on top of the most recent task. It stores
 * the share model and passes its URL, image and title to the live room stream's share. When a
 * result with REQUEST_CODE_PRIVATE_SHARE returns a list of selected friends, each friend gets a
 * URL chat message built from the stored model. A toast then lists their nicknames,
 * EPrivateChatShareComplete carries the share key, and the stored model is cleared. onDestroy
 * unregisters both observers.
 */
package com.raltedex.module_live.business;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.raltedex.live.module.chat.session.ChatSession;
import com.raltedex.live.module.chat.model.ChatUrlMsgModel;
import com.raltedex.live.module.common.interfaces.InteractionModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.event.EPrivateChatShareComplete;
import com.raltedex.module_common.event.EShareSdk;
import com.raltedex.module_hybird.model.SdkShareModel;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.libcore.activity.FStreamActivity;
import com.sd.libcore.business.FBusiness;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.List;

public class LiveShopPrivateShareBusiness extends FBusiness {
    /**
     * Results with any other request code are ignored by the result observer.
     */
    private static final int REQUEST_CODE_PRIVATE_SHARE = 0x100;

    private final Activity mActivity;

    private SdkShareModel mSdkShareModel;

    public LiveShopPrivateShareBusiness(Activity activity, String streamTag) {
        super(streamTag);
        mActivity = activity;
        // Field initialisers run before the constructor body, so mActivityResultObserver already
        // exists here even though it is declared further down.
        mActivityResultObserver.register(mActivity);
        mEShareSdkFEventObserver = new FEventObserver<EShareSdk>() {
            @Override
            public void onEvent(EShareSdk event) {
                ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                // Asks for just the most recent task; with none reported, the event is dropped.
                final List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(1);
                if (FCollectionUtil.isEmpty(taskList)) {
                    return;
                }
                final ComponentName topActivity = taskList.get(0).topActivity;
                // Another activity on top means a different screen owns this share request, so
                // this one stays out.
                if (!topActivity.equals(getActivity().getComponentName())) {
                    return;
                }

                openShare(event.model);
            }
        };
        // Ties the observer to the activity so events are delivered only while that activity
        // lives.
        mEShareSdkFEventObserver.setLifecycle(getActivity());
    }

    private Activity getActivity() {
        return mActivity;
    }

    private void openShare(final SdkShareModel sdkShareModel) {
        // kept for the friends that the share's picker gives back (mActivityResultObserver)
        mSdkShareModel = sdkShareModel;
        final String title = sdkShareModel.getShare_title();
        final String text = sdkShareModel.getShare_title();
        final String image = sdkShareModel.getShare_imageUrl();
        final String url = sdkShareModel.getShare_url_app();

        final InteractionModel interactionModel = new InteractionModel();
        interactionModel.setShareInfoBean(new InteractionModel.ShareInfoBean(url, image, title, text));
        ILiveRoomStream.DEFAULT.share(interactionModel);
    }

    private ActivityResultObserver mActivityResultObserver = new ActivityResultObserver() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
            // All three checks must pass, and a stored model must exist, or the result is ignored.
            if (requestCode == REQUEST_CODE_PRIVATE_SHARE && resultCode == Activity.RESULT_OK && intent != null) {
                if (intent.getSerializableExtra("key_selected_friend") == null || mSdkShareModel == null) {
                    return;
                }
                // The extra holds the chosen friends as a list of UserModel; the cast is
                // unchecked.
                final List<UserModel> list = (List<UserModel>) intent.getSerializableExtra("key_selected_friend");
                final StringBuilder textBuilder = new StringBuilder();

                for (int i = 0; i < list.size(); i++) {
                    final UserModel model = list.get(i);
                    // Nicknames build a space-led string; friends A and B give " A B", shown in
                    // the toast after the success text.
                    textBuilder.append(" ").append(model.getNick_name());

                    //获取到后发起分享私聊消息
                    final ChatSession privateChatBusiness = new ChatSession(((FStreamActivity) getActivity()).getStreamTag(), model.getUser_id());
                    ChatUrlMsgModel chatUrlMsgModel = new ChatUrlMsgModel();
                    chatUrlMsgModel.setTitle(mSdkShareModel.getShare_title());
                    chatUrlMsgModel.setSeen_num(mSdkShareModel.getSeen_num());
                    chatUrlMsgModel.setImage(mSdkShareModel.getShare_imageUrl());
                    chatUrlMsgModel.setUrl(mSdkShareModel.getShare_url_app());
                    privateChatBusiness.sendUrl(chatUrlMsgModel);
                    privateChatBusiness.onDestroy();
                }

                InteractionToast.show("成功分享给" + textBuilder.toString());
                FEventBus.getDefault().post(new EPrivateChatShareComplete(mSdkShareModel.getShare_key()));
                // Clearing the model means a later result with no new share request fails the null
                // check.
                mSdkShareModel = null;
            }
        }
    };

    private FEventObserver<EShareSdk> mEShareSdkFEventObserver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both observers are unregistered and dropped, so no events or results reach this object
        // after destruction.
        mEShareSdkFEventObserver.unregister();
        mEShareSdkFEventObserver = null;

        mActivityResultObserver.unregister();
        mActivityResultObserver = null;
    }

}
