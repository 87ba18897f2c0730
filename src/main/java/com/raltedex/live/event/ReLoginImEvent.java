package com.raltedex.live.event;

/**
 * The IM session was lost and has to be logged in again.
 */
public class ReLoginImEvent
{
}
