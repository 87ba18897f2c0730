/*
 * Buffers items in a LinkedList and drains them on a periodic looper. enqueue adds items and
 * starts the looper while the queue holds anything. On each tick the whole queue is passed to
 * consume, and then checkIdle stops the looper once the queue is empty. The looper is created
 * lazily on first use and stopped when the view detaches.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedList;

public abstract class QueueView<T> extends ImMessageView
{
    private static final long DEFAULT_PERIOD = 200;

    protected abstract com.sd.lib.looper.Looper createLooper();

    /**
     * Receives the live queue and removes whatever it handles; anything it leaves is offered again
     * on the next tick.
     */
    protected abstract void consume(LinkedList<T> queue);

    private com.sd.lib.looper.Looper looper;
    private LinkedList<T> queue = new LinkedList<>();

    public QueueView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private com.sd.lib.looper.Looper getLooper()
    {
        if (looper == null)
        {
            looper = createLooper();
        }
        return looper;
    }

    public final LinkedList<T> getQueue()
    {
        return queue;
    }

    protected final void enqueue(T obj)
    {
        // A null item is not queued, but the call still restarts the looper if earlier items
        // remain.
        if (obj != null)
        {
            queue.offer(obj);
        }

        if (!queue.isEmpty())
        {
            startLooper(getLooperPeriod());
        }
    }

    protected void checkIdle()
    {
        if (queue.isEmpty())
        {
            stopLooper();
        }
    }

    protected long getLooperPeriod()
    {
        return DEFAULT_PERIOD;
    }

    protected final void startLooper(long period)
    {
        // only start when the looper is not already running
        if (!getLooper().isStarted())
        {
            // The period applies only at start, so a new getLooperPeriod value takes effect after
            // the looper stops and restarts.
            getLooper().setInterval(period);
            getLooper().start(new Runnable()
            {
                @Override
                public void run()
                {
                    QueueView.this.consume(queue);
                    // Runs after consume, so the looper stops on the tick that empties the queue.
                    checkIdle();
                }
            });
        }
    }

    protected final void stopLooper()
    {
        getLooper().stop();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops ticking after detach; items left in the queue stay there until the next enqueue
        // restarts the looper.
        stopLooper();
    }
}
