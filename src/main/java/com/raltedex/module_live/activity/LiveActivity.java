/*
 * Hosts a live-streaming pusher screen: onCreate wires push events, the network receiver, a
 * LiveCreatorBusiness for the room and the camera preview on the shared TencentPushManager.
 * Pausing, or the process going to the background, moves the video container into a draggable
 * FloatWindow. Resuming, or returning to the foreground, moves it back at full size, and
 * floatShowing keeps the two paths in step. Push and room events arrive through EventRegistry
 * listeners bound to this activity, and an idle push state raises a warning dialog whose confirm
 * button finishes the activity. Teardown runs through release, which is reached from both finish
 * and onDestroy.
 */
package com.raltedex.module_live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.settings.CameraSettings;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushManager;
import com.raltedex.live.module.livesdk.tencent.quality.PusherQualityStats;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.beauty.FollowGuideDialog;
import com.raltedex.module_live.business.LiveCreatorBusiness;
import com.raltedex.module_live.business.LiveRoomBusiness;
import com.raltedex.module_live.model.LiveQualityData;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.sd.lib.network.NetworkReceiver;
import com.sd.lib.provider.ObjectProvider;
import com.sd.lib.event.EventRegistry;
import com.sd.lib.event.EventTarget;
import com.sd.lib.dialogview.ConfirmView;
import com.sd.lib.dialogview.impl.ConfirmDialog;
import com.sd.lib.windowmanager.FloatWindow;
import com.sd.lib.utils.ViewUtils;
import com.sd.lib.utils.context.DensityUtils;
import com.sd.libcore.utils.ExceptionHandler;
import com.obtenor.tmui.common.toast.InteractionToast;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.lorvelia.tianeye.b.BundleSource;

public abstract class LiveActivity extends CommonActivity implements ILiveActivity, LifecycleObserver, BundleSource {

    /**
     * Intent extra keys; of these, only EXTRA_ROOM_ID is read here, as an int that defaults to 0.
     */
    public static final String EXTRA_ROOM_PRE = "extra_room_pre";
    public static final String EXTRA_ROOM_ID = "extra_room_id";

    /**
     * Created in onCreate and nulled by release; while it is non-null, release still has the room,
     * observer and network teardown to do.
     */
    public LiveCreatorBusiness liveRoom;

    protected int roomId;
    protected String pushUrl;
    /**
     * When true, an idle push state no longer opens the warning dialog.
     */
    protected boolean disableWarning = false;
    /**
     * True while the video container sits in the float window; showFloatWindow returns early when
     * it is set, and hideFloatWindow clears it.
     */
    protected boolean floatShowing;

