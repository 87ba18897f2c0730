/*
 * Event payload that carries a single text string.
 */
package com.raltedex.live.module.smv.publish.event;

public class PublishTextEvent
{
    public String text;
}
