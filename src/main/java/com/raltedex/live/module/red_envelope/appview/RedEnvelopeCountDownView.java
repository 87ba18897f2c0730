/*
 * Shows the time left until a red envelope opens and announces the end of the wait on the event
 * bus. setParams takes the start time in seconds from the model and starts mTimer with one-second
 * ticks. Above 60 seconds the first text view shows minutes and seconds; otherwise the second
 * shows bare seconds. When the timer finishes, or when the start time has already passed, a
 * COUNT_DOWN_OVER event carrying the model and this view's UUID is posted. The timer is stopped
 * when the view leaves the window.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.event.RedEnvelopeEvent;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FCountDownTimer;

/**
 * 红包-倒计时
 */
public class RedEnvelopeCountDownView extends BaseRedEnvelopeView
{
    private TextView tv_count_down_1;
    private TextView tv_count_down_2;
    private TextView tv_memo;
    private FCountDownTimer mTimer = new FCountDownTimer()
    {
        @Override
        protected void onTick(long millisUntilFinished)
        {
            // Integer division truncates. For example, 61999 ms gives 61 s, shown as 1 minute 1
            // second in the first view, and 60999 ms gives 60 s, shown as "60" in the second view.
            long remain_time = millisUntilFinished / 1000;
            FViewUtil.setVisibleOrGone(tv_count_down_1, remain_time > 60);
            FViewUtil.setVisibleOrGone(tv_count_down_2, remain_time <= 60);

            if (remain_time > 60)
            {
                long minutes = remain_time / 60;
                long seconds = remain_time % 60;
                tv_count_down_1.setText(getResources().getString(R.string.red_envelope_count_down, minutes, seconds));
            } else
            {
                tv_count_down_2.setText(String.valueOf(remain_time));
            }
        }

        @Override
        protected void onFinish()
        {
            countDownOver();
        }
    };

    private long mOpenTime;

    public RedEnvelopeCountDownView(Context context, AttributeSet attrs, String uuid)
    {
        super(context, attrs, uuid);
    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.view_red_envelope_count_down;
    }

    @Override
    protected RedEnvelopeOperateType initType()
    {
        return RedEnvelopeOperateType.COUNT_DOWN;
    }

    @Override
    public void setParams(LiveRoomRedEnvelopeModel model)
    {
        super.setParams(model);
        // The start time is in seconds; setOpenTime multiplies it by 1000.
        mOpenTime = mInfo.getRed_start_time();
        tv_memo.setText(mInfo.getRed_memo());
        setOpenTime();
    }

    @Override
    protected void initView()
    {
        tv_count_down_1 = (TextView) findViewById(R.id.tv_count_down_1);
        tv_count_down_2 = (TextView) findViewById(R.id.tv_count_down_2);
        tv_memo = (TextView) findViewById(R.id.tv_memo);
    }

    /**
     * 开始倒计时
     */
    public void setOpenTime()
    {
        // For example, an open time of 1700 s is 1,700,000 ms, and with the clock at 1,640,000 ms
        // this leaves 60,000 ms to count down.
        long millsUntilFinished = (mOpenTime * 1000) - System.currentTimeMillis();
        // When zero or negative, the envelope is already open, so the event is posted at once and
        // no timer starts.
        if (millsUntilFinished <= 0)
        {
            countDownOver();
        } else
        {
            mTimer.start(millsUntilFinished, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stopping here ends ticks and the finish callback after the view is removed, so no
        // COUNT_DOWN_OVER is posted from a detached view.
        mTimer.stop();
    }

    private void countDownOver()
    {
        FEventBus.getDefault().post(new RedEnvelopeEvent(RedEnvelopeEvent.EventType.COUNT_DOWN_OVER, mInfo, UUID));
    }
}
