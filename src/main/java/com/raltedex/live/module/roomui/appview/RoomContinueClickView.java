/*
 * A tappable combo button: each accepted click raises a counter shown as "X" plus the count,
 * reports it to the Callback, and restarts a countdown from 30. The countdown ticks every
 * DURATION_COUNT ms and reports each new value. Before counting, a click is dropped if it comes
 * within 500 ms of the last one or if the Callback intercepts it. reset, which also runs on
 * detach, stops the countdown and sets the counter back to zero without notifying the Callback.
 */
package com.raltedex.live.module.roomui.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.roomui.R;
import com.sd.lib.blocker.FDurationBlocker;
import com.sd.lib.looper.FLooper;
import com.sd.lib.looper.impl.FSimpleLooper;
import com.sd.libcore.view.FViewGroup;

public class RoomContinueClickView extends FViewGroup
{
    private static final int DURATION_CONTINUE = 3000;
    private static final int DURATION_COUNT = 100;

    private Callback mCallback;

    private final FLooper mLooper = new FSimpleLooper();
    /**
     * Start value of the countdown, set back to 30 on every accepted click.
     */
    private int mCountDownNumber = 30;

    private int mClickCount = 0;

    private TextView tv_count_down_number;

    private final FDurationBlocker mBlocker = new FDurationBlocker();

    /**
     * setCallback must be called before the first click or tick, because mCallback is used with no
     * null check.
     */
    public RoomContinueClickView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.room_view_continue_click);
        view_click_continue_send = findViewById(R.id.view_click_continue_send);
        tv_continue_number = findViewById(R.id.tv_continue_number);
        tv_count_down_number = findViewById(R.id.tv_count_down_number);

        view_click_continue_send.setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    private View view_click_continue_send;
    private TextView tv_continue_number;

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == view_click_continue_send)
        {
            clickContinue();
        }
    }

    public void clickContinue()
    {
        // blockDuration(500) returning true means this click counts as a repeat and is ignored.
        if (mBlocker.blockDuration(500))
            return;

        // The Callback can veto a click, and a vetoed click changes neither the counter nor the
        // countdown.
        if (mCallback.onInterceptClick())
            return;

        setClickCount(mClickCount + 1);
        startCountDownNumberLooper();
    }

    private void setClickCount(int value)
    {
        if (mClickCount != value)
        {
            mClickCount = value;

            // Zero clears the label rather than showing "X0".
            if (value > 0)
            {
                tv_continue_number.setText("X" + value);
            } else
            {
                tv_continue_number.setText("");
            }
            // Only positive counts are reported, so the reset to 0 is silent.
            if (value > 0)
            {
                mCallback.onClickCount(value);
            }
        }
    }

    private final Runnable mCountDownNumberRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Each tick lowers the number by one, so after a click the Callback sees 29, 28, 27
            // and onward.
            mCountDownNumber--;
            tv_count_down_number.setText(String.valueOf(mCountDownNumber));
            mCallback.onCountDown(mCountDownNumber);
        }
    };

    private void startCountDownNumberLooper()
    {
        // Restarting from 30 on each click means rapid clicks keep the countdown near the top.
        mCountDownNumber = 30;
        mLooper.setInterval(DURATION_COUNT);
        mLooper.start(mCountDownNumberRunnable);
    }

    public void reset()
    {
        mLooper.stop();
        setClickCount(0);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stopping the looper here keeps ticks from reaching views that are off the window.
        reset();
    }

    public static interface Callback
    {
        boolean onInterceptClick();

        void onClickCount(int clickCount);

        void onCountDown(int number);
    }
}
