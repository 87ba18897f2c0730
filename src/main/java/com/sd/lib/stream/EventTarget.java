package com.sd.lib.stream;

/**
 * A stream interface under another name: works like {@link FStream} with {@link EventRegistry}.
 */
public interface EventTarget
{
    Object getTagForStream(Class<? extends EventTarget> clazz);
}
