package com.sd.lib.utils.extend;

/**
 * A count-down (shrunk names) over {@link FCountDownTimer}: {@code a(millisLeft)} ticks,
 * {@code a()} finishes, {@code a(total, interval)} starts, {@code b()} stops.
 */
public abstract class f extends FCountDownTimer
{
    protected abstract void a(long millisUntilFinished);

    protected abstract void a();

    @Override
    protected final void onTick(long millisUntilFinished)
    {
        a(millisUntilFinished);
    }

    @Override
    protected final void onFinish()
    {
        a();
    }

    public void a(long millisInFuture, long countDownInterval)
    {
        start(millisInFuture, countDownInterval);
    }

    public void b()
    {
        stop();
    }
}
