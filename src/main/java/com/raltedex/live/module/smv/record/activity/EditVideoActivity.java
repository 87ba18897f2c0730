/*
 * Shows a recorded video for editing: the path from the intent is loaded into the shared
 * VideoEditManager, and the video is then processed or resumed in a preview inside videoLayout.
 * Filter, cover, music and cut panels open from the menu bar. Each panel is entered and left
 * through an animation of videoContainer, and which of baseLayout, coverView or musicView is
 * visible records the current screen; onResume and onBackPressed branch on that. EditVideoBusiness
 * drives the edit SDK and reports back through editListener, which onCreate binds as a stream. The
 * manager's generate callback reports progress, then hands success to sharing or shows the failure
 * reason.
 */
package com.raltedex.live.module.smv.record.activity;

import android.animation.Animator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.raltedex.live.module.bty.appview.BeautyFilterSwipeView;
import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.appview.TCSwipeBeautyFilterView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.event.NotifyEvent;
import com.raltedex.live.module.common.stream.BeautyConfig;
import com.raltedex.live.module.livesdk.common.VideoSize;
import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.EditMenuBar;
import com.raltedex.live.module.smv.record.appview.EditSelectCoverView;
import com.raltedex.live.module.smv.record.appview.EditSelectCutterView;
import com.raltedex.live.module.smv.record.appview.EditSelectMusicView;
import com.raltedex.live.module.smv.record.appview.TextTipsView;
import com.raltedex.live.module.smv.record.business.EditVideoBusiness;
import com.raltedex.live.module.smv.record.dialog.EditBeautyFilterDialog;
import com.raltedex.live.module.smv.record.service.MusicSelector;
import com.raltedex.live.module.smv.record.service.ShareLauncher;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.sd.lib.animator.NodeAnimator;
import com.sd.lib.animator.FAnimatorChain;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.lib.stream.FStream;
import com.sd.lib.e.FStreamRegistry;
import com.sd.lib.utils.extend.FViewScaleLock;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.utils.FViewUtil;
import com.obtenor.tmui.common.toast.InteractionToast;
import com.lorvelia.supreme.sdk.utils.helper.ActivityHelper;
import com.lorvelia.supreme.sdk.video.record.util.AlertDialogHelper;
import com.lorvelia.tianeye.event.AppWidgetEvent;

public class EditVideoActivity extends CommonActivity {
    /**
     * 视频路径
     */
    public static final String EXTRA_VIDEO_PATH = "video_path";

    /**
     * 背景布局
     */
    private ViewGroup baseLayout;
    /**
     * 背景view
     */
    private View rootView;
    /**
     * loading背景
     */
    private ImageView loadingImage;
    /**
     * 关闭按钮
     */
    private View backView;
    /**
     * 下一步按钮
     */
    private View nextPageView;
    /**
     * 复用视频的容器
     */
    private ViewGroup videoContainer;
    /**
     * 编辑菜单栏区域
     */
    private EditMenuBar menuBar;

    /**
     * 用于对容器内的ratio进行约束
     */
    private final FViewScaleLock scaleLock = new FViewScaleLock(FViewScaleLock.ScaleSide.Width);

    // region about video

    /**
     * 用于渲染视频的容器
     */
    private ViewGroup videoLayout;

    /**
     * 录制管理
     */
    private VideoEditManager recordManager;

    /**
     * 剪辑控制器
     */
    private final EditVideoBusiness videoController = new EditVideoBusiness(getStreamTag());

    // endregion about video

    private final VideoEditManager.CloseEvent activityListener = new VideoEditManager.CloseEvent() {
        // Reached through the stream bound in onCreate; whenever the close event is dispatched,
        // this screen finishes.
        @Override
        public void onClose() {
            finish();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> targetClass) {
            return null;
        }
    };

