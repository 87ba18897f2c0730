package com.raltedex.live.event;

/**
 * The choice of lives to show (the filter) was made.
 */
public class ESelectLiveFinish
{
}
