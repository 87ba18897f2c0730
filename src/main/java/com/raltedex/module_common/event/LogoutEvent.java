package com.raltedex.module_common.event;

/**
 * Posted when the user logs out.
 */
public class LogoutEvent
{
}
