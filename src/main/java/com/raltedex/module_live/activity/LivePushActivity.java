/*
 * Runs the broadcaster side of a live room. On creation it opens the camera and then either shows
 * a pre-live fragment, when no room id exists yet, or enters the room directly. Entering records
 * the user and room in CurrentUserManager, asks liveRoom to load room info through the injected
 * businessProvider, and swaps in the controller fragment. The RoomInfoListener registered in
 * registerPushListeners then applies the info, joins the IM group and starts the push, so pushing
 * begins only after room info arrives. A plugin dialog exposes camera and pusher toggles, and
 * release() removes the IM listener and the group helper.
 */
package com.raltedex.module_live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.raltedex.live.R;
import com.raltedex.live.appview.LiveCreaterPluginToolView;
import com.raltedex.live.business.BusinessProvider;
import com.raltedex.live.dialog.LiveCreaterPluginDialog;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgWarning;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.utils.ImSessionHelper;
import com.raltedex.live.module.livesdk.push.IPushCamera;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.live.view.RoomPluginToolView;
import com.raltedex.module_common.d.AppConfig;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.appview.GiftAnimatorView;
import com.raltedex.module_live.appview.LiveGiftPlayLayout;
import com.raltedex.module_live.appview.PopMessageView;
import com.raltedex.module_live.appview.ViewerJoinView;
import com.raltedex.module_live.business.LiveCreatorBusiness;
import com.raltedex.module_live.business.LiveRoomBusiness;
import com.raltedex.module_live.im.GroupChatManager;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.LiveQualityData;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.sd.lib.adapter.callback.ItemClickListener;
import com.sd.lib.dialogview.DialogView;
import com.sd.lib.dialogview.impl.ConfirmDialog;
import com.sd.lib.im.ImManager;
import com.sd.lib.im.callback.ImMessageListener;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.ImMessage;
import com.sd.lib.provider.ObjectProvider;
import com.sd.lib.stream.EventRegistry;
import com.sd.lib.stream.EventTarget;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.List;
import java.util.UUID;

