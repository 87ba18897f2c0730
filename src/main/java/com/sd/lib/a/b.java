package com.sd.lib.a;

import com.sd.lib.eventbus.FEventBus;

/**
 * The event bus under its shrunk name: {@code a()} is the instance, {@code b(event)} posts to
 * {@link FEventBus}.
 */
public final class b
{
    private static final b INSTANCE = new b();

    public static b a()
    {
        return INSTANCE;
    }

    public void a(boolean debug)
    {
        FEventBus.getDefault().setDebug(debug);
    }

    public void b(Object event)
    {
        FEventBus.getDefault().post(event);
    }
}
