/*
 * Counts down to the moment a red envelope opens and shows the time left in one of two text views.
 * setParams stores the envelope, binds the memo and starts the timer from the start time. When the
 * time runs out, or has already passed, a COUNT_DOWN_OVER event carrying the params and room id is
 * posted so listeners can switch views. The timer stops when the view leaves the window.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.event.RedEnvelopeEvent;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.sd.lib.utils.extend.FCountDownTimer;
import com.sd.lib.utils.FViewUtil;

/**
 * 抢红包倒计时
 */
public class CountDownView extends RedEnvelopeBaseView {
    // 分钟的倒计时
    private TextView minuteText;
    // 秒钟的倒计时
    private TextView secondText;
    // 备注文字
    private TextView memoText;
    // 红包开启时间戳
    private long startTime;

    public CountDownView(Context context, AttributeSet attrs, String roomId) {
        super(context, attrs, roomId);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.view_red_envelope_count_down;
    }

    @Override
    protected RedEnvelopeOperateType getOperateType() {
        return RedEnvelopeOperateType.COUNT_DOWN;
    }

    /**
     * params must be non-null. super stores it and binds the header. red_start_time is in seconds,
     * as startCountDown multiplies it by 1000.
     */
    @Override
    public void setParams(LiveRoomRedEnvelopeModel params) {
        super.setParams(params);
        //红包开启时间
        this.startTime = params.getRed_start_time();
        // 绑定备注
        memoText.setText(this.params.getRed_memo());
        // 倒计时
        startCountDown();
    }

    @Override
    protected void initViews() {
        minuteText = findViewById(R.id.tv_count_down_1);
        secondText = findViewById(R.id.tv_count_down_2);
        memoText = findViewById(R.id.tv_memo);
    }

    private FCountDownTimer countDownTimer = new FCountDownTimer() {
        @Override
        protected void onTick(long millisFinish) {

            // 秒钟
            long secNum = millisFinish / 1000;

            // Above 60 seconds only the minute-and-second text shows; at 60 or fewer only the
            // plain seconds text shows.
            FViewUtil.setVisibleOrGone(minuteText, secNum > 60);
            FViewUtil.setVisibleOrGone(secondText, secNum <= 60);
            if (secNum > 60) {
                // 分钟
                long m = secNum / 60;
                // 秒
                long s = secNum % 60;
                minuteText.setText(getResources().getString(R.string.red_envelope_count_down,
                        m, s));
            } else {
                secondText.setText(String.valueOf(secNum));
            }
        }

        @Override
        protected void onFinish() {
            onCountDownOver();
        }
    };

    public void startCountDown() {
        long currentTime = System.currentTimeMillis();
        // Seconds to milliseconds, to compare with currentTimeMillis.
        long targetTime = startTime * 1000;
        long millis = targetTime - currentTime;

        // A start time that has already passed posts the over event at once, without starting the
        // timer.
        if (millis <= 0) {
            onCountDownOver();
        } else {
            // Ticks once per second for the remaining milliseconds.
            countDownTimer.start(millis, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here keeps ticks from updating views, or posting the over event, after the view
        // is removed.
        countDownTimer.stop();
    }

    /**
     * 倒计时器计时结束
     */
    private void onCountDownOver() {
        // Listeners receive the current params and roomId and decide what to show next.
        com.sd.lib.eventbus.FEventBus.getDefault().post(new RedEnvelopeEvent(RedEnvelopeEvent.EventType.COUNT_DOWN_OVER,
                params, roomId));
    }

}
