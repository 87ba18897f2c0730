/*
 * Recording-screen overlay that inflates its layout, wires click handlers for back, camera switch,
 * next, delete, aspect ratio and the record button, and forwards each click to one
 * VideoControlViewListener. What its child views show and how they animate comes from three
 * fields: recordState, hasRecordPiece and canComplete. Each public setter stores its value and
 * re-runs the matching update method. The host drives it by calling setRecordState,
 * setHasRecordPiece, setCompleteEnable and setRecordTime as recording goes on. The record button
 * moves the state to STOP itself when stopping, but leaves starting to the listener and host.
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
import com.lorvelia.supreme.sdk.video.record.config.TSDKVideoRecConfig;
import com.lorvelia.supreme.sdk.video.record.util.ToastUtils;

/**
 * 拍摄界面控制View
 */
public class VideoControlView extends RelativeLayout {

    /**
     * Together with recordState, decides whether the delete button shows; it starts false, so a
     * fresh view has no delete button.
     */
    private boolean hasRecordPiece = false;
    /**
     * Gates the next button: while false, a click shows the minimum-duration toast instead of
     * calling onNextClick, and updateCompleteView picks the grey background.
     */
    private boolean canComplete = false;
    private CameraType cameraType = CameraType.BACK;

    /**
     * Starts at STOP, so the constructor's updateAllViews shows the control with the title row
     * visible and with the delete button and duration text hidden.
     */
    private VideoRecordState recordState = VideoRecordState.STOP;
    /**
     * Written only from outside through setRecording; while true, a record-button click in a
     * non-recording state does not call onStartRecordClick.
     */
    private boolean isRecording = false;
    // 画面比例：0 对应 3:4 图标，1 对应 1:1 图标，2 对应 9:16 图标
    private int mRatioSpec = 2;

    //View
    private ImageView mRatioIv;
    private ImageView mSwitchCameraIv;
    private View mNextView;
    private ImageView mBackIv;
    private View mBottomCs;
    private TextView mDurationTv;
    private View mDeleteIv;
    private View mTitleLl;
    private View mPlayRoundView;
    private FrameLayout mPlayFly;

    /**
     * Null until setControlViewListener is called; every handler checks for null, so clicks before
     * then reach no callback.
     */
    private VideoControlViewListener mListener;

    public VideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoControlView(Context context) {
        this(context, null);
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated into this view before assignViews can find its
     * children, and both must run before the listeners and updateAllViews touch them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.sdk_video_control, this, true);

