/*
 * Counts repeated taps on a send button and restarts a visible countdown after each accepted tap.
 * performSend filters each tap through a duration blocker and the callback's onBeforeClick, raises
 * the count, and restarts a looper that ticks countDownTask every 100 ms. reset stops the looper
 * and clears the count, and it also runs when the view is detached. A callback must be set before
 * any click or tick, because it is called without a null check.
 */
package com.raltedex.live.module.roomui.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.roomui.R;
import com.sd.lib.blocker.FDurationBlocker;

/**
 * 连续点击布局
 */
public class ContinueClickView extends com.sd.libcore.view.FControlView
{
    private static final int RESET_DELAY_MS = 3000; //归0倒计时
    private static final int LOOPER_INTERVAL_MS = 100;

    private View sendView; //发送
    private TextView continueNumberView; //连击数
    private TextView countDownNumberView; //倒计时数

    private final com.sd.lib.looper.Looper looper = new com.sd.lib.looper.impl.FSimpleLooper();

    /**
     * Starts at RESET_DELAY_MS / LOOPER_INTERVAL_MS = 3000 / 100 = 30 ticks, so counting from 30
     * down to 0 takes about 3 seconds.
     */
    private int countDown = RESET_DELAY_MS / LOOPER_INTERVAL_MS; //倒计时
    private int clickCount = 0; //连击次数

    private final FDurationBlocker clickBlocker = new FDurationBlocker();

    private ContinueClickCallback callback;

    /**
     * Each tick lowers countDown by one, writes the new value to countDownNumberView and reports
     * it through onCountDown.
     */
    private final Runnable countDownTask = new Runnable()
    {
        @Override
        public void run()
        {
            countDown--;

            countDownNumberView.setText(String.valueOf(countDown));

            callback.onCountDown(countDown);
        }
    };

    public ContinueClickView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.room_view_continue_click);

        sendView = findViewById(R.id.view_click_continue_send);
        continueNumberView = (TextView) findViewById(R.id.tv_continue_number);
        countDownNumberView = (TextView) findViewById(R.id.tv_count_down_number);

        sendView.setOnClickListener(this);
    }

    public void setCallback(ContinueClickCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        if (v == sendView)
        {
            performSend();
        }
    }

    public void performSend()
    {
        // The blocker returns early when blockDuration(500) reports true, and an onBeforeClick
        // that returns true also drops the tap, before the count changes.
        if (clickBlocker.blockDuration(500))
            return;

        if (callback.onBeforeClick())
            return;

        setClickCount(clickCount + 1);

        startCountDown();
    }

    private void setClickCount(int count)
    {
        // Returns early when the count is unchanged, so reset on a count that is already 0 neither
        // touches the text nor notifies the callback.
        if (clickCount == count)
            return;

        clickCount = count;


        // A positive count shows as "X" plus the number, so the third accepted tap shows "X3" and
        // calls onClickCount(3). A count of 0 clears the text without a callback.
        if (count > 0)
        {
            continueNumberView.setText("X" + count);
        } else
        {
            continueNumberView.setText("");
        }

        if (count > 0)
        {
            callback.onClickCount(count);
        }
    }

    private void startCountDown()
    {
        // Every accepted tap resets the counter to 30 before the looper restarts, so the countdown
        // begins again after each tap.
        countDown = RESET_DELAY_MS / LOOPER_INTERVAL_MS;
        looper.setInterval(LOOPER_INTERVAL_MS);
        looper.start(countDownTask);
    }

    public void reset()
    {
        looper.stop();
        setClickCount(0);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        reset();
    }

    public interface ContinueClickCallback
    {
        boolean onBeforeClick(); //点击之前回调，返回 true 则忽略本次点击

        void onClickCount(int clickCount); //点击之后回调

        void onCountDown(int countDown); //倒计时数字
    }
}
