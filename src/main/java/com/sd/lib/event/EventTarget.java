package com.sd.lib.event;

/**
 * A stream interface under another name: works like {@link com.sd.lib.stream.FStream} with
 * {@link EventRegistry}.
 */
public interface EventTarget
{
    Object getTagForStream(Class<? extends EventTarget> clazz);
}
