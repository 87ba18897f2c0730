/*
 * Counts ticks on a java.util.Timer thread at a fixed period and reports each count to a
 * TickListener, calling onLimit once count has run limit steps past base. The first start call
 * creates the timer, and later calls only set running again. Pause clears running, so the timer
 * keeps firing but each tick does nothing. Stop cancels the timer so that the next start builds a
 * new one. The synchronized methods change count and running under the same lock the tick task
 * holds.
 */
package com.raltedex.live.module.smv.publish.view;

import java.util.Timer;
import java.util.TimerTask;

public class CountingTimer
{
    /**
     * 时间间隔
     */
    private long interval = 10;
    /**
     * 当前计数
     */
    private int count = 0;
    /**
     * Offset for count: the limit is measured as count - base, so with base 5 and limit 3 the
     * limit is reached at count 8.
     */
    private int base = 0;
    /**
     * 上限
     */
    private int limit;

    /**
     * When false, each tick still fires but skips all work.
     */
    private boolean running = true;

    private boolean loop = false;

    private TickListener listener;

    private Timer timer;

    /**
     * Read only in loop mode; when false, loop ticks keep reporting the same count.
     */
    private boolean counting = true;

    public CountingTimer(int interval) {
        this.interval = interval;
    }

    public CountingTimer(int interval, TickListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public synchronized void start() {

        // A timer is created only once; calling start while one exists just re-enables ticking.
        if (timer == null) {
            timer = new Timer();
            listener.onStart();
            TimerTask mTimerTask = new TimerTask() {

                @Override
                public void run() {
                    synchronized (CountingTimer.this) {
                        if (running) {
                            if (loop) {

                                // Loop mode checks the limit before counting: with base 0 and
                                // limit 2, ticks report 1 and 2, then the third tick resets to 0,
                                // calls onLimit and onStart, and reports 1.
                                if ((count - base) >= limit) {
                                    count = base;
                                    listener.onLimit();
                                    listener.onStart();
                                }
                                if (counting) {
                                    count++;
                                }
                                if (listener != null) {
                                    listener.onTick(count);
                                }
                            } else {
                                // One-shot mode reports first and then counts: with limit 2, ticks
                                // report 0, 1, 2, and every later tick reports 2 and calls onLimit
                                // again.
                                if (listener != null) {
                                    listener.onTick(count);
                                }
                                if ((count - base) >= limit) {
                                    listener.onLimit();
                                } else {
                                    count++;
                                }
                            }
                        }
                    }
                }
            };
            timer.scheduleAtFixedRate(mTimerTask, 0, interval);

        } else {
            running = true;
        }

    }

    public boolean isStarted() {

        return timer != null;
    }

    public synchronized void stop() {
        if (isStarted()) {
            timer.cancel();
            // Clearing the field lets start create a fresh Timer, since a cancelled Timer cannot
            // be scheduled again.
            timer = null;
        }
    }

    public synchronized void pause() {
        if (isStarted()) {
            running = false;
        }
    }

    public synchronized void resume() {
        running = true;
        // Rewinds to base rather than continuing from the paused count.
        count = base;
    }

    public synchronized void restart() {
        stop();
        base = 0;
        count = 0;
        running = true;

        start();
    }

    public void setCounting(boolean counting) {
        this.counting = counting;
    }

    public int getCount() {
        return count;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public synchronized void setCount(int count) {
        // Relative to base: setCount(3) with base 10 stores 13.
        this.count = base + count;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public interface TickListener
    {
        public void onStart();

        public void onTick(int tick);

        public void onLimit();
    }
}