    /**
     * Built on the first warning and then reused, so repeated idle states share one dialog.
     */
    protected ConfirmView warningDialog;
    private FloatWindow floatWindow;
    private CameraSettings cameraSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_push_creater);
        // Listeners are bound before liveRoom exists; they use getStreamTag and the pusher, not
        // liveRoom.
        registerPushListeners();
        // Keeps the display awake for the whole broadcast.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing extra yields room 0, which is passed to LiveCreatorBusiness as is.
        roomId = getIntent().getIntExtra(EXTRA_ROOM_ID, 0);
        // Registered here and unregistered in release, but only while liveRoom is still non-null.
        networkListener.register(this);

        liveRoom = new LiveCreatorBusiness(getStreamTag(), roomId);

        // The pusher is told the saved camera side, which setPreviewView keeps.
        getLivePusher().setFrontCamera3(!getCameraSettings().isBack());
        getLivePusher().setPreviewView(findViewById(R.id.view_video));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen floats the video; this does nothing if the user has float windows
        // disabled.
        showFloatWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideFloatWindow();
    }

    @Override
    public void finish() {
        super.finish();
        // release runs after super.finish, and onDestroy calls it again; the second call skips the
        // room teardown because liveRoom is already null, but it still calls the pusher's release.
        release();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    public int getRoomId() {
        return roomId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * Built on first use and kept for the activity's life.
     */
    public FloatWindow getFloatWindow() {
        if (floatWindow == null) {
            floatWindow = new FloatWindow(this);
        }
        return floatWindow;
    }

    /**
     * Fetched once and cached in the field for later calls.
     */
    public CameraSettings getCameraSettings() {
        if (cameraSettings == null) {
            cameraSettings = CameraSettings.get();
        }
        return cameraSettings;
    }

    /**
     * Runs on each push-started event, so these settings are applied once the push is live.
     */
    private void applyCameraSettings() {
        if (getCameraSettings().isMirror()) {
            getLivePusher().getPushConfig().setFlashEnabled(getCameraSettings().isMirror()); // the mirror, in TencentPushSettings
        }
        if (getCameraSettings().isFlashEnable()) {
            getLivePusher().getPushConfig().setMuted(getCameraSettings().isFlashEnable()); // the flash light, in TencentPushSettings
        }
    }

    /**
     * The pusher is a shared singleton rather than a per-activity object.
     */
    protected TencentPushManager getLivePusher() {
        return TencentPushManager.getInstance();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Runs on every call, before the liveRoom check.
        FollowGuideDialog.resetState();
        // Guards the one-time part of teardown: the first call nulls liveRoom, so later calls
        // reach only the final pusher release.
        if (liveRoom != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            liveRoom.onDestroy();
            liveRoom = null;

            getLivePusher().stopPreview(); // the push's stop, in TencentPushManager
            CurrentUserManager.getInstance().reset();
            // Unregistering is wrapped so that a failure here does not skip the pusher release
            // below.
            try {
                networkListener.unregister(this);
            } catch (Exception ignored) {
            }
        }
        getLivePusher().release();
    }

    /**
     * Receives process-wide stop events while this object observes ProcessLifecycleOwner; release
     * removes it as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        CurrentUserManager.getInstance().setInBackground(true);
        TencentPushManager.getInstance().release(); // the push's pause, in TencentPushManager
        showFloatWindow();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        CurrentUserManager.getInstance().setInBackground(false);
        TencentPushManager.getInstance().startPreview(); // the push's resume, in TencentPushManager
        hideFloatWindow();
    }

    @Override
    public Bundle getBundle() {
        // A new Bundle is built on each call from the current user state.
        Bundle bundle = new Bundle();
        bundle.putString("author_type", CurrentUserManager.getInstance().getAuthorType());
        bundle.putInt("live_type", CurrentUserManager.getInstance().getLiveType());
        return bundle;
    }

    public void showFloatWindow() {
        // Nothing happens unless the user has float windows enabled.
        if (CurrentUserManager.getInstance().isFloatWindowEnabled()) {
            // Prevents a second attach when both onPause and onBackground fire.
            if (floatShowing) return;
            getFloatWindow().setVisibility(View.VISIBLE);
            View videoView = findViewById(R.id.fl_float_video);
            View close = findViewById(R.id.iv_float_close);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping close starts this same activity class with CLEAR_TOP, bringing it
                    // back to the front.
                    startActivity(new Intent(LiveActivity.this, LiveActivity.this.getClass())
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
            // The float is 30% of each screen dimension; on a 1080 by 2340 screen that gives 324
            // by 702 pixels.
            int viewWidth = (int) (DensityUtils.getScreenWidth() * 0.3f);
            int viewHeight = (int) (DensityUtils.getScreenHeight() * 0.3f);
            ViewUtils.setSize(videoView, viewWidth, viewHeight);

            //将原本承载视频的容器切换到悬浮窗上
            getFloatWindow().setContentView(videoView);
            getFloatWindow().setBackgroundResource(R.drawable.raltedex_bg_pk_shape_gradient);
            getFloatWindow().getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap reopens this activity only when the last activity is neither a
                    // LiveActivity nor a LiveMainActivity.
                    Activity activity = ExceptionHandler.getInstance().getLastActivity();
                    if ((activity instanceof LiveActivity) || (activity instanceof LiveMainActivity)) {
                        //do nothing
                    } else {
                        startActivity(new Intent(activity, LiveActivity.this.getClass())
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        ObjectProvider.get(CreatorLogger.class).info("startActivity LivePushCreaterActivity Clear Top");
                    }
                }
            });
            // Places the window near the bottom-right corner. Example: with width 1080, status bar
            // 72, dp2px(20) = 60 and view width 324, x = 1080 - 72 - 324 - 60 = 624; with height
            // 2340 and view height 702, y = 2340 - 702 - 72 - 60 = 1506.
            getFloatWindow().getWindowParams().x = DensityUtils.getScreenWidth() - DensityUtils.getStatusBarHeight() - viewWidth - DensityUtils.dp2px(20.0f);
            getFloatWindow().getWindowParams().y = DensityUtils.getScreenHeight() - viewHeight - DensityUtils.getStatusBarHeight() - DensityUtils.dp2px(20.0f);
            // Content, size and position are all set before attach, and dragging is enabled after
            // it.
            getFloatWindow().attach();
            getFloatWindow().setDraggable(true);
            floatShowing = true;
        }
    }

    public void hideFloatWindow() {
        // Hiding uses the same guard as showing, so with floating disabled the container is never
        // touched.
        if (CurrentUserManager.getInstance().isFloatWindowEnabled()) {
            getFloatWindow().setVisibility(View.INVISIBLE);
            // Without content the window was never filled, so there is nothing to move back, and
            // floatShowing is left as it is.
            if (getFloatWindow().getContentView() == null) return;
            // Playback is marked stopped unless the user asked to keep playing.
            if (!CurrentUserManager.getInstance().isKeepPlaying()) {
                CurrentUserManager.getInstance().setPlaying(false);
            }

            getFloatWindow().detach();
            View videoView = findViewById(R.id.fl_float_video);
            View close = findViewById(R.id.iv_float_close);
            close.setOnClickListener(null);
            close.setVisibility(View.GONE);
            // -1 is the value of MATCH_PARENT in Android layout params, so this undoes the 30%
            // float size.
            ViewUtils.setSize(videoView, -1, -1);
            floatShowing = false;
        }
    }

    /**
     * 显示警告对话框
     */
    public void showWarningDialog() {
        if (warningDialog == null) {
            warningDialog = new ConfirmDialog(LiveActivity.this);
            warningDialog.setTextTitle("警告").setTextContent("直播网络连接已超时，是否关闭直播重新开播")
                    .setTextCancel("取消").setTextConfirm("关闭").setCallback(new ConfirmView.Callback() {
                @Override
                public void onClickConfirm(View view, ConfirmView dlg) {
                    // Confirm finishes the activity, and finishing also runs release.
                    finish();
                }
            });
        }
        // Repeated idle events do not reopen a dialog that is already visible.
        if (!warningDialog.getDialoger().isShowing()) {
            warningDialog.getDialoger().show();
        }
    }

    /**
     * 注册推流器事件
     */
    protected void registerPushListeners() {
        // Each listener is bound with this activity as its owner; the first three answer
        // getTagForStream with getStreamTag, the last two with null.
        EventRegistry.getInstance().bind(new IPushSDK.PushStartedListener() {
            @Override
            public void onStarted() {
                applyCameraSettings();
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> cls) {
                return getStreamTag();
            }
        }, LiveActivity.this);

        EventRegistry.getInstance().bind(new IPushSDK.PushErrorListener() {
            @Override
            public void onError(String msg) {
                InteractionToast.showMessage(msg);
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> cls) {
                return getStreamTag();
            }
        }, LiveActivity.this);

        EventRegistry.getInstance().bind(new LiveRoomBusiness.QualityProvider() {
            @Override
            public LiveQualityData getQuality() {
                // Quality data is converted from the pusher's monitor on each request; the cast
                // requires the monitor to be a PusherQualityStats.
                return LiveQualityData.from((PusherQualityStats) getLivePusher().getQualityMonitor());
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> cls) {
                return getStreamTag();
            }
        }, LiveActivity.this);

        EventRegistry.getInstance().bind(new IPushSDK.PushStateListener() {
            @Override
            public void onPushStateChanged(IPushSDK.PushState oldState, IPushSDK.PushState state) {
                // An idle push state opens the warning, unless disableWarning is set.
                if (state == IPushSDK.PushState.Idle && !disableWarning) {
                    showWarningDialog();
                }
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> cls) {
                return null;
            }
        }, LiveActivity.this);

        EventRegistry.getInstance().bind(new LiveRoomBusiness.RoomStateListener() {
            @Override
            public void onRoomStateChanged(boolean isOpen) {
                // The lookup may return null, so the view is checked before its log display is
                // toggled by room state.
                TXCloudVideoView videoView = findViewById(R.id.view_video);
                if (videoView != null) {
                    videoView.showLog(isOpen);
                }
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> cls) {
                return null;
            }
        }, LiveActivity.this);
    }

    /**
     * 网络监听
     */
    private final NetworkReceiver networkListener = new NetworkReceiver() {
        @Override
        protected void onNetworkChanged(int netType) {
            // Every network change is logged and forwarded, but the toast shows only when no
            // network is available.
            if (!NetworkReceiver.isNetworkAvailable(getActivity())) {
                InteractionToast.showMessage("当前网络不稳定，正在重试中");
            }
            ObjectProvider.get(CreatorLogger.class).info("onNetworkChanged type:" + netType);
            LiveModuleHelper.handleNetworkChanged();
        }
    };
}
