package com.sd.lib.event;

import com.sd.lib.stream.FStreamManager;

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

    public void bind(Object stream, Object target)
    {
        FStreamManager.getInstance().bindStream(stream, target);
    }

    public void bindStream(Object stream, Object target)
    {
        bind(stream, target);
    }

    public void unbindStream(Object stream)
    {
        FStreamManager.getInstance().unbindStream(stream);
    }
}
