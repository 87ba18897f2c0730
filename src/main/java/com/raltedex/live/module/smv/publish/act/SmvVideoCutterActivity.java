/*
 * Lets the user pick a time range and playback speed for a video passed in by path, previews it
 * through the IEditVideoSDK held by VideoEditManager, then moves on to EditVideoActivity. onCreate
 * loads the path into VideoEditManager and exits on an empty path or a load failure; otherwise it
 * binds the thumbnail and close listeners, wires the views and sets up the editor. The initial
 * range runs from 0 to the shorter of the video length and EditLimit's maximum, at normal speed.
 * Dragging pauses playback; a settled range is stored, checked against the minimum, shown and
 * replayed. Resume attaches the preview and plays, pause stops it, and back releases the manager.
 */
package com.raltedex.live.module.smv.publish.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.videoeditor.CutEvents;
import com.raltedex.live.module.common.videoeditor.EditLimit;
import com.raltedex.live.module.common.videoeditor.TCVideoEditView;
import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.record.appview.speed.RecordSpeedView;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.live.module.smv.record.model.VideoSpeedModel;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.raltedex.live.module.smv.record.sdk.IVideoSDK;
import com.sd.lib.stream.FStream;
import com.sd.lib.e.FStreamRegistry;
import com.sd.lib.utils.FMathUtil;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.math.RoundingMode;

/**
 * 短视频裁剪页
 */
public class SmvVideoCutterActivity extends CommonActivity implements View.OnClickListener
{

    /**
     * Key written by start and read back in onCreate.
     */
    public static final String EXTRA_PATH = "extra_path";

    /**
     * Also caps the thumbnails accepted in onThumbnail, so only indexes 0 to 9 are drawn.
     */
    public static final int MAX_COUNT = 10;//将一段时间平均分割的份数

    /**
     * Both are milliseconds; startTime keeps its default 0 until the user moves the range.
     */
    private long startTime;
    private long endTime;//当前选中的开始结束时间

    /**
     * 裁剪速度
     */
    private IVideoSDK.VideoSpeed speed = IVideoSDK.VideoSpeed.Normal;

    private FrameLayout playerContainer;

    private RelativeLayout rlBack;
    private RecordSpeedView speedView;
    private TextView tvDuration;
    private ImageView ivFinish;
    private TCVideoEditView videoEditView;

    private String videoPath;
    /**
     * Filled lazily by getEditSdk from VideoEditManager.
     */
    private IEditVideoSDK editSdk;