    /**
     * Registered as the manager's generate callback at the end of onCreate, so "next" clicks
     * report here.
     */
    private final VideoEditManager.GenerateCallback progressListener = new VideoEditManager.GenerateCallback() {
        @Override
        public void onProgress(int progress) {
            // The dialog is re-shown on each tick with the percent appended, for example the tip
            // text plus "45%". onCreate makes it non-cancelable, so the user cannot dismiss it
            // during generation.
            String tips = getString(R.string.smv_edit_tips_generate_video);
            showProgressDialog(tips + progress + "%");
        }

        @Override
        public void onSuccess(String coverPath, String videoPath) {
            // The dialog is closed before sharing starts, so the share screen is not covered by a
            // stale progress dialog.
            dismissProgressDialog();
            ShareLauncher.instance.share(getActivity(), coverPath, videoPath);
        }

        @Override
        public void onFail(String reason) {
            dismissProgressDialog();
            InteractionToast.showMessage(reason);
        }
    };

    /*---------- UI ----------*/

    private EditSelectCoverView coverView;
    private EditSelectMusicView musicView;
    private EditSelectCutterView cutterView;

    /**
     * 滤镜面板
     */
    private EditBeautyFilterDialog beautyPanel;
    /**
     * 滑动滤镜
     */
    private TCSwipeBeautyFilterView filterView;

    /**
     * 浮动文字提示
     */
    private TextTipsView floatTextView;

    // clear resources in onDestroy()
    private Animator runningAnimator;

    /**
     * Reads the SDK's current cover frame and gives it to the cover picker as its thumbnail. It
     * runs through scheduleSeekThumbnail 300 ms after setDuration has moved the SDK position.
     */
    private final FDelayTask seekThumbnailUpdater = new FDelayTask() {
        @Override
        protected void onRun() {
            final Bitmap bitmap = videoController.getEditVideoSDK().getCoverBitmap();
            coverView.setSeekThumbnail(bitmap);
        }
    };

