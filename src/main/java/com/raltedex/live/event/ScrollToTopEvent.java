package com.raltedex.live.event;

/**
 * Asks the list of a home tab to scroll to its top (type: the tab).
 */
public class ScrollToTopEvent
{
    public int type;
}
