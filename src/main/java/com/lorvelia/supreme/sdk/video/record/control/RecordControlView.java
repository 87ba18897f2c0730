/*
 * Recording screen overlay that inflates its control layout, forwards button taps to a
 * RecordControlListener and redraws itself from a few state fields. The host drives it by calling
 * setRecordState, setHasRecordPiece, setCompleteEnable, setRecording and setRecordTime; each state
 * change reruns refreshVisibility, which sets the visibility of the title bar, bottom bar and
 * delete button and animates the record ring. Play-frame taps only ask the listener to start
 * recording, but on a stop request the view switches itself to STOP. Most buttons pass through
 * ClickThrottle, whose timestamps are shared by all instances.
 */
package com.lorvelia.supreme.sdk.video.record.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.example.videorecord.R;
import com.lorvelia.supreme.sdk.video.record.config.RecordConfig;
import com.lorvelia.supreme.sdk.video.record.util.ToastUtils;

public class RecordControlView extends RelativeLayout {
    private ImageView ratioButton;
    private ImageView switchCameraButton;
    private View nextButton;
    private ImageView backButton;
    private View bottomBar;
    private TextView durationText;
    private View deleteButton;
    private View titleBar;
    private View outRoundView;
    private FrameLayout playFrame;
    /**
     * Whether at least one segment is recorded; it only affects the delete button, which is hidden
     * whenever this is false.
     */
    private boolean hasRecordPiece = false;
    /**
     * Gates the next button: while false it has a grey background and a tap shows the
     * minimum-duration toast instead of calling onNextClick.
     */
    private boolean completeEnabled = false;
    private CameraType cameraType = CameraType.BACK;
    /**
     * Starts at STOP, so the constructor's refreshVisibility shows the panel with its title bar;
     * READY hides the whole view.
     */
    private VideoRecordState recordState = VideoRecordState.STOP;
    /**
     * Set only by the host through setRecording and kept apart from recordState; while true, a
     * play tap in a non-recording state does not call onStartRecord.
     */
    private boolean recording = false;
    /**
     * Ratio code cycled by cycleAspectRatio in the order 2, 1, 0, 2; it starts at 2.
     */
    private int aspectRatio = 2;
    private RecordControlListener controlListener;

    public RecordControlView(Context context) {
        this(context, null);
    }

