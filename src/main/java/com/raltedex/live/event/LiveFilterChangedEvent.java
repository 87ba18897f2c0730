package com.raltedex.live.event;

import com.raltedex.live.model.LiveFilterModel;

/**
 * The filter of the live lists (city, sex) changed.
 */
public class LiveFilterChangedEvent
{
    public LiveFilterModel model;
}