    @Override
    protected void onInitContentView(View view) {
        super.onInitContentView(view);
        // False stops this content view from taking padding for the system bars, so the layout can
        // reach under them.
        view.setFitsSystemWindows(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These three steps run before super.onCreate. recordManager must be set here because the
        // rest of onCreate uses it.
        BeautyConfig.DEFAULT.initBeautySdk();
        recordManager = VideoEditManager.getInstance();
        ActivityHelper.setup(this);

        super.onCreate(savedInstanceState);

        String videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        // The SDK gets this activity as its context before any video path is applied.
        videoController.getEditVideoSDK().attachContext(this);
        // An intent without a path skips loading and relies on the output path the manager already
        // holds. That path is checked below.
        if (!TextUtils.isEmpty(videoPath)) {
            final TencentVideoInfo videoInfo = recordManager.setVideoPath(videoPath, false);
            if (videoInfo == null) {
                // If the manager cannot read the file, the user is told and the activity finishes.
                // The return stops the rest of setup.
                InteractionToast.showMessage(getResources().getString(R.string.smv_edit_tips_load_video_failed));
                finish();
                return;
            } else {
                recordManager.setCoverBitmap(videoInfo.coverImage);
                recordManager.setVideoPath(videoPath, false);
            }
        }

        // A non-empty output path is required to continue. On failure, finish happens before
        // setContentView, so none of the view fields are assigned.
        String pathVideo = recordManager.getOutputPath();
        if (TextUtils.isEmpty(pathVideo)) {
            InteractionToast.showMessage(getResources().getString(R.string.smv_edit_tips_empty_video_path));
            finish();
            return;
        }

        setContentView(R.layout.smv_act_edit_video);
        rootView = findViewById(R.id.view_root);
        backView = findViewById(R.id.iv_back);
        loadingImage = findViewById(R.id.iv_loading);
        videoLayout = findViewById(R.id.fl_video);
        videoContainer = (ViewGroup) findViewById(R.id.fl_video_container);
        baseLayout = (ViewGroup) findViewById(R.id.view_base_layout);
        coverView = (EditSelectCoverView) findViewById(R.id.view_select_cover);
        musicView = (EditSelectMusicView) findViewById(R.id.view_select_music);
        cutterView = (EditSelectCutterView) findViewById(R.id.view_select_cutter);
        menuBar = (EditMenuBar) findViewById(R.id.view_menu_bar);
        nextPageView = findViewById(R.id.view_next_page);
        filterView = (TCSwipeBeautyFilterView) findViewById(R.id.view_swipe_filter);

        // Both listeners are bound to this activity. editListener's tag is getStreamTag(), the
        // same tag videoController was built with, so its callbacks are routed here.
        FStreamRegistry.getInstance().bindStream(editListener, this);
        FStreamRegistry.getInstance().bindStream(activityListener, this);
        videoController.init();
        // Generation progress cannot be dismissed by back or by an outside touch.
        getProgressDialog().getDialoger().setCancelable(false);

        // The root view has not been laid out yet, so its width is 0 and this call returns early.
        // The layout-change listener in initListeners repeats it once sizes exist.
        updateVideoLayout();

        // The cover frame stays on screen as a placeholder until editListener.hideLoading sets it
        // to GONE.
        Bitmap bitmap = recordManager.getCoverBitmap();
        loadingImage.setImageBitmap(bitmap);

        backView.setOnClickListener(this);
        nextPageView.setOnClickListener(this);
        initListeners();

        final IEditVideoSDK editVideoSDK = videoController.getEditVideoSDK();
        editVideoSDK.setPreviewView(videoLayout);

        // While processing is already running, nothing is started and the business callbacks are
        // awaited. Fail or None starts processing. Success resumes playback of the existing
        // result.
        final IEditVideoSDK.ProcessState state = editVideoSDK.getProcessState();
        if (state != IEditVideoSDK.ProcessState.Processing) {
            if (state == IEditVideoSDK.ProcessState.Fail || state == IEditVideoSDK.ProcessState.None) {
                // 开始剪辑
                videoController.startProcess();
            } else if (state == IEditVideoSDK.ProcessState.Success) {
                // 已存在剪辑文件，直接恢复播放即可
                editVideoSDK.play();
                videoController.ensureCover();
            }
        }

        coverView.setSeekRange((int) editVideoSDK.getEndTime(), (int) editVideoSDK.getDuration());
        coverView.setThumbnailLoader(editVideoSDK.getThumbnailProvider());
        coverView.setVideoInfo(editVideoSDK.getEditor());

        // Registered last, after all views and the SDK are set up.
        recordManager.setGenerateCallback(progressListener);
    }

    /**
     * Sends one click event per menu tap. It uses this class's canonical name as the page id, a
     * fixed widget id, and the menu label as the title.
     */
    private void reportWidgetClick(String title) {
        AppWidgetEvent.build("appWidgetClick")
                .setPageUid(getClass().getCanonicalName())
                .setWidgetUid("edit_video_btn")
                .putString("widget_title", title)
                .report();
    }

    private void initListeners() {
        // region rootView layout change

        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs after every layout change, so the preview size follows rotation or resize
                // and the first real measurement.
                updateVideoLayout();
            }
        });

        // endregion

        // region menuBar callback

        menuBar.setCallback(new EditMenuBar.MenuClickListener() {
            @Override
            public void onFilterClick() {
                reportWidgetClick("滤镜");
                getBeautyPanel().showDialog();
            }

            @Override
            public void onCoverClick() {
                reportWidgetClick("封面");
                animateToCover();
            }

            @Override
            public void onMusicClick() {
                reportWidgetClick("配乐");
                animateToMusic();
            }

            @Override
            public void onClipClick() {
                reportWidgetClick("裁剪");
                animateToCutter();
            }
        });

        // Both outcomes narrow the cover picker's seek range to the cut interval. Only a confirmed
        // cut clears the current cover choice.
        cutterView.setCallback(new EditSelectCutterView.CutCallback() {
            @Override
            public void onCutReset(long startTime, long endTime) {
                coverView.setSeekRange((int) startTime, (int) endTime);
                animateFromCutter();
            }

            @Override
            public void onCutConfirm(long startTime, long endTime) {
                // 裁剪区域变化了，需要重置封面选择
                coverView.setSeekRange((int) startTime, (int) endTime);
                coverView.reset();
                animateFromCutter();
            }
        });

        coverView.setCallback(new EditSelectCoverView.CoverCallback() {
            @Override
            public void onProgressChanged(int duration) {
                // While the cover slider is dragged, the preview seeks to each position.
                videoController.getEditVideoSDK().seekTo(duration);
            }

            @Override
            public void onTrackingStopped(int duration) {
                // When the drag ends, the position is stored and a thumbnail refresh is scheduled
                // 300 ms later.
                videoController.getEditVideoSDK().setDuration(duration);
                scheduleSeekThumbnail();
            }

            @Override
            public void onConfirm(int duration) {
                final Bitmap bitmap = videoController.getEditVideoSDK().getCoverBitmap();
                // Without a cover frame the activity is closed with a toast. Otherwise the frame
                // becomes the cover and the panel animates out.
                if (bitmap == null) {
                    finish();
                    Toast.makeText(EditVideoActivity.this, "视频选择有误，请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    videoController.setCoverBitmap(bitmap);
                    animateFromCover();
                }
            }

            @Override
            public void onCancel() {
                animateFromCover();
            }
        });

        // Volume and music choices are forwarded to videoController. The controller answers
        // through editListener's music callbacks.
        musicView.setCallback(new EditSelectMusicView.MusicCallback() {
            @Override
            public void onVideoVolumeChanged(int progress) {
                videoController.setVideoVolume(progress);
            }

            @Override
            public void onMusicVolumeChanged(int progress) {
                videoController.setMusicVolume(progress);
            }

            @Override
            public void onHasMusicClick() {
                videoController.requestSelectMusic();
            }

            @Override
            public void onNoMusicClick() {
                videoController.requestRemoveMusic();
            }

            @Override
            public void onCancel() {
                // The listener passed to the tip dialog clears the music model and leaves the
                // music panel.
                AlertDialogHelper.showTipDialog(EditVideoActivity.this.getActivity(),
                        "是否放弃配乐?",
                        "否",
                        "是",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                videoController.setMusicModel(null);
                                animateFromMusic();
                            }
                        }
                );
            }

            @Override
            public void onConfirm() {
                animateFromMusic();
            }
        });
        // The music panel starts from the controller's current volumes, with no music selected.
        musicView.setVideoVolume(videoController.getVideoVolume());
        musicView.setMusicVolume(videoController.getMusicVolume());
        musicView.resetMusicState();
        filterView.setCallback(new BeautyFilterSwipeView.FilterCallback<TCBeautyFilterModel>() {
            @Override
            public void onSwiping(TCBeautyFilterModel currentModel, TCBeautyFilterModel nextModel, float ratio) {
                // While swiping between filters, the SDK gets both filters' bitmaps and strengths
                // plus the swipe ratio, which controls how the two are mixed.
                videoController.getEditVideoSDK().setWatermark(
                        currentModel.getFilterBitmap(),
                        currentModel.getProgress(),
                        nextModel.getFilterBitmap(),
                        nextModel.getProgress(),
                        ratio
                );
            }

            @Override
            public void onSelected(TCBeautyFilterModel currentModel) {
                // A swipe selection is mirrored in the filter dialog's tab view, keeping both
                // controls on the same model.
                getBeautyPanel().getFilterView().notifyModelChanged(currentModel);
            }
        });
        // Calling getBeautyPanel here creates the dialog up front, and its list feeds the swipe
        // view.
        filterView.setData(getBeautyPanel().getFilterList());

        // endregion
    }

    /**
     * The dialog is created lazily on first use and then reused. Its tab selection marks the edit
     * as needing regeneration, syncs the swipe view and flashes the filter name.
     */
    private EditBeautyFilterDialog getBeautyPanel() {
        if (beautyPanel == null) {
            beautyPanel = new EditBeautyFilterDialog(this, videoController.getEditVideoSDK());
            beautyPanel.getFilterView().addCallback(new BeautyFilterTabView.SelectionCallback<TCBeautyFilterModel>() {
                @Override
                public void onSelected(TCBeautyFilterModel currentModel) {
                    recordManager.getSharedState().needGenerate = true;
                    filterView.selectModel(currentModel);
                    showFloatText(currentModel.getName());
                }

                @Override
                public void onProgressChanged(TCBeautyFilterModel currentModel) {

                }
            });
        }
        return beautyPanel;
    }

    private void showFloatText(String text) {
        // Any float tip already showing is detached first, so only one is shown at a time.
        dismissFloatText();
        floatTextView = new TextTipsView(this, null);
        // Added over the whole content area with MATCH_PARENT in both dimensions.
        addContentView(floatTextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        floatTextView.setText(text);
    }

    private void dismissFloatText() {
        if (floatTextView != null) {
            floatTextView.detach();
            floatTextView = null;
        }
    }

    // region float in/out

    /**
     * 动画进入裁剪
     */
    private void animateToCutter() {
        // If another panel animation is still running, the request is dropped, not queued.
        if (runningAnimator != null && runningAnimator.isRunning()) {
            return;
        }

        final ViewGroup animatedView = videoContainer;
        final View targetView = cutterView.getVideoViewTarget();

        // The start listener hides the base layout and shows the cutter as soon as the animation
        // begins.
        runningAnimator = new FNodeAnimator(animatedView).b(new View[]{targetView})
                .a(200L).y().a("scaleX").y().t().a(targetView).b(targetView).a()
                .a(new Animator.AnimatorListener[]{new FAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        baseLayout.setVisibility(View.INVISIBLE);
                        cutterView.setVisibility(View.VISIBLE);
                    }
                }}).w().start().toAnimator();
    }

    /**
     * 动画取消裁剪
     */
    private void animateFromCutter() {
        // If an animation is still running, leaving the cutter is ignored, including calls from
        // the cutter callbacks.
        if (runningAnimator != null && runningAnimator.isRunning()) {
            return;
        }

        final ViewGroup animatedView = videoContainer;

        // The base layout returns only in the end listener, after the container has finished
        // moving back.
        runningAnimator = new FNodeAnimator(animatedView).f(1f)
                .a(200L).y().g(1f).y().e(0f)
                .a(new Animator.AnimatorListener[]{new FAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        baseLayout.setVisibility(View.VISIBLE);
                        cutterView.setVisibility(View.INVISIBLE);
                    }
                }}).w().start().toAnimator();
    }

    /**
     * 动画进入封面
     */
    private void animateToCover() {
        // Dropped while another animation runs. This includes the call from the cover-error
        // dialog.
        if (runningAnimator != null && runningAnimator.isRunning()) {
            return;
        }

        final ViewGroup animatedView = videoContainer;
        final View targetView = coverView.getVideoViewTarget();

        runningAnimator = new FNodeAnimator(animatedView).b(new View[]{targetView})
                .a(200L).y().a("scaleX").y().t().a(targetView).b(targetView).a()
                .a(new Animator.AnimatorListener[]{new FAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // On entry, the SDK is released and then positioned at the picker's
                        // current value, and a thumbnail refresh is scheduled.
                        videoController.getEditVideoSDK().release();
                        baseLayout.setVisibility(View.INVISIBLE);
                        coverView.setVisibility(View.VISIBLE);
                        videoController.getEditVideoSDK().setDuration(coverView.getCurrentDuration());
                        scheduleSeekThumbnail();
                    }
                }}).w().start().toAnimator();
    }

    /**
     * 动画取消封面
     */
    private void animateFromCover() {
        if (runningAnimator != null && runningAnimator.isRunning()) {
            return;
        }

        final ViewGroup animatedView = videoContainer;

        runningAnimator = new FNodeAnimator(animatedView).f(1f)
                .a(200L).y().g(1f).y().e(0f)
                .a(new Animator.AnimatorListener[]{new FAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        baseLayout.setVisibility(View.VISIBLE);
                        coverView.setVisibility(View.INVISIBLE);
                        // Leaving the cover picker restarts playback.
                        videoController.getEditVideoSDK().play();
                    }
                }}).w().start().toAnimator();
    }

    private void scheduleSeekThumbnail() {
        // Each call delays the thumbnail read by 300 ms.
        seekThumbnailUpdater.runDelay(300L);
    }

    /**
     * 动画进入配乐
     */
    private void animateToMusic() {
        // Dropped while another animation runs.
        if (runningAnimator != null && runningAnimator.isRunning()) {
            return;
        }

        final ViewGroup animatedView = videoContainer;
        final View targetView = musicView.getVideoViewTarget();

        runningAnimator = new FNodeAnimator(animatedView).b(new View[]{targetView})
                .a(200L).y().a("scaleX").y().t().a(targetView).b(targetView).a()
                .a(new Animator.AnimatorListener[]{new FAnimatorListener() {
                    // The base layout is hidden and the music panel shown at animation start.
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        baseLayout.setVisibility(View.INVISIBLE);
                        musicView.setVisibility(View.VISIBLE);
                    }
                }}).w().start().toAnimator();
    }

    /**
     * 动画取消配乐
     */
    private void animateFromMusic() {
        // Dropped while another animation runs, so a confirm or cancel tapped mid-animation leaves
        // the music panel open.
        if (runningAnimator != null && runningAnimator.isRunning()) {
            return;
        }

        final ViewGroup animatedView = videoContainer;

        runningAnimator = new FNodeAnimator(animatedView).f(1f)
                .a(200L).y().g(1f).y().e(0f)
                .a(new Animator.AnimatorListener[]{new FAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The base layout is restored only after the container has returned.
                        super.onAnimationEnd(animation);
                        baseLayout.setVisibility(View.VISIBLE);
                        musicView.setVisibility(View.INVISIBLE);
                    }
                }}).w().start().toAnimator();
    }

    // endregion float in/out

    /**
     * 更新播放区域大小
     */
    private void updateVideoLayout() {
        // Returns without change until the root is measured and the SDK reports a video size with
        // a positive aspect ratio.
        final int rootWidth = rootView.getWidth();
        final int rootHeight = rootView.getHeight();
        if (rootWidth <= 0 || rootHeight <= 0) {
            return;
        }
        final float rootRatio = (float) rootWidth / rootHeight;
        if (rootRatio <= 0) {
            return;
        }

        final VideoSize videoSize = videoController.getEditVideoSDK().getEditor();
        if (videoSize == null) {
            return;
        }
        final float videoRatio = videoSize.getAspectRatio();
        if (videoRatio <= 0) {
            return;
        }

        // When the ratios are within 0.3, the preview fills its parent; -1 equals MATCH_PARENT.
        // For example, root 0.56 and video 0.56 differ by 0, so it fills. Root 0.56 and video 1.78
        // differ by 1.22, so the else branch hands the video's pixel width and height and both
        // views to scaleLock.
        if (Math.abs(rootRatio - videoRatio) < .3f) {
            // 差值小于0.3，直接填充父布局即可
            scaleLock.b(null);
            FViewUtil.setSize(videoLayout, -1, -1);
        } else {
            scaleLock.a((float) videoSize.width, (float) videoSize.height);
            scaleLock.b(videoLayout);
            scaleLock.a(rootView);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Back leaves editing. "Next" asks the manager to generate, and its progress arrives in
        // progressListener.
        if (v == backView) {
            quitEditing();
        } else if (v == nextPageView) {
            recordManager.generateVideo();
        }
    }

    /**
     * 取消编辑后退出
     */
    private void quitEditing() {
        // The edit is cancelled and a NotifyEvent is posted on the default event bus before the
        // screen closes.
        videoController.cancelEdit();
        com.sd.lib.eventbus.FEventBus.getDefault().post(new NotifyEvent());
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Preview playback stops whenever the activity leaves the foreground.
        videoController.getEditVideoSDK().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 恢复时，如果是封面选择界面，重新定位并截取缩略图
        if (baseLayout.getVisibility() == View.VISIBLE) {
            videoController.getEditVideoSDK().stop();
        } else if (coverView.getVisibility() == View.VISIBLE) {
            videoController.getEditVideoSDK().setDuration(coverView.getCurrentDuration());
            scheduleSeekThumbnail();
        } else if (musicView.getVisibility() == View.VISIBLE) {
            videoController.getEditVideoSDK().stop();
        }
    }

    @Override
    public void onBackPressed() {
        // Back quits from the base screen and leaves the cover or music panel from those screens.
        if (baseLayout.getVisibility() == View.VISIBLE) {
            // 停留在编辑基本页，按返回键退出剪辑
            quitEditing();
        } else if (coverView.getVisibility() == View.VISIBLE) {
            // 停留在封面选择页，按返回键取消封面选择
            animateFromCover();
        } else if (musicView.getVisibility() == View.VISIBLE) {
            // 停留在配乐页，按返回键取消配乐
            animateFromMusic();
        }
    }

    /*---------- 自动剪辑结果回调 ----------*/

    private final EditVideoBusiness.EditBusinessCallback editListener = new EditVideoBusiness.EditBusinessCallback() {
        // Returns the activity's stream tag, which is how EditVideoBusiness events reach this
        // listener.
        @Override
        public Object getTagForStream(Class<? extends FStream> targetClass) {
            return getStreamTag();
        }

        @Override
        public void hideLoading() {
            // Hides the cover placeholder shown since onCreate.
            FViewUtil.setVisibility(loadingImage, View.GONE);
        }

        @Override
        public void showProcessSuccess(TencentVideoInfo videoInfo) {
            if (videoInfo.duration > videoController.getEditVideoSDK().getStartTime()) {
                videoController.getEditVideoSDK().setCutRange(0L, videoController.getEditVideoSDK().getStartTime());
                VideoEditManager.getInstance().getSharedState().needGenerate = true;
            }
            videoController.getEditVideoSDK().play();
        }

        @Override
        public void showProcessError(int code, String error) {
            // The message shows the failure text, then the error code and message on a new line.
            // Cancel closes the activity, and confirm runs processing again.
            final com.sd.lib.dialogview.impl.FDialogConfirmView confirmDialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(getActivity());
            confirmDialog.setTextContent(getResources().getString(R.string.smv_edit_tips_process_video_failed) + "\r\n" + code + " " + error);
            confirmDialog.setTextCancel(getResources().getString(R.string.smv_edit_quit));
            confirmDialog.setTextConfirm(getResources().getString(R.string.smv_edit_retry_process));
            confirmDialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback() {
                @Override
                public void onClickCancel(View v, com.sd.lib.dialogview.FConfirmDialogView host) {
                    super.onClickCancel(v, host);
                    finish();
                }

                @Override
                public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView host) {
                    super.onClickConfirm(v, host);
                    videoController.startProcess();
                }
            });
            confirmDialog.getDialoger().showDialog();
        }

        @Override
        public void showMusicSelector() {
            // The controller's current music model is passed to the selector. A pick is stored
            // back through setMusicModel.
            MusicSelector.instance.selectMusic(EditVideoActivity.this.getActivity(), videoController.getMusicModel(), new MusicSelector.OnMusicSelectListener() {
                @Override
                public void onMusicSelected(VideoMusicModel musicModel) {
                    videoController.setMusicModel(musicModel);
                }
            });
        }

        @Override
        public void showGiveUpMusicDialog() {
            // Confirming removes the music through videoController.
            final com.sd.lib.dialogview.impl.FDialogConfirmView confirmDialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(getActivity());
            confirmDialog.setTextContent(getResources().getString(R.string.smv_edit_tips_give_up_music));
            confirmDialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback() {
                @Override
                public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView host) {
                    super.onClickConfirm(v, host);
                    videoController.removeMusic();
                }
            });
            confirmDialog.getDialoger().showDialog();
        }

        @Override
        public void showNoMusicDialog() {
            // Returns the music panel to the no-music state.
            musicView.resetMusicState();
        }

        @Override
        public void showMusicEditor() {
            musicView.updateMusicState();
        }

        @Override
        public void showMusic(VideoMusicModel musicModel) {
            // A null model clears the displayed music name.
            if (musicModel != null) {
                musicView.setMusicName(musicModel.getName());
            } else {
                musicView.setMusicName(null);
            }
        }

        @Override
        public void showCoverError() {
            // Cancel stops the preview. Confirm opens the cover picker, which is skipped if an
            // animation is running.
            final com.sd.lib.dialogview.impl.FDialogConfirmView confirmDialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(getActivity());
            confirmDialog.setTextContent(getString(R.string.smv_edit_tips_create_cover_failed));
            confirmDialog.setTextConfirm(getString(R.string.smv_edit_go_select_cover));
            confirmDialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback() {
                @Override
                public void onClickCancel(View v, com.sd.lib.dialogview.FConfirmDialogView host) {
                    super.onClickCancel(v, host);
                    videoController.getEditVideoSDK().stop();
                }

                @Override
                public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView host) {
                    super.onClickConfirm(v, host);
                    animateToCover();
                }
            });
            confirmDialog.getDialoger().showDialog();
        }
    };

    @Override
    protected void onDestroy() {
        // The edit SDK and controller are released before super.onDestroy. The running animator is
        // cancelled afterwards.
        recordManager.releaseEditSdk();
        videoController.onDestroy();

        super.onDestroy();

        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
    }
}
