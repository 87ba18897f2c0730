package com.sd.lib.stream;

/**
 * The stream registry under another name: registrations go to {@link FStreamManager}.
 */
public class EventRegistry
{
    private static final EventRegistry INSTANCE = new EventRegistry();

    public static EventRegistry getInstance()
    {
        return INSTANCE;
    }

    public void register(Object stream)
    {
        FStreamManager.getInstance().register(stream);
    }

    /** Same as {@link #bind(Object, Object)}. */
    public void register(Object stream, Object target)
    {
        bind(stream, target);
    }

    public void bind(Object stream, Object target)
    {
        FStreamManager.getInstance().bindStream(stream, target);
    }

    public void unregister(Object stream)
    {
        FStreamManager.getInstance().unbindStream(stream);
    }
}
