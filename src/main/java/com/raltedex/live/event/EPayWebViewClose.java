package com.raltedex.live.event;

/**
 * The pay web page was closed: a pay may have finished.
 */
public class EPayWebViewClose
{
}
