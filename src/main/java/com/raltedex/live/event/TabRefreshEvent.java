package com.raltedex.live.event;

/**
 * Asks a home tab to refresh (type: the tab).
 */
public class TabRefreshEvent
{
    public int type;
}
