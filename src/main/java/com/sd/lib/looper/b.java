package com.sd.lib.looper;

/**
 * Short-named looper: a(interval) / b() set and get the interval, a_(runnable) starts,
 * a(runnable, delay) starts after a delay, ai_() stops, ah_() is started, a(listener) sets the
 * state listener.
 */
public interface b
{
    void a(long interval);

    long b();

    void a_(Runnable runnable);

    void a(Runnable runnable, long delay);

    void ai_();

    boolean ah_();

    void a(a listener);

    interface a
    {
        /** Called when the looper starts (true) or stops (false). */
        void a(boolean started);
    }
}
