package com.raltedex.live.event;

/**
 * The phone's call state changed (TelephonyManager.CALL_STATE_*), with the number of an incoming call.
 */
public class CallStateEvent
{
    public int state;
    public String phoneNumber;
}
