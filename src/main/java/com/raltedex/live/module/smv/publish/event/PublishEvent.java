/*
 * An empty event class with no fields, usable only by its type.
 */
package com.raltedex.live.module.smv.publish.event;

public class PublishEvent
{
}