    public RecordControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // attachToRoot true adds the inflated children to this view, which must happen before
        // findViews looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.sdk_video_control, this, true);
        findViews();
        bindListeners();
        refreshVisibility();
    }

    private void findViews() {
        ratioButton = findViewById(R.id.sdk_iv_rec_ratio);
        switchCameraButton = findViewById(R.id.sdk_iv_rec_switch_camera);
        nextButton = findViewById(R.id.sdk_btn_rec_next);
        backButton = findViewById(R.id.sdk_iv_rec_back);
        bottomBar = findViewById(R.id.sdk_cs_rec_bottom);
        durationText = findViewById(R.id.sdk_tv_rec_duration);
        deleteButton = findViewById(R.id.sdk_iv_rec_delete);
        titleBar = findViewById(R.id.sdk_ll_rec_title);
        outRoundView = findViewById(R.id.sdk_view_out_round);
        playFrame = findViewById(R.id.sdk_fly_rec_play);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap is dropped if any isFastClick call, from any button or any instance,
                // came less than 500 ms earlier.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (controlListener != null) {
                    controlListener.onBackClick();
                }
            }
        });

        switchCameraButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (controlListener != null) {
                    controlListener.onSwitchCameraClick();
                }
            }
        });

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The hint divides minDuration by 1000 with integer division, so a minDuration of
                // 3500 shows 3 seconds.
                if (!completeEnabled) {
                    ToastUtils.showToast(getContext(), "至少录制" + RecordConfig.getInstance().minDuration / 1000 + "s");
                } else {
                    if (controlListener != null) {
                        controlListener.onNextClick();
                    }
                }
            }
        });

        // Delete is the one button here with no throttle check, so quick repeated taps each reach
        // onDeleteClick.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null) {
                    controlListener.onDeleteClick();
                }
            }
        });

        ratioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The ratio is cycled before the callback so the listener receives the new code,
                // e.g. 2 becomes 1.
                cycleAspectRatio();
                if (controlListener != null) {
                    controlListener.onAspectRatioChange(aspectRatio);
                }
            }
        });

        playFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastPlayClick()) {
                    return;
                }
                // Both recording states end the same way: the listener is told to stop and the
                // view forces itself to STOP, which redraws the panel; with no listener the state
                // stays as it was.
                if (recordState == VideoRecordState.COUNT_DOWN_RECORDING) {
                    if (controlListener != null) {
                        controlListener.onStopRecord();
                        // 强制停止
                        setRecordState(VideoRecordState.STOP);
                        if (hasRecordPiece) {
                            setHasRecordPiece(true);
                        }
                    }
                }
                else if (recordState == VideoRecordState.RECORDING) {
                    if (controlListener != null) {
                        controlListener.onStopRecord();
                        setRecordState(VideoRecordState.STOP);
                        if (hasRecordPiece) {
                            setHasRecordPiece(true);
                        }
                    }
                }
                else {
                    // Any other state, such as STOP or READY; the view does not change state here,
                    // so the panel only changes once the host calls setRecordState(RECORDING).
                    if (controlListener != null && !recording) {
                        controlListener.onStartRecord();
                    }
                }
            }
        });
    }

    private void refreshVisibility() {

        // READY hides the whole control and skips the child refreshes, so the children keep
        // whatever visibility they last had until the next non-READY state.
        if (recordState == VideoRecordState.READY) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            refreshBottomBar();
            refreshTitleVisibility();
        }
    }

    private void refreshTitleVisibility() {
        // The title bar appears only in STOP, and its next button background is refreshed then to
        // match completeEnabled.
        if (recordState == VideoRecordState.STOP) {
            titleBar.setVisibility(VISIBLE);
            refreshNextBackground();
        } else {
            titleBar.setVisibility(GONE);
        }
    }

    private void refreshNextBackground() {
        if (completeEnabled) {
            nextButton.setBackgroundResource(R.drawable.sdk_video_shape_green_radius_15);
        } else {
            nextButton.setBackgroundResource(R.drawable.sdk_video_shape_grey_radius_15);
        }
    }

    private void refreshBottomBar() {
        bottomBar.setVisibility(VISIBLE);
        animateRecordButton();
        refreshDeleteButton();
    }

    /**
     * Steps the ratio 2 to 1 to 0 and back to 2, swapping the icon; any other value, e.g. 5 from
     * setAspectRatio, resets to 2 without changing the icon.
     */
    private void cycleAspectRatio() {
        switch (aspectRatio) {
            case 0:
                aspectRatio = 2;
                ratioButton.setImageResource(R.mipmap.sdk_icon_rec_ratio_9);
                break;
            case 1:
                aspectRatio = 0;
                ratioButton.setImageResource(R.mipmap.sdk_icon_rec_ratio_3);
                break;
            case 2:
                aspectRatio = 1;
                ratioButton.setImageResource(R.mipmap.sdk_icon_rec_ratio_1);
                break;
            default:
                aspectRatio = 2;
                break;
        }
    }

    private void refreshDeleteButton() {
        // Example: STOP with a recorded piece shows the button; RECORDING or COUNT_DOWN_RECORDING
        // hides it even when pieces exist.
        if (hasRecordPiece && recordState != VideoRecordState.RECORDING && recordState != VideoRecordState.COUNT_DOWN_RECORDING) {
            deleteButton.setVisibility(VISIBLE);
        } else {
            deleteButton.setVisibility(GONE);
        }
    }

    private void animateRecordButton() {
        // In STOP the record ring springs back to full size over 500 ms and the timer becomes
        // INVISIBLE, keeping its layout space; every other visible state shrinks the ring to 40
        // percent in 300 ms and shows the timer.
        if (recordState == VideoRecordState.STOP) {
            ViewCompat.animate(outRoundView)
                    .setDuration(500)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(new OvershootInterpolator())
                    .start();
            durationText.setVisibility(View.INVISIBLE);
        }
        else if (recordState == VideoRecordState.COUNT_DOWN_RECORDING) {
            ViewCompat.animate(outRoundView)
                    .setDuration(300)
                    .scaleX(0.4F)
                    .scaleY(0.4F)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
            durationText.setVisibility(View.VISIBLE);
        } else {
            ViewCompat.animate(outRoundView)
                    .setDuration(300)
                    .scaleX(0.4F)
                    .scaleY(0.4F)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
            durationText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Complete and ratio buttons are shown as a mutually exclusive pair; showRatioButton reverses
     * this.
     */
    public void showCompleteButton() {
        ratioButton.setVisibility(GONE);
        nextButton.setVisibility(VISIBLE);
    }

    public void showRatioButton() {
        ratioButton.setVisibility(VISIBLE);
        nextButton.setVisibility(GONE);
    }

    /**
     * Folds COUNT_DOWN_RECORDING into RECORDING so callers see one recording state; READY and STOP
     * come back unchanged.
     */
    public VideoRecordState getRecordState() {
        if (recordState.equals(VideoRecordState.COUNT_DOWN_RECORDING) || recordState.equals(VideoRecordState.RECORDING)) {
            return VideoRecordState.RECORDING;
        }
        return recordState;
    }

    public void setRecordState(VideoRecordState state) {
        // A RECORDING request coming from READY is stored as COUNT_DOWN_RECORDING; from any other
        // state it is stored as given, e.g. STOP then RECORDING gives RECORDING.
        if (state == VideoRecordState.RECORDING) {
            if (this.recordState == VideoRecordState.READY) {
                this.recordState = VideoRecordState.COUNT_DOWN_RECORDING;
            }
            else{
                this.recordState = state;
            }
        }
        else {
            this.recordState = state;
        }
        // Each call redraws the panel, even when the state did not change.
        refreshVisibility();
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setHasRecordPiece(boolean hasRecordPiece) {
        this.hasRecordPiece = hasRecordPiece;
        // Only the delete button is redrawn; the title bar and record ring keep their current
        // look.
        refreshDeleteButton();
    }

    public void setRecordTime(String time) {
        durationText.setText(time);
    }

    public void setControlViewListener(RecordControlListener listener) {
        this.controlListener = listener;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public void setCompleteEnable(boolean enable) {
        this.completeEnabled = enable;
        // The background updates at once even while the title bar is hidden, so it is already
        // correct when STOP shows the bar again.
        refreshNextBackground();
    }

    public void setAspectRatio(int aspectRatio) {
        // Stores the code without changing the icon; the next ratio tap cycles onward from this
        // value.
        this.aspectRatio = aspectRatio;
    }
}
