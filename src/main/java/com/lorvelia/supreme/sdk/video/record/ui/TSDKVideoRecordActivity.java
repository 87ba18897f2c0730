package com.lorvelia.supreme.sdk.video.record.ui;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.lorvelia.supreme.sdk.video.record.config.RecordConfig;
import com.lorvelia.supreme.sdk.video.record.config.RecordStorage;
import com.lorvelia.supreme.sdk.video.record.control.RecordControlListener;
import com.lorvelia.supreme.sdk.video.record.control.RecordControlView;
import com.lorvelia.supreme.sdk.video.record.control.VideoRecordState;
import com.lorvelia.supreme.sdk.video.record.model.RecordResult;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoClipInfo;
import com.lorvelia.supreme.sdk.video.record.util.TimeFormatter;
import com.lorvelia.supreme.sdk.video.record.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Records one clip with the device camera (MediaRecorder) under the record controls; "next"
 * opens the clip in TSDKVideoCropActivity and closes this screen. A new recording replaces the
 * previous clip. Posts RecordResult 258 when shown and 257 when a recording starts.
 */
public class TSDKVideoRecordActivity extends AppCompatActivity implements RecordControlListener {

    private SurfaceView preview;
    private RecordControlView control;
    private MediaRecorder recorder;
    private Camera camera;
    private String clipPath;
    private long recordStart;
    private CameraType cameraType = CameraType.BACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        preview = new SurfaceView(this);
        control = new RecordControlView(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(control, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        control.setControlViewListener(this);
        control.setCameraType(cameraType);
        control.setRecordState(VideoRecordState.STOP);
        EventBus.getDefault().post(new RecordResult(258));
    }

    @Override
    public void onStartRecord() {
        deleteClip();
        String path = RecordStorage.RecordPaths.getStoragePath(this) + com.lorvelia.supreme.sdk.video.record.ui.edit.TimeFormatter.formatTime(System.currentTimeMillis()) + RecordStorage.RecordPaths.RECORD_SUFFIX;
        try {
            new File(path).getParentFile().mkdirs();
            recorder = new MediaRecorder();
            if (cameraType == CameraType.FRONT) {
                camera = openFrontCamera();
                camera.unlock();
                recorder.setCamera(camera);
            }
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoFrameRate(RecordConfig.getInstance().frameRate);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setMaxDuration(RecordConfig.getInstance().maxDuration);
            recorder.setOutputFile(path);
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.setOrientationHint(cameraType == CameraType.FRONT ? 270 : 90);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            ToastUtils.showToast(this, "无法录制: " + e.getMessage());
            return;
        }
        clipPath = path;
        recordStart = SystemClock.elapsedRealtime();
        control.setRecording(true);
        control.setRecordState(VideoRecordState.RECORDING);
        EventBus.getDefault().post(new RecordResult(257));
    }

    @Override
    public void onStopRecord() {
        if (recorder == null) return;
        long length = SystemClock.elapsedRealtime() - recordStart;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was written: the clip is empty
            deleteClip();
        }
        releaseRecorder();
        control.setRecording(false);
        control.setHasRecordPiece(clipPath != null);
        control.setRecordTime(TimeFormatter.formatDuration(length));
        control.setCompleteEnable(clipPath != null && length >= RecordConfig.getInstance().minDuration);
    }

    @Override
    public void onNextClick() {
        if (clipPath == null) return;
        VideoClipInfo info = new VideoClipInfo();
        info.path = clipPath;
        TSDKVideoCropActivity.start(this, info);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteClick() {
        deleteClip();
        control.setHasRecordPiece(false);
        control.setCompleteEnable(false);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onSwitchCameraClick() {
        cameraType = cameraType == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
        control.setCameraType(cameraType);
    }

    @Override
    public void onAspectRatioChange(int aspectRatio) {
        control.setAspectRatio(aspectRatio);
    }

    @Override
    protected void onPause() {
        if (recorder != null) {
            onStopRecord();
            control.setRecordState(VideoRecordState.STOP);
        }
        super.onPause();
    }

    private void deleteClip() {
        if (clipPath != null) {
            new File(clipPath).delete();
            clipPath = null;
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private static Camera openFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(i);
            }
        }
        throw new IllegalStateException("no front camera");
    }
}
