package com.raltedex.module_live.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.Video_get_videoStatusResponse;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.module_common.d.AppConfig;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.api.RoomApi;
import com.raltedex.module_live.utils.IntentCompat;
import com.raltedex.module_live.utils.LiveUtils;
import com.sd.lib.blur.view.FBlurImageView;
import com.sd.lib.network.NetworkUtils;
import com.sd.lib.provider.ObjectProvider;
import com.sd.lib.utils.MainHandler;
import com.sd.lib.utils.context.DensityUtils;
import com.obtenor.tmui.common.toast.InteractionToast;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.imageloader.callback.AbstractCallback;
import com.lorvelia.tianeye.a.Tracked;

/**
 * Routed entry page for opening a live room. It reads the room request from the intent, then
 * either brings an already running LiveActivity forward or asks RoomApi for the room's video
 * status. On a usable answer it hands off to LiveModuleHelper.enterLiveRoom and finishes itself.
 * On failures it stays open with a status tip until the user taps close.
 */
@Tracked
@Route(path = "/fan/liveRoom")
public class FanLiveActivity extends CommonActivity {

    /**
     * Intent extra keys read by parseIntent. The live_in and room id extras are read as ints, and
     * the creator id and loading image url as strings.
     */
    public static String LIVE_IN_KEY = "liveIn";
    public static String ROOM_ID_KEY = "roomId";
    public static String CREATOR_ID_KEY = "creatorId";
    public static String LOADING_IMG_URL_KEY = "loadingImgUrl";
    /**
     * Blurred cover shown while the room resolves. It is switched to the finished-room background
     * when there is no network or the cover fails to load.
     */
    private FBlurImageView loadingImageView;
    private TextView statusTipsView;
    private String loadingImageUrl;
    /**
     * Built from the intent extras by parseIntent and passed on to LiveModuleHelper. Its live_in
     * may be rewritten from the status response before it is handed on.
     */
    private LiveRoomModel liveRoomModel;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The portrait lock is requested only below API 26, and before super.onCreate, so later
        // API levels keep whatever orientation the manifest or theme gives.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fan_live);
        // parseIntent must run before enterLiveRoom because enterLiveRoom reads liveRoomModel.
        // initViews must run before any showStatusTips call, which needs statusTipsView.
        parseIntent();
        initViews();
        // When offline no request is made. The page stays open showing the tip and the finished
        // background until the close view is tapped.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            enterLiveRoom();
        } else {
            showStatusTips("网络正在开小差");
            loadingImageView.setBackgroundResource(R.drawable.bg_live_view_finish);
        }
    }


    /**
     * Decides where the user goes and always ends either in another page with this one finished,
     * or on this page with a status tip. Any exception thrown while setting this up is caught
     * below, shows a routing error toast and closes the page.
     */
    private void enterLiveRoom() {
        try {
            // When the user is already in a room, the status request is skipped entirely. For
            // example, requesting live_in 1 for the same room id while a LiveActivity is on top
            // relaunches that class with CLEAR_TOP, so pages stacked above it are cleared. Every
            // other case goes through LiveModuleHelper.
            if (CurrentUserManager.get().isInLiveRoom()) {
                Activity liveActivity = LiveUtils.getLiveActivity();
                if (liveRoomModel.getLive_in() == 1 && CurrentUserManager.get().getRoomId() == liveRoomModel.getRoom_id() && liveActivity instanceof LiveActivity) {
                    Intent intent = new Intent(FanLiveActivity.this, liveActivity.getClass());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    LiveModuleHelper.enterLiveRoom(liveRoomModel, FanLiveActivity.this);
                }
                closeRoom();
                return;
            }
            ObjectProvider.get(AppLogger.class).info("FanLiveActivity start live_in:" + liveRoomModel.getLive_in() + " roomId:" + " " + liveRoomModel.getRoom_id());
            // The spinner is delayed 500 ms so a quick response never shows it. Both callbacks
            // remove this runnable, and it checks isFinishing itself in case it fires after the
            // page is gone. The dim amount is set to 0 so the cover stays visible behind the
            // dialog.
            final Runnable finalRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed())
                        return;
                    ((android.app.Dialog) getProgressDialog().getDialoger()).getWindow().setDimAmount(0);
                    showProgressDialog("");
                }
            };
            MainHandler.get().postDelayed(finalRunnable, 500);
            // The second argument is 1 only when the requested live_in is 3, and 0 otherwise.
            RoomApi.getVideoStatus(liveRoomModel.getRoom_id(), liveRoomModel.getLive_in() == 3 ? 1 : 0, "", new EncryptedResponseCallback<Video_get_videoStatusResponse>() {
                @Override
                public void onSuccess() {
                    if (isFinishing() || isDestroyed())
                        return;
                    MainHandler.get().removeCallbacks(finalRunnable);
                    dismissProgressDialog();
                    Video_get_videoStatusResponse actModel = getActModel();
                    // Every early return in this callback leaves the page open with a tip. Only
                    // the path that reaches joinRoom finishes it.
                    if (actModel == null) {
                        showStatusTips(DensityUtils.getContext().getString(R.string.live_stop_text));
                        return;
                    }
                    Video_get_videoResponse data = actModel.getData();
                    if (data == null || !actModel.isOk()) {
                        // 失败了
                        if (TextUtils.isEmpty(actModel.getError())) {
                            showStatusTips(DensityUtils.getContext().getString(R.string.live_play_back_error_text));
                        } else {
                            showStatusTips(actModel.getError());
                        }
                        return;
                    }

                    // A positive live_in from the server overrides the one from the intent. A
                    // value of 0 keeps the intent value for now.
                    if (data.getLive_in() > 0) {
                        liveRoomModel.setLive_in(data.getLive_in());
                    }

                    // Stops only when both the error text and the play url are empty. A non-empty
                    // error with an ok response still falls through to joining.
                    if (TextUtils.isEmpty(actModel.getError()) && TextUtils.isEmpty(data.getPlay_url())) {
                        showStatusTips(DensityUtils.getContext().getString(R.string.live_stop_text));
                        return;
                    }
                    // A play url with server live_in 0 is treated as 3. For example, intent
                    // live_in 1, response live_in 0 plus a url gives a model live_in of 3 before
                    // entering.
                    if (!TextUtils.isEmpty(data.getPlay_url()) && data.getLive_in() == 0) {
                        liveRoomModel.setLive_in(3);
                    }
                    joinRoom();
                    closeRoom();
                }

                @Override
                public void onError(Exception error) {
                    // Unlike onSuccess, this branch does not check isFinishing before touching the
                    // views and dialog.
                    super.onError(error);
                    MainHandler.get().removeCallbacks(finalRunnable);
                    showStatusTips(DensityUtils.getContext().getString(R.string.live_play_net_error_text));
                    dismissProgressDialog();
                }
            });

        } catch (Exception e) {
            InteractionToast.showMessage(DensityUtils.getContext().getString(R.string.live_play_router_error_text));
            closeRoom();
        }
    }

    /**
     * Clears any other live page and any room still recorded for the user before entering, so the
     * new room starts from a single live session. In debug builds a leftover room id also shows a
     * toast.
     */
    private void joinRoom() {
        leaveOtherLive();
        int roomId = CurrentUserManager.get().getRoomId();
        if (roomId > 0) {
            ObjectProvider.get(AppLogger.class).info("FanLiveActivity LiveInfo.get().exitRoom() error live_in:" + liveRoomModel.getLive_in() + " roomId:" + " " + liveRoomModel.getRoom_id() + "");
            CurrentUserManager.get().exitRoom();
            if (AppConfig.debug) {
                InteractionToast.showMessage("测试环境，测试惊喜，请通知开发");
            }
        }
        LiveModuleHelper.enterLiveRoom(liveRoomModel, FanLiveActivity.this);
        ObjectProvider.get(AppLogger.class).info("FanLiveActivity joinRoom live_in:" + liveRoomModel.getLive_in() + " roomId: " + liveRoomModel.getRoom_id());


    }

    /**
     * IntentCompat supplies the typed reads. The loading url is kept separately so initViews can
     * load the cover without going through the model.
     */
    private void parseIntent() {
        IntentCompat intentCompat = new IntentCompat(getIntent());
        liveRoomModel = new LiveRoomModel();
        liveRoomModel.setUser_id(intentCompat.getString(CREATOR_ID_KEY));
        liveRoomModel.setRoom_id(intentCompat.getInt(ROOM_ID_KEY));
        liveRoomModel.setLive_in(intentCompat.getInt(LIVE_IN_KEY));
        liveRoomModel.setLive_image(intentCompat.getString(LOADING_IMG_URL_KEY));

        loadingImageUrl = liveRoomModel.getLive_image();
    }

    /**
     * The close view only finishes the page. The cover is loaded only when both the view and the
     * url exist, and a load failure swaps in the finished background.
     */
    private void initViews() {
        loadingImageView = (FBlurImageView) findViewById(R.id.iv_loading_video);
        statusTipsView = (TextView) findViewById(R.id.tv_live_status_tips);
        findViewById(R.id.view_close_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeRoom();
            }
        });
        if (loadingImageView != null && !TextUtils.isEmpty(loadingImageUrl)) {
            ImageLoader.with(this)
                    .load(loadingImageUrl)
                    .listener(new AbstractCallback() {
                        @Override
                        public void onError(String errorMsg) {
                            // load error
                            loadingImageView.setBackgroundResource(R.drawable.bg_live_view_finish);
                        }

                        @Override
                        public void onLoad() {
                        }
                    }).into(loadingImageView);
        }
    }

    /**
     * Public and unguarded, so it needs initViews to have run first.
     */
    public void showStatusTips(String msg) {
        statusTipsView.setText(msg);
    }

    /**
     * 关闭其他直播间页面
     */
    private void leaveOtherLive() {
        Activity liveActivity = LiveUtils.getLiveActivity();
        if (liveActivity != null && !(liveActivity instanceof LiveActivity)) {
            liveActivity.finish();
        }

    }

    /**
     * The dialog is dismissed before finish so no dialog window outlives the activity.
     */
    private void closeRoom() {
        dismissProgressDialog();
        finish();
    }
}
