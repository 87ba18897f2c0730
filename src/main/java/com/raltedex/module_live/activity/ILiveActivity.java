package com.raltedex.module_live.activity;

/**
 * A live room's activity, as the room's dialogs find their owner.
 */
public interface ILiveActivity
{
}
