package com.raltedex.live.event;

/**
 * The creator's live room was created.
 */
public class ECreateLiveSuccess
{
}
