package com.sd.lib.looper;

/** Runs a Runnable on the main thread again and again, waiting the interval between runs. */
public interface FLooper
{
    /** Default wait between two runs, in milliseconds. */
    long DEFAULT_INTERVAL = 300;

    void setInterval(long interval);

    long getInterval();

    /** Starts looping the runnable, first run as soon as possible; replaces a running loop. */
    void start(Runnable runnable);

    /** Starts looping the runnable, first run after the delay; replaces a running loop. */
    void startDelayed(Runnable runnable, long delay);

    void stop();

    boolean isStarted();
}