@Route(path = "/fan/creater/live")
public class LivePushActivity
        extends LiveActivity
        implements ImMessageListener {

    /**
     * Built lazily on the first showPluginDialog call and reused after that; it stays null until
     * then, which is why onStop and dismissPluginDialog check it first.
     */
    private LiveCreaterPluginDialog pluginDialog;
    /**
     * The four overlay helpers are created lazily by their getters and placed into layout
     * containers by applyCameraSettings.
     */
    private LiveGiftPlayLayout giftPlayHelper;
    private GiftAnimatorView giftGifHelper;
    private PopMessageView popMsgHelper;
    private ViewerJoinView viewerJoinHelper;
    /**
     * Created in onCreate with this activity's stream tag; release() destroys it and sets it to
     * null, so a second release call skips the cleanup.
     */
    private GroupChatManager creatorImHelper;
    /**
     * Resolved through an ARouter path and may be null if nothing is registered there, hence the
     * null checks before it is used.
     */
    private Fragment controllerFragment;
    /**
     * Set only when the activity starts without a room id; while it is non-null it takes back
     * presses and activity results, and enterRoom removes it and clears it.
     */
    private Fragment preFragment;

    /**
     * Sent with RESULT_CANCELED to whichever fragment handles the back press.
     */
    public static final int REQUEST_CODE = 2001;

    /**
     * Filled by ARouter.inject in onCreate from the "/bizlive/live" route; enterRoom and the
     * refresh retry pass it to liveRoom.loadRoomInfo.
     */
    @Autowired(name = "/bizlive/live")
    public BusinessProvider businessProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before enterRoom, which may run a few lines below and already
        // needs businessProvider.
        ARouter.getInstance().inject(this);
        // Built before the room is entered because the room-info path calls joinIm, which uses
        // this helper.
        creatorImHelper = new GroupChatManager(getStreamTag());

        // 初始化中控视图
        controllerFragment = (Fragment) ARouter.getInstance().
                build("/bizlive/live/ctrl").navigation();

        // The camera opens before the branch, so it is running both during pre-live setup and
        // after entering directly.
        getLivePusher().getCamera().open();
        // A roomId of zero or less means no room exists yet. For example, 0 shows the pre-live
        // fragment and waits for onRoomIdLoaded, while 123 enters the room at once.
        if (roomId <= 0) {
            preFragment = (Fragment) ARouter.getInstance().
                    build("/bizlive/live/pre").navigation();
            if (preFragment != null) {
                getSupportFragmentManager().beginTransaction().
                        add(R.id.fl_controller, preFragment).commit();
            }
        } else {
            enterRoom();
        }

        // Removed again in release(), together with the group helper.
        ImManager.getInstance().addImMessageListener(this);

        // Observes the lifecycle of the whole process rather than only this activity, so leaving
        // the app as a whole is what gets reported.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Attaches the four lazily created overlay views (gift play, gift animation, pop messages,
     * viewer join) to their containers. It is called at the end of enterRoom, once the room has
     * been entered.
     */
    protected void applyCameraSettings() {
        getGiftPlayHelper().
                setContainer(findViewById(R.id.fl_live_gift_play)).
                attach(true);
        getGiftGifHelper().
                setContainer(findViewById(R.id.fl_live_gift_gif)).
                attach(true);
        getPopMsgHelper().
                setContainer(findViewById(R.id.fl_live_pop_msg)).
                attach(true);
        getViewerJoinHelper().
                setContainer(findViewById(R.id.fl_live_viewer_join_room)).
                attach(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the flashlight button's selected state in the dialog is reset here; no pusher
        // setting is changed.
        if (pluginDialog != null) {
            pluginDialog.getPluginToolView().setFlashLightSelected(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the plugin dialog if it was ever created, so it does not outlive the activity.
        dismissPluginDialog();
    }

    /**
     * Each overlay getter creates its view on the first call with the activity context and null
     * attributes, then returns that same instance on every later call.
     */
    public GiftAnimatorView getGiftGifHelper() {
        if (giftGifHelper == null) {
            giftGifHelper = new GiftAnimatorView(getContext(), null);
        }
        return giftGifHelper;
    }

    public PopMessageView getPopMsgHelper() {
        if (popMsgHelper == null) {
            popMsgHelper = new PopMessageView(getContext(), null);
        }
        return popMsgHelper;
    }

    public ViewerJoinView getViewerJoinHelper() {
        if (viewerJoinHelper == null) {
            viewerJoinHelper = new ViewerJoinView(getContext(), null);
        }
        return viewerJoinHelper;
    }

    public LiveGiftPlayLayout getGiftPlayHelper() {
        if (giftPlayHelper == null) {
            // Unlike the other overlay getters, this one passes the activity itself as the
            // context.
            giftPlayHelper = new LiveGiftPlayLayout(this, null);
        }
        return giftPlayHelper;
    }

    /**
     * Enters the room identified by roomId. The steps are: publish the user and room to
     * CurrentUserManager, start loading room info, show the controller fragment, drop any pre-live
     * fragment, then attach the overlays.
     */
    protected void enterRoom() {
        CurrentUserManager.getInstance().setRoomEntered(true);
        CurrentUserManager.getInstance().setUserId(UserCache.getUserId());
        CurrentUserManager.getInstance().setRoomId(roomId);

        liveRoom.setRoomId(roomId);
        // Reacting to the loaded room info is left to the listeners registered in
        // registerPushListeners, such as RoomInfoListener.
        liveRoom.loadRoomInfo(businessProvider);

        if (controllerFragment != null) {
            // The controller receives the intent's "extra_room_pre" bundle, which may be null,
            // before the transaction adds it.
            controllerFragment.setArguments(getIntent().getBundleExtra("extra_room_pre"));
            getSupportFragmentManager().beginTransaction().
                    add(R.id.fl_controller, controllerFragment).commit();
        }
        if (preFragment != null) {
            // Removing and clearing the pre-live fragment sends later back presses and activity
            // results to the controller instead.
            getSupportFragmentManager().beginTransaction().remove(preFragment).commit();
            preFragment = null;
        }
        applyCameraSettings();
    }

    public void onRoomIdLoaded(int roomId, String pushUrl) {
        if (roomId <= 0) {
            if (com.sd.lib.network.NetworkReceiver.isNetworkAvailable(this)) {
                InteractionToast.showMessage("请求房间id失败");
            } else {
                InteractionToast.showMessage("网络不给力，请重试");
            }
        } else {
            this.roomId = roomId;
            this.pushUrl = pushUrl;
            enterRoom();
        }
    }

    public void requestEndVideo(boolean isUser) {
        // The random tag only makes this log line distinguishable from others.
        String tag = UUID.randomUUID().toString();
        ObjectProvider.get(CreatorLogger.class).info("requestEndVideo " + tag);
        // isUser is passed through unchanged to liveRoom.
        liveRoom.setLiveStopped(isUser);
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in priority order: the pre-live fragment if present, else the
        // controller fragment, else the default behaviour. A cancel result is delivered instead of
        // closing the activity.
        if (preFragment != null) {
            preFragment.onActivityResult(REQUEST_CODE, RESULT_CANCELED, null);
        } else if (controllerFragment != null) {
            controllerFragment.onActivityResult(REQUEST_CODE, RESULT_CANCELED, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void release() {
        super.release();
        if (creatorImHelper != null) {
            creatorImHelper.onDestroy();
            creatorImHelper = null;
            ImManager.getInstance().removeImMessageListener(this);
        }
    }

    @Override
    public boolean isForeignGroupMessage(ImMessage message) {
        // Returns true only for group conversations whose id differs from the stored group id.
        // Before onJoined stores an id, groupId is null, equals returns false, and every group
        // message therefore counts as foreign.
        String groupId = CurrentUserManager.getInstance().getGroupId();
        String conversationId = message.getConversation().getId();
        if (message.getConversation().getType() == FIMConversationType.Group &&
                !conversationId.equals(groupId)) {
            return true;
        }
        return false;
    }

    @androidx.annotation.CallSuper
    @Override
    public void onCustomMessage(ImMessage message) {
        // Only message type 41 is handled here, and its payload is cast to CustomMsgWarning; all
        // other types are ignored.
        if (message.getMsgType() == 41) {
            CustomMsgWarning model = (CustomMsgWarning) message.getData();
            DialogView dialogView = new ConfirmDialog(this);
            dialogView.setTitle("警告").
                    setMessage(model.getDesc()).
                    setNegativeText(null).
                    setPositiveText("好的");
            dialogView.getDialoger().show();
        }
    }

    @Override
    public void onBackground() {
        super.onBackground();
        // Sends a leave notice to the group when the process goes to the background; onForeground
        // sends the matching comeback notice.
        creatorImHelper.sendLeaveMessage();

        if (AppConfig.debug) {
            ObjectProvider.get(AppLogger.class).info(getClass().getSimpleName() + " onBackground!");
        }
    }

    @Override
    public void onForeground() {
        super.onForeground();
        creatorImHelper.sendComebackMessage();

        if (AppConfig.debug) {
            ObjectProvider.get(AppLogger.class).info(getClass().getSimpleName() + " onForeground!");
        }
    }

    /**
     * Handles the dialog's tool buttons. Most handlers flip the button's selected state, apply
     * that state to the pusher, and dismiss the dialog.
     */
    LiveCreaterPluginToolView.PluginClickListener pluginToolListener = new LiveCreaterPluginToolView.PluginClickListener() {
        @Override
        public void onMicClick(RoomPluginToolView view) {
            // The button's selected state is flipped first and then read back, so it decides the
            // new setting.
            view.setSelected(!view.isSelected());
            boolean enableMic = view.isSelected();

            getLivePusher().getPushConfig().setBeautyEnabled(enableMic); // the mic, in TencentPushSettings
            dismissPluginDialog();
        }

        @Override
        public void onSwitchCameraClick(RoomPluginToolView view) {
            view.setSelected(!view.isSelected());
            getLivePusher().getCamera().switchCamera();
            dismissPluginDialog();
        }

        @Override
        public void onFlashLightClick(RoomPluginToolView view) {
            // The toggle applies only when the back camera is active. On the front camera a toast
            // is shown and the dialog stays open.
            if (getLivePusher().getCamera().getState()
                    == IPushCamera.CameraState.Back) {
                view.setSelected(!view.isSelected());
                boolean enableFlash = view.isSelected();
                getLivePusher().getPushConfig().setMuted(enableFlash); // the flash light, in TencentPushSettings
                dismissPluginDialog();
            } else {
                InteractionToast.showMessage("暂时只支持后置摄像头打开闪关灯");
            }
        }

        @Override
        public void onMirrorClick(RoomPluginToolView view) {
            // Unlike the other toggles, this one negates the current pusher config value rather
            // than the button state, then syncs the button to it. The toast text also follows the
            // new value.
            boolean isMirror = !getLivePusher().getPushConfig().isFlashEnabled(); // the mirror, in TencentPushSettings
            getLivePusher().getPushConfig().setFlashEnabled(isMirror);
            view.setSelected(isMirror);
            if (isMirror) {
                InteractionToast.showMessage("观众与你看到的是一样的了");
            } else {
                InteractionToast.showMessage("观众与你看到的是相反的");
            }
            dismissPluginDialog();
        }
    };

    /**
     * Creates the dialog and wires its listeners only once. Each call then refreshes the mode
     * visibility, anchors the dialog to the bottom and shows it.
     */
    private void showPluginDialog() {
        if (pluginDialog == null) {
            pluginDialog = new LiveCreaterPluginDialog(getContext());
            pluginDialog.setPluginAdapter(new ItemClickListener<PluginModel>() {
                @Override
                public void onItemClick(int position, PluginModel item, View v) {
                    // Opening a plugin from the list is delegated to liveRoom.
                    liveRoom.openPlugin(item);
                }
            });
            pluginDialog.getPluginToolView().setClickListener(pluginToolListener);
        }

        // Recomputed on every show, because the camera may have been switched since the dialog was
        // created.
        boolean isBackCamera = getLivePusher().getCamera().getState() == IPushCamera.CameraState.Back;
        pluginDialog.getPluginToolView().updateModeVisibility(isBackCamera);
        pluginDialog.setGravity(Gravity.BOTTOM);
        pluginDialog.show();
    }

    protected void dismissPluginDialog() {
        if (pluginDialog != null) {
            pluginDialog.dismiss();
        }
    }

    /**
     * Configures and starts pushing to url. A null or empty url is logged as severe and nothing
     * else happens. Otherwise the URL is set, the auto-bitrate option is applied from stored init
     * config, and the pusher call follows.
     */
    protected void startPush(String url) {
        if (!TextUtils.isEmpty(url)) {
            ObjectProvider.get(CreatorLogger.class).info("startPush start");
            getLivePusher().setPushUrl(url);

            InitActModel model = InitActStorage.queryInitAct();
            if (model != null) {
                // Only a stored value of exactly 1 enables auto bitrate; any other value disables
                // it. When no init config is stored, the pusher's current setting is left as it
                // is.
                getLivePusher().setEnableAutoBitrate(model.getEnable_auto_bitrate() == 1);
            }
            getLivePusher().stop(); // the push's start, in TencentPushManager
        } else {
            ObjectProvider.get(CreatorLogger.class).severe("startPush error url is empty");
        }
    }

    protected void joinIm() {
        // Requires CurrentUserManager to hold room info, because getGroup_id is called on the
        // result without a null check. It runs after room info is applied and again on a join
        // retry.
        Video_get_videoResponse roomResponse = CurrentUserManager.getInstance().getRoomInfo();
        ObjectProvider.get(CreatorLogger.class).info("initIM:" + roomResponse.getGroup_id());
        creatorImHelper.joinGroup(roomResponse.getGroup_id());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the pre-live fragment, never to the controller fragment.
        if (preFragment != null) {
            preFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 注册事件
     *
     * @see LiveRoomBusiness
     * @see LiveCreatorBusiness
     */
    @Override
    protected void registerPushListeners() {
        // Each listener below reports getStreamTag() as its tag, the same tag given to
        // GroupChatManager, and is registered with this activity as the second argument.
        super.registerPushListeners();

        // 刷新房间
        EventRegistry.getInstance().register(new LiveRoomBusiness.RefreshListener() {
            @Override
            public void onRefresh() {
                // With an empty last error the dialog reports that loading room info failed; with
                // a recorded error it reports that the live has ended.
                String message = null;
                if (TextUtils.isEmpty(CurrentUserManager.getInstance().getLastError())) {
                    message = "请求直播间信息失败";
                } else {
                    message = "直播已结束";
                }

                DialogView dialogView = new ConfirmDialog(getContext());
                dialogView.setMessage(message).
                        setNegativeText("退出").
                        setPositiveText("重试");

                dialogView.setListener(new DialogView.DialogViewListener() {
                    @Override
                    public void onNegativeClick(View v, DialogView dialogView) {
                        super.onNegativeClick(v, dialogView);
                        // Exit stops the live as a user action (true), which the LiveStopListener
                        // below treats as a reason to finish.
                        liveRoom.setLiveStopped(true);
                    }

                    @Override
                    public void onPositiveClick(View v, DialogView dialogView) {
                        super.onPositiveClick(v, dialogView);
                        // Retry starts the same room-info load that enterRoom uses.
                        liveRoom.loadRoomInfo(businessProvider);
                    }
                });

                // The dialog cannot be cancelled, so the user has to choose exit or retry.
                dialogView.getDialoger().setCancelable(false);
                dialogView.getDialoger().show();
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);

        // 拿到房间信息
        EventRegistry.getInstance().register(new LiveRoomBusiness.RoomInfoListener() {
            @Override
            public void onRoomInfo(Video_get_videoResponse roomResponse) {
                // The order matters: room info is applied first, then the IM group is joined using
                // the group id from CurrentUserManager, and only then does pushing start with the
                // RTMP URL from the response.
                liveRoom.applyRoomInfo(roomResponse);
                joinIm();
                startPush(roomResponse.getPush_rtmp());
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);

        // 相机状态变更监听
        EventRegistry.getInstance().register(new IPushCamera.CameraStateListener() {
            @Override
            public void onCameraStateChanged(IPushCamera.CameraState fromState,
                                             IPushCamera.CameraState toState) {
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz) {
                return getStreamTag();
            }
        }, this);

        // 主播加入群聊成功
        EventRegistry.getInstance().register(new GroupChatManager.GroupJoinListener() {
            @Override
            public void onJoined(String groupId) {
                ObjectProvider.get(CreatorLogger.class).info("bsCreatorJoinGroupSuccess");
                // Stores the group id that isForeignGroupMessage compares incoming messages
                // against.
                CurrentUserManager.getInstance().setGroupId(groupId);
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.event.EventTarget> target) {
                return getStreamTag();
            }
        }, this);

        // 主播加入群聊失败
        EventRegistry.getInstance().register(new GroupChatManager.GroupErrorListener() {
            @Override
            public void onJoinError(String groupId, int code, String desc) {
                ObjectProvider.get(CreatorLogger.class).info("bsCreatorJoinGroupError code:" + code + " desc:" + desc);

                // The failure code and description are shown to the user as they are.
                String message = "加入聊天失败:" + code + "," + desc;

                DialogView dialogView = new ConfirmDialog(getContext());
                dialogView.setMessage(message);
                dialogView.setNegativeText("退出");
                dialogView.setPositiveText("重试");

                dialogView.setListener(new DialogView.DialogViewListener() {
                    @Override
                    public void onNegativeClick(View v, DialogView dialogView) {
                        super.onNegativeClick(v, dialogView);
                        ObjectProvider.get(CreatorLogger.class).info("bsCreatorJoinGroupError quitRoom");
                        // Live chat state is cleared before either choice, so both quitting and
                        // retrying start from an empty chat.
                        ImSessionHelper.clearLiveChat();
                        liveRoom.setLiveStopped(true);
                    }

                    @Override
                    public void onPositiveClick(View v, DialogView dialogView) {
                        super.onPositiveClick(v, dialogView);
                        ObjectProvider.get(CreatorLogger.class).info("bsCreatorJoinGroupError retry join group");
                        ImSessionHelper.clearLiveChat();
                        // Retrying calls joinIm again, which reads the room info stored earlier.
                        joinIm();
                    }
                });

                dialogView.getDialoger().setCancelable(false);
                dialogView.getDialoger().show();
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.event.EventTarget> target) {
                return getStreamTag();
            }
        }, this);

        // 观众列表数据更新
        EventRegistry.getInstance().register(new LiveRoomBusiness.ViewerListListener() {
            @Override
            public void onViewerListChanged(List<UserModel> users) {
            }

            @Override
            public void onViewerRemoved(UserModel user) {
            }

            @Override
            public void onViewerInserted(int position, UserModel user) {
            }

            @Override
            public void onViewerNumChanged(int viewerNum) {
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);

        // 映票数量
        EventRegistry.getInstance().register(new LiveRoomBusiness.TicketCountListener() {
            @Override
            public void onTicketCountChanged(long ticketCount) {
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);

        // 观众人数
        EventRegistry.getInstance().register(new LiveRoomBusiness.ViewerCountListener() {
            @Override
            public void onViewerCountChanged(int viewerCount) {
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);

        // 观众变更
        EventRegistry.getInstance().register(new LiveRoomBusiness.ViewerChangeListener() {
            @Override
            public void onViewerChanged(UserModel user) {
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);

        // 直播质量
        EventRegistry.getInstance().register(new LiveRoomBusiness.QualityListener() {
            @Override
            public void onQualityChanged(LiveQualityData record) {
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);

        EventRegistry.getInstance().register(new LiveCreatorBusiness.PluginInitListener() {
            @Override
            public void onPluginInit(App_plugin_initResponse response) {
                response.isOk();
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);

        /**
         * 主播直播结束事件监听
         */
        EventRegistry.getInstance().register(new LiveCreatorBusiness.LiveStopListener() {
            @Override
            public void onLiveStop(boolean isUser) {
                // On stop, the pusher call is made and any warning dialog is dismissed. The
                // activity finishes only when no room info was loaded or the stop came from the
                // user; for example, isUser false with room info present keeps the activity open.
                ObjectProvider.get(CreatorLogger.class).info("bsCreatorQuitRoom finish:" + isUser);
                getLivePusher().stopPreview(); // the push's stop, in TencentPushManager

                if (warningDialog != null) {
                    warningDialog.getDialoger().dismiss();
                }

                if (CurrentUserManager.getInstance().getRoomInfo() == null || isUser) {
                    finish();
                }
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);

        EventRegistry.getInstance().register(new LiveCreatorBusiness.EndLiveListener() {
            @Override
            public void onEndLive(Video_end_videoResponse response) {
                response.isOk();
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target) {
                return getStreamTag();
            }
        }, this);
    }
}
