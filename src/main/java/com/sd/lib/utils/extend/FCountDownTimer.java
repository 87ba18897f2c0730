package com.sd.lib.utils.extend;

import android.os.CountDownTimer;

/**
 * A count-down that can be restarted: {@link #start(long, long)} cancels a running one.
 */
public abstract class FCountDownTimer
{
    private CountDownTimer mTimer;

    protected abstract void onTick(long millisUntilFinished);

    protected abstract void onFinish();

    public synchronized void start(long millisInFuture, long countDownInterval)
    {
        stop();
        mTimer = new CountDownTimer(millisInFuture, countDownInterval)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                FCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish()
            {
                synchronized (FCountDownTimer.this)
                {
                    mTimer = null;
                }
                FCountDownTimer.this.onFinish();
            }
        };
        mTimer.start();
    }

    public synchronized void stop()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public synchronized boolean isStarted()
    {
        return mTimer != null;
    }
}
