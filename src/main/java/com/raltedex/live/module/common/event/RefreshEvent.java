/*
 * Empty marker event with no fields; the class itself is the signal.
 */
package com.raltedex.live.module.common.event;

public class RefreshEvent
{
}
