/*
 * Sample screen that starts recording, lets the user pick a video to crop or watermark, and
 * finalizes the most recent recording. It registers with EventBus in onCreate and unregisters in
 * onDestroy; while registered, onRecordEvent receives RecordResult events and, on type 259, stores
 * the record info in sample and fills the cover image and text views. Button clicks open the
 * recording activity, open a content picker with request code 1 (watermark) or 2 (crop), or pass
 * sample's output path to VideoFileUtils. onActivityResult then routes each picked file by its
 * request code.
 */
package com.lorvelia.supreme.sdk.video.record.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.videorecord.R;
import com.lorvelia.supreme.sdk.video.record.model.RecordResult;
import com.lorvelia.supreme.sdk.video.record.util.VideoFileUtils;
import com.lorvelia.supreme.sdk.video.record.util.ToastUtils;
import com.lorvelia.supreme.sdk.video.record.util.VideoWatermarker;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoClipInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TSDKVideoSampleActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView coverImage;
    private TextView durationText;
    private TextView timeText;
    private TextView originalPathText;
    private TextView coverPathText;
    /**
     * Stays null until the first type-259 event arrives, so the finalize button does nothing but
     * show a message before then.
     */
    private RecordResult.RecordInfo sample;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_video_sample);
        // Must be balanced by the unregister in onDestroy; without registration onRecordEvent is
        // never called and sample stays null.
        EventBus.getDefault().register(this);
        findViewById(R.id.sdk_tv_sample).setOnClickListener(this);
        findViewById(R.id.sdk_tv_sample_edit).setOnClickListener(this);
        findViewById(R.id.sdk_tv_sample_clear).setOnClickListener(this);
        findViewById(R.id.sdk_tv_sample_water_mark).setOnClickListener(this);
        coverImage = (ImageView) findViewById(R.id.sdk_iv_sample);
        durationText = (TextView) findViewById(R.id.sdk_tv_sample_duration);
        timeText = (TextView) findViewById(R.id.sdk_tv_sample_time);
        originalPathText = (TextView) findViewById(R.id.sdk_tv_sample_path);
        coverPathText = (TextView) findViewById(R.id.sdk_tv_sample_cover);
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one of the four click listeners set in onCreate; any other view id
        // is ignored.
        if (v.getId() == R.id.sdk_tv_sample) {
            // start recording
            Intent intent = new Intent(TSDKVideoSampleActivity.this, TSDKVideoRecordActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.sdk_tv_sample_edit) {
            ToastUtils.showToast(TSDKVideoSampleActivity.this, "请选择一段视频.");
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Request code 2 sends the picked file to the crop branch of onActivityResult, while
            // code 1 below sends it to the watermark branch.
            startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.sdk_tv_sample_clear) {

            // Guards against finalizing before any recording has been reported through
            // onRecordEvent.
            if (sample == null) {
                ToastUtils.showToast(TSDKVideoSampleActivity.this, "先录制一段视频.");
                return;
            }
            // Failures are logged and the user sees a message if finalizing fails.
            try {
                // Passes the original output path, not the edited file path that is also shown on
                // screen.
                new VideoFileUtils().finalizeVideo(TSDKVideoSampleActivity.this, sample.getOutputPath());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(TSDKVideoSampleActivity.this, "视频处理失败 " + e.getMessage());
            }
        } else if (v.getId() == R.id.sdk_tv_sample_water_mark) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 1);
        }
    }


    // event types: 257 recording started, 258 recording initialised, 259 recording/editing finished
    @Subscribe
    public void onRecordEvent(RecordResult result) {
        if (result.getType() == 257) {
            ToastUtils.showToast(TSDKVideoSampleActivity.this, "录制开始,viewPager全屏");
        } else if (result.getType() == 258) {
            ToastUtils.showToast(TSDKVideoSampleActivity.this, "录制初始,viewPager显示导航");
        } else if (result.getType() == 259) {
            ToastUtils.showToast(TSDKVideoSampleActivity.this, "录制-编辑 完成");
            RecordResult.RecordInfo recordInfo = result.getInfo();
            // Keeps the latest finished result, so a later type-259 event replaces the one the
            // finalize button acts on.
            sample = recordInfo;
            String coverPath = recordInfo.getCoverPath();
            // BitmapFactory.decodeFile returns null when the cover cannot be decoded, which leaves
            // the image view empty instead of throwing.
            coverImage.setImageBitmap(BitmapFactory.decodeFile(coverPath));
            coverPathText.setText("视频封面 : " + recordInfo.getCoverPath());
            durationText.setText("视频时长 : " + recordInfo.getDuration());
            timeText.setText("裁剪时间 : " + recordInfo.getStartTime() + " -- " + recordInfo.getEndTime() + " 封面时间 : " + recordInfo.getTotalDuration());
            originalPathText.setText("视频原始路径 :" + recordInfo.getOutputPath() + " \n编辑后路径 :" + recordInfo.getFilePath());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here, so data is read only after a RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            // picked a video to watermark
            Uri uri = data.getData();
            if (uri != null) {
                // Every watermark run targets the same fixed file name at the root of external
                // storage.
                String dest = Environment.getExternalStorageDirectory() + "/waterMark.mp4";
                try {
                    String path = VideoWatermarker.getFilePathFromUri(this, uri);
                    // An empty path means the URI could not be resolved to a file, so the
                    // watermark step is skipped.
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showToast(this, "文件为空.");
                        return;
                    }
                    VideoWatermarker videoWatermarker = new VideoWatermarker();
                    //添加水印
                    videoWatermarker.addWatermark(this, path, dest);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(this, "水印添加失败 " + e.getMessage());
                }
            }
        } else if (requestCode == 2) {
            // picked a video to crop
            Uri uri = data.getData();
            // The path is resolved before the clip info is built, and the emptiness check comes
            // after, so an empty path still creates a clip info that is then discarded.
            String path = VideoWatermarker.getFilePathFromUri(this, uri);
            VideoClipInfo videoClipInfo = new VideoClipInfo();
            videoClipInfo.selected = false;
            videoClipInfo.path = path;
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showToast(this, "文件为空.");
                return;
            }
            // cropVideo acts as a gate here: a false result stops before the crop screen is
            // opened.
            if (!VideoFileUtils.cropVideo(this, path)) {
                ToastUtils.showToast(this, "不支持裁剪.");
                return;
            }
            // Hands the clip info, holding the resolved path with selected set to false, to the
            // crop activity.
            TSDKVideoCropActivity.start(this, videoClipInfo);
        }
    }
}