        assignViews();
        setViewListener();
        updateAllViews();
    }

    /**
     * 找到View
     */
    private void assignViews() {
        mRatioIv = findViewById(R.id.sdk_iv_rec_ratio);
        mSwitchCameraIv = findViewById(R.id.sdk_iv_rec_switch_camera);
        mNextView = findViewById(R.id.sdk_btn_rec_next);
        mBackIv = findViewById(R.id.sdk_iv_rec_back);
        mBottomCs = findViewById(R.id.sdk_cs_rec_bottom);
        mDurationTv = findViewById(R.id.sdk_tv_rec_duration);
        mDeleteIv = findViewById(R.id.sdk_iv_rec_delete);
        mTitleLl = findViewById(R.id.sdk_ll_rec_title);
        mPlayRoundView = findViewById(R.id.sdk_view_out_round);
        mPlayFly = findViewById(R.id.sdk_fly_rec_play);
    }

    /**
     * 设置点击监听
     */
    private void setViewListener() {
        //返回键
        mBackIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ClickThrottle reports as too fast is dropped before it reaches the
                // listener; the same guard opens the camera, next and ratio handlers.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                if (mListener != null) {
                    mListener.onBackClick();
                }
            }
        });

        //切换摄像头
        mSwitchCameraIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                if (mListener != null) {
                    mListener.onCameraSwitch();
                }
            }
        });

        //完成
        mNextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                // minDuration is divided by 1000 to give the seconds figure in the toast, and
                // onNextClick is never reached while canComplete is false.
                if (!canComplete) {
                    ToastUtils.showToast(getContext(), "至少录制" + TSDKVideoRecConfig.getInstance().minDuration / 1000 + "s");
                    return;
                }

                if (mListener != null) {
                    mListener.onNextClick();
                }
            }
        });

        //删除
        mDeleteIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no ClickThrottle check here, so each tap reaches onDeleteClick.
                if (mListener != null) {
                    mListener.onDeleteClick();
                }
            }
        });

        //画面比例切换
        mRatioIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                // The ratio is cycled first so that the listener receives the new value: starting
                // from the initial 2, successive clicks pass 1, then 0, then 2 again.
                changeAspectRatio();
                if (mListener != null) {
                    mListener.onChangeAspectRatioClick(mRatioSpec);
                }
            }
        });

        //录制按钮
        mPlayFly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record button uses isFastPlayClick, a separate check from the isFastClick
                // used by the other buttons.
                if (ClickThrottle.isFastPlayClick()) {
                    return;
                }

                // Both recording states stop the same way; the state only becomes STOP when a
                // listener is set, because the change sits inside the null check.
                if (recordState == VideoRecordState.COUNT_DOWN_RECORDING) {
                    if (mListener != null) {
                        mListener.onStopRecordClick();
                        setRecordState(VideoRecordState.STOP);
                        if (hasRecordPiece) {
                            setHasRecordPiece(true);
                        }
                    }
                } else if (recordState == VideoRecordState.RECORDING) {
                    //录制中状态，调用停止录制事件
                    if (mListener != null) {
                        mListener.onStopRecordClick();
                        setRecordState(VideoRecordState.STOP);
                        if (hasRecordPiece) {
                            setHasRecordPiece(true);
                        }
                    }
                } else {
                    // Starting leaves recordState unchanged here; it only moves when
                    // setRecordState is called from outside.
                    if (mListener != null && !isRecording) {
                        mListener.onStartRecordClick();
                    }
                }
            }
        });
    }

    /**
     * 更新所有View
     */
    private void updateAllViews() {
        // READY hides the whole control and skips the bottom and title updates, so child views
        // keep their last settings until another state is set.
        if (recordState == VideoRecordState.READY) {
            //READY状态，隐藏控制View
            setVisibility(View.GONE);
        } else {
            //其他状态，展示控制View
            setVisibility(View.VISIBLE);

            //更新底部View
            updateBottomView();

            //更新标题样式
            updateTittleView();
        }
    }

    /**
     * 标题更新
     */
    private void updateTittleView() {
        // The title row, whose next-button background is refreshed here, shows only in STOP; any
        // recording state hides it.
        if (recordState == VideoRecordState.STOP) {
            //停止拍摄，标题展示
            mTitleLl.setVisibility(View.VISIBLE);
            updateCompleteView();
        } else {
            //开始拍摄，标题隐藏
            mTitleLl.setVisibility(View.GONE);
        }
    }

    /**
     * 完成View更新
     */
    private void updateCompleteView() {
        if (canComplete) {
            mNextView.setBackgroundResource(R.drawable.sdk_video_shape_green_radius_15);
        } else {
            mNextView.setBackgroundResource(R.drawable.sdk_video_shape_grey_radius_15);
        }
    }

    /**
     * 更新下部View
     */
    private void updateBottomView() {
        // The bottom container is made visible in every non-READY state; only its children vary.
        mBottomCs.setVisibility(View.VISIBLE);
        updateRecordBtnView();
        updateDeleteView();
    }

    /**
     * 改变视频画面比
     */
    private void changeAspectRatio() {
        // Cycles 2 → 1 → 0 → 2 and sets the matching icon. Any other value, for example after
        // setAspectRatio(5), resets to 2 without changing the icon.
        switch (mRatioSpec) {
            case 2:
                mRatioSpec = 1;
                mRatioIv.setImageResource(R.mipmap.sdk_icon_rec_ratio_1);
                break;
            case 1:
                mRatioSpec = 0;
                mRatioIv.setImageResource(R.mipmap.sdk_icon_rec_ratio_3);
                break;
            case 0:
                mRatioSpec = 2;
                mRatioIv.setImageResource(R.mipmap.sdk_icon_rec_ratio_9);
                break;
            default:
                mRatioSpec = 2;
                break;
        }
    }

    /**
     * 删除按钮显隐更新
     */
    private void updateDeleteView() {
        // Shown only when a piece exists and neither recording state is active, so it hides during
        // recording even when pieces exist and reappears after STOP.
        if (hasRecordPiece && recordState != VideoRecordState.RECORDING && recordState != VideoRecordState.COUNT_DOWN_RECORDING) {
            mDeleteIv.setVisibility(View.VISIBLE);
        } else {
            mDeleteIv.setVisibility(View.GONE);
        }
    }

    /**
     * 录制按钮View更新
     */
    private void updateRecordBtnView() {
        if (recordState == VideoRecordState.STOP) {
            // Stopping grows the round view back to full size with an overshoot over 500 ms, and
            // hides the duration text while keeping its space.
            ViewCompat.animate(mPlayRoundView).setDuration(500).scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).start();
            mDurationTv.setVisibility(View.INVISIBLE);
        } else if (recordState == VideoRecordState.COUNT_DOWN_RECORDING) {
            ViewCompat.animate(mPlayRoundView).setDuration(300).scaleX(0.4f).scaleY(0.4f).setInterpolator(new AccelerateInterpolator()).start();
            mDurationTv.setVisibility(View.VISIBLE);
        } else {
            // Any other non-READY state, RECORDING included, gets the same shrink to 40% over 300
            // ms and shows the duration, as in the countdown branch.
            ViewCompat.animate(mPlayRoundView).setDuration(300).scaleX(0.4f).scaleY(0.4f).setInterpolator(new AccelerateInterpolator()).start();
            mDurationTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始录制
     */
    public void onStartRecord() {
        // Only toggles the ratio and next views; recordState and the other views are untouched, so
        // a full refresh still needs setRecordState.
        mRatioIv.setVisibility(View.GONE);
        mNextView.setVisibility(View.VISIBLE);
    }

    /**
     * 停止录制
     */
    public void onStopRecord() {
        mRatioIv.setVisibility(View.VISIBLE);
        mNextView.setVisibility(View.GONE);
    }

    //-- setter and getter

    public VideoRecordState getRecordState() {
        // Both recording states report as RECORDING, so callers cannot tell COUNT_DOWN_RECORDING
        // apart; READY and STOP pass through unchanged.
        if (recordState.equals(VideoRecordState.COUNT_DOWN_RECORDING) || recordState.equals(VideoRecordState.RECORDING)) {
            return VideoRecordState.RECORDING;
        }
        return recordState;
    }

    public void setRecordState(VideoRecordState recordState) {
        // A RECORDING request made from READY is stored as COUNT_DOWN_RECORDING, and from any
        // other state it is stored as given. For example, READY followed by
        // setRecordState(RECORDING) stores COUNT_DOWN_RECORDING, yet getRecordState still returns
        // RECORDING.
        if (recordState == VideoRecordState.RECORDING) {
            if (this.recordState == VideoRecordState.READY) {
                this.recordState = VideoRecordState.COUNT_DOWN_RECORDING;
            } else {
                this.recordState = recordState;
            }
        } else {
            this.recordState = recordState;
        }
        // Every state change re-runs the full refresh, which restarts the record-button animation
        // even when the state is unchanged.
        updateAllViews();
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setHasRecordPiece(boolean hasRecordPiece) {
        this.hasRecordPiece = hasRecordPiece;
        // Only the delete button is refreshed here; the other views wait for the next state
        // change.
        updateDeleteView();
    }

    public void setRecordTime(String str) {
        // The text is shown as given; it is only visible in the recording states, because STOP
        // makes it INVISIBLE.
        mDurationTv.setText(str);
    }

    public void setControlViewListener(VideoControlViewListener listener) {
        this.mListener = listener;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public void setCompleteEnable(boolean canComplete) {
        this.canComplete = canComplete;
        // The background updates at once, even while the title row is hidden, so it is already
        // correct when STOP shows the row.
        updateCompleteView();
    }

    public void setAspectRatio(int spec) {
        // Only the stored value changes; the icon stays as it is until the next ratio click, which
        // cycles from this value.
        mRatioSpec = spec;
    }
}
