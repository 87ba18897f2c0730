/*
 * Runs a screen where the user trims a video's time range, picks a cover frame, toggles mute and
 * exports the result. onCreate reads the intent in initParams, builds the views, then initPlayer
 * wraps the source in an editor project that loops playback over cropStart to cropEnd. The slice
 * seek bar and two touch listeners edit the shared fields cropStart, cropEnd and seekCoverTime.
 * The flags exporting, sliderDragging and coverEditing block play() while they are set. Export
 * optionally composes a silent copy, then crops it through the crop instance, whose callbacks end
 * in generateCover, which posts a RecordResult on EventBus and finishes.
 */
package com.lorvelia.supreme.sdk.video.record.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.common.utils.FileUtils;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.svideo.sdk.external.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.duanqu.transcode.NativeParser;
import com.example.videorecord.R;
import com.lorvelia.supreme.sdk.video.player.util.ScreenUtils;
import com.lorvelia.supreme.sdk.video.record.config.RecordConfig;
import com.lorvelia.supreme.sdk.video.record.config.RecordStorage;
import com.lorvelia.supreme.sdk.video.record.model.RecordResult;
import com.lorvelia.supreme.sdk.video.record.util.ToastUtils;
import com.lorvelia.supreme.sdk.video.record.util.UiUtils;
import com.lorvelia.supreme.sdk.video.record.control.ClickThrottle;
import com.lorvelia.supreme.sdk.video.record.ui.edit.ThumbnailAdapter;
import com.lorvelia.supreme.sdk.video.record.ui.edit.TimeFormatter;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoClipInfo;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoHorizontalListView;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoSliceSeekBar;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoTrimFrameLayout;
import com.lorvelia.supreme.sdk.video.record.view.CropTipDialogFragment;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Acts as its own click handler, crop callback and scroll callback. Clicks are dispatched by view
 * id in onClick, and crop progress, errors, completion and cancellation arrive through the
 * CropCallback overrides near the end.
 */
public class TSDKVideoCropActivity extends AppCompatActivity implements View.OnClickListener, CropCallback, VideoHorizontalListView.ScrollCallback {
    public static final String TAG = "TSDKVideoCropActivity";
    /**
     * 视频路径的key
     */
    public static final String VIDEO_PATH_KEY = "video_path";
    /**
     * 起始时间的key
     */
    public static final String START_TIME_KEY = "start_time";
    /**
     * 结束时间的key
     */
    public static final String END_TIME_KEY = "end_time";
    /**
     * 封面时间的key
     */
    public static final String COVER_TIME_KEY = "cover_time";
    /**
     * 视频是否静音的key
     */
    public static final String MUTE_KEY = "mute";

    /**
     * playState starts as STATE_STOPPED. Only play() and pause() change it, and onPause and
     * onSeekBarMoveFinished read it to decide whether to pause or resume.
     */
    private static final int STATE_PLAYING = 1000;
    private static final int STATE_PAUSED = 1001;
    private static final int STATE_STOPPED = 1003;

    /**
     * Serves two roles: it reads the source duration in initParams and initPlayer, and it runs the
     * actual crop export. Its callbacks come back to this activity because onCreate registers it,
     * and onDestroy disposes it and clears the field.
     */
    private AliyunICrop mediaInfoProvider;
    private SurfaceView surfaceView;
    private VideoSliceSeekBar sliceSeekBar;

    private View coverIndicator;
    private LinearLayout thumbnailListLayout;
    private View cropLayout, coverLayout;
    /**
     * Edge length in pixels of one square thumbnail, set in initViews.
     */
    private int thumbnailSize;
    /**
     * Used as a divisor in initViews and loadThumbnails, so it must be positive.
     */
    private int thumbnailCount = RecordConfig.getInstance().maxCount;

    private View nextButton;
    private TextView muteView;
    private TextView durationText;

    private int screenWidth;
    private int previewMaxHeight;
    private int videoWidth;
    private int videoHeight;
    private String videoPath;
    /**
     * videoDuration, cropStart and cropEnd share one time unit, which is 1000 times smaller than
     * what getVideoDuration returns and than what editor seek and CropParam times take.
     */
    private long videoDuration;
    /**
     * coverTime is the confirmed cover time. seekCoverTime is the last time the cover indicator
     * sought to, and it only becomes coverTime when the cover check button is pressed.
     */
    private float coverTime;
    private float seekCoverTime;
    private long cropStart;
    private long cropEnd;
    private String outputPath;

    private com.aliyun.qupai.editor.AliyunIEditor videoEditor;

    private AliyunIThumbnailFetcher thumbnailFetcher;
    private int playState = STATE_STOPPED;
    private ThumbnailAdapter thumbnailAdapter;
    /**
     * wasPaused lets onResume restart playback only after an earlier onPause, because initPlayer
     * already starts playback on the first launch.
     */
    private boolean wasPaused = false;
    private boolean exporting = false;
    private boolean sliderDragging = false;
    private boolean coverEditing = false;
    private boolean cropEditing = false;

    private ProgressBar progressBar;
    private CropTipDialogFragment exportDialog;
    private RecordConfig config;

