package com.sd.lib.event;

import com.sd.lib.eventbus.FEventObserver;

/**
 * An event observer under another name: see {@link FEventObserver}.
 */
public abstract class EventListener<T> extends FEventObserver<T>
{
}
