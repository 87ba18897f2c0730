package com.raltedex.live.event;

/**
 * A tab of the bottom bar was selected again (index).
 */
public class EReSelectTabLiveBottom
{
    public int index;
}