    /**
     * 缩略图回调
     */
    private final IEditVideoSDK.OnThumbnailListener thumbnailListener = new IEditVideoSDK.OnThumbnailListener()
    {
        @Override
        public void onThumbnail(int index, long timeMs, Bitmap bitmap)
        {
            // Indexes at or above MAX_COUNT are dropped; index 0 calls addBitmaps(null) before its
            // bitmap is added.
            if (index < MAX_COUNT)
            {
                if (index == 0)
                {
                    videoEditView.addBitmaps(null);
                }

                videoEditView.addBitmap(bitmap);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> targetClass)
        {
            // getEditSdk may fetch the SDK here if it has not been fetched yet.
            return getEditSdk().getOutputPath();
        }
    };

    private final VideoEditManager.CloseEvent closeListener = new VideoEditManager.CloseEvent()
    {
        @Override
        public void onClose()
        {
            // Closes this page when VideoEditManager raises its close event; the stream tag is
            // null.
            finish();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> targetClass)
        {
            return null;
        }
    };

    public static void start(Activity activity, String videoPath)
    {
        // An empty path starts nothing.
        if (TextUtils.isEmpty(videoPath))
        {
            return;
        }
        Intent intent = new Intent(activity, SmvVideoCutterActivity.class);
        intent.putExtra(EXTRA_PATH, videoPath);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        videoPath = getIntent().getStringExtra(EXTRA_PATH);
        if (TextUtils.isEmpty(videoPath))
        {
            InteractionToast.showMessage(getResources().getString(R.string.smv_edit_tips_empty_video_path));
            finish();
            return;
        }

        // A null return means the video could not be loaded; the page exits before setContentView,
        // so no views are touched.
        if (VideoEditManager.getInstance().setVideoPath(videoPath, false) == null)
        {
            InteractionToast.showMessage(getResources().getString(R.string.smv_edit_tips_load_video_failed));
            finish();
            return;
        }

        setContentView(com.raltedex.live.module.smv.R.layout.smv_act_video_cutter);

        playerContainer = (FrameLayout) findViewById(com.raltedex.live.module.smv.R.id.fl_palyer);

        rlBack = (RelativeLayout) findViewById(com.raltedex.live.module.smv.R.id.rl_back);
        speedView = (RecordSpeedView) findViewById(com.raltedex.live.module.smv.R.id.view_speed);
        tvDuration = (TextView) findViewById(com.raltedex.live.module.smv.R.id.tv_choose_duration);
        ivFinish = (ImageView) findViewById(com.raltedex.live.module.smv.R.id.iv_pic_finish);
        videoEditView = (TCVideoEditView) findViewById(com.raltedex.live.module.smv.R.id.video_edit_view);

        // Both listeners are bound to this activity before initEditor calls prepare.
        FStreamRegistry.getInstance().bindStream(thumbnailListener, this);
        FStreamRegistry.getInstance().bindStream(closeListener, this);

        initViews();
        initEditor();
    }

    private IEditVideoSDK getEditSdk()
    {
        // A null result is not cached, so the next call asks VideoEditManager again.
        if (editSdk == null)
        {
            editSdk = VideoEditManager.getInstance().getEditSdk();
        }
        return editSdk;
    }

    private void initViews()
    {
        // Kept hidden until setupVideoEdit gives it the duration and thumbnail count.
        videoEditView.setVisibility(View.GONE);

        rlBack.setOnClickListener(this);
        ivFinish.setOnClickListener(this);

        videoEditView.setCutChangeListener(new CutEvents.CutListener()
        {
            @Override
            public void onScrollDragging()
            {
                // Playback pauses while the handles are dragged and resumes in onSegmentChanged.
                getEditSdk().pause();
            }

            @Override
            public void onSegmentScrolled(long startTime, long endTime, int thumbWidth)
            {

            }

            @Override
            public void onScrollIdle()
            {

            }

            @Override
            public void onSegmentChanged(long startTime, long endTime, int thumbWidth)
            {
                // The fields are stored first because checkDuration and updateDurationText read
                // them; a too-short range only shows a toast here and is still applied.
                SmvVideoCutterActivity.this.startTime = startTime;
                SmvVideoCutterActivity.this.endTime = endTime;
                checkDuration();
                updateDurationText();

                getEditSdk().setCutRange(startTime, endTime);
                getEditSdk().play();
            }
        });

        speedView.setCallback(new RecordSpeedView.SpeedCallback()
        {
            @Override
            public void onSpeedSelected(VideoSpeedModel model, View v)
            {
                // The new speed applies to the range selected at that moment as a new segment, and
                // the label is recomputed for it.
                speed = model.getSpeed();

                IEditVideoSDK.SpeedSegment segment = new IEditVideoSDK.SpeedSegment(
                        speed,
                        startTime,
                        endTime
                );
                getEditSdk().addSpeedSegment(segment);

                updateDurationText();
            }
        });
    }

    private void initEditor()
    {
        TencentVideoInfo videoInfo = getEditSdk().getEditor();
        // endTime must be set before the cut range and first speed segment are applied, because
        // both read it; startTime is still 0.
        updateEndTime(videoInfo.duration);

        setupVideoEdit(videoInfo.duration);

        getEditSdk().setCutRange(startTime, endTime);
        getEditSdk().addSpeedSegment(new IEditVideoSDK.SpeedSegment(IVideoSDK.VideoSpeed.Normal, startTime, endTime));

        // count 10 matches MAX_COUNT, the limit onThumbnail enforces; these values are set before
        // prepare.
        getEditSdk().getVideoInfo().count = 10;
        getEditSdk().getVideoInfo().width = 100;
        getEditSdk().getVideoInfo().height = 100;
        getEditSdk().prepare();
    }

    private void updateEndTime(long duration)
    {
        // Example: a 73500 ms video gives 73 s; with a maximum of 60 the end becomes 60000 ms and
        // the label "60", and a 45500 ms video gives 45000 ms and "45", since the fraction is
        // truncated.
        int durationS = (int) (duration / 1000);
        int max = EditLimit.LIMIT.getMaxDuration();
        if (durationS >= max)
        {
            endTime = max * 1000;
            tvDuration.setText(String.valueOf(max));
        } else
        {
            endTime = durationS * 1000;
            tvDuration.setText(String.valueOf(durationS));
        }
    }

    private void setupVideoEdit(long duration)
    {
        videoEditView.setMediaFileInfo(duration);
        videoEditView.setCount(MAX_COUNT);
        videoEditView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // 恢复视频播放
        getEditSdk().setPreviewView(playerContainer);
        getEditSdk().setRenderMode(RenderMode.Fit);
        getEditSdk().play();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // 暂停视频播放
        getEditSdk().pause();
    }

    @Override
    public void onClick(View v)
    {
        if (v == rlBack)
        {
            onBackPressed();
        } else if (v == ivFinish)
        {
            // The minimum length is checked again before moving on, since a short range set
            // earlier was not blocked.
            if (checkDuration())
            {
                startActivity(new Intent(getActivity(), EditVideoActivity.class));
            }
        }
    }

    private void updateDurationText()
    {
        // Converts the range to seconds at one decimal and scales it by speed; e.g. 12340 ms gives
        // 12.3, Slow gives 18.45 rounded HALF_UP to 18.5, and Fast gives 8.2.
        double time = FMathUtil
                .divide(endTime - startTime, 1000.0, 1);

        switch (speed)
        {
            case Slowest:
                time = FMathUtil
                        .multiply(time, 2.0);
                break;
            case Slow:
                time = FMathUtil
                        .multiply(time, 1.5);
                break;
            case Fast:
                time = FMathUtil
                        .divide(time, 1.5, 1);
                break;
            case Fastest:
                time = FMathUtil
                        .divide(time, 2.0, 1);
                break;
            default:
                break;
        }

        time = FMathUtil.round(time, 1, RoundingMode.HALF_UP);

        tvDuration.setText(time + "");
    }

    private boolean checkDuration()
    {
        // Both values are milliseconds; e.g. a minimum of 3000 and a 2500 ms range give a toast
        // showing 3 and return false.
        long min = EditLimit.LIMIT.getMinDuration();
        long selectedTime = (long) FMathUtil
                .subtract(endTime, startTime);

        if (min > selectedTime)
        {
            InteractionToast.showMessage
                    (
                            getString(com.raltedex.live.module.smv.R.string.smv_video_cutter_text_2)
                                    + (min / 1000)
                                    + getString(com.raltedex.live.module.smv.R.string.smv_video_cutter_text_3)
                    );
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // The manager is released after super.onBackPressed, as the page leaves by back.
        VideoEditManager.getInstance().release();
    }
}
