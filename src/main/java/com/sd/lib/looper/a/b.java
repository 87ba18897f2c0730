package com.sd.lib.looper.a;

import com.sd.lib.looper.impl.FSimpleTimeoutLooper;

/** Short-named timeout looper: c_(timeout) sets the timeout, a(runnable) the timeout runnable. */
public class b extends FSimpleTimeoutLooper
{
    public void c_(long timeout)
    {
        setTimeout(timeout);
    }

    public void a(Runnable timeoutRunnable)
    {
        setTimeoutRunnable(timeoutRunnable);
    }
}
