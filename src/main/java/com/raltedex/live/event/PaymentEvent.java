package com.raltedex.live.event;

/**
 * A pay finished; status 0 is paid.
 */
public class PaymentEvent
{
    public int status;
}
