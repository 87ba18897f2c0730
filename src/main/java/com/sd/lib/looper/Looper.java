package com.sd.lib.looper;

/**
 * Looper with a state listener; {@link #post(Runnable)} is {@link #start(Runnable)} and
 * {@link #isRunning()} is {@link #isStarted()}.
 */
public interface Looper extends FLooper
{
    void post(Runnable runnable);

    boolean isRunning();

    void setListener(Listener listener);

    interface Listener
    {
        /** Called when the looper starts (true) or stops (false). */
        void onStateChanged(boolean active);
    }
}
