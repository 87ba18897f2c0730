/*
 * Floating entrance for red envelopes in a live room. It keeps a queue of envelope models and
 * always shows the head of the queue: the sender's avatar and a minutes:seconds countdown to its
 * start. When the countdown ends, or the start time is already past, the head is removed and the
 * next one is shown. A click goes through the pay dialog first and then opens the countdown or
 * open dialog for the model being shown. removeModel(true) on an empty queue clears the view and
 * detaches it.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.api2.RedEnvelopeApi;
import com.raltedex.live.module.red_envelope.dialog.RedEnvelopeDialog;
import com.raltedex.live.module.red_envelope.log.RedEnvelopeLogger;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.extend.FCountDownTimer;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 抢红包入口视图
 */
public class EntranceView extends com.sd.libcore.view.FControlView {

    // 红包数量
    private TextView countText;
    // 红包主播头像
    private CircleImageView ownerHeadView;
    // 开启倒计时
    private TextView leftTimeText;

    /**
     * Queue in arrival order; index 0 is the model on display, and removal matches by equals.
     */
    private List<LiveRoomRedEnvelopeModel> models = new ArrayList<>();

    /**
     * The model on display, which the click hands to the dialog. It becomes null only when
     * removeModel(true) empties the queue.
     */
    private LiveRoomRedEnvelopeModel currentModel;

    public EntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_red_envelope_entrance);
        initViews();
    }

    private void initViews() {
        countText = findViewById(R.id.tv_count);
        ownerHeadView = (CircleImageView) findViewById(R.id.iv_owner_head);
        leftTimeText = (TextView) findViewById(R.id.tv_left_time);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog for currentModel opens only from onOpen, using whatever model is
                // current at that moment.
                RedEnvelopeApi.instance.showPayDialog(getActivity(), new EmptyLiveStateListener() {
                    @Override
                    public void onOpen() {
                        super.onOpen();
                        RedEnvelopeDialog.showCountDownOrOpen(getActivity(), currentModel);
                    }
                });
            }
        });
    }

    public void addModel(LiveRoomRedEnvelopeModel model) {
        com.sd.lib.log.FLogger.get(RedEnvelopeLogger.class).info("Before add========mInfoList size = " + models.size());

        // Appended at the end, so a new model does not replace the one on display unless the queue
        // was empty.
        models.add(model);
        com.sd.lib.log.FLogger.get(RedEnvelopeLogger.class).info("After add========mInfoList size = " + models.size());
        showCurrentModel();
    }

    private void showCurrentModel() {

        if (FCollectionUtil.isEmpty(models)) {
            return;
        }

        LiveRoomRedEnvelopeModel nextModel = models.get(0);
        // If the head is already on display, nothing is redrawn and the running countdown keeps
        // going.
        if (currentModel != null && currentModel.equals(nextModel)) {
            return;
        }

        currentModel = nextModel;
        setOwnerHead(nextModel.getRed_head_image());
        // The start time is in seconds, while setLeftTime takes milliseconds.
        setLeftTime(nextModel.getRed_start_time() * 1000);
    }


    public void setCount(int count) {
        // A count of zero or less hides the badge, though its text is still set.
        FViewUtil.setVisibleOrGone(countText, count > 0);
        countText.setText(String.valueOf(count));
    }

    public void setOwnerHead(String imagePath) {
        ImageLoader.loadHeadImage(imagePath).into(ownerHeadView);
    }

    public void setLeftTime(long endTime) {

        long curTime = System.currentTimeMillis();
        com.sd.lib.log.FLogger.get(RedEnvelopeLogger.class).info("当前手机时间 = " + new Date(curTime).toLocaleString());
        com.sd.lib.log.FLogger.get(RedEnvelopeLogger.class).info("红包开启时间 = " + new Date(endTime).toLocaleString());
        com.sd.lib.log.FLogger.get(RedEnvelopeLogger.class).info("" + (endTime - curTime));

        // A start already past goes straight to resetLeftTime, which removes the head and shows
        // the next model. If two queued models are both past, this recurses until a future one is
        // found or the queue is empty.
        if ((curTime - endTime) > 0) {
            resetLeftTime();
        } else {
            // 倒计时
            countDownTimer.start(endTime - curTime, 1000);
        }
    }

    /**
     * Returns an empty string while no model is shown.
     */
    public String getRedId() {
        if (currentModel == null) {
            return "";
        }
        return currentModel.getRed_id();
    }

    public void removeModel(boolean needReset) {
        com.sd.lib.log.FLogger.get(RedEnvelopeLogger.class).info("Before remove========mInfoList size = " + models.size());
        // Removes the model on display, matched by equals.
        models.remove(currentModel);

        com.sd.lib.log.FLogger.get(RedEnvelopeLogger.class).info("After remove========mInfoList size = " + models.size());
        // When models remain, the new head is shown and its countdown starts.
        if (models.size() > 0) {
            showCurrentModel();
        } else if (needReset) {
            currentModel = null;
            detach();
        }
    }

    // 开启倒计时计数器
    private FCountDownTimer countDownTimer = new FCountDownTimer() {

        @Override
        protected void onTick(long millisFinish) {
            // For example, 125000 ms left gives 125 s, shown as 2 minutes and 5 seconds.
            long totalSecs = millisFinish / 1000;
            long minutes = totalSecs / 60;
            long secs = totalSecs % 60;
            leftTimeText.setText(getResources().getString(R.string.red_envelope_live_count_down,
                    minutes, secs));
        }

        @Override
        protected void onFinish() {
            resetLeftTime();
        }
    };

    private void resetLeftTime() {
        leftTimeText.setText("");
        // Passes false, so a countdown ending never detaches the view itself.
        removeModel(false);
    }
}
