package com.sd.lib.adapter.c.a;

/**
 * Turns each item given to a data holder into the item it keeps; null leaves the item out.
 */
public interface DataConverter<T>
{
    T convert(Object item);
}
