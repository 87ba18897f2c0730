package com.raltedex.live.event;

/**
 * The creator paused the live.
 */
public class ELivePauseEvent
{
}
