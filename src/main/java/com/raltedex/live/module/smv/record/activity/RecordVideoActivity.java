/*
 * Drives a camera recording screen that records video or GIF clips, optionally beside a second
 * "follow" video, and hands the finished file to an editing screen. UI clicks call into a
 * RecordVideoBusiness instance, and that instance reports mode, state, progress and errors back
 * through stream listeners bound in onCreate. Those listeners answer with the activity's stream
 * tag, which is the same tag the business is built with. Most of those callbacks end in
 * refreshMode, which rebuilds control visibility from the business's current mode and state, so
 * the business is the single source of truth for what is shown. EventBus RecordResult events,
 * keyed by integer type, connect the record button, the countdown, segment deletion and the tab
 * row with whatever else listens on the bus.
 */
package com.raltedex.live.module.smv.record.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import cn.tillusory.sdk.bean.TiRotation;

import com.raltedex.live.module.bty.appview.BeautyFilterSwipeView;
import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.appview.TCSwipeBeautyFilterView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.bty.ti.sdk.TiSdkWrapper;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.permission.CameraAudioPermission;
import com.raltedex.live.module.common.stream.BeautyConfig;
import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.CountDownView;
import com.raltedex.live.module.smv.record.appview.RecordMenuBar;
import com.raltedex.live.module.smv.record.appview.SelectTimeView;
import com.raltedex.live.module.smv.record.appview.TextTipsView;
import com.raltedex.live.module.smv.record.appview.mode.RecordModeView;
import com.raltedex.live.module.smv.record.appview.speed.RecordSpeedView;
import com.raltedex.live.module.smv.record.business.RecordVideoBusiness;
import com.raltedex.live.module.smv.record.dialog.RecordBeautyController;
import com.raltedex.live.module.smv.record.dialog.RecordBeautyPanelDialog;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.live.module.smv.record.service.MusicSelector;
import com.raltedex.live.module.smv.record.service.PanelViewFactory;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.model.VideoSpeedModel;
import com.raltedex.live.module.smv.record.sdk.IRecordVideoSDK;
import com.raltedex.live.module.smv.record.sdk.model.RecordVideoResult;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialogview.impl.ConfirmDialog;
import com.sd.lib.logger.ObjectProvider;
import com.sd.lib.stream.EventRegistry;
import com.sd.lib.stream.EventTarget;
import com.sd.lib.utils.ViewUtils;
import com.sd.lib.utils.extend.DelayTask;
import com.sd.lib.utils.extend.FViewScaleLock;
import com.sd.lib.utils.res.DensityUtils;
import com.obtenor.tmui.common.toast.InteractionToast;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXUGCRecord;
import com.lorvelia.gallery.MediaActivity;
import com.lorvelia.supreme.sdk.utils.helper.ActivityHelper;
import com.lorvelia.supreme.sdk.video.record.model.RecordResult;
import com.lorvelia.supreme.sdk.video.record.util.AlertDialogHelper;
import com.lorvelia.supreme.sdk.video.record.util.TimeFormatter;
import com.lorvelia.supreme.sdk.video.record.view.RecordTimeRoundView;
import com.lorvelia.tianeye.event.AppWidgetEvent;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordVideoActivity extends CommonActivity {

    /**
     * Intent extra key for the path of a video to record alongside. When it is present and cannot
     * be bound, the screen closes during onCreate.
     */
    public static final String extraVideoPath = "extra_video_path";

    /**
     * Fixed GIF length, 3 000 ms, passed to the business whenever the GIF mode is selected.
     */
    private static final int gifDurationMs = 3 * 1000;

    /**
     * Built with this activity's stream tag. Every listener below returns that same tag from
     * getTagForStream so that it receives only this business's events.
     */
    private final RecordVideoBusiness business = new RecordVideoBusiness(getStreamTag());

    private TXCloudVideoView recordVideoView;
    private TXCloudVideoView followVideoView;
    private FViewScaleLock recordScaleLock;
    private FViewScaleLock followScaleLock;

    private RecordTimeRoundView recordProgressView;
    private View titleBarView;
    private View closeView;
    private TextView durationView;
    private RecordMenuBar menuBar;

    private RecordSpeedView speedView;
    private View recordButton;
    private View deleteView;
    private View nextView;

    private ImageView flashView;
    private View switchCameraView;

    private ImageView ratioView;
    private LinearLayout videoContainer;

    private RecordModeView modeView;
    private ViewGroup albumContainer;
    private View outerRingView;

    private CountDownView countdownView;
    private RecordBeautyController beautyPanel;
    private TCSwipeBeautyFilterView beautyFilterView;

    public MagicIndicator magicIndicator;
    private RelativeLayout tabContainer;

    private TextTipsView toastView;

    @Override
    protected void onInitContentView(View controlContainer) {
        super.onInitContentView(controlContainer);
        controlContainer.setFitsSystemWindows(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BeautyConfig.DEFAULT.initBeautySdk();
        ActivityHelper.setup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smv_act_record_video);

        EventBus.getDefault().register(this);

        titleBarView = findViewById(R.id.view_title_bar);
        closeView = findViewById(R.id.view_close);
        menuBar = findViewById(R.id.view_menu_bar);
        recordProgressView = findViewById(R.id.view_record_progress);
        speedView = findViewById(R.id.view_select_speed);

        recordButton = findViewById(R.id.view_record_button);
        outerRingView = findViewById(R.id.sdk_view_out_round);
        deleteView = findViewById(R.id.sdk_iv_rec_delete);
        nextView = findViewById(R.id.iv_next_page);

        modeView = findViewById(R.id.view_mode);
        beautyFilterView = findViewById(R.id.view_swipe_filter);
        albumContainer = findViewById(R.id.fl_album_mode);
        recordVideoView = findViewById(R.id.view_video_record);
        followVideoView = findViewById(R.id.view_video_follow);
        tabContainer = findViewById(R.id.tabContainer);
        magicIndicator = findViewById(R.id.tabSegment);
        durationView = findViewById(R.id.sdk_tv_rec_duration);
        flashView = findViewById(R.id.sdk_iv_rec_flash);
        switchCameraView = findViewById(R.id.sdk_iv_rec_switch_camera);
        ratioView = findViewById(R.id.sdk_iv_rec_ratio);
        videoContainer = findViewById(R.id.view_video_container);

        closeView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        nextView.setOnClickListener(this);

        getStatusBarHelper().setEnabled(false);
        initModeTabs();

        // Each listener is bound with this activity as its owner. The listener fields are
        // initialised at construction, so they already exist here.
        EventRegistry.getInstance().bind(recordStateListener, this);
        EventRegistry.getInstance().bind(joinFailedListener, this);
        EventRegistry.getInstance().bind(cameraStateListener, this);
        EventRegistry.getInstance().bind(flashListener, this);
        EventRegistry.getInstance().bind(cameraErrorListener, this);
        EventRegistry.getInstance().bind(recordErrorListener, this);
        EventRegistry.getInstance().bind(resultErrorListener, this);
        EventRegistry.getInstance().bind(cancelListener, this);

        bindListeners();

        business.bindRecordView(recordVideoView);

        initBeautySdk();

        final String videoPath = getIntent().getStringExtra(extraVideoPath);
        // An empty or absent extra means plain recording. Only a non-empty path that fails to bind
        // aborts the screen.
        if (!TextUtils.isEmpty(videoPath)) {
            if (!business.bindFollowVideo(followVideoView, videoPath)) {
                InteractionToast.showMessage(getResources().getString(R.string.smv_record_tips_init_follow_video_path_failed));
                requestClose();
                return;
            }
        }

        initState();

        // Granting permissions needs no action because the preview is already bound. Refusing
        // either permission takes the normal close path.
        new CameraAudioPermission() {
            @Override
            protected void onPermissionsDenied(List<String> denied) {
                requestClose();
            }

            @Override
            protected void onPermissionsGranted(List<String> granted) {
            }
        }.checkPermissions();
    }

    /**
     * Installs every UI callback that drives the business: flash, camera, ratio, speed, menu,
     * record button, mode and filter swipe.
     */
    private void bindListeners() {
        grantFlashClick();
    }

    private void grantFlashClick() {
        flashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                business.recordSDK().switchFlash();
            }
        });

        switchCameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                business.recordSDK().switchCamera();
            }
        });

        ratioView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRatio();
            }
        });

        // The speed model's value goes straight to the SDK, so it applies to the parts recorded
        // after the selection.
        speedView.setCallback(new RecordSpeedView.SpeedCallback() {
            @Override
            public void onSpeedSelected(VideoSpeedModel speedModel, View clickView) {
                business.recordSDK().setRecordSpeed(speedModel.getSpeed());
            }
        });

        menuBar.setCallback(new RecordMenuBar.RecordMenuCallback() {
            @Override
            public void onCountDownClick() {
                reportWidgetClick("倒计时");
                showDurationPopup();
            }

            @Override
            public void onBeautyClick() {
                reportWidgetClick("美化");
                getBeautyPanel().show();
            }

            @Override
            public void onMusicClick() {
                reportWidgetClick("音乐");
                // The current music is passed so the selector can show it. A selection is stored
                // in the business, which then reports it back through bsMusicChanged to update the
                // menu label.
                MusicSelector.instance.selectMusic(RecordVideoActivity.this.getActivity(),
                        business.getMusic(), new MusicSelector.OnMusicSelectListener() {
                            @Override
                            public void onMusicSelected(VideoMusicModel musicModel) {
                                business.setMusic(musicModel);
                            }
                        });
            }
        });

        // Each tap toggles recording. It also posts type 257, which onRecordEvent turns into
        // hiding the tab row. The ratio button is hidden because the aspect ratio cannot be
        // changed once a part exists; bsLastPartDeleted shows it again when no segments remain.
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                business.toggleRecord();
                EventBus.getDefault().post(new RecordResult(257));
                ratioView.setVisibility(View.GONE);
            }
        });

        modeView.setCallback(new RecordModeView.ModeCallback() {
            @Override
            public void onModeSelected(RecordModeView.Mode mode) {
                switch (mode) {
                    case Gif:
                        business.switchGifMode(gifDurationMs);
                        modeView.setLightUI(false);
                        break;
                    case Video:
                        // Video mode gets bounds of 5 000 and 60 000 ms. Those values return
                        // through bsInitProgressBar, which uses the second one as the progress
                        // bar's total length.
                        business.switchVideoMode(5 * 1000, 60 * 1000);
                        modeView.setLightUI(false);
                        break;
                    case Album:
                        business.switchAlbumMode();
                        // Only the album mode gets the light UI style. The GIF and video modes
                        // both switch it off.
                        modeView.setLightUI(true);
                        break;
                    default:
                        break;
                }
            }
        });
        // Set after the callback is installed, so this initial selection can reach it.
        modeView.setSelectedMode(RecordModeView.Mode.Video);

        beautyFilterView.setVisibility(View.VISIBLE);
        beautyFilterView.setCallback(new BeautyFilterSwipeView.FilterCallback<TCBeautyFilterModel>() {
            @Override
            public void onSwiping(TCBeautyFilterModel left, TCBeautyFilterModel right, float rightPercent) {
                business.recordSDK().setWatermark(left.getFilterBitmap(), left.getProgress(),
                        right.getFilterBitmap(), right.getProgress(), rightPercent);
            }

            @Override
            public void onSelected(TCBeautyFilterModel filterModel) {
                // Keeps the beauty panel's filter list in step with a swipe. The opposite
                // direction, panel to swipe view, goes through beautyFilterItemCallback.
                getBeautyPanel().getTencentFilterView().notifyModelChanged(filterModel);
            }
        });
        // Calling getBeautyPanel here creates the beauty panel during onCreate, so the swipe view
        // and the panel share the same filter list from the start.
        beautyFilterView.setData(getBeautyPanel().getSettings().getTCBeautyFilterSettings().getListBeautyFilter());
    }

    /**
     * Reports a click analytics event. The page uid is this class's canonical name and the widget
     * uid is always "take_video_btn"; only the title changes between the countdown, beauty and
     * music buttons.
     */
    private void reportWidgetClick(String widgetTitle) {
        AppWidgetEvent.build("appWidgetClick").setPageUid(getClass().getCanonicalName()).setWidgetUid("take_video_btn")
                .putString("widget_title", widgetTitle).report();
    }

    /**
     * Current preview ratio. The same value is passed to setAspectRatio, and onDestroy sets the
     * SDK back to 0.
     */
    private int ratioMode = 0;

    /**
     * Cycles the preview ratio: full screen (0) -> square (2) -> 3:4 (1) -> full screen (0).
     */
    private void toggleRatio() {
        switch (ratioMode) {
            case 0:
                ratioMode = 2;
                ratioView.setImageResource(R.mipmap.sdk_icon_rec_ratio_1);
                business.recordSDK().setAspectRatio(2);
                // The square case sets the container height to the screen width. On a 1080 px wide
                // screen the container is 1080 × 1080.
                videoContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenWidth()));
                break;
            case 1:
                ratioMode = 0;
                ratioView.setImageResource(R.mipmap.sdk_icon_rec_ratio_9);
                business.recordSDK().setAspectRatio(0);
                videoContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            case 2:
                ratioMode = 1;
                ratioView.setImageResource(R.mipmap.sdk_icon_rec_ratio_3);
                business.recordSDK().setAspectRatio(1);
                // The width is divided as an int before the multiply. A 1080 px screen gives 1080
                // / 3 = 360, and 360 × 4.0 = 1440 px high. A 1081 px screen also gives 1440,
                // because the remainder is dropped.
                videoContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenWidth() / 3 * 4.0F)));
                break;
            default:
                // An unexpected value falls back to full screen without touching the SDK or the
                // layout.
                ratioMode = 0;
                break;
        }
    }

    private void initState() {
        // The flash icon is read once here and afterwards follows flashListener.
        updateFlashIcon(business.recordSDK().getFlashState());
        refreshMode();
    }

    /**
     * Makes onResume switch the camera exactly once, on the first resume.
     */
    private boolean firstResume = true;

    private void showFilterToast(String filterName) {
        // The previous tip is removed first, so at most one filter-name overlay sits on the
        // content view.
        hideFilterToast();
        toastView = new TextTipsView(this, null);
        addContentView(toastView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        toastView.setText(filterName);
    }

    private void hideFilterToast() {
        if (toastView != null) {
            toastView.detach();
            toastView = null;
        }
    }

    private void showDurationPopup() {
        // Both values come from the SDK in the same unit. The dialog shows the recorded part
        // against the maximum.
        final int maxTimeSeconds = business.recordSDK().getConfig().getMaxDuration();
        final int recordTimeSeconds = business.recordSDK().getDuration();
        RecordBeautyPanelDialog dialog = new RecordBeautyPanelDialog(RecordVideoActivity.this);
        dialog.getBeautyView().setMaxDuration(maxTimeSeconds);
        dialog.getBeautyView().setRecordedDuration(recordTimeSeconds);
        dialog.getBeautyView().setCallback(new SelectTimeView.SelectTimeListener() {
            @Override
            public void onDurationChanged(int durationSeconds) {
                // A countdown starts only for a target beyond what is already recorded. With 10
                // recorded, picking 8 does nothing and picking 15 starts a countdown that records
                // up to 15.
                if (durationSeconds > recordTimeSeconds) {
                    startRecordCountdown(durationSeconds);
                }
            }
        });
        dialog.show();
    }

    private void startRecordCountdown(final int seconds) {
        // The view is added to android.R.id.content, set in getCountdownView. The count of 3 runs
        // before recording begins.
        getCountdownView().attach(false);
        getCountdownView().startCountDown(3, new CountDownView.CountDownListener() {
            @Override
            public void onCountDownStart() {
                // The controls are hidden, and type 257 is posted so the tab row hides too, as it
                // does when the record button is tapped.
                hideRecordControls();
                recordButton.setVisibility(View.INVISIBLE);
                recordProgressView.setVisibility(View.INVISIBLE);
                modeView.setVisibility(View.INVISIBLE);
                EventBus.getDefault().post(new RecordResult(257));
                ratioView.setVisibility(View.GONE);
            }

            @Override
            public void onCountDownCancel() {
                // A cancelled countdown restores whatever controls the current mode and state call
                // for.
                refreshMode();
            }

            @Override
            public void onCountDownEnd() {
                recordProgressView.setVisibility(View.VISIBLE);
                // If the business refuses to start, refreshMode puts the controls back. On
                // success, the state callbacks drive the UI instead.
                if (!business.startRecord(seconds)) {
                    refreshMode();
                }
            }
        });
    }

    /**
     * Created lazily. The override clears the field when the view leaves the window, so a
     * countdown detached in onPause is rebuilt fresh on the next request.
     */
    private CountDownView getCountdownView() {
        if (countdownView == null) {
            countdownView = new CountDownView(this, null) {
                @Override
                protected void onDetachedFromWindow() {
                    super.onDetachedFromWindow();
                    countdownView = null;
                }
            };
            countdownView.setContainer(findViewById(android.R.id.content));
        }
        return countdownView;
    }

    private void updateFlashIcon(IRecordVideoSDK.FlashState state) {
        // The None state hides the button entirely. Open and Close each show their own icon.
        switch (state) {
            case None:
                flashView.setVisibility(View.GONE);
                break;
            case Open:
                flashView.setVisibility(View.VISIBLE);
                flashView.setImageResource(R.drawable.video_flash_open);
                break;
            case Close:
                flashView.setVisibility(View.VISIBLE);
                flashView.setImageResource(R.drawable.video_flash_close);
                break;
        }
    }

    /**
     * Gif and Video redraw their controls. Album shows albumContainer, which is hidden for every
     * other mode. The root layout is requested again so visibility changes in the controls take
     * effect together.
     */
    private void refreshMode() {
        final RecordVideoBusiness.Mode mode = business.getMode();
        switch (mode) {
            case Gif:
                showGifMode();
                break;
            case Video:
                showVideoMode();
                break;
            case Album:
                showAlbumMode();
                break;
        }

        if (mode != RecordVideoBusiness.Mode.Album) {
            albumContainer.setVisibility(View.GONE);
        }

        View rootView = findViewById(android.R.id.content);
        rootView.requestLayout();
    }

    private void showVideoMode() {
        // Every control is first reset to a baseline, and then the switch on the business state
        // adjusts it. Each refresh therefore starts from the same layout whatever was shown
        // before.
        titleBarView.setVisibility(View.VISIBLE);
        menuBar.setVisibility(View.VISIBLE);
        menuBar.setCountDownVisibility(View.VISIBLE);

        final int currentSeconds = business.recordSDK().getDuration();
        final int maxSeconds = business.recordSDK().getConfig().getMaxDuration();
        // Countdown is enabled only while time remains. For example, 60 recorded of 60 disables
        // it.
        menuBar.setCountDownEnable(currentSeconds < maxSeconds);

        menuBar.setMusicVisibility(View.VISIBLE);
        // Music starts disabled and is enabled only in the Prepare state, before any part exists.
        menuBar.setMusicEnable(false);

        deleteView.setVisibility(View.INVISIBLE);
        nextView.setVisibility(View.GONE);
        recordButton.setVisibility(View.VISIBLE);

        final RecordVideoBusiness.State state = business.getState();
        switch (state) {
            case Prepare:
                menuBar.setMusicEnable(true);
                break;
            case Recording:
                // While recording, the outer ring shrinks to 40% over 300 ms.
                ViewCompat.animate(outerRingView).setDuration(300L).scaleX(0.4f).scaleY(0.4f).setInterpolator(new AccelerateInterpolator()).start();
                durationView.setVisibility(View.VISIBLE);
                hideRecordControls();
                break;
            case RecordPart:
                // Once a part is finished, the ring springs back to full size, the delete button
                // appears and the running time is hidden.
                ViewCompat.animate(outerRingView).setDuration(500L).scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).start();
                deleteView.setVisibility(View.VISIBLE);
                durationView.setVisibility(View.INVISIBLE);
                break;
            case RecordPartShowDelete:
                deleteView.setVisibility(View.VISIBLE);
                break;
        }

        // In follow mode, music is always disabled and hidden, whatever the state, because this
        // runs last.
        if (business.isFollowMode()) {
            menuBar.setMusicEnable(false);
            menuBar.setMusicVisibility(View.INVISIBLE);
        }
    }

    private void showAlbumMode() {
        // The album panel is built once, on first entry, and is reused whenever the album mode is
        // shown again.
        if (albumContainer.getChildCount() <= 0) {
            View panelView = PanelViewFactory.instance.createView(RecordVideoActivity.this);
            ViewUtils.replaceView(albumContainer, panelView);
        }
        albumContainer.setVisibility(View.VISIBLE);
    }

    private void hideRecordControls() {
        titleBarView.setVisibility(View.INVISIBLE);
        menuBar.setVisibility(View.INVISIBLE);
        deleteView.setVisibility(View.INVISIBLE);
        nextView.setVisibility(View.GONE);
    }

    private void showGifMode() {
        titleBarView.setVisibility(View.VISIBLE);
        menuBar.setVisibility(View.VISIBLE);
        menuBar.setCountDownVisibility(View.GONE);
        menuBar.setMusicVisibility(View.GONE);

        deleteView.setVisibility(View.INVISIBLE);
        nextView.setVisibility(View.GONE);
        recordButton.setVisibility(View.VISIBLE);

        // The ring is reset to full size on every GIF refresh. Only the Recording state then
        // shrinks it again and hides the controls.
        ViewCompat.animate(outerRingView).setDuration(500L).scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).start();

        final RecordVideoBusiness.State state = business.getState();
        switch (state) {
            case Recording:
                ViewCompat.animate(outerRingView).setDuration(300L).scaleX(0.4f).scaleY(0.4f).setInterpolator(new AccelerateInterpolator()).start();
                hideControlsAfterRecord();
                break;
        }
    }

    private void hideControlsAfterRecord() {
        hideRecordControls();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeView) {
            requestClose();
        } else if (v == deleteView) {
            // Recording is stopped before the dialog is shown, so the last part is finished before
            // it can be deleted. The deletion itself is reported back through bsLastPartDeleted.
            business.stopRecord();
            AlertDialogHelper.showTipDialog(this, "是否删除最后一段录制片段?", "否", "是",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            business.deleteLastPart();
                        }
                    });
        } else if (v == nextView) {
            // The finished video arrives later through bsRecordComplete, which opens the editor.
            business.finishRecord();
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button, so recorded parts are never dropped without the same
        // checks.
        requestClose();
    }

    private void requestClose() {
        // Three cases: with nothing recorded, the screen exits at once. While recording, exit is
        // refused with a toast. In any other state, where parts exist, the user must confirm
        // discarding them.
        final RecordVideoBusiness.State state = business.getState();
        if (state == RecordVideoBusiness.State.Prepare) {
            exitWithResult();
        } else if (state == RecordVideoBusiness.State.Recording) {
            InteractionToast.showMessage(getResources().getString(R.string.smv_recording));
        } else {
            confirmDiscard();
        }
    }

    private void exitWithResult() {
        // Type 262 is also posted by the tab clicks in initModeTabs, carrying the tab index as its
        // status. The status of -1 here marks a plain close rather than a tab switch.
        RecordResult recordResult = new RecordResult(262);
        recordResult.setStatus(-1);
        EventBus.getDefault().post(recordResult);
        finish();
    }

    private void confirmDiscard() {
        AlertDialogHelper.showTipDialog(getActivity(), "是否放弃此次视频录制?",
                "否", "是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitWithResult();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching the countdown also clears countdownView through its onDetachedFromWindow
        // override, so a countdown does not survive the pause.
        business.pause();
        if (countdownView != null) {
            countdownView.detach();
        }

        // Disables the transition animation when this screen is covered.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases the shared edit session and marks it for regeneration, so returning from the
        // editor prepares a new video rather than reusing the previous one.
        VideoEditManager.getInstance().release();
        VideoEditManager.getInstance().getSharedState().needGenerate = true;
        business.resume();

        // The camera is switched only once, on the first resume. Later resumes keep whichever
        // camera the user chose.
        if (firstResume) {
            business.recordSDK().switchCamera();
            firstResume = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK's aspect ratio is reset to full screen before the business is destroyed.
        business.recordSDK().setAspectRatio(0);
        business.onDestroy();
        // Cancelling stops any pending delayed beauty application from running after teardown.
        delayedTask.cancel();
        EventBus.getDefault().unregister(this);
        getBeautyPanel().onReady();
    }

    private void initBeautySdk() {
        ObjectProvider.get(BeautyLogger.class).info("record initBeautySDK Ti");
        // Every preview texture goes through the Ti renderer. The front-camera flag is read per
        // frame, so a camera switch takes effect on the next frame. The returned texture id is
        // what the recorder uses.
        business.recordSDK().setCustomProcessListener(new TXUGCRecord.VideoCustomProcessListener() {
            @Override
            public int onTextureCustomProcess(int textureId, int width, int height) {
                boolean isFrontCamera = business.recordSDK().getCameraState() == IRecordVideoSDK.CameraState.Front;
                return TiSdkWrapper.getInstance().getSdkManager().renderTexture2D(textureId, width, height, TiRotation.CLOCKWISE_ROTATION_0, isFrontCamera);
            }

            @Override
            public void onTextureDestroyed() {
                ObjectProvider.get(BeautyLogger.class).info("record onTextureDestoryed");
                // The Ti wrapper is destroyed together with the recorder's texture context.
                TiSdkWrapper.getInstance().destroy();
            }

            @Override
            public void onDetectFacePoints(float[] floats) {
            }
        });
    }

    private final IRecordVideoSDK.OnInfoListener cameraErrorListener = new IRecordVideoSDK.OnInfoListener() {
        @Override
        public Object getTagForStream(Class<? extends EventTarget> receiver) {
            return getStreamTag();
        }

        @Override
        public void onInfo(int errorCode, String errorMessage) {
            // Camera info errors show a plain dialog with no dismiss listener. Unlike the two
            // error listeners below, dismissing it leaves the business state as it is.
            final ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setTextTitle(null);
            dialog.setTextContent(getResources().getString(R.string.smv_record_error_camera) + ":" + errorCode + " " + errorMessage);
            dialog.getDialoger().show();
        }
    };

    /**
     * Shared by the warning and error dialogs: dismissing either resets the business, so recording
     * can start again from a clean state.
     */
    private final Dialoger.OnDismissListener dialogDismissListener = new Dialoger.OnDismissListener() {
        @Override
        public void onDismiss(Dialoger dialog) {
            business.reset();
        }
    };

    private final IRecordVideoSDK.OnWarningListener recordErrorListener = new IRecordVideoSDK.OnWarningListener() {
        @Override
        public Object getTagForStream(Class<? extends EventTarget> receiver) {
            return getStreamTag();
        }

        @Override
        public void onWarning(int errorCode, final String errorMessage) {
            final ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setTextTitle(null);
            dialog.setTextContent(getResources().getString(R.string.smv_record_error) + ":" + errorCode + " " + errorMessage);
            dialog.getDialoger().setOnDismissListener(dialogDismissListener);
            dialog.getDialoger().show();
        }
    };

    private final IRecordVideoSDK.OnErrorListener resultErrorListener = new IRecordVideoSDK.OnErrorListener() {
        @Override
        public Object getTagForStream(Class<? extends EventTarget> receiver) {
            return getStreamTag();
        }

        @Override
        public void onError(int errorCode, final String errorMessage) {
            // Any progress dialog still showing is closed first, so the error dialog is not hidden
            // behind it.
            dismissProgressDialog();
            final ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setTextTitle(null);
            dialog.setTextContent(getResources().getString(R.string.smv_record_result_error) + ":" + errorCode + " " + errorMessage);
            dialog.getDialoger().setOnDismissListener(dialogDismissListener);
            dialog.getDialoger().show();
        }
    };


    private final VideoEditManager.CloseEvent cancelListener = new VideoEditManager.CloseEvent() {
        @Override
        public void onClose() {
            requestClose();
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> receiver) {
            return null;
        }
    };

    private final IRecordVideoSDK.OnCameraStateListener cameraStateListener = new IRecordVideoSDK.OnCameraStateListener() {
        @Override
        public void onCameraStateChanged(IRecordVideoSDK.CameraState oldState, IRecordVideoSDK.CameraState newState) {
            if (oldState == IRecordVideoSDK.CameraState.None) {
                delayedTask.runDelay(200L);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends EventTarget> receiver) {
            return getStreamTag();
        }
    };

    /**
     * Runs the beauty panel's applyBeauty. The panel is created on demand through getBeautyPanel
     * if it does not exist yet.
     */
    private final DelayTask delayedTask = new DelayTask() {
        @Override
        protected void onRun() {
            getBeautyPanel().applyBeauty();
        }
    };

    private final RecordVideoBusiness.JoinVideoView joinFailedListener = new RecordVideoBusiness.JoinVideoView() {
        @Override
        public void bsFollowVideoPrepared(TencentVideoInfo videoInfo) {
            // Once the follow video is ready, both views are locked to 9:16 by height so they sit
            // side by side at the same shape. Playback starts only after that.
            followVideoView.setVisibility(View.VISIBLE);
            recordScaleLock = new FViewScaleLock(FViewScaleLock.ScaleSide.Height);
            recordScaleLock.setScale(9, 16);
            recordScaleLock.setView(recordVideoView);

            followScaleLock = new FViewScaleLock(FViewScaleLock.ScaleSide.Height);
            followScaleLock.setScale(9, 16);
            followScaleLock.setView(followVideoView);

            business.getVodPlaySDK().start();
        }

        @Override
        public void bsJoinVideoError(int errorCode, String errorMessage) {
            final ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setTextTitle(null);
            dialog.setTextContent(getResources().getString(R.string.smv_record_tips_join_video_failed) + ":" + errorCode + " " + errorMessage);
            dialog.getDialoger().show();
        }

        @Override
        public Object getTagForStream(Class<? extends EventTarget> receiver) {
            return getStreamTag();
        }
    };

    private final IRecordVideoSDK.OnFlashStateListener flashListener = new IRecordVideoSDK.OnFlashStateListener() {
        @Override
        public Object getTagForStream(Class<? extends EventTarget> receiver) {
            return getStreamTag();
        }

        @Override
        public void onFlashStateChanged(IRecordVideoSDK.FlashState flashState) {
            updateFlashIcon(flashState);
        }
    };

    private final RecordVideoBusiness.RecordView recordStateListener = new RecordVideoBusiness.RecordView() {

        @Override
        public Object getTagForStream(Class<? extends EventTarget> receiver) {
            return getStreamTag();
        }

        @Override
        public void bsModeChanged(RecordVideoBusiness.Mode mode) {
            refreshMode();
        }

        @Override
        public void bsStateChanged(RecordVideoBusiness.State state) {
            refreshMode();
        }

        @Override
        public void bsInitProgressBar(int minDuration, int maxDuration) {
            // The progress bar's total is the maximum duration. Each new bar starts with an empty
            // current segment.
            recordProgressView.setTotalLength(maxDuration);
            recordProgressView.setPerProgress(0);
        }

        @Override
        public void bsCountDownRecordCanceled(int stopTime) {

        }

        @Override
        public void bsCountDownRecordStopped(int stopTime) {

        }

        private long baseDuration;
        // Set when a part ends so the next progress value becomes the base of the new part
        private boolean needBase;

        @Override
        public void bsProgress(long recordedTimeMs) {
            // The first part starts with base 0 and needBase false, so its progress is absolute.
            // For example, if part one ends at 4 000 ms and the next progress is 4 100, the base
            // becomes 4 100 and the segment shows 0; at 6 000 it shows 1 900. durationView always
            // shows the running total, here 6 000.
            if (needBase) {
                needBase = false;
                baseDuration = recordedTimeMs;
            }
            recordProgressView.setPerProgress((int) (recordedTimeMs - baseDuration));
            durationView.setText(TimeFormatter.formatDuration(recordedTimeMs));
        }

        @Override
        public void bsNewPartRecorded() {
            // Freezes the finished segment on the bar before the next part's progress begins.
            recordProgressView.pushSegment();
            needBase = true;
        }

        @Override
        public void bsRecordComplete(RecordVideoResult result) {
            // The result path is handed to the shared edit manager before the editor is opened,
            // and needBase is set so a following recording restarts its segment base.
            VideoEditManager.getInstance().setVideoPath(result.videoPath, true);
            Intent intent = new Intent(getActivity(), EditVideoActivity.class);
            startActivity(intent);
            needBase = true;

            // GIF mode resets after each capture so another GIF can be shot. Video mode keeps its
            // parts, so returning from the editor can continue the recording.
            if (business.getMode() == RecordVideoBusiness.Mode.Gif) {
                business.reset();
            }
        }

        @Override
        public void bsMinDurationReached(boolean show) {
            // Reaching the minimum turns the next button green and enables it. Below the minimum
            // it is grey and disabled, and it is visible only if some part already exists.
            if (show) {
                nextView.setEnabled(true);
                nextView.setVisibility(View.VISIBLE);
                nextView.setBackgroundResource(R.drawable.sdk_video_shape_green_radius_15);
            } else {
                nextView.setEnabled(false);
                nextView.setVisibility(business.getState().hasRecord() ? View.VISIBLE : View.GONE);
                nextView.setBackgroundResource(R.drawable.sdk_video_shape_grey_radius_15);
            }
        }

        @Override
        public void bsLastPartDeleted() {
            recordProgressView.popSegment();
            // When the last segment is removed, type 257 is reversed with 258 so the tab row shows
            // again. The ratio button returns as well, since no part now fixes the aspect ratio.
            if (recordProgressView.hasNoSegments()) {
                EventBus.getDefault().post(new RecordResult(258));
                ratioView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void bsMaxDurationReached() {
            InteractionToast.showMessage(getResources().getString(R.string.smv_record_tips_record_full));
        }

        @Override
        public void bsMusicChanged(VideoMusicModel musicModel) {
            if (musicModel != null) {
                menuBar.setMusicName(musicModel.getName());
            } else {
                menuBar.setMusicName(null);
            }
        }
    };

    /**
     * Selection in the beauty panel's filter tab is mirrored onto the swipe view, and the filter
     * name is shown as a tip overlay.
     */
    private BeautyFilterTabView.SelectionCallback<TCBeautyFilterModel> beautyFilterItemCallback = new BeautyFilterTabView.SelectionCallback<TCBeautyFilterModel>() {
        @Override
        public void onSelected(TCBeautyFilterModel filterModel) {
            beautyFilterView.selectModel(filterModel);
            showFilterToast(filterModel.getName());
        }

        @Override
        public void onProgressChanged(TCBeautyFilterModel filterModel) {

        }
    };

    /**
     * Created lazily, bound to this business's recorder, with the filter-tab callback attached
     * exactly once at creation.
     */
    private RecordBeautyController getBeautyPanel() {
        if (beautyPanel == null) {
            beautyPanel = new RecordBeautyController(this, business.recordSDK());
            bindBeautyPanel();
        }
        return beautyPanel;
    }

    private void bindBeautyPanel() {
        beautyPanel.getTencentFilterView().addCallback(beautyFilterItemCallback);
    }

    @Subscribe
    public void onRecordEvent(RecordResult event) {
        // Types 259 and 261 close the screen. Type 257 hides the tab row and 258 shows it again.
        // The null checks cover events arriving before the tab container is found.
        if (259 == event.getType() || 261 == event.getType()) {
            finish();
        } else if (257 == event.getType()) {
            if (tabContainer != null) {
                tabContainer.setVisibility(View.GONE);
            }
        } else if (258 == event.getType()) {
            if (tabContainer != null) {
                tabContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initModeTabs() {
        // With no shared tab titles, no tab row is built and the indicator is left without a
        // navigator.
        if (MediaActivity.tabTitles == null || MediaActivity.tabTitles.isEmpty()) {
            return;
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return MediaActivity.tabTitles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                // The normal colour is white at alpha 0x50, that is 80 of 255 or about 31% opaque.
                // The selected colour is opaque white.
                simplePagerTitleView.setNormalColor(Color.parseColor("#50FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setText(MediaActivity.tabTitles.get(index).getText());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                simplePagerTitleView.setPadding(0, 0, 0, net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 12.0));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last tab is the recording page itself
                        if (index == MediaActivity.tabTitles.size() - 1) {
                            return;
                        }
                        RecordResult recordResult = new RecordResult(262);
                        recordResult.setStatus(index);
                        EventBus.getDefault().post(recordResult);

                        finish();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FFFFFF"));
                // The underline is a fixed 24 dp wide with a 3 dp corner radius, converted to
                // pixels for the current screen density.
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 24.0));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                indicator.setMode(2);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.a(MediaActivity.tabTitles.size() - 1);
    }
}
