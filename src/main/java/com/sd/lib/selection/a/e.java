package com.sd.lib.selection.a;

/**
 * Sets up the normal and the selected state (shrunk name, see
 * {@link com.sd.lib.selection.selector.e}).
 */
public interface e<T> extends com.sd.lib.selection.selector.e<T>
{
}