    //编辑参数
    private VideoQuality videoQuality = VideoQuality.SSD;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private VideoDisplayMode displayMode = VideoDisplayMode.SCALE;
    private VideoTrimFrameLayout trimFrameLayout;
    private AliyunVideoParam videoParam;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.sdk_activity_video_crop);

        config = RecordConfig.getInstance();

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Preview height left after removing the top and bottom bars, for example 1920 minus 100
        // minus 300 gives 1520 px.
        previewMaxHeight = (int) (ScreenUtils.getScreenSize(this)[1] - getResources().getDimension(R.dimen.sdk_rec_top_height) - getResources().getDimension(R.dimen.sdk_edit_view_bottom_height));

        //初始化裁剪服务
        mediaInfoProvider = AliyunCropCreator.createCropInstance(this);
        // The crop instance must exist before initParams, which reads the duration from it.
        // initViews must run before initPlayer, because initPlayer touches sliceSeekBar,
        // nextButton and muteView.
        mediaInfoProvider.setCropCallback(this);
        exportDialog = new CropTipDialogFragment();
        initParams();
        initViews();
        initPlayer();
    }

    private void initParams() {
        videoPath = getIntent().getStringExtra(VIDEO_PATH_KEY);
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.showToast(this, "视频路径有误！");
            finish();
            return;
        }
        try {
            // On failure a toast is shown and videoDuration keeps its default of 0.
            videoDuration = mediaInfoProvider.getVideoDuration(videoPath) / 1000;
        } catch (Throwable e) {
            ToastUtil.showToast(this, R.string.alivc_crop_error);
        }

        long start = getIntent().getLongExtra(START_TIME_KEY, -1);
        long end = getIntent().getLongExtra(END_TIME_KEY, -1);
        long cover = getIntent().getLongExtra(COVER_TIME_KEY, -1);
        // A preset range is accepted only when both ends are given and its span is shorter than
        // the whole video. With a duration of 10000, the range 2000 to 8000 is kept, while 0 to
        // 10000 is rejected because the span is not smaller. hasPresetRange makes the first
        // opening of the crop panel show this range.
        if (start != -1 && end != -1 && end - start < videoDuration) {
            cropStart = start;
            cropEnd = end;
            hasPresetRange = true;
        }
        // A cover time is kept only when it lies before the end of the video. Otherwise coverTime
        // stays 0.
        if (cover != -1 && cover < videoDuration) {
            coverTime = cover;
        }

        // adjustPreviewSize later sets displayMode to FILL whenever initParser reaches it, so this
        // choice only survives if parsing throws first.
        if (config.beautyLevel == 0) {
            displayMode = VideoDisplayMode.FILL;
        } else {
            displayMode = VideoDisplayMode.SCALE;
        }
        if (config.cropMode == 0) {
            videoQuality = VideoQuality.SSD;
        } else if (config.cropMode == 1) {
            videoQuality = VideoQuality.HD;
        } else {
            videoQuality = VideoQuality.SD;
        }
        // Config display modes 0 and 1 both select the hardware H264 encoder. Any other value
        // selects the software encoder.
        if (config.displayMode == 1) {
            videoCodec = VideoCodecs.H264_HARDWARE;
        } else if (config.displayMode == 0) {
            videoCodec = VideoCodecs.H264_HARDWARE;
        } else {
            videoCodec = VideoCodecs.H264_SOFT_OPENH264;
        }

    }


    private void initViews() {
        sliceSeekBar = (VideoSliceSeekBar) findViewById(R.id.sdk_seekbar_crop);
        sliceSeekBar.setSeekBarChangeListener(sliceSeekListener);
        // The minimum selectable span is expressed as a percentage of the whole video. For
        // example, a minDuration of 3000 on a 10000 video gives 30. The value is capped at 100
        // when the video is shorter than the minimum.
        float progressMinDiff = (float) (config.minDuration) / videoDuration * 100;
        sliceSeekBar.setProgressMinDiff(progressMinDiff > 100 ? 100f : progressMinDiff);

        VideoHorizontalListView thumbBar = (VideoHorizontalListView) findViewById(R.id.sdk_list_crop_horizontal);
        thumbBar.setOnScrollCallBack(this);
        thumbnailAdapter = new ThumbnailAdapter(this, new ArrayList<>());
        thumbBar.setAdapter(thumbnailAdapter);
        int size = (int) getResources().getDimension(R.dimen.sdk_edit_view_sweep_padding);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) thumbBar.getLayoutParams();
        // Width is the screen minus the sweep padding on both sides, and height is that width
        // split by thumbnailCount, so each cell is square. For example, 1080 minus 2 × 40 gives
        // 1000, and with 10 thumbnails each cell is 100 px.
        layoutParams.height = (screenWidth - 2 * size) / thumbnailCount;
        layoutParams.width = screenWidth - 2 * size;
        thumbBar.setLayoutParams(layoutParams);
        thumbnailSize = (screenWidth - 2 * size) / thumbnailCount;

        //封面滑动布局
        thumbnailListLayout = (LinearLayout) findViewById(R.id.cover_thumbnail_list);
        // The cover thumbnail row uses the same height, so both strips show cells of the same
        // size.
        thumbnailListLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, thumbnailSize));
        thumbnailListLayout.setOnTouchListener(coverTouchListener);
        coverIndicator = findViewById(R.id.sdk_iv_cover_indiator);
        coverIndicator.setOnTouchListener(indicatorTouchListener);

        nextButton = findViewById(R.id.sdk_btn_edit_next);
        nextButton.setOnClickListener(this);
        findViewById(R.id.sdk_btn_crop_back).setOnClickListener(this);
        findViewById(R.id.sdk_btn_cover_back).setOnClickListener(this);
        findViewById(R.id.sdk_btn_crop_check).setOnClickListener(this);
        findViewById(R.id.sdk_btn_cover_check).setOnClickListener(this);
        findViewById(R.id.sdk_btn_edit_back).setOnClickListener(this);

        findViewById(R.id.sdk_tv_edit_crop).setOnClickListener(this);
        findViewById(R.id.sdk_tv_edit_cover).setOnClickListener(this);
        muteView = (TextView) findViewById(R.id.sdk_tv_edit_mute);
        muteView.setOnClickListener(this);

        durationText = (TextView) findViewById(R.id.sdk_tv_crop_duration);
        durationText.setText(getString(R.string.sdk_video_edit_duration_str, videoDuration / 1000f));

        cropLayout = findViewById(R.id.sdk_ll_crop_sweep_layout);
        coverLayout = findViewById(R.id.sdk_ll_edit_cover_sweep_layout);
        progressBar = (ProgressBar) findViewById(R.id.sdk_pb_crop);
    }

    /**
     * Lets a touch anywhere on the cover strip move the indicator and seek there.
     */
    private final View.OnTouchListener coverTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The touch x is shifted into the indicator's coordinates and clamped between left and
            // right, where right leaves room for the indicator's own width. The clamped fraction
            // then maps linearly onto the crop range: with left 0, right 900 and x 450 the
            // fraction is 0.5, and with a range of 2000 to 8000 the seek goes to 5000.
            int left = coverIndicator.getLeft() - coverIndicator.getPaddingLeft();
            int width = coverIndicator.getWidth() - coverIndicator.getPaddingRight() - coverIndicator.getPaddingLeft();
            int right = coverIndicator.getLeft() + thumbnailListLayout.getWidth() - width - coverIndicator.getPaddingLeft();
            float xValue = event.getX() + coverIndicator.getLeft() - coverIndicator.getPaddingLeft();
            xValue = xValue >= right ? right : xValue;
            xValue = xValue <= left ? left : xValue;
            coverIndicator.setX(xValue);
            float percent = (xValue - left) / (right - left);
            long time = (long) (cropStart + (cropEnd - cropStart) * percent);
            seekTo(time);
            return true;
        }
    };

    /**
     * Handles dragging the indicator itself. grabOffset keeps the finger's offset inside the
     * indicator, so the view does not jump under the finger on the first move.
     */
    private final View.OnTouchListener indicatorTouchListener = new View.OnTouchListener() {
        private float grabOffset;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            int left = v.getLeft() - v.getPaddingLeft();
            int width = v.getWidth() - v.getPaddingRight() - v.getPaddingLeft();
            int right = v.getLeft() + thumbnailListLayout.getWidth() - width - v.getPaddingLeft();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    grabOffset = event.getRawX() - v.getX();
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    float xValue = event.getRawX() - grabOffset;
                    xValue = xValue >= right ? right : xValue;
                    xValue = xValue <= left ? left : xValue;
                    v.setX(xValue);
                    // For example, with a list width of 1000, left 0 and x 500, the fraction is
                    // 0.5, and a range of 2000 to 8000 gives a seek to 5000.
                    float percent = (xValue - left) / thumbnailListLayout.getWidth();
                    // Dragging scales the crop range by the fraction of list width.
                    long time = (long) (cropStart + (cropEnd - cropStart) * percent);
                    seekTo(time);
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // On release or cancel, the seek is repeated from the indicator's final x, so
                    // seekCoverTime matches where the indicator stopped.
                    float xValue = v.getX() - left;
                    float percent = xValue / thumbnailListLayout.getWidth();
                    long time = (long) (cropStart + (cropEnd - cropStart) * percent);
                    seekTo(time);
                    break;
                }
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * The editor takes times 1000 times larger than the crop unit. seekCoverTime records the
     * unscaled time for the cover check button to adopt.
     */
    private void seekTo(float time) {
        videoEditor.seek((long) (time * 1000));
        seekCoverTime = time;
    }


    /**
     * 视频播放工具类初始化
     */
    public void initPlayer() {
        trimFrameLayout = (VideoTrimFrameLayout) findViewById(R.id.sdk_crop_surfacelayout);
        surfaceView = (SurfaceView) findViewById(R.id.sdk_crop_textureview);
        // If parsing throws, only a toast is shown and setup continues with whatever width and
        // height were stored before the failure.
        try {
            initParser();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "视频有误,请重新选择视频");
        }
        // The editor is built only once, so later calls do nothing.
        if (videoEditor == null) {
            //播放前，先合成一个用于播放的存储文件
            com.aliyun.qupai.import_core.AliyunIImport videoImport = com.aliyun.qupai.import_core.AliyunImportCreator.getImportInstance(this);
            // The builder receives the config frame and quality values, the parsed width and
            // height, and the chosen quality and codec. The resulting videoParam is kept, because
            // exportVideo reuses it for the silent compose.
            videoParam = new AliyunVideoParam.a()
                    .b(config.frameRate)
                    .c(config.quality)
                    .d(0)
                    .a(config.captureFrameRate)
                    .e(videoWidth).f(videoHeight)
                    .a(videoQuality)
                    .a(videoCodec).a();
            videoImport.setVideoParam(videoParam);
            // The clip covers 0 to videoDuration. The editor opens the file path returned by
            // videoImport.generateProjectConfigure().
            AliyunVideoClip clip = new AliyunVideoClip.Builder()
                    .source(videoPath)
                    .startTime(0L)
                    .endTime(videoDuration)
                    .displayMode(AliyunDisplayMode.DEFAULT)
                    .build();
            videoImport.addMediaClip(clip);
            //创建播放器
            videoEditor = com.aliyun.qupai.editor.impl.AliyunEditorFactory.creatAliyunEditor(Uri.fromFile(new File((videoImport.generateProjectConfigure()))), editorListener);
            int videoEditInitSuccess = videoEditor.init(surfaceView, getApplicationContext());
            videoEditor.setDisplayMode(VideoDisplayMode.FILL);
            videoEditor.setVolume(80);
            videoEditor.setFillBackgroundColor(Color.BLACK);
            videoImport.release();
            if (videoEditInitSuccess != 0) {
                ToastUtils.showToast(this, "编辑器初始化失败");
                finish();
                return;
            }
            AliyunICrop mediaInfoProvider = this.mediaInfoProvider;
            if (mediaInfoProvider != null) {
                try {
                    // A cropEnd of 0 means no preset end was given, so the range is extended to
                    // the full duration in the same unit as videoDuration.
                    if (cropEnd == 0) {
                        cropEnd = (long) (mediaInfoProvider.getVideoDuration(videoPath) * 1f / 1000);
                    }
                    //处理当前录制的视频时长大于最大时长时的时间区域
                    if (cropEnd - cropStart > config.maxDuration) {
                        if (cropStart + config.maxDuration > videoDuration) {
                            cropStart = videoDuration - config.maxDuration;
                            cropEnd = videoDuration;
                        } else {
                            cropEnd = cropStart + config.maxDuration;
                        }
                        cropEditing = true;
                        nextButton.setVisibility(View.INVISIBLE);
                        loadThumbnails(0, videoDuration);
                        showCropRange();
                        initialCropStart = cropStart;
                        initialCropEnd = cropEnd;
                    }

                    // The largest selectable span as a percentage, for example 15000 over 20000
                    // gives 75.
                    float progressMaxDiff = (float) (config.maxDuration) / videoDuration * 100;
                    sliceSeekBar.setProgressMaxDiff(progressMaxDiff);
                } catch (Exception e) {
                    ToastUtil.showToast(this, R.string.alivc_video_error);
                }
            }
            // setMuted needs the editor, so it runs only after the editor exists. play() then
            // starts the loop from cropStart.
            setMuted(getIntent().getBooleanExtra(MUTE_KEY, false));
            play();
        }
    }

    /**
     * Reads the stored dimensions and rotation as integers. A non-numeric value makes
     * Integer.parseInt throw, which initPlayer catches.
     */
    private void initParser() {
        NativeParser videoFileInfoDetector = new NativeParser();
        try {
            videoFileInfoDetector.a(videoPath);
            videoWidth = Integer.parseInt(videoFileInfoDetector.a(6));
            videoHeight = Integer.parseInt(videoFileInfoDetector.a(7));
            int rotation = Integer.parseInt(videoFileInfoDetector.a(14));
            // A 90 or 270 degree rotation swaps width and height, so both describe the video as it
            // is displayed.
            if (rotation == 90 || rotation == 270) {
                int temp = videoWidth;
                videoWidth = videoHeight;
                videoHeight = temp;
            }
        } finally {
            // These two release calls run whether or not parsing succeeded.
            videoFileInfoDetector.b();
            videoFileInfoDetector.a();
        }
        adjustPreviewSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasPaused) {
            play();
        }
    }

    @Override
    protected void onPause() {
        // Pauses only real playback, so a stopped or already paused state is not changed.
        if (playState == STATE_PLAYING) {
            pause();
        }
        wasPaused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaInfoProvider != null) {
            mediaInfoProvider.dispose();
            mediaInfoProvider = null;
        }

        // Only the fetcher currently held in the field is handled here.
        if (thumbnailFetcher != null) {
            thumbnailFetcher.a();
        }

        if (videoEditor != null) {
            videoEditor.onDestroy();
        }

        if (editorListener != null) {
            editorListener = null;
        }

        if (thumbnailAdapter != null) {
            thumbnailAdapter.clearThumbnails();
        }

    }

    /**
     * Fits the preview inside screenWidth by previewMaxHeight while keeping the aspect ratio,
     * using the smaller scale. Example: a 1920x1080 video on a 1080 wide screen with 1500
     * available height gives 0.5625 against 1.39, so the preview is 1080x607.
     */
    private void adjustPreviewSize() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        float horizontalScale = screenWidth * 1.0f / (float) videoWidth;
        float verticalScale = previewMaxHeight * 1.0f / (float) videoHeight;
        float scale = verticalScale < horizontalScale ? verticalScale : horizontalScale;
        int previewHeight = (int) (videoHeight * scale);
        int previewWidth = (int) (videoWidth * scale);
        layoutParams.width = previewWidth;
        layoutParams.height = previewHeight;
        surfaceView.setLayoutParams(layoutParams);
        displayMode = VideoDisplayMode.FILL;
    }

    /**
     * Registers outputPath as an mp4 with the media scanner, so the exported file becomes visible
     * to other apps once onComplete calls this.
     */
    private void scanMediaFile() {
        MediaScannerConnection.scanFile(
                getApplicationContext(), new String[]{outputPath}, new String[]{"video/mp4"}, null);
    }

    private com.aliyun.editor.EditorCallBack editorListener = new com.aliyun.editor.EditorCallBack() {
        @Override
        public int onCustomRender(int srcTextureID, int width, int height) {
            return srcTextureID;
        }

        @Override
        public int onTextureRender(int srcTextureID, int width, int height) {
            return 0;
        }

        @Override
        public void onPlayProgress(long currentPlayTime, long currentStreamPlayTime) {
            // Runs on the UI thread because it touches views. The value returned by g(), divided
            // by 1000, is compared against cropEnd in the crop unit.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    long currentSecond = videoEditor.g() / 1000;
                    Log.d(TAG, "onPlayProgress" + currentSecond);
                    if (videoEditor != null) {
                        if (currentSecond < cropEnd) {
                            if (cropLayout.getVisibility() == View.VISIBLE) {
                                sliceSeekBar.setFrameProgressVisible(true);
                                sliceSeekBar.setFrameProgress((float) currentSecond / videoDuration);
                            }
                            // The bar shows progress within the crop range. Example: range 2000 to
                            // 8000 at 5000 gives 50.
                            progressBar.setProgress((int) (((currentSecond - cropStart) * 1.0f) / (cropEnd - cropStart) * 100));
                        } else {
                            // Reaching cropEnd pauses and calls play(), which seeks back to
                            // cropStart, giving a loop. While exporting, dragging or cover
                            // editing, play() returns early and the editor stays paused.
                            videoEditor.pause();
                            play();
                        }
                    }
                }
            });
        }

        @Override
        public void onDataReady() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "onDataReady received");
                }
            });
        }

        @Override
        public void onError(final int errorCode) {
            Log.e(TAG, "错误码 : " + errorCode);
            UiUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    //播放失败
                    ToastUtil.showToast(TSDKVideoCropActivity.this, getString(R.string.alivc_video_error));
                }
            });
        }

        @Override
        public void onEnd(int endCode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "onEnd : ");
                    // At the end of the stream, playback restarts from cropStart through the same
                    // guards in play().
                    play();
                }
            });
        }
    };

    private void play() {
        // Playback stays stopped while an export runs, a slider is held or the cover panel is
        // open. The resume paths clear these flags before calling play() again.
        if (exporting || sliderDragging || coverEditing) {
            return;
        }
        if (videoEditor == null) {
            return;
        }
        // cropStart is multiplied by 1000 before it reaches videoEditor.seek.
        videoEditor.seek(cropStart * 1000);
        videoEditor.resume();
        playState = STATE_PLAYING;
        videoEditor.play();
        Log.d(TAG, "playVideo");
    }

    private void pause() {
        if (videoEditor == null) {
            return;
        }
        videoEditor.pause();
        playState = STATE_PAUSED;
        // Hides the playhead marker on the slice bar while playback is paused.
        sliceSeekBar.setFrameProgressVisible(false);
        sliceSeekBar.invalidate();
    }

    @Override
    public void onBackPressed() {
        // While exporting, Back cancels the crop and the activity stays open.
        if (exporting) {
            // The crop instance reports the end of a cancelled crop through onCancelComplete.
            mediaInfoProvider.cancel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any button logic runs.
        if (ClickThrottle.isFastClick()) return;
        if (v.getId() == R.id.sdk_btn_edit_next) {
            exportVideo();
        } else if (v.getId() == R.id.sdk_btn_crop_back) {
            // Ignored while the cover panel is open, so the two panels never change state at the
            // same time.
            if (coverEditing) {
                return;
            }
            nextButton.setVisibility(View.VISIBLE);
            cropEditing = false;
            if (exporting) {
                mediaInfoProvider.cancel();
            } else {
                cropLayout.setVisibility(View.GONE);
                // Restores the range saved when the crop panel opened and re-applies maxDuration.
                // The thumbs are placed as percentages, for example 2000 of 10000 gives a left
                // value of 20.
                cropStart = initialCropStart;
                cropEnd = initialCropEnd;
                if (cropEnd - cropStart > config.maxDuration) {
                    cropEnd = cropStart + config.maxDuration;
                }

                sliceSeekBar.setLeftProgress(cropStart * 1.0f / videoDuration * 100);
                sliceSeekBar.setRightProgress(cropEnd * 1.0f / videoDuration * 100);
                durationText.setText(getString(R.string.sdk_video_edit_duration_str, (cropEnd - cropStart) / 1000f));
            }
        } else if (v.getId() == R.id.sdk_btn_crop_check) {
            // Keeps the range the slider produced, because the slider listener already wrote
            // cropStart and cropEnd.
            cropEditing = false;
            cropLayout.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.sdk_tv_edit_crop) {
            cropEditing = true;
            nextButton.setVisibility(View.INVISIBLE);
            // Thumbnails cover the whole video here. The preset range is drawn only on the first
            // opening, because showCropRange clears hasPresetRange.
            loadThumbnails(0, videoDuration);
            if (hasPresetRange) {
                showCropRange();
            }
            initialCropStart = cropStart;
            initialCropEnd = cropEnd;
            cropLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.sdk_btn_edit_back) {
            if (exporting) {
                mediaInfoProvider.cancel();
            }
            finish();
        } else if (v.getId() == R.id.sdk_tv_edit_cover) {
            // Ignored while the crop panel is open.
            if (cropEditing) {
                return;
            }
            // The cover strip shows only the crop range, and pausing before coverEditing is set
            // keeps the frame still while the user picks.
            loadThumbnails(cropStart, cropEnd);
            coverLayout.setVisibility(View.VISIBLE);
            pause();
            coverEditing = true;
            nextButton.setVisibility(View.INVISIBLE);
            // A cover time outside the current range falls back to cropStart.
            if (coverTime < cropStart || coverTime > cropEnd) {
                coverTime = cropStart;
            }

            seekTo(coverTime);

            if (coverTime == 0) {
                coverIndicator.setX(coverIndicator.getLeft());
            } else {
                // The indicator is placed at the cover time's share of the strip. For example,
                // with a width of 1000 and a range of 2000 to 8000, a cover time of 5000 puts it
                // at left plus 500.
                coverIndicator.setX(coverIndicator.getLeft() + thumbnailListLayout.getWidth() * 1.0f * (coverTime - cropStart) / (cropEnd - cropStart));
            }
        } else if (v.getId() == R.id.sdk_btn_cover_back) {
            // Leaves without adopting seekCoverTime, so the earlier coverTime stands.
            coverLayout.setVisibility(View.GONE);
            coverEditing = false;
            nextButton.setVisibility(View.VISIBLE);
            play();
        } else if (v.getId() == R.id.sdk_btn_cover_check) {
            // coverChanged tells onComplete to keep this choice instead of resetting the cover to
            // cropStart.
            coverChanged = true;
            coverTime = seekCoverTime;
            coverLayout.setVisibility(View.GONE);
            coverEditing = false;
            nextButton.setVisibility(View.VISIBLE);
            play();
        } else if (v.getId() == R.id.sdk_tv_edit_mute) {
            // Mute cannot change while either panel is open. The tag holds the current state, and
            // this call flips it.
            if (cropEditing || coverEditing) {
                return;
            }
            setMuted(!(boolean) muteView.getTag());
        }
    }


    /**
     * initialCropStart and initialCropEnd are the range saved when the crop panel opened, restored
     * by the crop back button. hasPresetRange marks an intent range that has not yet been drawn,
     * and coverChanged marks a confirmed cover pick.
     */
    private long initialCropStart;
    private long initialCropEnd;
    private boolean hasPresetRange;
    private boolean coverChanged;

    /**
     * Draws the current range on the slider and opens the crop panel, clearing hasPresetRange so
     * the preset is drawn only once.
     */
    private void showCropRange() {
        hasPresetRange = false;
        sliceSeekBar.setLeftProgress(cropStart * 1.0f / videoDuration * 100);
        sliceSeekBar.setRightProgress(cropEnd * 1.0f / videoDuration * 100);
        durationText.setText(getString(R.string.sdk_video_edit_duration_str, (cropEnd - cropStart) / 1000f));
        cropLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The view tag is the one record of mute state. onClick, exportVideo and generateCover all
     * read it back as a boolean, and the editor's audio is switched to match.
     */
    private void setMuted(boolean muted) {
        Drawable drawable;
        if (!muted) {
            muteView.setTag(false);
            muteView.setTextColor(Color.WHITE);
            drawable = getResources().getDrawable(R.mipmap.sdk_icon_mute_nor);
            videoEditor.setAudioSilence(false);
        } else {
            muteView.setTag(true);
            muteView.setTextColor(0xFF24C77E);
            drawable = getResources().getDrawable(R.mipmap.sdk_icon_mute_sel);
            videoEditor.setAudioSilence(true);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        muteView.setCompoundDrawables(null, drawable, null, null);
    }

    private void exportVideo() {
        // An export before the trim layout has been measured is refused with a toast.
        if (trimFrameLayout.getWidth() == 0 || trimFrameLayout.getHeight() == 0) {
            ToastUtil.showToast(this, R.string.alivc_crop_error);
            //重置变量
            exporting = false;
            return;
        }
        if (exporting) {
            return;
        }
        pause();
        //静音
        if ((boolean) muteView.getTag()) {
            exporting = true;
            exportDialog.show(getSupportFragmentManager(), "protocol");
            final String exportPath = RecordStorage.RecordPaths.getStoragePath(this) + TimeFormatter.formatTime(System.currentTimeMillis()) + "-mute-crop.mp4";
            videoEditor.setVolume(0);
            videoEditor.compose(videoParam, exportPath, new com.aliyun.qupai.editor.AliyunIComposeCallBack() {
                @Override
                public void onComposeError(final int errorCode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            exporting = false;
                            if (exportDialog != null && exportDialog.isAdded()) {
                                exportDialog.dismissAllowingStateLoss();
                            }
                            ToastUtils.showToast(TSDKVideoCropActivity.this, "合成失败");
                        }
                    });
                }

                @Override
                public void onComposeProgress(final int progress) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            exportDialog.updateProgress(progress);
                        }
                    });

                }

                @Override
                public void onComposeCompleted() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // exporting is cleared here and set again by cropVideo once the crop
                            // actually starts.
                            exporting = false;
                            if (exportDialog != null && exportDialog.isAdded()) {
                                exportDialog.dismissAllowingStateLoss();
                            }
                            cropVideo(exportPath);
                        }
                    });
                }
            });
        } else {
            cropVideo(videoPath);
        }
    }

    /**
     * Time the crop started, used only to log the elapsed time in onComplete.
     */
    long cropStartMillis;

    private void cropVideo(String input) {
        // When the range spans the whole video, no crop runs: the input itself becomes the output
        // and onComplete is called directly on this thread.
        if (videoDuration == (cropEnd - cropStart)) {
            outputPath = input;
            onComplete(videoDuration);
        } else {
            outputPath = RecordStorage.RecordPaths.getStoragePath(this) + TimeFormatter.formatTime(System.currentTimeMillis()) + "-crop.mp4";
            int resultWidth = videoWidth;
            int resultHeight = videoHeight;
            // Width is capped at 1920 and height is scaled to keep the ratio, for example
            // 3840x2160 becomes 1920x1080.
            if (videoWidth > 1920) {
                //限制最大长度
                resultWidth = 1920;
                resultHeight = (resultWidth * videoHeight) / videoWidth;
            }

            CropParam cropParam = new CropParam();
            cropParam.setOutputPath(outputPath);
            cropParam.setInputPath(input);
            cropParam.setOutputWidth(resultWidth);
            cropParam.setOutputHeight(resultHeight);
            // The crop unit is scaled by 1000 here, as for editor seeks. The config values fill
            // the frame rate, GOP and bitrate fields.
            cropParam.setStartTime(cropStart * 1000);
            cropParam.setEndTime(cropEnd * 1000);
            cropParam.setScaleMode(displayMode);
            cropParam.setFrameRate(config.captureFrameRate);
            cropParam.setGop(config.frameRate);
            cropParam.setVideoBitrate(config.quality);
            cropParam.setQuality(videoQuality);
            cropParam.setVideoCodec(videoCodec);
            cropParam.setFillColor(Color.BLACK);
            cropParam.setCrf(0);

            exportDialog.show(getSupportFragmentManager(), "protocol");
            mediaInfoProvider.setCropParam(cropParam);
            int ret = mediaInfoProvider.startCrop();
            // A negative return from startCrop means the crop did not start: the dialog closes,
            // the code is shown, and exporting stays false.
            if (ret < 0) {
                exportDialog.dismissAllowingStateLoss();
                ToastUtil.showToast(this, getString(R.string.alivc_crop_error) + "错误码 ：" + ret);
                return;
            }
            cropStartMillis = System.currentTimeMillis();
            Log.d("CROP_COST", "start : " + cropStartMillis);
            exporting = true;
            // The slider stays blocked until onError, onComplete or onCancelComplete unblocks it.
            sliceSeekBar.setSliceBlocked(true);
        }
    }

    /**
     * Hands outputPath to FileUtils.d on the AsyncTask thread pool, keeping file work off the UI
     * thread. Only onCancelComplete calls it.
     */
    private void deleteTempFile() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                FileUtils.d(outputPath);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onProgress(final int progress) {
        // Posted with runOnUiThread so the dialog is updated on the main thread, whichever thread
        // reports progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exportDialog.updateProgress(progress);
            }
        });
    }

    @Override
    public void onError(final int errorCode) {
        Log.d(TAG, "sdkAliyunCrop failed : " + errorCode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (exportDialog != null && exportDialog.isAdded()) {
                    exportDialog.dismissAllowingStateLoss();
                }
                if (sliceSeekBar != null) {
                    sliceSeekBar.setSliceBlocked(false);
                }

                // One error code gets its own message about audio, and every other code gets the
                // general crop error.
                switch (errorCode) {
                    case -20004002:
                        ToastUtil.showToast(TSDKVideoCropActivity.this, R.string.alivc_not_supported_audio);
                        break;
                    case -20004001:
                        ToastUtil.showToast(TSDKVideoCropActivity.this, R.string.alivc_crop_error);
                        break;
                    default:
                        ToastUtil.showToast(TSDKVideoCropActivity.this, R.string.alivc_crop_error);
                        break;
                }
                // RESULT_CANCELED is set, but the activity stays open so the user can try again.
                setResult(RESULT_CANCELED, getIntent());
            }
        });
        // exporting is cleared on the calling thread, before the posted UI work runs.
        exporting = false;
    }

    @Override
    public void onComplete(long duration) {
        // Reached either from the crop instance or directly from cropVideo when no crop was
        // needed.
        long currentTime = System.currentTimeMillis();
        Log.d(TAG, "completed : " + (currentTime - cropStartMillis));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (exportDialog != null && exportDialog.isAdded()) {
                    exportDialog.dismissAllowingStateLoss();
                }
                sliceSeekBar.setSliceBlocked(false);
                scanMediaFile();
                // Unless the user confirmed a cover, the cover time defaults to the start of the
                // range. Any cover outside the range is also pulled back to cropStart.
                if (!coverChanged) {
                    coverTime = cropStart;
                }
                if (coverTime < cropStart || coverTime > cropEnd) {
                    coverTime = cropStart;
                }
                if (coverTime == 0) {
                    coverTime = 0;
                }
                generateCover();
            }
        });
        exporting = false;
    }

    private void generateCover() {
        // A new fetcher is stored in the field, replacing any fetcher made by loadThumbnails. It
        // reads one frame from the original videoPath at coverTime.
        thumbnailFetcher = com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        thumbnailFetcher.a(videoPath, 0, Integer.MAX_VALUE, 0);
        thumbnailFetcher.a(videoWidth, videoHeight, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.FILL, 2);
        long[] timeArray = new long[]{(long) coverTime};
        thumbnailFetcher.a(timeArray, new AliyunIThumbnailFetcher.a() {
            @Override
            public void a(Bitmap bitmap, long l) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The result carries both paths, the range and its length, and the cover
                    // bitmap. The cover time goes into setTotalDuration and the mute tag into
                    // setFinished, before the result is posted on EventBus and the screen closes.
                    RecordResult result = new RecordResult(259);
                    RecordResult.RecordInfo info = new RecordResult.RecordInfo();
                    info.setOutputPath(videoPath);
                    info.setFilePath(outputPath);
                    info.setDuration(cropEnd - cropStart);
                    info.saveCover(bitmap, TSDKVideoCropActivity.this);
                    info.setStartTime(cropStart);
                    info.setEndTime(cropEnd);
                    info.setTotalDuration((long) coverTime);
                    info.setFinished((boolean) muteView.getTag());
                    result.setInfo(info);
                    org.greenrobot.eventbus.EventBus.getDefault().post(result);
                    setResult(RESULT_OK);
                    TSDKVideoCropActivity.this.finish();
                } else {
                    // A null or recycled bitmap triggers a full retry with another fetcher and the
                    // same cover time.
                    generateCover();
                }
            }

            @Override
            public void a(int errorCode) {
                // On a fetch error only a toast is shown, and the screen stays open.
                ToastUtils.showToast(TSDKVideoCropActivity.this, "封面图获取失败,请重新再试");
            }
        });
    }

    /**
     * Launches a class looked up by name when it is present, reordered to the front, and falls
     * back to this activity otherwise. info.duration is passed as the cover time and info.selected
     * as the mute flag.
     */
    public static void start(Activity activity, VideoClipInfo info) {
        Intent intent;
        try {
            Class<?> cls = Class.forName("com.raltedex.live.module.smv.record.activity.EditVideoActivity");
            intent = new Intent(activity, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            intent = new Intent(activity, TSDKVideoCropActivity.class);
        }
        intent.putExtra(VIDEO_PATH_KEY, info.path);
        intent.putExtra(START_TIME_KEY, info.startTime);
        intent.putExtra(END_TIME_KEY, info.endTime);
        intent.putExtra(COVER_TIME_KEY, info.duration);
        intent.putExtra(MUTE_KEY, info.selected);
        activity.startActivity(intent);
    }

    @Override
    public void onCancelComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The crop has been cancelled: the dialog closes, the slider unlocks, the partial
                // output is handed to deleteTempFile, and the screen closes with RESULT_CANCELED.
                if (exportDialog != null && exportDialog.isAdded()) {
                    exportDialog.dismissAllowingStateLoss();
                }
                sliceSeekBar.setSliceBlocked(false);
                //关闭界面需要删除下临时文件
                deleteTempFile();
                setResult(RESULT_CANCELED);
                finish();
                exporting = false;
            }
        });
    }

    private VideoSliceSeekBar.SeekBarListener sliceSeekListener = new VideoSliceSeekBar.SeekBarListener() {
        @Override
        public void onSeekBarValueChanged(float leftThumb, float rightThumb, int soure) {
            long time = 0;
            // Source 0 is the left thumb and source 1 the right, with thumb values in percent. For
            // example, a duration of 10000 with the left thumb at 25 gives a cropStart of 2500.
            if (soure == 0) {
                time = (long) (videoDuration * leftThumb / 100);
                cropStart = time;
            } else if (soure == 1) {
                time = (long) (videoDuration * rightThumb / 100);
                cropEnd = time;
            }

            // A span below minDuration is widened by moving the end, or by moving the start back
            // when that would pass the video's end. Example: min 3000, range 8000 to 9000 on a
            // 10000 video gives 11000, so cropStart becomes 6000.
            if (cropEnd - cropStart < config.minDuration) {
                if (cropStart + config.minDuration > videoDuration) {
                    cropStart = cropEnd - config.minDuration;
                } else {
                    cropEnd = cropStart + config.minDuration;
                }
            }

            durationText.setText(getString(R.string.sdk_video_edit_duration_str, (cropEnd - cropStart) / 1000f));
            if (videoEditor != null) {
                // The preview seeks to the moved thumb's time. For any other source, time stays 0.
                videoEditor.seek(time * 1000);
            }
        }

        @Override
        public void onSeekBarMoveFinished() {
            // Playback resumes only if it was paused, which onSeekBarMoveStart ensures by calling
            // pause().
            sliderDragging = false;
            if (playState == STATE_PAUSED) {
                play();
            }
        }

        @Override
        public void onSeekBarMoveStart() {
            sliderDragging = true;
            pause();
        }
    };

    /**
     * The second argument is the end of the span, not a length: callers pass videoDuration or
     * cropEnd. The fetcher is created lazily with square frames of screenWidth / thumbnailCount
     * pixels.
     */
    private void loadThumbnails(long seek, long duration) {
        if (thumbnailFetcher == null) {
            int step = screenWidth / thumbnailCount;
            thumbnailFetcher = com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory.createThumbnailFetcher();
            thumbnailFetcher.a(videoPath, 0, Integer.MAX_VALUE, 0);
            thumbnailFetcher.a(step, step, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.FILL, thumbnailCount);
        }
        // Both the cover row and the adapter are emptied first, because every fetched frame is
        // added to both.
        if (thumbnailListLayout != null) {
            thumbnailListLayout.removeAllViews();
        }

        if (thumbnailAdapter != null) {
            thumbnailAdapter.clearThumbnails();
        }

        // Frames are requested evenly from the span start. Example: a span of 2000 to 8000 with 10
        // thumbnails gives a step of 600, so requests go out at 2000, 2600 and so on up to 7400.
        long space = (duration - seek) / thumbnailCount;
        int i;
        for (i = 0; i < thumbnailCount; i++) {
            long time = seek + i * space;
            loadThumbnail(time, i, thumbnailCount);
        }

    }

    private void loadThumbnail(final long seek, final int position, final int count) {
        long[] timeArray = new long[1];
        // A time of 0 or less is requested as 1 instead.
        if (seek <= 0) {
            timeArray[0] = 1;
        } else {
            timeArray[0] = seek;
        }
        thumbnailFetcher.a(timeArray, new AliyunIThumbnailFetcher.a() {

            private int direction = 1;

            @Override
            public void a(Bitmap bitmap, long l) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    Log.i(TAG, "onThumbnailReady  put: " + position + " ,l = " + l / 1000);
                    // Each frame goes to the adapter as a SoftReference and also into the cover
                    // row as a square ImageView, in the order the frames arrive.
                    SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
                    thumbnailAdapter.addThumbnail(softReference);
                    ImageView view = new ImageView(TSDKVideoCropActivity.this);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    view.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
                    view.setImageBitmap(bitmap);
                    thumbnailListLayout.addView(view);
                } else {
                    // On a missing bitmap, the same time is requested again. position only changes
                    // the direction value and the log text.
                    if (position == 0) {
                        direction = 1;
                    } else if (position == count + 1) {
                        direction = -1;
                    }
                    int index = position + direction;
                    Log.i(TAG, "requestThumbnailImage  failure: thisPosition = " + position + "newPosition = " + index);
                    loadThumbnail(seek, index, count);
                }
            }

            @Override
            public void a(int msg) {
                // Errors are only logged, and no thumbnail is added for that request.
                Log.w(TAG, "requestThumbnailImage error msg: " + msg);
            }
        });
    }

    /**
     * Scrolling the thumbnail list changes nothing on this screen.
     */
    @Override
    public void onScroll(Long sourceViewId, int dY) {
    }
}
