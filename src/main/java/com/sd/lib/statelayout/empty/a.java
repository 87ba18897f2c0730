package com.sd.lib.statelayout.empty;

/**
 * Empty when the adapter has no items (shrunk name of {@link AdapterEmptyStrategy}).
 */
public class a extends AdapterEmptyStrategy
{
    public a(Object adapter)
    {
        super(adapter);
    }
}
